/*
 * ForumServer: a stand-in for the forum's server, NOT the real one.
 * It answers only the calls the client makes and
 * computes every answer from the request and the data file (forum.json).
 * Sign-in is not rebuilt: every caller is treated as the data file's "me" user.
 */
package forumstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ForumServer {
    private static final int PAGE_SIZE = 5;
    private static final int SNIPPET = 40;
    private static final List<String> ROUTES =
            Arrays.asList("/forums", "/threads", "/posts", "/pm", "/search/token", "/search", "/avatar");

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    /** Thrown by handlers to answer with an error status and {"error": message}. */
    private static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final JSONObject data;
    private final String me;
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, JSONObject> forums = new HashMap<>();
    private final Map<String, JSONObject> threads = new HashMap<>();
    private final Map<String, List<JSONObject>> postsByThread = new HashMap<>();
    private final String token;
    private final HttpServer server;
    private final ExecutorService pool;
    private final String baseUrl;

    private ForumServer(int port, JSONObject data) throws IOException, JSONException {
        this.data = data;
        me = data.getString("me");
        for (JSONObject u : list(data.getJSONArray("users"))) users.put(u.getString("uid"), u);
        for (JSONObject f : list(data.getJSONArray("forums"))) forums.put(f.getString("id"), f);
        for (JSONObject t : list(data.getJSONArray("threads"))) {
            threads.put(t.getString("id"), t);
            postsByThread.put(t.getString("id"), new ArrayList<JSONObject>());
        }
        for (JSONObject p : list(data.getJSONArray("posts"))) {
            List<JSONObject> posts = postsByThread.get(p.getString("tid"));
            if (posts == null) throw new JSONException("post " + p.optString("id") + " is in no known thread");
            posts.add(p);
        }
        for (Map.Entry<String, List<JSONObject>> e : postsByThread.entrySet()) {
            if (e.getValue().isEmpty()) throw new JSONException("thread " + e.getKey() + " has no posts");
            Collections.sort(e.getValue(), BY_DATELINE);
        }

        token = UUID.randomUUID().toString();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) serving the given data file. */
    public static ForumServer start(int port, InputStream data) throws IOException {
        try {
            return new ForumServer(port, new JSONObject(new String(readAll(data), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("bad data file: " + e.getMessage(), e);
        }
    }

    /** The base URL, ending in "/", e.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** args: [port] [dataFile]; without a data file the bundled /forumstub/forum.json is used. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        InputStream in = args.length > 1 ? new FileInputStream(args[1])
                : ForumServer.class.getResourceAsStream("/forumstub/forum.json");
        if (in == null) throw new IOException("bundled /forumstub/forum.json not found on the class path");
        try (InputStream data = in) {
            System.out.println(start(port, data).baseUrl());
        }
    }

    // ---- routing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!ROUTES.contains(path)) throw new Fail(404, "no such path: " + path);
            String method = path.equals("/search") ? "POST" : "GET";
            if (!ex.getRequestMethod().equals(method)) throw new Fail(405, "use " + method);
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            switch (path) {
                case "/forums": sendJson(ex, forums()); break;
                case "/threads": sendJson(ex, threads(need(q, "fid"))); break;
                case "/posts": sendJson(ex, posts(need(q, "tid"), q.get("page"))); break;
                case "/pm": sendJson(ex, pm(need(q, "touid"))); break;
                case "/search/token": sendJson(ex, new JSONObject().put("token", token)); break;
                case "/avatar": send(ex, 200, "image/png", avatar(need(q, "uid"))); break;
                default:
                    Map<String, String> f = form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                    send(ex, 200, "text/html; charset=utf-8", search(f.get("token"), f.get("query")).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            sendError(ex, f.status, f.getMessage());
        } catch (JSONException | RuntimeException e) {
            sendError(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    // ---- endpoints ----

    private JSONObject forums() throws JSONException {
        JSONArray arr = new JSONArray();
        for (JSONObject f : list(data.getJSONArray("forums"))) {
            arr.put(new JSONObject().put("id", f.getString("id")).put("name", f.getString("name")));
        }
        return new JSONObject().put("me", new JSONObject().put("uid", me).put("name", userName(me))).put("forums", arr);
    }

    private JSONObject threads(String fid) throws Fail, JSONException {
        if (!forums.containsKey(fid)) throw new Fail(404, "no such forum: " + fid);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : list(data.getJSONArray("threads"))) if (t.getString("forumId").equals(fid)) list.add(t);
        // newest activity first
        Collections.sort(list, (a, b) -> Long.compare(lastDateline(b), lastDateline(a)));
        JSONArray arr = new JSONArray();
        for (JSONObject t : list) arr.put(threadInfo(t));
        return new JSONObject().put("threads", arr);
    }

    private JSONObject posts(String tid, String pageParam) throws Fail, JSONException {
        JSONObject t = threads.get(tid);
        if (t == null) throw new Fail(404, "no such thread: " + tid);
        if (pageParam != null && !pageParam.matches("-?\\d{1,9}")) throw new Fail(400, "bad page: " + pageParam);
        int page = pageParam == null ? 1 : Integer.parseInt(pageParam);
        List<JSONObject> posts = postsByThread.get(tid);
        int pages = pages(posts.size());
        if (page < 1 || page > pages) throw new Fail(404, "no page " + page + " in thread " + tid);
        JSONArray arr = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(posts.size(), page * PAGE_SIZE); i++) {
            JSONObject p = posts.get(i);
            arr.put(new JSONObject().put("floor", i + 1)
                    .put("authorId", p.getString("authorId")).put("authorName", userName(p.getString("authorId")))
                    .put("datetime", p.getLong("dateline") * 1000L).put("message", withBase(p.getString("message"))));
        }
        return new JSONObject().put("thread", threadInfo(t)).put("page", page).put("posts", arr);
    }

    private JSONObject pm(String toUid) throws Fail, JSONException {
        if (!users.containsKey(toUid)) throw new Fail(404, "no such user: " + toUid);
        if (toUid.equals(me)) throw new Fail(404, "no conversation with yourself");
        JSONObject all = data.optJSONObject("pms");
        JSONArray conv = all == null ? null : all.optJSONArray(toUid);
        List<JSONObject> msgs = conv == null ? new ArrayList<JSONObject>() : list(conv);
        Collections.sort(msgs, BY_DATELINE);
        JSONArray arr = new JSONArray();
        for (JSONObject m : msgs) {
            arr.put(new JSONObject().put("authorId", m.getString("authorId"))
                    .put("message", withBase(m.getString("message"))).put("dateline", m.getLong("dateline")));
        }
        return new JSONObject().put("me", new JSONObject().put("uid", me).put("name", userName(me)))
                .put("toUsername", userName(toUid)).put("pms", arr);
    }

    private String search(String given, String query) throws Fail, JSONException {
        if (!token.equals(given)) {
            throw new Fail(403, "wrong or missing token");
        }
        if (query == null || query.trim().isEmpty()) throw new Fail(400, "empty query");
        Pattern p = Pattern.compile(Pattern.quote(query.trim()), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        StringBuilder html = new StringBuilder("<html><body><div id=\"results\">\n");
        for (JSONObject t : list(data.getJSONArray("threads"))) {
            String snippet = snippet(p, t.getString("title"));
            for (JSONObject post : postsByThread.get(t.getString("id"))) {
                if (snippet != null) break;
                snippet = snippet(p, plainText(post.getString("message")));
            }
            if (snippet == null) continue;
            html.append("<div class=\"result\"><a href=\"").append(escape(baseUrl + "thread?tid=" + t.getString("id")))
                    .append("\">").append(escape(t.getString("title"))).append("</a><p>").append(snippet).append("</p></div>\n");
        }
        return html.append("</div></body></html>\n").toString();
    }

    private byte[] avatar(String uid) throws Fail, IOException {
        if (!users.containsKey(uid)) throw new Fail(404, "no such user: " + uid);
        int h = uid.hashCode() * 0x9E3779B1;
        Color c = Color.getHSBColor((h >>> 8 & 0xFFFF) / 65536f, 0.55f, 0.85f);
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- computed thread fields ----

    private JSONObject threadInfo(JSONObject t) throws JSONException {
        String tid = t.getString("id");
        List<JSONObject> posts = postsByThread.get(tid);
        return new JSONObject().put("id", tid).put("forumId", t.getString("forumId")).put("title", t.getString("title"))
                .put("authorId", posts.get(0).getString("authorId")).put("replies", posts.size() - 1)
                .put("pages", pages(posts.size()));
    }

    private long lastDateline(JSONObject t) {
        List<JSONObject> posts = postsByThread.get(t.optString("id"));
        return posts.get(posts.size() - 1).optLong("dateline");
    }

    private static int pages(int posts) {
        return (posts + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static final Comparator<JSONObject> BY_DATELINE = (a, b) -> Long.compare(a.optLong("dateline"), b.optLong("dateline"));

    // ---- helpers ----

    private String userName(String uid) {
        JSONObject u = users.get(uid);
        return u == null ? "" : u.optString("name");
    }

    private String withBase(String html) {
        return html.replace("{base}", baseUrl);
    }

    /** HTML-escaped plain text around the first match, or null when there is none. */
    private static String snippet(Pattern p, String text) {
        Matcher m = p.matcher(text);
        if (!m.find()) return null;
        int from = Math.max(0, m.start() - SNIPPET);
        int to = Math.min(text.length(), m.end() + SNIPPET);
        return (from > 0 ? "..." : "") + escape(text.substring(from, to)) + (to < text.length() ? "..." : "");
    }

    private static String plainText(String html) {
        String s = html.replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replace("&mdash;", "\u2014")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        return s.replaceAll("\\s+", " ").trim();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String need(Map<String, String> q, String name) throws Fail {
        String v = q.get(name);
        if (v == null || v.isEmpty()) throw new Fail(400, "missing parameter: " + name);
        return v;
    }

    private static Map<String, String> form(String raw) throws Fail, UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException e) {
                throw new Fail(400, "bad encoding: " + pair);
            }
        }
        return m;
    }

    private static List<JSONObject> list(JSONArray arr) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) l.add(arr.getJSONObject(i));
        return l;
    }

    private static void sendJson(HttpExchange ex, JSONObject body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendError(HttpExchange ex, int status, String message) throws IOException {
        String body = "{\"error\":" + JSONObject.quote(message) + "}";
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
