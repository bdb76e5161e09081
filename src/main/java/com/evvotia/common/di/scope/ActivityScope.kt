/*
 * Declares an annotation that is kept at runtime, so reflection can read it where it is applied.
 */
package com.evvotia.common.di.scope

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
