/*
 * Holds one passenger's ticket in the form the screens show it. Callers may set the public fields
 * directly or use setters that also derive display text. The price setters keep a double and a
 * two-decimal string side by side, and the seat and loyalty setters turn raw values into labels.
 * The name setters build passengerName step by step, so setLastName must be called before
 * setFirstName and setMiddleName. toString dumps every field as pretty-printed JSON through Gson.
 */
package com.evvotia.common.domain.models;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.entity.baggage.BaggageTicketDomainEntity;
import com.evvotia.common.entity.insurance.ui.InsurancePolicyItem_NEW;
import com.evvotia.common.entity.meals.MealTicketDomainEntity;
import com.evvotia.common.mvp.MvpStringFormatter;

import java.io.Serializable;
import java.util.List;

import org.joda.time.LocalDate;

public class TicketViewModel implements Serializable {

    public String passengerName;
    public String ticketNumber;
    public String documentType, documentTypeEnum, documentId, passengerBirthDate;
    public String seatNumber;
    /**
     * Set only through setFullTicketPrice, and no string form is kept for it, unlike the ticket,
     * service and insurance prices.
     */
    public double fullPriceD;
    public String ticketPrice;
    public String servicePrice;
    public double ticketPriceD;
    public double servicePriceD;
    public List<InsurancePolicyItem_NEW> insurancePolicies;
    public String insurancePrice;
    public double insurancePriceD;
    public boolean isReturned = false;

    public List<BaggageTicketDomainEntity> baggageTickets;
    public List<MealTicketDomainEntity> mealTickets;

    public String loyalityCardNumber;
    public String loyalityCardType;
    public String firstName;
    public String middleName;
    public String lastName;

    public boolean isReturning = false;

    public double refundServiceFeeD;

    public long passengerId;
    public long blankId;

    public int index;
    public boolean isUpdateProgress = false;

    public String tariffCategoryTuda;
    public String tariffCategoryObratno;

    public boolean isCoupon;

    public boolean isRegistrationSupported, isErRegSwitchVisible;

    public boolean isRegistrationUpdateRequired;

    public String getLoyalityCardNumber() {
        return loyalityCardNumber;
    }

    public String getLoyalityCardType() {
        return loyalityCardType;
    }

    /**
     * Fills the format with the last, first and middle name in that order. A null or empty format
     * falls back to a two-line layout with the middle name on the second line. When middleName is
     * empty, the format is replaced by "%s %s" whatever the caller passed, so only the last and
     * first names appear.
     */
    public String getPassengerName(String format) {
        if (format == null || format.length() == 0) {
            format = "%s %s\n%s";
        }
        if (TextUtils.isEmpty(middleName)) {
            format = "%s %s";
        }

        return String.format(format, "" + lastName, "" + firstName, "" + middleName);
    }

    public double getRefundServiceFee() {
        return refundServiceFeeD;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        // Appends to the text that setLastName started, so lastName "Last" followed by firstName
        // "First" gives passengerName "Last First".
        passengerName += " " + firstName;
    }

    public void setFullTicketPrice(double fullPrice) {
        this.fullPriceD = fullPrice;
    }

    public void setInsurancePrice(double price) {
        // "%.2f" formats with the default locale, so 1234.5 becomes "1234.50" or "1234,50"
        // depending on the device settings; the same holds for the ticket and service prices.
        this.insurancePrice = String.format("%.2f", price);
        this.insurancePriceD = price;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        // Overwrites passengerName instead of appending to it, which starts the name text anew
        // before the first and middle names are added.
        this.passengerName = lastName;
    }

    public void setLoyalityCardNumber(String loyalityCardNumber) {
        this.loyalityCardNumber = loyalityCardNumber;
    }

    public void setLoyalityCardType(String loyalityCardType) {
        this.loyalityCardType = loyalityCardType;
    }

    /**
     * Maps the two known loyalty types to fixed display labels. Null and any other type give an
     * empty string, never null.
     */
    public void setLoyalityCardType(WagonModel.LoyalityType type) {
        if(type==null){
            loyalityCardType="";
            return;
        }
        switch (type) {
            case RZHDB:
                this.loyalityCardType = "РЖД Бонус";
                break;
            case RZHDU:
                this.loyalityCardType = "Дорожная карта";
                break;
            default:
                this.loyalityCardType = "";
        }
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
        // Puts the middle name on a new line, matching the default two-line layout of
        // getPassengerName.
        this.passengerName+="\n"+middleName;
    }

    public void setPassengerBirthDate(LocalDate date) {
        this.passengerBirthDate = MvpStringFormatter.INSTANCE.passengerBirthDate(date);
    }

    public void setRefundServiceFee(double serviceFeeD) {
        this.refundServiceFeeD = serviceFeeD;
    }

    /**
     * Place "12" with berth "upper" and no orientation gives "12(upper)". A non-empty orientation
     * replaces the berth type entirely; it is passed through capitalizeFirstLetter and added after
     * a space, in brackets. An empty place shows as "-", and with neither berth nor orientation
     * only the place is kept.
     */
    public void setSeatNumber(String place, String berthType, String orientation) {
        String mSeatNumber = TextUtils.isEmpty(place) ? "-" : place;

        String berth;
        if (TextUtils.isEmpty(orientation)) {
            if (TextUtils.isEmpty(berthType)) {
                berth = "";
            } else {
                berth = "(" + berthType + ")";
            }
        } else {
            orientation = MvpStringFormatter.INSTANCE.capitalizeFirstLetter(orientation);
            berth = " (" + orientation + ")";
        }

        this.seatNumber = mSeatNumber + berth;
    }

    public void setServicePrice(double price) {
        this.servicePrice = String.format("%.2f", price);
        this.servicePriceD = price;
    }


    public void setTariffCategoryObratno(String tariffCategoryObratno) {
        this.tariffCategoryObratno = tariffCategoryObratno;
    }

    public void setTariffCategoryTuda(String tariffCategoryTuda) {
        this.tariffCategoryTuda = tariffCategoryTuda;
    }

    public void setTicketPrice(double price) {
        this.ticketPrice = String.format("%.2f", price);
        this.ticketPriceD = price;
    }

    @Override
    public String toString() {
        // Builds a new Gson instance on each call. Every field goes into the output, including the
        // lists of policies, baggage and meals.
        return new GsonBuilder().setPrettyPrinting().create().toJson(this);
    }

}
