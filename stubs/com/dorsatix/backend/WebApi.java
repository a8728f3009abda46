// Stand-in for the shop's backend, written for this project: the shop's H5 pages, picture upload, push messages and the Taobao authorisation page.
package com.dorsatix.backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The H5 pages the app opens in its browser (agreements, vouchers, help, activity pages whose
 * buttons call the app's JS bridge "pos", the Taobao authorisation stand-in), each a small HTML
 * page from web.json served on its path; an unknown page path answers 404 "页面不存在".
 * Also: the picture upload (picuploadApp, multipart part "picture") with GET /upload/NAME serving
 * the stored pictures, getBCurl (the authorisation page's URL), the order count and the new-user
 * subsidy check / lock that the bridge's getReceiveUrl calls, and the push messages: {@link #push}
 * records one for a member (the JPush alias is the userId) and answers the extras the push
 * service delivers; getReadMessage (POST getMessageList) marks the member's pushed messages read.
 */
public final class WebApi {

    static final String NOT_FOUND_TITLE = "页面不存在";

    static final class Seed {
        String authUrl = "";
        Map<String, Page> pages = new LinkedHashMap<>();
        List<Subsidy> subsidies = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }

    static final class Page {
        String title = "";
        String body = "";
    }

    static final class Subsidy {
        String active_id = "";
        String send_url = "";
        String subsidy_way = "";
        String tpwd = "";
    }

    static final class Order {
        String orderCode = "";
        String userId = "";
    }

    /** One pushed message. */
    public static final class Push {
        public final String messageId;
        public final String userId;
        public final String title;
        public final String messageType;
        public final String jumpUrl;
        public boolean read;

        Push(String messageId, String userId, String title, String messageType, String jumpUrl) {
            this.messageId = messageId;
            this.userId = userId;
            this.title = title;
            this.messageType = messageType;
            this.jumpUrl = jumpUrl;
        }
    }

    private static final Map<Store, WebApi> BY_STORE = new WeakHashMap<>();

    private final Store store;
    private final Seed seed;
    private final Map<String, byte[]> pictures = new LinkedHashMap<>();
    /** userId -> active_id of the subsidy the member locked. */
    private final Map<String, String> locks = new LinkedHashMap<>();
    private final List<Push> pushes = new ArrayList<>();

    private WebApi(Store store, Seed seed) {
        this.store = store;
        this.seed = seed;
    }

    static void register(BackendServer server) {
        Seed seed;
        try {
            seed = server.store().section("web", Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        WebApi api = new WebApi(server.store(), seed == null ? new Seed() : seed);
        synchronized (BY_STORE) {
            BY_STORE.put(server.store(), api);
        }
        for (String path : api.seed.pages.keySet()) {
            server.route("GET", path, api::page);
        }
        server.route("GET", "/activity/*", api::page);
        server.route("POST", "/social-file/upload/picuploadApp", api::upload);
        server.route("GET", "/upload/*", api::picture);
        server.route("GET", "/social-member-server/clientmember/getBCurl", api::authUrl);
        server.route("POST", "/social-order-server/web_zy_order/use_order_count", api::orderCount);
        server.route("POST", "/social-cms-server/h5/subsidy/check", api::subsidyCheck);
        server.route("POST", "/social-cms-server/h5/subsidy/user_lock", api::subsidyLock);
        server.route("POST", "/social-message-server/app/message/getMessageList", api::readMessages);
    }

    /** The instance serving this store (tests and the push side use it). */
    public static WebApi of(Store store) {
        synchronized (BY_STORE) {
            return BY_STORE.get(store);
        }
    }

    // ---------------------------------------------------------------- pages

    private Reply page(Req req) {
        Page p = seed.pages.get(req.path());
        if (p == null) {
            return html(404, NOT_FOUND_TITLE, "<h3>" + NOT_FOUND_TITLE + "</h3><p>您访问的页面不存在或已下线。</p>");
        }
        return html(200, p.title, Store.expand(p.body, store.baseUrl()));
    }

    private static Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body>"
                + body
                + "<script>function getPicture(u){var i=document.getElementById('pic');if(i){i.src=u;}}</script>"
                + "</body></html>";
        return Reply.bytes(status, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- pictures

    /** Multipart form with a "picture" file part: stored, answered as [{picturePath}]. */
    private Reply upload(Req req) {
        String type = req.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return Reply.fail(MemberApi.BAD_PARAM, "请选择图片");
        }
        String boundary = "--" + type.substring(b + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body
        String body = new String(req.bodyBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("name=\"picture\"")) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            if (data.isEmpty()) {
                break;
            }
            String file = "picture.jpg";
            int f = head.indexOf("filename=\"");
            if (f >= 0) {
                file = head.substring(f + 10, head.indexOf('"', f + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
            }
            String name = (pictures.size() + 1) + "-" + file;
            pictures.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("picturePath", store.baseUrl() + "/upload/" + name);
            return Reply.ok(Collections.singletonList(bean), "上传成功");
        }
        return Reply.fail(MemberApi.BAD_PARAM, "请选择图片");
    }

    private Reply picture(Req req) {
        String name = req.path().substring("/upload/".length());
        byte[] data = pictures.get(name);
        if (data == null) {
            return Reply.bytes(404, "text/plain;charset=UTF-8", "no such picture".getBytes(StandardCharsets.UTF_8));
        }
        String lower = name.toLowerCase();
        return Reply.bytes(200, lower.endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    // ---------------------------------------------------------------- Taobao

    /** getBCurl: [{url}]; the app appends userId + "-10000" and opens it in TaoBaoWebActivity. */
    private Reply authUrl(Req req) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("url", Store.expand(seed.authUrl, store.baseUrl()));
        return Reply.ok(Collections.singletonList(bean));
    }

    /** use_order_count {userId}: [{count}] of the member's self-run orders. */
    private Reply orderCount(Req req) {
        Store.Member m = store.memberById(req.param("userId"));
        if (m == null) {
            return Reply.fail(MemberApi.NO_MEMBER, "会员不存在");
        }
        int count = 0;
        for (Order o : seed.orders) {
            if (o.userId.equals(m.userId)) {
                count++;
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("count", String.valueOf(count));
        return Reply.ok(Collections.singletonList(bean));
    }

    /**
     * subsidy/check {active_id, userId}: trueFalse "01" may lock it, "03" already locked by this
     * member (open it), "02" not possible (msgInfo says why).
     */
    private Reply subsidyCheck(Req req) {
        return subsidy(req, false);
    }

    /** subsidy/user_lock: locks the member's one subsidy; "01" locked, "02" not possible. */
    private Reply subsidyLock(Req req) {
        return subsidy(req, true);
    }

    private Reply subsidy(Req req, boolean lock) {
        Store.Member m = store.memberById(req.param("userId"));
        if (m == null) {
            return Reply.fail(MemberApi.NO_MEMBER, "会员不存在");
        }
        String id = req.param("active_id");
        Subsidy s = null;
        for (Subsidy each : seed.subsidies) {
            if (each.active_id.equals(id)) {
                s = each;
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        String locked = locks.get(m.userId);
        if (s == null) {
            bean.put("trueFalse", "02");
            bean.put("msgInfo", "活动已结束");
        } else if (locked != null && !locked.equals(id)) {
            bean.put("trueFalse", "02");
            bean.put("msgInfo", "您已锁定其他优惠商品，不可更改");
        } else {
            if (lock) {
                locks.put(m.userId, id);
            }
            bean.put("trueFalse", lock ? "01" : locked != null ? "03" : "01");
            bean.put("msgInfo", "");
            bean.put("active_id", s.active_id);
            bean.put("send_url", s.send_url);
            bean.put("subsidy_way", s.subsidy_way);
            bean.put("tpwd", s.tpwd);
        }
        return Reply.ok(Collections.singletonList(bean));
    }

    // ---------------------------------------------------------------- push messages

    /**
     * Records a push to the member whose alias (userId) is given and answers the JSON extras the
     * push service hands the app's receiver (EXTRA_EXTRA): messageJumpurl, messageType, messageId.
     */
    public String push(String alias, String title, String messageType, String jumpUrl) {
        synchronized (store) {
            Push p = new Push("M" + (pushes.size() + 1), alias, title, messageType, jumpUrl);
            pushes.add(p);
            JsonObject extras = new JsonObject();
            extras.addProperty("messageJumpurl", jumpUrl);
            extras.addProperty("messageType", messageType);
            extras.addProperty("messageId", p.messageId);
            return extras.toString();
        }
    }

    /** The pushes recorded for a member, oldest first. */
    public List<Push> pushes(String userId) {
        synchronized (store) {
            List<Push> out = new ArrayList<>();
            for (Push p : pushes) {
                if (p.userId.equals(userId)) {
                    out.add(p);
                }
            }
            return out;
        }
    }

    /** getReadMessage {userId, tenantId}: the member's pushed messages, all now marked read. */
    private Reply readMessages(Req req) {
        Store.Member m = store.memberById(req.param("userId"));
        if (m == null) {
            return Reply.fail(MemberApi.NO_MEMBER, "会员不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Push p : pushes) {
            if (!p.userId.equals(m.userId)) {
                continue;
            }
            p.read = true;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("messageType", p.messageType);
            bean.put("messageTitle", p.title);
            bean.put("messageTitleText", p.jumpUrl);
            bean.put("flagNew", "0");
            list.add(bean);
        }
        return Reply.ok(list);
    }
}
