/*
 * Shows the user's invitation posters, fetched from the server, in a swipeable banner, and lets
 * the user copy the invitation code or share the current poster to WeChat. onCreate binds the
 * views, adds a page listener and starts the poster request. The success callback stores the list
 * and fills the banner. fenXiangBean always holds the poster to act on: the first one after
 * loading, then whichever page is selected. Sharing takes three steps: tv_send opens a popup, a
 * popup row sends the bean to HaiBaoUtil, and a bitmap event arriving in onEventMainThread is
 * passed on to ShareUtils.
 */
package com.dorsatix.app.ui.activity.use;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.PosterQueryEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.util.HaiBaoUtil;
import com.dorsatix.app.util.ShareUtils;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.util.StringUtils;
import com.hmy.popwindow.PopWindow;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//注册二维码界面
public class GeneratePostersAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    /**
     * Set from every successful response's retMsg, even when retCode is not "0000". getCopyText
     * shows it when there is no code to copy.
     */
    private String msg = "";//请求错误时提示信息
    /*************
     * 分享到微信会话
     */
    public static final int SHARE_TYPE_WECHAT_FRIEND = 2;
    /************
     * 分享到微信朋友圈
     */
    public static final int SHARE_TYPE_WECHAT_MOMENT = 3;

    private LinearLayout ll_pengyou;
    private LinearLayout ll_weixin;
    private PopWindow popWindow;
    /**
     * The poster acted on by copy and share. It stays null until the first successful response,
     * and every reader either checks for null or runs only after the list is filled.
     */
    private PosterQueryEntity.RetDataBean.PosterListBean fenXiangBean;
    /**
     * Holds the server's poster list. Each entry is given the invitation code and link in
     * onSuccess, and the banner shows them one page per entry.
     */
    private List<PosterQueryEntity.RetDataBean.PosterListBean> posterListBeans;


    private int pageSelect = 0; //选中那个页面
    @Override
    public String pageName() {
        return "邀请海报";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_generate_posters);
        ButterKnife.bind(this);

        loadFindViews();
        initDateImages();
    }

    private void loadFindViews() {
        tvTitle.setText("邀请好友");

        // The banner reports the position of the selected page. That position indexes
        // posterListBeans directly, so the selection and the displayed page stay matched.
        mMZBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                fenXiangBean = posterListBeans.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner's automatic page cycling while the screen is hidden, and onResume
        // restarts it.
        mMZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
    }

    /**
     * ButterKnife wires only the three toolbar and bottom views here. The two popup rows reach
     * this method because showScreenListPopup sets this activity as their click listener.
     */
    @OnClick({R.id.fl_left, R.id.tv_send, R.id.tv_copy})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.tv_copy:
                getCopyText();
                break;
            case R.id.tv_send:
                // If the list is empty, the first request either failed or has not returned yet.
                // Tapping send then repeats the request instead of opening a popup.
                if (posterListBeans == null || posterListBeans.size() <= 0) {
                    //没有就刷新一下
                    initDateImages();
                } else {
                    showScreenListPopup();
                }
                break;
            case R.id.ll_weixin:
                // The popup is dismissed before the poster is rendered. The tapped row view is
                // passed along with the selected bean and the share type.
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                HaiBaoUtil.makeECGReportPicture(GeneratePostersAct.this, ll_weixin, fenXiangBean, SHARE_TYPE_WECHAT_FRIEND);
                break;
            case R.id.ll_pengyou:
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                HaiBaoUtil.makeECGReportPicture(GeneratePostersAct.this, ll_pengyou, fenXiangBean, SHARE_TYPE_WECHAT_MOMENT);
                break;
        }
    }

    private void getCopyText() {
        // Copies only when a poster is selected and its invitation code is not blank. Before the
        // first response, or when the code is missing, the last server message is shown instead.
        if (fenXiangBean != null && !StringUtils.isBlankString(fenXiangBean.getInvatationCode())) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(fenXiangBean.getInvatationCode()); // 获取了邀请码
            ToastUtil.showCustomToast(this, "复制注册口令成功");
        } else {
            ToastUtil.showCustomToast(this, msg);
        }
    }

    /**
     * 分享弹窗, 挂靠在 tvSend 上
     */
    private void showScreenListPopup() {
        // This is called only when posterListBeans is non-empty, so fenXiangBean has already been
        // set. A poster with no image URL stops here with a toast before any popup is built.
        if (TextUtils.isEmpty(fenXiangBean.getImageUrl())) {
            ToastUtil.showCustomToast(GeneratePostersAct.this, "暂无图片");
            return;
        }
        // The popup layout is inflated again on every tap. ll_weixin and ll_pengyou are reassigned
        // each time, so they always point at the rows of the latest popup.
        View view = View.inflate(this, R.layout.pop_up_sharing, null);
        ll_weixin = view.findViewById(R.id.ll_weixin);
        ll_weixin.setOnClickListener(this);
        ll_pengyou = view.findViewById(R.id.ll_pengyou);
        ll_pengyou.setOnClickListener(this);
        View tv_quxina = view.findViewById(R.id.tv_quxina);
        tv_quxina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }
        });

        // The popup is kept in a field so that the row clicks and the cancel button can dismiss it
        // later.
        popWindow = new PopWindow.Builder(GeneratePostersAct.this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(view)
                .show(tvSend);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity eventInfEntity) {
        // Only the weixin_haibao_share event is handled. Its data map must hold "share_type" as a
        // boxed int, which the (int) cast unboxes, and "bitmap" as a Bitmap.
        switch (eventInfEntity.id) {
            case R.id.weixin_haibao_share:
                //分享的类型判断一下可以调微信
                int share_type = (int) eventInfEntity.getDataMap().get("share_type");
                Bitmap bitmap = (Bitmap) eventInfEntity.getDataMap().get("bitmap");
                // A chat share maps to ShareUtils target 0 and a moments share maps to target 1.
                // Any other share_type value is ignored.
                if (share_type == SHARE_TYPE_WECHAT_FRIEND) {
                    ShareUtils.shareToNet(bitmap, 0);

                } else if (share_type == SHARE_TYPE_WECHAT_MOMENT) {
                    ShareUtils.shareToNet(bitmap, 1);

                }
                break;
        }
    }

    /******
     * 查询用户二维码名片
     */
    private void initDateImages() {
        // The request sends a fixed posterType together with the tenant and user ids read from
        // HuangCache.getAgent().
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("posterType", "01");
        stringObjectMap.put("tenantId", HuangCache.getAgent().tenantId);
        stringObjectMap.put("userId", HuangCache.getAgent().userId);
        Observable<PosterQueryEntity> observable = RetrofitUtil.getInstance().initRetrofit().getPosterQuery(stringObjectMap);
        // The network call runs on the io scheduler, and the result is delivered on the main
        // thread so the callback can touch the banner and the fields.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<PosterQueryEntity>(this, true) {
                    @Override
                    protected void onSuccess(PosterQueryEntity posterQueryEntity) throws Exception {
                        msg = posterQueryEntity.getRetMsg();
                        // Only retCode "0000" counts as success. Of retData, only the first entry
                        // is read, and its poster list becomes the banner's data.
                        if ("0000".equals(posterQueryEntity.getRetCode())) {
                            PosterQueryEntity.RetDataBean retDataBean = posterQueryEntity.getRetData()
                                    .get(0);
                            posterListBeans = retDataBean.getPosterList();
                            if (posterListBeans.isEmpty()) {
                                fenXiangBean = null;
                                return;
                            }
                            fenXiangBean = posterListBeans.get(0); //默认分享的是第一个
                            // 需要把邀请码单独放进去
                            for (int i = 0; i < posterListBeans.size(); i++) {
                                posterListBeans.get(i).setInvatationCode(retDataBean.getInvatationCode());
                                posterListBeans.get(i).setInvatationLink(retDataBean.getInvatationLink());
                            }
                            mMZBanner.setIndicatorVisible(false);
                            mMZBanner.setPages(posterListBeans, new MZHolderCreator<BannerViewHolder>() {
                                @Override
                                public BannerViewHolder createViewHolder() {
                                    return new BannerViewHolder();
                                }
                            });
                        } else {
                            ToastUtil.showCustomToast(GeneratePostersAct.this, posterQueryEntity.getRetMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * The banner creates one holder per page. createView inflates banner_item and caches its child
     * views, then onBind fills them for the page's position.
     */
    public static class BannerViewHolder implements MZViewHolder<PosterQueryEntity.RetDataBean.PosterListBean> {
        private ImageView mImageView;
        ImageView ivErweima;
        TextView tv_yqm;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            ivErweima = view.findViewById(R.id.iv_erweima);
            tv_yqm = view.findViewById(R.id.tv_yqm);
            return view;
        }

        /**
         * The poster image and the QR image are both loaded through RetrofitUtil. The QR image
         * takes the invitation link that onSuccess copied onto each poster.
         */
        @Override
        public void onBind(Context context, int position, PosterQueryEntity.RetDataBean.PosterListBean data) {
            // 数据绑定
            RetrofitUtil.getInstance().loadFenX(context, data.getImageUrl(), mImageView);
            //二维码
            RetrofitUtil.getInstance().loadGoodsPic(context, data.getInvatationLink(), ivErweima);
            tv_yqm.setText("邀请码：" + data.getInvatationCode());
        }

    }

}
