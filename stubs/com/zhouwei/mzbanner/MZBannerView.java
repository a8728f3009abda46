// Small replacement written for this project for MZBannerView.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Small replacement written for this project for MZBannerView (com.zhouwei.mzbanner). A banner
 * from XML: pages built by MZViewHolders in a ViewPager (looping when there is more than one),
 * a row of indicator dots at the bottom, and timed turning between start() and pause().
 * Page-change listeners are told the index in the data list, not the pager position.
 */
public class MZBannerView<T> extends RelativeLayout {

    /** Pages offered per data item in loop mode; the pager starts in the middle. */
    private static final int LOOP_FACTOR = 200;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    private final List<ViewPager.OnPageChangeListener> mPageChangeListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mCreator;
    private BannerPagerAdapter mAdapter;

    private int mDelayedTime = 3000;
    private boolean mIsAutoPlay;
    private int mIndicatorUnSelectRes;
    private int mIndicatorSelectRes;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsAutoPlay || mAdapter == null || mAdapter.getCount() <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mAdapter.getCount()) {
                mViewPager.setCurrentItem(mAdapter.startPosition(), false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            mHandler.postDelayed(this, mDelayedTime);
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs go only to RelativeLayout here, so the banner's own XML attributes, such as the loop
     * switch and MZ mode, are never read, unlike MZBannerView, which reads them in its
     * constructor.
     */
    public MZBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicatorContainer, indicatorParams);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = toRealPosition(position);
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(mPageChangeListeners)) {
                    l.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toRealPosition(position);
                updateIndicators(real);
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(mPageChangeListeners)) {
                    l.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(mPageChangeListeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Shows one page per item; each page gets a new holder from the creator. */
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        if (datas == null || mzHolderCreator == null) {
            return;
        }
        mDatas = datas;
        mCreator = mzHolderCreator;
        mHandler.removeCallbacks(mLoopRunnable);
        mAdapter = new BannerPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mAdapter.startPosition(), false);
        buildIndicators();
        if (mIsAutoPlay) {
            mHandler.postDelayed(mLoopRunnable, mDelayedTime);
        }
    }

    /** Time between two automatic page turns, in ms. */
    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    /** Dot images for the other pages and for the current page. */
    public void setIndicatorRes(@DrawableRes int unSelectRes, @DrawableRes int selectRes) {
        mIndicatorUnSelectRes = unSelectRes;
        mIndicatorSelectRes = selectRes;
        buildIndicators();
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Starts turning pages every delayed time; does nothing before setPages. */
    public void start() {
        if (mAdapter == null) {
            return;
        }
        pause();
        mIsAutoPlay = true;
        mHandler.postDelayed(mLoopRunnable, mDelayedTime);
    }

    /** Stops the automatic turning. */
    public void pause() {
        mIsAutoPlay = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (onPageChangeListener != null) {
            mPageChangeListeners.add(onPageChangeListener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // the user's finger holds the current page; turning resumes when it lifts
        if (mIsAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mLoopRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mLoopRunnable);
                mHandler.postDelayed(mLoopRunnable, mDelayedTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIsAutoPlay) {
            mHandler.removeCallbacks(mLoopRunnable);
            mHandler.postDelayed(mLoopRunnable, mDelayedTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    private int toRealPosition(int position) {
        int size = mDatas.size();
        return size == 0 ? 0 : position % size;
    }

    private void buildIndicators() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        int size = mDatas.size();
        if (size <= 1) {
            return;
        }
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicatorContainer.addView(dot, lp);
            mIndicators.add(dot);
        }
        updateIndicators(toRealPosition(mViewPager.getCurrentItem()));
    }

    private void updateIndicators(int current) {
        for (int i = 0; i < mIndicators.size(); i++) {
            ImageView dot = mIndicators.get(i);
            boolean selected = i == current;
            int res = selected ? mIndicatorSelectRes : mIndicatorUnSelectRes;
            if (res != 0) {
                dot.setImageResource(res);
            } else {
                dot.setImageDrawable(defaultDot(selected));
            }
        }
    }

    private Drawable defaultDot(boolean selected) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setSize(dp(6), dp(6));
        dot.setColor(selected ? Color.WHITE : 0x80FFFFFF);
        return dot;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        private boolean loops() {
            return mDatas.size() > 1;
        }

        /** Pager position of the first data item, in the middle when looping. */
        int startPosition() {
            if (!loops()) {
                return 0;
            }
            int half = getCount() / 2;
            return half - half % mDatas.size();
        }

        @Override
        public int getCount() {
            return loops() ? mDatas.size() * LOOP_FACTOR : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = toRealPosition(position);
            MZViewHolder<T> holder = (MZViewHolder<T>) mCreator.createViewHolder();
            if (holder == null) {
                throw new IllegalStateException("MZHolderCreator.createViewHolder() returned null");
            }
            View view = holder.createView(container.getContext());
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            holder.onBind(container.getContext(), real, mDatas.get(real));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
