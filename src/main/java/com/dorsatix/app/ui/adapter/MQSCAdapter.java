/*
 * Binds material entries to item_fasc rows: the material text, a share button reported through the
 * base adapter's child-click listener, and a three-column grid of images. Tapping a grid image
 * opens it full-size in PhotoBigActivity.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.FQSCEntity;
import com.dorsatix.app.ui.activity.details.PhotoBigActivity;

public class MQSCAdapter extends BaseQuickAdapter<FQSCEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;

    /**
     * Refers only to the grid adapter of the row bound last, since each bind replaces it.
     */
    private FQSCtuAdapter mAdapter;

    public MQSCAdapter(Context mContext) {
        super(R.layout.item_fasc);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FQSCEntity.RetDataBean item) {

        helper.setText(R.id.tv_context, item.getMaterialContent());

        helper.addOnClickListener(R.id.iv_share);


        RecyclerView ivRecy = (RecyclerView) helper.getView(R.id.recycler_iv);
        // A fresh grid adapter per bind keeps a recycled row from showing the previous item's
        // images.
        mAdapter = new FQSCtuAdapter(mContext);
        ivRecy.setLayoutManager(new GridLayoutManager(mContext, 3));
        ivRecy.setNestedScrollingEnabled(false);
        ivRecy.setAdapter(mAdapter);
        // A null or empty image list skips setList, leaving the new adapter in its initial state.
        if (item.getMaterialImageList() != null && item.getMaterialImageList().size() > 0) {
            mAdapter.setList(item.getMaterialImageList());
        }

        mAdapter.setmOnItemClickLitener(new FQSCtuAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // The captured item's image list is indexed by the tapped position and the URL is
                // sent as the ivUrl extra.
                Intent intent = new Intent(mContext, PhotoBigActivity.class);
                intent.putExtra("ivUrl", item.getMaterialImageList().get(position));
                mContext.startActivity(intent);
            }
        });

    }
}
