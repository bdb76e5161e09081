/*
 * Supplies the UfsServerSwitcher from NetworkModule.provideUfsServerSwitcher, passing the
 * MTicketingApplication from applicationProvider. get resolves the application and calls the
 * module on every call; the static method throws NullPointerException if the module returns null.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.data.storage.UfsServerSwitcher;

public final class NetworkModule_ProvideUfsServerSwitcherFactory implements Factory {
  private final NetworkModule module;

  private final Provider applicationProvider;

  private NetworkModule_ProvideUfsServerSwitcherFactory(NetworkModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UfsServerSwitcher get() {
    // The provider value must be the MTicketingApplication type itself, not just any Context,
    // since it is cast to that class here; the result is the type
    // NetworkModule_ProvideConfigFactory casts its ussProvider value to.
    return provideUfsServerSwitcher(module, (MTicketingApplication) applicationProvider.get());
  }

  public static NetworkModule_ProvideUfsServerSwitcherFactory create(NetworkModule module,
      Provider applicationProvider) {
    return new NetworkModule_ProvideUfsServerSwitcherFactory(module, applicationProvider);
  }

  public static UfsServerSwitcher provideUfsServerSwitcher(NetworkModule instance,
      MTicketingApplication application) {
    return (UfsServerSwitcher) Preconditions.checkNotNullFromProvides(instance.provideUfsServerSwitcher(application));
  }
}
