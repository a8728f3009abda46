// Small replacement written for this project for MZBannerView.
package com.zhouwei.mzbanner.holder;

/**
 * Small replacement written for this project for MZBannerView (com.zhouwei.mzbanner): gives the
 * banner a new holder for each page it builds.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
