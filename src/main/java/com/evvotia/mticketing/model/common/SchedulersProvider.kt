/*
 * Supplies RxJava Schedulers by role: computation, io, new thread, single, trampoline and UI.
 */
package com.evvotia.mticketing.model.common

import io.reactivex.Scheduler

interface SchedulersProvider {
    fun computation(): Scheduler
    fun io(): Scheduler
    fun newThread(): Scheduler
    fun single(): Scheduler
    fun trampoline(): Scheduler
    fun ui(): Scheduler


}
