/*
 * Six RxJava Scheduler getters in one interface, so the choice of threads rests with its
 * implementation.
 */
package com.evvotia.common.model.common

import io.reactivex.Scheduler

interface SchedulersProvider {
    fun computation(): Scheduler
    fun io(): Scheduler
    fun ui(): Scheduler
    fun trampoline(): Scheduler
    fun newThread(): Scheduler
    fun single(): Scheduler
}
