package channel.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the channel's server: a small HTTP server on 127.0.0.1 (the JDK's
 * com.sun.net.httpserver) that answers the SDK's ApiUrls calls from what it is sent and what it
 * holds. Each path has one {@link Endpoint}; add one with a {@link #route} line in the
 * constructor (or from a test). A String reply is sent as is, anything else as JSON.
 * <p>
 * Start: {@code ChannelServer.start(port)} (0 takes a free port; {@link #baseUrl()} tells it) and
 * {@link #stop()}; {@code main} runs it on the port of the app's setting
 * (src/main/assets/dorrevik.properties, key server) until the process ends.
 */
public final class ChannelServer {

    /** One path's answer, from the call and what the server holds. */
    public interface Endpoint {
        Object answer(Call call, ChannelServer server) throws Exception;
    }

    /** A call the server received: its method, path and params (query and form body). */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Call(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }
    }

    /** What the server holds (accounts, orders, messages...), by a name each endpoint chooses. */
    public final Map<String, Object> store = new ConcurrentHashMap<String, Object>();

    private final Map<String, Endpoint> routes = new ConcurrentHashMap<String, Endpoint>();
    private final Map<String, List<Call>> received = new ConcurrentHashMap<String, List<Call>>();
    private final HttpServer http;
    private final Gson gson = new Gson();

    private ChannelServer(int port) throws IOException {
        route("sdkv4/coll", new CollectEndpoint());
        route("sdkv4/message/announce/list", new MessageEndpoints.Announcements());
        route("sdkv4/message/system/list", new MessageEndpoints.SystemList());
        route("sdkv4/message/read_by_business", new MessageEndpoints.ReadByBusiness());
        route("sdkv4/message/site/read", new MessageEndpoints.SiteRead());
        route("sdkv4/message/types", new MessageEndpoints.Types());
        route("sdkv4/login", new AccountEndpoints.Login());
        route("sdkv4/remark", new AccountEndpoints.Remark());
        route("sdkv4/logout", new AccountEndpoints.Logout());
        route("sdkv4/email/code", new LoginEndpoints.EmailCode());
        route("sdkv4/email/register", new LoginEndpoints.EmailRegister());
        route("sdkv4/sms/code", new LoginEndpoints.SmsCode());
        route("sdkv4/phone/login", new LoginEndpoints.PhoneLogin());
        route("sdkv4/weibo/authorize", new LoginEndpoints.WeiboAuthorize());
        route("sdkv4/oauth/qq", new LoginEndpoints.Oauth("qq"));
        route("sdkv4/oauth/sina", new LoginEndpoints.Oauth("sina"));
        route("sdkv4/closetest/validate", new LoginEndpoints.ValidateCode());
        route("sdkv4/vip/privilege", new VipEndpoints.Privilege());
        route("sdkv4/vip/center", new VipEndpoints.Center());
        PaymentEndpoints.routes(this);
        route("sdkv4/welfare/data", new WelfareEndpoints.Data());
        route("sdkv4/welfare/refresh", new WelfareEndpoints.Data());
        route("sdkv4/welfare/mission/reward", new WelfareEndpoints.MissionReward());
        route("sdkv4/welfare/coupon/use", new WelfareEndpoints.CouponUse());
        route("sdkv4/page", new PageEndpoint());
        route("sdkv4/feedback", new FeedbackEndpoint());
        route("sdkv4/initV2", new InitEndpoint());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "channel-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
    }

    public static ChannelServer start(int port) throws IOException {
        ChannelServer server = new ChannelServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to point the app at, e.g. http://127.0.0.1:18090/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** The calls received on a path, oldest first. */
    public List<Call> received(String path) {
        List<Call> calls = received.get(path);
        return calls == null ? Collections.<Call>emptyList() : new ArrayList<Call>(calls);
    }

    /** A data file of the stand-in (stubs/channel/server/data/NAME), as text. */
    public static String data(String name) throws IOException {
        return new String(Files.readAllBytes(new File("stubs/channel/server/data", name).toPath()), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new LinkedHashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Call call = new Call(exchange.getRequestMethod(), path, params);
        received.computeIfAbsent(path, p -> Collections.synchronizedList(new ArrayList<Call>())).add(call);
        Endpoint endpoint = routes.get(path);
        int status = 200;
        String body;
        if (endpoint == null) {
            status = 404;
            body = "no such call: " + path;
        } else {
            try {
                Object reply = endpoint.answer(call, this);
                body = reply instanceof String ? (String) reply : gson.toJson(reply);
            } catch (Exception e) {
                status = 500;
                body = String.valueOf(e);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                body.startsWith("{") || body.startsWith("[") ? "application/json; charset=utf-8" : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A reply in the SDK's BaseTO shape. */
    public static Map<String, Object> reply(long code, String message) {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("msg_code", code);
        reply.put("msg_desc", message);
        return reply;
    }

    /** Runs the server on the port of the app's setting until the process ends. */
    public static void main(String[] args) throws IOException {
        Properties setting = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/dorrevik.properties")) {
            setting.load(in);
        }
        int port = java.net.URI.create(setting.getProperty("server")).getPort();
        System.out.println("channel server stand-in on " + start(port).baseUrl());
    }
}
