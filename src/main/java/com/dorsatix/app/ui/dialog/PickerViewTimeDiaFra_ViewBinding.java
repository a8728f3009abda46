/*
 * Connects the three TextView fields of a PickerViewTimeDiaFra to views in a given layout, and
 * clears them again. The constructor looks up each id and requires the view to be a TextView.
 * unbind nulls those fields and its own target, so only the first unbind succeeds.
 */
package com.dorsatix.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsatix.app.R;

public class PickerViewTimeDiaFra_ViewBinding implements Unbinder {
  private PickerViewTimeDiaFra target;

  @UiThread
  public PickerViewTimeDiaFra_ViewBinding(PickerViewTimeDiaFra target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent from source or the view is not a
    // TextView.
    target.dialogQuxiao = Utils.findRequiredViewAsType(source, R.id.dialog_quxiao, "field 'dialogQuxiao'", TextView.class);
    target.dialogQueding = Utils.findRequiredViewAsType(source, R.id.dialog_queding, "field 'dialogQueding'", TextView.class);
    target.tvTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tvTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerViewTimeDiaFra target = this.target;
    // target is cleared on the first call, so any repeat call fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogQuxiao = null;
    target.dialogQueding = null;
    target.tvTimeText = null;
  }
}
