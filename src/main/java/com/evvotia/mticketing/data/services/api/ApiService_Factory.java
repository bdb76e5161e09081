/*
 * Dagger factory that builds an ApiService from seven dependencies. The constructor, or the static
 * create, stores one Provider per dependency; each get call asks every provider for an instance
 * and passes them to newInstance, which calls the ApiService constructor in a fixed order. Because
 * get pulls values on each call, whether the dependencies are shared between services depends on
 * how each Provider is scoped, not on this class.
 */
package com.evvotia.mticketing.data.services.api;

import com.evvotia.mticketing.data.IConfig;
import com.evvotia.mticketing.model.common.ApiProvider;
import com.evvotia.mticketing.model.common.ApiRequestHandler;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.utils.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiService_Factory implements Factory<ApiService> {
  /**
   * One Provider per ApiService constructor argument; none is resolved until get runs, so building
   * the factory itself creates no dependencies.
   */
  private final Provider<ApiProvider> apiProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<ApiRequestHandler> apiRequestHandlerProvider;

  private final Provider<IConfig> configProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider;

  private final Provider<UfsUuidStorage> uuidStorageProvider;

  public ApiService_Factory(Provider<ApiProvider> apiProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<ApiRequestHandler> apiRequestHandlerProvider, Provider<IConfig> configProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      Provider<UfsUuidStorage> uuidStorageProvider) {
    this.apiProvider = apiProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.apiRequestHandlerProvider = apiRequestHandlerProvider;
    this.configProvider = configProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
    this.uuidStorageProvider = uuidStorageProvider;
  }

  /**
   * Resolves all seven providers in declaration order and returns a new ApiService on every call;
   * if any provider throws, no service is built.
   */
  @Override
  public ApiService get() {
    return newInstance(apiProvider.get(), networkHelperProvider.get(), apiRequestHandlerProvider.get(), configProvider.get(), additionalDataRepositoryProvider.get(), lastAuthorizedStorageProvider.get(), uuidStorageProvider.get());
  }

  /**
   * Static counterpart of the constructor, giving generated wiring code a single entry point.
   */
  public static ApiService_Factory create(Provider<ApiProvider> apiProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<ApiRequestHandler> apiRequestHandlerProvider, Provider<IConfig> configProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      Provider<UfsUuidStorage> uuidStorageProvider) {
    return new ApiService_Factory(apiProvider, networkHelperProvider, apiRequestHandlerProvider, configProvider, additionalDataRepositoryProvider, lastAuthorizedStorageProvider, uuidStorageProvider);
  }

  /**
   * Lets code that already holds all seven dependencies build an ApiService directly, skipping the
   * providers.
   */
  public static ApiService newInstance(ApiProvider apiProvider, NetworkHelper networkHelper,
      ApiRequestHandler apiRequestHandler, IConfig config,
      AdditionalDataRepository additionalDataRepository,
      LastAuthorizedStorage lastAuthorizedStorage, UfsUuidStorage uuidStorage) {
    return new ApiService(apiProvider, networkHelper, apiRequestHandler, config, additionalDataRepository, lastAuthorizedStorage, uuidStorage);
  }
}
