/*
 * Binds five views of HomeSelectedFragment by id from the given root into the fragment's fields,
 * with no click handling, and unbind nulls the same five fields once.
 */
package com.dorsatix.app.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;

public class HomeSelectedFragment_ViewBinding implements Unbinder {
  private HomeSelectedFragment target;

  @UiThread
  public HomeSelectedFragment_ViewBinding(HomeSelectedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so a layout
    // change surfaces at bind time.
    target.homeSwipre = Utils.findRequiredViewAsType(source, R.id.home_swipre, "field 'homeSwipre'", SuperSwipeRefreshLayout.class);
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", LinearLayout.class);
    target.homeScroll = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'homeScroll'", NestedScrollView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSelectedFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSwipre = null;
    target.baseView = null;
    target.scroll = null;
    target.homeScroll = null;
    target.iv_top = null;
  }
}
