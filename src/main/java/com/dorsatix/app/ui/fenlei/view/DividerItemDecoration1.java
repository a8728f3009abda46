package com.dorsatix.app.ui.fenlei.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Spacing for the category and shop lists: the first value is the gap to the right of each item,
 * the second the gap below each item, both in dp. The last item gets no gap. (0, 0) adds nothing
 * and just keeps the rows flush.
 */
public class DividerItemDecoration1 extends RecyclerView.ItemDecoration {

    private final int rightSpace;
    private final int bottomSpace;

    public DividerItemDecoration1(int rightSpace, int bottomSpace) {
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, toPx(view, rightSpace), toPx(view, bottomSpace));
    }

    private static int toPx(View view, int dp) {
        if (dp == 0) {
            return 0;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics());
    }
}
