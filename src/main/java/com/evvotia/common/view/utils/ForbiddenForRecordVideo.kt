/*
 * Runtime-retained field marker, so reflection can find it at run time.
 */
package com.evvotia.common.view.utils

@Retention(AnnotationRetention.RUNTIME)
@Target( AnnotationTarget.FIELD)
annotation class ForbiddenForRecordVideo
