/*
 * Device and build metadata for an app install, mapped to JSON by Gson. Each of the three nested
 * enums pairs a constant with a wire string, finds a constant by that string with fromValue, and
 * is bound through @JsonAdapter to its own TypeAdapter, so Gson reads and writes the wire string
 * everywhere the enum appears. Wire text that matches no constant is read as null instead of
 * failing the parse. The outer class has fluent setters that return this, bean setters, getters,
 * and value equality and hashing over all seven fields.
 */
package com.evvotia.common.api18.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Device and build metadata. The three enums carry their own Gson adapters, so the JSON holds each
 * constant's wire value, not its Java name.
 */
public class AppInstallMeta {

    /**
     * Null until it is set, and also null after reading an appCode string that matches no
     * constant.
     */
    @SerializedName("appCode")
    private AppCodeEnum appCode = null;

    /**
     * In the JSON this holds the wire text, e.g. "Android", not the constant name.
     */
    @SerializedName("platform")
    private PlatformEnum platform = null;

    @SerializedName("appVersion")
    private String appVersion = null;

    @SerializedName("distributionMarket")
    private String distributionMarket = null;

    @SerializedName("deviceModel")
    private String deviceModel = null;

    @SerializedName("osVersion")
    private String osVersion = null;

    /**
     * Null until addFeaturesItem, features() or setFeatures runs. Unrecognised feature strings can
     * leave null elements in it.
     */
    @SerializedName("features")
    private List<FeaturesEnum> features = null;

    @JsonAdapter(AppCodeEnum.Adapter.class)
    public enum AppCodeEnum {
        ETICKETS("ETICKETS"),
        SAPSAN("SAPSAN");

        /**
         * The wire string, set only by the constructor and the same for the life of the constant.
         */
        private String value;

        private AppCodeEnum(String value) {
            this.value = value;
        }

        /**
         * Exact, case-sensitive match on the wire value; any other text, null included, returns
         * null instead of throwing.
         */
        public static AppCodeEnum fromValue(String text) {
            // Linear scan over all constants. Matching is case-sensitive, so fromValue("etickets")
            // returns null, and a null text never matches because equals(null) is false.
            for (AppCodeEnum codeEnum : values()) {
                if (String.valueOf(codeEnum.value).equals(text)) {
                    return codeEnum;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(this.value);
        }

        public static class Adapter extends TypeAdapter<AppCodeEnum> {
            @Override
            public AppCodeEnum read(JsonReader jsonReader) throws IOException {
                // An unknown string from the server deserializes to a null appCode rather than
                // failing the whole parse.
                return fromValue(String.valueOf(jsonReader.nextString()));
            }

            @Override
            public void write(JsonWriter jsonWriter, AppCodeEnum appCode) throws IOException {
                // Writes the wire value. Here "ETICKETS" equals the constant name, but
                // PlatformEnum shows the two can differ.
                jsonWriter.value(appCode.getValue());
            }
        }
    }

    @JsonAdapter(PlatformEnum.Adapter.class)
    public enum PlatformEnum {
        /**
         * Wire values contain spaces and mixed case, e.g. IPHONE_OS is sent as "iPhone OS";
         * convert with getValue/fromValue, not name()/valueOf.
         */
        ANDROID("Android"),
        IPHONE_OS("iPhone OS"),
        IPAD_OS("iPad OS");

        private String value;

        private PlatformEnum(String value) {
            this.value = value;
        }

        /**
         * Matches against the wire value, not the name: fromValue("iPhone OS") returns IPHONE_OS,
         * while fromValue("IPHONE_OS") and fromValue("iphone os") both return null.
         */
        public static PlatformEnum fromValue(String text) {
            for (PlatformEnum platformEnum : values()) {
                if (String.valueOf(platformEnum.value).equals(text)) {
                    return platformEnum;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            // toString yields the wire value, so AppInstallMeta's toString shows "iPhone OS", not
            // IPHONE_OS.
            return String.valueOf(this.value);
        }

        /**
         * Round trip: reading "iPad OS" yields IPAD_OS, and writing IPAD_OS emits "iPad OS" again,
         * so parsing and then serialising keeps the JSON text unchanged.
         */
        public static class Adapter extends TypeAdapter<PlatformEnum> {
            @Override
            public PlatformEnum read(JsonReader jsonReader) throws IOException {
                return fromValue(String.valueOf(jsonReader.nextString()));
            }

            @Override
            public void write(JsonWriter jsonWriter, PlatformEnum platform) throws IOException {
                jsonWriter.value(platform.getValue());
            }
        }
    }

    /**
     * Each wire value here equals its constant name, so name() and getValue() agree today, but the
     * adapter still goes through value, so a constant whose wire text differs would need no other
     * change.
     */
    @JsonAdapter(FeaturesEnum.Adapter.class)
    public enum FeaturesEnum {
        EXTRA_BAGGAGE("EXTRA_BAGGAGE"),
        DETAILED_PRICE("DETAILED_PRICE"),
        MEALS("MEALS"),
        TRAINS_JSON("TRAINS_JSON"),
        DOC_V2("DOC_V2");

        private String value;

        private FeaturesEnum(String value) {
            this.value = value;
        }

        public static FeaturesEnum fromValue(String text) {
            for (FeaturesEnum feature : values()) {
                if (String.valueOf(feature.value).equals(text)) {
                    return feature;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Gson calls this once per element when it reads or writes the features list, so an
         * unrecognised element becomes null without dropping the rest.
         */
        public static class Adapter extends TypeAdapter<FeaturesEnum> {
            @Override
            public FeaturesEnum read(JsonReader jsonReader) throws IOException {
                // An unrecognised feature string becomes a null element inside the features list,
                // so that list can hold nulls.
                return fromValue(String.valueOf(jsonReader.nextString()));
            }

            @Override
            public void write(JsonWriter jsonWriter, FeaturesEnum feature) throws IOException {
                jsonWriter.value(feature.getValue());
            }
        }
    }

    /**
     * A features list prints as, e.g., [MEALS, DOC_V2], because each enum's toString gives its
     * wire value.
     */
    private static String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on first use. A list passed to features() or setFeatures is appended to
     * directly, and an unmodifiable one makes add throw.
     */
    public AppInstallMeta addFeaturesItem(FeaturesEnum feature) {
        // Creates the list only on the first add, so features stays null, not empty, until
        // something is added.
        if (this.features == null) {
            this.features = new ArrayList<>();
        }
        this.features.add(feature);
        return this;
    }

    /**
     * Fluent setters return this, so new
     * AppInstallMeta().appCode(AppCodeEnum.SAPSAN).platform(PlatformEnum.ANDROID) builds a value
     * in one expression.
     */
    public AppInstallMeta appCode(AppCodeEnum appCode) {
        this.appCode = appCode;
        return this;
    }

    public AppInstallMeta appVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public AppInstallMeta deviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public AppInstallMeta distributionMarket(String distributionMarket) {
        this.distributionMarket = distributionMarket;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // equal stays true unless one of the seven fields differs.
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppInstallMeta appInstallMeta = (AppInstallMeta) obj;
        // features compares in order, so the same features listed differently make two metas
        // unequal. Keep this field set in step with hashCode.
        if (!Objects.equals(this.appCode, appInstallMeta.appCode) || !Objects.equals(this.platform, appInstallMeta.platform) || !Objects.equals(this.appVersion, appInstallMeta.appVersion) || !Objects.equals(this.distributionMarket, appInstallMeta.distributionMarket) || !Objects.equals(this.deviceModel, appInstallMeta.deviceModel) || !Objects.equals(this.osVersion, appInstallMeta.osVersion) || !Objects.equals(this.features, appInstallMeta.features)) {
            equal = false;
        }
        return equal;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list change this object's equals
     * and hashCode results.
     */
    public AppInstallMeta features(List<FeaturesEnum> features) {
        this.features = features;
        return this;
    }

    public AppCodeEnum getAppCode() {
        return this.appCode;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getDistributionMarket() {
        return this.distributionMarket;
    }

    /**
     * Returns the stored list itself; adding to it through the returned reference changes this
     * object.
     */
    public List<FeaturesEnum> getFeatures() {
        return this.features;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public PlatformEnum getPlatform() {
        return this.platform;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal metas get equal hashes.
        // Changing the features list after using a meta as a HashMap key leaves it in the wrong
        // bucket.
        return Objects.hash(this.appCode, this.platform, this.appVersion, this.distributionMarket, this.deviceModel, this.osVersion, this.features);
    }

    public AppInstallMeta osVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public AppInstallMeta platform(PlatformEnum platform) {
        this.platform = platform;
        return this;
    }

    public void setAppCode(AppCodeEnum appCode) {
        this.appCode = appCode;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDistributionMarket(String distributionMarket) {
        this.distributionMarket = distributionMarket;
    }

    public void setFeatures(List<FeaturesEnum> features) {
        this.features = features;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPlatform(PlatformEnum platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        // Enum fields print their wire values and features prints on one line, so only nested
        // values with line breaks get the four-space indent.
        return "class AppInstallMeta {\n    appCode: " + toIndentedString(this.appCode) + "\n    platform: " + toIndentedString(this.platform) + "\n    appVersion: " + toIndentedString(this.appVersion) + "\n    distributionMarket: " + toIndentedString(this.distributionMarket) + "\n    deviceModel: " + toIndentedString(this.deviceModel) + "\n    osVersion: " + toIndentedString(this.osVersion) + "\n    features: " + toIndentedString(this.features) + "\n}";
    }
}
