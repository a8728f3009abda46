/*
 * Renders cancellation options, one CheckBox per entry, with the text and checked state taken from
 * the bean. Clicks on a box are forwarded with the row position to the OnItemClickListener. The
 * adapter never writes back to the beans, so a change to isCheck has to be made on the beans by
 * the click handler and then rebound.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.CancelIOrderEntity;

import java.util.List;

public class CancelIOrderAdp extends RecyclerView.Adapter {
    private Context mConText;
    /**
     * Stays null until it is passed in or set, and getItemCount reports zero in that case.
     */
    private List<CancelIOrderEntity.RetDataBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public CancelIOrderAdp(Context mConText) {
        this.mConText = mConText;
    }
    public CancelIOrderAdp(Context mConText, List<CancelIOrderEntity.RetDataBean> list) {
        this.mConText = mConText;this.mList = list;
    }

    public List<CancelIOrderEntity.RetDataBean> getmList() {
        return mList;
    }
    public void setmList(List<CancelIOrderEntity.RetDataBean> list) {
        mList = list;
    }
    @NonNull
    @Override
    public OverViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's layout params are applied.
        return new OverViewHolder(LayoutInflater.from(mConText).inflate(R.layout.item_cancel_order,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        CancelIOrderEntity.RetDataBean dataBean = mList.get(position);
        OverViewHolder holder = (OverViewHolder) viewHolder;
        // A null bean leaves the reused holder with the listener, checked state and text from its
        // previous binding.
        if (dataBean!=null) {
            holder.chb_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    // There is no null check here, so setOnItemClickListener must be called before
                    // any box can be tapped.
                    mOnItemClickListener.onItemClick(v,position);
                }
            });
            // A CheckBox toggles its own visual state when clicked, and rebinding resets it to
            // isCheck. For example, tapping an unchecked row whose bean stays false shows it
            // checked only until the next bind.
            holder.chb_cancel.setChecked(dataBean.isCheck());
            holder.chb_cancel.setText(dataBean.getName());
        }
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public static class OverViewHolder extends RecyclerView.ViewHolder {
        public CheckBox chb_cancel;

        public OverViewHolder(View itemView) {
            super(itemView);
            chb_cancel = (CheckBox) itemView.findViewById(R.id.chb_cancel);
        }
    }
}
