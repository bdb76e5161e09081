package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the stand-in booking backend in-process over real HTTP. */
public class BackendServerTest {
    private final HttpClient client = HttpClient.newHttpClient();
    private BackendServer server;
    private String base, session;

    @Before
    public void start() throws Exception {
        server = new BackendServer();
        base = "http://127.0.0.1:" + server.start(0) + "/api18/";
        session = json(call("POST", "app/init", "{}", null)).get("sessionId").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> call(String method, String path, String body, String token) throws Exception {
        StringBuilder uri = new StringBuilder(base);
        for (char c : path.toCharArray()) uri.append(c < 128 ? String.valueOf(c) : URLEncoder.encode(String.valueOf(c), StandardCharsets.UTF_8));
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(uri.toString()));
        if (session != null) b.header("Session-Id", session);
        if (token != null) b.header("Authorization", "Bearer " + token);
        b.header("Content-Type", body != null && !body.startsWith("{") && !body.startsWith("[") ? "application/x-www-form-urlencoded" : "application/json");
        b.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject json(HttpResponse<String> r) {
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    private static String day(int days) {
        LocalDate d = LocalDate.now(ZoneId.of("Europe/Moscow")).plusDays(days);
        return d.getMonthValue() + "/" + d.getDayOfMonth();
    }

    @Test
    public void searchBookAndPaymentStatus() throws Exception {
        JsonObject search = json(call("GET", "trains/" + day(7) + "/available?from=2000000&to=2004000&adults=1", null, null));
        JsonObject train = search.getAsJsonArray("availableRoutes").get(0).getAsJsonObject()
            .getAsJsonArray("availableTrains").get(0).getAsJsonObject().getAsJsonObject("train");
        JsonObject dep = train.getAsJsonObject("departure");
        String number = train.get("number").getAsString(), from = dep.getAsJsonObject("station").get("code").getAsString();
        String wagonsPath = "trains/" + day(7) + "/available/" + number + "?codeFrom=" + from + "&time=" + dep.get("localDate").getAsString().substring(11, 16);
        JsonObject car = null;
        for (JsonElement w : json(call("GET", wagonsPath, null, null)).getAsJsonArray("availableWagons")) {
            if (car == null && w.getAsJsonObject().getAsJsonArray("availableSeats").size() > 0) car = w.getAsJsonObject();
        }
        JsonObject seats = car.getAsJsonArray("availableSeats").get(0).getAsJsonObject();
        String seat = seats.getAsJsonArray("numbers").get(0).getAsString();

        String preorder = "{'customer':{'email':'guest@example.org'},'segments':[{'train':{'number':'" + number + "','departure':{'station':{'code':'"
            + from + "'},'capitalDate':'" + dep.get("capitalDate").getAsString() + "'},'arrival':{'station':{'code':'"
            + train.getAsJsonObject("arrival").getAsJsonObject("station").get("code").getAsString() + "'}}},'wagon':{'number':'"
            + car.getAsJsonObject("wagon").get("number").getAsString() + "'},'numbers':{'from':'" + seat + "','to':'" + seat + "'}}],"
            + "'passengers':[{'lastName':'Иванов','firstName':'Иван','gender':'MALE','birthDate':'1990-01-01','document':{'number':'4510123456','type':'PASSPORT'}}]}";
        HttpResponse<String> created = call("POST", "orders/my", preorder.replace('\'', '"'), null);
        assertEquals(201, created.statusCode());
        String orderId = created.headers().firstValue("Location").orElseThrow().replaceAll(".*/", "");
        assertTrue(json(created).get("paymentTimeLimit").getAsLong() > 0);

        JsonObject item = json(call("GET", "orders/my/" + orderId, null, null)).getAsJsonArray("items").get(0).getAsJsonObject();
        JsonObject ticket = item.getAsJsonArray("tickets").get(0).getAsJsonObject();
        assertEquals("CONFIRMED", item.get("status").getAsString());
        assertEquals(seat, ticket.getAsJsonObject("seat").get("number").getAsString());
        assertEquals(seats.get("ticketPrice").getAsDouble(), ticket.get("price").getAsDouble(), 0.001);
        for (JsonElement w : json(call("GET", wagonsPath, null, null)).getAsJsonArray("availableWagons")) {
            if (w.getAsJsonObject().get("wagon").equals(car.get("wagon"))) assertFalse(w.toString().contains("\"" + seat + "\""));
        }

        String status = "orders/my/" + orderId + "/transactions-status";
        assertEquals("UNCONFIRMED", json(call("GET", status, null, null)).get("status").getAsString());
        String form = call("POST", "orders/my/" + orderId + "/init-payment", "{\"method\":\"CREDITCARD\"}", null).body();
        Matcher idtrans = Pattern.compile("<idtrans>(\\d+)</idtrans>").matcher(form);
        assertTrue(form.contains("upgw_paymentform") && idtrans.find());
        assertEquals("IN_PROGRESS", json(call("GET", status, null, null)).get("status").getAsString());

        assertTrue(server.markPaid(Long.parseLong(idtrans.group(1))));
        assertEquals("SUCCESSFUL", json(call("GET", status, null, null)).get("status").getAsString());
        JsonObject refund = json(call("POST", "orders/my/" + orderId + "/refund-amount", "{}", null)).getAsJsonObject("total");
        assertEquals(ticket.get("price").getAsDouble() - Orders.REFUND_FEE, refund.get("total").getAsDouble(), 0.001);
    }

    @Test
    public void searchErrors() throws Exception {
        JsonObject ambiguous = json(call("GET", "trains/" + day(3) + "/available?from=Новгород&to=2004000", null, null));
        assertEquals(5, ambiguous.get("code").getAsInt());
        assertEquals(2, ambiguous.getAsJsonArray("explicitDepartureStations").size());

        HttpResponse<String> transfer = call("GET", "trains/" + day(3) + "/available?from=2004000&to=2060500", null, null);
        assertEquals(400, transfer.statusCode());
        assertEquals(15061, json(transfer).get("code").getAsInt());
        assertEquals("2000000", json(transfer).getAsJsonArray("transferStations").get(0).getAsJsonObject().get("code").getAsString());

        session = "restarted";
        assertEquals("Inactive session", json(call("GET", "tips/active", null, null)).get("message").getAsString());
    }

    @Test
    public void codeLoginExpiryAndRefresh() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true, StandardCharsets.UTF_8));
        try {
            assertEquals(200, call("POST", "do/authorize/simple-code-request", "email=user%40example.org&agreementForBuying=true", null).statusCode());
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("user@example.org: (\\d{6})").matcher(console.toString(StandardCharsets.UTF_8));
        assertTrue(code.find());
        assertEquals(10101, json(call("POST", "do/authorize/code", "email=user%40example.org&code=x", null)).get("code").getAsInt());
        JsonObject token = json(call("POST", "do/authorize/code", "email=user%40example.org&code=" + code.group(1), null));
        String access = token.get("authString").getAsString();

        assertEquals("user@example.org", json(call("GET", "users/me", null, access)).get("email").getAsString());
        assertEquals(401, call("GET", "users/me", null, null).statusCode());
        server.expireTokens();
        assertEquals(401, call("GET", "users/me", null, access).statusCode());

        String refresh = "refreshToken=" + token.get("refreshToken").getAsString();
        String renewed = json(call("POST", "do/reauthorize", refresh, null)).get("authString").getAsString();
        assertEquals(200, call("GET", "users/me", null, renewed).statusCode());
        assertEquals(10107, json(call("POST", "do/reauthorize", refresh, null)).get("code").getAsInt());
    }

    @Test
    public void versionSettingsOnlyWhenGiven() throws Exception {
        assertFalse(call("POST", "app/init", "{}", null).body().contains("ALLOWED_MIN_APP_VERSION"));
        server.stop();
        server = new BackendServer(Map.of("ALLOWED_MIN_APP_VERSION", "99.0.0"));
        base = "http://127.0.0.1:" + server.start(0) + "/api18/";
        JsonArray settings = json(call("POST", "app/init", "{}", null)).getAsJsonArray("settings");
        boolean found = false;
        for (JsonElement s : settings) found |= s.getAsJsonObject().get("name").getAsString().equals("ALLOWED_MIN_APP_VERSION");
        assertTrue(found);
    }
}
