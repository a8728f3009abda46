/*
 * Builds a goods share poster, renders it to an ARGB_8888 bitmap and posts that bitmap as an event
 * with id R.id.weixins_share. makeECGReportPicture inflates and fills the poster from the
 * coupon/QR bean and the goods bean. It wraps the poster in an invisible container added to
 * rootView, then starts rtThread. rtThread sleeps, has convertViewToBitmap draw the poster on the
 * main thread, and hands the result to H_EventManager. The static screen-size fields link the
 * steps: inflation writes them and conversion reads them.
 */
package com.dorsatix.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import com.dorsatix.app.bean.MQJPTJianEntity;
import com.dorsatix.app.bean.MQhaiEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.PhoneUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.util.H_NetUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;

/**
 * 图片转换工具类
 */
public class MQConvertUtil {

    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";
    /**
     * Written during inflation and read by convertViewToBitmap as the bitmap width. If it is still
     * 0, Bitmap.createBitmap throws IllegalArgumentException.
     */
    private static int A4_WIDTH= 0;
    /**
     * Screen height, used both as the poster's layout height and as the lower bound on bitmap
     * height.
     */
    private static int A4_HEIGHT=0;
    /**
     * 将分享信息转换成图片并回调到指定界面
     *
     * @param context 上下文对象
     * @param rootView 父布局
     * @param erweima 二维码
     */
    public static void makeECGReportPicture(Context context,
                                            LinearLayout rootView, MQhaiEntity.RetDataBean erweima, MQJPTJianEntity.RetDataBean ecgItem) {
        // Any null input stops the whole build: nothing is added to rootView and only an error is
        // logged.
        if (context != null && erweima != null && ecgItem != null && rootView != null) {
            // 转成bitmap的view
            View reportView = inflateReportView(context, erweima, ecgItem);
            setECGItem(context, reportView, erweima, ecgItem);
            if (reportView != null) {
                // 用scrollview包起来
                View scrollView = makeScrollView(context, reportView);
                // The poster must sit in a window's hierarchy to be measured and laid out before
                // rtThread captures it. Every call adds one more wrapper to rootView.
                rootView.addView(scrollView);
                // 开启线程转换图片
                new rtThread(reportView).start();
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
    protected static View inflateReportView(Context context, MQhaiEntity.RetDataBean erweima, MQJPTJianEntity.RetDataBean item) {
        View reportView = null;
        if (context != null) {

            A4_WIDTH = PhoneUtil.getScreenWidth(context);
            A4_HEIGHT = PhoneUtil.getScreenHeight(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating without a parent drops the root's layout_ attributes, which is why
            // explicit params are set below.
            reportView = inflater.inflate(R.layout.mq_hai, null);
           ImageView view = reportView.findViewById(R.id.iv_tianmao);
            TextView tvMiaoshu = reportView.findViewById(R.id.tv_miaoshu);
            TextView tvZkFinalPrice = reportView.findViewById(R.id.tv_zk_final_price);
            LinearLayout layout = reportView.findViewById(R.id.ll_yuanjia);
            TextView tvYuanjia = (TextView) reportView.findViewById(R.id.tv_yuanjia);
            TextView tv_coupon_remain_count = (TextView) reportView.findViewById(R.id.tv_coupon_remain_count);
            RelativeLayout rl_quan = (RelativeLayout) reportView.findViewById(R.id.rl_quan);
            TextView tvQuanPrice = reportView.findViewById(R.id.tv_quan_price);
            ImageView itemPhoto = (ImageView) reportView.findViewById(R.id.item_sharing_photo);
            RoundedImageView ivErweima = (RoundedImageView) reportView.findViewById(R.id.iv_erweima);

            RetrofitUtil.getInstance().loadGoodsPic(context,item.getImgUrl(),itemPhoto);

            tvMiaoshu.setText(item.getGoodsName());


            // A blank coupon amount hides the badge but, being INVISIBLE, leaves its space in
            // place.
            if (!StringUtils.isBlank(erweima.getCouponAmount()) ) {
                rl_quan.setVisibility(View.VISIBLE);
                tvQuanPrice.setText(erweima.getCouponAmount());
            } else {
                rl_quan.setVisibility(View.INVISIBLE);
            }

            // Example: postCouponPrice "9.9" and zk_final_price "15.0" give 券后 9.9 over 原价¥15.0.
            // With no post-coupon price the label is 抢购, the main price is 15.0 and the
            // original-price line is GONE.
            if (!StringUtils.isBlank(erweima.getPostCouponPrice())) {
                tv_coupon_remain_count.setText("券后");
                tvZkFinalPrice.setText(erweima.getPostCouponPrice());
                tvYuanjia.setText("原价¥"+erweima.getZk_final_price());
                tvYuanjia.setVisibility(View.VISIBLE);
            } else {
                tv_coupon_remain_count.setText("抢购");
                tvYuanjia.setVisibility(View.GONE);
                tvZkFinalPrice.setText(erweima.getZk_final_price());
            }

            //生成二维码
            if (!StringUtils.isBlankString(erweima.getImageUrl())) {
                //获取二维码的Base64字符串
                String base64 = erweima.getImageUrl();
                //将其解码为二进制
                byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
                //从二进制中获取Bitmap对象
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                //将得到的Bitmap对象显示
                ivErweima.setImageBitmap(decodedByte);
            }


            // Poster size equals the screen size captured above, e.g. 1080 x 2280 px.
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
    protected static void setECGItem(Context context, View reportView,MQhaiEntity.RetDataBean erweima, MQJPTJianEntity.RetDataBean ecgItem) {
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
            // INVISIBLE still takes part in measure and layout, so the poster gains real
            // dimensions without being shown; GONE would skip layout.
            scrollView.setVisibility(View.INVISIBLE);
            scrollView.setTag(TAG_SCROLL_VIEW);
        }
        return scrollView;
    }

    /**
     * view转换成bitmap
     *
     * @param view
     * @return
     */
    protected static Bitmap convertViewToBitmap(View view) {
        Bitmap bmp = null;
        if (view != null) {
            // 高度至少为屏幕高度
            int height = A4_HEIGHT;
            // The bitmap is never shorter than the screen. With a 2280 px screen, a 3000 px view
            // gives a 3000 px bitmap and a 1800 px view gives 2280.
            if (view.getHeight()>height){
                height = view.getHeight();
            }

            // ARGB_8888 uses 4 bytes per pixel; a 1080 x 2280 bitmap takes about 9.8 MB. Anything
            // beyond A4_WIDTH is cut off.
            bmp = Bitmap.createBitmap(A4_WIDTH,
                    height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            view.draw(c);

        }
        return bmp;
    }

    /**
     * Holds the attached poster and, once started, captures and posts it. It assumes
     * inflateReportView has already set the size fields.
     */
    protected static class rtThread extends Thread {
        View view;

        public rtThread(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            super.run();
            try {
                // Waits 500 ms so the main thread can lay out the new poster first. Until then
                // getHeight is 0 and only the screen height is used.
                sleep(500);
                // The view is drawn on the main thread; this thread waits for the bitmap.
                Bitmap bitmap = H_NetUtil.callInMainLoop(() -> convertViewToBitmap(view));
                // The bitmap is sent both as obj and in the data map under "bitmap", and is null
                // if the view was null.
                HashMap<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("bitmap", bitmap);
                // 发送图片消息给指定接收对象
                EventInfEntity mEventy = new EventInfEntity();
                mEventy.id = R.id.weixins_share;
                mEventy.obj = bitmap;
                mEventy.setDataMap(dataMap);
                H_EventManager.getInstance().postEvent(mEventy);

            } catch (Exception e) {
                // If the sleep is interrupted or the capture throws, no event is posted and the
                // stack trace is only printed.
                e.printStackTrace();
            }
        }

    }
}
