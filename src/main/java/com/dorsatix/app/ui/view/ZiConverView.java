/*
 * Builds a product share poster off-screen and hands its picture to listeners as an event.
 * makeECGReportPicture inflates ziying_share, fills in the title, the prices, the main image and a
 * Base64 image, wraps the result in an invisible container added to rootView, then starts
 * convertThread. That thread waits, draws the view into a bitmap on the main thread and posts it
 * with the share type under R.id.zhiying_share. inflateReportView sets the static size from the
 * screen and convertViewToBitmap reads it, so inflation must come before conversion.
 */
package com.dorsatix.app.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.ZiYingSharEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.PhoneUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.util.H_NetUtil;

import java.util.HashMap;
import java.util.List;

public class ZiConverView {
    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";


    /**
     * A4屏幕大小
     */
    private static int A4_WIDTH = 0;
    /**
     * Both fields start at 0 and are set to the screen width and height by inflateReportView.
     * Because they are static, each call overwrites them for every later conversion. If conversion
     * runs before any inflation, a width of 0 makes createBitmap throw.
     */
    private static int A4_HEIGHT = 0;

    /**
     * These static scratch values are overwritten only when both prices are non-blank; otherwise
     * they keep the previous call's numbers.
     */
    private static double marketPrice = 0.0;
    private static double sellPrice = 0.0;


    /**
     * @param context    上下文
     * @param rootView   根View
     * @param zongBean      item
     * @param shareType
     */
    public static void makeECGReportPicture(Context context, LinearLayout rootView, List<String> share,ZiYingSharEntity.RetDataBean zongBean, int shareType) {
        // The method adds to rootView on the caller's thread, so it must be called on the main
        // thread, like any other change to the view hierarchy.
        if (context == null || zongBean == null || rootView == null) {
            Log.e("", "context或rootView或ecgItem为空");
            return;
        }
        View reportView = inflateReportView(context,share, zongBean);
        setECGItem(context, reportView, zongBean);
        View scrollView = makeScrollView(context, reportView);
        rootView.addView(scrollView);
        convertThread viewToBitmap = new convertThread(reportView, shareType);
        viewToBitmap.start();
    }


    /**
     * share must hold at least one entry, because its first element is loaded as the main image,
     * and item must not be null.
     */
    protected static View inflateReportView(Context context,List<String> share, ZiYingSharEntity.RetDataBean item) {
        if (context == null) {
            return null;
        }
        View reportView;
        A4_WIDTH = PhoneUtil.getScreenWidth(context);
        A4_HEIGHT = PhoneUtil.getScreenHeight(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        reportView = inflater.inflate(R.layout.ziying_share, null);
        TextView item_name =  reportView.findViewById(R.id.item_name);
        TextView item_shou=  reportView.findViewById(R.id.item_shou);
        TextView item_hua=  reportView.findViewById(R.id.item_hua);
        LinearLayout layout= reportView.findViewById(R.id.ll_youhui);
        TextView view= reportView.findViewById(R.id.item_you);
        ImageView item_zhutu= reportView.findViewById(R.id.item_zhutu);
        ImageView item_erwei= reportView.findViewById(R.id.item_erwei);
        item_name.setText(item.getSpuTitle());
        item_shou.setText(item.getSellPrice());
        // Both prices must parse as numbers or Double.valueOf throws NumberFormatException. If
        // either is blank, item_hua keeps its layout state.
        if (!StringUtils.isBlankString(item.getMarketPrice()) && !StringUtils.isBlankString(item.getSellPrice())) {
            marketPrice = Double.valueOf(item.getMarketPrice());
            sellPrice = Double.valueOf(item.getSellPrice());
            String compare = DoubleUtil.compare(marketPrice, sellPrice);
            // The market price is shown with a strike-through only when DoubleUtil.compare returns
            // "2"; any other result hides it.
            if ("2".equals(compare)) {
                item_hua.setText("¥" + item.getMarketPrice());
                item_hua.setVisibility(View.VISIBLE);
                item_hua.getPaint().setFlags(item_hua.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                item_hua.setVisibility(View.GONE);
            }
        }
        RetrofitUtil.getInstance().loadGoodsPic(context,share.get(0), item_zhutu);

        // A blank string leaves item_erwei unchanged. Bad Base64 throws, and bytes that are not an
        // image give a null bitmap.
        if (!StringUtils.isBlankString(item.getCodeImgUrl())) {
            String base64 = item.getCodeImgUrl();
            byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            item_erwei.setImageBitmap(decodedByte);
        }

        // The poster is sized to the full screen, which is also the minimum size
        // convertViewToBitmap uses.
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
    protected static void setECGItem(Context context, View reportView, ZiYingSharEntity.RetDataBean ecgItem) {

    }


    protected static View makeScrollView(Context context, View reportView) {
        if (reportView == null || context == null) {
            return null;
        }
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.addView(reportView);
        // INVISIBLE rather than GONE keeps the wrapper in layout, so the poster is measured and
        // gets a real height while it is not shown.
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

        // The height is the larger of the screen height and the view's laid-out height: with a
        // 1920 screen, a 2100-pixel view gives 2100 and a 1500-pixel view gives 1920.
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

        public convertThread(View view, int shareType) {
            this.view = view;
            this.shareType = shareType;
        }

        @Override
        public void run() {
            super.run();
            try {
                // The pause comes after the view was added to rootView, giving the main thread
                // time to lay it out before it is drawn.
                sleep(500);
                // The view is drawn on the main thread; this thread waits for the bitmap.
                Bitmap bitmap = H_NetUtil.callInMainLoop(() -> convertViewToBitmap(view));

                // Listeners for R.id.zhiying_share read the bitmap under "bitmap" and the int
                // under "share_type".
                HashMap<String, Object> dataMap = new HashMap<>();
                dataMap.put("bitmap", bitmap);
                dataMap.put("share_type", shareType);
                EventInfEntity mEventy = new EventInfEntity();
                mEventy.id = R.id.zhiying_share;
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
