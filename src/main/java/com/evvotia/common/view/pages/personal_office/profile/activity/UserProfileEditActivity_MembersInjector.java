/*
 * Sets the two dependency fields of a UserProfileEditActivity. Values come from the providers
 * passed to create, and each call of injectMembers takes a fresh get() from both. The static
 * inject methods do the actual field writes and work without an injector instance.
 */
package com.evvotia.common.view.pages.personal_office.profile.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;

public final class UserProfileEditActivity_MembersInjector
        implements MembersInjector {
    private final Provider authorizationInteractorProvider;
    private final Provider schedulersProvider;

    /**
     * Private, so instances come only from create.
     */
    private UserProfileEditActivity_MembersInjector(Provider authorizationInteractorProvider, Provider schedulersProvider) {
        this.authorizationInteractorProvider = authorizationInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Both providers share the raw Provider type; order is the only thing tying each to its field.
     */
    public static MembersInjector create(Provider authorizationInteractorProvider, Provider schedulersProvider) {
        return new UserProfileEditActivity_MembersInjector(authorizationInteractorProvider, schedulersProvider);
    }

    public static void injectAuthorizationInteractor(UserProfileEditActivity instance, AuthorizationInteractorImpl authorizationInteractor) {
        instance.authorizationInteractor = authorizationInteractor;
    }

    /**
     * Stores the argument as given, null included, in the activity's schedulersProvider field.
     */
    public static void injectSchedulersProvider(UserProfileEditActivity instance, SchedulersProvider scheduler) {
        instance.schedulersProvider = scheduler;
    }

    /**
     * Accepts any object; anything other than a UserProfileEditActivity throws ClassCastException
     * here.
     */
    @Override
    public void injectMembers(Object target) {
        injectMembers((UserProfileEditActivity) target);
    }

    /**
     * Each cast depends on the matching provider returning that type, since raw get() yields
     * Object.
     */
    public void injectMembers(UserProfileEditActivity instance) {
        injectAuthorizationInteractor(instance, (AuthorizationInteractorImpl) authorizationInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    }
}
