/*
 * Clears locally held order data through the MTicketingApplication singleton. resetCaches also
 * empties the state held by each cleanup command, while resetOrders is the narrower reset that
 * touches only orders.
 */
package com.evvotia.mticketing.utils

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.data.storage.UfsOrdersStorage

object CacheCleaner {
    fun resetCaches() {
        with(MTicketingApplication.INSTANCE) {
            // The removal is subscribed without waiting, so it runs on the io scheduler and may
            // finish after this method returns. schedulersProvider must be set, or the !! throws.
            ordersRepository.removeAllFromCache()
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe()

            UfsOrdersStorage().clearOrders()

            // When commandFactory is null, every command cleanup is skipped without error.
            commandFactory?.run {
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

    fun resetOrders() {
        with(MTicketingApplication.INSTANCE) {
            ordersRepository.removeAllFromCache()
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe()

            UfsOrdersStorage().clearOrders()
        }
    }
}
