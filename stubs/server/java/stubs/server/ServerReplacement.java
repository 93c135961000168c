// Part of the stand-in for the app's server (not available here): the HTTP server, the MQTT broker and
// the request decoding that every module shares.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * One per JVM: an HTTP server on 127.0.0.1 that answers the paths of the app's service interfaces
 * from in-memory state, and an MQTT broker on 127.0.0.1 for the news the app listens to.
 * Request bodies come RSA-encrypted with {@link #setting()}'s public key in 117-byte blocks.
 */
public class ServerReplacement {

    /** Answers one path; a returned byte[] goes out raw, anything else as the JSON envelope's data. */
    public interface Handler {
        Object handle(Request r) throws ApiError;
    }

    /** One area of the server: registers its paths and holds their state. */
    public interface Module {
        void install(ServerReplacement server);

        void reset();
    }

    private static ServerReplacement instance;

    /** A logged-out user's paths: answered whatever UUID header they carry. */
    private static final List<String> LOGGED_OUT = Arrays.asList("/app/member/sendcode.api", "/app/member/login.api");
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private final Gson gson = new Gson();
    private final Gson envelope = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final Map<String, Request> last = new ConcurrentHashMap<>();
    /** The logins the server gave out, UUID to member id; any other UUID is answered 401, but on LOGGED_OUT. */
    private final Map<String, String> logins = new ConcurrentHashMap<>();
    private final Store store = new Store();
    private final List<Module> modules;
    private final KeyPair keys;
    private final io.moquette.broker.Server broker = new io.moquette.broker.Server();
    private final int mqttPort;
    private int httpPort;
    private HttpServer http;
    private MqttClient publisher;

    public static synchronized ServerReplacement get() {
        if (instance == null) {
            try {
                instance = new ServerReplacement();
            } catch (Exception e) {
                throw new IllegalStateException("server replacement did not start", e);
            }
            System.setProperty("travel.server", instance.setting());
        }
        return instance;
    }

    private ServerReplacement() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        keys = gen.generateKeyPair();
        startHttp(0);
        // The broker's log has no appender here; keep it quiet.
        org.apache.log4j.Logger.getLogger("io.moquette").setLevel(org.apache.log4j.Level.OFF);
        org.apache.log4j.Logger.getLogger("io.netty").setLevel(org.apache.log4j.Level.OFF);
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "0");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        broker.startServer(new io.moquette.broker.config.MemoryConfig(p));
        // The broker notes its bound port a moment after it starts.
        int port = 0;
        for (int i = 0; i < 500 && (port = broker.getPort()) == 0; i++) Thread.sleep(10);
        mqttPort = port;
        // The list of areas the server answers for.
        modules = Arrays.<Module>asList(new VersionApi(), new HomeApi(), new NewsApi(), new AccountApi(),
                new AddressApi(), new PayApi(), new RideApi(), new PinApi(), new TripApi(), new OrderApi(),
                new InvoiceApi(), new RecommendApi());
        for (Module m : modules) {
            m.install(this);
            m.reset();
        }
    }

    private void startHttp(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-replacement");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        httpPort = http.getAddress().getPort();
    }

    /** "127.0.0.1:httpPort:mqttPort:publicKey", the value of the app's server setting. */
    public String setting() {
        return "127.0.0.1:" + httpPort + ":" + mqttPort + ":"
                + Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    public int httpPort() {
        return httpPort;
    }

    public int mqttPort() {
        return mqttPort;
    }

    public void register(String path, Handler h) {
        handlers.put(path, h);
    }

    /** The handler registered for the path, so one module can answer a path as another does. */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    /** Clears every module's state and what was seen of the requests. */
    public synchronized void reset() {
        setDown(false);
        counts.clear();
        last.clear();
        logins.clear();
        store.clear();
        for (Module m : modules) m.reset();
    }

    public Store store() {
        return store;
    }

    /** The member with this phone number, made on first use. */
    public synchronized JsonObject member(String phone) {
        for (JsonObject m : store.table("members").values()) {
            if (phone.equals(m.get("phoneNumber").getAsString())) {
                return m;
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId());
        m.addProperty("phoneNumber", phone);
        m.addProperty("nickName", phone.substring(phone.length() - 4));
        m.addProperty("isNew", "1");
        m.addProperty("isCompany", "0");
        store.table("members").put(m.get("id").getAsString(), m);
        return m;
    }

    /** Gives the member a new login: its UUID, kept in the member record, is answered from now on. */
    public String login(JsonObject member) {
        String uuid = java.util.UUID.randomUUID().toString();
        if (member.has("uuid")) {
            logins.remove(member.get("uuid").getAsString());
        }
        member.addProperty("uuid", uuid);
        logins.put(uuid, member.get("id").getAsString());
        return uuid;
    }

    public void logout(JsonObject member) {
        if (member.has("uuid")) {
            logins.remove(member.get("uuid").getAsString());
        }
    }

    /** The member whose UUID the request carries; 401 without one. */
    public JsonObject member(Request r) throws ApiError {
        String id = r.uuid == null ? null : logins.get(r.uuid);
        if (id == null) {
            throw new ApiError(401, "请先登录");
        }
        return store.table("members").get(id);
    }

    public int requestCount(String path) {
        return counts.getOrDefault(path, 0);
    }

    public Request lastRequest(String path) {
        return last.get(path);
    }

    /** While down the HTTP port is closed, so calls fail as network errors. */
    public synchronized void setDown(boolean down) {
        try {
            if (down && http != null) {
                http.stop(0);
                http = null;
            } else if (!down && http == null) {
                startHttp(httpPort);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Publishes a message on the broker with QoS 1. */
    public synchronized void publish(String topic, String payload) {
        try {
            if (publisher == null || !publisher.isConnected()) {
                publisher = new MqttClient("tcp://127.0.0.1:" + mqttPort, "server-replacement",
                        new MemoryPersistence());
                publisher.connect();
            }
            publisher.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Handler h = handlers.get(path);
            byte[] body = readAll(ex.getRequestBody());
            if (h == null) {
                byte[] picture = picture(path);
                if (picture != null) {
                    send(ex, 200, "image/jpeg", picture);
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Map<String, byte[]> files = new HashMap<>();
            JsonObject params = new JsonObject();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if ("GET".equals(ex.getRequestMethod())) {
                query(ex.getRequestURI().getRawQuery(), params);
            } else if (type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
            } else {
                params = decrypt(new String(body, StandardCharsets.UTF_8).trim());
                if (params == null) {
                    json(ex, "{\"code\":400,\"msg\":\"参数错误\"}");
                    return;
                }
            }
            Request r = new Request(path, params, ex.getRequestHeaders(), files);
            counts.merge(path, 1, Integer::sum);
            last.put(path, r);
            JsonObject out = new JsonObject();
            try {
                Object result;
                if (r.uuid != null && !logins.containsKey(r.uuid) && !LOGGED_OUT.contains(path)) {
                    throw new ApiError(401, "登录已失效，请重新登录");
                }
                synchronized (this) {
                    result = h.handle(r);
                }
                if (result instanceof byte[]) {
                    send(ex, 200, "application/octet-stream", (byte[]) result);
                    return;
                }
                out.addProperty("code", 200);
                out.addProperty("msg", "成功");
                out.add("data", gson.toJsonTree(result));
            } catch (ApiError e) {
                out.addProperty("code", e.code);
                out.addProperty("msg", e.msg);
                out.add("data", null);
            }
            json(ex, envelope.toJson(out));
        } finally {
            ex.close();
        }
    }

    /** The bytes of the stored picture ("pictures": AccountApi's uploads, HomeApi's advertisements) at this path, or null. */
    private byte[] picture(String path) {
        for (JsonObject p : store.table("pictures").values()) {
            if (path.equals("/" + p.get("userPicture").getAsString())) {
                return Base64.getDecoder().decode(p.get("data").getAsString());
            }
        }
        return null;
    }

    /** The JSON object in an encrypted body, or null when it cannot be read. */
    private JsonObject decrypt(String text) {
        try {
            byte[] data = Base64.getDecoder().decode(text);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 128) {
                plain.write(cipher.doFinal(data, i, Math.min(128, data.length - i)));
            }
            JsonElement e = JsonParser.parseString(plain.toString("UTF-8"));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static void query(String raw, JsonObject params) throws IOException {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.addProperty(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Text fields go to params, parts with a file name to files. */
    private static void multipart(byte[] body, String boundary, JsonObject params, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            Matcher m = PART_NAME.matcher(head);
            if (!m.find()) continue;
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(m.group(1), bytes);
            } else {
                params.addProperty(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, String text) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
