/*
 * Holds one train trip offer as a mutable, serializable bean. It stores route codes, stations,
 * cities, dates, prices, wagons, baggage wagons and many nullable Boolean feature flags, each read
 * and written through plain accessors. The copy constructor rebuilds a trip from another one but
 * takes new wagon and baggage wagon lists. The overloaded equals decides whether two offers
 * describe the same train by comparing codes, labels, title, display number, wagon seats and
 * prices, and carriers. The nested TrainServicesEnum converts service code strings to constants
 * and back.
 */
package com.evvotia.mticketing.domain.models.to50;

import android.text.TextUtils;

import com.evvotia.mticketing.domain.models.DirectionType;
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.Price;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class TrainTripModel implements Serializable, Cloneable {

    private Long id;
    private String name;
    private String agregatorName;
    private Price price;
    /**
     * Both capital dates are primitive longs, unlike startDate and endDate, and are exposed only
     * through the _L accessors. They read 0 when never set.
     */
    private long capitalStartDate;
    private long capitalEndDate;
    private Date startDate;
    private Date endDate;
    private String startCity;
    private String endCity;
    private String lang;
    /**
     * Has a getter but is assigned only in the copy constructor, so a trip built with the
     * no-argument constructor reads false.
     */
    private boolean externalOnly;
    private long duration;
    private String stationFrom;
    private String stationTo;
    private String codeFrom;
    private String codeTo;
    /**
     * The copy constructor takes this list from its caller rather than from the source trip, and
     * equals matches its entries against the other trip's wagons.
     */
    private List<WagonModel> wagons;
    private List<BaggageWagonModel> baggageWagons;
    private Boolean registrationSupported;
    private String departureTimeInfo;
    private String additionalInfo;
    private DirectionType directionType;
    private Date trainRouteDateStart;
    private String displayTrainNumber;
    private Boolean containsTwoStoreyWagon;
    /**
     * Both prefix arrays are shared by reference with any copy made by the copy constructor, so
     * changing an element shows in both trips.
     */
    private String[] internalStationPrefixes;
    private String[] finlandStationPrefixes;
    private boolean byBus;
    /**
     * These are nullable flags, so callers that unbox isQuickest() or isCheapest() must handle
     * null.
     */
    private Boolean isQuickest;
    private Boolean isCheapest;

    private Boolean isCompany;

    private Boolean hasKidsZone;

    private Boolean isFastSpeedLabel;

    private Boolean isHighSpeed;

    private Boolean hasSpecialSaleMode;

    private Boolean withAnimals;
    private Boolean seatsForPassengersWithAnimals;

    private Boolean hasBaggage;

    private Boolean hasGrantedRefund;
    private boolean withFeed;
    private String title;
    /**
     * Carrier names. equals requires both trips to have a non-null array, and every name here must
     * occur in the other trip's array.
     */
    private String[] carriers;
    private TrainRatings trainRatings;
    private List<TrainServicesEnum> trainServices;
    /**
     * This is the only collection the copy constructor copies into a new list; the others are
     * shared with the source.
     */
    private List<TrainTripSubGallery> galleryUrls;

    private Boolean hasPetTransportation;
    private Boolean hasMeals;

    public Boolean getHasPetTransportation() {
        return hasPetTransportation;
    }

    public void setHasPetTransportation(Boolean hasPetTransportation) {
        this.hasPetTransportation = hasPetTransportation;
    }

    public Boolean getHasMeals() {
        return hasMeals;
    }

    public void setHasMeals(Boolean hasMeals) {
        this.hasMeals = hasMeals;
    }

    /**
     * Overloads Object.equals with a TrainTripModel parameter, so it runs only when the argument's
     * static type is TrainTripModel. It returns true only when route codes, both label flags,
     * titles, display numbers and carriers all pass, and when wagon seats and prices match
     * wherever both wagon lists exist.
     */
    public boolean equals(TrainTripModel m) {
        if(m == null) return false;
        // Requires this trip's codeTo and codeFrom to be non-null, since they are dereferenced.
        // The other trip's codes may be null and then simply fail the match.
        if (!codeTo.equals(m.codeTo)) return false;
        if (!codeFrom.equals(m.codeFrom)) return false;
        // The labels are checked before title and wagons, so two offers of the same train that
        // differ in their cheapest or quickest label count as different.
        if (isCheapest!=m.isCheapest) return false;
        if (isQuickest!=m.isQuickest) return false;
        /*?Если у одного и у другого непустой тайтл и он не совпадает является ли это достаточным условием,
         * чтобы считать билеты разными (но в одном городе)?
         */
        if (title==null || m.title==null) return false;
        // Reached only when both titles are non-null, because a null title on either side has
        // already returned false; two untitled trips never match.
        if (!title.equals(m.title)) return false;
        //Если в обеих моделях непустой трейн номер сравниваем их
        if (!TextUtils.isEmpty(displayTrainNumber) && !TextUtils.isEmpty(m.displayTrainNumber)) {
            // Entered only when both display numbers are non-empty by TextUtils.isEmpty (not null
            // and not length 0); otherwise the final else returns false.
            if (!displayTrainNumber.equals(m.displayTrainNumber)) return false;
            //и если они совпадают, рассматриваем вагоны - какие как сопоставляются с какими
            if (wagons != null && m.wagons != null) {
                // A different wagon count rejects at once. When either list is null, the whole
                // wagon check is skipped and only the carriers decide.
                if (wagons.size() != m.wagons.size())
                    return false;
                for (WagonModel old : wagons) {
                    // The check uses the sum of minimum fare and minimum service charge, not each
                    // part. For example, 1000 + 200 and 1100 + 100 both give 1200 and pass.
                    double oldPrice = old.getMinPrice() + old.getServiceMinPrice();
                    for (WagonModel mNew : m.wagons) {
                        // Each wagon pairs with every wagon of the other trip that has the same
                        // display type and, when this wagon has a number, the same number. A wagon
                        // with a null number pairs with all wagons of its type. A wagon with no
                        // partner is not checked further.
                        if (old.getDisplayType().equals(mNew.getDisplayType()) && (old.getNumber()==null||old.getNumber()!=null&&old.getNumber().equals(mNew.getNumber()))) {
                            //Вагоны одного типа для разных номеров это разные объекты.
                            if (old.getSeats() != mNew.getSeats())
                                return false;
                            // The summed prices are compared by exact double equality.
                            if (oldPrice != mNew.getMinPrice() + mNew.getServiceMinPrice())
                                return false;
                        }
                    }
                }
            }
            //Если перевозчики указаны в обеих моделях, все перевозчики этой модели должны быть и в другой
            if (carriers != null && m.carriers != null) {
                // Copies this trip's carriers into a set and removes the other trip's, so what
                // remains is the carriers missing from the other trip. For example, {A, B} against
                // {A, B, C} leaves nothing and passes, while {A, C} against {A, B} leaves {C} and
                // fails; extra carriers on the other side are allowed.
                HashSet<String> intersection = new HashSet<>(Arrays.asList(carriers));
                intersection.removeAll(Arrays.asList(m.carriers));
                if (!intersection.isEmpty()) return false;
            } else return false;
        } else
            return false;
        // Reached only after every check above has passed.
        return true;
    }

    /**
     * Service codes for a train, each constant holding the same string as its name. fromValue and
     * toString convert between the code text and the constant.
     */
    public enum TrainServicesEnum {
        /**
         * Температурный режим
         */
        CONDITION("CONDITION"),

        /**
         * Постельное бельё
         */
        BEDDING("BEDDING"),

        /**
         * В поезде есть возможность заказать питание.
         */
        EATING("EATING"),

        /**
         * Дополнительное оснащение: «Молодёжная зона», «Пеленальная комната», «Тёплый пол» и т.п.
         */
        MF("MF"),

        /**
         * Показ телепрограмм.
         */
        TV("TV"),

        /**
         * Услуга «Обеспечение переезда и провоза вещей».
         */
        TRANSFER("TRANSFER"),

        /**
         * Бесплатная периодическая печать.
         */
        NEWSPAPPER("NEWSPAPPER"),

        /**
         * Предоставление гигиенического набора.
         */
        HYGKIT("HYGKIT"),

        /**
         * WiFi.
         */
        WIFI("WIFI"),

        /**
         * Дополнительная услуга по доставке багажа до вагона.
         */
        BAGGAGE("BAGGAGE"),

        /**
         * Услуга сервиса возврата платы за оформление
         */
        FEE_REFUND_SERVICE("FEE_REFUND_SERVICE"),

        /**
         * Дополнительное питание
         */
        ADDITIONAL_MEALS("ADDITIONAL_MEALS"),

        /**
         * Перевозка домашних животных
         */
        PET_TRANSPORTATION("PET_TRANSPORTATION");


        private String value;

        TrainServicesEnum(String value) {
            this.value = value;
        }

        /**
         * Scans all constants and returns the one whose code equals text exactly, case-sensitive.
         * Unknown or null text returns null, so callers must handle a missing mapping.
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
            return value;
        }

        @Override
        public String toString() {
            // Returns the code string; for every constant here it equals name().
            return String.valueOf(value);
        }

    }

    /**
     * Leaves every field at its default: null objects, 0 for the longs and false for the primitive
     * booleans.
     */
    public TrainTripModel() {
    }

    /**
     * Builds a copy of train that uses the given wagon and baggage wagon lists instead of train's.
     * Price, dates, arrays, ratings and the services list are shared by reference with train.
     */
    public TrainTripModel(TrainTripModel train, List<WagonModel> wagons, List<BaggageWagonModel> baggageWagons) {
        // Goes through getId, so a null id on the source becomes -1 here instead of staying null.
        this.id = train.getId();
        this.name = train.getName();
        this.agregatorName = train.getAgregatorName();
        this.price = train.getPrice();
        this.capitalStartDate = train.getCapitalStartDate_L();
        this.capitalEndDate = train.getCapitalEndDate_L();
        this.startDate = train.getStartDate();
        this.endDate = train.getEndDate();
        this.startCity = train.getStartCity();
        this.endCity = train.getEndCity();
        this.lang = train.getLang();
        this.externalOnly = train.isExternalOnly();
        this.duration = train.getDuration();
        this.stationFrom = train.getStationFrom();
        this.stationTo = train.getStationTo();
        this.codeFrom = train.getCodeFrom();
        this.codeTo = train.getCodeTo();
        this.wagons = wagons;
        this.baggageWagons = baggageWagons;
        this.registrationSupported = train.isRegistrationSupported();
        this.departureTimeInfo = train.getDepartureTimeInfo();
        this.additionalInfo = train.getAdditionalInfo();
        // Re-resolves the direction constant by its name, which requires train's direction type to
        // be non-null.
        this.directionType = DirectionType.valueOf(train.getDirectionType().name());
        this.trainRouteDateStart = train.getTrainRouteDateStart();
        this.displayTrainNumber = train.getDisplayTrainNumber();
        this.containsTwoStoreyWagon = train.isContainsTwoStoreyWagon();
        this.internalStationPrefixes = train.getInternalStationPrefixes();
        this.finlandStationPrefixes = train.getFinlandStationPrefixes();
        this.byBus = train.isByBus();
        // From here the flags are read straight from the fields, so null values stay null.
        this.isQuickest = train.isQuickest;
        this.isCheapest = train.isCheapest;
        this.isCompany = train.isCompany;
        this.hasKidsZone = train.hasKidsZone;
        this.isFastSpeedLabel = train.isFastSpeedLabel;
        this.isHighSpeed = train.isHighSpeed;
        this.hasSpecialSaleMode = train.hasSpecialSaleMode;
        this.withAnimals = train.withAnimals;
        this.seatsForPassengersWithAnimals = train.seatsForPassengersWithAnimals;
        this.hasBaggage = train.hasBaggage;
        this.hasGrantedRefund = train.hasGrantedRefund;
        this.withFeed = train.withFeed;
        this.title = train.title;
        this.carriers = train.carriers;
        this.trainRatings = train.trainRatings;
        this.trainServices = train.trainServices;
        // A null gallery list stays null. Otherwise a new list receives the same entries, so
        // adding or removing items on one trip does not affect the other, though the entries
        // themselves are shared.
        if (train.galleryUrls != null) {
            this.galleryUrls = new ArrayList<>();
            if (train.galleryUrls.size() > 0) {
                this.galleryUrls.addAll(train.galleryUrls);
            }
        }
    }

    public List<TrainServicesEnum> getTrainServices() {
        return trainServices;
    }

    public void setTrainServices(List<TrainServicesEnum> trainServices) {
        this.trainServices = trainServices;
    }

    public TrainRatings getTrainRatings() {
        return trainRatings;
    }

    public void setTrainRatings(TrainRatings trainRatings) {
        this.trainRatings = trainRatings;
    }

    public boolean isExternalOnly() {
        return externalOnly;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isWithFeed() {
        return withFeed;
    }

    public void setWithFeed(boolean withFeed) {
        this.withFeed = withFeed;
    }

    public Boolean getHasGrantedRefund() {
        return hasGrantedRefund;
    }

    public void setHasGrantedRefund(Boolean hasGrantedRefund) {
        this.hasGrantedRefund = hasGrantedRefund;
    }

    public Boolean getSeatsForPassengersWithAnimals() {
        return seatsForPassengersWithAnimals;
    }

    public void setSeatsForPassengersWithAnimals(Boolean seatsForPassengersWithAnimals) {
        this.seatsForPassengersWithAnimals = seatsForPassengersWithAnimals;
    }

    public Boolean getHasBaggage() {
        return hasBaggage;
    }

    public void setHasBaggage(Boolean hasBaggage) {
        this.hasBaggage = hasBaggage;
    }

    public Boolean getWithAnimals() {
        return withAnimals;
    }

    public void setWithAnimals(Boolean withAnimals) {
        this.withAnimals = withAnimals;
    }

    public Boolean getHasSpecialSaleMode() {
        return hasSpecialSaleMode;
    }

    /**
     * Returns the stored Boolean, which may be null; unlike getId, there is no default.
     */
    public Boolean isFastSpeedLabel() {
        return isFastSpeedLabel;
    }

    public void setFastSpeedLabel(Boolean fastSpeedLabel) {
        isFastSpeedLabel = fastSpeedLabel;
    }

    public Boolean isHighSpeed() {
        return isHighSpeed;
    }

    public void setHighSpeed(Boolean highSpeed) {
        isHighSpeed = highSpeed;
    }

    public void setHasSpecialSaleMode(Boolean hasSpecialSaleMode) {
        this.hasSpecialSaleMode = hasSpecialSaleMode;
    }

    public void setHasKidsZone(Boolean hasKidsZone) {
        this.hasKidsZone = hasKidsZone;
    }

    public Boolean getHasKidsZone() {
        return hasKidsZone;
    }

    public Boolean isCompany() {
        return isCompany;
    }

    public void setCompany(Boolean company) {
        isCompany = company;
    }

    public Boolean isCheapest() {
        return isCheapest;
    }

    public void setCheapest(Boolean cheapest) {
        isCheapest = cheapest;
    }

    public Boolean isQuickest() {
        return isQuickest;
    }

    public void setQuickest(Boolean quickest) {
        isQuickest = quickest;
    }

    public long getCapitalEndDate_L() {
        return capitalEndDate;
    }

    public void setCapitalEndDate_L(long capitalEndDate) {
        this.capitalEndDate = capitalEndDate;
    }

    public long getCapitalStartDate_L() {
        return capitalStartDate;
    }

    public void setCapitalStartDate_L(long capitalStartDate) {
        this.capitalStartDate = capitalStartDate;
    }

    public DirectionType getDirectionType() {
        return directionType;
    }

    public void setDirectionType(DirectionType senderInfo) {
        this.directionType = senderInfo;
    }

    public Date getTrainRouteDateStart() {
        return trainRouteDateStart;
    }

    public void setTrainRouteDateStart(Date trainRouteDateStart) {
        this.trainRouteDateStart = trainRouteDateStart;
    }

    public String getDisplayTrainNumber() {
        return displayTrainNumber;
    }

    public void setDisplayTrainNumber(String displayTrainNumber) {
        this.displayTrainNumber = displayTrainNumber;
    }

    public Boolean isContainsTwoStoreyWagon() {
        return containsTwoStoreyWagon;
    }

    public void setContainsTwoStoreyWagon(Boolean containsTwoStoreyWagon) {
        this.containsTwoStoreyWagon = containsTwoStoreyWagon;
    }

    public String[] getInternalStationPrefixes() {
        return internalStationPrefixes;
    }

    public void setInternalStationPrefixes(String[] internalStationPrefixes) {
        this.internalStationPrefixes = internalStationPrefixes;
    }

    public String[] getFinlandStationPrefixes() {
        return finlandStationPrefixes;
    }

    public void setFinlandStationPrefixes(String[] finlandStationPrefixes) {
        this.finlandStationPrefixes = finlandStationPrefixes;
    }

    public boolean isByBus() {
        return byBus;
    }

    public void setByBus(boolean byBus) {
        this.byBus = byBus;
    }

    public String getAgregatorName() {
        return agregatorName;
    }

    public void setAgregatorName(String agregatorName) {
        this.agregatorName = agregatorName;
    }

    public String getDepartureTimeInfo() {
        return departureTimeInfo;
    }

    public void setDepartureTimeInfo(String departureTimeInfo) {
        this.departureTimeInfo = departureTimeInfo;
    }

    public Boolean isRegistrationSupported() {
        return registrationSupported;
    }

    public void setRegistrationSupported(Boolean registrationSupported) {
        this.registrationSupported = registrationSupported;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public List<BaggageWagonModel> getBaggageWagons() {
        return baggageWagons;
    }

    public void setBaggageWagons(List<BaggageWagonModel> baggageWagons) {
        this.baggageWagons = baggageWagons;
    }

    /**
     * Returns -1 when the id is null, so an unset id and a stored -1 read the same.
     */
    public long getId() {
        if (id==null)
            return -1;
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

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }


    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }


    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getStationFrom() {
        return stationFrom;
    }

    public void setStationFrom(String stationFrom) {
        this.stationFrom = stationFrom;
    }

    public String getStationTo() {
        return stationTo;
    }

    public void setStationTo(String stationTo) {
        this.stationTo = stationTo;
    }

    public String getCodeFrom() {
        return codeFrom;
    }

    public void setCodeFrom(String codeFrom) {
        this.codeFrom = codeFrom;
    }

    public String getCodeTo() {
        return codeTo;
    }

    public void setCodeTo(String codeTo) {
        this.codeTo = codeTo;
    }

    /**
     * Returns the held list itself, so changes made by the caller alter this trip.
     */
    public List<WagonModel> getWagons() {
        return wagons;
    }

    public void setWagons(List<WagonModel> wagons) {
        this.wagons = wagons;
    }

    public String[] getCarriers() {
        return carriers;
    }

    public void setCarriers(String[] carriers) {
        this.carriers = carriers;
    }

    public List<TrainTripSubGallery> getGalleryUrls() {
        return galleryUrls;
    }

    public void setGalleryUrls(List<TrainTripSubGallery> galleryUrls) {
        this.galleryUrls = galleryUrls;
    }
}
