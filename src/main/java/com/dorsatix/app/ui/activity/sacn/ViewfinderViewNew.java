/*
 * Scan screen overlay: dims everything outside a centred square frame, draws the frame corners,
 * a scan line moving down the frame, and the possible result points reported while decoding
 * (through ViewfinderResultPointCallbackNew).
 */
package com.dorsatix.app.ui.activity.sacn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

public final class ViewfinderViewNew extends View {

    private static final long ANIMATION_DELAY = 16L;
    private static final int MAX_RESULT_POINTS = 20;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.parseColor("#B90C09");
    private static final int POINT_COLOR = 0xC0FFBD21;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Points found since the last frame, and those drawn in the previous frame (drawn faded).
     */
    private List<ResultPoint> possibleResultPoints = new ArrayList<>(5);
    private List<ResultPoint> lastPossibleResultPoints;
    /**
     * Current offset of the scan line from the top of the frame.
     */
    private int scanLineOffset = 0;

    public ViewfinderViewNew(Context context) {
        super(context);
    }

    public ViewfinderViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called (from the decoding thread) for each possible result point.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (this) {
            possibleResultPoints.add(point);
            int size = possibleResultPoints.size();
            if (size > MAX_RESULT_POINTS) {
                possibleResultPoints.subList(0, size - MAX_RESULT_POINTS / 2).clear();
            }
        }
        postInvalidate();
    }

    /**
     * The scan frame in view coordinates: a centred square 5/8 of the narrower side.
     */
    private Rect getFramingRect() {
        int width = getWidth();
        int height = getHeight();
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        Rect frame = getFramingRect();

        // Dim outside the frame.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // Corners.
        paint.setColor(FRAME_COLOR);
        int len = dp(18);
        int thick = dp(3);
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, paint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, paint);

        // Scan line.
        scanLineOffset += dp(2);
        if (scanLineOffset >= frame.height() - thick) {
            scanLineOffset = 0;
        }
        int lineTop = frame.top + scanLineOffset;
        canvas.drawRect(frame.left + thick, lineTop, frame.right - thick, lineTop + dp(2), paint);

        // Possible result points, in frame coordinates.
        List<ResultPoint> currentPossible;
        List<ResultPoint> currentLast;
        synchronized (this) {
            currentPossible = possibleResultPoints;
            currentLast = lastPossibleResultPoints;
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
            }
        }
        paint.setColor(POINT_COLOR);
        for (ResultPoint point : currentPossible) {
            canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), dp(3), paint);
        }
        if (currentLast != null) {
            paint.setAlpha(80);
            for (ResultPoint point : currentLast) {
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), dp(2), paint);
            }
            paint.setAlpha(255);
        }

        // Keep the scan line moving, redrawing only the frame area.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
