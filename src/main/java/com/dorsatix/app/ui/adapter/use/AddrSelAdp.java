/*
 * Shows selectable address entries, each a text row whose colour and marker view reflect the
 * bean's checked flag. The adapter only renders that state and never changes isChecked itself.
 * Taps go to the registered OnItemClickListener with the row position. The list can come from the
 * constructor or setList, or it can stay null, in which case the adapter reports zero items.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.AddrSelInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class AddrSelAdp extends RecyclerView.Adapter {
    private Context context;

    /**
     * Held by reference. It is null when the adapter is built with the one-argument constructor
     * and setList has not been called.
     */
    private List<AddrSelInfoEntity.RetDataBean> mList;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;


    public AddrSelAdp(Context context, List<AddrSelInfoEntity.RetDataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public AddrSelAdp(Context context) {
        this.context = context;
    }

    public void clear() {
        // Empties the current list in place, so a list handed in by the caller is emptied too.
        // When no list was set, a new empty one is created, so getList no longer returns null.
        if (mList != null) mList.clear();
        else mList = new ArrayList<>();
    }

    public void setList(List<AddrSelInfoEntity.RetDataBean> data) {
        // Only swaps the reference, and RecyclerView will not redraw until the adapter is notified
        // of the change.
        this.mList = data;
    }

    public List<AddrSelInfoEntity.RetDataBean> getList() {
        return mList;
    }

    @Override
    public AddrSelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params declared on the item's root view are not applied.
        return new AddrSelHolder(LayoutInflater.from(context).inflate(R.layout.item_addr_sel, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AddrSelHolder addrSelHolder = (AddrSelHolder) holder;
        AddrSelInfoEntity.RetDataBean addr = mList.get(position);

        addrSelHolder.cb_addr.setText(addr.getExtName());
        // position is captured when the row is bound, so a click reports the index as it was at
        // the last bind of this row.
        addrSelHolder.rl_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped silently while no listener is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        /**
         * true表示当前选中,false表示未选中
         */
        if (addr.isChecked()) {
            // A checked entry gets light-red text and a visible marker. An unchecked one uses
            // INVISIBLE rather than GONE, so the marker keeps its space and the text does not
            // shift.
            addrSelHolder.cb_addr.setTextColor(context.getResources().getColor(R.color.colorLightRed));
            addrSelHolder.tv_hole.setVisibility(View.VISIBLE);
        } else {
            addrSelHolder.cb_addr.setTextColor(context.getResources().getColor(R.color.title_text_color));
            addrSelHolder.tv_hole.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }


    public static class AddrSelHolder extends RecyclerView.ViewHolder {
        public TextView cb_addr;
        public TextView tv_hole;
        public RelativeLayout rl_addr;


        public AddrSelHolder(View view) {
            super(view);
            cb_addr = (TextView) view.findViewById(R.id.cb_addr);
            tv_hole = (TextView) view.findViewById(R.id.tv_hole);
            rl_addr = (RelativeLayout) view.findViewById(R.id.rl_addr);
        }
    }


}
