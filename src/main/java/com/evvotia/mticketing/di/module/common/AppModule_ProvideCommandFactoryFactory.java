/*
 * Hands out a CommandFactory that the module makes from the MTicketingApplication. get() takes the
 * application from its provider on each call and passes it, with the module, to the static
 * provideCommandFactory, which forwards to the module and rejects a null result.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.domain.commands.CommandFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCommandFactoryFactory implements Factory<CommandFactory> {
  private final AppModule module;

  private final Provider<MTicketingApplication> applicationProvider;

  public AppModule_ProvideCommandFactoryFactory(
      AppModule module, Provider<MTicketingApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvideCommandFactoryFactory create(
      AppModule module, Provider<MTicketingApplication> applicationProvider) {
    return new AppModule_ProvideCommandFactoryFactory(module, applicationProvider);
  }

  /**
   * Callable directly with an application instance, skipping the provider.
   */
  public static CommandFactory provideCommandFactory(
      AppModule instance, MTicketingApplication application) {
    return Preconditions.checkNotNull(
        instance.provideCommandFactory(application));
  }

  @Override
  public CommandFactory get() {
    return provideCommandFactory(module, applicationProvider.get());
  }
}
