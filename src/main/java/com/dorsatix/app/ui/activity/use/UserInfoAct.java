/*
 * Shows the signed-in user's profile and lets them change it, start a WeChat avatar fetch, or log
 * out. onResume reloads the profile from the server every time, so values edited in the child
 * screens (nickname, birthday, WeChat ID) show up on return. Two popups anchored on the gender row
 * share the field tvBm: the gender popup sends its clicks through this activity's onClick, while
 * the avatar popup wires its own listeners. The gender change and the logout both go to the server
 * first and only change local state when the return code is "0000".
 */
package com.dorsatix.app.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.TagAliasCallback;

import com.dorsatix.app.IhuangApplication;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.MyUseInFoSettingEntity;
import com.dorsatix.app.bean.TouXiangBena;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.jpushservice.TagAliasOperatorHelper;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.UpLoadApp;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.use.password.TraderPasswordActivity;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.dialog.TitleInfoDiaFra;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.PhoneUtil;
import com.hmy.popwindow.PopWindow;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UserInfoAct extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.ll_after_sale)
    LinearLayout llAfterSale;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.ll_my_name)
    LinearLayout llMyName;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_wxh)
    TextView tvWxh;
    @BindView(R.id.ll_wxh)
    LinearLayout llWxh;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_Invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.ll_Invitation_code)
    LinearLayout llInvitationCode;
    @BindView(R.id.btn_login_out)
    TextView btnLoginOut;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.ll_version_code)
    LinearLayout llVersionCode;

    /**
     * Last sex code picked in the gender popup: "2" from tv_bm, "1" from tv_man, "0" from tv_girl.
     */
    private String text = "";
    @BindView(R.id.ll_pass)
    LinearLayout ll_pass;
    private RelativeLayout rl_quxiao;
    private TextView tvBm;
    private TextView tvMan;
    private TextView tvGirl;
    /**
     * Holds only the gender popup, so the rl_quxiao and tv_bm cases in onClick dismiss that one;
     * the avatar popup is kept in a local variable instead.
     */
    private PopWindow popWindow;
    /**
     * First record of the last successful profile response, replaced on each refresh.
     */
    private MyUseInFoSettingEntity.RetDataBean mDate;
    /**
     * Starts as "1" and is replaced only when the server sends a non-empty value; it is passed to
     * WXCodeAct, where "1" makes the default checkbox show as selected.
     */
    private String wechatIdShow = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_info);
        ButterKnife.bind(this);
        loadFindViews();

    }

    private void loadFindViews() {
        tvTitle.setText("个人信息");

    }


    /**
     * Reloading here rather than in onCreate means that on return from BirthdayAct, MyUserNameAct
     * or WXCodeAct the fields show the values just saved.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfoData();

    }

    @Override
    public String pageName() {
        return "个人信息";
    }

    /**
     * One handler serves both the views bound by ButterKnife and the gender popup views registered
     * in showScreenListPopup. The avatar popup's tv_bm has its own listener, so a tv_bm click
     * reaching this switch always comes from the gender popup.
     */
    @OnClick({2131296869, 2131296517, 2131296803, 2131296800, 2131296806, 2131296855, 2131296837, 2131296814, 2131296906, 2131296899, 2131296370, 2131296681})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_quxiao:
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                break;
            // For example, tapping tv_bm closes the popup and sends sex "2"; once the refresh
            // finishes, the gender row reads 保密.
            case R.id.tv_bm:
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                text = "2";
                getUserSex(text);
                break;
            case R.id.tv_man:

                if (popWindow != null) {
                    popWindow.dismiss();
                }
                text = "1";
                getUserSex(text);
                break;
            case R.id.tv_girl:

                if (popWindow != null) {
                    popWindow.dismiss();
                }
                text = "0";
                getUserSex(text);
                break;

            case R.id.btn_login_out:
                loadDiaAll("确认退出登录？");
                break;
            // Posting refresh_my before finish() lets the "my" page redraw with any profile
            // changes made here.
            case R.id.fl_left:
                //刷新我的页面
                EventInfEntity mEntity = new EventInfEntity();
                mEntity.id = R.id.refresh_my;
                H_EventManager.getInstance().postEvent(mEntity);
                finish();
                break;
            case R.id.ll_address:
                JumpUtil.isLogin(mContext, new ReceivingAddrAct());
                break;
            case R.id.ll_birthday:
                // The birthday editor opens only while the birthday text is empty; once a birthday
                // is shown, tapping the row does nothing.
                if (!TextUtils.isEmpty(tvBirthday.getText().toString())) {
                    break;
                }
                startActivity(new Intent(mContext, BirthdayAct.class).putExtra("birthday", tvBirthday.getText().toString()));
                break;
            case R.id.ll_gender:
                showScreenListPopup();
                break;
            case R.id.ll_my_name:
                startActivity(new Intent(mContext, MyUserNameAct.class).putExtra("nickName", tvMyName.getText().toString()));
                break;
            case R.id.ll_pass:
                startActivity(new Intent(mContext, TraderPasswordActivity.class));
                break;
            case R.id.ll_version_code:
                versionCodeUpdate();
                break;
            case R.id.ll_wxh:
                startActivity(new Intent(mContext, WXCodeAct.class).putExtra("wxh", tvWxh.getText().toString()).putExtra("wechatIdShow", wechatIdShow));
                break;
            // The avatar image and ll_after_sale both open the same avatar popup.
            case R.id.iv_head:
            case R.id.ll_after_sale:
                showHeadImage();
                break;
        }
    }

    /**
     * Builds a separate avatar popup each time it is called. Cancel only closes it; tv_bm first
     * starts touxiang() and then closes it.
     */
    private void showHeadImage() {
        View customView = View.inflate(this, R.layout.pop_wx_head_img, null);
        // This reassigns the shared tvBm field to the avatar popup's view, overwriting any
        // reference taken by showScreenListPopup.
        tvBm = (TextView) customView.findViewById(R.id.tv_bm);
        final PopWindow popWindowHead = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(customView)
                .show(llGender);
        customView.findViewById(R.id.rl_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowHead.dismiss();
            }
        });
        tvBm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                touxiang();
                popWindowHead.dismiss();
            }
        });

    }

    /**
     * Asks the server whether a WeChat avatar may still be fetched for this user, and only if so
     * sends a WeChat OAuth request. Results go to the main thread, and the observer is built with
     * this activity.
     */
    private void touxiang() {
        RetrofitUtil.getInstance().initRetrofit().getTouXiang(HuangCache.getAgent().userId, "10000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TouXiangBena>(this, true) {
                    @Override
                    protected void onSuccess(TouXiangBena baseEntity) throws Exception {
                        if ("0000".equals(baseEntity.getRetCode())) {
                            // Only the string "true" from the first record's isTrueOrFalse()
                            // allows a fetch; any other value shows the "WeChat avatar already
                            // obtained, cannot fetch again" toast.
                            if (!"true".equals(((TouXiangBena.RetDataBean) baseEntity.getRetData().get(0)).isTrueOrFalse())) {
                                ToastUtil.showShortToast("已获取微信头像，无法重新获取");
                            } else {
                                // When WeChat is not installed, the user is told so and no event
                                // or request is sent.
                                if (!IhuangApplication.getInstance().mWxApi.isWXAppInstalled()) {
                                    Toast.makeText(mContext, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
                                } else {

                                    // The setting_tou event with the 设置头像 text is posted as a
                                    // sticky event before the auth request goes out, marking this
                                    // WeChat login round as an avatar update.
                                    EventInfEntity mEven = new EventInfEntity();
                                    mEven.id = R.id.setting_tou;
                                    mEven.str = "设置头像";
                                    H_EventManager.getInstance().postStickEvent(mEven);
                                    // send oauth request
                                    SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo,snsapi_base";
                                    req.state = "0744";
                                    IhuangApplication.getInstance().mWxApi.sendReq(req);
                                }
                            }
                        } else {
                            ToastUtil.showShortToast(baseEntity.getRetMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });

    }

    private void versionCodeUpdate() {
        UpLoadApp.updateApp(this, false);
    }

    /**
     * Shows a confirm dialog with the given text; loginOut() runs only when the user confirms, and
     * the dialog is then dismissed.
     */
    private void loadDiaAll(String text) {
        final TitleInfoDiaFra fra = new TitleInfoDiaFra();
        fra.setContent(text);
        fra.setOnDialogClickLitener(new TitleInfoDiaFra.OnDialogClickLitener() {
            @Override
            public void onConfirmClick(View view) {
                loginOut();
                fra.dismiss();
            }
        });
        fra.show(getSupportFragmentManager(), "UserInfoAct");
    }

    /**
     * Sends userId, tenantId and token from HuangCache to the logout endpoint. On return code
     * "0000" it clears the cache, resets push tags and alias, refreshes the "my" and home pages,
     * and closes the activity.
     */
    private void loginOut() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", HuangCache.getAgent().userId);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("token", HuangCache.getAgent().token);
        RetrofitUtil.getInstance().initRetrofit()
                .getUserLoginOut(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(this, true) {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        if ("0000".equals(baseEntity.getRetCode())) {
                            // Local data is cleared only after the server accepts the logout, so
                            // on any other return code the user stays signed in here.
                            HuangCache.cleanData(mContext);
                            // The helper gets null alias and tags, so the push registration no
                            // longer carries this user's alias.
                            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                            tagAliasBean.action = 4;
                            tagAliasBean.alias = null;
                            tagAliasBean.tags = null;
                            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
                            //刷新我的页面
                            EventInfEntity mEntity = new EventInfEntity();
                            mEntity.id = R.id.refresh_my;
                            H_EventManager.getInstance().postEvent(mEntity);
                            //刷新首页
                            EventInfEntity mEntityHome = new EventInfEntity();
                            mEntityHome.id = R.id.refresh_home;
                            mEntityHome.str = "login";
                            H_EventManager.getInstance().postEvent(mEntityHome);
                            finish();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });

    }

    TagAliasCallback tagAlias = new TagAliasCallback() {
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {

        }
    };

    /**
     * Inflates a new gender popup each time it is called and registers this activity as the click
     * listener for its three options and cancel. It stores the popup in popWindow so onClick can
     * dismiss it.
     */
    private void showScreenListPopup() {
        View customView = View.inflate(this, R.layout.pop_sex, null);
        tvBm = (TextView) customView.findViewById(R.id.tv_bm);
        tvMan = (TextView) customView.findViewById(R.id.tv_man);
        tvGirl = (TextView) customView.findViewById(R.id.tv_girl);
        rl_quxiao = (RelativeLayout) customView.findViewById(R.id.rl_quxiao);
        tvBm.setOnClickListener(this);
        tvMan.setOnClickListener(this);
        tvGirl.setOnClickListener(this);
        rl_quxiao.setOnClickListener(this);
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(customView)
                .show(llGender);
    }


    /**
     * Sends only the sex field with userId and tenantId to the base-info update endpoint. On
     * "0000" it reloads the whole profile instead of setting tvGender directly, so the text shown
     * always comes from the server.
     */
    public void getUserSex(String text) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", HuangCache.getAgent().userId);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("sex", text);
        RetrofitUtil.getInstance().initRetrofit()
                .getUserUpdateBaseInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(this, true) {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        if ("0000".equals(baseEntity.getRetCode())) {
                            getUserInfoData();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });

    }

    /**
     * Loads the profile for the cached userId and fills the screen. A field is set only when the
     * server value is non-empty, so an empty value leaves whatever the view already showed.
     */
    public void getUserInfoData() {
        RetrofitUtil.getInstance().initRetrofit().getMyUseInfoSetting(HuangCache.getAgent().userId, "10000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyUseInFoSettingEntity>(this, true) {
                    @Override
                    protected void onSuccess(MyUseInFoSettingEntity myUseInFoSettingEntity) throws Exception {
                        if ("0000".equals(myUseInFoSettingEntity.getRetCode())) {
                            // Only the first element of retData is used.
                            mDate = myUseInFoSettingEntity.getRetData().get(0);
                            if (!TextUtils.isEmpty(mDate.getReceivingAddress())) {
                                tvAddress.setText(mDate.getReceivingAddress());
                            }
                            if (!TextUtils.isEmpty(mDate.getInvatationCode())) {
                                tvInvitationCode.setText(mDate.getInvatationCode());
                            }
                            RetrofitUtil.getInstance().loadHead(UserInfoAct.this, mDate.getUserPicture(), ivHead);
                            if (!TextUtils.isEmpty(mDate.getNickName())) {
                                // The placeholder 未设置昵称 is shown as a hint rather than as text, so
                                // MyUserNameAct receives an empty nickname through
                                // tvMyName.getText().
                                if (TextUtils.equals("未设置昵称", mDate.getNickName())) {
                                    tvMyName.setHint(mDate.getNickName());
                                } else {
                                    tvMyName.setText(mDate.getNickName());
                                }
                            }
                            if (!TextUtils.isEmpty(mDate.getSex())) {
                                // Any code other than "1", "0" or "2" leaves the gender text as it
                                // was.
                                switch (mDate.getSex()) {
                                    case "1":
                                        tvGender.setText("男");
                                        break;
                                    case "0":
                                        tvGender.setText("女");
                                        break;
                                    case "2":
                                        tvGender.setText("保密");
                                        break;
                                }
                            }
                            if (!TextUtils.isEmpty(mDate.getBirthdayString())) {
                                tvBirthday.setText(mDate.getBirthdayString());
                            }
                            if (!TextUtils.isEmpty(mDate.getWechatId())) {
                                tvWxh.setText(mDate.getWechatId());
                            }
                            if (!TextUtils.isEmpty(mDate.getWechatIdShow())) {

                                wechatIdShow = mDate.getWechatIdShow();
                            }
                            // The version row shows whatever PhoneUtil.packageName returns for
                            // this activity.
                            tvVersionCode.setText(PhoneUtil.packageName(UserInfoAct.this));
                        }
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

}
