/*
 * Supplies the AnalyticsService binding by calling AppModule.provideAnalyticService with a Context
 * and a UfsInPreferencesDataStorage. Both are taken from their providers each time get() runs. The
 * constructor is private, so instances come only from the static create method. The static
 * provideAnalyticService lets a caller that already holds both arguments bypass the providers
 * while keeping the same null check.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage;

public final class AppModule_ProvideAnalyticServiceFactory implements Factory<AnalyticsService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider;

  private AppModule_ProvideAnalyticServiceFactory(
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
    return new AppModule_ProvideAnalyticServiceFactory(module, contextProvider, ufsInPreferencesDataStorageProvider);
  }

  public static AnalyticsService provideAnalyticService(
      AppModule instance, Context context, UfsInPreferencesDataStorage ufsInPreferencesDataStorage) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticService(context, ufsInPreferencesDataStorage));
  }

  @Override
  public AnalyticsService get() {
    // Nothing is stored between calls, so every get() resolves both providers again and invokes
    // the module method once more.
    return provideAnalyticService(module, contextProvider.get(), ufsInPreferencesDataStorageProvider.get());
  }
}
