package com.dorsatix.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Builds titles that start with a platform logo (Taobao, Tmall, JD, Pinduoduo ...): the logo is
 * drawn as a square icon about one line high, vertically centred on the text, followed by a space.
 */
public class TextAndPictureUtil {
    /** Height of the image in dp. */
    private static final int ICON_HEIGHT_DP = 15;
    private static volatile TextAndPictureUtil instance;

    private TextAndPictureUtil() {
    }

    public static TextAndPictureUtil getInstance() {
        if (instance == null) {
            synchronized (TextAndPictureUtil.class) {
                if (instance == null) {
                    instance = new TextAndPictureUtil();
                }
            }
        }
        return instance;
    }

    /** Returns "  " + text with the drawable resId shown in place of the leading placeholder. */
    public SpannableString getText(Context context, String text, int resId) {
        String body = text == null ? "" : text;
        SpannableString ss = new SpannableString("  " + body);
        Drawable drawable;
        try {
            drawable = context.getResources().getDrawable(resId);
        } catch (Exception e) {
            return new SpannableString(body);
        }
        if (drawable == null) {
            return new SpannableString(body);
        }
        int height = (int) (ICON_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        drawable.setBounds(0, 0, height, height);
        ss.setSpan(new CenterImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /** ImageSpan drawn centred on the line's text instead of sitting on the baseline. */
    private static class CenterImageSpan extends ImageSpan {
        CenterImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            android.graphics.Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                int fontHeight = pfm.descent - pfm.ascent;
                int drHeight = rect.bottom - rect.top;
                int centerY = pfm.ascent + fontHeight / 2;
                fm.ascent = Math.min(pfm.ascent, centerY - drHeight / 2);
                fm.top = Math.min(pfm.top, fm.ascent);
                fm.descent = Math.max(pfm.descent, centerY + drHeight / 2);
                fm.bottom = Math.max(pfm.bottom, fm.descent);
            }
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            Drawable d = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int transY = y + (fm.descent + fm.ascent) / 2 - (d.getBounds().bottom - d.getBounds().top) / 2;
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }
}
