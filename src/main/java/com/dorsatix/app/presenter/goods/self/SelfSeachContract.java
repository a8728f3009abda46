/*
 * Declares a search screen contract: the presenter sends a map of query parameters and the view
 * receives the ZiSeachEntity result.
 */
package com.dorsatix.app.presenter.goods.self;

import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

import java.util.Map;

public interface SelfSeachContract {


    // 获取自营的搜索结果

    // 定义整个界面的行为
    interface View extends BaseView<presenter> {
       void setZiSeach(ZiSeachEntity entity);
    }

    // 定义这个界面presenter的行为
    interface presenter extends BasePresenter {
      void   getZiSeach(Map<String, Object> mMap);

    }
}
