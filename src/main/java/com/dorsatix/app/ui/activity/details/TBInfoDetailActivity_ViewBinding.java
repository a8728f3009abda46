/*
 * Binds the widgets of the goods-detail screen into the fields of TBInfoDetailActivity and clears
 * them again. The constructor looks up each view by id under a root view and stores it, cast to
 * the stated type, in the activity's field. For eight clickable views it also installs a debounced
 * listener that forwards to the activity's single onViewClicked(View) handler, and keeps the raw
 * view in a private field. unbind() later nulls every activity field and detaches those eight
 * listeners, and it may run only once per binding.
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

public class TBInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null, and that null is the sign
   * that the bindings were already cleared.
   */
  private TBInfoDetailActivity target;

  /**
   * This field and the seven like it below hold the clickable views only so that unbind() can
   * still reach them to remove their listeners after the activity's own fields have been nulled.
   */
  private View goodsBackView;

  private View commissionEarnView;

  private View couponBtView;

  private View jumpHomeView;

  private View btIsLikeView;

  private View btLlShareView;

  private View btLlGouView;

  private View addShopView;

  @UiThread
  public TBInfoDetailActivity_ViewBinding(TBInfoDetailActivity target) {
    // The window's decor view is the root of the whole content hierarchy, so every id is searched
    // for there. The layout must already be set on the activity, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TBInfoDetailActivity_ViewBinding(final TBInfoDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable, reassigned for each clickable view before it is cast, stored and
    // given a listener.
    View view;
    target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", AdvertiseViewPager.class);
    // Clickable views take two steps: findRequiredView gets the raw View, which is kept in
    // goodsBackView and given the listener, and castView then produces the typed field. The
    // description names both the field and the method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.goods_back, "field 'goodsBack' and method 'onViewClicked'");
    target.goodsBack = Utils.castView(view, R.id.goods_back, "field 'goodsBack'", ImageView.class);
    goodsBackView = view;
    // DebouncingOnClickListener calls doClick for a click only while clicks are enabled, and after
    // that click re-enables them on the main thread. A rapid double tap therefore reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method with the tapped view as p0, so
        // onViewClicked must tell the eight sources apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need only findRequiredViewAsType, which looks up and casts in
    // one call and throws if the id is absent or the view is not an ImageView.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.goodsBanneNum = Utils.findRequiredViewAsType(source, R.id.goods_banne_num, "field 'goodsBanneNum'", TextView.class);
    target.goodsBanneAllnum = Utils.findRequiredViewAsType(source, R.id.goods_banne_allnum, "field 'goodsBanneAllnum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.tvXianJuan = Utils.findRequiredViewAsType(source, R.id.tv_xian_juan, "field 'tvXianJuan'", TextView.class);
    target.goodsJuanPrice = Utils.findRequiredViewAsType(source, R.id.goods_juan_price, "field 'goodsJuanPrice'", TextView.class);
    target.goodsSale = Utils.findRequiredViewAsType(source, R.id.goods_sale, "field 'goodsSale'", TextView.class);
    target.commissionExpect = Utils.findRequiredViewAsType(source, R.id.commission_expect, "field 'commissionExpect'", TextView.class);
    target.commissionHighest = Utils.findRequiredViewAsType(source, R.id.commission_highest, "field 'commissionHighest'", TextView.class);
    // Same pattern as goods_back, but here the field is typed TextView. castView throws if the
    // layout declares a different widget class for commission_earn.
    view = Utils.findRequiredView(source, R.id.commission_earn, "field 'commissionEarn' and method 'onViewClicked'");
    target.commissionEarn = Utils.castView(view, R.id.commission_earn, "field 'commissionEarn'", TextView.class);
    commissionEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShengji = Utils.findRequiredViewAsType(source, R.id.iv_shengji, "field 'ivShengji'", ImageView.class);
    target.llKezhuan = Utils.findRequiredViewAsType(source, R.id.ll_kezhuan, "field 'llKezhuan'", LinearLayout.class);
    target.shopGoodsName = Utils.findRequiredViewAsType(source, R.id.shop_goods_name, "field 'shopGoodsName'", TextView.class);
    target.couponNo = Utils.findRequiredViewAsType(source, R.id.coupon_no, "field 'couponNo'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.couponTime = Utils.findRequiredViewAsType(source, R.id.coupon_time, "field 'couponTime'", TextView.class);
    target.couponYes = Utils.findRequiredViewAsType(source, R.id.coupon_yes, "field 'couponYes'", LinearLayout.class);
    // The coupon button is a clickable TextView, and its clicks reach the same handler as the
    // other seven.
    view = Utils.findRequiredView(source, R.id.coupon_bt, "field 'couponBt' and method 'onViewClicked'");
    target.couponBt = Utils.castView(view, R.id.coupon_bt, "field 'couponBt'", TextView.class);
    couponBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.recommendList = Utils.findRequiredViewAsType(source, R.id.recommend_list, "field 'recommendList'", RecyclerView.class);
    target.llTuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'llTuijian'", LinearLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopDescribe = Utils.findRequiredViewAsType(source, R.id.shop_describe, "field 'shopDescribe'", TextView.class);
    target.shopSellerService = Utils.findRequiredViewAsType(source, R.id.shop_seller_service, "field 'shopSellerService'", TextView.class);
    target.shopLogisticsService = Utils.findRequiredViewAsType(source, R.id.shop_logistics_service, "field 'shopLogisticsService'", TextView.class);
    target.ryDetail = Utils.findRequiredViewAsType(source, R.id.ry_detail, "field 'ryDetail'", RecyclerView.class);
    // jump_home is bound as a LinearLayout, so the whole container is the click target, not a
    // child icon or label.
    view = Utils.findRequiredView(source, R.id.jump_home, "field 'jumpHome' and method 'onViewClicked'");
    target.jumpHome = Utils.castView(view, R.id.jump_home, "field 'jumpHome'", LinearLayout.class);
    jumpHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIsLike = Utils.findRequiredViewAsType(source, R.id.iv_is_like, "field 'ivIsLike'", ImageView.class);
    target.tvIsLike = Utils.findRequiredViewAsType(source, R.id.tv_is_like, "field 'tvIsLike'", TextView.class);
    // Like the share and buy rows below, the like control is a LinearLayout. Its icon and label
    // are bound separately just above as plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.bt_is_like, "field 'btIsLike' and method 'onViewClicked'");
    target.btIsLike = Utils.castView(view, R.id.bt_is_like, "field 'btIsLike'", LinearLayout.class);
    btIsLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareZhuan = Utils.findRequiredViewAsType(source, R.id.tv_share_zhuan, "field 'tvShareZhuan'", TextView.class);
    target.goodsShare = Utils.findRequiredViewAsType(source, R.id.goods_share, "field 'goodsShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ll_share, "field 'btLlShare' and method 'onViewClicked'");
    target.btLlShare = Utils.castView(view, R.id.bt_ll_share, "field 'btLlShare'", LinearLayout.class);
    btLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGouZhuan = Utils.findRequiredViewAsType(source, R.id.tv_gou_zhuan, "field 'tvGouZhuan'", TextView.class);
    target.goodsBuy = Utils.findRequiredViewAsType(source, R.id.goods_buy, "field 'goodsBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ll_gou, "field 'btLlGou' and method 'onViewClicked'");
    target.btLlGou = Utils.castView(view, R.id.bt_ll_gou, "field 'btLlGou'", LinearLayout.class);
    btLlGouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGou = Utils.findRequiredViewAsType(source, R.id.ll_gou, "field 'llGou'", LinearLayout.class);
    // add_shop is the last clickable view. It is an ImageView, and its raw reference is kept so
    // that unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.add_shop, "field 'addShop' and method 'onViewClicked'");
    target.addShop = Utils.castView(view, R.id.add_shop, "field 'addShop'", ImageView.class);
    addShopView = view;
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
    // The target is copied to a local and the field nulled before any clearing. A second call then
    // finds null and throws instead of nulling fields a second time.
    TBInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so a lingering activity
    // instance keeps no view hierarchy reachable through them.
    target.goodsBanner = null;
    target.goodsBack = null;
    target.ivShare = null;
    target.goodsBanneNum = null;
    target.goodsBanneAllnum = null;
    target.llNum = null;
    target.goodsPrice = null;
    target.tvXianJuan = null;
    target.goodsJuanPrice = null;
    target.goodsSale = null;
    target.commissionExpect = null;
    target.commissionHighest = null;
    target.commissionEarn = null;
    target.ivShengji = null;
    target.llKezhuan = null;
    target.shopGoodsName = null;
    target.couponNo = null;
    target.couponPrice = null;
    target.couponTime = null;
    target.couponYes = null;
    target.couponBt = null;
    target.tvTuijian = null;
    target.recommendList = null;
    target.llTuijian = null;
    target.shopName = null;
    target.shopDescribe = null;
    target.shopSellerService = null;
    target.shopLogisticsService = null;
    target.ryDetail = null;
    target.jumpHome = null;
    target.ivIsLike = null;
    target.tvIsLike = null;
    target.btIsLike = null;
    target.tvShareZhuan = null;
    target.goodsShare = null;
    target.btLlShare = null;
    target.tvGouZhuan = null;
    target.goodsBuy = null;
    target.btLlGou = null;
    target.llGou = null;
    target.addShop = null;

    // Each anonymous listener captured the final target. Removing the listeners from the views
    // drops those references to the activity, and nulling the saved views drops the binding's own
    // hold on them.
    goodsBackView.setOnClickListener(null);
    goodsBackView = null;
    commissionEarnView.setOnClickListener(null);
    commissionEarnView = null;
    couponBtView.setOnClickListener(null);
    couponBtView = null;
    jumpHomeView.setOnClickListener(null);
    jumpHomeView = null;
    btIsLikeView.setOnClickListener(null);
    btIsLikeView = null;
    btLlShareView.setOnClickListener(null);
    btLlShareView = null;
    btLlGouView.setOnClickListener(null);
    btLlGouView = null;
    // Runs only after target has been checked, so all eight saved views are non-null here: the
    // constructor sets each one exactly once, or throws before the binding exists.
    addShopView.setOnClickListener(null);
    addShopView = null;
  }
}
