/*
 * Builds AuthSuggestionStorage objects from a Context supplied through a Provider, so the Context
 * is fetched only when an instance is requested rather than when the factory is set up.
 */
package com.evvotia.mticketing.model.data.storage.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSuggestionStorage_Factory implements Factory<AuthSuggestionStorage> {
  private final Provider<Context> contextProvider;

  public AuthSuggestionStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthSuggestionStorage get() {
    // Each call asks the provider again and constructs a new storage object, and this class keeps
    // no instance between calls.
    return newInstance(contextProvider.get());
  }

  public static AuthSuggestionStorage_Factory create(Provider<Context> contextProvider) {
    return new AuthSuggestionStorage_Factory(contextProvider);
  }

  public static AuthSuggestionStorage newInstance(Context context) {
    return new AuthSuggestionStorage(context);
  }
}
