package com.dorsatix.app.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Leaves a plain gap between the items of a RecyclerView. The first value is the horizontal gap
 * put to the right of each item, the second the vertical gap put below each item, both in dp; the
 * last item gets no gap, so nothing is added after the end of the list.
 */
public class DividerItemDecorationRV extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public DividerItemDecorationRV(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // The last item (and a view that is being removed, position -1) gets no gap.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, dp(view, horizontalSpace), dp(view, verticalSpace));
    }

    private static int dp(View view, int value) {
        if (value == 0) {
            return 0;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                view.getResources().getDisplayMetrics());
    }
}
