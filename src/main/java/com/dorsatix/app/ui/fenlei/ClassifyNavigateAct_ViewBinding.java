/*
 * Connects ClassifyNavigateAct's annotated fields to views found by id under a root view, and
 * routes clicks on the back frame and banner image to its onClick. Every lookup is required, so
 * the layout must already be set before construction. unbind reverses all of this and may run only
 * once.
 */
package com.dorsatix.app.ui.fenlei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;

public class ClassifyNavigateAct_ViewBinding implements Unbinder {
  private ClassifyNavigateAct target;

  private View view7f090105;

  private View view7f090197;

  @UiThread
  public ClassifyNavigateAct_ViewBinding(ClassifyNavigateAct target) {
    // Uses the window's decor view as the root, which only holds these ids after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyNavigateAct_ViewBinding(final ClassifyNavigateAct target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The view is also kept in view7f090105 so that unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    view7f090105 = view;
    // DebouncingOnClickListener forwards the click to the activity's onClick through doClick; the
    // banner below uses the same wrapper.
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
    target.rvNaviAdTab = Utils.findRequiredViewAsType(source, R.id.rv_naviAdTab, "field 'rvNaviAdTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_picture1, "field 'ivAdPicture1' and method 'onClick'");
    target.ivAdPicture1 = Utils.castView(view, R.id.iv_ad_picture1, "field 'ivAdPicture1'", ImageView.class);
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvNaviAdList = Utils.findRequiredViewAsType(source, R.id.rv_naviAdList, "field 'rvNaviAdList'", RecyclerView.class);
    target.ivNotNull = Utils.findRequiredViewAsType(source, R.id.iv_not_null, "field 'ivNotNull'", ImageView.class);
    target.vClick = Utils.findRequiredViewAsType(source, R.id.v_click, "field 'vClick'", TextView.class);
    target.itemGoodsNull = Utils.findRequiredViewAsType(source, R.id.item_goods_null, "field 'itemGoodsNull'", RelativeLayout.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SuperSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyNavigateAct target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flRight = null;
    target.tbTitle = null;
    target.rvNaviAdTab = null;
    target.ivAdPicture1 = null;
    target.rvNaviAdList = null;
    target.ivNotNull = null;
    target.vClick = null;
    target.itemGoodsNull = null;
    target.srlLayout = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity through the captured target.
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
  }
}
