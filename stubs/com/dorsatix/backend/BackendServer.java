// Stand-in for the shop's backend, written for this project: the HTTP server and its route table.
package com.dorsatix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A small working replacement for the backend the app talks to through Retrofit, on 127.0.0.1.
 * Requests go through a route table ("METHOD path" -&gt; {@link Handler}; a path ending in "/*"
 * matches everything under it); a path with no route answers HTTP 200, retCode "9999",
 * retMsg "接口未实现: PATH". Endpoint groups register themselves in {@link #registerRoutes()}.
 * <p>
 * Run: {@code java -cp OUT:gson.jar com.dorsatix.backend.BackendServer [port]}; the port comes
 * from args[0], else the system property backend.port, else 8089 (0 picks a free one); the seed
 * data from -Dbackend.data=FILE or the bundled data.json (see {@link Store#load()}). It prints
 * "BACKEND LISTENING PORT" once ready, then one line per request and the SMS codes it "sends".
 */
public final class BackendServer {

    public static final String PORT_PROPERTY = "backend.port";
    public static final int DEFAULT_PORT = 8089;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private final String baseUrl;

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        final AtomicInteger n = new AtomicInteger();
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store.setBaseUrl(baseUrl);
        registerRoutes();
        http.createContext("/", this::dispatch);
        http.setExecutor(pool);
    }

    /** Every endpoint group; later groups are added here. */
    private void registerRoutes() {
        MemberApi.register(this);
        ContentApi.register(this);
        WeChatOAuthApi.register(this);
        WebApi.register(this);
        CircleApi.register(this);
        EarningsApi.register(this);
        ProfileApi.register(this);
        HomeApi.register(this);
        MessageApi.register(this);
        SearchApi.register(this);
        SelfGoodsApi.register(this);
        DetailApi.register(this);
        MallApi.register(this);
        OrderApi.register(this);
        MyOrdersApi.register(this);
        MarketOrdersApi.register(this);
        ShopApi.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the seed data of {@link Store#load()}. */
    public static BackendServer start(int port) {
        try {
            return start(port, Store.load());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static BackendServer start(int port, Store store) {
        try {
            BackendServer s = new BackendServer(port, store);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT". */
    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            pool.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Adds a route. method is GET / POST / ...; a path ending in "/*" matches every path below
     * it. A later route for the same key replaces the earlier one.
     */
    public void route(String method, String path, Handler handler) {
        String m = method.toUpperCase();
        if (path.endsWith("/*")) {
            prefixRoutes.put(m + " " + path.substring(0, path.length() - 1), handler);
        } else {
            routes.put(m + " " + path, handler);
        }
    }

    /** The handler routed for exactly this method and path, or null. */
    public Handler handler(String method, String path) {
        return routes.get(method.toUpperCase() + " " + path);
    }

    /** One line on stdout. */
    public void log(String line) {
        synchronized (System.out) {
            System.out.println(line);
            System.out.flush();
        }
    }

    private Handler find(String method, String path) {
        Handler h = routes.get(method + " " + path);
        if (h == null && path.length() > 1 && path.endsWith("/")) {
            h = routes.get(method + " " + path.substring(0, path.length() - 1));
        }
        if (h == null) {
            for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                if ((method + " " + path).startsWith(e.getKey())) {
                    return e.getValue();
                }
            }
        }
        return h;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String uri = ex.getRequestURI().toString();
        Reply reply;
        String path = ex.getRequestURI().getPath();
        try {
            Req req = new Req(ex, baseUrl);
            path = req.path();
            Handler h = find(method, path);
            if (h == null) {
                reply = Reply.fail(Reply.NOT_IMPLEMENTED, "接口未实现: " + path);
            } else {
                // one handler at a time: a check and the change it guards see the same state
                synchronized (store) {
                    reply = h.handle(req);
                }
            }
        } catch (Req.BadRequest e) {
            reply = Reply.fail(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, Reply.SERVER_ERROR, "服务器内部错误: " + e);
        }
        try {
            write(ex, reply, path);
        } finally {
            log(method + " " + uri + " -> " + reply.logCode());
            ex.close();
        }
    }

    @SuppressWarnings("unchecked")
    private void write(HttpExchange ex, Reply reply, String path) throws IOException {
        byte[] body;
        if (reply.body != null) {
            body = reply.body;
        } else {
            Object json = reply.json;
            if (reply.envelope) {
                Map<String, Object> env = (Map<String, Object>) json;
                String cmd = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
                env.put("cmd", cmd);
                env.put("serviceTime", System.currentTimeMillis());
            }
            body = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if ("HEAD".equals(ex.getRequestMethod().toUpperCase())) {
            ex.sendResponseHeaders(reply.status, -1);
            return;
        }
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        int port = DEFAULT_PORT;
        try {
            if (args.length > 0) {
                port = Integer.parseInt(args[0].trim());
            } else if (System.getProperty(PORT_PROPERTY) != null) {
                port = Integer.parseInt(System.getProperty(PORT_PROPERTY).trim());
            }
        } catch (NumberFormatException e) {
            System.err.println("bad port: " + e.getMessage());
            System.exit(2);
        }
        final BackendServer server;
        try {
            server = start(port);
        } catch (UncheckedIOException e) {
            System.err.println("backend could not start: " + e.getCause().getMessage());
            System.exit(1);
            return;
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop, "backend-stop"));
        server.log("BACKEND LISTENING " + server.port());
        // the HttpServer dispatcher thread keeps the JVM alive until it is stopped
    }
}
