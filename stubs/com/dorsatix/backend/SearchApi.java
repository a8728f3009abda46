// Stand-in for the shop's backend, written for this project: search suggestions and the goods searches of the four sources.
package com.dorsatix.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The search screens' calls, answered from the {@link Catalog}: suggestions (titles holding the
 * words typed), and one search per source with the names, sort codes and paging each one sends:
 * (the Taobao/Tmall one, guide_goods_search, is HomeApi's), JD (get_jdsearch_list: keyword,
 * sortName + sort, pageIndex/pageSize, isCoupon), PDD (goods_search: keyword, sort_type,
 * page/page_size, with_coupon) and the self-run shop (product_search: productName, sortType +
 * sortAsc, beginPrice/endPrice, currPage/pageSize). An empty result page is an empty list.
 */
final class SearchApi {

    static final int SUGGESTIONS = 10;

    private final Store store;

    private SearchApi(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        SearchApi api = new SearchApi(server.store());
        server.route("GET", "/social-search-server/app/dataoke/search-suggestion", api::suggestions);
        server.route("POST", "/social-search-server/app/jd_cps_search/get_jdsearch_list", api::jd);
        server.route("POST", "/social-search-server/app/pdd_search/goods_search", api::pdd);
        server.route("POST", "/social-search-server/app/product_search/search", api::self);
    }

    private Catalog catalog() {
        return Catalog.of(store);
    }

    /**
     * ?keyWords=&type=: up to 10 distinct keywords, as [{kw}]: the parts of the catalogue's titles
     * (a title split at its spaces, since the app's search box takes no spaces) that hold the
     * words typed; none for blank words.
     */
    private Reply suggestions(Req req) {
        String words = req.param("keyWords").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Catalog.Good g : catalog().goods()) {
            for (String part : g.title.split("\\s+")) {
                if (!words.isEmpty() && seen.size() < SUGGESTIONS && part.toLowerCase(Locale.ROOT).contains(words)
                        && !seen.contains(part)) {
                    seen.add(part);
                    Map<String, Object> kw = new LinkedHashMap<>();
                    kw.put("kw", part);
                    out.add(kw);
                }
            }
        }
        return Reply.ok(out);
    }

    /** The member's level for the list's commission line ("0" when not signed in or unknown). */
    private String weight(Req req) {
        Store.Member m = store.memberById(req.param("userId"));
        return m == null || m.weight.isEmpty() ? "0" : m.weight;
    }


    /**
     * get_jdsearch_list {keyword, sortName (inOrderCount30Days | price | commission | ""), sort
     * (asc | desc), pageIndex, pageSize, isCoupon ("1" coupon goods only)}.
     */
    private Reply jd(Req req) {
        String name = req.param("sortName");
        Catalog.Sort by = name.startsWith("inOrder") ? Catalog.Sort.SALES
                : "price".equals(name) ? Catalog.Sort.PRICE
                : "commission".equals(name) ? Catalog.Sort.COMMISSION : Catalog.Sort.NONE;
        List<Catalog.Good> all = catalog().find(new Catalog.Query().source(Catalog.JD)
                .keyword(req.param("keyword")).couponOnly("1".equals(req.param("isCoupon")))
                .sort(by, "asc".equals(req.param("sort"))));
        String weight = weight(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalog.Good g : Catalog.page(all, Catalog.number(req.param("pageIndex"), 1),
                Catalog.number(req.param("pageSize"), 20))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("skuId", g.id);
            m.put("skuName", g.title);
            m.put("imageInfo", catalog().url(g.image));
            m.put("shopInfo", g.shopTitle);
            m.put("priceInfo", g.price);
            m.put("discount", g.hasCoupon() ? g.couponAmount : "");
            m.put("postCouponPrice", g.finalPrice());
            m.put("inOrderCount30Days", String.valueOf(g.sales));
            m.put("commission", g.commission());
            m.put("weight", weight);
            out.add(m);
        }
        return Reply.ok(out).total(all.size());
    }

    /**
     * goods_search {keyword, sort_type, page, page_size, with_coupon}. sort_type: 0 none, 3/4
     * price up/down, 5/6 sales up/down, 13/14 commission up/down.
     */
    private Reply pdd(Req req) {
        int type = Catalog.number(req.param("sort_type"), 0);
        Catalog.Sort by = type == 3 || type == 4 ? Catalog.Sort.PRICE
                : type == 5 || type == 6 ? Catalog.Sort.SALES
                : type == 13 || type == 14 ? Catalog.Sort.COMMISSION : Catalog.Sort.NONE;
        List<Catalog.Good> all = catalog().find(new Catalog.Query().source(Catalog.PDD)
                .keyword(req.param("keyword")).couponOnly("true".equals(req.param("with_coupon")))
                .sort(by, type % 2 == 1));
        String weight = weight(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalog.Good g : Catalog.page(all, Catalog.number(req.param("page"), 1),
                Catalog.number(req.param("page_size"), 20))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goods_id", g.id);
            m.put("goods_name", g.title);
            m.put("goods_image_url", catalog().url(g.image));
            m.put("mall_name", g.shopTitle);
            m.put("min_group_price", g.price);
            m.put("discount_price", g.finalPrice());
            m.put("coupon_discount", g.hasCoupon() ? g.couponAmount : "");
            m.put("sales_tip", String.valueOf(g.sales));
            m.put("commission", g.commission());
            m.put("weight", weight);
            out.add(m);
        }
        return Reply.ok(out).total(all.size());
    }

    /**
     * product_search {productName, beginPrice, endPrice, sortType ("" none, 01 sales, 02 price, 03
     * commission), sortAsc (01 up, 02 down), currPage, pageSize}: the self-run goods on sale whose
     * price to pay lies in the range (either bound may be blank).
     */
    private Reply self(Req req) {
        String type = req.param("sortType");
        Catalog.Sort by = "01".equals(type) ? Catalog.Sort.SALES
                : "02".equals(type) ? Catalog.Sort.PRICE
                : "03".equals(type) ? Catalog.Sort.COMMISSION : Catalog.Sort.NONE;
        List<Catalog.Good> all = new ArrayList<>();
        for (Catalog.Good g : catalog().find(new Catalog.Query().source(Catalog.SELF)
                .keyword(req.param("productName")).price(req.param("beginPrice"), req.param("endPrice"))
                .sort(by, !"02".equals(req.param("sortAsc"))))) {
            if ("01".equals(g.status)) {
                all.add(g);
            }
        }
        String weight = weight(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalog.Good g : Catalog.page(all, Catalog.number(req.param("currPage"), 1),
                Catalog.number(req.param("pageSize"), 20))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("activeId", g.activityId);
            m.put("spuId", g.id);
            m.put("spuTitle", g.title);
            m.put("sellPrice", g.payPrice());
            m.put("skuId", g.firstSkuId());
            m.put("sellNum", String.valueOf(g.sales));
            m.put("mainImgUrl", catalog().url(g.image));
            m.put("commission", g.commission());
            m.put("productType", g.productType);
            m.put("marketPrice", g.marketPrice);
            m.put("memberFlag", "");
            m.put("weight", weight);
            m.put("singlePrice", g.finalPrice());
            out.add(m);
        }
        return Reply.ok(out).total(all.size());
    }
}
