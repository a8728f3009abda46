/*
 * Contract pairing the start-up advertisement request with the view callback that receives a
 * successful StartUpEntity; StartUpPresenter implements the presenter side.
 */
package com.dorsatix.app.presenter.startup;

import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.StartUpEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

public interface StartUpContract {
    interface View extends BaseView<BaseEntity> {
        void setHomeAdv(StartUpEntity mEntity);

    }
    interface presenter extends BasePresenter {
        /**
         * 开机广告
         */
        void getHomeAdv(String mType);

    }
}
