/*
 * Builds an AnalyticsService from an Android Context and a UfsInPreferencesDataStorage through the
 * module's provideAnalyticService. get() fetches the context first and the storage second from
 * their providers, then routes both through the static provideAnalyticService, which refuses a
 * null return with a NullPointerException. Each call repeats the lookup, so this factory keeps no
 * instance of its own.
 */
package com.evvotia.mticketing.di.module.common;

import android.content.Context;

import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticServiceFactory
    implements Factory<AnalyticsService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider;

  public AppModule_ProvideAnalyticServiceFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ufsInPreferencesDataStorageProvider = ufsInPreferencesDataStorageProvider;
  }

  public static AppModule_ProvideAnalyticServiceFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider) {
    return new AppModule_ProvideAnalyticServiceFactory(
        module, contextProvider, ufsInPreferencesDataStorageProvider);
  }

  /**
   * Takes already-resolved dependencies, so it can be called directly with a specific context and
   * storage instead of the stored providers.
   */
  public static AnalyticsService provideAnalyticService(
      AppModule instance,
      Context context,
      UfsInPreferencesDataStorage ufsInPreferencesDataStorage) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticService(context, ufsInPreferencesDataStorage));
  }

  @Override
  public AnalyticsService get() {
    return provideAnalyticService(
        module, contextProvider.get(), ufsInPreferencesDataStorageProvider.get());
  }
}
