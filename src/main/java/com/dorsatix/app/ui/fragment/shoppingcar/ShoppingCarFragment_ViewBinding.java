/*
 * Wires the ShoppingCarFragment layout into its fields through ButterKnife helpers and sends
 * clicks from five views to the fragment's single onViewClicked handler. Views are looked up from
 * the source root passed to the constructor, which must be the inflated fragment layout. Each
 * clickable view is also held in a private field so unbind can remove its listener. Calling unbind
 * nulls every bound fragment field, detaches the listeners and leaves the binding unusable.
 */
package com.dorsatix.app.ui.fragment.shoppingcar;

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

public class ShoppingCarFragment_ViewBinding implements Unbinder {
  private ShoppingCarFragment target;

  /**
   * These five views mirror the clickable fragment fields; keeping separate references lets unbind
   * clear listeners without relying on the fragment fields it has already nulled.
   */
  private View carTvEditView;

  private View ivSelectView;

  private View carBtSettleView;

  private View carBtDelView;

  private View btLingView;

  @UiThread
  public ShoppingCarFragment_ViewBinding(final ShoppingCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView splits the lookup from the type check, so the same
    // view can both fill the field and receive a listener; the description string feeds the error
    // thrown when the id is absent or the cast fails.
    view = Utils.findRequiredView(source, R.id.car_tv_edit, "field 'carTvEdit' and method 'onViewClicked'");
    target.carTvEdit = Utils.castView(view, R.id.car_tv_edit, "field 'carTvEdit'", TextView.class);
    carTvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    // The checkbox gets a click listener rather than a checked-change listener, so the fragment
    // reacts to user taps and not to checked state set from code.
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", CheckBox.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carTotalMoney = Utils.findRequiredViewAsType(source, R.id.car_total_money, "field 'carTotalMoney'", TextView.class);
    target.carSaveMoney = Utils.findRequiredViewAsType(source, R.id.car_save_money, "field 'carSaveMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_bt_settle, "field 'carBtSettle' and method 'onViewClicked'");
    target.carBtSettle = Utils.castView(view, R.id.car_bt_settle, "field 'carBtSettle'", TextView.class);
    carBtSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carLlJiesuan = Utils.findRequiredViewAsType(source, R.id.car_ll_jiesuan, "field 'carLlJiesuan'", LinearLayout.class);
    target.carLlSheng = Utils.findRequiredViewAsType(source, R.id.car_ll_sheng, "field 'carLlSheng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.car_bt_del, "field 'carBtDel' and method 'onViewClicked'");
    target.carBtDel = Utils.castView(view, R.id.car_bt_del, "field 'carBtDel'", TextView.class);
    carBtDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SuperSwipeRefreshLayout.class);
    // bt_ling is bound as an ImageView and sends its clicks to the same onViewClicked as the other
    // four views.
    view = Utils.findRequiredView(source, R.id.bt_ling, "field 'bt_ling' and method 'onViewClicked'");
    target.bt_ling = Utils.castView(view, R.id.bt_ling, "field 'bt_ling'", ImageView.class);
    btLingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarFragment target = this.target;
    // A null target means unbind already ran; throwing here keeps a double unbind from going
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.bt_ling = null;

    // Listeners are removed so the kept views no longer hold the anonymous listeners, which
    // capture the fragment, after the binding is released.
    carTvEditView.setOnClickListener(null);
    carTvEditView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    carBtSettleView.setOnClickListener(null);
    carBtSettleView = null;
    carBtDelView.setOnClickListener(null);
    carBtDelView = null;
    btLingView.setOnClickListener(null);
    btLingView = null;
  }
}
