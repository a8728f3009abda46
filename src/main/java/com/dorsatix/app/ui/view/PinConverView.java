/*
 * Builds a share poster for a group-buy or flash-sale item off screen and turns it into a bitmap.
 * makeECGReportPicture inflates the poster layout and fills it from the item. It then wraps the
 * poster in an invisible container added to the caller's layout so it gets laid out, and starts a
 * convertThread. That thread waits, has the view drawn into a bitmap on the main thread, and posts
 * the bitmap with the share type as an event. Screen width and height live in static fields that
 * inflation sets and drawing reads, so inflation must happen first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.ZiYingSharEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.PhoneUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.util.H_NetUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 生成拼团/抢购分享海报<br>
 * 按模板填充一个不可见的View，加入到界面中，再在转换线程里将其绘制成Bitmap并通过事件发出
 */
public class PinConverView {

	private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";// 海报外层LinearLayout容器的Tag

	/** 海报尺寸参数，取屏幕宽高 */
	private static int A4_WIDTH = 0;
	private static int A4_HEIGHT = 0;
	private static double marketPrice = 0;
	private static double sellPrice = 0;
	

	/**
	 * 生成海报图片<br>
	 * 图片在转换线程中生成，完成后通过事件回传
	 * 
	 * @param context
	 * @param rootView
	 *            海报View添加到的view
	 * @param share
	 *            商品图片地址，取第一张作为主图
	 * @param zongBean
	 * @param shareType
	 * @param pageType
	 */
	public static void makeECGReportPicture(final Context context,
			LinearLayout rootView,List<String> share,ZiYingSharEntity.RetDataBean zongBean, final int shareType,String pageType) {
		// share is not checked here; a null or empty list fails later at share.get(0), before the
		// container is added or the thread started.
		if ((context == null) || (zongBean == null) || rootView == null) {
			Log.e("", "context或rootView或ecgItem为空");
			return;
		}
		// Order matters: inflateReportView sets A4_WIDTH and A4_HEIGHT, which convertViewToBitmap
		// reads on the other thread.
		View reportView = inflateReportView(context,share,zongBean,pageType);// 按模板填充海报View
		setECGItem(context, reportView, zongBean);
		View scrollView = makeScrollView(context, reportView);// 包装一层容器
		// Each call appends one more invisible container to rootView; this class never removes it.
		rootView.addView(scrollView);// 添加到界面中(不可见)
		// The thread holds the poster view itself, not the container, so the bitmap covers only
		// the poster.
		convertThread t = new convertThread(reportView, shareType);
		t.start();
	}

	/**
	 * 按模板填充海报中的各个项
	 * 
	 * @param context
	 * @param share
	 * @param item
	 * @param pageType
	 *            "pintuan"为拼团，其余为限时抢购
	 */
	protected static View inflateReportView(Context context,List<String> share,ZiYingSharEntity.RetDataBean item,String pageType) {
		if (context == null)
			return null;

		// These static fields are overwritten on every call and shared by all posters, so the
		// latest call's screen size is the one used for drawing.
		A4_WIDTH = PhoneUtil.getScreenWidth(context);
		A4_HEIGHT = PhoneUtil.getScreenHeight(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		View reportView = inflater.inflate(
				R.layout.pintuan_share, null);

		TextView item_jieshao = (TextView) reportView.findViewById(R.id.item_jieshao);
		TextView item_name = (TextView) reportView.findViewById(R.id.item_name);
		TextView item_shou = (TextView) reportView.findViewById(R.id.item_shou);
		TextView item_hua = (TextView) reportView.findViewById(R.id.item_hua);
		LinearLayout layout = (LinearLayout) reportView.findViewById(R.id.ll_youhui);
		TextView view = (TextView) reportView.findViewById(R.id.item_you);
		ImageView item_zhutu = (ImageView) reportView.findViewById(R.id.item_zhutu);
		ImageView item_erwei = (ImageView) reportView.findViewById(R.id.item_erwei);
		TextView item_share = (TextView) reportView.findViewById(R.id.item_share);
		TextView item_chengtuan = (TextView) reportView.findViewById(R.id.item_chengtuan);
		TextView item_price_tishi = (TextView) reportView.findViewById(R.id.item_price_tishi);
		ImageView iv_pin = (ImageView) reportView.findViewById(R.id.iv_pin);
		TextView tv_xiao = (TextView) reportView.findViewById(R.id.tv_xiao);
		TextView item_xiao = (TextView) reportView.findViewById(R.id.item_xiao);
		ImageView item_photo = (ImageView) reportView.findViewById(R.id.item_photo);
		LinearLayout ll_dan = (LinearLayout) reportView.findViewById(R.id.ll_dan);
		TextView tv_sao = (TextView) reportView.findViewById(R.id.tv_sao);

		// The photo comes from the cached agent's header image URL, not from the item.
		RetrofitUtil.getInstance(). loadHead(context,HuangCache.getAgent().headerImgUrl,item_photo);

		// The comparison is null-safe: a null or any other pageType takes the flash-sale branch.
		if("pintuan".equals(pageType)){
			item_jieshao.setText("推荐你一个优质商品,拼团价格超级便宜");
			item_price_tishi.setText("拼团价¥");
			iv_pin.setVisibility(View.VISIBLE);
			item_chengtuan.setVisibility(View.VISIBLE);
			tv_xiao.setVisibility(View.GONE);
			ll_dan.setVisibility(View.VISIBLE);
			// In the group-buy branch the sell price is struck through in item_hua, beside the
			// activity price set in item_shou below. The flash-sale branch shows the same struck
			// price in item_xiao instead.
			item_hua.setText("￥"+item.getSellPrice());
			item_hua.setVisibility(View.VISIBLE);
			// OR-ing keeps the paint's existing flags and only adds strike-through.
			item_hua.getPaint().setFlags(item_hua.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			tv_sao.setText("扫码参团");
		}else{
			item_jieshao.setText("推荐你一个优质商品,正在做限时抢购超级划算");
			item_price_tishi.setText("活动价¥");
			iv_pin.setVisibility(View.GONE);
			item_chengtuan.setVisibility(View.GONE);
			tv_xiao.setVisibility(View.VISIBLE);
			ll_dan.setVisibility(View.GONE);
			item_xiao.setText("¥"+item.getSellPrice());
			item_xiao.setVisibility(View.VISIBLE);
			item_xiao.getPaint().setFlags(item_xiao.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			tv_sao.setText("扫码抢购");
		}

		item_share.setText(item.getShareDescription());
		// The group size becomes, for example, "3人团" for 3. It is set in both branches but only
		// visible for group-buy.
		item_chengtuan.setText(item.getGroupSum()+"人团");
		item_name.setText(item.getSpuTitle());
		item_shou.setText(item.getActivityPrice());

		// Only the first URL is used as the main picture; an empty list throws
		// IndexOutOfBoundsException here.
		RetrofitUtil.getInstance(). loadGoodsPic(context, share.get(0), item_zhutu);

		// 二维码以Base64字符串给出
		if (!StringUtils.isBlankString(item.getCodeImgUrl())) {
			String base64 = item.getCodeImgUrl();
			// Malformed Base64 makes Base64.decode throw IllegalArgumentException, which escapes
			// makeECGReportPicture. If the bytes are not an image, decodeByteArray returns null
			// and the QR image is cleared.
			byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
			Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
			item_erwei.setImageBitmap(decodedByte);

		}


		// The poster is sized to exactly one screen, for example 1080×1920 on a 1080×1920 display.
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
	 * @param ecgItem
	 */
	protected static void setECGItem(Context context, View reportView,
			ZiYingSharEntity.RetDataBean ecgItem) {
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
		// INVISIBLE rather than GONE keeps the container in the layout pass, so the poster gets
		// measured and positioned without being shown.
		scrollView.setVisibility(View.INVISIBLE);
		scrollView.setTag(TAG_SCROLL_VIEW);// 方便查找
		return scrollView;
	}

	protected static class convertThread extends Thread {

		View view = null;
		int shareType = 0;

		public convertThread(View view,int shareType) {
			super();
			this.view = view;
			this.shareType=shareType;
		}

		@Override
		public void run() {
			super.run();
			try {
				// The pause lets the main thread lay out the newly added view. Before layout,
				// getHeight() is 0 and drawing would use unmeasured bounds.
				Thread.sleep(500);
				// The view is drawn on the main thread; this thread waits for the bitmap.
				Bitmap bitmap = H_NetUtil.callInMainLoop(() -> convertViewToBitmap(view)); // 将海报View转换成图片
				// Receivers read the bitmap under "bitmap" and the Integer share type under
				// "share_type".
				HashMap<String,Object> dataMap = new HashMap<>();
				dataMap.put("bitmap",bitmap);
				dataMap.put("share_type",shareType);
				EventInfEntity mEventy = new EventInfEntity();
				// Subscribers tell this event apart by the pin_share id.
				mEventy.id = R.id.pin_share;
				mEventy.setDataMap(dataMap);
				H_EventManager.getInstance().postEvent(mEventy);// 发送事件通知界面
			} catch (Exception e) {
				e.printStackTrace();
			}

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
		// The bitmap is at least one screen tall. A view 1800 high on a 1920 screen gives 1920; a
		// view 2100 high gives 2100. Width is always the screen width.
		int height = (view.getHeight() > A4_HEIGHT) ? view.getHeight()
				: A4_HEIGHT;
		// RGB_565 uses 2 bytes per pixel and no alpha, so 1080×1920 takes 4,147,200 bytes.
		// Transparent areas come out black.
		Bitmap scrollerBitmap = Bitmap.createBitmap(A4_WIDTH, height,
				Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(scrollerBitmap);
		view.draw(canvas);
		return scrollerBitmap;
	}

}
