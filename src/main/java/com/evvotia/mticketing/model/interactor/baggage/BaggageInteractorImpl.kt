/*
 * Implements the member-less BaggageInteractor contract, keeping a baggage repository and a
 * schedulers provider as private constructor dependencies.
 */
package com.evvotia.mticketing.model.interactor.baggage

import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.repository.baggage.BaggageRepository

class BaggageInteractorImpl(
    private val baggageRepository: BaggageRepository,
    private val schedulersProvider: SchedulersProvider
): BaggageInteractor {
}
