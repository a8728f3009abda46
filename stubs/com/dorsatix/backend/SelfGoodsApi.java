// Stand-in for the shop's backend, written for this project: self-run goods details, flash sale, group buy, coupons, cart insert, "buy now" check and share data.
package com.dorsatix.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The self-run shop's goods as the detail screens read them (SelfDetailEntity, one element in
 * retData), from the {@link Catalog}: per SKU its spec, price, stock; the 限购 / 拼团 activity with
 * its price, window, limit per member and group size; the coupons of selfgoods.json (claimed once
 * per member); the open groups of a group-buy good; the service notes; the share data. Carts,
 * "buy now" checks, claims and groups are kept in {@link CartStore}.
 */
final class SelfGoodsApi {

    static final String SEARCH = "/social-search-server/app/";
    static final String TENANT = "10000";

    static final String BAD_PARAM = "1001";
    static final String NO_GOODS = "2001";
    static final String OFF_SHELF = "2002";
    static final String SHORT = "2003";
    static final String PRICE_CHANGED = "2004";
    static final String NO_ACTIVITY = "2005";
    static final String OVER_LIMIT = "2006";
    static final String NOT_LOGGED_IN = "2007";
    static final String CLAIMED = "2008";
    static final String GROUP_FULL = "2009";
    static final String NO_GROUP = "2010";

    /** One coupon group of selfgoods.json. */
    static final class Coupon {
        String couponGroupId = "";
        String couponAlias = "";
        String conditionAmount = "";
        String couponAmount = "0";
        String invalidRule = "";
        String invalidDayNum = "";
        String couponValidEnd = "";
        String activityApply = "";
        String couponRangeWay = "";
        List<String> spuIds = new ArrayList<>();
    }

    static final class Activity {
        String activityId = "";
        double startHours;
        double endHours;
    }

    static final class SeedGroup {
        String groupBuyId = "";
        String activityId = "";
        String spuId = "";
        List<String> members = new ArrayList<>();
        double hoursLeft;
    }

    /** Layout of selfgoods.json. */
    static final class Seed {
        List<Coupon> coupons = new ArrayList<>();
        List<Map<String, String>> services = new ArrayList<>();
        List<Activity> activities = new ArrayList<>();
        List<SeedGroup> groups = new ArrayList<>();
    }

    private final Store store;
    private final Catalog catalog;
    private final CartStore carts;
    private final Seed seed;
    /** activityId -> {start, end} in ms, fixed when the server starts. */
    private final Map<String, long[]> windows = new LinkedHashMap<>();

    private SelfGoodsApi(BackendServer server) {
        this.store = server.store();
        this.catalog = Catalog.of(store);
        this.carts = CartStore.of(store);
        Seed s;
        try {
            s = store.section("selfgoods", Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.seed = s == null ? new Seed() : s;
        spellOutGoods(seed.coupons, catalog);
        long now = System.currentTimeMillis();
        for (Activity a : seed.activities) {
            windows.put(a.activityId, new long[]{now + hours(a.startHours), now + hours(a.endHours)});
        }
        for (SeedGroup sg : seed.groups) {
            Catalog.Good g = catalog.good(Catalog.SELF, sg.spuId);
            CartStore.Group grp = new CartStore.Group();
            grp.groupBuyId = sg.groupBuyId;
            grp.activityId = sg.activityId;
            grp.spuId = sg.spuId;
            grp.size = g == null ? 0 : g.groupSum;
            grp.members.addAll(sg.members);
            grp.endTime = now + hours(sg.hoursLeft);
            carts.addGroup(grp);
        }
    }

    static void register(BackendServer server) {
        SelfGoodsApi api = new SelfGoodsApi(server);
        server.route("GET", SEARCH + "product_detail/sku_id", req -> api.detail(req, ""));
        server.route("GET", SEARCH + "product_limit_detail/sku_id", req -> api.detail(req, Catalog.TYPE_LIMITED));
        server.route("GET", SEARCH + "product_group_detail/sku_id", req -> api.detail(req, Catalog.TYPE_GROUP));
        server.route("GET", SEARCH + "product_detail/service_info", api::services);
        server.route("GET", SEARCH + "product_group_detail/quick_join_group", api::openGroups);
        server.route("GET", SEARCH + "product_detail/share_sku", req -> api.share(req, ""));
        server.route("GET", SEARCH + "product_limit_detail/share_sku", req -> api.share(req, Catalog.TYPE_LIMITED));
        server.route("GET", SEARCH + "product_group_detail/share_sku", req -> api.share(req, Catalog.TYPE_GROUP));
        server.route("POST", "/social-member-server/app_coupon/can_get_coupon", api::couponsToClaim);
        server.route("POST", "/social-member-server/app_coupon/get_coupon", api::claimCoupon);
        server.route("POST", "/social-order-server/carts/app/insert_cart", api::insertCart);
        server.route("POST", "/social-order-server/app_zy_order/check_product", api::checkProduct);
    }

    private static long hours(double h) {
        return (long) (h * 3600_000L);
    }

    // ---------------------------------------------------------------- details

    /**
     * sku_id {skuId, userId, tenantId[, activityId]}: the good of the SKU as that SKU. type "02" /
     * "03" (the 限购 / 拼团 screens) needs the good's own activity.
     */
    private Reply detail(Req req, String type) {
        Catalog.Sku sku = catalog.sku(req.param("skuId"));
        Catalog.Good g = sku == null ? null : catalog.goodBySku(sku.skuId);
        if (g == null) {
            return Reply.fail(NO_GOODS, "商品不存在");
        }
        if (!type.isEmpty() && (!type.equals(g.productType) || !g.activityId.equals(req.param("activityId")))) {
            return Reply.fail(NO_ACTIVITY, "活动不存在或已结束");
        }
        return Reply.ok(Collections.singletonList(bean(g, sku, store.memberById(req.param("userId")), !type.isEmpty())));
    }

    private Map<String, Object> bean(Catalog.Good g, Catalog.Sku sku, Store.Member m, boolean activity) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("skuId", sku.skuId);
        b.put("spuId", g.id);
        b.put("spuTitle", g.title);
        b.put("productType", g.productType);
        b.put("status", g.status);
        b.put("stock", String.valueOf(sku.stock));
        b.put("sellPrice", sku.price);
        b.put("marketPrice", sku.marketPrice);
        b.put("saleNum", String.valueOf(g.sales));
        b.put("imgUrls", String.join(",", catalog.urls(g.images)));
        b.put("mvUrl", "");
        StringBuilder html = new StringBuilder("<p>").append(g.description).append("</p>");
        for (String u : catalog.urls(g.detailImages)) {
            html.append("<img src=\"").append(u).append("\"/>");
        }
        b.put("detailInfo", html.toString());
        b.put("shareDescription", g.description);
        b.put("channelSkuProperty", sku.spec);
        b.put("memberFlag", "");
        String weight = m == null ? "-1" : m.weight;
        b.put("weight", weight);
        BigDecimal pay = Catalog.money(activity ? activityPrice(g) : sku.price);
        BigDecimal rate = Catalog.money(g.commissionRate);
        b.put("expectCommission", m == null ? "0" : percent(pay, rate));
        b.put("upgradeCommission", percent(pay, rate.multiply(BigDecimal.valueOf(2))));
        b.put("upgradeChannelUrl", "");
        List<Map<String, Object>> specs = new ArrayList<>();
        for (Catalog.Sku s : g.skus) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("skuId", s.skuId);
            p.put("specificationValue", s.spec);
            p.put("status", "01");
            specs.add(p);
        }
        b.put("skuPropertyList", specs);
        List<Map<String, Object>> props = new ArrayList<>();
        for (Catalog.Property p : g.properties) {
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("attributeName", p.name);
            q.put("attributeValue", p.value);
            props.add(q);
        }
        b.put("spuPropertyList", props);
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (Coupon c : couponsOf(g.id)) {
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("couponGroupId", c.couponGroupId);
            q.put("couponShow", "满" + c.conditionAmount + "减" + c.couponAmount);
            coupons.add(q);
        }
        b.put("couponList", coupons);
        b.put("ticketList", new ArrayList<>());
        // activity
        b.put("limitNum", g.limitNum > 0 ? String.valueOf(g.limitNum) : "");
        b.put("groupSum", g.groupSum > 0 ? String.valueOf(g.groupSum) : "");
        b.put("activityInfo", g.activityInfo);
        b.put("activityPrice", g.activityId.isEmpty() ? "" : activityPrice(g));
        long now = System.currentTimeMillis();
        long[] w = windows.get(g.activityId);
        if (w != null) {
            b.put("activityStartTime", String.valueOf(w[0]));
            b.put("activityEndTime", String.valueOf(w[1]));
            b.put("activityStatus", now < w[0] ? "00" : now > w[1] ? "02" : "01");
        } else {
            b.put("activityStartTime", "");
            b.put("activityEndTime", "");
            b.put("activityStatus", "");
        }
        b.put("currentTime", String.valueOf(now));
        return b;
    }

    private static String activityPrice(Catalog.Good g) {
        return Catalog.money(g.activityPrice).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String percent(BigDecimal amount, BigDecimal rate) {
        return amount.multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The coupons name the self-run goods they apply to, as the app reads them (spuIdStringList,
     * which it matches line by line): a store-wide group, which names none in selfgoods.json, is
     * given every self-run good.
     */
    static List<Coupon> spellOutGoods(List<Coupon> coupons, Catalog catalog) {
        for (Coupon c : coupons) {
            if (c.spuIds == null || c.spuIds.isEmpty()) {
                c.spuIds = new ArrayList<>();
                for (Catalog.Good g : catalog.bySource(Catalog.SELF)) {
                    c.spuIds.add(g.id);
                }
            }
        }
        return coupons;
    }

    private List<Coupon> couponsOf(String spuId) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : seed.coupons) {
            if (c.spuIds.contains(spuId)) {
                out.add(c);
            }
        }
        return out;
    }

    /** service_info: the shop's service notes. */
    private Reply services(Req req) {
        return Reply.ok(seed.services);
    }

    /**
     * quick_join_group {activityId, tenantId, spuId}: the groups of the good still open (a place
     * left, not ended), the ones closest to full first; sum tells how many places are left.
     */
    private Reply openGroups(Req req) {
        long now = System.currentTimeMillis();
        List<CartStore.Group> open = new ArrayList<>();
        for (CartStore.Group g : carts.groups(req.param("activityId"), req.param("spuId"))) {
            if (!g.full() && g.endTime > now) {
                open.add(g);
            }
        }
        open.sort((a, b) -> Integer.compare(a.places(), b.places()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (CartStore.Group g : open) {
            Store.Member leader = store.memberById(g.members.isEmpty() ? "" : g.members.get(0));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("groupBuyId", g.groupBuyId);
            r.put("userNick", leader == null ? "拼团用户" : leader.nickName);
            r.put("userImage", leader == null ? "" : Store.expand(leader.headerImgUrl, store.baseUrl()));
            r.put("sum", "还差" + g.places() + "人");
            r.put("currentTime", String.valueOf(now));
            r.put("endTimeTxt", String.valueOf(g.endTime));
            out.add(r);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- coupons

    /** can_get_coupon {couponGroupIdList, userId}: those of the groups the member has not claimed. */
    private Reply couponsToClaim(Req req) {
        List<String> ids = idList(req, "couponGroupIdList");
        String userId = req.param("userId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Coupon c : seed.coupons) {
            if (ids.contains(c.couponGroupId) && !carts.claimedCoupons(userId).contains(c.couponGroupId)) {
                out.add(couponRow(c));
            }
        }
        return Reply.ok(out);
    }

    /** get_coupon {couponGroupId, userId}: claims it, once per member. */
    private Reply claimCoupon(Req req) {
        Store.Member m = store.memberById(req.param("userId"));
        if (m == null) {
            return Reply.fail(NOT_LOGGED_IN, "请先登录");
        }
        Coupon c = null;
        for (Coupon k : seed.coupons) {
            if (k.couponGroupId.equals(req.param("couponGroupId"))) {
                c = k;
            }
        }
        if (c == null) {
            return Reply.fail(BAD_PARAM, "优惠券不存在");
        }
        if (!carts.claimCoupon(m.userId, c.couponGroupId)) {
            return Reply.fail(CLAIMED, "您已领取过该优惠券，每人限领一张");
        }
        return Reply.ok(Collections.singletonList(couponRow(c)), "领取成功");
    }

    static Map<String, Object> couponRow(Coupon c) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("couponGroupId", c.couponGroupId);
        r.put("couponAlias", c.couponAlias);
        r.put("conditionAmount", c.conditionAmount);
        r.put("couponAmount", c.couponAmount);
        r.put("invalidRule", c.invalidRule);
        r.put("invalidDayNum", c.invalidDayNum);
        r.put("couponValidEnd", c.couponValidEnd);
        r.put("activityApply", c.activityApply);
        r.put("couponRangeWay", c.couponRangeWay);
        r.put("spuIdStringList", c.spuIds);
        return r;
    }

    private static List<String> idList(Req req, String key) {
        List<String> out = new ArrayList<>();
        com.google.gson.JsonElement e = req.body().get(key);
        if (e != null && e.isJsonArray()) {
            for (com.google.gson.JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- cart and buy now

    /** What a member pays per piece of a SKU, in the activity (activityId) or not (""). */
    private static String unitPrice(Catalog.Good g, Catalog.Sku sku, String activityId) {
        return activityId.isEmpty() ? sku.price : activityPrice(g);
    }

    /**
     * The checks cart and "buy now" share: the SKU on sale, a count of 1 or more within stock, the
     * activity the good's own and running, the limit per member. null when all pass.
     */
    private String refusal(Catalog.Good g, Catalog.Sku sku, String activityId, int number, int inCart, String userId) {
        if (g == null || sku == null) {
            return "商品不存在";
        }
        if (!"01".equals(g.status)) {
            return "商品已下架";
        }
        if (number < 1) {
            return "请选择购买数量";
        }
        if (sku.stock < 1) {
            return "该规格暂时无货";
        }
        if (inCart + number > sku.stock) {
            return "库存不足，仅剩" + sku.stock + "件";
        }
        if (!activityId.isEmpty()) {
            long[] w = windows.get(activityId);
            long now = System.currentTimeMillis();
            if (!activityId.equals(g.activityId) || w == null || now > w[1]) {
                return "活动不存在或已结束";
            }
            if (now < w[0]) {
                return "活动尚未开始";
            }
            int had = carts.bought(userId, activityId);
            if (g.limitNum > 0 && had + inCart + number > g.limitNum) {
                return "每人限购" + g.limitNum + "件" + (had > 0 ? "，您已购买" + had + "件" : "");
            }
        }
        return null;
    }

    /**
     * insert_cart {userId, productId (skuId), number, activeIds, productPrice, ...}: the answer's
     * retData[0] {code, message} tells whether the line went in.
     */
    private Reply insertCart(Req req) {
        Store.Member m = store.memberById(req.param("userId"));
        if (m == null) {
            return Reply.fail(NOT_LOGGED_IN, "请先登录");
        }
        Catalog.Sku sku = catalog.sku(req.param("productId"));
        Catalog.Good g = sku == null ? null : catalog.goodBySku(sku.skuId);
        String act = req.param("activeIds");
        int number = Catalog.number(req.param("number"), 0);
        String why = refusal(g, sku, act, number, sku == null ? 0 : carts.numberInCart(m.userId, sku.skuId), m.userId);
        Map<String, Object> r = new LinkedHashMap<>();
        if (why != null) {
            r.put("code", SHORT);
            r.put("message", why);
            return Reply.ok(Collections.singletonList(r));
        }
        CartStore.Item item = carts.add(m.userId, sku.skuId, g.id, number, unitPrice(g, sku, act), act);
        r.put("code", Reply.OK);
        r.put("message", "已加入购物车");
        r.put("cartId", item.cartId);
        r.put("cartNum", String.valueOf(carts.count(m.userId)));
        return Reply.ok(Collections.singletonList(r));
    }

    /**
     * check_product {skuId, number, sellPrice, activeIds[, userId, groupBuyId]}: whether the
     * choice can be bought now at that price; an accepted one is kept for the order confirmation
     * ({@link CartStore#putPending}). With a groupBuyId the group must have a place left.
     */
    private Reply checkProduct(Req req) {
        Catalog.Sku sku = catalog.sku(req.param("skuId"));
        Catalog.Good g = sku == null ? null : catalog.goodBySku(sku.skuId);
        String act = req.param("activeIds");
        String userId = req.param("userId");
        int number = Catalog.number(req.param("number"), 0);
        String why = refusal(g, sku, act, number, 0, userId);
        if (why != null) {
            return Reply.fail(why.startsWith("每人限购") ? OVER_LIMIT : SHORT, why);
        }
        String unit = unitPrice(g, sku, act);
        if (Catalog.money(req.param("sellPrice")).compareTo(Catalog.money(unit)) != 0) {
            return Reply.fail(PRICE_CHANGED, "商品价格已变动，请重新选择");
        }
        String groupBuyId = req.param("groupBuyId");
        if (!groupBuyId.isEmpty()) {
            CartStore.Group grp = carts.group(groupBuyId);
            if (grp == null || !grp.activityId.equals(act)) {
                return Reply.fail(NO_GROUP, "该团不存在");
            }
            if (grp.members.contains(userId)) {
                return Reply.fail(GROUP_FULL, "您已在该团中");
            }
            if (grp.full()) {
                return Reply.fail(GROUP_FULL, "该团已满员，请选择其他团");
            }
            if (grp.endTime < System.currentTimeMillis()) {
                return Reply.fail(GROUP_FULL, "该团已结束");
            }
        }
        CartStore.Pending p = carts.putPending(userId, sku.skuId, number, unit, act);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("skuId", p.skuId);
        r.put("number", p.number);
        r.put("unitPrice", p.unitPrice);
        r.put("totalPrice", p.totalPrice);
        r.put("activityId", p.activityId);
        return Reply.ok(r, "可以购买");
    }

    // ---------------------------------------------------------------- share

    /** The link as a QR code: a PNG in base64, as the posters decode it. */
    static String qrCode(String text) {
        try {
            com.google.zxing.common.BitMatrix bits = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    img.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (com.google.zxing.WriterException | IOException e) {
            return "";
        }
    }

    /**
     * share_sku {skuId, userId[, activityId]}: what a share poster shows: the good, its price, the
     * member's invitation code and the buyer's link with it.
     */
    private Reply share(Req req, String type) {
        Catalog.Sku sku = catalog.sku(req.param("skuId"));
        Catalog.Good g = sku == null ? null : catalog.goodBySku(sku.skuId);
        if (g == null) {
            return Reply.fail(NO_GOODS, "商品不存在");
        }
        if (!type.isEmpty() && (!type.equals(g.productType) || !g.activityId.equals(req.param("activityId")))) {
            return Reply.fail(NO_ACTIVITY, "活动不存在或已结束");
        }
        Store.Member m = store.memberById(req.param("userId"));
        if (m == null) {
            return Reply.fail(NOT_LOGGED_IN, "请先登录");
        }
        String base = store.baseUrl();
        String path = type.isEmpty() ? "/detail/" + sku.skuId + "?"
                : (Catalog.TYPE_LIMITED.equals(type) ? "/productlimit/" : "/productgroup/") + sku.skuId + "?activityId=" + g.activityId + "&";
        String link = base + path + "share_invatation_code=" + m.invatationCode;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("activityInfo", g.activityInfo);
        r.put("buyerLink", link);
        r.put("codeImgUrl", qrCode(link));
        r.put("detailInfo", g.description);
        r.put("downLink", base + "/download?share_invatation_code=" + m.invatationCode);
        r.put("imgUrls", String.join(",", catalog.urls(g.images)));
        r.put("invitationCode", m.invatationCode);
        r.put("memberFlag", "");
        r.put("sellPrice", sku.price);
        r.put("shareDescription", g.description);
        r.put("skuId", sku.skuId);
        r.put("spuId", g.id);
        r.put("spuTitle", g.title);
        r.put("marketPrice", sku.marketPrice);
        r.put("activityPrice", type.isEmpty() ? "" : activityPrice(g));
        r.put("groupSum", g.groupSum > 0 ? String.valueOf(g.groupSum) : "");
        r.put("couponAmount", "0");
        return Reply.ok(Collections.singletonList(r));
    }
}
