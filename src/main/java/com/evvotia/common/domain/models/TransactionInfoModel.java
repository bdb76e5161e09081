/*
 * Carries the outcome of a payment transaction: the order number, the local status and the
 * discounted commission fee. These values are fixed at construction and read through getters. The
 * nested Status enum converts the server's status into the local one.
 */
package com.evvotia.common.domain.models;

import com.evvotia.common.api18.model.TransactionStatus;

import java.io.Serializable;

public class TransactionInfoModel implements Serializable {

    public enum Status {
        /**
         * Успешно
         */
        SUCCESSFUL,
        /**
         * Не успешно
         */
        UNSUCCESSFUL,

        /**
         * Возвращена
         */
        RETURNED,


        /**
         * Неизвестный статус
         */
        UNCONFIRMED,
        /**
         *  В процессе исполнения
         */
        IN_PROGRESS;

        /**
         * Maps each server value to the local constant of the same name. Null and any server value
         * not listed fall back to UNCONFIRMED, so callers never get null back.
         */
        public static Status getStatus(TransactionStatus.StatusEnum serverSt) {
            if (serverSt == null) return UNCONFIRMED;
            switch (serverSt) {
                case SUCCESSFUL: return SUCCESSFUL;
                case IN_PROGRESS: return IN_PROGRESS;
                case RETURNED: return RETURNED;
                case UNSUCCESSFUL: return UNSUCCESSFUL;
                case UNCONFIRMED: return UNCONFIRMED;
            }
            return UNCONFIRMED;
        }
    }



    private String orderNumber;//Номер заказа
    private Status status;//Статус транзакции
    private double discountedComissionFee;//Комиссионный сбор

    /**
     * Конструктор класса
     */
    public TransactionInfoModel() {
        // Default object: an empty order number, UNCONFIRMED status and a zero fee.
        this("",Status.UNCONFIRMED, 0);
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
        // Leaves out the commission fee, so two objects that differ only in fee print the same.
        return "TransactionInfoModel{" +
                 "orderNumber='" + orderNumber + '\'' +
                ", status=" + status +
                '}';
    }

    public TransactionInfoModel(String orderNumber, Status status, double discountedComissionFee) {
        this.orderNumber = orderNumber;
        this.status = status;
        this.discountedComissionFee = discountedComissionFee;
    }
}
