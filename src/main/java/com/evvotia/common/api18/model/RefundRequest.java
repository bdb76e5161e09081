/*
 * Builds a refund request made of a document number and the blank ids to refund, serialized by
 * Gson under the annotated keys.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Запрос на возврат
 */
public class RefundRequest {
    @SerializedName("documentNumber")
    private String documentNumber = null;

    @SerializedName("blankIds")
    private List<Long> blankIds = null;

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    /**
     * Creates the list on first use, so the field stays null until an id is added; duplicate and
     * null ids are appended as given. After setBlankIds, later adds go into the caller's list,
     * which must then accept additions.
     */
    public RefundRequest addBlankIdsItem(Long blankIdsItem) {
        if (this.blankIds == null) {
            this.blankIds = new ArrayList<>();
        }
        this.blankIds.add(blankIdsItem);
        return this;
    }

    public List<Long> getBlankIds() {
        return blankIds;
    }

    public void setBlankIds(List<Long> blankIds) {
        this.blankIds = blankIds;
    }
}
