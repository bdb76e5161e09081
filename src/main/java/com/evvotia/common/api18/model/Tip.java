/*
 * Holds one tip with an id, a header, short and full descriptions and a sort value, all mapped by
 * Gson from the annotated keys and starting as null.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Совет
 */
public class Tip {
    @SerializedName("id")
    private Long id = null;

    @SerializedName("header")
    private String header = null;

    /**
     * The short and full descriptions are separate strings; neither is derived from the other.
     */
    @SerializedName("shortDescription")
    private String shortDescription = null;

    @SerializedName("fullDescription")
    private String fullDescription = null;

    /**
     * The sort value is a boxed Integer, so ordering tips by it must handle null, since unboxing a
     * missing value throws NullPointerException.
     */
    @SerializedName("sort")
    private Integer sort = null;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
