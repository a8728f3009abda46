/*
 * Binds each confirmed product row (OrderOkEntity.RetDataBean.ConfirmProductVosBean) to the
 * item_ok_xq layout: image, SKU property, sell price, quantity shown as "x" plus the number, and a
 * title that carries an icon when the member flag is "01".
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.OrderOkEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.view.TextAndPictureUtils;

/**
 * 详情
 */

public class XiangDingAdapter extends BaseQuickAdapter<OrderOkEntity.RetDataBean.ConfirmProductVosBean, BaseViewHolder> {


    private Context mContext;

    public XiangDingAdapter(Context context) {
        super(R.layout.item_ok_xq);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderOkEntity.RetDataBean.ConfirmProductVosBean item) {

        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getMainImgUrl(), (ImageView) helper.getView(R.id.item_phone));
        // The empty-string concatenation turns the sell price into text whatever its type; for a
        // quantity of 2 the last view reads "x2".
        helper.setText(R.id.item_guige, item.getSkuProperty())
                .setText(R.id.item_jiage, item.getSellPrice() + "")
                .setText(R.id.item_num, "x" + item.getNumber());

        // Member flag "01" draws the youya drawable beside the title through TextAndPictureUtils;
        // any other flag shows the plain title.
        if("01".equals(item.getMemberFlag())){
            helper.setText(R.id.item_name, TextAndPictureUtils.getInstance().getText(mContext, item.getSpuTitle(), R.drawable.youya));
        }else{
            helper.setText(R.id.item_name, item.getSpuTitle());
        }

    }
}
