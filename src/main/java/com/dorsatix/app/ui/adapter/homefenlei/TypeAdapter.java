/*
 * Binds product group tabs: the label comes from the group's product source, and the selected look
 * comes from its isClickaBle flag.
 */
package com.dorsatix.app.ui.adapter.homefenlei;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.home.HomeSelfEntity;

public class TypeAdapter extends BaseQuickAdapter<HomeSelfEntity.RetDataBean.ProductGroupsBean, BaseViewHolder> {
   private Context mContext;

    public TypeAdapter(Context context) {
        super(R.layout.item_type);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSelfEntity.RetDataBean.ProductGroupsBean item) {
        if ("01".equals(item.getProductSource())){
            helper.setText(R.id.item_name,"蜜家生活");
        }else if ("02".equals(item.getProductSource())){
            helper.setText(R.id.item_name,"淘好货");
        }else {
            // Any other source clears the text, so a recycled row does not keep an old label.
            helper.setText(R.id.item_name,"");
        }

        // Selected groups show the underline view and the typexuan color; the others hide it and
        // use typemo.
        if (item.isClickaBle()) {
            helper.setVisible(R.id.item_line,true);
            helper.setTextColor(R.id.item_name,mContext.getResources().getColor(R.color.typexuan));
        } else {
            helper.setVisible(R.id.item_line,false);
            helper.setTextColor(R.id.item_name,mContext.getResources().getColor(R.color.typemo));
        }

    }
}
