/*
 * Base unchecked exception for web-service failures. It carries optional HTTP, error and segment
 * codes, each -1 unless set, and the segment constructor also turns a null index into -1.
 */
package com.evvotia.mticketing.data.services.web

/**
 * Базовое исключение сервиса для обработки ошибок
 */
open class WebServiceException : RuntimeException {
    var httpCode: Int? = -1
    var errorCode: Int? = -1
    var segmentIndex: Int? = -1

    constructor() : super() {
        // Do nothing
    }

    constructor(detailMessage: String) : super(detailMessage)

    constructor(detailMessage: String, throwable: Throwable) : super(detailMessage, throwable)

    constructor(throwable: Throwable, segmentIndex: Int?) : super(throwable) {
        this.segmentIndex = segmentIndex ?: -1
    }

    constructor(throwable: Throwable) : super(throwable)

    /**
     * Получение локализованного сообщения
     *
     * @return Сообщение
     */
    override fun getLocalizedMessage(): String? {
        val cause = this.cause
        // When the cause is a UfsWebRuntimeException, the message of its rootCause is reported
        // instead of this exception's own message.
        return if (cause != null && cause is UfsWebRuntimeException) {
            val rootEx = cause.rootCause
            rootEx.message
        } else {
            super.getLocalizedMessage()
        }
    }
}
