/*
 * Handles login with phone number and verification code, offers a WX authorization entry, and can
 * switch into a binding mode. Text watchers keep userName and userCode and enable the confirm
 * button. Clicks hand requests to LoginPresenter, and this activity, acting as LoginContract.View,
 * receives setCode and setLogin. A successful login replaces the cached user data and posts
 * refresh events. It then sets a JPush alias and tags, retrying on timeout through a Handler,
 * registers a local message receiver and closes the screen. An EventBus refresh_login event stores
 * a unionId and relabels the screen for binding.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorsatix.app.IhuangApplication;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.bean.TBEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.jpushservice.ExampleUtil;
import com.dorsatix.app.jpushservice.LocalBroadcastManager;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.login.LoginContract;
import com.dorsatix.app.presenter.login.LoginPresenter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.library.base.BaseTextWatcher;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.ClearEditText;
import com.dorsatix.library.view.ContractTimer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_qita)
    TextView tv_qita;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    private String userName = "";
    private String userCode = "";
    private String JumpWx = "";
    /**
     * Stays empty for a normal login; onEventMainThread sets it when a refresh_login event
     * arrives. It is sent with the login request and passed on to InvitationActivity.
     */
    private String unid = "";

    /**
     * Created in onCreate with this activity as both the context and the view.
     */
    private LoginPresenter mPresenter;

    @Override
    public String pageName() {
        return "登陆页面";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mPresenter = new LoginPresenter(this, this);
        initViews();
    }

    private void initViews() {

        // Both watchers save the trimmed text before calling check(), so check() always sees the
        // current values of both fields.
        etPhone.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                userName = s.toString().trim();
                check();
            }
        });
        etCode.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                userCode = s.toString().trim();
                check();
            }
        });
    }

    /**
     * ButterKnife sends clicks from these five views here. tvOk delivers clicks only after check()
     * has enabled it.
     */
    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.iv_weixin, R.id.tv_ok, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Asking for a code needs only the phone number. unionId is always sent empty here,
            // even in binding mode.
            case R.id.tv_send_code:
                if (!StringUtils.isBlankString(userName)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userPhone", userName);
                    map.put("tenantId", "10000");
                    map.put("unionId", "");
                    mPresenter.getCode(map);
                } else {
                    ToastUtil.showShortToast("请填写手机号");
                }
                break;
            case R.id.iv_weixin:
                // The pid fetch starts before the install check, so it runs even when no WX client
                // is installed and the method returns early.
                getTBpId();
                if (!IhuangApplication.getInstance().mWxApi.isWXAppInstalled()) {
                    Toast.makeText(LoginActivity.this, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo,snsapi_base";
                req.state = "0744";
                IhuangApplication.getInstance().mWxApi.sendReq(req);
                break;
            // getTBpId is asynchronous and does not hold back the login request. The request
            // carries unid, which is empty for a plain login and holds the event's value once the
            // screen is in binding mode.
            case R.id.tv_ok:
                getTBpId();
                Map<String, String> map = new HashMap<>();
                map.put("userPhone", userName);
                map.put("tenantId", "10000");
                map.put("verificationCode", userCode);
                map.put("unionId", unid);
                mPresenter.getLogin(map);
                break;
            case R.id.tv_register:
                // Registration starts at the invitation-code screen. unid is passed through, and
                // InvitationActivity hands it on to RegisterActivity.
                Intent intent = new Intent(mContext, InvitationActivity.class);
                intent.putExtra("unionId", unid);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The button is enabled only when both the phone and the code are non-blank after trimming.
     */
    private void check() {
        if (!StringUtils.isBlankString(userName) && !StringUtils.isBlankString(userCode)) {
            tvOk.setEnabled(true);
            tvOk.setBackgroundResource(R.drawable.share_bt_red);
        } else {
            tvOk.setEnabled(false);
            tvOk.setBackgroundResource(R.drawable.share_bt_anred);
        }
    }

    @Override
    public void setCode(BaseEntity mEntry) {
        if ("0000".equals(mEntry.getRetCode())) {
            // Starts the countdown only when the server reports "0000". It runs 60000 ms with a
            // 1000 ms interval, which is 60 one-second ticks on tvSendCode. Any other code starts
            // no timer.
            new ContractTimer(tvSendCode, 60000, 1000).start();
        }
    }

    @Override
    public void setLogin(LoginEntity mEntry) {
        if ("0000".equals(mEntry.getRetCode())) {
            // Both caches are cleared before the new agent is stored, so nothing from an earlier
            // account stays. The agent, relationId, jdPid and pddPid are all taken from the first
            // retData entry.
            HuangCache.cleanDatas(mContext);
            HuangCache.cleanData(mContext);
            HuangCache.setAgent(mEntry.getRetData().get(0), mContext);
            HuangCache.setRelation(mContext, mEntry.getRetData().get(0).relationId);
            HuangCache.setJdPid(mContext, mEntry.getRetData().get(0).jdPid);
            HuangCache.setPinPid(mContext, mEntry.getRetData().get(0).pddPid);
            // Two events are posted through H_EventManager: refresh_my, and refresh_home with str
            // "login", so that screens listening for them can reload after login.
            EventInfEntity mEntity = new EventInfEntity();
            mEntity.id = R.id.refresh_my;
            H_EventManager.getInstance().postEvent(mEntity);
            EventInfEntity mEntityHome = new EventInfEntity();
            mEntityHome.id = R.id.refresh_home;
            mEntityHome.str = "login";
            H_EventManager.getInstance().postEvent(mEntityHome);
            // This must come after setAgent, because setAlias reads the alias from
            // HuangCache.getAgent().userId. In the reverse order the alias would be stale or
            // empty.
            registerMessageReceiver();
            finish();
        }
    }

    @Override
    public void setRegisterCode(BaseEntity mEntry) {

    }

    @Override
    public void setRegister(LoginEntity mEntry) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity event) {
        // Switching to binding mode keeps event.str as unid, retitles the screen, relabels the
        // confirm button, and hides the other-login text and the WX button. From then on the only
        // way forward is phone plus code.
        switch (event.id) {
            case R.id.refresh_login:
                unid = event.str;
                tv_title.setText("欢迎绑定");
                tvOk.setText("绑定");
                tv_qita.setVisibility(View.GONE);
                ivWeixin.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver that registerMessageReceiver added, and does so before the base
        // class tears down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    private MessageReceiver mMessageReceiver;
    /**
     * The action the receiver's filter accepts, and the extra keys it reads from matching
     * broadcasts.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public void registerMessageReceiver() {
        // tags is a HashSet, so calling this again does not duplicate the tag. Setting the alias
        // sends the whole set.
        tags.add("DORSATIX");
        setAlias();
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Acts only on MESSAGE_RECEIVED_ACTION. Any exception raised while reading the extras is
     * caught and dropped, so a malformed broadcast has no effect.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                }
            } catch (Exception e) {
            }
        }
    }

    // 设置开启JPush推送用户标签, 可多个
    private Set<String> tags = new HashSet<>();

    /**
     * Message id that mHandler recognises as an alias retry; the alias itself rides in msg.obj.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Reads the alias from the cached agent's userId. If it is empty or fails ExampleUtil's format
     * check, it logs and returns without contacting JPush. Otherwise the outcome arrives in
     * mAliasCallback.
     */
    private void setAlias() {
        // 登录推送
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

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 is only logged. Code 6002 schedules a retry after 1000 * 10 = 10000 ms. Every
            // other code is logged as an error and not retried. Each retry uses this same
            // callback, so repeated 6002 results keep rescheduling every 10 seconds.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    H_log.i("jiguang", logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    H_log.i("jiguang", logs);
                    // 延迟 10 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 10);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    H_log.e("jiguang", logs);
            }
        }

    };

    /**
     * handleMessage re-sends the alias from msg.obj together with the current tags set. The retry
     * uses the application context, not mContext.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    H_log.d("jiguang", "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            tags,
                            mAliasCallback);
                    break;

                default:
                    H_log.i("jiguang", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Fetches a pid with the argument "01". On "0000" the first entry's pid is saved in
     * HuangCache; any other retCode leaves the cache unchanged.
     */
    private void getTBpId() {
        RetrofitUtil.getInstance().initRetrofit().getTBpId("01")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TBEntity>(mContext, false) {
                    @Override
                    protected void onSuccess(TBEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            HuangCache.setTBpId(mContext, mEntity.getRetData().get(0).getPid());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // If the request fails, the app opens MainActivity and closes this screen,
                        // whichever button triggered the fetch.
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }
                });
    }
}
