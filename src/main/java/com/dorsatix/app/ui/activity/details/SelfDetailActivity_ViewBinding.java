/*
 * Binds the views of SelfDetailActivity's layout to the activity's fields and wires seventeen of
 * them to the activity's single click handler, then undoes all of it on unbind. The two-argument
 * constructor looks up each id under a root view, casts it to the field's declared type and stores
 * it in the target. For clickable views it also keeps the view in a private field and attaches a
 * debouncing listener that forwards to onViewClicked. unbind must be called exactly once; after it
 * the target's bound fields are null and the listeners are removed, and a second call throws.
 */
package com.dorsatix.app.ui.activity.details;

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

import com.dorsatix.app.R;
import com.dorsatix.app.ui.view.FlowLayout;
import com.dorsatix.app.ui.view.FullScreenVideoView;
import com.dorsatix.library.view.AdvertiseViewPager;
import com.dorsatix.library.view.MyViewPager;
import com.dorsatix.library.view.NoScrollWebView;

public class SelfDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private SelfDetailActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove that listener
   * later. Dropping one of these would leave its listener, and with it the captured target
   * activity, attached to the view.
   */
  private View fragmentDetailsView;
  private View fragmentCanshuView;
  private View goodsBackView;
  private View btLlShareView;
  private View llServiceView;
  private View llGuigeView;
  private View llDizhiView;
  private View jumpHomeView;
  private View btIsLikeView;
  private View bofangView;
  private View ivCloseView;
  private View llCarView;
  private View tvShegnjiFangfaView;
  private View btLlCarView;
  private View btLlGouView;
  private View btJuanView;
  private View addShopView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content must already be set, or the first required lookup fails.
   */
  @UiThread
  public SelfDetailActivity_ViewBinding(SelfDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding order follows the fields one by one; any missing id or wrong view type throws at that
   * point, and the fields before it are left assigned. The source argument lets a caller bind
   * against a root other than the decor view.
   */
  @UiThread
  public SelfDetailActivity_ViewBinding(final SelfDetailActivity target, View source) {
    this.target = target;

    // Single local reused for each clickable view, because the same view is needed for the cast,
    // for the kept reference and for the listener.
    View view;
    // The description string only goes into the exception message when the id is not found under
    // source, so it names both the field and the handler that needed this view.
    view = Utils.findRequiredView(source, R.id.fragment_details, "field 'fragmentDetails' and method 'onViewClicked'");
    // The cast is checked against LinearLayout; a view of another type throws with the field
    // description, not a bare ClassCastException.
    target.fragmentDetails = Utils.castView(view, R.id.fragment_details, "field 'fragmentDetails'", LinearLayout.class);
    // Kept here as well as in the target, because unbind nulls the target's field before it clears
    // the listener.
    fragmentDetailsView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has
    // finished being handled, so a quick double tap reaches onViewClicked once. Every clickable
    // view in this class forwards to the same onViewClicked with the clicked view, so that method
    // has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_canshu, "field 'fragmentCanshu' and method 'onViewClicked'");
    target.fragmentCanshu = Utils.castView(view, R.id.fragment_canshu, "field 'fragmentCanshu'", LinearLayout.class);
    fragmentCanshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener use the combined find-and-cast call, and no reference is kept
    // for them in this class.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", MyViewPager.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'mViewPager'", AdvertiseViewPager.class);
    view = Utils.findRequiredView(source, R.id.goods_back, "field 'goodsBack' and method 'onViewClicked'");
    target.goodsBack = Utils.castView(view, R.id.goods_back, "field 'goodsBack'", ImageView.class);
    goodsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", TextView.class);
    // The field name stays as it is declared in the activity, so the text in the message matches
    // that field even though its style differs from the names around it.
    view = Utils.findRequiredView(source, R.id.bt_ll_share, "field 'bt_ll_share' and method 'onViewClicked'");
    target.bt_ll_share = Utils.castView(view, R.id.bt_ll_share, "field 'bt_ll_share'", LinearLayout.class);
    btLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuan, "field 'tv_zhuan'", TextView.class);
    target.goodsBanneNum = Utils.findRequiredViewAsType(source, R.id.goods_banne_num, "field 'goodsBanneNum'", TextView.class);
    target.goodsBanneAllnum = Utils.findRequiredViewAsType(source, R.id.goods_banne_allnum, "field 'goodsBanneAllnum'", TextView.class);
    target.tvMaiPrice = Utils.findRequiredViewAsType(source, R.id.tv_mai_price, "field 'tvMaiPrice'", TextView.class);
    target.tvMiaosha = Utils.findRequiredViewAsType(source, R.id.tv_miaosha, "field 'tvMiaosha'", TextView.class);
    target.tvHuaxianPrice = Utils.findRequiredViewAsType(source, R.id.tv_huaxian_price, "field 'tvHuaxianPrice'", TextView.class);
    target.tvYueshou = Utils.findRequiredViewAsType(source, R.id.tv_yueshou, "field 'tvYueshou'", TextView.class);
    target.tvYujiZhuan = Utils.findRequiredViewAsType(source, R.id.tv_yuji_zhuan, "field 'tvYujiZhuan'", TextView.class);
    target.tvShengjiZhuan = Utils.findRequiredViewAsType(source, R.id.tv_shengji_zhuan, "field 'tvShengjiZhuan'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvTujianLiyou = Utils.findRequiredViewAsType(source, R.id.tv_tujian_liyou, "field 'tvTujianLiyou'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_guige, "field 'llGuige' and method 'onViewClicked'");
    // Unlike the other clickable containers, this one is cast to RelativeLayout; changing the
    // layout element type requires changing the field type too, or the cast throws.
    target.llGuige = Utils.castView(view, R.id.ll_guige, "field 'llGuige'", RelativeLayout.class);
    llGuigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dizhi, "field 'llDizhi' and method 'onViewClicked'");
    target.llDizhi = Utils.castView(view, R.id.ll_dizhi, "field 'llDizhi'", LinearLayout.class);
    llDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is bound as a NoScrollWebView despite its text-view style name; the cast follows the
    // declared field type, not the name.
    target.tvYouhuiXinxi = Utils.findRequiredViewAsType(source, R.id.tv_youhui_xinxi, "field 'tvYouhuiXinxi'", NoScrollWebView.class);
    target.llYouhuiXinix = Utils.findRequiredViewAsType(source, R.id.ll_youhui_xinix, "field 'llYouhuiXinix'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.bt_is_like, "field 'btIsLike' and method 'onViewClicked'");
    target.btIsLike = Utils.castView(view, R.id.bt_is_like, "field 'btIsLike'", LinearLayout.class);
    btIsLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWuhuo = Utils.findRequiredViewAsType(source, R.id.tv_wuhuo, "field 'tvWuhuo'", TextView.class);
    target.llWuhuo = Utils.findRequiredViewAsType(source, R.id.ll_wuhuo, "field 'llWuhuo'", LinearLayout.class);
    target.goodsShare = Utils.findRequiredViewAsType(source, R.id.goods_share, "field 'goodsShare'", TextView.class);
    target.goodsBuy = Utils.findRequiredViewAsType(source, R.id.goods_buy, "field 'goodsBuy'", TextView.class);
    target.llGou = Utils.findRequiredViewAsType(source, R.id.ll_gou, "field 'llGou'", LinearLayout.class);
    target.tv_chox = Utils.findRequiredViewAsType(source, R.id.tv_chox, "field 'tv_chox'", TextView.class);
    // An ImageView with a click listener; its kept reference goes into bofangView so unbind can
    // clear it.
    view = Utils.findRequiredView(source, R.id.bofang, "field 'bofang' and method 'onViewClicked'");
    target.bofang = Utils.castView(view, R.id.bofang, "field 'bofang'", ImageView.class);
    bofangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.ll_xiajia = Utils.findRequiredViewAsType(source, R.id.ll_xiajia, "field 'll_xiajia'", LinearLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.rl_mpsi = Utils.findRequiredViewAsType(source, R.id.rl_mpsi, "field 'rl_mpsi'", RelativeLayout.class);
    // The video view is bound but not clickable here; any click handling for it is not wired by
    // this binding.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", FullScreenVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'll_car' and method 'onViewClicked'");
    target.ll_car = Utils.castView(view, R.id.ll_car, "field 'll_car'", LinearLayout.class);
    llCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_shengji = Utils.findRequiredViewAsType(source, R.id.iv_shengji, "field 'iv_shengji'", ImageView.class);
    // The id spelling and the field spelling are taken as declared; the description string must
    // match the field for the error message to be accurate.
    view = Utils.findRequiredView(source, R.id.tv_shegnji_fangfa, "field 'tvShegnjiFangfa' and method 'onViewClicked'");
    target.tvShegnjiFangfa = Utils.castView(view, R.id.tv_shegnji_fangfa, "field 'tvShegnjiFangfa'", TextView.class);
    tvShegnjiFangfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zui = Utils.findRequiredViewAsType(source, R.id.tv_zui, "field 'tv_zui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ll_car, "field 'bt_ll_car' and method 'onViewClicked'");
    target.bt_ll_car = Utils.castView(view, R.id.bt_ll_car, "field 'bt_ll_car'", LinearLayout.class);
    btLlCarView = view;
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
    target.tv_gou_zhuan = Utils.findRequiredViewAsType(source, R.id.tv_gou_zhuan, "field 'tv_gou_zhuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_juan, "field 'bt_juan' and method 'onViewClicked'");
    target.bt_juan = Utils.castView(view, R.id.bt_juan, "field 'bt_juan'", LinearLayout.class);
    btJuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flow_juan = Utils.findRequiredViewAsType(source, R.id.flow_juan, "field 'flow_juan'", FlowLayout.class);
    target.bt_duihuan = Utils.findRequiredViewAsType(source, R.id.bt_duihuan, "field 'bt_duihuan'", LinearLayout.class);
    // Bound as a RecyclerView; its adapter and layout manager are not set here and must be set by
    // the activity.
    target.fl_duihuan = Utils.findRequiredViewAsType(source, R.id.fl_duihuan, "field 'fl_duihuan'", RecyclerView.class);
    // Last clickable view; its listener is also the last one removed in unbind.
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

  /**
   * Clears every field this class assigned and removes every listener it attached. A subclass that
   * overrides it has to call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelfDetailActivity target = this.target;
    // A second call finds target already null and throws, so the activity must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the check above also rejects a call made while this unbind is still
    // running.
    this.target = null;

    // Nulling the target's fields lets the views be collected even while the activity object is
    // still referenced. Any use of these fields after unbind gets null.
    target.fragmentDetails = null;
    target.fragmentCanshu = null;
    target.viewpage = null;
    target.mViewPager = null;
    target.goodsBack = null;
    target.ivShare = null;
    target.bt_ll_share = null;
    target.tv_zhuan = null;
    target.goodsBanneNum = null;
    target.goodsBanneAllnum = null;
    target.tvMaiPrice = null;
    target.tvMiaosha = null;
    target.tvHuaxianPrice = null;
    target.tvYueshou = null;
    target.tvYujiZhuan = null;
    target.tvShengjiZhuan = null;
    target.llVip = null;
    target.tvGoodsName = null;
    target.tvTujianLiyou = null;
    target.tvService = null;
    target.llService = null;
    target.flowlayout = null;
    target.tvGuige = null;
    target.llGuige = null;
    target.tvDizhi = null;
    target.llDizhi = null;
    target.tvYouhuiXinxi = null;
    target.llYouhuiXinix = null;
    target.jumpHome = null;
    target.ivIsLike = null;
    target.tvIsLike = null;
    target.btIsLike = null;
    target.tvWuhuo = null;
    target.llWuhuo = null;
    target.goodsShare = null;
    target.goodsBuy = null;
    target.llGou = null;
    target.tv_chox = null;
    target.bofang = null;
    target.ll_num = null;
    target.ll_xiajia = null;
    target.rl_banner = null;
    target.rl_mpsi = null;
    target.videoView = null;
    target.iv_close = null;
    target.ll_car = null;
    target.iv_shengji = null;
    target.tvShegnjiFangfa = null;
    target.tv_zui = null;
    target.bt_ll_car = null;
    target.bt_ll_gou = null;
    target.tv_gou_zhuan = null;
    target.bt_juan = null;
    target.flow_juan = null;
    target.bt_duihuan = null;
    target.fl_duihuan = null;
    target.addShop = null;

    // Listener removal uses the views kept in this class, because the matching target fields were
    // nulled above. Each anonymous listener captured the target, so clearing it cuts the link from
    // the view back to the activity.
    fragmentDetailsView.setOnClickListener(null);
    fragmentDetailsView = null;
    fragmentCanshuView.setOnClickListener(null);
    fragmentCanshuView = null;
    goodsBackView.setOnClickListener(null);
    goodsBackView = null;
    btLlShareView.setOnClickListener(null);
    btLlShareView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llGuigeView.setOnClickListener(null);
    llGuigeView = null;
    llDizhiView.setOnClickListener(null);
    llDizhiView = null;
    jumpHomeView.setOnClickListener(null);
    jumpHomeView = null;
    btIsLikeView.setOnClickListener(null);
    btIsLikeView = null;
    bofangView.setOnClickListener(null);
    bofangView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llCarView.setOnClickListener(null);
    llCarView = null;
    tvShegnjiFangfaView.setOnClickListener(null);
    tvShegnjiFangfaView = null;
    btLlCarView.setOnClickListener(null);
    btLlCarView = null;
    btLlGouView.setOnClickListener(null);
    btLlGouView = null;
    btJuanView.setOnClickListener(null);
    btJuanView = null;
    // Every one of the seventeen kept views is cleared in the same way; adding a clickable view to
    // the constructor needs a matching pair of lines here.
    addShopView.setOnClickListener(null);
    addShopView = null;
  }
}
