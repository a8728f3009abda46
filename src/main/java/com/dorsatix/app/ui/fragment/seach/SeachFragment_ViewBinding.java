/*
 * Connects a SeachFragment to the views in its inflated layout. The constructor finds each view by
 * id in the source view, casts it and stores it in the fragment's fields. It also gives six of
 * those views a click listener that forwards to the fragment's single onViewClicked handler.
 * unbind reverses this by clearing the fragment's fields and detaching the listeners, and may run
 * only once per binding. The constructor must run on the UI thread after the layout is inflated
 * and before the fragment reads any bound field.
 */
package com.dorsatix.app.ui.fragment.seach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;

/**
 * Held by the fragment as its ButterKnife Unbinder so the same object that set the fields can
 * later clear them.
 */
public class SeachFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null value means the binding
   * has already been released.
   */
  private SeachFragment target;

  /**
   * Keeps the clicked view so unbind can still reach it and remove its listener after the
   * fragment's own field is cleared. The other five view fields below work the same way.
   */
  private View viewBtZong;

  private View viewBtXiao;

  private View viewBtJia;

  private View viewBtYong;

  private View viewIvYouhuojiua;

  private View viewBtScreen;

  /**
   * Any id missing from source makes findRequiredView throw with the quoted description. A layout
   * without one of these views therefore fails here rather than later with a null field.
   */
  @UiThread
  public SeachFragment_ViewBinding(final SeachFragment target, View source) {
    this.target = target;

    target.tvZong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tvZong'", TextView.class);
    target.ivZong = Utils.findRequiredViewAsType(source, R.id.iv_zong, "field 'ivZong'", ImageView.class);
    // One lookup serves both the field and the listener: the view is found once, cast to
    // LinearLayout for the field, and kept in viewBtZong for unbind.
    View view = Utils.findRequiredView(source, R.id.bt_zong, "field 'btZong' and method 'onViewClicked'");
    target.btZong = Utils.castView(view, R.id.bt_zong, "field 'btZong'", LinearLayout.class);
    viewBtZong = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a fast double tap
    // reaches onViewClicked once. The fragment tells the six clickable views apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiao = Utils.findRequiredViewAsType(source, R.id.tv_xiao, "field 'tvXiao'", TextView.class);
    target.ivXiao = Utils.findRequiredViewAsType(source, R.id.iv_xiao, "field 'ivXiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_xiao, "field 'btXiao' and method 'onViewClicked'");
    target.btXiao = Utils.castView(view, R.id.bt_xiao, "field 'btXiao'", LinearLayout.class);
    viewBtXiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
    target.ivJia = Utils.findRequiredViewAsType(source, R.id.iv_jia, "field 'ivJia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_jia, "field 'btJia' and method 'onViewClicked'");
    target.btJia = Utils.castView(view, R.id.bt_jia, "field 'btJia'", LinearLayout.class);
    viewBtJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYong = Utils.findRequiredViewAsType(source, R.id.tv_yong, "field 'tvYong'", TextView.class);
    target.ivYong = Utils.findRequiredViewAsType(source, R.id.iv_yong, "field 'ivYong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_yong, "field 'btYong' and method 'onViewClicked'");
    target.btYong = Utils.castView(view, R.id.bt_yong, "field 'btYong'", LinearLayout.class);
    viewBtYong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seachTou = Utils.findRequiredViewAsType(source, R.id.seach_tou, "field 'seachTou'", LinearLayout.class);
    target.ivYhj = Utils.findRequiredViewAsType(source, R.id.iv_yhj, "field 'ivYhj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_youhuojiua, "field 'ivYouhuojiua' and method 'onViewClicked'");
    target.ivYouhuojiua = Utils.castView(view, R.id.iv_youhuojiua, "field 'ivYouhuojiua'", ImageView.class);
    viewIvYouhuojiua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seachJuan = Utils.findRequiredViewAsType(source, R.id.seach_juan, "field 'seachJuan'", RelativeLayout.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    // The field is named homeSwipre but is bound to the srl_layout id.
    target.homeSwipre = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'homeSwipre'", SuperSwipeRefreshLayout.class);
    target.vushuju = Utils.findRequiredViewAsType(source, R.id.vushuju, "field 'vushuju'", RelativeLayout.class);
    target.tvShai = Utils.findRequiredViewAsType(source, R.id.tv_shai, "field 'tvShai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_screen, "field 'btScreen' and method 'onViewClicked'");
    target.btScreen = Utils.castView(view, R.id.bt_screen, "field 'btScreen'", LinearLayout.class);
    viewBtScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeachFragment target = this.target;
    // Clearing target before anything else makes a second unbind call fail here with
    // IllegalStateException instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZong = null;
    target.ivZong = null;
    target.btZong = null;
    target.tvXiao = null;
    target.ivXiao = null;
    target.btXiao = null;
    target.tvJia = null;
    target.ivJia = null;
    target.btJia = null;
    target.tvYong = null;
    target.ivYong = null;
    target.btYong = null;
    target.seachTou = null;
    target.ivYhj = null;
    target.ivYouhuojiua = null;
    target.seachJuan = null;
    target.rvGoodsList = null;
    target.homeSwipre = null;
    target.vushuju = null;
    target.tvShai = null;
    target.btScreen = null;

    // The anonymous listeners capture the fragment. Detaching them, using this object's own view
    // references, drops the views' hold on the fragment once it is unbound.
    viewBtZong.setOnClickListener(null);
    viewBtZong = null;
    viewBtXiao.setOnClickListener(null);
    viewBtXiao = null;
    viewBtJia.setOnClickListener(null);
    viewBtJia = null;
    viewBtYong.setOnClickListener(null);
    viewBtYong = null;
    viewIvYouhuojiua.setOnClickListener(null);
    viewIvYouhuojiua = null;
    viewBtScreen.setOnClickListener(null);
    viewBtScreen = null;
  }
}
