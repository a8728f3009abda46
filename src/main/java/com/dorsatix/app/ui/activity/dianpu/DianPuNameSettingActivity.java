/*
 * Edits the shop name, starting from the shop record passed in by the caller, and saves it to the
 * server. The record must arrive as a ShopDateEntity.RetDataBean under the "ShopDateEntity" intent
 * extra. It supplies the id, the current name and the logo, and the current name is put in the
 * field. On save the trimmed name is validated and sent with the unchanged logo. An empty shopId
 * sends an add request; otherwise it sends an edit request that also carries shopId. A "0000"
 * reply closes the screen.
 */
package com.dorsatix.app.ui.activity.dianpu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.ShopDateEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DianPuNameSettingActivity extends BaseActivity {
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.ed_hy_name)
    EditText edHyName;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_hy_name)
    LinearLayout llHyName;

    /**
     * Serializable record from the launching intent; it is read once, in findViews.
     */
    private ShopDateEntity.RetDataBean dataBean;
    private String shopName = "";
    private String shopLogo = "";
    private String shopId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dianpu_setting_name);
        ButterKnife.bind(this);
        findViews();
    }

    private void findViews() {
        tvTitle.setText("店铺名称");
        edHyName.setHint("请输入店铺名称");
        // The calls below use dataBean directly, so the caller must supply this extra.
        dataBean = (ShopDateEntity.RetDataBean) this.getIntent().getSerializableExtra("ShopDateEntity");
        shopId = dataBean.getShopId();
        shopName = dataBean.getShopName();
        shopLogo = dataBean.getShopLogo();
        if (!TextUtils.isEmpty(shopName)) {
            edHyName.setText(shopName);
            // Puts the cursor after the last character; a 4-character name puts it at index 4.
            edHyName.setSelection(shopName.length());
        }
        edHyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps shopName equal to the trimmed field text as the user types;
                // getUserNickData reads the field again at save time anyway.
                shopName = s.toString().trim();

            }
        });
    }

    @Override
    public String pageName() {
        return "店铺名称";
    }


    @OnClick({R.id.fl_left, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.btn_save:
                getUserNickData();
                break;
        }
    }

    /**
     * 保存店铺名称
     */
    public void getUserNickData() {
        // Trims before checking, so a name made only of spaces counts as empty and is rejected
        // with a toast.
        shopName = edHyName.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            ToastUtil.showCustomToast(this, "请输入店铺名称！");
            return;
        }

        Map<String, Object> mMap = new HashMap<>();

        mMap.put("shopCode", HuangCache.getAgent().invatationCode);
        // The logo from the passed record is sent back unchanged, so this screen only changes the
        // name.
        mMap.put("shopLogo", shopLogo);
        mMap.put("shopName", shopName);
        mMap.put("userId", HuangCache.getAgent().userId);
        //新增店铺信息
        if (TextUtils.isEmpty(shopId)) {
            RetrofitUtil.getInstance().initRetrofit().getAddShopInfo(mMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>(this, true) {
                        @Override
                        protected void onSuccess(BaseEntity baseEntity) throws Exception {
                            // Only "0000" shows the saved toast and closes the screen; any other
                            // code shows the server message and keeps the screen open for another
                            // try.
                            if ("0000".equals(baseEntity.getRetCode())) {
                                ToastUtil.showCustomToast(DianPuNameSettingActivity.this, "保存成功");
                                DianPuNameSettingActivity.this.finish();
                            } else {
                                ToastUtil.showCustomToast(DianPuNameSettingActivity.this, baseEntity.getRetMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }
                    });
        } else {
            // Added only on the edit path; the add request sends the same four keys without it.
            mMap.put("shopId", shopId);
            //更新店铺信息
            RetrofitUtil.getInstance().initRetrofit().getEditShopInfo(mMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>(this, true) {
                        @Override
                        protected void onSuccess(BaseEntity baseEntity) throws Exception {

                            // Handles the reply the same way as the add path, so both requests end
                            // with the same toast and close behaviour.
                            if ("0000".equals(baseEntity.getRetCode())) {
                                ToastUtil.showCustomToast(DianPuNameSettingActivity.this, "保存成功");
                                DianPuNameSettingActivity.this.finish();
                            } else {
                                ToastUtil.showCustomToast(DianPuNameSettingActivity.this, baseEntity.getRetMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }
                    });
        }


    }

}
