/*
 * Builds a poster off-screen from one poster entry and publishes its picture as an event.
 * makeECGReportPicture inflates layout_haibao_img with the banner image, the invitation-link image
 * and an optional invitation code, wraps it in an invisible container added to rootView, then
 * starts convertThread. That thread waits, draws the poster on the main thread into a bitmap of at
 * least 750 by 1280 and posts it, with the share type and a list, under R.id.weixin_dianpu_share.
 */
package com.dorsatix.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class DianPuShareUtil {
    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";

    /**
     * A4屏幕大小
     */
    private static final int A4_WIDTH = 750;
    /**
     * The poster size is fixed in pixels and does not depend on the screen; the bitmap is never
     * smaller than this.
     */
    private static final int A4_HEIGHT = 1280;


    /**
     * A single static list is shared by every event this class posts, and this class adds nothing
     * to it.
     */
    private static final List<String> list=new ArrayList<>();
    /**
     * @param context    上下文
     * @param rootView   根View
     * @param goodsEntity      item
     * @param shareType
     */
    public static void makeECGReportPicture(Context context, LinearLayout rootView, PosterQueryEntity.RetDataBean.PosterListBean goodsEntity, int shareType) {
        // The method adds to rootView on the caller's thread, so it must run on the main thread.
        if (context == null || goodsEntity == null || rootView == null) {
            Log.e("", "context或rootView或ecgItem为空");
            return;
        }
        View reportView = inflateReportView(context, goodsEntity);
        setECGItem(context, reportView, goodsEntity);
        View scrollView = makeScrollView(context, reportView);
        rootView.addView(scrollView);
        convertThread viewToBitmap = new convertThread(context,reportView, shareType);
        viewToBitmap.start();
    }


    /**
     * 绘制纸张
     *
     * @param context
     * @return
     */
    protected static View inflateReportView(Context context, PosterQueryEntity.RetDataBean.PosterListBean item) {
        if (context == null) {
            return null;
        }
        View reportView = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        reportView = inflater.inflate(R.layout.layout_haibao_img, null);
        RoundedImageView banner_image =  reportView.findViewById(R.id.banner_image);
        RoundedImageView ivErweima =  reportView.findViewById(R.id.iv_erweima);
        TextView tvYqm =  reportView.findViewById(R.id.tv_yqm);
        // TextUtils.isEmpty treats null and empty alike, so either one hides the invitation code
        // line.
        if(!TextUtils.isEmpty(item.getInvatationCode())){
            tvYqm.setVisibility(View.VISIBLE);
            tvYqm.setText("邀请码："+item.getInvatationCode());
        } else {
            tvYqm.setVisibility(View.GONE);
        }
        // The invitation link is loaded as an image into iv_erweima through the same loader as the
        // banner.
        RetrofitUtil.getInstance().loadGoodsPic(context,item.getImageUrl(), banner_image);
        RetrofitUtil.getInstance().loadGoodsPic(context,item.getInvatationLink(), ivErweima);
        // These params ask for a 750 by 1280 poster, matching the minimum that convertViewToBitmap
        // draws.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(A4_WIDTH, A4_HEIGHT);
        reportView.setLayoutParams(params);
        return reportView;
    }



    /**
     * 设置纸张中数据
     *
     * @param context
     * @param reportView
     */
    protected static void setECGItem(Context context, View reportView, PosterQueryEntity.RetDataBean.PosterListBean ecgItem) {

    }


    protected static View makeScrollView(Context context, View reportView) {
        if (reportView == null || context == null) {
            return null;
        }
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.addView(reportView);
        // INVISIBLE, unlike GONE, still lays out the wrapper, so the poster gets a measured height
        // without being shown.
        linearLayout.setVisibility(View.INVISIBLE);
        linearLayout.setTag(TAG_SCROLL_VIEW);
        return linearLayout;
    }


    /**
     * 将view转成bitmap
     *
     * @param view 待转换View
     * @return
     */
    protected static Bitmap convertViewToBitmap(View view) {
        if (view == null) {
            return null;
        }

        // With a floor of 1280, a view laid out 1100 high gives 1280 and one laid out 1400 high
        // gives 1400; the width stays 750.
        int viewHeight = A4_HEIGHT;
        if (view.getHeight() > viewHeight) {  //实际视图比A4高时, 就按实际的View高度绘制.
            viewHeight = view.getHeight();
        }

        // RGB_565 不带透明通道, 占用内存比 ARGB_8888 少
        Bitmap bitmap = Bitmap.createBitmap(A4_WIDTH, viewHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 线程实现view转Bitmap
     */
    protected static class convertThread extends Thread {
        View view;
        int shareType;
        Context context;
        public convertThread(Context context,View view, int shareType) {
            this.view = view;
            this.shareType = shareType;
            this.context=context;
        }

        @Override
        public void run() {
            super.run();
            try {
                // The pause follows the adding of the view to rootView, leaving the main thread
                // time to lay it out before drawing.
                sleep(500);
                // The view is drawn on the main thread; this thread waits for the bitmap.
                Bitmap bitmap = H_NetUtil.callInMainLoop(() -> convertViewToBitmap(view));

                // Receivers of R.id.weixin_dianpu_share read the keys "bitmap", "share_type" and
                // "share_more".
                HashMap<String, Object> dataMap = new HashMap<>();
                dataMap.put("bitmap", bitmap);
                dataMap.put("share_type", shareType);
                dataMap.put("share_more",list);
                EventInfEntity mEventy = new EventInfEntity();
                mEventy.id = R.id.weixin_dianpu_share;
                mEventy.setDataMap(dataMap);
                H_EventManager.getInstance().postEvent(mEventy);
            } catch (Exception e) {
                // Any failure, an interrupted sleep included, is only printed, and no event is
                // posted.
                e.printStackTrace();
            }

        }
    }
}
