/*
 * Shows one radio-button dot per ViewPager page and keeps the checked dot in step with the
 * selected page. Each dot's id is its page index, so checking a dot by id and selecting a page by
 * position use the same number.
 */
package com.dorsatix.app.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorsatix.app.R;
import com.dorsatix.library.util.PhoneUtil;

/**
 * 滚动页的索引指示器
 */

public class CycleIndexView extends RadioGroup implements ViewPager.OnPageChangeListener {
    public CycleIndexView(Context context) {
        super(context);
    }

    public CycleIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager){
        if (viewPager ==null)
            return;
        // Clearing the old dots lets the method be called again for a new pager or adapter.
        if (getChildCount()>0){
            removeAllViews();
        }
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter ==null){
            // The adapter must be set on the pager before this call; its page count fixes the
            // number of dots.
            throw new RuntimeException("请看使用说明");
        }
        int mCount = pagerAdapter.getCount(); // 返回的是几，则显示几个点
        // setOnPageChangeListener holds a single listener, so this replaces any set earlier on the
        // pager.
        viewPager.setOnPageChangeListener(this);
        int mSelectItem = viewPager.getCurrentItem(); // 开始时默认选中的位置
        // Each dot is a 25th of the screen width by integer division; for example, 1080 / 25 gives
        // 43 px.
        int with = PhoneUtil.getScreenWidths(getContext()) / 25;
        for (int i = 0; i < mCount; i++) {
            RadioButton btn = (RadioButton) View.inflate(getContext(), R.layout.item_radio_btn, null);
            btn.setId(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(with,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            btn.setLayoutParams(params);
            addView(btn);
        }
        // Checks the dot for the page already showing, since no page-selected callback fires for
        // it.
        check(mSelectItem);
    }
    /**
     * 当滚动状态改变时调用。
     * state的取值为0,1,2
     * 0：ViewPager没有进行滚动的状态
     * 1：ViewPager正在被拖拽
     * 2：ViewPager正在滚动中
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        check(position);
    }
}
