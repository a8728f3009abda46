/*
 * Binds the views of ShoppingGuideActivity and routes the back and search clicks to its
 * onViewClicked, then undoes all of it on unbind. The constructor looks up each view by id under
 * the given root, casts it to the field's type and assigns it to the activity's field. unbind
 * nulls those fields and removes the two click listeners.
 */
package com.dorsatix.app.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsatix.app.R;
import com.dorsatix.library.view.NoScrollViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouwei.mzbanner.MZBannerView;

public class ShoppingGuideActivity_ViewBinding implements Unbinder {
  private ShoppingGuideActivity target;

  /**
   * Kept only so unbind can detach the click listener from this same view.
   */
  private View viewBtBack;

  private View viewBtSeack;

  @UiThread
  public ShoppingGuideActivity_ViewBinding(ShoppingGuideActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingGuideActivity_ViewBinding(final ShoppingGuideActivity target, View source) {
    this.target = target;

    View view;
    // If a required view is missing or has the wrong type, ButterKnife throws, naming the field in
    // its message.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    viewBtBack = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap on back or search runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_seack, "field 'btSeack' and method 'onViewClicked'");
    target.btSeack = Utils.castView(view, R.id.bt_seack, "field 'btSeack'", LinearLayout.class);
    viewBtSeack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
    target.tabName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabName'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.fl_lun = Utils.findRequiredViewAsType(source, R.id.fl_lun, "field 'fl_lun'", FrameLayout.class);
    target.iv_no_banner = Utils.findRequiredViewAsType(source, R.id.iv_no_banner, "field 'iv_no_banner'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingGuideActivity target = this.target;
    // A second unbind fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.btSeack = null;
    target.homeBanner = null;
    target.tabName = null;
    target.viewpage = null;
    target.appBarLayout = null;
    target.fl_lun = null;
    target.iv_no_banner = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBtSeack.setOnClickListener(null);
    viewBtSeack = null;
  }
}
