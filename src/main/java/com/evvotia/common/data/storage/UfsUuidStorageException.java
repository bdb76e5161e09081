/*
 * Unchecked exception offering the four usual constructors: none, message, cause, or message with
 * cause.
 */
package com.evvotia.common.data.storage;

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
