/*
 * Bottom dialog for picking a product specification and quantity, then adding it to the cart or
 * buying it at once. onCreate reads the product bean and three mode strings from the arguments.
 * onCreateView inflates the layout once, picks which buttons show and hands the bean to initView,
 * which draws availability, price, image, spec tags and the quantity control. Tapping a spec tag
 * calls loadDate, whose reply replaces mZongBean, posts a refresh event and redraws through
 * initView. The button handler checks for a cached userId before addCar or ljMai; these read the
 * selected tag and the shared chexNum, post to the server and report back through H_EventManager
 * events.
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
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecsDialog extends DialogFragment {

    /**
     * Inflated once and reused across onCreateView calls; it is detached from any previous parent
     * before it is returned again.
     */
    private View mView;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.add_car)
    TextView addCar;
    @BindView(R.id.ll_add)
    AmountView llAdd;
    @BindView(R.id.liji_mai)
    TextView lijiMai;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.item_photo)
    ImageView itemPhoto;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_renminbi)
    TextView itemRenminbi;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_youhuo)
    LinearLayout ll_youhuo;
    @BindView(R.id.ll_wuhuo)
    LinearLayout ll_wuhuo;
    @BindView(R.id.item_qiti)
    TextView itemQiti;
    @BindView(R.id.tv_huopin)
    TextView tv_huopin;
    @BindView(R.id.tv_zi_gou)
    TextView tv_zi_gou;
    @BindView(R.id.ll_liji_mai)
    LinearLayout ll_liji_mai;
    /*逻辑参数*/
    private SelfDetailEntity.RetDataBean mZongBean = new SelfDetailEntity.RetDataBean();
    private String tagFlag = "1";//1  加入车 2 立即购买
    /**
     * Only "1" makes tv_ok buy at once; any other value, including null when the key is absent,
     * makes tv_ok add to the cart.
     */
    private String liMai = "";
    /**
     * Quantity sent by both requests and by the close event. Starts at 1 and is updated by the
     * amount listener only while stock is non-blank and not "0".
     */
    private int chexNum = 1;
    /**
     * Spec text of the selected tag, filled by addCar or ljMai; it is still empty if the dialog is
     * closed before either of them ran.
     */
    private String chexSe = "";
    /**
     * Selected SKU for the cart request; skuId2 holds the one for the direct purchase. Each keeps
     * its old value when no tag is selected.
     */
    private String skuId = "";
    private String skuId2 = "";
    boolean selectClient;//判断是否有选中
    /**
     * Only "shengqian" switches initView to the button layouts that show the expected commission.
     */
    private String zigousheng = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the empty default bean and tagFlag "1" stay in place. An absent string
        // key gives null, which the constant-first equals checks below treat as no match.
        if (getArguments() != null) {
            mZongBean = (SelfDetailEntity.RetDataBean) getArguments().getSerializable("SpecsDialog");
            tagFlag = getArguments().getString("tagFlag");
            liMai = getArguments().getString("lijimai");
            zigousheng = getArguments().getString("zigousheng");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fragment used without a dialog has no window to size.
        if (getDialog() == null) {
            return;
        }
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params =
                window.getAttributes();
        // Full width, a fixed height taken from the y900 dimension, a transparent background and
        // bottom gravity make the window sit at the bottom of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = getResources().getDimensionPixelOffset(R.dimen.y900);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
    }

    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the content is attached. With cancelling
        // disabled, the back key and outside touches do nothing, so the dialog closes only through
        // its own buttons or request results.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_specs, container, false);
        }
        // A reused view can still be attached to the container of an earlier call, and returning a
        // view that has a parent would fail when it is added again, so it is removed first.
        ViewGroup mViewGroup = (ViewGroup) mView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(mView);
        }

        ButterKnife.bind(this, mView);
        // tagFlag "1" shows the cart button and the buy button. Any other value shows only tv_ok,
        // whose action depends on liMai.
        if ("1".equals(tagFlag)) {
            tv_ok.setVisibility(View.GONE);
            addCar.setVisibility(View.VISIBLE);
            ll_liji_mai.setVisibility(View.VISIBLE);
        } else {
            tv_ok.setVisibility(View.VISIBLE);
            addCar.setVisibility(View.GONE);
            ll_liji_mai.setVisibility(View.GONE);
        }
        // initView sets the visibility of addCar itself, so its result replaces the choice made
        // above for that button.
        initView(mZongBean);
        return mView;
    }

    /**
     * 请求所选规格的商品详情
     */
    private void loadDate(String skuId) {
        // The request runs on the io scheduler and its reply is handled on the main thread, so
        // onSuccess can update views directly.
        RetrofitUtil.getInstance().initRetrofit()
                .getZiyingDetail(skuId, HuangCache.getAgent().userId, "10000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SelfDetailEntity>(getContext(), true) {
                    @Override
                    protected void onSuccess(SelfDetailEntity mEntity) throws Exception {
                        // On code "0000" the first retData item becomes the current bean. A
                        // refresh_detail event carrying its skuId is posted, and the dialog
                        // redraws from the new bean. Any other code only shows retMsg and keeps
                        // the old bean.
                        if ("0000".equals(mEntity.getRetCode())) {
                            mZongBean = mEntity.getRetData().get(0);
                            EventInfEntity mEntity2 = new EventInfEntity();
                            mEntity2.id = R.id.refresh_detail;
                            mEntity2.str = mZongBean.getSkuId();
                            H_EventManager.getInstance().postEvent(mEntity2);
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
     * Redraws every view from mBean. It runs at creation and again after each SKU load. Status
     * "02", or stock that is blank or "0", shows the ll_wuhuo panel with a message. Otherwise the
     * buttons are laid out by zigousheng and then by productType.
     */
    private void initView(SelfDetailEntity.RetDataBean mBean) {
        // Reset first, because several branches below hide it.
        addCar.setVisibility(View.VISIBLE);
        if ("02".equals(mBean.getStatus())) {//下架
            tv_huopin.setText("商品已下架");
            ll_wuhuo.setVisibility(View.VISIBLE);
            ll_youhuo.setVisibility(View.GONE);
        } else {
            if (StringUtils.isBlankString(mBean.getStock()) || "0".equals(mBean.getStock())) {//无货
                tv_huopin.setText("无货");
                ll_wuhuo.setVisibility(View.VISIBLE);
                ll_youhuo.setVisibility(View.GONE);
            } else {//有货
                ll_wuhuo.setVisibility(View.GONE);
                ll_youhuo.setVisibility(View.VISIBLE);

                if ("shengqian".equals(zigousheng)) {
                    if ("02".equals(mBean.getProductType())) {
                        // For productType "02" the cart button is hidden and the single red button
                        // carries the commission when one is present. For example,
                        // expectCommission "3.50" gives 自购省¥3.50; a blank value gives 立即购买.
                        if (!StringUtils.isBlank(mBean.getExpectCommission())) {
                            addCar.setVisibility(View.GONE);
                            ll_liji_mai.setBackgroundResource(R.drawable.share_bt_red);
                            lijiMai.setText("自购省¥" + mBean.getExpectCommission());
                            lijiMai.setVisibility(View.VISIBLE);
                            tv_zi_gou.setVisibility(View.GONE);
                        } else {
                            addCar.setVisibility(View.GONE);
                            ll_liji_mai.setBackgroundResource(R.drawable.share_bt_red);
                            lijiMai.setText("立即购买");
                            lijiMai.setVisibility(View.VISIBLE);
                            tv_zi_gou.setVisibility(View.GONE);
                        }
                    } else {
                        // Other product types keep the cart button. The amount goes into tv_zi_gou
                        // beside a 自购省 label, so "3.50" shows ¥3.50. A blank commission hides
                        // tv_zi_gou and turns the label back to 立即购买.
                        boolean noCommission = StringUtils.isBlank(mBean.getExpectCommission());
                        addCar.setVisibility(View.VISIBLE);
                        ll_liji_mai.setBackgroundResource(R.drawable.red_banyuan);
                        tv_zi_gou.setText(noCommission ? "" : "¥" + mBean.getExpectCommission());
                        lijiMai.setText(noCommission ? "立即购买" : "自购省");
                        lijiMai.setVisibility(View.VISIBLE);
                        tv_zi_gou.setVisibility(noCommission ? View.GONE : View.VISIBLE);
                    }
                } else {
                    // Outside commission mode, productType only decides whether the cart button
                    // shows and which background is used; the label is always 立即购买.
                    if ("02".equals(mBean.getProductType())) {
                        addCar.setVisibility(View.GONE);
                        ll_liji_mai.setBackgroundResource(R.drawable.share_bt_red);
                        tv_zi_gou.setVisibility(View.GONE);
                        lijiMai.setText("立即购买");
                        lijiMai.setVisibility(View.VISIBLE);
                    } else {
                        addCar.setVisibility(View.VISIBLE);
                        ll_liji_mai.setBackgroundResource(R.drawable.red_banyuan);
                        tv_zi_gou.setVisibility(View.GONE);
                        lijiMai.setText("立即购买");
                        lijiMai.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        /*基础数据展示*/
        if (!StringUtils.isBlankString(mBean.getImgUrls())) {
            // Only the first comma-separated URL is loaded: "a.jpg,b.jpg" loads a.jpg.
            List<String> mList = Arrays.asList(mBean.getImgUrls().split(","));
            RetrofitUtil.getInstance()
                    .loadGoodsPic(getContext(), mList.get(0), itemPhoto);
        }
        itemPrice.setText(mBean.getSellPrice());

        // Marks as selected the tag whose skuId matches the bean's own skuId. A null list is
        // skipped.
        if (mBean.getSkuPropertyList() != null && mBean.getSkuPropertyList().size() > 0) {
            for (int i = 0; i < mBean.getSkuPropertyList().size(); i++) {//根据id选中规格
                // mBean.getSkuId() must be non-null here. Entries that don't match keep whatever
                // flag they already had.
                if (mBean.getSkuId().equals(mBean.getSkuPropertyList().get(i).getSkuId())) {
                    mBean.getSkuPropertyList().get(i).setSelected(true);
                }
            }
        }
        // An empty list reaches setTags, which then leaves the flow layout as it was.
        if (mBean.getSkuPropertyList() != null) {
            setTags(mBean.getSkuPropertyList());
        }

        // The control gets an upper bound only when stock is non-blank and not "0";
        // Integer.parseInt throws on text that isn't a whole number.
        if (!StringUtils.isBlankString(mBean.getStock()) && !"0".equals(mBean.getStock())) {
            llAdd.setGoods_storage(Integer.parseInt(mBean.getStock()));
        }
        // When stock is positive, an amount above it writes the stock back into the field, moves
        // the cursor to the end and shows 库存不足, unless status is "0". The received amount is then
        // stored in mBean.mai and chexNum. While there is no stock, changes are ignored and
        // chexNum keeps its value.
        llAdd.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                if (!StringUtils.isBlankString(mBean.getStock()) && !"0".equals(mBean.getStock())) {
                    if (amount > Integer.parseInt(mBean.getStock())) {
                        if (!"0".equals(mBean.getStatus())) {
                            llAdd.etAmount.setText(mBean.getStock());
                            llAdd.etAmount.setSelection(llAdd.etAmount.getText().toString().length());
                            ToastUtil.showShortToast("库存不足");
                        }
                    }
                    mBean.mai = amount;
                    chexNum = mBean.mai;
                }
            }
        });
        // The count comes from the bean's mai, so a redraw of the same bean keeps the quantity,
        // while a freshly loaded bean brings its own.
        llAdd.setCount(mBean.mai);

    }

    /**
     * Rebuilds one CheckBox per spec entry inside flowlayout. Each box is checked from the entry's
     * selected flag and disabled when the entry's status is "02". An empty list leaves the
     * existing tags in place.
     */
    private void setTags(final List<SelfDetailEntity.RetDataBean.SkuPropertyListBean> list) {
        if (list.size() > 0) {
            flowlayout.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                SelfDetailEntity.RetDataBean.SkuPropertyListBean bean = list.get(i);
                View tagView = View.inflate(getContext(), R.layout.item_guige_flow, null);
                CheckBox itemTagName = (CheckBox) tagView.findViewById(R.id.click);
                itemTagName.setText(list.get(i).getSpecificationValue());
                itemTagName.setSingleLine(true);
                itemTagName.setTag(i);
                if ("02".equals(list.get(i).getStatus())) {
                    itemTagName.setEnabled(false);
                } else {
                    itemTagName.setEnabled(true);
                }
                // The checked state is restored before the listener is attached, so it does not
                // start a reload.
                if (bean.isSelected()) {
                    itemTagName.setChecked(true);
                } else {
                    itemTagName.setChecked(false);
                }
                final int finalI = i;
                // Any change of check state clears every entry and selects the tapped one, because
                // selectClient is false after the loop. It then requests that SKU's detail and
                // rebuilds all the tags. Tapping the tag that is already checked also selects it
                // again and reloads it.
                itemTagName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        for (SelfDetailEntity.RetDataBean.SkuPropertyListBean data : list) {
                            selectClient = false;
                            data.setSelected(selectClient);
                        }
                        if (!selectClient) {
                            selectClient = true;
                            list.get(finalI).setSelected(selectClient);
                            loadDate(list.get(finalI).getSkuId());
                        }
                        setTags(list);
                    }
                });
                flowlayout.addView(tagView);
            }


        }
    }

    /**
     * All three action buttons need a non-blank cached userId. Without one, LoginActivity starts;
     * for tv_ok and ll_liji_mai the dialog also closes.
     */
    @OnClick({R.id.iv_close, R.id.add_car, R.id.ll_liji_mai, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_car:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {//先判断是否登录
                    addCar();
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.iv_close:
                // Posts self_ziying with the spec text, the quantity as a string and the current
                // bean, then closes. chexSe is empty unless addCar or ljMai has run.
                EventInfEntity mity = new EventInfEntity();
                mity.id = R.id.self_ziying;
                mity.str = chexSe;
                mity.str2 = chexNum + "";
                mity.obj = mZongBean;
                H_EventManager.getInstance().postEvent(mity);
                dismiss();
                break;
            case R.id.tv_ok:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {//先判断是否登录
                    if ("1".equals(liMai)) {
                        ljMai();
                    } else {
                        addCar();
                    }
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    dismiss();
                }
                break;
            case R.id.ll_liji_mai:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {//先判断是否登录
                    ljMai();
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    dismiss();
                }
                break;
        }
    }

    private void ljMai() {
        // If more than one entry is flagged, the last one wins. The list must be non-null. The
        // request sends chexNum and the bean's sell price for skuId2.
        for (int i = 0; i < mZongBean.getSkuPropertyList().size(); i++) {//取回选中的规格
            if (mZongBean.getSkuPropertyList().get(i).isSelected()) {
                chexSe = mZongBean.getSkuPropertyList().get(i).getSpecificationValue();
                skuId2 = mZongBean.getSkuPropertyList().get(i).getSkuId();
            }
        }
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("activeIds", "");
        mMap.put("activityStatus", "");
        mMap.put("tenantId", "10000");
        mMap.put("number", chexNum);
        mMap.put("sellPrice", mZongBean.getSellPrice());
        mMap.put("skuId", skuId2);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getLJmai(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(getContext(), true) {
                    @Override
                    protected void onSuccess(BaseEntity mEntity) throws Exception {
                        // On "0000", OrderOkActivity opens with the current bean and tagLij
                        // "guge". On any other code, refresh_detail is posted for skuId2, the
                        // dialog closes and the server message shows.
                        if ("0000".equals(mEntity.getRetCode())) {
                            Intent intent = new Intent(getContext(), OrderOkActivity.class);
                            intent.putExtra("order", mZongBean);
                            intent.putExtra("tagLij", "guge");
                            startActivity(intent);
                            dismiss();
                        } else {
                            EventInfEntity mEntity2 = new EventInfEntity();
                            mEntity2.id = R.id.refresh_detail;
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

    private void addCar() {
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {//先判断是否登录

            // Same selection rule as ljMai, but the result goes into skuId. That value is sent as
            // productId, and the bean's status is sent as isProductExists.
            for (int i = 0; i < mZongBean.getSkuPropertyList().size(); i++) {//取回选中的规格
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
            mMap.put("isProductExists", mZongBean.getStatus());
            mMap.put("activeIds", "");
            mMap.put("productPrice", mZongBean.getSellPrice());

            RetrofitUtil.getInstance()
                    .initRetrofit()
                    .getCarInsert(mMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CarInsertEntity>(getContext(), true) {
                        @Override
                        protected void onSuccess(CarInsertEntity mEntity) throws Exception {
                            // The outer retCode must be "0000" before the first retData item is
                            // read. That item's own code chooses between posting self_ziying
                            // (spec, quantity, bean) and posting refresh_detail for skuId. Either
                            // way the dialog closes and shows the item's message. When the outer
                            // code fails, only retMsg shows and the dialog stays open.
                            if ("0000".equals(mEntity.getRetCode())) {
                                if ("0000".equals(mEntity.getRetData().get(0).getCode())) {
                                    EventInfEntity mity = new EventInfEntity();
                                    mity.id = R.id.self_ziying;
                                    mity.str = chexSe;
                                    mity.str2 = chexNum + "";
                                    mity.obj = mZongBean;
                                    H_EventManager.getInstance().postEvent(mity);
                                } else {
                                    EventInfEntity mEntity2 = new EventInfEntity();
                                    mEntity2.id = R.id.refresh_detail;
                                    mEntity2.str = skuId;
                                    H_EventManager.getInstance().postEvent(mEntity2);
                                }
                                dismiss();
                                ToastUtil.showShortToast(mEntity.getRetData().get(0).getMessage());
                            } else {
                                ToastUtil.showShortToast(mEntity.getRetMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            ToastUtil.showShortToast(e.getMessage());
                        }
                    });

        } else {
            // Without a userId, LoginActivity opens and the dialog closes without sending a
            // request.
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            dismiss();
        }
    }
}
