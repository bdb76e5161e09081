/*
 * Unchecked exception for validation failures, carrying either a numeric error code for seat rules
 * or the usual message and cause; SeatsValidationService throws the code form for too many seats
 * and for mixed genders.
 */
package com.evvotia.mticketing.data.services.validation;

/**
 * Исключение сервиса валидации
 */
public class ValidationServiceException extends RuntimeException {

    public static final int ERROR_SPARSE_SEATS = 1;
    public static final int ERROR_TOO_MUCH_LOWER_SEATS = 2;
    public static final int ERROR_VARIOUS_GENDERS_IN_COUPE = 3;
    public static final int ERROR_TOO_MUCH_SEATS = 4;

    /**
     * Stays 0 for every constructor except the code one, and 0 matches none of the constants
     * above.
     */
    private int errorCode;

    /**
     * Sets no message, so getMessage returns null and the code is the only detail this form
     * carries.
     */
    public ValidationServiceException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ValidationServiceException() {
        super();
    }

    public ValidationServiceException(String detailMessage) {
        super(detailMessage);
    }

    public ValidationServiceException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ValidationServiceException(Throwable throwable) {
        super(throwable);
    }

}
