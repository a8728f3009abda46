/*
 * Binds CarActivity's layout views to its fields and routes six clickable views to its single
 * onViewClicked handler; unbind undoes all of it. The constructor looks up each view by id under a
 * source view and casts it to the field's type. Every clickable view is also kept in its own field
 * so unbind can detach its listener later. unbind must follow the constructor and may run once; a
 * second call throws IllegalStateException. Clicks go through DebouncingOnClickListener, so rapid
 * repeated taps are collapsed before onViewClicked sees them.
 */
package com.dorsatix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;

public class CarActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is also how a repeated
   * unbind is detected.
   */
  private CarActivity target;

  /**
   * Each of these six fields holds one clickable view only so unbind can clear its listener;
   * nothing else reads them.
   */
  private View view2131296389;

  private View view2131296712;

  private View view2131296383;

  private View view2131296382;

  private View view2131296376;

  private View view2131296341;

  @UiThread
  public CarActivity_ViewBinding(CarActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.car_tv_edit, "field 'carTvEdit' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and fails with the same description
    // otherwise.
    target.carTvEdit = Utils.castView(view, R.id.car_tv_edit, "field 'carTvEdit'", TextView.class);
    view2131296389 = view;
    // Every listener forwards the clicked View to onViewClicked, which must tell the six sources
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does lookup and cast in one
    // call and keeps no extra reference.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    // ivSelect is a CheckBox, so a tap toggles its checked state as well as calling onViewClicked.
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", CheckBox.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carTotalMoney = Utils.findRequiredViewAsType(source, R.id.car_total_money, "field 'carTotalMoney'", TextView.class);
    target.carSaveMoney = Utils.findRequiredViewAsType(source, R.id.car_save_money, "field 'carSaveMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_bt_settle, "field 'carBtSettle' and method 'onViewClicked'");
    target.carBtSettle = Utils.castView(view, R.id.car_bt_settle, "field 'carBtSettle'", TextView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carLlJiesuan = Utils.findRequiredViewAsType(source, R.id.car_ll_jiesuan, "field 'carLlJiesuan'", LinearLayout.class);
    target.carLlSheng = Utils.findRequiredViewAsType(source, R.id.car_ll_sheng, "field 'carLlSheng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.car_bt_del, "field 'carBtDel' and method 'onViewClicked'");
    target.carBtDel = Utils.castView(view, R.id.car_bt_del, "field 'carBtDel'", TextView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SuperSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.button_back, "field 'button_back' and method 'onViewClicked'");
    target.button_back = Utils.castView(view, R.id.button_back, "field 'button_back'", TextView.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ling, "field 'bt_ling' and method 'onViewClicked'");
    target.bt_ling = Utils.castView(view, R.id.bt_ling, "field 'bt_ling'", ImageView.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarActivity target = this.target;
    // The first unbind nulled target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views; the activity must not touch them after unbind.
    target.carTvEdit = null;
    target.rlTitle = null;
    target.carList = null;
    target.ivSelect = null;
    target.carTotalMoney = null;
    target.carSaveMoney = null;
    target.carBtSettle = null;
    target.carLlJiesuan = null;
    target.carLlSheng = null;
    target.carBtDel = null;
    target.kong = null;
    target.refresh = null;
    target.button_back = null;
    target.bt_ling = null;

    // Listeners are removed before the references are dropped, so no view keeps pointing back at
    // the activity through a listener.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
