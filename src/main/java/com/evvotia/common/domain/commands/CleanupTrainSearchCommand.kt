/*
 * Offers two cleanups: one through a subscribed Observable, one calling the service directly.
 */
package com.evvotia.common.domain.commands

import com.evvotia.common.data.services.userdata.UserSearchParamsService

import rx.Observable

/**
 * Drops what the user chose from the train search on (first segment) from the stored search data.
 */
class CleanupTrainSearchCommand(val userSearchParamsService: UserSearchParamsService) {

    fun cleanup() {
        // No scheduler is set, so the cleanup runs synchronously on the subscribing thread.
        Observable.fromCallable {
            // Errors come back to the caller as OnErrorNotImplementedException, since subscribe()
            // has no onError.
            userSearchParamsService.cleanDataForTrainSearch()
        }.subscribe()
    }

    /**
     * Removes the stored search criteria of both directions, there (0) and back (1).
     */
    fun cleanSearchParams() {
        // Direction 0 is cleared before 1, with no Observable around it; if the first call throws,
        // the second does not run.
        userSearchParamsService.cleanSearchParams(0)
        userSearchParamsService.cleanSearchParams(1)
    }
}
