/*
 * Declares the contract between a view and a presenter. Each presenter method takes a map of
 * request parameters, and the view setter with the same stem receives that request's parsed
 * result, such as setOrderOk for getOrderOk.
 */
package com.dorsatix.app.presenter.order;

import com.dorsatix.app.bean.OrderOkEntity;
import com.dorsatix.app.bean.ReceivingAddrEntity;
import com.dorsatix.app.bean.ZhiFuBean;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

import java.util.Map;

public interface OrderContract {

    interface View extends BaseView<presenter> {
        void setMoRenCity(ReceivingAddrEntity receivingAddr);
        void setOrderOk(OrderOkEntity mEntity);
        void setZhiFu(ZhiFuBean zhiFuBean);
    }

    interface presenter extends BasePresenter {
        void getMoRenCity(Map<String, Object> map);
        void getOrderOk(Map<String, Object> map);
        void getZhiFu(Map<String, Object> map);
    }
}
