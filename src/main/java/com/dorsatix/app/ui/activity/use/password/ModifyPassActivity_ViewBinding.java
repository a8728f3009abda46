/*
 * Binds the modify-password activity's three input fields and its confirm button from a view tree,
 * and routes confirm clicks through a debounced listener to onViewClicked. unbind clears those
 * fields, detaches the listener and throws if called twice.
 */
package com.dorsatix.app.ui.activity.use.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;

public class ModifyPassActivity_ViewBinding implements Unbinder {
  private ModifyPassActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's btOk field is nulled.
   */
  private View btOkView;

  @UiThread
  public ModifyPassActivity_ViewBinding(ModifyPassActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassActivity_ViewBinding(final ModifyPassActivity target, View source) {
    this.target = target;

    View view;
    target.etYuan = Utils.findRequiredViewAsType(source, R.id.et_yuan, "field 'etYuan'", EditText.class);
    target.etXin = Utils.findRequiredViewAsType(source, R.id.et_xin, "field 'etXin'", EditText.class);
    target.etErXin = Utils.findRequiredViewAsType(source, R.id.et_er_xin, "field 'etErXin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", TextView.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etYuan = null;
    target.etXin = null;
    target.etErXin = null;
    target.btOk = null;

    // Detaching drops the listener's hold on the activity before the view reference is released.
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
