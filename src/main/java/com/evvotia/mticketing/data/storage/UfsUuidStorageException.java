/*
 * Unchecked exception for failures reaching the UFS identifier store, so callers need not declare
 * it. Its four constructors pass message and cause straight to RuntimeException.
 */
package com.evvotia.mticketing.data.storage;

/**
 * Исключение, возникающее при ошибке доступа к хранилищу UFS идентификаторов.
 */
public class UfsUuidStorageException extends RuntimeException {
    public UfsUuidStorageException() {
    }

    public UfsUuidStorageException(String message) {
        super(message);
    }

    public UfsUuidStorageException(String message, Throwable cause) {
        super(message, cause);
    }

    public UfsUuidStorageException(Throwable cause) {
        super(cause);
    }
}
