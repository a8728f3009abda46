/*
 * Shows one product's share details, copies them to the clipboard as text, and lets the user pick
 * images to share. initViews reads the skuId extra, builds the request map and calls getJdShare.
 * On a "0000" return code, getJdShare passes the first result to setJdShare, which fills the text
 * views, the title-button share fields and shareList, whose first image starts checked. The share
 * button gathers the checked image URLs into mXuanList and opens a popup whose two options call
 * JdConverView.makeECGReportPicture with a share type. A jd_share event carrying share_type and a
 * bitmap reaches fenxiang, which picks a path by mXuanList's size and the type; isShareImg makes
 * onResume clear the shareImg folder once.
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
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.JdShareEntity;
import com.dorsatix.app.bean.ShareBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.DonwloadSaveImg;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.JdShareAdapter;
import com.dorsatix.app.ui.base.BaseTitleActivity;
import com.dorsatix.app.ui.view.DividerItemDecorationRV;
import com.dorsatix.app.ui.view.JdConverView;
import com.dorsatix.app.ui.view.ShareDialog;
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

public class JdShareActivity extends BaseTitleActivity {

    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_zaishou)
    TextView itemZaishou;
    @BindView(R.id.item_juanhou)
    TextView itemJuanhou;
    @BindView(R.id.item_xiadan)
    TextView itemXiadan;
    @BindView(R.id.item_line1)
    TextView itemLine1;
    @BindView(R.id.item_xiazai)
    TextView itemXiazai;
    @BindView(R.id.item_yaoqing)
    TextView itemYaoqing;
    @BindView(R.id.item_youhuiquan)
    TextView itemYouhuiquan;
    @BindView(R.id.item_goumai)
    TextView itemGoumai;
    @BindView(R.id.ck_xiazai)
    CheckBox ckXiazai;
    @BindView(R.id.rv)
    RecyclerView rv;
    private JdShareAdapter mAdapter;
    /**
     * Stays empty when the intent extra is blank, so the request still sends a skuId key.
     */
    private String skuId = "";
    /**
     * Holds the text most recently placed on the clipboard by copyStr().
     */
    private String copyStr = "";
    @BindView(R.id.btn_fuzhi_text)
    Button btnFuzhiText;
    @BindView(R.id.btn_sharing_img)
    Button btnSharingImg;
    @BindView(R.id.ll_dibu)
    LinearLayout llDibu;
    /**
     * Starts as an empty bean so the popup options never pass null before setJdShare replaces it
     * with the response data.
     */
    JdShareEntity.RetDataBean zongBean = new JdShareEntity.RetDataBean();
    private PopWindow popWindow;
    private TextView tv_quxina;
    private LinearLayout ll_weixin;
    private LinearLayout ll_pengyou;
    private LinearLayout ll_zong;
    /**
     * One entry per image URL from the response, with isJdCheck marking selection; the adapter is
     * given this same list.
     */
    private List<ShareBean.FenxiangBean> shareList = new ArrayList<>();
    private ShareBean.FenxiangBean mShare;
    private String title = "";
    private String subTitle = "";
    private String imageUrl = "";
    private String shareUrl = "";
    private ShareUtils shareManager;
    /**
     * URLs of the checked images, rebuilt each time share() opens the popup and read later by
     * fenxiang.
     */
    private List<String> mXuanList = new ArrayList<>();
    /**
     * Passed to makeECGReportPicture and compared with the event's share_type in fenxiang.
     */
    public static final int SHARE_TYPE_WECHAT_FRIEND = 2;
    public static final int SHARE_TYPE_WECHAT_MOMENT = 3;
    /**
     * Bitmap from the latest jd_share event, handed on to the share helpers.
     */
    private static Bitmap bitmap = null;
    /**
     * Set by share(list, bitmap) so that the next onResume deletes the shareImg folder exactly
     * once.
     */
    private boolean isShareImg = false;

    @Override
    protected View setContentView() {
        // Replaces this thread's policy with one that permits everything, so disk or network work
        // on the UI thread is not flagged; applied only above API level 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        return View.inflate(mContext, R.layout.activity_jd_share, null);
    }

    @Override
    protected void handleTitleViews() {
        titleCenter.setText("商品分享");
        titleRightImgButton.setBackgroundResource(R.drawable.icon_hui_share);
        titleRightImgButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        // The extra replaces the default only when it is not blank.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("skuId"))) {
            skuId = getIntent().getStringExtra("skuId");
        }
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("positionId", HuangCache.getJdPid());
        mMap.put("skuId", skuId);
        // The tenant id is fixed, while positionId and userId come from HuangCache.
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        //初始化数据
        getJdShare(mMap);
        //吸际下单开关监听
        ckXiazai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows or hides the download, order and invitation lines; copyStr checks the same
                // box to decide whether those lines are copied.
                if (isChecked) {
                    itemLine1.setVisibility(View.VISIBLE);
                    itemXiazai.setVisibility(View.VISIBLE);
                    itemXiadan.setVisibility(View.VISIBLE);
                    itemYaoqing.setVisibility(View.VISIBLE);
                } else {
                    itemLine1.setVisibility(View.GONE);
                    itemXiazai.setVisibility(View.GONE);
                    itemXiadan.setVisibility(View.GONE);
                    itemYaoqing.setVisibility(View.GONE);
                }
            }
        });
        //初始化recycleview
        mAdapter = new JdShareAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Images scroll horizontally with a divider decoration between items.
        rv.addItemDecoration(new DividerItemDecorationRV(12, 0));
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);

        //点击监听事件
        mAdapter.setOnItemClickLitener(new JdShareAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                itemIndexSelect(position);
            }
        });
        // The dialog receives title, subTitle, imageUrl and shareUrl, which stay empty strings
        // until setJdShare has run.
        titleRightImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.cardDialog(mContext, title, subTitle, imageUrl, shareUrl);
            }
        });
    }

    /**
     * Number of checked images, recounted on every item click.
     */
    private int imageSize;

    /**
     * Toggles the clicked image but never lets the selection become empty: with A checked and B
     * unchecked, tapping A keeps A checked, and tapping B checks both. After that, tapping A
     * unchecks it because the count is 2.
     */
    private void itemIndexSelect(int position) {
        imageSize = 0;
        for (int i = 0; i < shareList.size(); i++) {
            if (shareList.get(i).isJdCheck()) {
                imageSize++;
            }
        }
        if (imageSize == 1) {
            shareList.get(position).setJdCheck(true);
        } else {
            shareList.get(position).setJdCheck(!shareList.get(position).isJdCheck());
        }
    }


    @OnClick({R.id.btn_fuzhi_text, R.id.btn_sharing_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fuzhi_text:
                //复制
                copyStr();
                break;
            case R.id.btn_sharing_img:
                //分享
                if (TimeYanChiUtil.isFastClick()) {
                    share();
                }
                break;
        }
    }

    private void share() {
        if (shareList == null || shareList.size() == 0) {
            ToastUtil.showCustomToast(this, "暂无图片");
        } else {
            // Rebuilt from scratch so unchecked images drop out; the URLs keep shareList's order.
            mXuanList.clear();
            if (shareList.size() > 0 && shareList != null) {
                for (int i = 0; i < shareList.size(); i++) {
                    if (shareList.get(i).isJdCheck()) {
                        mXuanList.add(shareList.get(i).getImgurl());
                    }
                }
            }

            // The popup layout is inflated anew on each tap; its ll_zong view is what
            // makeECGReportPicture receives.
            View customView = View.inflate(this, R.layout.pop_up_sharing, null);
            tv_quxina = customView.findViewById(R.id.tv_quxina);
            ll_weixin = customView.findViewById(R.id.ll_weixin);
            ll_pengyou = customView.findViewById(R.id.ll_pengyou);
            ll_zong = customView.findViewById(R.id.ll_zong);
            tv_quxina.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
            ll_weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popWindow != null) {
                        popWindow.dismiss();
                    }
                    //微信分享
                    JdConverView.makeECGReportPicture(mContext, ll_zong, mXuanList, zongBean, SHARE_TYPE_WECHAT_FRIEND);
                }
            });
            ll_pengyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popWindow != null) {
                        popWindow.dismiss();
                    }
                    //朋友圈分享
                    JdConverView.makeECGReportPicture(mContext, ll_zong, mXuanList, zongBean, SHARE_TYPE_WECHAT_MOMENT);
                }
            });
            // Shown anchored to the share button; the reference is stored so the option listeners
            // can dismiss it.
            popWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopUp)
                    .setView(customView)
                    .show(btnSharingImg);
        }
    }

    private void copyStr() {
        // Builds the name, the sale-price line, and the coupon-price and coupon-amount lines
        // (skipped when blank), then the purchase link, each ending in a newline.
        StringBuffer sb = new StringBuffer();
        sb.append(itemName.getText().toString());
        sb.append("\n");
        sb.append(itemZaishou.getText().toString());
        sb.append("\n");
        if (!StringUtils.isBlankString(itemJuanhou.getText().toString())) {
            sb.append(itemJuanhou.getText().toString());
            sb.append("\n");
        }
        if (!StringUtils.isBlankString(itemYouhuiquan.getText().toString())) {
            sb.append(itemYouhuiquan.getText().toString());
            sb.append("\n");
        }
        sb.append(itemGoumai.getText().toString());
        sb.append("\n");
        // The download, order and optional invitation lines are collected separately and appended
        // only when ckXiazai is checked.
        StringBuffer sb2 = new StringBuffer();
        sb2.append(itemXiazai.getText().toString());
        sb2.append("\n");
        sb2.append(itemXiadan.getText().toString());
        sb2.append("\n");
        if (!StringUtils.isBlankString(itemYaoqing.getText().toString())) {

            sb2.append(itemYaoqing.getText().toString());
        }
        if (!ckXiazai.isChecked()) {
            copyStr = sb.toString();
        } else {
            copyStr = sb.toString() + sb2.toString();
        }
        //获取剪贴板管理器：
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held with copyStr.
        cmb.setText(copyStr);
        ToastUtil.showCustomToast(mContext, "复制成功");
    }

    //京东手机分享
    public void getJdShare(Map<String, Object> mMap) {
        // The request runs on an io thread and results are observed on the main thread, so
        // onSuccess can update views directly.
        RetrofitUtil.getInstance().initRetrofit().getJdShare(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JdShareEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(JdShareEntity mEntity) throws Exception {
                        // Only a "0000" code with a non-empty retData list is applied, and only
                        // its first element is used; other responses and failures leave the screen
                        // unchanged.
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                                setJdShare(mEntity.getRetData().get(0));
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    /**
     * Copies the response into the share fields and text views. For example, price "9.9" shows the
     * sale-price line, while a blank coupon price hides that line and clears its text so copyStr
     * skips it.
     */
    public void setJdShare(JdShareEntity.RetDataBean mEntity) {
        zongBean = mEntity;
        title = mEntity.getSkuName();
        subTitle = mEntity.getShareDescription();
        // imageUrl is the first image, or stays empty when the list is missing or empty.
        if (mEntity.getImageList() != null && mEntity.getImageList().size() > 0) {
            imageUrl = mEntity.getImageList().get(0);
        }
        shareUrl = mEntity.getClickURL();
        itemName.setText(title);
        if (!StringUtils.isBlankString(mEntity.getPrice())) {
            itemZaishou.setText("【在售价】￥" + mEntity.getPrice());
        } else {
            itemZaishou.setVisibility(View.GONE);
            itemZaishou.setText("");
        }
        if (!StringUtils.isBlankString(mEntity.getPostCouponPrice())) {
            itemJuanhou.setText("【券后价】￥" + mEntity.getPostCouponPrice());
        } else {
            itemJuanhou.setVisibility(View.GONE);
            itemJuanhou.setText("");
        }
        //优惠金额
        if (StringUtils.isBlank(mEntity.getDiscount())) {
            itemYouhuiquan.setVisibility(View.GONE);
            itemYouhuiquan.setText("");
        } else {
            itemYouhuiquan.setVisibility(View.VISIBLE);
            itemYouhuiquan.setText("【优惠券金额】￥" + mEntity.getDiscount());
        }
        itemGoumai.setText("【商品购买链接】" + mEntity.getClickURL());
        itemXiazai.setText("【下载链接】" + mEntity.getDownLoadUrl());
        //佣 金
        if (!StringUtils.isBlank(mEntity.getCommission())) {
            itemXiadan.setText("【免费下载蜜家生活app下单】再省￥" + mEntity.getCommission());
        } else {
            itemXiadan.setText("【免费下载蜜家生活app下单】");
        }
        //邀 请马
        if (!StringUtils.isBlankString(mEntity.getInvatationCode())) {
            itemYaoqing.setText("【注册邀请码】" + mEntity.getInvatationCode());
        } else {
            itemYaoqing.setVisibility(View.GONE);
            itemYaoqing.setText("");
        }
        //图片列表
        if (mEntity.getImageList() != null && mEntity.getImageList().size() > 0) {
            for (int i = 0; i < mEntity.getImageList().size(); i++) {
                mShare = new ShareBean.FenxiangBean();
                mShare.setImgurl(mEntity.getImageList().get(i));
                if (i == 0) {
                    mShare.setJdCheck(true);
                }
                shareList.add(mShare);
            }
            mAdapter.setList(shareList);
        }
    }

    /**
     * 分享
     */
    private void share(final List<String> mList, Bitmap bitmap) {
        isShareImg = true;
        shareManager = new ShareUtils(mContext);
        shareManager.setShareImage(mList, bitmap);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isShareImg) {
            isShareImg = false;
            // Deletes through ToolsShare.deletePic under the external storage's shareImg
            // directory.
            File file = new File(Environment.getExternalStorageDirectory() + "/shareImg/");
            ToolsShare.deletePic(file);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Events with any id other than jd_share are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity event) {
        switch (event.id) {
            case R.id.jd_share:
                //分享接口
                fenxiang(event);
                break;
        }
    }

    private void fenxiang(EventInfEntity event) {
        // The cast unboxes the value, so the event's map must contain an Integer under share_type.
        int shareType = (int) event.getDataMap().get("share_type");
        bitmap = (Bitmap) event.getDataMap().get("bitmap");
        //本地分享
        if (!mXuanList.isEmpty() && mXuanList.size() == 1) {
            if (shareType == SHARE_TYPE_WECHAT_FRIEND) {
                //微信分享
                ShareUtils.shareToNet(bitmap, 0);

            } else if (shareType == SHARE_TYPE_WECHAT_MOMENT) {
                //朋友圈分享
                ShareUtils.shareToNet(bitmap, 1);

            }
        } else {
            ////请求权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int REQUEST_CODE_CONTACT = 101;
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                for (String str : permissions) {
                    if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                        //申请权限
                        this.requestPermissions(permissions, REQUEST_CODE_CONTACT);
                        return;
                    }
                }
            }
            // Drops the first URL and shares the rest with the bitmap; for example [u1, u2, u3]
            // becomes [u2, u3].
            if (shareType == SHARE_TYPE_WECHAT_FRIEND) {
                mXuanList.remove(0);
                //微信分享
                share(mXuanList, bitmap);

            } else if (shareType == SHARE_TYPE_WECHAT_MOMENT) {
                //朋友圈分享
                for (int i = 0; i < mXuanList.size(); i++) {
                    DonwloadSaveImg.donwloadImg(mContext, mXuanList.get(i));
                }
                DonwloadSaveImg.savePicture(mContext, DonwloadSaveImg.bitmapToBase64(bitmap));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and attaches onViewClicked to both buttons through
        // JdShareActivity_ViewBinding.
        ButterKnife.bind(this);

    }
}
