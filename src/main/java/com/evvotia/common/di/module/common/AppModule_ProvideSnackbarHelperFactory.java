/*
 * Supplies a SnackbarHelper built by AppModule from a ResourceManager. get resolves the
 * ResourceManager through resourceManagerProvider, casts it, and hands it to the static
 * provideSnackbarHelper, which calls the module and rejects a null result.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.view.views.SnackbarHelper;

public final class AppModule_ProvideSnackbarHelperFactory implements Factory {
  private final AppModule module;

  private final Provider resourceManagerProvider;

  private AppModule_ProvideSnackbarHelperFactory(AppModule module, Provider resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SnackbarHelper get() {
    // The ResourceManager is requested from the provider on every get, so a new SnackbarHelper
    // comes from the module each time unless the module itself reuses one.
    return provideSnackbarHelper(module, (ResourceManager) resourceManagerProvider.get());
  }

  public static AppModule_ProvideSnackbarHelperFactory create(AppModule module,
      Provider resourceManagerProvider) {
    return new AppModule_ProvideSnackbarHelperFactory(module, resourceManagerProvider);
  }

  public static SnackbarHelper provideSnackbarHelper(AppModule instance, ResourceManager resourceManager) {
    return (SnackbarHelper) Preconditions.checkNotNullFromProvides(instance.provideSnackbarHelper(resourceManager));
  }
}
