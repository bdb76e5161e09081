/*
 * Supplies the Context binding from the application object. Each get fetches an
 * MTicketingApplication from the raw provider, and the static bindContext passes it to the module
 * and rejects a null result.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.MTicketingApplication;

public final class AppModule_BindContextFactory implements Factory {
  private final AppModule module;

  private final Provider applicationProvider;

  private AppModule_BindContextFactory(
      AppModule module, Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The raw provider returns Object, so the cast is needed; a provider bound to another type
    // fails here with ClassCastException.
    return bindContext(module, (MTicketingApplication) applicationProvider.get());
  }

  public static AppModule_BindContextFactory create(
      AppModule module, Provider applicationProvider) {
    return new AppModule_BindContextFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#bindContext(MTicketingApplication)}.
   */
  public static Context bindContext(
      AppModule instance, MTicketingApplication application) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindContext(application));
  }
}
