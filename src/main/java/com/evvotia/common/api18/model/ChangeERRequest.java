/*
 * Request body naming blanks by their Long ids, together with one flag that applies to all of
 * them.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Смена электронной регистрации
 */
public class ChangeERRequest {
    @SerializedName("blankIds")
    private List<Long> blankIds = null;

    /**
     * A boxed Boolean that isEnableER returns as is, so unboxing it into a boolean throws
     * NullPointerException when it was never set.
     */
    @SerializedName("enableER")
    private Boolean enableER = null;

    public List<Long> getBlankIds() {
        return blankIds;
    }

    public void setBlankIds(List<Long> blankIds) {
        this.blankIds = blankIds;
    }

    public Boolean isEnableER() {
        return enableER;
    }

    public void setEnableER(Boolean enableER) {
        this.enableER = enableER;
    }
}
