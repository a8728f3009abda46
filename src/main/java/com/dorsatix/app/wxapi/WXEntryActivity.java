/*
 * Receives WeChat SDK callbacks and turns a WeChat sign-in into either an app login or an avatar
 * update. onCreate and onNewIntent hand the intent to the SDK, which calls back onReq, which only
 * closes the activity, or onResp, which picks a message resource and, for a sign-in reply,
 * requests an access token through NetworkUtil.sendWxAPI. MyHandler's what 1 takes the token and
 * requests the profile with what 4; what 4 sends the profile either to touxiang or to the server
 * login call. Sticky events fill the static jumpTag and the share marker fenxiang, and these
 * choose the branch and message.
 */
package com.dorsatix.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.dorsatix.app.IhuangApplication;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.util.NetworkUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.StringUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static String TAG = "WEIXIN.WXEntryActivity";
    /**
     * Static so the static MyHandler can pass it to sendWxAPI for the follow-up profile request;
     * each onCreate replaces it with a handler bound to the newest activity.
     */
    private static MyHandler handler;
    /**
     * Static so a value set by the setting_tou event outlives this activity instance; "设置头像" sends
     * the next profile to touxiang instead of the login call, and touxiang resets it to empty.
     */
    private static String jumpTag = "";
    /**
     * Last errCode seen by onResp; the share event reads 0 as success, and 0 is also the starting
     * value, so a share event before any response reports success.
     */
    private int resultCode = 0;
    /**
     * A string resource id, 0 until a branch of onResp or the share event picks one.
     */
    private int resultString = 0;
    /**
     * Non-blank once a share_weixn event arrives; from then on deny, cancel and success responses
     * leave the previous message id in place.
     */
    private String fenxiang = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before handleIntent so a sign-in reply handled during this call already has a
        // handler for its token request.
        handler = new MyHandler(this);
        try {
            Intent intent = getIntent();
            IhuangApplication.getmWxApi().handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one, not the intent the
        // activity was first started with.
        setIntent(intent);
        IhuangApplication.getmWxApi().handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {

        // Every request type takes the default branch, so no request is acted on; the activity
        // just closes.
        switch (req.getType()) {
            default:
                finish();
                break;
        }

    }

    @Override
    public void onResp(BaseResp resp) {

        // Stored so a share_weixn event arriving afterwards can pick success or failure from it.
        resultCode = resp.errCode;
        // ERR_UNSUPPORT and unrecognised codes always set a message; the other three do so only
        // while fenxiang is blank.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝
                if (StringUtils.isBlankString(fenxiang)) {
                    resultString = R.string.errcode_deny;
                }
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                //不支持错误,
                resultString = R.string.errcode_unsupported;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                if (StringUtils.isBlankString(fenxiang)) {
                    resultString = R.string.errcode_cancel;
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                //发起成功
                if(StringUtils.isBlankString(fenxiang)) {
                    resultString = R.string.errcode_success;
                }
                break;
            default:
                resultString = R.string.errcode_unknown;
                break;
        }

        // Type 1 is cast to SendAuth.Resp and its one-time code goes into the token URL; the
        // trailing 1 pairs with case 1 in MyHandler.
        if (resp.getType() == 1) {
            SendAuth.Resp resp1 = (SendAuth.Resp) resp;
            String code = resp1.code;
            NetworkUtil.sendWxAPI(
                    handler,
                    String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                            "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code),
                    1);
        }
        // The type checks compare against distinct numbers, so at most one of these blocks runs;
        // types 18, 19, 26 and 25 only show the response fields in a long toast.
        if (resp.getType() == 18) {
            SubscribeMessage.Resp resp1 = (SubscribeMessage.Resp)resp;
            String openId = resp1.openId;
            String templateID = resp1.templateID;
            int scene = resp1.scene;
            String action = resp1.action;
            String reserved = resp1.reserved;

            final String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
                    openId, templateID, scene, action, reserved);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

        if (resp.getType() == 19) {
            WXLaunchMiniProgram.Resp resp1 = (WXLaunchMiniProgram.Resp)resp;
            String openId = resp1.openId;
            String extMsg = resp1.extMsg;

            final String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s",
                    openId, extMsg, resp1.errStr);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

        if (resp.getType() == 26) {
            WXOpenBusinessView.Resp resp1 = (WXOpenBusinessView.Resp)resp;
            String openId = resp1.openId;
            String extMsg = resp1.extMsg;

            final String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
                    openId, extMsg, resp1.errStr, resp1.businessType);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

        if (resp.getType() == 25) {
            WXOpenBusinessWebview.Resp resp1 = (WXOpenBusinessWebview.Resp) resp;
            int businessType = resp1.businessType;
            String resultInfo = resp1.resultInfo;
            int ret = resp1.errCode;

            final String text = String.format("businessType=%d\nresultInfo=%s\nret=%d",
                    businessType, resultInfo, ret);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

        // Runs after every response, sign-in included: the token and profile steps carry on
        // through the static handler once the activity has closed.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static with a weak reference so queued messages do not keep a finished activity alive; only
     * the profile step needs the activity.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity wxEntryActivity) {

            wxEntryActivityWeakReference = new WeakReference<>(wxEntryActivity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            WXEntryActivity mAct = wxEntryActivityWeakReference.get();
            // what 1 pairs with the 1 passed to sendWxAPI in onResp, and 4 with the one passed in
            // case 1 below.
            int tag = msg.what;
            Bundle data = msg.getData();

            switch (tag) {
                case 1:
                    try {
                        // A reply lacking openid or access_token makes getString throw, so the
                        // profile request is never sent and the catch runs.
                        JSONObject json = new JSONObject(data.getString("result"));
                        String openid = json.getString("openid");
                        String access = json.getString("access_token");
                        // The values are discarded, but each call throws if its key is absent, so
                        // a reply missing either one also ends in the catch.
                        json.getString("refresh_token");
                        json.getString("scope");

                        // ok, get userinfo
                        NetworkUtil.sendWxAPI(
                                handler,
                                String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                                        access,
                                        openid
                                        ),
                                4);

                    } catch (JSONException e) {
                        // The token step both logs and toasts the error text; the profile step
                        // below only logs it.
                        Log.e(TAG, e.getMessage());
                        ToastUtil.showShortToast(e.getMessage());
                    }
                    break;
                case 4:
                    // Without the activity the profile is dropped, since both branches below need
                    // it as context.
                    if (mAct == null) {
                        break;
                    }
                    try {
                        JSONObject json = new JSONObject(data.getString("result"));

                        String headimgurl = json.getString("headimgurl");
                        String nickname = json.getString("nickname");
                        String sex = json.getString("sex");
                        // Discarded reads that still throw, ending in the catch, when a field is
                        // absent.
                        json.getString("province");
                        json.getString("city");
                        json.getString("country");
                        json.getString("openid");
                        String unionid = json.getString("unionid");

                        // re-decode the nickname bytes as UTF-8
                        try {
                            // Each character up to U+00FF becomes one byte, so UTF-8 text that was
                            // read as Latin-1 is restored: "Ã©" gives bytes C3 A9, which decode as
                            // "é".
                            nickname = new String(nickname.getBytes("ISO-8859-1"), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The marker comes from the setting_tou sticky event; any other value,
                        // empty included, takes the login path.
                        if("设置头像".equals(jumpTag)){
                            mAct.touxiang(unionid,  headimgurl, nickname, sex);
                        }else {
                            Map<String, String> map = new HashMap<>();
                            // Fixed tenant id, the same value touxiang sends.
                            map.put("tenantId", "10000");
                            map.put("unionId", unionid);
                            map.put("userPicture", headimgurl);
                            map.put("userName", nickname);
                            map.put("sex", sex);

                            // Captured by the observer so the non-success branch can pass the
                            // unionid on with the refresh_login event.
                            String finalUnionid = unionid;
                            RetrofitUtil.getInstance()
                                    .initRetrofit()
                                    .getWeiXinLogin(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseObserver<LoginEntity>(mAct, false) {
                                        @Override
                                        protected void onSuccess(LoginEntity loginEntityBaseEntity) throws Exception {

                                            // "0000" counts as success, and only the first element
                                            // of retData is read.
                                            if ("0000".equals(loginEntityBaseEntity.getRetCode())) {
                                                // Old cached data is cleared before the new agent
                                                // and ids are stored, so nothing from a previous
                                                // account remains.
                                                HuangCache.cleanDatas(mContext);
                                                HuangCache.setAgent(loginEntityBaseEntity.getRetData().get(0), mContext);
                                                HuangCache.setRelation(mContext, loginEntityBaseEntity.getRetData().get(0).relationId);
                                                HuangCache.setJdPid(mContext, loginEntityBaseEntity.getRetData().get(0).jdPid);
                                                HuangCache.setPinPid(mContext, loginEntityBaseEntity.getRetData().get(0).pddPid);

                                                EventInfEntity mEntity = new EventInfEntity();
                                                // Posted through H_EventManager before MainActivity
                                                // starts, so subscribers keyed on refresh_my can
                                                // reload.
                                                mEntity.id = (R.id.refresh_my);
                                                H_EventManager.getInstance().postEvent(mEntity);

                                                Intent intent = new Intent(mAct, MainActivity.class);
                                                mAct.startActivity(intent);

                                            } else {
                                                // Any other code: the unionid goes out with
                                                // refresh_login, LoginActivity opens and the
                                                // server's message is shown.
                                                EventInfEntity mEntity = new EventInfEntity();
                                                mEntity.id = (R.id.refresh_login);
                                                mEntity.str = finalUnionid;
                                                H_EventManager.getInstance().postEvent(mEntity);

                                                Intent intent = new Intent(mAct,
                                                        LoginActivity.class);
                                                mAct.startActivity(intent);
                                                ToastUtil.showShortToast(loginEntityBaseEntity.getRetMsg());
                                            }
                                        }

                                        @Override
                                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                            ToastUtil.showShortToast(e.getMessage());
                                        }
                                    });
                        }

                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sticky, so an event posted before this activity existed is still delivered to it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {

        super.onEventMainThread(eventBean);

        switch (eventBean.id) {
            case R.id.setting_tou:
                jumpTag = eventBean.str;
                // taken once: a later WeChat answer (a sign-in) must not be read as an avatar one
                EventBus.getDefault().removeStickyEvent(eventBean);
                break;
            case R.id.share_weixn:
                // Chooses the share message from the errCode stored by the most recent onResp.
                fenxiang = eventBean.str;
                if (resultCode == 0) {
                    resultString = R.string.share_suc;
                }else {
                    resultString = R.string.share_fail;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the WeChat picture and unionid, together with the userId from HuangCache, as the
     * signed-in user's avatar.
     */
    private void touxiang( String unionid, String headimgurl, String nickname, String sex) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantId", "10000");
        map.put("unionId", unionid);
        map.put("userId", HuangCache.getAgent().userId);
        map.put("userPicture", headimgurl);

        RetrofitUtil.getInstance()
                .initRetrofit()
                .getTouSucc(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver< LoginEntity>(mContext, false) {
                    @Override
                    protected void onSuccess( LoginEntity loginEntityBaseEntity) throws Exception {
                        // Both outcomes, and a failed request too, reset jumpTag and close the
                        // activity, so the next sign-in reply takes the login path.
                        if ("0000".equals(loginEntityBaseEntity.getRetCode())) {
                            jumpTag = "";
                            ToastUtil.showShortToast(loginEntityBaseEntity.getRetMsg());
                        } else {
                            jumpTag = "";
                            ToastUtil.showShortToast(loginEntityBaseEntity.getRetMsg());
                        }
                        finish();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast( e.getMessage());
                        jumpTag = "";
                        finish();
                    }
                });
    }


}
