package com.dorsatix.app.ui.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for money amounts: digits and one decimal point, at most two digits after the
 * point. A leading point becomes "0.", and a leading zero may only be followed by the point.
 */
public class JinBiInputFilter implements InputFilter {

    /**
     * Digits allowed after the decimal point.
     */
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder inserted = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || c == '.') {
                inserted.append(c);
            }
        }
        String destStr = dest.toString();
        String result = destStr.substring(0, dstart) + inserted + destStr.substring(dend);

        if (result.isEmpty()) {
            return inserted.length() == end - start ? null : inserted.toString();
        }
        // A lone point typed first is shown as "0.".
        if (result.equals(".") && dstart == 0) {
            return "0.";
        }
        int point = result.indexOf('.');
        if (point != -1) {
            // Only one point.
            if (result.indexOf('.', point + 1) != -1) {
                return "";
            }
            if (point == 0) {
                return "";
            }
            if (result.length() - point - 1 > DECIMAL_DIGITS) {
                return "";
            }
        }
        // No "00" or "05": a leading zero must be the whole integer part.
        int intEnd = point == -1 ? result.length() : point;
        if (intEnd > 1 && result.charAt(0) == '0') {
            return "";
        }
        // Keep the source unchanged when nothing was dropped, so spans and composing text survive.
        return inserted.length() == end - start ? null : inserted.toString();
    }
}
