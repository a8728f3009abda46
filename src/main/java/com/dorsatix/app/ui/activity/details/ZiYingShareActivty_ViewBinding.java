/*
 * Binds the views of ZiYingShareActivty by id and sends clicks on its two buttons to
 * onViewClicked. unbind undoes this by nulling each bound field and removing both click listeners.
 * A bound view id missing from the layout or of the wrong type fails binding at construction.
 */
package com.dorsatix.app.ui.activity.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;

public class ZiYingShareActivty_ViewBinding implements Unbinder {
    private ZiYingShareActivty target;

    /**
     * Keep the two button views so unbind can detach their listeners after the target's own fields
     * are nulled.
     */
    private View view2131296369;
    private View view2131296373;

    @UiThread
    public ZiYingShareActivty_ViewBinding(ZiYingShareActivty target) {
        // Uses the window's decor view as the lookup root for the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZiYingShareActivty_ViewBinding(final ZiYingShareActivty target, View source) {
        this.target = target;

        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.itemZaishou = Utils.findRequiredViewAsType(source, R.id.item_zaishou, "field 'itemZaishou'", TextView.class);
        target.itemJuanhou = Utils.findRequiredViewAsType(source, R.id.item_juanhou, "field 'itemJuanhou'", TextView.class);
        target.itemLine1 = Utils.findRequiredViewAsType(source, R.id.item_line1, "field 'itemLine1'", TextView.class);
        target.itemXiazai = Utils.findRequiredViewAsType(source, R.id.item_xiazai, "field 'itemXiazai'", TextView.class);
        target.itemYaoqing = Utils.findRequiredViewAsType(source, R.id.item_yaoqing, "field 'itemYaoqing'", TextView.class);
        target.itemYouhuiquan = Utils.findRequiredViewAsType(source, R.id.item_youhuiquan, "field 'itemYouhuiquan'", TextView.class);
        target.itemGoumai = Utils.findRequiredViewAsType(source, R.id.item_goumai, "field 'itemGoumai'", TextView.class);
        target.ckXiazai = Utils.findRequiredViewAsType(source, R.id.ck_xiazai, "field 'ckXiazai'", CheckBox.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_fuzhi_text, "field 'btnFuzhiText' and method 'onViewClicked'");
        target.btnFuzhiText = Utils.castView(view, R.id.btn_fuzhi_text, "field 'btnFuzhiText'", Button.class);
        view2131296369 = view;
        // DebouncingOnClickListener suppresses further clicks that arrive in quick succession, on
        // top of the isFastClick check in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sharing_img, "field 'btnSharingImg' and method 'onViewClicked'");
        target.btnSharingImg = Utils.castView(view, R.id.btn_sharing_img, "field 'btnSharingImg'", Button.class);
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a click listener.
        target.llDibu = Utils.findRequiredViewAsType(source, R.id.ll_dibu, "field 'llDibu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZiYingShareActivty target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemName = null;
        target.itemZaishou = null;
        target.itemJuanhou = null;
        target.itemLine1 = null;
        target.itemXiazai = null;
        target.itemYaoqing = null;
        target.itemYouhuiquan = null;
        target.itemGoumai = null;
        target.ckXiazai = null;
        target.rv = null;
        target.btnFuzhiText = null;
        target.btnSharingImg = null;
        target.llDibu = null;

        // Removing the listeners drops the buttons' references to the activity through the
        // anonymous listeners.
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
    }
}
