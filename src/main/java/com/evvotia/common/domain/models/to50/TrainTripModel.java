/*
 * Holds one train trip offer as a serializable value object. It carries route codes and stations,
 * timing, price, wagons and baggage wagons, carriers, ratings, services and quick-filter tags,
 * plus boxed flags such as cheapest, quickest, pre-booking and lucky. Two string-backed enums turn
 * wire names into service and filter constants and return null for unknown text. A comparison
 * method matches trips that came from different aggregators by codes, flags, title, train number,
 * wagon seats and prices, and carriers. A copy constructor rebuilds a trip around newly supplied
 * wagon and baggage-wagon lists and copies the rest.
 */
package com.evvotia.common.domain.models.to50;

import android.text.TextUtils;

import com.evvotia.common.domain.models.DirectionType;
import com.evvotia.common.domain.models.fromhessiantorefactor.Price;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * The no-arg constructor leaves every reference field null and primitives at zero or false. Only
 * getId, getStationFrom and getStationTo substitute a value for a missing field; every other
 * getter can return null until its setter or the copy constructor has run.
 */
public class TrainTripModel implements Serializable, Cloneable {

    /**
     * Each constant's value equals its own name, so fromValue accepts the same strings as valueOf.
     * Unlike valueOf, it returns null instead of throwing when the text is unknown or null.
     */
    public enum TrainServicesEnum {

        CONDITION("CONDITION"),

        BEDDING("BEDDING"),

        EATING("EATING"),

        MF("MF"),

        TV("TV"),

        TRANSFER("TRANSFER"),

        NEWSPAPPER("NEWSPAPPER"),

        HYGKIT("HYGKIT"),

        WIFI("WIFI"),

        BAGGAGE("BAGGAGE"),

        FEE_REFUND_SERVICE("FEE_REFUND_SERVICE"),

        ADDITIONAL_MEALS("ADDITIONAL_MEALS"),

        PET_TRANSPORTATION("PET_TRANSPORTATION"),

        PETS_WITHOUT_SEAT("PETS_WITHOUT_SEAT"),

        PETS_WITH_SEAT("PETS_WITH_SEAT"),

        NON_REFUNDABLE_SEAT("NON_REFUNDABLE_SEAT"),

        PASSENGERS_WITH_CHILDREN("PASSENGERS_WITH_CHILDREN"),

        NO_PETS("NO_PETS"),

        BIO("BIO"),

        ADDITIONAL_BAGGAGE("ADDITIONAL_BAGGAGE");

        private String value;

        TrainServicesEnum(String value) {
            this.value = value;
        }

        /**
         * Linear scan over values() with a case-sensitive match. For example, fromValue("WIFI")
         * returns WIFI, while fromValue("wifi") and fromValue(null) both fall through to null.
         */
        public static TrainServicesEnum fromValue(String text) {
            for (TrainServicesEnum b : TrainServicesEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Returns the wire value, so concatenation and logging print exactly the text that
         * fromValue accepts back.
         */
        public String toString() {
            return String.valueOf(this.value);
        }
    }

    /**
     * Follows the same string-backed pattern as the services enum: each value mirrors its constant
     * name, and lookups by text are exact.
     */
    public enum FastFiltersEnum {

        HAS_ADDITIONAL_MEALS("HAS_ADDITIONAL_MEALS"),

        HAS_BAGGAGE_PLACES_IN_BAGGAGE_ROOM("HAS_BAGGAGE_PLACES_IN_BAGGAGE_ROOM"),

        IS_HIGH_SPEED("IS_HIGH_SPEED"),

        HAS_SEATS_FOR_PASSENGERS_WITH_ANIMALS("HAS_SEATS_FOR_PASSENGERS_WITH_ANIMALS"),

        HAS_SEATS_FOR_PASSENGERS_WITH_CHILD("HAS_SEATS_FOR_PASSENGERS_WITH_CHILD"),

        HAS_MEALS("HAS_MEALS"),

        IS_COMPANY("IS_COMPANY"),

        HAS_GUARANTEED_FEE_REFUND_SERVICE("HAS_GUARANTEED_FEE_REFUND_SERVICE"),

        HAS_BAGGAGE_PLACES_FOR_ANIMALS("HAS_BAGGAGE_PLACES_FOR_ANIMALS"),

        IS_SAPSAN("IS_SAPSAN"),

        IS_LASTOCHKA("IS_LASTOCHKA");

        private String value;

        FastFiltersEnum(String value) {
            this.value = value;
        }

        /**
         * Case-sensitive scan. fromValue("IS_SAPSAN") yields IS_SAPSAN; any other spelling, or
         * null, yields null.
         */
        public static FastFiltersEnum fromValue(String text) {
            for (FastFiltersEnum b : FastFiltersEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }
    }

    private List<WagonModel> wagons;
    private Price price;
    private String lang;
    private String name;
    private String agregatorName;
    private String startCity;
    private String endCity;
    private String stationFrom;
    private String stationTo;
    private String codeFrom;
    private String codeTo;
    private long duration;
    private List<BaggageWagonModel> baggageWagons;
    private Boolean registrationSupported;
    private String departureTimeInfo;
    private String additionalInfo;
    private DirectionType directionType;
    private String displayTrainNumber;
    private Date trainRouteDateStart;
    private Boolean containsTwoStoreyWagon;
    private String[] internalStationPrefixes;
    private String[] finlandStationPrefixes;
    private boolean byBus;
    private Boolean isQuickest;
    private Boolean isCheapest;
    private Boolean isFastSpeedLabel;
    private Boolean hasSpecialSaleMode;
    private String title;
    private String[] carriers;
    /**
     * Boxed so that an absent id can be represented; getId reports it as -1.
     */
    private Long id;
    private TrainRatings trainRatings;
    private List<TrainServicesEnum> trainServices;
    private Date startDate;
    private Date endDate;
    private List<FastFiltersEnum> fastFilters;
    private List<TrainTripSubGallery> galleryUrls;
    private boolean externalOnly;
    private long capitalStartDate;
    private long capitalEndDate;

    /**
     * Both flags are boxed. The comparison method calls equals on this instance's values, so they
     * must be non-null here. A null on the other trip only makes that check fail.
     */
    private Boolean isPreBooking;
    private Boolean isLucky;

    public TrainTripModel() {
    }

    //для сравнения поездов полученных разными агрегаторами
    public boolean equals(TrainTripModel obj) {
        // Checks run in a fixed order and return false at the first mismatch. codeTo, codeFrom,
        // isCheapest and isQuickest on this instance are dereferenced directly, so they must be
        // non-null, whereas a null on obj only yields false. This method overloads equals(Object)
        // rather than overriding it, so List.contains and hash-based collections never call it.
        if (obj == null) return false;

        //будем считать, что коды станций "назначения" и "отправления"
        // от разных-агрегаторов приходит одинаковые
        if (!codeTo.equals(obj.codeTo))
            return false;

        if (!codeFrom.equals(obj.codeFrom))
            return false;

        //лучший, дешиви
        if (!isCheapest.equals(obj.isCheapest))
            return false;

        if (!isQuickest.equals(obj.isQuickest))
            return false;

        //сравним имена поездов
        if(title != null && obj.title != null){
            // Titles compare case-insensitively, so "Sapsan" and "SAPSAN" match. The else-branch
            // fails when exactly one title is null; two null titles pass.
            if(title.compareToIgnoreCase(obj.title) != 0)
                return false;

        }
        else if(title != null || obj.title != null)
            return false;

        //сравним номера поездов
        if (!TextUtils.isEmpty(displayTrainNumber) && !TextUtils.isEmpty(obj.displayTrainNumber)){
            // Both train numbers must be non-empty and exactly equal. If either is null or empty
            // the trips never compare equal, even when both are empty.
            if(!displayTrainNumber.equals(obj.displayTrainNumber))
                return false;
        }
        else return false;

        // Wagons are compared only when both lists exist; if either is null this block is skipped
        // and the remaining checks still run. Otherwise the list sizes must match.
        if(wagons != null && obj.wagons != null){
            if(wagons.size() != obj.wagons.size())
                return false;

            //пройдемся по каждому вагону в этом поезде
            for(WagonModel wag : wagons){

                //запомним его цену
                double wagPrice = wag.getMinPrice() + wag.getServiceMinPrice();

                // Every wagon here is checked against every wagon in obj. A pair counts as the
                // same wagon when display types are equal and either this wagon's number is null
                // or both numbers are equal. A wagon with no such counterpart does not cause a
                // mismatch.
                for(WagonModel wag2 : obj.wagons)
                {
                    // если тип вагона и его номер совпали
                    if(wag.getDisplayType().equals(wag2.getDisplayType()) &&
                            (wag.getNumber() == null || (wag.getNumber() != null && wag.getNumber().equals(wag2.getNumber()))))
                    {
                        // Once a pair matches, seats and summed prices must agree. For example,
                        // min 1500 plus service 200 gives 1700, and 1600 plus 100 also gives 1700,
                        // so that pair passes even though the parts differ.
                        if(wag.getSeats() != wag2.getSeats())
                            return false;

                        //сравним цены
                        if(wagPrice != (wag2.getMinPrice() + wag2.getServiceMinPrice()))
                            return false;

                    }
                }
            }
        }

        // Carriers are required on both trips; a null array on either side returns false.
        if (carriers != null && obj.carriers != null) {

            // The set keeps this trip's carriers minus those found in obj, so the check passes
            // when each carrier here also appears in obj. Duplicates and extra carriers on obj
            // don't matter: {A, B} against {B, A, C} leaves an empty set and passes, while {A, D}
            // leaves {D} and fails.
            HashSet<String> set = new HashSet<>(Arrays.asList(carriers));
            set.removeAll(Arrays.asList(obj.carriers));
            if (!set.isEmpty()) {
                return false;
            }
        }
        else return false;

        if(!isPreBooking.equals(obj.isPreBooking))
                return false;

        if(!isLucky.equals(obj.isLucky))
                return false;

        return true;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getAgregatorName() {
        return agregatorName;
    }

    public List<BaggageWagonModel> getBaggageWagons() {
        return baggageWagons;
    }

    public long getCapitalEndDate_L() {
        return capitalEndDate;
    }

    public long getCapitalStartDate_L() {
        return capitalStartDate;
    }

    public String[] getCarriers() {
        return carriers;
    }

    public String getCodeFrom() {
        return codeFrom;
    }

    public String getCodeTo() {
        return codeTo;
    }

    public String getDepartureTimeInfo() {
        return departureTimeInfo;
    }

    public DirectionType getDirectionType() {
        return directionType;
    }

    public String getDisplayTrainNumber() {
        return displayTrainNumber;
    }

    public long getDuration() {
        return duration;
    }

    public String getEndCity() {
        return endCity;
    }

    public Date getEndDate() {
        return endDate;
    }

    public List<FastFiltersEnum> getFastFilters() {
        return fastFilters;
    }

    public String[] getFinlandStationPrefixes() {
        return finlandStationPrefixes;
    }

    public List<TrainTripSubGallery> getGalleryUrls() {
        return galleryUrls;
    }

    public Boolean getHasSpecialSaleMode() {
        return hasSpecialSaleMode;
    }

    /**
     * Maps a null id to -1, so callers get a primitive long without unboxing null. An id
     * explicitly set to -1 looks the same as a missing one.
     */
    public long getId() {
        if (id == null) {
            return -1;
        }
        return id;
    }

    public String[] getInternalStationPrefixes() {
        return internalStationPrefixes;
    }

    public String getLang() {
        return lang;
    }

    public Boolean getLucky() {
        return isLucky;
    }

    public String getName() {
        return name;
    }

    public Boolean getPreBooking() {
        return isPreBooking;
    }

    public Price getPrice() {
        return price;
    }

    public String getStartCity() {
        return startCity;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Never returns null; a missing station becomes an empty string. The copy constructor reads
     * through this getter, so a copied trip stores the empty string instead of null.
     */
    public String getStationFrom() {
        return (stationFrom == null) ? "" : stationFrom;
    }

    /**
     * Uses the same null-to-empty-string substitution as getStationFrom.
     */
    public String getStationTo() {
        return (stationTo == null) ? "" : stationTo;
    }

    public String getTitle() {
        return title;
    }

    public TrainRatings getTrainRatings() {
        return trainRatings;
    }

    public Date getTrainRouteDateStart() {
        return trainRouteDateStart;
    }

    public List<TrainServicesEnum> getTrainServices() {
        return trainServices;
    }

    public List<WagonModel> getWagons() {
        return wagons;
    }

    public boolean isByBus() {
        return byBus;
    }

    /**
     * Returns the boxed flag, which stays null until it is set. Unboxing it directly in a
     * condition would throw NullPointerException.
     */
    public Boolean isCheapest() {
        return isCheapest;
    }

    public Boolean isContainsTwoStoreyWagon() {
        return containsTwoStoreyWagon;
    }

    public boolean isExternalOnly() {
        return externalOnly;
    }

    public Boolean isFastSpeedLabel() {
        return isFastSpeedLabel;
    }

    public Boolean isQuickest() {
        return isQuickest;
    }

    public Boolean isRegistrationSupported() {
        return registrationSupported;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setAgregatorName(String agregatorName) {
        this.agregatorName = agregatorName;
    }

    public void setBaggageWagons(List<BaggageWagonModel> baggageWagons) {
        this.baggageWagons = baggageWagons;
    }

    public void setByBus(boolean byBus) {
        this.byBus = byBus;
    }

    public void setCapitalEndDate_L(long capitalEndDate) {
        this.capitalEndDate = capitalEndDate;
    }

    public void setCapitalStartDate_L(long capitalStartDate) {
        this.capitalStartDate = capitalStartDate;
    }

    public void setCarriers(String[] carriers) {
        this.carriers = carriers;
    }

    public void setCheapest(Boolean isCheapest) {
        this.isCheapest = isCheapest;
    }

    public void setCodeFrom(String codeFrom) {
        this.codeFrom = codeFrom;
    }

    public void setCodeTo(String codeTo) {
        this.codeTo = codeTo;
    }

    public void setContainsTwoStoreyWagon(Boolean containsTwoStoreyWagon) {
        this.containsTwoStoreyWagon = containsTwoStoreyWagon;
    }

    public void setDepartureTimeInfo(String departureTimeInfo) {
        this.departureTimeInfo = departureTimeInfo;
    }

    public void setDirectionType(DirectionType directionType) {
        this.directionType = directionType;
    }

    public void setDisplayTrainNumber(String displayTrainNumber) {
        this.displayTrainNumber = displayTrainNumber;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setExternalOnly(boolean externalOnly) {
        this.externalOnly = externalOnly;
    }

    public void setFastFilters(List<FastFiltersEnum> fastFilters) {
        this.fastFilters = fastFilters;
    }

    public void setFastSpeedLabel(Boolean fastSpeedLabel) {
        isFastSpeedLabel = fastSpeedLabel;
    }

    public void setFinlandStationPrefixes(String[] finlandStationPrefixes) {
        this.finlandStationPrefixes = finlandStationPrefixes;
    }

    public void setGalleryUrls(List<TrainTripSubGallery> galleryUrls) {
        this.galleryUrls = galleryUrls;
    }

    public void setHasSpecialSaleMode(Boolean hasSpecialSaleMode) {
        this.hasSpecialSaleMode = hasSpecialSaleMode;
    }

    /**
     * Passing null makes getId report -1 again.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setInternalStationPrefixes(String[] internalStationPrefixes) {
        this.internalStationPrefixes = internalStationPrefixes;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLucky(Boolean lucky) {
        isLucky = lucky;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreBooking(Boolean preBooking) {
        isPreBooking = preBooking;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setQuickest(Boolean isQuickest) {
        this.isQuickest = isQuickest;
    }

    public void setRegistrationSupported(Boolean registrationSupported) {
        this.registrationSupported = registrationSupported;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStationFrom(String stationFrom) {
        this.stationFrom = stationFrom;
    }

    public void setStationTo(String stationTo) {
        this.stationTo = stationTo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrainRatings(TrainRatings trainRatings) {
        this.trainRatings = trainRatings;
    }

    public void setTrainRouteDateStart(Date trainRouteDateStart) {
        this.trainRouteDateStart = trainRouteDateStart;
    }

    public void setTrainServices(List<TrainServicesEnum> trainServices) {
        this.trainServices = trainServices;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getWagons and
     * affect the comparison method.
     */
    public void setWagons(List<WagonModel> wagons) {
        this.wagons = wagons;
    }
    /**
     * Takes the wagon and baggage-wagon lists from the arguments rather than from trip. trip must
     * be non-null and must have a direction type.
     */
    public TrainTripModel(TrainTripModel trip, List<WagonModel> filledWagons, List<BaggageWagonModel> filledBaggageWagons) {
        // getId turns a null source id into -1, so the copy holds -1 (autoboxed) rather than null.
        this.id = trip.getId();
        this.name = trip.getName();
        this.agregatorName = trip.getAgregatorName();
        this.price = trip.getPrice();
        this.capitalStartDate = trip.getCapitalStartDate_L();
        this.capitalEndDate = trip.getCapitalEndDate_L();
        this.startDate = trip.getStartDate();
        this.endDate = trip.getEndDate();
        this.startCity = trip.getStartCity();
        this.endCity = trip.getEndCity();
        this.lang = trip.getLang();
        this.externalOnly = trip.isExternalOnly();
        this.duration = trip.getDuration();
        this.stationFrom = trip.getStationFrom();
        this.stationTo = trip.getStationTo();
        this.codeFrom = trip.getCodeFrom();
        this.codeTo = trip.getCodeTo();
        this.wagons = filledWagons;
        this.baggageWagons = filledBaggageWagons;
        this.registrationSupported = trip.isRegistrationSupported();
        this.departureTimeInfo = trip.getDepartureTimeInfo();
        this.additionalInfo = trip.getAdditionalInfo();
        // The direction type is rebuilt from the source constant's name. If the source has no
        // direction type, calling name() throws NullPointerException and construction fails.
        this.directionType = DirectionType.valueOf(trip.getDirectionType().name());
        this.trainRouteDateStart = trip.getTrainRouteDateStart();
        this.displayTrainNumber = trip.getDisplayTrainNumber();
        this.containsTwoStoreyWagon = trip.isContainsTwoStoreyWagon();
        // From here on, the prefix arrays, carriers, ratings and service list are assigned by
        // reference and stay shared with the source trip. Only fast filters and gallery URLs below
        // get lists of their own.
        this.internalStationPrefixes = trip.getInternalStationPrefixes();
        this.finlandStationPrefixes = trip.getFinlandStationPrefixes();
        this.byBus = trip.isByBus();
        // These boxed flags are read from the fields directly, so a null in the source carries
        // over as null.
        this.isQuickest = trip.isQuickest;
        this.isCheapest = trip.isCheapest;
        this.isFastSpeedLabel = trip.isFastSpeedLabel;
        this.hasSpecialSaleMode = trip.hasSpecialSaleMode;
        this.title = trip.title;
        this.carriers = trip.carriers;
        this.trainRatings = trip.trainRatings;
        this.trainServices = trip.trainServices;
        // A new ArrayList keeps the copy's filter list separate from the source's: adding to or
        // removing from one leaves the other unchanged. A null source list stays null, and an
        // empty one becomes a new empty list.
        if(trip.fastFilters != null){
            this.fastFilters = new ArrayList<>();
            if(trip.fastFilters.size() > 0){
                this.fastFilters.addAll(trip.fastFilters);
            }
        }
        // Gallery URLs get the same treatment: a new list when the source has one, null otherwise.
        // The gallery elements themselves are still shared with the source.
        if(trip.galleryUrls != null){
            this.galleryUrls = new ArrayList<>();
            if(trip.galleryUrls.size() > 0){
                this.galleryUrls.addAll(trip.galleryUrls);
            }
        }
        this.isPreBooking = trip.isPreBooking;
        this.isLucky = trip.isLucky;
    }
}
