/*
 * Supplies a ValidationService built by AppModule from a Context. Callers either hold a factory
 * and call get, which resolves the Context from contextProvider, or call the static method with a
 * Context they already have. A module result of null throws NullPointerException rather than being
 * returned.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.data.services.validation.to50.ValidationService;

public final class AppModule_ProvideUfsValidationServiceFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  private AppModule_ProvideUfsValidationServiceFactory(AppModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ValidationService get() {
    // The cast needs contextProvider to yield a Context; any other object fails with
    // ClassCastException before the module is called.
    return provideUfsValidationService(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideUfsValidationServiceFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvideUfsValidationServiceFactory(module, contextProvider);
  }

  /**
   * Static entry that bypasses the provider. The caller passes the Context directly and gets the
   * module result after Preconditions.checkNotNullFromProvides, cast to ValidationService.
   */
  public static ValidationService provideUfsValidationService(AppModule instance, Context context) {
    return (ValidationService) Preconditions.checkNotNullFromProvides(instance.provideUfsValidationService(context));
  }
}
