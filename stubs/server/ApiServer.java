// Stand-in for the app's backend (not served): a local HTTP server used by runs and tests.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;

/** In-memory backend: POST /path with a JSON body, answers {"code","message","data"}. */
public class ApiServer {
    public static final int OK = 10000, ERROR = 10001, NEED_LOGIN = 10002;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static class User {
        final String mobile;
        String examId;                                  // null until chosen
        List<String> subjectIds = new ArrayList<>();
        int vipLevel;
        String vipEnd = "";
        final Set<String> purchased = new HashSet<>(), viewedArticles = new HashSet<>();
        User(String mobile) { this.mobile = mobile; }
    }

    private static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    // catalog, indexed by id (as strings)
    private final JsonArray exams;
    private final Map<String, JsonObject> examById = new LinkedHashMap<>(), subjectById = new LinkedHashMap<>();
    private final Map<String, String> subjectExam = new HashMap<>();
    private final JsonArray materials, articles;
    private final Map<String, JsonObject> mockById = new HashMap<>();
    // per-user state
    private final Map<String, String> codes = new HashMap<>();        // mobile -> last code sent
    private final Map<String, User> users = new HashMap<>();          // mobile -> user
    private final Map<String, User> tokens = new HashMap<>();         // user token -> user
    private final Map<String, String> wechatRegs = new HashMap<>();   // registration token -> WeChat identity
    private final Map<String, User> wechatBound = new HashMap<>();    // WeChat identity -> user

    public ApiServer(int port) {
        JsonObject catalog = loadCatalog();
        exams = catalog.getAsJsonArray("exams");
        for (JsonElement e : exams) {
            JsonObject exam = e.getAsJsonObject();
            String examId = exam.get("id").getAsString();
            examById.put(examId, exam);
            for (JsonElement c : exam.getAsJsonArray("subject_list")) {
                String className = c.getAsJsonObject().get("class_name").getAsString();
                for (JsonElement s : c.getAsJsonObject().getAsJsonArray("subjects")) {
                    JsonObject subject = s.getAsJsonObject();
                    subject.addProperty("class_name", className);
                    subjectById.put(subject.get("id").getAsString(), subject);
                    subjectExam.put(subject.get("id").getAsString(), examId);
                }
            }
        }
        materials = catalog.getAsJsonArray("materials");
        articles = catalog.getAsJsonArray("articles");
        for (JsonElement m : catalog.getAsJsonArray("mocks")) {
            mockById.put(m.getAsJsonObject().get("id").getAsString(), m.getAsJsonObject());
        }
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
        http.createContext("/", this::exchange);
        http.start();
    }

    private static JsonObject loadCatalog() {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalog.json")) {
            if (in == null) throw new IllegalStateException("catalog.json not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ApiServer listening on " + server.getPort());
        System.out.flush();                              // the HTTP dispatcher thread keeps the JVM alive
    }

    // ---- operator / console side ----

    public synchronized String lastCode(String mobile) { return codes.get(mobile); }

    public synchronized void setVipLevel(String mobile, int level, String endTime) {
        User u = userFor(mobile);
        u.vipLevel = level;
        u.vipEnd = endTime == null ? "" : endTime;
    }

    public synchronized void recordPurchase(String mobile, String materialId) {
        userFor(mobile).purchased.add(materialId);
    }

    private User userFor(String mobile) {
        User u = users.get(mobile);
        if (u == null) users.put(mobile, u = new User(mobile));
        return u;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (!isKnown(path)) {
                status = 404;
            } else if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                status = 405;
            } else {
                String text = readAll(ex.getRequestBody());
                JsonObject body;
                try {
                    JsonElement parsed = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    if (!parsed.isJsonObject()) throw new ApiError(ERROR, "请求格式错误");
                    body = parsed.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw new ApiError(ERROR, "请求格式错误");
                }
                JsonElement data = call(path, body);
                reply.addProperty("code", OK);
                reply.addProperty("message", "success");
                reply.add("data", data);
            }
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
            reply.add("data", new JsonObject());
        } catch (RuntimeException e) {
            reply.addProperty("code", ERROR);
            reply.addProperty("message", "请求参数错误");
            reply.add("data", new JsonObject());
        }
        byte[] out = status == 200 ? GSON.toJson(reply).getBytes(StandardCharsets.UTF_8) : new byte[0];
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static final Set<String> PATHS = new HashSet<>(Arrays.asList(
            "user/sendCode", "user/login", "user/loginByWechat", "user/setExamAndSubject", "user/getUserInfo",
            "exam/getExamSubjectList", "exam/getMockInfo", "product/getMaterialList",
            "product/getMaterialListPurchased", "misc/getArticleList", "misc/objectView", "misc/getUnreadStatus"));

    private static boolean isKnown(String path) { return PATHS.contains(path); }

    private synchronized JsonElement call(String path, JsonObject body) {
        switch (path) {
            case "user/sendCode": {
                String mobile = str(body, "mobile");
                if (mobile == null || !mobile.matches("\\d{11}")) throw new ApiError(ERROR, "手机号格式不正确");
                int digits = 4 + random.nextInt(3);
                StringBuilder code = new StringBuilder().append(1 + random.nextInt(9));
                while (code.length() < digits) code.append(random.nextInt(10));
                codes.put(mobile, code.toString());
                System.out.println("[sms] " + mobile + " <- " + code);
                System.out.flush();
                return new JsonObject();
            }
            case "user/login": {
                String mobile = str(body, "mobile"), code = str(body, "code"), thirdId = str(body, "third_id");
                if (mobile == null || !mobile.matches("\\d{11}")) throw new ApiError(ERROR, "手机号格式不正确");
                if (code == null || code.isEmpty()) throw new ApiError(ERROR, "请输入验证码");
                if (!code.equals(codes.get(mobile))) throw new ApiError(ERROR, "验证码错误");
                String wechatId = null;
                if (thirdId != null && !thirdId.isEmpty()) {
                    wechatId = wechatRegs.remove(thirdId);
                    if (wechatId == null) throw new ApiError(ERROR, "微信授权已失效，请重新授权");
                }
                User user = userFor(mobile);
                if (wechatId != null) wechatBound.put(wechatId, user);
                return session(user);
            }
            case "user/loginByWechat": {
                String wechatId = str(body, "code");
                if (wechatId == null || wechatId.isEmpty()) throw new ApiError(ERROR, "微信授权失败");
                JsonObject data = new JsonObject();
                User user = wechatBound.get(wechatId);
                if (user == null) {
                    String reg = UUID.randomUUID().toString();
                    wechatRegs.put(reg, wechatId);
                    data.addProperty("type", "register");
                    data.addProperty("token", reg);
                } else {
                    data.addProperty("type", "login");
                    data.add("token", session(user));
                }
                return data;
            }
            case "exam/getExamSubjectList":
                return exams.deepCopy();
            case "user/setExamAndSubject": {
                User user = needUser(body);
                String examId = str(body, "exam_id");
                if (examId == null || !examById.containsKey(examId)) throw new ApiError(ERROR, "考试不存在");
                JsonElement list = body.get("subject_id_list");
                if (list == null || !list.isJsonArray()) throw new ApiError(ERROR, "请选择科目");
                List<String> ids = new ArrayList<>();
                for (JsonElement id : list.getAsJsonArray()) {
                    String sid = id.isJsonPrimitive() ? id.getAsString() : null;
                    if (sid == null || !examId.equals(subjectExam.get(sid))) throw new ApiError(ERROR, "科目不属于该考试");
                    if (!ids.contains(sid)) ids.add(sid);
                }
                user.examId = examId;
                user.subjectIds = ids;
                return new JsonObject();
            }
            case "product/getMaterialList":
                return materialList(str(body, "subject_id"), null);
            case "product/getMaterialListPurchased":
                return materialList(str(body, "subject_id"), needUser(body).purchased);
            case "misc/getArticleList": {
                JsonObject data = new JsonObject();
                data.add("list", articles.deepCopy());
                return data;
            }
            case "misc/objectView": {
                User user = needUser(body);
                if (!"2".equals(str(body, "type"))) throw new ApiError(ERROR, "不支持的类型");
                String id = str(body, "object_id");
                if (findArticle(id) == null) throw new ApiError(ERROR, "文章不存在");
                user.viewedArticles.add(id);
                return new JsonObject();
            }
            case "misc/getUnreadStatus": {
                User user = needUser(body);
                boolean article = false;
                for (JsonElement a : articles) {
                    article |= !user.viewedArticles.contains(a.getAsJsonObject().get("id").getAsString());
                }
                boolean push = false;                       // no push messages exist here
                JsonObject data = new JsonObject();
                data.addProperty("unread_status", article || push);
                data.addProperty("push_unread_status", push);
                data.addProperty("article_unread_status", article);
                return data;
            }
            case "user/getUserInfo": {
                User user = needUser(body);
                JsonObject info = new JsonObject(), vip = new JsonObject(), data = new JsonObject();
                info.addProperty("mobile", user.mobile);
                vip.addProperty("level", user.vipLevel);
                vip.addProperty("end_time", user.vipEnd);
                data.add("user_info", info);
                data.add("vip_info", vip);
                return data;
            }
            case "exam/getMockInfo": {
                JsonObject mock = mockById.get(str(body, "mock_id"));
                if (mock == null) throw new ApiError(ERROR, "模拟考试不存在");
                double total = 0;
                for (JsonElement t : mock.getAsJsonArray("question_type")) {
                    JsonObject type = t.getAsJsonObject();
                    total += type.get("question_count").getAsDouble() * type.get("each_question_score").getAsDouble();
                }
                JsonObject list = new JsonObject(), data = new JsonObject();
                list.addProperty("recommend_time", mock.get("recommend_time").getAsString());
                if (total == Math.rint(total)) list.addProperty("score_total", (long) total);
                else list.addProperty("score_total", total);
                list.add("question_type", mock.getAsJsonArray("question_type").deepCopy());
                data.add("list", list);
                return data;
            }
            default:
                throw new IllegalStateException(path);
        }
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private User needUser(JsonObject body) {
        String token = str(body, "token");
        User user = token == null ? null : tokens.get(token);
        if (user == null) throw new ApiError(NEED_LOGIN, "登录已过期，请重新登录");
        return user;
    }

    /** New token for the user (earlier tokens stay valid) plus the user's saved choices. */
    private JsonObject session(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonArray subjects = new JsonArray();
        for (String id : user.subjectIds) subjects.add(subjectById.get(id).deepCopy());
        JsonObject info = new JsonObject(), data = new JsonObject();
        info.add("subject_list", subjects);
        info.add("exam_info", user.examId == null ? new JsonObject() : examById.get(user.examId).deepCopy());
        data.addProperty("token", token);
        data.add("user_info", info);
        return data;
    }

    private JsonObject materialList(String subjectId, Set<String> owned) {
        JsonArray list = new JsonArray();
        for (JsonElement e : materials) {
            JsonObject m = e.getAsJsonObject();
            String id = m.get("id").getAsString();
            if (!m.get("subject_id").getAsString().equals(subjectId) || (owned != null && !owned.contains(id))) continue;
            JsonObject item = new JsonObject();
            item.add("id", m.get("id"));
            item.add("title", m.get("title"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private JsonObject findArticle(String id) {
        for (JsonElement a : articles) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject();
        }
        return null;
    }
}
