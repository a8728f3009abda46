/*
 * Wires an IOrderAct1 screen to its layout. The constructor looks up ten views by id, casts each
 * one to the type of its field and stores it on the activity. It also gives the left frame a
 * debounced click listener that calls the activity's no-argument onClick. unbind reverses this by
 * nulling the fields and detaching the listener, and it may run only once per binding.
 */
package com.dorsatix.app.ui.activity.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;

public class IOrderAct1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so a null here means the binding has already
   * been released.
   */
  private IOrderAct1 target;

  /**
   * Kept here so unbind can still remove the click listener after it has nulled the activity's
   * flLeft field.
   */
  private View flLeftView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public IOrderAct1_ViewBinding(IOrderAct1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IOrderAct1_ViewBinding(final IOrderAct1 target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Fetched untyped first so the same View can both be cast into the field and be given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
    // Debounced, so a rapid second tap before the first is handled does not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", RelativeLayout.class);
    target.tbIOrder = Utils.findRequiredViewAsType(source, R.id.tb_i_order, "field 'tbIOrder'", TabLayout.class);
    target.rvIOrder = Utils.findRequiredViewAsType(source, R.id.rv_i_order, "field 'rvIOrder'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SuperSwipeRefreshLayout.class);
    target.llIorder = Utils.findRequiredViewAsType(source, R.id.ll_iorder, "field 'llIorder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IOrderAct1 target = this.target;
    // A second call fails here instead of nulling fields on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flRight = null;
    target.tbTitle = null;
    target.tbIOrder = null;
    target.rvIOrder = null;
    target.srlLayout = null;
    target.llIorder = null;

    // Removing the listener drops the anonymous class that holds the target, so the view no longer
    // refers to the released activity.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
  }
}
