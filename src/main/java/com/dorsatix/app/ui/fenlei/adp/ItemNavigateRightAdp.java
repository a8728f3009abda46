/*
 * Builds the right-hand side of a category screen as a list of groups, each row showing a group
 * title above a nested three-column grid of that group's entries. Each outer holder owns its own
 * ItemNavigateRightListAdp. Binding a row hands that inner adapter the bean's second-level list
 * and its group type, then refreshes it. Two divider decorations are created once in the
 * constructor and shared by all rows, and group type "01" turns them on for a row's grid.
 */
package com.dorsatix.app.ui.fenlei.adp;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.ItemNavigateRightBean;
import com.dorsatix.app.ui.fenlei.layoutmanager.LikeGridLayoutManager;
import com.dorsatix.app.util.CommItemDecorationUtil;

import java.util.List;

public class ItemNavigateRightAdp extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private List<ItemNavigateRightBean.RetDataBean> mList;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ItemNavigateRightAdp(Context context) {
        this.context = context;
        // Both dividers use the same light grey colour and the same size argument of 2; they are
        // single objects that are added to and removed from many nested grids.
        this.dHorizontal = CommItemDecorationUtil.createHorizontal(context, Color.parseColor("#F6F6F6"), 2);
        this.dVertical = CommItemDecorationUtil.createVertical(context, Color.parseColor("#F6F6F6"), 2);
    }

    public void setList(List<ItemNavigateRightBean.RetDataBean> data) {
        this.mList = data;
    }

    public List<ItemNavigateRightBean.RetDataBean> getList() {
        return mList;
    }

    @Override
    public ItemNavigateRightAdp.ClassifyNavigateAdpHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemNavigateRightAdp.ClassifyNavigateAdpHolder(LayoutInflater.from(context).inflate(R.layout.item_tab_navigate, parent, false));
    }

    RecyclerView.ItemDecoration dHorizontal;
    RecyclerView.ItemDecoration dVertical;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ClassifyNavigateAdpHolder mHolder = (ClassifyNavigateAdpHolder) holder;
        ItemNavigateRightBean.RetDataBean bean = mList.get(position);
        if (bean != null) {
            // getSubMap is read without a null check, so each non-null bean is expected to carry a
            // sub map.
            if (!TextUtils.isEmpty(bean.getSubMap().getNavigationName())) {
                mHolder.tv_tab.setText(bean.getSubMap().getNavigationName());
            } else {
                mHolder.tv_tab.setText("");
            }

            // Decorations are removed before any are added because a recycled grid may still carry
            // them from an earlier group; removing a decoration that is not attached has no
            // effect. Example: a row bound first to group "01" and later to "02" loses its
            // dividers. When the group type is empty, the grid's background and decorations stay
            // as the earlier bind left them.
            if (!TextUtils.isEmpty(bean.getSubMap().getGroupType())) {
                mHolder.rv_tab_nav.setBackgroundResource(R.color.clr_normal);
                mHolder.rv_tab_nav.removeItemDecoration(dHorizontal);
                mHolder.rv_tab_nav.removeItemDecoration(dVertical);
                if(TextUtils.equals("01", bean.getSubMap().getGroupType())) {
                    mHolder.rv_tab_nav.addItemDecoration(dHorizontal);
                    mHolder.rv_tab_nav.addItemDecoration(dVertical);
                }
            }

            // The inner adapter is refreshed in full on every bind, since it is reused for another
            // group whenever its holder is recycled.
            mHolder.adp.setList(bean.getSeclist(), bean.getSubMap().getGroupType());
            mHolder.adp.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private class ClassifyNavigateAdpHolder extends RecyclerView.ViewHolder {
        public TextView tv_tab;
        public RecyclerView rv_tab_nav;
        public ItemNavigateRightListAdp adp;

        public ClassifyNavigateAdpHolder(View itemView) {
            super(itemView);
            // Created per holder, so each outer row has its own inner adapter and list.
            adp = new ItemNavigateRightListAdp(itemView.getContext());
            tv_tab = itemView.findViewById(R.id.tv_tab);
            rv_tab_nav = itemView.findViewById(R.id.rv_tab_nav);

            // The nested grid lays out three cells per row.
            final LikeGridLayoutManager gridLayoutManager = new LikeGridLayoutManager(itemView.getContext(), 3);
            gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            // Nested scrolling is off so the inner grid does not scroll on its own inside the
            // outer list; the outer list does the scrolling.
            rv_tab_nav.setNestedScrollingEnabled(false);
            rv_tab_nav.setLayoutManager(gridLayoutManager);
            rv_tab_nav.setAdapter(adp);
        }

    }
}
