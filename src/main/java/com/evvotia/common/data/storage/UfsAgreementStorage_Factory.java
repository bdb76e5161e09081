/*
 * Dagger factory that builds a new UfsAgreementStorage on each get from the Context its provider
 * supplies; create wraps a provider, newInstance calls the constructor directly.
 */
package com.evvotia.common.data.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class UfsAgreementStorage_Factory implements Factory {
  private final Provider contextProvider;

  private UfsAgreementStorage_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UfsAgreementStorage get() {
    // The raw Provider returns Object, so this cast fails at runtime if the provider supplies
    // something other than a Context.
    return newInstance((Context) contextProvider.get())
        ;
  }

  public static UfsAgreementStorage_Factory create(Provider contextProvider) {
    return new UfsAgreementStorage_Factory(contextProvider);
  }

  public static UfsAgreementStorage newInstance(Context context) {
    return new UfsAgreementStorage(context);
  }
}
