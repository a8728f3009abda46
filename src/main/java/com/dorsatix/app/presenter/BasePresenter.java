package com.dorsatix.app.presenter;

//Presenter基类

public interface BasePresenter {

}
