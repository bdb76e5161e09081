/*
 * A user feedback message: the sender's name and email, the body text, an optional order id, a
 * directory and a category from the two enums, plus the client settings list and the time those
 * settings were refreshed. Four fields also have fluent setters that return this, so a message can
 * be built in one chain such as new FeedBackMessage().email(e).body(b).settings(list). Name,
 * orderId, directory and category have only plain setters and need separate statements.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Обращение пользователя
 */
public class FeedBackMessage {
    /**
     * Two values whose strings equal their names and JSON keys; any other string reads back as
     * null.
     */
    public enum DirectoryEnum {
        @SerializedName("RAILWAY")
        RAILWAY("RAILWAY"),

        @SerializedName("BUS")
        BUS("BUS");

        private String value;

        DirectoryEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    /**
     * The names run words together without underscores and must match the JSON keys exactly, for
     * example OBTAININGDOCUMENTS.
     */
    public enum CategoryEnum {
        @SerializedName("ROUTES")
        ROUTES("ROUTES"),

        @SerializedName("REFUND")
        REFUND("REFUND"),

        @SerializedName("OBTAININGDOCUMENTS")
        OBTAININGDOCUMENTS("OBTAININGDOCUMENTS"),

        @SerializedName("TARIFFS")
        TARIFFS("TARIFFS"),

        @SerializedName("SERVICEFEE")
        SERVICEFEE("SERVICEFEE"),

        @SerializedName("DISCOUNTS")
        DISCOUNTS("DISCOUNTS"),

        @SerializedName("ADDITIONALSERVICES")
        ADDITIONALSERVICES("ADDITIONALSERVICES"),

        @SerializedName("PERSONALDATAINPUT")
        PERSONALDATAINPUT("PERSONALDATAINPUT"),

        @SerializedName("ERRORS")
        ERRORS("ERRORS"),

        @SerializedName("OTHER")
        OTHER("OTHER");

        private String value;

        CategoryEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    @SerializedName("name")
    private String name = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("body")
    private String body = null;

    /**
     * A boxed Long, so a message that refers to no order leaves it null instead of 0.
     */
    @SerializedName("orderId")
    private Long orderId = null;

    @SerializedName("directory")
    private DirectoryEnum directory = null;

    @SerializedName("category")
    private CategoryEnum category = null;

    /**
     * Stored by reference, so changing the passed list after settings(...) or setSettings changes
     * what this message holds.
     */
    @SerializedName("settings")
    private List<ClientSettingsItem> settings = null;

    /**
     * A Joda DateTime; reading or writing it through Gson needs a registered DateTime adapter.
     */
    @SerializedName("settingsRefreshed")
    private DateTime settingsRefreshed = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Does the same as setEmail but returns this for chaining; both write the one email field, so
     * the last call wins.
     */
    public FeedBackMessage email(String email) {
        this.email = email;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Writes the same field as setBody and returns this, so it can sit in a chain after
     * email(...).
     */
    public FeedBackMessage body(String body) {
        this.body = body;
        return this;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public DirectoryEnum getDirectory() {
        return directory;
    }

    public void setDirectory(DirectoryEnum directory) {
        this.directory = directory;
    }

    public CategoryEnum getCategory() {
        return category;
    }

    public void setCategory(CategoryEnum category) {
        this.category = category;
    }

    public FeedBackMessage settings(List<ClientSettingsItem> settings) {
        this.settings = settings;
        return this;
    }

    public List<ClientSettingsItem> getSettings() {
        return settings;
    }

    public void setSettings(List<ClientSettingsItem> settings) {
        this.settings = settings;
    }

    /**
     * The chaining counterpart of setSettingsRefreshed, usually set together with settings so that
     * the list and its timestamp agree.
     */
    public FeedBackMessage settingsRefreshed(DateTime settingsRefreshed) {
        this.settingsRefreshed = settingsRefreshed;
        return this;
    }

    public DateTime getSettingsRefreshed() {
        return settingsRefreshed;
    }

    public void setSettingsRefreshed(DateTime settingsRefreshed) {
        this.settingsRefreshed = settingsRefreshed;
    }
}
