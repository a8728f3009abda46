// Stand-in for the shop's backend, written for this project: each agent's own store (its goods, figures, name and picture) and picture uploads.
package com.dorsatix.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's own store, kept per member (userId):
 * <ul>
 * <li>search_shop_product {shopId, userId, productType, shopProductStatus, goodsName, currPage,
 * pageSize[, couponType "02": only goods with a coupon]}: a page of the store's goods (SearchShopProductBean: [{dateList}]); productType "01"
 * the outside sources' goods (Taobao/Tmall, JD, PDD), "02" the self-run ones, "" all; status "01"
 * on sale, "02" taken off, "03" no longer valid, "" all; newest put on sale first.</li>
 * <li>on_shop_product / off_shop_product / del_shop_product {shopProductId, userId}: puts a good
 * back on sale (it goes to the top), takes it off, takes it out of the store.</li>
 * <li>shop_info/get_info?shopCode (the member's invitation code): the store (ShopDateEntity);
 * add_shop_info / edit_shop_info {shopCode, shopName, shopLogo, userId[, shopId]}: opens the
 * store once, then changes its name and picture.</li>
 * <li>get_shop_statistics {shopId, visitType}: visits, visitors, orders, amount and gains of
 * yesterday ("01"), today ("02") or the last 7 days ("03"); get_shop_product_ranking {shopId,
 * productType, visitType, currPage, pageSize}: the goods by sales ("01") or by visits ("02") over
 * the same days.</li>
 * (The shop picture goes up through WebApi's picuploadApp.)
 * </ul>
 * Seeded from shop.json. Goods put in through add_my_shop (the catalogue's member shops) join
 * the store on sale.
 */
final class ShopApi {

    static final String NO_SHOP = "2004";
    static final String NO_PRODUCT = "2101";
    static final String SHOP_EXISTS = "2102";
    static final String NO_NAME = "2103";

    /** Seed: shop.json. */
    static final class Seed {
        List<ShopSeed> shops = new ArrayList<>();
    }

    static final class ShopSeed {
        String userId = "";
        String shopId = "";
        String shopName = "";
        String shopLogo = "";
        List<ItemSeed> goods = new ArrayList<>();
        /** The store's figures by day, [0] today, [1] yesterday, ... */
        List<Day> days = new ArrayList<>();
    }

    static final class ItemSeed {
        String platform = "";
        String id = "";
        String status = "01";
        int[] visits = new int[0];
        int[] sales = new int[0];
    }

    static final class Day {
        int visits;
        int visitors;
        int orders;
        String amount = "0.00";
        String gains = "0.00";
    }

    /** A good in a store: its state, its place (the later put on sale, the higher) and figures by day. */
    static final class Item {
        String shopProductId;
        Catalog.Good good;
        String status = "01";
        long order;
        int[] visits = new int[0];
        int[] sales = new int[0];
    }

    static final class Shop {
        String userId;
        String shopId;
        String shopName = "";
        String shopLogo = "";
        final List<Item> items = new ArrayList<>();
        List<Day> days = new ArrayList<>();
    }

    private final Store store;
    private final Catalog catalog;
    private final Map<String, Shop> shops = new LinkedHashMap<>();
    private long counter;

    private ShopApi(Store store) throws IOException {
        this.store = store;
        this.catalog = Catalog.of(store);
        Seed seed = store.section("shop", Seed.class);
        if (seed == null || seed.shops == null) {
            return;
        }
        for (ShopSeed s : seed.shops) {
            Shop shop = new Shop();
            shop.userId = s.userId;
            shop.shopId = s.shopId;
            shop.shopName = s.shopName == null ? "" : s.shopName;
            shop.shopLogo = s.shopLogo == null ? "" : s.shopLogo;
            shop.days = s.days == null ? new ArrayList<>() : s.days;
            shops.put(s.userId, shop);
            for (ItemSeed is : s.goods) {
                Catalog.Good g = catalog.good(is.platform, is.id);
                if (g == null) {
                    continue;
                }
                catalog.addToShop(s.userId, g);
                Item it = add(shop, g);
                it.status = is.status;
                it.visits = is.visits == null ? new int[0] : is.visits;
                it.sales = is.sales == null ? new int[0] : is.sales;
            }
        }
    }

    static void register(BackendServer server) {
        ShopApi api;
        try {
            api = new ShopApi(server.store());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String p = "/social-product-server/app/";
        server.route("POST", p + "shop_product/search_shop_product", api::search);
        server.route("POST", p + "shop_product/on_shop_product", req -> api.change(req, "on"));
        server.route("POST", p + "shop_product/off_shop_product", req -> api.change(req, "off"));
        server.route("POST", p + "shop_product/del_shop_product", req -> api.change(req, "del"));
        server.route("GET", p + "shop_info/get_info", api::info);
        server.route("POST", p + "shop_info/add_shop_info", req -> api.save(req, true));
        server.route("POST", p + "shop_info/edit_shop_info", req -> api.save(req, false));
        server.route("POST", p + "shop_product/get_shop_statistics", api::statistics);
        server.route("POST", "/social-search-server/app/shop_product_search/get_shop_product_ranking", api::ranking);
    }

    // ---------------------------------------------------------------- goods

    private Item add(Shop shop, Catalog.Good g) {
        Item it = new Item();
        it.shopProductId = "SP" + (100000 + ++counter);
        it.good = g;
        it.order = counter;
        shop.items.add(it);
        return it;
    }

    /** The member's store with the goods add_my_shop put in since; null when the member has none. */
    private Shop shopOf(String userId) {
        Store.Member m = store.memberById(userId);
        if (m == null) {
            return null;
        }
        Shop shop = shops.get(m.userId);
        if (shop == null) {
            if (m.shopId.isEmpty()) {
                return null;
            }
            shop = new Shop();
            shop.userId = m.userId;
            shop.shopId = m.shopId;
            shops.put(m.userId, shop);
        }
        List<Catalog.Good> inCatalog = catalog.shopGoods(m.userId);
        shop.items.removeIf(it -> !inCatalog.contains(it.good));
        for (Catalog.Good g : inCatalog) {
            boolean known = false;
            for (Item it : shop.items) {
                known |= it.good == g;
            }
            if (!known) {
                add(shop, g);
            }
        }
        return shop;
    }

    /** "03" when the good lapsed (seeded so, taken off by its source, or a self-run good out of stock). */
    private static String status(Item it) {
        Catalog.Good g = it.good;
        boolean out = g.isSelf() && !g.skus.isEmpty();
        for (Catalog.Sku s : g.skus) {
            out &= s.stock <= 0;
        }
        return "03".equals(it.status) || !"01".equals(g.status) || out ? "03" : it.status;
    }

    private Map<String, Object> row(Item it) {
        Catalog.Good g = it.good;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shopProductId", it.shopProductId);
        m.put("goodsId", g.id);
        m.put("skuId", g.firstSkuId());
        m.put("goodsName", g.title);
        m.put("shopTitle", g.shopTitle);
        m.put("imageUrl", catalog.url(g.image));
        m.put("productPrice", g.price);
        m.put("discountAmount", g.payPrice());
        m.put("couponAmount", g.couponAmount);
        m.put("commission", g.commission());
        m.put("sellNum", String.valueOf(g.sales));
        m.put("productSource", g.platform);
        m.put("userType", Catalog.TMALL.equals(g.platform) ? "1" : "0");
        m.put("status", status(it));
        return m;
    }

    private List<Item> sorted(Shop shop) {
        List<Item> all = new ArrayList<>(shop.items);
        all.sort(Comparator.comparingLong((Item it) -> it.order).reversed());
        return all;
    }

    private static boolean ofType(Item it, String productType) {
        if ("01".equals(productType)) {
            return !it.good.isSelf();
        }
        if ("02".equals(productType)) {
            return it.good.isSelf();
        }
        return true;
    }

    private Reply search(Req req) {
        Shop shop = shopOf(req.param("userId"));
        if (shop == null || !shop.shopId.equals(req.param("shopId"))) {
            return Reply.fail(NO_SHOP, "店铺不存在");
        }
        String type = req.param("productType");
        String status = req.param("shopProductStatus");
        String word = req.param("goodsName").toLowerCase();
        boolean couponOnly = "02".equals(req.param("couponType"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Item it : sorted(shop)) {
            if (ofType(it, type) && (status.isEmpty() || status.equals(status(it)))
                    && (!couponOnly || it.good.hasCoupon())
                    && (word.isEmpty() || it.good.title.toLowerCase().contains(word)
                    || it.good.shopTitle.toLowerCase().contains(word))) {
                rows.add(row(it));
            }
        }
        List<Map<String, Object>> page = Catalog.page(rows, Catalog.number(req.param("currPage"), 0), Catalog.number(req.param("pageSize"), 0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dateList", page);
        return Reply.ok(Collections.singletonList(data)).total(rows.size());
    }

    private Reply change(Req req, String what) {
        Shop shop = shopOf(req.param("userId"));
        if (shop == null) {
            return Reply.fail(NO_SHOP, "店铺不存在");
        }
        Item item = null;
        for (Item it : shop.items) {
            if (it.shopProductId.equals(req.param("shopProductId"))) {
                item = it;
            }
        }
        if (item == null) {
            return Reply.fail(NO_PRODUCT, "店铺中没有该商品");
        }
        if ("del".equals(what)) {
            shop.items.remove(item);
            catalog.removeFromShop(shop.userId, item.good);
            return Reply.ok(null, "删除成功");
        }
        if ("03".equals(status(item))) {
            return Reply.fail(NO_PRODUCT, "商品已失效");
        }
        if ("on".equals(what)) {
            item.status = "01";
            item.order = ++counter;
            return Reply.ok(null, "上架成功");
        }
        item.status = "02";
        return Reply.ok(null, "下架成功");
    }

    // ---------------------------------------------------------------- the store's record

    private Map<String, Object> record(Store.Member m, Shop shop) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("shopId", shop == null ? "" : shop.shopId);
        r.put("shopName", shop == null ? "" : shop.shopName);
        r.put("shopLogo", shop == null || shop.shopLogo.isEmpty()
                ? Store.expand(m.headerImgUrl, store.baseUrl()) : Store.expand(shop.shopLogo, store.baseUrl()));
        r.put("shopQrCode", store.baseUrl() + "/img/shop-qr-" + m.invatationCode + ".png");
        r.put("shopShortUrl", "http://h5.mall.example/shop/preview?shop_code=" + m.invatationCode);
        return r;
    }

    private Reply info(Req req) {
        Store.Member m = store.memberByInvitation(req.param("shopCode"));
        if (m == null) {
            return Reply.fail(NO_SHOP, "店铺不存在");
        }
        return Reply.ok(Collections.singletonList(record(m, shopOf(m.userId))));
    }

    private Reply save(Req req, boolean add) {
        Store.Member m = store.memberById(req.param("userId"));
        if (m == null || !m.invatationCode.equals(req.param("shopCode"))) {
            return Reply.fail(MemberApi.NO_MEMBER, "会员不存在");
        }
        String name = req.param("shopName");
        if (name.isEmpty()) {
            return Reply.fail(NO_NAME, "请输入店铺名称");
        }
        Shop shop = shopOf(m.userId);
        if (add) {
            if (shop != null) {
                return Reply.fail(SHOP_EXISTS, "店铺已存在");
            }
            m.shopId = "S" + m.userId;
            shop = shopOf(m.userId);
        } else if (shop == null || !shop.shopId.equals(req.param("shopId"))) {
            return Reply.fail(NO_SHOP, "店铺不存在");
        }
        shop.shopName = name;
        shop.shopLogo = req.param("shopLogo");
        return Reply.ok(null, "保存成功");
    }

    // ---------------------------------------------------------------- figures

    /** The days of a visitType: "01" yesterday, "02" today, "03" the last 7 days. */
    private static int[] days(String visitType) {
        if ("01".equals(visitType)) {
            return new int[] {1, 2};
        }
        if ("03".equals(visitType)) {
            return new int[] {0, 7};
        }
        return new int[] {0, 1};
    }

    private static int sum(int[] byDay, int[] range) {
        int n = 0;
        for (int d = range[0]; d < range[1] && d < byDay.length; d++) {
            n += byDay[d];
        }
        return n;
    }

    private Shop shopById(Req req) {
        Shop shop = shopOf(req.param("userId"));
        return shop == null || !shop.shopId.equals(req.param("shopId")) ? null : shop;
    }

    private Reply statistics(Req req) {
        Shop shop = shopById(req);
        if (shop == null) {
            return Reply.fail(NO_SHOP, "店铺不存在");
        }
        int[] range = days(req.param("visitType"));
        int visits = 0;
        int visitors = 0;
        int orders = 0;
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        java.math.BigDecimal gains = java.math.BigDecimal.ZERO;
        for (int d = range[0]; d < range[1] && d < shop.days.size(); d++) {
            Day day = shop.days.get(d);
            visits += day.visits;
            visitors += day.visitors;
            orders += day.orders;
            amount = amount.add(new java.math.BigDecimal(day.amount));
            gains = gains.add(new java.math.BigDecimal(day.gains));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("shopId", shop.shopId);
        r.put("visitNum", String.valueOf(visits));
        r.put("visitorNum", String.valueOf(visitors));
        r.put("estimateGains", gains.setScale(2).toPlainString());
        r.put("tradingNum", String.valueOf(orders));
        r.put("tradingAmount", amount.setScale(2).toPlainString());
        return Reply.ok(Collections.singletonList(r));
    }

    private Reply ranking(Req req) {
        Shop shop = shopById(req);
        if (shop == null) {
            return Reply.fail(NO_SHOP, "店铺不存在");
        }
        int[] range = days(req.param("visitType"));
        boolean byVisits = "02".equals(req.param("productType"));
        List<Item> items = new ArrayList<>();
        for (Item it : shop.items) {
            if (sum(byVisits ? it.visits : it.sales, range) > 0) {
                items.add(it);
            }
        }
        items.sort(Comparator.comparingInt((Item it) -> sum(byVisits ? it.visits : it.sales, range)).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Item it : items) {
            Map<String, Object> m = row(it);
            m.remove("status");
            m.put("shopId", shop.shopId);
            m.put("sellNum", String.valueOf(sum(it.sales, range)));
            m.put("visitNum", String.valueOf(sum(it.visits, range)));
            m.put("memberFlag", "0");
            rows.add(m);
        }
        List<Map<String, Object>> page = Catalog.page(rows, Catalog.number(req.param("currPage"), 0), Catalog.number(req.param("pageSize"), 0));
        return Reply.ok(page).total(rows.size());
    }
}
