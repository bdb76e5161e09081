package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.data.storage.UfsServerSwitcher;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Supplies UfsServerSwitcher, the type NetworkModule_ProvideConfigFactory takes as its only input.
 */
public final class NetworkModule_ProvideUfsServerSwitcherFactory
    implements c_2<UfsServerSwitcher> {
  private final NetworkModule module;

  private final a_2<MTicketingApplication> applicationProvider;

  public NetworkModule_ProvideUfsServerSwitcherFactory(
      NetworkModule module, a_2<MTicketingApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UfsServerSwitcher get() {
    // The application is fetched on each call and passed straight to the module.
    return provideUfsServerSwitcher(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideUfsServerSwitcherFactory create(
      NetworkModule module, a_2<MTicketingApplication> applicationProvider) {
    return new NetworkModule_ProvideUfsServerSwitcherFactory(module, applicationProvider);
  }

  public static UfsServerSwitcher provideUfsServerSwitcher(
      NetworkModule instance, MTicketingApplication application) {
    return e_2.e(instance.provideUfsServerSwitcher(application));
  }
}
