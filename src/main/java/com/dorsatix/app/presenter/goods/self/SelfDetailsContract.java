/*
 * Declares the two halves of a detail screen: the presenter takes skuId, usid and tenantId, and
 * the view receives the resulting SelfDetailEntity.
 */
package com.dorsatix.app.presenter.goods.self;

import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

public interface SelfDetailsContract {

    // 定义整个界面的行为
    interface View extends BaseView<presenter> {
        void setZiyingDetail(SelfDetailEntity mEntity);
    }

    // 定义这个界面presenter的行为
    interface presenter extends BasePresenter {
        void getZiyingDetail(String skuId, String usid, String tenantId);

    }


}
