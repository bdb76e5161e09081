/*
 * Provides a WagonsRepository built from an ApiService, a UserSearchParamsService, an
 * AuthorizationRepository and a ReauthorizationService through RepositoryModule.wagonsRepository.
 * The constructor and create only store the module and the four providers. get() resolves them and
 * delegates to the static wagonsRepository, which applies a null check. The dependency list
 * matches the train factory except that it has no station storage.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_WagonsRepositoryFactory implements Factory<WagonsRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  /**
   * The constructor assigns fields only. The order of its parameters has to stay aligned with
   * create, get and the module method.
   */
  public RepositoryModule_WagonsRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
  }

  @Override
  public WagonsRepository get() {
    // The four providers are called left to right, in field order. The module method runs again on
    // every call because no instance is kept.
    return wagonsRepository(module, apiServiceProvider.get(), userSearchParamsServiceProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
  }

  public static RepositoryModule_WagonsRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    return new RepositoryModule_WagonsRepositoryFactory(module, apiServiceProvider, userSearchParamsServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
  }

  public static WagonsRepository wagonsRepository(RepositoryModule instance, ApiService apiService,
      UserSearchParamsService userSearchParamsService,
      AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService) {
    // A null from the module raises a NullPointerException here rather than returning null to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.wagonsRepository(apiService, userSearchParamsService, authorizationRepository, reauthorizationService));
  }
}
