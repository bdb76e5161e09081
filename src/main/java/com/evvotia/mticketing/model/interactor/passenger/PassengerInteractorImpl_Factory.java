/*
 * Assembles PassengerInteractorImpl objects from seven injected providers. The factory holds the
 * providers from construction or from create, and does no work until get is called. get draws one
 * value from every provider and passes all seven, in constructor order, to newInstance, which
 * calls the interactor constructor. Because newInstance is a public static method, the same
 * interactor can also be built directly from concrete dependencies, for example in tests. Each get
 * call constructs a new interactor. Whether repositories, storages or the mapper are shared
 * between interactors rests entirely on the providers supplied.
 */
package com.evvotia.mticketing.model.interactor.passenger;

import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerInteractorImpl_Factory implements Factory<PassengerInteractorImpl> {
    /**
     * The seven provider fields are final and written once in the constructor. None is checked for
     * null, so a missing provider surfaces only as a NullPointerException inside get.
     */
    private final Provider<PassengerRepository> passengerRepositoryProvider;

    /**
     * This field holds a Provider whose get returns a SchedulersProvider object, one level of
     * indirection beyond what the name suggests.
     */
    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider;

    /**
     * Provides the mapper object itself. Mapping happens later inside the interactor, never in
     * this factory.
     */
    private final Provider<PassengerViewModelMapper> passengerViewModelMapperProvider;

    private final Provider<AuthSuggestionStorage> authSuggestionStorageProvider;

    private final Provider<ValidationService> validationServiceProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    public PassengerInteractorImpl_Factory(Provider<PassengerRepository> passengerRepositoryProvider, Provider<SchedulersProvider> schedulersProvider, Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider, Provider<PassengerViewModelMapper> passengerViewModelMapperProvider, Provider<AuthSuggestionStorage> authSuggestionStorageProvider, Provider<ValidationService> validationServiceProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider) {
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.lastSyncPassengerStorageProvider = lastSyncPassengerStorageProvider;
        this.passengerViewModelMapperProvider = passengerViewModelMapperProvider;
        this.authSuggestionStorageProvider = authSuggestionStorageProvider;
        this.validationServiceProvider = validationServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    }

    public static PassengerInteractorImpl_Factory create(Provider<PassengerRepository> passengerRepositoryProvider, Provider<SchedulersProvider> schedulersProvider, Provider<LastSyncPassengerStorage> lastSyncPassengerStorageProvider, Provider<PassengerViewModelMapper> passengerViewModelMapperProvider, Provider<AuthSuggestionStorage> authSuggestionStorageProvider, Provider<ValidationService> validationServiceProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider) {
        return new PassengerInteractorImpl_Factory(passengerRepositoryProvider, schedulersProvider, lastSyncPassengerStorageProvider, passengerViewModelMapperProvider, authSuggestionStorageProvider, validationServiceProvider, authorizationRepositoryProvider);
    }

    /**
     * Parameter order follows the interactor constructor: repository, schedulers, sync storage,
     * mapper, suggestion storage, validation, authorization.
     */
    public static PassengerInteractorImpl newInstance(PassengerRepository passengerRepository, SchedulersProvider schedulersProvider, LastSyncPassengerStorage lastSyncPassengerStorage, PassengerViewModelMapper passengerViewModelMapper, AuthSuggestionStorage authSuggestionStorage, ValidationService validationService, AuthorizationRepository authorizationRepository) {
        return new PassengerInteractorImpl(passengerRepository, schedulersProvider, lastSyncPassengerStorage, passengerViewModelMapper, authSuggestionStorage, validationService, authorizationRepository);
    }

    @Override
    public PassengerInteractorImpl get() {
        // All seven providers are queried on each call in that same order. A provider that creates
        // a new object per get therefore gives this interactor its own copy.
        return newInstance(passengerRepositoryProvider.get(), schedulersProvider.get(), lastSyncPassengerStorageProvider.get(), passengerViewModelMapperProvider.get(), authSuggestionStorageProvider.get(), validationServiceProvider.get(), authorizationRepositoryProvider.get());
    }
}
