/*
 * Holds one warning for found trains as an integer code and its text, both mapped by Gson and null
 * when absent. The class pairs the two without checking either.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Предупреждение к найденным поездам
 */
public class Warning {
    @SerializedName("code")
    private Integer code = null;

    @SerializedName("text")
    private String text = null;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
