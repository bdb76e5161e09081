package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.view.views.SnackbarHelper;

/**
 * Builds a SnackbarHelper from a ResourceManager that is pulled from resourceManagerProvider on
 * each get call.
 */
public final class AppModule_ProvideSnackbarHelperFactory implements c_2 {
  private final AppModule module;

  private final f_2 resourceManagerProvider;

  private AppModule_ProvideSnackbarHelperFactory(AppModule module, f_2 resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SnackbarHelper get() {
    // The cast assumes resourceManagerProvider yields a ResourceManager. Any other type throws
    // ClassCastException here, not at construction.
    return provideSnackbarHelper(module, (ResourceManager) resourceManagerProvider.get());
  }

  public static AppModule_ProvideSnackbarHelperFactory create(AppModule module,
      f_2 resourceManagerProvider) {
    return new AppModule_ProvideSnackbarHelperFactory(module, resourceManagerProvider);
  }

  public static SnackbarHelper provideSnackbarHelper(AppModule instance, ResourceManager resourceManager) {
    return (SnackbarHelper) e_2.e(instance.provideSnackbarHelper(resourceManager));
  }
}
