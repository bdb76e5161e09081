/*
 * Reports an operation outcome as a single status enum that Gson reads from the key
 * operationStatus.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Итог операции
 */
public class Success {
    /**
     * Only SUCCESS is defined, so Gson reads any other status string as null; a null status
     * therefore means absent or unknown, not a named failure.
     */
    public enum OperationStatusEnum {
        @SerializedName("SUCCESS")
        SUCCESS("SUCCESS");

        private String value;

        OperationStatusEnum(String value) {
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

    @SerializedName("operationStatus")
    private OperationStatusEnum operationStatus = null;

    public OperationStatusEnum getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(OperationStatusEnum operationStatus) {
        this.operationStatus = operationStatus;
    }
}
