/*
 * Binds twelve views of SelfTypeFragment from the given root into its fields at construction and
 * clears them all in unbind, with no listeners to detach. The same id can map to different types
 * in different fragments: tab_name is taken as a RecyclerView here, so this fragment's layout must
 * declare it as one.
 */
package com.dorsatix.app.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.ui.view.VerScrollView;

public class SelfTypeFragment_ViewBinding implements Unbinder {
  private SelfTypeFragment target;

  @UiThread
  public SelfTypeFragment_ViewBinding(SelfTypeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view fails the class
    // cast, naming the field in the message, so a mismatched layout fails at bind time instead of
    // leaving a null or wrongly typed field.
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    target.jiRv = Utils.findRequiredViewAsType(source, R.id.ji_rv, "field 'jiRv'", RecyclerView.class);
    target.jiLl = Utils.findRequiredViewAsType(source, R.id.ji_ll, "field 'jiLl'", RelativeLayout.class);
    target.ouRv = Utils.findRequiredViewAsType(source, R.id.ou_rv, "field 'ouRv'", RecyclerView.class);
    target.ouLl = Utils.findRequiredViewAsType(source, R.id.ou_ll, "field 'ouLl'", RelativeLayout.class);
    target.jiuFra = Utils.findRequiredViewAsType(source, R.id.jiu_fra, "field 'jiuFra'", FrameLayout.class);
    target.tabName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabName'", RecyclerView.class);
    target.noViewpage = Utils.findRequiredViewAsType(source, R.id.no_viewpage, "field 'noViewpage'", RecyclerView.class);
    // scroll is bound as the app's own VerScrollView, so the layout must use that class.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", VerScrollView.class);
    target.homeSwipre = Utils.findRequiredViewAsType(source, R.id.home_swipre, "field 'homeSwipre'", SuperSwipeRefreshLayout.class);
    target.rl_recy = Utils.findRequiredViewAsType(source, R.id.rl_recy, "field 'rl_recy'", RelativeLayout.class);
    target.rl_nopage = Utils.findRequiredViewAsType(source, R.id.rl_nopage, "field 'rl_nopage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTypeFragment target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMain = null;
    target.jiRv = null;
    target.jiLl = null;
    target.ouRv = null;
    target.ouLl = null;
    target.jiuFra = null;
    target.tabName = null;
    target.noViewpage = null;
    target.scroll = null;
    target.homeSwipre = null;
    target.rl_recy = null;
    target.rl_nopage = null;
  }
}
