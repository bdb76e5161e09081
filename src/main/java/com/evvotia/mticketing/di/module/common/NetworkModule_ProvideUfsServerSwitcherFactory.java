/*
 * Creates the UfsServerSwitcher through NetworkModule.provideUfsServerSwitcher, taking the
 * MTicketingApplication from its Provider on each get(). The switcher is the input the IConfig
 * factory needs, so it sits below IConfig among the network factories.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.data.storage.UfsServerSwitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideUfsServerSwitcherFactory
    implements Factory<UfsServerSwitcher> {
  private final NetworkModule module;

  /**
   * Typed to MTicketingApplication rather than a plain Context, so only that application class or
   * a subclass of it can be supplied here.
   */
  private final Provider<MTicketingApplication> applicationProvider;

  public NetworkModule_ProvideUfsServerSwitcherFactory(
      NetworkModule module, Provider<MTicketingApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UfsServerSwitcher get() {
    return provideUfsServerSwitcher(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideUfsServerSwitcherFactory create(
      NetworkModule module, Provider<MTicketingApplication> applicationProvider) {
    return new NetworkModule_ProvideUfsServerSwitcherFactory(module, applicationProvider);
  }

  public static UfsServerSwitcher provideUfsServerSwitcher(
      NetworkModule instance, MTicketingApplication application) {
    // A null returned by the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUfsServerSwitcher(application));
  }
}
