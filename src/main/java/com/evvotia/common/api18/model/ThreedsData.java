/*
 * Gathers browser details for 3-D Secure: colour depth, language, screen and window sizes, time
 * zone, a JavaScript flag, IP address, Accept header and user agent. Gson writes each field under
 * its annotated key. Every field is a String, even the sizes and flags, so values pass through as
 * text without parsing or checks. PaymentData carries one instance in its threedsData field.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Данные браузера для 3-D Secure
 */
public class ThreedsData {
    /**
     * Numeric-looking values such as colour depth or screen width are strings, so set them already
     * formatted, e.g. "1920" rather than an int.
     */
    @SerializedName("colorDepth")
    private String colorDepth = null;

    @SerializedName("language")
    private String language = null;

    @SerializedName("screenWidth")
    private String screenWidth = null;

    @SerializedName("screenHeight")
    private String screenHeight = null;

    /**
     * The time zone is kept as whatever text the caller supplies; no time zone parsing or format
     * rule applies here.
     */
    @SerializedName("tz")
    private String tz = null;

    /**
     * The JavaScript flag is a string rather than a Boolean, so "true" and "false" must be written
     * as text.
     */
    @SerializedName("javaScript")
    private String javaScript = null;

    @SerializedName("windowWidth")
    private String windowWidth = null;

    @SerializedName("windowHeight")
    private String windowHeight = null;

    /**
     * The IP and header values are stored raw; nothing trims or validates them before Gson writes
     * them.
     */
    @SerializedName("ip")
    private String ip = null;

    @SerializedName("acceptHeader")
    private String acceptHeader = null;

    @SerializedName("userAgent")
    private String userAgent = null;

    public String getColorDepth() {
        return colorDepth;
    }

    public void setColorDepth(String colorDepth) {
        this.colorDepth = colorDepth;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(String screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(String screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public String getJavaScript() {
        return javaScript;
    }

    public void setJavaScript(String javaScript) {
        this.javaScript = javaScript;
    }

    public String getWindowWidth() {
        return windowWidth;
    }

    public void setWindowWidth(String windowWidth) {
        this.windowWidth = windowWidth;
    }

    public String getWindowHeight() {
        return windowHeight;
    }

    public void setWindowHeight(String windowHeight) {
        this.windowHeight = windowHeight;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAcceptHeader() {
        return acceptHeader;
    }

    public void setAcceptHeader(String acceptHeader) {
        this.acceptHeader = acceptHeader;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
