// Small replacement, written for this project, for Sketch's DisplayOptions (me.panpf.sketch):
// only the GIF switch the app sets.
package me.panpf.sketch.request;

public class DisplayOptions {

    private boolean mDecodeGifImage;

    /** true plays animated GIFs; false shows their first frame only. */
    public DisplayOptions setDecodeGifImage(boolean decodeGifImage) {
        mDecodeGifImage = decodeGifImage;
        return this;
    }

    public boolean isDecodeGifImage() {
        return mDecodeGifImage;
    }
}
