/*
 * Edits the user's WeChat ID and a visibility flag ("1" or "0"), then saves both to the server
 * together. UserInfoAct starts it with the current ID and flag as the extras "wxh" and
 * "wechatIdShow". The checkbox state lives in two fields, isDefaultWXH and wechatIdShow, which
 * getTvDefaultWXH updates together and then inverts.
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

public class WXCodeAct extends BaseActivity {
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_hy_name)
    LinearLayout llHyName;
    @BindView(R.id.ed_hy_name)
    EditText edHyName;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rl_default_address)
    RelativeLayout rldefaultWXH;
    @BindView(R.id.tv_default_code)
    ImageView tvDefaultCode;
    /**
     * The ID taken from the extra, kept in step with the text box; the save reads the box again
     * anyway.
     */
    private String wxh = "";
    /**
     * The flag value the next getTvDefaultWXH call will apply; after every call it is the opposite
     * of the state on screen.
     */
    private boolean isDefaultWXH;
    /**
     * The value sent as wechatIdShow, only ever "1" or "0" once getTvDefaultWXH has run.
     */
    private String wechatIdShow = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wx_code);
        ButterKnife.bind(this);
        loadFindViews();
    }

    private void loadFindViews() {
        tvTitle.setText("微信号设置");
        wxh = getIntent().getStringExtra("wxh");
        wechatIdShow = getIntent().getStringExtra("wechatIdShow");
        // When the ID is non-empty it is put in the box with the cursor at its end.
        if (!TextUtils.isEmpty(wxh)) {
            edHyName.setText(wxh);
            edHyName.setSelection(wxh.length());
        }
        // Only the exact string "1" counts as selected; null, "0" or any other value starts
        // unselected.
        if (TextUtils.equals("1", wechatIdShow)) {
            isDefaultWXH = true;
        } else {
            isDefaultWXH = false;
        }
        // Applying the initial state here also inverts isDefaultWXH, so the first tap on the row
        // switches to the other state.
        getTvDefaultWXH();
        edHyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box does not update wxh, but getUserWechatId reads the box itself
                // and rejects an empty ID.
                if (s.length() > 0) {
                    wxh = edHyName.getText().toString().trim();
                }
            }
        });

    }

    /**
     * Applies isDefaultWXH to wechatIdShow and the icon, then inverts isDefaultWXH. Example: the
     * extra is "1", so isDefaultWXH is true; the call sets "1" with the in_start_yhj icon and
     * leaves isDefaultWXH false. A tap then sets "0" with un_end_yhj and sets isDefaultWXH back to
     * true.
     */
    private void getTvDefaultWXH() {
        if (isDefaultWXH) {
            wechatIdShow = "1";
            tvDefaultCode.setBackgroundResource(R.mipmap.in_start_yhj);
        } else {
            wechatIdShow = "0";
            tvDefaultCode.setBackgroundResource(R.mipmap.un_end_yhj);
        }
        isDefaultWXH = !isDefaultWXH;
    }

    @Override
    public String pageName() {
        return "昵称设置";
    }

    @OnClick({R.id.fl_left, R.id.btn_save, R.id.rl_default_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_default_address:
                getTvDefaultWXH();
                break;
            case R.id.fl_left:
                finish();
                break;
            case R.id.btn_save:
                getUserWechatId();
                break;
        }
    }

    public void getUserWechatId() {
        // Blank or all-space input stops here with a toast, and no request is sent.
        wxh = edHyName.getText().toString().trim();
        if (TextUtils.isEmpty(wxh)) {
            ToastUtil.showCustomToast(this, "请输入微信号！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", HuangCache.getAgent().userId);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("wechatId", wxh);
        // The flag is sent with the ID in the same request, so toggling the checkbox has no effect
        // until save is pressed.
        map.put("wechatIdShow", wechatIdShow);
        RetrofitUtil.getInstance().initRetrofit()
                .getUserUpdateBaseInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(this, true) {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        // The screen closes only on "0000", which lets UserInfoAct's onResume
                        // reload and show the new ID; any other code shows the server's message
                        // and keeps the screen open.
                        if ("0000".equals(baseEntity.getRetCode())) {
                            finish();
                        } else {
                            ToastUtil.showCustomToast(WXCodeAct.this, baseEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
