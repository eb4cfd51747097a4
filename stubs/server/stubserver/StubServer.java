/*
 * Stand-in for the app's REST server, which does not exist here: it serves
 * every call of the Retrofit interfaces in com.solbevia.share.data.net.service with the same paths
 * and JSON, each answer wrapped in the envelope {statusCode, statusMessage, data} (statusCode 0 =
 * success). Plain JDK HttpServer + Gson, bound to the loopback address; the state is kept in memory,
 * seeded from stubs/server/seed.json (plain passwords there are hashed at load).
 * - Passwords arrive as the lowercase hex MD5 of the UTF-8 bytes (the transform of EncryptUtils).
 * - user/login, app/update, files/... and the html pages need no token; every other call needs the
 *   "token" header of a login, else statusCode 1002.
 * - Lists are paged by a 0-based page ("page" query or "start" in the body), 10 a page, with hasMore.
 * - Dates are "yyyy-MM-dd HH:mm:ss".
 * Start with StubServer.start(port) (or main(port)), end with stop().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class StubServer {

    public static final int PAGE_SIZE = 10;
    public static final int WRONG_LOGIN = 1001, BAD_TOKEN = 1002, NOT_FOUND = 1003, BAD_REQUEST = 1004, REFUSED = 1005;
    /** Users of this group may change and delete what others wrote. */
    private static final String ADMIN_GROUP = "1";
    /** Comment types of CommentEntity.Comment for the study types 1, 2, 3. */
    private static final int[] STUDY_COMMENT_TYPES = {4, 5, 2};

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> files = new HashMap<>();
    private final Map<String, byte[]> fileData = new HashMap<>();
    private final List<JsonObject> projects, studies, questions, experiences, discussions, albums, performance, appraisals, votes;
    private final Set<String> collected = new HashSet<>();
    private final JsonObject update, pages;
    private int records;
    private int nextId = 1000;

    /** Starts a server on 127.0.0.1:port seeded from stubs/server/seed.json (relative to the working directory). */
    public static StubServer start(int port) throws IOException {
        return start(port, new File("stubs/server/seed.json"));
    }

    public static StubServer start(int port, File seed) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            return new StubServer(port, new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    /** java -cp gson.jar:. stubserver.StubServer [port [seed]]: serves until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer server = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println("stub server on http://127.0.0.1:" + server.getPort() + "/");
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Number of usage records uploaded so far (record/upload). */
    public synchronized int getRecordCount() {
        return records;
    }

    private StubServer(int port, JsonObject seed) throws IOException {
        for (JsonObject u : list(seed, "users")) {
            u.addProperty("password", md5(s(u, "password")));
            users.put(s(u, "id"), u);
        }
        for (JsonObject f : list(seed, "files")) {
            String text = s(f, "text");
            fileData.put(s(f, "file_id"), text != null ? text.getBytes(StandardCharsets.UTF_8) : Base64.getDecoder().decode(s(f, "base64")));
            f.remove("text");
            f.remove("base64");
            files.put(s(f, "file_id"), f);
        }
        projects = list(seed, "projects");
        studies = list(seed, "studies");
        questions = list(seed, "questions");
        experiences = list(seed, "experiences");
        discussions = list(seed, "discussions");
        albums = list(seed, "albums");
        performance = list(seed, "performance");
        appraisals = list(seed, "appraisals");
        votes = list(seed, "votes");
        // appraisals[0] is the month open for voting, which the app takes for the current month: it moves there with its votes.
        if (!appraisals.isEmpty()) {
            JsonObject open = appraisals.get(0);
            String[] now = new SimpleDateFormat("yyyy M", Locale.ROOT).format(new Date()).split(" ");
            for (JsonObject o : votes) {
                if (s(o, "year").equals(s(open, "year")) && s(o, "month").equals(s(open, "month"))) { o.addProperty("year", now[0]); o.addProperty("month", now[1]); }
            }
            open.addProperty("year", now[0]);
            open.addProperty("month", now[1]);
        }
        for (JsonObject c : list(seed, "collections")) {
            collected.add(s(c, "user_id") + ":" + s(c, "type") + ":" + s(c, "id"));
        }
        update = seed.getAsJsonObject("update");
        pages = seed.getAsJsonObject("pages");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                String id = path.substring(6).split("/")[0];
                synchronized (this) {
                    out = fileData.get(id);
                    if (out == null) throw new ApiError(404, "no such file");
                    type = s(files.get(id), "mime");
                }
            } else if (pages.has(path)) {
                out = pages.get(path).getAsString().getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                JsonElement data;
                synchronized (this) {
                    data = dispatch(new Req(ex, path));
                }
                out = envelope(0, "成功", data);
            }
        } catch (ApiError e) {
            status = e.code == 404 ? 404 : 200;
            out = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            out = envelope(500, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private byte[] envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("statusMessage", message);
        o.add("data", data);
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: query and form fields, the JSON body, the caller's host and user. */
    private final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final String contentType;
        final byte[] body;
        final String host;
        JsonElement json;
        final JsonObject user;

        Req(HttpExchange ex, String path) throws IOException {
            this.path = path;
            body = readAll(ex.getRequestBody());
            parseForm(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (contentType.startsWith("application/json") && body.length > 0) {
                json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            }
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h != null ? h : "127.0.0.1:" + getPort();
            String token = ex.getRequestHeaders().getFirst("token");
            String uid = token == null ? null : tokens.get(token);
            user = uid == null ? null : users.get(uid);
        }

        private void parseForm(String raw) throws UnsupportedEncodingException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String p(String key) {
            return params.get(key);
        }

        /** A field of the JSON body. */
        String j(String key) {
            return json != null && json.isJsonObject() ? s(json.getAsJsonObject(), key) : null;
        }

        JsonArray jArray(String key) {
            return json != null && json.isJsonObject() ? arr(json.getAsJsonObject(), key) : new JsonArray();
        }

        int page() {
            String v = params.containsKey("page") ? p("page") : j("start");
            try {
                return empty(v) ? 0 : Math.max(0, Integer.parseInt(v.trim()));
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "页码错误: " + v);
            }
        }

        String base() {
            return "http://" + host + "/";
        }

        JsonObject user() {
            if (user == null) throw new ApiError(BAD_TOKEN, "登录已失效，请重新登录");
            return user;
        }
    }

    // ---------------------------------------------------------------- calls

    private JsonElement dispatch(Req r) {
        if (r.path.equals("user/login")) return login(r);
        if (r.path.equals("app/update")) return updateView(r);
        JsonObject u = r.user();
        String uid = s(u, "id");
        switch (r.path) {
            // ApiService
            case "user/password": {
                String pwd = r.p("password");
                if (empty(pwd)) throw new ApiError(BAD_REQUEST, "密码不能为空");
                u.addProperty("password", pwd);
                tokens.values().removeIf(uid::equals);
                return token(u);
            }
            case "user/info": return userView(u);
            case "user/avatar": {
                String url = r.j("user_photo");
                if (empty(url)) throw new ApiError(BAD_REQUEST, "头像地址为空");
                u.addProperty("avatar", url);
                return new JsonPrimitive(url);
            }
            case "user/sign": {
                if (today().equals(s(u, "signed_on"))) throw new ApiError(REFUSED, "今天已经签到过了");
                u.addProperty("signed_on", today());
                u.addProperty("score", u.get("score").getAsInt() + 1);
                return null;
            }
            case "appraise/month": {
                JsonArray list = new JsonArray();
                JsonObject a = appraisal(r.p("year"), r.p("month"));
                if (a != null) for (JsonElement id : arr(a, "experience_ids")) list.add(appraiseView(a, id.getAsString(), uid));
                return list;
            }
            case "appraise/vote": return vote(r, uid);
            case "appraise/history": {
                List<JsonObject> winners = new ArrayList<>();
                for (JsonObject a : appraisals.subList(Math.min(1, appraisals.size()), appraisals.size())) {
                    JsonObject best = null;
                    for (JsonElement id : arr(a, "experience_ids")) {
                        JsonObject v = appraiseView(a, id.getAsString(), uid);
                        if (best == null || v.get("vote_count").getAsInt() > best.get("vote_count").getAsInt()) best = v;
                    }
                    if (best != null) winners.add(best);
                }
                return page(winners, r.page());
            }
            case "collection/list": return collections(r, uid);
            case "collection/toggle": {
                String key = uid + ":" + required(r.p("type"), "类型为空") + ":" + required(r.p("id"), "id为空");
                if (!collected.remove(key)) collected.add(key);
                return null;
            }
            case "album/photo/delete": {
                String id = r.p("id");
                for (JsonObject a : albums) {
                    JsonArray ids = arr(a, "file_list");
                    if (ids.remove(new JsonPrimitive(id == null ? "" : id))) return null;
                }
                throw new ApiError(NOT_FOUND, "照片不存在");
            }
            case "album/list": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : albums) list.add(albumView(a, r));
                return page(list, r.page());
            }
            case "album/detail": return albumView(find(albums, "album_id", r.p("id"), "相册"), r);
            case "album/photo/add": {
                JsonObject a = find(albums, "album_id", r.j("album_id"), "相册");
                arr(a, "file_list").addAll(fileIds(r.jArray("file_entity_list")));
                return null;
            }
            case "user/experiences": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject e : experiences) if (uid.equals(s(e, "user_id"))) list.add(experienceView(e, r, uid));
                return page(list, r.page());
            }
            case "user/questions": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject q : questions) if (uid.equals(s(q, "user_id"))) list.add(questionView(q, uid));
                JsonObject o = page(list, r.page());
                o.add("topList", new JsonArray());
                return o;
            }
            case "user/answers": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject d : newestFirst(discussions)) {
                    if (!uid.equals(s(d, "user_id")) || !"4".equals(s(d, "type"))) continue;
                    JsonObject q = find(questions, "question_id", s(d, "target_id"), "问题");
                    JsonObject o = authored(d, uid);
                    o.addProperty("question_id", s(q, "question_id"));
                    o.addProperty("question_type", s(q, "question_type"));
                    o.addProperty("question_content", s(q, "question_content"));
                    list.add(o);
                }
                return page(list, r.page());
            }
            case "user/comments": return comments(r, uid);
            case "performance/search": return performance(r);
            case "record/upload": {
                if (r.json == null || !r.json.isJsonArray()) throw new ApiError(BAD_REQUEST, "记录格式错误");
                records += r.json.getAsJsonArray().size();
                return null;
            }
            // CacheService
            case "file/upload": return upload(r, uid);
            // CartService
            case "discuss/list": {
                target(r.p("type"), r.p("id"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject d : newestFirst(discussions)) {
                    if (s(d, "parent_id") == null && s(d, "type").equals(r.p("type")) && s(d, "target_id").equals(r.p("id"))) list.add(discussView(d, uid));
                }
                return page(list, r.page());
            }
            case "discuss/child": {
                find(discussions, "discuss_id", r.p("id"), "评论");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : replies(r.p("id"))) list.add(childView(c));
                return page(list, r.page());
            }
            case "discuss/add": return addDiscuss(r, uid);
            case "discuss/delete": {
                JsonObject d = mayChange(find(discussions, "discuss_id", r.p("id"), "评论"), u);
                discussions.removeAll(replies(s(d, "discuss_id")));
                discussions.remove(d);
                return new JsonPrimitive(s(d, "discuss_id"));
            }
            case "discuss/like": {
                JsonObject d = find(discussions, "discuss_id", r.p("id"), "评论");
                JsonArray likes = arr(d, "likes");
                boolean now = !likes.remove(new JsonPrimitive(uid));
                if (now) likes.add(uid);
                JsonObject o = new JsonObject();
                o.addProperty("liked", now);
                o.addProperty("like_count", likes.size());
                return o;
            }
            // AuthService
            case "project/search": return searchProjects(r, uid);
            case "project/detail": return projectView(find(projects, "project_id", r.p("id"), "项目"), r, uid);
            // QuestionService
            case "question/search": {
                String type = r.j("question_type"), key = r.j("key_Words");
                List<JsonObject> list = new ArrayList<>();
                JsonArray top = new JsonArray();
                for (JsonObject q : questions) {
                    if (!empty(type) && !"0".equals(type) && !type.equals(s(q, "question_type"))) continue;
                    if (!matches(key, q, "question_content")) continue;
                    if (q.has("top_status") && q.get("top_status").getAsBoolean()) top.add(questionView(q, uid));
                    else list.add(questionView(q, uid));
                }
                int page = r.page();
                JsonObject o = page(list, page);
                o.add("topList", page == 0 ? top : new JsonArray());
                return o;
            }
            case "question/detail": {
                JsonObject q = find(questions, "question_id", r.p("id"), "问题"), o = questionView(q, uid);
                if (uid.equals(s(q, "user_id"))) q.addProperty("read_at", now());
                return o;
            }
            case "question/delete": {
                JsonObject q = mayChange(find(questions, "question_id", r.p("id"), "问题"), u);
                questions.remove(q);
                discussions.removeIf(d -> "4".equals(s(d, "type")) && s(q, "question_id").equals(s(d, "target_id")));
                return null;
            }
            case "question/support": {
                JsonArray supporters = arr(find(questions, "question_id", r.p("id"), "问题"), "supporters");
                if (!supporters.remove(new JsonPrimitive(uid))) supporters.add(uid);
                return null;
            }
            case "question/add": {
                String type = r.j("question_type");
                if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) throw new ApiError(BAD_REQUEST, "问题类别错误: " + type);
                JsonObject q = new JsonObject();
                q.addProperty("question_id", "q" + nextId++);
                q.addProperty("question_type", type);
                q.addProperty("question_content", required(r.j("question_content"), "问题内容不能为空"));
                q.addProperty("user_id", uid);
                q.addProperty("question_create_time", now());
                q.addProperty("top_status", false);
                questions.add(0, q);
                return null;
            }
            // PreferenceService
            case "experience/search": {
                String type = r.j("experience_type"), key = r.j("key_Words");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject e : experiences) {
                    if ((empty(type) || type.equals(s(e, "experience_type"))) && matches(key, e, "experience_title", "experience_content")) list.add(experienceView(e, r, uid));
                }
                return page(list, r.page());
            }
            case "experience/detail": return experienceView(find(experiences, "experience_id", r.p("id"), "经验"), r, uid);
            case "experience/add": {
                String type = r.j("experience_type");
                if (!"1".equals(type) && !"2".equals(type)) throw new ApiError(BAD_REQUEST, "经验类别错误: " + type);
                JsonObject e = new JsonObject();
                e.addProperty("experience_id", "e" + nextId++);
                e.addProperty("experience_type", type);
                e.addProperty("experience_title", required(r.j("experience_title"), "标题不能为空"));
                e.addProperty("experience_content", required(r.j("experience_content"), "内容不能为空"));
                e.addProperty("user_id", uid);
                e.addProperty("experience_create_time", now());
                e.add("file_list", fileIds(r.jArray("file_entity_list")));
                experiences.add(0, e);
                return null;
            }
            // SyncService
            case "study/search": {
                String type = r.j("study_type"), key = r.j("key_Words");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject st : studies) {
                    if ((empty(type) || type.equals(s(st, "study_type"))) && matches(key, st, "study_title", "study_content")) list.add(studyView(st, r, uid));
                }
                return page(list, r.page());
            }
            case "study/detail": return studyView(find(studies, "study_id", r.p("id"), "资讯"), r, uid);
            case "study/add": {
                String type = r.j("study_type");
                if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) throw new ApiError(BAD_REQUEST, "资讯类型错误: " + type);
                JsonObject st = new JsonObject();
                st.addProperty("study_id", "s" + nextId++);
                st.addProperty("study_type", type);
                st.addProperty("study_title", required(r.j("study_title"), "标题不能为空"));
                st.addProperty("study_content", required(r.j("study_content"), "内容不能为空"));
                st.addProperty("user_id", uid);
                st.add("file_list", new JsonArray());
                studies.add(0, st);
                return null;
            }
            default:
                throw new ApiError(404, "no such call: " + r.path);
        }
    }

    private JsonElement login(Req r) {
        String account = r.p("account"), pwd = r.p("password");
        for (JsonObject u : users.values()) {
            if (account != null && account.trim().equalsIgnoreCase(s(u, "account")) && s(u, "password").equals(pwd)) return token(u);
        }
        throw new ApiError(WRONG_LOGIN, "账号或密码错误");
    }

    private JsonObject token(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, s(u, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("token", t);
        o.addProperty("userId", s(u, "id"));
        o.addProperty("groupId", u.get("group_id").getAsInt());
        return o;
    }

    private JsonObject userView(JsonObject u) {
        JsonObject o = new JsonObject();
        JsonObject open = appraisals.isEmpty() ? null : appraisals.get(0);
        o.addProperty("full_name", s(u, "name"));
        o.addProperty("year", open == null ? null : s(open, "year"));
        o.addProperty("month", open == null ? null : s(open, "month"));
        o.addProperty("can_sign", !today().equals(s(u, "signed_on")));
        o.addProperty("score", u.get("score").getAsInt());
        int replies = 0;
        for (JsonObject q : questions) if (s(u, "id").equals(s(q, "user_id"))) replies += questionView(q, s(u, "id")).get("question_new_count").getAsInt();
        o.addProperty("reply_number", replies);
        o.addProperty("user_photo", s(u, "avatar"));
        return o;
    }

    private JsonObject updateView(Req r) {
        JsonObject o = update.deepCopy();
        String file = s(o, "download_file");
        o.remove("download_file");
        if (file != null) {
            o.addProperty("app_Download_Url", fileView(file, r).get("file_url").getAsString());
            o.addProperty("app_Install_Package_Md5", md5(fileData.get(file)));
        }
        return o;
    }

    private JsonObject appraisal(String year, String month) {
        for (JsonObject a : appraisals) if (s(a, "year").equals(year) && s(a, "month").equals(month)) return a;
        return null;
    }

    private JsonObject myVote(String uid, String year, String month) {
        for (JsonObject v : votes) {
            if (s(v, "user_id").equals(uid) && s(v, "year").equals(year) && s(v, "month").equals(month)) return v;
        }
        return null;
    }

    private JsonObject appraiseView(JsonObject a, String experienceId, String uid) {
        JsonObject e = find(experiences, "experience_id", experienceId, "经验");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"experience_id", "experience_type", "experience_title", "experience_content", "experience_create_time"}) o.addProperty(k, s(e, k));
        o.addProperty("name", s(users.get(s(e, "user_id")), "name"));
        o.addProperty("discuss_count", discussCount("2", experienceId));
        int count = 0;
        for (JsonObject v : votes) {
            if (s(v, "experience_id").equals(experienceId) && s(v, "year").equals(s(a, "year")) && s(v, "month").equals(s(a, "month"))) count++;
        }
        o.addProperty("vote_count", count);
        o.addProperty("year", s(a, "year"));
        o.addProperty("month", s(a, "month"));
        JsonObject mine = myVote(uid, s(a, "year"), s(a, "month"));
        o.addProperty("vote_experience_id", mine == null ? null : s(mine, "experience_id"));
        o.addProperty("vote_status", mine != null);
        return o;
    }

    private JsonElement vote(Req r, String uid) {
        String year = r.j("year"), month = r.j("month"), id = r.j("experience_id");
        JsonObject a = appraisal(year, month);
        if (a == null) throw new ApiError(NOT_FOUND, "没有该月的评选");
        if (a != appraisals.get(0)) throw new ApiError(REFUSED, "该月评选已结束");
        if (!arr(a, "experience_ids").contains(new JsonPrimitive(id == null ? "" : id))) throw new ApiError(NOT_FOUND, "该经验不在本月评选中");
        if (myVote(uid, year, month) != null) throw new ApiError(REFUSED, "本月已经投过票了");
        JsonObject v = new JsonObject();
        v.addProperty("user_id", uid);
        v.addProperty("experience_id", id);
        v.addProperty("year", year);
        v.addProperty("month", month);
        votes.add(v);
        return null;
    }

    private JsonElement collections(Req r, String uid) {
        String type = required(r.p("type"), "类型为空");
        List<JsonObject> list = new ArrayList<>();
        JsonObject o = new JsonObject();
        if (type.equals("1")) {
            for (JsonObject p : projects) if (isCollected(uid, "1", s(p, "project_id"))) list.add(projectView(p, r, uid));
            JsonObject page = page(list, r.page());
            page.addProperty("totalCount", String.valueOf(list.size()));
            page.addProperty("searchCount", String.valueOf(list.size()));
            o.add("projectVoList", page);
        } else if (type.equals("2") || type.equals("3") || type.equals("4")) {
            for (JsonObject st : studies) if (isCollected(uid, type, s(st, "study_id")) && studyCollectType(st).equals(type)) list.add(studyView(st, r, uid));
            o.add("studyVoList", page(list, r.page()));
        } else if (type.equals("5")) {
            for (JsonObject q : questions) if (isCollected(uid, "5", s(q, "question_id"))) list.add(questionView(q, uid));
            JsonObject page = page(list, r.page());
            page.add("topList", new JsonArray());
            o.add("questionVoList", page);
        } else if (type.equals("6")) {
            for (JsonObject e : experiences) if (isCollected(uid, "6", s(e, "experience_id"))) list.add(experienceView(e, r, uid));
            o.add("experienceVoList", page(list, r.page()));
        } else {
            throw new ApiError(BAD_REQUEST, "收藏类型错误: " + type);
        }
        return o;
    }

    private JsonElement comments(Req r, String uid) {
        String key = r.p("keyword");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : newestFirst(discussions)) {
            String type = s(d, "type");
            if (!uid.equals(s(d, "user_id")) || type.equals("4") || !matches(key, d, "discuss_content")) continue;
            JsonObject o = authored(d, uid);
            if (type.equals("1")) {
                JsonObject p = find(projects, "project_id", s(d, "target_id"), "项目");
                o.addProperty("type", 1);
                o.addProperty("project_id", s(p, "project_id"));
                o.addProperty("project_sickness_type", s(p, "sickness_type"));
                o.addProperty("project_experiment_title", s(p, "experiment_title"));
                o.add("project_sickness_status", p.get("sickness_status"));
            } else if (type.equals("2")) {
                JsonObject e = find(experiences, "experience_id", s(d, "target_id"), "经验");
                o.addProperty("type", 3);
                o.addProperty("experience_id", s(e, "experience_id"));
                o.addProperty("experience_type", s(e, "experience_type"));
                o.addProperty("experience_title", s(e, "experience_title"));
            } else {
                JsonObject st = find(studies, "study_id", s(d, "target_id"), "资讯");
                o.addProperty("type", STUDY_COMMENT_TYPES[Integer.parseInt(s(st, "study_type")) - 1]);
                o.addProperty("study_id", s(st, "study_id"));
                o.addProperty("study_title", s(st, "study_title"));
            }
            list.add(o);
        }
        return page(list, r.page());
    }

    private JsonElement performance(Req r) {
        String year = r.j("year"), month = r.j("month"), dept = r.j("deparment"), key = r.j("key_Words");
        List<JsonObject> list = new ArrayList<>();
        int contribution = 0, inGroup = 0;
        for (JsonObject p : performance) {
            if (!empty(year) && !year.equals(s(p, "year"))) continue;
            if (!empty(month) && !month.equals(s(p, "month"))) continue;
            if (!empty(dept) && !dept.equals(s(p, "deparment"))) continue;
            if (!matches(key, p, "personnel", "deparment")) continue;
            list.add(p);
            contribution += Integer.parseInt(s(p, "contribution"));
            inGroup += p.get("in_group_count").getAsInt();
        }
        JsonObject o = page(list, r.page());
        o.addProperty("total_contribution_count", contribution);
        o.addProperty("total_in_group_count", inGroup);
        return o;
    }

    private JsonElement searchProjects(Req r, String uid) {
        String status = r.j("sickness_Status"), key = r.j("key_Words");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : projects) {
            if (!same(r.j("sickness_type"), p, "sickness_type") || !same(r.j("people_group"), p, "people_group")
                    || !same(r.j("experimental_stage"), p, "experimental_stage")) continue;
            if (!empty(status) && p.get("sickness_status").getAsBoolean() != status.equals("1")) continue;
            if (!matches(key, p, "sickness_name", "drug_name", "bid_name", "experiment_title")) continue;
            list.add(projectView(p, r, uid));
        }
        JsonObject o = page(list, r.page());
        o.addProperty("totalCount", String.valueOf(projects.size()));
        o.addProperty("searchCount", String.valueOf(list.size()));
        return o;
    }

    private JsonElement addDiscuss(Req r, String uid) {
        String content = required(r.j("content"), "内容不能为空"), parentId = r.j("to_Discuss_Id");
        String type, target, parent = null;
        if (!empty(parentId)) {
            JsonObject p = find(discussions, "discuss_id", parentId, "评论");
            if (s(p, "parent_id") != null) p = find(discussions, "discuss_id", s(p, "parent_id"), "评论");
            type = s(p, "type");
            target = s(p, "target_id");
            parent = s(p, "discuss_id");
        } else if (!empty(r.j("project_id"))) {
            type = "1";
            target = r.j("project_id");
        } else if (!empty(r.j("experience_id"))) {
            type = "2";
            target = r.j("experience_id");
        } else if (!empty(r.j("study_id"))) {
            type = "3";
            target = r.j("study_id");
        } else if (!empty(r.j("quesion_id"))) {
            type = "4";
            target = r.j("quesion_id");
        } else {
            throw new ApiError(BAD_REQUEST, "没有评论对象");
        }
        target(type, target);
        JsonObject d = new JsonObject();
        d.addProperty("discuss_id", "d" + nextId++);
        d.addProperty("type", type);
        d.addProperty("target_id", target);
        d.addProperty("parent_id", parent);
        d.addProperty("user_id", uid);
        d.addProperty("discuss_content", content);
        d.addProperty("discuss_create_time", now());
        d.add("likes", new JsonArray());
        discussions.add(d);
        return discussView(d, uid);
    }

    private JsonElement upload(Req r, String uid) {
        int b = r.contentType.indexOf("boundary=");
        if (!r.contentType.startsWith("multipart/") || b < 0) throw new ApiError(BAD_REQUEST, "不是文件上传");
        byte[] delim = ("--" + r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        JsonArray out = new JsonArray();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headerEnd + 4);
            if (headerEnd < 0 || next < 0) throw new ApiError(BAD_REQUEST, "上传内容不完整");
            String headers = new String(body, start + 2, headerEnd - start - 2, StandardCharsets.UTF_8);
            String name = null, mime = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                int f = lower.indexOf("filename=\"");
                if (lower.startsWith("content-disposition:") && f >= 0) name = line.substring(f + 10, line.indexOf('"', f + 10));
                if (lower.startsWith("content-type:")) mime = line.substring(13).trim();
            }
            if (name != null) {
                byte[] data = new byte[next - 2 - headerEnd - 4];
                System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                String id = "f" + nextId++;
                JsonObject f = new JsonObject();
                f.addProperty("file_id", id);
                f.addProperty("file_name", name);
                f.addProperty("file_type", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "");
                f.addProperty("file_upload_user_id", uid);
                f.addProperty("mime", mime);
                files.put(id, f);
                fileData.put(id, data);
                out.add(fileView(id, r));
            }
            pos = next;
        }
        if (out.size() == 0) throw new ApiError(BAD_REQUEST, "没有上传文件");
        return out;
    }

    // ---------------------------------------------------------------- views

    private JsonObject projectView(JsonObject p, Req r, String uid) {
        JsonObject o = p.deepCopy();
        o.addProperty("collection_status", isCollected(uid, "1", s(p, "project_id")));
        o.add("file_list", filesView(arr(p, "file_list"), r));
        return o;
    }

    private JsonObject studyView(JsonObject st, Req r, String uid) {
        JsonObject o = st.deepCopy();
        o.remove("user_id");
        o.addProperty("collection_status", isCollected(uid, studyCollectType(st), s(st, "study_id")));
        o.add("file_list", filesView(arr(st, "file_list"), r));
        return o;
    }

    private JsonObject questionView(JsonObject q, String uid) {
        JsonObject o = q.deepCopy();
        o.remove("supporters");
        o.addProperty("name", s(users.get(s(q, "user_id")), "name"));
        o.addProperty("question_count", discussCount("4", s(q, "question_id")));
        o.addProperty("collection_status", isCollected(uid, "5", s(q, "question_id")));
        int fresh = 0;
        for (JsonObject d : discussions) {
            if ("4".equals(s(d, "type")) && s(q, "question_id").equals(s(d, "target_id")) && !uid.equals(s(d, "user_id"))
                    && s(d, "discuss_create_time").compareTo(q.has("read_at") ? s(q, "read_at") : today()) > 0) fresh++;
        }
        o.addProperty("question_new_count", fresh);
        return o;
    }

    private JsonObject experienceView(JsonObject e, Req r, String uid) {
        JsonObject o = e.deepCopy();
        o.addProperty("name", s(users.get(s(e, "user_id")), "name"));
        o.addProperty("discuss_count", discussCount("2", s(e, "experience_id")));
        o.addProperty("collection_status", isCollected(uid, "6", s(e, "experience_id")));
        o.add("file_list", filesView(arr(e, "file_list"), r));
        return o;
    }

    private JsonObject albumView(JsonObject a, Req r) {
        JsonObject o = a.deepCopy();
        JsonArray list = filesView(arr(a, "file_list"), r);
        o.addProperty("album_cover", list.size() > 0 ? s(list.get(0).getAsJsonObject(), "file_url") : "");
        o.add("file_list", list);
        return o;
    }

    /** The fields a discussion shows of its author and likes. */
    private JsonObject authored(JsonObject d, String uid) {
        JsonObject o = new JsonObject();
        JsonObject author = users.get(s(d, "user_id"));
        o.addProperty("discuss_id", s(d, "discuss_id"));
        o.addProperty("discuss_content", s(d, "discuss_content"));
        o.addProperty("discuss_create_time", s(d, "discuss_create_time"));
        o.addProperty("discuss_one", s(d, "parent_id") == null);
        o.addProperty("name", s(author, "name"));
        o.addProperty("user_photo", s(author, "avatar"));
        o.addProperty("like_count", arr(d, "likes").size());
        o.addProperty("liked", arr(d, "likes").contains(new JsonPrimitive(uid)));
        return o;
    }

    private JsonObject discussView(JsonObject d, String uid) {
        JsonObject o = authored(d, uid);
        o.remove("discuss_one");
        o.addProperty("user_id", s(d, "user_id"));
        List<JsonObject> replies = replies(s(d, "discuss_id"));
        JsonArray children = new JsonArray();
        for (JsonObject c : replies.subList(0, Math.min(3, replies.size()))) children.add(childView(c));
        o.addProperty("child_count", replies.size());
        o.add("child_Discuss", children);
        return o;
    }

    private JsonObject childView(JsonObject c) {
        JsonObject o = new JsonObject();
        JsonObject author = users.get(s(c, "user_id"));
        o.addProperty("c_discuss_id", s(c, "discuss_id"));
        o.addProperty("c_discuss_content", s(c, "discuss_content"));
        o.addProperty("c_name", s(author, "name"));
        o.addProperty("c_user_id", s(c, "user_id"));
        o.addProperty("c_user_photo", s(author, "avatar"));
        o.addProperty("c_discuss_create_time", s(c, "discuss_create_time"));
        return o;
    }

    private JsonArray filesView(JsonArray ids, Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) out.add(fileView(id.getAsString(), r));
        return out;
    }

    private JsonObject fileView(String id, Req r) {
        JsonObject f = files.get(id);
        if (f == null) throw new ApiError(NOT_FOUND, "文件不存在: " + id);
        JsonObject o = f.deepCopy();
        o.remove("mime");
        try {
            o.addProperty("file_url", r.base() + "files/" + id + "/" + URLEncoder.encode(s(f, "file_name"), "UTF-8").replace("+", "%20"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject page(List<JsonObject> all, int page) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        int from = page * PAGE_SIZE;
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) list.add(all.get(i));
        o.addProperty("hasMore", all.size() > from + PAGE_SIZE);
        o.add("list", list);
        return o;
    }

    /** The commented thing of a discussion type: "1" project, "2" experience, "3" study, "4" question. */
    private JsonObject target(String type, String id) {
        if ("1".equals(type)) return find(projects, "project_id", id, "项目");
        if ("2".equals(type)) return find(experiences, "experience_id", id, "经验");
        if ("3".equals(type)) return find(studies, "study_id", id, "资讯");
        if ("4".equals(type)) return find(questions, "question_id", id, "问题");
        throw new ApiError(BAD_REQUEST, "评论类型错误: " + type);
    }

    private int discussCount(String type, String id) {
        int n = 0;
        for (JsonObject d : discussions) if (s(d, "parent_id") == null && type.equals(s(d, "type")) && id.equals(s(d, "target_id"))) n++;
        return n;
    }

    /** Replies to a discussion, oldest first. */
    private List<JsonObject> replies(String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : discussions) if (id.equals(s(d, "parent_id"))) list.add(d);
        list.sort((a, b) -> s(a, "discuss_create_time").compareTo(s(b, "discuss_create_time")));
        return list;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort((a, b) -> s(b, "discuss_create_time").compareTo(s(a, "discuss_create_time")));
        return copy;
    }

    private JsonObject mayChange(JsonObject d, JsonObject u) {
        if (!s(u, "id").equals(s(d, "user_id")) && !ADMIN_GROUP.equals(s(u, "group_id"))) throw new ApiError(REFUSED, "只能修改或删除自己的评论");
        return d;
    }

    private boolean isCollected(String uid, String type, String id) {
        return collected.contains(uid + ":" + type + ":" + id);
    }

    /** Collection type of a study: process 2, training 3, knowledge 4. */
    private static String studyCollectType(JsonObject st) {
        return String.valueOf(Integer.parseInt(s(st, "study_type")) + 1);
    }

    /** The ids of uploaded file entities; each must be a stored file. */
    private JsonArray fileIds(JsonArray fileEntities) {
        JsonArray ids = new JsonArray();
        for (JsonElement f : fileEntities) {
            String id = s(f.getAsJsonObject(), "file_id");
            if (!files.containsKey(id)) throw new ApiError(NOT_FOUND, "文件不存在: " + id);
            ids.add(id);
        }
        return ids;
    }

    private static JsonObject find(List<JsonObject> list, String key, String id, String what) {
        for (JsonObject o : list) if (s(o, key).equals(id)) return o;
        throw new ApiError(NOT_FOUND, what + "不存在: " + id);
    }

    private static boolean same(String wanted, JsonObject o, String key) {
        return empty(wanted) || wanted.equals(s(o, key));
    }

    private static boolean matches(String keyword, JsonObject o, String... keys) {
        if (empty(keyword)) return true;
        for (String k : keys) {
            String v = s(o, k);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    private static String required(String v, String message) {
        if (empty(v) || v.trim().isEmpty()) throw new ApiError(BAD_REQUEST, message);
        return v;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }

    /** Lowercase hex MD5 of the UTF-8 bytes: what EncryptUtils.encrypt sends. */
    static String md5(String plain) {
        return md5(plain.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
