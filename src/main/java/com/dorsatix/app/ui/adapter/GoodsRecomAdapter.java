/*
 * Binds recommended goods to item_goods_recom rows with title, reserve price, final price and
 * picture, and strikes through the final-price text.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsDetRecomEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;

public class GoodsRecomAdapter extends BaseQuickAdapter<GoodsDetRecomEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;

    public GoodsRecomAdapter(Context context) {
        super(R.layout.item_goods_recom);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetRecomEntity.RetDataBean item) {


        // item_price gets the reserve price and item_zk_price the final price, which is the one
        // drawn struck through below.
        helper.setText(R.id.item_name, item.getTitle())
                .setText(R.id.item_price, item.getReserve_price())
                .setText(R.id.item_zk_price, item.getZk_final_price());

        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getPict_url(), (ImageView) helper.getView(R.id.item_photo));

        TextView tv = helper.getView(R.id.item_zk_price);
        // OR-ing the flag keeps the paint's other flags; the flag stays on the recycled view, so
        // repeating it on rebind changes nothing.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线


    }
}
