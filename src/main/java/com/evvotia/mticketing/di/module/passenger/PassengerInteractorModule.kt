/*
 * Supplies the passenger interactor by handing seven collaborators to PassengerInteractorImpl: the
 * passenger repository, schedulers, last-passenger-sync storage, a view-model mapper, auth
 * suggestion storage, a validation service and the authorization repository. Nothing is stored in
 * the module, so each call yields a fresh interactor.
 */
package com.evvotia.mticketing.di.module.passenger

import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper
import com.evvotia.mticketing.data.services.validation.to50.ValidationService
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractorImpl
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository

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
        // Arguments are positional and mirror the parameter list above one for one. Adding a
        // dependency means adding it to the provider's parameters and placing it in this call
        // where PassengerInteractorImpl's constructor expects it.
        return PassengerInteractorImpl(
                passengerRepository,
                schedulersProvider,
                lastSyncPassengerStorage,
                passengerViewModelMapper,
                authSuggestionStorage,
                validationService,
                authorizationRepository
            )
    }
}
