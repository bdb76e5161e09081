/*
 * Dagger factory for UfsAgreementStorage: get pulls a Context from the held provider on each call
 * and passes it to newInstance, so every call constructs a new storage object. The static create
 * and newInstance let callers build the factory or the storage without an instance.
 */
package com.evvotia.mticketing.data.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UfsAgreementStorage_Factory implements Factory<UfsAgreementStorage> {
  private final Provider<Context> contextProvider;

  public UfsAgreementStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UfsAgreementStorage get() {
    return newInstance(contextProvider.get());
  }

  public static UfsAgreementStorage_Factory create(Provider<Context> contextProvider) {
    return new UfsAgreementStorage_Factory(contextProvider);
  }

  public static UfsAgreementStorage newInstance(Context context) {
    return new UfsAgreementStorage(context);
  }
}
