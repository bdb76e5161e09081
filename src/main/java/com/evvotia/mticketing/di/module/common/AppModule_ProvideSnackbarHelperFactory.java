/*
 * Supplies a SnackbarHelper built by AppModule from a ResourceManager. The ResourceManager
 * provider is resolved on each get() and the value goes through the static provideSnackbarHelper,
 * which calls the module and throws if it returns null.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.view.mvp.common.ResourceManager;
import com.evvotia.mticketing.view.views.SnackbarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSnackbarHelperFactory implements Factory<SnackbarHelper> {
    private final AppModule module;

    private final Provider<ResourceManager> resourceManagerProvider;

    public AppModule_ProvideSnackbarHelperFactory(AppModule module, Provider<ResourceManager> resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static AppModule_ProvideSnackbarHelperFactory create(AppModule module, Provider<ResourceManager> resourceManagerProvider) {
        return new AppModule_ProvideSnackbarHelperFactory(module, resourceManagerProvider);
    }

    public static SnackbarHelper provideSnackbarHelper(AppModule instance, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideSnackbarHelper(resourceManager));
    }

    @Override
    public SnackbarHelper get() {
        // get() stores neither the ResourceManager nor the helper, so every call builds through
        // the module again unless the provider reuses values.
        return provideSnackbarHelper(module, resourceManagerProvider.get());
    }
}
