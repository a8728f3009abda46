/*
 * Pages a list of image urls. For each page, instantiateItem builds a new ImageView, loads the url
 * into it through RetrofitUtil and wires a tap to open PhotoBigActivity with that same url. The
 * view it returns is also the key object that isViewFromObject matches and destroyItem removes.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.ui.activity.details.PhotoBigActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager of a product detail page: one full-size picture per url; a tapped picture opens
 * full screen in PhotoBigActivity (ivUrl).
 */
public class GoodsBannerAdapter extends PagerAdapter {

    /**
     * Starts empty, so getCount returns 0 when the constructor gets null. A non-null list is held
     * by reference, not copied.
     */
    private List<String> mList = new ArrayList<>();

    public GoodsBannerAdapter(List<String> list) {
        if (list != null) {
            this.mList = list;
        }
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
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RetrofitUtil.getInstance().loadGoodsPic(container.getContext(), mList.get(position), imageView);
        // Read once and captured by the click lambda, so a tap always opens the url this page was
        // built with.
        final String url = mList.get(position);
        imageView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), PhotoBigActivity.class).putExtra("ivUrl", url)));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not cached, so a page scrolled back to is rebuilt and its picture loaded
        // again.
        container.removeView((View) object);
    }
}
