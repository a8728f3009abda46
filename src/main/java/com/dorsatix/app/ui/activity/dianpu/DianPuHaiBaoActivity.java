/*
 * Shows a shop's posters in a swiping banner and lets the user share the shop card, open the shop
 * preview page, copy the shop link, or share or save the current poster. On create it loads the
 * shop record first. That fills the header, the share link and the QR code, and only then asks for
 * posters, so every poster can carry the shop's QR code. The banner's page listener keeps
 * fenXiangBean on the visible poster. The share popup passes that poster to DianPuShareUtil, and
 * the resulting bitmap comes back through the event-bus handler, which shares or saves it by share
 * type.
 */
package com.dorsatix.app.ui.activity.dianpu;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.IhuangApplication;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.PosterQueryEntity;
import com.dorsatix.app.bean.ShopDateEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.DonwloadSaveImg;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.view.ShareDialog;
import com.dorsatix.app.util.DianPuShareUtil;
import com.dorsatix.app.util.ShareUtils;
import com.dorsatix.library.entity.EventInfEntity;
import com.hmy.popwindow.PopWindow;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺海报
 */

public class DianPuHaiBaoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_right)
    FrameLayout flRight;


    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.tv_dianpu)
    TextView tvDianpu;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.tv_send)
    LinearLayout tvSend;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_frand)
    LinearLayout tvFrand;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_http)
    TextView tvShopHttp;
    @BindView(R.id.tv_shop_copy)
    LinearLayout tvCopy;
    @BindView(R.id.ll_haibao)
    LinearLayout llHaibao;
    private String msg = "";
    private int pageSelect = 0;
    /**
     * Built once, when the activity is constructed, from the cached agent's invitation code; the
     * tv_dianpu button opens it in BaseWebActivity under the "web_url" extra.
     */
    private String webViewUrl = "http://h5.example/shop/preview?shop_code=" + HuangCache.getAgent().invatationCode;
    /**
     * Shop short link from getShopDate; it stays empty until that call succeeds, so copying or
     * sharing before then uses an empty string.
     */
    private String shareUrl = "";
    private String shopQrCode = "";
    /**
     * Null until the poster query succeeds; tv_send checks it to choose between opening the popup
     * and querying again.
     */
    private List<PosterQueryEntity.RetDataBean.PosterListBean> posterListBeans;
    /**
     * The poster that will be shared: set to the first poster on load, then moved by the banner's
     * page listener.
     */
    private PosterQueryEntity.RetDataBean.PosterListBean fenXiangBean;
    private String imageUrl;
    /**
     * Kept so the popup's own option clicks, routed through onClick, and its cancel button can
     * dismiss it.
     */
    private PopWindow popWindow;
    /**
     * Created fresh each time the popup opens; the same view is passed to DianPuShareUtil as the
     * source view for the share.
     */
    private LinearLayout ll_pengyou;
    private LinearLayout ll_weixin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lifts every thread-policy check for the main thread, so disk or network work done there
        // is not reported or stopped by StrictMode.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        setContentView(R.layout.act_dianpu_haibao);
        ButterKnife.bind(this);
        loadFindViews();
        // Starts the load chain: a successful shop response calls initDateImages, so posters are
        // requested only after shopQrCode is known.
        getShopDate(HuangCache.getAgent().invatationCode);

    }

    private void loadFindViews() {
        tvTitle.setText("店铺海报");
        // Only page selection matters; the pages come from posterListBeans, so position indexes
        // that list directly.
        mMZBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, swiping to the third page sets fenXiangBean to
                // posterListBeans.get(2), which the next share uses.
                fenXiangBean = posterListBeans.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public String pageName() {
        return "店铺海报";
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner's autoplay while the activity is hidden; onResume starts it again.
        mMZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
    }


    /**
     * ll_weixin and ll_pengyou are not bound here; they live in the popup layout and reach this
     * method through setOnClickListener(this) in showScreenListPopup.
     */
    @OnClick({R.id.fl_left, R.id.tv_frand, R.id.tv_dianpu, R.id.tv_shop_copy, R.id.tv_send})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.tv_frand:
                // Shares the shop card with the shop name, a fixed slogan, the logo URL and the
                // short link; before the shop load succeeds imageUrl is null and shareUrl is
                // empty.
                ShareDialog.cardDialog(this,
                        tvShopName.getText().toString(),
                        "店内精挑细选，走过路过不要错过",
                        imageUrl, shareUrl);
                break;
            case R.id.tv_send:
                // With posters loaded the popup opens; otherwise the poster query runs again, and
                // this tap shows no popup even if that query succeeds.
                if (posterListBeans != null && posterListBeans.size() > 0) {
                    showScreenListPopup();
                } else {
                    initDateImages();
                }
                break;

            case R.id.tv_dianpu:
                startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("web_url", webViewUrl));
                break;
            case R.id.tv_shop_copy:
                // Puts the short link on the system clipboard and always shows the success toast,
                // even when shareUrl is still empty.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareUrl);
                ToastUtil.showCustomToast(this, "复制成功");
                break;
            // The popup is dismissed before the WeChat check, so the popup is gone even when the
            // share stops early.
            case R.id.ll_weixin:
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                //分享到微信好友
                if (!IhuangApplication.getInstance().mWxApi.isWXAppInstalled()) {
                    Toast.makeText(mContext, "示例应用：您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Hands the selected poster and SHARE_TYPE_WECHAT_FRIEND to DianPuShareUtil; that
                // same type value is what onEventMainThread compares against.
                DianPuShareUtil.makeECGReportPicture(this, ll_weixin, fenXiangBean, SHARE_TYPE_WECHAT_FRIEND);
                break;
            case R.id.ll_pengyou:
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                //分享到朋友圈
                if (!IhuangApplication.getInstance().mWxApi.isWXAppInstalled()) {
                    Toast.makeText(mContext, "示例应用：您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same path as the friend share, but it tags the request with
                // SHARE_TYPE_WECHAT_MOMENT so the event handler picks the moments target.
                DianPuShareUtil.makeECGReportPicture(this, ll_pengyou, fenXiangBean, SHARE_TYPE_WECHAT_MOMENT);
                break;
        }
    }


    //获取店铺数据
    private void getShopDate(String ShopId) {
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the callbacks can touch views directly.
        RetrofitUtil.getInstance().initRetrofit().getShopDate(ShopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopDateEntity>(this, true) {
                    @Override
                    protected void onSuccess(ShopDateEntity mEntity) throws Exception {
                        // Only a "0000" return code fills the screen; any other code shows the
                        // server message and stops, so posters are never requested in that case.
                        if ("0000".equals(mEntity.getRetCode())) {
                            // Only the first entry of the returned shop list is used, for the
                            // logo, link, QR code and name alike.
                            RetrofitUtil.getInstance().loadHead(mContext, mEntity.getRetData().get(0).getShopLogo(), ivHead);
                            shareUrl = mEntity.getRetData().get(0).getShopShortUrl();
                            imageUrl = mEntity.getRetData().get(0).getShopLogo();
                            shopQrCode = mEntity.getRetData().get(0).getShopQrCode();
                            tvShopHttp.setText(shareUrl);
                            tvShopName.setText(mEntity.getRetData().get(0).getShopName());
                            // Runs last, because the poster loop copies shopQrCode into each
                            // poster.
                            initDateImages();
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
     * 弹窗
     */
    private void showScreenListPopup() {

        // Reads the currently selected poster; a poster with an empty image URL shows a toast
        // instead of the popup.
        if (TextUtils.isEmpty(fenXiangBean.getImageUrl())) {
            ToastUtil.showCustomToast(this, "暂无图片");
            return;
        }
        View view = View.inflate(this, R.layout.pop_up_sharing, null);

        // The option views are looked up again on every popup build, so the fields always point at
        // the views of the latest popup.
        ll_weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        ll_weixin.setOnClickListener(this);

        ll_pengyou = (LinearLayout) view.findViewById(R.id.ll_pengyou);
        ll_pengyou.setOnClickListener(this);

        view.findViewById(R.id.tv_quxina).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }
        });
        // Shows the popup anchored on llHaibao; the builder result replaces any earlier popWindow
        // reference.
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(view)
                .show(llHaibao);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity event) {
        // Handles the bitmap event for shop sharing; the data map must hold an Integer under
        // "share_type" and a Bitmap under "bitmap".
        switch (event.id) {
            case R.id.weixin_dianpu_share:
                //分享好友或者朋友圈
                int shareType = (Integer) event.getDataMap().get("share_type");
                Bitmap bitmap = (Bitmap) event.getDataMap().get("bitmap");
                // Maps the screen's share types to the ShareUtils target: 2 (friend) goes to 0 and
                // 3 (moment) goes to 1; type 4 saves the image instead.
                if (shareType == SHARE_TYPE_WECHAT_FRIEND) {
                    ShareUtils.shareToNet(bitmap, 0);

                } else if (shareType == SHARE_TYPE_WECHAT_MOMENT) {

                    ShareUtils.shareToNet(bitmap, 1);

                } else if (SHARE_TYPE_WECHAT_FOUR == shareType) {
                    // From API 23 the storage permission is checked at run time; if it is missing
                    // it is requested and this event ends without saving the image.
                    if (android.os.Build.VERSION.SDK_INT >= 23) {

                        int REQUEST_CODE_CONTACT = 101;
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        //验证是否许可权限
                        for (String str : permissions) {
                            if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                                //申请权限
                                requestPermissions(permissions, REQUEST_CODE_CONTACT);
                                return;
                            }
                        }
                    }
                    // Turns the bitmap into a Base64 string and passes it to
                    // DonwloadSaveImg.savePicture.
                    DonwloadSaveImg.savePicture(mContext, DonwloadSaveImg.bitmapToBase64(bitmap));
                }
                break;
        }
    }


    /**
     * 分享的类型
     */
    public static final int SHARE_TYPE_WECHAT_FRIEND = 2;   //分享到微信好友
    public static final int SHARE_TYPE_WECHAT_MOMENT = 3;  //分享到微信朋友圈
    public static final int SHARE_TYPE_WECHAT_FOUR = 4;  //保存图片分享

    /**
     * 获取网络图片
     */
    private void initDateImages() {

        Map<String, Object> mMap = new HashMap<>();
        // Poster type "02" is the type this screen requests, as the inline note says; tenant and
        // user come from the cached agent.
        mMap.put("posterType", "02");//生成的海报类型
        mMap.put("tenantId", HuangCache.getAgent().tenantId);
        mMap.put("userId", HuangCache.getAgent().userId);

        RetrofitUtil.getInstance().initRetrofit().getPosterQuery(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PosterQueryEntity>(this, true) {
                    @Override
                    protected void onSuccess(PosterQueryEntity entity) throws Exception {
                        msg = entity.getRetMsg();
                        if ("0000".equals(entity.getRetCode())) {
                            PosterQueryEntity.RetDataBean retDataBean = entity.getRetData().get(0);

                            // fenXiangBean is reset to the first poster, since the banner starts
                            // on page 0 and no page change has fired yet.
                            posterListBeans = retDataBean.getPosterList();
                            if (posterListBeans.isEmpty()) {
                                // no posters: nothing to page through or share (the banner cannot
                                // take an empty list); tv_send queries again
                                fenXiangBean = null;
                                return;
                            }
                            fenXiangBean = posterListBeans.get(0);
                            // Every poster gets the invitation code from the response and the shop
                            // QR code from getShopDate; BannerViewHolder draws that QR link next
                            // to the poster image.
                            for (int i = 0; i < posterListBeans.size(); i++) {
                                posterListBeans.get(i).setInvatationCode(retDataBean.getInvatationCode());
                                posterListBeans.get(i).setInvatationLink(shopQrCode);
                            }

                            // Indicator dots are hidden; setPages rebuilds the banner from the
                            // list, one BannerViewHolder per page.
                            mMZBanner.setIndicatorVisible(false);
                            mMZBanner.setPages(posterListBeans, new MZHolderCreator<BannerViewHolder>() {
                                @Override
                                public BannerViewHolder createViewHolder() {
                                    return new BannerViewHolder();
                                }
                            });


                        } else {
                            ToastUtil.showCustomToast(DianPuHaiBaoActivity.this, entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

    }


    /**
     * Static, so it holds no reference to the activity; each page inflates item_dian_banner and
     * keeps its own two image views.
     */
    public static class BannerViewHolder implements MZViewHolder<PosterQueryEntity.RetDataBean.PosterListBean> {
        private RoundedImageView mImageView;
        ImageView ivErweima;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_dian_banner, null);
            mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            ivErweima = (ImageView) view.findViewById(R.id.iv_erweima);
            return view;
        }

        @Override
        public void onBind(Context context, int position, PosterQueryEntity.RetDataBean.PosterListBean data) {
            // 数据绑定
            RetrofitUtil.getInstance().loadFenX(context, data.getImageUrl(), mImageView);
            // Loads the QR image from invatationLink, which holds shopQrCode as set during the
            // poster query.
            RetrofitUtil.getInstance().loadGoodsPic(context, data.getInvatationLink(), ivErweima);
        }
    }

}
