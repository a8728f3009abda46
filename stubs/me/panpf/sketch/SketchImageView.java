// Small replacement, written for this project, for Sketch's SketchImageView (me.panpf.sketch):
// a plain ImageView that carries the display options Sketch.display(...) reads.
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import me.panpf.sketch.request.DisplayOptions;

public class SketchImageView extends ImageView {

    private final DisplayOptions mOptions = new DisplayOptions();

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DisplayOptions getOptions() {
        return mOptions;
    }
}
