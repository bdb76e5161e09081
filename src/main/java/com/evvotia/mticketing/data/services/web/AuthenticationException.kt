/*
 * Signals an authentication failure from the service layer. Each constructor forwards to the
 * ServiceException constructor with the same parameters, so errorCode stays "UnknownError" unless
 * a code is passed.
 */
package com.evvotia.mticketing.data.services.web

/**
 * Исключение для ошибок аутентификации
 */
class AuthenticationException : ServiceException {
	constructor() : super()
	constructor(message: String?) : super(message)
	constructor(message: String?, errorCode: String, cause: Throwable?) : super(message, errorCode, cause)
	constructor(message: String?, errorCode: String) : super(message, errorCode)
	constructor(message: String?, cause: Throwable?) : super(message, cause)
	/**
	 * Binds to the Throwable? overload, so a wrapped ServiceException's errorCode is not copied.
	 */
	constructor(throwable: Throwable?) : super(throwable)

	companion object {
		private const val serialVersionUID = 1L
	}
}
