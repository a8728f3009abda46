/*
 * Defines a runtime exception for failed API calls, plus static helpers. The helpers turn an error
 * code string into a display message and show that message as a long toast.
 */
package com.dorsatix.app.network.rxjava.exception;

import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.library.util.StringUtils;

/**
 * 服务器请求错误异常对象
 */
public class ApiHttpException extends RuntimeException {
    public static final String ERROR_NETWORK_LOST = "99";
    public static final String ERROR_PAGE_NOT_FOUND = "404";
    public static final String ERROR_SERVER_ERROR = "0001";
    public static final String ERROR_UNKNOWN = "100";

    public ApiHttpException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public static String getApiExceptionMessage(String exceptionCode) {
        String message;
        // Switching on a null String throws NullPointerException, so callers must pass a non-null
        // code.
        switch (exceptionCode) {
            case ERROR_NETWORK_LOST:
                message = "";//网络连接断开
                break;
            case ERROR_PAGE_NOT_FOUND:
                message = "请求页面不存在";
                break;
            case ERROR_SERVER_ERROR:
                message = "服务器请求失败,系统异常";
                break;
            case ERROR_UNKNOWN:
                message = "未知错误";
                break;
            default:
                // An unrecognized code is shown as-is, unless StringUtils.isBlankString reports it
                // blank, in which case a generic fallback message is used.
                if (StringUtils.isBlankString(exceptionCode)) {
                    message = "其他错误";
                } else {
                    message = exceptionCode;
                }
        }
        return  message;
    }

    public static void showErrorToast(String errorCode) {
        ToastUtil.showLongToast(getApiExceptionMessage(errorCode));
    }
}
