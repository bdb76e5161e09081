package com.evvotia.common.view.pages.personal_office.profile.activity;

import injectors.ObjectInjector;

import providers.InjectionProvider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;

/**
 * Sets the two dependency fields of a UserProfileEditActivity. Values come from untyped providers
 * and are cast on use, so a mismatched binding throws ClassCastException here rather than when the
 * injector is built.
 */
public final class UserProfileEditActivity_MembersInjector
        implements ObjectInjector {
    private final InjectionProvider authorizationInteractorProvider;
    private final InjectionProvider schedulersProvider;

    private UserProfileEditActivity_MembersInjector(InjectionProvider authorizationInteractorProvider, InjectionProvider schedulersProvider) {
        this.authorizationInteractorProvider = authorizationInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Both parameters share one type, so passing them swapped still compiles.
     */
    public static ObjectInjector create(InjectionProvider authorizationInteractorProvider, InjectionProvider schedulersProvider) {
        return new UserProfileEditActivity_MembersInjector(authorizationInteractorProvider, schedulersProvider);
    }

    public static void injectAuthorizationInteractor(UserProfileEditActivity instance, AuthorizationInteractorImpl authorizationInteractor) {
        instance.authorizationInteractor = authorizationInteractor;
    }

    public static void injectSchedulersProvider(UserProfileEditActivity instance, SchedulersProvider scheduler) {
        instance.schedulersProvider = scheduler;
    }

    @Override
    public void injectMembers(Object target) {
        injectMembers((UserProfileEditActivity) target);
    }

    public void injectMembers(UserProfileEditActivity instance) {
        // The cast targets the concrete AuthorizationInteractorImpl, not an interface.
        injectAuthorizationInteractor(instance, (AuthorizationInteractorImpl) authorizationInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    }
}
