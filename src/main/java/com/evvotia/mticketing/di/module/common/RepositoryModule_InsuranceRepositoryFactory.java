/*
 * Builds an InsuranceRepository from five dependencies: the API service, the insurance database
 * storage, the saved search parameters service, the authorization repository and the
 * reauthorization service. They are passed to RepositoryModule.insuranceRepository. The providers
 * are fixed at construction. get() resolves them on every call and delegates to the static
 * insuranceRepository, which refuses a null result. create gives the same factory as the
 * constructor.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.model.data.storage.db.InsuranceStorage;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_InsuranceRepositoryFactory implements Factory<InsuranceRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<InsuranceStorage> insuranceStorageProvider;

  /**
   * UserSearchParamsService is also a dependency of the booking factory. Whether both receive the
   * same instance depends on the provider passed in, not on this class.
   */
  private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  public RepositoryModule_InsuranceRepositoryFactory(RepositoryModule module,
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

  @Override
  public InsuranceRepository get() {
    // Providers run in argument order, API service first and reauthorization service last. Any
    // exception ends the call before the module is reached.
    return insuranceRepository(module, apiServiceProvider.get(), insuranceStorageProvider.get(), userSearchParamsServiceProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
  }

  public static RepositoryModule_InsuranceRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<InsuranceStorage> insuranceStorageProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    // Only wraps the constructor; nothing is resolved until get().
    return new RepositoryModule_InsuranceRepositoryFactory(module, apiServiceProvider, insuranceStorageProvider, userSearchParamsServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
  }

  public static InsuranceRepository insuranceRepository(RepositoryModule instance,
      ApiService apiService, InsuranceStorage insuranceStorage,
      UserSearchParamsService userSearchParamsService,
      AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService) {
    // Static so already-resolved values can be passed in directly. A null from the module becomes
    // a NullPointerException.
    return Preconditions.checkNotNull(instance.insuranceRepository(apiService, insuranceStorage, userSearchParamsService, authorizationRepository, reauthorizationService));
  }
}
