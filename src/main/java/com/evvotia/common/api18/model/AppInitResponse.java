/*
 * Carries the server's reply to app start-up: server details, a list of client settings, a list of
 * RzdTariff entries and two identifier strings, each bound by Gson to its JSON key. Both lists
 * start null. The add...Item methods create an ArrayList on first use and then append to it, while
 * the setters and chaining methods replace the list reference outright. Getters hand back the
 * stored list itself, so changes made through it, or later add calls, are seen by every holder of
 * that reference.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AppInitResponse {
    @SerializedName("serverInfo")
    private ServerInfo serverInfo = null;

    /**
     * Stays null, not empty, when the JSON has no "settings" key, so readers must check for null
     * before iterating.
     */
    @SerializedName("settings")
    private List<ClientSettingsItem> settings = null;

    @SerializedName("tariffs")
    private List<RzdTariff> tariffs = null;

    @SerializedName("installId")
    private String installId = null;

    @SerializedName("sessionId")
    private String sessionId = null;

    private static String toIndentedString(Object object) {
        if (object == null) {
            return "null";
        }
        return object.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list only if it is null; if a list was supplied through setSettings or settings,
     * the item is appended to that same list object.
     */
    public AppInitResponse addSettingsItem(ClientSettingsItem clientSettingsItem) {
        if (this.settings == null) {
            this.settings = new ArrayList<>();
        }
        this.settings.add(clientSettingsItem);
        return this;
    }

    /**
     * Uses the same lazy creation as addSettingsItem, but for tariffs; for example, two calls on a
     * fresh instance leave a two-element ArrayList.
     */
    public AppInitResponse addTariffsItem(RzdTariff rzdTariff) {
        if (this.tariffs == null) {
            this.tariffs = new ArrayList<>();
        }
        this.tariffs.add(rzdTariff);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppInitResponse appInitResponse = (AppInitResponse) obj;
        // List fields are compared with List.equals, so the same items in a different order make
        // two responses unequal.
        if (!Objects.equals(this.serverInfo, appInitResponse.serverInfo) || !Objects.equals(this.settings, appInitResponse.settings) || !Objects.equals(this.tariffs, appInitResponse.tariffs) || !Objects.equals(this.installId, appInitResponse.installId) || !Objects.equals(this.sessionId, appInitResponse.sessionId)) {
            equal = false;
        }
        return equal;
    }

    public String getInstallId() {
        return this.installId;
    }

    public ServerInfo getServerInfo() {
        return this.serverInfo;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public List<ClientSettingsItem> getSettings() {
        return this.settings;
    }

    public List<RzdTariff> getTariffs() {
        return this.tariffs;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.serverInfo, this.settings, this.tariffs, this.installId, this.sessionId);
    }

    public AppInitResponse installId(String installId) {
        this.installId = installId;
        return this;
    }

    public AppInitResponse serverInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
        return this;
    }

    public AppInitResponse sessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setSettings(List<ClientSettingsItem> settings) {
        this.settings = settings;
    }

    public void setTariffs(List<RzdTariff> tariffs) {
        this.tariffs = tariffs;
    }

    public AppInitResponse settings(List<ClientSettingsItem> settings) {
        this.settings = settings;
        return this;
    }

    public AppInitResponse tariffs(List<RzdTariff> tariffs) {
        this.tariffs = tariffs;
        return this;
    }

    @Override
    public String toString() {
        return "class AppInitResponse {\n    serverInfo: " + toIndentedString(this.serverInfo) + "\n    settings: " + toIndentedString(this.settings) + "\n    tariffs: " + toIndentedString(this.tariffs) + "\n    installId: " + toIndentedString(this.installId) + "\n    sessionId: " + toIndentedString(this.sessionId) + "\n}";
    }
}
