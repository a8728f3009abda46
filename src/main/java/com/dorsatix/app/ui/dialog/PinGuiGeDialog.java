/*
 * A dialog fragment anchored to the bottom of the screen that shows one product's prices, status,
 * first image, specification tags and a quantity picker, and sends a purchase request. onCreate
 * reads the product bean and flags from the arguments, and onCreateView binds the views and calls
 * initView to fill them from that bean. Checking a spec tag calls loadDate, which fetches a bean
 * for that sku and runs initView again, so each render rebuilds the whole dialog from whichever
 * bean was loaded last. Button clicks go through onViewClicked to ljMai, which uses the selected
 * tag, chexNum and mZongBean to place the order and then opens the order screen or posts a refresh
 * event.
 */
package com.dorsatix.app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
 * 规格对话框
 */

public class PinGuiGeDialog extends DialogFragment {

    @BindView(R.id.dibu_dandu_qian)
    TextView dibuDanduQian;
    @BindView(R.id.dibu_pin_qian)
    TextView dibuPinQian;
    @BindView(R.id.item_photo)
    ImageView itemPhoto;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_renminbi)
    TextView itemRenminbi;
    @BindView(R.id.item_qiti)
    TextView itemQiti;
    @BindView(R.id.dibu_zhuangtai)
    TextView dibuZhuangtai;
    @BindView(R.id.ll_add)
    AmountView llAdd;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Product bean passed in the arguments; each successful loadDate replaces it, and ljMai and
     * the close event read the current one.
     */
    private SelfDetailEntity.RetDataBean mZongBean;
    /**
     * Inflated once and cached, so a later onCreateView reuses the same view tree instead of
     * inflating again.
     */
    private View mView;
    @BindView(R.id.dibu)
    LinearLayout dibu;
    @BindView(R.id.dibu_mai)
    LinearLayout dibuMai;
    /**
     * Only "2" selects the first layout branch in initView. Bundle.getString returns null for a
     * missing key, so a missing argument replaces this default and lands in the else branch.
     */
    private String tagFlag = "1";
    @BindView(R.id.dibu_dandu_mai)
    LinearLayout dibuDanduMai;
    @BindView(R.id.dibu_pin_mai)
    LinearLayout dibuPinMai;

    /**
     * "dandu" makes initView show the sell price and use the amount listener without the limit
     * check, and makes tv_ok send "dan".
     */
    private String fangshi = "";
    /**
     * Quantity to order, starting at 1; the AmountView listener updates it, and both the purchase
     * map and the close event read it.
     */
    private int chexNum = 1;
    /**
     * Spec value of the selected tag, written only in ljMai, so the close event posts it empty if
     * no purchase was attempted.
     */
    private String chexSe = "";
    private String activeId = "";
    /**
     * Sku of the last selected tag, written in ljMai and sent both in the purchase map and in the
     * refresh event.
     */
    private String skuId2 = "";

    boolean selectClient;

    /**
     * Times are parsed from the bean in initView; a blank field leaves the value from the previous
     * render in place.
     */
    long startTime = 0;
    long endTime = 0;
    long currentTime = 0;
    long timeCha = 0;

    /**
     * Reads the bean under "SpecsDialog" and the strings "activityId", "tagFlag" and "fangshi";
     * without arguments the field defaults stay.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mZongBean = (SelfDetailEntity.RetDataBean) getArguments().getSerializable("SpecsDialog");
            activeId = getArguments().getString("activityId");
            tagFlag = getArguments().getString("tagFlag");
            fangshi = getArguments().getString("fangshi");
        }
    }

    /**
     * Runs each time the fragment starts: full screen width, a height from the y900 dimension, a
     * transparent background and bottom gravity.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = getResources().getDimensionPixelOffset(R.dimen.y900);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置

        }
    }

    /**
     * With cancelable false, neither back nor a touch outside dismisses the dialog, so it closes
     * only through the close button or a purchase path.
     */
    @SuppressLint("NewApi")
    @Override
    public
    @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.pin_gui_dia, container, false);
        }
        // A view can have only one parent; adding a cached view that is still attached to an old
        // container would throw, so it is detached first.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        ButterKnife.bind(this, mView);
        initView(mZongBean);
        return mView;
    }

    /**
     * Loads the bean for one sku under the current user and activity. On retCode "0000" it takes
     * the first element of retData and re-renders; any other code, or a failure, only shows a
     * toast.
     */
    private void loadDate(String skuId, String activeId) {

        RetrofitUtil.getInstance().initRetrofit().getPinTuan(skuId, HuangCache.getAgent().userId,
                "10000", activeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<SelfDetailEntity>(getContext(), true) {
                    @Override
                    protected void onSuccess(SelfDetailEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            mZongBean = (SelfDetailEntity.RetDataBean) mEntity.getRetData().get(0);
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
     * Fills every view from mBean and picks which bottom area shows. The order of checks is:
     * status "02", then stock blank or "0", then the time window, so a zero-stock item before its
     * start shows the stock text, not the countdown.
     */
    private void initView(SelfDetailEntity.RetDataBean mBean) {
        dibuDanduQian.setText("￥" + mBean.getSellPrice());
        dibuPinQian.setText("￥" + mBean.getActivityPrice());

        if (!StringUtils.isBlankString(mBean.getActivityStartTime())) {
            startTime = Long.parseLong(mBean.getActivityStartTime());
        }
        if (!StringUtils.isBlankString(mBean.getActivityEndTime())) {
            endTime = Long.parseLong(mBean.getActivityEndTime());
        }
        if (!StringUtils.isBlankString(mBean.getCurrentTime())) {
            currentTime = Long.parseLong(mBean.getCurrentTime());
        }

        timeCha = startTime - currentTime;


        // Both branches run the same checks. In this branch the ready state shows tvOk and dibuMai
        // stays hidden; in the else branch the ready state shows dibuMai and hides tvOk.
        if ("2".equals(tagFlag)) {

            if ("dandu".equals(fangshi)) {
                itemPrice.setText(mBean.getSellPrice());
                if (StringUtils.isBlankString(mBean.getLimitNum()) || "0".equals(mBean.getLimitNum())) {
                    itemQiti.setVisibility(View.GONE);
                } else {
                    itemQiti.setVisibility(View.GONE);
                }
            } else {
                itemPrice.setText(mBean.getActivityPrice());
                if (StringUtils.isBlankString(mBean.getLimitNum()) || "0".equals(mBean.getLimitNum())) {
                    itemQiti.setVisibility(View.GONE);
                } else {
                    itemQiti.setText("活动限购" + mBean.getLimitNum());
                    itemQiti.setVisibility(View.VISIBLE);
                }
            }
            dibuMai.setVisibility(View.GONE);
            if ("02".equals(mBean.getStatus())) {
                dibuZhuangtai.setVisibility(View.VISIBLE);
                dibuMai.setVisibility(View.GONE);
                tvOk.setVisibility(View.GONE);
                dibuZhuangtai.setText("已下架");
            } else if (StringUtils.isBlankString(mBean.getStock()) || "0".equals(mBean.getStock())) {
                dibuZhuangtai.setVisibility(View.VISIBLE);
                dibuMai.setVisibility(View.GONE);
                tvOk.setVisibility(View.GONE);
                dibuZhuangtai.setText("无货");
            } else {
                // currentTime equal to startTime or to endTime reaches the ready branch, so the
                // window includes both ends. Example: start 100, current 50 shows the start text
                // built from TimeUtil.timeShi1(100) and hides tvOk.
                if (currentTime < startTime) {
                    dibuZhuangtai.setVisibility(View.VISIBLE);
                    dibuMai.setVisibility(View.GONE);
                    tvOk.setVisibility(View.GONE);
                    // TimeUtil.timeShi1 formats startTime for the text shown before the sale
                    // opens.
                    dibuZhuangtai.setText("即将开始" + TimeUtil.timeShi1(startTime) + "开售");
                } else if (currentTime > endTime) {
                    dibuMai.setVisibility(View.GONE);
                    dibuZhuangtai.setVisibility(View.VISIBLE);
                    tvOk.setVisibility(View.GONE);
                    dibuZhuangtai.setText("已结束");
                } else {
                    dibuMai.setVisibility(View.GONE);
                    dibuZhuangtai.setVisibility(View.GONE);
                    tvOk.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A blank or "0" limit hides the limit text; any other value, for example "3", is
            // appended to the label and shown.
            if (StringUtils.isBlankString(mBean.getLimitNum()) || "0".equals(mBean.getLimitNum())) {
                itemQiti.setVisibility(View.GONE);
            } else {
                itemQiti.setText("限购" + mBean.getLimitNum());
                itemQiti.setVisibility(View.VISIBLE);
            }
            itemPrice.setText(mBean.getActivityPrice());
            tvOk.setVisibility(View.VISIBLE);

            if ("02".equals(mBean.getStatus())) {
                dibuZhuangtai.setVisibility(View.VISIBLE);
                dibuMai.setVisibility(View.GONE);
                tvOk.setVisibility(View.GONE);
                dibuZhuangtai.setText("已下架");
            } else if (StringUtils.isBlankString(mBean.getStock()) || "0".equals(mBean.getStock())) {
                dibuZhuangtai.setVisibility(View.VISIBLE);
                dibuMai.setVisibility(View.GONE);
                tvOk.setVisibility(View.GONE);
                dibuZhuangtai.setText("无货");
            } else {
                // Same time window as the first branch: current below start shows the start text,
                // above end shows the end text, otherwise both buy buttons show.
                if (currentTime < startTime) {
                    dibuZhuangtai.setVisibility(View.VISIBLE);
                    dibuMai.setVisibility(View.GONE);
                    tvOk.setVisibility(View.GONE);
                    dibuZhuangtai.setText("即将开始" + TimeUtil.timeShi1(startTime) + "开售");
                } else if (currentTime > endTime) {
                    dibuMai.setVisibility(View.GONE);
                    dibuZhuangtai.setVisibility(View.VISIBLE);
                    tvOk.setVisibility(View.GONE);
                    dibuZhuangtai.setText("已结束");
                } else {
                    dibuMai.setVisibility(View.VISIBLE);
                    dibuZhuangtai.setVisibility(View.GONE);
                    tvOk.setVisibility(View.GONE);
                }
            }
        }


        // imgUrls is a comma-separated list and only its first entry is loaded into itemPhoto.
        if (!StringUtils.isBlankString(mBean.getImgUrls())) {
            List<String> mList = Arrays.asList(mBean.getImgUrls().split(","));
            RetrofitUtil.getInstance().loadGoodsPic(getContext(), mList.get(0), itemPhoto);
        }


        // Checks the tag whose skuId matches the bean's skuId. Other flags are not cleared here,
        // so they stay as the list already holds them.
        for (int i = 0; i < mBean.getSkuPropertyList().size(); i++) {
            if (mBean.getSkuId().equals(mBean.getSkuPropertyList().get(i).getSkuId())) {
                mBean.getSkuPropertyList().get(i).setSelected(true);
            }
        }
        setTags(mBean.getSkuPropertyList());

        // A blank or "0" stock still passes 1 as the storage. Any other stock must be numeric, or
        // Integer.parseInt throws NumberFormatException.
        if (StringUtils.isBlankString(mBean.getStock()) || "0".equals(mBean.getStock())) {
            llAdd.setGoods_storage(1);
        } else {
            llAdd.setGoods_storage(Integer.parseInt(mBean.getStock()));
        }

        // Both listeners store the amount on the bean's mai and in chexNum, so the next render and
        // the purchase map see it.
        if ("dandu".equals(fangshi)) {
            llAdd.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    if (amount > Integer.parseInt(mBean.getStock())) {
                        ToastUtil.showShortToast("库存不足");
                        mBean.mai = amount;
                        chexNum = mBean.mai;
                    } else {
                        mBean.mai = amount;
                        chexNum = mBean.mai;
                    }
                }
            });
            // Restores the count from the bean's own mai, so a bean freshly loaded by loadDate
            // starts from its own value.
            llAdd.setCount(mBean.mai);
        } else {
            // After the stock check this listener also caps at limitNum. Example: limit "3" and
            // amount 4 show a toast, reset the field to "3" and set chexNum to 3; a blank or "0"
            // limit means no cap.
            llAdd.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    if (amount > Integer.parseInt(mBean.getStock())) {
                        ToastUtil.showShortToast("库存不足");
                        mBean.mai = amount;
                        chexNum = mBean.mai;
                    } else {
                        if ("0".equals(mBean.getLimitNum()) || StringUtils.isBlankString(mBean.getLimitNum())) {
                            mBean.mai = amount;
                            chexNum = mBean.mai;
                        } else if (amount > Integer.parseInt(mBean.getLimitNum())) {
                            ToastUtil.showShortToast("不能再多买啦");
                            llAdd.etAmount.setText(mBean.getLimitNum());
                            mBean.mai = Integer.parseInt(mBean.getLimitNum());
                            chexNum = mBean.mai;
                        } else {
                            mBean.mai = amount;
                            chexNum = mBean.mai;
                        }

                    }
                }
            });
            llAdd.setCount(mBean.mai);
        }

    }

    /**
     * Rebuilds the flow layout with one CheckBox per spec, disables tags whose status is "02" and
     * checks the selected ones. An empty list leaves the current tag views untouched.
     */
    private void setTags(final List<SelfDetailEntity.RetDataBean.SkuPropertyListBean> list) {
        if (list.size() > 0) {
            flowlayout.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                final SelfDetailEntity.RetDataBean.SkuPropertyListBean bean = list.get(i);
                View tagView = View.inflate(getContext(), R.layout.item_guige_flow, null);
                final CheckBox itemTagName = (CheckBox) tagView.findViewById(R.id.click);
                itemTagName.setText(list.get(i).getSpecificationValue());
                itemTagName.setSingleLine(true);
                // The tag holds the position in the list; finalI below gives the listener the same
                // position.
                itemTagName.setTag(i);
                if ("02".equals(list.get(i).getStatus())) {
                    itemTagName.setEnabled(false);
                } else {
                    itemTagName.setEnabled(true);
                }
                if (bean.isSelected()) {
                    itemTagName.setChecked(true);
                } else {
                    itemTagName.setChecked(false);
                }

                final int finalI = i;
                // Any change, including unchecking the checked tag, clears every flag, marks this
                // tag, reloads its sku and rebuilds the tags. The rebuild replaces the CheckBox
                // views, so the old view's listener does not fire again.
                itemTagName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        for (SelfDetailEntity.RetDataBean.SkuPropertyListBean data : list) {
                            selectClient = false;
                            data.setSelected(selectClient);
                        }
                        if (!selectClient) {
                            selectClient = true;
                            list.get(finalI).setSelected(true);
                            loadDate(list.get(finalI).getSkuId(), activeId);
                        }
                        setTags(list);
                    }
                });
                flowlayout.addView(tagView);
            }
        }
    }

    /**
     * Both buy buttons and tv_ok need a non-blank userId; without one they open LoginActivity and
     * dismiss instead of ordering.
     */
    @OnClick({R.id.iv_close, R.id.tv_ok, R.id.dibu_pin_mai, R.id.dibu_dandu_mai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dibu_pin_mai:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    ljMai("pin", activeId);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    dismiss();
                }

                break;
            case R.id.dibu_dandu_mai:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    ljMai("dan", activeId);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    dismiss();
                }
                break;
            // Posts a self_pin event carrying the spec value, the quantity as a string and the
            // current bean, then dismisses.
            case R.id.iv_close:
                EventInfEntity mity2 = new EventInfEntity();
                mity2.id = R.id.self_pin;
                mity2.str = chexSe;
                mity2.str2 = chexNum + "";
                mity2.obj = mZongBean;
                H_EventManager.getInstance().postEvent(mity2);
                dismiss();
                break;
            case R.id.tv_ok:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    // tv_ok sends "dan" when fangshi is "dandu" and "pin" in every other case.
                    if ("dandu".equals(fangshi)) {
                        ljMai("dan", activeId);
                    } else {
                        ljMai("pin", activeId);
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    dismiss();
                }
                break;
        }
    }

    /**
     * Sends the order for the selected sku. "dan" sends an empty activeIds with the sell price;
     * any other value sends activeId with the activity price.
     */
    private void ljMai(final String jia, String activeId) {
        // If several tags are selected, the last one wins; if none is, chexSe and skuId2 keep
        // their earlier values.
        for (int i = 0; i < mZongBean.getSkuPropertyList().size(); i++) {
            if (mZongBean.getSkuPropertyList().get(i).isSelected()) {
                chexSe = mZongBean.getSkuPropertyList().get(i).getSpecificationValue();
                skuId2 = mZongBean.getSkuPropertyList().get(i).getSkuId();
            }
        }
        Map<String, Object> mMap = new HashMap<>();
        if ("dan".equals(jia)) {
            mMap.put("activeIds", "");
            mMap.put("sellPrice", mZongBean.getSellPrice());
        } else {
            mMap.put("activeIds", activeId);
            mMap.put("sellPrice", mZongBean.getActivityPrice());
        }
        mMap.put("activityStatus", "");
        // Fixed tenant id, the same one loadDate sends.
        mMap.put("tenantId", "10000");
        mMap.put("number", chexNum);
        mMap.put("skuId", skuId2);
        mMap.put("userId", HuangCache.getAgent().userId);

        RetrofitUtil.getInstance().initRetrofit().
                getLJmai(mMap).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new
                BaseObserver<BaseEntity>(getContext(), true) {
            @Override
            protected void onSuccess(BaseEntity mEntity) throws Exception {
                // retCode "0000" opens OrderOkActivity with the bean; for "pin" it adds "shi" and
                // the activity id, and "dan" passes them empty.
                if ("0000".equals(mEntity.getRetCode())) {
                    Intent intent = new Intent(getContext(), OrderOkActivity.class);
                    intent.putExtra("order", mZongBean);
                    intent.putExtra("tagLij", "pintuan");
                    if ("dan".equals(jia)) {
                        intent.putExtra("huodong", "");
                        intent.putExtra("activityId", "");
                    } else {
                        intent.putExtra("huodong", "shi");
                        intent.putExtra("activityId", activeId);
                    }
                    startActivity(intent);
                    dismiss();
                } else {
                    // Any other retCode posts refresh_pin with the sku id, dismisses and shows the
                    // returned message. Network failures show only a toast and leave the dialog
                    // open.
                    EventInfEntity mEntity2 = new EventInfEntity();
                    mEntity2.id = R.id.refresh_pin;
                    mEntity2.str = skuId2;
                    H_EventManager.getInstance().postEvent(mEntity2);
                    dismiss();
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
     * Only calls super, so the cached mView stays in the field and the next onCreateView reuses
     * it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
