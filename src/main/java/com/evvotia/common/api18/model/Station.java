/*
 * Names a station by code, display name and terminal, all plain strings that Gson maps from the
 * annotated keys.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Станция
 */
public class Station {
    @SerializedName("code")
    private String code = null;

    @SerializedName("name")
    private String name = null;

    /**
     * The terminal is another nullable string; it stays null when the JSON has no such key.
     */
    @SerializedName("terminal")
    private String terminal = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
