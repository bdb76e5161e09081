/*
 * Wraps a single text field that Gson maps to the JSON key "text"; it stays null if that key is
 * absent.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Ответ на обращение
 */
public class ResponseMessage {
    @SerializedName("text")
    private String text = null;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
