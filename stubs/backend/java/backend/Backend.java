/*
 * Stands in for the app's own backend, the REST API that the Retrofit interfaces in api/*.kt call on
 * the fake host named in the app's code. It runs on 127.0.0.1, keeps all state in memory (loaded from
 * stubs/backend/seed.json) and really does the work: accounts and passwords are checked, tokens are
 * issued and rotated, what is written is stored and listed afterwards, counts and coin balances change.
 * Purchases can't be verified here (no store vouches for them), so every purchase token is refused.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Answers the app's HTTP calls from in-memory state that the constructor builds from a seed file.
 * The constructor then registers every route and starts the server. Each request runs under the
 * object's lock. dispatch records the method, path and body, then parses the query string. It
 * picks, among routes with the same segment count and method, the one whose literal segments match
 * most often; placeholder segments fill Req.vars. A 405 is given when only the method differs. A
 * Bearer token, when one is sent, is looked up in sessionsByAccess to set Req.user, except on the
 * sign-in, sign-up and refresh paths. The handler's result is sent as raw bytes or as JSON built
 * through o and json; an ApiError becomes its status with a code and message body, and any other
 * exception becomes a 500. New comments, posts, uploads and coin usages take their ids from the
 * shared nextId counter. The public accessors such as mailsTo and received read the same state
 * under the lock.
 */
public final class Backend {

    static final ZoneId ZONE = ZoneId.of("Asia/Seoul");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final int PAGE_SIZE = 20;
    static final int MAX_UPLOAD = 10 * 1024 * 1024;
    /** Access tokens live this long; the app then refreshes through /users/auth/token/refresh. */
    static final Duration ACCESS_TTL = Duration.ofHours(1);
    static final Duration CODE_TTL = Duration.ofMinutes(10);

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();

    // ---- state -------------------------------------------------------------------------------
    final Map<String, Account> accounts = new LinkedHashMap<>();          // by username
    final Map<String, Session> sessionsByAccess = new HashMap<>();
    final Map<String, Session> sessionsByRefresh = new HashMap<>();
    final Map<String, Issued> codes = new HashMap<>();                    // sign-up codes by email
    /** Mails the stand-in would have sent (verification codes, password resets), newest last. */
    final List<String[]> outbox = new ArrayList<>();
    /** Every request received: method, path and body. */
    final List<String[]> received = new ArrayList<>();
    final Map<Long, JsonObject> titles = new LinkedHashMap<>();
    final Map<Long, JsonObject> episodes = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Post> posts = new LinkedHashMap<>();
    final Map<String, Long> tagIds = new LinkedHashMap<>();
    final Map<Long, JsonObject> interviews = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> letters = new ArrayList<>();
    final List<JsonObject> news = new ArrayList<>();
    final Set<String> pushAgreedDevices = new HashSet<>();
    JsonObject seed;
    List<String> banWords = new ArrayList<>();
    long nextId = 100000;

    // ---- model -------------------------------------------------------------------------------
    static final class Account {
        String username, email, password, nickname, provider = "VELLENOR", socialKey, profileImageUrl = "";
        String dateOfBirth = "", gender = "", description = "";
        long profileId = 1, creatorId;
        boolean official, creator, unregistered;
        ZonedDateTime createdAt, passwordChangedAt, passwordChangePostponedAt;
        int failedSignIns;
        final Set<String> following = new LinkedHashSet<>();
        final Set<String> blockedUsers = new HashSet<>();
        final Set<String> blockedContents = new HashSet<>();               // "COMMENT:1" / "POST:2"
        final Set<Long> likedEpisodes = new HashSet<>();
        final Set<Long> likedInterviews = new HashSet<>();
        final Map<Long, ZonedDateTime> picks = new LinkedHashMap<>();
        final Map<Long, ZonedDateTime> rentals = new HashMap<>();          // episodeId -> expiry
        final Set<Long> adTickets = new HashSet<>();
        final Map<Long, Long> lastRead = new HashMap<>();                  // titleId -> episodeId
        final List<JsonObject> purchases = new ArrayList<>();              // PurchaseHistoryResponse + remain
        final List<JsonObject> campaigns = new ArrayList<>();              // CampaignHistoryResponse
        final List<JsonObject> usages = new ArrayList<>();                 // UsageHistoryResponse
        boolean alarmNumber = true, alarmTitle = true, alarmComment = true, alarmPost = true;
        boolean terms = true, necessaryPrivacy = true, legal = true, optionalPrivacy, marketingEmail;
        boolean reviewAsked;
    }

    static final class Session {
        String username, access, refresh;
        ZonedDateTime accessExpires;
    }

    static final class Issued {
        String code;
        ZonedDateTime at;
    }

    static final class Comment {
        long id;
        Long episodeId, postId, parentId;
        Integer cutNumber;
        String username, body;
        JsonElement position = JsonNull.INSTANCE;
        ZonedDateTime createdAt, updatedAt;
        boolean updated, deleted;
        final Set<String> likedBy = new LinkedHashSet<>();
    }

    static final class Post {
        long id;
        String username, body;
        List<String> tags = new ArrayList<>();
        Long templateId;
        JsonArray images = new JsonArray(), mentions = new JsonArray();
        ZonedDateTime createdAt, updatedAt;
        boolean updated, deleted;
        final Set<String> likedBy = new LinkedHashSet<>();
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A non-JSON answer (images, uploaded files). */
    record Raw(String contentType, byte[] bytes) {
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, String[] parts, boolean auth, Handler handler) {
    }

    final class Req {
        String method, path;
        final Map<String, List<String>> query = new HashMap<>();
        final Map<String, String> vars = new HashMap<>();
        Headers headers;
        byte[] raw;
        Account user;
        Session session;
        JsonObject json;

        JsonObject body() {
            if (json == null) {
                try {
                    String text = new String(raw, StandardCharsets.UTF_8).trim();
                    json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError(400, "90000", "Malformed JSON body");
                }
            }
            return json;
        }

        String str(String name) {
            JsonElement e = body().get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        int qi(String name, int def) {
            try {
                return Integer.parseInt(q(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long v(String name) {
            try {
                return Long.parseLong(vars.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "90000", "Bad path value " + name);
            }
        }

        Account me() {
            if (user == null) throw new ApiError(401, "90048", "Unauthorized");
            return user;
        }
    }

    // ---- start / stop ------------------------------------------------------------------------

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        load(Paths.get("stubs/backend/seed.json"));
        routes();
        server.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1 on a free port. */
    public static Backend start() {
        return start(0);
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    /** http://127.0.0.1:&lt;port&gt;/ */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The mails the stand-in "sent" to this address (verification codes and so on), oldest first. */
    public synchronized List<String> mailsTo(String email) {
        return outbox.stream().filter(m -> m[0].equalsIgnoreCase(email)).map(m -> m[1]).collect(Collectors.toList());
    }

    /** The bodies of the requests received as "METHOD /path", oldest first. */
    public synchronized List<String> received(String request) {
        return received.stream().filter(m -> m[0].equals(request)).map(m -> m[1]).collect(Collectors.toList());
    }

    /** The episodes [username] took an ad ticket for. */
    public synchronized Set<Long> adTicketsOf(String username) {
        return new HashSet<>(accounts.get(username).adTickets);
    }

    /** The episodes [username] likes. */
    public synchronized Set<Long> likedEpisodesOf(String username) {
        return new HashSet<>(accounts.get(username).likedEpisodes);
    }

    /** The bodies of the comments [username] wrote (replies too) that stand, oldest first. */
    public synchronized List<String> commentsBy(String username) {
        return comments.values().stream().filter(c -> c.username.equals(username) && !c.deleted).map(c -> c.body).collect(Collectors.toList());
    }

    /** The bodies of the replies to comment [parentId] that stand, oldest first. */
    public synchronized List<String> repliesTo(long parentId) {
        return comments.values().stream().filter(c -> nz(c.parentId) == parentId && !c.deleted).map(c -> c.body).collect(Collectors.toList());
    }

    /** The reports received, oldest first, as "contentType:contentId". */
    public synchronized List<String> reportsReceived() {
        return reports.stream().map(r -> s(r, "contentType") + ":" + l(r, "contentId", 0)).collect(Collectors.toList());
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend backend = start(port);
        System.out.println("backend stand-in listening on " + backend.baseUrl());
        Thread.currentThread().join();
    }

    // ---- seed --------------------------------------------------------------------------------

    private void load(Path file) throws IOException {
        String text = Files.readString(file, StandardCharsets.UTF_8).replace("{base}", baseUrl);
        seed = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement w : arr(seed, "banWords")) banWords.add(w.getAsString().toLowerCase(Locale.ROOT));
        for (JsonElement e : arr(seed, "users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = new Account();
            a.username = s(u, "username");
            a.email = u.has("email") ? s(u, "email") : null;
            a.password = u.has("password") ? s(u, "password") : null;
            a.nickname = s(u, "nickname");
            a.profileId = l(u, "profileId", 1);
            a.profileImageUrl = characterUrl(a.profileId);
            if (u.has("provider")) a.provider = s(u, "provider");
            a.dateOfBirth = u.has("dateOfBirth") ? s(u, "dateOfBirth") : "";
            a.gender = u.has("gender") ? s(u, "gender") : "";
            a.createdAt = time(s(u, "createdAt"));
            a.passwordChangedAt = u.has("passwordChangedAt") ? time(s(u, "passwordChangedAt")) : now();
            a.official = u.has("official") && u.get("official").getAsBoolean();
            for (JsonElement r : arr(u, "roles")) if (r.getAsString().equals("ROLE_CREATOR")) a.creator = true;
            a.creatorId = l(u, "creatorId", 0);
            a.description = u.has("description") ? s(u, "description") : "";
            for (JsonElement f : arr(u, "following")) a.following.add(f.getAsString());
            for (JsonElement p : arr(u, "picks")) a.picks.put(p.getAsLong(), a.createdAt);
            if (u.has("coins")) {
                JsonObject c = u.getAsJsonObject("coins");
                for (JsonElement p : arr(c, "purchases")) {
                    JsonObject po = p.getAsJsonObject();
                    JsonObject product = product(s(po, "productId"));
                    a.purchases.add(o("id", l(po, "id", 0), "productPrice", product.get("productPrice").getAsInt(),
                            "productId", s(po, "productId"), "productName", s(product, "productName"),
                            "coinType", s(product, "coinType"), "currency", s(product, "currency"),
                            "purchaseCoinCount", product.get("coinCount").getAsInt(), "remainCoinCount", po.get("remain").getAsInt(),
                            "purchasedAt", s(po, "purchasedAt"), "paymentMethod", po.has("paymentMethod") ? s(po, "paymentMethod") : "GOOGLE",
                            "purchaseState", "PURCHASED", "valvoRix", po.has("cardReceipt"), "paymentMethodDetail", null));
                    // A card payment keeps its receipt for /coins/{id}/card-receipt.
                    if (po.has("cardReceipt")) a.purchases.get(a.purchases.size() - 1).add("cardReceipt", po.get("cardReceipt"));
                }
                for (JsonElement p : arr(c, "campaigns")) {
                    JsonObject po = p.getAsJsonObject();
                    a.campaigns.add(o("id", l(po, "id", 0), "campaignName", s(po, "campaignName"), "coinCount", po.get("coinCount").getAsInt(),
                            "remainCoinCount", po.get("remain").getAsInt(), "createdAt", s(po, "createdAt"), "expiredAt", s(po, "expiredAt"),
                            "expired", false));
                }
            }
            accounts.put(a.username, a);
        }
        for (JsonElement e : arr(seed, "titles")) {
            JsonObject t = e.getAsJsonObject();
            long id = t.get("id").getAsLong();
            t.addProperty("thumbnailImageUrl", baseUrl + "img/600x800/title" + id + ".png");
            for (JsonElement ee : arr(t, "episodes")) {
                JsonObject ep = ee.getAsJsonObject();
                ep.addProperty("titleId", id);
                episodes.put(ep.get("id").getAsLong(), ep);
            }
            titles.put(id, t);
        }
        for (JsonElement e : arr(seed, "comments")) {
            JsonObject c = e.getAsJsonObject();
            Comment m = new Comment();
            m.id = c.get("id").getAsLong();
            m.episodeId = c.has("episodeId") ? c.get("episodeId").getAsLong() : null;
            m.postId = c.has("postId") ? c.get("postId").getAsLong() : null;
            m.parentId = c.has("parentId") ? c.get("parentId").getAsLong() : null;
            m.cutNumber = c.has("cutNumber") ? c.get("cutNumber").getAsInt() : null;
            m.username = s(c, "username");
            m.body = s(c, "body");
            if (c.has("position")) m.position = c.get("position");
            m.createdAt = m.updatedAt = time(s(c, "createdAt"));
            for (JsonElement x : arr(c, "likedBy")) m.likedBy.add(x.getAsString());
            comments.put(m.id, m);
        }
        for (JsonElement e : arr(seed, "posts")) {
            JsonObject p = e.getAsJsonObject();
            Post m = new Post();
            m.id = p.get("id").getAsLong();
            m.username = s(p, "username");
            m.body = s(p, "body");
            for (JsonElement x : arr(p, "tags")) m.tags.add(x.getAsString());
            m.templateId = p.has("templateId") ? p.get("templateId").getAsLong() : null;
            if (p.has("images")) m.images = p.getAsJsonArray("images");
            m.createdAt = m.updatedAt = time(s(p, "createdAt"));
            for (JsonElement x : arr(p, "likedBy")) m.likedBy.add(x.getAsString());
            posts.put(m.id, m);
            m.tags.forEach(this::tagId);
        }
        for (JsonElement e : arr(seed, "interviews")) {
            JsonObject i = e.getAsJsonObject();
            interviews.put(i.get("id").getAsLong(), i);
        }
        for (JsonElement e : arr(seed, "news")) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("read", false);
            news.add(n);
        }
    }

    // ---- HTTP plumbing -----------------------------------------------------------------------

    private void on(String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(method, pattern.substring(1).split("/"), auth, h));
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object result;
            synchronized (this) {
                result = dispatch(ex);
            }
            if (result instanceof Raw raw) {
                type = raw.contentType();
                out = raw.bytes();
            } else {
                JsonElement json = result == null ? new JsonObject() : json(result);
                out = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = GSON.toJson(o("code", e.code, "message", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(o("code", "90000", "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneId.of("GMT"))));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = ex.getRequestURI().getRawPath();
        r.headers = ex.getRequestHeaders();
        r.raw = ex.getRequestBody().readAllBytes();
        synchronized (this) {
            received.add(new String[]{r.method + " " + r.path, new String(r.raw, StandardCharsets.UTF_8)});
        }
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        String[] parts = r.path.length() <= 1 ? new String[]{""} : r.path.substring(1).split("/", -1);
        Route best = null;
        int bestScore = -1;
        boolean pathMatched = false;
        Map<String, String> bestVars = null;
        for (Route route : routes) {
            if (route.parts().length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = route.parts()[i];
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), decode(parts[i]));
                else if (p.equals(parts[i])) score++;
                else ok = false;
            }
            if (!ok) continue;
            pathMatched = true;
            if (!route.method().equals(r.method)) continue;
            if (score > bestScore) {
                best = route;
                bestScore = score;
                bestVars = vars;
            }
        }
        if (best == null) {
            if (pathMatched) throw new ApiError(405, "90000", "Method not allowed");
            throw new ApiError(404, "90000", "No such endpoint: " + r.method + " " + r.path);
        }
        r.vars.putAll(bestVars);
        String auth = r.headers.getFirst("Authorization");
        // Sign-in, sign-up and token refresh don't look at a (possibly stale) access token the app still sends.
        boolean tokenFree = !best.auth() && (r.path.startsWith("/accounts/") || r.path.equals("/users/auth/token/refresh"));
        if (auth != null && !auth.isBlank() && !tokenFree) {
            String token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            Session s = sessionsByAccess.get(token);
            if (s == null || s.accessExpires.isBefore(now()) || !accounts.containsKey(s.username)) {
                throw new ApiError(401, "90048", "Unauthorized");
            }
            r.session = s;
            r.user = accounts.get(s.username);
        }
        if (best.auth() && r.user == null) throw new ApiError(401, "90048", "Unauthorized");
        return best.handler().handle(r);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- routes ------------------------------------------------------------------------------

    private void routes() {
        // accounts
        on("POST", "/accounts/sign-in/local", false, this::signInLocal);
        on("POST", "/accounts/sign-in/social", false, this::signInSocial);
        on("POST", "/accounts/sign-out", false, this::signOut);
        on("DELETE", "/accounts/unregister", true, this::unregister);
        on("POST", "/accounts/password/change", true, this::changePassword);
        on("POST", "/accounts/password/change/pending", true, this::postponePasswordChange);
        on("POST", "/accounts/password/find/validate/email", false, this::findPassword);
        on("GET", "/accounts/password/check-expired", true, this::checkPasswordExpired);
        on("POST", "/accounts/validate/nickname", false, r -> {
            checkNickname(r.str("nickname"), r.user);
            return null;
        });
        on("POST", "/accounts/validate/email", false, this::validateEmail);
        on("POST", "/accounts/validate/date-of-birth", false, r -> {
            checkDateOfBirth(r.str("dateOfBirth"));
            return null;
        });
        on("POST", "/accounts/validate/password", false, r -> {
            checkPassword(r.str("password"), r.str("email"));
            return null;
        });
        on("POST", "/accounts/verification/sign-up-code", false, r -> {
            checkCode(r.str("email"), r.str("code"));
            return null;
        });
        on("POST", "/accounts/sign-up/local", false, this::signUpLocal);
        on("POST", "/accounts/sign-up/social", false, this::signUpSocial);
        on("POST", "/users/auth/token/refresh", false, this::refreshToken);

        // users
        on("GET", "/users/me", true, r -> meJson(r.me()));
        on("GET", "/users/{username}/my", false, r -> userMy(account(r.vars.get("username")), r.user));
        on("PUT", "/users/profile", true, this::updateProfile);
        on("GET", "/users/profiles/character-groups", false, r -> characterGroups());
        on("GET", "/users/config", true, r -> o("number", r.me().alarmNumber, "title", r.me().alarmTitle, "comment", r.me().alarmComment));
        on("PUT", "/users/config", true, r -> {
            Account a = r.me();
            JsonObject b = r.body();
            a.alarmNumber = bool(b, "number", a.alarmNumber);
            a.alarmTitle = bool(b, "title", a.alarmTitle);
            a.alarmComment = bool(b, "comment", a.alarmComment);
            a.alarmPost = bool(b, "post", a.alarmPost);
            return null;
        });
        on("GET", "/users/agreements", true, r -> agreements(r.me()));
        on("PUT", "/users/agreements", true, r -> {
            Account a = r.me();
            JsonObject b = r.body();
            if (!bool(b, "terms", true) || !bool(b, "necessaryPrivacy", true) || !bool(b, "legal", true)) {
                throw new ApiError(400, "90000", "Required agreements can't be withdrawn");
            }
            a.optionalPrivacy = bool(b, "optionalPrivacy", a.optionalPrivacy);
            a.marketingEmail = bool(b, "marketingEmail", a.marketingEmail);
            return null;
        });
        on("GET", "/users/agreements/marketing-emails", true, r -> o("agreed", r.me().marketingEmail));
        on("PUT", "/users/agreements/marketing-emails/agree", true, r -> {
            r.me().marketingEmail = true;
            return null;
        });
        on("PUT", "/users/agreements/marketing-emails/disagree", true, r -> {
            r.me().marketingEmail = false;
            return null;
        });
        on("POST", "/users/agreements/marketing-push-notifications/agree", false, r -> {
            pushAgreedDevices.add(required(r.str("deviceId"), "deviceId"));
            return null;
        });
        on("POST", "/users/agreements/marketing-push-notifications/disagree", false, r -> {
            pushAgreedDevices.remove(required(r.str("deviceId"), "deviceId"));
            return null;
        });
        on("POST", "/users/episode-read", true, this::markRead);
        on("POST", "/users/{username}/follow", true, r -> follow(r, true));
        on("POST", "/users/{username}/unfollow", true, r -> follow(r, false));
        on("GET", "/users/{username}/follower", false, r -> followList(r, true));
        on("GET", "/users/{username}/following", false, r -> followList(r, false));
        on("GET", "/users/recommended-creator", false, this::recommendedCreators);
        on("GET", "/users/search-follow", false, this::searchFollow);
        on("POST", "/users/blocks/users", true, r -> {
            Account target = account(required(r.str("username"), "username"));
            if (target.username.equals(r.me().username)) throw new ApiError(400, "90000", "You can't block yourself");
            r.me().blockedUsers.add(target.username);
            r.me().following.remove(target.username);
            return null;
        });
        on("POST", "/users/blocks/contents", true, r -> {
            String type = r.str("contentType");
            long id = r.body().get("contentId").getAsLong();
            if (type.equals("COMMENT")) comment(id);
            else if (type.equals("POST")) post(id);
            else throw new ApiError(400, "90000", "Unknown content type");
            r.me().blockedContents.add(type + ":" + id);
            return null;
        });
        on("POST", "/users/reader-letters", true, this::sendLetter);
        on("GET", "/review-request/reader-letters", true, r -> {
            Account a = r.me();
            boolean sent = letters.stream().anyMatch(l -> s(l, "username").equals(a.username));
            boolean require = sent && !a.reviewAsked;
            if (require) a.reviewAsked = true;
            return o("requireReview", require);
        });
        on("GET", "/main/reader-letters/total-count", false, r -> o("count", letters.size()));

        // home, main, policy
        on("GET", "/front/home", false, this::home);
        on("GET", "/main/video-theme/videos", false, r -> videos());
        on("GET", "/main/top-bars", false, r -> seed.getAsJsonArray("topBars"));
        on("GET", "/notices/latest-id", false, r -> o("id", arr(seed, "notices").get(arr(seed, "notices").size() - 1).getAsJsonObject().get("id")));
        on("GET", "/banners", false, r -> banners(r.q("type"), null));
        on("GET", "/content-banners", false, r -> banners(r.q("type"), r.q("contentId")));
        on("GET", "/policy/versions/latest", false, this::latestVersion);
        on("POST", "/policy/reports", false, this::report);
        on("GET", "/emergency-message", false, r -> seed.get("emergency"));
        // app logs (AppLog): the server's time in epoch milliseconds, as plain text
        on("GET", "/timestamp/server_time", false, r -> new Raw("text/plain", String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8)));

        // titles
        on("GET", "/titles/{titleId}", false, r -> titleJson(title(r.v("titleId")), r.user));
        on("GET", "/titles/conditional", false, this::conditionalTitles);
        on("GET", "/titles/random", false, r -> {
            List<JsonObject> list = new ArrayList<>(titles.values());
            JsonObject t = list.get(random.nextInt(list.size()));
            return o("titleId", t.get("id"), "firstEpisodeId", episodesOf(t).get(0).get("id"), "thumbnail", s(t, "thumbnailImageUrl"));
        });
        on("GET", "/titles/latest-episode-activated", false, r -> o("latestEpisodeActivatedAt",
                fmt(episodes.values().stream().map(e -> time(s(e, "activatedAt"))).max(Comparator.naturalOrder()).orElse(now()))));
        on("GET", "/titles/{titleId}/recommended-titles", false, this::recommendedTitles);
        on("GET", "/closed-title-themes", false, r -> o("name", s(seed, "closedThemeName"), "titles",
                titles.values().stream().filter(t -> s(t, "status").equals("CLOSE")).map(t -> o("titleId", t.get("id"), "name", s(t, "name"),
                        "imageUrl", s(t, "thumbnailImageUrl"), "creatorName", creatorOf(t).nickname)).collect(Collectors.toList())));
        on("GET", "/screen-effects/title/{titleId}", false, r -> {
            title(r.v("titleId"));
            return new JsonArray();
        });
        on("GET", "/users/picks/titles/{titleId}", true, r -> o("titleId", title(r.v("titleId")).get("id"), "pick", r.me().picks.containsKey(r.v("titleId"))));
        on("POST", "/users/picks/titles/{titleId}", true, r -> {
            long id = title(r.v("titleId")).get("id").getAsLong();
            Account a = r.me();
            if (a.picks.remove(id) == null) a.picks.put(id, now());
            return o("titleId", id, "pick", a.picks.containsKey(id));
        });
        on("GET", "/users/picks/titles", true, this::pickedTitles);

        // episodes
        on("GET", "/episodes", false, r -> seasons(title(longQ(r, "titleId")), r.user));
        on("GET", "/episodes/{episodeId}", false, this::episode);
        on("GET", "/episodes/{episodeId}/contents", false, this::episodeContents);
        on("GET", "/episodes/{episodeId}/chargeInfo", false, r -> chargeInfo(episode(r.v("episodeId")), r.user));
        on("POST", "/users/episodes/{episodeId}/charge", true, this::charge);
        on("POST", "/ad-tickets", true, r -> {
            // The viewer takes one at the end of every episode read, the title screen after a rewarded
            // ad; only an ad episode's ticket opens the episode (canRead).
            r.me().adTickets.add(episode(longQ(r, "episodeId")).get("id").getAsLong());
            return null;
        });
        on("GET", "/users/likes/episodes/{episodeId}", true, r -> o("episodeId", episode(r.v("episodeId")).get("id"), "like", r.me().likedEpisodes.contains(r.v("episodeId"))));
        on("POST", "/users/likes/episodes/{episodeId}", true, r -> {
            JsonObject e = episode(r.v("episodeId"));
            long id = e.get("id").getAsLong();
            boolean like = !r.me().likedEpisodes.remove(id);
            if (like) r.me().likedEpisodes.add(id);
            e.addProperty("likesCount", e.get("likesCount").getAsLong() + (like ? 1 : -1));
            return o("episodeId", id, "like", like);
        });

        // comments
        on("GET", "/comments/episodes/{episodeId}", false, r -> {
            episode(r.v("episodeId"));
            long id = r.v("episodeId");
            return commentPage(c -> id == nz(c.episodeId) && c.cutNumber == null && c.parentId == null, r.user, page(r), r.q("order"));
        });
        on("POST", "/comments/episodes/{episodeId}", true, r -> {
            writeComment(r, episodeForComment(r.v("episodeId")), null, null, null);
            return null;
        });
        on("GET", "/comments/episodes/{episodeId}/preview", false, r -> {
            long id = episode(r.v("episodeId")).get("id").getAsLong();
            JsonObject page = commentPage(c -> id == nz(c.episodeId) && c.cutNumber == null && c.parentId == null, r.user, 1, "POPULAR");
            JsonArray content = page.getAsJsonArray("content");
            while (content.size() > 3) content.remove(content.size() - 1);
            page.addProperty("numberOfElements", content.size());
            return page;
        });
        on("GET", "/comments/episodes/{episodeId}/total-elements", false, r -> {
            long id = episode(r.v("episodeId")).get("id").getAsLong();
            return o("totalElements", visibleComments(c -> id == nz(c.episodeId) && c.cutNumber == null && c.parentId == null, r.user).size());
        });
        on("GET", "/comments/episodes/{episodeId}/cuts/total-elements", false, r -> {
            long id = episode(r.v("episodeId")).get("id").getAsLong();
            return o("totalElements", visibleComments(c -> id == nz(c.episodeId) && c.cutNumber != null && c.parentId == null, r.user).size());
        });
        on("GET", "/comments/episodes/{episodeId}/cuts/{cutNumber}", false, r -> {
            long id = episode(r.v("episodeId")).get("id").getAsLong();
            int cut = (int) r.v("cutNumber");
            List<Comment> list = visibleComments(c -> id == nz(c.episodeId) && c.cutNumber != null && c.cutNumber == cut && c.parentId == null, r.user);
            list.sort(Comparator.comparing((Comment c) -> c.createdAt).reversed());
            return page(list.stream().map(c -> commentJson(c, r.user)).collect(Collectors.toList()), 1, Math.max(1, list.size()), false);
        });
        on("POST", "/comments/episodes/{episodeId}/cuts/{cutNumber}", true, r -> {
            JsonObject e = episodeForComment(r.v("episodeId"));
            int cut = (int) r.v("cutNumber");
            if (cut < 0 || cut >= e.get("cuts").getAsInt()) throw new ApiError(404, "90000", "No such cut");
            return o("id", writeComment(r, e, null, cut, null).id);
        });
        on("GET", "/comments/posts/{postId}", false, r -> {
            long id = post(r.v("postId")).id;
            return commentPage(c -> id == nz(c.postId) && c.parentId == null, r.user, page(r), r.q("order"));
        });
        on("POST", "/comments/posts/{postId}", true, r -> {
            writeComment(r, null, post(r.v("postId")), null, null);
            return null;
        });
        on("GET", "/comments/{commentId}", false, r -> commentJson(readableComment(r.v("commentId"), r.user), r.user));
        on("PUT", "/comments/{commentId}", true, r -> {
            Comment c = ownComment(r, r.v("commentId"));
            c.body = checkBody(r.str("body"));
            c.updated = true;
            c.updatedAt = now();
            return null;
        });
        on("DELETE", "/comments/{commentId}", true, r -> {
            Comment c = ownComment(r, r.v("commentId"));
            c.deleted = true;
            comments.values().stream().filter(x -> nz(x.parentId) == c.id).forEach(x -> x.deleted = true);
            return null;
        });
        on("GET", "/comments/{commentId}/replies", false, r -> {
            Comment parent = readableComment(r.v("commentId"), r.user);
            List<Comment> list = visibleComments(c -> nz(c.parentId) == parent.id, r.user);
            list.sort(Comparator.comparing(c -> c.createdAt));
            return paged(list.stream().map(c -> commentJson(c, r.user)).collect(Collectors.toList()), page(r));
        });
        on("POST", "/comments/{commentId}/replies", true, r -> {
            Comment parent = readableComment(r.v("commentId"), r.user);
            if (parent.parentId != null) throw new ApiError(400, "90000", "Replies can't be answered");
            return o("id", writeComment(r, null, null, null, parent).id);
        });
        on("POST", "/users/likes/comments/{commentId}/like", true, r -> {
            readableComment(r.v("commentId"), r.user).likedBy.add(r.me().username);
            return null;
        });
        on("POST", "/users/likes/comments/{commentId}/unlike", true, r -> {
            readableComment(r.v("commentId"), r.user).likedBy.remove(r.me().username);
            return null;
        });

        // posts and tags
        on("GET", "/recommended-posts", false, r -> recommendedPosts(r));
        on("GET", "/following-posts", true, r -> {
            Account a = r.me();
            return postFeed(p -> a.following.contains(p.username) || p.username.equals(a.username), r, "NEWEST", "POST");
        });
        on("GET", "/posts", false, r -> {
            String tag = r.q("tag"), username = r.q("username");
            return postFeed(p -> (tag.isEmpty() || hasTag(p, tag)) && (username.isEmpty() || p.username.equals(username)), r, r.q("order"), "POST");
        });
        on("POST", "/posts", true, r -> {
            Post p = new Post();
            p.id = ++nextId;
            p.username = r.me().username;
            fillPost(p, r.body());
            p.createdAt = p.updatedAt = now();
            posts.put(p.id, p);
            return o("id", p.id);
        });
        on("GET", "/posts/total-elements", false, r -> o("totalElements", visiblePosts(p -> r.q("username").isEmpty() || p.username.equals(r.q("username")), r.user).size()));
        on("GET", "/posts/welcomes", false, r -> o("message", s(seed, "welcomeMessage")));
        on("GET", "/posts/templates", false, r -> seed.getAsJsonArray("postTemplates"));
        on("GET", "/posts/{id}", false, r -> {
            Post p = post(r.v("id"));
            if (r.user != null && blocked(r.user, p)) throw new ApiError(403, "90604", "This post is blocked");
            return postJson(p, r.user);
        });
        on("PUT", "/posts/{id}", true, r -> {
            Post p = ownPost(r, r.v("id"));
            fillPost(p, r.body());
            p.updated = true;
            p.updatedAt = now();
            return null;
        });
        on("DELETE", "/posts/{id}", true, r -> {
            ownPost(r, r.v("id")).deleted = true;
            return null;
        });
        on("POST", "/users/likes/posts/{id}/like", true, r -> {
            post(r.v("id")).likedBy.add(r.me().username);
            return null;
        });
        on("POST", "/users/likes/posts/{id}/unlike", true, r -> {
            post(r.v("id")).likedBy.remove(r.me().username);
            return null;
        });
        on("GET", "/post-tags/title", false, r -> tagJson(s(title(longQ(r, "titleId")), "name")));
        on("GET", "/post-tags/popular", false, r -> popularTags(10));
        on("GET", "/post-tags/search", false, r -> {
            String q = r.q("q").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            tagIds.keySet().stream().filter(t -> t.toLowerCase(Locale.ROOT).contains(q)).forEach(t -> out.add(tagJson(t)));
            return out;
        });
        on("GET", "/post-tags/recent/subject", false, r -> o("subject", s(seed, "recentTagSubject")));
        on("GET", "/tagtalks/search", false, this::tagTalkSearch);
        on("POST", "/images/upload", true, r -> upload(r, true));
        // The app's file service sends no token: sign-up uploads its picture before the account exists.
        on("POST", "/files/upload", false, r -> upload(r, false));
        on("GET", "/files/{name}", false, r -> {
            String name = r.vars.get("name");
            if (!files.containsKey(name)) throw new ApiError(404, "90000", "No such file");
            return new Raw(fileTypes.get(name), files.get(name));
        });
        on("GET", "/img/{size}/{name}", false, r -> drawImage(r.vars.get("size"), r.vars.get("name")));

        // search
        on("GET", "/search", false, this::search);
        on("GET", "/search/recommended", false, r -> {
            switch (r.q("kind")) {
                case "keyword":
                    return o("keywords", seed.get("searchKeywords"));
                case "shortcut":
                    return o("tags", seed.get("shortcuts"));
                default:
                    Set<String> tags = new LinkedHashSet<>();
                    boolean genre = r.q("type").equals("GENRE");
                    for (JsonObject t : titles.values()) for (JsonElement g : arr(t, genre ? "genres" : "tags")) tags.add(g.getAsString());
                    return o("tags", new ArrayList<>(tags));
            }
        });

        // coins
        on("GET", "/coins/products", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : arr(seed, "products")) {
                if (r.q("coinType").isEmpty() || s(p.getAsJsonObject(), "coinType").equals(r.q("coinType"))) out.add(p);
            }
            return out;
        });
        on("GET", "/users/coins/summary", true, r -> List.of(o("coinType", "COIN", "count", balance(r.me()))));
        on("GET", "/coins/usage-history", true, r -> newestFirst(r.me().usages, "usedAt"));
        on("GET", "/coins/campaign-history", true, r -> {
            for (JsonObject c : r.me().campaigns) c.addProperty("expired", time(s(c, "expiredAt")).isBefore(now()));
            return newestFirst(r.me().campaigns, "createdAt");
        });
        on("GET", "/coins/purchase-history", true, r -> newestFirst(r.me().purchases, "purchasedAt"));
        on("GET", "/coins/{coinPurchaseId}/card-receipt", true, r -> {
            long id = r.v("coinPurchaseId");
            JsonObject p = r.me().purchases.stream().filter(x -> x.get("id").getAsLong() == id).findFirst()
                    .orElseThrow(() -> new ApiError(404, "91222", "No such purchase"));
            if (p.has("cardReceipt")) return o("data", p.get("cardReceipt"), "message", "OK", "code", "SUCCESS");
            return o("data", null, "message", "Paid through " + s(p, "paymentMethod") + "; there is no card receipt", "code", "NO_CARD_RECEIPT");
        });
        on("POST", "/coins/verify-purchase", true, r -> {
            required(r.str("receiptData"), "receiptData");
            product(r.str("productId"));
            // No store can vouch for a purchase token here, so none is accepted.
            throw new ApiError(400, "91211", "The purchase could not be verified");
        });

        // news, interviews
        on("GET", "/users/news/check-new", true, r -> o("isNew", newsOf(r.me()).stream().anyMatch(n -> !n.get("read").getAsBoolean())));
        on("GET", "/users/news", true, r -> {
            List<JsonObject> list = newsOf(r.me());
            list.sort(Comparator.comparing((JsonObject n) -> time(s(n, "createdAt"))).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject n : slice(list, page(r), Math.max(1, r.qi("size", PAGE_SIZE)))) {
                out.add(newsJson(n));
                n.addProperty("read", true);
            }
            return out;
        });
        on("GET", "/users/news/filters", true, r -> seed.get("newsFilters"));
        on("GET", "/interviews/{id}", false, r -> interviewJson(interview(r.v("id"))));
        on("GET", "/interviews/{interviewId}/relatedContents", false, r -> {
            JsonObject i = interview(r.v("interviewId"));
            JsonArray out = new JsonArray();
            long n = 0;
            for (JsonElement e : arr(i, "related")) {
                JsonObject rel = e.getAsJsonObject();
                JsonObject t = title(rel.get("contentId").getAsLong());
                out.add(o("id", ++n, "type", s(rel, "type"), "payload", o("contentId", t.get("id"), "name", s(t, "name"),
                        "description", s(t, "shortDescription"), "thumbnailImageUrl", s(t, "thumbnailImageUrl"))));
            }
            return out;
        });
        on("GET", "/users/likes/interviews/{interviewId}", true, r -> o("interviewId", interview(r.v("interviewId")).get("id"), "like", r.me().likedInterviews.contains(r.v("interviewId"))));
        on("POST", "/users/likes/interviews/{interviewId}", true, r -> {
            JsonObject i = interview(r.v("interviewId"));
            long id = i.get("id").getAsLong();
            boolean like = !r.me().likedInterviews.remove(id);
            if (like) r.me().likedInterviews.add(id);
            i.addProperty("likesCount", i.get("likesCount").getAsLong() + (like ? 1 : -1));
            return o("interviewId", id, "like", like);
        });
    }

    // ---- accounts ----------------------------------------------------------------------------

    private Object signInLocal(Req r) {
        String email = r.str("email"), password = r.str("password");
        if (email.isBlank()) throw new ApiError(400, "90011", "Email is empty");
        if (password.isBlank()) throw new ApiError(400, "90021", "Password is empty");
        Account a = accounts.values().stream().filter(x -> !x.unregistered && x.email != null && x.email.equalsIgnoreCase(email.trim()))
                .findFirst().orElseThrow(() -> new ApiError(404, "90047", "No account with this email"));
        if (a.password == null) throw new ApiError(400, "90051", "This account signs in through " + a.provider);
        if (a.failedSignIns >= 5) throw new ApiError(400, "90045", "Account locked after too many failed sign-ins");
        if (!a.password.equals(password)) {
            a.failedSignIns++;
            String[] codes = {"90061", "90062", "90063", "90064", "90045"};
            throw new ApiError(400, codes[Math.min(a.failedSignIns, 5) - 1], "Wrong password (" + a.failedSignIns + ")");
        }
        a.failedSignIns = 0;
        return issueTokens(a);
    }

    private Object signInSocial(Req r) {
        String provider = r.str("provider"), token = r.str("providerAccessToken");
        checkProvider(provider, token);
        Account a = accounts.values().stream().filter(x -> !x.unregistered && (provider + ":" + token).equals(x.socialKey))
                .findFirst().orElseThrow(() -> new ApiError(404, "90047", "No account for this " + provider + " user"));
        return issueTokens(a);
    }

    private void checkProvider(String provider, String token) {
        if (!Set.of("NAVER", "GOOGLE", "KAKAO", "FACEBOOK").contains(provider)) throw new ApiError(400, "90052", "Unknown provider");
        if (token.isBlank()) throw new ApiError(400, "90051", "The provider did not authorise this user");
    }

    private Object signOut(Req r) {
        Session s = sessionsByRefresh.get(r.str("refreshToken"));
        if (s != null) revoke(s);
        return null;
    }

    private Object unregister(Req r) {
        Account a = r.me();
        Session s = sessionsByRefresh.get(r.str("refreshToken"));
        if (s == null || !s.username.equals(a.username)) throw new ApiError(401, "90048", "Refresh token doesn't belong to this user");
        a.unregistered = true;
        accounts.remove(a.username);
        new ArrayList<>(sessionsByAccess.values()).stream().filter(x -> x.username.equals(a.username)).forEach(this::revoke);
        comments.values().stream().filter(c -> c.username.equals(a.username)).forEach(c -> c.deleted = true);
        posts.values().stream().filter(p -> p.username.equals(a.username)).forEach(p -> p.deleted = true);
        accounts.values().forEach(x -> x.following.remove(a.username));
        return null;
    }

    private Object changePassword(Req r) {
        Account a = r.me();
        if (a.password == null) throw new ApiError(400, "90051", "This account has no password");
        if (!a.password.equals(r.str("currentPassword"))) throw new ApiError(400, "90072", "Current password doesn't match");
        String next = r.str("newPassword");
        if (next.equals(a.password)) throw new ApiError(400, "90049", "The new password is the current one");
        checkPassword(next, a.email);
        a.password = next;
        a.passwordChangedAt = now();
        a.passwordChangePostponedAt = null;
        new ArrayList<>(sessionsByAccess.values()).stream().filter(x -> x.username.equals(a.username)).forEach(this::revoke);
        return issueTokens(a);
    }

    private Object postponePasswordChange(Req r) {
        r.me().passwordChangePostponedAt = now();
        return null;
    }

    private Object checkPasswordExpired(Req r) {
        Account a = r.me();
        if (a.password == null) return o("expired", false);
        ZonedDateTime since = a.passwordChangePostponedAt != null && a.passwordChangePostponedAt.isAfter(a.passwordChangedAt)
                ? a.passwordChangePostponedAt : a.passwordChangedAt;
        return o("expired", since.plusDays(90).isBefore(now()));
    }

    private Object findPassword(Req r) {
        String email = r.str("email").trim();
        checkEmailFormat(email);
        Account a = accounts.values().stream().filter(x -> x.email != null && x.email.equalsIgnoreCase(email)).findFirst()
                .orElseThrow(() -> new ApiError(404, "90047", "No account with this email"));
        if (a.password == null) throw new ApiError(400, "90051", "This account signs in through " + a.provider);
        outbox.add(new String[]{a.email, "Reset your password: " + baseUrl + "pages/password-reset?u=" + a.username});
        return null;
    }

    private Object validateEmail(Req r) {
        String email = r.str("email").trim();
        checkEmailFormat(email);
        if (accounts.values().stream().anyMatch(x -> x.email != null && x.email.equalsIgnoreCase(email))) {
            throw new ApiError(400, "90013", "This email already has an account");
        }
        Issued prev = codes.get(email.toLowerCase(Locale.ROOT));
        if (prev != null && prev.at.plusSeconds(10).isAfter(now())) throw new ApiError(429, "90046", "Asked again too soon");
        Issued code = new Issued();
        code.code = String.format("%06d", random.nextInt(1_000_000));
        code.at = now();
        codes.put(email.toLowerCase(Locale.ROOT), code);
        outbox.add(new String[]{email, "Your Vellenor sign-up code: " + code.code});
        System.out.println("[backend stand-in] sign-up code for " + email + ": " + code.code);
        return o("email", email, "createdAt", code.at.toLocalDateTime().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    }

    private void checkEmailFormat(String email) {
        if (email.isBlank()) throw new ApiError(400, "90011", "Email is empty");
        if (!Pattern.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}", email)) throw new ApiError(400, "90012", "Not an email address");
    }

    private void checkCode(String email, String code) {
        Issued issued = codes.get(email.trim().toLowerCase(Locale.ROOT));
        if (issued == null || issued.at.plus(CODE_TTL).isBefore(now())) throw new ApiError(400, "90041", "The code has expired");
        if (!issued.code.equals(code.trim())) throw new ApiError(400, "90042", "The code doesn't match");
    }

    void checkPassword(String password, String email) {
        if (password.isBlank()) throw new ApiError(400, "90021", "Password is empty");
        if (password.length() < 8 || password.length() > 20) throw new ApiError(400, "90022", "8 to 20 characters");
        if (!password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) throw new ApiError(400, "90024", "Use letters and digits");
        if (!password.matches(".*[^A-Za-z0-9].*")) throw new ApiError(400, "90023", "Use a special character");
        if (email != null && email.contains("@")) {
            String local = email.substring(0, email.indexOf('@')).toLowerCase(Locale.ROOT);
            if (local.length() >= 3 && password.toLowerCase(Locale.ROOT).contains(local)) throw new ApiError(400, "90025", "Don't use your email");
        }
        if (Pattern.compile("(\\d)\\1\\1\\1").matcher(password).find()) throw new ApiError(400, "90027", "The same digit repeats");
        for (int i = 0; i + 2 < password.length(); i++) {
            char a = password.charAt(i), b = password.charAt(i + 1), c = password.charAt(i + 2);
            boolean same = a == b && b == c;
            boolean run = Character.isLetterOrDigit(a) && (b - a == 1 && c - b == 1 || a - b == 1 && b - c == 1);
            if (same || run) throw new ApiError(400, "90026", "No runs like aaa or 123");
        }
    }

    void checkNickname(String nickname, Account self) {
        if (nickname.isBlank()) throw new ApiError(400, "90031", "Nickname is empty");
        if (nickname.length() < 2 || nickname.length() > 12) throw new ApiError(400, "90032", "2 to 12 characters");
        if (!nickname.matches("[\\p{L}\\p{N} _.]+")) throw new ApiError(400, "90033", "Letters and digits only");
        String lower = nickname.toLowerCase(Locale.ROOT);
        if (banWords.stream().anyMatch(lower::contains)) throw new ApiError(400, "90035", "Not allowed");
        if (accounts.values().stream().anyMatch(a -> a != self && a.nickname.equalsIgnoreCase(nickname))) {
            throw new ApiError(400, "90034", "Nickname taken");
        }
    }

    void checkDateOfBirth(String text) {
        LocalDate date;
        try {
            date = text.matches("\\d{8}") ? LocalDate.parse(text, DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.parse(text);
        } catch (RuntimeException e) {
            throw new ApiError(400, "90000", "Not a date");
        }
        if (date.getYear() < 1900) throw new ApiError(400, "90058", "Born before 1900");
        if (date.plusYears(14).isAfter(LocalDate.now(ZONE))) throw new ApiError(400, "90059", "Under 14");
    }

    private Account newAccount(JsonObject body) {
        JsonObject agreement = body.getAsJsonObject("userAgreement"), profile = body.getAsJsonObject("userProfile");
        if (agreement == null || profile == null) throw new ApiError(400, "90000", "Agreement and profile are required");
        if (!bool(agreement, "terms", false) || !bool(agreement, "necessaryPrivacy", false) || !bool(agreement, "legal", false)) {
            throw new ApiError(400, "90000", "Required agreements missing");
        }
        Account a = new Account();
        checkNickname(s(profile, "nickname"), null);
        checkDateOfBirth(s(profile, "dateOfBirth"));
        a.nickname = s(profile, "nickname");
        a.profileId = l(profile, "profileId", 1);
        String image = s(profile, "profileImageUrl");
        a.profileImageUrl = image.isBlank() ? characterUrl(a.profileId) : image;
        a.dateOfBirth = s(profile, "dateOfBirth");
        a.gender = s(profile, "gender");
        a.optionalPrivacy = bool(agreement, "optionalPrivacy", false);
        a.marketingEmail = bool(agreement, "marketingEmail", false);
        a.createdAt = a.passwordChangedAt = now();
        do {
            a.username = "user" + (10000 + random.nextInt(90000));
        } while (accounts.containsKey(a.username));
        return a;
    }

    private Object signUpLocal(Req r) {
        JsonObject b = r.body();
        String email = r.str("email").trim();
        checkEmailFormat(email);
        if (accounts.values().stream().anyMatch(x -> x.email != null && x.email.equalsIgnoreCase(email))) {
            throw new ApiError(400, "90013", "This email already has an account");
        }
        checkCode(email, r.str("code"));
        checkPassword(r.str("password"), email);
        Account a = newAccount(b);
        a.email = email;
        a.password = r.str("password");
        accounts.put(a.username, a);
        codes.remove(email.toLowerCase(Locale.ROOT));
        return null;
    }

    private Object signUpSocial(Req r) {
        String provider = r.str("provider"), token = r.str("providerAccessToken");
        checkProvider(provider, token);
        if (accounts.values().stream().anyMatch(x -> (provider + ":" + token).equals(x.socialKey))) {
            throw new ApiError(400, "90054", "This " + provider + " user already has an account");
        }
        Account a = newAccount(r.body());
        a.provider = provider;
        a.socialKey = provider + ":" + token;
        accounts.put(a.username, a);
        return null;
    }

    private Object refreshToken(Req r) {
        Session s = sessionsByRefresh.get(r.str("refreshToken"));
        if (s == null || !accounts.containsKey(s.username)) throw new ApiError(401, "90048", "Refresh token is not valid");
        revoke(s);
        return issueTokens(accounts.get(s.username));
    }

    private JsonObject issueTokens(Account a) {
        Session s = new Session();
        s.username = a.username;
        s.access = token("at");
        s.refresh = token("rt");
        s.accessExpires = now().plus(ACCESS_TTL);
        sessionsByAccess.put(s.access, s);
        sessionsByRefresh.put(s.refresh, s);
        return o("access_token", s.access, "refresh_token", s.refresh);
    }

    private void revoke(Session s) {
        sessionsByAccess.remove(s.access);
        sessionsByRefresh.remove(s.refresh);
    }

    private String token(String prefix) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix).append('.');
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- users -------------------------------------------------------------------------------

    Account account(String username) {
        Account a = accounts.get(username);
        if (a == null) throw new ApiError(404, "90047", "No such user");
        return a;
    }

    private JsonObject profile(Account a, boolean withOfficial) {
        JsonObject p = o("profileId", a.profileId, "profileImageUrl", a.profileImageUrl, "nickname", a.nickname);
        if (withOfficial) p.addProperty("official", a.official);
        return p;
    }

    private long followers(Account a) {
        return accounts.values().stream().filter(x -> x.following.contains(a.username)).count();
    }

    private long postCount(Account a) {
        return posts.values().stream().filter(p -> !p.deleted && p.username.equals(a.username)).count();
    }

    private JsonObject meJson(Account a) {
        List<String> roles = new ArrayList<>(List.of("ROLE_USER"));
        if (a.creator) roles.add("ROLE_CREATOR");
        return o("username", a.username, "contactEmail", a.email == null ? "" : a.email, "provider", a.provider,
                "profile", profile(a, false), "roles", roles, "createdAt", fmt(a.createdAt), "postCount", postCount(a),
                "followerCount", followers(a), "followingCount", a.following.size());
    }

    private JsonObject userJson(Account a) {
        return o("username", a.username, "createdAt", fmt(a.createdAt), "postCount", postCount(a), "followerCount", followers(a),
                "followingCount", a.following.size(), "profile", profile(a, true));
    }

    private JsonObject userMy(Account a, Account viewer) {
        JsonObject u = userJson(a);
        u.addProperty("follow", viewer != null && viewer.following.contains(a.username));
        return u;
    }

    private Object updateProfile(Req r) {
        Account a = r.me();
        String nickname = r.str("nickname");
        if (!nickname.equals(a.nickname)) checkNickname(nickname, a);
        a.nickname = nickname;
        a.profileId = r.body().has("profileId") ? r.body().get("profileId").getAsLong() : a.profileId;
        String image = r.str("profileImageUrl");
        a.profileImageUrl = image.isBlank() ? characterUrl(a.profileId) : image;
        return null;
    }

    private JsonArray characterGroups() {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "profileCharacterGroups")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray chars = new JsonArray();
            int order = 0;
            for (JsonElement c : arr(g, "characters")) chars.add(o("id", c.getAsLong(), "imageUrl", characterUrl(c.getAsLong()), "listOrder", ++order));
            out.add(o("id", g.get("id"), "name", s(g, "name"), "listOrder", g.get("listOrder"), "profileCharacters", chars));
        }
        return out;
    }

    private String characterUrl(long profileId) {
        return baseUrl + "img/200x200/character" + profileId + ".png";
    }

    private JsonObject agreements(Account a) {
        return o("terms", a.terms, "necessaryPrivacy", a.necessaryPrivacy, "legal", a.legal, "marketingEmail", a.marketingEmail,
                "optionalPrivacy", a.optionalPrivacy);
    }

    private Object follow(Req r, boolean follow) {
        Account me = r.me(), target = account(r.vars.get("username"));
        if (target == me) throw new ApiError(400, "90000", "You can't follow yourself");
        if (follow) {
            if (me.following.contains(target.username)) throw new ApiError(400, "91001", "Already following");
            if (me.following.size() >= 5000) throw new ApiError(400, "91003", "Following too many users");
            me.following.add(target.username);
        } else if (!me.following.remove(target.username)) {
            throw new ApiError(400, "91002", "Not following");
        }
        return null;
    }

    private Object followList(Req r, boolean followers) {
        Account who = account(r.vars.get("username"));
        List<Account> list = followers
                ? accounts.values().stream().filter(a -> a.following.contains(who.username)).collect(Collectors.toList())
                : who.following.stream().map(accounts::get).filter(a -> a != null).collect(Collectors.toList());
        List<JsonElement> items = list.stream().map(a -> (JsonElement) o("username", a.username, "profile", profile(a, true),
                "mine", r.user != null && r.user.username.equals(a.username),
                "follow", r.user != null && r.user.following.contains(a.username))).collect(Collectors.toList());
        // The app numbers follower and following pages from 0 (FollowListViewModel2, EndlessScrollListener).
        int number = Math.max(0, r.qi("page", 0));
        JsonObject page = paged(items, number + 1);
        page.addProperty("number", number);
        page.addProperty("first", number == 0);
        page.addProperty("empty", page.getAsJsonArray("content").size() == 0);
        return page;
    }

    private Object recommendedCreators(Req r) {
        JsonArray out = new JsonArray();
        for (Account a : accounts.values()) {
            if (!a.creator || (r.user != null && a.username.equals(r.user.username))) continue;
            String titleName = titles.values().stream().filter(t -> s(t, "creator").equals(a.username)).map(t -> s(t, "name")).findFirst().orElse("");
            out.add(o("username", a.username, "profile", profile(a, true), "follow", r.user != null && r.user.following.contains(a.username),
                    "titleName", titleName));
        }
        return out;
    }

    private Object searchFollow(Req r) {
        String q = r.q("q").toLowerCase(Locale.ROOT);
        boolean official = "true".equals(r.q("includeOfficial"));
        int size = Math.max(1, r.qi("size", PAGE_SIZE));
        return accounts.values().stream()
                .filter(a -> r.user == null || !a.username.equals(r.user.username))
                .filter(a -> official || !a.official)
                .filter(a -> q.isEmpty() || a.nickname.toLowerCase(Locale.ROOT).contains(q) || a.username.toLowerCase(Locale.ROOT).contains(q))
                .limit(size).map(this::userJson).collect(Collectors.toList());
    }

    private Object markRead(Req r) {
        JsonObject e = episode(r.body().get("episodeId").getAsLong());
        r.me().lastRead.put(e.get("titleId").getAsLong(), e.get("id").getAsLong());
        return null;
    }

    private Object sendLetter(Req r) {
        String content = r.str("content").trim();
        if (content.isEmpty()) throw new ApiError(400, "90000", "The letter is empty");
        if (hasBanWord(content)) throw new ApiError(400, "90401", "The letter contains a banned word");
        JsonObject related = r.body().has("relatedContents") ? r.body().getAsJsonObject("relatedContents") : new JsonObject();
        if (related.has("titleId") && !related.get("titleId").isJsonNull()) title(related.get("titleId").getAsLong());
        if (related.has("episodeId") && !related.get("episodeId").isJsonNull()) episode(related.get("episodeId").getAsLong());
        letters.add(o("username", r.me().username, "content", content, "relatedContents", related, "createdAt", fmt(now())));
        return null;
    }

    // ---- home, banners, policy ---------------------------------------------------------------

    private Object home(Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = new ArrayList<>(titles.values());
        if ("RANDOM".equals(r.q("focusOption"))) Collections.shuffle(all, random);
        out.add(o("type", "HOME_BANNER", "payload", o("banners", banners("home", null))));
        if (r.user != null && !r.user.lastRead.isEmpty()) out.add(o("type", "HOME_VIEWING_TITLE"));
        out.add(o("type", "HOME_MAIN_THEME", "payload", o("id", 1, "name", "Today's picks", "titles", all.stream().map(t -> o("id", t.get("id"),
                "name", s(t, "name"), "shortDescription", s(t, "shortDescription"), "coverImageUrl", s(t, "thumbnailImageUrl"),
                "badges", badges(t))).collect(Collectors.toList()))));
        List<JsonObject> working = all.stream().filter(t -> !s(t, "status").equals("CLOSE")).collect(Collectors.toList());
        int order = 0;
        List<JsonObject> subTitles = new ArrayList<>();
        for (JsonObject t : working) {
            subTitles.add(o("titleId", t.get("id"), "listOrder", ++order, "name", s(t, "name"), "type", s(t, "type"), "status", s(t, "status"),
                    "imageUrl", s(t, "thumbnailImageUrl"), "creatorName", creatorOf(t).nickname, "shortDescription", s(t, "shortDescription"),
                    "genres", t.get("genres"), "badges", badges(t), "numberOfEpisodes", episodesOf(t).size(),
                    "readCountText", t.get("readCount").getAsLong() + " reads"));
        }
        out.add(o("type", "HOME_SUB_THEME", "payload", o("id", 2, "viewType", 3, "listOrder", 1, "name", "Ongoing", "subName", "Updated weekly",
                "targetPath", "vellenor://titles/working", "subThemeType", "FIRST", "payload", o("titles", subTitles), "themeType", 0)));
        List<JsonObject> ranked = new ArrayList<>(titles.values());
        ranked.sort(Comparator.comparingLong((JsonObject t) -> t.get("readCount").getAsLong()).reversed());
        int rank = 0;
        List<JsonObject> rankTitles = new ArrayList<>();
        for (JsonObject t : ranked) {
            List<JsonObject> eps = episodesOf(t);
            rankTitles.add(o("id", t.get("id"), "name", s(t, "name"), "latestEpisodeName", s(eps.get(eps.size() - 1), "name"),
                    "imageUrl", s(t, "thumbnailImageUrl"), "numberOfEpisodes", eps.size(), "status", s(t, "status"),
                    "creatorName", creatorOf(t).nickname, "badges", badges(t), "rankingIcon", "READ_COUNT",
                    "rankingText", "#" + (++rank) + " · " + t.get("readCount").getAsLong() + " reads"));
        }
        out.add(o("type", "HOME_RANKING", "payload", o("rankings", List.of(o("id", 1, "name", "Most read", "subName", "All genres",
                "genre", "ALL", "titles", rankTitles)))));
        JsonArray notices = arr(seed, "notices");
        if (notices.size() > 0) {
            JsonObject n = notices.get(notices.size() - 1).getAsJsonObject();
            out.add(o("type", "HOME_NOTICE", "payload", o("id", n.get("id"), "subject", s(n, "subject"), "content", s(n, "content"),
                    "createdAt", s(n, "createdAt"), "stick", bool(n, "stick", false), "updated", false)));
        }
        if (seed.has("lotterySubject")) out.add(o("type", "HOME_LOTTERY", "payload", o("subject", s(seed, "lotterySubject"),
                "lotterySmallImage", baseUrl + "img/640x200/lottery.png", "lotteryBackgroundImage", baseUrl + "img/600x800/lottery-back.png",
                "lotteryScratchImage", baseUrl + "img/600x800/lottery-scratch.png")));
        return out;
    }

    private JsonArray banners(String type, String contentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!s(b, "eventType").equalsIgnoreCase(type)) continue;
            if (contentId != null && !contentId.equals(b.has("contentId") ? b.get("contentId").getAsString() : "")) continue;
            out.add(o("id", b.get("id"), "type", s(b, "type"), "imageUrl", s(b, "image"), "payload", b.get("payload")));
        }
        return out;
    }

    private JsonArray videos() {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "videos")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject t = v.has("titleId") ? title(v.get("titleId").getAsLong()) : null;
            out.add(o("id", v.get("id"), "subject", s(v, "subject"), "thumbnailImageUrl", baseUrl + "img/640x360/video" + v.get("id") + ".png",
                    "videoUrl", baseUrl + "files/video" + v.get("id") + ".mp4", "playTime", v.get("playTime"), "ratio", v.get("ratio"),
                    "title", t == null ? null : o("id", t.get("id"), "name", s(t, "name"), "thumbnailImageUrl", s(t, "thumbnailImageUrl"))));
        }
        return out;
    }

    private Object latestVersion(Req r) {
        JsonObject v = seed.getAsJsonObject("version");
        String current = r.q("currentVersion");
        boolean isCurrent = compareVersions(current, s(v, "latest")) >= 0;
        boolean forced = compareVersions(current, s(v, "minimum")) < 0;
        return o("id", v.get("id"), "os", r.q("os").isEmpty() ? s(v, "os") : r.q("os"), "versionNumber", s(v, "latest"),
                "forced", forced, "current", isCurrent, "displayPopup", !isCurrent);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Object report(Req r) {
        JsonObject b = r.body();
        String type = s(b, "contentType");
        long id = l(b, "contentId", 0);
        switch (type) {
            case "POST" -> post(id);
            case "POST_COMMENT", "EPISODE_COMMENT", "CUT_COMMENT" -> comment(id);
            default -> throw new ApiError(400, "90000", "Unknown content type");
        }
        if (s(b, "content").isBlank() && s(b, "subject").isBlank()) throw new ApiError(400, "90000", "Say what is wrong");
        JsonObject copy = b.deepCopy();
        copy.addProperty("reporter", r.user == null ? "" : r.user.username);
        copy.addProperty("createdAt", fmt(now()));
        reports.add(copy);
        return null;
    }

    // ---- titles ------------------------------------------------------------------------------

    JsonObject title(long id) {
        JsonObject t = titles.get(id);
        if (t == null) throw new ApiError(404, "90000", "No such title");
        return t;
    }

    List<JsonObject> episodesOf(JsonObject t) {
        long id = t.get("id").getAsLong();
        return episodes.values().stream().filter(e -> e.get("titleId").getAsLong() == id)
                .sorted(Comparator.comparingLong(e -> e.get("episodeNumber").getAsLong())).collect(Collectors.toList());
    }

    Account creatorOf(JsonObject t) {
        return account(s(t, "creator"));
    }

    private JsonObject creatorJson(JsonObject t) {
        Account c = creatorOf(t);
        return o("id", c.creatorId, "name", c.nickname, "username", c.username, "description", c.description, "profileImageUrl", c.profileImageUrl);
    }

    private List<JsonObject> badges(JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        if (bool(t, "isNew", false)) out.add(o("type", "TITLE_NEW"));
        if (s(t, "status").equals("CLOSE")) out.add(o("type", "TITLE_CLOSE"));
        if (s(t, "status").equals("PENDING")) out.add(o("type", "TITLE_PENDING"));
        if (s(t, "type").equals("SHORT_TITLE")) out.add(o("type", "SHORT_TITLE"));
        return out;
    }

    private long pickCount(JsonObject t) {
        long id = t.get("id").getAsLong();
        return t.get("pickCount").getAsLong() + accounts.values().stream().filter(a -> a.picks.containsKey(id)).count();
    }

    private long likes(JsonObject t) {
        return t.get("likesCount").getAsLong() + episodesOf(t).stream().mapToLong(e -> e.get("likesCount").getAsLong()).sum();
    }

    private JsonObject titleJson(JsonObject t, Account viewer) {
        return o("id", t.get("id"), "type", s(t, "type"), "name", s(t, "name"), "description", s(t, "description"),
                "shortDescription", s(t, "shortDescription"), "notice", s(t, "notice"), "createdAt", s(t, "createdAt"),
                "status", s(t, "status"), "isbn", s(t, "isbn"), "thumbnailImageUrl", s(t, "thumbnailImageUrl"), "bgColor", s(t, "bgColor"),
                "pickCount", pickCount(t), "likesCount", likes(t), "readCount", t.get("readCount"), "episodeCount", episodesOf(t).size(),
                "tabString", t.get("tabString"), "genres", t.get("genres"), "creators", List.of(creatorJson(t)), "badges", badges(t),
                "ageRating", t.get("ageRating"),
                "nextEpisode", t.has("nextEpisodeAt") && s(t, "status").equals("WORKING") ? o("reservedAt", s(t, "nextEpisodeAt")) : null,
                "scrollDirection", s(t, "scrollDirection"));
    }

    private JsonObject titleListJson(JsonObject t) {
        Account c = creatorOf(t);
        List<JsonObject> eps = episodesOf(t);
        JsonObject last = eps.get(eps.size() - 1);
        return o("id", t.get("id"), "name", s(t, "name"), "type", s(t, "type"), "status", s(t, "status"),
                "listThumbnailImageUrl", s(t, "thumbnailImageUrl"), "shortDescription", s(t, "shortDescription"),
                "creator", o("id", c.creatorId, "name", c.nickname, "description", c.description, "profileImageURL", c.profileImageUrl),
                "genres", t.get("genres"), "badges", badges(t), "likesCount", likes(t), "readCount", t.get("readCount"),
                "episodeCount", eps.size(), "activatedAt", s(last, "activatedAt"), "createdAt", s(t, "createdAt"),
                "latestEpisode", o("id", last.get("id"), "name", s(last, "name"), "seasonNumber", last.get("seasonNumber"), "shortName", s(last, "shortName")),
                "modelTrackingLog", null);
    }

    private Object conditionalTitles(Req r) {
        String status = r.q("status"), day = r.q("day").toUpperCase(Locale.ROOT), sort = r.q("sort"), tag = r.q("tag");
        List<JsonObject> list = titles.values().stream().filter(t -> {
            if (status.equals("NEW")) return bool(t, "isNew", false);
            if (status.equals("CLOSE")) return s(t, "status").equals("CLOSE") && (tag.isEmpty() || contains(arr(t, "tags"), tag) || contains(arr(t, "genres"), tag));
            if (!day.isEmpty()) {
                String d = day.length() >= 3 ? day.substring(0, 3) : day;
                return !s(t, "status").equals("CLOSE") && contains(arr(t, "days"), d);
            }
            return true;
        }).collect(Collectors.toList());
        Comparator<JsonObject> order = switch (sort) {
            case "LATEST" -> Comparator.comparing((JsonObject t) -> {
                List<JsonObject> eps = episodesOf(t);
                return time(s(eps.get(eps.size() - 1), "activatedAt"));
            }).reversed();
            case "RECOMMEND" -> Comparator.comparingLong((JsonObject t) -> likes(t)).reversed();
            default -> Comparator.comparingLong((JsonObject t) -> t.get("readCount").getAsLong()).reversed();
        };
        list.sort(order);
        return list.stream().map(this::titleListJson).collect(Collectors.toList());
    }

    private Object recommendedTitles(Req r) {
        JsonObject t = title(r.v("titleId"));
        Set<String> genres = new HashSet<>();
        arr(t, "genres").forEach(g -> genres.add(g.getAsString()));
        // Other creators' titles: the creator's own are listed beside them already (the creator result screen).
        List<JsonObject> list = titles.values().stream().filter(x -> creatorOf(x) != creatorOf(t))
                .sorted(Comparator.comparingLong((JsonObject x) -> {
                    long shared = 0;
                    for (JsonElement g : arr(x, "genres")) if (genres.contains(g.getAsString())) shared++;
                    return -shared;
                }))
                .map(x -> {
                    Account c = creatorOf(x);
                    return o("id", x.get("id"), "name", s(x, "name"), "listThumbnailImageUrl", s(x, "thumbnailImageUrl"),
                            "shortDescription", s(x, "shortDescription"),
                            "creator", o("id", c.creatorId, "name", c.nickname, "description", c.description, "profileImageUrl", c.profileImageUrl));
                }).collect(Collectors.toList());
        return o("mainText", "If you liked " + s(t, "name"), "subText", "Readers also read", "titles", list, "modelTrackingLog", null);
    }

    private Object pickedTitles(Req r) {
        Account a = r.me();
        List<JsonElement> items = new ArrayList<>();
        List<Map.Entry<Long, ZonedDateTime>> picks = new ArrayList<>(a.picks.entrySet());
        picks.sort(Map.Entry.<Long, ZonedDateTime>comparingByValue().reversed());
        long offset = 0;
        for (Map.Entry<Long, ZonedDateTime> p : picks) {
            JsonObject t = titles.get(p.getKey());
            if (t == null) continue;
            Account c = creatorOf(t);
            List<JsonObject> eps = episodesOf(t);
            Long read = a.lastRead.get(p.getKey());
            long unread = read == null ? eps.size() : eps.stream().filter(e -> e.get("id").getAsLong() > read).count();
            items.add(o("titleId", t.get("id"), "name", s(t, "name"), "nickname", s(t, "nickname"), "description", s(t, "shortDescription"),
                    "status", s(t, "status"), "thumbnailImageUrl", s(t, "thumbnailImageUrl"),
                    "creator", o("id", c.creatorId, "name", c.nickname, "description", c.description, "profileImageUrl", c.profileImageUrl),
                    "updated", unread > 0, "offset", ++offset, "badges", badges(t), "unreadEpisodeCount", unread));
        }
        int size = Math.max(1, r.qi("size", PAGE_SIZE));
        return pageOf(items, page(r), size);
    }

    // ---- episodes ----------------------------------------------------------------------------

    JsonObject episode(long id) {
        JsonObject e = episodes.get(id);
        if (e == null) throw new ApiError(404, "90000", "No such episode");
        return e;
    }

    private ZonedDateTime rentExpiry(JsonObject e, Account a) {
        return a == null ? null : a.rentals.get(e.get("id").getAsLong());
    }

    private boolean free(JsonObject e) {
        String type = s(e, "chargeType");
        if (type.equals("FREE")) return true;
        return type.equals("PREVIEW") && e.has("freeAt") && time(s(e, "freeAt")).isBefore(now());
    }

    /** Free episodes, charged ones while the charge lasts, and ad episodes once an ad ticket was taken for them. */
    private boolean canRead(JsonObject e, Account a, boolean adWatched) {
        if (free(e)) return true;
        ZonedDateTime until = rentExpiry(e, a);
        if (until != null && until.isAfter(now())) return true;
        return adWatched && bool(e, "hasAd", false) && a != null && a.adTickets.contains(e.get("id").getAsLong());
    }

    private JsonObject chargeFields(JsonObject target, JsonObject e, Account a) {
        ZonedDateTime until = rentExpiry(e, a);
        target.addProperty("chargeType", free(e) ? "FREE" : s(e, "chargeType"));
        target.addProperty("useCoin", e.get("useCoin").getAsInt());
        target.add("freeAt", e.has("freeAt") ? e.get("freeAt") : JsonNull.INSTANCE);
        target.add("rentExpireAt", until == null ? JsonNull.INSTANCE : new JsonPrimitive(fmt(until)));
        target.addProperty("hasAd", bool(e, "hasAd", false));
        return target;
    }

    /**
     * Why a locked episode can't be read, in the codes the app's viewer sorts by: an ad's access
     * spent or gone (91241), a charge run out (91225, not rented), none made (91222, no charge
     * found; also for a reader not signed in, whom the app sends to sign in).
     */
    private ApiError locked(JsonObject e, Account a, boolean adWatched) {
        if (adWatched && bool(e, "hasAd", false)) return new ApiError(403, "91241", "The ad's access to this episode has expired");
        if (rentExpiry(e, a) != null) return new ApiError(403, "91225", "The rental of this episode has run out");
        return new ApiError(403, "91222", "This episode is not charged");
    }

    private JsonArray images(JsonObject e) {
        JsonArray out = new JsonArray();
        int cuts = e.get("cuts").getAsInt();
        for (int i = 1; i <= cuts; i++) {
            out.add(o("url", baseUrl + "img/720x1280/ep" + e.get("id").getAsLong() + "-cut" + i + ".png", "meta", o("width", 720, "height", 1280)));
        }
        return out;
    }

    private Object episode(Req r) {
        JsonObject e = episode(r.v("episodeId"));
        boolean adWatched = "true".equals(r.q("adWatched"));
        if (!canRead(e, r.user, adWatched)) throw locked(e, r.user, adWatched);
        if (adWatched && r.user != null) r.user.adTickets.remove(e.get("id").getAsLong());
        JsonObject t = title(e.get("titleId").getAsLong());
        e.addProperty("readCount", e.get("readCount").getAsLong() + 1);
        t.addProperty("readCount", t.get("readCount").getAsLong() + 1);
        List<JsonObject> eps = episodesOf(t);
        int idx = eps.indexOf(e);
        JsonObject prev = idx > 0 ? eps.get(idx - 1) : null, next = idx + 1 < eps.size() ? eps.get(idx + 1) : null;
        String thumb = baseUrl + "img/320x320/ep" + e.get("id").getAsLong() + ".png";
        JsonObject out = o("id", e.get("id"),
                "title", o("id", t.get("id"), "name", s(t, "name"), "nickname", s(t, "nickname"), "description", s(t, "description"),
                        "shortDescription", s(t, "shortDescription"), "pickCount", pickCount(t), "status", s(t, "status"),
                        "listThumbnailImageUrl", s(t, "thumbnailImageUrl"), "gridThumbnailImageUrl", s(t, "thumbnailImageUrl"),
                        "scrollDirection", s(t, "scrollDirection"), "creators", List.of(creatorJson(t)), "genres", t.get("genres")),
                "episodeNumber", e.get("episodeNumber"), "name", s(e, "name"), "shortName", s(e, "shortName"),
                "scrollDirection", s(t, "scrollDirection"), "createdAt", s(e, "activatedAt"), "activatedAt", s(e, "activatedAt"),
                "activated", true, "commentable", !bool(e, "commentsClosed", false), "creatorComment", s(e, "creatorComment"),
                "thumbnailImageUrl", thumb, "cardThumbnailImageUrl", thumb, "likesCount", e.get("likesCount"), "readCount", e.get("readCount"),
                "previousEpisodeId", prev == null ? 0 : prev.get("id").getAsLong(), "nextEpisodeId", next == null ? 0 : next.get("id").getAsLong(),
                "nextEpisode", next == null ? null : o("id", next.get("id"), "name", s(next, "name"),
                        "gridThumbnailImageUrl", baseUrl + "img/320x320/ep" + next.get("id").getAsLong() + ".png"),
                "images", images(e), "audio", null, "displayAt", s(e, "activatedAt"));
        return chargeFields(out, e, r.user);
    }

    /** The cut images of a readable episode as one page (page 0), with the reader's like; an ad episode's ticket was spent by the episode call before. */
    private Object episodeContents(Req r) {
        JsonObject e = episode(r.v("episodeId"));
        long id = e.get("id").getAsLong();
        boolean adWatched = "true".equals(r.q("adWatched"));
        if (!canRead(e, r.user, false) && !(adWatched && bool(e, "hasAd", false) && r.user != null)) throw locked(e, r.user, adWatched);
        return o("episodeId", id, "page", 0, "images", images(e), "like", r.user != null && r.user.likedEpisodes.contains(id));
    }

    private Object seasons(JsonObject t, Account a) {
        Map<Integer, List<JsonObject>> bySeason = new LinkedHashMap<>();
        for (JsonObject e : episodesOf(t)) bySeason.computeIfAbsent(e.get("seasonNumber").getAsInt(), k -> new ArrayList<>()).add(e);
        Account c = creatorOf(t);
        List<JsonObject> seasons = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> s : bySeason.entrySet()) {
            List<JsonObject> eps = new ArrayList<>();
            for (JsonObject e : s.getValue()) {
                String thumb = baseUrl + "img/320x320/ep" + e.get("id").getAsLong() + ".png";
                ZonedDateTime at = time(s(e, "activatedAt"));
                List<JsonObject> badges = at.isAfter(now().minusDays(7)) ? List.of(o("type", "EPISODE_NEW")) : List.of();
                JsonObject ej = o("id", e.get("id"), "title", o("id", t.get("id"), "name", s(t, "name"), "creator", o("id", c.creatorId, "name", c.nickname)),
                        "episodeNumber", e.get("episodeNumber"), "name", s(e, "name"), "activatedAt", s(e, "activatedAt"), "activated", true,
                        "thumbnailImageUrl", thumb, "gridThumbnailImageUrl", thumb, "likesCount", e.get("likesCount"),
                        "updated", !badges.isEmpty(), "hasAudio", false, "scrollDirection", s(t, "scrollDirection"), "stopRentString", null,
                        "badges", badges, "displayAt", s(e, "activatedAt"));
                eps.add(chargeFields(ej, e, a));
            }
            seasons.add(o("seasonNumber", s.getKey(), "name", "Season " + s.getKey(), "episodes", eps));
        }
        return o("seasons", seasons);
    }

    private JsonObject chargeInfo(JsonObject e, Account a) {
        ZonedDateTime until = rentExpiry(e, a);
        return o("name", s(e, "name"), "episodeNumber", e.get("episodeNumber"), "titleId", e.get("titleId"),
                "chargeType", free(e) ? "FREE" : s(e, "chargeType"), "durationHours", l(e, "durationHours", 0), "useCoin", e.get("useCoin"),
                "freeAt", e.has("freeAt") ? e.get("freeAt") : null, "rentExpireAt", until == null ? null : fmt(until),
                "hasAd", bool(e, "hasAd", false));
    }

    private Object charge(Req r) {
        Account a = r.me();
        JsonObject e = episode(r.v("episodeId"));
        long id = e.get("id").getAsLong();
        if (free(e)) throw new ApiError(400, "91223", "This episode is free");
        ZonedDateTime until = a.rentals.get(id);
        if (until != null && until.isAfter(now())) throw new ApiError(400, "91224", "Already charged");
        int cost = e.get("useCoin").getAsInt();
        if (balance(a) < cost) throw new ApiError(400, "91221", "Not enough coins");
        spend(a, cost);
        long hours = l(e, "durationHours", 0);
        ZonedDateTime expires = hours > 0 ? now().plusHours(hours) : now().plusYears(100);
        a.rentals.put(id, expires);
        JsonObject t = title(e.get("titleId").getAsLong());
        JsonObject usage = o("id", ++nextId, "title", s(t, "name"), "subTitle", s(e, "name"), "useState", hours > 0 ? "RENTED" : "OWNED",
                "usedCoinCount", cost, "usedAt", fmt(now()), "expireAt", fmt(expires));
        a.usages.add(usage);
        return usage;
    }

    // ---- coins -------------------------------------------------------------------------------

    int balance(Account a) {
        int sum = 0;
        for (JsonObject c : a.campaigns) if (!time(s(c, "expiredAt")).isBefore(now())) sum += c.get("remainCoinCount").getAsInt();
        for (JsonObject p : a.purchases) sum += p.get("remainCoinCount").getAsInt();
        return sum;
    }

    /** Spends campaign coins first (soonest to expire first), then purchased coins, oldest first. */
    private void spend(Account a, int cost) {
        List<JsonObject> pots = new ArrayList<>();
        a.campaigns.stream().filter(c -> !time(s(c, "expiredAt")).isBefore(now()))
                .sorted(Comparator.comparing(c -> time(s(c, "expiredAt")))).forEach(pots::add);
        a.purchases.stream().sorted(Comparator.comparing(p -> time(s(p, "purchasedAt")))).forEach(pots::add);
        for (JsonObject pot : pots) {
            int have = pot.get("remainCoinCount").getAsInt(), take = Math.min(have, cost);
            pot.addProperty("remainCoinCount", have - take);
            cost -= take;
            if (cost == 0) break;
        }
    }

    JsonObject product(String productId) {
        for (JsonElement p : arr(seed, "products")) if (s(p.getAsJsonObject(), "productId").equals(productId)) return p.getAsJsonObject();
        throw new ApiError(404, "91222", "No such product");
    }

    private JsonArray newestFirst(List<JsonObject> list, String field) {
        JsonArray out = new JsonArray();
        list.stream().sorted(Comparator.comparing((JsonObject x) -> time(s(x, field))).reversed()).forEach(out::add);
        return out;
    }

    // ---- comments ----------------------------------------------------------------------------

    Comment comment(long id) {
        Comment c = comments.get(id);
        if (c == null) throw new ApiError(404, "90201", "No such comment");
        return c;
    }

    private Comment readableComment(long id, Account viewer) {
        Comment c = comment(id);
        if (c.deleted) throw new ApiError(400, c.parentId == null ? (c.cutNumber == null ? "90207" : "90211") : "90209", "The comment was deleted");
        if (viewer != null && blocked(viewer, c)) throw new ApiError(400, c.parentId == null ? "90213" : "90214", "The comment is blocked");
        return c;
    }

    private Comment ownComment(Req r, long id) {
        Comment c = readableComment(id, r.me());
        if (!c.username.equals(r.me().username)) throw new ApiError(403, "90048", "Not your comment");
        return c;
    }

    private boolean blocked(Account viewer, Comment c) {
        return viewer.blockedUsers.contains(c.username) || viewer.blockedContents.contains("COMMENT:" + c.id);
    }

    private boolean blocked(Account viewer, Post p) {
        return viewer.blockedUsers.contains(p.username) || viewer.blockedContents.contains("POST:" + p.id);
    }

    private List<Comment> visibleComments(Predicate<Comment> which, Account viewer) {
        return comments.values().stream().filter(c -> !c.deleted && accounts.containsKey(c.username) && which.test(c)
                && (viewer == null || !blocked(viewer, c))).collect(Collectors.toList());
    }

    private JsonObject commentPage(Predicate<Comment> which, Account viewer, int page, String order) {
        List<Comment> list = visibleComments(which, viewer);
        Comparator<Comment> newest = Comparator.comparing((Comment c) -> c.createdAt).reversed();
        list.sort("POPULAR".equals(order) ? Comparator.comparingInt((Comment c) -> c.likedBy.size()).reversed().thenComparing(newest) : newest);
        return paged(list.stream().map(c -> commentJson(c, viewer)).collect(Collectors.toList()), page);
    }

    private JsonObject commentJson(Comment c, Account viewer) {
        Account author = accounts.get(c.username);
        String owner = ownerCreator(c);
        List<Comment> replies = visibleComments(x -> nz(x.parentId) == c.id, viewer);
        List<JsonObject> likedOwner = owner != null && c.likedBy.contains(owner) ? List.of(o("profileImageUrl", account(owner).profileImageUrl)) : List.of();
        return o("id", c.id, "user", o("username", author.username, "profileImageUrl", author.profileImageUrl, "nickname", author.nickname,
                        "official", author.official),
                "updated", c.updated, "position", c.position, "createdAt", fmt(c.createdAt), "updatedAt", fmt(c.updatedAt),
                "likesCount", c.likedBy.size(), "liked", viewer != null && c.likedBy.contains(viewer.username),
                "mine", viewer != null && viewer.username.equals(c.username), "status", "NORMAL", "body", c.body,
                "badges", c.likedBy.size() >= 2 && c.parentId == null ? List.of(o("type", "BEST_COMMENT")) : List.of(),
                "hasOwnerCreatorReply", owner != null && replies.stream().anyMatch(x -> x.username.equals(owner)),
                "writtenByOwnerCreator", owner != null && owner.equals(c.username), "numberOfReplies", replies.size(),
                "likedOwnerCreators", likedOwner);
    }

    /** The creator of the title a comment (or the comment it replies to) sits under, if any. */
    private String ownerCreator(Comment c) {
        Comment root = c.parentId == null ? c : comments.get(c.parentId);
        if (root == null || root.episodeId == null) return null;
        JsonObject e = episodes.get(root.episodeId);
        return e == null ? null : s(titles.get(e.get("titleId").getAsLong()), "creator");
    }

    private JsonObject episodeForComment(long id) {
        JsonObject e = episode(id);
        if (bool(e, "commentsClosed", false)) throw new ApiError(400, "90000", "Comments are closed");
        return e;
    }

    private String checkBody(String body) {
        String b = body == null ? "" : body.trim();
        if (b.isEmpty()) throw new ApiError(400, "90000", "The comment is empty");
        if (b.length() > 500) throw new ApiError(413, "90002", "The comment is too long");
        if (hasBanWord(b)) throw new ApiError(400, "90401", "The comment contains a banned word");
        return b;
    }

    private boolean hasBanWord(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        return banWords.stream().anyMatch(lower::contains);
    }

    private Comment writeComment(Req r, JsonObject episode, Post post, Integer cut, Comment parent) {
        Comment c = new Comment();
        c.id = ++nextId;
        c.username = r.me().username;
        c.body = checkBody(r.str("body"));
        JsonElement pos = r.body().get("position");
        if (pos != null && !pos.isJsonNull()) c.position = pos;
        c.episodeId = episode == null ? null : episode.get("id").getAsLong();
        c.postId = post == null ? null : post.id;
        c.cutNumber = cut;
        c.parentId = parent == null ? null : parent.id;
        c.createdAt = c.updatedAt = now();
        comments.put(c.id, c);
        return c;
    }

    // ---- posts -------------------------------------------------------------------------------

    Post post(long id) {
        Post p = posts.get(id);
        if (p == null || p.deleted || !accounts.containsKey(p.username)) throw new ApiError(404, "90603", "No such post");
        return p;
    }

    private Post ownPost(Req r, long id) {
        Post p = post(id);
        if (!p.username.equals(r.me().username)) throw new ApiError(403, "90048", "Not your post");
        return p;
    }

    private void fillPost(Post p, JsonObject b) {
        String body = s(b, "body").trim();
        if (body.isEmpty()) throw new ApiError(400, "90607", "The post is empty");
        if (hasBanWord(body)) throw new ApiError(400, "90601", "The post contains a banned word");
        List<String> tags = new ArrayList<>();
        for (JsonElement t : arr(b, "tags")) {
            String tag = t.getAsString().trim();
            if (tag.isEmpty() || tag.length() > 30) throw new ApiError(400, "90602", "Tags are 1 to 30 characters");
            if (hasBanWord(tag)) throw new ApiError(400, "90601", "A tag contains a banned word");
            if (!tags.contains(tag)) tags.add(tag);
        }
        if (tags.size() > 10) throw new ApiError(400, "90602", "At most 10 tags");
        Long templateId = b.has("templateId") && !b.get("templateId").isJsonNull() ? b.get("templateId").getAsLong() : null;
        if (templateId != null && template(templateId) == null) throw new ApiError(400, "90607", "No such template");
        JsonArray mentions = b.has("mentions") && b.get("mentions").isJsonArray() ? b.getAsJsonArray("mentions") : new JsonArray();
        for (JsonElement m : mentions) account(s(m.getAsJsonObject(), "username"));
        p.body = body;
        p.tags = tags;
        p.templateId = templateId;
        p.images = b.has("images") && b.get("images").isJsonArray() ? b.getAsJsonArray("images") : new JsonArray();
        p.mentions = mentions;
        tags.forEach(this::tagId);
    }

    private JsonObject template(long id) {
        for (JsonElement t : arr(seed, "postTemplates")) if (t.getAsJsonObject().get("id").getAsLong() == id) return t.getAsJsonObject();
        return null;
    }

    private long tagId(String name) {
        return tagIds.computeIfAbsent(name, n -> (long) tagIds.size() + 1);
    }

    private boolean hasTag(Post p, String tag) {
        return p.tags.stream().anyMatch(t -> t.equalsIgnoreCase(tag) || String.valueOf(tagIds.get(t)).equals(tag));
    }

    private List<Post> visiblePosts(Predicate<Post> which, Account viewer) {
        return posts.values().stream().filter(p -> !p.deleted && accounts.containsKey(p.username) && which.test(p)
                && (viewer == null || !blocked(viewer, p))).collect(Collectors.toList());
    }

    private JsonObject postJson(Post p, Account viewer) {
        Account author = account(p.username);
        List<Comment> cs = visibleComments(c -> nz(c.postId) == p.id && c.parentId == null, viewer);
        cs.sort(Comparator.comparing((Comment c) -> c.createdAt).reversed());
        List<JsonObject> latest = cs.stream().limit(2).map(c -> {
            Account u = account(c.username);
            return o("id", c.id, "user", o("username", u.username, "profileImageUrl", u.profileImageUrl, "nickname", u.nickname, "official", u.official),
                    "body", c.body, "liked", viewer != null && c.likedBy.contains(viewer.username), "likesCount", c.likedBy.size(),
                    "mine", viewer != null && viewer.username.equals(c.username), "updated", c.updated,
                    "createdAt", fmt(c.createdAt), "updatedAt", fmt(c.updatedAt));
        }).collect(Collectors.toList());
        return o("id", p.id, "user", o("username", author.username, "profileImageUrl", author.profileImageUrl, "nickname", author.nickname,
                        "official", author.official),
                "body", p.body, "tags", p.tags.stream().map(t -> o("id", tagId(t), "name", t)).collect(Collectors.toList()),
                "mentions", p.mentions, "template", p.templateId == null ? null : template(p.templateId), "images", p.images,
                "mine", viewer != null && viewer.username.equals(p.username), "saved", false, "updated", p.updated,
                "createdAt", fmt(p.createdAt), "updatedAt", fmt(p.updatedAt), "quickReactions", List.of(), "commentsCount", cs.size(),
                "comments", latest, "liked", viewer != null && p.likedBy.contains(viewer.username), "likesCount", p.likedBy.size());
    }

    /** A page of the post feed in the wire shape ZenreRexResponseAdapter reads. */
    private JsonObject postFeed(Predicate<Post> which, Req r, String order, String blockType) {
        String offset = r.q("offsetDateTime");
        ZonedDateTime until = offset.isEmpty() ? now() : parseOffset(offset);
        List<Post> list = visiblePosts(p -> which.test(p) && !p.createdAt.isAfter(until), r.user);
        Comparator<Post> newest = Comparator.comparing((Post p) -> p.createdAt).reversed();
        list.sort("POPULAR".equals(order) ? Comparator.comparingInt((Post p) -> p.likedBy.size()).reversed().thenComparing(newest) : newest);
        int page = page(r);
        List<Post> shown = slice(list, page, PAGE_SIZE);
        JsonObject payload = o("list", shown.stream().map(p -> postJson(p, r.user)).collect(Collectors.toList()));
        if (blockType.equals("RECOMMENDED_POST")) payload.add("modelTrackingLog", new JsonObject());
        List<JsonObject> content = new ArrayList<>();
        content.add(o("type", blockType, "payload", payload));
        if (page == 1 && blockType.equals("RECOMMENDED_POST")) {
            content.add(o("type", "POPULAR_TAG", "payload", o("subject", "Popular tags", "list", popularTags(5))));
        }
        return o("content", content, "offsetDateTime", fmt(until), "pageNumber", page, "last", (long) page * PAGE_SIZE >= list.size());
    }

    private Object recommendedPosts(Req r) {
        return postFeed(p -> true, r, "POPULAR", "RECOMMENDED_POST");
    }

    private ZonedDateTime parseOffset(String text) {
        try {
            return ZonedDateTime.parse(text);
        } catch (RuntimeException e) {
            try {
                return LocalDateTime.parse(text).atZone(ZONE);
            } catch (RuntimeException e2) {
                return now();
            }
        }
    }

    private JsonObject tagJson(String name) {
        long count = visiblePosts(p -> p.tags.stream().anyMatch(t -> t.equalsIgnoreCase(name)), null).size();
        return o("id", tagId(name), "name", name, "postCount", count);
    }

    private JsonArray popularTags(int limit) {
        JsonArray out = new JsonArray();
        tagIds.keySet().stream().map(this::tagJson).filter(t -> t.get("postCount").getAsInt() > 0)
                .sorted(Comparator.comparingInt((JsonObject t) -> t.get("postCount").getAsInt()).reversed()).limit(limit).forEach(out::add);
        return out;
    }

    private Object tagTalkSearch(Req r) {
        String q = r.q("q").toLowerCase(Locale.ROOT), type = r.q("type").toUpperCase(Locale.ROOT);
        boolean users = !type.startsWith("TAG"), tags = !type.startsWith("USER");
        JsonArray tagList = new JsonArray();
        if (tags) tagIds.keySet().stream().filter(t -> t.toLowerCase(Locale.ROOT).contains(q)).map(this::tagJson).forEach(tagList::add);
        JsonArray userList = new JsonArray();
        if (users) {
            accounts.values().stream().filter(a -> a.nickname.toLowerCase(Locale.ROOT).contains(q) || a.username.toLowerCase(Locale.ROOT).contains(q))
                    .forEach(a -> userList.add(o("username", a.username, "createdAt", fmt(a.createdAt), "postCount", postCount(a),
                            "followerCount", followers(a), "followingCount", a.following.size(), "profile", profile(a, true))));
        }
        return o("postTags", tags ? tagList : null, "users", users ? userList : null);
    }

    // ---- uploads and images ------------------------------------------------------------------

    private Object upload(Req r, boolean withMeta) {
        if (r.raw.length > MAX_UPLOAD) throw new ApiError(413, "90002", "The upload is too large");
        String ct = r.headers.getFirst("Content-Type");
        if (ct == null || !ct.contains("boundary=")) throw new ApiError(400, "90000", "Expected multipart/form-data");
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        List<byte[]> parts = multipart(r.raw, boundary);
        if (parts.isEmpty()) throw new ApiError(400, "90000", "No file in the upload");
        JsonArray out = new JsonArray();
        for (byte[] data : parts) {
            BufferedImage img;
            try {
                img = ImageIO.read(new ByteArrayInputStream(data));
            } catch (IOException e) {
                img = null;
            }
            if (img == null) throw new ApiError(400, "90701", "Not a supported image");
            String contentType = data.length > 3 && (data[0] & 0xff) == 0x89 ? "image/png" : (data[0] & 0xff) == 0xff ? "image/jpeg" : "image/gif";
            String name = "u" + (++nextId) + (contentType.equals("image/png") ? ".png" : contentType.equals("image/jpeg") ? ".jpg" : ".gif");
            files.put(name, data);
            fileTypes.put(name, contentType);
            String url = baseUrl + "files/" + name;
            out.add(withMeta ? o("imageUrl", url, "meta", o("width", img.getWidth(), "height", img.getHeight(), "contentType", contentType, "size", data.length))
                    : o("imageUrl", url));
        }
        return out;
    }

    /** The bodies of the parts that carry a file (a filename in Content-Disposition). */
    static List<byte[]> multipart(byte[] raw, String boundary) {
        List<byte[]> out = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int next = indexOf(raw, delim, headerEnd + 4);
            if (next < 0) break;
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.ISO_8859_1);
            int end = next - 2; // the CRLF before the delimiter
            if (headers.contains("filename=") && end > headerEnd + 4) out.add(Arrays.copyOfRange(raw, headerEnd + 4, end));
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Draws the placeholder picture a seed URL like img/600x800/title1.png names. */
    private Object drawImage(String size, String name) throws IOException {
        String[] wh = size.split("x");
        int w, h;
        try {
            w = Math.min(2000, Integer.parseInt(wh[0]));
            h = Math.min(2000, Integer.parseInt(wh[1]));
        } catch (RuntimeException e) {
            throw new ApiError(404, "90000", "No such image");
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        g.drawString(name.replace(".png", ""), 8, Math.max(16, h / 2));
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return new Raw("image/png", bytes.toByteArray());
    }

    // ---- search, news, interviews ------------------------------------------------------------

    private Object search(Req r) {
        String q = r.q("q").trim().toLowerCase(Locale.ROOT), type = r.q("type").toUpperCase(Locale.ROOT);
        return titles.values().stream().filter(t -> {
            if (type.equals("FULL_TITLE") || type.equals("SHORT_TITLE")) {
                if (!s(t, "type").equals(type)) return false;
            }
            if (q.isEmpty()) return false;
            // A creator's titles (the creator result screen): the titles of the creator of that name.
            if (type.equals("CREATOR")) return creatorOf(t).nickname.toLowerCase(Locale.ROOT).equals(q);
            if (s(t, "name").toLowerCase(Locale.ROOT).contains(q) || creatorOf(t).nickname.toLowerCase(Locale.ROOT).contains(q)) return true;
            for (JsonElement g : arr(t, "genres")) if (g.getAsString().toLowerCase(Locale.ROOT).contains(q)) return true;
            for (JsonElement g : arr(t, "tags")) if (g.getAsString().toLowerCase(Locale.ROOT).contains(q)) return true;
            return false;
        }).map(t -> {
            JsonObject j = titleListJson(t);
            for (String k : List.of("readCount", "episodeCount", "latestEpisode", "modelTrackingLog")) j.remove(k);
            return j;
        }).collect(Collectors.toList());
    }

    private List<JsonObject> newsOf(Account a) {
        return news.stream().filter(n -> s(n, "username").equals(a.username)).collect(Collectors.toList());
    }

    private JsonObject newsJson(JsonObject n) {
        return o("id", n.get("id"), "category", s(n, "category"), "type", s(n, "type"),
                "profile", o("nickname", "Vellenor", "imageUrl", baseUrl + "img/200x200/vellenor.png", "official", true),
                "subject", n.get("subject"), "body", n.get("body"), "imageUrl", null, "deepLink", s(n, "deepLink"),
                "read", n.get("read"), "createdAt", s(n, "createdAt"));
    }

    JsonObject interview(long id) {
        JsonObject i = interviews.get(id);
        if (i == null) throw new ApiError(404, "90000", "No such interview");
        return i;
    }

    private JsonObject interviewJson(JsonObject i) {
        JsonArray images = new JsonArray();
        for (int n = 1; n <= i.get("cuts").getAsInt(); n++) {
            images.add(o("url", baseUrl + "img/720x1280/interview" + i.get("id").getAsLong() + "-" + n + ".png", "meta", o("width", 720, "height", 1280)));
        }
        return o("id", i.get("id"), "name", s(i, "name"), "subName", s(i, "subName"), "editor", s(i, "editor"),
                "editorProfileImageUrl", baseUrl + "img/200x200/editor.png", "cardThumbnailImageUrl", baseUrl + "img/600x400/interview" + i.get("id") + ".png",
                "activatedAt", s(i, "activatedAt"), "likesCount", i.get("likesCount"), "images", images);
    }

    // ---- small helpers -----------------------------------------------------------------------

    static ZonedDateTime now() {
        return ZonedDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS);
    }

    static ZonedDateTime time(String text) {
        return ZonedDateTime.parse(text);
    }

    static String fmt(ZonedDateTime t) {
        return t.withZoneSameInstant(ZONE).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static long nz(Long v) {
        return v == null ? -1 : v;
    }

    static String required(String v, String name) {
        if (v == null || v.isBlank()) throw new ApiError(400, "90000", name + " is required");
        return v;
    }

    private static long longQ(Req r, String name) {
        try {
            return Long.parseLong(r.q(name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "90000", name + " is required");
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long l(JsonObject o, String k, long def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    static boolean bool(JsonObject o, String k, boolean def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsBoolean();
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equalsIgnoreCase(v)) return true;
        return false;
    }

    /** The page the app asks for: its pages count from 1 (none or below 1: the first). */
    static int page(Req r) {
        return Math.max(1, r.qi("page", 1));
    }

    /** The items of a page; pages count from 1. */
    static <T> List<T> slice(List<T> items, int page, int size) {
        int from = (int) Math.min(items.size(), (long) (Math.max(1, page) - 1) * size);
        return items.subList(from, (int) Math.min(items.size(), (long) from + size));
    }

    /** A page in the Spring-style shape the app's paged responses read. */
    static JsonObject paged(List<? extends JsonElement> items, int page) {
        return pageOf(items, Math.max(1, page), PAGE_SIZE);
    }

    static JsonObject pageOf(List<? extends JsonElement> items, int page, int size) {
        List<? extends JsonElement> content = slice(items, page, size);
        return page(content, page, size, (long) (page - 1) * size + content.size() < items.size(), items.size());
    }

    static JsonObject page(List<? extends JsonElement> content, int page, int size, boolean more) {
        return page(content, page, size, more, content.size());
    }

    static JsonObject page(List<? extends JsonElement> content, int page, int size, boolean more, int total) {
        return o("content", content, "size", size, "number", page, "numberOfElements", content.size(),
                "totalPages", (total + size - 1) / size, "totalElements", total, "last", !more);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(json(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }
}
