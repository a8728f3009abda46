/*
 * Connects DianPuDateActivity's annotated fields to views found under a root view, sends clicks on
 * six of them to onViewClicked, and reverses both in unbind. Each required lookup throws an
 * exception naming the field if its id is missing or the view has the wrong type, so the layout
 * must contain all twenty ids. The six clickable views are also kept in this object's own fields,
 * which are used only in unbind to remove their listeners.
 */
package com.dorsatix.app.ui.activity.dianpu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The binding keeps a reference to the activity until unbind clears it.
 */
public class DianPuDateActivity_ViewBinding implements Unbinder {
  private DianPuDateActivity target;

  private View view2131296594;

  private View view2131296650;

  private View view2131296612;

  private View view2131296617;

  private View view2131296599;

  private View view2131296405;

  /**
   * With no root given, the window's decor view is used, so lookups search the activity's whole
   * view tree.
   */
  @UiThread
  public DianPuDateActivity_ViewBinding(DianPuDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianPuDateActivity_ViewBinding(final DianPuDateActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view, because the same object is needed
    // first for the cast and then for attaching the listener.
    View view;
    target.shopPhoto = Utils.findRequiredViewAsType(source, R.id.shop_photo, "field 'shopPhoto'", RoundedImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    // The untyped view is found first so it can receive the listener. castView then checks that it
    // is a LinearLayout before it is stored on the activity.
    view = Utils.findRequiredView(source, R.id.item_jin, "field 'itemJin' and method 'onViewClicked'");
    target.itemJin = Utils.castView(view, R.id.item_jin, "field 'itemJin'", LinearLayout.class);
    view2131296594 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. doClick passes the clicked view on, and
    // onViewClicked chooses its branch by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as for itemJin: find, cast, keep in a field for unbind, and forward clicks.
    view = Utils.findRequiredView(source, R.id.item_zuo, "field 'itemZuo' and method 'onViewClicked'");
    target.itemZuo = Utils.castView(view, R.id.item_zuo, "field 'itemZuo'", LinearLayout.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_qi, "field 'itemQi' and method 'onViewClicked'");
    target.itemQi = Utils.castView(view, R.id.item_qi, "field 'itemQi'", LinearLayout.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rexiao, "field 'itemRexiao' and method 'onViewClicked'");
    target.itemRexiao = Utils.castView(view, R.id.item_rexiao, "field 'itemRexiao'", LinearLayout.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_liu, "field 'itemLiu' and method 'onViewClicked'");
    target.itemLiu = Utils.castView(view, R.id.item_liu, "field 'itemLiu'", LinearLayout.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only display data, so they are found and cast in one step and get no listener.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.lineJin = Utils.findRequiredViewAsType(source, R.id.line_jin, "field 'lineJin'", ImageView.class);
    target.lineZuo = Utils.findRequiredViewAsType(source, R.id.line_zuo, "field 'lineZuo'", ImageView.class);
    target.lineQi = Utils.findRequiredViewAsType(source, R.id.line_qi, "field 'lineQi'", ImageView.class);
    target.tvFangCi = Utils.findRequiredViewAsType(source, R.id.tv_fang_ci, "field 'tvFangCi'", TextView.class);
    target.tvFangRen = Utils.findRequiredViewAsType(source, R.id.tv_fang_ren, "field 'tvFangRen'", TextView.class);
    target.tvYuguPrice = Utils.findRequiredViewAsType(source, R.id.tv_yugu_price, "field 'tvYuguPrice'", TextView.class);
    target.tvChengDan = Utils.findRequiredViewAsType(source, R.id.tv_cheng_dan, "field 'tvChengDan'", TextView.class);
    target.tvChengPrice = Utils.findRequiredViewAsType(source, R.id.tv_cheng_price, "field 'tvChengPrice'", TextView.class);
    target.lineRe = Utils.findRequiredViewAsType(source, R.id.line_re, "field 'lineRe'", ImageView.class);
    target.lineLiu = Utils.findRequiredViewAsType(source, R.id.line_liu, "field 'lineLiu'", ImageView.class);
    target.not_view = Utils.findRequiredViewAsType(source, R.id.not_view, "field 'not_view'", LinearLayout.class);
    // chengjiao is the sixth view that forwards clicks. It is kept so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.chengjiao, "field 'chengjiao' and method 'onViewClicked'");
    target.chengjiao = Utils.castView(view, R.id.chengjiao, "field 'chengjiao'", LinearLayout.class);
    view2131296405 = view;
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
    DianPuDateActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the activity's fields, so this object no
    // longer points at the activity.
    this.target = null;

    target.shopPhoto = null;
    target.shopName = null;
    target.itemJin = null;
    target.itemZuo = null;
    target.itemQi = null;
    target.itemRexiao = null;
    target.itemLiu = null;
    target.rv = null;
    target.lineJin = null;
    target.lineZuo = null;
    target.lineQi = null;
    target.tvFangCi = null;
    target.tvFangRen = null;
    target.tvYuguPrice = null;
    target.tvChengDan = null;
    target.tvChengPrice = null;
    target.lineRe = null;
    target.lineLiu = null;
    target.not_view = null;
    target.chengjiao = null;

    // The saved views are still referenced here, so each listener, which holds the activity, can
    // be detached. Each field is then released.
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
