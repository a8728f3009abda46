/*
 * Plain RecyclerView adapter for share images in item_goods_sharing rows; each row shows a photo
 * and a check mark drawn from the item's isJdCheck flag. Callers supply the list through a
 * constructor or setList and a listener through setOnItemClickLitener. On a tap the listener runs
 * first and then every row is rebound, so any flag it changed shows at once.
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

public class JdShareAdapter extends RecyclerView.Adapter<JdShareAdapter.JdShareHolder> {



    /**
     * The caller's list itself, not a copy; null until set.
     */
    private List<ShareBean.FenxiangBean> list;
    private Context context;
    /**
     * Optional; without it rows get no click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;




    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public JdShareAdapter(ArrayList<ShareBean.FenxiangBean> list, Context context) {
        this.context = context;
        this.list = list;
    }

    /**
     * Leaves the list null, so getItemCount returns 0 until setList is called.
     */
    public JdShareAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference and redraws every row; the list is not copied, so changes the caller
     * makes later appear on the next bind.
     */
    public void setList(List<ShareBean.FenxiangBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public JdShareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JdShareHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_sharing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final JdShareHolder holder, final int position) {

            // The check mark is drawn as a background resource, selected or unselected, from the
            // entry's flag at this position.
            if (list.get(position).isJdCheck()) {

                    holder.chb_select_img.setBackgroundResource(R.drawable.in_select_dui);

            } else {
                holder.chb_select_img.setBackgroundResource(R.drawable.wei_xuan);
            }


        // The listener is read at bind time, so rows bound before it was set get no handler until
        // they are rebound.
        if (mOnItemClickLitener != null) {
            holder.item_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mOnItemClickLitener.onItemClick(v, position);
                    // A full refresh follows the callback so every check mark is redrawn from the
                    // updated flags.
                    notifyDataSetChanged();
                }
            });
        }

        // The photo is loaded by the shared image loader after the check state is set.
        RetrofitUtil.getInstance().loadGoodsPic(context, list.get(position).getImgurl(), holder.iv_photo);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the three views found in the row layout so binding does no lookups.
     */
    public static class JdShareHolder extends RecyclerView.ViewHolder {

        public ImageView iv_photo;
        public ImageView chb_select_img;
        private RelativeLayout item_rl;

        public JdShareHolder(View itemView) {
            super(itemView);
            // 找到布局 item_goods_sharing.xml 中的控件
            iv_photo = (ImageView) itemView.findViewById(R.id.item_sharing_photo);
            chb_select_img = (ImageView) itemView.findViewById(R.id.chb_select_img);
            item_rl = (RelativeLayout) itemView.findViewById(R.id.item_rl);
        }
    }


    //define interface
    public interface OnItemClickLitener {
        /**
         * Receives the tapped row view and the position captured when the row was bound.
         */
        void onItemClick(View view, int position);
    }
}
