/*
 * Lets the user pick a birthday and save it after confirming. The current value arrives in the
 * birthday intent extra and is shown in the date label, and the date picker writes its yyyy-MM-dd
 * result straight into that label. Saving asks for confirmation in a TitleInfoDiaFra before
 * sending the label text as the new birthday. The server message is always shown, and the page
 * closes only on code 0000.
 */
package com.dorsatix.app.ui.activity.use;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.dialog.TitleInfoDiaFra;
import com.dorsatix.app.util.PickerUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

//**********************************************************************
// 生日
//**********************************************************************
public class BirthdayAct extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    /**
     * Bound to the time row and its label. The text of tvHyName is the only source of the date
     * that gets saved.
     */
    @BindView(R.id.ll_time)
    LinearLayout llHyName;
    @BindView(R.id.tv_time)
    TextView tvHyName;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_birthday);
        ButterKnife.bind(this);
        loadFindViews();
    }

    private void loadFindViews() {
        tvTitle.setText("生日设置");
        // A missing extra gives null, which leaves the label empty, so the save check then asks
        // for a date.
        String birthday = getIntent().getStringExtra("birthday");
        tvHyName.setText(birthday);
    }

    @Override
    public String pageName() {
        return "生日设置";
    }

    @OnClick({R.id.btn_save,R.id.ll_time,R.id.fl_left})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_save: // 保存生日
                // Trimmed emptiness check, so a label of spaces counts as not chosen. The
                // confirmation dialog appears only when a date is present.
                if(TextUtils.isEmpty(tvHyName.getText().toString().trim())) {
                    ToastUtil.showShortToast("请选择出生日期");
                }else {
                    diaToastSave("生日保存后不可更改，是否确认保存？");
                }
               break;
            case R.id.ll_time: // 选择出生日期
                // The picker writes its result into tvHyName in yyyy-MM-dd form; nothing else
                // stores the date.
                PickerUtil.timePickerDia(this,"yyyy-MM-dd",tvHyName);
                break;
            case R.id.fl_left: // 返回
                finish();
                break;
        }
    }

    /**
     * The request is sent only from the dialog's confirm callback; dismissing the dialog sends
     * nothing.
     */
    private void diaToastSave(String info) {
        TitleInfoDiaFra fra=new TitleInfoDiaFra();
        fra.setContent(info);
        fra.setOnDialogClickLitener(new TitleInfoDiaFra.OnDialogClickLitener() {
            @Override
            public void onConfirmClick(View view) {
                getUserBirthday();
            }
        });
        fra.show(getSupportFragmentManager(),"BirthdayAct");
    }

    public void getUserBirthday() {

        Map<String,String> map=new HashMap<>();
        map.put("userId",HuangCache.getAgent().userId);
        map.put("tenantId",HuangCache.getAgent().tenantId);
        // Sends the label text untrimmed, exactly as the picker or the extra set it.
        map.put("birthday",tvHyName.getText().toString());

        RetrofitUtil.getInstance()
                .initRetrofit()
                .getUserUpdateBaseInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(this, true) {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        // On success the page closes. The server message is shown in both cases,
                        // and on success it appears after finish is called.
                        if("0000".equals(baseEntity.getRetCode())) {
                            finish();
                        }
                        ToastUtil.showShortToast(baseEntity.getRetMsg());
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }


}
