package com.evvotia.mticketing.di.module.common;

import android.content.Context;

import com.evvotia.mticketing.data.services.validation.to50.ValidationService;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Supplies the to50 ValidationService, which AppModule names provideUfsValidationService. The type
 * and method names differ, so both are needed when tracing the binding.
 */
public final class AppModule_ProvideUfsValidationServiceFactory implements c_2<ValidationService> {
    private final AppModule module;

    private final a_2<Context> contextProvider;

    public AppModule_ProvideUfsValidationServiceFactory(AppModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideUfsValidationServiceFactory create(AppModule module, a_2<Context> contextProvider) {
        return new AppModule_ProvideUfsValidationServiceFactory(module, contextProvider);
    }

    public static ValidationService provideUfsValidationService(AppModule instance, Context context) {
        return e_2.e(instance.provideUfsValidationService(context));
    }

    @Override
    public ValidationService get() {
        // Context comes from its provider on each call.
        return provideUfsValidationService(module, contextProvider.get());
    }
}
