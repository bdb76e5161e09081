package com.evvotia.common.data.services.web

/**
 * Base for service errors that carry a webservice error code in addition to the message and cause.
 */
abstract class ServiceException : Exception {

    /**
     * Never null; constructors without an explicit code leave "UnknownError".
     */
    var errorCode : String = "UnknownError"

    /**
     *
     *
     * Constructs a new `ServiceException` instance with its stack trace filled in.
     *
     */
    constructor() : super() {
        errorCode = "UnknownError"
    }

    /**
     *
     *
     * Constructs a new `ServiceException` instance with its stack trace filled in. The
     * exception's detail message is specified by the parameter `message`.
     *
     *
     * @param message
     * the detail message for this exception.
     */
    constructor(message: String?) : super(message) {
        errorCode = "UnknownError"
    }

    /**
     *
     *
     * Constructs a new `ServiceException` instance with its stack trace filled in. The
     * exception's detail message is specified by the parameter `message`.
     *
     *
     * @param message
     * the detail message for this exception.
     * @param errorCode
     * webservice error code
     */
    constructor(message: String?, errorCode: String) : super(message) {
        this.errorCode = errorCode
    }

    /**
     *
     *
     * Constructs a new `ServiceException` instance with its stack trace filled in.
     *
     */
    constructor(message: String?, errorCode: String, cause: Throwable?) : super(message, cause) {
        this.errorCode = errorCode
    }

    /**
     *
     *
     * Constructs a new `ServiceException` instance with its stack trace filled in. The
     * exception's detail message and its cause are specified by the parameters `message`
     * and `cause`.
     *
     *
     * @param message
     * the detail message for this exception.
     */
    constructor(message: String?, cause: Throwable?) : super(message, cause) {
        errorCode = "UnknownError"
    }

    /**
     *
     *
     * Constructs a new exception with the current stack trace and the specified cause.
     *
     */
    constructor(cause: Throwable?) : super(cause) {
        errorCode = "UnknownError"
    }

    /**
     *
     *
     * Constructs a new exception with the current stack trace and the specified cause.
     *
     */
    constructor(cause: ServiceException) : super(cause) {
        errorCode = "UnknownError"
        // Wrapping another ServiceException keeps its code. An argument statically typed as
        // Throwable selects the Throwable? overload instead and gets "UnknownError".
        this.errorCode = cause.errorCode
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
