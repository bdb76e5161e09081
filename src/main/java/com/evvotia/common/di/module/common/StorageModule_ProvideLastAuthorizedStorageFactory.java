/*
 * Supplies LastAuthorizedStorage to the Dagger graph: get() takes a Context from contextProvider
 * and passes it to StorageModule.provideLastAuthorizedStorage. The module and provider are fixed
 * by create for the factory's life, and nothing built is cached.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;

public final class StorageModule_ProvideLastAuthorizedStorageFactory implements Factory<LastAuthorizedStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private StorageModule_ProvideLastAuthorizedStorageFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LastAuthorizedStorage get() {
    // The provider gives the Context, the static method calls the module, and a null result ends
    // in NullPointerException.
    return provideLastAuthorizedStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideLastAuthorizedStorageFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideLastAuthorizedStorageFactory(module, contextProvider);
  }

  public static LastAuthorizedStorage provideLastAuthorizedStorage(StorageModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLastAuthorizedStorage(context));
  }
}
