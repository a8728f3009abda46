// Stand-in for the shop's backend, written for this project: the goods catalogue every goods area reads.
package com.dorsatix.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The goods the backend knows, seeded from goods.json beside data.json ({@code store.section("goods")}):
 * the categories and the goods of the four sources, Taobao/Tmall, JD, PDD and the self-run shop.
 * Each good has its source's id, title, shop, price, coupon, commission rate, monthly sales,
 * images and category ids; a self-run good also has its SKUs (each with its own price and stock),
 * its product type (normal, 限购, 拼团, 秒杀) and activity.
 * <p>
 * One catalogue per {@link Store}: get it with {@link #of(Store)}. Lookups by id, source and
 * category; {@link #find(Query)} filters and sorts; {@link #page(List, int, int)} pages a list
 * the way the app asks (1-based page number and page size). Image URLs come out with "{base}"
 * expanded to the server's address ({@link #url}). Stock changes are kept ({@link #takeStock}), and
 * so are the goods each member puts in their own shop ({@link #addToShop}); every method is
 * synchronized.
 */
public final class Catalog {

    /** Source (platform) codes as the app's lists carry them. */
    public static final String TAOBAO = "01";
    public static final String JD = "02";
    public static final String PDD = "03";
    public static final String SELF = "04";
    public static final String TMALL = "05";

    /** Self-run product types (productType). */
    public static final String TYPE_NORMAL = "01";
    public static final String TYPE_LIMITED = "02";
    public static final String TYPE_GROUP = "03";
    public static final String TYPE_SECKILL = "04";

    /** A category of goods. */
    public static final class Category {
        public String id = "";
        public String name = "";
        /** Parent category id, "" for a top one. */
        public String parentId = "";
        public String image = "";
    }

    /** One SKU of a self-run good: the specification a buyer picks, its price and stock. */
    public static final class Sku {
        public String skuId = "";
        /** The specification value shown to the buyer, e.g. "M码". */
        public String spec = "";
        public String price = "0.00";
        public String marketPrice = "";
        public int stock;
        /** spuId of the good the SKU belongs to (set on load). */
        public String spuId = "";
    }

    /** One attribute line of a self-run good (parameters page). */
    public static final class Property {
        public String name = "";
        public String value = "";
    }

    /**
     * A good. For Taobao/Tmall the id is the item id, for JD the skuId, for PDD the goodsId and
     * for the self-run shop the spuId (its SKUs carry their own ids). Prices are yuan as text
     * ("59.00"), commissionRate is a percentage of the price after coupon.
     */
    public static final class Good {
        public String id = "";
        /** {@link #TAOBAO}, {@link #TMALL}, {@link #JD}, {@link #PDD} or {@link #SELF}. */
        public String platform = "";
        public String title = "";
        public String shopTitle = "";
        /** Price before coupon (self-run: the first SKU's price). */
        public String price = "0.00";
        public String marketPrice = "";
        /** Coupon face value in yuan, "0" for none. */
        public String couponAmount = "0";
        public String couponId = "";
        public String couponStart = "";
        public String couponEnd = "";
        public int couponRemain;
        public String commissionRate = "0";
        /** Sales (month sales for the outside sources, total for self-run). */
        public int sales;
        public String image = "";
        public List<String> images = new ArrayList<>();
        public List<String> detailImages = new ArrayList<>();
        public List<String> categoryIds = new ArrayList<>();
        public String description = "";
        // self-run only
        public String productType = "";
        public String activityId = "";
        public String activityPrice = "";
        public String activityInfo = "";
        public int groupSum;
        public int limitNum;
        /** "01" on sale, "02" taken off the shelf. */
        public String status = "01";
        public List<Sku> skus = new ArrayList<>();
        public List<Property> properties = new ArrayList<>();

        public boolean isSelf() {
            return SELF.equals(platform);
        }

        /** Taobao and Tmall are one source; "01" for both. */
        public String source() {
            return TMALL.equals(platform) ? TAOBAO : platform;
        }

        /** Price after the coupon, never below 0, two decimals. */
        public String finalPrice() {
            BigDecimal p = money(price).subtract(money(couponAmount));
            return (p.signum() < 0 ? BigDecimal.ZERO : p).setScale(2, RoundingMode.HALF_UP).toPlainString();
        }

        /** The price a buyer pays: the activity price of a 限购/拼团/秒杀 good, else {@link #finalPrice()}. */
        public String payPrice() {
            return activityPrice.isEmpty() ? finalPrice() : money(activityPrice).setScale(2, RoundingMode.HALF_UP).toPlainString();
        }

        /** Commission in yuan: commissionRate percent of {@link #payPrice()}. */
        public String commission() {
            return money(payPrice()).multiply(money(commissionRate))
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
        }

        public boolean hasCoupon() {
            return money(couponAmount).signum() > 0;
        }

        /** Total stock of the SKUs (self-run). */
        public int stock() {
            int n = 0;
            for (Sku s : skus) {
                n += s.stock;
            }
            return n;
        }

        public Sku sku(String skuId) {
            for (Sku s : skus) {
                if (s.skuId.equals(skuId)) {
                    return s;
                }
            }
            return null;
        }

        /**
         * What lists open a self-run good by: its first SKU in stock, else its first ("" for a good
         * without SKUs). The detail screens read the opened SKU's stock for the whole good.
         */
        public String firstSkuId() {
            for (Sku s : skus) {
                if (s.stock > 0) {
                    return s.skuId;
                }
            }
            return skus.isEmpty() ? "" : skus.get(0).skuId;
        }

        public boolean inCategory(Collection<String> ids) {
            for (String c : categoryIds) {
                if (ids.contains(c)) {
                    return true;
                }
            }
            return false;
        }

        private void fillBlanks() {
            for (java.lang.reflect.Field f : Good.class.getFields()) {
                try {
                    if (f.getType() == String.class && f.get(this) == null) {
                        f.set(this, "");
                    }
                } catch (IllegalAccessException ignored) {
                    // public fields
                }
            }
            if (images == null) {
                images = new ArrayList<>();
            }
            if (images.isEmpty() && !image.isEmpty()) {
                images.add(image);
            }
            if (detailImages == null) {
                detailImages = new ArrayList<>();
            }
            if (categoryIds == null) {
                categoryIds = new ArrayList<>();
            }
            if (skus == null) {
                skus = new ArrayList<>();
            }
            if (properties == null) {
                properties = new ArrayList<>();
            }
            if (couponAmount.isEmpty()) {
                couponAmount = "0";
            }
            if (status.isEmpty()) {
                status = "01";
            }
            if (isSelf() && productType.isEmpty()) {
                productType = TYPE_NORMAL;
            }
            for (Sku s : skus) {
                s.spuId = id;
            }
        }
    }

    /** Sort orders for {@link Query#sort}. */
    public enum Sort { NONE, PRICE, SALES, COMMISSION, COUPON }

    /**
     * A filter over the goods; unset parts match everything. Sources: platform codes ("01" takes
     * in Tmall too). Categories: ids, a parent taking in its children. Keyword: every word of it
     * in the title, shop or a category name. Prices compare {@link Good#payPrice()}, rates
     * {@link Good#commissionRate}.
     */
    public static final class Query {
        final List<String> sources = new ArrayList<>();
        final List<String> categories = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        String keyword = "";
        String productType = "";
        BigDecimal minPrice;
        BigDecimal maxPrice;
        BigDecimal minRate;
        BigDecimal maxRate;
        boolean couponOnly;
        boolean tmallOnly;
        Sort sort = Sort.NONE;
        boolean ascending;

        public Query source(String... platforms) {
            for (String p : platforms) {
                if (p != null && !p.trim().isEmpty()) {
                    sources.add(p.trim());
                }
            }
            return this;
        }

        public Query category(Collection<String> categoryIds) {
            for (String c : categoryIds) {
                if (c != null && !c.trim().isEmpty()) {
                    categories.add(c.trim());
                }
            }
            return this;
        }

        public Query category(String... categoryIds) {
            return category(java.util.Arrays.asList(categoryIds));
        }

        /** Only these goods ids (spuIds for self-run). */
        public Query ids(Collection<String> goodIds) {
            for (String c : goodIds) {
                if (c != null && !c.trim().isEmpty()) {
                    ids.add(c.trim());
                }
            }
            return this;
        }

        public Query keyword(String words) {
            keyword = words == null ? "" : words.trim();
            return this;
        }

        /** Self-run goods of this product type only. */
        public Query productType(String type) {
            productType = type == null ? "" : type.trim();
            return this;
        }

        /** Blank or unreadable bounds are left open. */
        public Query price(String min, String max) {
            minPrice = bound(min);
            maxPrice = bound(max);
            return this;
        }

        public Query commissionRate(String min, String max) {
            minRate = bound(min);
            maxRate = bound(max);
            return this;
        }

        public Query couponOnly(boolean only) {
            couponOnly = only;
            return this;
        }

        public Query tmallOnly(boolean only) {
            tmallOnly = only;
            return this;
        }

        public Query sort(Sort by, boolean asc) {
            sort = by == null ? Sort.NONE : by;
            ascending = asc;
            return this;
        }

        private static BigDecimal bound(String v) {
            if (v == null || v.trim().isEmpty()) {
                return null;
            }
            try {
                return new BigDecimal(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /** Layout of goods.json. */
    private static final class Seed {
        List<Category> categories;
        List<Good> goods;
    }

    private static final Map<Store, Catalog> CATALOGS = new WeakHashMap<>();

    private final Store store;
    private final Map<String, Category> categories = new LinkedHashMap<>();
    private final Map<String, Good> goods = new LinkedHashMap<>();
    private final Map<String, Sku> skus = new LinkedHashMap<>();
    /** userId -&gt; the goods the member put in their own shop, in the order added. */
    private final Map<String, List<Good>> shops = new LinkedHashMap<>();

    private Catalog(Store store, Seed seed) {
        this.store = store;
        if (seed == null) {
            return;
        }
        if (seed.categories != null) {
            for (Category c : seed.categories) {
                c.parentId = c.parentId == null ? "" : c.parentId;
                c.image = c.image == null ? "" : c.image;
                categories.put(c.id, c);
            }
        }
        if (seed.goods != null) {
            for (Good g : seed.goods) {
                g.fillBlanks();
                goods.put(key(g.platform, g.id), g);
                for (Sku s : g.skus) {
                    skus.put(s.skuId, s);
                }
            }
        }
    }

    /** The store's catalogue, read from its goods.json the first time (empty when there is none). */
    public static Catalog of(Store store) {
        synchronized (CATALOGS) {
            Catalog c = CATALOGS.get(store);
            if (c == null) {
                try {
                    c = new Catalog(store, store.section("goods", Seed.class));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                CATALOGS.put(store, c);
            }
            return c;
        }
    }

    private static String key(String platform, String id) {
        return (TMALL.equals(platform) ? TAOBAO : platform) + ":" + id;
    }

    // ---------------------------------------------------------------- categories

    public synchronized List<Category> categories() {
        return new ArrayList<>(categories.values());
    }

    public synchronized Category category(String id) {
        return id == null ? null : categories.get(id);
    }

    /** The category and every category below it. */
    public synchronized List<String> withChildren(String categoryId) {
        List<String> out = new ArrayList<>();
        out.add(categoryId);
        for (int i = 0; i < out.size(); i++) {
            for (Category c : categories.values()) {
                if (c.parentId.equals(out.get(i)) && !out.contains(c.id)) {
                    out.add(c.id);
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- goods

    /** Every good, in catalogue order. */
    public synchronized List<Good> goods() {
        return new ArrayList<>(goods.values());
    }

    /** The good of that source and id ("05" and "01" are one source), or null. */
    public synchronized Good good(String platform, String id) {
        return id == null || platform == null ? null : goods.get(key(platform, id));
    }

    /** The good with that id in any source (the ids of the sources do not overlap), or null. */
    public synchronized Good good(String id) {
        if (id == null) {
            return null;
        }
        for (Good g : goods.values()) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** The self-run good a SKU belongs to, or null. */
    public synchronized Good goodBySku(String skuId) {
        Sku s = skuId == null ? null : skus.get(skuId);
        return s == null ? null : goods.get(key(SELF, s.spuId));
    }

    public synchronized Sku sku(String skuId) {
        return skuId == null ? null : skus.get(skuId);
    }

    /** The goods of one source ("01" takes in Tmall). */
    public synchronized List<Good> bySource(String platform) {
        return find(new Query().source(platform));
    }

    /** The goods in a category or any category below it. */
    public synchronized List<Good> inCategory(String categoryId) {
        return find(new Query().category(categoryId));
    }

    /** The goods a query matches, in its order. */
    public synchronized List<Good> find(Query q) {
        List<String> cats = new ArrayList<>();
        for (String c : q.categories) {
            cats.addAll(withChildren(c));
        }
        List<String> words = new ArrayList<>();
        for (String w : q.keyword.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        List<Good> out = new ArrayList<>();
        for (Good g : goods.values()) {
            if (!q.sources.isEmpty() && !q.sources.contains(g.platform) && !q.sources.contains(g.source())) {
                continue;
            }
            if (!cats.isEmpty() && !g.inCategory(cats)) {
                continue;
            }
            if (!q.ids.isEmpty() && !q.ids.contains(g.id)) {
                continue;
            }
            if (!q.productType.isEmpty() && !q.productType.equals(g.productType)) {
                continue;
            }
            if (q.couponOnly && !g.hasCoupon()) {
                continue;
            }
            if (q.tmallOnly && !TMALL.equals(g.platform)) {
                continue;
            }
            BigDecimal price = money(g.payPrice());
            BigDecimal rate = money(g.commissionRate);
            if (q.minPrice != null && price.compareTo(q.minPrice) < 0
                    || q.maxPrice != null && price.compareTo(q.maxPrice) > 0
                    || q.minRate != null && rate.compareTo(q.minRate) < 0
                    || q.maxRate != null && rate.compareTo(q.maxRate) > 0) {
                continue;
            }
            if (!words.isEmpty() && !matches(g, words)) {
                continue;
            }
            out.add(g);
        }
        Comparator<Good> by = null;
        switch (q.sort) {
            case PRICE:
                by = Comparator.comparing(g -> money(g.payPrice()));
                break;
            case SALES:
                by = Comparator.comparingInt(g -> g.sales);
                break;
            case COMMISSION:
                by = Comparator.comparing(g -> money(g.commission()));
                break;
            case COUPON:
                by = Comparator.comparing(g -> money(g.couponAmount));
                break;
            default:
                break;
        }
        if (by != null) {
            out.sort(q.ascending ? by : by.reversed());
        }
        return out;
    }

    private boolean matches(Good g, List<String> words) {
        StringBuilder text = new StringBuilder(g.title).append(' ').append(g.shopTitle);
        for (String c : g.categoryIds) {
            Category cat = categories.get(c);
            if (cat != null) {
                text.append(' ').append(cat.name);
            }
        }
        String t = text.toString().toLowerCase(Locale.ROOT);
        for (String w : words) {
            if (!t.contains(w)) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- stock

    /** The stock of a SKU, 0 for an unknown one. */
    public synchronized int stock(String skuId) {
        Sku s = sku(skuId);
        return s == null ? 0 : s.stock;
    }

    /** Takes n of a SKU from stock and counts them as sold; false (nothing taken) when short. */
    public synchronized boolean takeStock(String skuId, int n) {
        Sku s = sku(skuId);
        if (s == null || n <= 0 || s.stock < n) {
            return false;
        }
        s.stock -= n;
        Good g = goodBySku(skuId);
        if (g != null) {
            g.sales += n;
        }
        return true;
    }

    /** Puts n of a SKU back (a cancelled order). */
    public synchronized void returnStock(String skuId, int n) {
        Sku s = sku(skuId);
        if (s == null || n <= 0) {
            return;
        }
        s.stock += n;
        Good g = goodBySku(skuId);
        if (g != null) {
            g.sales = Math.max(0, g.sales - n);
        }
    }

    // ---------------------------------------------------------------- members' shops

    /** Puts a good in the member's own shop; false when it is there already. */
    public synchronized boolean addToShop(String userId, Good g) {
        List<Good> mine = shops.computeIfAbsent(userId, k -> new ArrayList<>());
        if (mine.contains(g)) {
            return false;
        }
        mine.add(g);
        return true;
    }

    /** Takes a good out of the member's shop; false when it was not there. */
    public synchronized boolean removeFromShop(String userId, Good g) {
        List<Good> mine = shops.get(userId);
        return mine != null && mine.remove(g);
    }

    /** The goods in the member's shop, in the order added. */
    public synchronized List<Good> shopGoods(String userId) {
        List<Good> mine = shops.get(userId);
        return mine == null ? new ArrayList<>() : new ArrayList<>(mine);
    }

    // ---------------------------------------------------------------- helpers

    /** A seed URL with "{base}" expanded to this server's address. */
    public String url(String seedUrl) {
        return Store.expand(seedUrl, store.baseUrl());
    }

    /** Seed URLs expanded ({@link #url}). */
    public List<String> urls(List<String> seedUrls) {
        List<String> out = new ArrayList<>();
        for (String u : seedUrls) {
            out.add(url(u));
        }
        return out;
    }

    /**
     * One page of a list: pageNo counts from 1 (0 or less is taken as 1), pageSize below 1 means
     * 10. A page past the end is empty.
     */
    public static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int size = pageSize < 1 ? 10 : pageSize;
        int from = (Math.max(1, pageNo) - 1) * size;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A request number as the app sends it (text or number), else the fallback. */
    public static int number(String text, int fallback) {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        try {
            return new BigDecimal(text.trim()).intValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Yuan text as a number; blank or unreadable is 0. */
    public static BigDecimal money(String text) {
        if (text == null || text.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
