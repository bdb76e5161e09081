/*
 * Supplies a UserSearchParamsService that AppModule builds from a DataStorage and a Gson instance.
 * get resolves both providers, casts them and passes them to the static
 * provideUserSearchParamsService, which calls the module and throws NullPointerException if the
 * module returns null.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.gson.Gson;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.storage.DataStorage;

public final class AppModule_ProvideUserSearchParamsServiceFactory implements Factory {
  private final AppModule module;

  private final Provider dataStorageProvider;

  private final Provider gsonProvider;

  /**
   * dataStorageProvider comes before gsonProvider. Both are Provider, so reversing them at a call site
   * compiles but throws ClassCastException in get.
   */
  private AppModule_ProvideUserSearchParamsServiceFactory(AppModule module,
      Provider dataStorageProvider, Provider gsonProvider) {
    this.module = module;
    this.dataStorageProvider = dataStorageProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserSearchParamsService get() {
    // dataStorageProvider is asked before gsonProvider. Both are asked again on every call, since
    // the factory keeps no result.
    return provideUserSearchParamsService(module, (DataStorage) dataStorageProvider.get(), (Gson) gsonProvider.get());
  }

  public static AppModule_ProvideUserSearchParamsServiceFactory create(AppModule module,
      Provider dataStorageProvider, Provider gsonProvider) {
    return new AppModule_ProvideUserSearchParamsServiceFactory(module, dataStorageProvider, gsonProvider);
  }

  public static UserSearchParamsService provideUserSearchParamsService(AppModule instance,
      DataStorage dataStorage, Gson gson) {
    // The static form lets a caller that already holds a DataStorage and a Gson build the service
    // without any provider.
    return (UserSearchParamsService) Preconditions.checkNotNullFromProvides(instance.provideUserSearchParamsService(dataStorage, gson));
  }
}
