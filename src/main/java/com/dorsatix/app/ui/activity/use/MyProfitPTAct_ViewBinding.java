/*
 * Wires MyProfitPTAct to its layout: the constructor finds each view under the source root, casts
 * it to the field's type and assigns it straight to the activity's package-private fields. It
 * gives the four clickable views debouncing listeners that all forward to target.onClick. unbind
 * undoes both steps, clearing the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.dorsatix.app.ui.activity.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;
import com.dorsatix.app.ui.view.MarqueTextView;

public class MyProfitPTAct_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it, and that is how a second unbind is detected.
     */
    private MyProfitPTAct target;

    /**
     * These four views are kept only so that unbind can remove their click listeners.
     */
    private View flLeftView;
    private View flRightView;
    private View ivTsView;
    private View tvWithdrawView;

    @UiThread
    public MyProfitPTAct_ViewBinding(MyProfitPTAct target) {
        // Uses the window's decor view as the root, so each lookup searches the whole layout that
        // setContentView inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyProfitPTAct_ViewBinding(final MyProfitPTAct target, View source) {
        this.target = target;

        View view;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // findRequiredView throws if the id is missing, and the description string names both the
        // field and the click method so the error says what failed to bind.
        view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
        target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
        flLeftView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on a button
        // such as tv_withdraw runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_right, "field 'flRight' and method 'onClick'");
        target.flRight = Utils.castView(view, R.id.fl_right, "field 'flRight'", FrameLayout.class);
        flRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", RelativeLayout.class);
        target.paoDeng = Utils.findRequiredViewAsType(source, R.id.pao_deng, "field 'paoDeng'", MarqueTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_ts, "field 'ivTs' and method 'onClick'");
        target.ivTs = Utils.castView(view, R.id.iv_ts, "field 'ivTs'", ImageView.class);
        ivTsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTs = Utils.findRequiredViewAsType(source, R.id.ll_ts, "field 'llTs'", LinearLayout.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_accountBalance, "field 'tvAccountBalance'", TextView.class);
        target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_incomeTotal, "field 'tvIncomeTotal'", TextView.class);
        target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cashAmount, "field 'tvCashAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        tvWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvZrTotal = Utils.findRequiredViewAsType(source, R.id.tv_zr_total, "field 'tvZrTotal'", TextView.class);
        target.tvByTotal = Utils.findRequiredViewAsType(source, R.id.tv_by_total, "field 'tvByTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProfitPTAct target = this.target;
        // Calling unbind a second time fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views; after this, code in
        // the activity must not use these fields.
        target.ivLeft = null;
        target.flLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.flRight = null;
        target.tbTitle = null;
        target.paoDeng = null;
        target.ivTs = null;
        target.llTs = null;
        target.tvAccountBalance = null;
        target.tvIncomeTotal = null;
        target.tvCashAmount = null;
        target.tvWithdraw = null;
        target.tvZrTotal = null;
        target.tvByTotal = null;

        // Detaching the listeners removes the inner classes' hold on target, so the views no
        // longer reach back into the activity.
        flLeftView.setOnClickListener(null);
        flLeftView = null;
        flRightView.setOnClickListener(null);
        flRightView = null;
        ivTsView.setOnClickListener(null);
        ivTsView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
    }
}
