// Stand-in of the booking API for local runs and tests: small JSON and date helpers.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collection;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    private Json() {
    }

    /** Builds an object from name/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            JsonElement e = el(kv[i + 1]);
            if (e != null) o.add((String) kv[i], e);
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(el(item));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null || v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return arr((Collection<?>) v);
        return new JsonPrimitive(v.toString());
    }

    static JsonObject parse(String text) {
        if (text == null || text.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : obj("items", e);
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject o(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray a(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A wall-clock time written the way the app's DateTimeSerializer reads it (UTC pattern). */
    static String wall(LocalDateTime t) {
        return t == null ? null : UTC.format(t);
    }

    static String instant(long millis) {
        return UTC.format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC));
    }

    /** Reads a date-time the app sent: ISO text, epoch millis, or Joda's reflective form. */
    static LocalDateTime readWall(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            JsonElement m = e.getAsJsonObject().get("iMillis");
            return m == null ? null : LocalDateTime.ofEpochSecond(m.getAsLong() / 1000, 0, ZoneOffset.UTC);
        }
        String s = e.getAsString();
        try {
            if (s.matches("-?\\d+")) return LocalDateTime.ofEpochSecond(Long.parseLong(s) / 1000, 0, ZoneOffset.UTC);
            if (s.length() == 10) return LocalDate.parse(s).atStartOfDay();
            return OffsetDateTime.parse(s).toLocalDateTime();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    static LocalDate readDate(JsonElement e) {
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("iLocalMillis")) {
            return LocalDate.ofEpochDay(e.getAsJsonObject().get("iLocalMillis").getAsLong() / 86400000L);
        }
        LocalDateTime t = readWall(e);
        return t == null ? null : t.toLocalDate();
    }
}
