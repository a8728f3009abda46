// Small replacement written for this project for SuperSwipeRefreshLayout.
package com.github.nuptboyzhb.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.ArrayDeque;

/**
 * Small replacement written for this project for SuperSwipeRefreshLayout
 * (com.github.nuptboyzhb.lib). A layout around one list: pulling down while the list is at its top
 * shows the header view above it and, released far enough, starts a refresh; pushing up while the
 * list is at its end shows the footer view below it and starts loading more. The header stays
 * until setRefreshing(false), the footer until setLoadMore(false). The content fills the layout,
 * with or without header and footer; a layout without a content child only keeps the views.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    public interface OnPullRefreshListener {
        void onRefresh();

        /** Current pull distance in px. */
        void onPullDistance(int distance);

        /** Whether releasing now would start a refresh. */
        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        /** Current push distance in px. */
        void onPushDistance(int distance);

        /** Whether releasing now would start loading more. */
        void onPushEnable(boolean enable);
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int DEFAULT_TRIGGER_DP = 50;
    private static final int ANIMATE_MS = 200;
    private static final int INVALID_POINTER = -1;
    private static final int DRAG_NONE = 0;
    private static final int DRAG_PULL = 1;
    private static final int DRAG_PUSH = 2;

    private final FrameLayout mHeadViewContainer;
    private final FrameLayout mFooterViewContainer;
    private final int mTouchSlop;
    private final int mDefaultTrigger;

    private OnPullRefreshListener mPullRefreshListener;
    private OnPushLoadMoreListener mPushLoadMoreListener;

    private boolean mRefreshing;
    private boolean mLoadMore;
    private int mPullOffset;
    private int mPushOffset;
    private ValueAnimator mPullAnimator;
    private ValueAnimator mPushAnimator;

    private boolean mIsBeingDragged;
    private int mDragMode = DRAG_NONE;
    private int mActivePointerId = INVALID_POINTER;
    private float mInitialDownY;
    private float mInitialMotionY;
    private boolean mLastEnable;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = Math.round(DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density);
        // The header container starts empty in this stub, unlike the library, which shows its own
        // circular progress view as the header until setHeaderView supplies one.
        mHeadViewContainer = new FrameLayout(context);
        mFooterViewContainer = new FrameLayout(context);
        addView(mHeadViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooterViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The view shown above the list while pulling and refreshing. */
    public void setHeaderView(View child) {
        putInto(mHeadViewContainer, child, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /** The view shown below the list while pushing and loading more. */
    public void setFooterView(View child) {
        putInto(mFooterViewContainer, child, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    private static void putInto(FrameLayout container, View child, int gravity) {
        container.removeAllViews();
        if (child == null) {
            return;
        }
        ViewParent parent = child.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(child);
        }
        ViewGroup.LayoutParams old = child.getLayoutParams();
        int height = old != null && old.height >= 0 ? old.height : FrameLayout.LayoutParams.WRAP_CONTENT;
        container.addView(child, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, gravity));
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mPushLoadMoreListener = listener;
    }

    /** true shows the header as refreshing (without calling onRefresh); false hides it. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mPullAnimator = animateTo(mPullAnimator, mPullOffset, refreshing ? pullTrigger() : 0, true);
    }

    /** true shows the footer as loading (without calling onLoadMore); false hides it. */
    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
        mPushAnimator = animateTo(mPushAnimator, mPushOffset, loadMore ? pushTrigger() : 0, false);
    }

    private int pullTrigger() {
        int h = mHeadViewContainer.getMeasuredHeight();
        return h > 0 ? h : mDefaultTrigger;
    }

    private int pushTrigger() {
        int h = mFooterViewContainer.getMeasuredHeight();
        return h > 0 ? h : mDefaultTrigger;
    }

    private boolean isContainer(View child) {
        return child == mHeadViewContainer || child == mFooterViewContainer;
    }

    /** The first child that is not the header or footer, or null. */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isContainer(child)) {
                return child;
            }
        }
        return null;
    }

    /** The scrolling view whose ends decide pull and push: the target or the first inside it. */
    private View getScrollTarget() {
        View target = getTarget();
        if (target == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(target);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.getVisibility() != VISIBLE) {
                continue;
            }
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView
                    || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return target;
    }

    private boolean canStartPull() {
        if (mPullRefreshListener == null || mRefreshing || mLoadMore) {
            return false;
        }
        View scroll = getScrollTarget();
        return scroll != null && !scroll.canScrollVertically(-1);
    }

    private boolean canStartPush() {
        if (mPushLoadMoreListener == null || mRefreshing || mLoadMore) {
            return false;
        }
        View scroll = getScrollTarget();
        return scroll != null && !scroll.canScrollVertically(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int exactWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        int exactHeight = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
        int freeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContainer(child)) {
                child.measure(exactWidth, freeHeight);
            } else if (child.getVisibility() != GONE) {
                child.measure(exactWidth, exactHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    /** Places the content at the current pull/push offset, header above it, footer below it. */
    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContainer(child) || child.getVisibility() == GONE) {
                continue;
            }
            int childTop = top + mPullOffset - mPushOffset;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
        int headHeight = mHeadViewContainer.getMeasuredHeight();
        mHeadViewContainer.layout(left, top + mPullOffset - headHeight,
                left + mHeadViewContainer.getMeasuredWidth(), top + mPullOffset);
        int footTop = bottom - mPushOffset;
        mFooterViewContainer.layout(left, footTop,
                left + mFooterViewContainer.getMeasuredWidth(), footTop + mFooterViewContainer.getMeasuredHeight());
    }

    // A new offset asks for a layout pass rather than placing the children here: a child laid out
    // outside a pass loses its pending-layout mark unmeasured, and its content stops updating.
    private void setPullOffset(int offset) {
        mPullOffset = Math.max(0, offset);
        requestLayout();
        invalidate();
    }

    private void setPushOffset(int offset) {
        mPushOffset = Math.max(0, offset);
        requestLayout();
        invalidate();
    }

    private ValueAnimator animateTo(ValueAnimator running, int from, int to, final boolean pull) {
        if (running != null) {
            running.cancel();
        }
        if (from == to || getWindowToken() == null) {
            if (pull) {
                setPullOffset(to);
            } else {
                setPushOffset(to);
            }
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATE_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (pull) {
                    setPullOffset(value);
                } else {
                    setPushOffset(value);
                }
            }
        });
        animator.start();
        return animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        // jump to where the running animations were going
        if (mPullAnimator != null) {
            mPullAnimator.end();
            mPullAnimator = null;
        }
        if (mPushAnimator != null) {
            mPushAnimator.end();
            mPushAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mIsBeingDragged = false;
                mDragMode = DRAG_NONE;
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    return false;
                }
                startDragIfNeeded(ev.getY(index));
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    private void startDragIfNeeded(float y) {
        if (mIsBeingDragged) {
            return;
        }
        float dy = y - mInitialDownY;
        if (dy > mTouchSlop && canStartPull()) {
            mDragMode = DRAG_PULL;
            mInitialMotionY = mInitialDownY + mTouchSlop;
            mIsBeingDragged = true;
            mLastEnable = false;
        } else if (-dy > mTouchSlop && canStartPush()) {
            mDragMode = DRAG_PUSH;
            mInitialMotionY = mInitialDownY - mTouchSlop;
            mIsBeingDragged = true;
            mLastEnable = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mIsBeingDragged = false;
                mDragMode = DRAG_NONE;
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                startDragIfNeeded(y);
                if (mIsBeingDragged) {
                    onDrag(y);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                mActivePointerId = ev.getPointerId(index);
                // keep the distance already dragged when another finger takes over
                float dragged = mDragMode == DRAG_PUSH ? -mPushOffset / DRAG_RATE : mPullOffset / DRAG_RATE;
                mInitialMotionY = ev.getY(index) - dragged;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    finishDrag(true);
                }
                mActivePointerId = INVALID_POINTER;
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    finishDrag(false);
                }
                mActivePointerId = INVALID_POINTER;
                return false;
            default:
                break;
        }
        return true;
    }

    private void onDrag(float y) {
        float overscroll = (y - mInitialMotionY) * DRAG_RATE;
        int max = getMeasuredHeight() / 2;
        if (mDragMode == DRAG_PULL) {
            int distance = (int) Math.min(Math.max(overscroll, 0), max);
            setPullOffset(distance);
            boolean enable = distance >= pullTrigger();
            if (mPullRefreshListener != null) {
                mPullRefreshListener.onPullDistance(distance);
                if (enable != mLastEnable) {
                    mPullRefreshListener.onPullEnable(enable);
                }
            }
            mLastEnable = enable;
        } else if (mDragMode == DRAG_PUSH) {
            int distance = (int) Math.min(Math.max(-overscroll, 0), max);
            setPushOffset(distance);
            boolean enable = distance >= pushTrigger();
            if (mPushLoadMoreListener != null) {
                mPushLoadMoreListener.onPushDistance(distance);
                if (enable != mLastEnable) {
                    mPushLoadMoreListener.onPushEnable(enable);
                }
            }
            mLastEnable = enable;
        }
    }

    /** On release past the trigger distance, refresh or load more; otherwise slide back. */
    private void finishDrag(boolean released) {
        mIsBeingDragged = false;
        int mode = mDragMode;
        mDragMode = DRAG_NONE;
        if (mode == DRAG_PULL) {
            if (released && mPullOffset >= pullTrigger() && mPullRefreshListener != null) {
                mRefreshing = true;
                mPullAnimator = animateTo(mPullAnimator, mPullOffset, pullTrigger(), true);
                mPullRefreshListener.onRefresh();
            } else {
                mPullAnimator = animateTo(mPullAnimator, mPullOffset, 0, true);
            }
        } else if (mode == DRAG_PUSH) {
            if (released && mPushOffset >= pushTrigger() && mPushLoadMoreListener != null) {
                mLoadMore = true;
                mPushAnimator = animateTo(mPushAnimator, mPushOffset, pushTrigger(), false);
                mPushLoadMoreListener.onLoadMore();
            } else {
                mPushAnimator = animateTo(mPushAnimator, mPushOffset, 0, false);
            }
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int pointerIndex = ev.getActionIndex();
        if (ev.getPointerId(pointerIndex) == mActivePointerId) {
            int newIndex = pointerIndex == 0 ? 1 : 0;
            float dragged = mDragMode == DRAG_PUSH ? -mPushOffset / DRAG_RATE : mPullOffset / DRAG_RATE;
            mActivePointerId = ev.getPointerId(newIndex);
            mInitialMotionY = ev.getY(newIndex) - dragged;
            if (!mIsBeingDragged) {
                mInitialDownY = ev.getY(newIndex);
            }
        }
    }
}
