/*
 * Scope annotation: a binding marked with it is cached once per dialog-scoped component.
 */
package com.evvotia.mticketing.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DialogScope
