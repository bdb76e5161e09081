/*
 * Unchecked error from DocumentTypeService.getType, built from a message or a wrapped cause.
 */
package com.evvotia.common.data.services.passengers

class DocumentTypeServiceException : RuntimeException {

    constructor(error: String) : super(error)

    constructor(throwable: Throwable) : super(throwable)
}
