/*
 * Builds a shareable product image. A layout is inflated and filled from a share entity, attached
 * invisibly under a caller's root view, and after a short delay drawn into a bitmap that is posted
 * as a share event. Screen width and height and the list of selected image URLs are static state
 * written during inflation and read later by the drawing thread, so inflation must come before
 * drawing; makeECGReportPicture makes these calls in that order.
 */
package com.dorsatix.app.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.dorsatix.app.bean.GoodsDetShareEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.PhoneUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.util.H_NetUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConvertUtil {
    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";
    /**
     * Screen size captured by inflateReportView and reused as the bitmap size; both stay 0 until
     * it runs, and Bitmap.createBitmap throws IllegalArgumentException for a zero width or height.
     */
    private static int A4_WIDTH=0;
    private static int A4_HEIGHT=0;
    /**
     * Selected image URLs, rebuilt on each inflation and shared across calls; each thread takes
     * its own copy.
     */
    private static final List<String> list = new ArrayList<>();

    public static void makeECGReportPicture(Context context,
                                            LinearLayout rootView, GoodsDetShareEntity.RetDataBean ecgItem,int share_type) {

        if (context == null
                || ecgItem == null
                || rootView == null) {
            Log.e("","context或rootView或ecgItem为空");
            return;
        }

        // 加载ECG报告布局文件
        View view = inflateReportView(context, ecgItem);

        // 设置ECG报告信息
        setECGItem(context, view, ecgItem);

        // Adding the wrapper to rootView attaches the report to the window, so it gets measured
        // and laid out before the later draw.
        View scrollView = makeScrollView(context, view);
        // 把报告ScrollView加入到rootView中，以保证该报告view被附加到了window

        rootView.addView(scrollView);

        // A background thread waits, giving the attached view time to lay out, then has the
        // bitmap drawn on the main thread.
        new convertThread(view,share_type).start();
    }

    protected static void setECGItem(Context context, View view,
                                     GoodsDetShareEntity.RetDataBean ecgItem) {}

    protected static View makeScrollView(Context context, View view) {
        if (view == null || context == null )
            return null;

        LinearLayout sv = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );


        sv.setLayoutParams(layoutParams);
        sv.addView(view);
        // INVISIBLE rather than GONE keeps the wrapper in layout passes, so the report gets a real
        // size while nothing shows on screen.
        sv.setVisibility(View.INVISIBLE);
        sv.setTag(TAG_SCROLL_VIEW);
        return sv;
    }


    protected static class convertThread extends Thread {

        View view;
        int shareType;
        /**
         * Copied when the thread object is created, right after inflation filled the static list,
         * so a later share that clears and refills that list does not change this event's images.
         */
        List<String> shareMore = new ArrayList<>(list);

        public convertThread(View view,int share_type) {
            this.view = view;
            this.shareType = share_type;
        }

        @Override
        public void run() {
            super.run();

            try {
                // The 500 ms pause gives the attached view time to lay out. An interruption, or
                // any failure while drawing or posting, lands in the catch, which only prints it,
                // and no event is sent.
                this.sleep(500);
                Bitmap bitmap = H_NetUtil.callInMainLoop(() -> convertViewToBitmap(view));
                // 发送分享事件
                HashMap<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("bitmap",bitmap);
                dataMap.put("share_type",shareType);
                dataMap.put("share_more",shareMore);
                EventInfEntity mEventy = new EventInfEntity();
                mEventy.id = R.id.weixin_share;
                mEventy.setDataMap(dataMap);
                H_EventManager.getInstance().postEvent(mEventy);


            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    protected static View inflateReportView(Context context, GoodsDetShareEntity.RetDataBean item) {
        View view = null;

        if (context == null
                ){
            return null;
        }

        if (context != null){
            // Sets the shared size used both for this view's layout params below and for the
            // bitmap drawn later.
            A4_WIDTH = PhoneUtil.getScreenWidth(context);
            A4_HEIGHT = PhoneUtil.getScreenHeight(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.layout_sharing_img, null);

            ImageView ivTianmao = view.findViewById(R.id.iv_tianmao);
            TextView tvMiaoshu = view.findViewById(R.id.tv_miaoshu);
            TextView tvZkFinalPrice = view.findViewById(R.id.tv_zk_final_price);
            LinearLayout llYuanjia = view.findViewById(R.id.ll_yuanjia);
            TextView tvYuanjia = view.findViewById(R.id.tv_yuanjia);

            TextView tv_coupon_remain_count = view.findViewById(R.id.tv_coupon_remain_count);
            RelativeLayout rl_quan = view.findViewById(R.id.rl_quan);

            TextView tvQuanPrice = view.findViewById(R.id.tv_quan_price);
            ImageView itemPhoto = view.findViewById(R.id.item_sharing_photo);
            RoundedImageView ivErweima =  view.findViewById(R.id.iv_erweima);
            list.clear();
            // small_images and small_imagesIndex are read at the same index, so the second list
            // needs at least as many entries as the first; only entries marked selected are kept.
            for (int i = 0;i <item.getSmall_images().size();i++){
                if (((GoodsDetShareEntity.RetDataBean.ImageSharingBean) item.getSmall_imagesIndex().get(i)).isSelectPic()){
                    list.add(item.getSmall_images().get(i));
                }
            }
            // The first selected image goes into the photo slot, so at least one image must be
            // selected or list.get(0) throws IndexOutOfBoundsException.
            RetrofitUtil.getInstance().loadGoodsPic(context,list.get(0),itemPhoto);
            if (!StringUtils.isBlankString(item.getImageUrl())){
                String base64 = item.getImageUrl();
                // The image URL field holds Base64 text; BitmapFactory returns null if the bytes
                // are not a decodable image, which leaves the view empty.
                byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ivErweima.setImageBitmap(decodedByte);

            }
            // user_type 0 and 1 each pick a badge; any other value leaves the background unset.
            if("0".equals(item.getUser_type())){
                ivTianmao.setBackgroundResource(R.mipmap.iv_taobao);
            } else if("1".equals(item.getUser_type())){
                ivTianmao.setBackgroundResource(R.mipmap.iv_tianmao);
            }
            String coupon_remain_count;
            // A blank or "0" coupon amount selects the first label, and any other value selects
            // the second.
            if (StringUtils.isBlankString(item.getCoupon_amount())||TextUtils.equals("0",item.getCoupon_amount())){
                coupon_remain_count="抢购";
            }else {
                coupon_remain_count = "券后";
            }
            tv_coupon_remain_count.setText(coupon_remain_count);

            tvMiaoshu.setText(item.getTitle());
            // When a reserve price is present it becomes the headline price and the struck-through
            // text stays visible; otherwise the final price is the headline and that text is
            // hidden but keeps its space.
            if (!StringUtils.isBlankString(item.getReserve_price())){
                tvZkFinalPrice.setText(item.getReserve_price());
                tvYuanjia.setVisibility(View.VISIBLE);
            }else {
                tvZkFinalPrice.setText(item.getZk_final_price());
                tvYuanjia.setVisibility(View.INVISIBLE);
            }

             // Whether the original-price row shows depends only on the final price, so the text
             // set INVISIBLE above can sit inside a visible row.
             if (!TextUtils.isEmpty(item.getZk_final_price())) {
                llYuanjia.setVisibility(View.VISIBLE);
                tvYuanjia.getPaint().setFlags(tvYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvYuanjia.setText("原价¥" + item.getZk_final_price());
            }else {
                llYuanjia.setVisibility(View.GONE);
            }
            String coupon_amount = item.getCoupon_amount();
            // The coupon box shows for any non-blank amount, so "0" shows the box while the label
            // above uses the no-coupon wording.
            if (!StringUtils.isBlankString(coupon_amount)){
                rl_quan.setVisibility(View.VISIBLE);

            }else {
                rl_quan.setVisibility(View.GONE);
            }
            tvQuanPrice.setText(coupon_amount);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(A4_WIDTH, A4_HEIGHT);

            view.setLayoutParams(params);
        }

        return view;
    }

    protected static Bitmap convertViewToBitmap(View view) {
        if (view == null) {
            return null;
        }

        // The bitmap is screen-wide and at least screen-high, taller if the view laid out taller;
        // at 1080 x 1920 with ARGB_8888's 4 bytes per pixel that is about 8.3 MB.
        int height = A4_HEIGHT;
        // view.getHeight() will return 0 if has been destroyed
        if (view.getHeight() > height)
            height = view.getHeight();
        // 调用系统API生成位图
        Bitmap bitmap = Bitmap.createBitmap(A4_WIDTH, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }
}
