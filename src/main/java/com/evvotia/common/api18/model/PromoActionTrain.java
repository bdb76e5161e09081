/*
 * Holds one train entry of a promo action as a mutable bean whose fields map to JSON keys through
 * Gson's SerializedName annotations. Every field starts as null and stays null until something
 * sets it, so "not given" is never turned into an empty string or empty list. Values come in
 * through the void setters or the same-named chaining methods, which return this so calls can be
 * strung together. The two list fields can also grow one item at a time. equals, hashCode and
 * toString all use the same eight fields.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class PromoActionTrain {
    @SerializedName("number")
    private String number = null;

    @SerializedName("wagonType")
    private String wagonType = null;

    @SerializedName("departureStation")
    private String departureStation = null;

    @SerializedName("arrivalStation")
    private String arrivalStation = null;

    @SerializedName("additionalInfo")
    private String additionalInfo = null;

    /**
     * Kept as text, so no number parsing happens here and equals compares the strings as written:
     * "100" and "100.0" make two objects unequal.
     */
    @SerializedName("minimumPrice")
    private String minimumPrice = null;

    /**
     * Stays null, not empty, until a list is set or the first item is added; a null list and an
     * empty list count as different in equals.
     */
    @SerializedName("departureDates")
    private List<DateTime> departureDates = null;

    @SerializedName("departureDatesRanges")
    private List<PromoActionTrainDepartureDatesRange> departureDatesRanges = null;

    /**
     * Turns a field into text for toString, giving "null" for a null value and pushing every line
     * after the first four spaces right. A nested value printed as "class X {\n    a: 1\n}"
     * becomes "class X {\n        a: 1\n    }", so it lines up under its field label.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList on first use, then appends. If a list was set earlier, the item goes
     * into that same list object, because the setter keeps the caller's reference. Null items are
     * accepted as-is.
     */
    public PromoActionTrain addDepartureDatesItem(DateTime departureDatesItem) {
        if (this.departureDates == null) {
            this.departureDates = new ArrayList<DateTime>();
        }
        this.departureDates.add(departureDatesItem);
        return this;
    }

    /**
     * Works like addDepartureDatesItem: the range list is created on first use and then appended
     * to in call order.
     */
    public PromoActionTrain addDepartureDatesRangesItem(PromoActionTrainDepartureDatesRange departureDatesRangesItem) {
        if (this.departureDatesRanges == null) {
            this.departureDatesRanges = new ArrayList<PromoActionTrainDepartureDatesRange>();
        }
        this.departureDatesRanges.add(departureDatesRangesItem);
        return this;
    }

    public PromoActionTrain additionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
        return this;
    }

    public PromoActionTrain arrivalStation(String arrivalStation) {
        this.arrivalStation = arrivalStation;
        return this;
    }

    /**
     * Stores the caller's list reference itself, so later changes made to that list show up in
     * this object, in equals and in hashCode.
     */
    public PromoActionTrain departureDates(List<DateTime> departureDates) {
        this.departureDates = departureDates;
        return this;
    }

    public PromoActionTrain departureDatesRanges(List<PromoActionTrainDepartureDatesRange> departureDatesRanges) {
        this.departureDatesRanges = departureDatesRanges;
        return this;
    }

    public PromoActionTrain departureStation(String departureStation) {
        this.departureStation = departureStation;
        return this;
    }

    /**
     * Only an object of exactly this class can be equal; a subclass instance never is. Lists are
     * compared element by element in order, so the same dates in a different order make the
     * objects unequal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PromoActionTrain promoActionTrain = (PromoActionTrain) o;
        return Objects.equals(this.number, promoActionTrain.number)
                && Objects.equals(this.wagonType, promoActionTrain.wagonType)
                && Objects.equals(this.departureStation, promoActionTrain.departureStation)
                && Objects.equals(this.arrivalStation, promoActionTrain.arrivalStation)
                && Objects.equals(this.additionalInfo, promoActionTrain.additionalInfo)
                && Objects.equals(this.minimumPrice, promoActionTrain.minimumPrice)
                && Objects.equals(this.departureDates, promoActionTrain.departureDates)
                && Objects.equals(this.departureDatesRanges, promoActionTrain.departureDatesRanges);
    }

    /**
     * Get additionalInfo
     *
     * @return additionalInfo
     **/
    public String getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * Get arrivalStation
     *
     * @return arrivalStation
     **/
    public String getArrivalStation() {
        return arrivalStation;
    }

    /**
     * Get departureDates
     *
     * @return departureDates
     **/
    public List<DateTime> getDepartureDates() {
        // Returns the stored list itself, so a caller that adds to or clears it changes this
        // object.
        return departureDates;
    }

    /**
     * Get departureDatesRanges
     *
     * @return departureDatesRanges
     **/
    public List<PromoActionTrainDepartureDatesRange> getDepartureDatesRanges() {
        return departureDatesRanges;
    }

    /**
     * Get departureStation
     *
     * @return departureStation
     **/
    public String getDepartureStation() {
        return departureStation;
    }

    /**
     * Get minimumPrice
     *
     * @return minimumPrice
     **/
    public String getMinimumPrice() {
        return minimumPrice;
    }

    /**
     * Get number
     *
     * @return number
     **/
    public String getNumber() {
        return number;
    }

    /**
     * Get wagonType
     *
     * @return wagonType
     **/
    public String getWagonType() {
        return wagonType;
    }

    /**
     * Uses the same eight fields as equals, so equal objects get equal hashes. Changing a field,
     * or a stored list, after the object is put in a HashSet or used as a HashMap key changes its
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(number, wagonType, departureStation, arrivalStation, additionalInfo, minimumPrice, departureDates, departureDatesRanges);
    }

    public PromoActionTrain minimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
        return this;
    }

    public PromoActionTrain number(String number) {
        this.number = number;
        return this;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setArrivalStation(String arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public void setDepartureDates(List<DateTime> departureDates) {
        this.departureDates = departureDates;
    }

    public void setDepartureDatesRanges(List<PromoActionTrainDepartureDatesRange> departureDatesRanges) {
        this.departureDatesRanges = departureDatesRanges;
    }

    public void setDepartureStation(String departureStation) {
        this.departureStation = departureStation;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setWagonType(String wagonType) {
        this.wagonType = wagonType;
    }

    /**
     * Prints one field per line in declaration order, each indented four spaces. An unset number
     * appears as "    number: null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PromoActionTrain {\n");

        sb.append("    number: ").append(toIndentedString(number)).append("\n");
        sb.append("    wagonType: ").append(toIndentedString(wagonType)).append("\n");
        sb.append("    departureStation: ").append(toIndentedString(departureStation)).append("\n");
        sb.append("    arrivalStation: ").append(toIndentedString(arrivalStation)).append("\n");
        sb.append("    additionalInfo: ").append(toIndentedString(additionalInfo)).append("\n");
        sb.append("    minimumPrice: ").append(toIndentedString(minimumPrice)).append("\n");
        // Lists print through their own toString, giving a bracketed, comma-separated line such as
        // "[a, b]", or "null" when unset.
        sb.append("    departureDates: ").append(toIndentedString(departureDates)).append("\n");
        sb.append("    departureDatesRanges: ").append(toIndentedString(departureDatesRanges)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public PromoActionTrain wagonType(String wagonType) {
        this.wagonType = wagonType;
        return this;
    }

}
