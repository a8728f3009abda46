/*
 * Shows the clear icon as the right compound drawable only while the field is focused and not
 * empty, and empties the field when a touch ends on that icon. init captures the icon once and
 * sizes it, the focus and text callbacks recompute its visibility through updateClearIcon, and
 * onTouchEvent hit-tests only while that same icon is the one showing.
 */
package com.dorsatix.library.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dorsatix.app.R;

/**
 * EditText with a clear icon at its right end. The icon shows while the field has focus and
 * holds text; tapping it empties the field. A drawableRight / drawableEnd set in XML is used as
 * the icon, otherwise R.drawable.icon_edit_clear.
 */
public class ClearEditText extends EditText {
    /**
     * Kept even while hidden so it can be put back; taken from the XML right drawable or the
     * default resource.
     */
    private Drawable mClearDrawable;
    /**
     * Focus as last reported to init or onFocusChanged; shouldShowClearIcon reads this copy.
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, so an XML drawableRight becomes the icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.icon_edit_clear);
        }
        int w = mClearDrawable.getIntrinsicWidth();
        int h = mClearDrawable.getIntrinsicHeight();
        // Bounds must be set because setCompoundDrawables uses them as they are; a drawable with
        // no intrinsic size becomes a square the size of the text, e.g. 42 px text gives 42x42.
        if (w <= 0 || h <= 0) {
            w = h = (int) getTextSize();
        }
        mClearDrawable.setBounds(0, 0, w, h);
        hasFocus = hasFocus();
        // Hides an XML-set icon at once when the field starts empty or unfocused.
        updateClearIcon();
    }

    /** Whether the clear icon should be visible now. */
    protected boolean shouldShowClearIcon() {
        return hasFocus && getText() != null && getText().length() > 0;
    }

    protected void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        setClearIconVisible(shouldShowClearIcon());
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        // Only resets the drawables when the right one actually changes; left, top and bottom pass
        // through untouched.
        if (d[2] != right) {
            setCompoundDrawables(d[0], d[1], right, d[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the super constructor, before init() has run.
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finishing touch while the icon is showing counts, so a different or hidden right
        // drawable leaves the event to EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && getCompoundDrawables()[2] == mClearDrawable) {
            float x = event.getX();
            // Width 300, total right padding 60, right padding 10: hits need 240 < x < 290.
            boolean touchIcon = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
            if (touchIcon) {
                setText("");
                // Consuming the event keeps EditText's own handling from also running for this
                // touch.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
