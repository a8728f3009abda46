/*
 * Binds MyFansLeiJiAct's header, profile, list and refresh-layout views to its fields, and sends
 * flLeft clicks to the activity's no-argument onClick(). The constructor looks up every view under
 * the given root, and unbind() later clears the fields and detaches the listener. Construction
 * must happen after the content view is set, and unbind() may run only once.
 */
package com.dorsatix.app.ui.activity.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MyFansLeiJiAct_ViewBinding implements Unbinder {
  private MyFansLeiJiAct target;

  /**
   * Keeps the flLeft view so that unbind() can remove its listener after the activity's field has
   * been nulled.
   */
  private View flLeftView;

  @UiThread
  public MyFansLeiJiAct_ViewBinding(MyFansLeiJiAct target) {
    // The lookup root is the decor view, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansLeiJiAct_ViewBinding(final MyFansLeiJiAct target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of another type throws an
    // IllegalStateException that names the field.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // flLeft is the only view here that is bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
    // A click arriving before the previous one has been dispatched is dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no view, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_memberName, "field 'tvMemberName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_registerTime, "field 'tvRegisterTime'", TextView.class);
    target.tvInvacationNumber = Utils.findRequiredViewAsType(source, R.id.tv_invacationNumber, "field 'tvInvacationNumber'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", RecyclerView.class);
    // srlLayout must be of the refresh-layout type; the activity calls its header, footer and
    // listener setters.
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SuperSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansLeiJiAct target = this.target;
    // A repeated unbind() throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, which is why its network callback
    // checks srlLayout before using it.
    target.ivLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flRight = null;
    target.tbTitle = null;
    target.tvNickName = null;
    target.tvMemberName = null;
    target.tvUserPhone = null;
    target.tvRegisterTime = null;
    target.tvInvacationNumber = null;
    target.tvOrderNumber = null;
    target.llItem = null;
    target.rvFans = null;
    target.srlLayout = null;

    // Detaching the listener stops flLeft from keeping the activity reachable through the
    // anonymous listener.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
  }
}
