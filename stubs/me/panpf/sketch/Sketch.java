// Small replacement, written for this project, for the Sketch image loader (me.panpf.sketch):
// Sketch.with(context).display(uri, view) hands the work to Glide 3.
package me.panpf.sketch;

import android.content.Context;

import com.bumptech.glide.Glide;

import me.panpf.sketch.request.DisplayHelper;

public class Sketch {

    private final Context mContext;

    private Sketch(Context context) {
        mContext = context;
    }

    public static Sketch with(Context context) {
        return new Sketch(context);
    }

    /** Starts a display request of uri into imageView; nothing loads until commit(). */
    public DisplayHelper display(String uri, SketchImageView imageView) {
        return new DisplayHelper(mContext, uri, imageView);
    }

    /** Cancels the view's pending display request. */
    public static void cancel(SketchImageView imageView) {
        Glide.clear(imageView);
    }
}
