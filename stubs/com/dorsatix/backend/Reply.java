// Stand-in for the shop's backend, written for this project: an answer, usually the app's envelope.
package com.dorsatix.backend;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a handler answers. Most answers are the envelope the app's beans read:
 * {retCode, retMsg, retData, cmd, totalDataCount, serviceTime}; retCode "0000" means success.
 * The server fills in cmd (last path segment) and serviceTime when it writes the answer.
 * {@link #json(Object)} and {@link #bytes(int, String, byte[])} answer without the envelope.
 */
public final class Reply {

    public static final String OK = "0000";
    public static final String NOT_IMPLEMENTED = "9999";
    public static final String SERVER_ERROR = "9998";

    final int status;
    final String contentType;
    /** Envelope or plain JSON object to serialize; null when {@link #body} is set. */
    final Object json;
    final byte[] body;
    final boolean envelope;

    private Reply(int status, String contentType, Object json, byte[] body, boolean envelope) {
        this.status = status;
        this.contentType = contentType;
        this.json = json;
        this.body = body;
        this.envelope = envelope;
    }

    /** Success with retMsg "成功". */
    public static Reply ok(Object retData) {
        return ok(retData, "成功");
    }

    /**
     * Success. totalDataCount is the size of a list / array retData, 1 for any other non-null
     * retData and 0 for none; {@link #total(int)} overrides it (paged lists).
     */
    public static Reply ok(Object retData, String retMsg) {
        Map<String, Object> env = envelope(OK, retMsg);
        if (retData != null) {
            env.put("retData", retData);
        }
        int count = 0;
        if (retData instanceof Collection) {
            count = ((Collection<?>) retData).size();
        } else if (retData instanceof Object[]) {
            count = ((Object[]) retData).length;
        } else if (retData != null) {
            count = 1;
        }
        env.put("totalDataCount", count);
        return new Reply(200, Req.JSON_TYPE, env, null, true);
    }

    /** Failure in the envelope (HTTP 200, as the real backend does), without retData. */
    public static Reply fail(String retCode, String retMsg) {
        Map<String, Object> env = envelope(retCode, retMsg);
        env.put("totalDataCount", 0);
        return new Reply(200, Req.JSON_TYPE, env, null, true);
    }

    /** A failure with another HTTP status (the app then takes its onFailure path). */
    public static Reply error(int status, String retCode, String retMsg) {
        Map<String, Object> env = envelope(retCode, retMsg);
        env.put("totalDataCount", 0);
        return new Reply(status, Req.JSON_TYPE, env, null, true);
    }

    /** Plain JSON, no envelope (third-party APIs such as WeChat's). */
    public static Reply json(Object body) {
        return json(body, Req.JSON_TYPE);
    }

    public static Reply json(Object body, String contentType) {
        return new Reply(200, contentType, body, null, false);
    }

    public static Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, null, body, false);
    }

    /** Sets totalDataCount of an envelope answer (e.g. the full count of a paged list). */
    @SuppressWarnings("unchecked")
    public Reply total(long totalDataCount) {
        if (envelope) {
            ((Map<String, Object>) json).put("totalDataCount", totalDataCount);
        }
        return this;
    }

    /** retCode of an envelope answer, else the HTTP status; for the request log. */
    @SuppressWarnings("unchecked")
    String logCode() {
        if (envelope) {
            return String.valueOf(((Map<String, Object>) json).get("retCode"));
        }
        return String.valueOf(status);
    }

    private static Map<String, Object> envelope(String retCode, String retMsg) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("retCode", retCode);
        env.put("retMsg", retMsg);
        return env;
    }
}
