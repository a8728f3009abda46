/*
 * Fills each cell of the horizontal product strip in IOrderAdp with one product image, loaded into
 * iv_goods1 through RetrofitUtil.loadGoodsPic.
 */
package com.dorsatix.app.ui.adapter.use;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.IOrderEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;

import java.util.List;

/**
 * Description: 订单内商品图片的adp
 */


public class IOrderItemAdp0 extends BaseQuickAdapter<IOrderEntity.RetDataBean.OrderDetailListBean ,BaseViewHolder>{

    public IOrderItemAdp0(int layoutResId, List<IOrderEntity.RetDataBean.OrderDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IOrderEntity.RetDataBean.OrderDetailListBean item) {

        // A null entry skips the load, so the cell keeps whatever image its view already holds.
        if (item!=null){
            RetrofitUtil.getInstance().loadGoodsPic(mContext ,  item.getProductImages(), (ImageView) helper.getView(R.id.iv_goods1));
        }
    }
}
