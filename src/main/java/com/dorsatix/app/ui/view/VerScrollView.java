/*
 * A ScrollView that lets horizontal drags go to its children. It records where each gesture starts
 * and declines to intercept a move that has travelled further sideways than vertically. All other
 * events use ScrollView's normal interception.
 */
package com.dorsatix.app.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 垂直ScrollView，横向滑动时不拦截触摸事件
 */
public class VerScrollView extends ScrollView {

    /**
     * Touch-down coordinates, kept between calls so each move can be measured from the gesture's
     * start.
     */
    private float mDownPosX = 0;

    private float mDownPosY = 0;

    public VerScrollView(Context context) {
        super(context);
    }

    public VerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public VerScrollView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        final int action = ev.getAction();
        switch (action) {
            // Down is always stored before falling through to super, so ScrollView also sees the
            // start of the gesture.
            case MotionEvent.ACTION_DOWN:
                mDownPosX = x;
                mDownPosY = y;

                break;

            case MotionEvent.ACTION_MOVE:
                // Example: down at (100,200) and move to (130,210) give deltaX 30 and deltaY 10,
                // so the move is left to the child. Equal deltas are passed on to ScrollView.
                final float deltaX = Math.abs(x - mDownPosX);
                final float deltaY = Math.abs(y - mDownPosY);
                // 横向移动大于纵向移动时不拦截，交给子View处理
                if (deltaX > deltaY) {
                    return false;
                }

        }
        // Once super intercepts, later moves go to onTouchEvent and are no longer checked here.
        return super.onInterceptTouchEvent(ev);
    }
}
