/*
 * Collects a new delivery address and posts it to the server. Three text watchers copy the trimmed
 * name, phone and detail text into fields on every edit. The region picker dialog writes the
 * province, city, district and town ids plus the shown region text, and a toggle sets the default
 * flag. Saving reads only those fields and the region label, validates them in order and sends one
 * map. The screen closes only when the server answers with code 0000.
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
import com.dorsatix.app.ui.fragment.use.AddrSelectorFra1;
import com.dorsatix.app.util.EditTextUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

//**********************************************************************
// 新增收货地址
//**********************************************************************
public class AddNewAddrAct extends BaseActivity {

    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.ll_receiveName)
    LinearLayout llReceiveName;
    @BindView(R.id.ll_receivePhone)
    LinearLayout llReceivePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.rl_default_address)
    RelativeLayout rlDefaultAddress;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ed_receiveName)
    EditText edReceiveName;
    @BindView(R.id.ed_receivePhone)
    EditText edReceivePhone;
    @BindView(R.id.ed_address_info)
    EditText edAddressInfo;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_default_address)
    ImageView tvDefaultAddress;

    /**
     * Sent as defaultFlag. It starts as "1", but the toggle tracks its state separately in
     * isDefaultAddress, so the first tap on the toggle switches it to "0".
     */
    private String defaultAddress = "1"; // 0 非默认地址，1默认地址
    private String receiveName = ""; // 收货人
    private String receivePhone = ""; // 收货人手机
    /**
     * These stay null until a region is picked. They are handed back to the picker when it reopens
     * and are sent as provinceId, cityId, countryId and townId.
     */
    private String currentProvinceId, currentCityId, currentAreaId, currentTownId; // 省市区 id
    private String addressInfo = ""; // 详细地址
    /**
     * Picks what the next tap does rather than mirroring defaultAddress: false means the next tap
     * clears the default, true means it sets it.
     */
    private boolean isDefaultAddress; // 是否为默认地址

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_new_addr);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because the watchers are attached to the bound EditText
        // fields.
        loadFindViews();
    }

    private void loadFindViews() {
        tvTitle.setText("新增收货地址");
        // The type string picks which field the watcher writes, so it must match a case in
        // textAddType.onTextChanged.
        edReceiveName.addTextChangedListener(new textAddType("edReceiveName"));
        edReceivePhone.addTextChangedListener(new textAddType("edReceivePhone"));
        edAddressInfo.addTextChangedListener(new textAddType("edAddressInfo"));

    }

    @Override
    public String pageName() {
        return "新增收货地址";
    }

    @OnClick({R.id.fl_left, R.id.rl_default_address, R.id.ll_address, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.rl_default_address: // 点击切换
                getTvDefaultAddress();
                break;
            case R.id.ll_address: // 选择收货地区
                getLoadAddress();
                break;

            case R.id.btn_save: // 保存地址
                saveBtnAddress();
                break;

            default:

                break;
        }
    }

    /**
     * Flips the default flag and its icon together. Traced from the start: isDefaultAddress is
     * false, so the first tap gives "0" and the un_end_yhj icon and sets the boolean true. The
     * second tap gives "1" and in_start_yhj and sets it false again.
     */
    private void getTvDefaultAddress() {
        if (isDefaultAddress) { // 设为默认地址
            defaultAddress = "1";
            tvDefaultAddress.setBackgroundResource(R.mipmap.in_start_yhj);
        } else { // 取消默认地址
            defaultAddress = "0";
            tvDefaultAddress.setBackgroundResource(R.mipmap.un_end_yhj);
        }
        isDefaultAddress = !isDefaultAddress;
    }


    /**
     * Opens the region picker dialog, creating the AddrSelectorFra1 only on the first call and
     * reusing it afterwards.
     */
    public void getLoadAddress() {
        if (selectorFra == null) {
            selectorFra = new AddrSelectorFra1();
        }
        if (selectorFra != null) {
            // The listener is set again on each open. When a level arrives null, the id from the
            // previous pick is kept. The region label joins the four display names with no
            // separator.
            selectorFra.setAddrSelectListener(new AddrSelectorFra1.AddrSelectListener() {
                @Override
                public void onAddrSelected(AddrSelInfoEntity.RetDataBean provBean, AddrSelInfoEntity.RetDataBean cityBean, AddrSelInfoEntity.RetDataBean distBean, AddrSelInfoEntity.RetDataBean townBean) {
                    if (provBean != null) {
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

                    tvAddress.setText(provBean.getExtName()+cityBean.getExtName()+distBean.getExtName()+townBean.getExtName());
                }
            });

            // Hands the current ids to the picker; they are null on the first open. The flag is
            // always "1" here.
            Bundle bundle = new Bundle();
            bundle.putString("proId", currentProvinceId);
            bundle.putString("cityId", currentCityId);
            bundle.putString("distId", currentAreaId);
            bundle.putString("townId", currentTownId);
            bundle.putString("flag", "1");
            selectorFra.setArguments(bundle);
            selectorFra.show(getSupportFragmentManager(), "AddrSelectorFra1");
        }
    }

    private AddrSelectorFra1 selectorFra;

    /**
     * Checks the fields in a fixed order and shows only the first failing message: name, phone
     * present, phone format by EditTextUtil.isMobile, region chosen, then detail address. The
     * region check looks at the label text, not the ids.
     */
    private void saveBtnAddress() {
        if (TextUtils.isEmpty(receiveName)) {
            ToastUtil.showShortToast("请填写收货人");
        } else if (TextUtils.isEmpty(receivePhone)) {
            ToastUtil.showShortToast("请填写11位手机");
        } else if (!EditTextUtil.isMobile(receivePhone)) {
            ToastUtil.showShortToast("请填写正确的手机号");
        } else if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            ToastUtil.showShortToast("请选择配送区域");
        } else if (TextUtils.isEmpty(addressInfo)) {
            ToastUtil.showShortToast("请填写详细地址");
        } else {

            Map<String, String> map = new HashMap<>();
            // User and tenant ids come from the cached agent. The district id goes out under the
            // key countryId.
            map.put("userId", HuangCache.getAgent().userId);
            map.put("tenantId", HuangCache.getAgent().tenantId);
            map.put("receiveName", receiveName);
            map.put("receivePhone", receivePhone);
            map.put("provinceId", currentProvinceId);
            map.put("cityId", currentCityId);
            map.put("countryId", currentAreaId);
            map.put("townId", currentTownId);
            map.put("address", addressInfo);
            map.put("defaultFlag", defaultAddress);
            Log.d("add", map.toString());
            // The request runs on the io scheduler and its result is handled on the main thread,
            // so the toast and finish run on the UI thread.
            RetrofitUtil.getInstance()
                    .initRetrofit()
                    .getUserAddressAdd(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ReceivingAddrEntity>(this, true) {
                        @Override
                        protected void onSuccess(ReceivingAddrEntity entity) throws Exception {
                            // "0000" is the success code. Any other code keeps the page open and
                            // shows the server message, so the user can correct the form and save
                            // again.
                            if ("0000".equals(entity.getRetCode())) {
                                ToastUtil.showCustomToast(AddNewAddrAct.this, "保存成功");
                                AddNewAddrAct.this.finish();
                            } else {
                                ToastUtil.showCustomToast(AddNewAddrAct.this, entity.getRetMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        }
                    });

        }
    }


    /**
     * One watcher class serves all three inputs; the type string given at construction picks the
     * field it updates.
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
            // 内容清空时同样更新，避免保留已删除的旧值
            switch (type) {
                case "edReceiveName":
                    // Reads the trimmed EditText text rather than s, so a value made only of
                    // spaces counts as empty in saveBtnAddress.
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

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
