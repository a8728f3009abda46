package com.dorsatix.app.jpushservice;

import java.util.regex.Pattern;

/**
 * JPush helper checks. JPush accepts an alias or tag made of letters, digits, Chinese characters
 * and _!@#$&*+=.| only.
 */
public class ExampleUtil {
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    public static boolean isValidTagAndAlias(String s) {
        return s != null && TAG_ALIAS.matcher(s).matches();
    }
}
