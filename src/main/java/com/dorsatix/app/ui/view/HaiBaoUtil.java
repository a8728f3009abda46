/*
 * Builds a fixed-size share poster from a poster entry and delivers it as a bitmap.
 * makeECGReportPicture inflates the poster layout, fills in the invitation code and two images,
 * wraps the result in an invisible ScrollView added to the caller's root, and starts a
 * convertThread. That thread waits, renders the poster into a bitmap on the main loop, and posts
 * an event with id weixin_share carrying the bitmap, the share type and the shared list. Nothing
 * here removes the wrapper from rootView after the capture.
 */
package com.dorsatix.app.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.PosterQueryEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.H_NetUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 海报生成工具类
 */

public class HaiBaoUtil {
    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";

    /**
     * The same list instance goes into every poster event under the share_more key.
     */
    private static final List<String> list=new ArrayList<>();

    /**
     * The poster is laid out at this pixel size, which is also the smallest bitmap rendered.
     */
    private static final int A4_WIDTH = 750;
    private static final int A4_HEIGHT = 940;

    /**
     * 生成图片海报操作
     */
    public static void makeECGReportPicture(final Context context,
                                            final LinearLayout rootView, final PosterQueryEntity.RetDataBean.PosterListBean goodsEntity,int shareType) {
        // A null argument only logs and returns, so no view is added and no event is posted.
        if (context == null || goodsEntity == null || rootView == null) {
            Log.e("", "context或rootView或ecgItem为空");
            return;
        }

        final View reportView = inflateReportView(context, goodsEntity);
        setECGItem(context, reportView, goodsEntity);
        final View scrollView = makeScrollView(context, reportView);
        rootView.addView(scrollView);
        new convertThread(reportView,shareType).start();
    }

    /**
     * 生成报告
     */
    protected static View inflateReportView(final Context context, final PosterQueryEntity.RetDataBean.PosterListBean item) {
        if (context != null) {
            // The layout is inflated without a parent, so its root layout attributes are ignored;
            // the explicit 750 by 940 params below set the size instead.
            View reportView = LayoutInflater.from(context).inflate(R.layout.layout_haibao_img, null);
            RoundedImageView  banner_image =  reportView.findViewById(R.id.banner_image);
            RoundedImageView  iv_erweima =  reportView.findViewById(R.id.iv_erweima);
            TextView tv_yqm =  reportView.findViewById(R.id.tv_yqm);
            // item is not null-checked here; the public entry point checks it before calling.
            tv_yqm.setText("邀请码："+item.getInvatationCode());
            RetrofitUtil.getInstance().loadGoodsPic(context,item.getImageUrl(),banner_image);
            RetrofitUtil.getInstance().loadGoodsPic(context,item.getInvatationLink(),iv_erweima);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    A4_WIDTH, A4_HEIGHT);
            reportView.setLayoutParams(params);
            return reportView;
        }
        return null;
    }

    protected static void setECGItem(final Context context, final View reportView, final PosterQueryEntity.RetDataBean.PosterListBean ecgItem) {
    }

    /**
     * 构造滚动条
     */
    protected static View makeScrollView(final Context context, final View reportView) {
        if (reportView != null && context != null) {
            ScrollView scrollView = new ScrollView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            scrollView.setLayoutParams(layoutParams);
            scrollView.addView(reportView);
            // INVISIBLE rather than GONE keeps the wrapper in layout, so the poster is measured
            // and gets a real height before it is drawn.
            scrollView.setVisibility(View.INVISIBLE);
            // The tag lets the wrapper be found again in rootView with findViewWithTag.
            scrollView.setTag(TAG_SCROLL_VIEW);
            return scrollView;
        }
        return null;
    }

    /**
     * view转bitmap
     */
    protected static Bitmap convertViewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        int height = A4_HEIGHT;
        // Height never drops below 940 but grows with taller content. A view 1200 tall gives a 750
        // by 1200 bitmap; one 600 tall gives 750 by 940. Width stays 750, so wider content is cut
        // off.
        if (view.getHeight() > A4_HEIGHT) {
            height = view.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(A4_WIDTH, height,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Carries the poster view and share type to a background thread, which captures the view and
     * publishes the result as an event.
     */
    protected static class convertThread extends Thread {
        View view;
        int shareType;

        public convertThread(View view,int shareType) {
            this.view = view;
            this.shareType = shareType;
        }

        @Override
        public void run() {
            super.run();
            try {
                // The pause runs off the main thread, so waiting before the capture does not block
                // the UI.
                sleep(500);
                // The view is drawn on the main thread; this thread waits for the bitmap.
                Bitmap bitmap = H_NetUtil.callInMainLoop(() -> convertViewToBitmap(view));
                HashMap<String, Object> dataMap = new HashMap<>();
                dataMap.put("bitmap", bitmap);
                dataMap.put("share_type", shareType);
                dataMap.put("share_more", list);

                EventInfEntity mEventy = new EventInfEntity();
                mEventy.id = R.id.weixin_share;
                mEventy.setDataMap(dataMap);

                // A receiver must match this event id and the three map keys above to get the
                // poster.
                H_EventManager.getInstance().postEvent(mEventy);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
