package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.data.IConfig;
import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.common.ApiProvider;
import com.evvotia.common.model.common.ApiRequestHandler;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.utils.NetworkHelper;

/**
 * Builds the ApiService from seven dependencies, and each get() fetches all seven again and calls
 * the module method anew.
 */
public final class NetworkModule_ProvideApi18ServiceFactory implements c_2 {
  private final NetworkModule module;

  private final f_2 apiProvider;

  private final f_2 networkHelperProvider;

  private final f_2 apiRequestHandlerProvider;

  private final f_2 configProvider;

  private final f_2 additionalDataRepositoryProvider;

  private final f_2 lastAuthorizedStorageProvider;

  private final f_2 uuidStorageProvider;

  private NetworkModule_ProvideApi18ServiceFactory(NetworkModule module,
      f_2 apiProvider,
      f_2 networkHelperProvider,
      f_2 apiRequestHandlerProvider,
      f_2 configProvider,
      f_2 additionalDataRepositoryProvider,
      f_2 lastAuthorizedStorageProvider,
      f_2 uuidStorageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.apiRequestHandlerProvider = apiRequestHandlerProvider;
    this.configProvider = configProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
    this.uuidStorageProvider = uuidStorageProvider;
  }

  /**
   * Providers are read in parameter order; a provider that yields the wrong type fails here with
   * ClassCastException, not when it is wired.
   */
  @Override
  public ApiService get() {
    return provideApi18Service(module, (ApiProvider) apiProvider.get(), (NetworkHelper) networkHelperProvider.get(), (ApiRequestHandler) apiRequestHandlerProvider.get(), (IConfig) configProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get(), (LastAuthorizedStorage) lastAuthorizedStorageProvider.get(), (UfsUuidStorage) uuidStorageProvider.get());
  }

  /**
   * All seven providers share one type, so a swapped argument still compiles; the order must match
   * the constructor and the casts in get().
   */
  public static NetworkModule_ProvideApi18ServiceFactory create(NetworkModule module,
      f_2 apiProvider,
      f_2 networkHelperProvider,
      f_2 apiRequestHandlerProvider,
      f_2 configProvider,
      f_2 additionalDataRepositoryProvider,
      f_2 lastAuthorizedStorageProvider,
      f_2 uuidStorageProvider) {
    return new NetworkModule_ProvideApi18ServiceFactory(module, apiProvider, networkHelperProvider, apiRequestHandlerProvider, configProvider, additionalDataRepositoryProvider, lastAuthorizedStorageProvider, uuidStorageProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without any providers.
   */
  public static ApiService provideApi18Service(NetworkModule instance, ApiProvider apiProvider,
      NetworkHelper networkHelper,
      ApiRequestHandler apiHandler,
      IConfig config,
      AdditionalDataRepository additionalData,
      LastAuthorizedStorage authorizedStorage,
      UfsUuidStorage uuidStorage) {
    return (ApiService) e_2.e(instance.provideApi18Service(apiProvider, networkHelper, apiHandler, config, additionalData, authorizedStorage, uuidStorage));
  }
}
