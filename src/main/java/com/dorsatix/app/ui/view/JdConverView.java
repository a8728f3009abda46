package com.dorsatix.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.JdShareEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.PhoneUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.TextAndPictureUtil;
import com.dorsatix.library.util.H_NetUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JD product share poster: fills the item_jd_share layout from a JdShareEntity.RetDataBean and the
 * first selected picture, draws it off screen to a bitmap and posts the bitmap as an event with id
 * jd_share (data map keys "bitmap" and "share_type"), which JdShareActivity turns into a WeChat
 * share. The QR code on the poster encodes the product's purchase link.
 */
public class JdConverView {

    /**
     * Tag on the invisible wrapper added to rootView.
     */
    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";
    /**
     * Poster size, one screen; refreshed on every inflate.
     */
    private static int A4_WIDTH = 0;
    private static int A4_HEIGHT = 0;

    /**
     * 将分享信息转换成图片并回调到指定界面
     *
     * @param context   上下文对象
     * @param rootView  父布局, the poster is attached here invisibly so it can be laid out
     * @param share     selected picture urls; the first one is the poster picture
     * @param zongBean  the share data
     * @param shareType passed back unchanged under "share_type"
     */
    public static void makeECGReportPicture(Context context, LinearLayout rootView, List<String> share,
                                            JdShareEntity.RetDataBean zongBean, int shareType) {
        if (context != null && zongBean != null && rootView != null) {
            View reportView = inflateReportView(context, share, zongBean);
            if (reportView != null) {
                View scrollView = makeScrollView(context, reportView);
                rootView.addView(scrollView);
                new convertThread(reportView, shareType).start();
            }
        } else {
            Log.e("", "context或rootView或ecgItem为空");
        }
    }

    /**
     * 加载分享海报界面
     */
    @SuppressLint("InflateParams")
    protected static View inflateReportView(Context context, List<String> share, JdShareEntity.RetDataBean item) {
        if (context == null) {
            return null;
        }
        A4_WIDTH = PhoneUtil.getScreenWidth(context);
        A4_HEIGHT = PhoneUtil.getScreenHeight(context);

        View reportView = LayoutInflater.from(context).inflate(R.layout.item_jd_share, null);
        TextView tvName = (TextView) reportView.findViewById(R.id.tv_miaoshu);
        TextView tvJuanPrice = (TextView) reportView.findViewById(R.id.tv_zk_final_price);
        TextView tvYuanjia = (TextView) reportView.findViewById(R.id.tv_yuanjia);
        TextView tvJuanQiang = (TextView) reportView.findViewById(R.id.tv_coupon_remain_count);
        RelativeLayout rl_quan = (RelativeLayout) reportView.findViewById(R.id.rl_quan);
        TextView tvQuanPrice = (TextView) reportView.findViewById(R.id.tv_quan_price);
        ImageView itemPhoto = (ImageView) reportView.findViewById(R.id.item_sharing_photo);
        RoundedImageView ivErweima = (RoundedImageView) reportView.findViewById(R.id.iv_erweima);

        //商品标题, with the JD mark in front
        tvName.setText(TextAndPictureUtil.getInstance().getText(context, item.getSkuName(), R.drawable.jd_icon));

        // A coupon exists when the discount is a non-zero amount and there is a post-coupon price.
        if (!StringUtils.isBlank(item.getDiscount()) && !StringUtils.isBlankString(item.getPostCouponPrice())) {
            //券后价格
            tvJuanPrice.setText(item.getPostCouponPrice());
            tvJuanQiang.setText("券后");
            tvYuanjia.setText("原价¥" + item.getPrice());
            tvYuanjia.getPaint().setFlags(tvYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvYuanjia.setVisibility(View.VISIBLE);
            //优惠券金额
            tvQuanPrice.setText(item.getDiscount());
            rl_quan.setVisibility(View.VISIBLE);
        } else {
            tvJuanPrice.setText(item.getPrice());
            tvJuanQiang.setText("抢购");
            tvYuanjia.setVisibility(View.GONE);
            rl_quan.setVisibility(View.INVISIBLE);
        }

        //图片: the first selected picture, else the first picture of the product
        String photo = null;
        if (share != null && !share.isEmpty()) {
            photo = share.get(0);
        } else if (item.getImageList() != null && !item.getImageList().isEmpty()) {
            photo = item.getImageList().get(0);
        }
        RetrofitUtil.getInstance().loadGoodsPic(context, photo, itemPhoto);

        //生成二维码 from the purchase link
        if (!StringUtils.isBlankString(item.getClickURL())) {
            Bitmap qr = createQRCode(item.getClickURL(), PhoneUtil.dip2px(context, 120));
            if (qr != null) {
                ivErweima.setImageBitmap(qr);
            }
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(A4_WIDTH, A4_HEIGHT);
        reportView.setLayoutParams(params);
        return reportView;
    }

    /**
     * Encodes content as a black-on-white QR code bitmap of size x size pixels; null on failure.
     */
    protected static Bitmap createQRCode(String content, int size) {
        if (size <= 0) {
            size = 300;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建外层的容器，并将内容放到里面 (invisible, but laid out so it can be drawn).
     */
    protected static View makeScrollView(Context context, View reportView) {
        LinearLayout scrollView = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(reportView);
        scrollView.setVisibility(View.INVISIBLE);
        scrollView.setTag(TAG_SCROLL_VIEW);
        return scrollView;
    }

    /**
     * 将海报转换成图片并发送的线程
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
                // Gives the layout and the picture load time to finish before drawing.
                sleep(500);
                // The view is drawn on the main thread; this thread waits for the bitmap.
                Bitmap bitmap = H_NetUtil.callInMainLoop(() -> convertViewToBitmap(view));
                HashMap<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("bitmap", bitmap);
                dataMap.put("share_type", shareType);
                EventInfEntity mEventy = new EventInfEntity();
                mEventy.id = R.id.jd_share;
                mEventy.setDataMap(dataMap);
                H_EventManager.getInstance().postEvent(mEventy);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * view转换成bitmap; at least one screen high.
         */
        protected static Bitmap convertViewToBitmap(View view) {
            Bitmap bmp = null;
            if (view != null) {
                int height = A4_HEIGHT;
                if (view.getHeight() > height) {
                    height = view.getHeight();
                }
                bmp = Bitmap.createBitmap(A4_WIDTH, height, Bitmap.Config.RGB_565);
                Canvas c = new Canvas(bmp);
                view.draw(c);
            }
            return bmp;
        }
    }
}
