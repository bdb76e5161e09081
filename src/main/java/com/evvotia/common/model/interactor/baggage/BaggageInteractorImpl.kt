/*
 * Implements the empty baggage contract and holds a baggage repository and a schedulers provider
 * given at construction.
 */
package com.evvotia.common.model.interactor.baggage

import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.baggage.BaggageRepository

class BaggageInteractorImpl(
    private val baggageRepository: BaggageRepository,
    private val schedulersProvider: SchedulersProvider
) : BaggageInteractor
