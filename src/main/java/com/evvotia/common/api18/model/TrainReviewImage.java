/*
 * Holds the preview and original references of one review photo as plain strings mapped by Gson.
 * Neither is parsed or checked, and either is null when its key is absent.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Фото к отзыву
 */
public class TrainReviewImage {
    @SerializedName("preview")
    private String preview = null;

    @SerializedName("original")
    private String original = null;

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}
