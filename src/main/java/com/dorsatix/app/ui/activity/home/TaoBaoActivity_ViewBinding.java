/*
 * Binds TaoBaoActivity's refresh layout and its two container layouts by id from the activity's
 * view tree, and clears those fields on unbind. It sets no click listeners.
 */
package com.dorsatix.app.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;

public class TaoBaoActivity_ViewBinding implements Unbinder {
  private TaoBaoActivity target;

  @UiThread
  public TaoBaoActivity_ViewBinding(TaoBaoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoActivity_ViewBinding(TaoBaoActivity target, View source) {
    this.target = target;

    target.homeSwipre = Utils.findRequiredViewAsType(source, R.id.home_swipre, "field 'homeSwipre'", SuperSwipeRefreshLayout.class);
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSwipre = null;
    target.baseView = null;
    target.scroll = null;
  }
}
