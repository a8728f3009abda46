/*
 * Receives WeChat's callback intents and hands them to the SDK handler, which calls onReq or
 * onResp. onResp turns a pay response into a "succ" or "fail" result through payType. The order
 * fields start as "" and are filled only by a pay_weixn event reaching onMainEvent. If none
 * arrives before onResp, PayStateActivity gets empty strings.
 */
package com.dorsatix.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.dorsatix.app.IhuangApplication;
import com.dorsatix.app.R;
import com.dorsatix.app.ui.activity.order.PayStateActivity;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WeChat calls this entry back with its pay result. The order code, name, amount and jumpTay come
 * from the sticky pay_weixn event that the cashier posted before sending its PayReq; the result
 * goes out as PayActivity's Alipay result does: refresh_pay_stats, and for a cashier not opened
 * from the pay result screen (jumpTay other than "1") the PayStateActivity with zhifuType succ/fail.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private String dingdanhao = "";
    private String name = "";
    private String price = "";
    private String jumpTay = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat API object from the application parses the intent and dispatches it to this
        // activity's IWXAPIEventHandler methods.
        IhuangApplication.getmWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls see the newest WeChat callback
        // rather than the one that created the activity.
        setIntent(intent);
        IhuangApplication.getmWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat are not acted on here; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses produce a result event; any other response type just finishes the
        // activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                payType("succ");
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                // Every non-OK errCode, including a user cancel, is reported the same way as
                // "fail".
                payType("fail");
            }
        }
        // Finishing on every path keeps this callback screen from staying on the back stack.
        finish();
    }

    private void payType(String type) {
        EventInfEntity menty = new EventInfEntity();
        menty.id = R.id.refresh_pay_stats;
        menty.str = type;
        H_EventManager.getInstance().postEvent(menty);
        // With jumpTay "1" only the refresh event goes out. Any other value, including the default
        // "", also opens the result screen.
        if (!"1".equals(jumpTay)) {
            Intent intent = new Intent(mContext, PayStateActivity.class);
            intent.putExtra("dingdanhao", dingdanhao);
            intent.putExtra("zhifuPrice", price);
            intent.putExtra("name", name);
            intent.putExtra("zhifuType", type);
            startActivity(intent);
        }
    }

    /**
     * Because the subscription is sticky, the last posted pay_weixn event is delivered even though
     * it was posted before this activity existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        super.onEventMainThread(eventBean);
        switch (eventBean.id) {
            case R.id.pay_weixn:
                dingdanhao = eventBean.dingdanhao;
                name = eventBean.name;
                price = eventBean.price;
                jumpTay = eventBean.jumpTay;
                break;
            default:
                break;
        }
    }
}
