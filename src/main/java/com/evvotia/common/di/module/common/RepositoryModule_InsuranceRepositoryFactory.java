/*
 * Builds an InsuranceRepository from an ApiService, an InsuranceStorage, a
 * UserSearchParamsService, an AuthorizationRepository and a ReauthorizationService. create stores
 * the module and their five providers. Each get call resolves them in that order and passes them
 * to RepositoryModule.insuranceRepository through the static insuranceRepository method, which
 * rejects a null result. The same InsuranceRepository type is a dependency of the booking factory
 * in this package, so this factory's get can run as part of building a BookingRepository.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.model.data.storage.db.InsuranceStorage;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_InsuranceRepositoryFactory implements Factory<InsuranceRepository> {
    // Module whose insuranceRepository method performs construction.
    private final RepositoryModule module;

    private final Provider<ApiService> apiServiceProvider;

    // Storage dependency specific to insurance. Among the factories shown, no other one takes it.
    private final Provider<InsuranceStorage> insuranceStorageProvider;

    // Also needed by the booking factory. Whether both receive the same instance depends on how
    // this provider is bound, not on this class.
    private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<ReauthorizationService> reauthorizationServiceProvider;

    // Stores references only, and create is its sole caller.
    private RepositoryModule_InsuranceRepositoryFactory(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<InsuranceStorage> insuranceStorageProvider,
        Provider<UserSearchParamsService> userSearchParamsServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.insuranceStorageProvider = insuranceStorageProvider;
        this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    }

    // The public way to build this factory. It neither validates nor resolves any provider.
    public static RepositoryModule_InsuranceRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<InsuranceStorage> insuranceStorageProvider,
        Provider<UserSearchParamsService> userSearchParamsServiceProvider,
        Provider<AuthorizationRepository> authorizationRepositoryProvider,
        Provider<ReauthorizationService> reauthorizationServiceProvider) {
        return new RepositoryModule_InsuranceRepositoryFactory(module, apiServiceProvider, insuranceStorageProvider, userSearchParamsServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
    }

    // Lets code that already holds the five dependencies build the repository directly. It keeps
    // the same null check as get.
    public static InsuranceRepository insuranceRepository(RepositoryModule module,
        ApiService apiService, InsuranceStorage insuranceStorage,
        UserSearchParamsService userSearchParamsService,
        AuthorizationRepository authorizationRepository,
        ReauthorizationService reauthorizationService) {
        // The argument order must match the module method's parameter order. A null return raises
        // NullPointerException.
        return Preconditions.checkNotNull(module.insuranceRepository(apiService, insuranceStorage, userSearchParamsService, authorizationRepository, reauthorizationService));
    }

    // Resolves all five providers on every call, left to right, and keeps no result.
    @Override
    public InsuranceRepository get() {
        return insuranceRepository(
        module, apiServiceProvider.get(), insuranceStorageProvider.get(), userSearchParamsServiceProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
    }
}
