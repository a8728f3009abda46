package com.dorsatix.library.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose height follows the current page. Pages register their root view with
 * setObjectForPosition(view, position); resetHeight(position) selects the page whose measured
 * height the pager takes (e.g. from onPageSelected). Until a page is registered for the current
 * position the pager measures like a normal ViewPager.
 */
public class MyViewPager extends ViewPager {
    private final Map<Integer, View> mChildrenViews = new HashMap<Integer, View>();
    private int current = 0;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(current);
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Makes the pager take the height of the page at this position and lays out again. */
    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }

    /** Registers the root view of the page at this position. */
    public void setObjectForPosition(View view, int position) {
        if (view == null) {
            mChildrenViews.remove(position);
        } else {
            mChildrenViews.put(position, view);
        }
    }
}
