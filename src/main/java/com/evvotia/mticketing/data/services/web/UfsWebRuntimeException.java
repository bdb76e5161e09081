/*
 * Unchecked exception that keeps its cause in its own field and reports it through both
 * getRootCause and getCause.
 */
package com.evvotia.mticketing.data.services.web;

public class UfsWebRuntimeException extends RuntimeException {
    private Throwable rootCause;
    public UfsWebRuntimeException() {
        super();
    }

    /**
     * Overridden because no constructor passes the cause to super; the no-argument and
     * message-only forms leave it null.
     */
    @Override
    public Throwable getCause() {
        return getRootCause();
    }

    public Throwable getRootCause() {
        return rootCause;
    }

    public UfsWebRuntimeException(String s) {
        super(s);
    }

    public UfsWebRuntimeException(String s, Throwable rootCause) {
        super(s);
        this.rootCause = rootCause;
    }

    public UfsWebRuntimeException(Throwable rootCause) {
        // A null cause gives the message "null".
        super(String.valueOf(rootCause));
        this.rootCause = rootCause;
    }
}
