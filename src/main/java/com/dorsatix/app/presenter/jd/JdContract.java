/*
 * Declares a contract for three map-driven requests (search, item detail and share), each with its
 * own view callback that receives the matching entity.
 */
package com.dorsatix.app.presenter.jd;

import com.dorsatix.app.bean.JDEntity;
import com.dorsatix.app.bean.JdDetailEntity;
import com.dorsatix.app.bean.JdShareEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

import java.util.Map;

public interface JdContract {
    // 定义整个界面的行为
    interface View extends BaseView<presenter> {
        void setJdSeach(JDEntity mEntity);//搜索商品的结果回调
        void setJdDetail(JdDetailEntity entity);//商品详情的结果回调
        void setJdShare(JdShareEntity entity);
    }

    // 定义这个界面presenter的行为
    interface presenter extends BasePresenter {
        /**
         * Each request takes a free-form map whose keys the caller chooses.
         */
        void getJdDetail( Map<String,Object> mMap);
        void getJdSeach(Map<String,Object> mMap);
        void getJdShare( Map<String,Object> mMap);
    }
}
