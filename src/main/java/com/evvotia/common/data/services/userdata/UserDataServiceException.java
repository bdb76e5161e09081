/*
 * Unchecked exception for failures in the user data services; each constructor only passes an
 * optional message and cause on to RuntimeException, so callers need not declare it.
 */
package com.evvotia.common.data.services.userdata;

public class UserDataServiceException extends RuntimeException {

    public UserDataServiceException() {
    }

    public UserDataServiceException(String message) {
        super(message);
    }

    public UserDataServiceException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public UserDataServiceException(Throwable throwable) {
        super(throwable);
    }
}
