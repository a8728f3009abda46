/*
 * The "扫一扫" screen: the scan overlay (ViewfinderViewNew) with a title bar. While it is in front it
 * reads the camera's preview frames (here the camera stand-in, CameraStandIn, a picture file named
 * by a setting) about once a second and decodes them with zxing, marking the points found on the
 * overlay through ViewfinderResultPointCallbackNew; a decoded text goes to the app's URL routing,
 * JumpUtil.isScan, and the screen closes. With no frame, or no code in it, it stays open. Closed by
 * the back key or the back button, it finishes with RESULT_CANCELED and no data.
 */
package com.dorsatix.app.ui.activity.sacn;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.camera.CameraStandIn;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivityNew extends Activity {

    private static final long FRAME_DELAY = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            decodeFrame();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewfinderViewNew viewfinderView = new ViewfinderViewNew(this);
        root.addView(viewfinderView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView back = new TextView(this);
        back.setText("〈 返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        back.setPadding(dp(16), dp(16), dp(16), dp(16));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        TextView title = new TextView(this);
        title.setText("扫一扫");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(0, dp(16), 0, dp(16));
        root.addView(title, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.parseColor("#CCCCCC"));
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        hintParams.bottomMargin = dp(96);
        root.addView(hint, hintParams);

        setContentView(root);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallbackNew(viewfinderView));
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(scan);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(scan);
    }

    /** Decodes the camera's current frame; a code found opens what its text names. */
    private void decodeFrame() {
        CameraStandIn.Frame frame = CameraStandIn.previewFrame();
        if (frame != null) {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame.data, frame.width,
                    frame.height, 0, 0, frame.width, frame.height, false);
            try {
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                JumpUtil.isScan(this, result.getText());
                finish();
                return;
            } catch (ReaderException e) {
                // no code in this frame: keep looking
            } finally {
                reader.reset();
            }
        }
        handler.postDelayed(scan, FRAME_DELAY);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
