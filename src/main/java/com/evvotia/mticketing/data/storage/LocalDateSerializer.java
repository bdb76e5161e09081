/*
 * Gson adapter that converts a Joda LocalDate to and from a yyyy-MM-dd string such as 2021-03-09.
 * Null is written as an empty string, and an empty string is read back as null.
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

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LocalDateSerializer implements JsonDeserializer<LocalDate>, JsonSerializer<LocalDate> {

    /**
     * Only year, month and day are printed or parsed, so no time of day is stored and the date
     * string has no zone suffix.
     */
    private static final DateTimeFormatter LOCAL_DATE_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd").withZoneUTC();

    @Override
    public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String value = json.getAsString();
        // Empty input yields null instead of a parse failure; other text that does not match the
        // pattern makes parseLocalDate throw IllegalArgumentException.
        if (value.length() == 0) return null;
        return LOCAL_DATE_FORMAT.parseLocalDate(value);
    }

    @Override
    public JsonElement serialize(LocalDate src, Type typeOfSrc, JsonSerializationContext context) {
        String strLocalDate = src != null ? LOCAL_DATE_FORMAT.print(src) : "";
        return new JsonPrimitive(strLocalDate);
    }
}
