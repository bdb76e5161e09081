/*
 * Builds a BookingRepository from nine dependencies. These are the API service, station storage,
 * user search parameters, contacts storage, agreement storage, a contacts cache, the insurance
 * repository, the authorization repository and the reauthorization service. create stores the
 * module and one provider per dependency. On each get call the providers are resolved in a fixed
 * order and their values are passed positionally to RepositoryModule.bookingRepository through the
 * static bookingRepository method, which rejects a null result. Because one of the inputs is
 * itself a repository from the same module, resolving a booking repository also resolves an
 * InsuranceRepository first.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.data.storage.UfsAgreementStorage;
import com.evvotia.common.data.storage.UfsUserContactsStorage;
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.booking.BookingRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_BookingRepositoryFactory implements Factory<BookingRepository> {
    // Module that owns the bookingRepository construction logic. It is held for the life of this
    // factory.
    private final RepositoryModule module;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<StationStorage> stationStorageProvider;

    private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;

    // Supplies the UfsUserContactsStorage. This is a separate dependency from the
    // UserContactsStorageCache supplied by userContactsStorageCacheProvider, although the names
    // are close.
    private final Provider<UfsUserContactsStorage> userContactsStorageProvider;

    private final Provider<UfsAgreementStorage> agreementStorageProvider;

    private final Provider<UserContactsStorageCache> userContactsStorageCacheProvider;

    // Yields another repository of the same module. Its get runs during every booking get call, so
    // any work that binding does happens here too.
    private final Provider<InsuranceRepository> insuranceRepositoryProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    // Only stores the ten references, and create is its sole caller. No provider is touched until
    // get.
    private RepositoryModule_BookingRepositoryFactory(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<StationStorage> stationStorageProvider,
        Provider<UserSearchParamsService> userSearchParamsServiceProvider,
        Provider<UfsUserContactsStorage> userContactsStorageProvider,
        Provider<UfsAgreementStorage> agreementStorageProvider,
        Provider<UserContactsStorageCache> userContactsStorageCacheProvider,
        Provider<InsuranceRepository> insuranceRepositoryProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.stationStorageProvider = stationStorageProvider;
        this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
        this.userContactsStorageProvider = userContactsStorageProvider;
        this.agreementStorageProvider = agreementStorageProvider;
        this.userContactsStorageCacheProvider = userContactsStorageCacheProvider;
        this.insuranceRepositoryProvider = insuranceRepositoryProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    // Entry point for callers that already hold all nine dependencies. It skips the providers and
    // keeps the null check.
    public static BookingRepository bookingRepository(RepositoryModule module,
        ApiService apiService, StationStorage stationStorage,
        UserSearchParamsService userSearchParamsService,
        UfsUserContactsStorage userContactsStorage, UfsAgreementStorage agreementStorage,
        UserContactsStorageCache userContactsStorageCache,
        InsuranceRepository insuranceRepository,
        AuthorizationRepository authorizationRepository,
        ReauthorizationService reauthorizationService) {
        // The arguments reach the module method in the same order as this method's parameters. A
        // new dependency therefore has to be added at the same position in the constructor,
        // create, this method and get, or values will land in the wrong slots wherever two of the
        // parameter types are compatible.
        return Preconditions.checkNotNull(module.bookingRepository(apiService, stationStorage, userSearchParamsService, userContactsStorage, agreementStorage, userContactsStorageCache, insuranceRepository, authorizationRepository, reauthorizationService));
    }

    // The sole public way to build this factory. It performs no validation and resolves nothing.
    public static RepositoryModule_BookingRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<StationStorage> stationStorageProvider,
        Provider<UserSearchParamsService> userSearchParamsServiceProvider,
        Provider<UfsUserContactsStorage> userContactsStorageProvider,
        Provider<UfsAgreementStorage> agreementStorageProvider,
        Provider<UserContactsStorageCache> userContactsStorageCacheProvider,
        Provider<InsuranceRepository> insuranceRepositoryProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        return new RepositoryModule_BookingRepositoryFactory(module, apiServiceProvider, stationStorageProvider, userSearchParamsServiceProvider, userContactsStorageProvider, agreementStorageProvider, userContactsStorageCacheProvider, insuranceRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    @Override
    public BookingRepository get() {
        // Calls all nine providers on every invocation, from apiServiceProvider through
        // reauthorizationServiceProvider. If any of them throws, no BookingRepository is built.
        return bookingRepository(
        module, apiServiceProvider.get(), stationStorageProvider.get(), userSearchParamsServiceProvider.get(), userContactsStorageProvider.get(), agreementStorageProvider.get(), userContactsStorageCacheProvider.get(), insuranceRepositoryProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
    }
}
