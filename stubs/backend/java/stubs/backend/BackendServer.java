// Stand-in of the booking API for local runs and tests: the HTTP server, its routes, sessions, accounts and content.
package stubs.backend;

import static stubs.backend.Json.a;
import static stubs.backend.Json.instant;
import static stubs.backend.Json.obj;
import static stubs.backend.Json.str;
import static stubs.backend.Json.wall;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small stand-in of the booking API under /api18 on a loopback port. Its answers come from the
 * requests and its own state; it calls no other host. Start: {@code main(port [NAME=VALUE...])},
 * or {@code new BackendServer().start(0)} in a test.
 */
public final class BackendServer {
    /** The version settings that app/init sends only when the server is started with them. */
    public static final List<String> VERSION_SETTINGS =
        List.of("ALLOWED_MIN_APP_VERSION", "LATEST_APP_VERSION", "NOT_SUPPORTED_MESSAGE_RU", "UPDATE_RECOMMENDATION_MESSAGE_RU");
    static final long SESSION_IDLE = 30 * 60 * 1000L;
    static final long TOKEN_TTL = 3600;

    /** An error answer: HTTP status and an ErrorMessage body. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(str(body, "message"));
            this.status = status;
            this.body = body;
        }

        Fail with(String name, Object value) {
            body.add(name, Json.el(value));
            return this;
        }
    }

    static Fail fail(int status, int code, String message) {
        return new Fail(status, obj("code", code, "message", message));
    }

    private interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path.replace("{}", "([^/]+)"));
            this.handler = handler;
        }
    }

    /** An answer other than a plain 200 with a JSON body. */
    private static final class Reply {
        final int status;
        final String body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Session {
        final String installId;
        long seen = System.currentTimeMillis();

        Session(String installId) {
            this.installId = installId;
        }
    }

    private static final class User {
        final long id;
        final String email;
        final JsonObject profile = new JsonObject();
        final Map<Long, JsonObject> passengers = new LinkedHashMap<>();
        String password;

        User(long id, String email) {
            this.id = id;
            this.email = email;
        }
    }

    private static final class Token {
        final String email, refresh;
        long expires;

        Token(String email, String refresh) {
            this.email = email;
            this.refresh = refresh;
            this.expires = System.currentTimeMillis() + TOKEN_TTL * 1000;
        }
    }

    private final class Req {
        final String host;
        final String[] p;
        final HttpExchange ex;
        final Map<String, List<String>> query = new HashMap<>();
        final String text;
        Session session;

        Req(HttpExchange ex, String[] p) throws IOException {
            this.ex = ex;
            this.p = p;
            String h = ex.getRequestHeaders().getFirst("Host");
            host = "http://" + (h != null ? h : "127.0.0.1:" + port());
            text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(text);
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        LocalDateTime time(String name) {
            return q(name) == null ? null : Json.readWall(new JsonPrimitive(q(name)));
        }

        List<Long> longs(String name) {
            List<Long> result = new ArrayList<>();
            try {
                for (String v : query.getOrDefault(name, List.of())) for (String s : v.split(",")) if (!s.isBlank()) result.add(Long.parseLong(s.trim()));
            } catch (NumberFormatException e) {
                throw fail(400, 3, "Неверное значение " + name);
            }
            return result;
        }

        JsonObject body() {
            try {
                return Json.parse(text);
            } catch (RuntimeException e) {
                throw fail(400, 3, "Тело запроса не является JSON");
            }
        }

        long id(int i) {
            try {
                return Long.parseLong(p[i]);
            } catch (NumberFormatException e) {
                throw fail(400, 3, "Неверный идентификатор: " + p[i]);
            }
        }

        /** The signed-in user; a presented token that is unknown or expired gives 401, as does a missing one when required. */
        User user(boolean required) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7);
            if (auth == null || auth.isBlank() || auth.equals("null")) {
                if (required) throw fail(401, 401, "Требуется вход в учётную запись");
                return null;
            }
            Token t = tokens.get(auth.trim());
            if (t == null || t.expires < System.currentTimeMillis() || !users.containsKey(t.email)) throw fail(401, 401, "Срок действия токена истёк");
            return users.get(t.email);
        }

        String email() {
            User u = user(false);
            return u == null ? null : u.email;
        }

        /** Owner key of Lucky subscriptions: the user, or the installation when nobody is signed in. */
        String owner() {
            User u = user(false);
            return u != null ? "user:" + u.email : "install:" + session.installId;
        }

        Orders.Order order(int i) {
            return orders.get(id(i), email(), session.installId);
        }
    }

    private final Map<String, String> versionSettings;
    private final List<Route> routes = new ArrayList<>();
    private final Railway railway = new Railway();
    private final Orders orders = new Orders(railway);
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<Long, JsonObject> lucky = new LinkedHashMap<>();
    private final Map<Long, String> luckyOwners = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, Integer> events = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private boolean verbose;

    public BackendServer() {
        this(Map.of());
    }

    /** @param versionSettings values of {@link #VERSION_SETTINGS} to send with app/init; others are refused. */
    public BackendServer(Map<String, String> versionSettings) {
        for (String name : versionSettings.keySet()) {
            if (!VERSION_SETTINGS.contains(name)) throw new IllegalArgumentException("Not a version setting: " + name);
        }
        this.versionSettings = new LinkedHashMap<>(versionSettings);
        routes();
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api18/", this::api);
        http.createContext("/pages/", this::page);
        http.start();
        orders.host = "http://127.0.0.1:" + port();
        return port();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The billing hook for tests: marks a gateway transaction (idtrans of init-payment) paid. */
    public synchronized boolean markPaid(long transactionId) {
        return orders.markPaid(transactionId);
    }

    /** What the app reported, for tests: how often each app/event name arrived. */
    public synchronized Map<String, Integer> events() {
        return new HashMap<>(events);
    }

    /** What each installation (by install id) sent to device/fcm-token and device/location. */
    public synchronized Map<String, JsonObject> devices() {
        return new HashMap<>(devices);
    }

    /** The Lucky subscriptions by id, with the orderId trains/lucky/link gave them, for tests. */
    public synchronized Map<Long, JsonObject> lucky() {
        return new HashMap<>(lucky);
    }

    /** Lets every access token lapse, as time would; refresh tokens stay valid. */
    synchronized void expireTokens() {
        for (Token t : tokens.values()) t.expires = 0;
    }

    public static void main(String[] args) throws IOException {
        int port = 8089;
        Map<String, String> settings = new LinkedHashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq > 0) settings.put(arg.substring(0, eq), arg.substring(eq + 1));
            else port = Integer.parseInt(arg);
        }
        BackendServer server = new BackendServer(settings);
        server.verbose = true;
        server.start(port);
        System.out.println("Stand-in booking backend on http://127.0.0.1:" + server.port() + "/api18 (version settings: " + settings + ")");
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, h));
    }

    private synchronized void api(HttpExchange ex) throws IOException {
        Object result;
        String path = ex.getRequestURI().getRawPath().substring("/api18/".length());
        try {
            result = dispatch(ex, path);
        } catch (Fail f) {
            result = new Reply(f.status, Json.GSON.toJson(f.body));
        } catch (RuntimeException e) {
            e.printStackTrace();
            result = new Reply(500, Json.GSON.toJson(obj("code", 500, "message", String.valueOf(e))));
        }
        Reply reply = result instanceof Reply ? (Reply) result
            : new Reply(200, result == null || result instanceof String ? (String) result : Json.GSON.toJson((JsonElement) result));
        if (verbose) System.out.println(ex.getRequestMethod() + " /api18/" + path + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", (result instanceof String ? "text/plain" : "application/json") + "; charset=utf-8");
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        send(ex, reply.status, reply.body);
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    private Object dispatch(HttpExchange ex, String path) throws IOException {
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route.method.equals(ex.getRequestMethod())) continue;
            String[] p = new String[m.groupCount()];
            for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            Req r = new Req(ex, p);
            if (!path.equals("app/init")) r.session = session(ex.getRequestHeaders().getFirst("Session-Id"));
            return route.handler.handle(r);
        }
        throw pathFound ? fail(405, 405, "Метод не поддерживается") : fail(404, 404, "Ресурс не найден: " + path);
    }

    /** The live session of this id; an unknown or idle one is "Inactive session", which makes the app run app/init again. */
    private Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        long now = System.currentTimeMillis();
        if (s == null || now - s.seen > SESSION_IDLE) throw fail(400, 1, "Inactive session");
        s.seen = now;
        return s;
    }

    /** Simple pages of the stand-in gateway, receipts and terms that the app's links open, and plain photos. */
    private synchronized void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.endsWith(".jpg")) {
            java.io.ByteArrayOutputStream jpg = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpg);
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, jpg.size());
            try (OutputStream out = ex.getResponseBody()) {
                jpg.writeTo(out);
            }
            return;
        }
        String text = path.startsWith("/pages/gateway/") || path.startsWith("/pages/sbp/")
            ? "Платёжный шлюз-заглушка. Транзакция " + path.substring(path.lastIndexOf('/') + 1) + " не оплачена: здесь деньги не списываются."
            : path.matches("/pages/service-fee/\\d+") ? orders.serviceFeeCertificate(Long.parseLong(path.substring(path.lastIndexOf('/') + 1)))
            : "Документ сервиса-заглушки: " + path.substring("/pages/".length());
        if (text == null) {
            send(ex, 404, "Нет такого документа");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        send(ex, 200, "<!DOCTYPE html><html><head><meta charset='utf-8'><title>Stand-in</title></head><body><p>" + text + "</p></body></html>");
    }

    private static Reply empty() {
        return new Reply(200, null);
    }

    private static JsonObject success() {
        return obj("operationStatus", "SUCCESS");
    }

    private void routes() {
        on("POST", "app/init", this::init);
        on("POST", "app/event/{}", r -> {
            events.merge(r.p[0], 1, Integer::sum);
            return empty();
        });
        on("POST", "app/feedback", this::feedback);
        on("GET", "catalog/cities/update", r -> railway.cityRows(r.time("from")));
        on("POST", "device/fcm-token", r -> device(r, "token"));
        on("POST", "device/location", r -> device(r, "latitude", "longitude", "city"));

        on("POST", "do/authorize/simple-code-request", this::codeRequest);
        on("POST", "do/authorize/code", this::codeLogin);
        on("POST", "do/authorize", this::passwordLogin);
        on("POST", "do/reauthorize", this::reauthorize);
        on("GET", "users/me", r -> profile(r.user(true)));
        on("PUT", "users/me", this::putProfile);
        on("PUT", "users/me/password", this::changePassword);
        on("PUT", "users/me/password/confirmation", r -> {
            issueCode(r.user(true).email);
            return success();
        });
        on("PUT", "users/me/password/with-confirmation", this::passwordWithCode);
        on("DELETE", "users/me/personal-data", this::deletePersonalData);
        on("GET", "users/me/passengers", r -> Json.arr(r.user(true).passengers.values()));
        on("POST", "users/me/passengers", this::addPassengers);
        on("PUT", "users/me/passengers", this::putPassenger);
        on("DELETE", "users/me/passengers", r -> {
            User u = r.user(true);
            Long id = r.longs("passengerId").isEmpty() ? null : r.longs("passengerId").get(0);
            if (id == null || u.passengers.remove(id) == null) throw fail(404, 404, "Пассажир не найден");
            return success();
        });

        on("GET", "trains/stations/{}", r -> railway.stationsLike(r.p[0]));
        on("GET", "trains/nearest-stations", this::nearest);
        on("GET", "trains/min-prices", r -> railway.minPrices(railway.resolve(r.q("from"), true), railway.resolve(r.q("to"), false)));
        on("GET", "trains/lucky", this::luckyList);
        on("POST", "trains/lucky", this::luckyAdd);
        on("PATCH", "trains/lucky", this::luckyPatch);
        on("DELETE", "trains/lucky", r -> {
            luckyOf(r, r.longs("luckyRequestId"));
            lucky.remove(r.longs("luckyRequestId").get(0));
            luckyOwners.remove(r.longs("luckyRequestId").get(0));
            return empty();
        });
        on("POST", "trains/lucky/link", this::luckyLink);
        on("GET", "trains/{}/{}/available", this::search);
        on("GET", "trains/{}/{}/available/{}", this::wagons);
        on("GET", "trains/{}/{}/transfer/{}", this::transfer);
        on("GET", "trains/{}/{}/{}/route", r -> railway.routeJson(train(r, null)));
        on("GET", "trains/{}/reviews", r -> {
            JsonObject reviews = railway.reviews(r.p[0]);
            reviews.remove("ratings");
            return reviews;
        });
        on("GET", "weather", r -> railway.weather(r.q("departureStationCode"), r.q("arrivalStationCode"),
            r.time("departureDate"), r.time("arrivalDate")));

        on("POST", "orders/my", this::createOrder);
        on("GET", "orders/my/paginated/{}/{}/{}", r -> orders.page(r.user(true).email, r.p[0], (int) r.id(1), (int) r.id(2), r.q("scenario")));
        on("GET", "orders/my/{}", r -> orders.json(r.order(0)));
        on("DELETE", "orders/my/{}", r -> {
            orders.cancel(r.order(0));
            return empty();
        });
        on("GET", "orders/my/{}/confirmation", r -> orders.paymentInfo(r.order(0)));
        on("POST", "orders/my/{}/init-payment", r -> orders.initPayment(r.order(0), r.body(), r.host));
        on("GET", "orders/my/{}/transactions-status", r -> orders.transactionsStatus(r.order(0)));
        on("PUT", "orders/my/{}/promocode", r -> orders.promoCode(r.order(0), r.q("promoCode")));
        on("POST", "orders/my/{}/er-status", r -> orders.erStatus(r.order(0), r.body()));
        on("POST", "orders/my/{}/refund-amount", r -> orders.refund(r.order(0), r.body(), false));
        on("POST", "orders/my/{}/refund", r -> orders.refund(r.order(0), r.body(), true));
        on("GET", "orders/my/{}/ofd-links", r -> orders.ofdLinks(r.order(0), r.host));
        for (String type : new String[] {"extra-hand-luggage", "luggage-in-baggage-room", "pet-transportation"}) {
            on("GET", "orders/my/{}/baggage/pricing/{}/" + type, r -> {
                orders.passenger(r.order(0), r.id(1));
                Map<String, String> q = new HashMap<>();
                r.query.forEach((k, v) -> q.put(k, v.get(0)));
                return Orders.baggagePrice(type.replace('-', '_').toUpperCase(), q);
            });
        }
        on("POST", "orders/my/{}/baggage/{}", r -> orders.bookBaggage(r.order(0), r.id(1), r.body()));
        on("DELETE", "orders/my/{}/baggage/{}", r -> {
            orders.clear(r.order(0), r.id(1), "baggageTickets");
            return empty();
        });
        on("GET", "orders/my/{}/meals/menu/{}", r -> orders.mealsMenu(r.order(0), r.id(1)));
        on("POST", "orders/my/{}/meals/{}", r -> orders.bookMeals(r.order(0), r.id(1), r.body()));
        on("DELETE", "orders/my/{}/meals/{}", r -> {
            orders.clear(r.order(0), r.id(1), "mealTickets");
            return empty();
        });
        on("GET", "insurance/products", r -> {
            Long orderId = r.longs("orderId").isEmpty() ? null : r.longs("orderId").get(0);
            return orders.insuranceProducts(orderId == null ? null : orders.get(orderId, r.email(), r.session.installId), r.host);
        });
        on("POST", "insurance/policies/{}", r -> orders.insurance(r.order(0), r.longs("productIds"), true));
        on("DELETE", "insurance/policies/{}", r -> orders.insurance(r.order(0), r.longs("productIds"), false));

        on("GET", "promo-actions/all-active", r -> promoActions(r.host));
        on("GET", "promo-actions/alias/{}", r -> {
            for (JsonElement e : promoActions(r.host)) if (r.p[0].equals(str(e.getAsJsonObject(), "alias"))) return e;
            throw fail(404, 404, "Акция не найдена: " + r.p[0]);
        });
        on("GET", "tips/active", r -> tips());
    }

    // Start and content

    private Object init(Req r) {
        String install = r.ex.getRequestHeaders().getFirst("Install-Id");
        if (install == null || install.isBlank()) install = r.q("oldInstallId");
        if (install == null || install.isBlank()) install = UUID.randomUUID().toString();
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, new Session(install));
        List<JsonObject> settings = new ArrayList<>();
        String[] base = {"SEARCH_DEPTH", "60", "SEARCH_DEPTH_FULL", "45", "WEATHERONTICKETANDROID", "ENABLED", "ADVICEMODEANDROID", "ENABLED",
            "AUTH_CODE_RESEND_INTERVAL", "60", "PAYMENT_URL_LOGGING", "0", "vpn_monitoring", "0", "SEND_ERROR_EVENTS", "DISABLED",
            "ENABLE_TRIPSTER", "DISABLED", "addServicesStartTime", "00:00", "addServicesStopTime", "23:59", "addServicePreorder", "1",
            "addRefundServiceWithInsurance", "true", "WVBUS_ENABLED", "true"};
        for (int i = 0; i < base.length; i += 2) settings.add(obj("name", base[i], "value", base[i + 1]));
        versionSettings.forEach((k, v) -> settings.add(obj("name", k, "value", v)));
        List<JsonObject> tariffs = List.of(
            obj("code", 1, "nameRu", "Полный", "nameEn", "Full", "nameDe", "Voll", "type", "GENERAL", "ageFrom", 10, "ageFromEnabled", true,
                "sortOrder", 0, "nonrefundable", false, "chooseDescriptionRu", "Для пассажиров с 10 лет"),
            obj("code", 2, "nameRu", "Детский", "nameEn", "Child", "nameDe", "Kind", "type", "GENERAL", "ageFrom", 0, "ageTo", 10,
                "ageFromEnabled", true, "ageToEnabled", false, "sortOrder", 1, "nonrefundable", false, "chooseDescriptionRu", "Для детей до 10 лет"),
            obj("code", 3, "nameRu", "Школьный", "nameEn", "Pupil", "nameDe", "Schüler", "type", "SPECIAL", "ageFrom", 10, "ageTo", 17,
                "ageFromEnabled", true, "ageToEnabled", true, "sortOrder", 2, "nonrefundable", false,
                "chooseDescriptionRu", "Для школьников от 10 до 17 лет", "confirmDescriptionRu", "Нужен документ школьника"));
        return obj("serverInfo", obj("version", "1.0", "vendor", "stand-in", "serverName", "stand-in booking backend",
                "currentTime", System.currentTimeMillis(), "staticFilesUrl", r.host + "/pages/static/", "gatewayEnv", "stand-in"),
            "settings", settings, "tariffs", tariffs, "installId", install, "sessionId", sessionId);
    }

    private Object feedback(Req r) {
        JsonObject message = r.body();
        if (message.size() == 0) throw fail(400, 3, "Пустое обращение");
        message.addProperty("agreementForAds", r.q("agreementForAds"));
        message.addProperty("agreementForPersonal", r.q("agreementForPersonal"));
        feedback.add(message);
        return obj("text", "Спасибо! Обращение №" + feedback.size() + " принято, ответ придёт на указанную почту.");
    }

    private Object device(Req r, String... fields) {
        JsonObject d = devices.computeIfAbsent(r.session.installId, k -> new JsonObject());
        for (String f : fields) {
            if (r.q(f) == null && !f.equals("city")) throw fail(400, 3, "Не указано поле " + f);
            d.addProperty(f, r.q(f));
        }
        return success();
    }

    private JsonArray promoActions(String host) {
        JsonArray list = new JsonArray();
        String[][] actions = {
            {"train10", "Скидка 10% на поезда Москва — Санкт-Петербург", "TRAIN10", "2000000", "2004000"},
            {"family15", "Семейная поездка на юг: скидка 15%", "FAMILY15", "2000000", "2064788"}};
        LocalDate today = LocalDate.now(Railway.MSK);
        for (int i = 0; i < actions.length; i++) {
            String[] a = actions[i];
            Railway.Place from = railway.resolve(a[3], true), to = railway.resolve(a[4], false);
            // The direction names the price and car type of its cheapest fare.
            Railway.Fare cheapest = null;
            List<String> dates = new ArrayList<>();
            for (Railway.Fare f : railway.cheapestFares(from, to)) {
                if (cheapest == null || f.price < cheapest.price) cheapest = f;
                if (dates.size() < 5) dates.add(f.date + "T00:00:00Z");
            }
            String minText = cheapest == null ? null : String.valueOf(Math.round(Json.round2(cheapest.price)));
            String type = cheapest == null ? null : cheapest.car.type;
            list.add(obj("id", i + 1, "name", a[1], "shortText", a[1] + " по промокоду " + a[2], "termsMobile",
                "Введите промокод " + a[2] + " при оплате заказа.", "termsSite", "Промокод " + a[2], "active", true,
                "activeFrom", wall(today.minusDays(10).atStartOfDay()), "activeTo", wall(today.plusDays(30).atStartOfDay()), "sort", i + 1,
                "alias", a[0], "url", host + "/pages/promo/" + a[0], "priceText", minText == null ? null : "от " + minText + " ₽",
                "periodText", "до " + today.plusDays(30), "promoCode", a[2], "additionalTerms", "Скидка " + Orders.PROMO.get(a[2]) + "% на билеты",
                "trains", List.of(obj("wagonType", type == null ? null : Railway.display(type), "departureStation", from.name(), "arrivalStation", to.name(),
                    "minimumPrice", minText, "departureDates", dates)),
                "cities", List.of(from.name(), to.name())));
        }
        return list;
    }

    private static JsonArray tips() {
        String[][] tips = {
            {"Электронная регистрация", "Садитесь в поезд по паспорту", "С электронной регистрацией распечатывать билет не нужно: проводнику достаточно документа, указанного при покупке."},
            {"Возврат билета", "Вернуть билет можно в приложении", "До отправления поезда билет можно вернуть в разделе «Мои заказы»; сбор за возврат удерживается."},
            {"Подписка на места", "Сообщим, когда появятся места", "Если мест нет, оформите подписку — придёт уведомление, когда билеты снова появятся в продаже."}};
        JsonArray list = new JsonArray();
        for (int i = 0; i < tips.length; i++) {
            list.add(obj("id", i + 1, "header", tips[i][0], "shortDescription", tips[i][1], "fullDescription", tips[i][2], "sort", i + 1));
        }
        return list;
    }

    // Trains

    private Object nearest(Req r) {
        if (r.q("latitude") == null || r.q("longitude") == null) throw fail(400, 3, "Не указаны координаты");
        return railway.nearest(Double.parseDouble(r.q("latitude")), Double.parseDouble(r.q("longitude")), Orders.toInt(r.q("max"), 5));
    }

    private static LocalDate date(Req r) {
        try {
            return Railway.dateOf(Integer.parseInt(r.p[0]), Integer.parseInt(r.p[1]));
        } catch (RuntimeException e) {
            throw fail(400, 3, "Неверная дата: " + r.p[0] + "/" + r.p[1]);
        }
    }

    private Object search(Req r) {
        Railway.Place from = railway.resolve(r.q("from"), true), to = railway.resolve(r.q("to"), false);
        int adults = Orders.toInt(r.q("adults"), 1);
        boolean withSeat = !"false".equals(r.q("trainWithSeat"));
        JsonArray routes = new JsonArray();
        routes.add(route(from, to, date(r), adults, withSeat, 0));
        if (r.q("return_month") != null && r.q("return_day") != null) {
            LocalDate back = Railway.dateOf(Orders.toInt(r.q("return_month"), 1), Orders.toInt(r.q("return_day"), 1));
            routes.add(route(to, from, back, adults, withSeat, 1));
        }
        return obj("galleries", List.of(obj("code", Railway.GALLERY, "subGallery", List.of(obj("count", 2, "type", "SEDENTARY")))),
            "availableRoutes", routes);
    }

    private JsonObject route(Railway.Place from, Railway.Place to, LocalDate date, int adults, boolean withSeat, int segment) {
        if (from.city == to.city) throw fail(400, 10, "Станции отправления и прибытия совпадают").with("segmentIndex", segment);
        if (!railway.direct(from.city, to.city)) {
            List<JsonObject> via = new ArrayList<>();
            for (Railway.City t : railway.transfers(from.city, to.city)) {
                long min = Long.MAX_VALUE, max = 0;
                int options = 0;
                for (Railway.Train a : railway.trains(from.city, t, date)) {
                    for (Railway.Train b : railway.trains(t, to.city, date.plusDays(1))) {
                        long trip = a.seconds() + b.seconds() + 3600;
                        min = Math.min(min, trip);
                        max = Math.max(max, trip);
                        options++;
                    }
                }
                via.add(obj("code", t.code, "name", t.name, "optionCount", options, "multiStation", t.stations.size() > 1,
                    "minTripTimeSeconds", min, "maxTripTimeSeconds", max, "minArrivalWaitTimeSeconds", 3600, "maxArrivalWaitTimeSeconds", 86400));
            }
            if (via.isEmpty()) throw fail(400, 5501, "Между " + from.name() + " и " + to.name() + " нет сообщения").with("segmentIndex", segment);
            throw fail(400, 15061, "Прямых поездов нет, есть маршруты с пересадкой").with("segmentIndex", segment)
                .with("departureCity", obj("code", from.city.code, "name", from.city.name)).with("arrivalCity", obj("code", to.city.code, "name", to.city.name))
                .with("transferStations", via);
        }
        JsonArray trains = railway.availableTrains(railway.trains(from, to, date), adults, withSeat);
        if (trains.size() == 0) throw fail(400, 5501, "На " + date + " поездов с местами нет").with("segmentIndex", segment);
        return obj("from", from.name(), "to", to.name(), "codeFrom", from.code(), "codeTo", to.code(), "containedTrains", "ALL",
            "warnings", List.of(), "availableTrains", trains);
    }

    private Railway.Train train(Req r, String codeTo) {
        Railway.Train t = railway.find(date(r), r.p[2], r.q("codeFrom"), codeTo, r.q("time"));
        if (t == null) throw fail(400, 30, "Поезд " + r.p[2] + " не найден");
        return t;
    }

    private Object wagons(Req r) {
        Railway.Train t = train(r, r.q("codeTo"));
        String type = r.q("wagonType");
        JsonArray list = new JsonArray();
        for (Railway.Car c : t.cars) if (type == null || type.isEmpty() || type.equals(c.type)) list.add(railway.wagonJson(t, c));
        List<JsonObject> baggage = t.fast ? List.of() : List.of(obj("number", "06", "freePlace", 4 + Railway.hash(t.date, t.number) % 10));
        return obj("availableWagons", list, "availableBaggageWagons", baggage,
            "allowedDocs", List.of("PASSPORT", "BIRTH_CERTIFICATE", "PASSPORT_FOREIGN", "MILITARY_CARD", "FOREIGN_DOCUMENT"));
    }

    private Object transfer(Req r) {
        Railway.Place from = railway.resolve(r.q("from"), true), to = railway.resolve(r.q("to"), false);
        Railway.City via = railway.resolve(r.p[2], false).city;
        LocalDate date = date(r);
        List<JsonObject> combos = new ArrayList<>();
        for (Railway.Train a : railway.trains(from, new Railway.Place(via, null), date)) {
            Railway.Train best = null;
            for (int d = 0; d <= 1; d++) {
                for (Railway.Train b : railway.trains(new Railway.Place(via, null), to, date.plusDays(d))) {
                    if (!b.dep.isBefore(a.arr.plusHours(1)) && (best == null || b.dep.isBefore(best.dep))) best = b;
                }
            }
            if (best == null) continue;
            JsonObject first = railway.availableTrain(a, 1), second = railway.availableTrain(best, 1);
            if (first.getAsJsonArray("wagonTypes").size() == 0 || second.getAsJsonArray("wagonTypes").size() == 0) continue;
            combos.add(obj("availableTrains", List.of(first, second), "waitingInSeconds", java.time.Duration.between(a.arr, best.dep).getSeconds(),
                "tripInSeconds", java.time.Duration.between(a.dep, best.arr).getSeconds()));
        }
        if (combos.isEmpty()) throw fail(400, 5501, "Маршрутов с пересадкой в " + via.name + " нет");
        return obj("departureCity", from.name(), "arrivalCity", to.name(), "availableComplexRoutes", combos, "galleries", List.of());
    }

    // Orders

    private Object createOrder(Req r) {
        if ("ONLY_PRE_BOOKING".equals(r.q("scenario"))) throw fail(400, 3, "Предварительное бронирование недоступно");
        Orders.Order o = orders.create(r.body(), r.email(), r.session.installId);
        Reply reply = new Reply(201, Json.GSON.toJson(orders.paymentInfo(o)));
        reply.headers.put("Location", r.host + "/api18/orders/my/" + o.id);
        return reply;
    }

    // Accounts

    private static String validEmail(String email) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, 10000, "Некорректный адрес электронной почты");
        return email.trim().toLowerCase();
    }

    /** A one-time code, printed on the console, since the stand-in sends no mail. */
    private void issueCode(String email) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, new String[] {code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
        System.out.println("[stand-in backend] one-time code for " + email + ": " + code);
    }

    private boolean takeCode(String email, String code) {
        String[] c = codes.get(email);
        if (c == null || code == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        codes.remove(email);
        return true;
    }

    private Object codeRequest(Req r) {
        String email = validEmail(r.q("email"));
        User u = users.computeIfAbsent(email, e -> new User(orders.nextId(), e));
        u.profile.addProperty("agreementForAds", "true".equals(r.q("agreementForAds")));
        u.profile.addProperty("agreementForBuying", "true".equals(r.q("agreementForBuying")));
        issueCode(email);
        return empty();
    }

    private JsonObject token(String email) {
        return token(email, UUID.randomUUID().toString().replace("-", ""));
    }

    /** A new access token under this refresh token, which stays usable: parallel refreshes that read it all succeed. */
    private JsonObject token(String email, String refresh) {
        Token t = new Token(email, refresh);
        String access = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, t);
        return obj("authString", access, "authStringExpires", TOKEN_TTL, "refreshToken", t.refresh);
    }

    private Object codeLogin(Req r) {
        String email = validEmail(r.q("email"));
        if (!users.containsKey(email) || !takeCode(email, r.q("code"))) throw fail(400, 10101, "Неверный или устаревший код");
        return token(email);
    }

    private Object passwordLogin(Req r) {
        String email = validEmail(r.q("email"));
        User u = users.get(email);
        if (u == null || u.password == null || !u.password.equals(r.q("password"))) throw fail(400, 10001, "Неверный адрес электронной почты или пароль");
        return token(email);
    }

    private Object reauthorize(Req r) {
        String refresh = r.q("refreshToken");
        String email = null;
        for (Token t : tokens.values()) if (t.refresh.equals(refresh)) email = t.email;
        if (email == null || !users.containsKey(email)) throw fail(400, 10107, "Сессия пользователя истекла, войдите снова");
        return token(email, refresh);
    }

    private JsonObject profile(User u) {
        JsonObject p = u.profile.deepCopy();
        p.addProperty("id", u.id);
        p.addProperty("email", u.email);
        return p;
    }

    private Object putProfile(Req r) {
        User u = r.user(true);
        JsonObject body = r.body();
        String phone = str(body, "phone");
        if (phone != null && !phone.isEmpty() && !phone.matches("\\+?[0-9 ()\\-]{5,20}")) throw fail(400, 12002, "Некорректный номер телефона");
        for (String f : new String[] {"firstName", "lastName", "middleName", "phone", "gender", "birthDate", "city", "stationId", "agreementForBuying", "agreementForAds"}) {
            if (body.has(f)) u.profile.add(f, body.get(f));
        }
        return success();
    }

    private static String validPassword(String password) {
        if (password == null || password.length() < 6) throw fail(400, 14001, "Пароль должен быть не короче 6 символов");
        return password;
    }

    private Object changePassword(Req r) {
        User u = r.user(true);
        if (u.password != null && !u.password.equals(r.q("currentPassword"))) throw fail(400, 14000, "Неверный текущий пароль");
        u.password = validPassword(r.q("newPassword"));
        return success();
    }

    private Object passwordWithCode(Req r) {
        User u = r.user(true);
        if (!takeCode(u.email, r.q("code"))) throw fail(400, 10101, "Неверный или устаревший код");
        u.password = validPassword(r.q("newPassword"));
        return success();
    }

    private Object deletePersonalData(Req r) {
        User u = r.user(true);
        String email = r.q("email");
        if (email != null && !email.isBlank() && !email.trim().equalsIgnoreCase(u.email)) throw fail(400, 10000, "Адрес не совпадает с адресом учётной записи");
        users.remove(u.email);
        tokens.values().removeIf(t -> t.email.equals(u.email));
        luckyOwners.entrySet().removeIf(e -> e.getValue().equals("user:" + u.email) && lucky.remove(e.getKey()) != null);
        return success();
    }

    private static void checkPassenger(JsonObject p, int index) {
        if (str(p, "lastName") == null || str(p, "firstName") == null || str(p, "gender") == null || str(Json.o(p, "document"), "number") == null) {
            throw fail(400, 12001, "Заполните фамилию, имя, пол и документ пассажира").with("wrongPassengers", List.of(index));
        }
    }

    private JsonObject store(User u, JsonObject p) {
        JsonObject copy = p.deepCopy();
        long id = Orders.toInt(str(p, "id"), 0);
        if (id <= 0) id = orders.nextId();
        copy.addProperty("id", id);
        if (!copy.has("updateTime")) copy.addProperty("updateTime", instant(System.currentTimeMillis()));
        u.passengers.put(id, copy);
        return copy;
    }

    private Object addPassengers(Req r) {
        User u = r.user(true);
        JsonArray list = a(r.body(), "items");
        for (int i = 0; i < list.size(); i++) checkPassenger(list.get(i).getAsJsonObject(), i);
        JsonArray result = new JsonArray();
        for (JsonElement e : list) result.add(store(u, e.getAsJsonObject()));
        return result;
    }

    private Object putPassenger(Req r) {
        User u = r.user(true);
        JsonObject p = r.body();
        checkPassenger(p, 0);
        if (!u.passengers.containsKey((long) Orders.toInt(str(p, "id"), 0))) throw fail(404, 404, "Пассажир не найден");
        return store(u, p);
    }

    // Lucky subscriptions

    private JsonObject luckyOf(Req r, List<Long> ids) {
        JsonObject l = ids.isEmpty() ? null : lucky.get(ids.get(0));
        if (l == null || !r.owner().equals(luckyOwners.get(ids.get(0)))) throw fail(404, 404, "Подписка не найдена");
        return l;
    }

    private Object luckyAdd(Req r) {
        JsonObject body = r.body();
        Railway.Place from = railway.resolve(str(body, "fromStationCode"), true), to = railway.resolve(str(body, "toStationCode"), false);
        LocalDate date = Json.readDate(body.get("departureDate"));
        if (date == null) throw fail(400, 3, "Не указана дата отправления");
        long id = orders.nextId();
        JsonObject l = obj("id", id, "fromStation", obj("code", Long.parseLong(from.code()), "name", from.name()),
            "toStation", obj("code", Long.parseLong(to.code()), "name", to.name()), "luckyRequestStatus", "ACTIVE",
            "departureDate", wall(date.atStartOfDay()), "trainNumber", str(body, "trainNumber"),
            "luckyRequestType", str(body, "luckyRequestType") == null ? "APPEARANCE_OF_PLACES_ON_PASSENGER_ROUTE" : str(body, "luckyRequestType"),
            "anyPlacesCount", Orders.toInt(str(body, "anyPlacesCount"), 1), "createdDate", instant(System.currentTimeMillis()),
            "notificationFrequencyType", str(body, "notificationFrequencyType"));
        lucky.put(id, l);
        luckyOwners.put(id, r.owner());
        return empty();
    }

    private Object luckyList(Req r) {
        String status = r.q("luckyRequestStatus");
        String owner = r.owner();
        List<JsonObject> values = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : lucky.entrySet()) {
            JsonObject l = e.getValue();
            LocalDateTime day = Json.readWall(l.get("departureDate"));
            if ("ACTIVE".equals(str(l, "luckyRequestStatus")) && day.toLocalDate().isBefore(LocalDate.now(Railway.MSK))) l.addProperty("luckyRequestStatus", "COMPLETED");
            if (owner.equals(luckyOwners.get(e.getKey())) && (status == null || status.equals(str(l, "luckyRequestStatus")))) {
                JsonObject copy = l.deepCopy();
                copy.remove("notificationFrequencyType");
                copy.remove("orderId");
                values.add(copy);
            }
        }
        return obj("values", values);
    }

    private Object luckyPatch(Req r) {
        JsonObject l = luckyOf(r, r.longs("luckyRequestId"));
        String status = r.q("luckyRequestStatus");
        if (status != null && !List.of("ACTIVE", "INACTIVE", "COMPLETED").contains(status)) throw fail(400, 3, "Неизвестный статус: " + status);
        if (status != null) l.addProperty("luckyRequestStatus", status);
        if (r.q("notificationFrequencyType") != null) l.addProperty("notificationFrequencyType", r.q("notificationFrequencyType"));
        return empty();
    }

    private Object luckyLink(Req r) {
        JsonObject body = r.body();
        JsonObject l = luckyOf(r, List.of((long) Orders.toInt(str(body, "luckyRequestId"), 0)));
        long orderId = Orders.toInt(str(body, "orderId"), 0);
        orders.get(orderId, r.email(), r.session.installId);
        l.addProperty("orderId", orderId);
        return empty();
    }
}
