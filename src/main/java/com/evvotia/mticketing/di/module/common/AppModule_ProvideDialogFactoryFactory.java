/*
 * Returns a DialogFactory that the module builds from the MTicketingApplication. Each get() asks
 * the application provider afresh and passes the result to the static provideDialogFactory and
 * through it to the module. A null from the module becomes a NullPointerException instead of being
 * returned.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.view.mvp.DialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDialogFactoryFactory implements Factory<DialogFactory> {
  private final AppModule module;

  private final Provider<MTicketingApplication> applicationProvider;

  public AppModule_ProvideDialogFactoryFactory(
      AppModule module, Provider<MTicketingApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvideDialogFactoryFactory create(
      AppModule module, Provider<MTicketingApplication> applicationProvider) {
    return new AppModule_ProvideDialogFactoryFactory(module, applicationProvider);
  }

  /**
   * Static form for callers that already have the application instance.
   */
  public static DialogFactory provideDialogFactory(
      AppModule instance, MTicketingApplication application) {
    return Preconditions.checkNotNull(
        instance.provideDialogFactory(application));
  }

  @Override
  public DialogFactory get() {
    return provideDialogFactory(module, applicationProvider.get());
  }
}
