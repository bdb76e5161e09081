package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.view.mvp.common.ResourceManager;
import com.evvotia.mticketing.view.views.SnackbarHelper;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Supplies SnackbarHelper, which depends on ResourceManager. That ResourceManager arrives through
 * a provider field, so this factory never builds one itself.
 */
public final class AppModule_ProvideSnackbarHelperFactory implements c_2<SnackbarHelper> {
    private final AppModule module;

    private final a_2<ResourceManager> resourceManagerProvider;

    public AppModule_ProvideSnackbarHelperFactory(AppModule module, a_2<ResourceManager> resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static AppModule_ProvideSnackbarHelperFactory create(AppModule module, a_2<ResourceManager> resourceManagerProvider) {
        return new AppModule_ProvideSnackbarHelperFactory(module, resourceManagerProvider);
    }

    public static SnackbarHelper provideSnackbarHelper(AppModule instance, ResourceManager resourceManager) {
        return e_2.e(instance.provideSnackbarHelper(resourceManager));
    }

    @Override
    public SnackbarHelper get() {
        // The ResourceManager is fetched fresh on each call before the module method runs.
        return provideSnackbarHelper(module, resourceManagerProvider.get());
    }
}
