/*
 * Builds a TrainsRepository from five dependencies: API service, station storage, user search
 * parameters service, authorization repository and reauthorization service. These are passed to
 * RepositoryModule.trainRepository. The constructor and create only keep the module and the
 * providers. get() resolves each provider and delegates to the static trainRepository, which
 * applies a null check to the module's result. The class and method names use the singular "Train"
 * while the produced type is TrainsRepository, so search for both spellings when tracing this
 * binding.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.trains.TrainsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_TrainRepositoryFactory implements Factory<TrainsRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<StationStorage> stationStorageProvider;

  private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  /**
   * Only field assignment happens here. The parameter order must match create, get and the module
   * method, or the providers would feed the wrong arguments.
   */
  public RepositoryModule_TrainRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider, Provider<StationStorage> stationStorageProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.stationStorageProvider = stationStorageProvider;
    this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
  }

  @Override
  public TrainsRepository get() {
    // The providers are asked left to right, in the same order as the fields. Each call reaches
    // the module again because no instance is stored, and a failure in any provider stops the
    // repository from being built.
    return trainRepository(module, apiServiceProvider.get(), stationStorageProvider.get(), userSearchParamsServiceProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
  }

  public static RepositoryModule_TrainRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider, Provider<StationStorage> stationStorageProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    return new RepositoryModule_TrainRepositoryFactory(module, apiServiceProvider, stationStorageProvider, userSearchParamsServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
  }

  public static TrainsRepository trainRepository(RepositoryModule instance, ApiService apiService,
      StationStorage stationStorage, UserSearchParamsService userSearchParamsService,
      AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService) {
    // A null TrainsRepository from the module causes a NullPointerException here, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.trainRepository(apiService, stationStorage, userSearchParamsService, authorizationRepository, reauthorizationService));
  }
}
