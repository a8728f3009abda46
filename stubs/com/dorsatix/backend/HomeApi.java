// Stand-in for the shop's backend, written for this project: the home tab's templates, navigation and goods searches.
package com.dorsatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * social-cms-server templates and navigation, and the social-search-server searches the home tab
 * makes, seeded from home.json; the goods come from the {@link Catalog}.
 * <ul>
 * <li>get_template_app_config?type: the index / self-run template ids of an app type (TypeBean).</li>
 * <li>get_TemplateComponent?templateId: the template's component frames (HomeMoEntity).</li>
 * <li>get_ComponentContent {templateId, templateComponentFrontList}: the content of the components
 * asked for, in that order: adverts, titles and each goods list's product group (HomeNeiEntity).</li>
 * <li>navigation/top: the category tabs; navigation/detail?navigationId&amp;groupIds: a category's
 * sub-navigation and product groups (HomeSelfEntity).</li>
 * <li>getFrontSearchTerms: the default search word.</li>
 * <li>super_search: goods of a product group across the sources (HomeSelectEntity);
 * searchindex: self-run goods (ZiSeachEntity); guide_goods_search/search and search_dg: Taobao
 * goods by keyword / category or by material (GoodsListEntity). All page by the page number and
 * size the app sends.</li>
 * <li>add_my_shop: puts a good in the member's shop (ShopDateEntity).</li>
 * </ul>
 */
final class HomeApi {

    static final String NO_TEMPLATE = "2001";
    static final String NO_NAVIGATION = "2002";
    static final String NO_GOOD = "2003";
    static final String NO_SHOP = "2004";

    /** A product group: which goods a list shows (fields as the app's ProductGroupBean names them). */
    static final class Group {
        String groupId = "";
        String groupName = "";
        /** "01" self-run, else the union sources. */
        String productSource = "";
        /** Platform codes, comma-separated; blank: every source. */
        String platform = "";
        /** "01" keyword / category search, else a material list. */
        String dataInter = "";
        String productType = "";
        /** Category ids, comma-separated. */
        String productClassifyId = "";
        String keyWords = "";
        String materialId = "";
        String priceRangeFrom = "";
        String priceRangeTo = "";
        String commissionRangeFrom = "";
        String commissionRangeTo = "";
        List<String> productSpuIds = new ArrayList<>();
    }

    static final class Advert {
        String advertCode = "";
        String advertTitle = "";
        String advertBgColor = "";
        String advertUrl = "";
        String advertLink = "";
    }

    static final class Component {
        String componentId = "";
        String componentCode = "";
        String componentStyle = "";
        String componentBgColor = "";
        String componentBgImage = "";
        String componentBgLink = "";
        String componentWordColor = "";
        String componentContent = "";
        String productGroupIds = "";
        /** A page's title, search tag and tab caption (template and topic pages). */
        String title = "";
        String searchTag = "";
        String navigationCaption = "";
        List<Advert> adverts = new ArrayList<>();
    }

    static final class Navigation {
        String navigationId = "";
        String navigationName = "";
        String groupIds = "";
        String logoUrl = "";
        String imageUrl = "";
        String imageLink = "";
        List<Navigation> subNav = new ArrayList<>();
    }

    /** Layout of home.json. */
    static final class Seed {
        Map<String, Map<String, String>> appConfig = new LinkedHashMap<>();
        List<String> searchWords = new ArrayList<>();
        Map<String, List<Component>> templates = new LinkedHashMap<>();
        List<Group> groups = new ArrayList<>();
        List<Navigation> navigation = new ArrayList<>();
    }

    private final Store store;
    private final Catalog catalog;
    private final Seed seed;
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Navigation> navigations = new LinkedHashMap<>();

    private HomeApi(Store store) throws IOException {
        this.store = store;
        this.catalog = Catalog.of(store);
        Seed s = store.section("home", Seed.class);
        this.seed = s == null ? new Seed() : s;
        for (Group g : seed.groups) {
            groups.put(g.groupId, g);
        }
        for (Navigation n : seed.navigation) {
            navigations.put(n.navigationId, n);
            for (Navigation sub : n.subNav) {
                navigations.put(sub.navigationId, sub);
            }
        }
    }

    static void register(BackendServer server) {
        HomeApi api;
        try {
            api = new HomeApi(server.store());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        String cms = "/social-cms-server/app/";
        server.route("GET", cms + "template/get_template_app_config", api::appConfig);
        server.route("GET", cms + "template/get_TemplateComponent", api::template);
        server.route("POST", cms + "template/get_ComponentContent", api::content);
        server.route("GET", cms + "template/getFrontSearchTerms", api::searchWord);
        server.route("GET", cms + "navigation/top", api::navigationTop);
        server.route("GET", cms + "navigation/detail", api::navigationDetail);
        server.route("POST", "/social-search-server/app/union_group_search/super_search", api::superSearch);
        server.route("POST", "/social-search-server/app/product_search/searchindex", api::selfSearch);
        server.route("POST", "/social-search-server/app/guide_goods_search/search", api::taobaoSearch);
        server.route("POST", "/social-search-server/app/guide_goods_search/search_dg", api::materialSearch);
        server.route("POST", "/social-product-server/app/shop_product/add_my_shop", api::addMyShop);
    }

    // ---------------------------------------------------------------- templates

    /** ?type=: [{indexTemplate, selfTemplate, noProductLinks}]. */
    private Reply appConfig(Req req) {
        Map<String, String> config = seed.appConfig.get(req.param("type"));
        if (config == null) {
            return Reply.fail(NO_TEMPLATE, "未配置模板");
        }
        return Reply.ok(Collections.singletonList(config));
    }

    /** ?templateId=: [{templateId, templateComponentFrontList}] with the components' frames. */
    private Reply template(Req req) {
        String id = req.param("templateId");
        List<Component> components = seed.templates.get(id);
        if (components == null) {
            return Reply.fail(NO_TEMPLATE, "模板不存在");
        }
        List<Map<String, Object>> frames = new ArrayList<>();
        for (Component c : components) {
            frames.add(frame(id, c));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("templateId", id);
        bean.put("templateComponentFrontList", frames);
        return Reply.ok(Collections.singletonList(bean));
    }

    /**
     * {templateId, templateComponentFrontList}: each listed component of the template, in the order
     * listed, with its adverts and its product group (the first of productGroupIds).
     */
    private Reply content(Req req) {
        String id = req.param("templateId");
        List<Component> components = seed.templates.get(id);
        if (components == null) {
            return Reply.fail(NO_TEMPLATE, "模板不存在");
        }
        JsonElement asked = req.body().get("templateComponentFrontList");
        List<Map<String, Object>> out = new ArrayList<>();
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement e : (JsonArray) asked) {
                String componentId = e.isJsonObject() && e.getAsJsonObject().has("componentId")
                        ? e.getAsJsonObject().get("componentId").getAsString() : "";
                for (Component c : components) {
                    if (c.componentId.equals(componentId)) {
                        out.add(filled(id, c));
                    }
                }
            }
        }
        return Reply.ok(out);
    }

    private Map<String, Object> frame(String templateId, Component c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("componentId", c.componentId);
        m.put("templateId", templateId);
        m.put("componentCode", c.componentCode);
        m.put("componentStyle", c.componentStyle);
        m.put("componentBgColor", c.componentBgColor);
        m.put("componentBgImage", catalog.url(c.componentBgImage));
        m.put("componentBgLink", c.componentBgLink);
        m.put("componentWordColor", c.componentWordColor);
        m.put("componentDisplay", "1");
        m.put("componentContent", c.componentContent);
        m.put("productGroupIds", c.productGroupIds);
        m.put("title", c.title);
        m.put("searchTag", c.searchTag);
        m.put("navigationCaption", c.navigationCaption);
        return m;
    }

    private Map<String, Object> filled(String templateId, Component c) {
        Map<String, Object> m = frame(templateId, c);
        List<Map<String, Object>> adverts = new ArrayList<>();
        for (Advert a : c.adverts) {
            Map<String, Object> am = new LinkedHashMap<>();
            am.put("advertCode", a.advertCode);
            am.put("advertTitle", a.advertTitle);
            am.put("advertBgColor", a.advertBgColor);
            am.put("advertUrl", catalog.url(a.advertUrl));
            am.put("advertLink", a.advertLink);
            adverts.add(am);
        }
        m.put("templatecomponentAdvertList", adverts);
        Group g = groups.get(c.productGroupIds.split(",")[0].trim());
        // none: left out (an object-typed bean, HomeNeiBean, reads no "" there)
        m.put("productGroup", g == null ? null : groupMap(g));
        return m;
    }

    private static Map<String, Object> groupMap(Group g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupId", g.groupId);
        m.put("groupName", g.groupName);
        m.put("productSource", g.productSource);
        m.put("platform", g.platform);
        m.put("dataInter", g.dataInter);
        m.put("productType", g.productType);
        m.put("productClassifyId", g.productClassifyId);
        m.put("keyWords", g.keyWords);
        m.put("materialId", g.materialId);
        m.put("priceRangeFrom", g.priceRangeFrom);
        m.put("priceRangeTo", g.priceRangeTo);
        m.put("commissionRangeFrom", g.commissionRangeFrom);
        m.put("commissionRangeTo", g.commissionRangeTo);
        m.put("productSpuIds", g.productSpuIds);
        return m;
    }

    /** [{keyWord}]: the first default search word. */
    private Reply searchWord(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!seed.searchWords.isEmpty()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("keyWord", seed.searchWords.get(0));
            out.add(m);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- navigation

    /** The category tabs: [{navigationId, navigationName, groupIds, logoUrl, imageUrl, imageLink}]. */
    private Reply navigationTop(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Navigation n : seed.navigation) {
            out.add(navigationMap(n));
        }
        return Reply.ok(out);
    }

    /**
     * ?navigationId&amp;groupIds: [{subNavList, productGroups}], the groups those of groupIds (the
     * navigation's own when none are sent) in that order.
     */
    private Reply navigationDetail(Req req) {
        Navigation n = navigations.get(req.param("navigationId"));
        if (n == null) {
            return Reply.fail(NO_NAVIGATION, "分类不存在");
        }
        String ids = req.param("groupIds").isEmpty() ? n.groupIds : req.param("groupIds");
        List<Map<String, Object>> subs = new ArrayList<>();
        for (Navigation sub : n.subNav) {
            subs.add(navigationMap(sub));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String gid : ids.split(",")) {
            Group g = groups.get(gid.trim());
            if (g != null) {
                list.add(groupMap(g));
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("subNavList", subs.isEmpty() ? null : subs);
        bean.put("productGroups", list);
        return Reply.ok(Collections.singletonList(bean));
    }

    private Map<String, Object> navigationMap(Navigation n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("navigationId", n.navigationId);
        m.put("navigationName", n.navigationName);
        m.put("groupIds", n.groupIds);
        m.put("logoUrl", catalog.url(n.logoUrl));
        m.put("imageUrl", catalog.url(n.imageUrl));
        m.put("imageLink", n.imageLink);
        return m;
    }

    // ---------------------------------------------------------------- searches

    /** The body's key as text; a JSON list is joined with commas. */
    private static String text(Req req, String key) {
        JsonElement e = req.body().get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonArray()) {
            List<String> parts = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) {
                    parts.add(x.getAsString());
                }
            }
            return String.join(",", parts);
        }
        return e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    private static List<String> list(String commaText) {
        List<String> out = new ArrayList<>();
        for (String s : commaText.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private String weightOf(Req req) {
        Store.Member m = store.memberById(req.param("userId"));
        return m == null ? "0" : m.weight;
    }

    /**
     * The home lists' search: the product group's filters (platform, productClassifyId /
     * productClassifyIdList, keyWords, productType, productSpuIds, price and commission ranges),
     * best sellers first, paged by page_no / page_size.
     */
    private Reply superSearch(Req req) {
        Catalog.Query q = new Catalog.Query()
                .source(list(text(req, "platform")).toArray(new String[0]))
                .category(list(text(req, "productClassifyId") + "," + text(req, "productClassifyIdList")))
                .keyword(text(req, "keyWords"))
                .productType(text(req, "productType"))
                .ids(list(text(req, "productSpuIds")))
                .price(text(req, "priceRangeFrom"), text(req, "priceRangeTo"))
                .commissionRate(text(req, "commissionRangeFrom"), text(req, "commissionRangeTo"))
                .sort(Catalog.Sort.SALES, false);
        if ("01".equals(text(req, "productSource"))) {
            q.source(Catalog.SELF);
        }
        List<Catalog.Good> all = catalog.find(q);
        List<Catalog.Good> page = Catalog.page(all, Catalog.number(text(req, "page_no"), 1),
                Catalog.number(text(req, "page_size"), 10));
        String weight = weightOf(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalog.Good g : page) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goods_id", g.id);
            m.put("skuId", g.firstSkuId());
            m.put("activeId", g.activityId);
            m.put("goods_name", g.title);
            m.put("shop_title", g.shopTitle);
            m.put("image_url", catalog.url(g.image));
            m.put("platform", g.platform);
            m.put("productType", g.productType);
            m.put("user_type", Catalog.TMALL.equals(g.platform) ? "1" : "0");
            m.put("memberFlag", "0");
            m.put("price", g.price);
            m.put("discount_price", g.isSelf() ? g.payPrice() : g.finalPrice());
            m.put("discount", g.hasCoupon() ? g.couponAmount : "");
            m.put("commission", g.commission());
            m.put("sell_num_month", String.valueOf(g.sales));
            m.put("weight", weight);
            out.add(m);
        }
        return Reply.ok(out).total(all.size());
    }

    /**
     * Self-run goods: categoryList, spuList, productName, price / commission ranges, sortType
     * ("01" sales, "02" price, "03" commission) with sortAsc ("01" ascending), paged by currPage /
     * pageSize.
     */
    private Reply selfSearch(Req req) {
        Catalog.Sort[] sorts = {Catalog.Sort.SALES, Catalog.Sort.PRICE, Catalog.Sort.COMMISSION};
        int sortType = Catalog.number(text(req, "sortType"), 0);
        Catalog.Query q = new Catalog.Query().source(Catalog.SELF)
                .category(list(text(req, "categoryList")))
                .ids(list(text(req, "spuList")))
                .keyword(text(req, "productName"))
                .price(text(req, "beginPrice"), text(req, "endPrice"))
                .commissionRate(text(req, "beginCommission"), text(req, "endCommission"))
                .sort(sortType >= 1 && sortType <= 3 ? sorts[sortType - 1] : Catalog.Sort.NONE,
                        "01".equals(text(req, "sortAsc")));
        List<Catalog.Good> all = catalog.find(q);
        List<Catalog.Good> page = Catalog.page(all, Catalog.number(text(req, "currPage"), 1),
                Catalog.number(text(req, "pageSize"), 10));
        String weight = weightOf(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalog.Good g : page) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("activeId", g.activityId);
            m.put("spuId", g.id);
            m.put("spuTitle", g.title);
            m.put("sellPrice", g.payPrice());
            m.put("skuId", g.firstSkuId());
            m.put("sellNum", String.valueOf(g.sales));
            m.put("mainImgUrl", catalog.url(g.image));
            m.put("commission", g.commission());
            m.put("productType", g.productType);
            m.put("marketPrice", g.marketPrice);
            m.put("memberFlag", "0");
            m.put("weight", weight);
            m.put("singlePrice", g.price);
            out.add(m);
        }
        return Reply.ok(out).total(all.size());
    }

    /**
     * Taobao / Tmall goods by keyword q and category cat: is_tmall, has_coupon, start/end price and
     * tk rate, sort ("total_sales_*", "price_*", "tk_rate_*"), paged by page_no / page_size.
     */
    private Reply taobaoSearch(Req req) {
        Catalog.Query q = new Catalog.Query().source(Catalog.TAOBAO)
                .keyword(text(req, "q"))
                .category(list(text(req, "cat")))
                .couponOnly("true".equalsIgnoreCase(text(req, "has_coupon")))
                .tmallOnly("true".equalsIgnoreCase(text(req, "is_tmall")))
                .price(text(req, "start_price"), text(req, "end_price"))
                .commissionRate(text(req, "start_tk_rate"), text(req, "end_tk_rate"));
        String sort = text(req, "sort");
        if (!sort.isEmpty()) {
            Catalog.Sort by = sort.startsWith("price") ? Catalog.Sort.PRICE
                    : sort.startsWith("tk_rate") || sort.contains("commi") ? Catalog.Sort.COMMISSION
                    : Catalog.Sort.SALES;
            q.sort(by, sort.endsWith("_asc"));
        }
        return taobaoPage(req, catalog.find(q));
    }

    /** Taobao goods of a material list (material_id, else favorites_id, names a category). */
    private Reply materialSearch(Req req) {
        String material = text(req, "material_id").isEmpty() ? text(req, "favorites_id") : text(req, "material_id");
        Catalog.Query q = new Catalog.Query().source(Catalog.TAOBAO).category(list(material))
                .sort(Catalog.Sort.COUPON, false);
        return taobaoPage(req, catalog.find(q));
    }

    private Reply taobaoPage(Req req, List<Catalog.Good> all) {
        List<Catalog.Good> page = Catalog.page(all, Catalog.number(text(req, "page_no"), 1),
                Catalog.number(text(req, "page_size"), 20));
        String weight = weightOf(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalog.Good g : page) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("item_id", g.id);
            m.put("title", g.title);
            m.put("pict_url", catalog.url(g.image));
            m.put("item_url", "https://item.taobao.com/item.htm?id=" + g.id);
            m.put("url", "https://uland.taobao.com/coupon/edetail?itemId=" + g.id);
            m.put("shop_title", g.shopTitle);
            m.put("user_type", Catalog.TMALL.equals(g.platform) ? "1" : "0");
            m.put("volume", String.valueOf(g.sales));
            m.put("zk_final_price", g.price);
            m.put("coupon_id", g.couponId);
            m.put("coupon_amount", g.hasCoupon() ? g.couponAmount : "");
            m.put("couponPrice", g.finalPrice());
            m.put("coupon_remain_count", String.valueOf(g.couponRemain));
            m.put("coupon_share_url", g.hasCoupon() ? "https://uland.taobao.com/quan/detail?activityId=" + g.couponId : "");
            m.put("commission", g.commission());
            m.put("maxCommission", g.commission());
            m.put("weight", weight);
            out.add(m);
        }
        return Reply.ok(out).total(all.size());
    }

    // ---------------------------------------------------------------- my shop

    /**
     * {goodsId, productSource, shopId, userId, token}: the good joins the member's shop once; the
     * answer is the shop.
     */
    private Reply addMyShop(Req req) {
        Store.Member m = store.memberByToken(req.param("token"));
        if (m == null) {
            m = store.memberById(req.param("userId"));
        }
        if (m == null) {
            return Reply.fail(MemberApi.NO_MEMBER, "会员不存在");
        }
        if (m.shopId.isEmpty() || !m.shopId.equals(req.param("shopId"))) {
            return Reply.fail(NO_SHOP, "店铺不存在");
        }
        Catalog.Good g = catalog.good(req.param("productSource"), req.param("goodsId"));
        if (g == null) {
            return Reply.fail(NO_GOOD, "商品不存在");
        }
        catalog.addToShop(m.userId, g);
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("shopId", m.shopId);
        shop.put("shopName", m.nickName + "的小店");
        shop.put("shopLogo", Store.expand(m.headerImgUrl, store.baseUrl()));
        shop.put("shopQrCode", store.baseUrl() + "/img/shop-qr-" + m.shopId + ".png");
        shop.put("shopShortUrl", "http://h5.mall.example/shop/preview?shop_code=" + m.invatationCode);
        return Reply.ok(Collections.singletonList(shop), "加入成功");
    }
}
