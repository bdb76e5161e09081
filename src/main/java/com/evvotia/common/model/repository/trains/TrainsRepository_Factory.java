/*
 * Dagger factory that builds a TrainsRepository from five dependencies: the API service, station
 * storage, user search parameters, the authorization repository and the reauthorization service.
 * create keeps one provider per dependency. get resolves all five and passes them to newInstance,
 * which calls the repository constructor directly. Each get call creates a new TrainsRepository,
 * and it receives whatever objects the providers return.
 */
package com.evvotia.common.model.repository.trains;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;

public final class TrainsRepository_Factory implements Factory<TrainsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<StationStorage> stationStorageProvider;

  private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  /**
   * Private, so instances come only through create, which forwards its five providers in the same
   * order.
   */
  private TrainsRepository_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<StationStorage> stationStorageProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.stationStorageProvider = stationStorageProvider;
    this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
  }

  @Override
  public TrainsRepository get() {
    // Resolves the providers left to right in the order newInstance declares its parameters. All
    // five types differ, so a misordered argument fails to compile.
    return newInstance(apiServiceProvider.get(), stationStorageProvider.get(),
        userSearchParamsServiceProvider.get(), authorizationRepositoryProvider.get(),
        reauthorizationServiceProvider.get());
  }

  public static TrainsRepository_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<StationStorage> stationStorageProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    return new TrainsRepository_Factory(apiServiceProvider, stationStorageProvider,
        userSearchParamsServiceProvider, authorizationRepositoryProvider,
        reauthorizationServiceProvider);
  }

  /**
   * Builds the repository from dependencies that are already resolved, without any provider, for
   * code that already holds the five objects.
   */
  public static TrainsRepository newInstance(ApiService apiService, StationStorage stationStorage,
      UserSearchParamsService userSearchParamsService,
      AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService) {
    return new TrainsRepository(apiService, stationStorage, userSearchParamsService, authorizationRepository, reauthorizationService);
  }
}
