/*
 * Sets the two dependency fields of a UserProfileActivity. create keeps the two providers, and
 * injectMembers reads each provider once per call and assigns the result through the static inject
 * methods. Those methods write the fields directly and can be used on their own.
 */
package com.evvotia.common.view.pages.personal_office.profile.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;

public final class UserProfileActivity_MembersInjector
        implements MembersInjector {
    private final Provider authorizationInteractorProvider;
    private final Provider schedulersProvider;

    private UserProfileActivity_MembersInjector(Provider authorizationInteractorProvider, Provider schedulersProvider) {
        this.authorizationInteractorProvider = authorizationInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Arguments are positional and both typed Provider; passing them in reverse order compiles but
     * breaks the casts in injectMembers.
     */
    public static MembersInjector create(Provider authorizationInteractorProvider, Provider schedulersProvider) {
        return new UserProfileActivity_MembersInjector(authorizationInteractorProvider, schedulersProvider);
    }

    public static void injectAuthorizationInteractor(UserProfileActivity instance, AuthorizationInteractorImpl authorizationInteractor) {
        instance.authorizationInteractor = authorizationInteractor;
    }

    /**
     * The parameter is named scheduler, but it is stored in the schedulersProvider field with no
     * null check.
     */
    public static void injectSchedulersProvider(UserProfileActivity instance, SchedulersProvider scheduler) {
        instance.schedulersProvider = scheduler;
    }

    @Override
    public void injectMembers(Object target) {
        injectMembers((UserProfileActivity) target);
    }

    /**
     * The authorization interactor is set first; if its provider throws, schedulersProvider is
     * never read and the field stays unset.
     */
    public void injectMembers(UserProfileActivity instance) {
        injectAuthorizationInteractor(instance, (AuthorizationInteractorImpl) authorizationInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    }
}
