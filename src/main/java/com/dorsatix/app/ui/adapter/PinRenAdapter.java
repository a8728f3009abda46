package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.PinTuanRenBean;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.util.TimeUtil;
import com.dorsatix.library.util.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * These fields are shared by all rows. They are reset to 0 at the start of each bind, so a row
 * with a blank time uses 0 for it.
 */
public class PinRenAdapter extends BaseQuickAdapter<PinTuanRenBean.RetDataBean, BaseViewHolder> {
    private Context mContext;
    private CountDownTimer timer;
    private final List<CountDownTimer> timers = new ArrayList<>();
    private long endTime = 0;
    private long dangTime = 0;

    public PinRenAdapter(Context context) {
        super(R.layout.pin_ren_item);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanRenBean.RetDataBean item) {
        RetrofitUtil.getInstance().loadHead(mContext, item.getUserImage(), (RoundedImageView)helper.getView(R.id.item_head));
        helper.setText(R.id.item_name, item.getUserNick()).setText(R.id.item_num, item.getSum());
        Object oldTimer = helper.getView(R.id.item_time).getTag();
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            timers.remove(oldTimer);
        }
        dangTime = 0;
        endTime = 0;
        if (!StringUtils.isBlankString(item.getCurrentTime())) {
            // Times are parsed as long numbers, and non-numeric text throws NumberFormatException.
            // The countdown length is their difference, in milliseconds.
            dangTime = Long.parseLong(item.getCurrentTime());//当前时间
        }
        if (!StringUtils.isBlankString(item.getEndTimeTxt())) {
            endTime = Long.parseLong(item.getEndTimeTxt());//结束时间
        }
        // If the two times are equal, a zero-length timer starts and goes straight to onFinish.
        if (dangTime > endTime) {//当前时间 > 结束时间 显示结束
            helper.setText(R.id.item_time, "已结束");
        } else {
            // Each bind starts a new timer with a one-second tick. The field keeps only the last
            // timer; each holder keeps its own timer on the time view and cancels it when rebound.
            timer = new CountDownTimer(endTime - dangTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    helper.setText(R.id.item_time, "剩余" + TimeUtil.timeShi(millisUntilFinished));//拼团倒计时
                }

                @Override
                public void onFinish() {
                    helper.setText(R.id.item_time, "已结束");
                }
            };
            timer.start();
            timers.add(timer);
            helper.getView(R.id.item_time).setTag(timer);
        }
        helper.addOnClickListener(R.id.item_pin);
    }

    /** Cancels every running countdown; the screen calls it when its view goes away. */
    public void cancelTimers() {
        for (CountDownTimer t : timers) {
            t.cancel();
        }
        timers.clear();
    }
}
