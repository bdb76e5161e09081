package com.evvotia.common.view.pages.personal_office.profile.activity;

import injectors.ObjectInjector;

import providers.InjectionProvider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;

/**
 * Sets the two dependency fields of a UserProfileActivity. The providers are untyped, so a binding
 * of the wrong type shows up as ClassCastException during injectMembers.
 */
public final class UserProfileActivity_MembersInjector
        implements ObjectInjector {
    private final InjectionProvider authorizationInteractorProvider;
    private final InjectionProvider schedulersProvider;

    private UserProfileActivity_MembersInjector(InjectionProvider authorizationInteractorProvider, InjectionProvider schedulersProvider) {
        this.authorizationInteractorProvider = authorizationInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Argument order matters because both parameters have the same type, so a swap still compiles.
     */
    public static ObjectInjector create(InjectionProvider authorizationInteractorProvider, InjectionProvider schedulersProvider) {
        return new UserProfileActivity_MembersInjector(authorizationInteractorProvider, schedulersProvider);
    }

    public static void injectAuthorizationInteractor(UserProfileActivity instance, AuthorizationInteractorImpl authorizationInteractor) {
        instance.authorizationInteractor = authorizationInteractor;
    }

    public static void injectSchedulersProvider(UserProfileActivity instance, SchedulersProvider scheduler) {
        instance.schedulersProvider = scheduler;
    }

    @Override
    public void injectMembers(Object target) {
        injectMembers((UserProfileActivity) target);
    }

    public void injectMembers(UserProfileActivity instance) {
        // Needs a binding that yields AuthorizationInteractorImpl itself or a subclass.
        injectAuthorizationInteractor(instance, (AuthorizationInteractorImpl) authorizationInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    }
}
