/*
 * Connects JdDetailActivity to its layout: every annotated field on the activity receives the view
 * with the matching id, cast to the field's declared type. Eight of those views, which are image,
 * text and layout containers, get a debounced click listener that forwards to the activity's
 * onViewClicked. The clickable views are also held here so unbind can later detach their listeners
 * after clearing every activity field. Construction must follow layout inflation, and unbind may
 * be called only once.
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

public class JdDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is cleared by unbind, and a null value marks the binding as already
   * released.
   */
  private JdDetailActivity target;

  /**
   * This field and the seven after it exist only so that unbind can reach each view that was given
   * a listener. None of them is read anywhere else in this class.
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
  public JdDetailActivity_ViewBinding(JdDetailActivity target) {
    // Binds against the decor view, so the lookups see the whole window content. Calling this
    // before the content view is set makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JdDetailActivity_ViewBinding(JdDetailActivity target, View source) {
    this.target = target;

    // The banner field's type is the library's AdvertiseViewPager, so the view inflated at this id
    // must be that class or a subclass, or the typed lookup throws.
    target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", AdvertiseViewPager.class);
    // The quoted description is used only in the exception message when the id is missing or the
    // cast fails. Listing the method too shows that a click handler depends on this view.
    View view = Utils.findRequiredView(source, R.id.goods_back, "field 'goodsBack' and method 'onViewClicked'");
    target.goodsBack = Utils.castView(view, R.id.goods_back, "field 'goodsBack'", ImageView.class);
    goodsBackView = view;
    // Clicks are debounced through a flag shared by every debouncing listener, so a tap on any
    // bound view suppresses taps on the others until the posted reset runs. onViewClicked
    // therefore runs at most once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to this image here, so a tap on it reaches no handler set by this
    // binding.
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
    // The target is a TextView, which is not clickable by default. Setting a listener makes it
    // clickable, so the tap reaches onViewClicked.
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
    // This view shares onViewClicked with the seven other clickable views, so the handler has to
    // branch on the passed view, typically by its id.
    view = Utils.findRequiredView(source, R.id.coupon_bt, "field 'couponBt' and method 'onViewClicked'");
    target.couponBt = Utils.castView(view, R.id.coupon_bt, "field 'couponBt'", TextView.class);
    couponBtView = view;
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
    view = Utils.findRequiredView(source, R.id.jump_home, "field 'jumpHome' and method 'onViewClicked'");
    // The click target is a LinearLayout, so the whole row area acts as one tap target for
    // onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.bt_is_like, "field 'btIsLike' and method 'onViewClicked'");
    target.btIsLike = Utils.castView(view, R.id.bt_is_like, "field 'btIsLike'", LinearLayout.class);
    btIsLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llXiajia = Utils.findRequiredViewAsType(source, R.id.ll_xiajia, "field 'llXiajia'", LinearLayout.class);
    target.tvWuhuo = Utils.findRequiredViewAsType(source, R.id.tv_wuhuo, "field 'tvWuhuo'", TextView.class);
    target.llWuhuo = Utils.findRequiredViewAsType(source, R.id.ll_wuhuo, "field 'llWuhuo'", LinearLayout.class);
    target.goodsShare = Utils.findRequiredViewAsType(source, R.id.goods_share, "field 'goodsShare'", TextView.class);
    target.goodsBuy = Utils.findRequiredViewAsType(source, R.id.goods_buy, "field 'goodsBuy'", TextView.class);
    target.llGou = Utils.findRequiredViewAsType(source, R.id.ll_gou, "field 'llGou'", LinearLayout.class);
    // Field names with underscores are quoted exactly as declared on the activity; the description
    // strings must match them for the error messages to point at the right field.
    view = Utils.findRequiredView(source, R.id.bt_ll_share, "field 'bt_ll_share' and method 'onViewClicked'");
    target.bt_ll_share = Utils.castView(view, R.id.bt_ll_share, "field 'bt_ll_share'", LinearLayout.class);
    btLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ll_gou, "field 'bt_ll_gou' and method 'onViewClicked'");
    target.bt_ll_gou = Utils.castView(view, R.id.bt_ll_gou, "field 'bt_ll_gou'", LinearLayout.class);
    btLlGouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_share_zhuan = Utils.findRequiredViewAsType(source, R.id.tv_share_zhuan, "field 'tv_share_zhuan'", TextView.class);
    target.tv_gou_zhuan = Utils.findRequiredViewAsType(source, R.id.tv_gou_zhuan, "field 'tv_gou_zhuan'", TextView.class);
    target.ry_detail = Utils.findRequiredViewAsType(source, R.id.ry_detail, "field 'ry_detail'", RecyclerView.class);
    // The last clickable view. Its listener is detached last in unbind, in the same order the
    // listeners were attached.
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
    // Copies the member into a local so the activity's fields can still be reached after the
    // member is set to null. A call made after the first one finds null and throws
    // IllegalStateException.
    JdDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, both plain lookups and clickable views, so the activity keeps
    // no stale view references once the binding is released.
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
    target.goodsShare = null;
    target.goodsBuy = null;
    target.llGou = null;
    target.bt_ll_share = null;
    target.bt_ll_gou = null;
    target.tv_share_zhuan = null;
    target.tv_gou_zhuan = null;
    target.ry_detail = null;
    target.addShop = null;

    // Each stored view loses its listener, and with it the anonymous class that captured the
    // activity, before the view reference itself is dropped.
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
    addShopView.setOnClickListener(null);
    addShopView = null;
  }
}
