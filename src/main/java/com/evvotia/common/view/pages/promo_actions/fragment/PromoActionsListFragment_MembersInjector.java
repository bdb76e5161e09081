/*
 * Wires seven collaborators into a PromoActionsListFragment: the promo actions and user
 * interactors, the authorization repository, schedulers, resource manager, error handler and a
 * passenger view model mapper. create is the only way to build the injector and captures one
 * provider per collaborator. injectMembers must then be called on each fragment instance; it pulls
 * a value from every provider in a fixed order and assigns it through a static setter. Because the
 * providers are kept rather than their values, each call reflects what the providers yield at that
 * time.
 */
package com.evvotia.common.view.pages.promo_actions.fragment;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.promoactions.PromoActionsInteractor;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.mvp.common.ResourceManager;

public final class PromoActionsListFragment_MembersInjector implements MembersInjector {
    /**
     * All seven providers are untyped, so the casts in injectMembers are the only type check; a
     * swapped argument in create compiles and fails there with ClassCastException.
     */
    private final Provider promoActionsInteractorProvider;
    private final Provider authRepoProvider;
    private final Provider userInteractorProvider;
    private final Provider schedulersProvider;
    private final Provider resourceManagerProvider;
    private final Provider errorHandlerProvider;
    private final Provider passengerViewModelMapperProvider;

    private PromoActionsListFragment_MembersInjector(
            Provider promoActionsInteractorProvider,
            Provider authRepoProvider,
            Provider userInteractorProvider,
            Provider schedulersProvider,
            Provider resourceManagerProvider,
            Provider errorHandlerProvider,
            Provider passengerViewModelMapperProvider) {
        // No field is validated, so a null provider is detected only when injectMembers calls get
        // on it.
        this.promoActionsInteractorProvider = promoActionsInteractorProvider;
        this.authRepoProvider = authRepoProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.passengerViewModelMapperProvider = passengerViewModelMapperProvider;
    }

    public static MembersInjector create(
            Provider promoActionsInteractorProvider,
            Provider authRepoProvider,
            Provider userInteractorProvider,
            Provider schedulersProvider,
            Provider resourceManagerProvider,
            Provider errorHandlerProvider,
            Provider passengerViewModelMapperProvider) {
        return new PromoActionsListFragment_MembersInjector(
                promoActionsInteractorProvider,
                authRepoProvider,
                userInteractorProvider,
                schedulersProvider,
                resourceManagerProvider,
                errorHandlerProvider,
                passengerViewModelMapperProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Bridges the untyped interface method to the typed overload; a non-fragment argument
        // throws ClassCastException before any field changes.
        injectMembers((PromoActionsListFragment) instance);
    }

    public void injectMembers(PromoActionsListFragment instance) {
        // Seven get calls in a row: if one throws, for example the fourth (schedulers), the first
        // three fields are already set and the remaining four keep their previous values.
        injectPromoActionsInteractor(instance, (PromoActionsInteractor) promoActionsInteractorProvider.get());
        injectAuthRepo(instance, (AuthorizationRepository) authRepoProvider.get());
        injectUserInteractor(instance, (UserInteractor) userInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectResourceManager(instance, (ResourceManager) resourceManagerProvider.get());
        injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
        injectPassengerViewModelMapper(instance, (PassengerViewModelMapper) passengerViewModelMapperProvider.get());
    }

    public static void injectPromoActionsInteractor(
            PromoActionsListFragment instance,
            PromoActionsInteractor promoActionsInteractor) {
        instance.promoActionsInteractor = promoActionsInteractor;
    }

    public static void injectAuthRepo(
            PromoActionsListFragment instance,
            AuthorizationRepository authRepo) {
        // Writes the fragment field directly, so the field must stay visible to this package;
        // called alone it replaces just this one dependency, null included.
        instance.authRepo = authRepo;
    }

    public static void injectUserInteractor(
            PromoActionsListFragment instance,
            UserInteractor userInteractor) {
        instance.userInteractor = userInteractor;
    }

    public static void injectSchedulersProvider(
            PromoActionsListFragment instance,
            SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectResourceManager(
            PromoActionsListFragment instance,
            ResourceManager resourceManager) {
        instance.resourceManager = resourceManager;
    }

    public static void injectErrorHandler(
            PromoActionsListFragment instance,
            ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectPassengerViewModelMapper(
            PromoActionsListFragment instance,
            PassengerViewModelMapper passengerViewModelMapper) {
        // Last in the injection order, so this field keeps its previous value whenever any earlier
        // provider throws.
        instance.passengerViewModelMapper = passengerViewModelMapper;
    }
}
