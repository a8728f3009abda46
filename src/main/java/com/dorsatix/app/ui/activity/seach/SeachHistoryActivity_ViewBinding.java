/*
 * Connects SeachHistoryActivity's layout views to the activity's fields and sends clicks from
 * seven of them to target.onViewClicked. Unbind later reverses both steps. The constructor looks
 * up every view under source by id, using ButterKnife's Utils, which throws as soon as an id is
 * missing or has the wrong type. The seven clickable views are also kept in this class's own
 * fields so that unbind can remove their listeners. Each instance must be built once and unbound
 * at most once.
 */
package com.dorsatix.app.ui.activity.seach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.dorsatix.app.ui.view.FlowLayout;
import com.dorsatix.library.view.ClearSeachEditText;

public class SeachHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private SeachHistoryActivity target;

  /**
   * Holds the rl_back view so unbind can remove its listener; the other six view fields do the
   * same for their clickable views.
   */
  private View view2131297071;

  private View view2131297091;

  private View view2131296352;

  private View view2131296359;

  private View view2131296513;

  private View view2131296337;

  private View view2131296346;

  @UiThread
  public SeachHistoryActivity_ViewBinding(SeachHistoryActivity target) {
    // Searches from the window's decor view, so the whole content layout is reachable;
    // setContentView must already have run or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeachHistoryActivity_ViewBinding(final SeachHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming field rlBack and method onViewClicked if the id is absent, so a
    // layout missing this view fails here rather than with a later null dereference.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // Checks that the same view is a RelativeLayout before storing it; the description string is
    // used only in the error message.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297071 = view;
    // ButterKnife's debouncing listener ignores a second click that lands before its posted
    // re-enable runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler, so onViewClicked has to tell them
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call, and no reference to them is
    // kept here.
    target.tvLarge = Utils.findRequiredViewAsType(source, R.id.tv_large, "field 'tvLarge'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", ClearSeachEditText.class);
    target.rlSeek = Utils.findRequiredViewAsType(source, R.id.rl_seek, "field 'rlSeek'", RelativeLayout.class);
    target.rlSeekOut = Utils.findRequiredViewAsType(source, R.id.rl_seek_out, "field 'rlSeekOut'", RelativeLayout.class);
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
    target.tvTao = Utils.findRequiredViewAsType(source, R.id.tv_tao, "field 'tvTao'", TextView.class);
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
    target.tvZi = Utils.findRequiredViewAsType(source, R.id.tv_zi, "field 'tvZi'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.fl_delete, "field 'flDelete' and method 'onViewClicked'");
    target.flDelete = Utils.castView(view, R.id.fl_delete, "field 'flDelete'", FrameLayout.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowLayout.class);
    // Kept as a plain View with no cast, so any view type with this id satisfies the binding.
    target.ll_tou_seach = Utils.findRequiredView(source, R.id.ll_tou_seach, "field 'll_tou_seach'");
    target.rv_seac = Utils.findRequiredViewAsType(source, R.id.rv_seac, "field 'rv_seac'", RecyclerView.class);
    target.ll_zhuti = Utils.findRequiredViewAsType(source, R.id.ll_zhuti, "field 'll_zhuti'", LinearLayout.class);
    target.ll_lishi = Utils.findRequiredViewAsType(source, R.id.ll_lishi, "field 'll_lishi'", LinearLayout.class);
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
    SeachHistoryActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to the views lets the view tree be collected even if the
    // activity object outlives it.
    target.rlBack = null;
    target.tvLarge = null;
    target.etText = null;
    target.rlSeek = null;
    target.rlSeekOut = null;
    target.tvStartSeek = null;
    target.rlStartSeek = null;
    target.rlTopSeek = null;
    target.tvTao = null;
    target.lineTaobao = null;
    target.btTaobao = null;
    target.tvZi = null;
    target.lineZiying = null;
    target.btZiying = null;
    target.flDelete = null;
    target.flHistory = null;
    target.ll_tou_seach = null;
    target.rv_seac = null;
    target.ll_zhuti = null;
    target.ll_lishi = null;
    target.tvJd = null;
    target.lineJd = null;
    target.btJd = null;
    target.tvPdd = null;
    target.linePdd = null;
    target.btPdd = null;

    // Each anonymous listener captures target, so clearing it breaks the path from the still-live
    // view back to the activity.
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
