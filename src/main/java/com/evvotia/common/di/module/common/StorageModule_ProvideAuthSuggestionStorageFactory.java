/*
 * Supplies AuthSuggestionStorage to the Dagger graph: each get() pulls a Context from
 * contextProvider and passes it to StorageModule.provideAuthSuggestionStorage, whose result must
 * not be null. create fixes the module and provider, and the static method can be called directly
 * with a Context.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;

public final class StorageModule_ProvideAuthSuggestionStorageFactory implements Factory<AuthSuggestionStorage> {
  private final StorageModule module;

  /**
   * Read at each get() rather than once, so the Context used is the one the provider returns at
   * that time.
   */
  private final Provider<Context> contextProvider;

  private StorageModule_ProvideAuthSuggestionStorageFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthSuggestionStorage get() {
    return provideAuthSuggestionStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideAuthSuggestionStorageFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideAuthSuggestionStorageFactory(module, contextProvider);
  }

  public static AuthSuggestionStorage provideAuthSuggestionStorage(StorageModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthSuggestionStorage(context));
  }
}
