package com.dorsatix.app.util;

import java.util.regex.Pattern;

/**
 * Input checks for the Alipay account form and the masked phone number shown after a code is
 * sent. Every check answers false for null.
 */
public class ValidatorUtil {

    /** Mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9_%+-]+(\\.[A-Za-z0-9_%+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * A real name as the form asks for it: 2 to 12 Chinese characters or English letters; the
     * middle dot of transcribed names ("·") is allowed between them.
     */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·]{2,12}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isChinese(String name) {
        return name != null && NAME.matcher(name).matches()
                && !name.startsWith("·") && !name.endsWith("·");
    }

    /**
     * Masks the middle of a phone number: "13812345678" gives "138****5678". Numbers shorter than
     * 7 characters keep only their first and last character visible; null gives "".
     */
    public static String getStarMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        String m = mobile.trim();
        if (m.length() >= 7) {
            int end = m.length() - 4;
            StringBuilder sb = new StringBuilder(m.substring(0, 3));
            for (int i = 3; i < end; i++) {
                sb.append('*');
            }
            return sb.append(m.substring(end)).toString();
        }
        if (m.length() <= 2) {
            return m;
        }
        StringBuilder sb = new StringBuilder().append(m.charAt(0));
        for (int i = 1; i < m.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(m.charAt(m.length() - 1)).toString();
    }
}
