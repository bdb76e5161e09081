package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.google.gson.Gson;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.storage.DataStorage;

/**
 * Builds UserSearchParamsService from a DataStorage and a Gson, both fetched from their providers
 * each time get runs.
 */
public final class AppModule_ProvideUserSearchParamsServiceFactory implements c_2 {
  private final AppModule module;

  private final f_2 dataStorageProvider;

  private final f_2 gsonProvider;

  /**
   * dataStorageProvider comes before gsonProvider. Both are f_2, so reversing them at a call site
   * compiles but throws ClassCastException in get.
   */
  private AppModule_ProvideUserSearchParamsServiceFactory(AppModule module,
      f_2 dataStorageProvider, f_2 gsonProvider) {
    this.module = module;
    this.dataStorageProvider = dataStorageProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserSearchParamsService get() {
    return provideUserSearchParamsService(module, (DataStorage) dataStorageProvider.get(), (Gson) gsonProvider.get());
  }

  public static AppModule_ProvideUserSearchParamsServiceFactory create(AppModule module,
      f_2 dataStorageProvider, f_2 gsonProvider) {
    return new AppModule_ProvideUserSearchParamsServiceFactory(module, dataStorageProvider, gsonProvider);
  }

  public static UserSearchParamsService provideUserSearchParamsService(AppModule instance,
      DataStorage dataStorage, Gson gson) {
    return (UserSearchParamsService) e_2.e(instance.provideUserSearchParamsService(dataStorage, gson));
  }
}
