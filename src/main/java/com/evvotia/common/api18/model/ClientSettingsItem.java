/*
 * A single name/value pair of client settings. Both parts are strings, so any typed value must be
 * parsed by whoever reads it; FeedBackMessage carries a list of these pairs.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Настройка клиента
 */
public class ClientSettingsItem {
    @SerializedName("name")
    private String name = null;

    @SerializedName("value")
    private String value = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
