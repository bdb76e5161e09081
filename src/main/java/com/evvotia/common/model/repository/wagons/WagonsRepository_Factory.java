/*
 * Dagger factory that builds a WagonsRepository from four dependencies: the API service, user
 * search parameters, the authorization repository and the reauthorization service. It follows the
 * trains repository factory but has no station storage. create stores the providers, and get
 * resolves them and passes the results to newInstance. newInstance calls the constructor, so each
 * get call produces a new repository.
 */
package com.evvotia.common.model.repository.wagons;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;

public final class WagonsRepository_Factory implements Factory<WagonsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  /**
   * Private. The only way to obtain a factory is create, which passes the providers through
   * unchanged.
   */
  private WagonsRepository_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
  }

  @Override
  public WagonsRepository get() {
    // Each provider is asked once per call, in the order the WagonsRepository constructor expects.
    return newInstance(apiServiceProvider.get(), userSearchParamsServiceProvider.get(),
        authorizationRepositoryProvider.get(),
        reauthorizationServiceProvider.get());
  }

  public static WagonsRepository_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    return new WagonsRepository_Factory(apiServiceProvider, userSearchParamsServiceProvider,
        authorizationRepositoryProvider,
        reauthorizationServiceProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a repository without going through
   * providers.
   */
  public static WagonsRepository newInstance(ApiService apiService,
      UserSearchParamsService userSearchParamsService,
      AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService) {
    return new WagonsRepository(apiService, userSearchParamsService, authorizationRepository, reauthorizationService);
  }
}
