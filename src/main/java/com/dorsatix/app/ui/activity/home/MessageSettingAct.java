/*
 * Loads and edits per-user notification settings: six on/off switches for message categories and a
 * do-not-disturb hour range. getMessageData fetches the config, and kgImageView turns each "0"/"1"
 * value into a flag and a switch image, while the hours fill two labels. A switch tap lets
 * onClickIvSel pick the opposite value and flip the flag, and getUpdateMessage then posts that one
 * key. A confirmed time pick is posted by getUpdateMessageTime. Both go through updateMsgPost,
 * which reloads the whole config on "0000", so switch images change only after the server accepts
 * the change.
 */
package com.dorsatix.app.ui.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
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
import com.dorsatix.app.bean.MessageSettingEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.dialog.PickerViewTimeDiaFra;
import com.hmy.popwindow.PopWindow;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息设置
 */

public class MessageSettingAct extends BaseActivity {

    @Override
    public String pageName() {
        return "消息设置";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_message_setting);
        ButterKnife.bind(this);
        findViews();
        // The config is loaded once here; after that it is reloaded only when an update call
        // returns "0000".
        getMessageData();
    }

    private void findViews() {
        tvTitle.setText("消息设置");

    }

    @OnClick({R.id.fl_left, R.id.iv_yh_kg, R.id.iv_sy_kg, R.id.iv_dd_kg, R.id.iv_tt_kg, R.id.iv_kf_kg, R.id.iv_xt_kg, R.id.ll_start_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            // In every switch case onClickIvSel has to run first, because it writes the message
            // field that is then read and passed to getUpdateMessage; swapping the two calls would
            // post the previous value.
            case R.id.iv_yh_kg:
//                优惠开关
                onClickIvSel(ivYhKg, isYhKg);
                getUpdateMessage("discountMessage", discountMessage);
                break;
            case R.id.iv_tt_kg:
//                头条开关
                onClickIvSel(ivTtKg, isTtKg);
                getUpdateMessage("headlineMessage", headlineMessage);
                break;
            case R.id.iv_sy_kg:
//                收益开关
                onClickIvSel(ivSyKg, isSyKg);
                getUpdateMessage("earningsMessage", earningsMessage);
                break;
            case R.id.iv_dd_kg:
//                订单开关
                onClickIvSel(ivDdKg, isDdKg);
                getUpdateMessage("orderMessage", orderMessage);
                break;
            case R.id.iv_xt_kg:
//                系统开关
                onClickIvSel(ivXtKg, isXtKg);
                getUpdateMessage("systemMessage", systemMessage);
                break;
            case R.id.iv_kf_kg:
//                客服开关
                onClickIvSel(ivKfKg, isKfKg);
                getUpdateMessage("serviceMessage", serviceMessage);
                break;
            case R.id.ll_start_end:
//                时间开关
                llStartEnd.setEnabled(false);
                final PickerViewTimeDiaFra fra = new PickerViewTimeDiaFra();
                fra.setOnDialogClickLitener(new PickerViewTimeDiaFra.OnDialogClickLitener() {
                    @Override
                    public void onConfirmClick(int start, int end) {
                        // The hours are kept as strings for the request. For example, start 22 and
                        // end 8 show "22:00" and "8:00" and post "22" and "8".
                        noDisturbStart = String.valueOf(start);
                        noDisturbEnd = String.valueOf(end);
                        tvStart.setText(start + ":00");
                        tvEnd.setText(end + ":00");
                        getUpdateMessageTime(noDisturbStart, noDisturbEnd);
                        fra.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                        llStartEnd.setEnabled(true);
                        fra.dismiss();
                    }
                });
                fra.show(getSupportFragmentManager(), "MessageSettingAct");
                break;
        }
    }

    /**
     * Applies one server value to the switch chosen by view id. An empty or null value leaves both
     * the flag and the image unchanged. "0" clears the flag and any other non-empty value sets it.
     * The background changes only for exactly "1" (on image) or "0" (off image), so a value such
     * as "2" sets the flag to true but keeps the current image.
     */
    private void kgImageView(View view, String msgType) {
        if (!TextUtils.isEmpty(msgType)) {
            switch (view.getId()) {
                case R.id.iv_yh_kg:
                    if (TextUtils.equals("0", msgType)) {
//                        关
                        isYhKg = false;
                    } else {
//                        开
                        isYhKg = true;
                    }
                    break;
                case R.id.iv_sy_kg:
                    if (TextUtils.equals("0", msgType)) {
//                        关
                        isSyKg = false;
                    } else {
//                        开
                        isSyKg = true;
                    }
                    break;
                case R.id.iv_dd_kg:
                    if (TextUtils.equals("0", msgType)) {
//                        关
                        isDdKg = false;
                    } else {
//                        开
                        isDdKg = true;
                    }
                    break;
                case R.id.iv_xt_kg:
                    if (TextUtils.equals("0", msgType)) {
//                        关
                        isXtKg = false;
                    } else {
//                        开
                        isXtKg = true;
                    }
                    break;
                case R.id.iv_kf_kg:
                    if (TextUtils.equals("0", msgType)) {
//                        关
                        isKfKg = false;
                    } else {
//                        开
                        isKfKg = true;
                    }
                    break;
                case R.id.iv_tt_kg:
                    if (TextUtils.equals("0", msgType)) {
//                        关
                        isTtKg = false;
                    } else {
//                        开
                        isTtKg = true;
                    }
                    break;
            }
            if ("1".equals(msgType)) {
                view.setBackgroundResource(R.mipmap.in_start_yhj);
            } else if ("0".equals(msgType)) {
                view.setBackgroundResource(R.mipmap.un_end_yhj);
            }
        }
    }

    /**
     * boo is the switch's flag before the tap, and the method stores the opposite setting. A
     * switch that is on (true) gets "0" to turn it off, and one that is off gets "1". The flag
     * flips right away, while the image waits for the reload after a successful post. Before the
     * first load every flag is false, so a tap at that point sends "1".
     */
    private void onClickIvSel(View view, boolean boo) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.iv_yh_kg:
                    if (boo) {
//                    开
                        discountMessage = "0";
                    } else {
//                    关
                        discountMessage = "1";
                    }
                    isYhKg = !isYhKg;
                    break;
                case R.id.iv_sy_kg:
                    if (boo) {
//                    开
                        earningsMessage = "0";
                    } else {
//                    关
                        earningsMessage = "1";
                    }
                    isSyKg = !isSyKg;
                    break;
                case R.id.iv_dd_kg:
                    if (boo) {
//                    开
                        orderMessage = "0";
                    } else {
//                    关
                        orderMessage = "1";
                    }
                    isDdKg = !isDdKg;
                    break;
                case R.id.iv_xt_kg:
                    if (boo) {
//                    开
                        systemMessage = "0";
                    } else {
//                    关
                        systemMessage = "1";
                    }
                    isXtKg = !isXtKg;
                    break;
                case R.id.iv_kf_kg:
                    if (boo) {
//                    开
                        serviceMessage = "0";
                    } else {
//                    关
                        serviceMessage = "1";
                    }
                    isKfKg = !isKfKg;
                    break;
                case R.id.iv_tt_kg:
                    if (boo) {
//                    开
                        headlineMessage = "0";
                    } else {
//                    关
                        headlineMessage = "1";
                    }
                    isTtKg = !isTtKg;
                    break;
            }
        }
    }

    /**
     * Only the changed key is sent along with the user ids, so the other switches are not part of
     * the request. For example, turning discount off posts userId, tenantId and discountMessage
     * "0".
     */
    private void getUpdateMessage(String key, String msgType) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", HuangCache.getAgent().userId);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put(key, msgType);
        updateMsgPost(map);
    }

    /**
     * Start and end go out together in one request, since the picker always yields both hours.
     */
    private void getUpdateMessageTime(String noDisturbStart, String noDisturbEnd) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", HuangCache.getAgent().userId);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("noDisturbStart", noDisturbStart);
        map.put("noDisturbEnd", noDisturbEnd);
        updateMsgPost(map);
    }

    /**
     * Shared by switch and time updates. llStartEnd is enabled again on success and on failure for
     * any update, so the time row can be tapped again after a confirmed pick. On "0000" the config
     * is fetched again, so the images and labels show what the server stored. Any other code shows
     * retMsg and, like a failure, puts a tapped switch's flag back to its earlier state.
     */
    private void updateMsgPost(final Map<String, Object> map) {
        RetrofitUtil.getInstance().initRetrofit().getUpdateMessageConfig(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(this, true) {
                    @Override
                    protected void onSuccess(BaseEntity entity) throws Exception {
                        llStartEnd.setEnabled(true);
                        if ("0000".equals(entity.getRetCode())) {
                            getMessageData();
                        } else {
                            revertSwitches(map);
                            ToastUtil.showCustomToast(MessageSettingAct.this, entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        llStartEnd.setEnabled(true);
                        revertSwitches(map);
                    }
                });
    }

    private void revertSwitches(Map<String, Object> map) {
        String[] keys = {"discountMessage", "headlineMessage", "earningsMessage", "orderMessage", "systemMessage", "serviceMessage"};
        View[] views = {ivYhKg, ivTtKg, ivSyKg, ivDdKg, ivXtKg, ivKfKg};
        for (int i = 0; i < keys.length; i++) {
            if (map.containsKey(keys[i])) {
                kgImageView(views[i], "0".equals(map.get(keys[i])) ? "1" : "0");
            }
        }
    }

    /**
     * 获取消息设置开关状态数据
     */
    private void getMessageData() {
        // Only the first entry of retData is read. A failure does nothing, so switches and labels
        // keep their previous images, flags and text.
        RetrofitUtil.getInstance().initRetrofit().getMessageConfig(HuangCache.getAgent().userId, HuangCache.getAgent().tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageSettingEntity>(this, true) {
                    @Override
                    protected void onSuccess(MessageSettingEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
//                            优惠
                            MessageSettingEntity.RetDataBean retDataBean = entity.getRetData().get(0);
                            kgImageView(ivYhKg, retDataBean.getDiscountMessage());
//                            头条
                            kgImageView(ivTtKg, retDataBean.getHeadlineMessage());
//                            收益
                            kgImageView(ivSyKg, retDataBean.getEarningsMessage());
//                            订单
                            kgImageView(ivDdKg, retDataBean.getOrderMessage());
//                            系统
                            kgImageView(ivXtKg, retDataBean.getSystemMessage());
//                            客服
                            kgImageView(ivKfKg, retDataBean.getServiceMessage());
//                            时间
                            noDisturbStart = retDataBean.getNoDisturbStart();
                            // These are stored so the fields hold the current range. The labels
                            // append ":00" to the raw hour, so "23" shows "23:00".
                            noDisturbEnd = retDataBean.getNoDisturbEnd();
                            tvStart.setText(retDataBean.getNoDisturbStart() + ":00");
                            tvEnd.setText(retDataBean.getNoDisturbEnd() + ":00");
                        } else {
                            ToastUtil.showCustomToast(MessageSettingAct.this, entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.iv_yh_kg)
    RoundedImageView ivYhKg;
    @BindView(R.id.iv_sy_kg)
    RoundedImageView ivSyKg;
    @BindView(R.id.iv_dd_kg)
    RoundedImageView ivDdKg;
    @BindView(R.id.iv_kf_kg)
    RoundedImageView ivKfKg;
    @BindView(R.id.iv_xt_kg)
    RoundedImageView ivXtKg;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll_start_end)
    LinearLayout llStartEnd;


    /**
     * Each flag mirrors its switch's on state. It is set from the server in kgImageView, flipped
     * in onClickIvSel, and false until the first load.
     */
    private boolean isYhKg;
    private boolean isSyKg;
    private boolean isDdKg;
    private boolean isKfKg;
    private boolean isXtKg;
    private boolean isTtKg;

    private PopWindow popWindow;
    /**
     * The value last chosen for each switch, "1" for on and "0" for off. These fields are written
     * only in onClickIvSel, never from the loaded config.
     */
    private String discountMessage;
    private String headlineMessage;
    private String earningsMessage;
    private String orderMessage;
    private String systemMessage;
    private String serviceMessage;
    /**
     * Do-not-disturb hours as strings, taken from the config load or from a confirmed picker
     * choice.
     */
    private String noDisturbStart;
    private String noDisturbEnd;
    /**
     * Bound by ButterKnife.bind in onCreate like the other switch images, and used by the headline
     * switch.
     */
    @BindView(R.id.iv_tt_kg)
    RoundedImageView ivTtKg;
}
