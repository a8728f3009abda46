/*
 * Fills SeachTypeActivity's four view fields from its layout and clears them on unbind. Any
 * missing id or wrong view type throws while the binding is being built.
 */
package com.dorsatix.app.ui.activity.seach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsatix.app.R;
import com.dorsatix.library.view.NoScrollViewPager;

public class SeachTypeActivity_ViewBinding implements Unbinder {
  private SeachTypeActivity target;

  @UiThread
  public SeachTypeActivity_ViewBinding(SeachTypeActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeachTypeActivity_ViewBinding(SeachTypeActivity target, View source) {
    this.target = target;

    target.tabName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabName'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeachTypeActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, since this binding registers no listeners that would need
    // detaching.
    target.tabName = null;
    target.viewpage = null;
    target.btBack = null;
    target.tvTitle = null;
  }
}
