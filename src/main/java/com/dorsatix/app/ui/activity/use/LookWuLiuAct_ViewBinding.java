/*
 * Wires the views of the LookWuLiuAct layout into its fields and routes taps on fl_left to the
 * activity's onClick; unbind later undoes all of this. Construction looks up every view once and
 * fails at once if a required id is missing or has the wrong type. unbind clears the fields and
 * the click listener, and it may run only once per binding.
 */
package com.dorsatix.app.ui.activity.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;

public class LookWuLiuAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it to mark the binding as cleared.
   */
  private LookWuLiuAct target;

  /**
   * Keeps the fl_left view so that unbind can detach the click listener it was given.
   */
  private View view2131296517;

  @UiThread
  public LookWuLiuAct_ViewBinding(LookWuLiuAct target) {
    // Binds against the window's decor view, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookWuLiuAct_ViewBinding(final LookWuLiuAct target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    view2131296517 = view;
    // The debouncing listener drops further taps until the current one has been dispatched, so a
    // quick burst of taps reaches onClick once.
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
    target.rvWuliuOrder = Utils.findRequiredViewAsType(source, R.id.rv_wuliu_order, "field 'rvWuliuOrder'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookWuLiuAct target = this.target;
    // A second unbind call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flRight = null;
    target.tbTitle = null;
    target.rvWuliuOrder = null;
    target.nestedScrollView = null;

    view2131296517.setOnClickListener(null);
    view2131296517 = null;
  }
}
