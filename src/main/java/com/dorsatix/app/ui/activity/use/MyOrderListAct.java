/*
 * Shows a menu with two order entries and a back button. Each entry opens a separate order screen,
 * and all three clicks go through one id-based onClick.
 */
package com.dorsatix.app.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.ui.base.BaseActivity;

/**
 * 我的订单列表 页面
 */
public class MyOrderListAct extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.tv_pt_order)
    TextView tvPtOrder;
    @BindView(R.id.ll_pt_order)
    LinearLayout llPtOrder;
    @BindView(R.id.tv_zy_order)
    TextView tvZyOrder;
    @BindView(R.id.ll_zy_order)
    LinearLayout llZyOrder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_order_list);
        // Binding must come before the title is set, since tvTitle is null until ButterKnife fills
        // it.
        ButterKnife.bind(this);

        tvTitle.setText("我的订单");
    }

    @Override
    public String pageName() {
        return "我的订单";
    }

    /**
     * One handler serves all three views, and the switch on the clicked view's id picks the
     * action; any other id does nothing.
     */
    @OnClick({R.id.fl_left, R.id.ll_pt_order, R.id.ll_zy_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left: // 返回
                finish();
                break;
            case R.id.ll_pt_order: // 普通订单
                // The order screens are started without extras, and this screen stays on the back
                // stack beneath them.
                startActivity(new Intent(this, OrdinaryOrderAct.class));
                break;
            case R.id.ll_zy_order: // 自营订单
                startActivity(new Intent(this, IOrderAct.class));
                break;
        }
    }

}
