// Stand-in for the shop's backend, written for this project: each member's commissions, wallet, Alipay account and withdrawals.
package com.dorsatix.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The earnings side of a store, seeded from earnings.json beside data.json: commissions by member
 * (dated relative to the day the seed is read), the wallet totals beside Store.Member.balance, the
 * bound Alipay accounts, the withdrawals made, the withdrawal minimum and the fee rule. One per
 * Store ({@link #of}); callers hold the store's lock, as the route handlers do.
 */
final class Earnings {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String INVALID = "已失效";

    /** One commission a member earns on an order. */
    static final class Commission {
        String orderCode = "";
        /** userId of who bought: the member (self purchase) or one of the member's fans. */
        String buyerId = "";
        String orderType = "";
        String productImg = "";
        String payPrice = "0.00";
        String amount = "0.00";
        /** 待结算 / 已结算 / 已失效. */
        String status = "";
        int monthsAgo;
        int day;
        transient LocalDateTime time;

        boolean guide() {
            return "02".equals(orderType) || "05".equals(orderType) || "06".equals(orderType);
        }
    }

    /** Wallet totals beside the balance (Store.Member.balance). */
    static final class Wallet {
        String cashAmount = "0.00";
        String feeTotal = "0.00";
    }

    /** A bound Alipay account. */
    static final class Alipay {
        String realName = "";
        String alipayAccount = "";
    }

    /** A withdrawal taken from the balance. */
    static final class Withdrawal {
        String userId;
        String alipayAccount;
        String price;
        String fee;
        String time;
    }

    private static final class Seed {
        String startPrice;
        String feeRate;
        String feeMin;
        Map<String, String> registerTimes;
        Map<String, Wallet> wallets;
        Map<String, Alipay> alipay;
        Map<String, List<Commission>> commissions;
    }

    private static final Map<Store, Earnings> BOOKS = new WeakHashMap<>();

    BigDecimal startPrice = new BigDecimal("10.00");
    BigDecimal feeRate = new BigDecimal("0.006");
    BigDecimal feeMin = new BigDecimal("0.10");
    final Map<String, String> registerTimes = new LinkedHashMap<>();
    final Map<String, Wallet> wallets = new LinkedHashMap<>();
    final Map<String, Alipay> alipay = new LinkedHashMap<>();
    final Map<String, List<Commission>> commissions = new LinkedHashMap<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();

    private Earnings() {
    }

    /** The book of this store, read from its earnings.json the first time. */
    static Earnings of(Store store) {
        synchronized (BOOKS) {
            Earnings e = BOOKS.get(store);
            if (e == null) {
                try {
                    e = load(store.section("earnings", Seed.class), LocalDate.now());
                } catch (IOException ex) {
                    throw new UncheckedIOException(ex);
                }
                BOOKS.put(store, e);
            }
            return e;
        }
    }

    private static Earnings load(Seed seed, LocalDate today) {
        Earnings e = new Earnings();
        if (seed == null) {
            return e;
        }
        if (seed.startPrice != null) {
            e.startPrice = new BigDecimal(seed.startPrice);
        }
        if (seed.feeRate != null) {
            e.feeRate = new BigDecimal(seed.feeRate);
        }
        if (seed.feeMin != null) {
            e.feeMin = new BigDecimal(seed.feeMin);
        }
        if (seed.registerTimes != null) {
            e.registerTimes.putAll(seed.registerTimes);
        }
        if (seed.wallets != null) {
            e.wallets.putAll(seed.wallets);
        }
        if (seed.alipay != null) {
            e.alipay.putAll(seed.alipay);
        }
        if (seed.commissions != null) {
            int n = 0;
            for (Map.Entry<String, List<Commission>> en : seed.commissions.entrySet()) {
                List<Commission> list = new ArrayList<>(en.getValue());
                for (Commission c : list) {
                    YearMonth month = YearMonth.from(today).minusMonths(c.monthsAgo);
                    int day = c.day <= 0 ? today.getDayOfMonth() : Math.min(c.day, month.lengthOfMonth());
                    // seeded orders of this month are not in the future
                    if (c.monthsAgo == 0) {
                        day = Math.min(day, today.getDayOfMonth());
                    }
                    c.time = month.atDay(day).atTime(LocalTime.of(9, 0).plusMinutes(17L * n++));
                }
                // newest first
                list.sort((a, b) -> b.time.compareTo(a.time));
                e.commissions.put(en.getKey(), list);
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- commissions

    List<Commission> commissions(String userId) {
        List<Commission> list = commissions.get(userId);
        return list == null ? Collections.<Commission>emptyList() : list;
    }

    /** The member's commissions of a month, newest first. */
    List<Commission> ofMonth(String userId, YearMonth month) {
        List<Commission> out = new ArrayList<>();
        for (Commission c : commissions(userId)) {
            if (YearMonth.from(c.time).equals(month)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The member's commissions of a day. */
    List<Commission> ofDay(String userId, LocalDate day) {
        List<Commission> out = new ArrayList<>();
        for (Commission c : commissions(userId)) {
            if (c.time.toLocalDate().equals(day)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Estimated earnings of the commissions: all but the invalid ones; guide = 导购 only, else self-operated only, null = both. */
    static BigDecimal estimate(List<Commission> list, Boolean guide) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Commission c : list) {
            if (!INVALID.equals(c.status) && (guide == null || guide == c.guide())) {
                sum = sum.add(new BigDecimal(c.amount));
            }
        }
        return sum;
    }

    static BigDecimal sumWithStatus(List<Commission> list, String status) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Commission c : list) {
            if (status.equals(c.status)) {
                sum = sum.add(new BigDecimal(c.amount));
            }
        }
        return sum;
    }

    /** Orders anyone earned a commission on that this member bought. */
    int ordersBoughtBy(String userId) {
        java.util.Set<String> codes = new java.util.HashSet<>();
        for (List<Commission> list : commissions.values()) {
            for (Commission c : list) {
                if (userId.equals(c.buyerId)) {
                    codes.add(c.orderCode);
                }
            }
        }
        return codes.size();
    }

    String registerTime(Store.Member m) {
        if (!m.registerTime.isEmpty()) {
            return m.registerTime;
        }
        String t = registerTimes.get(m.userId);
        return t == null ? "" : t;
    }

    // ---------------------------------------------------------------- wallet

    Wallet wallet(String userId) {
        Wallet w = wallets.get(userId);
        if (w == null) {
            w = new Wallet();
            wallets.put(userId, w);
        }
        return w;
    }

    /** Everything that came in: what is there, what was withdrawn and the fees paid. */
    BigDecimal incomeTotal(Store.Member m) {
        Wallet w = wallet(m.userId);
        return money(m.balance).add(new BigDecimal(w.cashAmount)).add(new BigDecimal(w.feeTotal));
    }

    /** The fee rule: feeRate of the amount, at least feeMin, rounded to the cent. */
    BigDecimal fee(BigDecimal amount) {
        BigDecimal fee = amount.multiply(feeRate).setScale(2, RoundingMode.HALF_UP);
        return fee.compareTo(feeMin) < 0 ? feeMin.setScale(2, RoundingMode.HALF_UP) : fee;
    }

    /** Takes amount and fee from the balance and records the withdrawal. */
    Withdrawal withdraw(Store.Member m, Alipay to, BigDecimal amount, BigDecimal fee) {
        m.balance = text(money(m.balance).subtract(amount).subtract(fee));
        Wallet w = wallet(m.userId);
        w.cashAmount = text(new BigDecimal(w.cashAmount).add(amount));
        w.feeTotal = text(new BigDecimal(w.feeTotal).add(fee));
        Withdrawal wd = new Withdrawal();
        wd.userId = m.userId;
        wd.alipayAccount = to.alipayAccount;
        wd.price = text(amount);
        wd.fee = text(fee);
        wd.time = LocalDateTime.now().format(TIME);
        withdrawals.add(wd);
        return wd;
    }

    static BigDecimal money(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String text(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
