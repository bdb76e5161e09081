/*
 * Turns a Provider of Context into LastCitiesUpdateStorage instances: create() stores the
 * provider, and each later get() resolves it and calls the constructor through newInstance.
 */
package com.evvotia.mticketing.model.data.storage.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastCitiesUpdateStorage_Factory implements Factory<LastCitiesUpdateStorage> {
  private final Provider<Context> contextProvider;

  public LastCitiesUpdateStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LastCitiesUpdateStorage get() {
    // Whatever the provider returns, null included, is passed to the constructor unchanged, since
    // no check is made here.
    return newInstance(contextProvider.get());
  }

  public static LastCitiesUpdateStorage_Factory create(Provider<Context> contextProvider) {
    return new LastCitiesUpdateStorage_Factory(contextProvider);
  }

  public static LastCitiesUpdateStorage newInstance(Context context) {
    return new LastCitiesUpdateStorage(context);
  }
}
