/*
 * Builds the ApiService from NetworkModule.provideApi18Service, feeding it seven dependencies
 * drawn from injected providers. create stores the module and providers; get pulls one value from
 * each provider, casts it to the parameter type and hands everything to the static
 * provideApi18Service, which calls the module and rejects a null result. The static method can
 * also be called directly with dependencies already built.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.data.IConfig;
import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.common.ApiProvider;
import com.evvotia.common.model.common.ApiRequestHandler;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.utils.NetworkHelper;

public final class NetworkModule_ProvideApi18ServiceFactory implements Factory {
  private final NetworkModule module;

  /**
   * The providers are raw types, so their values are cast in get; a provider bound to the wrong
   * type fails there with a ClassCastException rather than when the factory is constructed.
   */
  private final Provider apiProvider;

  private final Provider networkHelperProvider;

  private final Provider apiRequestHandlerProvider;

  private final Provider configProvider;

  private final Provider additionalDataRepositoryProvider;

  private final Provider lastAuthorizedStorageProvider;

  private final Provider uuidStorageProvider;

  private NetworkModule_ProvideApi18ServiceFactory(NetworkModule module,
      Provider apiProvider,
      Provider networkHelperProvider,
      Provider apiRequestHandlerProvider,
      Provider configProvider,
      Provider additionalDataRepositoryProvider,
      Provider lastAuthorizedStorageProvider,
      Provider uuidStorageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.apiRequestHandlerProvider = apiRequestHandlerProvider;
    this.configProvider = configProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
    this.uuidStorageProvider = uuidStorageProvider;
  }

  @Override
  public ApiService get() {
    // Values are read in the same order as the parameters of provideApi18Service; passing two
    // providers of different types in swapped positions to create would compile but fail at these
    // casts.
    return provideApi18Service(module, (ApiProvider) apiProvider.get(), (NetworkHelper) networkHelperProvider.get(), (ApiRequestHandler) apiRequestHandlerProvider.get(), (IConfig) configProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get(), (LastAuthorizedStorage) lastAuthorizedStorageProvider.get(), (UfsUuidStorage) uuidStorageProvider.get());
  }

  public static NetworkModule_ProvideApi18ServiceFactory create(NetworkModule module,
      Provider apiProvider,
      Provider networkHelperProvider,
      Provider apiRequestHandlerProvider,
      Provider configProvider,
      Provider additionalDataRepositoryProvider,
      Provider lastAuthorizedStorageProvider,
      Provider uuidStorageProvider) {
    // Only stores the arguments; nothing is asked of the providers yet, so building the factory
    // creates no dependency.
    return new NetworkModule_ProvideApi18ServiceFactory(module, apiProvider, networkHelperProvider, apiRequestHandlerProvider, configProvider, additionalDataRepositoryProvider, lastAuthorizedStorageProvider, uuidStorageProvider);
  }

  public static ApiService provideApi18Service(NetworkModule instance, ApiProvider apiProvider,
      NetworkHelper networkHelper,
      ApiRequestHandler apiHandler,
      IConfig config,
      AdditionalDataRepository additionalData,
      LastAuthorizedStorage authorizedStorage,
      UfsUuidStorage uuidStorage) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null ApiService.
    return (ApiService) Preconditions.checkNotNullFromProvides(instance.provideApi18Service(apiProvider, networkHelper, apiHandler, config, additionalData, authorizedStorage, uuidStorage));
  }
}
