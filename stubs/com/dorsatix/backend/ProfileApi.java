// Stand-in for the shop's backend, written for this project: the member's own pages (profile fields, level, liked goods, app version).
package com.dorsatix.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * personCenter: base info (sex, birthday, WeChat id), nickname, whether the WeChat head image
 * may still be fetched, the upgrade rule and request; the member-upgrade page; the app version
 * check; the customer-service group; and each member's liked goods (product/query, product/delete, kept in Likes).
 * Seeded from profile.json beside data.json; registers AddressApi and WalletPassApi as well.
 */
final class ProfileApi {

    static final String NOT_ALLOWED = "1501";
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    /** The app version offered, as UpLoadAppBean.RetDataBean reads it. */
    static final class AppVersion {
        String version = "";
        String isEnforce = "0";
        String vdepict = "";
        String path = "";
    }

    /** Layout of profile.json (regions are read by AddressApi). */
    static final class Seed {
        AppVersion appVersion;
        String upgradeRule;
        String upgradeLink;
        Map<String, List<Map<String, String>>> likes;
    }

    private final Store store;
    private final Seed seed;
    /** userIds whose upgrade request is waiting for review. */
    private final List<String> upgradeRequests = new ArrayList<>();

    private ProfileApi(Store store, Seed seed) {
        this.store = store;
        this.seed = seed;
        if (seed.likes != null) {
            // the seed lists newest first; Likes keeps the order liked
            for (Map.Entry<String, List<Map<String, String>>> e : seed.likes.entrySet()) {
                for (int i = e.getValue().size() - 1; i >= 0; i--) {
                    Likes.of(store).add(e.getKey(), e.getValue().get(i));
                }
            }
        }
    }

    static void register(BackendServer server) {
        Seed seed;
        try {
            seed = server.store().section("profile", Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ProfileApi api = new ProfileApi(server.store(), seed == null ? new Seed() : seed);
        String pc = "/social-member-server/personCenter/";
        server.route("POST", pc + "updateBaseInfo", api::updateBaseInfo);
        server.route("POST", pc + "updateNickName", api::updateNickName);
        server.route("GET", pc + "isOrNotGetWeChatHeadImage", api::canFetchWeChatHead);
        server.route("GET", pc + "getUplevelName", api::upgradeRule);
        server.route("GET", pc + "upLevelStatus", api::requestUpgrade);
        server.route("GET", "/social-cms-server/app/template/get_member_upgrade", api::memberUpgrade);
        server.route("POST", "/social-admin-server/app_version/query_path", api::appVersion);
        server.route("POST", "/social-cms-server/app/product/query", api::likes);
        server.route("POST", "/social-cms-server/app/product/delete", api::unlike);
        server.route("GET", "/download/*", api::download);
        // the member's addresses and trade password are theirs too
        AddressApi.register(server);
        WalletPassApi.register(server);
    }

    /**
     * updateBaseInfo {userId, sex | birthday | wechatId + wechatIdShow}: the fields sent are
     * saved. sex is "0" 女, "1" 男, "2" 保密; a birthday (yyyy-MM-dd) is saved once only.
     */
    private Reply updateBaseInfo(Req req) {
        Store.Member m = member(req.param("userId"));
        String sex = req.str("sex");
        String birthday = req.str("birthday");
        String wechatId = req.str("wechatId");
        if (sex == null && birthday == null && wechatId == null) {
            return Reply.fail(MemberApi.BAD_PARAM, "没有要修改的信息");
        }
        if (sex != null && !sex.matches("[012]")) {
            return Reply.fail(MemberApi.BAD_PARAM, "性别不正确");
        }
        if (birthday != null) {
            birthday = birthday.trim();
            if (!DATE.matcher(birthday).matches()) {
                return Reply.fail(MemberApi.BAD_PARAM, "请选择出生日期");
            }
            if (!m.birthday.isEmpty()) {
                return Reply.fail(NOT_ALLOWED, "生日已设置，不可更改");
            }
        }
        if (wechatId != null && wechatId.trim().isEmpty()) {
            return Reply.fail(MemberApi.BAD_PARAM, "请输入微信号！");
        }
        if (sex != null) {
            m.sex = sex;
        }
        if (birthday != null) {
            m.birthday = birthday;
        }
        if (wechatId != null) {
            m.wechatId = wechatId.trim();
            m.wechatIdShow = "1".equals(req.text("wechatIdShow")) ? "1" : "0";
        }
        return Reply.ok(null, "保存成功");
    }

    /** updateNickName {userId, nickName}. */
    private Reply updateNickName(Req req) {
        Store.Member m = member(req.param("userId"));
        String nick = req.text("nickName");
        if (nick.isEmpty()) {
            return Reply.fail(MemberApi.BAD_PARAM, "请输入昵称！");
        }
        if (nick.length() > 20) {
            return Reply.fail(MemberApi.BAD_PARAM, "昵称不能超过20个字");
        }
        m.nickName = nick;
        return Reply.ok(null, "保存成功");
    }

    /**
     * isOrNotGetWeChatHeadImage ?UserId: trueOrFalse "true" while the member's head image is not
     * the one of their WeChat account yet.
     */
    private Reply canFetchWeChatHead(Req req) {
        Store.Member m = member(req.param("UserId"));
        Store.WxUser wx = store.wxUser(m.unionId);
        String base = store.baseUrl();
        boolean fetched = wx != null && !wx.headimgurl.isEmpty()
                && Store.expand(wx.headimgurl, base).equals(Store.expand(m.headerImgUrl, base));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("trueOrFalse", fetched ? "false" : "true");
        return Reply.ok(Collections.singletonList(data));
    }

    /** getUplevelName ?userId: the upgrade rule text (MyUseUpgradeEntity.message). */
    private Reply upgradeRule(Req req) {
        member(req.param("userId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message", seed.upgradeRule == null ? "" : seed.upgradeRule);
        return Reply.ok(Collections.singletonList(data));
    }

    /**
     * upLevelStatus ?userId: asks for the upgrade; only a member whose levelUpStatus is "02"
     * (may upgrade) and who has not asked yet is accepted.
     */
    private Reply requestUpgrade(Req req) {
        Store.Member m = member(req.param("userId"));
        Map<String, Object> data = new LinkedHashMap<>();
        if (upgradeRequests.contains(m.userId)) {
            data.put("trueOrFalse", false);
            data.put("massage", "您的升级申请正在审核中");
        } else if (!"02".equals(m.levelUpStatus)) {
            data.put("trueOrFalse", false);
            data.put("massage", "暂未达到升级条件");
        } else {
            upgradeRequests.add(m.userId);
            data.put("trueOrFalse", true);
            data.put("massage", "申请提交成功");
        }
        return Reply.ok(Collections.singletonList(data));
    }

    /** get_member_upgrade: status "01" with the page of the upgrade rules. */
    private Reply memberUpgrade(Req req) {
        Map<String, Object> data = new LinkedHashMap<>();
        boolean on = seed.upgradeLink != null && !seed.upgradeLink.isEmpty();
        data.put("status", on ? "01" : "02");
        data.put("linkUrl", on ? seed.upgradeLink : "");
        data.put("messageInfo", on ? "" : "会员升级暂未开放");
        return Reply.ok(Collections.singletonList(data));
    }

    /** app_version/query_path {systemType}: the newest version for android. */
    private Reply appVersion(Req req) {
        if (!"android".equals(req.text("systemType")) || seed.appVersion == null) {
            return Reply.ok(Collections.emptyList());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", seed.appVersion.version);
        data.put("isEnforce", seed.appVersion.isEnforce);
        data.put("vdepict", seed.appVersion.vdepict);
        data.put("path", Store.expand(seed.appVersion.path, store.baseUrl()));
        return Reply.ok(Collections.singletonList(data));
    }

    /** GET /download/NAME.apk: the package of the version offered (a stand-in archive). */
    private Reply download(Req req) {
        String name = req.path().substring("/download/".length());
        if (seed.appVersion == null || !seed.appVersion.path.endsWith("/" + name)) {
            return Reply.bytes(404, "text/plain;charset=UTF-8", "no such file".getBytes(StandardCharsets.UTF_8));
        }
        byte[] apk = ("stand-in package of version " + seed.appVersion.version).getBytes(StandardCharsets.UTF_8);
        return Reply.bytes(200, "application/vnd.android.package-archive", apk);
    }

    /** product/query {userId, currPage, pageSize}: one page of the liked goods; total = all. */
    private Reply likes(Req req) {
        Store.Member m = member(req.param("userId"));
        List<Map<String, String>> all = Likes.of(store).list(m.userId);
        Collections.reverse(all);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> like : Catalog.page(all, Catalog.number(req.text("currPage"), 1), Catalog.number(req.text("pageSize"), 20))) {
            Map<String, Object> row = new LinkedHashMap<>(like);
            row.put("productImages", Store.expand(like.get("productImages"), store.baseUrl()));
            out.add(row);
        }
        return Reply.ok(out).total(all.size());
    }

    /** product/delete {userId, ids: [productId...]}: status "true" when any was removed. */
    private Reply unlike(Req req) {
        Store.Member m = member(req.param("userId"));
        List<String> ids = new ArrayList<>();
        if (req.body().has("ids") && req.body().get("ids").isJsonArray()) {
            req.body().getAsJsonArray("ids").forEach(e -> ids.add(e.getAsString()));
        } else if (!req.text("ids").isEmpty()) {
            Collections.addAll(ids, req.text("ids").split(","));
        }
        boolean removed = Likes.of(store).remove(m.userId, ids) > 0;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", removed ? "true" : "false");
        return Reply.ok(Collections.singletonList(data), removed ? "删除成功" : "商品不存在");
    }

    private Store.Member member(String userId) {
        Store.Member m = store.memberById(userId);
        if (m == null) {
            throw new Req.BadRequest(MemberApi.NO_MEMBER, "会员不存在");
        }
        return m;
    }
}
