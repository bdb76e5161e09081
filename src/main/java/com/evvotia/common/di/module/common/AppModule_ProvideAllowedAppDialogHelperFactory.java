/*
 * Builds an AllowedAppDialogHelper for the Dagger graph. The factory keeps the module and three
 * raw providers. Each get resolves a SchedulersProvider, an AllowedAppRepository and a
 * ResourceManager in that order, then passes them to the static provideAllowedAppDialogHelper,
 * which calls the module's provides method and rejects a null result.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository;
import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.view.dialogs.AllowedAppDialogHelper;

public final class AppModule_ProvideAllowedAppDialogHelperFactory implements Factory {
  private final AppModule module;

  private final Provider schedulersProvider;

  private final Provider allowedAppRepositoryProvider;

  private final Provider resourceManagerProvider;

  private AppModule_ProvideAllowedAppDialogHelperFactory(
      AppModule module,
      Provider schedulersProvider,
      Provider allowedAppRepositoryProvider,
      Provider resourceManagerProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.allowedAppRepositoryProvider = allowedAppRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AllowedAppDialogHelper get() {
    // The casts are required because the providers are raw, and a binding of the wrong type throws
    // ClassCastException here. Each call asks the providers again, so any sharing of instances
    // comes from how they are scoped.
    return provideAllowedAppDialogHelper(
        module,
        (SchedulersProvider) schedulersProvider.get(),
        (AllowedAppRepository) allowedAppRepositoryProvider.get(),
        (ResourceManager) resourceManagerProvider.get());
  }

  public static AppModule_ProvideAllowedAppDialogHelperFactory create(
      AppModule module,
      Provider schedulersProvider,
      Provider allowedAppRepositoryProvider,
      Provider resourceManagerProvider) {
    // Stores references only; no provider runs yet.
    return new AppModule_ProvideAllowedAppDialogHelperFactory(
        module, schedulersProvider, allowedAppRepositoryProvider, resourceManagerProvider);
  }

  /**
   * Proxies {@link AppModule#provideAllowedAppDialogHelper(SchedulersProvider,
   * AllowedAppRepository, ResourceManager)}.
   */
  public static AllowedAppDialogHelper provideAllowedAppDialogHelper(
      AppModule instance,
      SchedulersProvider schedulersProvider,
      AllowedAppRepository allowedAppRepository,
      ResourceManager resourceManager) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAllowedAppDialogHelper(
            schedulersProvider, allowedAppRepository, resourceManager));
  }
}
