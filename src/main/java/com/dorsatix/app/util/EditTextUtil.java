/*
 * Accepts exactly eleven digits: a 1, then 3 to 8, then nine more.
 */
package com.dorsatix.app.util;

public class EditTextUtil {
    public static boolean isMobile(String mobiles) {
        String regex = "^[1][3-8]\\d{9}";
        return mobiles.matches(regex);
    }
}
