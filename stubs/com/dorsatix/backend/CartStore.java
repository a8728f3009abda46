// Stand-in for the shop's backend, written for this project: members' carts, "buy now" checks, claimed coupons, activity purchases and groups.
package com.dorsatix.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The self-run shop's state per member, one per {@link Store} ({@link #of(Store)}):
 * <ul>
 * <li>carts: {@link #add} (same SKU and activity add up), {@link #items}, {@link #item},
 * {@link #count}, {@link #numberInCart}, {@link #remove};</li>
 * <li>"buy now" checks that passed (check_product): {@link #putPending}, {@link #pending} — the
 * last priced choice of a member (or of a SKU when the app sent no member), for the order
 * confirmation;</li>
 * <li>claimed coupon groups: {@link #claimCoupon} (once per member), {@link #claimedCoupons};</li>
 * <li>what members bought in an activity, for its limit: {@link #bought}, {@link #addBought};</li>
 * <li>group-buy groups: {@link #addGroup}, {@link #group}, {@link #groups}, {@link #join}.</li>
 * </ul>
 * Every method is synchronized; handlers run under {@code synchronized (store)} as well.
 */
public final class CartStore {

    /** One cart line. unitPrice is what the member pays per piece (activity price in an activity). */
    public static final class Item {
        public String cartId = "";
        public String userId = "";
        public String skuId = "";
        public String spuId = "";
        public int number;
        public String unitPrice = "0.00";
        /** "" outside an activity. */
        public String activityId = "";
        public boolean checked = true;
        public long addedAt;
    }

    /** A "buy now" choice the backend priced and accepted. */
    public static final class Pending {
        public String userId = "";
        public String skuId = "";
        public int number;
        public String unitPrice = "0.00";
        public String totalPrice = "0.00";
        public String activityId = "";
        public long at;
    }

    /** A group of a group-buy activity: its members (first = leader), places and end time. */
    public static final class Group {
        public String groupBuyId = "";
        public String activityId = "";
        public String spuId = "";
        public int size;
        public final List<String> members = new ArrayList<>();
        public long endTime;

        public int places() {
            return Math.max(0, size - members.size());
        }

        public boolean full() {
            return places() == 0;
        }
    }

    /** Answer of {@link #join}. */
    public enum Join { JOINED, NO_GROUP, FULL, ENDED, ALREADY_IN }

    private static final Map<Store, CartStore> STORES = new WeakHashMap<>();

    private final Map<String, Item> items = new LinkedHashMap<>();
    private final Map<String, Pending> pending = new LinkedHashMap<>();
    private final Map<String, Set<String>> coupons = new LinkedHashMap<>();
    private final Map<String, Integer> bought = new LinkedHashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private int nextCart = 1;

    private CartStore() {
    }

    /** The store's cart state (created empty the first time). */
    public static CartStore of(Store store) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(store, s -> new CartStore());
        }
    }

    // ---------------------------------------------------------------- carts

    /**
     * Puts number pieces of a SKU in the member's cart at unitPrice; a line of the same SKU and
     * activity grows instead. Returns the line.
     */
    public synchronized Item add(String userId, String skuId, String spuId, int number, String unitPrice, String activityId) {
        String act = activityId == null ? "" : activityId;
        for (Item i : items.values()) {
            if (i.userId.equals(userId) && i.skuId.equals(skuId) && i.activityId.equals(act)) {
                i.number += number;
                i.unitPrice = unitPrice;
                return i;
            }
        }
        Item i = new Item();
        i.cartId = "C" + (nextCart++);
        i.userId = userId;
        i.skuId = skuId;
        i.spuId = spuId;
        i.number = number;
        i.unitPrice = unitPrice;
        i.activityId = act;
        i.addedAt = System.currentTimeMillis();
        items.put(i.cartId, i);
        return i;
    }

    /** The member's cart lines, newest first. */
    public synchronized List<Item> items(String userId) {
        List<Item> out = new ArrayList<>();
        for (Item i : items.values()) {
            if (i.userId.equals(userId)) {
                out.add(0, i);
            }
        }
        return out;
    }

    public synchronized Item item(String cartId) {
        return cartId == null ? null : items.get(cartId);
    }

    /** Pieces in the member's cart (all lines). */
    public synchronized int count(String userId) {
        int n = 0;
        for (Item i : items(userId)) {
            n += i.number;
        }
        return n;
    }

    /** Pieces of one SKU in the member's cart, any activity. */
    public synchronized int numberInCart(String userId, String skuId) {
        int n = 0;
        for (Item i : items(userId)) {
            if (i.skuId.equals(skuId)) {
                n += i.number;
            }
        }
        return n;
    }

    public synchronized Item remove(String cartId) {
        return cartId == null ? null : items.remove(cartId);
    }

    // ---------------------------------------------------------------- buy now

    /** Keeps an accepted "buy now" choice under the member (or the SKU when userId is blank). */
    public synchronized Pending putPending(String userId, String skuId, int number, String unitPrice, String activityId) {
        Pending p = new Pending();
        p.userId = userId == null ? "" : userId;
        p.skuId = skuId;
        p.number = number;
        p.unitPrice = unitPrice;
        p.totalPrice = Catalog.money(unitPrice).multiply(BigDecimal.valueOf(number))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
        p.activityId = activityId == null ? "" : activityId;
        p.at = System.currentTimeMillis();
        pending.put(p.userId.isEmpty() ? "sku:" + skuId : p.userId, p);
        return p;
    }

    /** The last accepted "buy now" choice of a member, else the last one for the SKU; or null. */
    public synchronized Pending pending(String userId, String skuId) {
        Pending p = userId == null || userId.isEmpty() ? null : pending.get(userId);
        if (p == null && skuId != null) {
            p = pending.get("sku:" + skuId);
        }
        return p;
    }

    // ---------------------------------------------------------------- coupons

    /** Claims a coupon group for a member; false when the member already has it. */
    public synchronized boolean claimCoupon(String userId, String couponGroupId) {
        return coupons.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(couponGroupId);
    }

    public synchronized Set<String> claimedCoupons(String userId) {
        return new LinkedHashSet<>(coupons.getOrDefault(userId, new LinkedHashSet<>()));
    }

    // ---------------------------------------------------------------- activity purchases

    /** Pieces a member has bought in an activity (orders placed; the order side adds them). */
    public synchronized int bought(String userId, String activityId) {
        return bought.getOrDefault(userId + "|" + activityId, 0);
    }

    public synchronized void addBought(String userId, String activityId, int n) {
        bought.merge(userId + "|" + activityId, n, Integer::sum);
    }

    // ---------------------------------------------------------------- groups

    public synchronized Group addGroup(Group g) {
        groups.put(g.groupBuyId, g);
        return g;
    }

    public synchronized Group group(String groupBuyId) {
        return groupBuyId == null ? null : groups.get(groupBuyId);
    }

    /** The groups of an activity's good (blank spuId: any good), in the order they were opened. */
    public synchronized List<Group> groups(String activityId, String spuId) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.activityId.equals(activityId) && (spuId == null || spuId.isEmpty() || g.spuId.equals(spuId))) {
                out.add(g);
            }
        }
        return out;
    }

    /** Adds a member to a group that has a place left and has not ended. */
    public synchronized Join join(String groupBuyId, String userId, long now) {
        Group g = group(groupBuyId);
        if (g == null) {
            return Join.NO_GROUP;
        }
        if (g.members.contains(userId)) {
            return Join.ALREADY_IN;
        }
        if (g.endTime < now) {
            return Join.ENDED;
        }
        if (g.full()) {
            return Join.FULL;
        }
        g.members.add(userId);
        return Join.JOINED;
    }
}
