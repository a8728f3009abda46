/*
 * Finds HomeFragment's views by id inside the given root view, stores them in the fragment's
 * fields, and wires four of them so their clicks reach the fragment's single onViewClicked
 * handler. The constructor does all the binding at once, on the UI thread. unbind reverses it by
 * nulling every field and detaching the four listeners, which is why those four views are also
 * kept in this object's own fields. A binding can be cleared only once.
 */
package com.dorsatix.app.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsatix.app.R;
import com.dorsatix.library.view.NoScrollViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * Kept so unbind can remove this view's listener after the fragment's field has been nulled.
   */
  private View ivSaoView;
  private View llSeachView;
  private View rlMsgView;
  private View llFenView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_sao, "field 'ivSao' and method 'onViewClicked'");
    target.ivSao = Utils.castView(view, R.id.iv_sao, "field 'ivSao'", LinearLayout.class);
    ivSaoView = view;
    // The debouncing listener drops rapid repeated taps; every clickable view shares
    // onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up and casts in one step, failing if the view exists but is not a TextView.
    target.seachTishi = Utils.findRequiredViewAsType(source, R.id.seach_tishi, "field 'seachTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_seach, "field 'llSeach' and method 'onViewClicked'");
    target.llSeach = Utils.castView(view, R.id.ll_seach, "field 'llSeach'", LinearLayout.class);
    llSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'ivDian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabName'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    target.iv_fenlei = Utils.findRequiredViewAsType(source, R.id.iv_fenlei, "field 'iv_fenlei'", ImageView.class);
    target.ll_tou = Utils.findRequiredViewAsType(source, R.id.ll_tou, "field 'll_tou'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fen, "field 'll_fen' and method 'onViewClicked'");
    target.ll_fen = Utils.castView(view, R.id.ll_fen, "field 'll_fen'", LinearLayout.class);
    llFenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bac = Utils.findRequiredViewAsType(source, R.id.ll_bac, "field 'll_bac'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSao = null;
    target.seachTishi = null;
    target.llSeach = null;
    target.ivDian = null;
    target.rlMsg = null;
    target.tabName = null;
    target.viewpage = null;
    target.iv_fenlei = null;
    target.ll_tou = null;
    target.ll_fen = null;
    target.ll_bac = null;

    // Listeners capture target, so they are detached to stop these views from keeping the fragment
    // reachable.
    ivSaoView.setOnClickListener(null);
    ivSaoView = null;
    llSeachView.setOnClickListener(null);
    llSeachView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    llFenView.setOnClickListener(null);
    llFenView = null;
  }
}
