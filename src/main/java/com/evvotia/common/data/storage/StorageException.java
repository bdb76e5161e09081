/*
 * Unchecked, so storage calls can throw it without declaring it; super(cause) takes its message
 * from the cause.
 */
package com.evvotia.common.data.storage;

/**
 * A failure of a local store (preferences, station database, passenger list), wrapping its cause.
 */
public class StorageException extends RuntimeException {

    public StorageException(Throwable cause) {
        super(cause);
    }
}
