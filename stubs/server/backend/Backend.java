// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in HTTP server. Gateways:
 * <ul>
 * <li>POST /proxy/host/https_dcip_call: the login gateway</li>
 * <li>POST /dcip/&lt;enterprise_id&gt;: each enterprise's own gateway</li>
 * <li>GET /download/&lt;file name&gt;: files from the download folder next to the seed</li>
 * <li>GET /&lt;bucket&gt;/&lt;key&gt;: OSS objects, from the bucket's folder next to the seed, by the
 * path-style URLs that the OSS client signs with a key id that 10210000047 issued</li>
 * </ul>
 * Run: java -cp classes:gson.jar backend.Backend [port]   (from the project root,
 * or with -Dbackend.seed=/path/to/seed.json).
 */
public final class Backend {
    public static final String LOGIN_PATH = "/proxy/host/https_dcip_call";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Path seed;
    private final Path dataDir;
    private final Path downloadDir;
    private final Set<String> ossKeyIds = ConcurrentHashMap.newKeySet();
    private final Map<String, Service> services = new HashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    private Backend(HttpServer server, ExecutorService executor, Store store, Path seed) {
        this.server = server;
        this.executor = executor;
        this.store = store;
        this.seed = seed;
        // Downloads live in "download" beside the seed file (stubs/data/download by default), each
        // OSS bucket in a folder of its own name there.
        this.dataDir = seed.getParent().normalize();
        this.downloadDir = dataDir.resolve("download");
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed from backend.seed or stubs/data/seed.json. */
    public static Backend start(int port) throws IOException {
        Path seed = Paths.get(System.getProperty("backend.seed", "stubs/data/seed.json")).toAbsolutePath();
        if (!Files.isRegularFile(seed)) {
            throw new IOException("seed file not found: " + seed);
        }
        Store store = Store.load(seed);

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        Backend backend = new Backend(server, executor, store, seed);

        // Each area of services registers itself here; add one line per new area.
        GatewayServices.register(backend.services);
        EnterpriseServices.register(backend.services);
        AccountServices.register(backend.services);
        TruckServices.register(backend.services);
        QueryServices.register(backend.services);
        OrderServices.register(backend.services);
        PlanServices.register(backend.services);
        EntryServices.register(backend.services);

        server.createContext(LOGIN_PATH, backend::handleLoginGateway);
        server.createContext("/dcip/", backend::handleEnterpriseGateway);
        server.createContext("/download/", backend::handleDownload);
        server.createContext("/", backend::handleObject);
        server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String loginUrl() {
        return baseUrl() + LOGIN_PATH;
    }

    public Store store() {
        return store;
    }

    /** Back to the seeded records, with no SMS codes. */
    public void reset() throws IOException {
        store.reload(seed);
        smsCodes.clear();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        Backend backend = start(port);
        System.out.println("[stand-in] login gateway: " + backend.loginUrl());
        // The server's threads keep the JVM running.
    }

    // ---- SMS codes (kept per phone; the code is printed instead of sent) ----

    public String newSmsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** True if code is the last one made for this phone (it stays valid until a new one is made). */
    public boolean checkSmsCode(String phone, String code) {
        String kept = smsCodes.get(phone);
        return kept != null && kept.equals(code);
    }

    /** The last code made for this phone, or null (for tests). */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- OSS credentials (issued key ids stay valid; a reset keeps them) ----

    void issueOssKey(String accessKeyId) {
        ossKeyIds.add(accessKeyId);
    }

    // ---- HTTP handlers ----

    private void handleLoginGateway(HttpExchange ex) throws IOException {
        try {
            // The context matches by prefix; only the exact path is the gateway.
            if (!ex.getRequestURI().getPath().equals(LOGIN_PATH)) {
                sendText(ex, 404, "not found");
                return;
            }
            sendReply(ex, dispatch(readBody(ex), null));
        } finally {
            ex.close();
        }
    }

    private void handleEnterpriseGateway(HttpExchange ex) throws IOException {
        try {
            // /dcip/<enterprise_id>[/...]: the first segment is the enterprise id.
            String rest = ex.getRequestURI().getPath().substring("/dcip/".length());
            int slash = rest.indexOf('/');
            String enterpriseId = slash < 0 ? rest : rest.substring(0, slash);
            if (enterpriseId.isEmpty()) {
                sendReply(ex, Reply.fail("未指定企业"));
            } else if (store.first("enterprises", "enterprise_id", enterpriseId) == null) {
                sendReply(ex, Reply.fail("企业不存在: " + enterpriseId));
            } else {
                sendReply(ex, dispatch(readBody(ex), enterpriseId));
            }
        } finally {
            ex.close();
        }
    }

    private void handleDownload(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                sendText(ex, 405, "method not allowed");
                return;
            }
            String name = ex.getRequestURI().getPath().substring("/download/".length());
            // Only a plain file name directly inside the download folder.
            Path file = downloadDir.resolve(name).normalize();
            boolean plainName = !name.isEmpty() && !name.contains("/") && !name.contains("\\")
                    && !name.startsWith(".");
            if (!plainName || !file.getParent().equals(downloadDir) || !Files.isRegularFile(file)) {
                sendText(ex, 404, "not found");
                return;
            }
            sendFile(ex, file, name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream");
        } finally {
            ex.close();
        }
    }

    /** GET /<bucket>/<key>?Expires=..&OSSAccessKeyId=..&Signature=..: the object, if the URL is still valid. */
    private void handleObject(HttpExchange ex) throws IOException {
        try {
            // /<bucket>/<key>: the key is a path inside the bucket's folder.
            String path = ex.getRequestURI().getPath();
            int slash = path.indexOf('/', 1);
            Path bucket = dataDir.resolve(slash < 0 ? path.substring(1) : path.substring(1, slash)).normalize();
            if (!bucket.getParent().equals(dataDir) || bucket.equals(downloadDir) || !Files.isDirectory(bucket)) {
                sendText(ex, 404, "NoSuchBucket");
                return;
            }
            String method = ex.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                sendText(ex, 405, "method not allowed");
                return;
            }
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            long expires;
            try {
                expires = Long.parseLong(query.getOrDefault("Expires", ""));
            } catch (NumberFormatException e) {
                sendText(ex, 403, "AccessDenied: no expiry");
                return;
            }
            if (expires < System.currentTimeMillis() / 1000) {
                sendText(ex, 403, "AccessDenied: request has expired");
                return;
            }
            if (!ossKeyIds.contains(query.getOrDefault("OSSAccessKeyId", ""))) {
                sendText(ex, 403, "InvalidAccessKeyId");
                return;
            }
            Path file = slash < 0 ? bucket : bucket.resolve(path.substring(slash + 1)).normalize();
            if (!file.startsWith(bucket) || !Files.isRegularFile(file)) {
                sendText(ex, 404, "NoSuchKey");
                return;
            }
            String name = file.getFileName().toString();
            sendFile(ex, file, name.endsWith(".png") ? "image/png"
                    : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
        } finally {
            ex.close();
        }
    }

    /** Parses a PostData body, runs commands[0]'s service and returns its reply. */
    private Reply dispatch(String body, String enterpriseId) {
        JsonObject command;
        try {
            JsonElement root = JsonParser.parseString(body);
            if (!root.isJsonObject()) return Reply.fail("请求格式错误");
            JsonElement commands = root.getAsJsonObject().get("commands");
            if (commands == null || !commands.isJsonArray() || commands.getAsJsonArray().isEmpty()
                    || !commands.getAsJsonArray().get(0).isJsonObject()) {
                return Reply.fail("请求中没有命令");
            }
            command = commands.getAsJsonArray().get(0).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fail("请求格式错误");
        }

        String serviceId = Store.text(command, "serviceid");
        JsonObject args = new JsonObject();
        JsonElement argList = command.get("args");
        if (argList != null && argList.isJsonArray() && !argList.getAsJsonArray().isEmpty()
                && argList.getAsJsonArray().get(0).isJsonObject()) {
            args = argList.getAsJsonArray().get(0).getAsJsonObject();
        }

        Service service = services.get(serviceId);
        Reply reply;
        if (service == null) {
            reply = Reply.fail("未知的服务: " + serviceId);
        } else {
            try {
                reply = service.handle(new Call(serviceId, Store.text(command, "acountid"), args, enterpriseId, this));
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.fail("服务器内部错误");
            }
        }
        System.out.println("[stand-in] " + serviceId + (enterpriseId == null ? "" : " @" + enterpriseId)
                + " -> " + (reply.success ? "ok" : "fail") + " " + reply.message);
        return reply;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void sendReply(HttpExchange ex, Reply reply) throws IOException {
        byte[] bytes = GSON.toJson(reply.toJson()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The file with this content type; for HEAD, only its length. */
    private static void sendFile(HttpExchange ex, Path file, String type) throws IOException {
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendText(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
