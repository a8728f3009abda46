// Stand-in for the shop's backend, written for this project: the member's self-run orders (list, detail, cancel, receipt, after-sale, logistics).
package com.dorsatix.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * "My orders" on the {@link Orders} book that the checkout (OrderApi) fills, plus the orders
 * seeded in myorders.json (one in every state). The list tab statuses the app sends: "00" all,
 * "01" unpaid, "02" awaiting delivery (paid or shipped), "03" received, awaiting settlement, "04"
 * settled. An unpaid order cancels itself {@link #PAY_MINUTES} minutes after it was booked.
 */
final class MyOrdersApi {

    static final String NO_ORDER = "4101";
    static final String REFUSED = "4102";
    static final String SETTLED = "08";
    static final int PAY_MINUTES = 30;

    private static final String ZY = "/social-order-server/app_zy_ordermanage/";
    private static final String LOGISTICS = "/social-logistics-server/";

    /** Layout of myorders.json. */
    static final class Seed {
        List<SeedOrder> orders = new ArrayList<>();
        List<String> cancelReasons = new ArrayList<>();
        String courierCompany = "";
    }

    static final class SeedOrder {
        String orderCode = "";
        String userId = "";
        String status = Orders.UNPAID;
        String skuId = "";
        int number = 1;
        /** Minutes before the stand-in started that the order was booked. */
        int minutesAgo;
        String consignee = "";
        String phone = "";
        String address = "";
        /** The parcel's steps, oldest first. */
        List<String> steps = new ArrayList<>();
    }

    private final Store store;
    private final Catalog catalog;
    private final Orders orders;
    private final Seed seed;
    /** Logistics steps by orderCode, oldest first. */
    private final Map<String, List<String[]>> steps = new LinkedHashMap<>();

    private MyOrdersApi(BackendServer server) {
        this.store = server.store();
        this.catalog = Catalog.of(store);
        this.orders = Orders.of(store);
        try {
            Seed s = store.section("myorders", Seed.class);
            this.seed = s == null ? new Seed() : s;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        long now = System.currentTimeMillis();
        for (SeedOrder so : seed.orders) {
            Orders.Order o = new Orders.Order();
            o.orderCode = so.orderCode;
            o.userId = so.userId;
            o.status = so.status;
            Catalog.Good g = catalog.goodBySku(so.skuId);
            Catalog.Sku sku = catalog.sku(so.skuId);
            Orders.Line l = new Orders.Line();
            l.skuId = so.skuId;
            l.spuId = g == null ? "" : g.id;
            l.title = g == null ? "" : g.title;
            l.image = g == null ? "" : g.image;
            l.spec = sku == null ? "" : sku.spec;
            l.unitPrice = sku == null ? "0.00" : sku.price;
            l.number = so.number;
            o.lines.add(l);
            o.goodsMoney = Catalog.money(l.unitPrice).multiply(java.math.BigDecimal.valueOf(l.number)).setScale(2).toPlainString();
            o.payMoney = o.goodsMoney;
            o.payType = Orders.UNPAID.equals(o.status) || Orders.CANCELLED.equals(o.status) ? "" : "03";
            o.consignee = so.consignee;
            o.phone = so.phone;
            o.address = so.address;
            o.createdAt = now - so.minutesAgo * 60_000L;
            o.paidAt = o.payType.isEmpty() ? 0 : o.createdAt + 60_000L;
            orders.seed(o);
            List<String[]> st = new ArrayList<>();
            for (int i = 0; i < so.steps.size(); i++) {
                st.add(new String[]{so.steps.get(i), String.valueOf(o.paidAt + (i + 1) * 3600_000L)});
            }
            steps.put(o.orderCode, st);
        }
    }

    static void register(BackendServer server) {
        MyOrdersApi api = new MyOrdersApi(server);
        server.route("POST", "/social-order-server/app_zy_order/query_list", api::list);
        server.route("POST", "/social-order-server/app_zy_order/show_orderinfo", api::detail);
        server.route("POST", ZY + "get_cancel_order", api::cancelReasons);
        server.route("POST", ZY + "cancel_order", api::cancel);
        server.route("POST", LOGISTICS + "proprietaryOrder/confirmDelivery", api::receive);
        server.route("POST", LOGISTICS + "afterSale/verifyAfterSale", api::afterSale);
        server.route("GET", LOGISTICS + "proprietaryOrder/getLogisticsDetail", api::logistics);
    }

    /** query_list {userId, status, page, limit}: the member's orders in that tab, newest first. */
    private Reply list(Req req) {
        String tab = req.param("status");
        List<Orders.Order> mine = new ArrayList<>();
        for (Orders.Order o : orders.ofMember(req.param("userId"), null)) {
            expire(o);
            if (inTab(o.status, tab)) {
                mine.add(o);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Orders.Order o : Catalog.page(mine, Catalog.number(req.param("page"), 1), Catalog.number(req.param("limit"), 20))) {
            out.add(row(o));
        }
        return Reply.ok(out).total(mine.size());
    }

    private static boolean inTab(String status, String tab) {
        switch (tab == null ? "" : tab) {
            case "01":
                return Orders.UNPAID.equals(status);
            case "02":
                return Orders.PAID.equals(status) || Orders.SHIPPED.equals(status);
            case "03":
                return Orders.DONE.equals(status);
            case "04":
                return SETTLED.equals(status);
            default:
                return true;
        }
    }

    /** show_orderinfo {orderCode}: one order in full. */
    private Reply detail(Req req) {
        Orders.Order o = orders.order(req.param("orderCode"));
        if (o == null) {
            return Reply.fail(NO_ORDER, "订单不存在");
        }
        expire(o);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("orderCode", o.orderCode);
        r.put("firstOrderCode", "");
        r.put("orderType", "01");
        r.put("orderStatus", o.status);
        r.put("payWay", o.payType.isEmpty() ? "" : "03".equals(o.payType) ? "余额支付" : "组合支付");
        r.put("createTime", String.valueOf(o.createdAt));
        r.put("applyTime", o.paidAt == 0 ? "" : String.valueOf(o.paidAt));
        r.put("cancelTime", String.valueOf(o.createdAt + PAY_MINUTES * 60_000L));
        r.put("productPriceTotal", o.goodsMoney);
        r.put("orderPriceTotal", o.payMoney);
        r.put("chargeFee", o.freight);
        r.put("activePrice", "0");
        r.put("couponPrice", o.couponMoney);
        r.put("conversionTicketUsing", "0");
        r.put("orderCommission", "");
        r.put("orderCommissionDate", "");
        r.put("orderPredictSaving", "");
        r.put("orderPredictDate", "");
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("consignee", o.consignee);
        user.put("contactInformation", o.phone);
        user.put("address", o.address);
        r.put("orderUserInfoBO", user);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Orders.Line l : o.lines) {
            Map<String, Object> d = line(l);
            d.put("productId", l.skuId);
            d.put("activeId", l.activityId);
            Catalog.Good g = catalog.goodBySku(l.skuId);
            d.put("discountType", g == null ? "03" : Catalog.TYPE_GROUP.equals(g.productType) ? "02"
                    : Catalog.TYPE_NORMAL.equals(g.productType) ? "03" : "01");
            lines.add(d);
        }
        r.put("orderDetailList", lines);
        return Reply.ok(Collections.singletonList(r));
    }

    private Reply cancelReasons(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : seed.cancelReasons) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("name", n);
            out.add(r);
        }
        return Reply.ok(out);
    }

    /** cancel_order {orderCode, cancelRemark}: an unpaid order is cancelled. */
    private Reply cancel(Req req) {
        Orders.Order o = orders.order(req.param("orderCode"));
        if (o == null) {
            return Reply.fail(NO_ORDER, "订单不存在");
        }
        if (!orders.cancel(o)) {
            return Reply.fail(REFUSED, "订单已支付或已取消，不能取消");
        }
        o.remark = req.param("cancelRemark");
        return Reply.ok(null, "取消成功");
    }

    /** confirmDelivery {orderCode, userID}: the member's shipped order is received. */
    private Reply receive(Req req) {
        Orders.Order o = orders.order(req.param("orderCode"));
        if (o == null || !o.userId.equals(req.param("userID"))) {
            return Reply.fail(NO_ORDER, "订单不存在");
        }
        if (!orders.receive(o)) {
            return Reply.fail(REFUSED, "订单尚未发货，不能确认收货");
        }
        steps.computeIfAbsent(o.orderCode, k -> new ArrayList<>())
                .add(new String[]{"已签收，签收人：" + o.consignee, String.valueOf(System.currentTimeMillis())});
        return Reply.ok(null, "确认收货成功");
    }

    /** verifyAfterSale {orderCode}: a paid, shipped or received order goes to after-sale. */
    private Reply afterSale(Req req) {
        Orders.Order o = orders.order(req.param("orderCode"));
        if (o == null) {
            return Reply.fail(NO_ORDER, "订单不存在");
        }
        if (!orders.afterSale(o)) {
            return Reply.fail(REFUSED, "该订单不能申请售后");
        }
        return Reply.ok(null, "可以申请售后");
    }

    /** getLogisticsDetail ?orderCode: the parcel's steps, newest first (none before it ships). */
    private Reply logistics(Req req) {
        Orders.Order o = orders.order(req.param("orderCode"));
        if (o == null) {
            return Reply.fail(NO_ORDER, "订单不存在");
        }
        List<String[]> st = steps.getOrDefault(o.orderCode, new ArrayList<>());
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = st.size() - 1; i >= 0; i--) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("context", st.get(i)[0]);
            d.put("time", f.format(new java.util.Date(Long.parseLong(st.get(i)[1]))));
            list.add(d);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("orderCode", o.orderCode);
        r.put("courierCompany", seed.courierCompany);
        r.put("carrierCode", "SF" + o.orderCode.substring(Math.max(0, o.orderCode.length() - 8)));
        r.put("logisticsDetailList", list);
        return Reply.ok(Collections.singletonList(r));
    }

    // ---------------------------------------------------------------- helpers

    /** An unpaid order past its time to pay is cancelled. */
    private void expire(Orders.Order o) {
        if (Orders.UNPAID.equals(o.status) && System.currentTimeMillis() > o.createdAt + PAY_MINUTES * 60_000L) {
            orders.cancel(o);
        }
    }

    private Map<String, Object> row(Orders.Order o) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("orderId", o.orderCode);
        r.put("orderCode", o.orderCode);
        r.put("orderStatus", o.status);
        r.put("appOrderStatus", o.status);
        r.put("orderStatusName", statusName(o.status));
        r.put("orderType", "01");
        r.put("orderPriceTotal", o.payMoney);
        r.put("orderPredictSaving", "");
        int count = 0;
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Orders.Line l : o.lines) {
            count += l.number;
            lines.add(line(l));
        }
        r.put("productCount", String.valueOf(count));
        r.put("orderDetailList", lines);
        return r;
    }

    private Map<String, Object> line(Orders.Line l) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("productName", l.title);
        d.put("productImages", catalog.url(l.image));
        d.put("productNorm", l.spec);
        d.put("productPrice", l.unitPrice);
        d.put("productMemberFlag", "00");
        d.put("predictSaving", "0.00");
        d.put("number", String.valueOf(l.number));
        return d;
    }

    static String statusName(String status) {
        switch (status) {
            case Orders.UNPAID:
                return "待付款";
            case Orders.CANCELLED:
                return "已取消";
            case Orders.PAID:
                return "待发货";
            case Orders.SHIPPED:
                return "已发货";
            case Orders.DONE:
                return "已完成";
            case SETTLED:
                return "已结算";
            case Orders.AFTER_SALE:
                return "售后中";
            default:
                return "";
        }
    }
}
