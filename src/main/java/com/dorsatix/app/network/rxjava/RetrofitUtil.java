/*
 * Provides a process-wide instance that lazily builds one Retrofit-backed RequestServiceIntf and
 * offers a set of Glide image helpers. initRetrofit wires in the OkHttp client from
 * MyOkHttpClient, NetApiConsts.BASE_URL, Gson conversion and RxJava2 call adapters, then caches
 * the generated proxy. The image methods pick placeholder and error drawables per screen area.
 * They either load GIFs with source caching or delegate to loadImg or loadFenImg, which share one
 * request-building pattern.
 */
package com.dorsatix.app.network.rxjava;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorsatix.app.R;
import com.dorsatix.app.network.rxjava.network.MyOkHttpClient;
import com.dorsatix.library.util.StringUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 得到Retrofit实例，并提供图片加载方法
 */
public class RetrofitUtil {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile RetrofitUtil mInstance;
    public static RetrofitUtil getInstance(){
        if (mInstance == null) {
            synchronized (RetrofitUtil.class){
                if (mInstance == null) {
                    mInstance = new RetrofitUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Built on the first initRetrofit call and returned unchanged afterwards, so every caller of
     * the singleton shares one proxy.
     */
    private RequestServiceIntf allApi;

    public RequestServiceIntf initRetrofit(){
        if (allApi == null){
            Retrofit mRetrofit;
            // Retrofit's baseUrl rejects a string it cannot parse as an http or https URL, so the
            // value of the dorsatix.api.url property must be well formed when this first runs.
            mRetrofit = new Retrofit.Builder()

                    .client(MyOkHttpClient.getInstance().getOkHttpClient())
                    .baseUrl(NetApiConsts.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            allApi = mRetrofit.create(RequestServiceIntf.class);
        }
        return allApi;
    }

    /**
     * 加载白色图片
     */

    public void loadPicBai(Context context,String url,ImageView imageView){
        loadImg(context,url,imageView, R.drawable.back_bai,R.drawable.back_bai);
    }

    /**
     * 加载头像图片
     */

    public void loadHead(Context context,String url,ImageView imageView){
        loadImg(context,url,imageView, R.drawable.icon_head,R.drawable.icon_head);
    }

    /**
     * 加载商品分类图片
     */

    public void loadGoodsFenLei(Context context,String url,ImageView imageView){
        if (!StringUtils.isBlankString(url)) {
            // The GIF check is a case-sensitive suffix test on the whole string: "a.gif" and
            // "a.GIF" take this branch, but "a.Gif" or "a.gif?x=1" fall through to loadImg.
            if (url.endsWith(".GIF") || url.endsWith(".gif")) {
                Glide.with(context).load(url).asGif()
                        .placeholder(R.drawable.zhan_shang)//图片加载出来前的占位图
                        .error(R.drawable.zhan_shang)//加载错误之后的错位图
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);//缓存全尺寸
            } else {
                loadImg(context,url,imageView, R.drawable.zhan_shang,R.drawable.zhan_shang);
            }
        }else {
            // A blank url still goes through loadImg, which shows zhan_shang at once before
            // handing the blank model to Glide.
            loadImg(context,url,imageView, R.drawable.zhan_shang,R.drawable.zhan_shang);
        }
    }

    /**
     * 加载商品图片
     */
    public void loadGoodsPic(Context context,String url,ImageView imageView){
        if (!StringUtils.isBlankString(url)) {
            if (url.endsWith(".GIF") || url.endsWith(".gif")) {
                // Only the GIF branches cache with DiskCacheStrategy.SOURCE, which keeps the
                // original data; loadImg and loadFenImg use RESULT, which caches the transformed
                // output.
                Glide.with(context).load(url).asGif()
                        .placeholder(R.drawable.zhan_shang)//图片加载出来前的占位图
                        .error(R.drawable.zhan_shang)//加载错误之后的错位图
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);//缓存全尺寸
            } else {
                loadImg(context,url,imageView, R.drawable.zhan_shang,R.drawable.zhan_shang);
            }
        }else {
            loadImg(context,url,imageView, R.drawable.zhan_shang,R.drawable.zhan_shang);
        }
    }

    /**
     * 加载分享图片
     */
    public void loadFenX(Context context,String url,ImageView imageView){
        // Goes through loadFenImg rather than loadImg, so the view also gets a background and the
        // image is fitCenter-scaled.
        loadFenImg(context,url,imageView, R.drawable.zhan_shang,R.drawable.zhan_shang);

    }

    /**
     * 加载轮播图片
     */
    public void loadlunBo(Context context,String url,ImageView imageView){
        loadFenImg(context,url,imageView,R.drawable.zhan_lun,R.drawable.zhan_lun);
    }

    /**
     * 加载快报图片
     */
    public void loadKuaiPic(Context context,String url,ImageView imageView){
        if (!StringUtils.isBlankString(url)) {
            if (url.endsWith(".GIF") || url.endsWith(".gif")) {
                // Unlike the two goods loaders, this GIF request adds dontAnimate, so the result
                // is shown without a transition animation.
                Glide.with(context).load(url).asGif()
                        .dontAnimate()
                        .placeholder(R.drawable.zhan_dao)//图片加载出来前的占位图
                        .error(R.drawable.zhan_dao)//加载错误之后的错位图
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);//缓存全尺寸
            } else {
                loadImg(context,url,imageView, R.drawable.zhan_dao,R.drawable.zhan_dao);
            }
        }else {
            loadImg(context,url,imageView, R.drawable.zhan_dao,R.drawable.zhan_dao);
        }
    }

    /**
     * Glide加载图片
     * @param context
     * @param url 地址
     * @param imageView
     * @param defaultDrawableID 默认背景显示id
     */
    public void loadFenImg(Context context, String url, ImageView imageView, int defaultDrawableID, int errorDrawableID) {
        // The background is set only when both the view and the url are present, and nothing here
        // clears it after the load. A non-positive defaultDrawableID falls back to icon_head for
        // the background only.
        if (imageView != null && !TextUtils.isEmpty(url)) {
            if (defaultDrawableID > 0)
                imageView.setBackgroundResource(defaultDrawableID);
            else
                imageView.setBackgroundResource(R.drawable.icon_head);
        }
        RequestManager requestManager = Glide.with(context);
        DrawableTypeRequest<String> drawableTypeRequest = requestManager.load(url);
        // The Glide 3 builder changes this same request object, so the unchained placeholder and
        // error calls still apply when into() starts the load.
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.RESULT);
        if (defaultDrawableID > 0)
            drawableTypeRequest.placeholder(defaultDrawableID); // 占位图
        if (errorDrawableID > 0)
            drawableTypeRequest.error(errorDrawableID); // 加载错误图
        // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full image
        // loads.
        drawableTypeRequest.thumbnail(0.1f).dontAnimate().fitCenter().into(imageView);
    }

    /**
     * Glide加载图片
     * @param context
     * @param url 地址
     * @param imageView
     * @param defaultDrawableID 默认背景显示id
     */
    public void loadImg(Context context, String url, ImageView imageView, int defaultDrawableID, int errorDrawableID) {
        // imageView must be non-null, since setImageResource runs before Glide is involved. With
        // defaultDrawableID 0, the view shows zhan_shang immediately but the request gets no
        // placeholder.
        if (defaultDrawableID > 0)
            imageView.setImageResource(defaultDrawableID);
        else
            imageView.setImageResource(R.drawable.zhan_shang);
        RequestManager requestManager = Glide.with(context);
        DrawableTypeRequest<String> drawableTypeRequest = requestManager.load(url);
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.RESULT);
        if (defaultDrawableID > 0)
            drawableTypeRequest.placeholder(defaultDrawableID); // 占位图
        if (errorDrawableID > 0)
            drawableTypeRequest.error(errorDrawableID); // 加载错误图
        // Same chain as loadFenImg but without fitCenter or a background, so scaling follows the
        // view's own scale type.
        drawableTypeRequest.thumbnail(0.1f).dontAnimate().into(imageView);
    }

}
