/*
 * Edits or deletes one saved delivery address. The form is filled from the RetDataBean passed as
 * "addressEntity", which also supplies the receive id and the four region ids. Text watchers keep
 * the name, phone and detail strings updated as the user types. Save checks the fields in order,
 * then asks for confirmation in a TitleInfoDiaFra before sending the full map with receiveId. Back
 * and delete go through the same dialog. The region picker AddrSelectorFra1 opens at the current
 * ids and writes the chosen ids back into the same fields. A successful request closes the screen,
 * so the list reloads when it resumes.
 */
package com.dorsatix.app.ui.activity.use;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.AddrSelInfoEntity;
import com.dorsatix.app.bean.ReceivingAddrEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.dialog.TitleInfoDiaFra;
import com.dorsatix.app.ui.fragment.use.AddrSelectorFra1;
import com.dorsatix.app.util.EditTextUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

//修改保存收货地址
public class UpdateSaveAddrAct extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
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
    @BindView(R.id.ed_receiveName)
    EditText edReceiveName;
    @BindView(R.id.ll_receiveName)
    LinearLayout llReceiveName;
    @BindView(R.id.ed_receivePhone)
    EditText edReceivePhone;
    @BindView(R.id.ll_receivePhone)
    LinearLayout llReceivePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ed_address_info)
    EditText edAddressInfo;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.tv_default_address)
    ImageView tvDefaultAddress;
    @BindView(R.id.rl_default_address)
    RelativeLayout rlDefaultAddress;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Sent as defaultFlag, either "1" or "0"; set from the bean and then by each
     * getTvDefaultAddress call.
     */
    private String defaultAddress = "";

    //收货地址编号，收货人姓名，收货人电话，详细地址
    private String receiveId = "";
    private String receiveName = "";
    private String receivePhone = "";
    private String addressInfo = "";

    /**
     * Holds the state the next getTvDefaultAddress call will apply, not the current one. That
     * method applies it and then inverts it. Example: bean flag "1" makes this true, then the call
     * sets defaultAddress to "1" and this to false; the next tap sets "0" and flips this back to
     * true.
     */
    private boolean isDefaultAddress;


    private ReceivingAddrEntity.RetDataBean addressBean;
    /**
     * Created on first use and reused for every later open of the picker.
     */
    private AddrSelectorFra1 selectorFra;

    /**
     * From the bean or the picker; they stay null when there is no bean and nothing was picked,
     * and they are sent as they stand.
     */
    private String currentProvinceId;//当前的省
    private String currentCityId;//当前的市
    private String currentAreaId;//当前的区（县）
    private String currentTownId;//当前的城镇区


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_new_addr);
        ButterKnife.bind(this);
        loadFindViews();
    }

    private void loadFindViews() {
        tvTitle.setText("修改收货地址");
        flRight.setVisibility(View.VISIBLE);
        tvRight.setText("删除");
        tvRight.setTextSize(14);
        tvRight.setTextColor(getResources().getColor(R.color.light_black2));
        // Null when the extra is missing; the form then stays empty and the ids keep their initial
        // values.
        addressBean = (ReceivingAddrEntity.RetDataBean) getIntent().getSerializableExtra("addressEntity");
        if (addressBean != null) {
            edReceiveName.setText(addressBean.getReceiveName());
            edReceivePhone.setText(addressBean.getReceivePhone());
            tvAddress.setText(addressBean.getLocationArea());
            edAddressInfo.setText(addressBean.getAddress());
            defaultAddress = addressBean.getDefaultFlag();
            currentProvinceId=addressBean.getProvinceId();
            currentCityId=addressBean.getCityId();
            // The district id is read from countryId and sent back under that same key in
            // saveBtnAddress.
            currentAreaId=addressBean.getCountryId();
            currentTownId=addressBean.getTownId();
            receiveId=addressBean.getReceiveId();
            // Any flag other than "1", including null, is treated as not default.
            if (TextUtils.equals("1", defaultAddress)) {
                isDefaultAddress = true;
            } else {
                isDefaultAddress = false;
            }
            // Applies the bean's flag to the icon and defaultAddress and arms the toggle for the
            // next tap.
            getTvDefaultAddress();
        }

        // One watcher class serves all three fields; the tag string chooses which field's value it
        // copies.
        edReceiveName.addTextChangedListener(new textAddType("edReceiveName"));
        edReceivePhone.addTextChangedListener(new textAddType("edReceivePhone"));
        edAddressInfo.addTextChangedListener(new textAddType("edAddressInfo"));
    }

    @Override
    public String pageName() {
        return "新增收货地址";
    }


    @OnClick({R.id.fl_left, R.id.fl_right, R.id.rl_default_address, R.id.btn_save, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                // Back only asks; the screen finishes only if the dialog is confirmed.
                loadDia("填写内容还没有保存是否确认退出？","finish");
                break;
            case R.id.fl_right:
                loadDia("确认删除此地址？","delete");
                break;
            case R.id.rl_default_address:
                // Each tap applies the pending state and flips it, alternating the icon between
                // the two resources.
                getTvDefaultAddress();
                break;
            case R.id.btn_save:
                jiaoYanSave();
                break;
            case R.id.ll_address:
                getLoadAddress();
                break;
        }
    }

    private void jiaoYanSave() {
        // Values are reread here because the watchers skip changes that leave a field empty.
        receiveName = edReceiveName.getText().toString().trim();
        receivePhone = edReceivePhone.getText().toString().trim();
        addressInfo = edAddressInfo.getText().toString().trim();

        // Checks run in order and stop at the first failure: name, phone, region label, detail.
        // Only one toast is shown at a time.
        if (TextUtils.isEmpty(receiveName)) {
            ToastUtil.showShortToast("请填写收货人");
        } else {
            // EditTextUtil.isMobile decides what counts as a valid phone number.
            if (TextUtils.isEmpty(receivePhone) || !EditTextUtil.isMobile(receivePhone)) {
                ToastUtil.showShortToast("请填写11位手机");
            }else {
                // The region check looks at the label text, not at the stored ids.
                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    ToastUtil.showShortToast("请选择配送区域");
                } else {
                    if (TextUtils.isEmpty(addressInfo)) {
                        ToastUtil.showShortToast("请填写详细地址");
                    }else {
                        // Nothing is sent until the dialog is confirmed.
                        loadDia("确认保存此地址","save");
                    }
                }
            }
        }
    }

    /**
     * type chooses what confirming does: "delete", "save" or "finish". Any other value only closes
     * the dialog.
     */
    private void loadDia(String hint, String type) {
        TitleInfoDiaFra fra = new TitleInfoDiaFra();
        fra.setContent(hint);
        fra.setOnDialogClickLitener(new TitleInfoDiaFra.OnDialogClickLitener() {
            @Override
            public void onConfirmClick(View view) {
                switch (type){
                    case "delete":
                        addressDelectItem();
                        break;
                    case "save":
                        saveBtnAddress();
                        break;
                    case "finish":
                        finish();
                        break;
                }
                // Dismissed after the chosen action has started; network actions finish the screen
                // later, on success.
                fra.dismiss();
            }
        });
        fra.show(getSupportFragmentManager(), "UserInfoAct");
    }

    /**
     * 收货地址不需要时无效根据收货Id
     */
    private void addressDelectItem() {
        // Delete needs only the user, the tenant and this address's receiveId.
        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("userId", HuangCache.getAgent().userId);
        mapRequest.put("tenantId", HuangCache.getAgent().tenantId);
        mapRequest.put("receiveId", receiveId);//收货地址编号

        RetrofitUtil.getInstance().initRetrofit()
                .getUserAddressInvalid(mapRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReceivingAddrEntity>(this, true) {
                    @Override
                    protected void onSuccess(ReceivingAddrEntity entity) throws Exception {
                        // "0000" closes the screen; any other code shows the server's message, and
                        // the form stays open.
                        if ("0000".equals(entity.getRetCode())) {
                            finish();
                        } else {
                            ToastUtil.showCustomToast(UpdateSaveAddrAct.this, entity.getRetMsg());
                        }
                    }

                    // Failures are ignored; the form stays as it was.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

    }

    /**
     * 设置默认地址还是存在地址
     */
    private void getTvDefaultAddress() {
        if (isDefaultAddress) {
            defaultAddress = "1";
            tvDefaultAddress.setBackgroundResource(R.mipmap.in_start_yhj);
        } else {
            defaultAddress = "0";
            tvDefaultAddress.setBackgroundResource(R.mipmap.un_end_yhj);
        }
        isDefaultAddress = !isDefaultAddress;
    }

    /**
     * 选择配送区域
     */
    public void getLoadAddress() {
        // Lazily created, so the same listener and arguments are replaced on each open.
        if (selectorFra == null) {
            selectorFra = new AddrSelectorFra1();
        }
        if (selectorFra != null) {
            selectorFra.setAddrSelectListener(new AddrSelectorFra1.AddrSelectListener() {
                @Override
                public void onAddrSelected(AddrSelInfoEntity.RetDataBean provBean, AddrSelInfoEntity.RetDataBean cityBean,
                                           AddrSelInfoEntity.RetDataBean distBean, AddrSelInfoEntity.RetDataBean townBean) {

                    // Each level is updated only when the picker returns a value for it; otherwise
                    // the previous id is kept.
                    if (provBean != null) {
                        //设置选择的省
                        currentProvinceId = provBean.getAreaId();
                    }
                    if (cityBean != null) {
                        currentCityId = cityBean.getAreaId();
                    }
                    if (distBean != null) {
                        currentAreaId = distBean.getAreaId();
                    }
                    if (townBean != null) {
                        currentTownId = townBean.getAreaId();
                    }
                    // The label joins the four display names from province down to town with no
                    // separator.
                    tvAddress.setText(provBean.getExtName() + cityBean.getExtName() + distBean.getExtName() + townBean.getExtName());
                }
            });
            // Arguments let the picker open at the currently stored region ids.
            Bundle bundle = new Bundle();
            bundle.putString("proId", currentProvinceId);
            bundle.putString("cityId", currentCityId);
            bundle.putString("distId", currentAreaId);
            bundle.putString("townId", currentTownId);
            bundle.putString("flag","1");
            selectorFra.setArguments(bundle);
            selectorFra.show(getSupportFragmentManager(), "AddrSelectorFra1");
        }
    }

    /**
     * 添加保存收货地址
     *
     */
    private void saveBtnAddress() {
        // Sends the whole form plus receiveId, using the values jiaoYanSave last read from the
        // fields.
        Map<String, String> map = new HashMap<>();
        map.put("userId", HuangCache.getAgent().userId);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("receiveId", receiveId);
        map.put("receiveName", receiveName);//收货人姓名
        map.put("receivePhone", receivePhone);//收货人电话

        map.put("provinceId", currentProvinceId);//省
        map.put("cityId", currentCityId);//市
        map.put("countryId", currentAreaId);//区
        map.put("townId", currentTownId);//镇

        map.put("address", addressInfo);
        // "1" marks the default address and "0" any other, as set by getTvDefaultAddress.
        map.put("defaultFlag", defaultAddress);//1为默认地址


        Log.d("add", map.toString());
        RetrofitUtil.getInstance().initRetrofit()
                .getUserAddressAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReceivingAddrEntity>(this, true) {
                    @Override
                    protected void onSuccess(ReceivingAddrEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            finish();
                        } else {
                            ToastUtil.showCustomToast(UpdateSaveAddrAct.this, entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

    }

    /**
     * Tags must match the strings passed at construction; a tag with no matching case does
     * nothing.
     */
    private class textAddType implements TextWatcher {
        String type;

        public textAddType(String type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Edits that leave the field empty are skipped, so the string keeps its last non-empty
            // value until jiaoYanSave rereads the field.
            if (s.length() > 0) {
                switch (type) {
                    case "edReceiveName":
                        receiveName = edReceiveName.getText().toString().trim();
                        break;
                    case "edReceivePhone":
                        receivePhone = edReceivePhone.getText().toString().trim();
                        break;
                    case "edAddressInfo":
                        addressInfo = edAddressInfo.getText().toString().trim();
                        break;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
