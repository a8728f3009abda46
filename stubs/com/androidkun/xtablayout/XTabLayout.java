// Small replacement written for this project for XTabLayout.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Small replacement written for this project for XTabLayout (com.androidkun.xtablayout). A row
 * of text tabs with an underline under the selected one. Tabs share the width when they fit and
 * scroll sideways when they do not. setupWithViewPager makes one tab per pager page (titled by
 * getPageTitle, rebuilt when the adapter changes) and keeps tab and page in step both ways.
 */
public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its title and index in the row. */
    public static final class Tab {
        private CharSequence mText;
        private int mPosition = -1;
        private XTabLayout mParent;
        private TextView mView;

        private Tab() {
        }

        public int getPosition() {
            return mPosition;
        }

        @Nullable
        public CharSequence getText() {
            return mText;
        }

        /** Selects this tab, as a tap on it does. */
        public void select() {
            if (mParent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            mParent.selectTab(this, true);
        }
    }

    private final TabStrip mTabStrip;
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;

    private final ArrayList<OnTabSelectedListener> mSelectedListeners = new ArrayList<>();
    private OnTabSelectedListener mSetSelectedListener;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mPagerAdapterObserver;
    private final ViewPager.OnPageChangeListener mPageChangeListener;
    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener;

    private final int mNormalTextColor;
    private final int mSelectedTextColor;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads only the selected and normal text colours from layout attributes; the indicator colour
     * (the selected text colour here), the 2dp indicator height, the 14sp text size and the 12dp
     * tab padding are fixed in this stub, whereas the library's XTabLayout lets layout attributes
     * set each of them.
     */
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);

        int accent = 0xFFFF4081;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            accent = a.getColor(0, accent);
        } finally {
            a.recycle();
        }
        // xTabTextColor / xTabSelectedTextColor (the indicator takes the selected colour)
        a = context.obtainStyledAttributes(attrs, R.styleable.XTabLayout, defStyleAttr, 0);
        try {
            mSelectedTextColor = a.getColor(R.styleable.XTabLayout_xTabSelectedTextColor, accent);
            mNormalTextColor = a.getColor(R.styleable.XTabLayout_xTabTextColor, 0xFF666666);
        } finally {
            a.recycle();
        }

        mTabStrip = new TabStrip(context);
        mTabStrip.setIndicatorColor(mSelectedTextColor);
        super.addView(mTabStrip, 0, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mTabStrip.setIndicatorPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                if (getSelectedTabPosition() != position && position < getTabCount()) {
                    selectTab(getTabAt(position), false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                         @Nullable PagerAdapter newAdapter) {
                if (viewPager == mViewPager) {
                    setPagerAdapter(newAdapter);
                }
            }
        };
    }

    /** Builds the tabs from the pager's adapter and links tab selection with the pager page. */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            setPagerAdapter(null);
            return;
        }
        viewPager.addOnPageChangeListener(mPageChangeListener);
        viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
        setPagerAdapter(viewPager.getAdapter());
    }

    /** Adds a listener told of selection changes; listeners are told in the order added. */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !mSelectedListeners.contains(listener)) {
            mSelectedListeners.add(listener);
        }
    }

    /** Replaces the listener given by the previous call of this method (others stay). */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (mSetSelectedListener != null) {
            mSelectedListeners.remove(mSetSelectedListener);
        }
        mSetSelectedListener = listener;
        addOnTabSelectedListener(listener);
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    /**
     * Private in this stub, as is getSelectedTabPosition below; in the library both are public, so
     * app code can read the tab count and the selected index there but not here.
     */
    private int getTabCount() {
        return mTabs.size();
    }

    private int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.getPosition() : -1;
    }

    private void setPagerAdapter(@Nullable PagerAdapter adapter) {
        if (mPagerAdapter != null && mPagerAdapterObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerAdapterObserver);
        }
        mPagerAdapter = adapter;
        if (adapter != null) {
            if (mPagerAdapterObserver == null) {
                mPagerAdapterObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPagerAdapter();
                    }

                    @Override
                    public void onInvalidated() {
                        populateFromPagerAdapter();
                    }
                };
            }
            adapter.registerDataSetObserver(mPagerAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        mTabs.clear();
        mTabStrip.removeAllViews();
        mSelectedTab = null;
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(mPagerAdapter.getPageTitle(i));
        }
        if (mViewPager != null && count > 0) {
            int current = mViewPager.getCurrentItem();
            if (current >= 0 && current < count) {
                selectTab(getTabAt(current), false);
            }
        }
    }

    /**
     * Each tab here is a single text view that only this class creates, from a pager title. The
     * library instead offers public newTab and addTab, and its Tab can also carry an icon or a
     * custom view through setters that this Tab lacks.
     */
    private void addTab(CharSequence text) {
        final Tab tab = new Tab();
        tab.mParent = this;
        tab.mText = text;
        tab.mPosition = mTabs.size();

        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(mNormalTextColor);
        int padH = dp(12);
        int padV = dp(12);
        view.setPadding(padH, padV, padH, padV);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
            }
        });
        tab.mView = view;
        mTabs.add(tab);
        mTabStrip.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Selects a tab: the old one is told unselected, the pager follows when the user picked the
     * tab, then listeners are told selected; picking the selected tab again reports reselected.
     */
    void selectTab(Tab tab, boolean fromUser) {
        if (tab == null) {
            return;
        }
        Tab current = mSelectedTab;
        if (current == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(mSelectedListeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        if (current != null) {
            for (OnTabSelectedListener l : new ArrayList<>(mSelectedListeners)) {
                l.onTabUnselected(current);
            }
        }
        mSelectedTab = tab;
        updateTabViews();
        if (fromUser && mViewPager != null && mViewPager.getCurrentItem() != tab.getPosition()
                && tab.getPosition() < (mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount())) {
            mViewPager.setCurrentItem(tab.getPosition());
        } else {
            mTabStrip.setIndicatorPosition(tab.getPosition(), 0f);
        }
        scrollToTab(tab.getPosition());
        for (OnTabSelectedListener l : new ArrayList<>(mSelectedListeners)) {
            l.onTabSelected(tab);
        }
    }

    private void updateTabViews() {
        for (Tab t : mTabs) {
            boolean selected = t == mSelectedTab;
            t.mView.setSelected(selected);
            t.mView.setTextColor(selected ? mSelectedTextColor : mNormalTextColor);
            t.mView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private void scrollToTab(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                if (position >= mTabStrip.getChildCount()) {
                    return;
                }
                View child = mTabStrip.getChildAt(position);
                int target = child.getLeft() + child.getWidth() / 2 - getWidth() / 2;
                smoothScrollTo(Math.max(target, 0), 0);
            }
        });
    }

    /**
     * Whether the tabs share the width or scroll is worked out here on each measure, from their
     * natural widths. In the library this choice is a tab mode, fixed or scrollable, set by an
     * attribute or by setTabMode, and it does not change with the measured widths.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // share the width equally when every tab fits at its natural width, else scroll
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean fixed = false;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && mTabStrip.getChildCount() > 0) {
            int total = 0;
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View child = mTabStrip.getChildAt(i);
                child.measure(unspecified, unspecified);
                total += child.getMeasuredWidth();
            }
            fixed = total <= available;
        }
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabStrip.getChildAt(i).getLayoutParams();
            lp.width = fixed ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = fixed ? 1f : 0f;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The row of tab views; draws the underline under the selected tab. */
    private static class TabStrip extends LinearLayout {
        private final Paint mIndicatorPaint = new Paint();
        private final int mIndicatorHeight;
        private int mPosition;
        private float mOffset;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            mIndicatorHeight = Math.round(2 * context.getResources().getDisplayMetrics().density);
            mIndicatorPaint.setColor(Color.RED);
        }

        void setIndicatorColor(int color) {
            mIndicatorPaint.setColor(color);
            invalidate();
        }

        void setIndicatorPosition(int position, float offset) {
            mPosition = position;
            mOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mPosition < 0 || mPosition >= getChildCount()) {
                return;
            }
            View tab = getChildAt(mPosition);
            float left = tab.getLeft();
            float right = tab.getRight();
            if (mOffset > 0f && mPosition + 1 < getChildCount()) {
                View next = getChildAt(mPosition + 1);
                left = left + mOffset * (next.getLeft() - left);
                right = right + mOffset * (next.getRight() - right);
            }
            if (right > left) {
                canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
            }
        }
    }
}
