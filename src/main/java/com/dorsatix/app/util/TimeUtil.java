package com.dorsatix.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and countdown text. Server times reach the app as epoch milliseconds in strings, or as
 * date strings such as "2019-05-12 10:30:00"; the converters below accept both.
 */
public class TimeUtil {

    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd"
    };

    /**
     * The current local time in the given pattern, e.g. "yyyy-MM-dd" or "yyyy年MM月".
     */
    public static String getNowDateTimeType(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * A countdown as "HH:mm:ss" with the hours not wrapped at a day: 3725000 ms gives "01:02:05",
     * 30 hours give "30:00:00", and anything under a second gives "00:00:00".
     */
    public static String timeShi(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * A sale's start moment (epoch ms) as "MM月dd日 HH:mm", shown in "即将开始…开售".
     */
    public static String timeShi1(long time) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * A server time as "yyyy-MM-dd HH:mm:ss". Null gives ""; text that is neither epoch
     * milliseconds nor a known date format is returned unchanged.
     */
    public static String stringToDate1(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A server time as the date alone, "yyyy-MM-dd" (used for registration dates). Same input
     * rules as stringToDate1.
     */
    public static String switchYMDTime(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    private static String reformat(String time, String outPattern) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        Date date = parse(t);
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat(outPattern, Locale.CHINA).format(date);
    }

    private static Date parse(String t) {
        if (t.length() == 0) {
            return null;
        }
        if (t.matches("\\d+")) {
            try {
                long v = Long.parseLong(t);
                // Ten digits or fewer are epoch seconds, longer values epoch milliseconds.
                return new Date(t.length() <= 10 ? v * 1000 : v);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        for (String p : INPUT_PATTERNS) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
            f.setLenient(false);
            try {
                return f.parse(t);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
