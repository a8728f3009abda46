/*
 * Connects XianShareActivty's @BindView fields and its @OnClick method to views found by id under
 * a root view, and clears them again in unbind. Both buttons send clicks to onViewClicked through
 * ButterKnife's DebouncingOnClickListener. The button views are also kept in this object so unbind
 * can remove their listeners.
 */
package com.dorsatix.app.ui.activity.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;

public class XianShareActivty_ViewBinding implements Unbinder {
  private XianShareActivty target;

  private View btnFuzhiTextView;
  private View btnSharingImgView;

  @UiThread
  public XianShareActivty_ViewBinding(XianShareActivty target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianShareActivty_ViewBinding(final XianShareActivty target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field given here.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemZaishou = Utils.findRequiredViewAsType(source, R.id.item_zaishou, "field 'itemZaishou'", TextView.class);
    target.itemJuanhou = Utils.findRequiredViewAsType(source, R.id.item_juanhou, "field 'itemJuanhou'", TextView.class);
    target.itemXiadan = Utils.findRequiredViewAsType(source, R.id.item_xiadan, "field 'itemXiadan'", TextView.class);
    target.itemXiazaiLianjie = Utils.findRequiredViewAsType(source, R.id.item_xiazai_lianjie, "field 'itemXiazaiLianjie'", TextView.class);
    target.itemLine1 = Utils.findRequiredViewAsType(source, R.id.item_line1, "field 'itemLine1'", TextView.class);
    target.itemXiazai = Utils.findRequiredViewAsType(source, R.id.item_xiazai, "field 'itemXiazai'", TextView.class);
    target.itemLine2 = Utils.findRequiredViewAsType(source, R.id.item_line2, "field 'itemLine2'", TextView.class);
    target.itemYaoqing = Utils.findRequiredViewAsType(source, R.id.item_yaoqing, "field 'itemYaoqing'", TextView.class);
    target.ckXiazai = Utils.findRequiredViewAsType(source, R.id.ck_xiazai, "field 'ckXiazai'", CheckBox.class);
    target.ck_yaoqing = Utils.findRequiredViewAsType(source, R.id.ck_yaoqing, "field 'ck_yaoqing'", CheckBox.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // The button view is looked up once, stored in the activity field, kept in this binding, and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_fuzhi_text, "field 'btnFuzhiText' and method 'onViewClicked'");
    target.btnFuzhiText = Utils.castView(view, R.id.btn_fuzhi_text, "field 'btnFuzhiText'", Button.class);
    btnFuzhiTextView = view;
    // The debouncing listener drops a click that comes right after another one, before
    // onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sharing_img, "field 'btnSharingImg' and method 'onViewClicked'");
    target.btnSharingImg = Utils.castView(view, R.id.btn_sharing_img, "field 'btnSharingImg'", Button.class);
    btnSharingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llDibu is bound after the buttons; order matters only for which missing view is reported
    // first.
    target.llDibu = Utils.findRequiredViewAsType(source, R.id.ll_dibu, "field 'llDibu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianShareActivty target = this.target;
    // A second call to unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemZaishou = null;
    target.itemJuanhou = null;
    target.itemXiadan = null;
    target.itemXiazaiLianjie = null;
    target.itemLine1 = null;
    target.itemXiazai = null;
    target.itemLine2 = null;
    target.itemYaoqing = null;
    target.ckXiazai = null;
    target.ck_yaoqing = null;
    target.rv = null;
    target.btnFuzhiText = null;
    target.btnSharingImg = null;
    target.llDibu = null;

    // Listeners are removed so the button views no longer call back into the released activity.
    btnFuzhiTextView.setOnClickListener(null);
    btnFuzhiTextView = null;
    btnSharingImgView.setOnClickListener(null);
    btnSharingImgView = null;
  }
}
