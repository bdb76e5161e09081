/*
 * Builds the PassengerInteractor from seven dependencies: the passenger repository, a
 * SchedulersProvider, LastSyncPassengerStorage, a view-model mapper, AuthSuggestionStorage, a
 * ValidationService and the AuthorizationRepository. AuthSuggestionStorage and
 * AuthorizationRepository are the same types that OrderCachedInteractorModule takes.
 */
package com.evvotia.common.di.module.passenger

import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper
import com.evvotia.common.data.services.validation.to50.ValidationService
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.model.interactor.passenger.PassengerInteractorImpl
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.passenger.PassengerRepository

class PassengerInteractorModule {

    fun providePassengerInteractor(
        passengerRepository: PassengerRepository,
        schedulersProvider: SchedulersProvider,
        lastSyncPassengerStorage: LastSyncPassengerStorage,
        passengerViewModelMapper: PassengerViewModelMapper,
        authSuggestionStorage: AuthSuggestionStorage,
        validationService: ValidationService,
        authorizationRepository: AuthorizationRepository
    ): PassengerInteractor {
        // The seven arguments are positional and must stay aligned with PassengerInteractorImpl's
        // constructor. Moving one means editing both places together.
        return PassengerInteractorImpl(passengerRepository, schedulersProvider, lastSyncPassengerStorage,
            passengerViewModelMapper, authSuggestionStorage, validationService, authorizationRepository)
    }
}
