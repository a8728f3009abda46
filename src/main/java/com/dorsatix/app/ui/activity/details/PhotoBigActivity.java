/*
 * Shows one goods image full screen: it loads the URL from the ivUrl extra into the image view
 * with RetrofitUtil.loadGoodsPic and closes when the image is tapped.
 */
package com.dorsatix.app.ui.activity.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsatix.app.R;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.library.util.StatusBarUtil;

public class PhotoBigActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    private String ivUrl = "";

    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activty_big_photo);
        ButterKnife.bind(this);

        ivUrl = getIntent().getStringExtra("ivUrl");
        RetrofitUtil.getInstance().loadGoodsPic(mContext, ivUrl, iv);

        // Tapping anywhere on the image finishes the activity, which is the only way out other
        // than back.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
