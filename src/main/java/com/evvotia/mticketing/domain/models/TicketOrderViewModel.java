/*
 * Carries an order summary for display: number, PNR, status, contact details, promo code and fee
 * amounts. Most setters store values as given, but the date/time and price-sum setters turn raw
 * values into display strings through the shared MvpStringFormatter instance. The matching getters
 * therefore return formatted text rather than the original input.
 */
package com.evvotia.mticketing.domain.models;

import com.evvotia.mticketing.domain.models.to50.ServiceAmountsModel;
import com.evvotia.mticketing.entity.promocode.ui.UfsPromoCode;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

import java.io.Serializable;
import java.util.Date;

public class TicketOrderViewModel implements Serializable {

    private double comissionFeeF;

    private String orderNumber;
    private String orderPriceSum;

    private String orderDate;
    private String orderTime;
    private String orderPnr;
    private String status;
    private UfsPromoCode promoCode;
    private String phone;
    private String email;
    private double refundFeeF;
    private double refundServiceFeeF;
    /**
     * Public and written directly, with no getter or setter, unlike the other fields.
     */
    public ServiceAmountsModel amounts;

    public double getComissionFeeF() {
        return comissionFeeF;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderPnr() {
        return orderPnr;
    }

    public String getOrderPriceSum() {
        return orderPriceSum;
    }

    /**
     * Reads the field named status; the getter and setter use the name orderStatus instead.
     */
    public String getOrderStatus() {
        return status;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPhone() {
        return phone;
    }

    public UfsPromoCode getPromoCode() {
        return promoCode;
    }

    /**
     * Returns refundFeeF; the accessor names drop the F suffix that the field carries.
     */
    public double getRefundFee() {
        return refundFeeF;
    }

    public double getRefundServiceFee() {
        return refundServiceFeeF;
    }

    public void setComissionFeeF(double comissionFeeF){
        this.comissionFeeF = comissionFeeF;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public void setOrderDateTime(Date date){
        // Splits one Date into two separately formatted strings. No setter takes date or time
        // alone, so both always come from the same instant.
        this.orderDate = MvpStringFormatter.INSTANCE.orderDate(date);
        this.orderTime = MvpStringFormatter.INSTANCE.orderTime(date);
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }


    public void setOrderPnr(String orderPnr){
        this.orderPnr = orderPnr;
    }

    public void setOrderPriceSum(double orderPriceSum) {
        // Keeps only the formatted string, so the numeric sum passed in cannot be read back from
        // this object.
        this.orderPriceSum = MvpStringFormatter.INSTANCE.priceD(orderPriceSum);
    }

    public void setOrderStatus(String orderStatus){
        this.status = orderStatus;
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    public void setPromoCode(UfsPromoCode promoCode){
        this.promoCode = promoCode;
    }

    public void setRefundFee(double refundFeeF){
        this.refundFeeF = refundFeeF;
    }

    public void setRefundServiceFee(double refundServiceFeeF) {
        this.refundServiceFeeF = refundServiceFeeF;
    }
}
