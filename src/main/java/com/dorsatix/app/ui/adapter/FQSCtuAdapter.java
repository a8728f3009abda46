/*
 * Shows image URLs in RoundedImageView cells, loading each through RetrofitUtil, and reports taps
 * to an OnItemClickLitener. BaoKuanAdapter creates one per row, fills it with setList, sets its
 * listener with setmOnItemClickLitener and opens the tapped image full size.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsatix.app.R;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class FQSCtuAdapter extends RecyclerView.Adapter<FQSCtuAdapter.FHolder> {

    private Context context;
    private List<String> list;

    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public FQSCtuAdapter(ArrayList<String> list, Context context) {

        this.context = context;
        this.list = list;
    }

    /**
     * Without a list, getItemCount stays zero until setList supplies one.
     */
    public FQSCtuAdapter(Context context) {

        this.context = context;
    }


    public void setList(List<String> data) {

        list = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, which is null if none was given.
     */
    public List<String> getList() {
        return list;
    }

    @NonNull
    @Override
    public FHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FHolder(LayoutInflater.from(context).inflate(R.layout.item_fqsc_iv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FHolder holder, final int position) {

        //加载图片，生成加载路径
        RetrofitUtil.getInstance().loadGoodsPic(context, list.get(position), holder.imageView);
        // The click handler is attached only if a listener exists at bind time, so rows bound
        // before setmOnItemClickLitener get no handler until they are rebound.
        if (mOnItemClickLitener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed is the one captured when the row was bound, and each tap
                    // then rebinds all rows.
                    mOnItemClickLitener.onItemClick(v, position);
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class FHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageView;

        public FHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


}
