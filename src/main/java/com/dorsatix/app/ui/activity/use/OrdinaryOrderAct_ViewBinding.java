/*
 * Binds views from an OrdinaryOrderAct layout into the activity's fields and sends clicks on two
 * of them to the activity's onClick. The constructor looks up each view by resource id under the
 * given root. A missing view or a view of the wrong type fails there, with a message naming the
 * field. unbind reverses the binding: it nulls every field and removes the two listeners, and it
 * may run only once.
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
import com.dorsatix.app.ui.view.MarqueTextView;

public class OrdinaryOrderAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private OrdinaryOrderAct target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View flLeftView;

  private View ivTsView;

  @UiThread
  public OrdinaryOrderAct_ViewBinding(OrdinaryOrderAct target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdinaryOrderAct_ViewBinding(final OrdinaryOrderAct target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // One lookup serves both the field and the listener, and the description names both so a
    // failure message points at the click method too.
    View view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
    // The debouncing listener drops taps that arrive while a previous click is still being
    // handled, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    target.pao_deng = Utils.findRequiredViewAsType(source, R.id.pao_deng, "field 'pao_deng'", MarqueTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdinaryOrderAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call reaches the check above.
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
    target.ivTs = null;
    target.llTs = null;
    target.pao_deng = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the unbound activity reachable.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
    ivTsView.setOnClickListener(null);
    ivTsView = null;
  }
}
