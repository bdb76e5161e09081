/*
 * Turns AppModule.provideDialogFactory into a Dagger Factory for DialogFactory, taking the
 * MTicketingApplication from a provider at call time.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.mvp.DialogFactory;

public final class AppModule_ProvideDialogFactoryFactory implements Factory<DialogFactory> {
  private final AppModule module;

  private final Provider<MTicketingApplication> applicationProvider;

  private AppModule_ProvideDialogFactoryFactory(
      AppModule module, Provider<MTicketingApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvideDialogFactoryFactory create(
      AppModule module, Provider<MTicketingApplication> applicationProvider) {
    return new AppModule_ProvideDialogFactoryFactory(module, applicationProvider);
  }

  public static DialogFactory provideDialogFactory(AppModule instance, MTicketingApplication application) {
    // A null returned by the module method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogFactory(application));
  }

  @Override
  public DialogFactory get() {
    // The application is fetched from its provider on every call, and the module method runs each
    // time because this class stores no result.
    return provideDialogFactory(module, applicationProvider.get());
  }
}
