/*
 * Unchecked exception for errors from service calls; its four constructors pass message and cause
 * straight to RuntimeException.
 */
package com.evvotia.common.data.services.web;

/**
 * Пробрасываемое исключение работы с сервисами.
 */

public class UfsWebException extends RuntimeException {

    public UfsWebException() {
        super();
    }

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
