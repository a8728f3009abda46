package com.dorsatix.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit trade password pad shown at the bottom of the pay and withdrawal screens. It starts
 * hidden; show() clears any earlier input and shows it, hide() hides it. Every key press reports
 * the current input through Listeners.listen, and the sixth digit reports the whole password
 * through Listeners.finshs. The close key hides the pad.
 */
public class KeyboardView extends LinearLayout {

    /**
     * Length of a trade password.
     */
    public static final int PASSWORD_LENGTH = 6;

    private final StringBuilder input = new StringBuilder();
    private final TextView[] cells = new TextView[PASSWORD_LENGTH];
    private Listeners listener;

    public KeyboardView(Context context) {
        super(context);
        init(context);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setListener(Listeners listener) {
        this.listener = listener;
    }

    /**
     * Clears the input and shows the pad.
     */
    public void show() {
        clear();
        setVisibility(VISIBLE);
    }

    /**
     * Hides the pad and drops what was typed.
     */
    public void hide() {
        clear();
        setVisibility(GONE);
    }

    private void clear() {
        input.setLength(0);
        refreshCells();
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setClickable(true);

        // Title bar: close key on the left, caption in the middle.
        LinearLayout title = new LinearLayout(context);
        title.setOrientation(HORIZONTAL);
        title.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text(context, "✕", 18, Color.parseColor("#999999"));
        close.setPadding(dp(16), dp(12), dp(16), dp(12));
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        TextView caption = text(context, "请输入交易密码", 16, Color.parseColor("#333333"));
        caption.setGravity(Gravity.CENTER);
        title.addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        title.addView(caption, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        View spacer = new View(context);
        title.addView(spacer, new LayoutParams(dp(50), 1));
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Six boxes, a dot in each typed position.
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(HORIZONTAL);
        boxes.setPadding(dp(24), dp(8), dp(24), dp(16));
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(dp(1), Color.parseColor("#DDDDDD"));
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = text(context, "", 20, Color.parseColor("#333333"));
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundDrawable(border.getConstantState().newDrawable().mutate());
            cells[i] = cell;
            boxes.addView(cell, new LayoutParams(0, dp(44), 1));
        }
        addView(boxes, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Number pad: 1-9, then an empty key, 0 and delete.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
            }
            final String key = keys[i];
            TextView keyView = text(context, key, 20, Color.parseColor("#333333"));
            keyView.setGravity(Gravity.CENTER);
            keyView.setBackgroundColor(key.isEmpty() ? Color.parseColor("#D2D5DB") : Color.WHITE);
            if (!key.isEmpty()) {
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
            }
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(1, 1, 1, 1);
            row.addView(keyView, lp);
        }
        setVisibility(GONE);
    }

    private void onKey(String key) {
        if ("删除".equals(key)) {
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
            }
        } else if (input.length() < PASSWORD_LENGTH) {
            input.append(key);
        } else {
            return;
        }
        refreshCells();
        String value = input.toString();
        if (listener != null) {
            listener.listen(value);
            if (value.length() == PASSWORD_LENGTH) {
                listener.finshs(value);
            }
        }
    }

    private void refreshCells() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (cells[i] != null) {
                cells[i].setText(i < input.length() ? "●" : "");
            }
        }
    }

    private TextView text(Context context, String value, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(value);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * listen gets the input after every key press; finshs gets the full password once six digits
     * are typed.
     */
    public interface Listeners {
        void listen(String value);

        void finshs(String value);
    }
}
