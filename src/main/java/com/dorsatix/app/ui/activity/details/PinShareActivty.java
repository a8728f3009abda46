/*
 * Shows a product's group-buy sharing page: the user can copy its text to the clipboard or share
 * chosen images through a popup with two targets. The skuId and activityId extras go to loadDate,
 * and the first item of the reply fills the text views and the image list through setDate. That
 * list backs a horizontal RecyclerView in which each tap toggles an image's isCheck flag. share()
 * gathers the checked URLs into shareList and opens the popup, whose buttons hand the list and
 * product data to PinConverView. Later an EventBus event with id pin_share reaches fenxiang, which
 * reads that same shareList to choose how the bitmap is sent, so the event is meaningful only
 * after share() has run.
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

public class PinShareActivty extends BaseTitleActivity{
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
    @BindView(R.id.ll_dibu)
    LinearLayout llDibu;
    private String skuId = "";
    private String copyStr = "";
    /**
     * One bean per image URL parsed in setDate; the first bean is marked checked, so one image
     * starts selected.
     */
    private List<ShareBean.FenxiangBean> iMageList = new ArrayList<>();
    private SelfSharAdpater mAdapter;
    /**
     * Holds the product data from the last successful load and is passed to PinConverView when a
     * popup target is tapped.
     */
    ZiYingSharEntity.RetDataBean zongBean = new ZiYingSharEntity.RetDataBean();
    public static final int SHARE_TYPE_WECHAT_FRIEND = 2;//微信好友
    public static final int SHARE_TYPE_WECHAT_MOMENT = 3;//微信朋友圈
    private LinearLayout ll_weixin;//微信
    private LinearLayout ll_pengyou;//朋友圈
    private TextView tv_quxina;//取消
    private PopWindow popWindow;
    /**
     * Rebuilt by each share() call from the checked adapter items and read later by fenxiang,
     * where its size chooses between the single-image and multi-image routes.
     */
    private List<String> shareList = new ArrayList<>();
    /**
     * Set only when the multi-image friend share starts, so the next onResume clears the shareImg
     * folder exactly once.
     */
    private boolean isShareImg = false;
    private double marketPrice = 0;
    private double sellPrice = 0;
    private ShareBean.FenxiangBean mShare;
    private ShareUtils shareManager;
    private String activityId = "";

    @Override
    protected View setContentView() {
        // A blank or absent extra leaves the empty default, so loadDate never receives null for
        // either id.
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
        // Together with the listener below, this keeps at least one box checked: unchecking one
        // box while the other is unchecked re-checks it at once. A change only shows or hides
        // lines when the other box is checked. For example, with both boxes checked, unchecking
        // ckXiazai hides the download line and its divider.
        ckXiazai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!ck_yaoqing.isChecked()) {
                    ckXiazai.setChecked(true);
                } else {
                    if (b) {
                        itemXiazai.setVisibility(View.VISIBLE);
                        itemLine2.setVisibility(View.VISIBLE);
                    } else {
                        itemXiazai.setVisibility(View.GONE);
                        itemLine2.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Mirrors the listener above but toggles only the invite-code line, which has no divider
        // of its own.
        ck_yaoqing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!ckXiazai.isChecked()) {
                    ck_yaoqing.setChecked(true);
                } else {
                    if (b) {
                        itemYaoqing.setVisibility(View.VISIBLE);
                    } else {
                        itemYaoqing.setVisibility(View.GONE);
                    }
                }
            }
        });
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
        // Runs after the adapter is attached, because setDate hands the parsed list to mAdapter.
        loadDate(skuId,activityId);
    }

    /**
     * The request runs on the io scheduler and its callbacks on the main thread, so setDate may
     * touch views. A reply is accepted only when retCode equals "0000", and then only its first
     * retData item is used; any other code, or a failure, shows a toast instead.
     */
    private void loadDate(String skuId,String activityId) {
        RetrofitUtil.getInstance().initRetrofit().
                getPinShare(skuId, HuangCache.getAgent().userId, HuangCache.getAgent().tenantId,activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZiYingSharEntity>(this, true) {

                    @Override
                    protected void onSuccess(ZiYingSharEntity entity) throws Exception {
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

    /**
     * Stores the bean in zongBean for later popup shares, then fills each text view. Blank
     * optional fields hide their line instead of showing an empty label.
     */
    private void setDate(ZiYingSharEntity.RetDataBean mBean) {
        zongBean = mBean;
        itemName.setText(mBean.getSpuTitle());//商品名称
        // The group-price line is shown only when the activity price is present.
        if (!StringUtils.isBlankString(mBean.getActivityPrice())) {
            itemZaishou.setText("【拼团价】￥" + mBean.getActivityPrice());
        } else {
            itemZaishou.setVisibility(View.GONE);
        }
        itemJuanhou.setText("【销售价】￥" + mBean.getSellPrice());
        itemJuanhou.setVisibility(View.VISIBLE);
        itemXiazaiLianjie.setText("【商品购买链接】" + mBean.getBuyerLink());
        itemXiazai.setText("【下载链接】" + mBean.getDownLink());
        if (!StringUtils.isBlankString(mBean.getInvitationCode())) {
            itemYaoqing.setText("【注册邀请码】" + mBean.getInvitationCode());
        } else {
            itemYaoqing.setVisibility(View.GONE);
        }

        String benna = "";
        if (!StringUtils.isBlankString(mBean.getImgUrls())) {
            benna = mBean.getImgUrls();
        }
        // A blank image string adds no items. Example: "a,b" gives two items. Items are appended,
        // so a second load would add to the earlier ones.
        String[] arrays = StringUtils.isBlankString(benna) ? new String[0] : benna.split(",");
        for (int i = 0; i < arrays.length; i++) {
            mShare = new ShareBean.FenxiangBean();
            mShare.setImgurl(arrays[i]);
            iMageList.add(mShare);
        }
        // Pre-selects the first image so a share made without any taps still has one picture.
        if (iMageList.size() > 0) {
            iMageList.get(0).isCheck = true;
        }
        mAdapter.setNewData(iMageList);
    }

    /**
     * Copy runs on every click, but the image share runs only when TimeYanChiUtil.isFastClick()
     * returns true.
     */
    @OnClick({R.id.btn_fuzhi_text, R.id.btn_sharing_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fuzhi_text:
                copyStr();
                break;
            case R.id.btn_sharing_img:
                if (TimeYanChiUtil.isFastClick()) {
                    share();
                }
                break;
        }
    }

    /**
     * Collects the URLs of every checked adapter item into shareList and stops with a toast if
     * none are checked. Otherwise it builds a popup whose two target buttons dismiss it and call
     * PinConverView with the same list and product data, differing only in the share type constant
     * (2 or 3), which comes back later in the event handled by fenxiang.
     */
    private void share() {
        shareList.clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isCheck) {
                shareList.add(mAdapter.getData().get(i).getImgurl());
            }
        }
        if (shareList.size() == 0) {
            ToastUtil.showShortToast("至少选择一张图片");
            return;
        }
        if (iMageList == null || iMageList.size() == 0) {
            ToastUtil.showCustomToast(this, "暂无图片");
            return;
        }
        View customView = View.inflate(this, R.layout.pop_up_sharing, null);
        tv_quxina = (TextView) customView.findViewById(R.id.tv_quxina);
        ll_weixin = (LinearLayout) customView.findViewById(R.id.ll_weixin);
        ll_pengyou = (LinearLayout) customView.findViewById(R.id.ll_pengyou);
        tv_quxina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                PinConverView.makeECGReportPicture(mContext, ll_weixin, shareList, zongBean, SHARE_TYPE_WECHAT_FRIEND, "pintuan");
            }
        });
        ll_pengyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                PinConverView.makeECGReportPicture(mContext, ll_weixin, shareList, zongBean, SHARE_TYPE_WECHAT_MOMENT, "pintuan");
            }
        });
        popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopUp).setView(customView).show(btnSharingImg);
    }

    /**
     * Builds the text from what the views currently show, so it follows whatever setDate
     * displayed. The tail depends on the checkboxes: both checked adds the download line and then
     * the invite line, only ckXiazai adds the download line, and otherwise the invite line is
     * added.
     */
    private void copyStr() {
        StringBuffer sb = new StringBuffer();
        sb.append(itemName.getText().toString());
        sb.append("\n");
        sb.append(itemXiazaiLianjie.getText().toString());
        sb.append("\n");
        if (!StringUtils.isBlankString(itemZaishou.getText().toString())) {
            sb.append(itemXiadan.getText().toString());
            sb.append("\n");
        }
        sb.append(itemXiazaiLianjie.getText().toString());
        sb.append("\n");
        sb.append(itemZaishou.getText().toString());
        sb.append("\n");
        sb.append(itemJuanhou.getText().toString());
        sb.append("\n");

        // Because the checkbox listeners keep at least one box checked, the final else means only
        // ck_yaoqing is checked.
        if (ckXiazai.isChecked() && ck_yaoqing.isChecked()) {
            copyStr = sb.toString() + itemXiazai.getText().toString() + itemYaoqing.getText().toString();;
        } else if (ckXiazai.isChecked()) {
            copyStr = sb.toString() + itemXiazai.getText().toString();;
        } else {
            copyStr = sb.toString() + itemYaoqing.getText().toString();;
        }
        //获取剪贴板管理器：
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(copyStr);
        ToastUtil.showCustomToast(mContext,"复制成功");
    }

    /**
     * Toggles the tapped item's selection; notifyDataSetChanged redraws every item, not just that
     * row.
     */
    private void isCkeck(int position) {
        if (mAdapter.getData().get(position).isCheck) {
            mAdapter.getData().get(position).isCheck = false;
        } else {
            mAdapter.getData().get(position).isCheck = true;

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Raises isShareImg before handing the images and bitmap to ShareUtils, so that returning to
     * this screen triggers the cleanup in onResume.
     */
    private void share(List<String> mList,Bitmap bitmap) {
        isShareImg = true;
        shareManager = new ShareUtils(mContext);
        shareManager.setShareImage(mList,bitmap);

    }


    /**
     * The flag is cleared before the delete, so the shareImg folder on external storage is removed
     * once per share and not on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isShareImg) {
            isShareImg = false;
            File file = new File(Environment.getExternalStorageDirectory()
                    + "/shareImg/");
            ToolsShare.deletePic(file);

        }
    }

    /**
     * Only events whose id is pin_share are acted on; all other ids fall through the switch and
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventInfEntity event) {
        switch (event.id) {
            case R.id.pin_share:
                fenxiang(event);
                break;
        }

    }

    private void fenxiang(EventInfEntity event) {
        // The event's data map must hold share_type as an Integer, because the int cast unboxes
        // it, and bitmap as a Bitmap.
        int shareType = (int) event.getDataMap().get("share_type");
        Bitmap bitmap = (Bitmap) event.getDataMap().get("bitmap");
        // One selected image sends just the rendered bitmap: a friend share uses target 0 and a
        // moments share target 1.
        if (!shareList.isEmpty() && shareList.size() == 1) {
            if (shareType == SHARE_TYPE_WECHAT_FRIEND) {
                ShareUtils.shareToNet(bitmap, 0);
            } else if (shareType == SHARE_TYPE_WECHAT_MOMENT) {
                ShareUtils.shareToNet(bitmap, 1);
            }
        } else {
            // With more than one image on API 23 or higher, a missing write-storage permission
            // causes a request and a return without sharing, so nothing is sent by this event even
            // if the user then grants it.
            if (Build.VERSION.SDK_INT >= 23) {
                String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                int REQUEST_CODE_CONTACT = 101;
                for (String str : permissions) {
                    if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                        //如果没有授予该权限，就去提示用户请求
                        this.requestPermissions(permissions, REQUEST_CODE_CONTACT);
                        return;
                    }
                }
            }
            // Friend shares pass the whole list and the bitmap to ShareUtils. Moment shares
            // download each URL in turn and then save the bitmap as Base64. Any other type does
            // nothing.
            if (shareType == SHARE_TYPE_WECHAT_FRIEND) {
                share(shareList,bitmap);
            } else if (shareType == SHARE_TYPE_WECHAT_MOMENT) {
                for (int i = 0; i < shareList.size(); i++) {
                    DonwloadSaveImg.donwloadImg(mContext, shareList.get(i));

                }
                DonwloadSaveImg.savePicture(mContext, DonwloadSaveImg.bitmapToBase64(bitmap));
            }
        }

    }


    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
