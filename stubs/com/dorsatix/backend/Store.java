// Stand-in for the shop's backend, written for this project: the in-memory state, seeded from data.json.
package com.dorsatix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Everything the backend knows, in memory: members and their live tokens, the SMS codes sent,
 * adverts per advertCode, promotion pids, and the WeChat accounts its OAuth stand-in knows.
 * Seeded from a JSON data file (see {@link #load()}); every method is synchronized.
 * Text values may contain "{base}", replaced by this server's "http://127.0.0.1:port".
 */
public final class Store {

    public static final String DATA_RESOURCE = "com/dorsatix/backend/data.json";
    public static final String DATA_FILE = "stubs/com/dorsatix/backend/data.json";
    public static final String DATA_PROPERTY = "backend.data";

    /** How long an SMS code stays valid. */
    static final long SMS_TTL_MS = 5 * 60 * 1000L;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** A member; the public fields are those of the app's LoginEntity.RetDataBean. */
    public static final class Member {
        public String userId = "";
        public String userPhone = "";
        public String invatationCode = "";
        public String tenantId = "";
        public String unionId = "";
        public String birthday = "";
        public String sex = "";
        public String nickName = "";
        public String levelUpStatus = "";
        public String email = "";
        public String headerImgUrl = "";
        public String signature = "";
        public String userType = "";
        public String token = "";
        public String weight = "";
        public String memberName = "";
        public String invatationLink = "";
        public String relationId = "";
        public String walletId = "";
        public String android = "";
        public String isFirstRegister = "";
        public String jdPid = "";
        public String pddPid = "";
        public String shopId = "";
        /** The WeChat id shown on 个人信息 (not part of LoginEntity). */
        public String wechatId = "";
        /** "1" when the WeChat id is shown to others, "0" when not, "" never set. */
        public String wechatIdShow = "";
        /** The default receiving address as 个人信息 shows it ("" for none; kept by AddressApi). */
        public String receivingAddress = "";
        /** Trade (wallet) password as the app hashes it (MD5Util, lower-case hex); "" = not set. */
        public String walletPassword = "";
        /** Wallet balance in yuan, "0.00" for none (not part of LoginEntity). */
        public String balance = "0.00";
        /** When the member registered, "yyyy-MM-dd HH:mm:ss"; "" for a seeded member without one. */
        public String registerTime = "";
        /** userId of the member whose invitation code this one registered with. */
        public String inviterId = "";
        /** userIds of the members who registered with this one's invitation code. */
        public List<String> fans = new ArrayList<>();

        /** The member as one LoginEntity.RetDataBean (every field, "" for none). */
        public Map<String, Object> toRetData(String message, String base) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", userId);
            m.put("userPhone", userPhone);
            m.put("invatationCode", invatationCode);
            m.put("tenantId", tenantId);
            m.put("unionId", unionId);
            m.put("birthday", birthday);
            m.put("sex", sex);
            m.put("nickName", nickName);
            m.put("levelUpStatus", levelUpStatus);
            m.put("email", email);
            m.put("headerImgUrl", expand(headerImgUrl, base));
            m.put("signature", signature);
            m.put("userType", userType);
            m.put("token", token);
            m.put("message", message == null ? "" : message);
            m.put("weight", weight);
            m.put("memberName", memberName);
            m.put("invatationLink", expand(invatationLink, base));
            m.put("relationId", relationId);
            m.put("walletId", walletId);
            m.put("android", android);
            m.put("isFirstRegister", isFirstRegister);
            m.put("jdPid", jdPid);
            m.put("pddPid", pddPid);
            m.put("shopId", shopId);
            return m;
        }

        private void fillBlanks() {
            for (java.lang.reflect.Field f : Member.class.getFields()) {
                try {
                    if (f.getType() == String.class && f.get(this) == null) {
                        f.set(this, "");
                    }
                } catch (IllegalAccessException ignored) {
                    // public fields
                }
            }
            if (fans == null) {
                fans = new ArrayList<>();
            }
        }
    }

    /** One advert, as StartUpEntity.RetDataBean reads it. */
    public static final class Advert {
        public String advertUrl = "";
        public String advertLink = "";
    }

    /** A WeChat account the OAuth stand-in knows (fields as WeChat's /sns/userinfo names them). */
    public static final class WxUser {
        public String unionid = "";
        public String openid = "";
        public String nickname = "";
        public String headimgurl = "";
        public int sex;
        public String province = "";
        public String city = "";
        public String country = "";
    }

    /** Result of checking an SMS code. */
    public enum CodeCheck { OK, MISSING, WRONG, EXPIRED }

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** Layout of the data file. */
    private static final class Seed {
        String tenantId;
        String invitationLink;
        List<Member> members;
        Map<String, List<Advert>> adverts;
        Map<String, String> tbPids;
        List<WxUser> wechatUsers;
        List<String> posters;
    }

    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, List<Advert>> adverts = new LinkedHashMap<>();
    private final Map<String, String> tbPids = new LinkedHashMap<>();
    private final List<String> posters = new ArrayList<>();
    private final Map<String, WxUser> wxUsers = new LinkedHashMap<>();
    private final Map<String, String> wxAccessTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private File dataDir = new File(DATA_FILE).getAbsoluteFile().getParentFile();
    private String tenantId = "1";
    private String invitationLink = "";
    private String baseUrl = "http://127.0.0.1:8089";

    private Store() {
    }

    /**
     * Loads the seed from, in this order: the file named by system property backend.data, the
     * classpath resource com/dorsatix/backend/data.json, the file
     * stubs/com/dorsatix/backend/data.json under the current directory.
     */
    public static Store load() throws IOException {
        String prop = System.getProperty(DATA_PROPERTY);
        if (prop != null && !prop.trim().isEmpty()) {
            return fromFile(new File(prop.trim()));
        }
        InputStream in = Store.class.getClassLoader() == null ? null
                : Store.class.getClassLoader().getResourceAsStream(DATA_RESOURCE);
        if (in != null) {
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return fromJson(r);
            }
        }
        File file = new File(DATA_FILE);
        if (file.isFile()) {
            return fromFile(file);
        }
        throw new IOException("no seed data: set -D" + DATA_PROPERTY + "=<file>, put "
                + DATA_RESOURCE + " on the classpath, or run from the folder holding " + DATA_FILE);
    }

    public static Store fromFile(File file) throws IOException {
        try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Store s = fromJson(r);
            s.dataDir = file.getAbsoluteFile().getParentFile();
            return s;
        }
    }

    /**
     * An area's own seed file beside data.json ("NAME.json", e.g. circle.json), read as type;
     * null when there is none.
     */
    public <T> T section(String name, Class<T> type) throws IOException {
        File file = new File(dataDir, name + ".json");
        if (!file.isFile()) {
            return null;
        }
        try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, type);
        } catch (JsonParseException e) {
            throw new IOException("bad seed data in " + file + ": " + e.getMessage(), e);
        }
    }

    public static Store fromJson(Reader reader) throws IOException {
        Seed seed;
        try {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (JsonParseException e) {
            throw new IOException("bad seed data: " + e.getMessage(), e);
        }
        if (seed == null) {
            throw new IOException("empty seed data");
        }
        Store s = new Store();
        if (seed.tenantId != null) {
            s.tenantId = seed.tenantId;
        }
        if (seed.invitationLink != null) {
            s.invitationLink = seed.invitationLink;
        }
        if (seed.members != null) {
            for (Member m : seed.members) {
                m.fillBlanks();
                if (m.tenantId.isEmpty()) {
                    m.tenantId = s.tenantId;
                }
                s.members.put(m.userId, m);
                if (!m.token.isEmpty()) {
                    s.tokens.put(m.token, m.userId);
                }
            }
            // fans lists follow from inviterId, whichever of the two the seed filled in
            for (Member m : s.members.values()) {
                Member inviter = s.members.get(m.inviterId);
                if (inviter != null && !inviter.fans.contains(m.userId)) {
                    inviter.fans.add(m.userId);
                }
            }
        }
        if (seed.adverts != null) {
            s.adverts.putAll(seed.adverts);
        }
        if (seed.tbPids != null) {
            s.tbPids.putAll(seed.tbPids);
        }
        if (seed.posters != null) {
            s.posters.addAll(seed.posters);
        }
        if (seed.wechatUsers != null) {
            for (WxUser u : seed.wechatUsers) {
                s.wxUsers.put(u.unionid, u);
            }
        }
        return s;
    }

    public synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public synchronized String baseUrl() {
        return baseUrl;
    }

    static String expand(String value, String base) {
        return value == null ? "" : value.replace("{base}", base);
    }

    // ---------------------------------------------------------------- members

    public synchronized Member memberById(String userId) {
        return userId == null ? null : members.get(userId);
    }

    /** The member whose walletId this is (the wallet server's "userId"), or null. */
    public synchronized Member memberByWalletId(String walletId) {
        for (Member m : members.values()) {
            if (!m.walletId.isEmpty() && m.walletId.equals(walletId)) {
                return m;
            }
        }
        return null;
    }

    public synchronized Member memberByPhone(String phone) {
        for (Member m : members.values()) {
            if (m.userPhone.equals(phone)) {
                return m;
            }
        }
        return null;
    }

    public synchronized Member memberByInvitation(String code) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        String c = code.trim().toUpperCase(Locale.ROOT);
        for (Member m : members.values()) {
            if (m.invatationCode.toUpperCase(Locale.ROOT).equals(c)) {
                return m;
            }
        }
        return null;
    }

    public synchronized Member memberByUnionId(String unionId) {
        if (unionId == null || unionId.isEmpty()) {
            return null;
        }
        for (Member m : members.values()) {
            if (m.unionId.equals(unionId)) {
                return m;
            }
        }
        return null;
    }

    /** The member a live token belongs to, or null. */
    public synchronized Member memberByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String userId = tokens.get(token);
        return userId == null ? null : members.get(userId);
    }

    public synchronized List<Member> fansOf(Member m) {
        List<Member> out = new ArrayList<>();
        for (String id : m.fans) {
            Member f = members.get(id);
            if (f != null) {
                out.add(f);
            }
        }
        return out;
    }

    /**
     * Starts a new session for the member: a fresh token (answered as member.token). Sessions on
     * other devices keep their tokens until they log out.
     */
    public synchronized String newToken(Member m) {
        String token;
        do {
            token = hex(16);
        } while (tokens.containsKey(token));
        m.token = token;
        tokens.put(token, m.userId);
        return token;
    }

    /** A member seen again after registering: no longer "first register". */
    public synchronized void markReturning(Member m) {
        m.isFirstRegister = "0";
    }

    /** The member as the app's LoginEntity.RetDataBean, message set, "{base}" expanded. */
    public synchronized Map<String, Object> retData(Member m, String message) {
        return m.toRetData(message, baseUrl);
    }

    /** Ends a token; true when it was live. */
    public synchronized boolean endToken(String token) {
        String userId = token == null ? null : tokens.remove(token);
        if (userId == null) {
            return false;
        }
        Member m = members.get(userId);
        if (m != null && token.equals(m.token)) {
            m.token = "";
        }
        return true;
    }

    /**
     * Creates a member for the phone, invited by inviter (may be null), with a fresh userId,
     * invitation code and token; the member joins the inviter's fans.
     */
    public synchronized Member register(String phone, Member inviter) {
        Member m = new Member();
        long max = 100000;
        for (String id : members.keySet()) {
            try {
                max = Math.max(max, Long.parseLong(id));
            } catch (NumberFormatException ignored) {
                // non-numeric seed id
            }
        }
        m.userId = String.valueOf(max + 1);
        m.userPhone = phone;
        m.tenantId = tenantId;
        m.nickName = defaultNickName(phone);
        m.memberName = "普通会员";
        m.invatationCode = newInvitationCode();
        m.invatationLink = invitationLink.isEmpty() ? "" : invitationLink + m.invatationCode;
        m.weight = "0";
        m.userType = "1";
        m.levelUpStatus = "0";
        m.sex = "0";
        m.walletId = "W" + m.userId;
        m.android = "1";
        m.isFirstRegister = "1";
        m.registerTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date());
        if (inviter != null) {
            m.inviterId = inviter.userId;
            inviter.fans.add(m.userId);
        }
        members.put(m.userId, m);
        newToken(m);
        return m;
    }

    /**
     * Binds a WeChat unionId to the member and takes the WeChat nickname / head image for the
     * fields the member has not set yet.
     */
    public synchronized void bindUnionId(Member m, String unionId) {
        m.unionId = unionId;
        WxUser u = wxUsers.get(unionId);
        if (u != null) {
            if (m.headerImgUrl.isEmpty()) {
                m.headerImgUrl = u.headimgurl;
            }
            // the default name given at registration gives way to the WeChat nickname
            boolean defaultName = m.nickName.isEmpty() || m.nickName.equals(defaultNickName(m.userPhone));
            if (defaultName && !u.nickname.isEmpty()) {
                m.nickName = u.nickname;
            }
        }
    }

    /** Saves a head image / nickname for the member; blank values are left as they were. */
    public synchronized void saveProfile(Member m, String headerImgUrl, String nickName) {
        if (headerImgUrl != null && !headerImgUrl.isEmpty()) {
            m.headerImgUrl = headerImgUrl;
        }
        if (nickName != null && !nickName.isEmpty()) {
            m.nickName = nickName;
        }
    }

    private static String defaultNickName(String phone) {
        return "用户" + phone.substring(Math.max(0, phone.length() - 4));
    }

    private String newInvitationCode() {
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            code = sb.toString();
        } while (memberByInvitation(code) != null);
        return code;
    }

    // ---------------------------------------------------------------- SMS codes

    /** Issues a new 6-digit code for the phone (replacing any earlier one). */
    public synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + SMS_TTL_MS));
        return code;
    }

    /** The code last sent to the phone and still unused, or null. */
    public synchronized String smsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /** Checks a code; a correct one is used up. */
    public synchronized CodeCheck useSmsCode(String phone, String code) {
        if (code == null || code.trim().isEmpty()) {
            return CodeCheck.MISSING;
        }
        SmsCode c = smsCodes.get(phone);
        if (c == null || !c.code.equals(code.trim())) {
            return CodeCheck.WRONG;
        }
        if (System.currentTimeMillis() > c.expiresAt) {
            smsCodes.remove(phone);
            return CodeCheck.EXPIRED;
        }
        smsCodes.remove(phone);
        return CodeCheck.OK;
    }

    // ---------------------------------------------------------------- content

    /** The adverts for an advertCode (empty list for an unknown code), "{base}" expanded. */
    public synchronized List<Advert> adverts(String advertCode) {
        List<Advert> list = adverts.get(advertCode);
        if (list == null) {
            return Collections.emptyList();
        }
        List<Advert> out = new ArrayList<>();
        for (Advert a : list) {
            Advert c = new Advert();
            c.advertUrl = expand(a.advertUrl, baseUrl);
            c.advertLink = expand(a.advertLink, baseUrl);
            out.add(c);
        }
        return out;
    }

    /** The invitation poster images, "{base}" expanded. */
    public synchronized List<String> posters() {
        List<String> out = new ArrayList<>();
        for (String url : posters) {
            out.add(expand(url, baseUrl));
        }
        return out;
    }

    /** The promotion pid for a shoppingType, or null. */
    public synchronized String tbPid(String shoppingType) {
        return shoppingType == null ? null : tbPids.get(shoppingType);
    }

    // ---------------------------------------------------------------- WeChat

    public synchronized WxUser wxUser(String unionId) {
        return unionId == null ? null : wxUsers.get(unionId);
    }

    /**
     * The WeChat account an OAuth code stands for: "wx-code-&lt;unionId&gt;" means that unionId,
     * any other code a unionId derived from it. An account not known yet is created.
     */
    public synchronized WxUser wxUserForCode(String code) {
        String unionId;
        if (code.startsWith("wx-code-") && code.length() > "wx-code-".length()) {
            unionId = code.substring("wx-code-".length());
        } else {
            unionId = "oWx_" + Integer.toHexString(code.hashCode() & 0x7fffffff);
        }
        WxUser u = wxUsers.get(unionId);
        if (u == null) {
            u = new WxUser();
            u.unionid = unionId;
            u.openid = "oOpen_" + Integer.toHexString(unionId.hashCode() & 0x7fffffff);
            String tail = unionId.length() > 4 ? unionId.substring(unionId.length() - 4) : unionId;
            u.nickname = "微信用户" + tail;
            u.headimgurl = "{base}/img/wx-" + tail + ".png";
            u.sex = 1;
            u.province = "广东";
            u.city = "深圳";
            u.country = "中国";
            wxUsers.put(unionId, u);
        }
        return u;
    }

    /**
     * Records what the app reports of a WeChat account (empowerLogin sends it), for an account
     * the OAuth stand-in has not seen.
     */
    public synchronized void rememberWxUser(String unionId, String nickname, String headimgurl, String sex) {
        if (unionId == null || unionId.isEmpty() || wxUsers.containsKey(unionId)) {
            return;
        }
        WxUser u = new WxUser();
        u.unionid = unionId;
        u.openid = "oOpen_" + Integer.toHexString(unionId.hashCode() & 0x7fffffff);
        u.nickname = nickname == null ? "" : nickname;
        u.headimgurl = headimgurl == null ? "" : headimgurl;
        try {
            u.sex = Integer.parseInt(sex);
        } catch (NumberFormatException | NullPointerException e) {
            u.sex = 0;
        }
        wxUsers.put(unionId, u);
    }

    public synchronized String issueWxAccessToken(WxUser u) {
        String token = hex(20);
        wxAccessTokens.put(token, u.unionid);
        return token;
    }

    public synchronized WxUser wxUserForAccessToken(String accessToken) {
        String unionId = accessToken == null ? null : wxAccessTokens.get(accessToken);
        return unionId == null ? null : wxUsers.get(unionId);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
