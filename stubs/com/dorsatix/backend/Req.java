// Stand-in for the shop's backend, written for this project: one incoming request and its inputs.
package com.dorsatix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as the handlers see it: method, path, query parameters (Retrofit @Query) and the
 * body. POST bodies are JSON maps (Retrofit @Body Map); url-encoded form bodies are read too.
 * {@link #str(String)} reads a body key, {@link #query(String)} a query key and
 * {@link #param(String)} either (body first).
 */
public final class Req {

    static final String JSON_TYPE = "application/json;charset=UTF-8";

    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final byte[] body;
    private final String baseUrl;
    private final HttpExchange exchange;
    private JsonObject json;

    Req(HttpExchange exchange, String baseUrl) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        String p = exchange.getRequestURI().getPath();
        this.path = p == null || p.isEmpty() ? "/" : p;
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
        this.body = readAll(exchange.getRequestBody());
        this.baseUrl = baseUrl;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** "http://127.0.0.1:port" of this server. */
    public String baseUrl() {
        return baseUrl;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    public Map<String, String> queryMap() {
        return Collections.unmodifiableMap(query);
    }

    public byte[] bodyBytes() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /**
     * The body as a JSON object: a JSON body as is, a url-encoded form body as string members,
     * an empty body as {}. Throws {@link BadRequest} for a body that is neither.
     */
    public JsonObject body() {
        if (json == null) {
            String text = bodyText().trim();
            if (text.isEmpty()) {
                json = new JsonObject();
            } else if (text.startsWith("{")) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (JsonParseException e) {
                    throw new BadRequest("请求格式错误");
                }
            } else if (text.contains("=")) {
                json = new JsonObject();
                for (Map.Entry<String, String> en : parseForm(text).entrySet()) {
                    json.addProperty(en.getKey(), en.getValue());
                }
            } else {
                throw new BadRequest("请求格式错误");
            }
        }
        return json;
    }

    /** A body key as text (numbers and booleans as written), or null when absent / JSON null. */
    public String str(String key) {
        JsonElement e = body().get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A body key trimmed, "" when absent. */
    public String text(String key) {
        String v = str(key);
        return v == null ? "" : v.trim();
    }

    /** A body key, else the query parameter of that name; trimmed, "" when neither is there. */
    public String param(String key) {
        String v = "POST".equals(method) || "PUT".equals(method) ? str(key) : null;
        if (v == null) {
            v = query(key);
        }
        return v == null ? "" : v.trim();
    }

    /** Thrown by a handler (or the body readers) to answer a parameter failure. */
    public static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        public BadRequest(String message) {
            this("1001", message);
        }

        public BadRequest(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!out.containsKey(k)) {
                out.put(k, v);
            }
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
