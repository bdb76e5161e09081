/*
 * Declares a CitiesInteractor implementation whose constructor takes a cities repository, an
 * additional-data repository and a schedulers provider and keeps them as private properties.
 */
package com.evvotia.mticketing.model.interactor.promoactions

import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.cities.CitiesInteractor
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.cities.CitiesRepository

class CitiesInteractorImpl(
        private val citiesRepository: CitiesRepository,
        private val additionalDataRepository: AdditionalDataRepository,
        private val schedulersProvider: SchedulersProvider):CitiesInteractor {
}
