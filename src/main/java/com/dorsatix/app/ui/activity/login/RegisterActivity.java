/*
 * Shows a phone-number registration screen, requests an SMS code and submits the registration
 * through LoginPresenter, then sets up JPush after a successful sign-up. Text watchers copy the
 * phone and code fields into userName and userCode, and check() enables the submit button only
 * when both are non-blank. On a "0000" registration reply, setRegister caches the first returned
 * agent, posts a refresh event, opens MainActivity and calls registerMessageReceiver. That method
 * adds the push tag, sets the alias from the cached agent and registers a local receiver. Alias
 * timeouts are retried through mAliasCallback and mHandler.
 */
package com.dorsatix.app.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.jpushservice.ExampleUtil;
import com.dorsatix.app.jpushservice.LocalBroadcastManager;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.login.LoginContract;
import com.dorsatix.app.presenter.login.LoginPresenter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.library.base.BaseTextWatcher;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.ClearEditText;
import com.dorsatix.library.view.ContractTimer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RegisterActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.et_register_phone)
    ClearEditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_register_ok)
    TextView tvRegisterOk;
    @BindView(R.id.tv_register_send_code)
    TextView tvRegisterSendCode;
    @BindView(R.id.ll_xieyi)
    LinearLayout ll_xieyi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.yinsi)
    TextView yinsi;

    private LoginPresenter mPresenter;

    /**
     * Both start as "" so that check() and the send-code branch treat an untouched field as blank
     * rather than null.
     */
    private String userName = "";
    private String userCode = "";
    /**
     * Filled from the "verificationCode" and "unionId" extras when these are non-blank; otherwise
     * they stay "" and are sent that way in the registration map.
     */
    private String invitationCode = "";
    private String relationId = "";

    @Override
    public String pageName() {
        return "注册";
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mPresenter = new LoginPresenter(this, this);

        if (!StringUtils.isBlankString(getIntent().getStringExtra("unionId"))) {
            relationId = getIntent().getStringExtra("unionId");
        }
        initViews();
    }


    //做非空校验
    private void initViews() {
        // Each watcher stores the trimmed text and re-runs check(), so the submit button follows
        // every edit: a typed phone with an empty code field still leaves it disabled.
        etRegisterPhone.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                userName = s.toString().trim();
                check();
            }
        });

        etRegisterCode.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                userCode = s.toString().trim();
                check();
            }
        });

        if (!StringUtils.isBlankString(getIntent().getStringExtra("verificationCode"))) {
            invitationCode = getIntent().getStringExtra("verificationCode");
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_register_send_code, R.id.tv_register_ok, R.id.tv_xieyi, R.id.yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Requesting a code needs only a non-blank phone; a blank one shows a toast and sends
            // nothing. The tenantId "10000" is the same fixed value used for registration.
            case R.id.tv_register_send_code:
                if (!StringUtils.isBlankString(userName)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userPhone", userName);
                    map.put("tenantId", "10000");
                    mPresenter.getRegisterCode(map);
                } else {
                    ToastUtil.showShortToast("手机号不可以为空");
                }
                break;
            // The fields are not re-checked here; the map is built from whatever userName,
            // userCode, invitationCode and relationId hold when the button is clicked.
            case R.id.tv_register_ok:
                Map<String, String> map = new HashMap<>();
                map.put("userPhone", userName);
                map.put("tenantId", "10000");
                map.put("invatationCode", invitationCode);
                map.put("verificationCode", userCode);
                map.put("unionId", relationId);
                mPresenter.getRegister(map);
                break;
            case R.id.tv_xieyi:
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("web_url", "http://h5.shop.example/user/agree-ment");
                startActivity(intent);
                break;
            case R.id.yinsi:
                Intent intent2 = new Intent(mContext, BaseWebActivity.class);
                intent2.putExtra("web_url", "http://h5.shop.example/user/privacy-ment");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Two states: enabled with share_bt_red when both phone and code are non-blank, otherwise
     * disabled with share_bt_anred.
     */
    private void check() {
        if (!StringUtils.isBlankString(userName) && !StringUtils.isBlankString(userCode)) {
            tvRegisterOk.setEnabled(true);
            tvRegisterOk.setBackgroundResource(R.drawable.share_bt_red);
        } else {
            tvRegisterOk.setEnabled(false);
            tvRegisterOk.setBackgroundResource(R.drawable.share_bt_anred);
        }
    }

    @Override
    public void setCode(BaseEntity mEntry) {

    }

    @Override
    public void setLogin(LoginEntity mEntry) {

    }

    @Override
    public void setRegisterCode(BaseEntity mEntry) {
        // The countdown starts only for return code "0000". With 60000 ms total and a 1000 ms
        // step, it gives sixty one-second ticks on the send-code view; any other code leaves the
        // view untouched.
        if ("0000".equals(mEntry.getRetCode())) {
            new ContractTimer(tvRegisterSendCode, 60000, 1000).start();
        }
    }

    @Override
    public void setRegister(LoginEntity mEntry) {
        // HuangCache.setAgent runs before registerMessageReceiver because setAlias reads
        // HuangCache.getAgent().userId. The toast and the cached agent both take element 0 of
        // retData.
        if ("0000".equals(mEntry.getRetCode())) {
            HuangCache.setAgent(mEntry.getRetData().get(0), mContext);
            EventInfEntity mEntity = new EventInfEntity();
            mEntity.id = R.id.refresh_my;
            H_EventManager.getInstance().postEvent(mEntity);
            ToastUtil.showShortToast(mEntry.getRetData().get(0).message);


            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
            registerMessageReceiver();
            finish();
        }
    }


    /*消息推送--------------------------------------------------------------*/



    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";


    private MessageReceiver mMessageReceiver;

    @Override
    protected void onDestroy() {
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Reacts only to MESSAGE_RECEIVED_ACTION; any exception thrown while reading the extras is
     * caught and ignored.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Shared by registerMessageReceiver (which adds "DORSATIX"), setAlias and the handler retry.
     * Being a set, it keeps a single copy of the tag across repeated registrations.
     */
    private Set<String> tags = new HashSet<String>();
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    H_log.i("jiguang", logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    H_log.i("jiguang", logs);
                    // retry after 10 seconds
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 10);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    H_log.e("jiguang", logs);
            }
        }

    };

    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity. Each MSG_SET_ALIAS sends the alias again with the current tags and the same
     * callback, so repeated 6002 replies keep retrying.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_SET_ALIAS:
                    H_log.d("jiguang", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, tags, mAliasCallback);
                    break;

                default:
                    H_log.i("jiguang", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * 注册极光自定义消息监听
     */
    public void registerMessageReceiver() {
        // The tag is added before setAlias so that the first setAliasAndTags call already includes
        // it.
        tags.add("DORSATIX");
        setAlias();
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * 设置推送关键词 （alias）
     */

    private void setAlias() {
        // An empty userId, or one that ExampleUtil.isValidTagAndAlias rejects, returns after a
        // log. In that case nothing is sent to JPush and mAliasCallback never fires.
        String alias = HuangCache.getAgent().userId;
        if (TextUtils.isEmpty(alias)) {
            H_log.i("JIGUAN", "alias cannot be empty");
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            H_log.i("JIGUAN", "Invalid format");
            return;
        }
        JPushInterface.setAliasAndTags(mContext, alias, tags, mAliasCallback);
    }


}
