// Stand-in for the shop's backend, written for this project: earnings, fans, the Alipay account and withdrawals.
package com.dorsatix.backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * social-commission-server (estimates by day / month, the monthly order list and its totals, the
 * fans' contribution ranking), social-wallet-server (balance, trade-password check, Alipay
 * account with SMS code, withdrawal minimum, fee, withdrawal) and the fans pages of
 * social-member-server. State: {@link Earnings}; fans follow Store.Member.fans (invitation codes).
 * Withdrawing is recorded against the balance only; Alipay itself is not called.
 */
final class EarningsApi {

    static final String COMMISSION = "/social-commission-server/app/commission/";
    static final String WALLET = "/social-wallet-server/";

    static final String BAD_PARAM = "2001";
    static final String CODE_WRONG = "2002";
    static final String NO_ACCOUNT = "2003";
    static final String HAS_ACCOUNT = "2004";
    static final String UNDER_MINIMUM = "2005";
    static final String NOT_ENOUGH = "2006";

    private final BackendServer server;
    private final Store store;
    private final Earnings book;

    private EarningsApi(BackendServer server) {
        this.server = server;
        this.store = server.store();
        this.book = Earnings.of(store);
    }

    static void register(BackendServer server) {
        EarningsApi api = new EarningsApi(server);
        server.route("POST", COMMISSION + "getWillCommissionStatistics", api::estimate);
        server.route("POST", COMMISSION + "getCommissionOrderDetail", api::monthOrders);
        server.route("POST", COMMISSION + "getAccountCommissionStatistics", api::monthTotals);
        server.route("POST", COMMISSION + "getFansContribution", api::contribution);
        server.route("POST", WALLET + "api/pursesev/getBalance", api::balance);
        server.route("GET", WALLET + "api/pursesev/getStartPrice", api::startPrice);
        server.route("POST", WALLET + "app/aplipay_manage/edit_query", api::account);
        server.route("GET", WALLET + "app/aplipay_manage/send_varify_code", api::sendCode);
        server.route("POST", WALLET + "app/aplipay_manage/add", api::addAccount);
        server.route("POST", WALLET + "app/aplipay_manage/edit_save", api::changeAccount);
        server.route("POST", WALLET + "app/charge_manage/query", api::fee);
        server.route("POST", WALLET + "api/cash/userCaseApply", api::withdraw);
        server.route("GET", "/social-member-server/personCenter/getFansInfomation", api::fansCount);
        server.route("POST", "/social-member-server/personCenter/listfansPage", api::fans);
    }

    // ---------------------------------------------------------------- earnings

    /** getWillCommissionStatistics {userId, today yyyy-MM-dd, selectFlag 01 day / 02 month}. */
    private Reply estimate(Req req) {
        Store.Member m = member(req.param("userId"));
        LocalDate day = date(req.param("today"));
        List<Earnings.Commission> list = "01".equals(req.param("selectFlag"))
                ? book.ofDay(m.userId, day) : book.ofMonth(m.userId, YearMonth.from(day));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", Earnings.text(Earnings.estimate(list, null)));
        data.put("guideTotal", Earnings.text(Earnings.estimate(list, true)));
        data.put("noGuideTotal", Earnings.text(Earnings.estimate(list, false)));
        return Reply.ok(Collections.singletonList(data));
    }

    /** getCommissionOrderDetail {userId, today = a day of the month, pageStart, pageSize}: that month's orders. */
    private Reply monthOrders(Req req) {
        Store.Member m = member(req.param("userId"));
        List<Earnings.Commission> list = book.ofMonth(m.userId, YearMonth.from(date(req.param("today"))));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Earnings.Commission c : page(list, req)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("productImg", Store.expand(c.productImg, store.baseUrl()));
            row.put("orderType", c.orderType);
            row.put("commissionStatusName", c.status);
            row.put("isSelfPurchase", m.userId.equals(c.buyerId) ? "0" : "1");
            row.put("realityCommissionTime", "已结算".equals(c.status)
                    ? "结算时间 " + c.time.plusDays(15).toLocalDate() : "");
            row.put("showOrderCode", c.orderCode);
            row.put("payPrice", c.payPrice);
            row.put("amount", c.amount);
            row.put("orderTime", c.time.format(Earnings.TIME));
            rows.add(row);
        }
        return Reply.ok(rows).total(list.size());
    }

    /** getAccountCommissionStatistics {userId, today}: the month's order count and sums. */
    private Reply monthTotals(Req req) {
        Store.Member m = member(req.param("userId"));
        List<Earnings.Commission> list = book.ofMonth(m.userId, YearMonth.from(date(req.param("today"))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", String.valueOf(list.size()));
        data.put("guideTotal", Earnings.text(Earnings.estimate(list, true)));
        data.put("noGuideTotal", Earnings.text(Earnings.estimate(list, false)));
        data.put("noFinishAmountPre", Earnings.text(Earnings.sumWithStatus(list, "待结算")));
        data.put("finishAmountPre", Earnings.text(Earnings.sumWithStatus(list, "已结算")));
        return Reply.ok(Collections.singletonList(data));
    }

    /** getFansContribution {userId, today, pageStart, pageSize}: fans by what they brought in that month. */
    private Reply contribution(Req req) {
        Store.Member m = member(req.param("userId"));
        List<Earnings.Commission> month = book.ofMonth(m.userId, YearMonth.from(date(req.param("today"))));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Member f : allFans(m)) {
            List<Earnings.Commission> theirs = new ArrayList<>();
            for (Earnings.Commission c : month) {
                if (f.userId.equals(c.buyerId)) {
                    theirs.add(c);
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nickName", f.nickName);
            row.put("contribution", Earnings.text(Earnings.estimate(theirs, null)));
            row.put("userPhone", f.userPhone);
            String t = book.registerTime(f);
            row.put("registerTime", t.length() >= 10 ? t.substring(0, 10) : t);
            row.put("headerImgUrl", Store.expand(f.headerImgUrl, store.baseUrl()));
            rows.add(row);
        }
        rows.sort((a, b) -> new BigDecimal((String) b.get("contribution"))
                .compareTo(new BigDecimal((String) a.get("contribution"))));
        return Reply.ok(page(rows, req)).total(rows.size());
    }

    // ---------------------------------------------------------------- wallet

    /** getBalance {userId = walletId, token}. */
    private Reply balance(Req req) {
        Store.Member m = walletOwner(req);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accountBalance", Earnings.text(Earnings.money(m.balance)));
        data.put("cashAmount", book.wallet(m.userId).cashAmount);
        data.put("incomeTotal", Earnings.text(book.incomeTotal(m)));
        return Reply.ok(Collections.singletonList(data));
    }

    /** getStartPrice: the smallest withdrawal. */
    private Reply startPrice(Req req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("startPrice", Earnings.text(book.startPrice));
        return Reply.ok(Collections.singletonList(data));
    }

    /** edit_query {userId, token}: the bound account, an empty list for none. */
    private Reply account(Req req) {
        Store.Member m = signedIn(req);
        Earnings.Alipay a = book.alipay.get(m.userId);
        if (a == null) {
            return Reply.ok(Collections.emptyList());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", m.userId);
        data.put("realName", a.realName);
        data.put("alipayAccount", a.alipayAccount);
        return Reply.ok(Collections.singletonList(data));
    }

    /** send_varify_code ?phone&amp;flag (1 add, 2 change): an SMS code to a member's phone. */
    private Reply sendCode(Req req) {
        String phone = req.param("phone");
        if (store.memberByPhone(phone) == null) {
            return Reply.fail(BAD_PARAM, "手机号不正确");
        }
        String code = store.issueSmsCode(phone);
        server.log("SMS " + phone + " " + code);
        return Reply.ok(Collections.singletonList(status(true, "验证码已发送")));
    }

    /** add {userId, token, userPhone, verificationCode, realName, alipayAccount}. */
    private Reply addAccount(Req req) {
        Store.Member m = signedIn(req);
        if (book.alipay.containsKey(m.userId)) {
            return Reply.fail(HAS_ACCOUNT, "已绑定支付宝账号");
        }
        Reply bad = saveAccount(m, req);
        return bad != null ? bad : Reply.ok(Collections.singletonList(status(true, "添加成功")));
    }

    /** edit_save: as add, for a member who has an account. */
    private Reply changeAccount(Req req) {
        Store.Member m = signedIn(req);
        if (!book.alipay.containsKey(m.userId)) {
            return Reply.fail(NO_ACCOUNT, "尚未绑定支付宝账号");
        }
        Reply bad = saveAccount(m, req);
        return bad != null ? bad : Reply.ok(Collections.singletonList(status(true, "修改成功")));
    }

    private Reply saveAccount(Store.Member m, Req req) {
        String name = req.param("realName");
        String account = req.param("alipayAccount");
        if (name.isEmpty() || account.isEmpty()) {
            return Reply.fail(BAD_PARAM, "请填写支付宝姓名和账号");
        }
        if (store.useSmsCode(m.userPhone, req.param("verificationCode")) != Store.CodeCheck.OK) {
            return Reply.fail(CODE_WRONG, "验证码错误");
        }
        Earnings.Alipay a = new Earnings.Alipay();
        a.realName = name;
        a.alipayAccount = account;
        book.alipay.put(m.userId, a);
        return null;
    }

    /** charge_manage/query {userId, token, price}: the fee on that amount. */
    private Reply fee(Req req) {
        signedIn(req);
        BigDecimal price = amount(req.param("price"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feePrice", Earnings.text(book.fee(price)));
        return Reply.ok(Collections.singletonList(data));
    }

    /**
     * userCaseApply {userId, walletId, token, alipayAccount, realName, price}: at least the
     * minimum, amount and fee within the balance, to the bound account; both leave the balance.
     */
    private Reply withdraw(Req req) {
        Store.Member m = signedIn(req);
        if (!m.walletId.equals(req.param("walletId"))) {
            return Reply.fail(MemberApi.TOKEN_DEAD, "登录已失效，请重新登录");
        }
        Earnings.Alipay a = book.alipay.get(m.userId);
        if (a == null || !a.alipayAccount.equals(req.param("alipayAccount"))) {
            return Reply.fail(NO_ACCOUNT, "请先绑定支付宝账号");
        }
        BigDecimal price = amount(req.param("price"));
        if (price.compareTo(book.startPrice) < 0) {
            return Reply.fail(UNDER_MINIMUM, "单笔提现金额不能低于" + Earnings.text(book.startPrice) + "元");
        }
        BigDecimal fee = book.fee(price);
        if (price.add(fee).compareTo(Earnings.money(m.balance)) > 0) {
            return Reply.fail(NOT_ENOUGH, "余额不足（提现金额加手续费" + Earnings.text(fee) + "元）");
        }
        Earnings.Withdrawal w = book.withdraw(m, a, price, fee);
        server.log("WITHDRAW " + m.userId + " " + w.price + " fee " + w.fee + " to " + w.alipayAccount);
        return Reply.ok(null, "提现申请已提交");
    }

    // ---------------------------------------------------------------- fans

    /** getFansInfomation ?userId: direct, indirect and all fans, and the WeChat id shown. */
    private Reply fansCount(Req req) {
        Store.Member m = member(req.param("userId"));
        int direct = store.fansOf(m).size();
        int indirect = indirectFans(m).size();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fansTotal", String.valueOf(direct + indirect));
        data.put("invitefansNum", String.valueOf(direct));
        data.put("secondinvitefansNum", String.valueOf(indirect));
        data.put("wechatId", m.wechatId);
        data.put("wechatIdShow", m.wechatId.isEmpty() ? "" : "1");
        return Reply.ok(Collections.singletonList(data));
    }

    /** listfansPage {userId, type 01 all / 02 direct / 03 indirect, pageStart, pageSize}. */
    private Reply fans(Req req) {
        Store.Member m = member(req.param("userId"));
        String type = req.param("type");
        List<Store.Member> list = "02".equals(type) ? store.fansOf(m)
                : "03".equals(type) ? indirectFans(m) : allFans(m);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Member f : page(list, req)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", f.userId);
            row.put("nickName", f.nickName);
            row.put("orderNumber", String.valueOf(book.ordersBoughtBy(f.userId)));
            row.put("memberName", f.memberName);
            row.put("invacationNumber", String.valueOf(f.fans.size()));
            row.put("userPhone", f.userPhone);
            row.put("registerTime", book.registerTime(f));
            row.put("headerImgUrl", Store.expand(f.headerImgUrl, store.baseUrl()));
            rows.add(row);
        }
        return Reply.ok(rows).total(list.size());
    }

    private List<Store.Member> indirectFans(Store.Member m) {
        List<Store.Member> out = new ArrayList<>();
        for (Store.Member f : store.fansOf(m)) {
            out.addAll(store.fansOf(f));
        }
        return out;
    }

    private List<Store.Member> allFans(Store.Member m) {
        List<Store.Member> out = new ArrayList<>(store.fansOf(m));
        out.addAll(indirectFans(m));
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private Store.Member member(String userId) {
        Store.Member m = store.memberById(userId);
        if (m == null) {
            throw new Req.BadRequest(MemberApi.NO_MEMBER, "会员不存在");
        }
        return m;
    }

    /** The member of userId, who must hold the token sent. */
    private Store.Member signedIn(Req req) {
        Store.Member m = member(req.param("userId"));
        if (store.memberByToken(req.param("token")) != m) {
            throw new Req.BadRequest(MemberApi.TOKEN_DEAD, "登录已失效，请重新登录");
        }
        return m;
    }

    /** The member whose walletId is sent as userId, who must hold the token sent. */
    private Store.Member walletOwner(Req req) {
        Store.Member m = store.memberByWalletId(req.param("userId"));
        if (m == null || store.memberByToken(req.param("token")) != m) {
            throw new Req.BadRequest(MemberApi.TOKEN_DEAD, "登录已失效，请重新登录");
        }
        return m;
    }

    private static LocalDate date(String text) {
        try {
            return text.isEmpty() ? LocalDate.now() : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            // LookHistoryAct may send a day without its leading zero ("2026-12-5")
            String[] p = text.split("-");
            try {
                return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            } catch (RuntimeException e2) {
                throw new Req.BadRequest(BAD_PARAM, "日期格式不正确");
            }
        }
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text);
            if (v.signum() <= 0) {
                throw new Req.BadRequest(BAD_PARAM, "提现金额必须大于0");
            }
            return v;
        } catch (NumberFormatException e) {
            throw new Req.BadRequest(BAD_PARAM, "请输入正确的提现金额");
        }
    }

    private static <T> List<T> page(List<T> list, Req req) {
        return Catalog.page(list, Catalog.number(req.param("pageStart"), 1), Catalog.number(req.param("pageSize"), 20));
    }

    private static Map<String, Object> status(boolean ok, String info) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", ok);
        data.put("info", info);
        return data;
    }
}
