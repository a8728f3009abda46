/*
 * Binds the views of DianPuSeekGoodsManageAct's layout to the activity's fields and sends clicks
 * on three of them to its onClick method, following ButterKnife's generated-binding pattern. The
 * constructor runs once on the UI thread after the layout is set. unbind reverses all of it and
 * may run only once, because it clears target and throws when target is already null.
 */
package com.dorsatix.app.ui.activity.dianpu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.library.view.ClearSeachEditText;

public class DianPuSeekGoodsManageAct_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value is how unbind detects a second call.
   */
  private DianPuSeekGoodsManageAct target;

  /**
   * The three clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View rlBackView;
  private View rlStartSeekView;
  private View ivKgView;

  @UiThread
  public DianPuSeekGoodsManageAct_ViewBinding(DianPuSeekGoodsManageAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianPuSeekGoodsManageAct_ViewBinding(final DianPuSeekGoodsManageAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread has
    // finished with the previous one, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share the activity's single onClick, which must tell them
        // apart by view id.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that only need a
    // field and no listener.
    target.tvLarge = Utils.findRequiredViewAsType(source, R.id.tv_large, "field 'tvLarge'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", ClearSeachEditText.class);
    target.rlSeek = Utils.findRequiredViewAsType(source, R.id.rl_seek, "field 'rlSeek'", RelativeLayout.class);
    target.rlSeekOut = Utils.findRequiredViewAsType(source, R.id.rl_seek_out, "field 'rlSeekOut'", RelativeLayout.class);
    target.tvStartSeek = Utils.findRequiredViewAsType(source, R.id.tv_start_seek, "field 'tvStartSeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_seek, "field 'rlStartSeek' and method 'onClick'");
    target.rlStartSeek = Utils.castView(view, R.id.rl_start_seek, "field 'rlStartSeek'", RelativeLayout.class);
    rlStartSeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTopSeek = Utils.findRequiredViewAsType(source, R.id.rl_top_seek, "field 'rlTopSeek'", RelativeLayout.class);
    target.ivYhj = Utils.findRequiredViewAsType(source, R.id.iv_yhj, "field 'ivYhj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_kg, "field 'ivKg' and method 'onClick'");
    target.ivKg = Utils.castView(view, R.id.iv_kg, "field 'ivKg'", ImageView.class);
    ivKgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SuperSwipeRefreshLayout.class);
    target.rlKg = Utils.findRequiredViewAsType(source, R.id.rl_kg, "field 'rlKg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianPuSeekGoodsManageAct target = this.target;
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
    target.ivYhj = null;
    target.ivKg = null;
    target.rvFans = null;
    target.srlLayout = null;
    target.rlKg = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlStartSeekView.setOnClickListener(null);
    rlStartSeekView = null;
    ivKgView.setOnClickListener(null);
    ivKgView = null;
  }
}
