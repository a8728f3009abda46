/*
 * Auto-scrolling banner built on ViewPager: while attached with a non-empty adapter, a
 * java.util.Timer fires every 3500 ms, the first time after 3500 ms. Each tick passes a step to
 * StringUtils.postInMainLoop that advances one page and wraps to the first page without animation.
 * Page moves go through setCurrentItemI, which calls setCurrentItem and then, after a posted 30 ms
 * delay, writes ViewPager's private mCurItem by reflection.
 */
package com.dorsatix.library.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.dorsatix.library.util.StringUtils;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

public class BannerView extends ViewPager implements ViewPager.OnPageChangeListener {
    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private int myCurrent = -1;

    /**
     * getDeclaredField is called on ViewPager.class because it does not find fields that
     * BannerView inherits. A failed lookup or write is printed and swallowed, so the move then
     * relies on setCurrentItem alone.
     */
    public void setCurrentItemI(final int item) {
        super.setCurrentItem(item);
        StringUtils.postInMainLoop(new Runnable() {
            @Override
            public void run() {
                // Write ViewPager's private current item directly after a delay
                try {
                    Field ci = ViewPager.class.getDeclaredField("mCurItem");
                    ci.setAccessible(true);
                    ci.setInt(BannerView.this, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 30);
    }

    public void setCurrentItemI(final int item, boolean showAnim) {
        super.setCurrentItem(item, showAnim);
        StringUtils.postInMainLoop(new Runnable() {
            @Override
            public void run() {
                try {
                    Field ci = ViewPager.class.getDeclaredField("mCurItem");
                    ci.setAccessible(true);
                    ci.setInt(BannerView.this, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 30);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if(adapter!=null){
            // Setting the offscreen limit to the page count keeps every page created while the
            // banner cycles.
            setOffscreenPageLimit(adapter.getCount());
        }
        super.setAdapter(adapter);
    }

    Timer timer;
    TimerTask task;
    public void startTimer()
    {
        // No timer starts without pages. When the adapter arrives after attach, startTimer has to
        // be called again.
        if(getAdapter()==null||getAdapter().getCount()<=0){
            return;
        }
        // Stops the previous schedule first so that only one timer drives the banner. A cancelled
        // Timer cannot be reused, so a new one is made.
        stopTimer();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                StringUtils.postInMainLoop(new Runnable() {
                    @Override
                    public void run() {
                        if(getAdapter()!=null){
                            int index = getCurrentItem()+1;
                            boolean showAnim =true ;
                            // Example: with 4 pages and current item 3, index 4 is above 3, so the
                            // banner jumps back to 0 without animation.
                            if(index>getAdapter().getCount()-1){
                                index =0;
                                showAnim =false;
                            }
                            finalIndex =index;
                            setCurrentItemI(index,showAnim);
                        }
                    }
                }, 0);
            }
        };
        timer.schedule(task,3500,3500);
    }
    /**
     * Holds the last index chosen by the timer step, written just before the page move.
     */
    int finalIndex;

    public void stopTimer()
    {
        if(timer!=null&&task!=null) {
            task.cancel();
            timer.purge();
            timer.cancel();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // This override also serves as ViewPager's protected onPageScrolled hook, so calling super
      // keeps ViewPager's own scroll handling.
      super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
