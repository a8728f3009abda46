/*
 * Forwards each possible result point reported during barcode decoding to the ViewfinderViewNew
 * given at construction, so that view can draw the points.
 */
package com.dorsatix.app.ui.activity.sacn;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Callback which is invoked when a possible result point (significant point in
 * the barcode image such as a corner) is found.
 *
 */
public final class ViewfinderResultPointCallbackNew implements ResultPointCallback {

	  private final ViewfinderViewNew viewfinderView;
	  
	  public ViewfinderResultPointCallbackNew(ViewfinderViewNew viewfinderView) {
	    this.viewfinderView = viewfinderView;
	  }

	  @Override
	  public void foundPossibleResultPoint(ResultPoint point) {
	    // Called once per point found; nothing is filtered or stored here, and the view decides
	    // what to keep.
	    viewfinderView.addPossibleResultPoint(point);
	  }

}
