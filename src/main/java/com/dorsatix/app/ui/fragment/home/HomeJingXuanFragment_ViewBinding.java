/*
 * Binds four views from the home fragment's layout into fields of a HomeJingXuanFragment, and
 * clears them again later. The constructor must run with the inflated root before the fragment
 * uses those fields. unbind must then be called at most once.
 */
package com.dorsatix.app.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;

public class HomeJingXuanFragment_ViewBinding implements Unbinder {
  private HomeJingXuanFragment target;

  @UiThread
  public HomeJingXuanFragment_ViewBinding(HomeJingXuanFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type. A layout change therefore fails at bind time instead of leaving a null field.
    target.homeSwipre = Utils.findRequiredViewAsType(source, R.id.home_swipre, "field 'homeSwipre'", SuperSwipeRefreshLayout.class);
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", LinearLayout.class);
    target.homeScroll = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'homeScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeJingXuanFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding needs exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSwipre = null;
    target.baseView = null;
    target.scroll = null;
    target.homeScroll = null;
  }
}
