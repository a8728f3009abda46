package com.dorsatix.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsatix.app.network.rxjava.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager of a product detail page: one full-size picture per url.
 */
public class GoodsBannerAdapter extends PagerAdapter {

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
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
