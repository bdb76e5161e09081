/*
 * Holds a gallery code and its TrainSubGallery list for Gson. Both start as null, so an absent
 * "subGallery" key gives null rather than an empty list.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Галерея фото поезда
 */
public class TrainGallery {
    @SerializedName("code")
    private String code = null;

    @SerializedName("subGallery")
    private List<TrainSubGallery> subGallery = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<TrainSubGallery> getSubGallery() {
        return subGallery;
    }

    public void setSubGallery(List<TrainSubGallery> subGallery) {
        this.subGallery = subGallery;
    }
}
