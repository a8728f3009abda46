/*
 * Binds the views of MyFansAct's layout to the activity's fields and routes clicks on flLeft and
 * ivTs to the activity's onClick(View). The constructor looks up every view by id under the given
 * root, and unbind() later undoes all of it. Construction must happen after the activity's content
 * view is set, and unbind() may run only once.
 */
package com.dorsatix.app.ui.activity.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.ui.view.MarqueTextView;

public class MyFansAct_ViewBinding implements Unbinder {
  private MyFansAct target;

  /**
   * Holds the ivTs view only so that unbind() can remove its click listener after the activity's
   * field has been cleared.
   */
  private View ivTsView;

  private View flLeftView;

  @UiThread
  public MyFansAct_ViewBinding(MyFansAct target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansAct_ViewBinding(final MyFansAct target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field if the id is missing from
    // the layout or the view has a different type.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The view is looked up once and used twice: it is cast into the field, and it gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // dispatched, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // flLeft and ivTs both call the same onClick(View), so the activity must tell them apart
        // by the view's id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", RelativeLayout.class);
    target.tbFans = Utils.findRequiredViewAsType(source, R.id.tb_fans, "field 'tbFans'", XTabLayout.class);
    target.vpFans = Utils.findRequiredViewAsType(source, R.id.vp_fans, "field 'vpFans'", ViewPager.class);
    target.tvFansTotal = Utils.findRequiredViewAsType(source, R.id.tv_fansTotal, "field 'tvFansTotal'", TextView.class);
    target.tvInvitefansNum = Utils.findRequiredViewAsType(source, R.id.tv_invitefansNum, "field 'tvInvitefansNum'", TextView.class);
    target.tvSecondinvitefansNum = Utils.findRequiredViewAsType(source, R.id.tv_secondinvitefansNum, "field 'tvSecondinvitefansNum'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleEmail = Utils.findRequiredViewAsType(source, R.id.tv_titleEmail, "field 'tvTitleEmail'", TextView.class);
    target.paoDeng = Utils.findRequiredViewAsType(source, R.id.pao_deng, "field 'paoDeng'", MarqueTextView.class);
    // ivTs is the second view bound both as a field and as a click source, the same way flLeft is.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansAct target = this.target;
    // A second call to unbind() throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flRight = null;
    target.tbTitle = null;
    target.tbFans = null;
    target.vpFans = null;
    target.tvFansTotal = null;
    target.tvInvitefansNum = null;
    target.tvSecondinvitefansNum = null;
    target.tvTitleName = null;
    target.tvTitleEmail = null;
    target.paoDeng = null;
    target.ivTs = null;
    target.llTs = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from being
    // kept alive by views that outlive it.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
    ivTsView.setOnClickListener(null);
    ivTsView = null;
  }
}
