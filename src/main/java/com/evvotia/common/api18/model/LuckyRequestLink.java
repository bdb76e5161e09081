/*
 * Links an existing lucky request (Integer id) to an order (Long id) and records whether
 * notifications go by mobile push or by email. Gson maps each field to its @SerializedName key.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Привязка заявки «повезёт» к заказу
 */
public class LuckyRequestLink {
    /**
     * Gson writes and reads the two delivery channels by the exact strings shown and reads any
     * other value as null. A null channel can therefore mean either an absent key or an unknown
     * value.
     */
    public enum NotificationSendingMethodTypeEnum {
        @SerializedName("MOBILE_PUSH")
        MOBILE_PUSH("MOBILE_PUSH"),

        @SerializedName("EMAIL")
        EMAIL("EMAIL");

        private String value;

        NotificationSendingMethodTypeEnum(String value) {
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

    @SerializedName("luckyRequestId")
    private Integer luckyRequestId = null;

    @SerializedName("orderId")
    private Long orderId = null;

    @SerializedName("notificationSendingMethodType")
    private NotificationSendingMethodTypeEnum notificationSendingMethodType = null;

    public Integer getLuckyRequestId() {
        return luckyRequestId;
    }

    public void setLuckyRequestId(Integer luckyRequestId) {
        this.luckyRequestId = luckyRequestId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public NotificationSendingMethodTypeEnum getNotificationSendingMethodType() {
        return notificationSendingMethodType;
    }

    public void setNotificationSendingMethodType(NotificationSendingMethodTypeEnum notificationSendingMethodType) {
        this.notificationSendingMethodType = notificationSendingMethodType;
    }
}
