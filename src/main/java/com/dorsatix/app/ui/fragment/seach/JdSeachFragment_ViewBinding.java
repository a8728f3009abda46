/*
 * Connects JdSeachFragment's view fields to the views in its layout and routes taps on five of
 * them to onViewClicked, and unbind undoes both. The constructor looks up each view by id, casts
 * it to the field's type and stores it in the fragment. It also keeps the clickable views in its
 * own fields so their listeners can be removed later. unbind nulls every bound field, which is why
 * the fragment's network callbacks check for null before touching views.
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

public class JdSeachFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null once unbind has run, which marks the binding as cleared.
   */
  private JdSeachFragment target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View btXiaoClick;
  private View btZongClick;
  private View btJiaClick;
  private View ivYouhuojiuaClick;
  private View btYongClick;

  @UiThread
  public JdSeachFragment_ViewBinding(JdSeachFragment target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is missing from the layout or the
    // view has another type.
    target.tvXiao = Utils.findRequiredViewAsType(source, R.id.tv_xiao, "field 'tvXiao'", TextView.class);
    target.ivXiao = Utils.findRequiredViewAsType(source, R.id.iv_xiao, "field 'ivXiao'", ImageView.class);
    // Reused for each view that is both a bound field and a click target.
    View view;
    view = Utils.findRequiredView(source, R.id.bt_xiao, "field 'btXiao' and method 'onViewClicked'");
    target.btXiao = Utils.castView(view, R.id.bt_xiao, "field 'btXiao'", LinearLayout.class);
    btXiaoClick = view;
    // Debounced listener, so a second tap that comes before the first is handled is dropped
    // instead of running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tvZong'", TextView.class);
    target.ivZong = Utils.findRequiredViewAsType(source, R.id.iv_zong, "field 'ivZong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_zong, "field 'btZong' and method 'onViewClicked'");
    target.btZong = Utils.castView(view, R.id.bt_zong, "field 'btZong'", LinearLayout.class);
    btZongClick = view;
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
    btJiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like this get no listener; only the five views routed to onViewClicked
    // do.
    target.ivYhj = Utils.findRequiredViewAsType(source, R.id.iv_yhj, "field 'ivYhj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_youhuojiua, "field 'ivYouhuojiua' and method 'onViewClicked'");
    target.ivYouhuojiua = Utils.castView(view, R.id.iv_youhuojiua, "field 'ivYouhuojiua'", ImageView.class);
    ivYouhuojiuaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SuperSwipeRefreshLayout.class);
    target.seachTou = Utils.findRequiredViewAsType(source, R.id.seach_tou, "field 'seachTou'", LinearLayout.class);
    target.seachJuan = Utils.findRequiredViewAsType(source, R.id.seach_juan, "field 'seachJuan'", RelativeLayout.class);
    target.not_view = Utils.findRequiredViewAsType(source, R.id.not_view, "field 'not_view'", LinearLayout.class);
    target.tvYong = Utils.findRequiredViewAsType(source, R.id.tv_yong, "field 'tvYong'", TextView.class);
    target.ivYong = Utils.findRequiredViewAsType(source, R.id.iv_yong, "field 'ivYong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_yong, "field 'btYong' and method 'onViewClicked'");
    target.btYong = Utils.castView(view, R.id.bt_yong, "field 'btYong'", LinearLayout.class);
    btYongClick = view;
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
    JdSeachFragment target = this.target;
    // A second unbind throws instead of running again, because target is cleared before anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's view fields stay null until a new binding is made.
    target.tvXiao = null;
    target.ivXiao = null;
    target.btXiao = null;
    target.tvZong = null;
    target.ivZong = null;
    target.btZong = null;
    target.tvJia = null;
    target.ivJia = null;
    target.btJia = null;
    target.ivYhj = null;
    target.ivYouhuojiua = null;
    target.rvGoodsList = null;
    target.srlLayout = null;
    target.seachTou = null;
    target.seachJuan = null;
    target.not_view = null;
    target.tvYong = null;
    target.ivYong = null;
    target.btYong = null;

    // Removing the listeners stops the released views from calling back into the fragment.
    btXiaoClick.setOnClickListener(null);
    btXiaoClick = null;
    btZongClick.setOnClickListener(null);
    btZongClick = null;
    btJiaClick.setOnClickListener(null);
    btJiaClick = null;
    ivYouhuojiuaClick.setOnClickListener(null);
    ivYouhuojiuaClick = null;
    btYongClick.setOnClickListener(null);
    btYongClick = null;
  }
}
