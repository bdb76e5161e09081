/*
 * Holds an order's details for display. Date, time and total are stored as preformatted strings,
 * while the fees stay as doubles. The formatting happens inside the setters through the
 * MvpStringFormatter singleton, so the getters return ready text and neither the raw Date nor the
 * numeric total is kept.
 */
package com.evvotia.common.domain.models;

import com.evvotia.common.domain.models.to50.ServiceAmountsModel;
import com.evvotia.common.entity.promocode.ui.UfsPromoCode;
import com.evvotia.common.mvp.MvpStringFormatter;

import java.io.Serializable;
import java.util.Date;

public class TicketOrderViewModel implements Serializable {
    private String email;
    private String orderNumber;
    private String status;
    private String orderPnr;
    private String orderPriceSum;
    private String orderDate;
    private String orderTime;
    private UfsPromoCode promoCode;
    private double refundFeeF;
    private double refundServiceFeeF;
    private double comissionFeeF;
    private String phone;
    public ServiceAmountsModel amounts;
    /**
     * Although the type is a boxed Boolean, it starts as false rather than null.
     */
    public Boolean isTransfer = false;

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
     * The status field is exposed under the name OrderStatus, through both this getter and its
     * setter.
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

    public double getRefundFee() {
        return refundFeeF;
    }

    public double getRefundServiceFee() {
        return refundServiceFeeF;
    }

    public void setComissionFeeF(double comissionFeeF) {
        this.comissionFeeF = comissionFeeF;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Fills orderDate and orderTime from the same Date, which keeps the two fields describing one
     * instant; neither field has a setter of its own.
     */
    public void setOrderDateTime(Date orderDateTime) {
        orderDate = MvpStringFormatter.INSTANCE.orderDate(orderDateTime);
        orderTime = MvpStringFormatter.INSTANCE.orderTime(orderDateTime);
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderPnr(String orderPnr) {
        this.orderPnr = orderPnr;
    }

    /**
     * Takes a double but stores only the formatter's text, so getOrderPriceSum returns a String
     * and the numeric total cannot be read back.
     */
    public void setOrderPriceSum(double orderPriceSum) {
        this.orderPriceSum = MvpStringFormatter.INSTANCE.priceD(orderPriceSum);
    }

    public void setOrderStatus(String orderStatus) {
        this.status = orderStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPromoCode(UfsPromoCode promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * The getter and setter names drop the trailing F of the fields refundFeeF and
     * refundServiceFeeF, while comissionFeeF keeps the F in both its accessors.
     */
    public void setRefundFee(double refundFee) {
        this.refundFeeF = refundFee;
    }

    public void setRefundServiceFee(double refundServiceFee) {
        this.refundServiceFeeF = refundServiceFee;
    }
}
