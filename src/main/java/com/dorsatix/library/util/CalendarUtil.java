package com.dorsatix.library.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date / time helpers.
 */
public class CalendarUtil {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private CalendarUtil() {
    }

    /** Current time in milliseconds. */
    public static long getCurrent() {
        return System.currentTimeMillis();
    }

    /** Formats epoch milliseconds with the pattern, e.g. ("MM月dd日", ms) gives "06月18日". */
    public static String getFormatedDateTime(String pattern, long dateTime) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(dateTime));
    }

    /**
     * Formats a numeric timestamp string with the pattern. Values of up to 10 digits are taken as
     * seconds, longer ones as milliseconds. Blank or non-numeric input gives "".
     */
    public static String numberDateFormat(String number, String pattern) {
        if (number == null || number.trim().length() == 0) {
            return "";
        }
        long value;
        try {
            value = Long.parseLong(number.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        if (number.trim().replace("-", "").length() <= 10) {
            value = value * 1000;
        }
        return getFormatedDateTime(pattern, value);
    }

    /**
     * Whether now lies in [start, end] (inclusive). All three are "yyyy-MM-dd HH:mm:ss" strings;
     * "yyyy-MM-dd HH:mm" and plain "yyyy-MM-dd" are accepted too, a plain date as end meaning
     * the end of that day.
     *
     * @throws ParseException if a value cannot be parsed
     */
    public static boolean hourMinuteBetween(String nowDate, String startDate, String endDate) throws ParseException {
        long now = parse(nowDate, false);
        long start = parse(startDate, false);
        long end = parse(endDate, true);
        return now >= start && now <= end;
    }

    private static long parse(String value, boolean endOfDay) throws ParseException {
        if (value == null) {
            throw new ParseException("null date", 0);
        }
        String s = value.trim();
        String[] patterns = {FULL, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = format.parse(s, pos);
            if (date != null && pos.getIndex() == s.length()) {
                if (endOfDay && pattern.length() == "yyyy-MM-dd".length()) {
                    return date.getTime() + DAY_MILLIS - 1;
                }
                return date.getTime();
            }
        }
        throw new ParseException("Unparseable date: \"" + value + "\"", 0);
    }
}
