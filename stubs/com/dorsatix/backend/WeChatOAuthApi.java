// Stand-in for the shop's backend, written for this project: WeChat's OAuth API, as the app calls it.
package com.dorsatix.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The two WeChat calls WXEntryActivity makes through NetworkUtil (whose host is swapped for the
 * system property wechat.api.base): /sns/oauth2/access_token (code -&gt; access_token, openid)
 * and /sns/userinfo (-&gt; nickname, headimgurl, sex, unionid ...). The code "wx-code-UNIONID"
 * signs in as that unionId; any other code as a unionId derived from it. Answers are plain JSON
 * in raw UTF-8 (no unicode escapes) like WeChat's; errors are {errcode, errmsg} with HTTP 200.
 */
final class WeChatOAuthApi {

    private static final String TEXT_TYPE = "text/plain";

    private final Store store;

    private WeChatOAuthApi(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        WeChatOAuthApi api = new WeChatOAuthApi(server.store());
        server.route("GET", "/sns/oauth2/access_token", api::accessToken);
        server.route("GET", "/sns/userinfo", api::userInfo);
    }

    private Reply accessToken(Req req) {
        String code = req.param("code");
        if (req.param("appid").isEmpty()) {
            return error(41002, "appid missing");
        }
        if (!"authorization_code".equals(req.param("grant_type"))) {
            return error(40002, "invalid grant_type");
        }
        if (code.isEmpty()) {
            return error(41008, "missing code");
        }
        Store.WxUser u = store.wxUserForCode(code);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", store.issueWxAccessToken(u));
        out.put("expires_in", 7200);
        out.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        out.put("openid", u.openid);
        out.put("scope", "snsapi_userinfo");
        out.put("unionid", u.unionid);
        return Reply.json(out, TEXT_TYPE);
    }

    private Reply userInfo(Req req) {
        Store.WxUser u = store.wxUserForAccessToken(req.param("access_token"));
        if (u == null) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        if (!u.openid.equals(req.param("openid"))) {
            return error(40003, "invalid openid");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("openid", u.openid);
        out.put("nickname", u.nickname);
        out.put("sex", u.sex);
        out.put("language", "zh_CN");
        out.put("city", u.city);
        out.put("province", u.province);
        out.put("country", u.country);
        out.put("headimgurl", Store.expand(u.headimgurl, store.baseUrl()));
        out.put("privilege", new ArrayList<>());
        out.put("unionid", u.unionid);
        return Reply.json(out, TEXT_TYPE);
    }

    private static Reply error(int errcode, String errmsg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("errcode", errcode);
        out.put("errmsg", errmsg);
        return Reply.json(out, TEXT_TYPE);
    }
}
