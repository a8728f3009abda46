/*
 * Binds the views of GoodSeachActivity by looking up each id under a root view, casting it to the
 * field's type and storing it in the activity. Views with a click handler also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and each such view is kept in a field
 * of its own. unbind later detaches the listeners, clears the activity's fields and drops the
 * target, so the binding can be released only once. Binding has to happen after the layout is set,
 * because the lookups search the existing view hierarchy.
 */
package com.dorsatix.app.ui.activity.seach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;
import com.dorsatix.library.view.NoScrollViewPager;

public class GoodSeachActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can be detected.
   */
  private GoodSeachActivity target;

  /**
   * This field and the eight like it below each hold one clickable view, kept so unbind can remove
   * its listener without another lookup.
   */
  private View view2131297071;

  private View view2131297483;

  private View view2131297087;

  private View view2131297088;

  private View view2131297091;

  private View view2131296352;

  private View view2131296359;

  private View view2131296337;

  private View view2131296346;

  @UiThread
  public GoodSeachActivity_ViewBinding(GoodSeachActivity target) {
    // The window's decor view is used as the root, so every view in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSeachActivity_ViewBinding(final GoodSeachActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a layout without rl_back fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView also fails with the description if the view is not a RelativeLayout.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297071 = view;
    // Every clickable view routes to the same onViewClicked, which switches on the view id. The
    // debouncing listener drops a repeat click that arrives before its re-enable runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, and no reference is kept
    // for unbind to detach.
    target.tvLarge = Utils.findRequiredViewAsType(source, R.id.tv_large, "field 'tvLarge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSeekDelete = Utils.findRequiredViewAsType(source, R.id.iv_seek_delete, "field 'ivSeekDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_seek, "field 'rlSeek' and method 'onViewClicked'");
    target.rlSeek = Utils.castView(view, R.id.rl_seek, "field 'rlSeek'", RelativeLayout.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seek_out, "field 'rlSeekOut' and method 'onViewClicked'");
    target.rlSeekOut = Utils.castView(view, R.id.rl_seek_out, "field 'rlSeekOut'", RelativeLayout.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartSeek = Utils.findRequiredViewAsType(source, R.id.tv_start_seek, "field 'tvStartSeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_seek, "field 'rlStartSeek' and method 'onViewClicked'");
    target.rlStartSeek = Utils.castView(view, R.id.rl_start_seek, "field 'rlStartSeek'", RelativeLayout.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopSeek = Utils.findRequiredViewAsType(source, R.id.rl_top_seek, "field 'rlTopSeek'", RelativeLayout.class);
    target.flTopSeek = Utils.findRequiredViewAsType(source, R.id.fl_top_seek, "field 'flTopSeek'", FrameLayout.class);
    target.lineTaobao = Utils.findRequiredViewAsType(source, R.id.line_taobao, "field 'lineTaobao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_taobao, "field 'btTaobao' and method 'onViewClicked'");
    target.btTaobao = Utils.castView(view, R.id.bt_taobao, "field 'btTaobao'", LinearLayout.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineZiying = Utils.findRequiredViewAsType(source, R.id.line_ziying, "field 'lineZiying'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_ziying, "field 'btZiying' and method 'onViewClicked'");
    target.btZiying = Utils.castView(view, R.id.bt_ziying, "field 'btZiying'", LinearLayout.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound as NoScrollViewPager, so the layout must declare that class or the cast
    // fails.
    target.goodsViewpage = Utils.findRequiredViewAsType(source, R.id.goods_viewpage, "field 'goodsViewpage'", NoScrollViewPager.class);
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
    target.lineJd = Utils.findRequiredViewAsType(source, R.id.line_jd, "field 'lineJd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_jd, "field 'btJd' and method 'onViewClicked'");
    target.btJd = Utils.castView(view, R.id.bt_jd, "field 'btJd'", LinearLayout.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPdd = Utils.findRequiredViewAsType(source, R.id.tv_pdd, "field 'tvPdd'", TextView.class);
    target.linePdd = Utils.findRequiredViewAsType(source, R.id.line_pdd, "field 'linePdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_pdd, "field 'btPdd' and method 'onViewClicked'");
    target.btPdd = Utils.castView(view, R.id.bt_pdd, "field 'btPdd'", LinearLayout.class);
    view2131296346 = view;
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
    GoodSeachActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later call already fails even
    // though cleanup follows.
    this.target = null;

    // Clearing the fields releases the activity's references to its views. Code in the activity
    // that runs after this sees null.
    target.rlBack = null;
    target.tvLarge = null;
    target.tvText = null;
    target.ivSeekDelete = null;
    target.rlSeek = null;
    target.rlSeekOut = null;
    target.tvStartSeek = null;
    target.rlStartSeek = null;
    target.rlTopSeek = null;
    target.flTopSeek = null;
    target.lineTaobao = null;
    target.btTaobao = null;
    target.lineZiying = null;
    target.btZiying = null;
    target.goodsViewpage = null;
    target.tvJd = null;
    target.lineJd = null;
    target.btJd = null;
    target.tvPdd = null;
    target.linePdd = null;
    target.btPdd = null;

    // The listeners are removed so the views no longer hold callbacks that reach the activity.
    // Each saved view is then dropped as well.
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
