/*
 * Wraps children into lines in two passes that must agree on where each line breaks. onMeasure
 * adds up line widths and heights to size the view and stops counting once maxLines is reached.
 * onLayout walks the children again, recomputes the breaks from the final width, and gives
 * children past the limit an empty frame. Margins count toward each child's footprint, so every
 * child's params are cast to MarginLayoutParams.
 */
package com.dorsatix.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child no longer fits
 * the width (tag rows: search history, coupons, specs). specifyLines limits the number of lines;
 * children that would fall on a later line are not shown.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Maximum number of lines shown; 0 or less means no limit.
     */
    private int maxLines = 0;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows at most the given number of lines.
     */
    public void specifyLines(int lines) {
        // An unchanged limit skips the relayout.
        if (maxLines != lines) {
            maxLines = lines;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int available = widthSize - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width nothing wraps here, so every child measures onto a single
        // line.
        boolean unbounded = widthMode == MeasureSpec.UNSPECIFIED;

        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int totalHeight = 0;
        int lines = 0;
        // Set once a child would open the line after maxLines; later children are still measured
        // but no longer counted.
        boolean full = false;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Every child is measured, even past the line limit, so onLayout sees current sizes.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (full) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Example: with 300 available and a line already 250 wide, a child of 80 gives 330 >
            // 300, so it opens a new line. A child wider than 300 on an empty line stays there and
            // overflows, because lineWidth > 0 blocks the break.
            if (lines == 0 || (!unbounded && lineWidth + cw > available && lineWidth > 0)) {
                // Close the current line and start a new one.
                if (lines > 0) {
                    maxWidth = Math.max(maxWidth, lineWidth);
                    totalHeight += lineHeight;
                    lineWidth = 0;
                    lineHeight = 0;
                }
                // Example: with maxLines 2, the child that would open a third line sets full. The
                // closed line is already added above and the counters are zeroed, so the final
                // additions below add nothing.
                if (maxLines > 0 && lines >= maxLines) {
                    full = true;
                    continue;
                }
                lines++;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // Closes the last open line. With no visible children both totals stay 0, leaving only the
        // padding.
        maxWidth = Math.max(maxWidth, lineWidth);
        totalHeight += lineHeight;

        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : maxWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : totalHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final frame's width, which can differ from the width seen during measuring.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 0;
        // Once set, hiding stays on for every later child, so no child after the limit is placed.
        boolean hiding = false;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Same break rule as onMeasure; x > getPaddingLeft() plays the role of lineWidth > 0.
            if (!hiding && (lines == 0 || (x + cw > getPaddingLeft() + available && x > getPaddingLeft()))) {
                if (lines > 0) {
                    x = getPaddingLeft();
                    y += lineHeight;
                    lineHeight = 0;
                }
                if (maxLines > 0 && lines >= maxLines) {
                    hiding = true;
                } else {
                    lines++;
                }
            }
            if (hiding) {
                // Beyond the line limit: park the child with no size so it is not drawn.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // x advances by the child's full width including margins, and the line height tracks
            // the tallest child.
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    /**
     * XML, default and foreign params all become MarginLayoutParams, because both passes cast each
     * child's params to that type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Rejecting other types makes addView convert them through generateLayoutParams(LayoutParams).
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
