/*
 * Holds a transaction's order number, status and discounted commission fee. Its nested Status enum
 * translates the API's transaction status enum into local constants. The no-argument constructor
 * gives an empty order number, UNCONFIRMED status and a zero fee.
 */
package com.evvotia.mticketing.domain.models;

import com.evvotia.mticketing.api18.model.TransactionStatus;

import java.io.Serializable;

public class TransactionInfoModel implements Serializable {
    private double discountedComissionFee;
    private String orderNumber;
    private Status status;

    public TransactionInfoModel(){
        this("", Status.UNCONFIRMED, 0.0);
    }

    public double getDiscountedComissionFee() {
        return discountedComissionFee;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Leaves out the discounted fee, so two instances that differ only in fee print the same.
        return "TransactionInfoModel{" +
                "orderNumber='" + orderNumber + '\'' +
                ", status=" + status +
                '}';
    }

    public TransactionInfoModel(String orderNumber, Status status, double discountedFee) {
        this.orderNumber = orderNumber;
        this.status = status;
        this.discountedComissionFee = discountedFee;
    }

    public enum Status {
        SUCCESSFUL, UNSUCCESSFUL, RETURNED, UNCONFIRMED, IN_PROGRESS;

        public static Status getStatus(TransactionStatus.StatusEnum statusEnum){
            // Null maps to UNCONFIRMED here and unlisted values map to it in the default branch,
            // so this method never returns null.
            if(statusEnum==null)
                return UNCONFIRMED;
            switch (statusEnum) {

                case SUCCESSFUL: return SUCCESSFUL;
                case IN_PROGRESS: return IN_PROGRESS;
                case RETURNED: return RETURNED;
                case UNSUCCESSFUL: return UNSUCCESSFUL;
                case UNCONFIRMED: return UNCONFIRMED;
                default:  return UNCONFIRMED;
            }
        }
    }
}
