/*
 * Auto-advancing ViewPager: while attached with a non-empty adapter, a java.util.Timer fires every
 * 5000 ms, the first time after 5000 ms, and passes a step to H_NetUtil.postInMainLoop that moves
 * to the next page. Page moves go through setCurrentItemI, which calls setCurrentItem and then,
 * after a posted 30 ms delay, writes ViewPager's private mCurItem by reflection.
 */
package com.dorsatix.library.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.dorsatix.library.util.H_NetUtil;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

public class AdvertiseViewPager extends ViewPager {
    public AdvertiseViewPager(Context context) {
        super(context);
    }

    public AdvertiseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private int myCurrent = -1;

    /**
     * The field is looked up on ViewPager.class because getDeclaredField only sees fields declared
     * by that exact class, not fields inherited by this subclass. Any reflection failure is
     * printed and ignored, so the result rests on setCurrentItem alone.
     */
    public void setCurrentItemI(final int item) {
        super.setCurrentItem(item);
        H_NetUtil.postInMainLoop(new Runnable() {
            @Override
            public void run() {
                // Write ViewPager's private current item directly after a delay
                try {
                    Field ci = ViewPager.class.getDeclaredField("mCurItem");
                    ci.setAccessible(true);
                    ci.setInt(AdvertiseViewPager.this, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 30);
    }

    public void setCurrentItemI(final int item, boolean showAnim) {
        super.setCurrentItem(item, showAnim);
        H_NetUtil.postInMainLoop(new Runnable() {
            @Override
            public void run() {
                try {
                    Field ci = ViewPager.class.getDeclaredField("mCurItem");
                    ci.setAccessible(true);
                    ci.setInt(AdvertiseViewPager.this, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 30);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if(adapter!=null){
            // Setting the offscreen limit to the page count keeps every page created instead of
            // rebuilding pages as the timer cycles.
            setOffscreenPageLimit(adapter.getCount());
        }
        super.setAdapter(adapter);
    }

    Timer timer;
    TimerTask task;
    public void startTimer()
    {
        // With no adapter or zero pages, no timer starts. If this happens at attach time,
        // startTimer must be called again once pages exist.
        if(getAdapter()==null||getAdapter().getCount()<=0){
            return;
        }
        // Cancels any earlier schedule so repeated calls keep only one timer. A cancelled Timer
        // cannot be rescheduled, which is why a new one is created.
        stopTimer();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                H_NetUtil.postInMainLoop(new Runnable() {
                    @Override
                    public void run() {
                        if(getAdapter()!=null){
                            int index = getCurrentItem()+1;
                            boolean showAnim = true;
                            // Wraps past the last page: with 3 pages and current item 2, index 3
                            // exceeds 2, so it jumps to 0 without animation.
                            if(index>getAdapter().getCount()-1){
                                index = 0;
                                showAnim = false;
                            }
                            setCurrentItemI(index, showAnim);
                        }
                    }
                }, 0);
            }
        };
        timer.schedule(task,5000,5000);
    }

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
}
