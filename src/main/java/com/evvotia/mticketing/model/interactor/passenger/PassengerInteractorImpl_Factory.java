package com.evvotia.mticketing.model.interactor.passenger;

import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;

import fc.c_2;

import nc.a_2;

/**
 * Builds a PassengerInteractorImpl from seven dependency holders, stored in the same order the
 * interactor's constructor takes them.
 */
public final class PassengerInteractorImpl_Factory implements c_2<PassengerInteractorImpl> {
    private final a_2<PassengerRepository> passengerRepositoryProvider;

    private final a_2<SchedulersProvider> schedulersProvider;

    private final a_2<LastSyncPassengerStorage> lastSyncPassengerStorageProvider;

    private final a_2<PassengerViewModelMapper> passengerViewModelMapperProvider;

    private final a_2<AuthSuggestionStorage> authSuggestionStorageProvider;

    private final a_2<ValidationService> validationServiceProvider;

    private final a_2<AuthorizationRepository> authorizationRepositoryProvider;

    /**
     * The constructor and create() take the same seven holders in the same order and check
     * nothing. create() only wraps this constructor.
     */
    public PassengerInteractorImpl_Factory(a_2<PassengerRepository> passengerRepositoryProvider, a_2<SchedulersProvider> schedulersProvider, a_2<LastSyncPassengerStorage> lastSyncPassengerStorageProvider, a_2<PassengerViewModelMapper> passengerViewModelMapperProvider, a_2<AuthSuggestionStorage> authSuggestionStorageProvider, a_2<ValidationService> validationServiceProvider, a_2<AuthorizationRepository> authorizationRepositoryProvider) {
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.lastSyncPassengerStorageProvider = lastSyncPassengerStorageProvider;
        this.passengerViewModelMapperProvider = passengerViewModelMapperProvider;
        this.authSuggestionStorageProvider = authSuggestionStorageProvider;
        this.validationServiceProvider = validationServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    }

    public static PassengerInteractorImpl_Factory create(a_2<PassengerRepository> passengerRepositoryProvider, a_2<SchedulersProvider> schedulersProvider, a_2<LastSyncPassengerStorage> lastSyncPassengerStorageProvider, a_2<PassengerViewModelMapper> passengerViewModelMapperProvider, a_2<AuthSuggestionStorage> authSuggestionStorageProvider, a_2<ValidationService> validationServiceProvider, a_2<AuthorizationRepository> authorizationRepositoryProvider) {
        return new PassengerInteractorImpl_Factory(passengerRepositoryProvider, schedulersProvider, lastSyncPassengerStorageProvider, passengerViewModelMapperProvider, authSuggestionStorageProvider, validationServiceProvider, authorizationRepositoryProvider);
    }

    /**
     * Lets callers supply ready dependencies without holders. Each call constructs a new
     * interactor, and nulls are not rejected here.
     */
    public static PassengerInteractorImpl newInstance(PassengerRepository passengerRepository, SchedulersProvider schedulersProvider, LastSyncPassengerStorage lastSyncPassengerStorage, PassengerViewModelMapper passengerViewModelMapper, AuthSuggestionStorage authSuggestionStorage, ValidationService validationService, AuthorizationRepository authorizationRepository) {
        return new PassengerInteractorImpl(passengerRepository, schedulersProvider, lastSyncPassengerStorage, passengerViewModelMapper, authSuggestionStorage, validationService, authorizationRepository);
    }

    @Override
    public PassengerInteractorImpl get() {
        // All seven holders are asked on each call, left to right as listed. If one throws, the
        // rest are skipped and no interactor is created. Keep this list in step with newInstance
        // when a dependency is added.
        return newInstance(passengerRepositoryProvider.get(), schedulersProvider.get(), lastSyncPassengerStorageProvider.get(), passengerViewModelMapperProvider.get(), authSuggestionStorageProvider.get(), validationServiceProvider.get(), authorizationRepositoryProvider.get());
    }
}
