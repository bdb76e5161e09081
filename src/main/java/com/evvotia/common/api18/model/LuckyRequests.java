/*
 * Wraps the list of LuckyRequest objects under the JSON key "values". The list is null, not empty,
 * when that key is missing.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Заявки «повезёт»
 */
public class LuckyRequests {
    @SerializedName("values")
    private List<LuckyRequest> values = null;

    public List<LuckyRequest> getValues() {
        return values;
    }

    public void setValues(List<LuckyRequest> values) {
        this.values = values;
    }
}
