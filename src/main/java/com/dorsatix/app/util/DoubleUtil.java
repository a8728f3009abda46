package com.dorsatix.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic and price formatting. Sums and differences go through BigDecimal built from
 * the decimal text of each value, so 29.9 - 10 gives 19.9 rather than 19.899999999999999.
 */
public class DoubleUtil {

    /** Decimal places shown for money. */
    private static final int MONEY_SCALE = 2;

    /**
     * v1 + v2, exact on the decimal values.
     */
    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 - v2, exact on the decimal values, e.g. 100.5 - 30.2 = 70.3.
     */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 - v2 for amounts held as text. A null or blank amount counts as 0; text that is not a
     * number throws NumberFormatException.
     */
    public static double subs(String v1, String v2) {
        return toDecimal(v1).subtract(toDecimal(v2)).doubleValue();
    }

    /**
     * Compares two amounts: "0" when equal, "1" when v1 is less than v2, "2" when v1 is greater.
     * "-1" when either is NaN or infinite (not an amount).
     */
    public static String compare(double v1, double v2) {
        if (Double.isNaN(v1) || Double.isNaN(v2) || Double.isInfinite(v1) || Double.isInfinite(v2)) {
            return "-1";
        }
        int c = BigDecimal.valueOf(v1).compareTo(BigDecimal.valueOf(v2));
        if (c == 0) {
            return "0";
        }
        return c < 0 ? "1" : "2";
    }

    /**
     * Shows an amount without trailing zeros or a trailing dot, rounded half up to two decimals:
     * "20.0" gives "20", "12.50" gives "12.5", "59.699999999999996" gives "59.7". Text that is not
     * a number only loses trailing zeros after a dot; null gives "".
     */
    public static String subZeroAndDot(String s) {
        if (s == null) {
            return "";
        }
        String t = s.trim();
        BigDecimal d = parse(t);
        if (d != null) {
            return format(d);
        }
        if (t.indexOf('.') > 0) {
            t = t.replaceAll("0+?$", "");
            t = t.replaceAll("[.]$", "");
        }
        return t;
    }

    /**
     * A computed price as display text: whole amounts show no decimals (29.0 gives "29"), others
     * at most two (24.9 gives "24.9").
     */
    public static String integerPrice(double price) {
        if (Double.isNaN(price) || Double.isInfinite(price)) {
            return String.valueOf(price);
        }
        return format(BigDecimal.valueOf(price));
    }

    /**
     * A price held as text, formatted like integerPrice ("5.00" gives "5"). Null or blank gives
     * "0"; text that is not a number is returned as it is.
     */
    public static String stringPrice(String price) {
        if (price == null || price.trim().length() == 0) {
            return "0";
        }
        BigDecimal d = parse(price.trim());
        return d == null ? price : format(d);
    }

    private static String format(BigDecimal d) {
        BigDecimal r = d.setScale(MONEY_SCALE, RoundingMode.HALF_UP).stripTrailingZeros();
        if (r.signum() == 0) {
            return "0";
        }
        return r.toPlainString();
    }

    private static BigDecimal toDecimal(String s) {
        if (s == null || s.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(s.trim());
    }

    private static BigDecimal parse(String s) {
        if (s.length() == 0) {
            return null;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
