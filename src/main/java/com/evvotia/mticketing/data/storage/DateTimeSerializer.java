/*
 * Gson adapter that converts a Joda DateTime to and from a UTC string such as
 * 2020-05-01T13:45:00Z. Null is written as an empty string, and an empty string is read back as
 * null.
 */
package com.evvotia.mticketing.data.storage;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeSerializer implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    /**
     * withZoneUTC converts the value to UTC before printing, so the literal Z suffix is accurate:
     * 15:45 at +02:00 prints as 13:45:00Z. Milliseconds are dropped.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZoneUTC();

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String value = json.getAsString();
        // Empty input yields null rather than a parse error; any other text outside the pattern
        // makes parseDateTime throw IllegalArgumentException.
        if (value.length() == 0) return null;
        return DATE_FORMAT.parseDateTime(value);
    }

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        String strDate = src != null ? DATE_FORMAT.print(src) : "";
        return new JsonPrimitive(strDate);
    }
}
