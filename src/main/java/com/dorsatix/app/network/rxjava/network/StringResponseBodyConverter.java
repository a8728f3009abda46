/*
 * Turns a Retrofit response body into a String, raising ApiHttpException for some server replies.
 * The body is read and logged. When it is not blank it is parsed as JSON: a "code" of "0001"
 * throws with msg, or with the code when msg is blank, and text that is not a JSON object throws
 * with a fixed format message. Anything else, including a blank body, is returned through
 * StringUtils.unicodeToString.
 */
package com.dorsatix.app.network.rxjava.network;

import com.dorsatix.app.network.rxjava.exception.ApiHttpException;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.StringUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 返回String泛型的ResponseBody
 */

public class StringResponseBodyConverter implements Converter<ResponseBody, String> {


    @Override
    public String convert(ResponseBody value) throws IOException {
        // string() consumes the body, so it is read once here and only this copy is used
        // afterwards.
        String response = value.string();//服务器返回的json数据
        H_log.d("H_NET","<<--------"+response);
        if (!StringUtils.isBlankString(response)) {
            try {
                JSONObject jObj = new JSONObject(response);
                    // optString yields an empty string for a missing key, so a body like {"a":1}
                    // falls through to the normal return.
                    String code = jObj.optString("code");
                String msg = jObj.optString("msg");
                if (code.equals("0001")){//code为0001时抛出自定义异常，优先使用msg作为异常信息
                    H_log.e("wq","msg====>"+msg);
                    if (!StringUtils.isBlankString(msg)){
                        throw new ApiHttpException(msg);
                    }else{
                        throw new ApiHttpException(code);
                    }

                }
            } catch (JSONException e) {
                H_log.e(e);
                throw new ApiHttpException("返回数据格式异常");//抛出自定义异常类
            }

        } else {
            return StringUtils.unicodeToString(response);
        }
        return StringUtils.unicodeToString(response);
    }
}
