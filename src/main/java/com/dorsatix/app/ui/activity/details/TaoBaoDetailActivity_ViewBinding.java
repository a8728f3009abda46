/*
 * Looks up the activity's detail-screen views under a root view, stores them in the activity's
 * fields, and sends clicks on seven of those views to the activity's single onViewClicked method.
 * The constructor does each lookup in turn and checks each view's type. For the clickable views it
 * also keeps a plain View reference, so unbind can later remove their listeners. Create the
 * binding once, after the layout is in place, and call unbind once; a second call throws.
 */
package com.dorsatix.app.ui.activity.details;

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
import com.dorsatix.library.view.AdvertiseViewPager;

public class TaoBaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. Its null state is what tells unbind that
   * the bindings have already been cleared.
   */
  private TaoBaoDetailActivity target;

  /**
   * Together with viewSource1 through viewSource6, holds the seven clickable views. unbind nulls
   * the activity's fields before it removes the listeners, so by that point these are the only
   * references left to those views.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  @UiThread
  public TaoBaoDetailActivity_ViewBinding(TaoBaoDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window. The content
    // view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoDetailActivity_ViewBinding(final TaoBaoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view is not an AdvertiseViewPager. The
    // quoted text only names the field in the error message.
    target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", AdvertiseViewPager.class);
    // Clickable views are found and cast in two steps, because the same View object must also be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.goods_back, "field 'goodsBack' and method 'onViewClicked'");
    target.goodsBack = Utils.castView(view, R.id.goods_back, "field 'goodsBack'", ImageView.class);
    viewSource = view;
    // The debouncing listener, from ButterKnife's internal package, ignores quick repeated taps,
    // so one tap leads to one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method and pass the tapped view. onViewClicked must
        // tell the cases apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.goodsBanneNum = Utils.findRequiredViewAsType(source, R.id.goods_banne_num, "field 'goodsBanneNum'", TextView.class);
    target.goodsBanneAllnum = Utils.findRequiredViewAsType(source, R.id.goods_banne_allnum, "field 'goodsBanneAllnum'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsJuanPrice = Utils.findRequiredViewAsType(source, R.id.goods_juan_price, "field 'goodsJuanPrice'", TextView.class);
    target.goodsSale = Utils.findRequiredViewAsType(source, R.id.goods_sale, "field 'goodsSale'", TextView.class);
    target.commissionExpect = Utils.findRequiredViewAsType(source, R.id.commission_expect, "field 'commissionExpect'", TextView.class);
    target.commissionHighest = Utils.findRequiredViewAsType(source, R.id.commission_highest, "field 'commissionHighest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commission_earn, "field 'commissionEarn' and method 'onViewClicked'");
    // A plain TextView is made clickable here. The layout does not need a button type for the
    // click to work.
    target.commissionEarn = Utils.castView(view, R.id.commission_earn, "field 'commissionEarn'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    target.shopGoodsName = Utils.findRequiredViewAsType(source, R.id.shop_goods_name, "field 'shopGoodsName'", TextView.class);
    target.couponNo = Utils.findRequiredViewAsType(source, R.id.coupon_no, "field 'couponNo'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.couponTime = Utils.findRequiredViewAsType(source, R.id.coupon_time, "field 'couponTime'", TextView.class);
    // couponYes is bound only as a field and gets no listener. Only ids whose message mentions
    // 'onViewClicked' are wired for clicks.
    target.couponYes = Utils.findRequiredViewAsType(source, R.id.coupon_yes, "field 'couponYes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.coupon_bt, "field 'couponBt' and method 'onViewClicked'");
    target.couponBt = Utils.castView(view, R.id.coupon_bt, "field 'couponBt'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommendList = Utils.findRequiredViewAsType(source, R.id.recommend_list, "field 'recommendList'", RecyclerView.class);
    target.shopPhoto = Utils.findRequiredViewAsType(source, R.id.shop_photo, "field 'shopPhoto'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopDescribe = Utils.findRequiredViewAsType(source, R.id.shop_describe, "field 'shopDescribe'", TextView.class);
    target.shopSellerService = Utils.findRequiredViewAsType(source, R.id.shop_seller_service, "field 'shopSellerService'", TextView.class);
    target.shopLogisticsService = Utils.findRequiredViewAsType(source, R.id.shop_logistics_service, "field 'shopLogisticsService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump_home, "field 'jumpHome' and method 'onViewClicked'");
    target.jumpHome = Utils.castView(view, R.id.jump_home, "field 'jumpHome'", LinearLayout.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIsLike = Utils.findRequiredViewAsType(source, R.id.iv_is_like, "field 'ivIsLike'", ImageView.class);
    target.tvIsLike = Utils.findRequiredViewAsType(source, R.id.tv_is_like, "field 'tvIsLike'", TextView.class);
    // The like control is a LinearLayout whose icon and text are bound separately just above.
    // Clicks go to the container, not to ivIsLike or tvIsLike.
    view = Utils.findRequiredView(source, R.id.bt_is_like, "field 'btIsLike' and method 'onViewClicked'");
    target.btIsLike = Utils.castView(view, R.id.bt_is_like, "field 'btIsLike'", LinearLayout.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_share, "field 'goodsShare' and method 'onViewClicked'");
    target.goodsShare = Utils.castView(view, R.id.goods_share, "field 'goodsShare'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view goes into viewSource6. unbind must handle exactly these seven, in
    // the same set, or it will dereference a null field.
    view = Utils.findRequiredView(source, R.id.goods_buy, "field 'goodsBuy' and method 'onViewClicked'");
    target.goodsBuy = Utils.castView(view, R.id.goods_buy, "field 'goodsBuy'", TextView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five fields keep the activity's underscore names as they are. Each one is still a
    // required lookup, so a layout without any of these ids fails at bind time.
    target.tv_xian_juan = Utils.findRequiredViewAsType(source, R.id.tv_xian_juan, "field 'tv_xian_juan'", TextView.class);
    target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'll_tuijian'", LinearLayout.class);
    target.ll_kezhuan = Utils.findRequiredViewAsType(source, R.id.ll_kezhuan, "field 'll_kezhuan'", LinearLayout.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.iv_shengji = Utils.findRequiredViewAsType(source, R.id.iv_shengji, "field 'iv_shengji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoDetailActivity target = this.target;
    // Guards against double unbinding. A second call finds target null and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work. If a later step throws, a repeated call still
    // hits the guard above.
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity object outlives
    // its layout. Each field set in the constructor appears once here.
    target.goodsBanner = null;
    target.goodsBack = null;
    target.goodsBanneNum = null;
    target.goodsBanneAllnum = null;
    target.goodsPrice = null;
    target.goodsJuanPrice = null;
    target.goodsSale = null;
    target.commissionExpect = null;
    target.commissionHighest = null;
    target.commissionEarn = null;
    target.shopLogo = null;
    target.shopGoodsName = null;
    target.couponNo = null;
    target.couponPrice = null;
    target.couponTime = null;
    target.couponYes = null;
    target.couponBt = null;
    target.recommendList = null;
    target.shopPhoto = null;
    target.shopName = null;
    target.shopDescribe = null;
    target.shopSellerService = null;
    target.shopLogisticsService = null;
    target.jumpHome = null;
    target.ivIsLike = null;
    target.tvIsLike = null;
    target.btIsLike = null;
    target.goodsShare = null;
    target.goodsBuy = null;
    target.tv_xian_juan = null;
    target.ll_tuijian = null;
    target.ll_kezhuan = null;
    target.ll_num = null;
    target.iv_shengji = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity. Without this, the views would keep the activity reachable.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
  }
}
