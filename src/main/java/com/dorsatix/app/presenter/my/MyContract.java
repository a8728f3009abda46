/*
 * Pairs the personal page with its presenter: user info is fetched by uid and tenId strings, the
 * second info request and earnings take Object maps, and each reply returns through its matching
 * setter.
 */
package com.dorsatix.app.presenter.my;

import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.bean.MyUseInFoEntity;
import com.dorsatix.app.bean.MyUserShouYiEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

import java.util.Map;

public interface MyContract {
    interface View extends BaseView<MyContract.presenter> {

        void setUseInfo(MyUseInFoEntity baseEntry);
        void setInfo(LoginEntity entity);
        void setShouYi(MyUserShouYiEntity entity);
    }

    interface presenter extends BasePresenter {

        void getUseInfo(String uid, String tenId);
        void getInfo(Map<String, Object> map);
        void getShouYi(Map<String, Object> map);
    }
}
