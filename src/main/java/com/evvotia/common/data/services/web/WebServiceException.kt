/*
 * Defines a runtime exception with segment, error and HTTP codes that all default to -1. Only the
 * throwable-and-segment constructor sets segmentIndex, and only when that argument is non-null.
 */
package com.evvotia.common.data.services.web

open class WebServiceException : RuntimeException {
    var segmentIndex : Int? = -1
    var errorCode : Int? = -1
    var httpCode : Int? = -1

    constructor() : super() {}

    constructor(detailMessage: String) : super(detailMessage) {}

    constructor(detailMessage: String, throwable: Throwable) : super(detailMessage, throwable) {}

    constructor(throwable: Throwable, segmentIndex: Int?) : super(throwable){
        if (segmentIndex != null)
            this.segmentIndex = segmentIndex
    }

    constructor(throwable: Throwable) : super(throwable){}

    override fun getLocalizedMessage(): String? {
        // When the cause is a UfsWebRuntimeException, the message of its rootCause is returned
        // instead.
        if (cause is UfsWebRuntimeException) {
            return (cause as UfsWebRuntimeException).rootCause.message
        } else {
            return super.getLocalizedMessage()

        }
    }
}
