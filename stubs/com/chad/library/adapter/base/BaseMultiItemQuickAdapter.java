// Small replacement written for this project for BaseRecyclerViewAdapterHelper 2.x.
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Small replacement written for this project for BaseRecyclerViewAdapterHelper 2.x
 * (com.chad.library): a BaseQuickAdapter whose rows pick their layout from the item's
 * getItemType(), registered with addItemType.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private static final int DEFAULT_VIEW_TYPE = -0xff;
    private static final int TYPE_NOT_FOUND = -404;

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int getDefItemViewType(int dataPosition) {
        T item = getData().get(dataPosition);
        return item != null ? item.getItemType() : DEFAULT_VIEW_TYPE;
    }

    @Override
    int getLayoutId(int viewType) {
        int layoutResId = layouts.get(viewType, TYPE_NOT_FOUND);
        if (layoutResId == TYPE_NOT_FOUND) {
            throw new IllegalStateException("No layout added with addItemType for item type " + viewType);
        }
        return layoutResId;
    }
}
