/*
 * Holds server details that Gson maps to and from JSON by the @SerializedName keys: version,
 * vendor, serverName, a Long currentTime, staticFilesUrl and gatewayEnv. Every field starts as
 * null and is set either through a void setter or through a same-named method that returns this
 * for chaining. Getters return the stored value unchanged. equals and hashCode compare the same
 * six fields, and toString lists them one per line.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ServerInfo {
  @SerializedName("version")
  private String version = null;

  @SerializedName("vendor")
  private String vendor = null;

  @SerializedName("serverName")
  private String serverName = null;

  /**
   * Long rather than long, so a missing value stays null. This class neither converts it nor
   * checks its range.
   */
  @SerializedName("currentTime")
  private Long currentTime = null;

  /**
   * Kept as a plain String; nothing here parses it or checks its form.
   */
  @SerializedName("staticFilesUrl")
  private String staticFilesUrl = null;

  @SerializedName("gatewayEnv")
  private String gatewayEnv = null;

  /**
   * Assigns and returns this, so new ServerInfo().version(v).currentTime(t) fills both fields on
   * one instance.
   */
  public ServerInfo currentTime(Long currentTime) {
    this.currentTime = currentTime;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals a plain
    // ServerInfo.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServerInfo serverInfo = (ServerInfo) o;
    // Strings compare by exact content, so case matters. currentTime compares by Long value, so
    // two readings that differ by 1 make otherwise identical objects unequal.
    return Objects.equals(this.version, serverInfo.version)
        && Objects.equals(this.vendor, serverInfo.vendor)
        && Objects.equals(this.serverName, serverInfo.serverName)
        && Objects.equals(this.currentTime, serverInfo.currentTime)
        && Objects.equals(this.staticFilesUrl, serverInfo.staticFilesUrl)
        && Objects.equals(this.gatewayEnv, serverInfo.gatewayEnv);
  }

  public ServerInfo gatewayEnv(String gatewayEnv) {
    this.gatewayEnv = gatewayEnv;
    return this;
  }

  public Long getCurrentTime() {
    return currentTime;
  }

  public String getGatewayEnv() {
    return gatewayEnv;
  }

  public String getServerName() {
    return serverName;
  }

  public String getStaticFilesUrl() {
    return staticFilesUrl;
  }

  public String getVendor() {
    return vendor;
  }

  public String getVersion() {
    return version;
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, in the same order, and a null field adds 0.
    return Objects.hash(version, vendor, serverName, currentTime, staticFilesUrl, gatewayEnv);
  }

  public ServerInfo serverName(String serverName) {
    this.serverName = serverName;
    return this;
  }

  public void setCurrentTime(Long currentTime) {
    this.currentTime = currentTime;
  }

  public void setGatewayEnv(String gatewayEnv) {
    this.gatewayEnv = gatewayEnv;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public void setStaticFilesUrl(String staticFilesUrl) {
    this.staticFilesUrl = staticFilesUrl;
  }

  public void setVendor(String vendor) {
    this.vendor = vendor;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public ServerInfo staticFilesUrl(String staticFilesUrl) {
    this.staticFilesUrl = staticFilesUrl;
    return this;
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class ServerInfo {\n");
    
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    vendor: ").append(toIndentedString(vendor)).append("\n");
    sb.append("    serverName: ").append(toIndentedString(serverName)).append("\n");
    // A null currentTime prints as null; otherwise it prints the Long's decimal text with no
    // formatting.
    sb.append("    currentTime: ").append(toIndentedString(currentTime)).append("\n");
    sb.append("    staticFilesUrl: ").append(toIndentedString(staticFilesUrl)).append("\n");
    sb.append("    gatewayEnv: ").append(toIndentedString(gatewayEnv)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public ServerInfo vendor(String vendor) {
    this.vendor = vendor;
    return this;
  }

  public ServerInfo version(String version) {
    this.version = version;
    return this;
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline in the value's text, so that lines after the first line
    // up under this object's field label.
    return o.toString().replace("\n", "\n    ");
  }
}
