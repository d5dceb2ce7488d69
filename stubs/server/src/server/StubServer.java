// Stand-in for the app's backend: a small HTTP server (JDK HttpServer + fastjson) answering the app's
// <base>/api/<name> endpoints from an in-memory Store and the data files under stubs/server/data.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's HTTP API on the loopback address; start builds the server and its daemon thread
 * pool, and port and stop need it first. Each request goes through serve, which sends /api/<name>
 * to api, /uploads/<id> to the Store's uploads and /h5/<slug> to data/h5/<slug>.html, else 404.
 * api merges query and body into a Req and takes the token from the header, or else from the token
 * param. It runs the Endpoint registered under the name while synchronized on the Store, and wraps
 * the result as {code, msg, data} with HTTP 200: code 1 on success, the Fail's code on Fail, 0
 * with 服务器错误 on other exceptions.
 */
public class StubServer {

    /** One endpoint: returns the envelope's data (msg from r.msg) or throws Fail. */
    public interface Endpoint {
        Object handle(Req r) throws Exception;
    }

    /** A failure answered as {code, msg, data:null}. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(String msg) {
            this(0, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A multipart file part. */
    public static class FilePart {
        public final String name;
        public final byte[] bytes;

        FilePart(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    public class Req {
        /** Query, JSON body (nested values as fastjson values), form and multipart (FilePart) merged. */
        public final Map<String, Object> params = new LinkedHashMap<>();
        public final String host;
        public String token;
        public String msg = "请求成功";

        Req(String host, String token) {
            this.host = host;
            this.token = token;
        }

        /** The param as text, or null when absent, null, "null" or "". */
        public String str(String key) {
            Object v = params.get(key);
            String s = v == null ? null : v.toString();
            return s == null || s.isEmpty() || s.equals("null") ? null : s;
        }

        /** The token's user, or Fail "请先登录". */
        public Store.User me() {
            Store.User u = token == null ? null : store.userByToken(token);
            if (u == null) throw new Fail("请先登录");
            return u;
        }

        /** The first file part under any field name, or null. */
        public FilePart file() {
            for (Object v : params.values()) if (v instanceof FilePart) return (FilePart) v;
            return null;
        }

        /** Absolute URL on this server, as the client addressed it. */
        public String url(String path) {
            return "http://" + host + path;
        }
    }

    static final String[] H5_SLUGS = {"withdraw", "publicity", "register", "share"};

    public final Store store = new Store();
    public final Path data = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
    final DictEndpoints dict;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public StubServer() {
        add("uploadImg", this::uploadImg);
        add("help_list", this::helpList);
        add("help_list_detail", this::helpListDetail);
        add("getH5Config", this::getH5Config);
        new AccountEndpoints(this);
        dict = new DictEndpoints(this);
        new JobEndpoints(this);
        new CompanyEndpoints(this);
        new ResumeEndpoints(this);
        new UserEndpoints(this);
        new WalletEndpoints(this);
    }

    /** Registers an endpoint under <base>/api/<name>. */
    public void add(String name, Endpoint e) {
        endpoints.put(name, e);
    }

    /** The endpoint registered under name, or null. */
    public Endpoint endpoint(String name) {
        return endpoints.get(name);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 8765);
        StubServer s = start(port);
        System.out.println("StubServer on http://127.0.0.1:" + s.port() + "/ (data " + s.data.toAbsolutePath() + ")");
    }

    /** Parses a JSON data file under the data dir. */
    public Object readData(String file) throws IOException {
        return JSON.parse(Files.readString(data.resolve(file), StandardCharsets.UTF_8));
    }

    // ---- endpoints ----

    private Object uploadImg(Req r) {
        FilePart f = r.file();
        if (f == null) throw new Fail("请选择上传的文件");
        String id = store.addUpload(f.name, f.bytes);
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("path", r.url("/uploads/" + id));
        JSONArray a = new JSONArray();
        a.add(o);
        return a;
    }

    private Object helpList(Req r) throws IOException {
        JSONArray out = new JSONArray();
        for (Object o : (JSONArray) readData("help.json")) {
            JSONObject h = (JSONObject) o, row = new JSONObject(true);
            row.put("aid", h.getString("aid"));
            row.put("title", h.getString("title"));
            out.add(row);
        }
        return out;
    }

    private Object helpListDetail(Req r) throws IOException {
        String aid = r.str("aid");
        for (Object o : (JSONArray) readData("help.json")) {
            JSONObject h = (JSONObject) o;
            if (h.getString("aid").equals(aid)) {
                JSONObject d = new JSONObject(true);
                d.put("content", h.getString("content"));
                return d;
            }
        }
        throw new Fail("文章不存在");
    }

    private Object getH5Config(Req r) {
        JSONArray out = new JSONArray();
        for (String slug : H5_SLUGS) {
            JSONObject o = new JSONObject(true);
            o.put("slug", slug);
            o.put("h5url", r.url("/h5/" + slug));
            out.add(o);
        }
        return out;
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/uploads/")) {
                Store.Upload u = store.upload(path.substring(9));
                if (u == null) raw(ex, 404, "text/plain", "not found".getBytes());
                else raw(ex, 200, contentType(u.name), u.bytes);
            } else if (path.matches("/h5/[\\w-]+") && Files.isRegularFile(data.resolve("h5" + path.substring(3) + ".html"))) {
                raw(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(data.resolve("h5" + path.substring(3) + ".html")));
            } else {
                raw(ex, 404, "text/plain", "not found".getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
            raw(ex, 500, "text/plain", "error".getBytes());
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        Req r = new Req(host != null ? host : "127.0.0.1:" + port(), ex.getRequestHeaders().getFirst("token"));
        int code = 1;
        String msg;
        Object data = null;
        try {
            parseParams(ex, r.params);
            if (r.token == null || r.token.isEmpty()) r.token = r.str("token");
            Endpoint e = endpoints.get(name);
            if (e == null) throw new Fail("接口不存在");
            synchronized (store) {
                data = e.handle(r);
            }
            msg = r.msg;
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = 0;
            msg = "服务器错误";
        }
        JSONObject env = new JSONObject(true);
        env.put("code", code);
        env.put("msg", msg);
        env.put("data", data);
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code + " " + msg);
        raw(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(env,
                SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static void raw(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (!ex.getRequestURI().getPath().startsWith("/api/")) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String contentType(String fileName) {
        String t = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
        return t != null ? t : "application/octet-stream";
    }

    private static void parseParams(HttpExchange ex, Map<String, Object> out) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), out);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) parseMultipart(body, m.group(1), out);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), out);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) out.putAll(JSON.parseObject(text));
            else parseForm(text, out);
        }
    }

    private static void parseForm(String s, Map<String, Object> out) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            out.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String boundary, Map<String, Object> out) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int he = indexOf(body, headEnd, start);
            if (next < 0 || he < 0 || he > next) return;
            String head = new String(body, start, he - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, he + 4, Math.max(he + 4, next - 2));
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            if (n.find()) {
                out.put(n.group(1), f.find() ? new FilePart(f.group(1), content) : new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
