/*
 * Supplies an ApiService by resolving seven collaborators from their Providers and passing them,
 * together with the NetworkModule instance, to the module's provideApi18Service. The instance
 * route is get(), which calls each Provider at the moment get() runs. The static create builds the
 * factory from Providers, and the static provideApi18Service lets a caller that already holds the
 * values skip the Providers. No result is stored, so every get() resolves all seven Providers
 * again and calls the module method once more.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.IConfig;
import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.common.ApiProvider;
import com.evvotia.mticketing.model.common.ApiRequestHandler;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.utils.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApi18ServiceFactory implements Factory<ApiService> {
  /**
   * Module whose provideApi18Service does the actual construction; both get() and the static
   * method call through it, so it must be non-null.
   */
  private final NetworkModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<ApiRequestHandler> apiRequestHandlerProvider;

  private final Provider<IConfig> configProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider;

  private final Provider<UfsUuidStorage> uuidStorageProvider;

  /**
   * Only stores references; no Provider is called here, so the collaborators are first created,
   * and any of their failures first surface, when get() runs.
   */
  public NetworkModule_ProvideApi18ServiceFactory(
      NetworkModule module,
      Provider<ApiProvider> apiProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<ApiRequestHandler> apiRequestHandlerProvider,
      Provider<IConfig> configProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      Provider<UfsUuidStorage> uuidStorageProvider) {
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
    // Java evaluates arguments left to right, so apiProvider.get() runs first and
    // uuidStorageProvider.get() last; if one throws, the rest are not called and no ApiService is
    // built.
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
      Provider<ApiProvider> apiProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<ApiRequestHandler> apiRequestHandlerProvider,
      Provider<IConfig> configProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      Provider<UfsUuidStorage> uuidStorageProvider) {
    // Arguments are positional, but each Provider carries a distinct type argument, so a swapped pair
    // fails to compile.
    return new NetworkModule_ProvideApi18ServiceFactory(module, apiProvider, networkHelperProvider, apiRequestHandlerProvider, configProvider, additionalDataRepositoryProvider, lastAuthorizedStorageProvider, uuidStorageProvider);
  }

  public static ApiService provideApi18Service(
      NetworkModule instance,
      ApiProvider apiProvider,
      NetworkHelper networkHelper,
      ApiRequestHandler apiRequestHandler,
      IConfig config,
      AdditionalDataRepository additionalDataRepository,
      LastAuthorizedStorage lastAuthorizedStorage,
      UfsUuidStorage uuidStorage) {
    // The module's result is checked for null, and a null return becomes a NullPointerException
    // instead of being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideApi18Service(apiProvider, networkHelper, apiRequestHandler, config, additionalDataRepository, lastAuthorizedStorage, uuidStorage));
  }
}
