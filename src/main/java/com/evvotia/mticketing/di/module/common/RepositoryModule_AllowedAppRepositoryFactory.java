/*
 * Builds an AllowedAppRepository by calling RepositoryModule.allowedAppRepository with the
 * AllowedAppVersionsStorage taken from a Provider. get() resolves the storage on each call and
 * delegates to the static allowedAppRepository, which callers that already hold a storage can also
 * use. create is a static alias for the constructor.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.data.storage.memory.AllowedAppVersionsStorage;
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_AllowedAppRepositoryFactory implements Factory<AllowedAppRepository> {
  private final RepositoryModule module;

  private final Provider<AllowedAppVersionsStorage> allowedAppVersionsStorageProvider;

  public RepositoryModule_AllowedAppRepositoryFactory(RepositoryModule module,
      Provider<AllowedAppVersionsStorage> allowedAppVersionsStorageProvider) {
    this.module = module;
    this.allowedAppVersionsStorageProvider = allowedAppVersionsStorageProvider;
  }

  @Override
  public AllowedAppRepository get() {
    // The factory caches nothing: each get() asks the provider again and calls the module again,
    // so any reuse of one instance comes from how the provider is wired.
    return allowedAppRepository(module, allowedAppVersionsStorageProvider.get());
  }

  public static AllowedAppRepository allowedAppRepository(RepositoryModule instance,
      AllowedAppVersionsStorage allowedAppVersionsStorage) {
    // A null from the module method throws NullPointerException here and never reaches an
    // injection site.
    return Preconditions.checkNotNull(instance.allowedAppRepository(allowedAppVersionsStorage));
  }

  public static RepositoryModule_AllowedAppRepositoryFactory create(RepositoryModule module,
      Provider<AllowedAppVersionsStorage> allowedAppVersionsStorageProvider) {
    return new RepositoryModule_AllowedAppRepositoryFactory(module, allowedAppVersionsStorageProvider);
  }
}
