/*
 * Takes an invitation code, checks it with the server and, if the server accepts it, opens
 * RegisterActivity with the code and any unionId that came with the launching intent. Each edit
 * stores the trimmed text and turns the next button on or off. Clicking the button sends the
 * request, and the response either moves on or shows the server's message.
 */
package com.dorsatix.app.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.library.base.BaseTextWatcher;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.ClearEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class InvitationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Holds the trimmed input. It stays empty until the first edit, and check() runs only on
     * edits, so before then the button keeps the state set by the layout.
     */
    private String code = "";
    /**
     * Defaults to empty so that RegisterActivity always gets a non-null "unionId" extra, even when
     * this screen was started without one.
     */
    private String relationId = "";

    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invita);
        ButterKnife.bind(this);
        // Only a non-blank "unionId" extra replaces the empty default.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("unionId"))) {
            relationId = getIntent().getStringExtra("unionId");
        }
        etCode.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Because the text is trimmed, input made only of spaces counts as blank and turns
                // the button off.
                code = s.toString().trim();
                check();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A disabled TextView delivers no clicks, so while the code is blank onViewClicked cannot run.
     * The background changes together with the enabled state so the two always match.
     */
    private void check() {
        if (!StringUtils.isBlankString(code)) {
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.share_bt_red);
        } else {
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.share_bt_anred);
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        Map<String, String> map = new HashMap<>();
        map.put("invatationCode", code);
        map.put("tenantId", "10000");
        // The request runs on the io scheduler and the result comes back on the main thread,
        // because onSuccess starts an activity and shows a toast.
        RetrofitUtil.getInstance().initRetrofit().getRegisterInvita(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(mContext,true) {
                    @Override
                    protected void onSuccess(BaseEntity baseEntry) throws Exception {
                        // The code treats only retCode "0000" as acceptance; any other code shows
                        // the server's retMsg and the user stays here. The typed code is passed on
                        // under the key "verificationCode".
                        if ("0000".equals(baseEntry.getRetCode())) {
                            Intent intent = new Intent(mContext, RegisterActivity.class);
                            intent.putExtra("verificationCode", code);
                            intent.putExtra("unionId", relationId);
                            startActivity(intent);
                        } else {
                            ToastUtil.showShortToast(baseEntry.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
