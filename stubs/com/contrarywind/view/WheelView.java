// Small replacement, written for this project, for Android-PickerView's WheelView
// (com.contrarywind): a vertical wheel of text items the user drags or flings; it snaps to the
// nearest item and reports the centred index to its OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Unlike the library's WheelView, this stub has no setCurrentItem or getCurrentItem: setAdapter
 * always puts item 0 in the centre, and the chosen index reaches the app only through the
 * OnItemSelectedListener, after a drag, fling or tap that began with a touch on the wheel settles.
 */
public class WheelView extends View {

    /**
     * The look is fixed in this stub: seven visible rows, 18sp text with the centre row drawn 10%
     * larger, and grey text and divider colours. The library's WheelView lets callers change these
     * through setters such as setTextSize, setTextColorCenter, setTextColorOut and
     * setDividerColor.
     */
    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 2.4f;
    private static final int SNAP_DURATION = 250;
    private static final int COLOR_OUTER = 0xFFA8A8A8;
    private static final int COLOR_CENTER = 0xFF2A2A2A;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;

    private int itemHeight;
    /** Scroll offset in pixels; item i is centred when scrollY == i * itemHeight. */
    private int scrollOffset;
    private boolean userMoved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(COLOR_OUTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize * 1.1f);
        centerPaint.setColor(COLOR_CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(COLOR_DIVIDER);
        dividerPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        itemHeight = Math.max(1, (int) (textSize * LINE_SPACING));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollOffset = clamp(scrollOffset + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : maxOffset();
                scroller.fling(0, scrollOffset, 0, (int) -velocityY, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on a row above or below the centre scrolls that row into the centre.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                snapTo(clamp(nearest(scrollOffset) + rows * itemHeight));
                return true;
            }
        });
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        scrollOffset = clamp(scrollOffset);
        invalidate();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int maxOffset() {
        return Math.max(0, count() - 1) * itemHeight;
    }

    private int clamp(int offset) {
        if (cyclic) {
            return offset;
        }
        return Math.max(0, Math.min(maxOffset(), offset));
    }

    private int nearest(int offset) {
        return Math.round((float) offset / itemHeight) * itemHeight;
    }

    private int selectedIndex() {
        int n = count();
        if (n == 0) {
            return -1;
        }
        int index = Math.round((float) scrollOffset / itemHeight);
        return ((index % n) + n) % n;
    }

    private void snapTo(int target) {
        scroller.forceFinished(true);
        if (target == scrollOffset) {
            settle();
            return;
        }
        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    private void settle() {
        if (!userMoved) {
            return;
        }
        userMoved = false;
        int index = selectedIndex();
        if (index >= 0 && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            userMoved = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            snapTo(clamp(nearest(scrollOffset)));
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                int target = clamp(nearest(scrollOffset));
                if (target != scrollOffset) {
                    snapTo(target);
                } else {
                    settle();
                }
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widest = 0;
        int n = count();
        for (int i = 0; i < n; i++) {
            widest = Math.max(widest, (int) centerPaint.measureText(textOf(i)));
        }
        int wantedWidth = widest + itemHeight + getPaddingLeft() + getPaddingRight();
        int wantedHeight = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    private String textOf(int index) {
        Object item = adapter == null ? null : adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, dividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, dividerPaint);

        int n = count();
        if (n == 0) {
            return;
        }
        int first = (int) Math.floor((float) scrollOffset / itemHeight);
        int reach = VISIBLE_ITEMS / 2 + 1;
        for (int k = first - reach; k <= first + reach + 1; k++) {
            int index = k;
            if (cyclic) {
                index = ((k % n) + n) % n;
            } else if (k < 0 || k >= n) {
                continue;
            }
            float y = centerY + k * itemHeight - scrollOffset;
            float distance = Math.abs(y - centerY);
            boolean isCenter = distance < half;
            Paint paint = isCenter ? centerPaint : outerPaint;
            if (!isCenter) {
                // Rows fade out towards the top and bottom edges.
                float fade = 1f - Math.min(1f, distance / (itemHeight * (VISIBLE_ITEMS / 2f + 0.5f)));
                paint.setAlpha((int) (255 * Math.max(0.15f, fade)));
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(textOf(index), centerX, baseline, paint);
        }
        outerPaint.setAlpha(255);
    }
}
