/*
 * Wraps UserSearchParamsService.cleanDataForPassagesSelection in Observable.fromCallable,
 * subscribed at once in cleanup().
 */
package com.evvotia.common.domain.commands

import com.evvotia.common.data.services.userdata.UserSearchParamsService

import rx.Observable

/**
 * Drops what the user chose from the seat selection on (first segment) from the stored search data.
 */
class CleanupPassagesSelectionCommand(val userSearchParamsService: UserSearchParamsService) {

    fun cleanup() {
        // No scheduler is set, so the cleanup runs synchronously on the subscribing thread.
        Observable.fromCallable {
            // subscribe() has no onError, so an exception thrown here reaches the caller as
            // OnErrorNotImplementedException.
            userSearchParamsService.cleanDataForPassagesSelection()
        }.subscribe()
    }
}
