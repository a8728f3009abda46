package com.dorsatix.app.presenter;

//定义所有View的基类

public interface BaseView<T> {

}
