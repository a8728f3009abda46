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

    static final String NO_ADDRESS = "3002";
    static final String NO_ORDER = "3003";
    static final String NOT_UNPAID = "3004";
    static final String BAD_COUPON = "3005";
    static final String NO_PASS = "3006";
    static final String SHORT_BALANCE = "3007";
    static final String TOKEN_DEAD = "1002";

    /** The coupon groups of selfgoods.json, as the self-run detail (SelfGoodsApi) reads them. */
    static final class CouponSeed {
        List<SelfGoodsApi.Coupon> coupons = new ArrayList<>();
    }

    /** Layout of orders.json. */
    static final class Seed {
        String freight = "0.00";
        List<Map<String, String>> channels = new ArrayList<>();
    }

    private final Store store;
    private final Catalog catalog;
    private final CartStore carts;
    private final Orders orders;
    private final Seed seed;
    private final List<SelfGoodsApi.Coupon> coupons;
    /** walletIds whose trade password was just checked right: the next wallet payment may go. */
    private final java.util.Set<String> passed = new java.util.HashSet<>();
    /** Wrong trade passwords in a row per walletId. */
    private final Map<String, Integer> wrong = new LinkedHashMap<>();

    private OrderApi(BackendServer server) {
        this.store = server.store();
        this.catalog = Catalog.of(store);
        this.carts = CartStore.of(store);
        this.orders = Orders.of(store);
        try {
            Seed s = store.section("orders", Seed.class);
            this.seed = s == null ? new Seed() : s;
            CouponSeed c = store.section("selfgoods", CouponSeed.class);
            this.coupons = SelfGoodsApi.spellOutGoods(c == null ? new ArrayList<>() : c.coupons, catalog);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static void register(BackendServer server) {
        OrderApi api = new OrderApi(server);
        server.route("POST", CART + "select_cart", api::cartList);
        server.route("POST", CART + "update_cart_num", api::cartNumber);
        server.route("POST", CART + "cart_price", api::cartPrice);
        server.route("POST", CART + "check_cart", api::cartCheck);
        server.route("POST", CART + "delete_cart", api::cartDelete);
        server.route("POST", ORDER + "confirm_info", api::confirm);
        server.route("POST", "/social-member-server/app_coupon/user_can_use_coupon", api::usableCoupons);
        server.route("POST", "/social-member-server/exchangeTicket/getOrderExchangeVoucherList", api::exchangeTickets);
        server.route("POST", ORDER + "creat_order", api::createOrder);
        server.route("GET", "/social-pay-server/channel_app/list", api::channels);
        server.route("POST", "/social-wallet-server/api/pursesev/checkWalletPass", api::checkPassword);
        server.route("POST", ORDER + "need_pay", api::pay);
        server.route("GET", "/social-pay-server/flow_app/query", api::partPaid);
        server.route("GET", "/social-member-server/app/group_buy/get_group_buy", api::groupOfOrder);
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

    // ---------------------------------------------------------------- order confirmation

    /** A priced line of an order being confirmed, or a refusal (Req.BadRequest). */
    private Orders.Line priced(String skuId, int number, String sellPrice, String activityId, boolean checkPrice) {
        Catalog.Sku sku = catalog.sku(skuId);
        Catalog.Good g = catalog.goodBySku(skuId);
        if (g == null || sku == null || !"01".equals(g.status)) {
            throw new Req.BadRequest(SHORT, "商品已下架");
        }
        if (number < 1 || number > sku.stock) {
            throw new Req.BadRequest(SHORT, g.title + " 库存不足，仅剩" + sku.stock + "件");
        }
        String act = activityId == null ? "" : activityId;
        String unit = act.isEmpty() ? sku.price
                : Catalog.money(g.activityPrice).setScale(2, RoundingMode.HALF_UP).toPlainString();
        if (checkPrice && Catalog.money(sellPrice).compareTo(Catalog.money(unit)) != 0) {
            throw new Req.BadRequest(SHORT, "商品价格已变动，请重新下单");
        }
        Orders.Line l = new Orders.Line();
        l.skuId = skuId;
        l.spuId = g.id;
        l.title = g.title;
        l.spec = sku.spec;
        l.image = catalog.url(g.image);
        l.number = number;
        l.unitPrice = unit;
        l.activityId = act;
        return l;
    }

    private static BigDecimal total(List<Orders.Line> lines) {
        BigDecimal t = BigDecimal.ZERO;
        for (Orders.Line l : lines) {
            t = t.add(Catalog.money(l.unitPrice).multiply(BigDecimal.valueOf(l.number)));
        }
        return t;
    }

    /** What of an order a coupon covers: the lines of the goods it names. */
    private static BigDecimal covered(SelfGoodsApi.Coupon c, Map<String, BigDecimal> bySpu) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> e : bySpu.entrySet()) {
            if (c.spuIds.contains(e.getKey())) {
                t = t.add(e.getValue());
            }
        }
        return t;
    }

    /** The member's claimed, unspent coupons whose threshold the goods they cover reach, biggest first. */
    private List<SelfGoodsApi.Coupon> usable(String userId, Map<String, BigDecimal> bySpu) {
        List<SelfGoodsApi.Coupon> out = new ArrayList<>();
        java.util.Set<String> claimed = carts.claimedCoupons(userId);
        for (SelfGoodsApi.Coupon c : coupons) {
            BigDecimal cover = covered(c, bySpu);
            if (claimed.contains(c.couponGroupId) && !orders.couponUsed(userId, c.couponGroupId)
                    && cover.signum() > 0 && cover.compareTo(Catalog.money(c.conditionAmount)) >= 0) {
                out.add(c);
            }
        }
        out.sort((a, b) -> Catalog.money(b.couponAmount).compareTo(Catalog.money(a.couponAmount)));
        return out;
    }

    private static Map<String, BigDecimal> bySpu(List<Orders.Line> lines) {
        Map<String, BigDecimal> m = new LinkedHashMap<>();
        for (Orders.Line l : lines) {
            m.merge(l.spuId, Catalog.money(l.unitPrice).multiply(BigDecimal.valueOf(l.number)), BigDecimal::add);
        }
        return m;
    }

    private Map<String, Object> couponRow(SelfGoodsApi.Coupon c, String userId) {
        Map<String, Object> r = SelfGoodsApi.couponRow(c);
        r.put("userCouponId", userId + "-" + c.couponGroupId);
        return r;
    }

    private SelfGoodsApi.Coupon coupon(String couponGroupId) {
        for (SelfGoodsApi.Coupon c : coupons) {
            if (c.couponGroupId.equals(couponGroupId)) {
                return c;
            }
        }
        return null;
    }

    /**
     * confirm_info {userId, productVos: [{skuId, number, sellPrice, activeIds}]}: the goods as
     * they are now, the total, and the biggest coupon the member can use on them (favourableType
     * "01"; "00" none).
     */
    private Reply confirm(Req req) {
        Store.Member m = member(req);
        List<Orders.Line> lines = new ArrayList<>();
        for (JsonObject o : objects(req.body(), "productVos")) {
            lines.add(priced(str(o, "skuId"), Catalog.number(str(o, "number"), 0), str(o, "sellPrice"), str(o, "activeIds"), false));
        }
        if (lines.isEmpty()) {
            return Reply.fail(SHORT, "请选择商品");
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        int pieces = 0;
        BigDecimal save = BigDecimal.ZERO;
        for (Orders.Line l : lines) {
            Catalog.Good g = catalog.goodBySku(l.skuId);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("spuId", l.spuId);
            r.put("skuId", l.skuId);
            r.put("spuTitle", l.title);
            r.put("mainImgUrl", l.image);
            r.put("skuProperty", l.spec);
            r.put("sellPrice", l.unitPrice);
            r.put("number", l.number);
            r.put("memberFlag", "");
            r.put("activityId", l.activityId);
            r.put("activitType", g.productType);
            String cat = g.categoryIds.isEmpty() ? "" : g.categoryIds.get(0);
            r.put("categoryLevel1", cat);
            r.put("categoryLevel2", "");
            r.put("categoryLevel3", "");
            goods.add(r);
            pieces += l.number;
            save = save.add(Catalog.money(saving(g, l.unitPrice, l.number)));
        }
        BigDecimal sum = total(lines);
        BigDecimal freight = Catalog.money(seed.freight);
        List<SelfGoodsApi.Coupon> can = usable(m.userId, bySpu(lines));
        SelfGoodsApi.Coupon best = can.isEmpty() ? null : can.get(0);
        BigDecimal off = best == null ? BigDecimal.ZERO : Catalog.money(best.couponAmount).min(sum);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("number", pieces);
        r.put("sumPrice", yuan(sum.add(freight)));
        r.put("sumFinalPrice", yuan(sum.subtract(off).add(freight)));
        r.put("sumSaveMoney", yuan(save));
        r.put("freight", yuan(freight));
        r.put("deliveryWay", "01");
        r.put("payType", "");
        r.put("favourableType", best == null ? "00" : "01");
        r.put("protocolShowFlag", "0");
        r.put("couponId", best == null ? "" : m.userId + "-" + best.couponGroupId);
        r.put("couponGroupId", best == null ? "" : best.couponGroupId);
        r.put("couponMoney", best == null ? "" : yuan(off));
        r.put("conversionTicketId", "");
        r.put("conversionTicketGroupId", "");
        r.put("conversionTicketMoney", "");
        r.put("confirmProductVos", goods);
        return Reply.ok(Collections.singletonList(r));
    }

    /** user_can_use_coupon {userId, orderToUseCouponProductDetailDTOList: [{spuId, price}]}: the coupons that apply. */
    private Reply usableCoupons(Req req) {
        Store.Member m = member(req);
        Map<String, BigDecimal> bySpu = new LinkedHashMap<>();
        for (JsonObject o : objects(req.body(), "orderToUseCouponProductDetailDTOList")) {
            bySpu.merge(str(o, "spuId"), Catalog.money(str(o, "price")), BigDecimal::add);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (SelfGoodsApi.Coupon c : usable(m.userId, bySpu)) {
            out.add(couponRow(c, m.userId));
        }
        return Reply.ok(out);
    }

    /** getOrderExchangeVoucherList: exchange tickets the member holds; the stand-in hands none out. */
    private Reply exchangeTickets(Req req) {
        member(req);
        return Reply.ok(new ArrayList<>());
    }

    /**
     * creat_order {cartIds, orderWebInfoVo {couponGroupId, userRmark, groupBuyId},
     * orderWebProductVo [{skuId, number, sellPrice, activeIds}], orderWebUserInfo {address,
     * consignee, contactInformation, userId, receiveId}}: books the order at today's prices with
     * the coupon off (it must apply), drops the cart lines; retData[0] {code, message, order
     * {orderCode, payMoney}}; code other than "0000" with the reason when a good is short, off the
     * shelf or repriced, or the coupon does not apply. Nothing left to pay: the order is paid at
     * once and payMoney is blank.
     */
    private Reply createOrder(Req req) {
        JsonObject user = req.body().has("orderWebUserInfo") && req.body().get("orderWebUserInfo").isJsonObject()
                ? req.body().getAsJsonObject("orderWebUserInfo") : new JsonObject();
        Store.Member m = store.memberById(str(user, "userId"));
        if (m == null) {
            return Reply.fail(NOT_LOGGED_IN, "请先登录");
        }
        if (str(user, "address").isEmpty() || str(user, "consignee").isEmpty()) {
            return Reply.fail(NO_ADDRESS, "请填写收货地址");
        }
        JsonObject info = req.body().has("orderWebInfoVo") && req.body().get("orderWebInfoVo").isJsonObject()
                ? req.body().getAsJsonObject("orderWebInfoVo") : new JsonObject();
        Orders.Order o = new Orders.Order();
        try {
            for (JsonObject p : objects(req.body(), "orderWebProductVo")) {
                o.lines.add(priced(str(p, "skuId"), Catalog.number(str(p, "number"), 0), str(p, "sellPrice"), str(p, "activeIds"), true));
            }
        } catch (Req.BadRequest e) {
            return refused(e.getMessage());
        }
        if (o.lines.isEmpty()) {
            return refused("请选择商品");
        }
        BigDecimal sum = total(o.lines);
        BigDecimal off = BigDecimal.ZERO;
        String group = str(info, "couponGroupId");
        if (!group.isEmpty()) {
            SelfGoodsApi.Coupon c = coupon(group);
            if (c == null || !usable(m.userId, bySpu(o.lines)).contains(c)) {
                return refused("优惠券不可用");
            }
            off = Catalog.money(c.couponAmount).min(sum);
            o.couponGroupId = group;
        }
        o.userId = m.userId;
        o.goodsMoney = yuan(sum);
        o.couponMoney = yuan(off);
        o.freight = yuan(Catalog.money(seed.freight));
        o.payMoney = yuan(sum.subtract(off).add(Catalog.money(seed.freight)));
        o.consignee = str(user, "consignee");
        o.phone = str(user, "contactInformation");
        o.address = str(user, "address");
        o.receiveId = str(user, "receiveId");
        o.remark = str(info, "userRmark");
        o.groupBuyId = str(info, "groupBuyId");
        o.cartIds.addAll(strings(req.body(), "cartIds"));
        orders.create(o);
        if (!o.couponGroupId.isEmpty()) {
            orders.useCoupon(m.userId, o.couponGroupId);
        }
        for (String id : o.cartIds) {
            CartStore.Item i = carts.item(id);
            if (i != null && i.userId.equals(m.userId)) {
                carts.remove(id);
            }
        }
        if (Catalog.money(o.payMoney).signum() == 0 && orders.markPaid(o, "", catalog, carts)) {
            joinGroup(o);
        }
        Map<String, Object> ord = new LinkedHashMap<>();
        ord.put("orderCode", o.orderCode);
        // blank: nothing left to pay (the app then shows the paid result at once)
        ord.put("payMoney", Orders.UNPAID.equals(o.status) ? o.payMoney : "");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", Reply.OK);
        r.put("message", "下单成功");
        r.put("order", ord);
        return Reply.ok(Collections.singletonList(r));
    }

    /** An order the goods or the coupon refuse: retData[0] {code, message}, as the app reads it. */
    private static Reply refused(String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", SHORT);
        r.put("message", message);
        return Reply.ok(Collections.singletonList(r));
    }

    // ---------------------------------------------------------------- payment

    /** channel_app/list: the cashier's pay channels. */
    private Reply channels(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> c : seed.channels) {
            out.add(new LinkedHashMap<>(c));
        }
        return Reply.ok(out);
    }

    private Store.Member wallet(Req req) {
        Store.Member m = store.memberByWalletId(req.param("userId"));
        if (m == null || store.memberByToken(req.param("token")) != m) {
            throw new Req.BadRequest(TOKEN_DEAD, "登录已失效，请重新登录");
        }
        return m;
    }

    /**
     * checkWalletPass {userId = walletId, token, passWord = MD5 lower hex}: checkStatus "01" right
     * (the next wallet payment may go), "02" wrong with errorCount the wrong ones in a row, "03"
     * after five wrong ones (locked).
     */
    private Reply checkPassword(Req req) {
        Store.Member m = wallet(req);
        if (m.walletPassword.isEmpty()) {
            return Reply.fail(NO_PASS, "请先设置交易密码");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        if (wrong.getOrDefault(m.walletId, 0) >= 5) {
            passed.remove(m.walletId);
            r.put("checkStatus", "03");
        } else if (m.walletPassword.equalsIgnoreCase(req.param("passWord"))) {
            wrong.remove(m.walletId);
            passed.add(m.walletId);
            r.put("checkStatus", "01");
            r.put("errorCount", "0");
        } else {
            int n = wrong.merge(m.walletId, 1, Integer::sum);
            passed.remove(m.walletId);
            r.put("checkStatus", n >= 5 ? "03" : "02");
            r.put("errorCount", String.valueOf(n));
        }
        r.put("passStatus", "01");
        return Reply.ok(Collections.singletonList(r));
    }

    /**
     * need_pay {userId, payType, orderPays: [{orderCode, price}], priceTotal[, pays: [{payType,
     * price}]]}: "03" pays the orders from the wallet (after a right trade password; the balance
     * must cover them) and they become paid; "01"/"02" answer the WeChat / Alipay request (the
     * orders stay unpaid until the channel answers); "04"/"05" take the wallet part of a combined
     * payment (recorded on the order; a part of 0, as IsZuHeActivity sends for the rest of a
     * part-paid order, takes nothing) and answer the third party's request for the rest.
     */
    private Reply pay(Req req) {
        Store.Member m = member(req);
        String type = req.param("payType");
        List<Orders.Order> list = new ArrayList<>();
        BigDecimal due = BigDecimal.ZERO;
        for (JsonObject p : objects(req.body(), "orderPays")) {
            Orders.Order o = orders.order(str(p, "orderCode"));
            if (o == null || !o.userId.equals(m.userId)) {
                return Reply.fail(NO_ORDER, "订单不存在");
            }
            if (!Orders.UNPAID.equals(o.status)) {
                return Reply.fail(NOT_UNPAID, "订单已支付或已关闭，请勿重复支付");
            }
            list.add(o);
            due = due.add(Catalog.money(o.payMoney).subtract(Catalog.money(o.walletPaid)));
        }
        if (list.isEmpty()) {
            return Reply.fail(NO_ORDER, "订单不存在");
        }
        BigDecimal balance = Catalog.money(m.balance);
        Map<String, Object> r = new LinkedHashMap<>();
        if ("03".equals(type) || "04".equals(type) || "05".equals(type)) {
            BigDecimal part = due;
            if (!"03".equals(type)) {
                part = BigDecimal.ZERO;
                for (JsonObject p : objects(req.body(), "pays")) {
                    if ("03".equals(str(p, "payType"))) {
                        part = part.add(Catalog.money(str(p, "price")));
                    }
                }
                if (part.compareTo(due) >= 0) {
                    return Reply.fail(SHORT_BALANCE, "余额足够，请直接使用余额支付");
                }
            }
            if (part.signum() > 0 && !passed.remove(m.walletId)) {
                return Reply.fail(NO_PASS, "请先输入交易密码");
            }
            if (balance.compareTo(part) < 0 || ("03".equals(type) && part.signum() <= 0)) {
                return Reply.fail(SHORT_BALANCE, "余额不足");
            }
            if ("03".equals(type)) {
                for (Orders.Order o : list) {
                    if (!orders.markPaid(o, "03", catalog, carts)) {
                        return Reply.fail(SHORT, "商品库存不足，支付失败");
                    }
                    joinGroup(o);
                }
            } else {
                BigDecimal left = part;
                for (Orders.Order o : list) {
                    BigDecimal owed = Catalog.money(o.payMoney).subtract(Catalog.money(o.walletPaid));
                    BigDecimal take = left.min(owed);
                    orders.addPart(o, take);
                    o.payType = type;
                    left = left.subtract(take);
                }
            }
            m.balance = yuan(balance.subtract(part));
            due = due.subtract(part);
        }
        if (!"03".equals(type)) {
            String code = list.get(0).orderCode;
            r.put("appid", "wx-standin");
            r.put("partnerid", "standin");
            r.put("prepayid", "prepay-" + code);
            r.put("packageStr", "Sign=WXPay");
            r.put("noncestr", Long.toHexString(System.nanoTime()));
            r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            r.put("sign", "standin");
            r.put("result", "out_trade_no=" + code + "&total_amount=" + yuan(due) + "&subject=order");
        }
        return Reply.ok(Collections.singletonList(r), "03".equals(type) ? "支付成功" : "成功");
    }

    /** flow_app/query ?orderNum: the wallet part already paid of an order ("0.00" none). */
    private Reply partPaid(Req req) {
        Orders.Order o = orders.order(req.param("orderNum"));
        if (o == null) {
            return Reply.fail(NO_ORDER, "订单不存在");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("walletPay", o.walletPaid);
        return Reply.ok(Collections.singletonList(r));
    }

    /**
     * A paid group-buy order puts its member in a group: the one it named (groupBuyId) when it
     * still has a place, else a new group the member leads.
     */
    private void joinGroup(Orders.Order o) {
        for (Orders.Line l : o.lines) {
            Catalog.Good g = catalog.goodBySku(l.skuId);
            if (g == null || !Catalog.TYPE_GROUP.equals(g.productType) || l.activityId.isEmpty()) {
                continue;
            }
            if (!o.groupBuyId.isEmpty() && carts.join(o.groupBuyId, o.userId, System.currentTimeMillis()) == CartStore.Join.JOINED) {
                return;
            }
            CartStore.Group grp = new CartStore.Group();
            grp.groupBuyId = "GB" + o.orderCode;
            grp.activityId = l.activityId;
            grp.spuId = g.id;
            grp.size = g.groupSum;
            grp.members.add(o.userId);
            grp.endTime = System.currentTimeMillis() + 24 * 3600_000L;
            carts.addGroup(grp);
            o.groupBuyId = grp.groupBuyId;
            return;
        }
    }

    /** get_group_buy ?orderCode: the group a paid group-buy order is in (groupBuyId "" for others). */
    private Reply groupOfOrder(Req req) {
        Orders.Order o = orders.order(req.param("orderCode"));
        if (o == null) {
            return Reply.fail(NO_ORDER, "订单不存在");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("groupBuyId", Orders.UNPAID.equals(o.status) || Orders.CANCELLED.equals(o.status) ? "" : o.groupBuyId);
        return Reply.ok(Collections.singletonList(r));
    }
}
