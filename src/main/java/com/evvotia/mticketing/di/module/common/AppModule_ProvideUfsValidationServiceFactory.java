/*
 * Supplies the ValidationService from the validation.to50 package, built by
 * AppModule.provideUfsValidationService from a Context. get() reads the Context provider, then
 * delegates to the static method, which makes the module call and throws on a null result.
 */
package com.evvotia.mticketing.di.module.common;

import android.content.Context;

import com.evvotia.mticketing.data.services.validation.to50.ValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUfsValidationServiceFactory implements Factory<ValidationService> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideUfsValidationServiceFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideUfsValidationServiceFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideUfsValidationServiceFactory(module, contextProvider);
    }

    public static ValidationService provideUfsValidationService(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideUfsValidationService(context));
    }

    @Override
    public ValidationService get() {
        // No instance is retained; each get() repeats the provider lookup and the module call.
        return provideUfsValidationService(module, contextProvider.get());
    }
}
