/*
 * Connects OrderRetrieveAct's annotated fields and its click handler to the views under a given
 * root. The constructor looks up each id and stores the view in the activity's field. It wires
 * fl_left and btn_login_out to target.onClick through debouncing listeners. unbind reverses all of
 * this, and it may be called only once.
 */
package com.dorsatix.app.ui.activity.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;

public class OrderRetrieveAct_ViewBinding implements Unbinder {
  private OrderRetrieveAct target;

  private View view2131296517;

  private View view2131296370;

  @UiThread
  public OrderRetrieveAct_ViewBinding(OrderRetrieveAct target) {
    // With no root given, the activity's window decor view is searched, so setContentView must
    // already have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRetrieveAct_ViewBinding(final OrderRetrieveAct target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // fl_left is looked up once and used for both the field and the listener. The raw View is kept
    // in view2131296517 so that unbind can detach its listener after the activity's field has been
    // nulled.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRetrieve = Utils.findRequiredViewAsType(source, R.id.rv_retrieve, "field 'rvRetrieve'", RecyclerView.class);
    target.titleNull = Utils.findRequiredViewAsType(source, R.id.title_null, "field 'titleNull'", LinearLayout.class);
    // btn_login_out is handled the same way, with its view kept in view2131296370.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onClick'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", TextView.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRetrieveAct target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.rvRetrieve = null;
    target.titleNull = null;
    target.btnLoginOut = null;

    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
