/*
 * Clears cached orders through the application's orders repository and the local order storage;
 * resetCaches also runs the cleanup commands held by the command factory.
 */
package com.evvotia.common.utils

import android.annotation.SuppressLint

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.data.storage.UfsOrdersStorage

object CacheCleaner {
    /**
     * The returned disposable is dropped, hence the suppression: removal runs on the io scheduler
     * without being awaited, so clearOrders below may run before it finishes, and a null
     * schedulersProvider throws here.
     */
    @SuppressLint("CheckResult")
    fun resetOrders() {
        MTicketingApplication.INSTANCE.run {
            ordersRepository
                .removeAllFromCache()
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe()
        }
        UfsOrdersStorage().clearOrders()
    }

    @SuppressLint("CheckResult")
    fun resetCaches() {
        MTicketingApplication.INSTANCE.run {
            ordersRepository
                    .removeAllFromCache()
                    .subscribeOn(schedulersProvider!!.io())
                    .observeOn(schedulersProvider!!.ui())
                    .subscribe()
        }
        UfsOrdersStorage().clearOrders()

        // Nothing here runs when commandFactory is null; otherwise the cleanups run in this order
        // on the calling thread.
        MTicketingApplication.INSTANCE.commandFactory?.apply {
            cleanupInsuranceBookingCommand.cleanup()
            cleanupInsurancePricingCommand.cleanup()
            cleanupOrderBookingCommand.cleanup()
            cleanupPassagesSelectionCommand.cleanup()
            cleanupPassengersSelectionCommand.cleanup()
            cleanupTrainSearchCommand.cleanup()
            cleanupTrainSelectionCommand.cleanup()
            cleanupWagonSelectionCommand.cleanup()
            cleanupCache.cleanup()
        }
    }
}
