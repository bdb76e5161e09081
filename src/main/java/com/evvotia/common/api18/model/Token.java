/*
 * Holds authorization token data as Gson reads it: an auth string, its expiry as a Long, and a
 * refresh token.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Токен авторизации
 */
public class Token {
    @SerializedName("authString")
    private String authString = null;

    /**
     * The expiry is stored as the raw number received and is null if absent; no unit conversion or
     * comparison with the clock happens here.
     */
    @SerializedName("authStringExpires")
    private Long authStringExpires = null;

    @SerializedName("refreshToken")
    private String refreshToken = null;

    public String getAuthString() {
        return authString;
    }

    public void setAuthString(String authString) {
        this.authString = authString;
    }

    public Long getAuthStringExpires() {
        return authStringExpires;
    }

    public void setAuthStringExpires(Long authStringExpires) {
        this.authStringExpires = authStringExpires;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
