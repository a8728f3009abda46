// Small replacement, written for this project, for Sketch's DisplayHelper (me.panpf.sketch):
// collects the loading image and on commit() loads the URI with Glide 3 into the view.
package me.panpf.sketch.request;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import me.panpf.sketch.SketchImageView;

public class DisplayHelper {

    private static final String ASSET_PREFIX = "asset://";
    private static final String DRAWABLE_PREFIX = "drawable://";

    private final Context mContext;
    private final String mUri;
    private final SketchImageView mImageView;
    private int mLoadingImage;

    public DisplayHelper(Context context, String uri, SketchImageView imageView) {
        mContext = context;
        mUri = uri;
        mImageView = imageView;
    }

    /** Drawable shown while the image loads. */
    public DisplayHelper loadingImage(@DrawableRes int drawableResId) {
        mLoadingImage = drawableResId;
        return this;
    }

    /** Starts loading; GIFs animate only if the view's options ask for it. */
    public void commit() {
        if (mImageView == null || mContext == null) {
            return;
        }
        if (mContext instanceof Activity
                && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
            // Glide refuses loads for a finished activity; the row is going away anyway.
            return;
        }
        if (TextUtils.isEmpty(mUri)) {
            Glide.clear(mImageView);
            if (mLoadingImage != 0) {
                mImageView.setImageResource(mLoadingImage);
            }
            return;
        }
        RequestManager manager = Glide.with(mContext);
        DrawableTypeRequest<?> request;
        if (mUri.startsWith(DRAWABLE_PREFIX)) {
            int resId;
            try {
                resId = Integer.parseInt(mUri.substring(DRAWABLE_PREFIX.length()));
            } catch (NumberFormatException e) {
                return;
            }
            request = manager.load(resId);
        } else if (mUri.startsWith(ASSET_PREFIX)) {
            request = manager.load("file:///android_asset/" + mUri.substring(ASSET_PREFIX.length()));
        } else {
            // http(s)://, file://, content:// and absolute file paths go to Glide as they are.
            request = manager.load(mUri);
        }
        boolean gif = mImageView.getOptions().isDecodeGifImage();
        into(request, gif, mLoadingImage, mImageView);
    }

    private static <T> void into(DrawableTypeRequest<T> request, boolean gif, int loadingImage, ImageView view) {
        if (gif) {
            // Glide 3 plays animated GIFs itself when the request is left as a drawable request.
            if (loadingImage != 0) {
                request.placeholder(loadingImage);
            }
            request.into(view);
        } else {
            BitmapTypeRequest<T> bitmapRequest = request.asBitmap();
            if (loadingImage != 0) {
                bitmapRequest.placeholder(loadingImage);
            }
            bitmapRequest.into(view);
        }
    }
}
