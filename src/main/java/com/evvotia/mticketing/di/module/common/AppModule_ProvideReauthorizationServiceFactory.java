/*
 * Supplies a ReauthorizationService by passing four dependencies to
 * AppModule.provideReauthorizationService. The component builds one factory through create, giving
 * it the module and one Provider per dependency. Each get() pulls a value from every provider in
 * argument order and calls the module method. The static provideReauthorizationService lets
 * callers that already hold the dependencies skip the providers, and it makes a null from the
 * module throw instead of being injected.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideReauthorizationServiceFactory implements Factory<ReauthorizationService> {
    /**
     * Module whose provide method does the actual construction; held for the whole life of the
     * factory.
     */
    private final AppModule module;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<UserLogOutService> userLogOutServiceProvider;

    public AppModule_ProvideReauthorizationServiceFactory(AppModule module, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<AdditionalDataRepository> additionalDataRepositoryProvider, Provider<SchedulersProvider> schedulersProvider, Provider<UserLogOutService> userLogOutServiceProvider) {
        this.module = module;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.userLogOutServiceProvider = userLogOutServiceProvider;
    }

    public static AppModule_ProvideReauthorizationServiceFactory create(AppModule module, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<AdditionalDataRepository> additionalDataRepositoryProvider, Provider<SchedulersProvider> schedulersProvider, Provider<UserLogOutService> userLogOutServiceProvider) {
        return new AppModule_ProvideReauthorizationServiceFactory(module, authorizationRepositoryProvider, additionalDataRepositoryProvider, schedulersProvider, userLogOutServiceProvider);
    }

    public static ReauthorizationService provideReauthorizationService(AppModule instance, AuthorizationRepository authorizationRepository, AdditionalDataRepository additionalDataRepository, SchedulersProvider schedulers, UserLogOutService userLogOutService) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideReauthorizationService(authorizationRepository, additionalDataRepository, schedulers, userLogOutService));
    }

    @Override
    public ReauthorizationService get() {
        // Nothing is cached here: two get() calls resolve the four providers twice and call the
        // module method twice, so any reuse depends on how the providers themselves hand out
        // values.
        return provideReauthorizationService(module, authorizationRepositoryProvider.get(), additionalDataRepositoryProvider.get(), schedulersProvider.get(), userLogOutServiceProvider.get());
    }
}
