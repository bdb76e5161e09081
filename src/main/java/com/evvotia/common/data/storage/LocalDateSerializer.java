/*
 * Gson adapter that writes a Joda LocalDate as year-month-day text and parses that form back,
 * turning null into an empty string and an empty string back into null.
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

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LocalDateSerializer implements JsonDeserializer<LocalDate>, JsonSerializer<LocalDate> {

    /**
     * LocalDate has no time zone, so the UTC setting does not shift the printed date; the pattern
     * alone decides the text.
     */
    private static final DateTimeFormatter LOCAL_DATE_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd").withZoneUTC();

    @Override
    public LocalDate deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        final String jsonString = json.getAsString();
        if (jsonString.length() == 0) {
            return null;
        }
        // Malformed text, such as a value with a time part, makes Joda throw
        // IllegalArgumentException, not JsonParseException.
        return LOCAL_DATE_FORMAT.parseLocalDate(jsonString);
    }

    @Override
    public JsonElement serialize(final LocalDate src, final Type typeOfSrc, final JsonSerializationContext context) {
        // Null is written as an empty string rather than JSON null, so deserialize can map it back
        // to null.
        final String date = src == null ? "" : LOCAL_DATE_FORMAT.print(src);
        return new JsonPrimitive(date);
    }
}
