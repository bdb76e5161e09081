package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import android.content.Context;

import com.evvotia.common.data.services.validation.to50.ValidationService;

/**
 * Factory for ValidationService. It keeps only the module and a Context provider, and every get
 * repeats the module call.
 */
public final class AppModule_ProvideUfsValidationServiceFactory implements c_2 {
  private final AppModule module;

  private final f_2 contextProvider;

  private AppModule_ProvideUfsValidationServiceFactory(AppModule module,
      f_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ValidationService get() {
    return provideUfsValidationService(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideUfsValidationServiceFactory create(AppModule module,
      f_2 contextProvider) {
    return new AppModule_ProvideUfsValidationServiceFactory(module, contextProvider);
  }

  /**
   * Static entry that bypasses the provider. The caller passes the Context directly and gets the
   * module result after e_2.e, cast to ValidationService.
   */
  public static ValidationService provideUfsValidationService(AppModule instance, Context context) {
    return (ValidationService) e_2.e(instance.provideUfsValidationService(context));
  }
}
