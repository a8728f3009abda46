/*
 * Binds PddSeachFragment's annotated fields to views found in the inflated layout and wires five
 * of them to its click handler. The constructor looks up each id, casts it to the field's type and
 * assigns it to the fragment. For each clickable view, it also installs a debouncing listener that
 * forwards to onViewClicked and keeps the view in a private field. unbind reverses this by nulling
 * every fragment field, detaching those five listeners and clearing the target, so a second call
 * throws.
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

public class PddSeachFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private PddSeachFragment target;

  /**
   * References to the clickable views are kept here because unbind nulls the fragment's fields
   * before it detaches the listeners.
   */
  private View btZongView;
  private View btXiaoView;
  private View btJiaView;
  private View btYongView;
  private View ivYouhuojiuaView;

  @UiThread
  public PddSeachFragment_ViewBinding(final PddSeachFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error.
    target.tvZong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tvZong'", TextView.class);
    target.ivZong = Utils.findRequiredViewAsType(source, R.id.iv_zong, "field 'ivZong'", ImageView.class);
    // The view is found once and both cast into the field and given a listener, so the field and
    // the click source are the same view.
    view = Utils.findRequiredView(source, R.id.bt_zong, "field 'btZong' and method 'onViewClicked'");
    target.btZong = Utils.castView(view, R.id.bt_zong, "field 'btZong'", LinearLayout.class);
    btZongView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before its re-enable step has
    // run on the main thread, so fast double taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, so the fragment's switch on its id picks the branch.
        target.onViewClicked(p0);
      }
    });
    target.tvXiao = Utils.findRequiredViewAsType(source, R.id.tv_xiao, "field 'tvXiao'", TextView.class);
    target.ivXiao = Utils.findRequiredViewAsType(source, R.id.iv_xiao, "field 'ivXiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_xiao, "field 'btXiao' and method 'onViewClicked'");
    target.btXiao = Utils.castView(view, R.id.bt_xiao, "field 'btXiao'", LinearLayout.class);
    btXiaoView = view;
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
    btJiaView = view;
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
    btYongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seachTou = Utils.findRequiredViewAsType(source, R.id.seach_tou, "field 'seachTou'", LinearLayout.class);
    target.ivYhj = Utils.findRequiredViewAsType(source, R.id.iv_yhj, "field 'ivYhj'", ImageView.class);
    // The coupon icon is the only ImageView wired to the click handler. Its id leads onViewClicked
    // to the coupon toggle.
    view = Utils.findRequiredView(source, R.id.iv_youhuojiua, "field 'ivYouhuojiua' and method 'onViewClicked'");
    target.ivYouhuojiua = Utils.castView(view, R.id.iv_youhuojiua, "field 'ivYouhuojiua'", ImageView.class);
    ivYouhuojiuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seachJuan = Utils.findRequiredViewAsType(source, R.id.seach_juan, "field 'seachJuan'", RelativeLayout.class);
    // The list, refresh layout and empty-state views are bound without listeners, because the
    // fragment attaches its own handlers in initView.
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layouts, "field 'srlLayout'", SuperSwipeRefreshLayout.class);
    target.ivNotNull = Utils.findRequiredViewAsType(source, R.id.iv_not_null, "field 'ivNotNull'", ImageView.class);
    target.vClick = Utils.findRequiredViewAsType(source, R.id.v_click, "field 'vClick'", TextView.class);
    target.notView = Utils.findRequiredViewAsType(source, R.id.not_views, "field 'notView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PddSeachFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any views are released, so a second call hits the check above
    // even if the rest of this method fails.
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view tree. After this
    // point, code in the fragment that touches these fields without a null check will fail.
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
    target.srlLayout = null;
    target.ivNotNull = null;
    target.vClick = null;
    target.notView = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable. Each saved reference is nulled after its listener is removed.
    btZongView.setOnClickListener(null);
    btZongView = null;
    btXiaoView.setOnClickListener(null);
    btXiaoView = null;
    btJiaView.setOnClickListener(null);
    btJiaView = null;
    btYongView.setOnClickListener(null);
    btYongView = null;
    ivYouhuojiuaView.setOnClickListener(null);
    ivYouhuojiuaView = null;
  }
}
