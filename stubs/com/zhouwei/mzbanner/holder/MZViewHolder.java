// Small replacement written for this project for MZBannerView.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Small replacement written for this project for MZBannerView (com.zhouwei.mzbanner): makes and
 * fills the view of one banner page.
 */
public interface MZViewHolder<T> {

    /** Creates the page view; called once per page before onBind. */
    View createView(Context context);

    /** Fills the page with the data item at this index of the list given to setPages. */
    void onBind(Context context, int position, T data);
}
