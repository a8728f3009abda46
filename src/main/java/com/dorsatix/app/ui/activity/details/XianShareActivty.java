/*
 * Shows a share page for one limited-purchase product: it reads a SKU id and an activity id from
 * the launching intent, loads the product's share data over Retrofit/RxJava, and fills text views
 * and a horizontal image picker. The copy button builds clipboard text from the filled views and
 * the two checkboxes. The share button gathers the checked image URLs into shareList and opens a
 * popup. The popup hands off to PinConverView, and the result arrives back as an EventBus event
 * handled by fenxiang. shareList and zongBean are the state shared between the popup and that
 * event handler.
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
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ShareBean;
import com.dorsatix.app.bean.ZiYingSharEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.DonwloadSaveImg;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.SelfSharAdpater;
import com.dorsatix.app.ui.base.BaseTitleActivity;
import com.dorsatix.app.ui.view.PinConverView;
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

public class XianShareActivty extends BaseTitleActivity{

    @BindView(R.id.item_name)
    TextView itemName;

    @BindView(R.id.item_zaishou)
    TextView itemZaishou;
    @BindView(R.id.item_juanhou)
    TextView itemJuanhou;

    @BindView(R.id.item_xiadan)
    TextView itemXiadan;
    @BindView(R.id.item_xiazai_lianjie)
    TextView itemXiazaiLianjie;
    @BindView(R.id.item_line1)
    TextView itemLine1;
    @BindView(R.id.item_xiazai)
    TextView itemXiazai;
    @BindView(R.id.item_line2)
    TextView itemLine2;
    @BindView(R.id.item_yaoqing)
    TextView itemYaoqing;
    @BindView(R.id.ck_xiazai)
    CheckBox ckXiazai;
    @BindView(R.id.ck_yaoqing)
    CheckBox ck_yaoqing;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.btn_fuzhi_text)
    Button btnFuzhiText;
    @BindView(R.id.btn_sharing_img)
    Button btnSharingImg;
    /**
     * Image entries built from the product's comma-separated URL string; the adapter is given this
     * same list, so toggling isCheck through the adapter changes these objects.
     */
    private List<ShareBean.FenxiangBean> iMageList = new ArrayList<>();
    /**
     * Last loaded product record, passed along with the chosen images when the share picture is
     * made.
     */
    ZiYingSharEntity.RetDataBean zongBean = new ZiYingSharEntity.RetDataBean();
    @BindView(R.id.ll_dibu)
    LinearLayout llDibu;

    private SelfSharAdpater mAdapter;
    private ShareBean.FenxiangBean mShare;
    /**
     * Both ids default to an empty string and are filled from intent extras in setContentView
     * before initViews passes them to loadDate.
     */
    private String activityId = "";
    private String skuId = "";

    @Override
    public String pageName() {
        return "限购商品分享";
    }

    @Override
    protected View setContentView() {
        // A missing or blank extra keeps the empty default rather than storing null.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("skuId"))) {
            skuId = getIntent().getStringExtra("skuId");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("activityId"))) {
            activityId = getIntent().getStringExtra("activityId");
        }
        return View.inflate(mContext, R.layout.activity_pin_share, null);
    }

    @Override
    protected void handleTitleViews() {
        titleCenter.setText("商品分享");
    }


    @Override
    protected void initViews() {
        // Unchecking one box while the other is unchecked re-checks it, so the user cannot clear
        // both; otherwise the box toggles the visibility of its own lines.
        ckXiazai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!ck_yaoqing.isChecked()){
                    ckXiazai.setChecked(true);
                } else {
                    if (isChecked) {
                        itemXiazai.setVisibility(View.VISIBLE);
                        itemLine2.setVisibility(View.VISIBLE);
                    } else {
                        itemXiazai.setVisibility(View.GONE);
                        itemLine2.setVisibility(View.GONE);
                    }
                }
            }
        });
        ck_yaoqing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!ckXiazai.isChecked()){
                    ck_yaoqing.setChecked(true);
                } else {
                    if (isChecked) {
                        itemYaoqing.setVisibility(View.VISIBLE);
                    } else {
                        itemYaoqing.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Images scroll sideways; tapping one flips its selection through isCkeck.
        mAdapter = new SelfSharAdpater(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isCkeck(position);
            }
        });
        loadDate(skuId, activityId);
    }

    private void loadDate(String skuId, String activityId) {
        // The request also sends the cached agent's user id and tenant id; the response is handled
        // on the main thread.
        RetrofitUtil.getInstance().initRetrofit().getXianGouShare(skuId, HuangCache.getAgent().userId, HuangCache.getAgent().tenantId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZiYingSharEntity>(this, true) {
                    @Override
                    protected void onSuccess(ZiYingSharEntity entity) throws Exception {
                        // Only the code "0000" counts as success, and then only the first record
                        // in retData is shown; any other code shows the server's message.
                        if ("0000".equals(entity.getRetCode())) {
                            setDate(entity.getRetData().get(0));
                        } else {
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }

    private void setDate(ZiYingSharEntity.RetDataBean mBean) {
        zongBean = mBean;
        itemName.setText(mBean.getSpuTitle());
        // The activity-price line is shown only when the activity price is present.
        if (!StringUtils.isBlankString(mBean.getActivityPrice())) {
            itemZaishou.setText("【活动价】¥" + mBean.getActivityPrice());
        } else {
            itemZaishou.setVisibility(View.GONE);
        }
        itemJuanhou.setText("【销售价】¥" + mBean.getSellPrice());
        itemJuanhou.setVisibility(View.VISIBLE);

        itemXiazaiLianjie.setText("商品购买链接" + mBean.getBuyerLink());
        itemXiazai.setText("【下载链接】" + mBean.getDownLink());
        if (!StringUtils.isBlankString(mBean.getInvitationCode())) {
            itemYaoqing.setText("【注册邀请码】" + mBean.getInvitationCode());
        } else {
            itemYaoqing.setVisibility(View.GONE);
        }

        // Example: "a.jpg,b.jpg" gives two entries, and the first is pre-selected so a share can
        // go ahead without a tap.
        String benna = "";
        if(!StringUtils.isBlankString(mBean.getImgUrls())) {
            benna = mBean.getImgUrls();
        }
        // A blank image list adds no entries.
        String[] arrays = StringUtils.isBlankString(benna) ? new String[0] : benna.split(",");
        for (int i = 0; i < arrays.length; i++) {
            mShare = new ShareBean.FenxiangBean();
            mShare.setImgurl(arrays[i]);
            iMageList.add(mShare);
        }
        // Pre-selecting is skipped when the URL string was blank and the list is empty.
        if (iMageList.size() > 0) {
            iMageList.get(0).isCheck = true;
        }
        mAdapter.setNewData(iMageList);
    }
    private PopWindow popWindow;
    private TextView tv_quxina;
    private LinearLayout ll_weixin;
    private LinearLayout ll_pengyou;
    @OnClick({R.id.btn_fuzhi_text, R.id.btn_sharing_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fuzhi_text:
                copyStr();
                break;
            case R.id.btn_sharing_img:
                // share() runs only when TimeYanChiUtil.isFastClick() returns true.
                if(TimeYanChiUtil.isFastClick()){
                    share();
                }
                break;
        }
    }
    private void share() {
        // shareList is rebuilt from the adapter's current isCheck flags each time, so it holds
        // exactly the images selected at the moment of tapping.
        shareList.clear();
        for (int i = 0;i<mAdapter.getData().size();i++) {
            if (mAdapter.getData().get(i).isCheck) {
                shareList.add(mAdapter.getData().get(i).getImgurl());
            }
        }
        // An empty selection stops here with a toast before the popup is built.
        if (shareList.size() == 0){
            ToastUtil.showShortToast("至少选择一张图片");
        } else if (iMageList == null || iMageList.size() == 0){
            ToastUtil.showCustomToast(this, "暂无图片");
        } else {
        // A new popup view and PopWindow are built on each tap; the popWindow field always refers
        // to the latest one, which the cancel and share buttons dismiss.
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
                // Both buttons pass ll_weixin as the view; only the share type differs, and it
                // comes back through EventBus.
                PinConverView.makeECGReportPicture(mContext, ll_weixin, shareList,zongBean, SHARE_TYPE_WECHAT_FRIEND,"xiangou");
            }
        });
        ll_pengyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }

                PinConverView.makeECGReportPicture(mContext, ll_weixin, shareList,zongBean, SHARE_TYPE_WECHAT_MOMENT, "xiangou");
            }
        });
        // The popup is anchored to the share-image button.
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(customView)
                .show(btnSharingImg);
    } }

    private String copyStr = "";
    private void copyStr() {
        // Text is joined with no separators, in this order: name, purchase link, the optional
        // order line, activity price, sale price, then the download and invite lines chosen by the
        // checkboxes.
        StringBuffer sb = new StringBuffer();
        sb.append(itemName.getText().toString());
        sb.append(itemXiazaiLianjie.getText().toString());
        // The order line is added only when the activity-price view has text.
        if (!StringUtils.isBlankString(itemZaishou.getText().toString())) {
            sb.append(itemXiadan.getText().toString());
        }
        sb.append(itemZaishou.getText().toString());
        sb.append(itemJuanhou.getText().toString());
        if (ckXiazai.isChecked() && ck_yaoqing.isChecked()) {
            copyStr = sb.toString() + itemXiazai.getText().toString() + itemYaoqing.getText().toString();
        } else  if (ckXiazai.isChecked()) {
            copyStr = sb.toString() + itemXiazai.getText().toString();
        } else {
            copyStr = sb.toString()  +itemYaoqing.getText().toString();
        }
        //获取剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(copyStr);
        ToastUtil.showCustomToast(mContext,"复制成功");
    }
    /**
     * Flips the tapped image's selection and redraws the whole list; there is no limit on how many
     * can be selected.
     */
    private void isCkeck(int position) {
        if (mAdapter.getData().get(position).isCheck) {
            mAdapter.getData().get(position).isCheck = false;
        } else {
            mAdapter.getData().get(position).isCheck = true;
        }
        mAdapter.notifyDataSetChanged();
    }

    private List<String> shareList = new ArrayList<String>();
    private ShareUtils shareManager;

    //执行分享
    private void share(List<String> mList, Bitmap imageUrl) {
        isShareImg = true;
        shareManager = new ShareUtils(mContext);
        shareManager.setShareImage(mList,imageUrl);
    }

    private boolean isShareImg = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only once after share(List, Bitmap) set the flag, when the user comes back to this
        // screen; the flag is cleared first, and the shareImg folder under external storage is
        // passed to ToolsShare.deletePic.
        if(isShareImg){
            isShareImg = false;
            File file = new File(Environment.getExternalStorageDirectory() + "/shareImg/");
            ToolsShare.deletePic(file);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//EventBus 在主线程动态监听
    @Override
    public void onEventMainThread(EventInfEntity event) {
        // Only events whose id is R.id.pin_share are acted on; all others are ignored.
        switch (event.id) {
            case R.id.pin_share:
                fenxiang(event);
                break;
        }
    }

    /**
     * These values are sent with the picture request in the popup and matched again in fenxiang to
     * pick the target.
     */
    public static final int SHARE_TYPE_WECHAT_FRIEND = 2;  //微信好友
    public static final int SHARE_TYPE_WECHAT_MOMENT = 3; // 微信朋友圈

    private void fenxiang(EventInfEntity event) {
        // The event's data map must hold an Integer under "share_type" and a Bitmap under
        // "bitmap"; a missing share type makes the unboxing throw.
        int shareType =  (int)event.getDataMap().get("share_type");
        Bitmap bitmap = (Bitmap)event.getDataMap().get("bitmap");
        // With exactly one selected image, the generated bitmap alone is shared directly; any
        // other count takes the storage-writing path below.
        if (shareList.isEmpty() || shareList.size() != 1){
        // On API 23 and above, storage write permission is checked first; if it is not granted, it
        // is requested with code 101 and this share is dropped, so the user must tap share again
        // once the permission is given.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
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
        switch (shareType) {
            case SHARE_TYPE_WECHAT_FRIEND:
                share(shareList, bitmap);
                break;

            case SHARE_TYPE_WECHAT_MOMENT:
                // For the moments target, every selected URL is passed to donwloadImg, and the
                // generated bitmap is converted to Base64 and saved as well.
                for(int i = 0;i<shareList.size();i++) {
                    DonwloadSaveImg.donwloadImg(mContext, shareList.get(i));
                }
                DonwloadSaveImg.savePicture(mContext, DonwloadSaveImg.bitmapToBase64(bitmap));
                break;
        } } else {
            switch (shareType) {
                case SHARE_TYPE_WECHAT_FRIEND:
                    // shareToNet gets 0 for a friend share and 1 for a moments share.
                    ShareUtils.shareToNet(bitmap,0);
                    break;

                case SHARE_TYPE_WECHAT_MOMENT:
                    ShareUtils.shareToNet(bitmap,1);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
