/*
 * Drives a product sharing screen: it reads product fields from the launching Intent, fills the
 * text views, and asks the server for share data such as images, the code phrase, the invitation
 * code and the download link. When the response arrives, it stores the first returned item in
 * dataBean and wraps its images as selectable entries for the horizontal list. The user can copy a
 * text block built from the visible views, or open a popup to share images. The popup hands off to
 * ConvertUtil, and share results come back through an EventBus event handled on the main thread.
 * Several handlers rely on dataBean, so they only work once loadSharing has succeeded.
 */
package com.dorsatix.app.ui.activity.details;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsDetShareEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.DonwloadSaveImg;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.details.GoodsSharingAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.view.ConvertUtil;
import com.dorsatix.app.ui.view.DividerItemDecorationRV;
import com.dorsatix.app.util.ShareUtils;
import com.dorsatix.app.util.TimeYanChiUtil;
import com.dorsatix.app.util.ToolsShare;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.util.StringUtils;
import com.hmy.popwindow.PopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品分享
 */
public class CommoditySharingAct extends BaseActivity implements View.OnClickListener {

    /**
     * Share type codes that the popup handlers pass to ConvertUtil.makeECGReportPicture and read
     * back from the event's share_type entry; SHARE_TYPE_LOCAL has no branch in onEventMainThread.
     */
    public static final int SHARE_TYPE_LOCAL = 1;
    public static final int SHARE_TYPE_WECHAT_FRIEND = 2;
    public static final int SHARE_TYPE_WECHAT_MOMENT = 3;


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
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.btn_sharing_img)
    Button btnSharingImg;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_invatationCode)
    TextView tvInvatationCode;
    @BindView(R.id.tv_model_1)
    TextView tvModel1;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_reserve_price)
    TextView tvReservePrice;
    @BindView(R.id.tv_http_1)
    TextView tvHttp1;
    @BindView(R.id.tv_http)
    TextView tvHttp;
    @BindView(R.id.btn_fuzhi_text)
    Button btnFuzhiText;
    @BindView(R.id.chb_kouling)
    CheckBox chbKouling;
    @BindView(R.id.chb_http)
    CheckBox chbHttp;
    @BindView(R.id.tv_zk_final_price)
    TextView tvZkFinalPrice;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.tv_shengqian)
    TextView tvShengqian;
    private String model = "";
    private String invatationCode = "";
    private String strHost = "";
    private String item_id = "";
    private String shop_title = "";
    private String url = "";
    private String logo = "";
    private String coupon_amount = "";
    private String goodsPrice = "";
    private String commiSsion = "";
    private String tuijian = "";
    /**
     * Image URLs taken from the last share event; its size decides between the single-image and
     * the multi-image share paths.
     */
    private List<String> moreList = new ArrayList<>();
    /**
     * Set by share() so that the next onResume clears the temporary shareImg folder once the user
     * comes back from sharing.
     */
    private boolean isShareImg = false;
    private String juanhou = "";
    private String flag="";

    private GoodsSharingAdp adp;
    private LinearLayout ll_weixin, ll_pengyou;
    private TextView tv_quxina;
    private PopWindow popWindow;
    /**
     * First element of the server response; null until loadSharing succeeds, and read by the
     * popup, checkbox and copy handlers.
     */
    private GoodsDetShareEntity.RetDataBean dataBean;
    /**
     * One selectable wrapper per small image; the first one is preselected when the list is built.
     */
    private List<GoodsDetShareEntity.RetDataBean.ImageSharingBean> imageSharingBeans;

    private ShareUtils shareManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_commodity_sharing);
        ButterKnife.bind(this);

        // Each extra is stored only when non-blank, so a missing extra leaves the field at its
        // empty-string default rather than null.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("num_iids"))) {
            item_id = getIntent().getStringExtra("num_iids");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("text"))) {
            shop_title = getIntent().getStringExtra("text");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("flag"))) {
            flag = getIntent().getStringExtra("flag");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("logo"))) {
            logo = getIntent().getStringExtra("logo");
        }


        // A coupon of exactly "0" is treated like no coupon: the coupon line is hidden and
        // coupon_amount stays empty, so the request and dataBean also get an empty amount.
        if (StringUtils.isBlankString(getIntent().getStringExtra("coupon_amount")) || TextUtils.equals("0", getIntent().getStringExtra("coupon_amount"))) {
            tvCouponAmount.setVisibility(View.GONE);

        } else {
            coupon_amount = getIntent().getStringExtra("coupon_amount");
            tvCouponAmount.setVisibility(View.VISIBLE);
            tvCouponAmount.setText("【优惠券金额】￥" + coupon_amount);
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("goodsPrice"))) {
            juanhou = getIntent().getStringExtra("goodsPrice");
        }
        // Read without a blank check, so commiSsion may be null here; the null or blank case only
        // changes the label, dropping the extra-savings amount.
        commiSsion = getIntent().getStringExtra("commiSsion");
        if (!StringUtils.isBlankString(commiSsion)) {
            tvShengqian.setText("【免费下载蜜家生活app下单】有机会再省￥" + commiSsion);
        } else {
            tvShengqian.setText("【免费下载蜜家生活app下单】");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("tuijian"))) {
            tuijian = getIntent().getStringExtra("tuijian");
            tvTuiJian.setVisibility(View.VISIBLE);
            tvTuiJian.setText("【卖点】"+tuijian);
        } else {
            tvTuiJian.setVisibility(View.GONE);
        }
        // The adapter must exist before loadSharing runs, because the response callback calls
        // adp.setList on it.
        loadFindViews();
        loadImageList();
        loadSharing();
    }

    /**
     * 图片列表
     */
    private void loadImageList() {
        adp = new GoodsSharingAdp(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Adds a 12-unit gap between the horizontally scrolled image cards.
        rvCommodity.addItemDecoration(new DividerItemDecorationRV(12, 0));
        rvCommodity.setLayoutManager(layoutManager);
        rvCommodity.setAdapter(adp);

        adp.setOnItemClickLitener(new GoodsSharingAdp.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                itemIndexSelect(position);
            }
        });
    }

    @Override
    public String pageName() {
        return "商品分享";
    }

    int imageSize;

    /**
     * Changes the selection flag of the tapped image so that at least one image stays selected. It
     * first counts the currently selected entries into imageSize. If exactly one is selected, the
     * tap can only select; otherwise it toggles. Example: with only index 0 selected, tapping 0
     * keeps it selected and tapping 2 selects 2 as well (count becomes 2). Tapping 0 again then
     * deselects it. The flags change on the shared list; this method does not call
     * notifyDataSetChanged.
     */
    private void itemIndexSelect(int position) {
        imageSize = 0;
        for (int i = 0; i < imageSharingBeans.size(); i++) {
            if (imageSharingBeans.get(i).isSelectPic()) {
                imageSize += 1;
            }
        }
        if (imageSize == 1) {
            imageSharingBeans.get(position).setSelectPic(true);
        } else {
            if (imageSharingBeans.get(position).isSelectPic()) {
                imageSharingBeans.get(position).setSelectPic(false);
            } else {
                imageSharingBeans.get(position).setSelectPic(true);
            }
        }
    }

    private void loadFindViews() {
        tvTitle.setText("商品分享");
    }

    @Override
    @OnClick({R.id.fl_left, R.id.btn_sharing_img, R.id.chb_kouling, R.id.chb_http, R.id.btn_fuzhi_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.btn_sharing_img:
                // The popup opens only when TimeYanChiUtil.isFastClick() returns true, which
                // filters repeated taps on the share button.
                if (TimeYanChiUtil.isFastClick()) {
                    showScreenListPopup();
                }
                break;

            case R.id.chb_kouling:
                CheckBoxSelect1();
                break;

            case R.id.chb_http:
                CheckBoxSelect2();
                break;

            case R.id.btn_fuzhi_text://复制文案

                getCopyText();

                break;

            // These three ids come from the popup view; their listeners are attached in
            // showScreenListPopup, not by ButterKnife. Both share choices dismiss the popup first,
            // then pass dataBean with the moments or the friend share type.
            case R.id.ll_pengyou:
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                ConvertUtil.makeECGReportPicture(this, ll_weixin, dataBean, SHARE_TYPE_WECHAT_MOMENT);
                break;

            case R.id.ll_weixin:
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                ConvertUtil.makeECGReportPicture(this, ll_weixin, dataBean, SHARE_TYPE_WECHAT_FRIEND);
                break;

            // Reached only after the popup has been built, so popWindow is set by then.
            case R.id.tv_quxina:
                popWindow.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 复制文案
     */
    private void getCopyText() {
        // Builds the copied text from what the views currently show, so it reflects the Intent
        // extras and the server response that filled them. The text of hidden views is still read.
        // Lines are joined with newlines in this order: title, on-sale price, post-coupon price,
        // coupon, selling point, then the optional link block and the optional code-phrase block.
        String goodsTitle = tvGoodsTitle.getText().toString();
        String reservePrice = tvReservePrice.getText().toString();
        String zkFinalPrice = tvZkFinalPrice.getText().toString();
        String youhuiquan = tvCouponAmount.getText().toString();
        String tuijian=tvTuiJian.getText().toString();
        String http = "";
        String kl = "";
        // The code-phrase lines are added only while their checkbox is ticked.
        if (chbKouling.isChecked()) {
            kl = tvModel1.getText().toString() + "\n" + tvModel.getText().toString();
        }

        // The link block carries the download link, the savings line and the invitation code, and
        // is added only while its checkbox is ticked.
        if (chbHttp.isChecked()) {
            http = tvHttp1.getText().toString() + "\n" + tvHttp.getText().toString() + "\n" + tvShengqian.getText().toString() + "\n" + tvInvatationCode.getText().toString() + "\n";
        }

        // Overwrites any value CheckBoxSelect2 stored in strHost; the clipboard gets exactly this
        // assembled string.
        strHost = goodsTitle + "\n" + reservePrice + "\n" + zkFinalPrice + "\n" + youhuiquan+"\n"+tuijian+ "\n" + http + "\n" + kl;
        //获取剪贴板管理器：
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(strHost);
        ToastUtil.showCustomToast(this, "复制成功");
    }


    /**
     * 弹出分享方式选择
     */
    private void showScreenListPopup() {
        // Reads dataBean, which stays null until loadSharing stores a response. With no response
        // or no small images, it shows a toast instead of the popup.
        if (dataBean == null || dataBean.getSmall_images() == null || dataBean.getSmall_images().size() == 0) {
            ToastUtil.showCustomToast(this, "暂无图片");
        } else {
            View customView = View.inflate(this, R.layout.pop_up_sharing, null);
            ll_weixin = (LinearLayout) customView.findViewById(R.id.ll_weixin);
            ll_weixin.setOnClickListener(this);

            ll_pengyou = (LinearLayout) customView.findViewById(R.id.ll_pengyou);
            ll_pengyou.setOnClickListener(this);

            tv_quxina = (TextView) customView.findViewById(R.id.tv_quxina);
            tv_quxina.setOnClickListener(this);

            // Anchors the pop-up style window to the share-image button; the reference is kept so
            // the option handlers can dismiss it.
            popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopUp)
                    .setView(customView).show(btnSharingImg);
        }
    }

    /**
     * 控制复选框
     */
    private void CheckBoxSelect1() {
        // Shows or hides the two code-phrase lines to match the checkbox. It is also called after
        // loading, so the initial checkbox state from the layout is applied once the text has been
        // set.
        model = "";
        if (chbKouling.isChecked()) {
            model = dataBean != null ? dataBean.getModel() : "";
            tvModel1.setVisibility(View.VISIBLE);
            tvModel.setVisibility(View.VISIBLE);
        } else {
            tvModel1.setVisibility(View.GONE);
            tvModel.setVisibility(View.GONE);
        }
    }

    private void CheckBoxSelect2() {
        // Same pattern for the link, savings and invitation-code lines: all four views follow
        // chbHttp together.
        strHost = "";
        if (chbHttp.isChecked()) {
            tvHttp1.setVisibility(View.VISIBLE);
            tvHttp.setVisibility(View.VISIBLE);
            tvInvatationCode.setVisibility(View.VISIBLE);
            tvShengqian.setVisibility(View.VISIBLE);
            strHost = "http://www.shop.example";
            invatationCode = dataBean != null ? dataBean.getInvatationCode() : "";
        } else {
            tvHttp1.setVisibility(View.GONE);
            tvHttp.setVisibility(View.GONE);
            tvInvatationCode.setVisibility(View.GONE);
            tvShengqian.setVisibility(View.GONE);
        }
    }

    public void loadSharing() {
        // Request parameters for the share endpoint. The item id, title, logo, flag and coupon
        // come from the Intent fields, and both user id keys carry the same cached agent id.
        Map<String, String> map = new HashMap<>();
        map.put("tenantId", "10000");
        map.put("ip", "172.21.8.67");
        map.put("logo", logo);
        map.put("num_iids", item_id);
        map.put("platform", "2");
        map.put("flag", flag);
        map.put("text", shop_title);
        String strHttp = "";
        if (!StringUtils.isBlankString(url)) {
            if (!url.contains("https")) {
                strHttp = "https:";
            }
            map.put("url", strHttp + url);
        }
        map.put("user_id", HuangCache.getAgent().userId);
        map.put("userId", HuangCache.getAgent().userId);
        map.put("couponAmount", coupon_amount);

        // The network call runs on the io scheduler and results are delivered on the main thread,
        // since the callback updates views and the adapter.
        RetrofitUtil.getInstance().initRetrofit().getGoodsShare(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetShareEntity>(this, true) {
                    @Override
                    protected void onSuccess(GoodsDetShareEntity entity) throws Exception {
                        // Only a retCode of "0000" is handled; any other code leaves the screen
                        // unchanged, with no message.
                        if ("0000".equals(entity.getRetCode())) {
                            List<GoodsDetShareEntity.RetDataBean> mList = entity.getRetData();
                            // Only the first element of retData is used, both for images and for
                            // dataBean.
                            List<String> mListImage = mList.get(0).getSmall_images();
                            imageSharingBeans = new ArrayList<>();

                            if (mListImage != null && mListImage.size() > 0) {
                                for (int i = 0; i < mListImage.size(); i++) {
                                    GoodsDetShareEntity.RetDataBean.ImageSharingBean bean = new GoodsDetShareEntity.RetDataBean.ImageSharingBean();
                                    bean.setPict_url(mListImage.get(i));
                                    bean.setSelectPic(false);
                                    imageSharingBeans.add(bean);
                                }
                                // Index 0 is selected by default, which matches itemIndexSelect's
                                // rule that one image always stays selected. An empty image list
                                // leaves the adapter untouched.
                                imageSharingBeans.get(0).setSelectPic(true);
                                adp.setList(imageSharingBeans);
                                adp.notifyDataSetChanged();
                            }
                            dataBean = mList.get(0);
                            if (dataBean != null) {
                                // The post-coupon line is shown only when the Intent's goodsPrice
                                // differs from the server's zk_final_price. Example: server
                                // "99.00" and Intent "89.00" show "89.00"; equal values hide the
                                // line and leave goodsPrice empty.
                                if (!dataBean.getZk_final_price().equals(getIntent().getStringExtra("goodsPrice"))) {
                                    goodsPrice = getIntent().getStringExtra("goodsPrice");
                                    tvZkFinalPrice.setVisibility(View.VISIBLE);
                                    tvZkFinalPrice.setText("【券后价】￥" + goodsPrice);
                                } else {
                                    tvZkFinalPrice.setVisibility(View.GONE);
                                }
                                // Copies the local selection list, coupon and price into dataBean,
                                // because the popup hands dataBean on to ConvertUtil.
                                dataBean.setSmall_imagesIndex(imageSharingBeans);
                                dataBean.setCoupon_amount(coupon_amount);
                                dataBean.setReserve_price(goodsPrice);
                                tvGoodsTitle.setText(dataBean.getTitle());
                                if (!StringUtils.isBlankString(dataBean.getInvatationCode())) {
                                    tvInvatationCode.setText("【注册邀请码】" + dataBean.getInvatationCode());
                                } else {
                                    tvInvatationCode.setText("【注册邀请码】");
                                }
                                tvModel.setText("长按复制这段描述，" + dataBean.getModel() + "，打开【taobao】即可抢购");
                                tvReservePrice.setText("【在售价】￥" + dataBean.getZk_final_price());
                                tvHttp.setText("【下载链接】" + dataBean.getDownLoadUrl());
                                // Runs both checkbox handlers after the texts are filled, so
                                // visibility matches the current checkbox state.
                                CheckBoxSelect1();
                                CheckBoxSelect2();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures are only logged; the screen keeps its Intent-based texts and
                        // dataBean stays null.
                        e.printStackTrace();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventInfEntity event) {
        switch (event.id) {
            case R.id.weixin_share://选择分享类型
                // The event's data map must carry share_type, bitmap and share_more; the casts
                // fail if a value has another type.
                int shareType = (int) event.getDataMap().get("share_type");
                Bitmap bitmap = (Bitmap) event.getDataMap().get("bitmap");
                moreList = (List<String>) event.getDataMap().get("share_more");
                // Any count other than one image, including an empty list, takes the multi-image
                // path; exactly one image goes straight to ShareUtils.shareToNet.
                if (moreList.isEmpty() || moreList.size() != 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int REQUEST_CODE_CONTACT = 101;
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        //验证是否许可权限
                        for (String str : permissions) {
                            // On API 23 and above, a missing storage permission triggers the
                            // request and returns. The share is not retried after the permission
                            // is granted, so the user has to tap again.
                            if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                                //申请权限
                                requestPermissions(permissions, REQUEST_CODE_CONTACT);
                                return;
                            }
                        }
                    }
                    // Friend sharing goes through ShareUtils with the whole list and the rendered
                    // bitmap, and marks the temporary files for cleanup in onResume.
                    if (shareType == SHARE_TYPE_WECHAT_FRIEND) {
                        share(moreList, bitmap);
                    } else if (shareType == SHARE_TYPE_WECHAT_MOMENT) {
                        // Moments sharing downloads each listed image, then saves the rendered
                        // bitmap after converting it to a Base64 string.
                        for (int i = 0; i < moreList.size(); i++) {

                            DonwloadSaveImg.donwloadImg(mContext, moreList.get(i));
                        }
                        String images = DonwloadSaveImg.bitmapToBase64(bitmap);
                        DonwloadSaveImg.savePicture(mContext, images);
                    }

                } else if (moreList.size() == 1) {
                    // The second argument to shareToNet is 0 for a friend and 1 for moments.
                    if (shareType == SHARE_TYPE_WECHAT_FRIEND) {
                        ShareUtils.shareToNet(bitmap, 0);
                    } else if (shareType == SHARE_TYPE_WECHAT_MOMENT) {
                        ShareUtils.shareToNet(bitmap, 1);
                    }
                }
                break;
        }
    }

    private void share(List<String> list, Bitmap bitmap) {
        // A new ShareUtils is created for each share; the flag makes onResume delete the shareImg
        // folder afterwards.
        isShareImg = true;
        shareManager = new ShareUtils(this);
        shareManager.setShareImage(list, bitmap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the delete, so the folder is removed only once per share, on
        // the first resume after it.
        if (isShareImg) {
            isShareImg = false;
            File file = new File(Environment.getExternalStorageDirectory() + "/shareImg/");
            ToolsShare.deletePic(file);
        }
    }
}
