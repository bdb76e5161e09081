package com.evvotia.mticketing.di.module.common;

import android.content.Context;
import android.content.res.Resources;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Supplies Android Resources through AppModule.provideResources. The Context is read from its
 * provider on each get() and is not stored here.
 */
public final class AppModule_ProvideResourcesFactory implements c_2<Resources> {
    private final AppModule module;

    private final a_2<Context> contextProvider;

    public AppModule_ProvideResourcesFactory(AppModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideResourcesFactory create(AppModule module, a_2<Context> contextProvider) {
        return new AppModule_ProvideResourcesFactory(module, contextProvider);
    }

    /**
     * Takes the Context directly instead of through the provider field.
     */
    public static Resources provideResources(AppModule instance, Context context) {
        return e_2.e(instance.provideResources(context));
    }

    @Override
    public Resources get() {
        return provideResources(module, contextProvider.get());
    }
}
