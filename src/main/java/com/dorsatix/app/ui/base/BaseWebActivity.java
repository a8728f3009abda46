/*
 * Hosts a WebView for the H5 page passed in the "web_url" extra and sends many in-site links to
 * native screens instead of rendering them. initViews configures the WebView and exposes
 * jsInterface to page scripts. It then checks the starting URL against a set of path patterns that
 * may start native activities or post events, and finally loads the URL, or a fixed home page when
 * it is blank. After that, myWebViewClient applies a similar pattern chain to each navigation.
 * Picked images go from onActivityResult through HandleImgLoad to upLoadImage, which compresses
 * and uploads them and passes the server path back to the page's getPicture function.
 */
package com.dorsatix.app.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.IOrderEntity;
import com.dorsatix.app.bean.MyUseInFoEntity;
import com.dorsatix.app.bean.UpLoadImageBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.js.InteractWithJsInterface;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.presenter.web.WebContract;
import com.dorsatix.app.presenter.web.WebPresenter;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.activity.home.ShoppingGuideActivity;
import com.dorsatix.app.ui.activity.home.TaoBaoActivity;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.activity.use.IOrderAct;
import com.dorsatix.app.ui.activity.use.LookIOrderInfoAct;
import com.dorsatix.app.ui.activity.use.MyProfitVipAct;
import com.dorsatix.app.ui.view.HandleImgLoad;
import com.dorsatix.app.ui.view.WebConVerView;
import com.dorsatix.app.util.H5SynCookieUtil;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Relies on mContext and titleCenter inherited from BaseTitleActivity, and acts as the view side
 * of WebPresenter through WebContract.View.
 */
public class BaseWebActivity extends BaseTitleActivity implements WebContract.View {

    /**
     * Injected by ButterKnife from the inflated activity_webview layout; every method below
     * assumes it is already bound and non-null.
     */
    @BindView(R.id.webview)
    WebView webview;
    //h5需要的js类
    private InteractWithJsInterface jsInterface;
    /**
     * Created in setContentView with this activity passed as its view callback.
     */
    private WebPresenter mPresenter;
    //处理照相机和读相册的实例
    private HandleImgLoad mHandleImgLoad = null;
    /**
     * Container handed to WebConVerView.makeECGReportPicture when a js_webshare event arrives.
     */
    @BindView(R.id.ln_web)
    LinearLayout ln_web;
    /**
     * Starts as an empty string so the contains() checks in initViews still work when the extra is
     * missing; it is replaced only by a non-blank extra.
     */
    private String webUrl = "";
    /**
     * Overwritten by the productlimit and productgroup parsing in initViews and in
     * myWebViewClient, so it holds the most recently parsed link's value.
     */
    private String skuId = "";
    private String activitId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API levels above 9 the main-thread policy is replaced with one that permits
        // everything, so StrictMode stops flagging disk or network access on this thread.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // ADJUST_RESIZE shrinks the window when the keyboard opens, keeping page inputs visible;
        // STATE_HIDDEN keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    @Override
    protected View setContentView() {
        // The presenter is created at the same point the layout holding webview and ln_web is
        // inflated.
        mPresenter = new WebPresenter(mContext, this);
        return View.inflate(mContext, R.layout.activity_webview, null);
    }

    @Override
    protected void handleTitleViews() {

    }

    @Override
    protected void initViews() {
        mHandleImgLoad = new HandleImgLoad(mContext);
        if (!StringUtils.isBlankString(getIntent().getStringExtra("web_url"))) {
            webUrl = getIntent().getStringExtra("web_url");
        }
        jsInterface = new InteractWithJsInterface(this, webview);
        // Page scripts reach jsInterface through a global object named "pos".
        webview.addJavascriptInterface(jsInterface, "pos");
        WebSettings setting = webview.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, an HTTPS page may load HTTP subresources.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.setWebChromeClient(new myWebChromeClient());
        if (Build.VERSION.SDK_INT >= 19) {
            // Enables remote debugging for every WebView in the process on API 19 and up.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        setting.setJavaScriptEnabled(true);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setUseWideViewPort(true);
        setting.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 gives an 8 MiB application-cache limit, stored under the app's cache
        // directory.
        setting.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        setting.setAppCachePath(appCachePath);
        setting.setAllowFileAccess(true);
        setting.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= 16) {
            // File access stays on, but from API 16 pages loaded from file URLs cannot read other
            // file URLs or other origins.
            setting.setAllowFileAccessFromFileURLs(false);
            setting.setAllowUniversalAccessFromFileURLs(false);
        }
        webview.setDownloadListener(new MyWebViewDownLoadListener());
        webview.setWebViewClient(new myWebViewClient());
        // The pattern checks below are separate ifs, not an else-if chain. A URL matching several
        // patterns starts several activities. Only the detail and market-app branches call
        // finish(), and the URL is still loaded at the end.
        if (webUrl.contains("/detail/")) {
            // Turning "?" into "/" lets one split drop both the path tail and the query. For
            // example, "/detail/123?a=1" becomes "/detail/123/a=1"; the part after "/detail/" is
            // "123/a=1", and cutting at "/" gives "123".
            String skuIdStr = webUrl.replace("?", "/");
            skuIdStr = skuIdStr.split("/detail/")[1];
            if (skuIdStr.contains("/")) {
                skuIdStr = skuIdStr.split("/")[0];
            }
            Intent intent = new Intent(mContext, SelfDetailActivity.class);
            intent.putExtra("skuId", skuIdStr);
            startActivity(intent);
            finish();
        }
        if (webUrl.contains("http://h5.mall.example/market-app/")) {
            // Splitting from "market-app/" on "/" puts the template id at index 1:
            // "market-app/42/x" gives ["market-app", "42", "x"].
            String ids = webUrl.substring(webUrl.indexOf("market-app/"));
            String[] idss = ids.split("/");
            String templateId = idss[1];
            Intent intent = new Intent(mContext, TaoBaoActivity.class);
            intent.putExtra("templateId", templateId);
            startActivity(intent);
            finish();
        }
        if (webUrl.contains("/market-topics")) {
            String ids = webUrl.substring(webUrl.indexOf("market-topics"));
            String[] idss = ids.split("/");
            // A URL with nothing after "market-topics" yields an empty templateId instead of an
            // index error.
            String templateId = idss.length > 1 ? idss[1] : "";
            Intent intent = new Intent(mContext, ShoppingGuideActivity.class);
            intent.putExtra("templateId", templateId);
            mContext.startActivity(intent);
        }
        if (webUrl.contains("/self-operated-mall")) {
            Intent intent = new Intent();
            // The event id tells subscribers which section is meant; the event is posted before
            // MainActivity is started.
            EventInfEntity myUser = new EventInfEntity();
            myUser.id = R.id.jump_zi;
            H_EventManager.getInstance().postEvent(myUser);
            intent.setClass(mContext, MainActivity.class);
            mContext.startActivity(intent);
        }
        if (webUrl.contains("/mq-share")) {
            Intent intent = new Intent();
            EventInfEntity myUser = new EventInfEntity();
            myUser.id = R.id.jump_mq;
            H_EventManager.getInstance().postEvent(myUser);
            intent.setClass(mContext, MainActivity.class);
            mContext.startActivity(intent);
        }
        if (webUrl.contains("http://h5.mall.example/productlimit/")) {
            // Example: "productlimit/55?activityId=9&share_invatation_code=x" cuts to
            // "productlimit/55", giving skuId "55". The tail
            // "?activityId=9&share_invatation_code=x" is trimmed to "?activityId=9", and splitting
            // on "=" gives "9". The URL must contain "?activityId=" for these substring calls to
            // succeed.
            String skuIdStr = webUrl.substring(webUrl.indexOf("productlimit/"));
            String skuIdStr1 = skuIdStr.substring(0, skuIdStr.indexOf("?activityId="));
            String[] skuIds = skuIdStr1.split("/");
            skuId = skuIds[1];
            String activitIdStr = skuIdStr.substring(skuIdStr.indexOf("?activityId="));
            if (activitIdStr.contains("&share_invatation_code")) {
                activitIdStr = activitIdStr.substring(0, activitIdStr.indexOf("&share_invatation_code"));
            }
            String[] activitIds = activitIdStr.split("=");
            activitId = activitIds[1];
            Intent intent = new Intent(mContext, XianGouActivity.class);
            intent.putExtra("skuId", skuId);
            intent.putExtra("activityId", activitId);
            startActivity(intent);
        }
        if (webUrl.contains("http://h5.mall.example/productgroup/")) {
            // Same parsing as the productlimit block, but it opens PinTuanActivity.
            String skuIdStr = webUrl.substring(webUrl.indexOf("productgroup/"));
            String skuIdStr1 = skuIdStr.substring(0, skuIdStr.indexOf("?activityId="));
            String[] skuIds = skuIdStr1.split("/");
            skuId = skuIds[1];
            String activitIdStr = skuIdStr.substring(skuIdStr.indexOf("?activityId="));
            if (activitIdStr.contains("&share_invatation_code")) {
                activitIdStr = activitIdStr.substring(0, activitIdStr.indexOf("&share_invatation_code"));
            }
            String[] activitIds = activitIdStr.split("=");
            activitId = activitIds[1];
            Intent intent = new Intent(mContext, PinTuanActivity.class);
            intent.putExtra("skuId", skuId);
            intent.putExtra("activityId", activitId);
            startActivity(intent);
        }
        if (webUrl.contains("market-active-link")) {
            // A blank userId opens LoginActivity. A logged-in user with a non-blank relation goes
            // to JumpUtil.getTaoZhuan with the segment after "market-active-link/" (empty if
            // absent). Otherwise JumpUtil.tuiChu runs.
            if (StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                    String id = webUrl.substring(webUrl.indexOf("market-active-link"));
                    String[] idss = id.split("/");
                    String templateId = "";
                    if (idss.length > 1) {
                        templateId = idss[1];
                    }
                    JumpUtil.getTaoZhuan(mContext, templateId);
                } else {
                    JumpUtil.tuiChu(mContext);
                }
            }
        }
        if (!StringUtils.isBlankString(webUrl)) {
            // Cookies are copied into the WebView before the first load so the page request
            // carries them.
            H5SynCookieUtil.synCookie(webUrl, this, webview);
            webview.loadUrl(webUrl);
        } else {
            webview.loadUrl("http://www.mall-home.example/");
        }
        H_log.i("webview跳转过来的链接..." + webUrl);
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setUseInfo(MyUseInFoEntity mEntry) {

    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; the activity closes only when no earlier page
        // remains.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 结果返回判断
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A camera or gallery result goes to cropping at the x200
        // dimension, and the crop result is read and then uploaded.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case HandleImgLoad.REQUEST_CAMERA://照相机返回
                    mHandleImgLoad.cropImageUri(this, getResources().getDimensionPixelSize(R.dimen.x200));
                    break;
                case HandleImgLoad.REQUEST_CROP://剪切图片返回
                    mHandleImgLoad.getBitmapFromUri(this, data);
                    // The file comes from getImgHeadFile after getBitmapFromUri has processed the
                    // crop result.
                    upLoadImage(mHandleImgLoad.getImgHeadFile());
                    break;
                case HandleImgLoad.REQUEST_GALLERY://图库返回
                    mHandleImgLoad.cropImageUriGallery(this, data, getResources().getDimensionPixelSize(R.dimen.x200));
                    break;
            }
        }
    }

    /**
     * Requests the first page of one order with status 1 for this order code and the current user.
     * On success it opens LookIOrderInfoAct with the same code; on failure nothing is opened.
     */
    private void getOrderCodeInfoAct(String orderCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 1);
        map.put("orderCode", orderCode);
        map.put("page", 1);
        map.put("status", 1);
        map.put("userId", HuangCache.getAgent().userId);
        // The request runs on the IO scheduler and results are observed on the main thread, so
        // startActivity runs on the UI thread.
        RetrofitUtil.getInstance().initRetrofit().getZYOrderAll(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IOrderEntity>(this, true) {
                    @Override
                    protected void onSuccess(IOrderEntity entity) throws Exception {
                        Intent intent = new Intent(mContext, LookIOrderInfoAct.class).putExtra("orderCode", orderCode);
                        startActivity(intent);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Created on the first upload and reused for later ones.
     */
    private ProgressDialog progress;

    private void upLoadImage(final File files) {
        if (progress == null) {
            progress = new ProgressDialog(mContext);
        }
        progress.setMessage("正在压缩图片...");
        progress.show();
        // Luban writes the compressed copy into getPath(); ignoreBy(100) leaves files under 100 KB
        // uncompressed. The dialog is dismissed on compression error, upload success and upload
        // failure.
        Luban.with(this)
                .load(files.getAbsolutePath())
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // Sent as a multipart part named "picture" that carries the compressed
                        // file's own name.
                        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
                        RetrofitUtil.getInstance().initRetrofit().upLoadImage(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver<UpLoadImageBean>(mContext, true) {
                                    @Override
                                    protected void onSuccess(UpLoadImageBean mEntity) throws Exception {
                                        progress.dismiss();
                                        // Only when retCode equals "0000" is the first returned
                                        // picturePath passed to the page. The path is placed
                                        // inside a single-quoted string of a javascript: URL.
                                        if ("0000".equals(mEntity.getRetCode())) {
                                            webview.loadUrl("javascript:" + "getPicture('"
                                                    + mEntity.getRetData().get(0).getPicturePath() + "')");
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                        progress.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.dismiss();
                    }
                }).launch();    //启动压缩
    }

    private String getPath() {
        // Builds a path under the external storage root; mkdirs returns false when the folder
        // already exists, and the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread and handles only R.id.js_webshare, passing ln_web and the event's
     * three strings to WebConVerView; other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {

        switch (eventBean.id) {
            case R.id.js_webshare:
                WebConVerView.makeECGReportPicture(mContext, ln_web, eventBean.str, eventBean.str2, eventBean.str3);
                break;
        }
    }

    private class myWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //拦截站内链接，跳转到对应的原生页面
            Log.e("webview+Loadingurl---->", url);
            // Unlike initViews, this is an else-if chain, so only the first matching pattern acts.
            // Returning true keeps the WebView on its current page, and no branch here calls
            // finish().
            if (url.contains("http://h5.mall.example/productlimit/")) {
                String skuIdStr = url.substring(url.indexOf("productlimit/"));
                String skuIdStr1 = skuIdStr.substring(0, skuIdStr.indexOf("?activityId="));
                String[] skuIds = skuIdStr1.split("/");
                skuId = skuIds[1];
                String activitIdStr = skuIdStr.substring(skuIdStr.indexOf("?activityId="));
                if (activitIdStr.contains("&share_invatation_code")) {
                    activitIdStr = activitIdStr.substring(0, activitIdStr.indexOf("&share_invatation_code"));
                }
                String[] activitIds = activitIdStr.split("=");
                activitId = activitIds[1];
                Intent intent = new Intent(mContext, XianGouActivity.class);
                intent.putExtra("skuId", skuId);
                intent.putExtra("activityId", activitId);
                startActivity(intent);
                return true;
            } else if (url.contains("http://h5.mall.example/productgroup/")) {
                String skuIdStr = url.substring(url.indexOf("productgroup/"));
                String skuIdStr1 = skuIdStr.substring(0, skuIdStr.indexOf("?activityId="));
                String[] skuIds = skuIdStr1.split("/");
                skuId = skuIds[1];
                String activitIdStr = skuIdStr.substring(skuIdStr.indexOf("?activityId="));
                if (activitIdStr.contains("&share_invatation_code")) {
                    activitIdStr = activitIdStr.substring(0, activitIdStr.indexOf("&share_invatation_code"));
                }
                String[] activitIds = activitIdStr.split("=");
                activitId = activitIds[1];
                Intent intent = new Intent(mContext, PinTuanActivity.class);
                intent.putExtra("skuId", skuId);
                intent.putExtra("activityId", activitId);
                startActivity(intent);
                return true;
            } else if (url.contains("/mq-share")) {
                Intent intent = new Intent();
                EventInfEntity myUser = new EventInfEntity();
                myUser.id = R.id.jump_mq;
                H_EventManager.getInstance().postEvent(myUser);
                intent.setClass(mContext, MainActivity.class);
                mContext.startActivity(intent);
                return true;
            } else if (url.contains("/detail/")) {
                // Same query-stripping parse as in initViews: "/detail/7?s=1" yields skuId "7".
                String skuIdStr = url.replace("?", "/");
                skuIdStr = skuIdStr.split("/detail/")[1];
                if (skuIdStr.contains("/")) {
                    skuIdStr = skuIdStr.split("/")[0];
                }
                Intent intent = new Intent(mContext, SelfDetailActivity.class);
                intent.putExtra("skuId", skuIdStr);
                startActivity(intent);
                return true;
            } else if (url.contains("/pay/order-list")) {
                Intent intent = new Intent();
                intent.setClass(BaseWebActivity.this, IOrderAct.class);
                intent.putExtra("indexFraAll", "01");
                startActivity(intent);
                return true;
            } else if (url.contains("/myprofit")) {
                Intent intent = new Intent();
                intent.setClass(BaseWebActivity.this, MyProfitVipAct.class);
                startActivity(intent);
                return true;
            } else if (url.contains("/member/person-center")) {
                Intent intent = new Intent();
                EventInfEntity myUser = new EventInfEntity();
                myUser.id = R.id.jump_my;
                H_EventManager.getInstance().postEvent(myUser);
                intent.setClass(BaseWebActivity.this, MainActivity.class);
                startActivity(intent);
                return true;
            } else if (url.contains("/market-app")) {
                String ids = url.substring(url.indexOf("market-app"));
                String[] idss = ids.split("/");
                String templateId = idss.length > 1 ? idss[1] : "";
                Intent intent = new Intent(mContext, TaoBaoActivity.class);
                intent.putExtra("templateId", templateId);
                startActivity(intent);
                return true;
            } else if (url.contains("/pay/pay-details?orderCode=")) {
                // Everything after "orderCode=" becomes the code, so "...?orderCode=A1&x=2" passes
                // "A1&x=2". The link is consumed even when no code follows.
                String[] idss = url.split("orderCode=");
                if (idss.length > 1) {
                    final String orderCode = idss[1];
                    getOrderCodeInfoAct(orderCode);
                }
                return true;
            } else if (url.contains("/market-topics")) {
                String ids = url.substring(url.indexOf("market-topics"));
                String[] idss = ids.split("/");
                String templateId = idss.length > 1 ? idss[1] : "";
                Intent intent = new Intent(mContext, ShoppingGuideActivity.class);
                intent.putExtra("templateId", templateId);
                mContext.startActivity(intent);
                return true;
            } else if (url.contains("/self-operated-mall")) {
                Intent intent = new Intent();
                EventInfEntity myUser = new EventInfEntity();
                myUser.id = R.id.jump_zi;
                H_EventManager.getInstance().postEvent(myUser);
                intent.setClass(mContext, MainActivity.class);
                mContext.startActivity(intent);
                return true;
            } else if (url.contains("market-active-link")) {
                if (StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                        String id = url.substring(url.indexOf("market-active-link"));
                        String[] idss = id.split("/");
                        String templateId = "";
                        if (idss.length > 1) {
                            templateId = idss[1];
                        }
                        JumpUtil.getTaoZhuan(mContext, templateId);
                    } else {
                        JumpUtil.tuiChu(mContext);
                    }
                }
                return true;
            }
            // Any other URL is loaded by the WebView itself.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            H_log.i("webview+onPageStarted..." + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.getCookie(url);
            H_log.i("webview+onPageFinished..." + url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load, so pages with certificate problems are not shown.
            handler.cancel();
        }
    }

    private class myWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!StringUtils.isBlankString(title)) {
                // Stripping the scheme leaves the host string. A title containing it, such as a
                // bare page URL, is shown as empty text, and so is a blank title.
                if (!title.contains("http://h5.mall.example".replace("http://", ""))) {
                    titleCenter.setText(title);
                } else {
                    titleCenter.setText("");
                }
            } else {
                titleCenter.setText("");
            }
            Log.i("头部---->", title);
        }

    }


    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are not saved by the WebView; the URL is handed to whatever app handles
            // ACTION_VIEW for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
