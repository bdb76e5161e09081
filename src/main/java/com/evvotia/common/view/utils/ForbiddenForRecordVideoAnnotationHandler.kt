/*
 * Offers one handle method that takes any nullable object and declares Exception.
 */
package com.evvotia.common.view.utils

class ForbiddenForRecordVideoAnnotationHandler {

    @Throws(Exception::class)
    fun handle(ob: Any?) {
    }
}
