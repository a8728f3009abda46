/*
 * Fills one nested grid of second-level category cells, each showing a name and a logo loaded
 * through RetrofitUtil's loadGoodsFenLei. The outer adapter supplies the list and group type
 * through setList and then notifies. Tapping a cell opens SeachTypeActivity with that cell's
 * product groups as a Serializable extra under the key "SeachTypeActivity", but only when there
 * are any.
 */
package com.dorsatix.app.ui.fenlei.adp;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.ItemNavigateRightBean;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.ui.activity.seach.SeachTypeActivity;

import java.io.Serializable;
import java.util.List;

public class ItemNavigateRightListAdp extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setList or the list constructor supplies data; getItemCount reports zero in that
     * case.
     */
    private List<ItemNavigateRightBean.RetDataBean.SeclistBean> mList;
    private Context context;

    public void setOnItemClickListener(ItemNavigateRightAdp.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private ItemNavigateRightAdp.OnItemClickListener mOnItemClickListener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ItemNavigateRightListAdp(List<ItemNavigateRightBean.RetDataBean.SeclistBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
        imageLoad = RetrofitUtil.getInstance();
    }

    /**
     * Taken from RetrofitUtil.getInstance in both constructors and used to load cell logos.
     */
    private RetrofitUtil imageLoad;

    public ItemNavigateRightListAdp(Context context) {
        this.context = context;
        imageLoad = RetrofitUtil.getInstance();
    }

    private String groupType;
    public void setList(List<ItemNavigateRightBean.RetDataBean.SeclistBean> data, String groupType) {
        this.mList = data;
        this.groupType = groupType;
    }

    public List<ItemNavigateRightBean.RetDataBean.SeclistBean> getList() {
        return mList;
    }

    @Override
    public ItemNavigateRightListAdp.ClassifyNavigateAdpHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_tab_navigate_list without attaching, because RecyclerView adds the cell
        // itself.
        return new ItemNavigateRightListAdp.ClassifyNavigateAdpHolder(LayoutInflater.from(context).inflate(R.layout.item_tab_navigate_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ClassifyNavigateAdpHolder mHolder = (ClassifyNavigateAdpHolder) holder;
        // The entry and its sub map are read without null checks, so the list must hold non-null
        // beans that carry sub maps.
        final  ItemNavigateRightBean.RetDataBean.SeclistBean bean = mList.get(position);

        // The label is shown with the name when there is one and hidden when the name is empty.
        if (!TextUtils.isEmpty(bean.getSubMap().getNavigationName())) {
            mHolder.tv_externalName.setVisibility(View.VISIBLE);
            mHolder.tv_externalName.setText(bean.getSubMap().getNavigationName());
        } else {
            mHolder.tv_externalName.setVisibility(View.GONE);
        }
        // The logo is requested on every bind, even when the name is hidden, so a recycled cell is
        // given the current bean's logo URL.
        imageLoad.loadGoodsFenLei(context, bean.getSubMap().getLogoUrl(), mHolder.iv_picAddr);
        mHolder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty product group list makes the tap do nothing. Otherwise the list
                // is cast to Serializable, so its runtime type must be serializable.
                if (bean.getProductGroups() != null && bean.getProductGroups().size() > 0) {
                    context.startActivity(new Intent(context, SeachTypeActivity.class).putExtra("SeachTypeActivity", (Serializable) bean.getProductGroups()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private class ClassifyNavigateAdpHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_content;
        public TextView tv_externalName;
        public ImageView iv_picAddr;

        public ClassifyNavigateAdpHolder(View itemView) {
            super(itemView);

            ll_content = itemView.findViewById(R.id.ll_content);
            tv_externalName = itemView.findViewById(R.id.tv_externalName);
            iv_picAddr = itemView.findViewById(R.id.iv_picAddr);
        }


    }
}
