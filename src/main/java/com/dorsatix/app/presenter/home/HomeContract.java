/*
 * Declares the home screen contract as four independent request and response pairs: top classes, a
 * class detail by navigationId and groupIds, a template by templateId, and content by a parameter
 * map.
 */
package com.dorsatix.app.presenter.home;

import com.dorsatix.app.bean.home.HomeMoEntity;
import com.dorsatix.app.bean.home.HomeNeiEntity;
import com.dorsatix.app.bean.home.HomeOneClassEntity;
import com.dorsatix.app.bean.home.HomeSelfEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

import java.util.Map;

public interface HomeContract {


    // 定义整个界面的行为
    interface View extends BaseView<presenter> {
        void setHomeTop(HomeOneClassEntity entity);

        void setHomeClassDetail(HomeSelfEntity entity);

        /**
         * Receives one RetDataBean rather than the whole HomeMoEntity, so the presenter decides
         * which element is shown.
         */
        void setHomeMoBan(HomeMoEntity.RetDataBean retData);

        void setHomeNeiRong(HomeNeiEntity neiEntity);
    }

    // 定义这个界面presenter的行为
    interface presenter extends BasePresenter {
        void getHomeTop();

        void getHomeClassDetail(String navigationId,String groupIds);

        void getHomeMoBan(String templateId);

        void getHomeNeiRong(Map<String, Object> mMap);
    }
}
