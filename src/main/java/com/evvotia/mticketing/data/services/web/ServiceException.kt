/*
 * Base class for errors returned from the services. It carries an errorCode that stays
 * "UnknownError" unless a constructor taking a code or another ServiceException sets it.
 */
package com.evvotia.mticketing.data.services.web

/**
 * Основной класс для возвращения сообщений об ошибках из сервисов
 */
abstract class ServiceException : Exception {
	var errorCode = "UnknownError"

	constructor() : super()
	constructor(message: String?, cause: Throwable?) : super(message, cause)
	constructor(message: String?) : super(message)
	constructor(message: String?, errorCode: String) : super(message) {
		this.errorCode = errorCode
	}
	constructor(message: String?, errorCode: String, cause: Throwable?) : super(message, cause) {
		this.errorCode = errorCode
	}

	constructor(cause: Throwable?) : super(cause)
	/**
	 * Chosen over the Throwable? overload when the argument's static type is ServiceException. It
	 * copies that exception's errorCode and also wraps it as the cause.
	 */
	constructor(cause: ServiceException) : super(cause) {
		errorCode = cause.errorCode
	}

	companion object {
		private const val serialVersionUID = 1L
	}
}
