/*
 * Unchecked exception that keeps its cause in its own field instead of the standard Throwable
 * cause, and overrides getCause to return that field.
 */
package com.evvotia.common.data.services.web;

public class UfsWebRuntimeException extends RuntimeException {

    private Throwable rootCause;

    public UfsWebRuntimeException() {
    }

    public UfsWebRuntimeException(String message) {
        super(message);
    }

    public UfsWebRuntimeException(String message, Throwable cause) {
        super(message);
        this.rootCause = cause;
    }

    public UfsWebRuntimeException(Throwable cause) {
        // The message becomes the cause's toString, or the text "null" when the cause is null.
        super(String.valueOf(cause));
        this.rootCause = cause;
    }

    @Override
    public Throwable getCause() {
        // Only the two cause-taking constructors set the field, so initCause has no effect on what
        // this returns.
        return getRootCause();
    }

    public Throwable getRootCause() {
        return rootCause;
    }
}
