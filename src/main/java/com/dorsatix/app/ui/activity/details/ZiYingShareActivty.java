/*
 * Loads one product's share data for the skuId passed in the intent and writes it into text views
 * and a horizontal image picker. It then lets the user copy the text block or share the selected
 * images. initViews wires the checkbox and adapter and calls loadDate, whose result goes to
 * setDate; setDate fills the views, iMageList and zongBean. The share button collects the checked
 * image URLs into shareList and opens a popup whose two options hand shareList, zongBean and a
 * share type to ZiConverView. An EventInfEntity with id zhiying_share carries the type and a
 * bitmap back to fenxiang, which picks the share path from the size of shareList. After an image
 * share, onResume deletes the shareImg folder.
 */
package com.dorsatix.app.ui.activity.details;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.ShareBean;
import com.dorsatix.app.bean.ZiYingSharEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.DonwloadSaveImg;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.ShareImaAdapter;
import com.dorsatix.app.ui.base.BaseTitleActivity;
import com.dorsatix.app.ui.view.ZiConverView;
import com.dorsatix.app.util.DoubleUtil;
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

public class ZiYingShareActivty extends BaseTitleActivity {
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_zaishou)
    TextView itemZaishou;
    @BindView(R.id.item_juanhou)
    TextView itemJuanhou;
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

    /**
     * Stays "" when the intent extra is blank, and loadDate is still called with that empty id.
     */
    private String skuId = "";
    private String copyStr = "";
    /**
     * Holds one entry per image URL from setDate, and jdCheck marks the selection; isCkeck,
     * share() and the adapter all work on this same list.
     */
    private List<ShareBean.FenxiangBean> iMageList = new ArrayList<>();
    private ShareImaAdapter mAdapter;

    private PopWindow popWindow;

    //微信
    private LinearLayout ll_weixin;
    //朋友圈
    private LinearLayout ll_pengyou;
    //取消
    private TextView tv_quxina;
    private ShareUtils shareManager;
    /**
     * Only keeps the last entry created in the setDate loop.
     */
    private ShareBean.FenxiangBean mShare;


    //微信
    public static final int SHARE_TYPE_WECHAT_FRIEND = 2;
    //朋友圈
    public static final int SHARE_TYPE_WECHAT_MOMENT = 3;


    /**
     * Starts as an empty bean so the popup callbacks never pass null before setDate replaces it.
     */
    ZiYingSharEntity.RetDataBean zongBean = new ZiYingSharEntity.RetDataBean();

    @BindView(R.id.ll_dibu)
    LinearLayout llDibu;
    /**
     * Number of checked images, recounted on every isCkeck call.
     */
    private int imageSize;

    @Override
    public String pageName() {
        return "自营商品分享";
    }


    @Override
    protected View setContentView() {

        if (!StringUtils.isBlankString(getIntent().getStringExtra("skuId"))) {
            skuId = getIntent().getStringExtra("skuId");
        }

        return View.inflate(mContext, R.layout.ziyingfenxiang_activity, null);
    }

    @Override
    protected void handleTitleViews() {
        titleCenter.setText("商品分享");
    }


    @Override
    protected void initViews() {


        //选中下载链接
        ckXiazai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    itemLine1.setVisibility(View.VISIBLE);
                    itemXiazai.setVisibility(View.VISIBLE);
                    itemYaoqing.setVisibility(View.VISIBLE);
                } else {
                    itemLine1.setVisibility(View.GONE);
                    itemXiazai.setVisibility(View.GONE);
                    itemYaoqing.setVisibility(View.GONE);
                }

            }
        });
        // The adapter starts empty and receives iMageList in setDate.
        mAdapter = new ShareImaAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ZiYingShareActivty.this);
        //设置为横向滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new ShareImaAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                isCkeck(position);
            }
        });

        // Called last, after the adapter is attached, because setDate calls mAdapter.setList.
        loadDate(skuId);

    }

    private void loadDate(String skuId) {

        // Sends the user and tenant ids from HuangCache with the skuId on the io scheduler, and
        // delivers results on the main thread because setDate touches views.
        RetrofitUtil.getInstance().initRetrofit().getGoodsShareSku(HuangCache.getAgent().userId, HuangCache.getAgent().tenantId, skuId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZiYingSharEntity>(this, true) {
                    @Override
                    protected void onSuccess(ZiYingSharEntity entity) throws Exception {
                        // Only retCode "0000" leads to setDate, using the first element of
                        // retData, so that list must be non-empty; any other code shows retMsg.
                        if ("0000".equals(entity.getRetCode())) {

                            setDate(entity.getRetData().get(0));

                        } else {
                            ToastUtil.showShortToast(entity.getRetMsg());

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network and parse failures both end here and only show the exception
                        // message.
                        ToastUtil.showShortToast(e.getMessage());

                    }
                });

    }


    /**
     * Parsed only when both price strings are non-blank; Double.valueOf throws
     * NumberFormatException on non-numeric text.
     */
    private double marketPrice = 0.0;
    private double sellPrice = 0.0;

    private void setDate(ZiYingSharEntity.RetDataBean mBean) {
        zongBean = mBean;

        itemName.setText(mBean.getSpuTitle());

        if (!StringUtils.isBlankString(mBean.getSellPrice())) {
            itemZaishou.setText("【在售价】¥" + mBean.getSellPrice());
        } else {
            // The text is cleared as well as hidden because copyStr reads the text back from these
            // views and not from the bean.
            itemZaishou.setVisibility(View.GONE);
            itemZaishou.setText("");
        }
        // If either price is blank, itemJuanhou keeps the text and visibility it had from the
        // layout.
        if (!StringUtils.isBlankString(mBean.getMarketPrice())) {
            if (!StringUtils.isBlankString(mBean.getSellPrice())) {
                marketPrice = Double.valueOf(mBean.getMarketPrice());
                sellPrice = Double.valueOf(mBean.getSellPrice());

                // Only a result of "2" shows the market-price line; any other result hides it and
                // empties its text, so copyStr skips it.
                if ("2".equals(DoubleUtil.compare(marketPrice, sellPrice))) {
                    itemJuanhou.setText("【市场价】¥" + mBean.getMarketPrice());
                } else {
                    itemJuanhou.setVisibility(View.GONE);
                    itemJuanhou.setText("");
                }

            }
        }


        if (!StringUtils.isBlankString(mBean.getCouponAmount())) {
            itemYouhuiquan.setText("【优惠券金额】¥" + mBean.getCouponAmount());
        } else {
            itemYouhuiquan.setText("");
            itemYouhuiquan.setVisibility(View.GONE);
        }
        if (!StringUtils.isBlankString(mBean.getBuyerLink())) {
            itemGoumai.setText("【商品购买链接】" + mBean.getBuyerLink());
        } else {
            itemGoumai.setText("");
            itemGoumai.setVisibility(View.GONE);
        }

        // Set unconditionally; whether it shows depends on ckXiazai.
        itemXiazai.setText("【下载链接】" + mBean.getDownLink());
        if (!StringUtils.isBlankString(mBean.getInvitationCode())) {
            itemYaoqing.setText("【注册邀请码】" + mBean.getInvitationCode());
        } else {
            itemYaoqing.setVisibility(View.GONE);
            itemYaoqing.setText("");
        }
        // Split on commas: "a.jpg,b.jpg" gives two entries with the first preselected. Entries are
        // appended to iMageList, not replacing earlier ones.
        String benna = "";
        if (!StringUtils.isBlankString(mBean.getImgUrls())) {
            benna = mBean.getImgUrls();
        }
        // A blank or absent image field adds no entries, so share() reports "暂无图片".
        String[] arrays = StringUtils.isBlankString(benna) ? new String[0] : benna.split(",");

        for (int i = 0; i < arrays.length; i++) {
            mShare = new ShareBean.FenxiangBean();
            mShare.setImgurl(arrays[i]);
            iMageList.add(mShare);
        }
        if (iMageList.size() > 0) {
            //自营分享商品图片默认选中第一张
            iMageList.get(0).setJdCheck(true);
        }
        // Hands the list itself to the adapter, so later jdCheck changes in isCkeck are the
        // adapter's data too.
        mAdapter.setList(iMageList);
    }

    /**
     * Wired to both buttons by ZiYingShareActivty_ViewBinding.
     */
    @OnClick({R.id.btn_fuzhi_text, R.id.btn_sharing_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fuzhi_text:
                copyStr();
                break;
            case R.id.btn_sharing_img:
                // share() runs only when TimeYanChiUtil.isFastClick() returns true.
                if (TimeYanChiUtil.isFastClick())
                    share();
                break;
        }
    }

    private void share() {

        // Returns before any popup is built, so no share path runs without images.
        if (iMageList == null || iMageList.size() == 0) {
            ToastUtil.showCustomToast(ZiYingShareActivty.this, "暂无图片");
            return;
        }
        // Rebuilt on every tap from checked entries in list order: with three images and the first
        // and third checked, shareList holds two URLs.
        shareList.clear();
        if (iMageList.size() > 0 && iMageList != null) {
            for (int i = 0; i < iMageList.size(); i++) {
                if (iMageList.get(i).isJdCheck()) {
                    shareList.add(iMageList.get(i).getImgurl());
                }
            }
        }

        // The popup layout is inflated anew on each tap, and the three view fields are reassigned
        // to it.
        View customView = View.inflate(this, R.layout.pop_up_sharing, null);
        tv_quxina = (TextView) customView.findViewById(R.id.tv_quxina);
        ll_weixin = (LinearLayout) customView.findViewById(R.id.ll_weixin);
        ll_pengyou = (LinearLayout) customView.findViewById(R.id.ll_pengyou);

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
                // The popup is dismissed before the picture is built, and the bitmap returns
                // asynchronously through onEventMainThread.
                ZiConverView.makeECGReportPicture(mContext, ll_weixin, shareList, zongBean, SHARE_TYPE_WECHAT_FRIEND);
            }
        });
        ll_pengyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popWindow != null) {
                    popWindow.dismiss();
                }
                // Both buttons pass ll_weixin as the view. Only the last argument, the share type,
                // differs, and it comes back as "share_type" in fenxiang.
                ZiConverView.makeECGReportPicture(mContext, ll_weixin, shareList, zongBean, SHARE_TYPE_WECHAT_MOMENT);
            }
        });

        // popWindow is assigned only after the listeners are set, but they read the field at click
        // time, when it already holds this popup.
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(customView)
                .show(btnSharingImg);

    }


    /**
     * 复制文本
     */
    private void copyStr() {

        // Built from the current view texts, so it mirrors what setDate wrote: name, sale price
        // and purchase link are always appended, while market price and coupon only when
        // non-blank.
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
        // Download block: the download line, then the invitation code if non-blank; appended only
        // while ckXiazai is checked.
        StringBuffer sb2 = new StringBuffer();
        sb2.append(itemXiazai.getText().toString());
        sb2.append("\n");
        if (!StringUtils.isBlankString(itemYaoqing.getText().toString())) {
            sb2.append(itemYaoqing.getText().toString());
        }
        if (!ckXiazai.isChecked()) {
            copyStr = sb.toString();
        } else {
            copyStr = sb.toString() + sb2.toString();
        }

        /*复制链接*/
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(copyStr);
        ToastUtil.showCustomToast(mContext, "复制成功");

    }


    /**
     * Keeps the last checked image from being unchecked. With A checked and B not, tapping A
     * leaves A checked. Tapping B sets B checked, so both are checked. Tapping A again then counts
     * two and toggles A off.
     */
    private void isCkeck(int position) {
        imageSize = 0;
        for (int i = 0; i < iMageList.size(); i++) {
            if (iMageList.get(i).isJdCheck()) {
                imageSize = imageSize + 1;
            }
        }
        if (imageSize == 1) {
            iMageList.get(position).setJdCheck(true);
        } else {
            iMageList.get(position).setJdCheck(!iMageList.get(position).isJdCheck());
            mAdapter.notifyDataSetChanged();
        }
    }

    //是否是要分享给微信朋友
    private boolean isShareImg = false;

    /**
     * Sets isShareImg so the next onResume deletes the shareImg folder once the user returns.
     */
    private void share(List<String> mList, Bitmap mbitmap) {

        isShareImg = true;
        shareManager = new ShareUtils(mContext);
        shareManager.setShareImage(mList, mbitmap);
    }

    /**
     * Filled by share() and read by fenxiang; the same list object is passed to ZiConverView.
     */
    private List<String> shareList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is reset first so the folder is cleared only once per image share.
        if (isShareImg) {
            isShareImg = false;
            File file = new File(Environment.getExternalStorageDirectory() + "/shareImg/");
            ToolsShare.deletePic(file);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Runs on the main thread; only id zhiying_share is handled, and any other event id is
     * ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity event) {
        switch (event.id) {
            case R.id.zhiying_share:
                fenxiang(event);
                break;
        }
    }

    private void fenxiang(EventInfEntity event) {

        // The cast unboxes the stored value, so a missing "share_type" key throws
        // NullPointerException.
        int shareType = (int) event.getDataMap().get("share_type");
        Bitmap bitmap = (Bitmap) event.getDataMap().get("bitmap");

        // Exactly one selected URL: the bitmap goes straight to ShareUtils.shareToNet with 0 for
        // the friend type and 1 for the moment type.
        if (!shareList.isEmpty() && shareList.size() == 1) {

            if (shareType == SHARE_TYPE_WECHAT_FRIEND) {
                ShareUtils.shareToNet(bitmap, 0);

            } else if (shareType == SHARE_TYPE_WECHAT_MOMENT) {
                ShareUtils.shareToNet(bitmap, 1);
            }

        } else {

            // On API 23 and above, a missing WRITE_EXTERNAL_STORAGE grant requests it and returns;
            // this method does not resume the share, so the user has to share again after
            // granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int REQUEST_CODE_CONTACT = 101;
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                //检查权限
                for (String str : permissions) {
                    if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                        //申请权限
                        requestPermissions(permissions, REQUEST_CODE_CONTACT);
                        return;
                    }
                }
            }

            // Friend type passes every selected URL and the bitmap to ShareUtils. Moment type
            // downloads each URL, then saves the bitmap after converting it to Base64.
            if (shareType == SHARE_TYPE_WECHAT_FRIEND) {

                share(shareList, bitmap);
                Log.i("图片地址---下载>", "1");

            } else if (shareType == SHARE_TYPE_WECHAT_MOMENT) {
                Log.i("图片地址---下载>", shareList.toString());
                for (int i = 0; i < shareList.size(); i++) {
                    DonwloadSaveImg.donwloadImg(mContext, shareList.get(i));
                }
                DonwloadSaveImg.savePicture(mContext, DonwloadSaveImg.bitmapToBase64(bitmap));
            }
        }


    }
}
