/*
 * Binds the views of the PddDetailActivity layout to that activity's fields, and later releases
 * them. The constructor looks up each view by its R.id under a root view and stores it on the
 * activity. For eight clickable views it also keeps its own reference and attaches a debounced
 * click listener that forwards to the activity's single onViewClicked(View) handler. unbind()
 * reverses all of this. The target field and the eight view fields are the state the two share, so
 * unbind() must run at most once after construction.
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

/**
 * Implements Butter Knife's Unbinder, so the owner keeps this object after binding and calls
 * unbind() when the views should be let go.
 */
public class PddDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() also uses it as the marker that binding
   * has not yet been cleared.
   */
  private PddDetailActivity target;

  /**
   * Each of these eight fields holds one clickable view so unbind() can remove its listener. They
   * are written in the constructor and set to null in unbind().
   */
  private View view2131296536;

  private View view2131296421;

  private View view2131296430;

  private View view2131296744;

  private View view2131296336;

  private View view2131296344;

  private View view2131296343;

  private View view2131296289;

  @UiThread
  public PddDetailActivity_ViewBinding(PddDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PddDetailActivity_ViewBinding(final PddDetailActivity target, View source) {
    // Stored first so unbind() can later reach the same activity whose fields are set below.
    this.target = target;

    // Reused for each clickable view, which is needed both as a field value and as a listener
    // host.
    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // under source or the view is not of the given class, so a layout change shows up at bind time
    // rather than as a later null.
    target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", AdvertiseViewPager.class);
    // Clickable views take three steps: find as a plain View, cast into the typed field, then keep
    // the raw View for unbind(). The description names both the field and the method so an error
    // points at either use.
    view = Utils.findRequiredView(source, R.id.goods_back, "field 'goodsBack' and method 'onViewClicked'");
    target.goodsBack = Utils.castView(view, R.id.goods_back, "field 'goodsBack'", ImageView.class);
    view2131296536 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the one shared handler receives whichever of the
        // eight views fired.
        target.onViewClicked(p0);
      }
    });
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
    // The same find, cast, keep and listen pattern as goodsBack, here for a TextView.
    view = Utils.findRequiredView(source, R.id.commission_earn, "field 'commissionEarn' and method 'onViewClicked'");
    target.commissionEarn = Utils.castView(view, R.id.commission_earn, "field 'commissionEarn'", TextView.class);
    view2131296421 = view;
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
    // Coupon button, bound the same way; every clickable view shares one handler.
    view = Utils.findRequiredView(source, R.id.coupon_bt, "field 'couponBt' and method 'onViewClicked'");
    target.couponBt = Utils.castView(view, R.id.coupon_bt, "field 'couponBt'", TextView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopPhoto = Utils.findRequiredViewAsType(source, R.id.shop_photo, "field 'shopPhoto'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopDescribe = Utils.findRequiredViewAsType(source, R.id.shop_describe, "field 'shopDescribe'", TextView.class);
    target.shopSellerService = Utils.findRequiredViewAsType(source, R.id.shop_seller_service, "field 'shopSellerService'", TextView.class);
    target.shopLogisticsService = Utils.findRequiredViewAsType(source, R.id.shop_logistics_service, "field 'shopLogisticsService'", TextView.class);
    // Bound as a LinearLayout, so a click anywhere in that container reaches the handler.
    view = Utils.findRequiredView(source, R.id.jump_home, "field 'jumpHome' and method 'onViewClicked'");
    target.jumpHome = Utils.castView(view, R.id.jump_home, "field 'jumpHome'", LinearLayout.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIsLike = Utils.findRequiredViewAsType(source, R.id.iv_is_like, "field 'ivIsLike'", ImageView.class);
    target.tvIsLike = Utils.findRequiredViewAsType(source, R.id.tv_is_like, "field 'tvIsLike'", TextView.class);
    // Bound as a container like jumpHome, while ivIsLike and tvIsLike above are plain fields
    // inside it with no listeners of their own.
    view = Utils.findRequiredView(source, R.id.bt_is_like, "field 'btIsLike' and method 'onViewClicked'");
    target.btIsLike = Utils.castView(view, R.id.bt_is_like, "field 'btIsLike'", LinearLayout.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llXiajia = Utils.findRequiredViewAsType(source, R.id.ll_xiajia, "field 'llXiajia'", LinearLayout.class);
    target.tvWuhuo = Utils.findRequiredViewAsType(source, R.id.tv_wuhuo, "field 'tvWuhuo'", TextView.class);
    target.llWuhuo = Utils.findRequiredViewAsType(source, R.id.ll_wuhuo, "field 'llWuhuo'", LinearLayout.class);
    target.tvShareZhuan = Utils.findRequiredViewAsType(source, R.id.tv_share_zhuan, "field 'tvShareZhuan'", TextView.class);
    target.goodsShare = Utils.findRequiredViewAsType(source, R.id.goods_share, "field 'goodsShare'", TextView.class);
    // Share button container; tvShareZhuan and goodsShare above are bound as plain fields without
    // listeners.
    view = Utils.findRequiredView(source, R.id.bt_ll_share, "field 'btLlShare' and method 'onViewClicked'");
    target.btLlShare = Utils.castView(view, R.id.bt_ll_share, "field 'btLlShare'", LinearLayout.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGouZhuan = Utils.findRequiredViewAsType(source, R.id.tv_gou_zhuan, "field 'tvGouZhuan'", TextView.class);
    target.goodsBuy = Utils.findRequiredViewAsType(source, R.id.goods_buy, "field 'goodsBuy'", TextView.class);
    // Buy button container, wired like btLlShare; tvGouZhuan and goodsBuy are plain fields.
    view = Utils.findRequiredView(source, R.id.bt_ll_gou, "field 'btLlGou' and method 'onViewClicked'");
    target.btLlGou = Utils.castView(view, R.id.bt_ll_gou, "field 'btLlGou'", LinearLayout.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGou = Utils.findRequiredViewAsType(source, R.id.ll_gou, "field 'llGou'", LinearLayout.class);
    // The field name keeps its underscore as declared on the activity; the quoted description must
    // match it for errors to read correctly.
    target.ry_detail = Utils.findRequiredViewAsType(source, R.id.ry_detail, "field 'ry_detail'", RecyclerView.class);
    // The last of the eight clickable views, paired with the view2131296289 field.
    view = Utils.findRequiredView(source, R.id.add_shop, "field 'addShop' and method 'onViewClicked'");
    target.addShop = Utils.castView(view, R.id.add_shop, "field 'addShop'", ImageView.class);
    view2131296289 = view;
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
    PddDetailActivity target = this.target;
    // A second call finds target null and throws, so the owner must call unbind() only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, a retry still hits the check
    // above.
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views. Any activity
    // code that touches these fields after unbind() will see null.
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
    target.shopPhoto = null;
    target.shopName = null;
    target.shopDescribe = null;
    target.shopSellerService = null;
    target.shopLogisticsService = null;
    target.jumpHome = null;
    target.ivIsLike = null;
    target.tvIsLike = null;
    target.btIsLike = null;
    target.llXiajia = null;
    target.tvWuhuo = null;
    target.llWuhuo = null;
    target.tvShareZhuan = null;
    target.goodsShare = null;
    target.btLlShare = null;
    target.tvGouZhuan = null;
    target.goodsBuy = null;
    target.btLlGou = null;
    target.llGou = null;
    target.ry_detail = null;
    target.addShop = null;

    // Removing each listener breaks the link from the view back to the activity, since every
    // anonymous listener captured target. The field is then cleared so this object holds no view
    // either.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    // These eight pairs must match the eight listeners set in the constructor; a clickable view
    // added there needs a matching pair here.
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
  }
}
