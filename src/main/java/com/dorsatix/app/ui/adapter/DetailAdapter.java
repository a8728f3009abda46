/*
 * Shows a list of image URLs, one ImageView per row loaded through RetrofitUtil, and forwards a
 * tap on an image to the OnItemClickLitener set with setOnItemClickLitener. The list comes either
 * from the constructor or from setList, which replaces it and redraws every row.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsatix.app.R;
import com.dorsatix.app.network.rxjava.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.MHolder> {


    private Context mContext;
    private List<String> list;

    /**
     * This listener is called when an item's image is tapped.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public DetailAdapter(ArrayList<String> list, Context context) {

        mContext = context;
        this.list = list;
    }

    /**
     * This constructor leaves the list null, so getItemCount reports zero until setList is called.
     */
    public DetailAdapter(Context context) {

        mContext = context;
    }


        /**
         * The given list is held by reference, and notifyDataSetChanged rebinds all rows rather
         * than animating individual changes.
         */
        public void setList(List<String> data) {

            list = data;
            notifyDataSetChanged();
        }

    @NonNull
    @Override
    public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MHolder holder, final int position) {
        //加载图片，生成加载路径
        RetrofitUtil.getInstance().loadGoodsPic(mContext, list.get(position), holder.iv_photo);
        // The listener is read when the tap happens, so one set after binding still works, and
        // getAdapterPosition gives the row's current position rather than the one from bind time.
        holder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class MHolder extends RecyclerView.ViewHolder {

        public ImageView iv_photo;

        public MHolder(View itemView) {
            super(itemView);

            iv_photo = itemView.findViewById(R.id.item_banne);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
