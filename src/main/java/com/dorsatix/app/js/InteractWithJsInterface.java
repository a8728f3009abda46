/*
 * Exposes methods that a page in a WebView calls from JavaScript, turning each call into an app
 * action such as a share dialog, an event-bus post, a new screen, a camera permission request or
 * an order confirmation. The coupon call starts the longest chain. When a relation value is cached
 * it runs DdNum, then LiYouDate, and possibly SuoDingDate. When no relation is cached it runs
 * tuiChu, then showLogin, getBCurl and setBCurl. Every network step sends its request on the io
 * scheduler and handles the reply on the main thread. The helpers read the user id and nickname
 * from HuangCache rather than from arguments, so they rely on that cache already being filled.
 */
package com.dorsatix.app.js;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.LiYouBean;
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.bean.TaoBaoShouEntity;
import com.dorsatix.app.bean.XiaDanBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.activity.order.OrderOkActivity;
import com.dorsatix.app.ui.activity.use.IOrderAct;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.base.TaoBaoWebActivity;
import com.dorsatix.app.ui.view.ShareDialog;
import com.dorsatix.app.util.ClipUtil;
import com.dorsatix.app.util.ToolsShare;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.DialogUtils;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class InteractWithJsInterface {
    /**
     * Kept as an Activity rather than a Context because recoldCode finishes it and uploadPictures
     * casts it to BaseWebActivity.
     */
    private Activity context;
    /**
     * Set only by the two-argument constructor, so it stays null when the one-argument constructor
     * is used.
     */
    public WebView webView;
    public File file;

    public InteractWithJsInterface(Activity context) {
        this.context = context;
    }

    public InteractWithJsInterface(Activity context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    //拼团分享
    @JavascriptInterface
    public void SpellGroupShare(String title, String subTitle, String imageUrl, String shareUrl) {
        // A blank user id counts as not logged in, so the share dialog only opens for a logged-in
        // user and the login screen is started otherwise.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            ShareDialog.cardDialog(context, title, subTitle, imageUrl, shareUrl);
		}else {
			Intent intent=new Intent(context, LoginActivity.class);
			context.startActivity(intent);
		}
	}

	//切换页面
	@JavascriptInterface
	public void recoldCode() {
		// Posts the jump_my event, shows a toast saying no shop is available and to retry later,
		// then starts MainActivity and finishes the current activity, in that order.
		EventInfEntity mEntity = new EventInfEntity();
		mEntity.id = R.id.jump_my;
		H_EventManager.getInstance().postEvent(mEntity);
		ToastUtil.showShortToast("没有可用店铺，请稍后重试");
		context.startActivity(new Intent(context, MainActivity.class));
		context.finish();

	}
	//领取优惠券
	@JavascriptInterface
	public void getReceiveUrl(String a_id) {
		// Two gates: a non-blank user id, then a non-blank relation in HuangCache. With both set,
		// the order-count check in DdNum runs. With a user but no relation, the SDK logout and
		// login flow in tuiChu runs. With no user, the login screen opens.
		if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
			if (!StringUtils.isBlankString(HuangCache.getRelation())) {
				DdNum(context,a_id);
            } else {
				tuiChu(context,a_id);
			}
		} else {
			context.startActivity(new Intent(context, LoginActivity.class));
		}


	}
	//打开订单页面
	@JavascriptInterface
	public void PushOrderView() {
		Intent intent=new Intent(context, IOrderAct.class);
		context.startActivity(intent);
	}
	//专题分享
	@JavascriptInterface
	public void subjectSharing(String sharePoster, String codeImgUrl,String type){
		// A blank poster or code image is left unset on the entity instead of being copied, while
		// type goes into str3 exactly as the page passed it.
		EventInfEntity entity = new EventInfEntity();
		entity.id=R.id.js_webshare;
		if (!StringUtils.isBlankString(sharePoster))
			entity.str=sharePoster;
		if (!StringUtils.isBlankString(codeImgUrl))
			entity.str2=codeImgUrl;
		entity.str3=type;
		H_EventManager.getInstance().postEvent(entity);
	}
	//拍照上传图片，未授权时先申请相机权限
	@JavascriptInterface
	public void uploadPictures(){
		// The cast comes before any check, so the host activity must be a BaseWebActivity or a
		// ClassCastException is thrown.
		BaseWebActivity act=(BaseWebActivity)context;
		if(ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
			// When a rationale should be shown, a toast appears before the request is made again.
			if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.CAMERA)) {
				Toast.makeText(act,"请允许调用摄像机功能",Toast.LENGTH_SHORT).show();
			}
			// Request code 100 is the value the activity's permission result callback receives;
			// this branch returns without opening the photo dialog.
			ActivityCompat
					.requestPermissions(act, new String[] {Manifest.permission.CAMERA},100);
		} else {

			if (context instanceof BaseWebActivity) {
				ShareDialog.paiZhao(act);
			}
		}
	}
	//拼团确认下单
	@JavascriptInterface
	public void SpellGroupConfirmOrder(String skuId,String activeIds,String sellPrice,String number,String groupbuyId) {
		SelfDetailEntity.RetDataBean mZongBean=new SelfDetailEntity.RetDataBean();
		mZongBean.setSkuId(skuId);
		mZongBean.setActivityPrice(sellPrice);
		// number must be a decimal integer string; for example "2" gives mai 2, while "" or "2.0"
		// throws NumberFormatException before any screen opens.
		mZongBean.mai = Integer.parseInt(number);
		Intent intent=new Intent(context,OrderOkActivity.class);
		intent.putExtra("order",mZongBean);
		// tagLij, huodong and their values are fixed markers sent with every group-buy order,
		// alongside the page's groupbuyId and activityId.
		intent.putExtra("tagLij","pintuan");
		intent.putExtra("groupbuyId",groupbuyId);
		intent.putExtra("huodong","shi");
		intent.putExtra("activityId", activeIds);
		context.startActivity(intent);
	}

	/**
	 * Requests the user's order count with the fixed tenantId "10000". A reply with retCode "0000"
	 * and count "0" in its first record moves on to LiYouDate. Any other count, such as "3", shows
	 * a toast saying the offer is for new users only. Any other retCode shows the server's retMsg.
	 */
	private static void DdNum(Context mContext, String a_id){
		Map<String, Object> mMap = new HashMap<>();
		mMap.put("userId", HuangCache.getAgent().userId);
		mMap.put("tenantId", "10000");
		RetrofitUtil.getInstance().initRetrofit().getDingDanNum(mMap)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<XiaDanBean>(mContext,true) {
					@Override
					protected void onSuccess(XiaDanBean mEntity) throws Exception {
						if ("0000".equals(mEntity.getRetCode())){
							if ("0".equals(mEntity.getRetData().get(0).getCount())){
                                LiYouDate(mContext,a_id);
                            }else {
								ToastUtil.showShortToast("本优惠新用户可享，请浏览其他优惠商品吧");
                            }
						}else {
							ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
						ToastUtil.showShortToast(e.getMessage());
					}
				});
	}

	/**
	 * Sends the activity id, cached nickname and user id, then branches on trueFalse in the first
	 * record. "01" asks the user to confirm locking the item, which is a one-time choice, and
	 * calls SuoDingDate only when the confirm button is clicked. "03" skips the lock and opens the
	 * item at once. Any other value shows msgInfo.
	 */
	private static void LiYouDate(Context mContext, String a_id){
		Map<String, Object> mMap = new HashMap<>();
		mMap.put("active_id", a_id);
		mMap.put("userName", HuangCache.getAgent().nickName);
		mMap.put("userId", HuangCache.getAgent().userId);
		mMap.put("tenantId", "10000");
		RetrofitUtil.getInstance().initRetrofit().getLiYou(mMap)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<LiYouBean>(mContext,true) {
					@Override
					protected void onSuccess(LiYouBean mEntity) throws Exception {
						if ("0000".equals(mEntity.getRetCode())){
							if ("01".equals(mEntity.getRetData().get(0).getTrueFalse())){
								DialogUtils.showSignout(mContext, "优惠商品限享一次，是否确认锁定本商品，锁定后不可更改", "确定", "取消", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// The four values passed on all come from this reply's
										// first record, so SuoDingDate later uses them even though
										// its own reply does not carry them.
										SuoDingDate(mContext, mEntity.getRetData().get(0).getActive_id(), mEntity.getRetData().get(0).getSend_url(),mEntity.getRetData().get(0).getSubsidy_way(),mEntity.getRetData().get(0).getTpwd());
									}
								});
							}else if("03".equals(mEntity.getRetData().get(0).getTrueFalse())){
								// For subsidy_way "02", the clipboard is cleared and tpwd copied
								// into it. Then the app checked by package name is launched if
								// installed, or its mobile site opens in a browser. Any other
								// subsidy_way sends send_url to shouWeb.
								if ("02".equals(mEntity.getRetData().get(0).getSubsidy_way())){
									ClipUtil.clearClipboard();
									ClipUtil.copy(mEntity.getRetData().get(0).getTpwd());
									if (StringUtils.isAvilible(mContext,"com.taobao.taobao")){
										Intent intent = mContext.getPackageManager()
												.getLaunchIntentForPackage("com.taobao.taobao");
										mContext.startActivity(intent);
									}else {
										Intent intent = new Intent();
										intent.setAction(Intent.ACTION_VIEW);
										Uri content_url = Uri.parse("https://m.taobao.com");
										intent.setData(content_url);
										mContext.startActivity(intent);
									}
								}else {
									shouWeb(mContext,mEntity.getRetData().get(0).getSend_url());
								}
							}else {
								ToastUtil.showShortToast(mEntity.getRetData().get(0).getMsgInfo());
							}
						}else {
							ToastUtil.showShortToast(mEntity.getRetMsg());
						}
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
						ToastUtil.showShortToast(e.getMessage());
					}
				});
	}

	/**
	 * Uses the same request fields as LiYouDate but calls the lock endpoint. Only trueFalse "01"
	 * in this reply continues. The subsidy_way, tpwd and url come from the arguments, not from
	 * this reply.
	 */
	static void SuoDingDate(Context mContext, String a_id,String url,String subsidy_way,String tpwd){
		Map<String, Object> mMap = new HashMap<>();
		mMap.put("active_id", a_id);
		mMap.put("userName", HuangCache.getAgent().nickName);
		mMap.put("userId", HuangCache.getAgent().userId);
		mMap.put("tenantId", "10000");
		RetrofitUtil.getInstance().initRetrofit().getSuoDing(mMap)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<LiYouBean>(mContext,true) {
					@Override
					protected void onSuccess(LiYouBean mEntity) throws Exception {
						if ("0000".equals(mEntity.getRetCode())){
							if ("01".equals(mEntity.getRetData().get(0).getTrueFalse())){
								// Applies the same opening rule as the "03" branch of LiYouDate,
								// so a locked item and an already-locked item open the same way.
								if ("02".equals(subsidy_way)){
									ClipUtil.clearClipboard();
									ClipUtil.copy(tpwd);
									if (StringUtils.isAvilible(mContext,"com.taobao.taobao")){
										Intent intent = mContext.getPackageManager()
												.getLaunchIntentForPackage("com.taobao.taobao");
										mContext.startActivity(intent);
									}else {
										Intent intent = new Intent();
										intent.setAction(Intent.ACTION_VIEW);
										Uri content_url = Uri.parse("https://m.taobao.com");
										intent.setData(content_url);
										mContext.startActivity(intent);
									}
								}else {
									shouWeb(mContext,url);
								}
							}else {
								ToastUtil.showShortToast(mEntity.getRetData().get(0).getMsgInfo());
							}
						}else {
							ToastUtil.showShortToast(mEntity.getRetMsg());
						}
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
						ToastUtil.showShortToast(e.getMessage());
					}
				});
	}


	/**
	 * Both logout callbacks call showLogin, so the SDK login screen appears whether or not the
	 * logout succeeded.
	 */
	public static void tuiChu(Context mContext, String a_id) {
		AlibcLogin alibcLogin = AlibcLogin.getInstance();
		alibcLogin.logout(new AlibcLoginCallback() {
			@Override
			public void onSuccess(int i, String s, String s1) {
				showLogin(mContext,a_id);
			}

			@Override
			public void onFailure(int i, String s) {
				showLogin(mContext,a_id);
			}
		});

	}

	public static void showLogin(Context mContext, String a_id) {
		AlibcLogin alibcLogin = AlibcLogin.getInstance();
		alibcLogin.showLogin(new AlibcLoginCallback() {
			/**
			 * 授权成功后获取跳转链接
			 */
			@Override
			public void onSuccess(int result, String userId, String nick) {
				getBCurl(mContext,a_id);
			}

			@Override
			public void onFailure(int i, String s) {
				// Failure code 10004 closes silently; every other failure code shows a toast
				// saying authorization failed.
				if (10004 != i) {
					Toast.makeText(mContext, "授权失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}


	/**
	 * Takes no request parameters. On retCode "0000" the reply is handed to setBCurl; any other
	 * code toasts the server's retMsg, and a request error toasts the exception message.
	 */
	public static void getBCurl(Context context, String a_id) {
		RetrofitUtil.getInstance().initRetrofit().getBCurl()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<TaoBaoShouEntity>(context,true) {
					@Override
					protected void onSuccess(TaoBaoShouEntity mEntity) throws Exception {
						if ("0000".equals(mEntity.getRetCode())) {
							setBCurl(context, mEntity);
						} else {
							ToastUtil.showShortToast(mEntity.getRetMsg());
						}
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
						ToastUtil.showShortToast(e.getMessage());
					}
				});


	}


	public static void setBCurl(Context context, TaoBaoShouEntity mEntity) {
		// A null or empty list does nothing and shows no toast. Otherwise the first record's url
		// gets the user id and "-10000" appended; for example, base "P" and user id "42" give
		// "P42-10000", which TaoBaoWebActivity receives as web_url.
		if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
			String url = mEntity.getRetData().get(0).getUrl() + HuangCache.getAgent().userId + "-10000";
			Intent intent=new Intent(context, TaoBaoWebActivity.class);
			intent.putExtra("web_url",url);
			context.startActivity(intent);
		}
	}

	/**
	 * If the app checked by package name is not installed, the url is handed to whatever handles
	 * ACTION_VIEW. If it is installed, AlibcTrade opens the url natively, and the fail mode sends
	 * it to a browser when native opening fails.
	 */
	public static void shouWeb(Context mContext, String url){
		if (!ToolsShare.isAppAvilible(mContext, "com.taobao.taobao")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			mContext.startActivity(intent);
		} else {
			//打开方式设置
			AlibcShowParams showParams = new AlibcShowParams();
			//以Native方式打开
			showParams.setOpenType(OpenType.Native);
			//设置代开电商app的方式
			showParams.setClientType("taobao");
			//代开后回掉或者跳转的url
			showParams.setBackUrl("");
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpBROWER);
			//淘客参数设置
			AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
			taokeParams.setPid("YOUR_TAOKE_PID");
			Map<String, String> trackParams = new HashMap<>();
			// mContext is cast to Activity, so callers that reach this branch must pass an
			// Activity. In the callback, only failure code -1 shows msg as a toast; success and
			// other failure codes are only logged.
			AlibcTrade.openByUrl((Activity) mContext, "", url, null,
					new WebViewClient(), new WebChromeClient(), showParams,
					taokeParams, trackParams, new AlibcTradeCallback() {

						/**
						 * 交易成功回调
						 */
						@Override
						public void onTradeSuccess(AlibcTradeResult tradeResult) {
							AlibcLogger.i("MainActivity", "request success");
						}

						/**
						 * 失败回调
						 */
						@Override
						public void onFailure(int code, String msg) {
							AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
							if (code == -1) {
								Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
							}
						}
					});
		}
	}

}
