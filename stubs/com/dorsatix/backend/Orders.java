// Stand-in for the shop's backend, written for this project: the self-run shop's orders and their payments.
package com.dorsatix.backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The self-run shop's orders, one book per {@link Store} ({@link #of(Store)}). Status codes are
 * those the order screens read: {@link #UNPAID} "01" 待付款, {@link #CANCELLED} "02" 已取消,
 * {@link #PAID} "04" paid, awaiting delivery (待收货), {@link #SHIPPED} "06", {@link #DONE} "07".
 * <ul>
 * <li>{@link #create} books an order (stock is taken when it is paid, see {@link #markPaid});</li>
 * <li>{@link #order}, {@link #ofMember} (newest first) read them;</li>
 * <li>{@link #markPaid} pays an unpaid order (takes its stock; false if not unpaid or short);
 * {@link #addPart} records a wallet part of a combined payment ({@link Order#walletPaid});</li>
 * <li>{@link #useCoupon} / {@link #couponUsed} keep which claimed coupon groups a member spent;</li>
 * <li>{@link #cancel} cancels an unpaid order (gives its coupon back) — for the "my orders" area.</li>
 * </ul>
 * Every method is synchronized; handlers run under {@code synchronized (store)} as well.
 */
public final class Orders {

    public static final String UNPAID = "01";
    public static final String CANCELLED = "02";
    public static final String PAID = "04";
    public static final String SHIPPED = "06";
    public static final String DONE = "07";

    /** One line of an order. */
    public static final class Line {
        public String skuId = "";
        public String spuId = "";
        public String title = "";
        public String spec = "";
        public String image = "";
        public int number;
        public String unitPrice = "0.00";
        public String activityId = "";
    }

    /** An order. Money in yuan text with two decimals. */
    public static final class Order {
        public String orderCode = "";
        public String userId = "";
        public String status = UNPAID;
        public final List<Line> lines = new ArrayList<>();
        /** Goods total before the coupon. */
        public String goodsMoney = "0.00";
        public String couponGroupId = "";
        public String couponMoney = "0.00";
        public String freight = "0.00";
        /** What the member pays: goods - coupon + freight. */
        public String payMoney = "0.00";
        /** The wallet part of a combined payment already taken, "0.00" for none. */
        public String walletPaid = "0.00";
        /** "03" wallet, "04"/"05" combined, "" unpaid. */
        public String payType = "";
        public String consignee = "";
        public String phone = "";
        public String address = "";
        public String receiveId = "";
        public String remark = "";
        public String groupBuyId = "";
        public final List<String> cartIds = new ArrayList<>();
        public long createdAt;
        public long paidAt;
    }

    private static final Map<Store, Orders> BOOKS = new WeakHashMap<>();

    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Set<String>> usedCoupons = new LinkedHashMap<>();
    private int next = 1;

    private Orders() {
    }

    /** The store's orders (created empty the first time). */
    public static Orders of(Store store) {
        synchronized (BOOKS) {
            return BOOKS.computeIfAbsent(store, s -> new Orders());
        }
    }

    /** Books an order under a new orderCode ("ZY" + time + serial), status unpaid. */
    public synchronized Order create(Order o) {
        o.orderCode = "ZY" + System.currentTimeMillis() + String.format("%04d", next++);
        o.status = UNPAID;
        o.createdAt = System.currentTimeMillis();
        orders.put(o.orderCode, o);
        return o;
    }

    public synchronized Order order(String orderCode) {
        return orderCode == null ? null : orders.get(orderCode);
    }

    /** A member's orders, newest first; status null or "" = all. */
    public synchronized List<Order> ofMember(String userId, String status) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId.equals(userId) && (status == null || status.isEmpty() || status.equals(o.status))) {
                out.add(0, o);
            }
        }
        return out;
    }

    /**
     * Marks an unpaid order paid by payType and takes its lines from stock (all or none). false
     * when it is not unpaid or a line is short.
     */
    public synchronized boolean markPaid(Order o, String payType, Catalog catalog, CartStore carts) {
        if (o == null || !UNPAID.equals(o.status)) {
            return false;
        }
        List<Line> taken = new ArrayList<>();
        for (Line l : o.lines) {
            if (!catalog.takeStock(l.skuId, l.number)) {
                for (Line t : taken) {
                    catalog.returnStock(t.skuId, t.number);
                }
                return false;
            }
            taken.add(l);
        }
        for (Line l : o.lines) {
            if (!l.activityId.isEmpty()) {
                carts.addBought(o.userId, l.activityId, l.number);
            }
        }
        o.status = PAID;
        o.payType = payType;
        o.paidAt = System.currentTimeMillis();
        return true;
    }

    /** Records a wallet part of a combined payment. */
    public synchronized void addPart(Order o, BigDecimal wallet) {
        o.walletPaid = Catalog.money(o.walletPaid).add(wallet).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** Cancels an unpaid order; its coupon can be used again. false when it is not unpaid. */
    public synchronized boolean cancel(Order o) {
        if (o == null || !UNPAID.equals(o.status)) {
            return false;
        }
        o.status = CANCELLED;
        if (!o.couponGroupId.isEmpty()) {
            usedCoupons.getOrDefault(o.userId, new LinkedHashSet<>()).remove(o.couponGroupId);
        }
        return true;
    }

    public synchronized void useCoupon(String userId, String couponGroupId) {
        usedCoupons.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(couponGroupId);
    }

    public synchronized boolean couponUsed(String userId, String couponGroupId) {
        return usedCoupons.getOrDefault(userId, new LinkedHashSet<>()).contains(couponGroupId);
    }

    // ---------------------------------------------------------------- my orders (MyOrdersApi)

    /** After-sale asked for a paid, shipped or received order. */
    public static final String AFTER_SALE = "09";

    /** Books a seeded order under its own orderCode and status. */
    public synchronized Order seed(Order o) {
        orders.put(o.orderCode, o);
        return o;
    }

    /** Confirms receipt of a shipped order; false when it is not shipped. */
    public synchronized boolean receive(Order o) {
        if (o == null || !SHIPPED.equals(o.status)) {
            return false;
        }
        o.status = DONE;
        return true;
    }

    /** Asks after-sale for a paid, shipped or received order; false for any other. */
    public synchronized boolean afterSale(Order o) {
        if (o == null || !(PAID.equals(o.status) || SHIPPED.equals(o.status) || DONE.equals(o.status))) {
            return false;
        }
        o.status = AFTER_SALE;
        return true;
    }
}
