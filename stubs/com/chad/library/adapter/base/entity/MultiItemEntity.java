// Small replacement written for this project for BaseRecyclerViewAdapterHelper 2.x.
package com.chad.library.adapter.base.entity;

/**
 * Small replacement written for this project for BaseRecyclerViewAdapterHelper 2.x
 * (com.chad.library): a row bean of a BaseMultiItemQuickAdapter reports its own layout type.
 */
public interface MultiItemEntity {

    int getItemType();
}
