/*
 * Routes the app's navigation and account actions through static helpers. isScan reads a link's
 * text and opens the matching in-app screen, a web screen for the mall host, or the system viewer.
 * Several helpers send a request through the shared Retrofit instance on the io scheduler, handle
 * the response on the main thread, and act on it only when the return code is "0000". Agent data
 * in HuangCache (user id, shop id, token, relation id, pid) is the shared state read throughout,
 * and a blank user id sends the user to the login screen. Taobao links pass through a chain:
 * tuiChu logs out of the Alibc session, showLogin asks for authorization, getBCurl fetches an
 * address and setBCurl opens it; separately, getTaoZhuan fetches a link that shouWeb opens in the
 * Taobao client or a browser.
 */
package com.dorsatix.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.IOrderEntity;
import com.dorsatix.app.bean.KeFuBean;
import com.dorsatix.app.bean.ShopDateEntity;
import com.dorsatix.app.bean.TaoBaoShouEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.activity.home.ShoppingGuideActivity;
import com.dorsatix.app.ui.activity.home.TaoBaoActivity;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.activity.use.IOrderAct;
import com.dorsatix.app.ui.activity.use.LookIOrderInfoAct;
import com.dorsatix.app.ui.activity.use.MyProfitVipAct;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.base.TaoBaoWebActivity;
import com.dorsatix.app.ui.fenlei.ClassifyNavigateAct;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static methods, and the private constructor keeps it from being instantiated.
 */
public class JumpUtil {
    private JumpUtil() {
    }

    /**
     * 加入成功店铺
     */
    public static void addShop(Context mContext, String goodsId, String productSource) {
        // A shop id is required before anything is sent; if it is blank the user sees a toast and
        // no request is made.
        if (StringUtils.isBlankString(HuangCache.getAgent().shopId)) {
            ToastUtil.showShortToast("没有可用店铺，请稍后重试");
            return;
        }
        // The request body combines the caller's goods id and source with the agent's shop id,
        // user id and token from HuangCache; tenantId is the fixed literal "10000", the same text
        // setBCurl appends after the user id.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("goodsId", goodsId);
        mMap.put("productSource", productSource);
        mMap.put("shopId", HuangCache.getAgent().shopId);
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("token", HuangCache.getAgent().token);
        // Network work runs on the io scheduler and the callbacks run on the main thread, so the
        // toasts below may touch the UI.
        RetrofitUtil.getInstance().initRetrofit().getAddShop(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopDateEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(ShopDateEntity mEntity) throws Exception {
                        // Only "0000" counts as success; any other code shows the server's own
                        // message.
                        if ("0000".equals(mEntity.getRetCode())) {
                            ToastUtil.showShortToast("加入成功，2分钟内可在店铺中呈现");
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * 判断是否登录
     *
     * @param mContext
     * @param activity
     */
    public static void isLogin(Context mContext, Activity activity) {
        // A non-blank cached user id counts as logged in; a fresh instance of the given activity's
        // class is then started rather than the passed instance being reused.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            mContext.startActivity(new Intent(mContext, activity.getClass()));
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * 根据链接跳转到对应页面
     *
     * @param mContext
     */
    public static void isScan(Context mContext, String url) {
        // A blank or null url does nothing. Branches are tested in order with contains, so a url
        // matching several markers takes the first; for example, a mall link containing "/detail/"
        // opens SelfDetailActivity, not the web screen.
        if (!StringUtils.isBlankString(url)) {
            Log.e("跳转的url--->", url);
            if (url.contains("/productlimit/")) {

                // Expects "productlimit/<sku>?activityId=<id>&share_invatation_code" after the
                // marker. For example, "…/productlimit/123?activityId=9&share_invatation_code=ab"
                // gives s2 "productlimit/123", skuId "123", mSub "?activityId=9" and activityId
                // "9". If "?activityId=" or "&share_invatation_code" is absent, indexOf returns -1
                // and substring throws.
                String mSubUrl1 = url.substring(url.indexOf("productlimit/"));
                String s2 = mSubUrl1.substring(0, mSubUrl1.indexOf("?activityId="));
                String s3 = s2.split("/")[1];
                String mSubUrl = mSubUrl1.substring(mSubUrl1.indexOf("?activityId="));
                String mSub = mSubUrl.substring(0, mSubUrl.indexOf("&share_invatation_code"));
                String activityStr2 = mSub.split("=")[1];
                Intent intent = new Intent(mContext, XianGouActivity.class);
                intent.putExtra("skuId", s3);
                intent.putExtra("activityId", activityStr2);
                mContext.startActivity(intent);
            } else if (url.contains("/mq-share")) {
                Intent intent = new Intent();
                // The event is posted before MainActivity starts, and its id marks which target
                // was asked for; the "/member/person-center" and "/self-operated-mall" branches
                // follow the same pattern with jump_my and jump_zi.
                EventInfEntity myUser = new EventInfEntity();
                myUser.id = R.id.jump_mq;
                H_EventManager.getInstance().postEvent(myUser);
                intent.setClass(mContext, MainActivity.class);
                mContext.startActivity(intent);
            } else if (url.contains("/productgroup/")) {//拼团详情
                // Uses the same parsing and the same required query order as the productlimit
                // branch, with the "productgroup/" marker, and opens PinTuanActivity.
                String mSubUrl1 = url.substring(url.indexOf("productgroup/"));
                String s2 = mSubUrl1.substring(0, mSubUrl1.indexOf("?activityId="));
                String s3 = s2.split("/")[1];
                String mSubUrl = mSubUrl1.substring(mSubUrl1.indexOf("?activityId="));
                String mSub = mSubUrl.substring(0, mSubUrl.indexOf("&share_invatation_code"));
                String activityStr2 = mSub.split("=")[1];
                Intent intent = new Intent(mContext, PinTuanActivity.class);
                intent.putExtra("skuId", s3);
                intent.putExtra("activityId", activityStr2);
                mContext.startActivity(intent);
            } else if (url.contains("/detail/")) {
                // Turning "?" into "/" lets one split cut off the query. For example,
                // "…/detail/555?x=1" becomes "…/detail/555/x=1", ids[1] is "555/x=1" and skuId is
                // "555". With nothing after "/detail/", split drops the empty tail and ids[1] is
                // out of bounds.
                String id = url.replace("?", "/");
                String[] ids = id.split("/detail/");
                String skuId = ids[1];
                if (skuId.contains("/")) {
                    skuId = skuId.split("/")[0];
                }
                Intent intent = new Intent(mContext, SelfDetailActivity.class);
                intent.putExtra("skuId", skuId);
                mContext.startActivity(intent);
            } else if (url.contains("/pay/order-list")) {
                Intent intent = new Intent();
                intent.setClass(mContext, IOrderAct.class);
                intent.putExtra("indexFraAll", "01");
                mContext.startActivity(intent);
            } else if (url.contains("/myprofit")) {
                Intent intent = new Intent();
                intent.setClass(mContext, MyProfitVipAct.class);
                mContext.startActivity(intent);
            } else if (url.contains("/member/person-center")) {
                Intent intent = new Intent();
                EventInfEntity myUser = new EventInfEntity();
                myUser.id = R.id.jump_my;
                H_EventManager.getInstance().postEvent(myUser);
                intent.setClass(mContext, MainActivity.class);
                mContext.startActivity(intent);
            } else if (url.contains("brand-navigation")) {
                Intent intent = new Intent();
                intent.setClass(mContext, ClassifyNavigateAct.class);
                mContext.startActivity(intent);
            } else if (url.contains("/market-app")) {
                // This needs a segment after "market-app/", or index 1 is out of bounds. Without
                // the "market-app/" marker the text after "market-app" is split instead.
                String id = url.substring(url.indexOf("market-app"));
                String[] appIds = id.split("/");
                if (appIds.length < 2) {
                    return;
                }
                String templateId = appIds[1];
                Intent intent = new Intent(mContext, TaoBaoActivity.class);
                intent.putExtra("templateId", templateId);
                mContext.startActivity(intent);
            } else if (url.contains("/pay/pay-details?orderCode=")) {
                // Everything after the first "orderCode=" becomes the code, including later
                // parameters: "…pay-details?orderCode=A1&x=2" gives "A1&x=2". With nothing after
                // the marker, split drops the empty tail, the length is 1 and nothing opens.
                String[] ids = url.split("orderCode=");
                if (ids.length > 1) {
                    String orderCode = ids[1];
                    getOrderCodeInfoAct(mContext, orderCode);
                }
            } else if (url.contains("market-active-link")) {
                // Needs a logged-in user and a cached relation id. Without the relation id, tuiChu
                // resets the Alibc session and leads to a new authorization prompt.
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                        // The segment after "market-active-link/" becomes the scene id, so
                        // "…/market-active-link/77" sends "77"; with no segment an empty id is
                        // still passed to getTaoZhuan.
                        String id = url.substring(url.indexOf("market-active-link"));
                        String[] ids = id.split("/");
                        String templateId = "";
                        if (ids.length > 1) {
                            templateId = ids[1];
                        }
                        getTaoZhuan(mContext, templateId);
                    } else {
                        tuiChu(mContext);
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            } else if (url.contains("/market-topics")) {
                // A segment must follow "market-topics/"; without one nothing is opened.
                String id = url.substring(url.indexOf("market-topics"));
                String[] topicIds = id.split("/");
                if (topicIds.length < 2) {
                    return;
                }
                String templateId = topicIds[1];
                Intent intent = new Intent(mContext, ShoppingGuideActivity.class);
                intent.putExtra("templateId", templateId);
                mContext.startActivity(intent);
            } else if (url.contains("/self-operated-mall")) {
                Intent intent = new Intent();
                EventInfEntity myUser = new EventInfEntity();
                myUser.id = R.id.jump_zi;
                H_EventManager.getInstance().postEvent(myUser);
                intent.setClass(mContext, MainActivity.class);
                mContext.startActivity(intent);
            } else if (url.contains("/subjectsharing") && isMallUrl(url)) {
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                        Intent intent = new Intent(mContext, BaseWebActivity.class);//专题分享的Web
                        intent.putExtra("web_url", url);
                        mContext.startActivity(intent);
                    } else {
                        tuiChu(mContext);
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            } else if (isMallUrl(url)) {
                // Any other mall-host link opens in the in-app web screen with no login check.
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("web_url", url);
                mContext.startActivity(intent);
            } else {
                // Remaining links go to whatever app handles ACTION_VIEW; if none can,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                mContext.startActivity(intent);
            }
        }

    }

    /**
     * True only for an http or https scheme, in any case, with host h5.mall.example; a url without
     * a scheme gives a null scheme and fails the test.
     */
    private static boolean isMallUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "h5.mall.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * 客服
     *
     * @param mContext
     */
    public static void udeskSDKOI(Context mContext) {
        // Logged-out users are sent to login instead of the chat.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            RetrofitUtil.getInstance().initRetrofit().getKeFuId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<KeFuBean>(mContext, true) {
                        @Override
                        protected void onSuccess(KeFuBean mEntity) throws Exception {
                            // The receipt id of the first returned entry picks the chat group, so
                            // a "0000" reply needs at least one entry. The user id also serves as
                            // sdk_token and as the customer id passed to entryChat.
                            if ("0000".equals(mEntity.getRetCode())) {
                                Map<String, String> info = new HashMap<String, String>();
                                info.put("sdk_token", HuangCache.getAgent().userId);
                                info.put("nick_name", HuangCache.getAgent().nickName);
                                info.put("cellphone", HuangCache.getAgent().userPhone);
                                UdeskConfig.Builder builder = new UdeskConfig.Builder();
                                builder.setGroupId(mEntity.getRetData().get(0).getReceiptId(), true);
                                builder.setDefualtUserInfo(info);
                                UdeskSDKManager.getInstance().entryChat(mContext, builder.build(), HuangCache.getAgent().userId);
                            } else {
                                ToastUtil.showShortToast(mEntity.getRetMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // Any transport or parsing failure shows the same generic toast.
                            ToastUtil.showShortToast("系统异常");
                        }
                    });
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Queries for a single order (limit 1, page 1, status 1) by code; on a successful response it
     * opens LookIOrderInfoAct with that code, whatever the entity holds.
     */
    private static void getOrderCodeInfoAct(Context mContext, String orderCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 1);
        map.put("orderCode", orderCode);
        map.put("page", 1);
        map.put("status", 1);
        map.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit().getZYOrderAll(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<IOrderEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(IOrderEntity entity) throws Exception {
                        Intent intent = new Intent(mContext, LookIOrderInfoAct.class)
                                .putExtra("orderCode", orderCode);
                        mContext.startActivity(intent);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast("系统异常");
                    }
                });
    }

    /**
     * showLogin runs after logout whether the logout succeeds or fails, so a new authorization
     * prompt follows either way.
     */
    public static void tuiChu(Context mContext) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                showLogin(mContext);
            }

            @Override
            public void onFailure(int i, String s) {
                showLogin(mContext);
            }
        });
    }

    /**
     * A successful authorization continues to getBCurl; a failure only logs the message and shows
     * a toast.
     */
    public static void showLogin(Context mContext) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String userId, String nickName) {
                getBCurl(mContext);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("授权失败--->", msg);
                Toast.makeText(mContext, "授权失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the address prefix for the Taobao web screen. A "0000" reply goes to setBCurl; other
     * codes and errors show a toast.
     */
    public static void getBCurl(Context context) {
        RetrofitUtil.getInstance().initRetrofit().getBCurl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaoBaoShouEntity>(context, true) {
                    @Override
                    protected void onSuccess(TaoBaoShouEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            setBCurl(context, mEntity);
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Only the first entry is used, and its url is joined with the user id and "-10000": prefix
     * "…?u=" with user "42" gives "…?u=42-10000". A null or empty list opens nothing.
     */
    public static void setBCurl(Context context, TaoBaoShouEntity mEntity) {
        if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
            String url = mEntity.getRetData().get(0).getUrl() + HuangCache.getAgent().userId + "-10000";
            Intent intent = new Intent(context, TaoBaoWebActivity.class);
            intent.putExtra("web_url", url);
            context.startActivity(intent);
        }
    }

    /**
     * relation_id is read straight from HuangCache, and isScan calls this only after checking that
     * value is non-blank. platform is the fixed string "2".
     */
    public static void getTaoZhuan(Context context, String id) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("platform", "2");
        mMap.put("promotion_scene_id", id);
        mMap.put("relation_id", HuangCache.getRelation());
        RetrofitUtil.getInstance().initRetrofit().getTaoWeb(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaoBaoShouEntity>(context, true) {
                    @Override
                    protected void onSuccess(TaoBaoShouEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            // A "0000" reply with an empty list shows nothing. If the first
                            // entry's data is blank, its result_msg is shown instead of opening a
                            // link.
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getData()))
                                    shouWeb(mContext, mEntity.getRetData().get(0).getData());
                                else
                                    ToastUtil.showShortToast(mEntity.getRetData().get(0).getResult_msg());
                            }
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * 唤起淘宝
     */
    public static void shouWeb(Context mContext, String url) {
        // When the Taobao package is not installed, the link goes to the system viewer and the
        // Alibc SDK is not used.
        if (!ToolsShare.isAppAvilible(mContext, "com.taobao.taobao")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
            return;
        }
        //配置参数
        final AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);//设置页面打开方式
        showParams.setClientType("taobao");//设置唤起的手淘客户端类型
        showParams.setBackUrl("");//设置手淘返回的url
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpBROWER);//设置h5页面不支持的跳转方式
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");//设置淘客参数
        // The pid comes from HuangCache; the other taoke fields stay empty strings.
        taokeParams.setPid(HuangCache.getTBpId());
        Map<String, String> trackParams = new HashMap<>();
        // The context is cast to Activity, so callers must pass an Activity here or a
        // ClassCastException results.
        AlibcTrade.openByUrl((Activity) mContext, "", url, null,
                new WebViewClient(),
                new WebChromeClient(), showParams, taokeParams, trackParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        AlibcLogger.i("MainActivity", "request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                        // Only code -1 reaches the user as a toast; other failures are only
                        // logged.
                        if (code == -1) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
