/*
 * Supplies an AgeTypeCalculationService from AppModule.provideAgeTypeCalculationService, which
 * takes no dependencies. The factory holds only the module, calls it again on every get(), and
 * throws NullPointerException if the module returns null.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAgeTypeCalculationServiceFactory implements Factory<AgeTypeCalculationService> {
    private final AppModule module;

    public AppModule_ProvideAgeTypeCalculationServiceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AgeTypeCalculationService get() {
        return Preconditions.checkNotNull(
                module.provideAgeTypeCalculationService());
    }

    public static AppModule_ProvideAgeTypeCalculationServiceFactory create(AppModule module) {
        return new AppModule_ProvideAgeTypeCalculationServiceFactory(module);
    }

    /**
     * Static path that skips building a factory object but applies the same null check as get().
     */
    public static AgeTypeCalculationService provideAgeTypeCalculationService(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideAgeTypeCalculationService());
    }
}
