/*
 * Prepares one ticket's passenger, document, seat, loyalty card and price data for display.
 * Several setters keep both a numeric value and a two-decimal string: ticketPrice, servicePrice
 * and insurancePrice hold the text, and the fields ending in D hold the numbers. passengerName is
 * built up step by step. setLastName resets it, then setFirstName and setMiddleName append to it,
 * so they must be called in that order. toString dumps the object as pretty JSON through Gson.
 */
package com.evvotia.mticketing.domain.models;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.entity.baggage.BaggageTicketDomainEntity;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

import java.io.Serializable;
import java.util.List;

import org.joda.time.LocalDate;

public class TicketViewModel implements Serializable {

    public double fullPriceD;
    public int index;
    public double servicePriceD;
    public double ticketPriceD;

    public double refundServiceFeeD;

    public List<BaggageTicketDomainEntity> baggageTickets;
    public long blankId;
    public String firstName;
    public String ticketNumber;
    public String insurancePrice;//string
    public boolean isRegistrationSupported;
    public long passengerId;
    public String passengerName;
    public String lastName;
    public String middleName;
    public String passengerBirthDate;
    public String documentId;
    public String documentType;
    public String documentTypeEnum;
    public String seatNumber;
    public String servicePrice;//string
    public String tariffCategoryTuda;
    public String tariffCategoryObratno;

    public String loyalityCardNumber;
    public String loyalityCardType;
    public String ticketPrice;
    public double insurancePriceD;

    public boolean isRegistrationUpdateRequired;
    public boolean isErRegSwitchVisible;

    public boolean isCoupon;
    public boolean isReturned;
    public boolean isReturning;

    public String getLoyalityCardNumber() {
        return loyalityCardNumber;
    }

    public String getLoyalityCardType() {
        return loyalityCardType;
    }

    public String getPassengerName(String formatString) {

        // Arguments are always passed as last, first, middle. A null or empty format falls back to
        // a two-line layout with the middle name on the second line.
        if(formatString==null || formatString.length()==0)
            formatString = "%s %s\n%s";

        // An empty middle name replaces any format, even one the caller passed, with last and
        // first name on one line. For example, last L, first F and no middle name gives "L F".
        if(TextUtils.isEmpty(middleName))
            formatString = "%s %s";

        return String.format(formatString, lastName, firstName, middleName);
    }

    public double getRefundServiceFee() {
        return refundServiceFeeD;
    }

    public void setFirstName(String firstName){
        this.firstName = firstName;
        // Appends a space and the first name to the current passengerName. If setLastName was not
        // called first, the result starts with the text null.
        passengerName= passengerName+" "+ firstName;
    }

    public void setFullTicketPrice(double fullPriceD) {
        this.fullPriceD = fullPriceD;
    }

    public void setInsurancePrice(double insurancePrice) {
        // String.format uses the default locale, so the separator may be a comma: 150.5 becomes
        // 150.50 or 150,50.
        this.insurancePrice = String.format("%.2f", insurancePrice);
        this.insurancePriceD = insurancePrice;
    }

    public void setLastName(String lastName){
        this.lastName = lastName;
        // Overwrites passengerName, which starts the full-name build that setFirstName and
        // setMiddleName extend.
        passengerName=lastName;
    }

    public void setLoyalityCardNumber(String loyalityCardNumber) {
        this.loyalityCardNumber = loyalityCardNumber;
    }

    public void setLoyalityCardType(WagonModel.LoyalityType loyalityCardType){
        // A null card type, like any type other than RZHDB or RZHDU, leaves an empty label rather
        // than null.
        if (loyalityCardType == null) {
            this.loyalityCardType="";
            return;
        }
        switch (loyalityCardType) {
            case RZHDB:
                this.loyalityCardType="РЖД Бонус";
                break;
            case RZHDU:
                this.loyalityCardType="Дорожная карта";
                break;
            default:
                this.loyalityCardType="";
                break;
        }
    }

    public void setLoyalityCardType(String loyalityCardType){
        this.loyalityCardType = loyalityCardType;
    }

    public void setMiddleName(String middleName){
        this.middleName = middleName;
        // Adds a newline and the middle name, so after last, first, middle the field reads "L F"
        // followed by a line break and "M".
        passengerName= passengerName+"\n"+ middleName;
    }

    public void setPassengerBirthDate(LocalDate birthdate){
        this.passengerBirthDate = MvpStringFormatter.INSTANCE.passengerBirthDate(birthdate);
    }

    public void setPassengerDocument(PassengerDocument document, Resources resources) {
        // A null document leaves all three document fields unchanged. Otherwise documentType gets
        // the localized type name followed by a colon.
        if(document!=null) {
            this.documentType = String.format("%s:", MvpStringFormatter.INSTANCE.getDocumentTypeString(resources, document));
            this.documentTypeEnum = document.getType().name();
            this.documentId = document.getId();
        }
    }

    public void setRefundServiceFee(double refundServiceFeeD){
        this.refundServiceFeeD = refundServiceFeeD;
    }

    public void setSeatNumber(String seatNumber, String seatLayer, String seatDescription){

        // A missing seat number is shown as a dash.
        seatNumber = TextUtils.isEmpty(seatNumber)?"-":seatNumber;
        // A non-empty description is appended after a space and takes priority over the layer.
        // Only when there is no description is a non-empty layer added in parentheses. For
        // example, seat 12 with layer 2 and no description gives 12(2), and an empty seat with
        // description "upper" gives "- upper".
        this.seatNumber = seatNumber+ (TextUtils.isEmpty(seatDescription)?(TextUtils.isEmpty(seatLayer)?"":"("+seatLayer+")"):" "+seatDescription);
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = String.format("%.2f", servicePrice);
        this.servicePriceD = servicePrice;
    }

    public void setTariffCategoryObratno(String category){
        tariffCategoryObratno = category;
    }

    public void setTariffCategoryTuda(String category){
        tariffCategoryTuda = category;
    }

    public void setTicketPrice(double ticketPrice) {
        // Same locale-dependent two-decimal formatting as the other price setters; the exact
        // double is kept in ticketPriceD.
        this.ticketPrice = String.format("%.2f", ticketPrice);
        this.ticketPriceD = ticketPrice;
    }

    @Override
    public String toString() {
        return new GsonBuilder().setPrettyPrinting().create().toJson(this);
    }
}
