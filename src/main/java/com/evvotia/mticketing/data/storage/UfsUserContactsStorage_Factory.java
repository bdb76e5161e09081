/*
 * Dagger factory that creates UfsUserContactsStorage from a Context provider. Both get and the
 * static newInstance call the constructor, so each get returns a new instance built with the
 * Context the provider supplies at that moment.
 */
package com.evvotia.mticketing.data.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UfsUserContactsStorage_Factory implements Factory<UfsUserContactsStorage> {
  private final Provider<Context> contextProvider;

  public UfsUserContactsStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UfsUserContactsStorage get() {
    return newInstance(contextProvider.get());
  }

  public static UfsUserContactsStorage_Factory create(Provider<Context> contextProvider) {
    return new UfsUserContactsStorage_Factory(contextProvider);
  }

  public static UfsUserContactsStorage newInstance(Context context) {
    return new UfsUserContactsStorage(context);
  }
}
