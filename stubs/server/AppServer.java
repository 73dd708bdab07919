/*
 * Stand-in for the app's HTTP server, which is not part of the app: the main API
 * (https://app.example/api/) and the upload API (https://upload.example/api/) both answer here,
 * under /api/ on 127.0.0.1. Every answer is HTTP 200 with the envelope {status_code, message,
 * data}: 2000 is success, other codes are those of core/http/handle/ErrorHandle. The state lives
 * in memory for as long as the server runs, seeded at start from stubs/server/seed.json ("{host}"
 * in it becomes this server's address, where /files/... answers with a 1x1 PNG).
 * Started alone by main (args: [port] [seed file]), in-process by start or shared.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class AppServer implements HttpHandler {
    public static final String SEED = "stubs/server/seed.json";
    private static final Gson GSON = new Gson();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static AppServer shared;

    private final HttpServer http;
    private final String host;
    private final JsonObject db;
    private final Random random = new Random();
    /** 当前请求的 query 与表单参数、token 头 */
    private Map<String, String> p;
    private String token;
    private String failing;

    private AppServer(int port, String seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        host = "http://127.0.0.1:" + port();
        String text = new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8);
        db = GSON.fromJson(text.replace("{host}", host), JsonObject.class);
        List<JsonObject> users = all("users");
        db.add("users", new JsonArray());
        for (JsonObject s : users) {
            JsonObject u = newUser(str(s, "mobile"), str(s, "password"));
            for (Map.Entry<String, JsonElement> e : s.entrySet()) u.add(e.getKey(), e.getValue());
        }
        http.createContext("/api/", this);
        http.createContext("/files/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, PNG.length);
            ex.getResponseBody().write(PNG);
            ex.close();
        });
        http.start();
        System.out.println("qingliu server: " + host + "/api/ (seed " + seed + ")");
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : SEED);
    }

    /** 在 127.0.0.1 的 port 端口（0 为任一空闲端口）启动，数据取自 seed 文件 */
    public static AppServer start(int port, String seed) throws IOException {
        return new AppServer(port, seed);
    }

    /** 本 JVM 中唯一的一台（测试用），第一次调用时以默认种子数据启动 */
    public static synchronized AppServer shared() throws IOException {
        if (shared == null) shared = start(0, SEED);
        return shared;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // ---- 供测试读取和改变的状态 ----

    /** 一张表当前内容的 JSON 文本，如 users、sms、details、wrongs、problems、collects、uploads、totals、daily、views */
    public synchronized String table(String name) {
        return t(name).toString();
    }

    /** 最近一次发给该手机号的验证码，没有时为 null */
    public synchronized String smsCode(String mobile) {
        List<JsonObject> l = filter("sms", s -> mobile.equals(str(s, "mobile")));
        return l.isEmpty() ? null : str(l.get(l.size() - 1), "code");
    }

    /** 老师回答一个提问：加一条文字回答，状态变为 2 */
    public synchronized void answerProblem(int problemId, String text) {
        JsonObject q = must(find("problems", "problem_id", problemId));
        q.getAsJsonArray("answer").add(obj("type", "text", "content", text));
        q.addProperty("state", 2);
        q.addProperty("updated_at", now());
    }

    /** 直接建一个用户并登录，complete 为 true 时资料已完善（state 2）；返回带 token 的用户 JSON */
    public synchronized String addUser(String mobile, String password, boolean complete) {
        JsonObject u = newUser(mobile, password);
        if (complete) u.addProperty("state", 2);
        return session(u).toString();
    }

    /** 下一次请求该接口（如 challenge/score）时以服务器错误回答 */
    public synchronized void failNext(String path) {
        failing = path;
    }

    // ---- HTTP ----

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        try {
            p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery());
            parse(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8));
            token = ex.getRequestHeaders().getFirst("token");
            if (token != null && byToken(token) == null) throw err(1007);
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            if (path.equals(failing)) {
                failing = null;
                throw err(5000, "服务器繁忙");
            }
            JsonElement data = route(path);
            out.addProperty("status_code", 2000);
            out.addProperty("message", "ok");
            out.add("data", data);
        } catch (Fail f) {
            out.addProperty("status_code", f.code);
            out.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("status_code", 1002);
            out.addProperty("message", "参数错误");
        }
        byte[] b = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private JsonElement route(String path) {
        switch (path) {
            // ---- 账号 ----
            case "sms/send": {
                String m = mobile(), type = need("type");
                if ("0".equals(type) && byMobile(m) != null) throw err(2003);
                if ("2".equals(type) && byMobile(m) == null) throw err(2004);
                String code = String.format("%06d", random.nextInt(1000000));
                add("sms", obj("mobile", m, "type", type, "code", code, "created_at", now()));
                // The code is only stored in the sms table and printed on the server's console; no
                // text message is sent to the phone, so a tester reads it from that log or from
                // smsCode.
                System.out.println("qingliu server: SMS code for " + m + " is " + code);
                return null;
            }
            case "user/register": {
                String m = mobile(), pw = password();
                checkCode(m);
                if (byMobile(m) != null) throw err(2003);
                JsonObject bind = p.containsKey("bind_id") ? pendingBind(num("bind_id")) : null;
                JsonObject u = newUser(m, pw);
                if (p.get("nick_name") != null) u.addProperty("nick_name", p.get("nick_name"));
                if (p.get("avatar_url") != null) u.addProperty("avatar_url", p.get("avatar_url"));
                if (bind != null) bind.addProperty("user_id", id(u));
                return session(u);
            }
            case "user/login":
                return session(account());
            case "user/password/reset": {
                String m = mobile(), pw = password();
                JsonObject u = byMobile(m);
                if (u == null) throw err(2004);
                checkCode(m);
                u.addProperty("password", pw);
                return null;
            }
            case "user/ex/login": {
                int type = num("type");
                String openid = need("openid");
                JsonObject b = first("binds", x -> i(x, "type") == type && openid.equals(str(x, "openid")));
                if (b != null && i(b, "user_id") > 0) {
                    return obj("user", session(find("users", "user_id", i(b, "user_id"))), "source", type == 0 ? "wechat" : "qq");
                }
                if (b == null) add("binds", obj("type", type, "openid", openid, "user_id", 0, "created_at", now()));
                return obj("user", null, "source", "该账号尚未绑定手机号，请先绑定");
            }
            case "user/bind": {
                JsonObject bind = pendingBind(num("bind_id")), u = account();
                bind.addProperty("user_id", id(u));
                return session(u);
            }
            case "user/complete": {
                JsonObject u = find("users", "user_id", num("user_id"));
                if (u == null) throw err(2004);
                for (String k : new String[]{"avatar_url", "nick_name", "province", "invitation_code"}) {
                    if (p.get(k) != null) u.addProperty(k, p.get(k));
                }
                u.addProperty("sex", num("sex", 0));
                u.addProperty("state", 2);
                u.addProperty("updated_at", now());
                return pub(u);
            }
            case "user/update": {
                JsonObject u = me();
                for (String k : new String[]{"nick_name", "mail", "school", "college", "province"}) {
                    if (p.get(k) != null) u.addProperty(k, p.get(k));
                }
                if (p.get("sex") != null) u.addProperty("sex", num("sex"));
                if (p.get("avatar_url") != null) u.addProperty("avatar_url", url(p.get("avatar_url")));
                u.addProperty("updated_at", now());
                return pub(u);
            }
            case "oss/token":
                // AccessKeyId, AccessKeySecret and SecurityToken are made up on each call, so they
                // grant access to no real object store. Only the field names and an Expiration one
                // hour ahead are filled in.
                return obj("AccessKeyId", "local-" + num("user_id"), "AccessKeySecret", UUID.randomUUID().toString(),
                        "SecurityToken", UUID.randomUUID().toString(),
                        "Expiration", Instant.now().truncatedTo(ChronoUnit.SECONDS).plusSeconds(3600).toString(), "status", 200);

            // ---- 挑战 ----
            case "course/category/lists":
                return t("categories").deepCopy();
            case "challenge/quotes": {
                List<JsonObject> q = all("quotes");
                JsonObject o = q.get(LocalDate.now().getDayOfYear() % q.size()).deepCopy();
                o.addProperty("assign_date", today());
                return o;
            }
            case "challenge/index": {
                JsonObject u = pub(me());
                return obj("challenge_day", u.get("challenge_day"), "used_time", u.get("used_time"), "challenge_sum", u.get("challenge_sum"));
            }
            case "challenge/lists": {
                int cat = num("category_id");
                return page(filter("challenges", c -> i(c, "category_id") == cat), c -> obj("challenge_id", i(c, "challenge_id"),
                        "title", str(c, "title"), "difficulty", i(c, "difficulty"), "category_name", category(c)));
            }
            case "challenge/start": {
                JsonObject u = me(), d;
                if (p.get("detail_id") != null) {
                    d = detail(u, num("detail_id"));
                } else {
                    int cid = num("challenge_id");
                    must(find("challenges", "challenge_id", cid));
                    d = first("details", x -> i(x, "user_id") == id(u) && i(x, "challenge_id") == cid);
                    if (d == null) {
                        d = add("details", obj("detail_id", nextId("details", "detail_id"), "user_id", id(u), "challenge_id", cid,
                                "progress", 1, "record_id", 0, "stages", new JsonArray(), "created_at", now(), "updated_at", now()));
                    }
                }
                return stage(d, i(d, "progress"), false);
            }
            case "challenge/score": {
                JsonObject u = me(), d = detail(u, num("detail_id"));
                int pr = num("progress"), cur = i(d, "progress");
                if (pr < 1 || pr > cur) throw err(1002);
                if (pr == cur && cur < 4) {
                    JsonArray answers = GSON.fromJson(need("answers"), JsonArray.class);
                    d.getAsJsonArray("stages").add(obj("progress", pr, "used_time", num("used_time", 0),
                            "accuracy", num("accuracy", 0), "answers", answers, "date", today()));
                    for (JsonObject a : objs(answers)) {
                        if (i(a, "is_wrong") == 0) wrong(u, i(a, "question_id"), a.get("answer"));
                    }
                    d.addProperty("progress", cur + 1);
                    d.addProperty("updated_at", now());
                    if (cur == 3) finish(d);
                }
                return stage(d, i(d, "progress"), false);
            }
            case "challenge/record/lists": {
                // 未完成的记录只列做完一、两关的，progress 为做完的关数；做完的为 4
                JsonObject u = me();
                boolean done = num("state") == 1;
                List<JsonObject> l = newest(filter("details", d -> i(d, "user_id") == id(u) && i(d, "progress") > 1 && (i(d, "progress") > 3) == done));
                return page(l, d -> {
                    JsonObject c = challenge(d);
                    return obj("detail_id", i(d, "detail_id"), "record_id", i(d, "record_id"), "challenge_name", str(c, "title"),
                            "category_name", category(c), "progress", done ? 4 : i(d, "progress") - 1, "accuracy", String.valueOf(i(d, "accuracy")),
                            "used_time", i(d, "used_time"), "comment", d.has("comment") ? str(d, "comment") : "",
                            "star_sum", d.has("rewards") ? d.getAsJsonArray("rewards").size() : 0, "completed_at", d.get("completed_at"),
                            "created_at", str(d, "created_at"), "updated_at", str(d, "updated_at"));
                });
            }
            case "challenge/review": {
                JsonObject u = me();
                int rid = num("record_id");
                JsonObject d = must(first("details", x -> i(x, "user_id") == id(u) && rid > 0 && i(x, "record_id") == rid));
                JsonArray stages = new JsonArray();
                for (int pr = 1; pr <= 3; pr++) stages.add(stage(d, pr, true));
                return obj("challenges", stages, "rewards", d.get("rewards"));
            }
            case "question/wrong/lists": {
                JsonObject u = me();
                Set<String> cats = ids("category_ids");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject w : filter("wrongs", x -> i(x, "user_id") == id(u))) {
                    JsonObject q = question(i(w, "question_id"), Collections.emptyMap());
                    if (!cats.isEmpty() && !cats.contains(str(q, "category_id"))) continue;
                    q.add("wrong_id", w.get("wrong_id"));
                    q.add("wrong_answer", w.get("wrong_answer"));
                    l.add(q);
                }
                return obj("total", l.size(), "data", page(l, q -> q));
            }
            case "question/wrong/delete": {
                JsonObject u = me();
                int wid = num("wrong_id");
                t("wrongs").remove(must(first("wrongs", x -> i(x, "user_id") == id(u) && i(x, "wrong_id") == wid)));
                return null;
            }
            case "challenge/practice": {
                Set<String> cats = ids("category_id");
                List<JsonObject> l = filter("questions", q -> !"timing".equals(str(q, "type"))
                        && (cats.isEmpty() || cats.contains(str(q, "category_id"))));
                Collections.shuffle(l, random);
                return arr(l.subList(0, Math.min(10, l.size())), q -> q.deepCopy());
            }
            case "challenge/vocabulary/lists":
                return t("vocabulary").deepCopy();
            case "question/detail":
                return question(num("question_id"), Collections.emptyMap());
            case "tip/detail":
                return tip(num("tip_id"), Collections.emptyMap());

            // ---- 视频与直播 ----
            case "video/index": {
                List<JsonObject> lives = all("lives");
                lives.sort(Comparator.comparingInt(l -> -i(l, "is_top")));
                List<JsonObject> studio = videos(1), course = videos(0);
                return obj("banner", t("banners").deepCopy(), "live", live(lives.get(0)),
                        "studio", arr(studio.subList(0, Math.min(4, studio.size())), this::video),
                        "course", arr(course.subList(0, Math.min(4, course.size())), this::video));
            }
            case "video/studio/lists":
                return page(videos(1), this::video);
            case "course/lists": {
                int cat = num("category_id", 0);
                return page(videos(0).stream().filter(v -> cat == 0 || i(v, "category_id") == cat).collect(Collectors.toList()), this::video);
            }
            case "live/lists":
                return page(all("lives"), this::live);
            case "live/detail":
                return live(must(find("lives", "live_id", num("live_id"))));
            case "video/detail": {
                JsonObject v = must(find("videos", "video_id", num("video_id"))), o = video(v);
                JsonObject u = token == null ? null : byToken(token);
                o.addProperty("is_liked", u != null && flag("likes", u, "video", i(v, "video_id")) ? 1 : 0);
                o.addProperty("is_collected", u != null && flag("collects", u, "video", i(v, "video_id")) ? 1 : 0);
                o.add("relations", arr(filter("videos", x -> x != v && i(x, "category_id") == i(v, "category_id")),
                        x -> obj("video_id", i(x, "video_id"), "title", str(x, "title"), "cover_url", str(x, "cover_url"),
                                "subject", str(x, "subject"), "duration", i(x, "duration"))));
                return o;
            }
            case "video/like":
            case "video/dislike":
            case "video/collect":
            case "video/uncollect": {
                JsonObject u = me();
                int vid = i(must(find("videos", "video_id", num("video_id"))), "video_id");
                mark(path.endsWith("like") ? "likes" : "collects", u, "video", vid, !path.contains("/dis") && !path.contains("/un"));
                return null;
            }
            case "video/comment/add": {
                JsonObject u = me();
                int vid = i(must(find("videos", "video_id", num("video_id"))), "video_id");
                JsonObject c = add("comments", obj("id", nextId("comments", "id"), "user_id", id(u), "refer_type", "video",
                        "refer_id", vid, "content", need("content"), "state", 1, "created_at", now(), "updated_at", now()));
                return obj("comment", comment(c), "comment_num", filter("comments", x -> i(x, "refer_id") == vid).size());
            }
            case "video/comment/lists": {
                int vid = num("video_id");
                List<JsonObject> l = filter("comments", x -> i(x, "refer_id") == vid);
                Collections.reverse(l);
                return page(l, this::comment);
            }
            case "video/view/lists": {
                int uid = num("user_id");
                return page(newest(filter("views", x -> i(x, "user_id") == uid)), w -> {
                    JsonObject v = find("videos", "video_id", i(w, "video_id"));
                    return obj("view_id", i(w, "view_id"), "user_id", uid, "course_id", i(v, "video_id"), "progress", i(w, "progress"),
                            "course_title", str(v, "title"), "cover_url", str(v, "cover_url"), "date", str(w, "updated_at").substring(0, 10),
                            "teacher", teacher(i(v, "teacher_id")), "created_at", str(w, "created_at"), "updated_at", str(w, "updated_at"));
                });
            }

            // ---- 提问 ----
            case "problem/lists": {
                int uid = num("user_id", 0);
                List<JsonObject> l = all("problems");
                Collections.reverse(l);
                return page(l, q -> problem(q, uid));
            }
            case "problem/detail": {
                JsonObject u = token == null ? null : byToken(token);
                return problem(must(find("problems", "problem_id", num("problem_id"))), u != null ? id(u) : num("user_id", 0));
            }
            case "problem/ask": {
                JsonObject u = me();
                String title = p.getOrDefault("title", ""), content = p.getOrDefault("content", "");
                if (title.trim().isEmpty() && content.trim().isEmpty()) throw err(1002);
                JsonArray images = new JsonArray();
                for (String k : p.getOrDefault("images", "").split("\\|")) {
                    if (!k.isEmpty()) images.add(url(k));
                }
                add("problems", obj("problem_id", nextId("problems", "problem_id"), "user_id", id(u), "title", title,
                        "content", content, "images", images, "tags", new JsonArray(), "answer", new JsonArray(),
                        "teacher_id", i(all("teachers").get(0), "teacher_id"), "state", 1, "collect_num", 0, "star", 0, "top", 0,
                        "category_id", 0, "created_at", now(), "updated_at", now()));
                return null;
            }
            case "problem/mine": {
                JsonObject u = me();
                int state = num("state");
                List<JsonObject> l = filter("problems", q -> i(q, "user_id") == id(u) && i(q, "state") == state);
                Collections.reverse(l);
                return page(l, q -> problem(q, id(u)));
            }
            case "problem/collect":
            case "problem/uncollect": {
                JsonObject u = me(), q = must(find("problems", "problem_id", num("problem_id")));
                boolean on = path.equals("problem/collect");
                if (mark("collects", u, "problem", i(q, "problem_id"), on)) {
                    q.addProperty("collect_num", Math.max(0, i(q, "collect_num") + (on ? 1 : -1)));
                }
                return obj("collect_num", i(q, "collect_num"));
            }

            // ---- 我的 ----
            case "mine/collect/lists": {
                JsonObject u = me();
                boolean problems = num("type") == 1;
                List<JsonObject> l = filter("collects", c -> i(c, "user_id") == id(u) && str(c, "type").equals(problems ? "problem" : "video"));
                Collections.reverse(l);
                JsonArray items = page(l, c -> problems ? problem(find("problems", "problem_id", i(c, "id")), id(u))
                        : video(find("videos", "video_id", i(c, "id"))));
                return obj("problems", problems ? items : new JsonArray(), "courses", problems ? new JsonArray() : items);
            }
            case "mine/achievement/lists":
                return GSON.toJsonTree(achievements(me()));
            case "challenge/charts": {
                JsonObject u = me();
                List<JsonObject> rank = ranking();
                JsonObject cur = rank.stream().filter(r -> i(r, "user_id") == id(u)).findFirst()
                        .orElse(obj("seq", 0, "accuracy", 0, "question_num", 0, "nick_name", str(u, "nick_name"), "avatar_url", str(u, "avatar_url")));
                return obj("userCurrent", cur, "userList", arr(rank, r -> r));
            }

            // ---- 上传（upload base）----
            case "challenge/current/upload":
                upload(path, me());
                return null;
            case "challenge/total/upload": {
                JsonObject u = me(), row = upload(path, u), old = first("totals", x -> i(x, "user_id") == id(u));
                if (old == null || i(old, "version") < num("version")) {
                    if (old != null) t("totals").remove(old);
                    add("totals", row.deepCopy());
                }
                return null;
            }
            case "challenge/daily/upload": {
                JsonObject u = me();
                upload(path, u);
                for (JsonObject day : objs(GSON.fromJson(need("content"), JsonArray.class))) {
                    JsonObject old = first("daily", x -> i(x, "user_id") == id(u) && str(day, "date").equals(str(x, "date")));
                    if (old != null) t("daily").remove(old);
                    day.addProperty("user_id", id(u));
                    add("daily", day);
                }
                return null;
            }
            case "video/view/update": {
                JsonObject u = me();
                int vid = num("video_id");
                upload(path, u);
                JsonObject w = first("views", x -> i(x, "user_id") == id(u) && i(x, "video_id") == vid);
                if (w == null) w = add("views", obj("view_id", nextId("views", "view_id"), "user_id", id(u), "video_id", vid, "created_at", now()));
                w.addProperty("progress", num("progress"));
                w.addProperty("updated_at", now());
                return null;
            }
            default:
                throw err(1004);
        }
    }

    // ---- 账号 ----

    private JsonObject newUser(String mobile, String password) {
        int id = nextId("users", "user_id");
        return add("users", obj("user_id", id, "username", mobile, "mobile", mobile, "password", password,
                "nick_name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "mail", "", "sex", 0, "avatar_url", "",
                "avatar_thumb", "", "title", "", "school", "", "college", "", "province", "", "studio", "", "source", "", "ip", "127.0.0.1",
                "state", 1, "points", 0, "is_studio", 0, "is_certified", 0, "refresh_token", "", "remember_token", "", "expired_time", 0,
                "im_account", "qingliu_" + id, "im_token", UUID.randomUUID().toString().replace("-", ""), "invitation_code", "",
                "signed_at", now(), "created_at", now(), "updated_at", now()));
    }

    /** 发一个新 token，返回对外的用户 */
    private JsonObject session(JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return pub(u);
    }

    /** 对外的用户：不带密码，挑战次数、天数、时长、奖章由挑战记录算出 */
    private JsonObject pub(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        List<JsonObject> done = finished(id(u)), stages = stages(id(u));
        o.addProperty("challenge_sum", done.size());
        o.addProperty("challenge_day", stages.stream().map(s -> str(s, "date")).distinct().count());
        o.addProperty("used_time", stages.stream().mapToInt(s -> i(s, "used_time")).sum());
        o.addProperty("medal_sum", done.stream().mapToInt(d -> d.getAsJsonArray("rewards").size()).sum());
        return o;
    }

    private JsonObject me() {
        JsonObject u = token == null ? null : byToken(token);
        if (u == null) throw err(1007);
        return u;
    }

    private JsonObject byToken(String tk) {
        return first("users", u -> tk.equals(str(u, "token")));
    }

    private JsonObject byMobile(String m) {
        return first("users", u -> m.equals(str(u, "mobile")));
    }

    /** 手机号和密码都对的用户 */
    private JsonObject account() {
        JsonObject u = byMobile(need("mobile"));
        if (u == null) throw err(2004);
        if (!str(u, "password").equals(p.get("password"))) throw err(2001);
        return u;
    }

    private String mobile() {
        String m = need("mobile");
        if (!m.matches("\\+?[0-9]{6,15}")) throw err(1002, "手机号格式不正确");
        return m;
    }

    private String password() {
        String pw = p.getOrDefault("password", "");
        if (pw.length() < 6) throw err(1002, "密码不能少于6位");
        return pw;
    }

    private void checkCode(String mobile) {
        String code = smsCode(mobile);
        if (code == null || !code.equals(p.get("code"))) throw err(2005);
    }

    /** 第三方登录后待绑定的账号；bind_id 即第三方类型（0 微信，1 QQ），取该类型最近一个未绑定的 */
    private JsonObject pendingBind(int type) {
        List<JsonObject> l = filter("binds", b -> i(b, "type") == type && i(b, "user_id") == 0);
        if (l.isEmpty()) throw err(1002, "没有待绑定的第三方账号");
        return l.get(l.size() - 1);
    }

    // ---- 挑战 ----

    private JsonObject challenge(JsonObject d) {
        return find("challenges", "challenge_id", i(d, "challenge_id"));
    }

    private String category(JsonObject o) {
        return str(find("categories", "category_id", i(o, "category_id")), "name");
    }

    private JsonObject detail(JsonObject u, int detailId) {
        return must(first("details", d -> i(d, "user_id") == id(u) && i(d, "detail_id") == detailId));
    }

    /** 一次挑战第 pr 关（1..3）的内容，review 时带上用户当时的答案；pr 为 4 时是最终结果 */
    private JsonObject stage(JsonObject d, int pr, boolean review) {
        JsonObject c = challenge(d);
        JsonArray stages = c.getAsJsonArray("stages");
        JsonObject r = obj("detail_id", i(d, "detail_id"), "record_id", i(d, "record_id"), "challenge_id", i(c, "challenge_id"),
                "category_id", i(c, "category_id"), "category_name", category(c), "title", str(c, "title"), "comment", str(c, "comment"),
                "difficulty", i(c, "difficulty"), "suggest_time", i(c, "suggest_time"), "progress", pr,
                "tip_sum", count(stages, 0, "tips"), "question_sum", count(stages, 1, "questions"), "vocabulary_sum", count(stages, 2, "vocabulary"));
        if (pr > 3) {
            for (String k : new String[]{"accuracy", "used_time", "comment", "rewards"}) r.add(k, d.get(k));
            return r;
        }
        JsonObject st = stages.get(pr - 1).getAsJsonObject();
        Map<Integer, JsonObject> used = new HashMap<>();
        for (JsonObject s : objs(d.getAsJsonArray("stages"))) {
            if (review && i(s, "progress") == pr) {
                for (JsonObject a : objs(s.getAsJsonArray("answers"))) used.put(i(a, "question_id"), a);
            }
        }
        JsonArray tips = new JsonArray(), timings = new JsonArray(), lists = new JsonArray(), vocabulary = new JsonArray();
        int[] rules = new int[4];
        for (int id : ints(st, "tips")) tips.add(tip(id, used));
        for (int id : ints(st, "timings")) timings.add(question(id, used));
        for (int id : ints(st, "questions")) {
            JsonObject q = question(id, used);
            rules[Math.min(3, Math.max(0, i(q, "difficulty") - 1))]++;
            lists.add(q);
        }
        for (int id : ints(st, "vocabulary")) vocabulary.add(find("vocabulary", "vocabulary_id", id).deepCopy());
        r.add("tips", tips);
        r.add("timings", timings);
        r.add("questions", obj("comment", st.has("comment") ? str(st, "comment") : "", "lists", lists,
                "rules", rules[0] + "|" + rules[1] + "|" + rules[2] + "|" + rules[3]));
        r.add("vocabulary", vocabulary);
        return r;
    }

    private static int count(JsonArray stages, int index, String key) {
        JsonObject st = stages.get(index).getAsJsonObject();
        return st.has(key) ? st.getAsJsonArray(key).size() : 0;
    }

    private JsonObject question(int id, Map<Integer, JsonObject> used) {
        JsonObject q = must(find("questions", "question_id", id)).deepCopy(), a = used.get(id);
        if ("timing".equals(str(q, "type"))) {
            q.addProperty("timeout", "0ms");
            q.addProperty("usedUnits", a != null && a.has("units") ? a.get("units").toString() : "");
        }
        if (a != null) q.addProperty("usedAnswer", text(a.get("answer")));
        return q;
    }

    private JsonObject tip(int id, Map<Integer, JsonObject> used) {
        JsonObject t = must(find("tips", "tip_id", id)).deepCopy();
        JsonArray examples = new JsonArray();
        for (int q : ints(t, "examples")) examples.add(question(q, used));
        t.remove("examples");
        t.add("question_examples", examples);
        return t;
    }

    /** 答错的题进错题本（小题狂练除外），同一题再错时更新答案 */
    private void wrong(JsonObject u, int qid, JsonElement answer) {
        JsonObject q = find("questions", "question_id", qid);
        if (q == null || "timing".equals(str(q, "type"))) return;
        JsonObject w = first("wrongs", x -> i(x, "user_id") == id(u) && i(x, "question_id") == qid);
        if (w == null) {
            w = add("wrongs", obj("wrong_id", nextId("wrongs", "wrong_id"), "user_id", id(u), "question_id", qid, "created_at", now()));
        }
        w.addProperty("wrong_answer", text(answer));
    }

    /** 三关做完：正确率、用时、评语、奖励，生成 record_id */
    private void finish(JsonObject d) {
        int right = 0, n = 0, time = 0, acc = 0;
        List<JsonObject> stages = objs(d.getAsJsonArray("stages"));
        for (JsonObject s : stages) {
            time += i(s, "used_time");
            acc += i(s, "accuracy");
        }
        for (JsonObject a : latest(d)) {
            n++;
            if (i(a, "is_wrong") == 1) right++;
        }
        int accuracy = n > 0 ? right * 100 / n : acc / stages.size();
        d.addProperty("accuracy", accuracy);
        d.addProperty("used_time", time);
        d.addProperty("comment", accuracy >= 90 ? "太棒了，全部掌握！" : accuracy >= 60 ? "不错，继续保持！" : "再接再厉，记得复习错题。");
        d.add("rewards", accuracy >= 60 ? challenge(d).get("rewards").deepCopy() : new JsonArray());
        d.addProperty("record_id", all("details").stream().mapToInt(x -> i(x, "record_id")).max().orElse(0) + 1);
        d.addProperty("completed_at", now());
    }

    private List<JsonObject> finished(int uid) {
        return filter("details", d -> i(d, "user_id") == uid && i(d, "progress") > 3);
    }

    private List<JsonObject> stages(int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : filter("details", x -> i(x, "user_id") == uid)) l.addAll(objs(d.getAsJsonArray("stages")));
        return l;
    }

    private List<JsonObject> answers(int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : filter("details", x -> i(x, "user_id") == uid)) l.addAll(latest(d));
        return l;
    }

    /** 每关提交的是本次挑战至今的全部答案：每题只算一次，取其最新的答案 */
    private static Collection<JsonObject> latest(JsonObject d) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject s : objs(d.getAsJsonArray("stages"))) {
            for (JsonObject a : objs(s.getAsJsonArray("answers"))) m.put(i(a, "question_id"), a);
        }
        return m.values();
    }

    /** 排行：有完成记录的用户按平均正确率、答题数排序 */
    private List<JsonObject> ranking() {
        List<JsonObject> rank = new ArrayList<>();
        for (JsonObject u : all("users")) {
            List<JsonObject> done = finished(id(u));
            if (done.isEmpty()) continue;
            rank.add(obj("user_id", id(u), "accuracy", done.stream().mapToInt(d -> i(d, "accuracy")).sum() / done.size(),
                    "question_num", answers(id(u)).size(), "nick_name", str(u, "nick_name"), "avatar_url", str(u, "avatar_url"),
                    "type", 1, "date", today()));
        }
        rank.sort(Comparator.comparingInt((JsonObject r) -> -i(r, "accuracy")).thenComparingInt(r -> -i(r, "question_num")));
        for (int k = 0; k < rank.size(); k++) rank.get(k).addProperty("seq", k + 1);
        return rank;
    }

    /**
     * 8 行成就：排行（前100/10/1名）、连续天数、连续答对、累计答对、累计时长、错题本时长、随机练习时长、视频时长，
     * 达到的徽章为 1
     */
    private int[][] achievements(JsonObject u) {
        int uid = id(u), right = 0, run = 0, best = 0, days = 0, time = 0;
        for (JsonObject a : answers(uid)) {
            if (i(a, "is_wrong") == 1) {
                right++;
                best = Math.max(best, ++run);
            } else {
                run = 0;
            }
        }
        TreeSet<LocalDate> dates = new TreeSet<>();
        for (JsonObject s : stages(uid)) {
            dates.add(LocalDate.parse(str(s, "date")));
            time += i(s, "used_time");
        }
        for (JsonObject d : filter("daily", x -> i(x, "user_id") == uid)) dates.add(LocalDate.parse(str(d, "date")));
        LocalDate prev = null;
        for (LocalDate d : dates) {
            run = prev != null && prev.plusDays(1).equals(d) ? run + 1 : 1;
            days = Math.max(days, run);
            prev = d;
        }
        // 学习时长（秒）按类型：0 随机练习、3 错题本每次累加；1 单词、2 视频报的是累计值
        int[] t = new int[4];
        for (JsonObject x : filter("uploads", x -> i(x, "user_id") == uid && "challenge/current/upload".equals(str(x, "path")))) {
            int k = i(x, "type");
            if (k >= 0 && k < 4) t[k] = k == 1 || k == 2 ? i(x, "time") : t[k] + i(x, "time");
        }
        JsonObject total = first("totals", x -> i(x, "user_id") == uid);
        time = Math.max(time, total == null ? 0 : i(total, "used_time") / 1000);
        int seq = ranking().stream().filter(r -> i(r, "user_id") == uid).mapToInt(r -> i(r, "seq")).findFirst().orElse(0);
        return new int[][]{
                {seq > 0 && seq <= 100 ? 1 : 0, seq > 0 && seq <= 10 ? 1 : 0, seq == 1 ? 1 : 0},
                badges(days, 1, 7, 14, 30, 50, 90),
                badges(best, 5, 20, 50, 100, 200, 300, 500),
                badges(right, 30, 50, 100, 200, 500, 1000, 2000),
                hours(time), hours(t[3]), hours(t[0]), hours(t[2])};
    }

    private static int[] badges(int value, int... thresholds) {
        int[] b = new int[thresholds.length];
        for (int k = 0; k < b.length; k++) b[k] = value >= thresholds[k] ? 1 : 0;
        return b;
    }

    private static int[] hours(int seconds) {
        return badges(seconds, 1800, 3600, 7200, 18000, 36000, 72000, 180000);
    }

    // ---- 视频、提问 ----

    private List<JsonObject> videos(int studio) {
        return filter("videos", v -> i(v, "studio") == studio);
    }

    /** 工作室视频和课程共用：course_id 即 video_id */
    private JsonObject video(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.addProperty("course_id", i(v, "video_id"));
        o.addProperty("type", 0);
        o.add("teacher", teacher(i(v, "teacher_id")));
        return o;
    }

    private JsonObject live(JsonObject l) {
        JsonObject o = l.deepCopy();
        o.addProperty("is_bought", 0);
        o.add("teacher", teacher(i(l, "teacher_id")));
        return o;
    }

    private JsonObject teacher(int id) {
        return find("teachers", "teacher_id", id).deepCopy();
    }

    private JsonObject comment(JsonObject c) {
        JsonObject o = c.deepCopy(), u = find("users", "user_id", i(c, "user_id"));
        o.add("user", obj("user_id", id(u), "name", str(u, "nick_name"), "avatar_url", str(u, "avatar_url")));
        return o;
    }

    private JsonObject problem(JsonObject q, int uid) {
        JsonObject o = q.deepCopy();
        o.add("teacher", teacher(i(q, "teacher_id")));
        o.addProperty("is_collected", uid > 0 && first("collects", c -> i(c, "user_id") == uid
                && "problem".equals(str(c, "type")) && i(c, "id") == i(q, "problem_id")) != null ? 1 : 0);
        return o;
    }

    private boolean flag(String table, JsonObject u, String type, int id) {
        return first(table, x -> i(x, "user_id") == id(u) && type.equals(str(x, "type")) && i(x, "id") == id) != null;
    }

    /** 设置或取消用户对某物的赞/收藏，返回是否有变化 */
    private boolean mark(String table, JsonObject u, String type, int id, boolean on) {
        JsonObject row = first(table, x -> i(x, "user_id") == id(u) && type.equals(str(x, "type")) && i(x, "id") == id);
        if (on == (row != null)) return false;
        if (on) add(table, obj("user_id", id(u), "type", type, "id", id, "created_at", now()));
        else t(table).remove(row);
        return true;
    }

    /** 上传接口收到的表单原样记入 uploads */
    private JsonObject upload(String path, JsonObject u) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) row.addProperty(e.getKey(), e.getValue());
        row.addProperty("path", path);
        row.addProperty("user_id", id(u));
        row.addProperty("created_at", now());
        return add("uploads", row);
    }

    /** OSS 对象键变为可访问的地址 */
    private String url(String key) {
        return key.startsWith("http") ? key : host + "/files/" + key;
    }

    // ---- 表、参数与 JSON 的小工具 ----

    private JsonArray t(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> all(String table) {
        return objs(t(table));
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> filter(String table, Predicate<JsonObject> test) {
        return all(table).stream().filter(test).collect(Collectors.toList());
    }

    private JsonObject first(String table, Predicate<JsonObject> test) {
        return all(table).stream().filter(test).findFirst().orElse(null);
    }

    private JsonObject find(String table, String key, int id) {
        return first(table, x -> i(x, key) == id);
    }

    private JsonObject add(String table, JsonObject o) {
        t(table).add(o);
        return o;
    }

    private int nextId(String table, String key) {
        return all(table).stream().mapToInt(x -> i(x, key)).max().orElse(0) + 1;
    }

    /** 按 updated_at 从新到旧，同一时刻的后加入者在前 */
    private static List<JsonObject> newest(List<JsonObject> l) {
        Collections.reverse(l);
        l.sort(Comparator.comparing((JsonObject x) -> str(x, "updated_at")).reversed());
        return l;
    }

    /** 第 page 页（从 0 起），每页 limit 条 */
    private JsonArray page(List<JsonObject> l, Function<JsonObject, JsonElement> f) {
        int limit = num("limit", 10), from = num("page", 0) * limit;
        return arr(l.subList(Math.min(Math.max(from, 0), l.size()), Math.min(Math.max(from + limit, 0), l.size())), f);
    }

    private static JsonArray arr(List<JsonObject> l, Function<JsonObject, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(f.apply(o));
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    private static int[] ints(JsonObject o, String key) {
        return o.has(key) ? GSON.fromJson(o.get(key), int[].class) : new int[0];
    }

    private static int id(JsonObject u) {
        return i(u, "user_id");
    }

    private static int i(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static <T> T must(T o) {
        if (o == null) throw err(1004);
        return o;
    }

    private String need(String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw err(1002);
        return v;
    }

    private int num(String key) {
        return Integer.parseInt(need(key));
    }

    private int num(String key, int def) {
        return p.get(key) == null || p.get(key).isEmpty() ? def : Integer.parseInt(p.get(key));
    }

    /** "1|2|9" 形式的 id 列表 */
    private Set<String> ids(String key) {
        Set<String> s = new HashSet<>();
        for (String x : p.getOrDefault(key, "").split("\\|")) if (!x.trim().isEmpty()) s.add(x.trim());
        return s;
    }

    private void parse(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static Fail err(int code) {
        switch (code) {
            case 1004: return err(code, "数据不存在");
            case 1007: return err(code, "token已过期");
            case 2001: return err(code, "账号密码错误");
            case 2003: return err(code, "用户已存在");
            case 2004: return err(code, "用户不存在");
            case 2005: return err(code, "验证码错误");
            default: return err(code, "参数错误");
        }
    }

    private static Fail err(int code, String message) {
        return new Fail(code, message);
    }

    /** 以 status_code 和 message 回答的失败 */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
