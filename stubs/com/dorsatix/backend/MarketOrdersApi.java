// Stand-in for the shop's backend, written for this project: the member's marketplace orders (Taobao, Tmall, JD, PDD) and their retrieval.
package com.dorsatix.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The orders members placed on the marketplaces through their promotion links, seeded in
 * marketorders.json. An order belongs to the member in its userId; an order with no userId is
 * lost and can be claimed once, by its own number or its parent trade's. The list tab statuses the
 * app sends: "" all, "01" paid, "02" invalid, "03" received (commission awaiting settlement),
 * "04" settled.
 */
final class MarketOrdersApi {

    static final String NOT_FOUND = "4201";
    static final String CLAIMED = "4202";

    private static final String TK = "/social-order-server/tk_order_api/";

    /** Layout of marketorders.json. */
    static final class Seed {
        List<Order> orders = new ArrayList<>();
        /** orderStatusName of each status. */
        Map<String, String> statusNames = new LinkedHashMap<>();
    }

    static final class Order {
        String tradeId = "";
        String parentTradeId = "";
        String userId = "";
        /** Catalogue good the order bought, for its picture. */
        String goodId = "";
        /** 淘宝, 天猫, 京东 or 拼多多. */
        String orderType = "";
        String status = "01";
        String payPrice = "0.00";
        String createTime = "";
        String preShareCommission = "0.00";
        String commissionSettlementTime = "";
    }

    private final Catalog catalog;
    private final Seed seed;

    private MarketOrdersApi(BackendServer server) {
        this.catalog = Catalog.of(server.store());
        try {
            Seed s = server.store().section("marketorders", Seed.class);
            this.seed = s == null ? new Seed() : s;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        seed.orders.sort((a, b) -> b.createTime.compareTo(a.createTime));
    }

    static void register(BackendServer server) {
        MarketOrdersApi api = new MarketOrdersApi(server);
        server.route("POST", TK + "query_list", api::list);
        server.route("GET", TK + "lost_list", api::lost);
        server.route("POST", TK + "find_lost", api::claim);
    }

    /** query_list {userId, status, page, limit}: the member's orders in that tab, newest first. */
    private synchronized Reply list(Req req) {
        String userId = req.param("userId");
        String status = req.param("status");
        List<Order> mine = new ArrayList<>();
        for (Order o : seed.orders) {
            if (!userId.isEmpty() && userId.equals(o.userId) && (status.isEmpty() || status.equals(o.status))) {
                mine.add(o);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : Catalog.page(mine, Catalog.number(req.param("page"), 1), Catalog.number(req.param("limit"), 20))) {
            Map<String, Object> r = row(o);
            r.put("preShareCommission", o.preShareCommission);
            r.put("commissionStatus", "04".equals(o.status) ? "已结算" : "未结算");
            r.put("commissionSettlementTime", o.commissionSettlementTime);
            out.add(r);
        }
        return Reply.ok(out).total(mine.size());
    }

    /** lost_list ?parentTradeId: the unclaimed orders of that number. */
    private synchronized Reply lost(Req req) {
        List<Order> found = matches(req.param("parentTradeId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : found) {
            if (o.userId.isEmpty()) {
                out.add(row(o));
            }
        }
        if (out.isEmpty() && !found.isEmpty()) {
            return Reply.fail(CLAIMED, "该订单已被找回");
        }
        return Reply.ok(out).total(out.size());
    }

    /** find_lost {userId, parentTradeId}: the unclaimed orders of that number become the member's. */
    private synchronized Reply claim(Req req) {
        String userId = req.param("userId");
        List<Order> found = matches(req.param("parentTradeId"));
        if (found.isEmpty() || userId.isEmpty()) {
            return Reply.fail(NOT_FOUND, "未找到该订单");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : found) {
            if (o.userId.isEmpty()) {
                o.userId = userId;
                out.add(row(o));
            }
        }
        if (out.isEmpty()) {
            return Reply.fail(CLAIMED, "该订单已被找回");
        }
        return Reply.ok(out, "找回成功");
    }

    /** Orders whose own or parent trade number is the one given. */
    private List<Order> matches(String number) {
        List<Order> out = new ArrayList<>();
        for (Order o : seed.orders) {
            if (!number.isEmpty() && (number.equals(o.tradeId) || number.equals(o.parentTradeId))) {
                out.add(o);
            }
        }
        return out;
    }

    private Map<String, Object> row(Order o) {
        Catalog.Good g = catalog.good(o.goodId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("tradeId", o.tradeId);
        r.put("orderType", o.orderType);
        r.put("orderStatusName", seed.statusNames.getOrDefault(o.status, ""));
        r.put("payPrice", o.payPrice);
        r.put("createTime", o.createTime);
        r.put("itemImg", g == null ? "" : catalog.url(g.image));
        return r;
    }
}
