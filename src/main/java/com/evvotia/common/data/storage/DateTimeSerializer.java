/*
 * Gson adapter that writes a Joda DateTime as UTC text ending in a literal Z and parses that form
 * back, turning null into an empty string and an empty string back into null.
 */
package com.evvotia.common.data.storage;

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
     * withZoneUTC converts any zone to UTC before printing, so the literal Z holds; because Z is
     * literal, input with a numeric offset such as +03:00 does not parse.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZoneUTC();

    @Override
    public DateTime deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        final String jsonString = json.getAsString();
        if (jsonString.length() == 0) {
            return null;
        }
        // Malformed text makes Joda throw IllegalArgumentException, not JsonParseException.
        return DATE_FORMAT.parseDateTime(jsonString);
    }

    @Override
    public JsonElement serialize(final DateTime src, final Type typeOfSrc, final JsonSerializationContext context) {
        // Null is written as an empty string rather than JSON null, and deserialize maps that
        // empty string back to null.
        final String date = src == null ? "" : DATE_FORMAT.print(src);
        return new JsonPrimitive(date);
    }
}
