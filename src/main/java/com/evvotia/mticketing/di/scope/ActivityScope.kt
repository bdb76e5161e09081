/*
 * Bindings marked with this scope share one instance within each annotated component.
 */
package com.evvotia.mticketing.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
