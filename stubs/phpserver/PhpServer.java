/**
 * Stand-in for the app's PHP server (the endpoints of retrofit/ApiCall and the two image scripts):
 * a small HTTP server on a loopback port that answers from the seed data in seed.json and keeps
 * what the app changes (users, topics, points, votes, bookmarks, feedback, profile images) in
 * memory for as long as it runs. Form fields are read under the names of res/values/api_fields.xml.
 */
package phpserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhpServer {

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject seed;
    /** Users by id, in the UserProfile JSON shape. */
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    /** Uploaded images by file code: [content type, bytes]. */
    private final Map<String, Object[]> images = new HashMap<>();
    private final byte[] placeholder;

    private PhpServer(int port) throws IOException {
        try (InputStream in = PhpServer.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = PhpServer.class.getResourceAsStream("placeholder.png")) {
            placeholder = in.readAllBytes();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts the server on the loopback address; port 0 picks a free port.
     */
    public static PhpServer start(int port) throws IOException {
        PhpServer s = new PhpServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PhpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("PHP server stand-in on http://127.0.0.1:" + s.port() + "/");
    }

    /** A parsed request: form fields, the uploaded file (if any) and the base URL for image links. */
    private static class Req {
        final Map<String, String> f = new HashMap<>();
        String fileName;
        String fileType;
        byte[] file;
        String base;

        String get(String key) {
            return f.get(key);
        }

        /** A link to an image served by LoadImage.php. */
        String image(String file) {
            return base + "LoadImage.php?file=" + file;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(f.get(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String script = path.substring(path.lastIndexOf('/') + 1);
            Req r = parse(ex);
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + path.substring(0, path.lastIndexOf('/') + 1);
            if (script.equals("LoadImage.php") || script.equals("DownloadImage.php")) {
                Object[] img = images.get(r.get("file"));
                send(ex, 200, img == null ? "image/png" : (String) img[0], img == null ? placeholder : (byte[]) img[1]);
                return;
            }
            JsonElement out = answer(script, r);
            if (out == null) {
                send(ex, 404, "text/plain", ("No such script: " + script).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement answer(String script, Req r) {
        switch (script) {
            case "Login.php": return login(r);
            case "UsernameCheck.php": return count(usersNamed(r.get("username"), -1));
            case "UpdateUsername.php": return updateUsername(r);
            case "UpdateProfile.php": return updateProfile(r);
            case "Points.php": return points(r);
            case "WatchedAd.php": return watchedAd(r);
            case "FollowedTopics.php": return followTopic(r);
            case "UserTopicsCompleted.php": return topicState(r, "topics_completed");
            case "UserTopicsUpdate.php": return topicState(r, "topics_ongoing");
            case "IPLTrivia.php": return appConfig(r);
            case "IPLCategory.php": return page(categories(r), r);
            case "TopicSort.php": return page(topics(r.get("categoryId"), r), r);
            case "QandaSort.php": return questions(r);
            case "QandaDaily.php": return quizData(r);
            case "QandaDailyNow.php": return page(daily(null), r);
            case "AddVotesCount.php": return vote(r);
            case "QandaMart.php": return market(r);
            case "IPLNewsFeed.php": return newsFeed(r);
            case "BookmarksUpdate.php": return bookmark(r);
            case "AddFeedback.php": return addFeedback(r);
            default: return null;
        }
    }

    // ---- users

    private JsonObject login(Req r) {
        String socialId = r.get("socialMediaId");
        if (socialId == null || socialId.isEmpty()) {
            return user(false, "Sign-in id missing", null);
        }
        JsonObject u = null;
        for (JsonObject x : users.values()) {
            if (socialId.equals(x.get("socialmediaid").getAsString())) {
                u = x;
            }
        }
        if (u == null) {
            JsonObject start = seed.getAsJsonObject("new_user");
            u = new JsonObject();
            u.addProperty("_id", users.size() + 1);
            u.addProperty("name", orEmpty(r.get("name")));
            u.addProperty("username", "");
            u.addProperty("bio", "");
            u.addProperty("coins", start.get("coins").getAsInt());
            u.addProperty("points", start.get("points").getAsInt());
            u.addProperty("gems", start.get("gems").getAsInt());
            u.addProperty("topics_played", "");
            u.addProperty("topics_completed", "");
            u.addProperty("topics_ongoing", "");
            u.addProperty("status", "active");
            u.addProperty("socilamediatype", orEmpty(r.get("socialMediaType")));
            u.addProperty("socialmediaid", socialId);
            u.addProperty("socialmediahandle", orEmpty(r.get("socialMediaHandle")));
            u.addProperty("mailid", orEmpty(r.get("email")));
            u.addProperty("profileImage", orEmpty(r.get("profileImage")));
            u.addProperty("backgroundImage", orEmpty(r.get("backgroundImage")));
            u.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            u.addProperty("bookmark", "");
            u.addProperty("followed_topic", "");
            users.put(u.get("_id").getAsInt(), u);
        }
        // The app opens its username panel when the message speaks of registering.
        if (u.get("username").getAsString().isEmpty()) {
            return user(true, "Registered, please choose a username", u);
        }
        return user(true, "Welcome back " + u.get("name").getAsString(), u);
    }

    private JsonObject updateUsername(Req r) {
        JsonObject u = userOf(r);
        String name = orEmpty(r.get("username")).trim();
        if (u == null) {
            return user(false, "User not found", null);
        }
        if (name.isEmpty() || usersNamed(name, u.get("_id").getAsInt()) > 0) {
            return user(false, "Username is not available", u);
        }
        u.addProperty("username", name);
        return user(true, "Username saved", u);
    }

    private JsonObject updateProfile(Req r) {
        JsonObject u = userOf(r);
        if (u == null) {
            return status(false, "User not found");
        }
        if (r.get("name") != null) {
            u.addProperty("name", r.get("name").trim());
        }
        if (r.get("bio") != null) {
            u.addProperty("bio", r.get("bio").trim());
        }
        JsonObject res = status(true, "Profile updated");
        if (r.file != null) {
            String ext = r.fileName != null && r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : "";
            String code = "profile_" + u.get("_id").getAsInt() + "_" + (images.size() + 1) + ext;
            images.put(code, new Object[]{r.fileType == null ? "application/octet-stream" : r.fileType, r.file});
            u.addProperty("profileImage", code);
            res.addProperty("url", code);
        }
        return res;
    }

    private JsonObject points(Req r) {
        JsonObject u = userOf(r);
        if (u == null) {
            return status(false, "User not found");
        }
        for (String k : new String[]{"gems", "coins", "points"}) {
            u.addProperty(k, u.get(k).getAsInt() + r.num(k, 0));
        }
        return status(true, "Points updated");
    }

    /** Credits the reward of the free offer of the asked kind (gems or coins). */
    private JsonObject watchedAd(Req r) {
        JsonObject u = userOf(r);
        String kind = orEmpty(r.get("rewardType")).toLowerCase();
        JsonObject res = status(false, "No reward");
        if (u == null || !(kind.equals("gems") || kind.equals("coins"))) {
            return res;
        }
        for (JsonElement c : seed.getAsJsonArray("market")) {
            for (JsonElement o : c.getAsJsonObject().getAsJsonArray("markets")) {
                JsonObject offer = o.getAsJsonObject();
                if (offer.get("type").getAsString().equalsIgnoreCase("FREE") && offer.get("market_type").getAsString().equals(kind)) {
                    int reward = Integer.parseInt(offer.get("points").getAsString());
                    u.addProperty(kind, u.get(kind).getAsInt() + reward);
                    res = status(true, "You earned " + reward + " " + kind);
                    res.addProperty("points", reward);
                    return res;
                }
            }
        }
        return res;
    }

    private JsonObject followTopic(Req r) {
        JsonObject u = userOf(r);
        String id = r.get("topicId");
        if (u == null || findTopic(id) == null) {
            return status(false, "Topic or user not found");
        }
        boolean add = "add".equals(r.get("action"));
        setMember(u, "followed_topic", id, add);
        return status(true, add ? "Topic followed" : "Topic unfollowed");
    }

    /** Marks a topic completed or ongoing for the user; either also marks it played. */
    private JsonObject topicState(Req r, String list) {
        JsonObject u = userOf(r);
        String id = r.get("topicId");
        if (u == null || findTopic(id) == null) {
            return status(false, "Topic or user not found");
        }
        setMember(u, list, id, true);
        setMember(u, "topics_played", id, true);
        return status(true, "Topic saved");
    }

    // ---- topics and questions

    private JsonObject appConfig(Req r) {
        JsonObject res = new JsonObject();
        res.add("User", orNull(userOf(r)));
        res.add("categories", page(categories(r), r));
        return res;
    }

    private JsonArray categories(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("category_icon", r.image(c.get("category_icon").getAsString()));
            c.addProperty("category_image", r.image(c.get("category_image").getAsString()));
            // Only the first page of topics, as large as the pages the app asks TopicSort.php for;
            // the app pages in the rest while its row is scrolled.
            c.add("topics", page(topics(c.get("_id").getAsString(), r), 0, 5));
            out.add(c);
        }
        return out;
    }

    /** The topics of one category (all when categoryId is null), with their counts and image links. */
    private JsonArray topics(String categoryId, Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (categoryId != null && !c.get("_id").getAsString().equals(categoryId.trim())) {
                continue;
            }
            for (JsonElement t : c.getAsJsonArray("topics")) {
                JsonObject topic = t.getAsJsonObject().deepCopy();
                String id = topic.get("_id").getAsString();
                topic.add("category_id", c.get("_id"));
                topic.add("language_id", c.get("language_id"));
                topic.addProperty("total_qsn", select(null, id, "quiz").size());
                topic.addProperty("max_level", select(null, id, "challenge").size());
                topic.addProperty("topic_icon", r.image(topic.get("topic_icon").getAsString()));
                topic.addProperty("topic_image", r.image(topic.get("topic_image").getAsString()));
                out.add(topic);
            }
        }
        return out;
    }

    private JsonObject findTopic(String id) {
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("topics")) {
                if (t.getAsJsonObject().get("_id").getAsString().equals(id)) {
                    return t.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Quiz or challenge questions filtered by category, topic and type; a challenge pages by level. A known user pays
     * for a non-empty batch: 5 gems for a quiz, 2 coins for a challenge, the amounts the app takes.
     */
    private JsonArray questions(Req r) {
        String type = r.get("type") == null ? "quiz" : r.get("type");
        JsonArray list = select(r.get("categoryId"), r.get("topicId"), type);
        if (r.get("offset") == null && r.get("level") != null) {
            r.f.put("offset", r.get("level"));
        }
        JsonArray batch = page(list, r);
        JsonObject u = userOf(r);
        if (u != null && batch.size() > 0) {
            boolean challenge = type.trim().equalsIgnoreCase("challenge");
            String kind = challenge ? "coins" : "gems";
            u.addProperty(kind, u.get(kind).getAsInt() - (challenge ? 2 : 5));
        }
        return batch;
    }

    private JsonArray select(String categoryId, String topicId, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            String topic = q.get("topic_id").getAsString();
            String category = categoryOf(topic);
            if ((categoryId == null || categoryId.trim().equals(category)) && (topicId == null || topicId.trim().equals(topic))
                    && q.get("type").getAsString().equalsIgnoreCase(type.trim())) {
                q.addProperty("category_id", Integer.parseInt(category));
                q.addProperty("language_id", 1);
                out.add(q);
            }
        }
        return out;
    }

    private String categoryOf(String topicId) {
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("topics")) {
                if (t.getAsJsonObject().get("_id").getAsString().equals(topicId)) {
                    return e.getAsJsonObject().get("_id").getAsString();
                }
            }
        }
        return "";
    }

    // ---- daily quiz and opinion questions

    private JsonObject quizData(Req r) {
        JsonObject res = new JsonObject();
        res.add("quiz_questions", page(daily("quiz"), r));
        res.add("opinion_questions", page(daily("opinion"), r));
        res.add("User", orNull(userOf(r)));
        return res;
    }

    /** The daily questions of one type (all when null), with their vote total and ended flag. */
    private JsonArray daily(String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("daily")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            if (type != null && !q.get("type").getAsString().equals(type)) {
                continue;
            }
            int total = 0;
            for (String k : new String[]{"count_a", "count_b", "count_c", "count_d"}) {
                total += q.get(k).getAsInt();
            }
            boolean ended;
            try {
                ended = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(q.get("date_until").getAsString()).before(new Date());
            } catch (ParseException ex) {
                throw new IllegalStateException(ex);
            }
            q.addProperty("total_votes", total);
            q.addProperty("end", ended ? 1 : 0);
            q.addProperty("status", ended ? "ended" : "active");
            q.addProperty("language_id", 1);
            q.addProperty("answered", false);
            out.add(q);
        }
        return out;
    }

    private JsonObject vote(Req r) {
        String answer = orEmpty(r.get("answer")).toLowerCase();
        if (!Arrays.asList("a", "b", "c", "d").contains(answer)) {
            return status(false, "Unknown answer");
        }
        for (JsonElement e : seed.getAsJsonArray("daily")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("_id").getAsString().equals(r.get("questionId"))) {
                q.addProperty("count_" + answer, q.get("count_" + answer).getAsInt() + 1);
                return status(true, "Vote counted");
            }
        }
        return status(false, "Question not found");
    }

    // ---- market and news

    private JsonArray market(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("market")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("icon", r.image(c.get("icon").getAsString()));
            for (JsonElement o : c.getAsJsonArray("markets")) {
                JsonObject offer = o.getAsJsonObject();
                offer.addProperty("icon", r.image(offer.get("icon").getAsString()));
            }
            out.add(c);
        }
        return out;
    }

    /**
     * The news dated on or before the asked date, flagged when the user bookmarked them, and under
     * "opinion" the user's bookmarked news (the app's bookmarks list).
     */
    private JsonObject newsFeed(Req r) {
        JsonObject u = userOf(r);
        List<String> marks = u == null ? new ArrayList<>() : Arrays.asList(u.get("bookmark").getAsString().split(", "));
        JsonArray news = new JsonArray();
        JsonArray bookmarked = new JsonArray();
        for (String id : marks) {
            for (JsonElement e : seed.getAsJsonArray("news")) {
                if (e.getAsJsonObject().get("_id").getAsString().equals(id)) {
                    JsonObject n = e.getAsJsonObject().deepCopy();
                    n.addProperty("bookmarked", true);
                    bookmarked.add(n);
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            if (r.get("date") == null || n.get("date").getAsString().compareTo(r.get("date").trim()) <= 0) {
                n.addProperty("bookmarked", marks.contains(n.get("_id").getAsString()));
                news.add(n);
            }
        }
        JsonObject res = new JsonObject();
        res.add("news", news);
        res.add("opinion", bookmarked);
        res.addProperty("image_path", u == null ? "" : u.get("bookmark").getAsString());
        return res;
    }

    private JsonObject bookmark(Req r) {
        JsonObject u = userOf(r);
        String id = r.get("newsId");
        boolean known = false;
        for (JsonElement e : seed.getAsJsonArray("news")) {
            known |= e.getAsJsonObject().get("_id").getAsString().equals(id);
        }
        if (u == null || !known) {
            return status(false, "News or user not found");
        }
        boolean add = "add".equals(r.get("action"));
        setMember(u, "bookmark", id, add);
        return status(true, add ? "Bookmark added" : "Bookmark removed");
    }

    private JsonObject addFeedback(Req r) {
        if (orEmpty(r.get("feedback")).trim().isEmpty()) {
            return status(false, "Feedback is empty");
        }
        feedback.add(new HashMap<>(r.f));
        return status(true, "Thank you for your feedback");
    }

    // ---- helpers

    private JsonObject userOf(Req r) {
        try {
            return users.get(Integer.parseInt(orEmpty(r.get("userId")).trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Users other than exceptId whose username equals name, ignoring case. */
    private int usersNamed(String name, int exceptId) {
        int n = 0;
        for (JsonObject u : users.values()) {
            if (u.get("_id").getAsInt() != exceptId && u.get("username").getAsString().equalsIgnoreCase(orEmpty(name).trim())) {
                n++;
            }
        }
        return n;
    }

    /** Adds or removes id in the user's ", "-joined list under key. */
    private static void setMember(JsonObject u, String key, String id, boolean add) {
        List<String> ids = new ArrayList<>();
        for (String s : u.get(key).getAsString().split(", ")) {
            if (!s.isEmpty() && !s.equals(id)) {
                ids.add(s);
            }
        }
        if (add) {
            ids.add(id);
        }
        u.addProperty(key, String.join(", ", ids));
    }

    /** The part of list from the offset field, at most limit field items (all when absent). */
    private static JsonArray page(JsonArray list, Req r) {
        return page(list, Math.max(0, r.num("offset", 0)), r.num("limit", list.size()));
    }

    private static JsonArray page(JsonArray list, int offset, int limit) {
        JsonArray out = new JsonArray();
        for (int i = offset; i < list.size() && i < offset + limit; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static JsonObject status(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject user(boolean success, String message, JsonObject u) {
        JsonObject o = status(success, message);
        o.add("User", orNull(u));
        return o;
    }

    private static JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    private static JsonElement orNull(JsonObject o) {
        return o == null ? JsonNull.INSTANCE : o;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    // ---- HTTP

    /** Reads the query string and an url-encoded or multipart body into one field map. */
    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        readPairs(ex.getRequestURI().getRawQuery(), r.f);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = orEmpty(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            // ISO-8859-1 maps bytes to chars one to one, so the parts can be cut as text and
            // turned back into the same bytes.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = headerParam(head, "name");
                String fileName = headerParam(head, "filename");
                if (fileName != null) {
                    r.fileName = fileName;
                    r.file = content.getBytes(StandardCharsets.ISO_8859_1);
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            r.fileType = line.substring(13).trim();
                        }
                    }
                } else if (name != null) {
                    r.f.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            readPairs(new String(body, StandardCharsets.UTF_8), r.f);
        }
        return r;
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static void readPairs(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
