/*
 * Connects PinTuanActivity's view fields and click handling to its inflated layout. The
 * constructor looks up each layout id under a root view, casts it to the field's declared type and
 * stores it on the activity. Sixteen of those views also get a debouncing click listener that
 * forwards to the activity's single onViewClicked method, and the binder keeps its own reference
 * to each of them. unbind reverses this: it clears the view fields it set on the activity, then
 * detaches and drops the listened views, after which the binder cannot be used again. Binding must
 * happen after the activity's content view exists, and unbinding at most once.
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
import com.dorsatix.app.ui.view.MyViewFlipper;
import com.dorsatix.library.view.AdvertiseViewPager;
import com.dorsatix.library.view.MyViewPager;
import com.dorsatix.library.view.NoScrollWebView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements the Unbinder contract so the owner can release every binding made here through one
 * unbind call.
 */
public class PinTuanActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It also serves as the bound or unbound flag, since
   * unbind checks it first and then sets it to null.
   */
  private PinTuanActivity target;

  /**
   * Each viewNNN field keeps the one view that received a click listener; this one holds the
   * R.id.goods_back view assigned in the constructor. Keeping them lets unbind detach exactly
   * those listeners without looking the views up again.
   */
  private View view2131296536;

  private View view2131296715;

  private View view2131296326;

  private View view2131297464;

  private View view2131296671;

  private View view2131296850;

  private View view2131296840;

  private View view2131296744;

  private View view2131296745;

  private View view2131296465;

  private View view2131296468;

  private View view2131296528;

  private View view2131296527;

  private View view2131296608;

  private View view2131296609;

  private View view2131296340;

  /**
   * Convenience form that binds against the whole window. The decor view is the root of everything
   * set with setContentView, so any id in the activity's layout can be found. If it is called
   * before the content view is set, the required ids are absent and the first lookup throws.
   */
  @UiThread
  public PinTuanActivity_ViewBinding(PinTuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding path. Lookups run in source order, and the first missing id or wrong view type
   * throws an IllegalStateException out of the constructor. The fields assigned before that point
   * stay set, later ones stay untouched, and no binder reaches the caller.
   */
  @UiThread
  public PinTuanActivity_ViewBinding(final PinTuanActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field and a click listener.
    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one step. The quoted
    // string appears only in the exception message when the id is absent or the view is not an
    // AdvertiseViewPager.
    target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", AdvertiseViewPager.class);
    // Clickable views are found and cast in two steps so the uncast View can also be stored and
    // given a listener. If R.id.goods_back is absent, the message names field 'goodsBack' and
    // method 'onViewClicked', pointing at both uses.
    view = Utils.findRequiredView(source, R.id.goods_back, "field 'goodsBack' and method 'onViewClicked'");
    // castView only checks the type; the id and text are there for the error message.
    target.goodsBack = Utils.castView(view, R.id.goods_back, "field 'goodsBack'", ImageView.class);
    // Stored so unbind can clear this listener later.
    view2131296536 = view;
    // DebouncingOnClickListener hands the click to doClick, then ignores further clicks until its
    // posted re-enable runs. A fast double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same onViewClicked and pass the clicked view, so that
        // method has to tell the sources apart from the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsBanneNum = Utils.findRequiredViewAsType(source, R.id.goods_banne_num, "field 'goodsBanneNum'", TextView.class);
    target.goodsBanneAllnum = Utils.findRequiredViewAsType(source, R.id.goods_banne_allnum, "field 'goodsBanneAllnum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bofang, "field 'bofang' and method 'onViewClicked'");
    target.bofang = Utils.castView(view, R.id.bofang, "field 'bofang'", ImageView.class);
    view2131296326 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_shegnji_fangfa, "field 'tvShegnjiFangfa' and method 'onViewClicked'");
    target.tvShegnjiFangfa = Utils.castView(view, R.id.tv_shegnji_fangfa, "field 'tvShegnjiFangfa'", TextView.class);
    view2131297464 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_kuaisu, "field 'llKuaisu' and method 'onViewClicked'");
    target.llKuaisu = Utils.castView(view, R.id.ll_kuaisu, "field 'llKuaisu'", LinearLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field's type, not its name, decides the check: the element at R.id.rl_pintuan must be a
    // MyViewFlipper or a subclass, or the lookup throws.
    target.rlPintuan = Utils.findRequiredViewAsType(source, R.id.rl_pintuan, "field 'rlPintuan'", MyViewFlipper.class);
    target.tvXuan = Utils.findRequiredViewAsType(source, R.id.tv_xuan, "field 'tvXuan'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvChox = Utils.findRequiredViewAsType(source, R.id.tv_chox, "field 'tvChox'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_guige, "field 'llGuige' and method 'onViewClicked'");
    // llGuige is cast to RelativeLayout. Changing that element's container type in the layout also
    // requires changing the field type in the activity, or binding fails here.
    target.llGuige = Utils.castView(view, R.id.ll_guige, "field 'llGuige'", RelativeLayout.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.llDizhi = Utils.findRequiredViewAsType(source, R.id.ll_dizhi, "field 'llDizhi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jump_home, "field 'jumpHome' and method 'onViewClicked'");
    target.jumpHome = Utils.castView(view, R.id.jump_home, "field 'jumpHome'", LinearLayout.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_kefu, "field 'jumpKefu' and method 'onViewClicked'");
    target.jumpKefu = Utils.castView(view, R.id.jump_kefu, "field 'jumpKefu'", LinearLayout.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dibuZhuangtai = Utils.findRequiredViewAsType(source, R.id.dibu_zhuangtai, "field 'dibuZhuangtai'", TextView.class);
    target.dibuDanduQian = Utils.findRequiredViewAsType(source, R.id.dibu_dandu_qian, "field 'dibuDanduQian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dibu_dandu_mai, "field 'dibuDanduMai' and method 'onViewClicked'");
    target.dibuDanduMai = Utils.castView(view, R.id.dibu_dandu_mai, "field 'dibuDanduMai'", LinearLayout.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dibuPinQian = Utils.findRequiredViewAsType(source, R.id.dibu_pin_qian, "field 'dibuPinQian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dibu_pin_mai, "field 'dibuPinMai' and method 'onViewClicked'");
    target.dibuPinMai = Utils.castView(view, R.id.dibu_pin_mai, "field 'dibuPinMai'", LinearLayout.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dibuMai = Utils.findRequiredViewAsType(source, R.id.dibu_mai, "field 'dibuMai'", LinearLayout.class);
    // tvYouhuiXinxi is bound as a NoScrollWebView, not a TextView; as everywhere else, the cast
    // follows the field's class.
    target.tvYouhuiXinxi = Utils.findRequiredViewAsType(source, R.id.tv_youhui_xinxi, "field 'tvYouhuiXinxi'", NoScrollWebView.class);
    target.llYouhuiXinix = Utils.findRequiredViewAsType(source, R.id.ll_youhui_xinix, "field 'llYouhuiXinix'", LinearLayout.class);
    // fragmentDetails and fragmentCanshu are clickable LinearLayouts bound the same way as the
    // buttons above, and both route to the same handler.
    view = Utils.findRequiredView(source, R.id.fragment_details, "field 'fragmentDetails' and method 'onViewClicked'");
    target.fragmentDetails = Utils.castView(view, R.id.fragment_details, "field 'fragmentDetails'", LinearLayout.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_canshu, "field 'fragmentCanshu' and method 'onViewClicked'");
    target.fragmentCanshu = Utils.castView(view, R.id.fragment_canshu, "field 'fragmentCanshu'", LinearLayout.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", MyViewPager.class);
    // The item group and the item...1 group bind two parallel sets of head, name, num and time
    // views plus a pin view. Only the two pin views get listeners.
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", RoundedImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_pin, "field 'itemPin' and method 'onViewClicked'");
    target.itemPin = Utils.castView(view, R.id.item_pin, "field 'itemPin'", TextView.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.itemHead1 = Utils.findRequiredViewAsType(source, R.id.item_head1, "field 'itemHead1'", RoundedImageView.class);
    target.itemName1 = Utils.findRequiredViewAsType(source, R.id.item_name1, "field 'itemName1'", TextView.class);
    target.itemNum1 = Utils.findRequiredViewAsType(source, R.id.item_num1, "field 'itemNum1'", TextView.class);
    target.itemTime1 = Utils.findRequiredViewAsType(source, R.id.item_time1, "field 'itemTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_pin1, "field 'itemPin1' and method 'onViewClicked'");
    target.itemPin1 = Utils.castView(view, R.id.item_pin1, "field 'itemPin1'", TextView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", LinearLayout.class);
    target.pinzong = Utils.findRequiredViewAsType(source, R.id.pinzong, "field 'pinzong'", LinearLayout.class);
    target.ll_pin = Utils.findRequiredViewAsType(source, R.id.ll_pin, "field 'll_pin'", LinearLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.rl_mpsi = Utils.findRequiredViewAsType(source, R.id.rl_mpsi, "field 'rl_mpsi'", RelativeLayout.class);
    // videoView is a FullScreenVideoView found the same way; it gets no listener here.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", FullScreenVideoView.class);
    // This listener holder was declared among the earlier fields but is filled only here. The
    // order of field declarations has no effect on the order of binding.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_shengji = Utils.findRequiredViewAsType(source, R.id.iv_shengji, "field 'iv_shengji'", ImageView.class);
    // bt_juan is the last clickable view. The flow_juan, bt_duihuan and fl_duihuan lookups after
    // it get no listeners, so unbind only has to null them.
    view = Utils.findRequiredView(source, R.id.bt_juan, "field 'bt_juan' and method 'onViewClicked'");
    target.bt_juan = Utils.castView(view, R.id.bt_juan, "field 'bt_juan'", LinearLayout.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flow_juan = Utils.findRequiredViewAsType(source, R.id.flow_juan, "field 'flow_juan'", FlowLayout.class);
    target.bt_duihuan = Utils.findRequiredViewAsType(source, R.id.bt_duihuan, "field 'bt_duihuan'", LinearLayout.class);
    target.fl_duihuan = Utils.findRequiredViewAsType(source, R.id.fl_duihuan, "field 'fl_duihuan'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the member is cleared, so the activity's fields can still be
    // nulled through it.
    PinTuanActivity target = this.target;
    // A second unbind finds target null and throws instead of passing silently, so callers must
    // unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call sees the binder as already unbound even if a
    // step below throws.
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Activity code that runs
    // after unbind and touches one of them gets a NullPointerException.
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
    target.llKuaisu = null;
    target.rlPintuan = null;
    target.tvXuan = null;
    target.tvGuige = null;
    target.tvChox = null;
    target.iv1 = null;
    target.llGuige = null;
    target.tvDizhi = null;
    target.llDizhi = null;
    target.jumpHome = null;
    target.jumpKefu = null;
    target.dibuZhuangtai = null;
    target.dibuDanduQian = null;
    target.dibuDanduMai = null;
    target.dibuPinQian = null;
    target.dibuPinMai = null;
    target.dibuMai = null;
    target.tvYouhuiXinxi = null;
    target.llYouhuiXinix = null;
    target.fragmentDetails = null;
    target.fragmentCanshu = null;
    target.viewpage = null;
    target.itemHead = null;
    target.itemName = null;
    target.itemNum = null;
    target.itemTime = null;
    target.itemPin = null;
    target.item = null;
    target.itemHead1 = null;
    target.itemName1 = null;
    target.itemNum1 = null;
    target.itemTime1 = null;
    target.itemPin1 = null;
    target.item1 = null;
    target.pinzong = null;
    target.ll_pin = null;
    target.rl_banner = null;
    target.rl_mpsi = null;
    target.videoView = null;
    target.iv_close = null;
    target.iv_shengji = null;
    target.bt_juan = null;
    target.flow_juan = null;
    target.bt_duihuan = null;
    target.fl_duihuan = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // just above. Each removal also releases an anonymous listener that captured the activity as
    // target, so the listener no longer keeps the activity reachable.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    // Last of the sixteen pairs. A new clickable binding added in the constructor needs a matching
    // pair here, or its listener keeps referencing the activity after unbind.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
