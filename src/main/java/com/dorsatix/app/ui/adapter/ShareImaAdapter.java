/*
 * Lists share images in a RecyclerView, each with a check mark driven by the item's isJdCheck
 * flag. A registered OnItemClickLitener receives the tapped row's position, then the whole list is
 * rebound so the check marks reflect whatever the callback changed. setList swaps the backing list
 * by reference and refreshes.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.ShareBean;
import com.dorsatix.app.network.rxjava.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *选择分享图片
 */
public class ShareImaAdapter extends RecyclerView.Adapter<ShareImaAdapter.SelfHolder> {
    private List<ShareBean.FenxiangBean> list;
    private OnItemClickLitener mOnItemClickLitener;
    private Context context, mContext;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ShareImaAdapter(ArrayList<ShareBean.FenxiangBean> list, Context context) {
        this.context = context;
        // Stores the given list itself, not a copy.
        this.list = list;
    }

    public ShareImaAdapter(Context context) {
        // Leaves list null, so getItemCount reports 0 until setList supplies data.
        this.context = context;
    }

    public void setList(List<ShareBean.FenxiangBean> data) {
        this.list = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelfHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelfHolder(LayoutInflater.from(context).inflate(R.layout.item_share_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelfHolder holder, final int position) {
        // isJdCheck, not isCheck, decides the mark: in_select_dui when true, wei_xuan otherwise.
        if (list.get(position).isJdCheck()) {
            holder.chb_select_img.setBackgroundResource(R.drawable.in_select_dui);
        } else {
            holder.chb_select_img.setBackgroundResource(R.drawable.wei_xuan);
        }
        // The listener is attached only if one is registered at bind time. The row's position is
        // captured at bind, and the full refresh after each click rebinds every row with current
        // positions.
        if (mOnItemClickLitener != null) {
            //条目的点击事件
            holder.item_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, position);
                    notifyDataSetChanged();
                }
            });
        }

        RetrofitUtil.getInstance().loadGoodsPic(context, list.get(position).getImgurl(), holder.iv_photo
        );
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the photo, check mark and clickable container once per inflated row, so binding
     * only sets content.
     */
    public static class SelfHolder extends RecyclerView.ViewHolder {
        public ImageView iv_photo;
        public ImageView chb_select_img;
        private RelativeLayout item_rl;

        public SelfHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.item_sharing_photo);
            chb_select_img = itemView.findViewById(R.id.iv_select);
            item_rl = itemView.findViewById(R.id.item_rl);
        }
    }

    /**
     * RecycleView条目的点击事件
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
