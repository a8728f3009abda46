package com.dorsatix.app.ui.fenlei.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for a grid nested inside another scrolling list: it never scrolls by itself,
 * so the grid is measured to its full height and the outer list does all the scrolling.
 */
public class LikeGridLayoutManager extends GridLayoutManager {

    public LikeGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
