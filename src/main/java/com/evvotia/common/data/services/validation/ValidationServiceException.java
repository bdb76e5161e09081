/*
 * Unchecked exception raised by the validation services; it can carry one of the numbered ERROR_
 * codes, so a caller can tell which seat rule failed from the exception alone.
 */
package com.evvotia.common.data.services.validation;

public class ValidationServiceException extends RuntimeException {

    private int errorCode;

    public static final int ERROR_SPARSE_SEATS = 1;
    public static final int ERROR_TOO_MUCH_LOWER_SEATS = 2;
    public static final int ERROR_VARIOUS_GENDERS_IN_COUPE = 3;
    public static final int ERROR_TOO_MUCH_SEATS = 4;

    /**
     * Only this constructor sets errorCode; every other one leaves it at 0, which matches none of
     * the ERROR_ constants.
     */
    public ValidationServiceException(@SuppressWarnings("SameParameterValue") final int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ValidationServiceException() {
    }

    public ValidationServiceException(String message) {
        super(message);
    }

    public ValidationServiceException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public ValidationServiceException(Throwable throwable) {
        super(throwable);
    }
}
