/*
 * Supplies rows for a RecyclerView of category tabs, one row per bean in the list. Each row is
 * drawn either selected or plain according to the bean's isShowView flag: selected means larger
 * bold text, the title background and a visible indicator view. Callers change which tab looks
 * selected by updating those flags and notifying the adapter. A tap on a row is passed, with the
 * row position, to the listener set through setOnItemClickListener. The list can be given at
 * construction or later through setList, and nothing is redrawn until the caller notifies the
 * adapter.
 */
package com.dorsatix.app.ui.fenlei.adp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.ClassifyNavigateBean;

import java.util.List;

public class ClassifyNavigateAdp extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Stays null when the context-only constructor is used; getItemCount then reports zero rows.
     */
    private List<ClassifyNavigateBean.RetDataBean> mList;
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

    public ClassifyNavigateAdp(List<ClassifyNavigateBean.RetDataBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    public ClassifyNavigateAdp(Context context) {
        this.context = context;
    }

    public void setList(List<ClassifyNavigateBean.RetDataBean> data) {
        this.mList = data;
    }

    public List<ClassifyNavigateBean.RetDataBean> getList() {
        return mList;
    }

    @Override
    public ClassifyNavigateAdp.ClassifyNavigateAdpHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context and the parent's layout params but does not attach,
        // because RecyclerView adds the row itself.
        return new ClassifyNavigateAdp.ClassifyNavigateAdpHolder(LayoutInflater.from(context).inflate(R.layout.item_class_nav, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder is the only place that creates holders for
        // this adapter.
        final ClassifyNavigateAdpHolder mHolder = (ClassifyNavigateAdpHolder) holder;
        ClassifyNavigateBean.RetDataBean bean = mList.get(position);
        // A null entry leaves the row's earlier content and click listener as they were, since a
        // recycled holder is not reset here.
        if (bean != null) {
            // Both branches set text size, boldness, background and indicator visibility, so a
            // recycled row never keeps the selected look of an earlier item.
            if (bean.isShowView() && mList.get(position).isShowView()) {
                mHolder.tv_tab_context.setTextSize(16);
                mHolder.tv_tab_context.getPaint().setFakeBoldText(true);
                mHolder.ll_tabTitle.setBackgroundResource(R.color.title_bg_color);
                mHolder.v_nav.setVisibility(View.VISIBLE);
            } else {
                mHolder.tv_tab_context.setTextSize(14);
                mHolder.tv_tab_context.getPaint().setFakeBoldText(false);
                mHolder.ll_tabTitle.setBackgroundResource(R.color.colorProjectBackground);
                mHolder.v_nav.setVisibility(View.INVISIBLE);
            }
            // An empty name clears the text, so a recycled row does not show the previous
            // item's name.
            if (!TextUtils.isEmpty(bean.getNavigationName())) {
                mHolder.tv_tab_context.setText(bean.getNavigationName());
            } else {
                mHolder.tv_tab_context.setText("");
            }
            // A new listener is attached on each bind and captures the position at bind time, so
            // the adapter has to be notified after items move for the reported position to stay
            // right.
            mHolder.ll_tabTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the views of item_class_nav once, so later binds do not search the view tree again.
     */
    private class ClassifyNavigateAdpHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_tabTitle;
        public TextView tv_tab_context;
        public View v_nav;

        public ClassifyNavigateAdpHolder(View itemView) {
            super(itemView);
            ll_tabTitle = itemView.findViewById(R.id.ll_tabTitle);
            tv_tab_context = itemView.findViewById(R.id.tv_tab_context);
            v_nav = itemView.findViewById(R.id.v_nav);
        }


    }
}
