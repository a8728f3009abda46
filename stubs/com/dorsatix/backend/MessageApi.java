// Stand-in for the shop's backend, written for this project: each member's messages, their read state and settings.
package com.dorsatix.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * social-message-server, seeded from messages.json: a member's messages by type ("01" 优惠,
 * "02" 头条, "03" 收益, "04" 订单, "05" 系统, "06" 客服) with their read state, the unread flag of the
 * home tab's red dot, marking a type read, the notification switches and quiet hours, and the
 * customer-service group. Every call names the member by userId.
 */
final class MessageApi {

    static final String PREFIX = "/social-message-server/app/message/";
    static final List<String> TYPES = Arrays.asList("01", "02", "03", "04", "05", "06");
    static final List<String> SWITCHES = Arrays.asList("discountMessage", "headlineMessage",
            "earningsMessage", "orderMessage", "systemMessage", "serviceMessage");
    static final String BAD_HOUR = "3001";

    /** One message. time: minutes before the server started (seed), then its creation time in ms. */
    static final class Message {
        String messageId = "";
        String userId = "";
        String messageType = "";
        String messageTitle = "";
        long time;
        boolean read;
    }

    /** Layout of messages.json. */
    static final class Seed {
        String kefuGroupId = "";
        List<Message> messages = new ArrayList<>();
        Map<String, Map<String, String>> configs = new LinkedHashMap<>();
    }

    private final Store store;
    private final Seed seed;

    private MessageApi(Store store) throws IOException {
        this.store = store;
        Seed s = store.section("messages", Seed.class);
        this.seed = s == null ? new Seed() : s;
        long now = System.currentTimeMillis();
        for (Message m : seed.messages) {
            m.time = now - m.time * 60_000L;
        }
    }

    static void register(BackendServer server) {
        MessageApi api;
        try {
            api = new MessageApi(server.store());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.route("GET", PREFIX + "getMessageFlag", api::flag);
        server.route("GET", PREFIX + "getMessageList", api::list);
        // POST getMessageList is getReadMessage, the push side's (WebApi)
        server.route("POST", PREFIX + "clickMessage", api::click);
        server.route("GET", PREFIX + "getMessageConfig", api::config);
        server.route("POST", PREFIX + "updateMessageConfig", api::updateConfig);
        server.route("GET", PREFIX + "getUdeskParamInfo", api::kefu);
    }

    private Store.Member member(Req req) {
        Store.Member m = store.memberById(req.param("userId"));
        if (m == null) {
            throw new Req.BadRequest(MemberApi.NO_MEMBER, "会员不存在");
        }
        return m;
    }

    /** [{flagNew}]: "1" when the member has an unread message. */
    private Reply flag(Req req) {
        Store.Member m = member(req);
        boolean unread = false;
        for (Message msg : seed.messages) {
            unread |= msg.userId.equals(m.userId) && !msg.read;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("flagNew", unread ? "1" : "0");
        return Reply.ok(Collections.singletonList(bean));
    }

    /**
     * One row per message type the member has: [{messageType, messageTitle (the newest), flagNew
     * ("1" while one of the type is unread), messageTitleText}], in type order.
     */
    private Reply list(Req req) {
        Store.Member m = member(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String type : TYPES) {
            Message newest = null;
            boolean unread = false;
            for (Message msg : seed.messages) {
                if (msg.userId.equals(m.userId) && msg.messageType.equals(type)) {
                    unread |= !msg.read;
                    if (newest == null || msg.time > newest.time) {
                        newest = msg;
                    }
                }
            }
            if (newest != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("messageType", type);
                row.put("messageTitle", newest.messageTitle);
                row.put("messageTitleText", "");
                row.put("flagNew", unread ? "1" : "0");
                out.add(row);
            }
        }
        return Reply.ok(out);
    }

    /** {userId, tenantId, messageType}: every message of that type is read from now on. */
    private Reply click(Req req) {
        Store.Member m = member(req);
        String type = req.param("messageType");
        if (!TYPES.contains(type)) {
            return Reply.fail(MemberApi.BAD_PARAM, "消息类型错误");
        }
        for (Message msg : seed.messages) {
            if (msg.userId.equals(m.userId) && msg.messageType.equals(type)) {
                msg.read = true;
            }
        }
        return Reply.ok(null, "已读");
    }

    private Map<String, String> configOf(Store.Member m) {
        Map<String, String> c = seed.configs.get(m.userId);
        if (c == null) {
            c = new LinkedHashMap<>();
            for (String s : SWITCHES) {
                c.put(s, "1");
            }
            c.put("noDisturbStart", "22");
            c.put("noDisturbEnd", "8");
            seed.configs.put(m.userId, c);
        }
        return c;
    }

    /** [{the six switches ("1" on, "0" off), noDisturbStart, noDisturbEnd (hours)}]. */
    private Reply config(Req req) {
        return Reply.ok(Collections.singletonList(new LinkedHashMap<>(configOf(member(req)))));
    }

    /**
     * {userId, tenantId, and any of the switches ("0" / "1") or both quiet-hour ends (0-23)}: the
     * values sent replace the stored ones; the others stay.
     */
    private Reply updateConfig(Req req) {
        Map<String, String> c = configOf(member(req));
        Map<String, String> changes = new LinkedHashMap<>();
        for (String s : SWITCHES) {
            String v = req.param(s);
            if (!v.isEmpty()) {
                if (!"0".equals(v) && !"1".equals(v)) {
                    return Reply.fail(MemberApi.BAD_PARAM, "开关值错误");
                }
                changes.put(s, v);
            }
        }
        for (String k : Arrays.asList("noDisturbStart", "noDisturbEnd")) {
            String v = req.param(k);
            if (!v.isEmpty()) {
                int hour = Catalog.number(v, -1);
                if (hour < 0 || hour > 23) {
                    return Reply.fail(BAD_HOUR, "时间错误");
                }
                changes.put(k, String.valueOf(hour));
            }
        }
        c.putAll(changes);
        return Reply.ok(null, "保存成功");
    }

    /** [{receiptId}]: the customer-service group the chat goes to. */
    private Reply kefu(Req req) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("receiptId", seed.kefuGroupId);
        return Reply.ok(Collections.singletonList(bean));
    }
}
