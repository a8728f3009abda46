/*
 * Shows share details for one goods item and lets the user copy a text blurb or share images.
 * initViews reads the skuId extra and requests share data; setpddShare then fills the text views
 * and the horizontal image list, with only the first image checked. Tapping an image toggles its
 * check. The share button collects the checked image URLs into mXuanList and opens a popup; each
 * popup choice hands those URLs and zongBean to PddConverView with a share type. A pdd_share event
 * later brings back a share type and bitmap, and fenxiang routes them by image count and share
 * type. onResume clears the shareImg folder after an image share.
 */
package com.dorsatix.app.ui.activity.details;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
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
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.PddShareEntity;
import com.dorsatix.app.bean.ShareBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.DonwloadSaveImg;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.JdShareAdapter;
import com.dorsatix.app.ui.base.BaseTitleActivity;
import com.dorsatix.app.ui.view.DividerItemDecorationRV;
import com.dorsatix.app.ui.view.PddConverView;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
拼多多商品详情分享*/
public class PddShareActivity extends BaseTitleActivity {

    /**
     * 分享类型 - 微信好友
     */
    public static final int SHARE_TYPE_WECHAT_FRIEND = 2;
    /**
     * 分享类型 - 朋友圈
     */
    public static final int SHARE_TYPE_WECHAT_MOMENT = 3;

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
    @BindView(R.id.btn_fuzhi_text)
    Button btnFuzhiText;
    @BindView(R.id.btn_sharing_img)
    Button btnSharingImg;
    private String skuId = "";
    private String copyStr = "";

    private JdShareAdapter mAdapter;
    /**
     * Holds the last loaded goods record; the popup passes it to PddConverView, so it is replaced
     * only when a request succeeds.
     */
    PddShareEntity.RetDataBean zongBean = new PddShareEntity.RetDataBean();
    /**
     * One entry per gallery image, shown by mAdapter; an entry's jdCheck flag marks it as selected
     * for sharing.
     */
    private List<ShareBean.FenxiangBean> shareList = new ArrayList<>();
    private ShareBean.FenxiangBean mShare;
    private String title = "";
    private String subTitle = "";
    private String imageUrl = "";
    private String shareUrl = "";
    /**
     * URLs of the checked images, rebuilt each time share() runs and read later by fenxiang when
     * the event arrives.
     */
    private List<String> mXuanList = new ArrayList<>();
    private ShareUtils shareManager;
    /**
     * Count of checked images, recomputed on every tap in itemIndexSelect.
     */
    private int imageSize;
    /**
     * Set by share(List, Bitmap) so the next onResume clears the shareImg folder once, then resets
     * it.
     */
    private boolean isShareImg = false;
    private PopWindow popWindow;
    private TextView tv_quxina;
    private LinearLayout ll_weixin;
    private LinearLayout ll_pengyou;
    private LinearLayout ll_zong;
    /**
     * Last bitmap received from a pdd_share event, used by the fenxiang share paths.
     */
    private Bitmap bitmap = null;
    @BindView(R.id.ll_dibu)
    LinearLayout llDibu;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View setContentView() {
        // Relaxes the thread policy to permitAll on every device above API 9 before inflating the
        // shared activity_jd_share layout.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        return View.inflate(mContext, R.layout.activity_jd_share, null);
    }

    @Override
    protected void handleTitleViews() {
        titleCenter.setText("商品分享");
        titleRightImgButton.setBackgroundResource(R.drawable.icon_hui_share);
        titleRightImgButton.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        // skuId stays an empty string when the extra is missing or blank, and the request is sent
        // with that empty value.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("skuId"))) {
            skuId = getIntent().getStringExtra("skuId");
        }
        // Requests share data on an io thread and handles the result on the main thread, with the
        // user id, the constant "10000" and the pin pid taken from HuangCache.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getPddShare(skuId, HuangCache.getAgent().userId, "10000", HuangCache.getPinPid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PddShareEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(PddShareEntity mEntity) throws Exception {
                        // Only retCode "0000" with a non-empty list is used, and only its first
                        // record is shown; any other reply leaves the views unchanged.
                        if ("0000".equals(mEntity.getRetCode()) && mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                            setpddShare(mEntity.getRetData().get(0));
                        }
                    }

                    // A failed request is ignored, so the page keeps no goods data and the image
                    // list stays empty.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

        // The checkbox shows or hides the download, order, invitation and separator lines
        // together, and copyStr also reads it to decide whether those lines are copied.
        ckXiazai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
        // Images scroll horizontally with a 12 px divider; each tap goes to itemIndexSelect.
        mAdapter = new JdShareAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.addItemDecoration(new DividerItemDecorationRV(12, 0));
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new JdShareAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                itemIndexSelect(position);
            }
        });

        // The right title button is hidden in handleTitleViews, so this card dialog opens only if
        // the button is made visible.
        titleRightImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.cardDialog(mContext, title, subTitle, imageUrl, shareUrl);
            }
        });
    }

    /**
     * Counts the checked images first. With exactly one checked, a tap only sets the tapped image
     * to checked, so the last checked image cannot be unchecked. For example, one checked image
     * and a tap on it keeps the count at 1, while a tap on another image makes the count 2. With
     * two or more checked, the tap toggles the tapped image.
     */
    private void itemIndexSelect(int position) {
        // 只剩一张选中的图片时不能再取消选中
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
                copyStr();
                break;
            case R.id.btn_sharing_img:
                // Sharing starts only when TimeYanChiUtil.isFastClick returns true. Copying is not
                // guarded.
                if (TimeYanChiUtil.isFastClick()) {
                    share();
                }
                break;
        }
    }

    /**
     * Stores the record and its title, description, first gallery image and buyer link for the
     * share dialog, then fills each text view. Blank fields get their text cleared as well as
     * being hidden, because copyStr later skips lines by their empty text.
     */
    protected void setpddShare(PddShareEntity.RetDataBean mEntity) {
        zongBean = mEntity;
        title = mEntity.getGoodsName();
        subTitle = mEntity.getShareDescription();
        if (mEntity.getGoodsGalleryUrls() != null && mEntity.getGoodsGalleryUrls().size() > 0) {
            imageUrl = mEntity.getGoodsGalleryUrls().get(0);
        }
        shareUrl = mEntity.getBuyerLink();

        itemName.setText(title);
        // Shows the market price when it is present and falls back to the sell price when it is
        // blank.
        if (!StringUtils.isBlank(mEntity.getMarketPrice())) {
            itemZaishou.setText("【在售价】￥" + mEntity.getMarketPrice());
        } else {
            itemZaishou.setText("【在售价】￥" + mEntity.getSellPrice());
            itemZaishou.setVisibility(View.VISIBLE);
        }
        // Without a coupon discount, both coupon lines are blanked. With a discount, the sell
        // price is labelled as the after-coupon price.
        if (StringUtils.isBlank(mEntity.getCouponDiscount())) {
            itemYouhuiquan.setVisibility(View.GONE);
            itemYouhuiquan.setText("");
            itemJuanhou.setVisibility(View.GONE);
            itemJuanhou.setText("");
        } else {
            itemYouhuiquan.setVisibility(View.VISIBLE);
            itemJuanhou.setVisibility(View.VISIBLE);
            itemJuanhou.setText("【券后价】￥" + mEntity.getSellPrice());
            itemYouhuiquan.setText("【优惠券金额】￥" + mEntity.getCouponDiscount());
        }

        itemGoumai.setText("【商品购买链接】" + mEntity.getBuyerLink());
        itemXiazai.setText("【下载链接】" + mEntity.getDownLink());
        if (!StringUtils.isBlank(mEntity.getExpectCommission())) {
            itemXiadan.setText("【免费下载蜜家生活app下单】再省￥" + mEntity.getExpectCommission());
        } else {
            itemXiadan.setText("【免费下载蜜家生活app下单】");
        }

        // Without an invitation code, the line is hidden and emptied. The checkbox listener can
        // show it again, but it stays empty.
        if (!StringUtils.isBlankString(mEntity.getInvitationCode())) {
            itemYaoqing.setText("【注册邀请码】" + mEntity.getInvitationCode());
        } else {
            itemYaoqing.setVisibility(View.GONE);
            itemYaoqing.setText("");
        }

        //产品图片
        if (mEntity.getGoodsGalleryUrls() != null && mEntity.getGoodsGalleryUrls().size() > 0) {
            // Each gallery URL is appended to shareList and only index 0 starts checked, so at
            // least one image is always checked when sharing begins.
            for (int i = 0; i < mEntity.getGoodsGalleryUrls().size(); i++) {
                mShare = new ShareBean.FenxiangBean();
                mShare.setImgurl(mEntity.getGoodsGalleryUrls().get(i));
                if (i == 0) {
                    mShare.setJdCheck(true);
                }
                shareList.add(mShare);
            }
            mAdapter.setList(shareList);
        }

    }

    /**
     * Fills mXuanList with the URLs of checked images in list order, then builds a popup anchored
     * to the share button. The cancel handler can use popWindow without a check because popWindow
     * is assigned at the end of this method, before any popup click can happen.
     */
    private void share() {
        if (shareList == null || shareList.size() == 0) {
            ToastUtil.showCustomToast(PddShareActivity.this, "暂无图片");
        } else {
            //选中的图片路径
            mXuanList.clear();
            if (shareList.size() > 0 && shareList != null) {
                for (int i = 0; i < shareList.size(); i++) {
                    if (shareList.get(i).isJdCheck()) {
                        mXuanList.add(shareList.get(i).getImgurl());
                    }
                }
            }

            // 弹出选择弹窗
            final View customView = View.inflate(this, R.layout.pop_up_sharing, null);

            tv_quxina = (TextView) customView.findViewById(R.id.tv_quxina);
            ll_weixin = (LinearLayout) customView.findViewById(R.id.ll_weixin);
            ll_pengyou = (LinearLayout) customView.findViewById(R.id.ll_pengyou);
            ll_zong = (LinearLayout) customView.findViewById(R.id.ll_zong);

            tv_quxina.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
            //微信
            ll_weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popWindow != null) {
                        popWindow.dismiss();
                    }
                    // Both choices pass the same selection and layout and differ only in the
                    // share-type constant, which fenxiang compares against when the event returns.
                    PddConverView.makeECGReportPicture(mContext, ll_zong, mXuanList, zongBean, SHARE_TYPE_WECHAT_FRIEND);
                }
            });
            //朋友
            ll_pengyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popWindow != null) {
                        popWindow.dismiss();
                    }
                    PddConverView.makeECGReportPicture(mContext, ll_zong, mXuanList, zongBean, SHARE_TYPE_WECHAT_MOMENT);
                }
            });

            // 生成一个弹窗
            popWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopUp)
                    .setView(customView)
                    .show(btnSharingImg);

        }
    }


    /**
     * Builds the clipboard text from the views' current text, not from zongBean. For example, with
     * no coupon and the checkbox unchecked, the text holds the name, price and buyer-link lines,
     * each ending in a newline.
     */
    private void copyStr() {
        StringBuffer sb = new StringBuffer();
        sb.append(itemName.getText().toString());
        sb.append("\n");
        sb.append(itemZaishou.getText().toString());
        sb.append("\n");

        //没有优惠券时不会拼接进去
        if (!StringUtils.isBlankString(itemJuanhou.getText().toString())) {
            sb.append(itemJuanhou.getText().toString());
            sb.append("\n");
        }
        // The coupon lines are blank exactly when setpddShare found no discount, so this skips
        // them.
        if (!StringUtils.isBlankString(itemYouhuiquan.getText().toString())) {
            sb.append(itemYouhuiquan.getText().toString());
            sb.append("\n");
        }
        sb.append(itemGoumai.getText().toString());
        sb.append("\n");

        StringBuffer sb2 = new StringBuffer();
        sb2.append(itemXiazai.getText().toString());
        sb2.append("\n");
        sb2.append(itemXiadan.getText().toString());
        sb2.append("\n");
        // The invitation line is added without a trailing newline because it is the last line of
        // the blurb.
        if (!StringUtils.isBlankString(itemYaoqing.getText().toString())) {
            sb2.append(itemYaoqing.getText().toString());
        }
        //免费下载和邀请码不会拼接进去
        if (!ckXiazai.isChecked()) {
            // The download, order and invitation block is appended only while the checkbox is
            // checked, matching what the screen shows.
            copyStr = sb.toString();
        } else {
            copyStr = sb.toString() + sb2.toString();
        }

        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(copyStr);
        ToastUtil.showCustomToast(mContext, "复制成功");
    }


    /*分享图片*/
    private void share(List<String> mList, Bitmap bitmap) {
        // Marks the share so the shareImg folder is cleaned when the activity resumes, then passes
        // the URLs and bitmap to a new ShareUtils.
        isShareImg = true;
        shareManager = new ShareUtils(mContext);
        shareManager.setShareImage(mList, bitmap);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs once after an image share: it resets the flag, then passes the shareImg directory
        // under external storage to ToolsShare.deletePic.
        if (isShareImg) {
            isShareImg = false;
            File file = new File(Environment.getExternalStorageDirectory() + "/shareImg/");
            ToolsShare.deletePic(file);
        }
    }


    /**
     * Receives events on the main thread and acts only on those with id pdd_share.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity event) {
        switch (event.id) {
            case R.id.pdd_share:
                fenxiang(event);
                break;
        }
    }

    /**
     * Reads the share type and bitmap from the event's data map. The cast to int assumes that
     * share_type is always present, because a missing value cannot be unboxed.
     */
    private void fenxiang(EventInfEntity event) {
        int shareType = (int) event.getDataMap().get("share_type");
        bitmap = (Bitmap) event.getDataMap().get("bitmap");

        // When the selection is not exactly one image, the storage permission is checked first. If
        // it is missing, the permission is requested and this event is dropped, so the user has to
        // share again once it is granted.
        if (mXuanList.isEmpty() || mXuanList.size() != 1) {
            //不是只选一张图时先申请存储权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                int REQUEST_CODE_CONTACT = 101;
                for (String str : permissions) {
                    if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                        //申请权限
                        requestPermissions(permissions, REQUEST_CODE_CONTACT);
                        return;
                    }
                }
            }

            if (shareType == SHARE_TYPE_WECHAT_FRIEND) {
                // For the friend type, the first selected URL is removed before the rest are
                // shared with the bitmap. For example, three selected URLs leave two in the list
                // that is passed on.
                mXuanList.remove(0);
                PddShareActivity.this.share(mXuanList, bitmap);
            } else if (shareType == SHARE_TYPE_WECHAT_MOMENT) {
                // For the moment type, each selected image is downloaded and then the bitmap is
                // saved as Base64 through DonwloadSaveImg, and nothing is passed to ShareUtils.
                for (int i = 0; i < mXuanList.size(); i++) {
                    DonwloadSaveImg.donwloadImg(mContext, mXuanList.get(i));
                }
                DonwloadSaveImg.savePicture(mContext, DonwloadSaveImg.bitmapToBase64(bitmap));
            }
        } else {
            // With exactly one image selected, only the bitmap is shared, with 0 for the friend
            // type and 1 for the moment type.
            if (shareType == SHARE_TYPE_WECHAT_FRIEND) {
                ShareUtils.shareToNet(bitmap, 0);
            } else if (shareType == SHARE_TYPE_WECHAT_MOMENT) {
                ShareUtils.shareToNet(bitmap, 1);
            }
        }
    }
}
