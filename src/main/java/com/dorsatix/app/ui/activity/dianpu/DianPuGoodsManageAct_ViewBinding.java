/*
 * Connects DianPuGoodsManageAct's annotated fields to views in its layout and sends clicks on
 * rl_back, et_text and rl_start_seek to its onClick. The constructor looks up each required view
 * by id and casts it to the field's type. It keeps the three clickable views so unbind can detach
 * their listeners later. unbind clears every field and listener, and it may run only once.
 */
package com.dorsatix.app.ui.activity.dianpu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsatix.app.R;
import com.dorsatix.library.view.ClearSeachEditText;

public class DianPuGoodsManageAct_ViewBinding implements Unbinder {
  private DianPuGoodsManageAct target;

  /**
   * Holds a clickable view only so that unbind can remove its listener; the same applies to the
   * next two fields.
   */
  private View view2131297071;

  private View view2131296496;

  private View view2131297091;

  @UiThread
  public DianPuGoodsManageAct_ViewBinding(DianPuGoodsManageAct target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianPuGoodsManageAct_ViewBinding(final DianPuGoodsManageAct target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if rl_back is missing from the layout; the
    // cast on the next line fails the same way if the view has another type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297071 = view;
    // The anonymous listener captures target, which is why unbind must remove it.
    // DebouncingOnClickListener drops a click that arrives before a previous click has finished
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLarge = Utils.findRequiredViewAsType(source, R.id.tv_large, "field 'tvLarge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_text, "field 'etText' and method 'onClick'");
    target.etText = Utils.castView(view, R.id.et_text, "field 'etText'", ClearSeachEditText.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSeek = Utils.findRequiredViewAsType(source, R.id.rl_seek, "field 'rlSeek'", RelativeLayout.class);
    target.rlSeekOut = Utils.findRequiredViewAsType(source, R.id.rl_seek_out, "field 'rlSeekOut'", RelativeLayout.class);
    target.tvStartSeek = Utils.findRequiredViewAsType(source, R.id.tv_start_seek, "field 'tvStartSeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_seek, "field 'rlStartSeek' and method 'onClick'");
    target.rlStartSeek = Utils.castView(view, R.id.rl_start_seek, "field 'rlStartSeek'", RelativeLayout.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopSeek = Utils.findRequiredViewAsType(source, R.id.rl_top_seek, "field 'rlTopSeek'", RelativeLayout.class);
    target.tbFans = Utils.findRequiredViewAsType(source, R.id.tb_fans, "field 'tbFans'", XTabLayout.class);
    target.vpDian = Utils.findRequiredViewAsType(source, R.id.vp_dian, "field 'vpDian'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before any other work, so a second call to unbind throws instead of
    // clearing the fields again.
    DianPuGoodsManageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvLarge = null;
    target.etText = null;
    target.rlSeek = null;
    target.rlSeekOut = null;
    target.tvStartSeek = null;
    target.rlStartSeek = null;
    target.rlTopSeek = null;
    target.tbFans = null;
    target.vpDian = null;

    // Removing the listeners ends the views' references to the activity through the captured
    // target.
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
  }
}
