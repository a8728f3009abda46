// Stand-in for the WeChat app's pay screen, written for this project: WeChat Pay is not here, so
// no payment is ever made; every PayReq is answered unpaid.
package com.dorsatix.wechat;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * The screen the WeChat SDK opens with an app's PayReq: the class that WeChat's meta-data
 * {@value #PAY_ENTRY} names (a device whose WeChat is this stand-in names this class). It answers
 * as WeChat does, through the paying app's .wxapi.WXPayEntryActivity, with a PayResp for the
 * request's prepayId whose errCode is ERR_COMM (not paid), and closes.
 */
public class WeChatPayStandIn extends Activity {

    /** The meta-data of the WeChat app that names its pay screen. */
    public static final String PAY_ENTRY = "com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME";

    private static final String MSG_NOT_AVAILABLE = "微信支付服务不可用，订单未支付";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayReq req = new PayReq();
        req.fromBundle(getIntent().getExtras());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        resp.errStr = MSG_NOT_AVAILABLE;
        resp.transaction = req.transaction;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = getIntent().getStringExtra(ConstantsAPI.APP_PACKAGE);
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = answer;
        MMessageActV2.send(this, args);
        finish();
    }
}
