/*
 * Binds a list of sharing images into RecyclerView rows, each with a photo and a selection mark
 * drawn from the item's isSelectPic flag. A click on a row goes to the registered
 * OnItemClickLitener. The adapter then rebinds every row, so any selection change the listener
 * makes to the items shows at once. The list can be passed in the constructor or supplied later
 * through setList.
 */
package com.dorsatix.app.ui.adapter.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsDetShareEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsSharingAdp extends RecyclerView.Adapter<GoodsSharingAdp.GoodsSharingHolder> {
    private Context context;
    /**
     * Null until a constructor or setList provides it; getItemCount reports 0 while it is null, so
     * no row is bound against a null list.
     */
    private List<GoodsDetShareEntity.RetDataBean.ImageSharingBean> list;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public GoodsSharingAdp(ArrayList<GoodsDetShareEntity.RetDataBean.ImageSharingBean> list, Context context) {
        this.context = context;
        this.list = list;
    }

    public GoodsSharingAdp(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter before the rows refresh.
     */
    public void setList(List<GoodsDetShareEntity.RetDataBean.ImageSharingBean> divPictrueList) {
        this.list = divPictrueList;
    }

    @Override
    public GoodsSharingHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GoodsSharingHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_sharing, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final GoodsSharingHolder holder, final int position) {
        if (list.get(position).isSelectPic()) {
            holder.chb_select_img.setBackgroundResource(R.drawable.in_select_dui);
        } else {
            holder.chb_select_img.setBackgroundResource(R.drawable.wei_xuan);
        }
        // A listener registered after a row is bound reaches that row only once the row is bound
        // again.
        if (mOnItemClickLitener != null) {
            holder.item_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, position);
                    // Rebinds all rows so each selection mark is redrawn from the item state the
                    // listener may have changed.
                    notifyDataSetChanged();

                }
            });

        }

        RetrofitUtil.getInstance().loadGoodsPic(context, list.get(position).getPict_url(), holder.iv_photo);
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public static class GoodsSharingHolder extends RecyclerView.ViewHolder {
        public RelativeLayout item_rl;
        public ImageView iv_photo;
        public ImageView chb_select_img;

        public GoodsSharingHolder(View view) {
            super(view);
            iv_photo = view.findViewById(R.id.item_sharing_photo);
            chb_select_img = view.findViewById(R.id.chb_select_img);
            item_rl = view.findViewById(R.id.item_rl);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


}
