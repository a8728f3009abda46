/*
 * Turns a list of startup entries into image pages that fill the pager. For each position,
 * instantiateItem builds an ImageView, loads that entry's advert url and forwards taps, with the
 * page position, to an optional listener. The view itself is the key that isViewFromObject
 * compares and destroyItem removes.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsatix.app.bean.StartUpEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide pages: one full-screen advert picture per entry. A tap on a page is reported
 * with its position through OnItemClickLitener (GuideActivty moves on from the last page).
 */
public class GuideAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * A null list leaves this empty, which gives zero pages.
     */
    private List<StartUpEntity.RetDataBean> mList = new ArrayList<>();
    /**
     * Optional and may be set at any time, because the click handler reads the field only when a
     * tap happens.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public GuideAdapter(Context context, List<StartUpEntity.RetDataBean> list) {
        this.mContext = context;
        if (list != null) {
            this.mList = list;
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener litener) {
        this.mOnItemClickLitener = litener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to the page's exact size without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RetrofitUtil.getInstance().loadGoodsPic(mContext, mList.get(position).getAdvertUrl(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after the pages exist still gets taps;
                // while it is null, taps do nothing.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // No page is cached; returning to a page builds a new view and loads its picture again.
        container.removeView((View) object);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
