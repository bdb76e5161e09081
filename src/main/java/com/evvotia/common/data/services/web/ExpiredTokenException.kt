package com.evvotia.common.data.services.web

/**
 * Adds no behaviour of its own; every constructor forwards to ServiceException, which sets
 * errorCode.
 */
class ExpiredTokenException : ServiceException {
    /**
     *
     *
     * Constructs a new `ExpiredTokenException` instance with its stack trace filled in.
     *
     */
    constructor() : super() {}

    /**
     *
     *
     * Constructs a new `ExpiredTokenException` instance with its stack trace filled in. The
     * exception's detail message is specified by the parameter `message`.
     *
     *
     * @param message
     * the detail message for this exception.
     */
    constructor(message: String?) : super(message) {}

    /**
     *
     *
     * Constructs a new `ExpiredTokenException` instance with its stack trace filled in. The
     * exception's detail message and its cause are specified by the parameters `message`
     * and `cause`.
     *
     *
     * @param message
     * the detail message for this exception.
     * @param errorCode
     * webservice error code
     * @param cause
     * root cause of the exception
     */
    constructor(message: String?, errorCode: String, cause: Throwable?) : super(message, errorCode, cause) {}

    /**
     *
     *
     * Constructs a new `ExpiredTokenException` instance with its stack trace filled in. The
     * exception's detail message is specified by the parameter `message`.
     *
     *
     * @param message
     * the detail message for this exception.
     * @param errorCode
     * webservice error code
     */
    constructor(message: String?, errorCode: String) : super(message, errorCode) {}

    /**
     *
     *
     * Constructs a new exception with the current stack trace, the specified detail message and the
     * specified cause.
     *
     *
     * @param message
     * the detail message for the exception.
     * @param cause
     * the cause of this exception.
     */
    constructor(message: String?, cause: Throwable?) : super(message, cause) {}

    /**
     *
     *
     * Constructs a new exception with the current stack trace and the specified cause.
     *
     *
     * @param throwable
     * the cause of this exception.
     */
    constructor(throwable: Throwable?) : super(throwable) {}

    /**
     * Fixed serialization version, since Exception is Serializable.
     */
    companion object {
        private const val serialVersionUID = 1L
    }
}
