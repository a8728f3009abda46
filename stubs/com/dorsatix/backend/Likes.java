// Stand-in for the shop's backend, written for this project: the goods each member likes.
package com.dorsatix.backend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The liked goods of each member, in the order liked, one entry per good. An entry holds the
 * fields the app's liked list reads (GoodsMyLikeEntity.RetDataBean): productId, productName,
 * productType ("01" Taobao/Tmall, "02" JD, "03" PDD), productImages, zkFinalPrice, ticketPrice,
 * productProfit. One record per {@link Store}: {@link #of(Store)}; every method is synchronized.
 */
public final class Likes {

    private static final Map<Store, Likes> ALL = new WeakHashMap<>();

    /** userId -&gt; productId -&gt; the liked good's fields. */
    private final Map<String, Map<String, Map<String, String>>> liked = new LinkedHashMap<>();

    private Likes() {
    }

    public static Likes of(Store store) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(store, s -> new Likes());
        }
    }

    /** Likes a good (again: its fields are updated, its place kept). */
    public synchronized void add(String userId, Map<String, String> entry) {
        liked.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(entry.get("productId"), entry);
    }

    /** Unlikes the goods of those ids; the number taken out. */
    public synchronized int remove(String userId, Collection<String> productIds) {
        Map<String, Map<String, String>> mine = liked.get(userId);
        int n = 0;
        if (mine != null) {
            for (String id : productIds) {
                if (mine.remove(id) != null) {
                    n++;
                }
            }
        }
        return n;
    }

    public synchronized boolean isLiked(String userId, String productId) {
        Map<String, Map<String, String>> mine = liked.get(userId);
        return mine != null && mine.containsKey(productId);
    }

    /** The member's liked goods, in the order liked (copies). */
    public synchronized List<Map<String, String>> list(String userId) {
        List<Map<String, String>> out = new ArrayList<>();
        Map<String, Map<String, String>> mine = liked.get(userId);
        if (mine != null) {
            for (Map<String, String> e : mine.values()) {
                out.add(new LinkedHashMap<>(e));
            }
        }
        return out;
    }
}
