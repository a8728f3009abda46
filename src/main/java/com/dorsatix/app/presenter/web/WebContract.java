/*
 * Contract for loading account information: getUseInfo takes a user id and a tenant id, and the
 * view receives the MyUseInFoEntity through setUseInfo after a successful reply.
 */
package com.dorsatix.app.presenter.web;

import com.dorsatix.app.bean.MyUseInFoEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

public interface WebContract {
    interface View extends BaseView<presenter> {
        /**
         * 获取账号信息
         */
        void setUseInfo(MyUseInFoEntity mEntity);

    }
    interface presenter extends BasePresenter {
        /**
         * 获取账号信息
         */
        void getUseInfo(String userId, String tenantId);
    }
}
