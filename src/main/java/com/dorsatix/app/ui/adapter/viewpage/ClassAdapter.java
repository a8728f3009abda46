/*
 * Draws each category as a rounded pill TextView built in code, with no layout file. setList
 * copies the categories in, and setNum moves the highlight; both refresh the grid. getView picks
 * the text colour, fill and border from whether the item matches num.
 */
package com.dorsatix.app.ui.adapter.viewpage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsatix.app.bean.home.HomeOneClassEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the home categories in HomeFragment's category popup. The list holds only the server
 * categories, while setNum gets the selected tab index, which counts the "精选" tab at index 0;
 * so grid item i stands for tab i + 1 and is highlighted when num == i + 1.
 */
public class ClassAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * A private copy: setList copies the items into it, so later changes to the caller's list do
     * not reach the grid.
     */
    private List<HomeOneClassEntity.RetDataBean> mList = new ArrayList<>();
    /**
     * Selected tab index of the home pager.
     */
    private int num = 0;

    public ClassAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<HomeOneClassEntity.RetDataBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // Without this the grid keeps its old count and rows until something else refreshes it.
        notifyDataSetChanged();
    }

    public void setNum(int num) {
        this.num = num;
        // Redraws every item, so the old highlight clears and the new one appears.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public HomeOneClassEntity.RetDataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        // A recycled view is reused only when it is a TextView; otherwise a new one is built and
        // styled. Text and colours below are set on every call, because a recycled view still
        // shows the previous item's state.
        if (convertView instanceof TextView) {
            tvName = (TextView) convertView;
        } else {
            tvName = new TextView(mContext);
            tvName.setGravity(Gravity.CENTER);
            tvName.setSingleLine(true);
            tvName.setEllipsize(TextUtils.TruncateAt.END);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvName.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));
        }
        HomeOneClassEntity.RetDataBean bean = mList.get(position);
        tvName.setText(bean.getNavigationName());

        // For example, num 3 highlights grid item 2, and num 0 highlights no item.
        boolean selected = num == position + 1;
        int color = selected ? Color.parseColor("#B90C09") : Color.parseColor("#333333");
        tvName.setTextColor(color);
        // A fresh drawable on each call keeps the border of a selected item from carrying over to
        // an unselected item that reuses its view.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(16));
        background.setColor(selected ? Color.parseColor("#FFF1F0") : Color.parseColor("#F5F5F5"));
        if (selected) {
            // The stroke width of 1 is in pixels, not dp.
            background.setStroke(1, color);
        }
        tvName.setBackgroundDrawable(background);
        return tvName;
    }

    /**
     * Scales dp by the display density and truncates to an int; at density 2.0, dp(16) gives 32
     * pixels.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
