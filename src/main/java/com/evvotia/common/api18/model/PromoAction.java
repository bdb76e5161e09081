/*
 * Models one promo action as Gson reads it from JSON: identity and sort fields, display texts and
 * picture links for mobile and site, an active flag with a from/to window, a promo code, social
 * links, and the trains and cities it covers. Every field is a nullable reference that starts
 * null. Each is set either by Gson or by a plain setter that stores the given value without
 * checks. Getters return the stored objects themselves, so a list handed out can be changed by the
 * caller.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Акция
 */
public class PromoAction {
    @SerializedName("id")
    private Long id = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("mobilePictureURL")
    private String mobilePictureURL = null;

    @SerializedName("shortText")
    private String shortText = null;

    @SerializedName("termsMobile")
    private String termsMobile = null;

    @SerializedName("termsSite")
    private String termsSite = null;

    /**
     * The active flag and the activeFrom/activeTo window are separate fields, and nothing here
     * derives one from the other, so a caller deciding whether the action applies may need to read
     * both.
     */
    @SerializedName("active")
    private Boolean active = null;

    /**
     * Joda DateTime values; Gson has no built-in converter for Joda types, so reading these relies
     * on a type adapter registered on the Gson instance in use.
     */
    @SerializedName("activeFrom")
    private DateTime activeFrom = null;

    @SerializedName("activeTo")
    private DateTime activeTo = null;

    /**
     * Boxed Integer that is null when missing, so a comparator sorting by it must handle null
     * before unboxing.
     */
    @SerializedName("sort")
    private Integer sort = null;

    @SerializedName("alias")
    private String alias = null;

    /**
     * The URL fields are plain strings; no format check happens here.
     */
    @SerializedName("url")
    private String url = null;

    @SerializedName("sitePictureURL")
    private String sitePictureURL = null;

    @SerializedName("priceText")
    private String priceText = null;

    @SerializedName("periodText")
    private String periodText = null;

    /**
     * The field is named promoCode with JSON key "promoCode", while PaymentData uses "promocode";
     * the keys differ in case, so the two must not be mixed up.
     */
    @SerializedName("promoCode")
    private String promoCode = null;

    @SerializedName("additionalTerms")
    private String additionalTerms = null;

    @SerializedName("vkUrl")
    private String vkUrl = null;

    @SerializedName("facebookUrl")
    private String facebookUrl = null;

    @SerializedName("instagramUrl")
    private String instagramUrl = null;

    /**
     * Both lists stay null, not empty, when the JSON omits them, so iterate only after a null
     * check.
     */
    @SerializedName("trains")
    private List<PromoActionTrain> trains = null;

    @SerializedName("cities")
    private List<String> cities = null;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilePictureURL() {
        return mobilePictureURL;
    }

    public void setMobilePictureURL(String mobilePictureURL) {
        this.mobilePictureURL = mobilePictureURL;
    }

    public String getShortText() {
        return shortText;
    }

    public void setShortText(String shortText) {
        this.shortText = shortText;
    }

    public String getTermsMobile() {
        return termsMobile;
    }

    public void setTermsMobile(String termsMobile) {
        this.termsMobile = termsMobile;
    }

    public String getTermsSite() {
        return termsSite;
    }

    public void setTermsSite(String termsSite) {
        this.termsSite = termsSite;
    }

    /**
     * Returns the boxed Boolean, which is null if unset; unboxing it in a condition throws
     * NullPointerException.
     */
    public Boolean isActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public DateTime getActiveFrom() {
        return activeFrom;
    }

    public void setActiveFrom(DateTime activeFrom) {
        this.activeFrom = activeFrom;
    }

    public DateTime getActiveTo() {
        return activeTo;
    }

    public void setActiveTo(DateTime activeTo) {
        this.activeTo = activeTo;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSitePictureURL() {
        return sitePictureURL;
    }

    public void setSitePictureURL(String sitePictureURL) {
        this.sitePictureURL = sitePictureURL;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getPeriodText() {
        return periodText;
    }

    public void setPeriodText(String periodText) {
        this.periodText = periodText;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getAdditionalTerms() {
        return additionalTerms;
    }

    public void setAdditionalTerms(String additionalTerms) {
        this.additionalTerms = additionalTerms;
    }

    public String getVkUrl() {
        return vkUrl;
    }

    public void setVkUrl(String vkUrl) {
        this.vkUrl = vkUrl;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    /**
     * Returns the stored list itself, so changes made to it change this object.
     */
    public List<PromoActionTrain> getTrains() {
        return trains;
    }

    public void setTrains(List<PromoActionTrain> trains) {
        this.trains = trains;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }
}
