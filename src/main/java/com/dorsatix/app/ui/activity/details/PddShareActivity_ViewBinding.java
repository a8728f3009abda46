/*
 * Connects PddShareActivity to its layout. The constructor looks up each annotated view by id in a
 * source view and assigns it to the activity's field, and it wires the copy and share buttons to
 * onViewClicked. unbind reverses this by clearing the fields and click listeners, and it must be
 * called only once per binding.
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

public class PddShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private PddShareActivity target;

  /**
   * Kept separately from the target's fields so unbind can still remove the click listener after
   * those fields are nulled.
   */
  private View viewFuzhiText;

  private View viewSharingImg;

  @UiThread
  public PddShareActivity_ViewBinding(PddShareActivity target) {
    // Binds against the window's decor view, so every id must be present in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PddShareActivity_ViewBinding(final PddShareActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so a layout change that
    // drops a view fails here rather than later.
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
    view = Utils.findRequiredView(source, R.id.btn_fuzhi_text, "field 'btnFuzhiText' and method 'onViewClicked'");
    target.btnFuzhiText = Utils.castView(view, R.id.btn_fuzhi_text, "field 'btnFuzhiText'", Button.class);
    viewFuzhiText = view;
    // Both buttons route to the same onViewClicked, which tells them apart by view id. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sharing_img, "field 'btnSharingImg' and method 'onViewClicked'");
    target.btnSharingImg = Utils.castView(view, R.id.btn_sharing_img, "field 'btnSharingImg'", Button.class);
    viewSharingImg = view;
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
    PddShareActivity target = this.target;
    // A second unbind throws instead of silently running on fields that are already nulled.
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

    // Removing the listeners lets the buttons stop holding a reference to the activity.
    viewFuzhiText.setOnClickListener(null);
    viewFuzhiText = null;
    viewSharingImg.setOnClickListener(null);
    viewSharingImg = null;
  }
}
