/*
 * Declares the login screen's two halves: presenter requests take string-valued form maps, and the
 * view setters receive the parsed reply, which the presenter passes on only when its retCode is
 * "0000".
 */
package com.dorsatix.app.presenter.login;

import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

import java.util.Map;

public interface LoginContract {
    interface View extends BaseView<LoginContract.presenter> {

        void setCode(BaseEntity baseEntry);

        void setLogin(LoginEntity loginEntry);

        void setRegister(LoginEntity loginEntry);

        void setRegisterCode(BaseEntity loginEntry);
    }

    interface presenter extends BasePresenter {

        void getCode(Map<String, String> map);

        void getLogin(Map<String, String> map);

        void getRegister(Map<String, String> map);
        void getRegisterCode(Map<String, String> map);
    }
}
