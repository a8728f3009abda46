/*
 * Binds each payment channel to a pay_type_item row. The pay type code picks the icon, and the
 * label is built from the channel name, an optional tuijian suffix and, for wallet rows, the
 * available balance. isSelected picks the check mark, and taps on ll_pay go to the child-click
 * callback registered on the adapter.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.PayTypeBena;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.library.util.StringUtils;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBena.RetDataBean,BaseViewHolder> {
    /**
     * Static, so these two values are shared by every instance and overwritten whenever a "03" row
     * binds. They only carry the parsed price and balance into DoubleUtil.compare.
     */
    private  static  double jiaGe = 0.00;
    private  static  double qianbaoJia = 0.00;
    private Context mContext;
    private String jine;

    public PayTypeAdapter(Context context) {
        super(R.layout.pay_type_item);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeBena.RetDataBean item) {
        // "01" and "02" get their own icons; every other code, including null, falls to the
        // qianbao icon.
        if ("01".equals(item.getPayType())) {
            helper.setBackgroundRes(R.id.iv, R.drawable.weiixn);
        }else if ("02".equals(item.getPayType())) {
            helper.setBackgroundRes(R.id.iv, R.drawable.zhifubao_icon);
        }else {
            helper.setBackgroundRes(R.id.iv, R.drawable.qianbao);
        }
       // The two branches differ only in whether tuijian is inserted right after the channel name.
       if (StringUtils.isBlankString(item.tuijian)){
           if ("03".equals(item.getPayType())){
               // getJiage and getAccountBalance must parse as doubles, else Double.valueOf throws.
               // When compare returns "2", the label adds the combined-payment note after the
               // balance.
               jiaGe = Double.valueOf(item.getJiage());
               qianbaoJia = Double.valueOf(item.getAccountBalance());
               if ("2".equals(DoubleUtil.compare(jiaGe, qianbaoJia))){
                   helper.setText(R.id.tv_weixin,item.getChannelName()+"(可用¥"+item.getAccountBalance()+")"+"  需组合支付");
               }else {
                   helper.setText(R.id.tv_weixin,item.getChannelName()+"(可用¥"+item.getAccountBalance()+")");
               }
           }else {
               helper.setText(R.id.tv_weixin,item.getChannelName());
           }
       }else {
           if ("03".equals(item.getPayType())){
               jiaGe = Double.valueOf(item.getJiage());
               qianbaoJia = Double.valueOf(item.getAccountBalance());
               if ("2".equals(DoubleUtil.compare(jiaGe, qianbaoJia))){
                   helper.setText(R.id.tv_weixin,item.getChannelName()+item.tuijian+"(可用¥"+item.getAccountBalance()+")"+"  需组合支付");
               }else {
                   helper.setText(R.id.tv_weixin,item.getChannelName()+item.tuijian+"(可用¥"+item.getAccountBalance()+")");
               }
           }else {
               helper.setText(R.id.tv_weixin,item.getChannelName()+item.tuijian);
           }
       }

        if (item.isSelected()){
            helper.setBackgroundRes(R.id.rb_weixin, R.drawable.in_select_dui);
        }else {
            helper.setBackgroundRes(R.id.rb_weixin, R.drawable.un_select_dui);
        }
        helper.addOnClickListener(R.id.ll_pay);
    }
}
