/*
 * Unchecked exception that DateService throws around any failure of its day-interval calculation;
 * the constructors pass their arguments straight to RuntimeException.
 */
package com.evvotia.common.data.services.common;

public class AgeTypeCalculationServiceException extends RuntimeException {
    public AgeTypeCalculationServiceException() {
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
