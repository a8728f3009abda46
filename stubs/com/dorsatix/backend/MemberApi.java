// Stand-in for the shop's backend, written for this project: members, sign-in and registration.
package com.dorsatix.backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * social-member-server: SMS codes, login by phone + code, auto login by token, invitation codes,
 * registration, logout, WeChat login by unionId and saving the WeChat profile. Members are
 * answered as a one-element LoginEntity retData list.
 */
final class MemberApi {

    static final String PREFIX = "/social-member-server/clientmember/";

    /** Failure codes of this module (retMsg tells the user what went wrong). */
    static final String BAD_PARAM = "1001";
    static final String NOT_REGISTERED = "1002";
    static final String ALREADY_REGISTERED = "1003";
    static final String CODE_WRONG = "1004";
    static final String CODE_EXPIRED = "1005";
    static final String INVITATION_UNKNOWN = "1006";
    static final String TOKEN_DEAD = "1007";
    /** empowerLogin for a unionId no member has: the app then opens LoginActivity to bind. */
    static final String WECHAT_NOT_BOUND = "1008";
    static final String WECHAT_TAKEN = "1009";
    static final String NO_MEMBER = "1010";

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private final BackendServer server;
    private final Store store;

    private MemberApi(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendServer server) {
        MemberApi api = new MemberApi(server);
        server.route("POST", PREFIX + "loginSendVerificationCode", api::sendLoginCode);
        server.route("POST", PREFIX + "sendVerificationCode", api::sendRegisterCode);
        server.route("POST", PREFIX + "login", api::login);
        server.route("POST", PREFIX + "autoLogin", api::autoLogin);
        server.route("POST", PREFIX + "checkInvatationCode", api::checkInvitation);
        server.route("POST", PREFIX + "register", api::register);
        server.route("POST", PREFIX + "loginOut", api::loginOut);
        server.route("POST", PREFIX + "empowerLogin", api::empowerLogin);
        server.route("POST", "/social-member-server/personCenter/weChatInfoSave", api::weChatInfoSave);
        server.route("POST", "/social-member-server/hclientmember/switchAccountNumber", api::memberInfo);
        server.route("GET", "/social-member-server/personCenter/getUsersAllInfoById", api::profile);
        server.route("POST", "/social-commission-server/app/commission/getPersonProperty", api::wallet);
        server.route("POST", "/social-wallet-server/api/pursesev/checkSettingPass", api::checkWalletPassword);
    }

    /** loginSendVerificationCode {userPhone}: only for a registered phone. */
    private Reply sendLoginCode(Req req) {
        String phone = phone(req);
        if (store.memberByPhone(phone) == null) {
            return Reply.fail(NOT_REGISTERED, "该手机号未注册");
        }
        sendSms(phone);
        return Reply.ok(null, "验证码已发送");
    }

    /** sendVerificationCode {userPhone}: only for a phone not registered yet. */
    private Reply sendRegisterCode(Req req) {
        String phone = phone(req);
        if (store.memberByPhone(phone) != null) {
            return Reply.fail(ALREADY_REGISTERED, "该手机号已注册");
        }
        sendSms(phone);
        return Reply.ok(null, "验证码已发送");
    }

    /**
     * login {userPhone, verificationCode, unionId}: a right code starts a new session. A
     * non-blank unionId (LoginActivity in bind mode) binds that WeChat account to the member.
     */
    private Reply login(Req req) {
        String phone = phone(req);
        Store.Member m = store.memberByPhone(phone);
        if (m == null) {
            return Reply.fail(NOT_REGISTERED, "该手机号未注册");
        }
        String unionId = req.text("unionId");
        if (!unionId.isEmpty()) {
            Reply conflict = bindConflict(m, unionId);
            if (conflict != null) {
                return conflict;
            }
        }
        Reply bad = checkCode(phone, req.text("verificationCode"));
        if (bad != null) {
            return bad;
        }
        if (!unionId.isEmpty()) {
            store.bindUnionId(m, unionId);
        }
        store.newToken(m);
        store.markReturning(m);
        return Reply.ok(one(m, unionId.isEmpty() ? "登录成功" : "绑定成功"),
                unionId.isEmpty() ? "登录成功" : "绑定成功");
    }

    /** autoLogin {token}: the member of a live token, same token. */
    private Reply autoLogin(Req req) {
        Store.Member m = store.memberByToken(req.text("token"));
        if (m == null) {
            return Reply.fail(TOKEN_DEAD, "登录已失效，请重新登录");
        }
        store.markReturning(m);
        return Reply.ok(one(m, "登录成功"), "登录成功");
    }

    /** checkInvatationCode {invatationCode}. */
    private Reply checkInvitation(Req req) {
        String code = req.text("invatationCode");
        if (code.isEmpty()) {
            return Reply.fail(BAD_PARAM, "请输入邀请码");
        }
        Store.Member inviter = store.memberByInvitation(code);
        if (inviter == null) {
            return Reply.fail(INVITATION_UNKNOWN, "邀请码不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("invatationCode", inviter.invatationCode);
        data.put("nickName", inviter.nickName);
        return Reply.ok(data, "邀请码可用");
    }

    /**
     * register {userPhone, verificationCode, invatationCode, unionId}: creates the member (fresh
     * invitation code and token), who joins the inviter's fans; a given unionId is bound.
     */
    private Reply register(Req req) {
        String phone = phone(req);
        if (store.memberByPhone(phone) != null) {
            return Reply.fail(ALREADY_REGISTERED, "该手机号已注册");
        }
        String invitation = req.text("invatationCode");
        if (invitation.isEmpty()) {
            return Reply.fail(BAD_PARAM, "请输入邀请码");
        }
        Store.Member inviter = store.memberByInvitation(invitation);
        if (inviter == null) {
            return Reply.fail(INVITATION_UNKNOWN, "邀请码不存在");
        }
        String unionId = req.text("unionId");
        if (!unionId.isEmpty() && store.memberByUnionId(unionId) != null) {
            return Reply.fail(WECHAT_TAKEN, "该微信已绑定其他账号");
        }
        Reply bad = checkCode(phone, req.text("verificationCode"));
        if (bad != null) {
            return bad;
        }
        Store.Member m = store.register(phone, inviter);
        if (!unionId.isEmpty()) {
            store.bindUnionId(m, unionId);
        }
        server.log("MEMBER " + m.userId + " " + phone + " invited by " + inviter.userId);
        return Reply.ok(one(m, "注册成功"), "注册成功");
    }

    /** loginOut {userId, token}: ends the token (an already ended one is fine). */
    private Reply loginOut(Req req) {
        String token = req.text("token");
        if (token.isEmpty()) {
            return Reply.fail(BAD_PARAM, "token不能为空");
        }
        Store.Member owner = store.memberByToken(token);
        String userId = req.text("userId");
        if (owner != null && !userId.isEmpty() && !owner.userId.equals(userId)) {
            return Reply.fail(BAD_PARAM, "用户信息不符");
        }
        store.endToken(token);
        return Reply.ok(null, "退出成功");
    }

    /**
     * empowerLogin {unionId, userName, userPicture, sex}: the member bound to the unionId gets a
     * new session; an unbound unionId answers {@link #WECHAT_NOT_BOUND}.
     */
    private Reply empowerLogin(Req req) {
        String unionId = req.text("unionId");
        if (unionId.isEmpty()) {
            return Reply.fail(BAD_PARAM, "unionId不能为空");
        }
        store.rememberWxUser(unionId, req.text("userName"), req.text("userPicture"), req.text("sex"));
        Store.Member m = store.memberByUnionId(unionId);
        if (m == null) {
            return Reply.fail(WECHAT_NOT_BOUND, "该微信尚未绑定手机号，请先绑定");
        }
        if (m.headerImgUrl.isEmpty()) {
            store.saveProfile(m, req.text("userPicture"), null);
        }
        store.newToken(m);
        store.markReturning(m);
        return Reply.ok(one(m, "登录成功"), "登录成功");
    }

    /**
     * weChatInfoSave {userId, unionId, userPicture[, userName]}: the WeChat head image (and
     * nickname when sent) become the member's; the unionId is bound if the member has none.
     */
    private Reply weChatInfoSave(Req req) {
        Store.Member m = store.memberById(req.text("userId"));
        String unionId = req.text("unionId");
        if (m == null) {
            m = store.memberByUnionId(unionId);
        }
        if (m == null) {
            return Reply.fail(NO_MEMBER, "会员不存在");
        }
        if (!unionId.isEmpty()) {
            Reply conflict = bindConflict(m, unionId);
            if (conflict != null) {
                return conflict;
            }
            if (m.unionId.isEmpty()) {
                store.bindUnionId(m, unionId);
            }
        }
        String picture = req.text("userPicture");
        Store.WxUser wx = store.wxUser(unionId);
        if (picture.isEmpty() && wx != null) {
            picture = wx.headimgurl;
        }
        if (picture.isEmpty()) {
            return Reply.fail(BAD_PARAM, "头像地址不能为空");
        }
        String nick = req.text("userName");
        if (nick.isEmpty()) {
            nick = req.text("nickName");
        }
        store.saveProfile(m, picture, nick);
        return Reply.ok(one(m, "头像设置成功"), "头像设置成功");
    }

    /** switchAccountNumber {userId, tenantId}: the member as the My tab shows it (token kept). */
    private Reply memberInfo(Req req) {
        Store.Member m = member(req.param("userId"));
        return Reply.ok(one(m, ""));
    }

    /** getUsersAllInfoById ?UserId: the profile rows of 个人信息 (MyUseInFoSettingEntity). */
    private Reply profile(Req req) {
        Store.Member m = member(req.param("UserId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userPicture", Store.expand(m.headerImgUrl, store.baseUrl()));
        data.put("nickName", m.nickName.isEmpty() ? "未设置昵称" : m.nickName);
        data.put("sex", m.sex);
        data.put("birthdayString", m.birthday);
        data.put("invatationCode", m.invatationCode);
        data.put("receivingAddress", m.receivingAddress);
        data.put("wechatId", m.wechatId);
        data.put("wechatIdShow", m.wechatIdShow.isEmpty() && !m.wechatId.isEmpty() ? "1" : m.wechatIdShow);
        return Reply.ok(Collections.singletonList(data));
    }

    /** getPersonProperty {userId, walletId, token}: the wallet's balance and the estimates of today, this and last month (Earnings). */
    private Reply wallet(Req req) {
        Store.Member m = member(req.param("userId"));
        if (!m.walletId.equals(req.param("walletId")) || store.memberByToken(req.param("token")) != m) {
            return Reply.fail(TOKEN_DEAD, "登录已失效，请重新登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accountBalance", m.balance);
        Earnings book = Earnings.of(store);
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.YearMonth month = java.time.YearMonth.from(today);
        data.put("todayTotalPre", Earnings.text(Earnings.estimate(book.ofDay(m.userId, today), null)));
        data.put("thisMonthPre", Earnings.text(Earnings.estimate(book.ofMonth(m.userId, month), null)));
        data.put("lastMonthPre", Earnings.text(Earnings.estimate(book.ofMonth(m.userId, month.minusMonths(1)), null)));
        return Reply.ok(Collections.singletonList(data));
    }

    /** checkSettingPass {userId = walletId, token}: passStatus "01" when a trade password is set. */
    private Reply checkWalletPassword(Req req) {
        Store.Member m = store.memberByWalletId(req.param("userId"));
        if (m == null || store.memberByToken(req.param("token")) != m) {
            return Reply.fail(TOKEN_DEAD, "登录已失效，请重新登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("passStatus", m.walletPassword.isEmpty() ? "02" : "01");
        return Reply.ok(Collections.singletonList(data));
    }

    // ---------------------------------------------------------------- helpers

    private Store.Member member(String userId) {
        Store.Member m = store.memberById(userId);
        if (m == null) {
            throw new Req.BadRequest(NO_MEMBER, "会员不存在");
        }
        return m;
    }

    /** userPhone of the body, checked for shape. */
    private static String phone(Req req) {
        String phone = req.text("userPhone");
        if (phone.isEmpty()) {
            throw new Req.BadRequest("请填写手机号");
        }
        if (!PHONE.matcher(phone).matches()) {
            throw new Req.BadRequest("手机号格式不正确");
        }
        return phone;
    }

    private void sendSms(String phone) {
        String code = store.issueSmsCode(phone);
        server.log("SMS " + phone + " " + code);
    }

    /** null when the code is right (it is then used up), else the failure to answer. */
    private Reply checkCode(String phone, String code) {
        switch (store.useSmsCode(phone, code)) {
            case OK:
                return null;
            case EXPIRED:
                return Reply.fail(CODE_EXPIRED, "验证码已过期，请重新获取");
            default:
                return Reply.fail(CODE_WRONG, "验证码错误");
        }
    }

    /** A failure when unionId belongs to another member or m is bound to another WeChat. */
    private Reply bindConflict(Store.Member m, String unionId) {
        Store.Member holder = store.memberByUnionId(unionId);
        if (holder != null && holder != m) {
            return Reply.fail(WECHAT_TAKEN, "该微信已绑定其他账号");
        }
        if (!m.unionId.isEmpty() && !m.unionId.equals(unionId)) {
            return Reply.fail(WECHAT_TAKEN, "该账号已绑定其他微信");
        }
        return null;
    }

    private List<Map<String, Object>> one(Store.Member m, String message) {
        return Collections.singletonList(store.retData(m, message));
    }
}
