/*
 * Builds a web-page share poster from a background image URL and a Base64 QR code, then hands the
 * rendered bitmap to the share helper. makeECGReportPicture inflates and fills the layout, then
 * wraps it in an invisible container in the caller's layout so it gets laid out. It then starts a
 * convertThread, which waits, has the view drawn on the main thread and shares the bitmap. Screen
 * size is kept in static fields set during inflation and read when drawing, so inflation must come
 * first.
 */
package com.dorsatix.app.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsatix.app.R;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.util.ShareUtils;
import com.dorsatix.library.util.PhoneUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.util.H_NetUtil;


/**
 * 生成网页分享海报<br>
 * 按模板填充一个不可见的View，加入到界面中，再在转换线程里将其绘制成Bitmap并分享
 */
public class WebConVerView {

	private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";// 海报外层LinearLayout容器的Tag

	/** 海报尺寸参数，取屏幕宽高 */
	private static int A4_WIDTH = 0;
	private static int A4_HEIGHT = 0;

	

	/**
	 * 生成海报图片并分享<br>
	 * 图片在转换线程中生成
	 * 
	 * @param context
	 * @param rootView
	 *            海报View添加到的view
	 * @param bj
	 *            背景图地址
	 * @param erw
	 *            Base64格式的二维码
	 * @param typ
	 *            "01"分享给微信好友，其余分享到朋友圈
	 */
	public static void makeECGReportPicture(final Context context,
			LinearLayout rootView,String bj,String erw, final String typ) {
		// A null typ is rejected up front; bj and erw may be blank.
		if ((context == null) || rootView == null||(typ==null)) {
			Log.e("", "context或rootView或ecgItem为空");
			return;
		}
		View reportView = inflateReportView(context,bj,erw);// 按模板填充海报View
		// Order matters: inflation fills A4_WIDTH and A4_HEIGHT, which the thread reads when
		// drawing.
		setECGItem(context, reportView, bj,erw);
		View scrollView = makeScrollView(context, reportView);// 包装一层容器
		// Every call adds one more invisible container to rootView; nothing in this class removes
		// it.
		rootView.addView(scrollView);// 添加到界面中(不可见)
		convertThread t = new convertThread(reportView, typ);
		t.start();
	}

	

	/**
	 * 按模板填充海报中的各个项
	 * 
	 * @param context
	 * @param bj
	 * @param erw
	 */
	protected static View inflateReportView(Context context,String bj,String erw) {
		if (context == null)
			return null;

		// These statics are overwritten on each call, so concurrent posters share the latest
		// screen size.
		A4_WIDTH = PhoneUtil.getScreenWidth(context);
		A4_HEIGHT = PhoneUtil.getScreenHeight(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		View reportView = inflater.inflate(
				R.layout.share_haibao, null);

		 ImageView bac_iv = (ImageView) reportView.findViewById(R.id.bac_iv);
		 ImageView iv_logo = (ImageView) reportView.findViewById(R.id.iv_logo);
		 
		 

         // The background comes from the bj URL through the same loader used for goods pictures.
         RetrofitUtil.getInstance(). loadGoodsPic(context, bj, bac_iv);

		 if(!StringUtils.isBlankString(erw)){
             String base64 = erw;
             // Malformed Base64 throws IllegalArgumentException out of makeECGReportPicture. Bytes
             // that are not an image make decodeByteArray return null, clearing iv_logo.
             byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
             Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
             iv_logo.setImageBitmap(decodedByte);
		 }
		 
		 
		

		// The poster is one screen in size, for example 1080×1920.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				A4_WIDTH, A4_HEIGHT);
		reportView.setLayoutParams(params);

		return reportView;
	}

	/**
	 * 预留，目前无操作
	 * 
	 * @param context
	 * @param reportView
	 * @param bj
	 * @param erw
	 */
	protected static void setECGItem(Context context, View reportView,
                                     String bj, String erw) {

	}

	/**
	 * 用一个不可见的LinearLayout包装海报View
	 * 
	 * @param context
	 * @param reportView
	 * @return
	 */
	protected static View makeScrollView(Context context, View reportView) {
		if (reportView == null || context == null)
			return null;
		LinearLayout scrollView = new LinearLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		scrollView.setLayoutParams(layoutParams);
		scrollView.addView(reportView);
		// INVISIBLE keeps the container in layout, unlike GONE, so the poster is measured without
		// being shown.
		scrollView.setVisibility(View.INVISIBLE);
		scrollView.setTag(TAG_SCROLL_VIEW);// 方便查找
		return scrollView;
	}

	protected static class convertThread extends Thread {

		View view = null;
		String shareType = "";

		public convertThread(View view, String shareType) {
			super();
			this.view = view;
			this.shareType = shareType;
		}

		@Override
		public void run() {
			super.run();
			try {
				// The pause gives the main thread time to lay out the added view; before that,
				// getHeight() is 0.
				Thread.sleep(500);
				// The view is drawn on the main thread; this thread waits for the bitmap.
				Bitmap bitmap = H_NetUtil.callInMainLoop(() -> convertViewToBitmap(view)); // 将海报View转换成图片
				
				// Only the exact string "01" selects mode 0; any other value, such as "02",
				// selects mode 1.
				if("01".equals(shareType)){
                               ShareUtils.shareToNet(bitmap,0);
				}else{
				              ShareUtils.shareToNet(bitmap,1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * view转换成Bitmap
		 * 
		 * @return
		 */
		protected static Bitmap convertViewToBitmap(View view) {
			if (view == null)
				return null;
			// This reads the outer class's static size fields. The result is at least one screen
			// tall: a view 2100 high on a 1920 screen gives 2100, and one 1800 high gives 1920.
			int height = (view.getHeight() > A4_HEIGHT) ? view.getHeight()
					: A4_HEIGHT;
			// RGB_565 stores 2 bytes per pixel with no alpha, so transparent parts of the poster
			// render black.
			Bitmap scrollerBitmap = Bitmap.createBitmap(A4_WIDTH, height,
					Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(scrollerBitmap);
			view.draw(canvas);
			return scrollerBitmap;
		}
	}

}
