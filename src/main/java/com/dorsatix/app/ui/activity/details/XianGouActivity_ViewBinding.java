/*
 * Connects a XianGouActivity to the views in its layout: each view is looked up by resource id
 * under a root view and stored in a field of the activity, and fourteen of them also get a click
 * listener. Every listener forwards to the single target.onViewClicked method, so that method must
 * tell the views apart by the View it receives. The constructor must run before the activity reads
 * any bound field, and unbind must run at most once, after which those fields are null. The
 * binding keeps its own references to the clickable views so that unbind can detach their
 * listeners.
 */
package com.dorsatix.app.ui.activity.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object and release every
 * binding through one unbind call.
 */
public class XianGouActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses a null value here to detect a
   * second call.
   */
  private XianGouActivity target;

  /**
   * Each of these holds one view that received a click listener; unbind needs them because the
   * activity fields alone would not say which views carry listeners.
   */
  private View goodsBackView;
  private View ivShareView;
  private View bofangView;
  private View tvShegnjiFangfaView;
  private View llGuigeView;
  private View fragmentDetailsView;
  private View fragmentCanshuView;
  private View jumpHomeView;
  private View jumpKefuView;
  private View dibuDanduMaiView;
  private View dibuPinMaiView;
  private View iv_closeView;
  private View ll_carView;
  private View bt_juanView;

  /**
   * Binds against the window's decor view, so every id below must exist somewhere in the
   * activity's content view; this should run after the activity's layout has been set.
   */
  @UiThread
  public XianGouActivity_ViewBinding(XianGouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because the anonymous click listeners below capture it. A
   * missing id, or a view of the wrong class, makes the Utils lookups throw, and the quoted
   * description names the field in the error message.
   */
  @UiThread
  public XianGouActivity_ViewBinding(final XianGouActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the type check in one call; the fields bound this
    // way get no listener.
    target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", AdvertiseViewPager.class);
    // Clickable views are looked up first as plain View, so the same reference can be cast into
    // the activity field, kept for unbind, and given a listener.
    View view = Utils.findRequiredView(source, R.id.goods_back, "field 'goodsBack' and method 'onViewClicked'");
    // castView checks the class at runtime: if goods_back turned out to be a TextView rather than
    // an ImageView, binding would fail here and not later at first use.
    target.goodsBack = Utils.castView(view, R.id.goods_back, "field 'goodsBack'", ImageView.class);
    // Keeping this reference lets unbind clear the listener even after it has nulled
    // target.goodsBack.
    goodsBackView = view;
    // Butter Knife's debouncing listener drops a click that follows another too quickly, so a fast
    // double tap on this view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, for example the iv_share view when the share icon is
        // tapped; onViewClicked has to branch on its id.
        target.onViewClicked(p0);
      }
    });
    // The local variable view is reused for each clickable view, so the field assignment just
    // after each lookup must come before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views and llNum get no listener; the activity only writes to them.
    target.goodsBanneNum = Utils.findRequiredViewAsType(source, R.id.goods_banne_num, "field 'goodsBanneNum'", TextView.class);
    target.goodsBanneAllnum = Utils.findRequiredViewAsType(source, R.id.goods_banne_allnum, "field 'goodsBanneAllnum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bofang, "field 'bofang' and method 'onViewClicked'");
    target.bofang = Utils.castView(view, R.id.bofang, "field 'bofang'", ImageView.class);
    bofangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pintuanJia = Utils.findRequiredViewAsType(source, R.id.pintuan_jia, "field 'pintuanJia'", TextView.class);
    target.danmaiJia = Utils.findRequiredViewAsType(source, R.id.danmai_jia, "field 'danmaiJia'", TextView.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    target.tvPintuanren = Utils.findRequiredViewAsType(source, R.id.tv_pintuanren, "field 'tvPintuanren'", TextView.class);
    target.llBeijing = Utils.findRequiredViewAsType(source, R.id.ll_beijing, "field 'llBeijing'", LinearLayout.class);
    target.tvYujiZhuan = Utils.findRequiredViewAsType(source, R.id.tv_yuji_zhuan, "field 'tvYujiZhuan'", TextView.class);
    target.tvShengjiZhuan = Utils.findRequiredViewAsType(source, R.id.tv_shengji_zhuan, "field 'tvShengjiZhuan'", TextView.class);
    // Binds tv_shegnji_fangfa under that exact id and field name, so renaming either one means
    // changing the layout, the activity field and this line together.
    view = Utils.findRequiredView(source, R.id.tv_shegnji_fangfa, "field 'tvShegnjiFangfa' and method 'onViewClicked'");
    target.tvShegnjiFangfa = Utils.castView(view, R.id.tv_shegnji_fangfa, "field 'tvShegnjiFangfa'", TextView.class);
    tvShegnjiFangfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvTujianLiyou = Utils.findRequiredViewAsType(source, R.id.tv_tujian_liyou, "field 'tvTujianLiyou'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.tvXuan = Utils.findRequiredViewAsType(source, R.id.tv_xuan, "field 'tvXuan'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvChox = Utils.findRequiredViewAsType(source, R.id.tv_chox, "field 'tvChox'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // llGuige is cast to RelativeLayout, not LinearLayout like most containers here, so the
    // ll_guige element in the layout has to stay a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ll_guige, "field 'llGuige' and method 'onViewClicked'");
    target.llGuige = Utils.castView(view, R.id.ll_guige, "field 'llGuige'", RelativeLayout.class);
    llGuigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.llDizhi = Utils.findRequiredViewAsType(source, R.id.ll_dizhi, "field 'llDizhi'", LinearLayout.class);
    // tvYouhuiXinxi is typed as NoScrollWebView despite its tv prefix; the layout element must be
    // that class or castView fails.
    target.tvYouhuiXinxi = Utils.findRequiredViewAsType(source, R.id.tv_youhui_xinxi, "field 'tvYouhuiXinxi'", NoScrollWebView.class);
    target.llYouhuiXinix = Utils.findRequiredViewAsType(source, R.id.ll_youhui_xinix, "field 'llYouhuiXinix'", LinearLayout.class);
    // fragmentDetails and fragmentCanshu are both clickable and share onViewClicked with all other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.fragment_details, "field 'fragmentDetails' and method 'onViewClicked'");
    target.fragmentDetails = Utils.castView(view, R.id.fragment_details, "field 'fragmentDetails'", LinearLayout.class);
    fragmentDetailsView = view;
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
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", MyViewPager.class);
    // jumpHome and jumpKefu are the first two of five clickable views bound in a row; each one
    // follows the same find, cast, store, listen order.
    view = Utils.findRequiredView(source, R.id.jump_home, "field 'jumpHome' and method 'onViewClicked'");
    target.jumpHome = Utils.castView(view, R.id.jump_home, "field 'jumpHome'", LinearLayout.class);
    jumpHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_kefu, "field 'jumpKefu' and method 'onViewClicked'");
    target.jumpKefu = Utils.castView(view, R.id.jump_kefu, "field 'jumpKefu'", LinearLayout.class);
    jumpKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dibuZhuangtai = Utils.findRequiredViewAsType(source, R.id.dibu_zhuangtai, "field 'dibuZhuangtai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dibu_dandu_mai, "field 'dibuDanduMai' and method 'onViewClicked'");
    target.dibuDanduMai = Utils.castView(view, R.id.dibu_dandu_mai, "field 'dibuDanduMai'", LinearLayout.class);
    dibuDanduMaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dibu_pin_mai, "field 'dibuPinMai' and method 'onViewClicked'");
    target.dibuPinMai = Utils.castView(view, R.id.dibu_pin_mai, "field 'dibuPinMai'", LinearLayout.class);
    dibuPinMaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next four fields (dibuMai, rl_banner, rl_mpsi, videoView) are bound without listeners.
    target.dibuMai = Utils.findRequiredViewAsType(source, R.id.dibu_mai, "field 'dibuMai'", LinearLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.rl_mpsi = Utils.findRequiredViewAsType(source, R.id.rl_mpsi, "field 'rl_mpsi'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", FullScreenVideoView.class);
    // iv_close and ll_car keep underscore field names; the descriptions quote those names, so they
    // appear unchanged in any binding error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    iv_closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'll_car' and method 'onViewClicked'");
    target.ll_car = Utils.castView(view, R.id.ll_car, "field 'll_car'", LinearLayout.class);
    ll_carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_shengji = Utils.findRequiredViewAsType(source, R.id.iv_shengji, "field 'iv_shengji'", ImageView.class);
    // bt_juan is clickable, but bt_duihuan just below is bound with no listener, even though it is
    // also a LinearLayout.
    view = Utils.findRequiredView(source, R.id.bt_juan, "field 'bt_juan' and method 'onViewClicked'");
    target.bt_juan = Utils.castView(view, R.id.bt_juan, "field 'bt_juan'", LinearLayout.class);
    bt_juanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The constructor ends with three plain lookups; once it returns, every field listed in unbind
    // is non-null.
    target.flow_juan = Utils.findRequiredViewAsType(source, R.id.flow_juan, "field 'flow_juan'", FlowLayout.class);
    target.bt_duihuan = Utils.findRequiredViewAsType(source, R.id.bt_duihuan, "field 'bt_duihuan'", LinearLayout.class);
    target.fl_duihuan = Utils.findRequiredViewAsType(source, R.id.fl_duihuan, "field 'fl_duihuan'", FlowLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, otherwise the
   * fields and listeners here would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the statements below can still
    // reach the activity.
    XianGouActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call fails even if one of the steps below threw
    // the first time.
    this.target = null;

    // Nulls every bound field on the activity, covering both the plain lookups and the clickable
    // views, so code that runs after unbind sees null and not a stale view.
    target.goodsBanner = null;
    target.goodsBack = null;
    target.ivShare = null;
    target.goodsBanneNum = null;
    target.goodsBanneAllnum = null;
    target.llNum = null;
    target.bofang = null;
    target.pintuanJia = null;
    target.danmaiJia = null;
    target.tvDaojishi = null;
    target.tvPintuanren = null;
    target.llBeijing = null;
    target.tvYujiZhuan = null;
    target.tvShengjiZhuan = null;
    target.tvShegnjiFangfa = null;
    target.llVip = null;
    target.tvGoodsName = null;
    target.tvTujianLiyou = null;
    target.tvService = null;
    target.llService = null;
    target.flowlayout = null;
    target.tvXuan = null;
    target.tvGuige = null;
    target.tvChox = null;
    target.iv1 = null;
    target.llGuige = null;
    target.tvDizhi = null;
    target.llDizhi = null;
    target.tvYouhuiXinxi = null;
    target.llYouhuiXinix = null;
    target.fragmentDetails = null;
    target.fragmentCanshu = null;
    target.viewpage = null;
    target.jumpHome = null;
    target.jumpKefu = null;
    target.dibuZhuangtai = null;
    target.dibuDanduMai = null;
    target.dibuPinMai = null;
    target.dibuMai = null;
    target.rl_banner = null;
    target.rl_mpsi = null;
    target.videoView = null;
    target.iv_close = null;
    target.ll_car = null;
    target.iv_shengji = null;
    target.bt_juan = null;
    target.flow_juan = null;
    target.bt_duihuan = null;
    target.fl_duihuan = null;

    // Detaching each listener removes the view's reference to the anonymous listener, which
    // captures the activity, and the field is then nulled so this binding stops holding the view.
    goodsBackView.setOnClickListener(null);
    goodsBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    bofangView.setOnClickListener(null);
    bofangView = null;
    tvShegnjiFangfaView.setOnClickListener(null);
    tvShegnjiFangfaView = null;
    llGuigeView.setOnClickListener(null);
    llGuigeView = null;
    fragmentDetailsView.setOnClickListener(null);
    fragmentDetailsView = null;
    fragmentCanshuView.setOnClickListener(null);
    fragmentCanshuView = null;
    jumpHomeView.setOnClickListener(null);
    jumpHomeView = null;
    jumpKefuView.setOnClickListener(null);
    jumpKefuView = null;
    dibuDanduMaiView.setOnClickListener(null);
    dibuDanduMaiView = null;
    dibuPinMaiView.setOnClickListener(null);
    dibuPinMaiView = null;
    iv_closeView.setOnClickListener(null);
    iv_closeView = null;
    ll_carView.setOnClickListener(null);
    ll_carView = null;
    // bt_juanView is the last of the fourteen stored views; a new clickable view needs a field, a
    // store step in the constructor and a pair of lines here.
    bt_juanView.setOnClickListener(null);
    bt_juanView = null;
  }
}
