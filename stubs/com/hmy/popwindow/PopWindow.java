// Small replacement, written for this project, for the PopWindow library (com.hmy.popwindow):
// only the members the app calls. PopUp shows the custom view as a sheet at the bottom of the
// screen (a Dialog); PopDown drops it down under an anchor view over a dimmed area (a PopupWindow).
// Like the library, dismiss() first slides the sheet out and closes its window after that exit
// animation: until then its views stay attached and laid out, which the share screens rely on
// (they attach a poster under a row of the sheet right after dismissing it, to draw it later).
package com.hmy.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.AnimRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class PopWindow {

    /** Where the popup appears: PopUp slides up from the bottom, PopDown drops down under the anchor. */
    public enum PopWindowStyle {
        PopUp,
        PopDown
    }

    private static final int DIM_COLOR = 0x80000000;
    private static final long EXIT_MILLIS = 250;

    private final Activity mActivity;
    private final PopWindowStyle mStyle;
    private final View mContentView;
    private final View mControlView;
    private final int mAnimIn;
    private final int mAnimOut;
    private final boolean mFillAfter;

    private Dialog mDialog;
    private PopupWindow mPopupWindow;
    private boolean mClosing;

    private PopWindow(Builder builder) {
        mActivity = builder.mActivity;
        mStyle = builder.mStyle;
        mContentView = builder.mContentView;
        mControlView = builder.mControlView;
        mAnimIn = builder.mAnimIn;
        mAnimOut = builder.mAnimOut;
        mFillAfter = builder.mFillAfter;
    }

    public static class Builder {
        private final Activity mActivity;
        private PopWindowStyle mStyle = PopWindowStyle.PopUp;
        private View mContentView;
        private View mControlView;
        private int mAnimIn;
        private int mAnimOut;
        private boolean mFillAfter;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setStyle(PopWindowStyle style) {
            if (style != null) {
                mStyle = style;
            }
            return this;
        }

        public Builder setView(View view) {
            mContentView = view;
            return this;
        }

        /**
         * Plays animIn on controlView (e.g. an arrow) when the popup opens and animOut when it
         * closes; fillAfter keeps the end state of each animation.
         */
        public Builder setControlViewAnim(View controlView, @AnimRes int animIn, @AnimRes int animOut, boolean fillAfter) {
            mControlView = controlView;
            mAnimIn = animIn;
            mAnimOut = animOut;
            mFillAfter = fillAfter;
            return this;
        }

        /** Builds the popup and shows it; PopDown hangs it under anchor, PopUp ignores anchor. */
        public PopWindow show(View anchor) {
            PopWindow popWindow = new PopWindow(this);
            popWindow.show(anchor);
            return popWindow;
        }
    }

    private void show(View anchor) {
        if (mActivity == null || mActivity.isFinishing() || mContentView == null) {
            return;
        }
        detach(mContentView);
        mContentView.clearAnimation();
        if (mStyle == PopWindowStyle.PopDown && anchor != null) {
            showDown(anchor);
        } else {
            showUp();
        }
        playControlAnim(mAnimIn);
    }

    private void showUp() {
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContentView);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                playControlAnim(mAnimOut);
            }
        });
        mDialog.show();
    }

    private void showDown(View anchor) {
        // A dimmed layer fills the screen under the anchor; tapping it (outside the body) closes.
        FrameLayout container = new FrameLayout(mActivity);
        container.setBackgroundColor(DIM_COLOR);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        FrameLayout body = new FrameLayout(mActivity);
        body.setClickable(true);
        body.addView(mContentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(body, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        int below = frame.bottom - (location[1] + anchor.getHeight());
        if (below > 0) {
            height = below;
        }

        mPopupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                playControlAnim(mAnimOut);
            }
        });
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing() && !mClosing) {
            mClosing = true;
            Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
            out.setDuration(EXIT_MILLIS);
            mContentView.startAnimation(out);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mDialog.isShowing() && !mActivity.isDestroyed()) {
                        mDialog.dismiss();
                    }
                }
            }, EXIT_MILLIS);
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void playControlAnim(int animRes) {
        if (mControlView == null || animRes == 0) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(mActivity, animRes);
        animation.setFillAfter(mFillAfter);
        mControlView.startAnimation(animation);
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
