/*
 * Supplies an Android Context by passing the application object from its Provider to
 * AppModule.bindContext. get() resolves the application and delegates to the static bindContext,
 * so both paths share one null check that throws NullPointerException if the module returns null.
 */
package com.evvotia.mticketing.di.module.common;

import android.content.Context;

import com.evvotia.mticketing.MTicketingApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_BindContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<MTicketingApplication> applicationProvider;

    public AppModule_BindContextFactory(AppModule module, Provider<MTicketingApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static Context bindContext(AppModule instance, MTicketingApplication application) {
        return Preconditions.checkNotNull(instance.bindContext(application));
    }

    public static AppModule_BindContextFactory create(
            AppModule module,
            Provider<MTicketingApplication> applicationProvider) {
        return new AppModule_BindContextFactory(module, applicationProvider);
    }

    @Override
    public Context get() {
        // The application is fetched from the Provider on every call, then handed to the static
        // method, so the module is invoked once per get().
        return bindContext(module, applicationProvider.get());
    }
}
