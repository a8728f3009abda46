package com.dorsatix.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Solid-colour divider lines for a RecyclerView list or grid. createHorizontal draws a line under
 * every row but the last; createVertical draws a line right of every column but the last. Both
 * can be added to the same grid to get a full inner grid of lines. size is in pixels.
 */
public class CommItemDecorationUtil {

    public static RecyclerView.ItemDecoration createHorizontal(Context context, int color, int size) {
        return new LineDecoration(color, size, true);
    }

    public static RecyclerView.ItemDecoration createVertical(Context context, int color, int size) {
        return new LineDecoration(color, size, false);
    }

    private static class LineDecoration extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;
        /** true: lines between rows; false: lines between columns. */
        private final boolean betweenRows;

        LineDecoration(int color, int size, boolean betweenRows) {
            this.size = Math.max(0, size);
            this.betweenRows = betweenRows;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int itemCount = state.getItemCount();
            int spanCount = getSpanCount(parent);
            if (betweenRows) {
                if (!isLastRow(position, itemCount, spanCount)) {
                    outRect.bottom = size;
                }
            } else if (!isLastColumn(position, itemCount, spanCount)) {
                outRect.right = size;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int itemCount = state.getItemCount();
            int spanCount = getSpanCount(parent);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (betweenRows) {
                    if (isLastRow(position, itemCount, spanCount)) {
                        continue;
                    }
                    int left = child.getLeft() - lp.leftMargin;
                    int right = child.getRight() + lp.rightMargin
                            + (isLastColumn(position, itemCount, spanCount) ? 0 : size);
                    int top = child.getBottom() + lp.bottomMargin;
                    c.drawRect(left, top, right, top + size, paint);
                } else {
                    if (isLastColumn(position, itemCount, spanCount)) {
                        continue;
                    }
                    int left = child.getRight() + lp.rightMargin;
                    int top = child.getTop() - lp.topMargin;
                    int bottom = child.getBottom() + lp.bottomMargin;
                    c.drawRect(left, top, left + size, bottom, paint);
                }
            }
        }

        private static int getSpanCount(RecyclerView parent) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                return ((GridLayoutManager) lm).getSpanCount();
            }
            if (lm instanceof StaggeredGridLayoutManager) {
                return ((StaggeredGridLayoutManager) lm).getSpanCount();
            }
            if (lm instanceof LinearLayoutManager
                    && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
                // A horizontal list is one row of many columns.
                return Integer.MAX_VALUE;
            }
            return 1;
        }

        private static boolean isLastColumn(int position, int itemCount, int spanCount) {
            if (spanCount == Integer.MAX_VALUE) {
                return position == itemCount - 1;
            }
            return (position + 1) % spanCount == 0;
        }

        private static boolean isLastRow(int position, int itemCount, int spanCount) {
            if (spanCount == Integer.MAX_VALUE) {
                return true;
            }
            int rows = (itemCount + spanCount - 1) / spanCount;
            return position / spanCount == rows - 1;
        }
    }
}
