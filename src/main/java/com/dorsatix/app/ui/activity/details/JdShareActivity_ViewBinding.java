/*
 * Connects JdShareActivity's annotated fields to views in its layout and routes both button clicks
 * to onViewClicked, then undoes all of it in unbind. The one-argument constructor searches the
 * activity's decor view; the two-argument one resolves each id with the findRequired helpers,
 * which fail when an id is missing or has the wrong type. The two button views are kept so their
 * listeners can be removed later. unbind works once; a second call throws IllegalStateException.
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

public class JdShareActivity_ViewBinding implements Unbinder {
  private JdShareActivity target;

  /**
   * Held here because unbind nulls the activity's fields before removing these listeners.
   */
  private View btnFuzhiTextView;
  private View btnSharingImgView;

  @UiThread
  public JdShareActivity_ViewBinding(JdShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JdShareActivity_ViewBinding(final JdShareActivity target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemZaishou = Utils.findRequiredViewAsType(source, R.id.item_zaishou, "field 'itemZaishou'", TextView.class);
    target.itemJuanhou = Utils.findRequiredViewAsType(source, R.id.item_juanhou, "field 'itemJuanhou'", TextView.class);
    target.itemXiadan = Utils.findRequiredViewAsType(source, R.id.item_xiadan, "field 'itemXiadan'", TextView.class);
    target.itemLine1 = Utils.findRequiredViewAsType(source, R.id.item_line1, "field 'itemLine1'", TextView.class);
    target.itemXiazai = Utils.findRequiredViewAsType(source, R.id.item_xiazai, "field 'itemXiazai'", TextView.class);
    target.itemYaoqing = Utils.findRequiredViewAsType(source, R.id.item_yaoqing, "field 'itemYaoqing'", TextView.class);
    target.itemYouhuiquan = Utils.findRequiredViewAsType(source, R.id.item_youhuiquan, "field 'itemYouhuiquan'", TextView.class);
    target.itemGoumai = Utils.findRequiredViewAsType(source, R.id.item_goumai, "field 'itemGoumai'", TextView.class);
    target.ckXiazai = Utils.findRequiredViewAsType(source, R.id.ck_xiazai, "field 'ckXiazai'", CheckBox.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // The view is looked up once, then used both to fill the field and to attach the listener;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_fuzhi_text, "field 'btnFuzhiText' and method 'onViewClicked'");
    target.btnFuzhiText = Utils.castView(view, R.id.btn_fuzhi_text, "field 'btnFuzhiText'", Button.class);
    btnFuzhiTextView = view;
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
    target.llDibu = Utils.findRequiredViewAsType(source, R.id.ll_dibu, "field 'llDibu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JdShareActivity target = this.target;
    // Clearing target first is what makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemZaishou = null;
    target.itemJuanhou = null;
    target.itemXiadan = null;
    target.itemLine1 = null;
    target.itemXiazai = null;
    target.itemYaoqing = null;
    target.itemYouhuiquan = null;
    target.itemGoumai = null;
    target.ckXiazai = null;
    target.rv = null;
    target.btnFuzhiText = null;
    target.btnSharingImg = null;
    target.llDibu = null;

    // Listeners are detached so the buttons no longer hold a reference back to the activity.
    btnFuzhiTextView.setOnClickListener(null);
    btnFuzhiTextView = null;
    btnSharingImgView.setOnClickListener(null);
    btnSharingImgView = null;
  }
}
