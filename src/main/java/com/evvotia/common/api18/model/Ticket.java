/*
 * Models one issued ticket as Gson reads it: blank id, ticket number, index, price and tariff, a
 * code2d string, the owning passenger id, a status, a refund service fee and the Seat it is for.
 * The nested StatusEnum maps the listed status strings to constants. Every field is a nullable
 * boxed or reference value, set either by Gson or by a setter that does no checks.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Билет
 */
public class Ticket {
    /**
     * Gson matches the annotated strings exactly; a status not in this list, or in a different
     * letter case, is read as null, so code switching on getStatus must handle null first.
     */
    public enum StatusEnum {
        @SerializedName("CONFIRMED")
        CONFIRMED("CONFIRMED"),

        @SerializedName("REFUNDING")
        REFUNDING("REFUNDING"),

        @SerializedName("REFUNDED")
        REFUNDED("REFUNDED"),

        @SerializedName("REFUNDED_SEATS")
        REFUNDED_SEATS("REFUNDED_SEATS"),

        @SerializedName("REJECTED")
        REJECTED("REJECTED"),

        @SerializedName("REGISTERED")
        REGISTERED("REGISTERED"),

        @SerializedName("UNREGISTERED")
        UNREGISTERED("UNREGISTERED"),

        @SerializedName("PRINTED")
        PRINTED("PRINTED");

        private String value;

        StatusEnum(String value) {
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
     * The blank id is a Long, the same type RefundRequest.addBlankIdsItem takes, so a ticket's
     * blank id can be passed to it directly.
     */
    @SerializedName("blankId")
    private Long blankId = null;

    @SerializedName("number")
    private String number = null;

    /**
     * The index is a nullable Integer kept as read; no range or starting value is enforced here.
     */
    @SerializedName("index")
    private Integer index = null;

    /**
     * The price and refundServiceFee fields are Doubles and may be null; using either in
     * arithmetic without a check throws NullPointerException on unboxing.
     */
    @SerializedName("price")
    private Double price = null;

    @SerializedName("tariff")
    private String tariff = null;

    @SerializedName("code2d")
    private String code2d = null;

    @SerializedName("passengerId")
    private Long passengerId = null;

    @SerializedName("status")
    private StatusEnum status = null;

    @SerializedName("refundServiceFee")
    private Double refundServiceFee = null;

    @SerializedName("seat")
    private Seat seat = null;

    public Long getBlankId() {
        return blankId;
    }

    public void setBlankId(Long blankId) {
        this.blankId = blankId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getCode2d() {
        return code2d;
    }

    public void setCode2d(String code2d) {
        this.code2d = code2d;
    }

    public Long getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(Long passengerId) {
        this.passengerId = passengerId;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public Double getRefundServiceFee() {
        return refundServiceFee;
    }

    public void setRefundServiceFee(Double refundServiceFee) {
        this.refundServiceFee = refundServiceFee;
    }

    public Seat getSeat() {
        return seat;
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }
}
