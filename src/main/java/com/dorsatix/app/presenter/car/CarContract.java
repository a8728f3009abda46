/*
 * Pairs the presenter calls for the Car screen with the View setters that receive their results.
 * Each get method takes a parameter map, and CarPresenter answers it through the setter with the
 * same suffix.
 */
package com.dorsatix.app.presenter.car;

import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.CarCheckEntity;
import com.dorsatix.app.bean.CarInsertEntity;
import com.dorsatix.app.bean.CarNumEntity;
import com.dorsatix.app.bean.CarPriceEntity;
import com.dorsatix.app.bean.CarSeletEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

import java.util.Map;

public interface CarContract {

    interface View extends BaseView<presenter> {
        void setCarGoods(CarSeletEntity mEntity);
        /**
         * Receives one item of the price reply, not the whole CarPriceEntity.
         */
        void setCarPrice(CarPriceEntity.RetDataBean mEntity);
        void setCarCheck(CarCheckEntity mEntity);
        void setCarDelet(BaseEntity mEntity);
        void setCarInser(CarInsertEntity mEntity);
        void setCarNum(CarNumEntity mEntity);
    }

    interface presenter extends BasePresenter {
         /**
          * Maps are passed unchanged to the matching RetrofitUtil request.
          */
         void  getCarGoods(Map<String, Object> map);
         void  getCarPrice(Map<String, Object> map);
         void  getCarCheck(Map<String, Object> map);
         void  getCarDelet(Map<String, Object> map);
         void  getCarInser(Map<String, Object> map);
         void  getCarNum(Map<String, Object> map);
    }
}
