/*
 * Unchecked exception whose constructors pass message and cause straight to RuntimeException.
 */
package com.evvotia.mticketing.data.services.web;

public class UfsWebException extends RuntimeException {
    public UfsWebException() { super(); }

    public UfsWebException(String message) {
        super(message);
    }

    public UfsWebException(String message, Throwable cause) {
        super(message, cause);
    }

    public UfsWebException(Throwable cause) {
        super(cause);
    }

}
