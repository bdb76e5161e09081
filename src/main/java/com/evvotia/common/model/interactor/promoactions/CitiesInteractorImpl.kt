/*
 * Holds a cities repository, an additional-data repository and a schedulers provider as
 * constructor dependencies for a CitiesInteractor, and adds no members of its own.
 */
package com.evvotia.common.model.interactor.promoactions

import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.cities.CitiesInteractor
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.cities.CitiesRepository

class CitiesInteractorImpl(
        private val citiesRepository: CitiesRepository,
        private val additionalDataRepository: AdditionalDataRepository,
        private val schedulersProvider: SchedulersProvider
) : CitiesInteractor {

}
