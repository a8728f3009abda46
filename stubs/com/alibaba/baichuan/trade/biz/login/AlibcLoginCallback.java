// Plain stand-in, written for this project, for the Alibaba Baichuan SDK's AlibcLoginCallback
// (com.alibaba.baichuan).
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int code, String userId, String nick);

    void onFailure(int code, String msg);
}
