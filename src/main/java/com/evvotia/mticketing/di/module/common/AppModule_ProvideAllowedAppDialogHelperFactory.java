/*
 * Supplies an AllowedAppDialogHelper on demand by handing the module's provider method a
 * SchedulersProvider, an AllowedAppRepository and a ResourceManager. The constructor or create()
 * stores the module and three dependency providers. get() pulls one value from each provider in
 * that order and passes them to the static provideAllowedAppDialogHelper, which calls the module
 * and rejects a null result. Nothing is cached, so each get() asks the module again.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository;
import com.evvotia.mticketing.view.dialogs.AllowedAppDialogHelper;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAllowedAppDialogHelperFactory implements Factory<AllowedAppDialogHelper> {
  private final AppModule module;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AllowedAppRepository> allowedAppRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public AppModule_ProvideAllowedAppDialogHelperFactory(
      AppModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AllowedAppRepository> allowedAppRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.allowedAppRepositoryProvider = allowedAppRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Static alternative to the constructor that adds nothing beyond new; its argument order must
   * match the fields that get() reads.
   */
  public static AppModule_ProvideAllowedAppDialogHelperFactory create(
      AppModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AllowedAppRepository> allowedAppRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new AppModule_ProvideAllowedAppDialogHelperFactory(
        module, schedulersProvider, allowedAppRepositoryProvider, resourceManagerProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the three dependencies; a null
   * from the module method ends in a NullPointerException from checkNotNull rather than a null
   * helper.
   */
  public static AllowedAppDialogHelper provideAllowedAppDialogHelper(
      AppModule instance,
      SchedulersProvider schedulersProvider,
      AllowedAppRepository allowedAppRepository,
      ResourceManager resourceManager) {
    return Preconditions.checkNotNull(
        instance.provideAllowedAppDialogHelper(
            schedulersProvider, allowedAppRepository, resourceManager));
  }

  @Override
  public AllowedAppDialogHelper get() {
    return provideAllowedAppDialogHelper(
        module, schedulersProvider.get(), allowedAppRepositoryProvider.get(), resourceManagerProvider.get());
  }
}
