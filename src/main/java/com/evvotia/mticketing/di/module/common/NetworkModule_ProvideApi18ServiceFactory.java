package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.IConfig;
import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.common.ApiProvider;
import com.evvotia.mticketing.model.common.ApiRequestHandler;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.utils.NetworkHelper;

import fc.c_2;
import fc.e_2;

import nc.a_2;

public final class NetworkModule_ProvideApi18ServiceFactory implements c_2<ApiService> {
  private final NetworkModule module;

  private final a_2<ApiProvider> apiProvider;

  private final a_2<NetworkHelper> networkHelperProvider;

  private final a_2<ApiRequestHandler> apiRequestHandlerProvider;

  private final a_2<IConfig> configProvider;

  private final a_2<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final a_2<LastAuthorizedStorage> lastAuthorizedStorageProvider;

  private final a_2<UfsUuidStorage> uuidStorageProvider;

  /**
   * Only stores the module and the wrapped dependencies; none of them is resolved until get() is
   * called.
   */
  public NetworkModule_ProvideApi18ServiceFactory(
      NetworkModule module,
      a_2<ApiProvider> apiProvider,
      a_2<NetworkHelper> networkHelperProvider,
      a_2<ApiRequestHandler> apiRequestHandlerProvider,
      a_2<IConfig> configProvider,
      a_2<AdditionalDataRepository> additionalDataRepositoryProvider,
      a_2<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      a_2<UfsUuidStorage> uuidStorageProvider) {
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
    // Arguments are evaluated left to right, so apiProvider is resolved first and
    // uuidStorageProvider last, and all seven are fetched again on every call.
    return provideApi18Service(
        module,
        apiProvider.get(),
        networkHelperProvider.get(),
        apiRequestHandlerProvider.get(),
        configProvider.get(),
        additionalDataRepositoryProvider.get(),
        lastAuthorizedStorageProvider.get(),
        uuidStorageProvider.get());
  }

  public static NetworkModule_ProvideApi18ServiceFactory create(
      NetworkModule module,
      a_2<ApiProvider> apiProvider,
      a_2<NetworkHelper> networkHelperProvider,
      a_2<ApiRequestHandler> apiRequestHandlerProvider,
      a_2<IConfig> configProvider,
      a_2<AdditionalDataRepository> additionalDataRepositoryProvider,
      a_2<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      a_2<UfsUuidStorage> uuidStorageProvider) {
    // Arguments are positional, but each a_2 carries a distinct type argument, so a swapped pair
    // fails to compile.
    return new NetworkModule_ProvideApi18ServiceFactory(module, apiProvider, networkHelperProvider, apiRequestHandlerProvider, configProvider, additionalDataRepositoryProvider, lastAuthorizedStorageProvider, uuidStorageProvider);
  }

  /**
   * Lets callers pass already resolved values and skip the stored fields; the parameter order
   * matches the module method's argument order.
   */
  public static ApiService provideApi18Service(
      NetworkModule instance,
      ApiProvider apiProvider,
      NetworkHelper networkHelper,
      ApiRequestHandler apiRequestHandler,
      IConfig config,
      AdditionalDataRepository additionalDataRepository,
      LastAuthorizedStorage lastAuthorizedStorage,
      UfsUuidStorage uuidStorage) {
    return e_2.e(instance.provideApi18Service(apiProvider, networkHelper, apiRequestHandler, config, additionalDataRepository, lastAuthorizedStorage, uuidStorage));
  }
}
