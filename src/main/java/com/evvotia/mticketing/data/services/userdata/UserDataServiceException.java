/*
 * Unchecked exception for the personal user data service; its four constructors only forward to
 * RuntimeException, so it carries a message, a cause, both or neither.
 */
package com.evvotia.mticketing.data.services.userdata;

/**
 * Исключение сервиса работы с персональными данными
 */
public class UserDataServiceException extends RuntimeException {

    public UserDataServiceException() {
        super();
    }

    public UserDataServiceException(String detailMessage) {
        super(detailMessage);
    }

    public UserDataServiceException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UserDataServiceException(Throwable throwable) {
        super(throwable);
    }

}
