// Stand-in for the shop's backend, written for this project: the self-run cart, order confirmation, coupons, orders and wallet payment.
package com.dorsatix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart tab (lines of {@link CartStore}, counts checked against stock, the total of the lines
 * the app names), the order confirmation (the goods priced, the coupons that reach their
 * threshold), orders ({@link Orders}) and paying them from the member's wallet with the trade
 * password, whole or in part.
 */
final class OrderApi {

    static final String CART = "/social-order-server/carts/app/";
    static final String ORDER = "/social-order-server/app_zy_order/";

    /** Cart line status as CarGoodsAdapter reads it: "02" on sale, "01" off the shelf, "04" none left. */
    static final String ON_SALE = "02";
    static final String OFF_SHELF = "01";
    static final String NO_STOCK = "04";

    static final String SHORT = "2003";
    static final String NOT_LOGGED_IN = "2007";
    static final String NO_CART = "3001";

    private final Store store;
    private final Catalog catalog;
    private final CartStore carts;

    private OrderApi(BackendServer server) {
        this.store = server.store();
        this.catalog = Catalog.of(store);
        this.carts = CartStore.of(store);
    }

    static void register(BackendServer server) {
        OrderApi api = new OrderApi(server);
        server.route("POST", CART + "select_cart", api::cartList);
        server.route("POST", CART + "update_cart_num", api::cartNumber);
        server.route("POST", CART + "cart_price", api::cartPrice);
        server.route("POST", CART + "check_cart", api::cartCheck);
        server.route("POST", CART + "delete_cart", api::cartDelete);
    }

    private Store.Member member(Req req) {
        Store.Member m = store.memberById(req.param("userId"));
        if (m == null) {
            throw new Req.BadRequest(NOT_LOGGED_IN, "请先登录");
        }
        return m;
    }

    static String yuan(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static List<String> strings(JsonObject body, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    static List<JsonObject> objects(JsonObject body, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    out.add(x.getAsJsonObject());
                }
            }
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---------------------------------------------------------------- cart

    private String status(Catalog.Good g, Catalog.Sku sku) {
        if (g == null || sku == null || !"01".equals(g.status)) {
            return OFF_SHELF;
        }
        return sku.stock < 1 ? NO_STOCK : ON_SALE;
    }

    /** What a line saves a member (the commission share the detail shows), "" for none. */
    private static String saving(Catalog.Good g, String unitPrice, int number) {
        if (g == null) {
            return "0.00";
        }
        return Catalog.money(unitPrice).multiply(Catalog.money(g.commissionRate)).multiply(BigDecimal.valueOf(number))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private Map<String, Object> line(CartStore.Item i) {
        Catalog.Sku sku = catalog.sku(i.skuId);
        Catalog.Good g = catalog.goodBySku(i.skuId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("carId", i.cartId);
        r.put("productId", i.skuId);
        r.put("productName", g == null ? "" : g.title);
        r.put("productPrice", i.unitPrice);
        r.put("skuProperty", sku == null ? "" : sku.spec);
        r.put("mainImgUrl", g == null ? "" : catalog.url(g.image));
        r.put("saveMoney", saving(g, i.unitPrice, 1));
        r.put("status", status(g, sku));
        r.put("number", String.valueOf(i.number));
        r.put("stock", String.valueOf(sku == null ? 0 : sku.stock));
        r.put("limtNum", g != null && !i.activityId.isEmpty() && g.limitNum > 0 ? String.valueOf(g.limitNum) : "");
        r.put("memberFlag", "");
        r.put("activeIds", i.activityId);
        if (!i.activityId.isEmpty()) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("activeId", i.activityId);
            a.put("activeStartTime", "");
            a.put("activeEndTime", "");
            r.put("activeVos", a);
        }
        return r;
    }

    /** select_cart {userId, page, limit}: the member's lines, newest first, one page. */
    private Reply cartList(Req req) {
        Store.Member m = member(req);
        List<CartStore.Item> all = carts.items(m.userId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (CartStore.Item i : Catalog.page(all, Catalog.number(req.param("page"), 1), Catalog.number(req.param("limit"), 50))) {
            out.add(line(i));
        }
        return Reply.ok(out).total(all.size());
    }

    /** update_cart_num {carId, number}: a count of 1 up to the SKU's stock (and the activity's limit). */
    private Reply cartNumber(Req req) {
        CartStore.Item i = carts.item(req.param("carId"));
        if (i == null) {
            return Reply.fail(NO_CART, "购物车中没有该商品");
        }
        int n = Catalog.number(req.param("number"), 0);
        Catalog.Good g = catalog.goodBySku(i.skuId);
        int stock = catalog.stock(i.skuId);
        if (n < 1) {
            return Reply.fail(SHORT, "不能再少啦");
        }
        if (n > stock) {
            return Reply.fail(SHORT, "库存不足，仅剩" + stock + "件");
        }
        if (g != null && !i.activityId.isEmpty() && g.limitNum > 0 && n + carts.bought(i.userId, i.activityId) > g.limitNum) {
            return Reply.fail(SHORT, "每人限购" + g.limitNum + "件");
        }
        i.number = n;
        return Reply.ok(line(i));
    }

    /** cart_price {ids}: the total, the saving and the pieces of the named (ticked) lines. */
    private Reply cartPrice(Req req) {
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal gain = BigDecimal.ZERO;
        int pieces = 0;
        for (String id : strings(req.body(), "ids")) {
            CartStore.Item i = carts.item(id);
            if (i == null) {
                continue;
            }
            pay = pay.add(Catalog.money(i.unitPrice).multiply(BigDecimal.valueOf(i.number)));
            gain = gain.add(Catalog.money(saving(catalog.goodBySku(i.skuId), i.unitPrice, i.number)));
            pieces += i.number;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("payPrice", yuan(pay));
        r.put("gainPrice", yuan(gain));
        r.put("number", String.valueOf(pieces));
        return Reply.ok(Collections.singletonList(r));
    }

    /**
     * check_cart {cartAppVos: [{carId, productId, number, productPrice, activeIds}]}: whether the
     * ticked lines can be ordered as the app shows them; retData[0].code "0000" when all can,
     * else the message and, in info, each line that changed as it now is.
     */
    private Reply cartCheck(Req req) {
        List<Map<String, Object>> changed = new ArrayList<>();
        String message = null;
        for (JsonObject o : objects(req.body(), "cartAppVos")) {
            CartStore.Item i = carts.item(str(o, "carId"));
            Catalog.Sku sku = catalog.sku(str(o, "productId"));
            Catalog.Good g = catalog.goodBySku(str(o, "productId"));
            int n = Catalog.number(str(o, "number"), 0);
            String why = null;
            if (i == null || g == null || sku == null || !"01".equals(g.status)) {
                why = "商品已下架";
            } else if (sku.stock < n) {
                why = sku.stock < 1 ? "商品无货" : "库存不足，仅剩" + sku.stock + "件";
            } else if (Catalog.money(str(o, "productPrice")).compareTo(Catalog.money(i.unitPrice)) != 0) {
                why = "商品价格已变动";
            }
            if (why != null) {
                message = message == null ? why : message;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("skuId", str(o, "productId"));
                r.put("spuTitle", g == null ? "" : g.title);
                r.put("skuProperty", sku == null ? "" : sku.spec);
                r.put("mainImgUrl", g == null ? "" : catalog.url(g.image));
                r.put("sellPrice", i == null ? str(o, "productPrice") : i.unitPrice);
                r.put("saveMoney", i == null ? "0.00" : saving(g, i.unitPrice, 1));
                r.put("status", status(g, sku));
                r.put("number", String.valueOf(i == null || sku == null ? n : Math.min(n, Math.max(sku.stock, 0))));
                changed.add(r);
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", message == null ? Reply.OK : SHORT);
        r.put("message", message == null ? "可以下单" : message);
        r.put("info", changed);
        return Reply.ok(Collections.singletonList(r));
    }

    /** delete_cart {ids}: removes the named lines. */
    private Reply cartDelete(Req req) {
        List<String> ids = strings(req.body(), "ids");
        if (ids.isEmpty()) {
            return Reply.fail(NO_CART, "请选择要删除的商品");
        }
        for (String id : ids) {
            carts.remove(id);
        }
        return Reply.ok(null, "删除成功");
    }
}
