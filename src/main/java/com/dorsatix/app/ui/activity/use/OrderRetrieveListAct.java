/*
 * Collects an order number and opens OrderRetrieveAct with it. Both the soft keyboard's search
 * action and the tv_seek button start that screen for request code 100, passing the text as the
 * "parentTradeId" extra. If the field is empty, they show a prompt toast instead. When the claim
 * screen returns result 100, the field is cleared.
 */
package com.dorsatix.app.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.library.view.ClearSeachEditText;

public class OrderRetrieveListAct extends BaseActivity {

    @BindView(R.id.et_text)
    ClearSeachEditText etText;
    @BindView(R.id.tv_seek)
    TextView tvSeek;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_retrieve_list);
        ButterKnife.bind(OrderRetrieveListAct.this);
        findViewIds();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String pageName() {
        return "订单找回";
    }

    private void findViewIds() {
        tvTitle.setText("找回订单");
        etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘的搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Uses the trimmed text, so input made only of spaces counts as empty here,
                    // and the number sent has surrounding spaces removed.
                    if (!etText.getText().toString().trim().isEmpty()) {
                        String parentTradeId = v.getText().toString().trim();
                        startActivityForResult(new Intent(OrderRetrieveListAct.this, OrderRetrieveAct.class)
                                .putExtra("parentTradeId", parentTradeId), 100);
                    } else {
                        ToastUtil.showCustomToast(OrderRetrieveListAct.this, "请填写您要找回的订单编号");

                    }
                }
                //返回false保留默认的回车处理
                return false;
            }
        });
    }

    @OnClick({R.id.fl_left, R.id.tv_seek})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.tv_seek:  //搜索订单
                // Here both the check and the extra use the trimmed text, so a field of only
                // spaces counts as empty and the number sent has surrounding spaces removed.
                if (!etText.getText().toString().trim().isEmpty()) {
                    startActivityForResult(new Intent(OrderRetrieveListAct.this, OrderRetrieveAct.class)
                            .putExtra("parentTradeId", etText.getText().toString().trim()), 100);
                } else {
                    ToastUtil.showCustomToast(OrderRetrieveListAct.this, "请填写您要找回的订单编号");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is always 100 here, and OrderRetrieveAct sets result 100 only after a
        // successful claim, so 100 == 100 clears the field. A back press returns RESULT_CANCELED
        // (0), which leaves the text in place.
        if (requestCode == resultCode) {//清空
            etText.setText("");
        }
    }
}
