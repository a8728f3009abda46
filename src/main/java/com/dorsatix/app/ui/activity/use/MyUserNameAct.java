/*
 * Lets the user edit a nickname. The current nickname comes in the intent extra "nickName" and
 * pre-fills the field with the cursor at the end. Save trims the text and rejects it if empty;
 * otherwise it sends userId, tenantId and the nickname. The screen closes only when the response's
 * retCode is "0000". The back control closes the screen without saving.
 */
package com.dorsatix.app.ui.activity.use;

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
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

//昵称设置
public class MyUserNameAct extends BaseActivity {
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
    @BindView(R.id.ed_hy_name)
    EditText edHyName;
    @BindView(R.id.ll_hy_name)
    LinearLayout llHyName;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * loadFindViews replaces this value with the intent extra, which is null when the extra is
     * absent; TextUtils.isEmpty treats null as empty.
     */
    private String nickName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_name);
        ButterKnife.bind(this);
        loadFindViews();
    }

    private void loadFindViews() {
        tvTitle.setText("昵称设置");
        edHyName.setHint("请输入昵称");
        nickName = getIntent().getStringExtra("nickName");
        if (!TextUtils.isEmpty(nickName)) {
            edHyName.setText(nickName);
            // The cursor goes after the last character; nickName's length matches the field
            // because the same string was just set.
            edHyName.setSelection(nickName.length());
        }
        edHyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty edits update nickName, so clearing the field keeps the previous
                // value. getUserNickData reads the field again anyway, so this does not affect
                // what is sent.
                if (editable.length() > 0) {
                    nickName = edHyName.getText().toString().trim();
                }
            }
        });
    }

    @Override
    public String pageName() {
        return "昵称设置";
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

    //上传服务端
    public void getUserNickData() {
        // The field is read again here rather than trusting the watcher. Input of only spaces
        // trims to "" and is rejected with a toast before any request is made.
        nickName = edHyName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showCustomToast(this, "请输入昵称！");
            return;
        }
        // This request uses a map of String values, unlike the Object-valued maps in
        // MyProfitVipAct, and takes both ids from the cached agent.
        Map<String, String> map = new HashMap<>();
        map.put("userId", HuangCache.getAgent().userId);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("nickName", nickName);

        RetrofitUtil.getInstance().initRetrofit().getMyUseInfoNick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(this, true) {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        // On success the screen finishes without calling setResult, so no result
                        // is handed back to the screen that opened it.
                        if ("0000".equals(baseEntity.getRetCode())) {
                            finish();
                        } else {
                            // Any other retCode leaves the screen open and shows the server's
                            // retMsg, so the user can edit the name and save again.
                            ToastUtil.showCustomToast(MyUserNameAct.this, baseEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
