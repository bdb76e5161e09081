package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.data.storage.UfsServerSwitcher;

public final class NetworkModule_ProvideUfsServerSwitcherFactory implements c_2 {
  private final NetworkModule module;

  private final f_2 applicationProvider;

  private NetworkModule_ProvideUfsServerSwitcherFactory(NetworkModule module,
      f_2 applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UfsServerSwitcher get() {
    // The application provider must yield an MTicketingApplication itself, not just any Context;
    // anything else throws ClassCastException here.
    return provideUfsServerSwitcher(module, (MTicketingApplication) applicationProvider.get());
  }

  public static NetworkModule_ProvideUfsServerSwitcherFactory create(NetworkModule module,
      f_2 applicationProvider) {
    return new NetworkModule_ProvideUfsServerSwitcherFactory(module, applicationProvider);
  }

  /**
   * A static form for callers that already hold the application instance.
   */
  public static UfsServerSwitcher provideUfsServerSwitcher(NetworkModule instance,
      MTicketingApplication application) {
    return (UfsServerSwitcher) e_2.e(instance.provideUfsServerSwitcher(application));
  }
}
