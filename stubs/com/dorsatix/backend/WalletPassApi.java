// Stand-in for the shop's backend, written for this project: the wallet's trade password (set, change, forgotten).
package com.dorsatix.backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * pursesev: the SMS code for the trade password (sendVarifyCode), setting it (walletSettingPass,
 * passType "01" first time, "02" forgotten) and changing it with the old one (editPass). The
 * wallet server's "userId" is the member's walletId; passwords arrive as the app hashes them
 * (MD5Util, 32 hex digits) and are kept so in Store.Member.walletPassword. A refused change
 * answers "0000" with editStatus "02" and the reason in message, as the screens read it.
 */
final class WalletPassApi {

    private static final Pattern HASH = Pattern.compile("[0-9a-fA-F]{32}");

    private final BackendServer server;
    private final Store store;

    private WalletPassApi(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendServer server) {
        WalletPassApi api = new WalletPassApi(server);
        String p = "/social-wallet-server/api/pursesev/";
        server.route("POST", p + "sendVarifyCode", api::sendCode);
        server.route("POST", p + "walletSettingPass", api::setPassword);
        server.route("POST", p + "editPass", api::changePassword);
    }

    /** sendVarifyCode {userId = walletId, token, userPhone, messageType}: to the member's phone. */
    private Reply sendCode(Req req) {
        Store.Member m = wallet(req);
        String phone = req.text("userPhone");
        if (!phone.isEmpty() && !phone.equals(m.userPhone)) {
            return Reply.fail(MemberApi.BAD_PARAM, "手机号与账号不符");
        }
        String code = store.issueSmsCode(m.userPhone);
        server.log("SMS " + m.userPhone + " " + code);
        return answer(null, "验证码已发送");
    }

    /**
     * walletSettingPass {userId = walletId, token, messageCode, newPassWord, passType}: with the
     * right SMS code the password is set ("01" only while none is set; "02" replaces it).
     */
    private Reply setPassword(Req req) {
        Store.Member m = wallet(req);
        String hash = req.text("newPassWord");
        if (!HASH.matcher(hash).matches()) {
            return answer("02", "交易密码格式不正确");
        }
        if ("01".equals(req.text("passType")) && !m.walletPassword.isEmpty()) {
            return answer("02", "已设置交易密码，请使用修改密码");
        }
        switch (store.useSmsCode(m.userPhone, req.text("messageCode"))) {
            case OK:
                break;
            case EXPIRED:
                return answer("02", "验证码已过期，请重新获取");
            case MISSING:
                return answer("02", "请输入验证码");
            default:
                return answer("02", "验证码错误");
        }
        m.walletPassword = hash.toLowerCase();
        return answer("01", "设置成功");
    }

    /** editPass {userId = walletId, token, oldPassWord, newPassWord}. */
    private Reply changePassword(Req req) {
        Store.Member m = wallet(req);
        if (m.walletPassword.isEmpty()) {
            return answer("02", "尚未设置交易密码");
        }
        if (!m.walletPassword.equalsIgnoreCase(req.text("oldPassWord"))) {
            return answer("02", "原交易密码错误");
        }
        String hash = req.text("newPassWord");
        if (!HASH.matcher(hash).matches()) {
            return answer("02", "交易密码格式不正确");
        }
        m.walletPassword = hash.toLowerCase();
        return answer("01", "修改成功");
    }

    private Store.Member wallet(Req req) {
        Store.Member m = store.memberByWalletId(req.param("userId"));
        if (m == null || store.memberByToken(req.param("token")) != m) {
            throw new Req.BadRequest(MemberApi.TOKEN_DEAD, "登录已失效，请重新登录");
        }
        return m;
    }

    private static Reply answer(String editStatus, String message) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (editStatus != null) {
            data.put("editStatus", editStatus);
        }
        data.put("message", message);
        return Reply.ok(Collections.singletonList(data), message);
    }
}
