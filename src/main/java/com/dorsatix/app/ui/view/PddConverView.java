/*
 * Builds a goods share poster from a PddShareEntity bean and a list of image URLs, renders it to
 * an RGB_565 bitmap and posts it with the caller's share type as an event with id R.id.pdd_share.
 * makeECGReportPicture inflates and fills the poster, adds it inside an invisible wrapper to
 * rootView so it gets laid out, then starts convertThread. convertThread sleeps, runs its nested
 * convertViewToBitmap on the main thread and posts the result. The static screen-size fields are
 * written during inflation and read during conversion, so inflation must come first.
 */
package com.dorsatix.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.PddShareEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.PhoneUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.TextAndPictureUtil;
import com.dorsatix.library.util.H_NetUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 图片转换工具类
 */
public class PddConverView {

    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";
    /**
     * Screen width set by inflateReportView and used as the bitmap width. A value of 0 makes
     * Bitmap.createBitmap throw.
     */
    private static int A4_WIDTH= 0;
    private static int A4_HEIGHT=0;
    /**
     * 将分享信息转换成图片并回调到指定界面
     *
     * @param context 上下文对象
     * @param rootView 父布局
     */
    public static void makeECGReportPicture(Context context,
                                            LinearLayout rootView, List<String> share , PddShareEntity.RetDataBean zongBean ,int shareType) {
        // share must be a non-null, non-empty list, because inflateReportView reads share.get(0),
        // which throws on an empty list.
        if (context != null && zongBean != null && rootView != null) {
            // 转成bitmap的view
            View reportView = inflateReportView(context,share, zongBean);
            setECGItem(context, reportView, zongBean);
            if (reportView != null) {
                // 用scrollview包起来
                View scrollView = makeScrollView(context, reportView);
                // Adding the wrapper to rootView lets the poster be measured and laid out before
                // capture. Each call adds another wrapper.
                rootView.addView(scrollView);
                // 开启线程转换图片
                new convertThread(reportView,shareType).start();
            }

        } else {
            Log.e("", "context或rootView或ecgItem为空");
        }
    }

    /**
     * 加载分享海报界面
     *
     * @return 海报view，context为空时返回null
     */
    @SuppressLint("InflateParams")
    protected static View inflateReportView(Context context, List<String> share,PddShareEntity.RetDataBean item) {
        View reportView = null;
        if (context != null) {

            A4_WIDTH = PhoneUtil.getScreenWidth(context);
            A4_HEIGHT = PhoneUtil.getScreenHeight(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            // A null parent means the XML root's layout_ attributes are ignored, so the size is
            // set explicitly at the end.
            reportView = inflater.inflate(R.layout.item_jd_share, null);
            TextView tvName = (TextView) reportView.findViewById(R.id.tv_miaoshu);
            TextView tvJuanPrice = (TextView) reportView.findViewById(R.id.tv_zk_final_price);
            TextView tvYuanjia = (TextView) reportView.findViewById(R.id.tv_yuanjia);
            TextView tvJuanQiang = (TextView) reportView.findViewById(R.id.tv_coupon_remain_count);
            RelativeLayout rl_quan = (RelativeLayout) reportView.findViewById(R.id.rl_quan);
            TextView tvQuanPrice = (TextView) reportView.findViewById(R.id.tv_quan_price);
            ImageView itemPhoto= (ImageView) reportView.findViewById(R.id.item_sharing_photo);
            RoundedImageView ivErweima = (RoundedImageView) reportView.findViewById(R.id.iv_erweima);


            //商品标题
            tvName.setText(TextAndPictureUtil.getInstance().getText(context,item.getGoodsName(),R.drawable.icon_pinduoduo));

            // Only a coupon type of exactly "1" counts as a coupon, and a null type falls to the
            // else branch. Example: sellPrice "12.9", marketPrice "19.9" gives 券后 12.9 and a
            // struck-through 原价¥19.9.
            if ("1".equals(item.getCouponType())) {
                //如果有优惠券
                //券后价格
                tvJuanPrice.setText(item.getSellPrice());

                tvJuanQiang.setText("券后");

                tvYuanjia.setText("原价¥"+item.getMarketPrice());
                // Strike-through is added to the existing paint flags, so other flags on this
                // paint are kept.
                tvYuanjia.getPaint().setFlags(tvYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                //优惠券金额
                tvQuanPrice.setText(item.getCouponDiscount());
                tvYuanjia.setVisibility(View.VISIBLE);

                rl_quan.setVisibility(View.VISIBLE);


            } else {
                // Without a coupon the main price is still sellPrice. The original price and
                // coupon badge are GONE, so they leave no space.
                tvJuanPrice.setText(item.getSellPrice());

                tvJuanQiang.setText("抢购");
                tvYuanjia.setVisibility(View.GONE);
                rl_quan.setVisibility(View.GONE);
            }

            //图片
            RetrofitUtil.getInstance().loadGoodsPic(context,share.get(0),itemPhoto);

            //生成二维码
            if (!StringUtils.isBlankString(item.getCodeImgUrl())) {
                //获取二维码的Base64字符串
                String base64 = item.getCodeImgUrl();
                //将其解码为二进制
                byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
                //从二进制中获取Bitmap对象
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                //将得到的Bitmap对象显示
                ivErweima.setImageBitmap(decodedByte);
            }

            // Poster size equals the screen size, e.g. 1080 x 1920 px, matching the bitmap width
            // used later.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    A4_WIDTH, A4_HEIGHT);
            reportView.setLayoutParams(params);



        }
        return reportView;
    }

    /**
     * 设置字段的值，当前为空实现
     */
    @SuppressLint("SetTextI18n")
    protected static void setECGItem(Context context, View reportView,PddShareEntity.RetDataBean ecgItem) {
    }

    /**
     * 创建外层的容器，并将内容放到里面
     *
     * @param context
     * @param reportView
     */
    protected static View makeScrollView(Context context, View reportView) {
        LinearLayout scrollView = null;
        if (reportView != null && context != null) {
            scrollView = new LinearLayout(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            scrollView.setLayoutParams(layoutParams);
            scrollView.addView(reportView);
            // INVISIBLE keeps the wrapper in measure and layout, so the poster gets real
            // dimensions while staying off screen.
            scrollView.setVisibility(View.INVISIBLE);
            scrollView.setTag(TAG_SCROLL_VIEW);
        }
        return scrollView;
    }

    /**
     * 将海报转换成图片并发送的线程
     */
    protected static class convertThread extends Thread {
        View view;
        /**
         * Copied unchanged into the event's data map under "share_type". It has no other effect in
         * this class.
         */
        int shareType = 0;

        public convertThread(View view,int shareType) {
            this.view = view;
            this.shareType = shareType;
        }

        @Override
        public void run() {
            super.run();
            try {
                // Gives the main thread 500 ms to lay out the freshly attached poster. Before
                // layout, getHeight is 0 and only screen height is used.
                sleep(500);
                Bitmap bitmap = H_NetUtil.callInMainLoop(() -> convertViewToBitmap(view));
                HashMap<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("bitmap", bitmap);
                // The share type is boxed as an Integer in the map.
                dataMap.put("share_type", shareType);
                // 发送图片消息给指定接收对象
                EventInfEntity mEventy = new EventInfEntity();
                // obj is not set on this event, so the bitmap and share type travel only in the
                // data map.
                mEventy.id = R.id.pdd_share;
                mEventy.setDataMap(dataMap);
                H_EventManager.getInstance().postEvent(mEventy);

            } catch (Exception e) {
                // An interrupted sleep or a failed capture ends the thread without posting
                // anything; the trace is only printed.
                e.printStackTrace();
            }
        }

        /**
         * view转换成bitmap
         *
         * @param view
         * @return
         */
        protected static Bitmap convertViewToBitmap(View view) {
            // Static even though nested, so it reads the outer class's static size fields and
            // needs no thread instance.
            Bitmap bmp = null;
            if (view != null) {
                // 高度至少为屏幕高度
                int height = A4_HEIGHT;
                // Height is the larger of the two. On a 1920 px screen, a 2500 px view gives 2500
                // and a 1200 px view gives 1920.
                if (view.getHeight()>height){
                    height = view.getHeight();
                }

                // RGB_565 stores 2 bytes per pixel and no alpha, so a 1080 x 1920 bitmap takes
                // about 4.1 MB. Pixels the view does not cover start as black rather than
                // transparent.
                bmp = Bitmap.createBitmap(A4_WIDTH,
                        height, Bitmap.Config.RGB_565);
                Canvas c = new Canvas(bmp);
                view.draw(c);

            }
            return bmp;
        }

    }
}
