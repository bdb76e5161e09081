/*
 * Unchecked exception for failures in the date interval calculation; its four constructors pass
 * message and cause straight to RuntimeException.
 */
package com.evvotia.mticketing.data.services.common;

public class AgeTypeCalculationServiceException extends RuntimeException {

    public AgeTypeCalculationServiceException() {
        super();
    }

    public AgeTypeCalculationServiceException(String message) {
        super(message);
    }

    public AgeTypeCalculationServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public AgeTypeCalculationServiceException(Throwable cause) {
        super(cause);
    }
}
