/*
 * Clears the train cache, then the wagon cache, inside Observable.fromCallable. subscribe() sets
 * no scheduler, so the cleanup runs synchronously on the caller's thread.
 */
package com.evvotia.mticketing.domain.commands

import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService
import com.evvotia.mticketing.model.common.TrainCacheService
import com.evvotia.mticketing.model.common.WagonCacheService

import rx.Observable

class CleanupCacheCommand(val userSearchParamsService: UserSearchParamsService) {
    fun cleanup() {
        Observable.fromCallable {
            TrainCacheService.clear()
            WagonCacheService.clear()
        }.subscribe()
    }
}
