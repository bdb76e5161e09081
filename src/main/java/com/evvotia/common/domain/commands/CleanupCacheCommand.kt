/*
 * Clears the train cache and then the wagon cache by wrapping both clear calls in an Observable
 * and subscribing to it straight away.
 */
package com.evvotia.common.domain.commands

import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.model.common.TrainCacheService
import com.evvotia.common.model.common.WagonCacheService

import rx.Observable

class CleanupCacheCommand(val userSearchParamsService: UserSearchParamsService) {

    fun cleanup() {
        // No scheduler is set, so both clears run on the calling thread before cleanup returns.
        Observable.fromCallable {
            TrainCacheService.clear()
            WagonCacheService.clear()
        }.subscribe()
    }
}
