package com.dorsatix.library.margers;

import android.view.View;

/**
 * Click listener that drops repeated clicks arriving within MIN_CLICK_INTERVAL ms of the last
 * accepted one, so a double tap does not run the action twice. Subclasses implement onViewClick.
 */
public abstract class H_OnViewClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL && now >= lastClickTime) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
