/*
 * Exposes AppModule.provideCommandFactory as a Dagger Factory. The MTicketingApplication is
 * resolved through its provider only when get() is called, not when the factory is created.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.domain.commands.CommandFactory;

public final class AppModule_ProvideCommandFactoryFactory implements Factory<CommandFactory> {
  private final AppModule module;

  private final Provider<MTicketingApplication> applicationProvider;

  private AppModule_ProvideCommandFactoryFactory(
      AppModule module, Provider<MTicketingApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvideCommandFactoryFactory create(
      AppModule module, Provider<MTicketingApplication> applicationProvider) {
    return new AppModule_ProvideCommandFactoryFactory(module, applicationProvider);
  }

  public static CommandFactory provideCommandFactory(AppModule instance, MTicketingApplication application) {
    // The module's return value must be non-null, or checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandFactory(application));
  }

  @Override
  public CommandFactory get() {
    // No result is cached in this class, so each get() asks the module for a CommandFactory again.
    return provideCommandFactory(module, applicationProvider.get());
  }
}
