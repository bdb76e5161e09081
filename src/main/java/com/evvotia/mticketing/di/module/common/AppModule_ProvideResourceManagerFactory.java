package com.evvotia.mticketing.di.module.common;

import android.content.Context;

import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Supplies ResourceManager from AppModule, using whatever Context the context provider returns at
 * each get().
 */
public final class AppModule_ProvideResourceManagerFactory implements c_2<ResourceManager> {
    private final AppModule module;

    private final a_2<Context> contextProvider;

    public AppModule_ProvideResourceManagerFactory(AppModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideResourceManagerFactory create(AppModule module, a_2<Context> contextProvider) {
        return new AppModule_ProvideResourceManagerFactory(module, contextProvider);
    }

    /**
     * Static form for callers that already hold a Context.
     */
    public static ResourceManager provideResourceManager(AppModule instance, Context context) {
        return e_2.e(instance.provideResourceManager(context));
    }

    @Override
    public ResourceManager get() {
        return provideResourceManager(module, contextProvider.get());
    }
}
