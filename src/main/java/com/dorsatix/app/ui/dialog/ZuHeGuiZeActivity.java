/*
 * Shows a static page of combined payment rules under a titled header. The back button posts an
 * event with id R.id.zuhe through H_EventManager before finishing, so subscribers learn this
 * screen closed.
 */
package com.dorsatix.app.ui.dialog;

import android.view.View;

import com.dorsatix.app.R;
import com.dorsatix.app.ui.base.BaseTitleActivity;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;

public class ZuHeGuiZeActivity extends BaseTitleActivity {


    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activty_guize, null);
    }

    @Override
    protected void handleTitleViews() {
        titleLeftButton.setVisibility(View.VISIBLE);
        titleCenter.setText("组合支付规则");
    }

    @Override
    protected void initViews() {
        titleLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventInfEntity mEntity = new EventInfEntity();
                mEntity.id = R.id.zuhe;
                H_EventManager.getInstance().postEvent(mEntity);
                // The event is posted before finish so it is sent while the activity is still
                // alive.
                finish();
            }
        });


    }
}
