/*
 * Supplies an AdviceService by calling AppModule.provideAdviceService, which takes no arguments.
 * There are no Provider fields, and each get() calls the module again and rejects a null result
 * with a NullPointerException.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.interactor.advice.AdviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAdviceServiceFactory implements Factory<AdviceService> {
    private final AppModule module;

    public AppModule_ProvideAdviceServiceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AdviceService get() {
        return Preconditions.checkNotNull(
                module.provideAdviceService());
    }

    public static AppModule_ProvideAdviceServiceFactory create(AppModule module) {
        return new AppModule_ProvideAdviceServiceFactory(module);
    }

    /**
     * Static form of get() for callers that hold an AppModule directly, with the same null check.
     */
    public static AdviceService provideAdviceService(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideAdviceService());
    }
}
