/*
 * Binds MiCircleFragment's annotated fields to views found in the given source view and routes
 * clicks on tab_two and tab_three to onViewClicked. The constructor must run before the fragment
 * touches those fields, and unbind reverses it by nulling every field and removing both click
 * listeners.
 */
package com.dorsatix.app.ui.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;
import com.dorsatix.library.view.NoScrollViewPager;

public class MiCircleFragment_ViewBinding implements Unbinder {
  private MiCircleFragment target;

  private View tabTwoView;
  private View tabThreeView;

  @UiThread
  public MiCircleFragment_ViewBinding(final MiCircleFragment target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // source, so a layout missing any of these views fails at bind time.
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.tabOne = Utils.findRequiredViewAsType(source, R.id.tab_one, "field 'tabOne'", RelativeLayout.class);
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    View view;
    view = Utils.findRequiredView(source, R.id.tab_two, "field 'tabTwo' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout; the raw view is also kept in
    // tabTwoView so its listener can be cleared in unbind.
    target.tabTwo = Utils.castView(view, R.id.tab_two, "field 'tabTwo'", RelativeLayout.class);
    tabTwoView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has moved
    // past the one already handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineThree = Utils.findRequiredView(source, R.id.line_three, "field 'lineThree'");
    view = Utils.findRequiredView(source, R.id.tab_three, "field 'tabThree' and method 'onViewClicked'");
    target.tabThree = Utils.castView(view, R.id.tab_three, "field 'tabThree'", RelativeLayout.class);
    tabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    target.coodLayout = Utils.findRequiredViewAsType(source, R.id.coodLayout, "field 'coodLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiCircleFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineOne = null;
    target.tabOne = null;
    target.lineTwo = null;
    target.tabTwo = null;
    target.lineThree = null;
    target.tabThree = null;
    target.viewpage = null;
    target.coodLayout = null;
    target.appBarLayout = null;
    target.ll_image = null;

    tabTwoView.setOnClickListener(null);
    tabTwoView = null;
    tabThreeView.setOnClickListener(null);
    tabThreeView = null;
  }
}
