/*
 * Shows a bottom-sheet dialog for a limited-purchase activity item, where the user picks a spec,
 * sets a quantity and then adds the item to the cart or buys it at once. The item bean, a layout
 * mode flag, a buy-now flag and the activity id come in through the fragment arguments in
 * onCreate, and onCreateView renders them through initView. Tapping a spec tag clears every
 * selection, marks the tapped one and calls loadDate, which fetches that SKU and runs initView
 * again on the new bean. The quantity and selected spec are kept in fields and read by addCar and
 * ljMai, whose results are passed on through H_EventManager events or by opening OrderOkActivity.
 */
package com.dorsatix.app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.CarInsertEntity;
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.activity.order.OrderOkActivity;
import com.dorsatix.app.ui.view.AmountView;
import com.dorsatix.app.ui.view.FlowLayout;
import com.dorsatix.app.util.TimeUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格弹框
 */
public class XianGuiDialog extends DialogFragment {

    /**
     * Cached root view, inflated once and reused if onCreateView runs again.
     */
    private View mView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.item_photo)
    ImageView itemPhoto;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_renminbi)
    TextView itemRenminbi;
    @BindView(R.id.item_qiti)
    TextView itemQiti;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.ll_add)
    AmountView llAdd;
    @BindView(R.id.dibu)
    LinearLayout dibu;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.dibu_zhuangtai)
    TextView dibuZhuangtai;
    @BindView(R.id.dibu_dandu_mai)
    LinearLayout dibuDanduMai;
    @BindView(R.id.dibu_pin_mai)
    LinearLayout dibuPinMai;
    @BindView(R.id.dibu_mai)
    LinearLayout dibuMai;
    /**
     * Written by the spec tag listener; it is set to false while clearing and then to true for the
     * tapped tag.
     */
    boolean selectClient;

    /**
     * Starts as an empty bean, so initView has something to read when no arguments were given.
     * loadDate replaces it with the fetched SKU.
     */
    private SelfDetailEntity.RetDataBean mZongBean = new SelfDetailEntity.RetDataBean();
    /**
     * "2" selects the layout with the single tv_ok button, and any other value selects the
     * two-button dibuMai bar. Bundle.getString returns null for a missing key, which falls into
     * the two-button branch.
     */
    private String tagFlag = "1";
    /**
     * "1" makes tv_ok buy at once, and any other value makes it add to the cart.
     */
    private String liMai = "";
    /**
     * Chosen quantity, sent as "number" by addCar and ljMai and posted as str2 by the close event.
     */
    private int chexNum = 1;
    /**
     * Spec value of the selected tag. It is only filled in by addCar or ljMai, so a close before
     * either call posts an empty string.
     */
    private String chexSe = "";
    private String activeId = "";
    /**
     * SKU sent by addCar as productId, while skuId2 holds the SKU sent by ljMai.
     */
    private String skuId = "";
    private String skuId2 = "";

    public XianGuiDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys not present in the arguments give null, which replaces the defaults above.
        if (getArguments() != null) {
            mZongBean = (SelfDetailEntity.RetDataBean) getArguments().getSerializable("SpecsDialog");
            tagFlag = getArguments().getString("tagFlag");
            liMai = getArguments().getString("lijimai");
            activeId = getArguments().getString("activityId");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here, after the dialog window exists. The dialog fills the
        // screen width, takes the fixed R.dimen.y900 height and sits at the bottom over a
        // transparent background.
        if (getDialog() != null) {
            //我们在这里设置宽度和高度及其他全局属性
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = getResources().getDimensionPixelOffset(R.dimen.y900);
                window.setAttributes(params);
                window.setBackgroundDrawableResource(R.color.transparent);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title must be removed before the content is attached. Both cancel options are off,
        // so back and outside touches leave the dialog open and only the close button or an action
        // dismisses it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dia_xiangou, container, false);
        }
        // A reused mView may still be attached to the previous container, and Android throws if a
        // view that already has a parent is added again, so it is detached first.
        ViewGroup viewGroup = (ViewGroup) mView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mView);
        }
        // Views are bound before initView, because initView writes to every bound field.
        ButterKnife.bind(this, mView);
        initView(mZongBean);
        return mView;
    }

    /**
     * Fetches the details of one SKU in the activity, with tenant "10000" and the current user.
     * The request runs on the io scheduler and the result comes back on the main thread, where
     * initView can update views.
     */
    private void loadDate(String skuId, String activeId) {
        RetrofitUtil.getInstance().initRetrofit()
                .getXianGou(skuId, HuangCache.getAgent().userId, "10000", activeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SelfDetailEntity>(getContext(), true) {
                    @Override
                    protected void onSuccess(SelfDetailEntity mEntity) throws Exception {
                        // Only retCode "0000" counts as success. The first element of retData
                        // becomes the new mZongBean, and any other code only shows the server
                        // message.
                        if ("0000".equals(mEntity.getRetCode())) {
                            mZongBean = mEntity.getRetData().get(0);
                            initView(mZongBean);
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
     * These values outlive each initView call. A blank time string keeps the value left by the
     * earlier call, or 0 on the first call.
     */
    long startTime = 0;
    long endTime = 0;
    long currentTime = 0;
    long timeCha = 0;

    /**
     * Applies one bean to the views: the bottom bar state, the limit label, the photo, the price,
     * the spec tags and the quantity stepper.
     */
    private void initView(SelfDetailEntity.RetDataBean mBean) {
        if (!StringUtils.isBlankString(mBean.getActivityStartTime())) {
            startTime = Long.parseLong(mBean.getActivityStartTime());
        }
        if (!StringUtils.isBlankString(mBean.getActivityEndTime())) {
            endTime = Long.parseLong(mBean.getActivityEndTime());
        }
        if (!StringUtils.isBlankString(mBean.getCurrentTime())) {
            currentTime = Long.parseLong(mBean.getCurrentTime());
        }
        // timeCha is the number of units left until the start. For example, start 5000 and current
        // 3000 give 2000.
        timeCha = startTime - currentTime;
        // The checks run in a fixed order. Status "02" (off the shelf) wins, then a blank or "0"
        // stock (out of stock), then the time window. Only when all three pass is the buy control
        // shown.
        if ("2".equals(tagFlag)) {
            dibuMai.setVisibility(View.GONE);
            if ("02".equals(mBean.getStatus())) {
                dibuZhuangtai.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.GONE);
                dibuZhuangtai.setText("已下架");
            } else if (StringUtils.isBlankString(mBean.getStock()) || "0".equals(mBean.getStock())) {
                dibuZhuangtai.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.GONE);
                dibuZhuangtai.setText("无货");
            } else {
                // The comparisons are strict, so a current time equal to the start or the end
                // still counts as open. For example, with start 100 and end 200, current 100 and
                // current 200 both show the button, 99 shows the coming-soon text and 201 shows
                // the ended text.
                if (currentTime < startTime) {
                    dibuZhuangtai.setVisibility(View.VISIBLE);
                    tvOk.setVisibility(View.GONE);
                    dibuZhuangtai.setText("即将开始" + TimeUtil.timeShi1(startTime) + "开售");
                } else if (currentTime > endTime) {
                    tvOk.setVisibility(View.GONE);
                    dibuZhuangtai.setVisibility(View.VISIBLE);
                    dibuZhuangtai.setText("已结束");
                } else {
                    tvOk.setVisibility(View.VISIBLE);
                    dibuZhuangtai.setVisibility(View.GONE);
                }
            }
        } else {
            tvOk.setVisibility(View.GONE);
            if ("02".equals(mBean.getStatus())) {
                dibuZhuangtai.setVisibility(View.VISIBLE);
                dibuMai.setVisibility(View.GONE);
                dibuZhuangtai.setText("已下架");
            } else if (StringUtils.isBlankString(mBean.getStock()) || "0".equals(mBean.getStock())) {
                dibuZhuangtai.setVisibility(View.VISIBLE);
                dibuMai.setVisibility(View.GONE);
                dibuZhuangtai.setText("无货");
            } else {
                if (currentTime < startTime) {
                    dibuZhuangtai.setVisibility(View.VISIBLE);
                    dibuMai.setVisibility(View.GONE);
                    dibuZhuangtai.setText("即将开始" + TimeUtil.timeShi1(startTime) + "开售");
                } else if (currentTime > endTime) {
                    dibuMai.setVisibility(View.GONE);
                    dibuZhuangtai.setVisibility(View.VISIBLE);
                    dibuZhuangtai.setText("已结束");
                } else {
                    dibuMai.setVisibility(View.VISIBLE);
                    dibuZhuangtai.setVisibility(View.GONE);
                }
            }
        }
        // The limit label is shown only for a non-blank limit other than "0". The same test
        // decides whether setXianGou is applied to the stepper below.
        if (StringUtils.isBlankString(mBean.getLimitNum()) || "0".equals(mBean.getLimitNum())) {
            itemQiti.setVisibility(View.GONE);
        } else {
            itemQiti.setText("活动限购" + mBean.getLimitNum());
            itemQiti.setVisibility(View.VISIBLE);
        }

        //获取网络商品图片
        if (!StringUtils.isBlankString(mBean.getImgUrls())) {
            // imgUrls is a comma-separated list. Only the first entry is loaded, so "a.jpg,b.jpg"
            // shows a.jpg.
            List<String> mList = Arrays.asList(mBean.getImgUrls().split(","));
            RetrofitUtil.getInstance().loadGoodsPic(getContext(), mList.get(0), itemPhoto);
        }

        itemPrice.setText(mBean.getActivityPrice());
        // Marks as selected the tag whose skuId equals the bean's own skuId. This loop does not
        // clear other selected flags.
        for (int i = 0; i < mBean.getSkuPropertyList().size(); i++) {
            if (mBean.getSkuId().equals(mBean.getSkuPropertyList().get(i).getSkuId())) {
                mBean.getSkuPropertyList().get(i).setSelected(true);
            }
        }
        setTags(mBean.getSkuPropertyList());
        // With a blank or "0" stock the stepper still gets a storage of 1. Integer.parseInt throws
        // on a non-numeric stock or limit string.
        if (StringUtils.isBlankString(mBean.getStock()) || "0".equals(mBean.getStock())) {
            llAdd.setGoods_storage(1);
        } else {
            llAdd.setGoods_storage(Integer.parseInt(mBean.getStock()));
        }
        if (!StringUtils.isBlankString(mBean.getLimitNum()) && !"0".equals(mBean.getLimitNum())) {
            llAdd.setXianGou(Integer.parseInt(mBean.getLimitNum()));
        }

        // Keeps chexNum in step with the stepper. An amount above the stock is stored unchanged.
        // Otherwise, if a limit is set, an amount above it shows a toast and is cut back to the
        // limit. For example, with limit 3 and stock 10, an amount of 5 is stored as 3 and the
        // text is reset to "3".
        llAdd.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                if (!StringUtils.isBlankString(mBean.getStock()) && amount > Integer.parseInt(mBean.getStock())) {
                    mBean.mai = amount;
                    chexNum = mBean.mai;
                } else {
                    if (!"0".equals(mBean.getLimitNum()) && !StringUtils.isBlankString(mBean.getLimitNum())) {
                        // Going over the limit shows a toast and resets the text and the stored
                        // amount to the limit.
                        if (amount > Integer.parseInt(mBean.getLimitNum())) {
                            ToastUtil.showShortToast("不能再多买啦");
                            llAdd.etAmount.setText(mBean.getLimitNum());
                            mBean.mai = Integer.parseInt(mBean.getLimitNum());
                            chexNum = mBean.mai;
                        } else {
                            mBean.mai = amount;
                            chexNum = mBean.mai;
                        }
                    } else {
                        mBean.mai = amount;
                        chexNum = mBean.mai;
                    }
                }
            }
        });
        // Restores the quantity kept on the bean, so a reloaded SKU bean shows its own mai value.
        llAdd.setCount(mBean.mai);
    }

    /**
     * Rebuilds the flow layout with one checkbox per spec. An empty list leaves the old tags in
     * place, because removeAllViews runs only inside the size check.
     */
    private void setTags(List<SelfDetailEntity.RetDataBean.SkuPropertyListBean> list) {
        if (list.size() > 0) {
            flowlayout.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                final SelfDetailEntity.RetDataBean.SkuPropertyListBean bean = list.get(i);

                View tagView = View.inflate(getContext(), R.layout.item_guige_flow, null);
                final CheckBox itemTagName = (CheckBox) tagView.findViewById(R.id.click);
                itemTagName.setText(list.get(i).getSpecificationValue());
                itemTagName.setSingleLine(true);
                // The tag holds the list index, and the listener reads the captured position
                // instead.
                itemTagName.setTag(i);
                // Specs with status "02" are shown but cannot be tapped.
                if ("02".equals(list.get(i).getStatus())) {
                    itemTagName.setEnabled(false);
                } else {
                    itemTagName.setEnabled(true);
                }
                // The checked state is set before the listener is attached, so building the tags
                // does not start a reload.
                if (bean.isSelected()) {
                    itemTagName.setChecked(true);
                } else {
                    itemTagName.setChecked(false);
                }
                final int position = i;
                // Any change to the checked state resets every selection flag, marks only the
                // tapped spec and reloads that SKU. Unchecking an already checked tag therefore
                // selects it again instead of leaving nothing selected. The tags are then rebuilt
                // from the flags, so the checkboxes always match the list.
                itemTagName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // selectClient is false after this loop whenever the list has items, and a
                        // listener exists only for a non-empty list, so the block below always
                        // runs.
                        for (SelfDetailEntity.RetDataBean.SkuPropertyListBean data : list) {
                            selectClient = false;
                            data.setSelected(selectClient);
                        }
                        if (!selectClient) {
                            selectClient = true;
                            list.get(position).setSelected(selectClient);
                            loadDate(list.get(position).getSkuId(), activeId);
                        }
                        setTags(list);
                    }
                });

                flowlayout.addView(tagView);
            }
        }
    }

    /**
     * A user id that is blank counts as logged out and opens LoginActivity. Every logged-out case
     * except dibu_dandu_mai also dismisses the dialog.
     */
    @OnClick({R.id.iv_close, R.id.tv_ok, R.id.dibu_pin_mai, R.id.dibu_dandu_mai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing passes the current spec text, quantity and bean back to the page as a
            // self_xian event before dismissing.
            case R.id.iv_close:
                EventInfEntity mity = new EventInfEntity();
                mity.id = R.id.self_xian;
                mity.str = chexSe;
                mity.str2 = "" + chexNum;
                mity.obj = mZongBean;
                H_EventManager.getInstance().postEvent(mity);
                dismiss();
                break;
            case R.id.tv_ok:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    // tv_ok's action depends on the lijimai argument: "1" buys at once, and
                    // anything else adds to the cart.
                    if ("1".equals(liMai)) {
                        ljMai(activeId);
                    } else {
                        addCar(activeId);
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    dismiss();
                }
                break;
            case R.id.dibu_dandu_mai:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    addCar(activeId);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.dibu_pin_mai:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    ljMai(activeId);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    dismiss();
                }
                break;
        }
    }

    /**
     * 立即购买
     */
    private void ljMai(String activeId) {
        // Picks the spec to buy. If several are flagged, the last flagged one wins. If none is
        // flagged, skuId2 keeps its earlier value, which is an empty string at first.
        for (int i = 0; i < mZongBean.getSkuPropertyList().size(); i++) {
            if (mZongBean.getSkuPropertyList().get(i).isSelected()) {
                chexSe = mZongBean.getSkuPropertyList().get(i).getSpecificationValue();
                skuId2 = mZongBean.getSkuPropertyList().get(i).getSkuId();
            }
        }
        // Request body for the buy-now call. It sends the activity price from the bean and the
        // quantity from the stepper.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("activeIds", activeId);
        mMap.put("activityStatus", "");
        mMap.put("tenantId", "10000");
        mMap.put("number", chexNum);
        mMap.put("sellPrice", mZongBean.getActivityPrice());
        mMap.put("skuId", skuId2);
        mMap.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit()
                .getLJmai(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(getContext(), true) {
                    @Override
                    protected void onSuccess(BaseEntity mEntity) throws Exception {
                        // On success, opens the order confirmation page with the current bean and
                        // activity id and closes the dialog. On any other retCode, posts a
                        // refresh_xiangou event carrying the SKU, closes the dialog and shows the
                        // server message.
                        if ("0000".equals(mEntity.getRetCode())) {
                            Intent intent = new Intent(XianGuiDialog.this.getContext(), OrderOkActivity.class);
                            intent.putExtra("order", mZongBean);
                            intent.putExtra("tagLij", "xiangou");
                            intent.putExtra("huodong", "shi");
                            intent.putExtra("activityId", activeId);
                            XianGuiDialog.this.startActivity(intent);
                            XianGuiDialog.this.dismiss();
                        } else {
                            EventInfEntity mEntity2 = new EventInfEntity();
                            mEntity2.id = R.id.refresh_xiangou;
                            mEntity2.str = skuId2;
                            H_EventManager.getInstance().postEvent(mEntity2);
                            XianGuiDialog.this.dismiss();
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    // Network or parse failures only show a toast, and the dialog stays open.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }


    /**
     * 加入购物车
     */
    private void addCar(String activeId) {
        // The login check is repeated here because this method can be called from more than one
        // button.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            // Same selection scan as ljMai, but it fills skuId, which is sent as productId.
            for (int i = 0; i < mZongBean.getSkuPropertyList().size(); i++) {
                if (mZongBean.getSkuPropertyList().get(i).isSelected()) {
                    chexSe = mZongBean.getSkuPropertyList().get(i).getSpecificationValue();
                    skuId = mZongBean.getSkuPropertyList().get(i).getSkuId();
                }
            }
            Map<String, Object> mMap = new HashMap<>();
            mMap.put("userId", HuangCache.getAgent().userId);
            mMap.put("shopId", "");
            mMap.put("productId", skuId);
            mMap.put("tenantId", "10000");
            mMap.put("number", chexNum);
            // Sends the bean's status string as isProductExists.
            mMap.put("isProductExists", mZongBean.getStatus());
            mMap.put("activeIds", activeId);
            mMap.put("productPrice", mZongBean.getActivityPrice());
            RetrofitUtil.getInstance().initRetrofit()
                    .getCarInsert(mMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CarInsertEntity>(getContext(), true) {
                        @Override
                        protected void onSuccess(CarInsertEntity mEntity) throws Exception {
                            // There are two levels of result. retCode checks the call itself, and
                            // the first retData item's code checks the cart insert. When the call
                            // succeeds, the dialog closes and shows the item's message in either
                            // case. The page gets a self_xian event on success or a
                            // refresh_xiangou event on failure.
                            if ("0000".equals(mEntity.getRetCode())) {
                                if ("0000".equals(mEntity.getRetData().get(0).getCode())) {
                                    EventInfEntity mity = new EventInfEntity();
                                    mity.id = R.id.self_xian;
                                    mity.str = chexSe;
                                    mity.str2 = "" + chexNum;
                                    mity.obj = mZongBean;
                                    H_EventManager.getInstance().postEvent(mity);
                                } else {
                                    EventInfEntity mEntity2 = new EventInfEntity();
                                    mEntity2.id = R.id.refresh_xiangou;
                                    mEntity2.str = skuId;
                                    H_EventManager.getInstance().postEvent(mEntity2);
                                }
                                XianGuiDialog.this.dismiss();
                                ToastUtil.showShortToast(mEntity.getRetData().get(0).getMessage());
                            } else {
                                // When the outer call fails, only a toast is shown and the dialog
                                // stays open, so the user can retry.
                                ToastUtil.showShortToast(mEntity.getRetMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            ToastUtil.showShortToast(e.getMessage());
                        }
                    });
        } else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            dismiss();
        }
    }

    /**
     * Does nothing beyond the superclass call. mView stays cached, which is what lets onCreateView
     * reuse it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
