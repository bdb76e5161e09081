/*
 * Fills seven fields of a PromoActionsListFragment, from the promo actions interactor to the
 * passenger view model mapper, using javax.inject providers. The providers are kept from
 * construction. injectMembers calls each provider's get() once per call and passes the result to
 * the static inject method named for that field, which assigns it directly. Unlike the activity
 * injectors in this package, this class implements the typed MembersInjector, so only the typed
 * injectMembers exists and no cast happens. The static methods also let a caller set a single
 * field with a ready value.
 */
package com.evvotia.mticketing.view.pages.promo_actions.fragment;

import dagger.MembersInjector;

import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.promoactions.PromoActionsInteractor;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;
import javax.inject.Provider;

public final class PromoActionsListFragment_MembersInjector implements MembersInjector<PromoActionsListFragment> {
  private final Provider<PromoActionsInteractor> promoActionsInteractorProvider;

  private final Provider<AuthorizationRepository> authRepoProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PassengerViewModelMapper> passengerViewModelMapperProvider;

  /**
   * Takes seven providers in one fixed order. create passes them through unchanged, so both routes
   * build the same injector.
   */
  public PromoActionsListFragment_MembersInjector(
      Provider<PromoActionsInteractor> promoActionsInteractorProvider,
      Provider<AuthorizationRepository> authRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PassengerViewModelMapper> passengerViewModelMapperProvider) {
    this.promoActionsInteractorProvider = promoActionsInteractorProvider;
    this.authRepoProvider = authRepoProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.passengerViewModelMapperProvider = passengerViewModelMapperProvider;
  }

  /**
   * The arguments are positional and must match the constructor's order. Each provider has a
   * distinct type, so a swapped pair fails to compile instead of wiring the wrong value.
   */
  public static MembersInjector<PromoActionsListFragment> create(
      Provider<PromoActionsInteractor> promoActionsInteractorProvider,
      Provider<AuthorizationRepository> authRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PassengerViewModelMapper> passengerViewModelMapperProvider) {
    return new PromoActionsListFragment_MembersInjector(promoActionsInteractorProvider, authRepoProvider, userInteractorProvider, schedulersProvider, resourceManagerProvider, errorHandlerProvider, passengerViewModelMapperProvider);
  }

  /**
   * Each static injector assigns a fragment field directly, so those fields must be non-private
   * and reachable from this package, which the fragment class shares.
   */
  public static void injectAuthRepo(PromoActionsListFragment instance,
      AuthorizationRepository authRepo) {
    instance.authRepo = authRepo;
  }

  public static void injectErrorHandler(PromoActionsListFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPassengerViewModelMapper(PromoActionsListFragment instance,
      PassengerViewModelMapper passengerViewModelMapper) {
    instance.passengerViewModelMapper = passengerViewModelMapper;
  }

  public static void injectPromoActionsInteractor(PromoActionsListFragment instance,
      PromoActionsInteractor promoActionsInteractor) {
    instance.promoActionsInteractor = promoActionsInteractor;
  }

  public static void injectResourceManager(PromoActionsListFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectSchedulersProvider(PromoActionsListFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectUserInteractor(PromoActionsListFragment instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  /**
   * Values are fetched in constructor order, interactor first and mapper last, whatever the
   * alphabetical order of the static methods. Every call fetches again, so reinjecting the same
   * fragment replaces all seven fields with the providers' current results.
   */
  @Override
  public void injectMembers(PromoActionsListFragment instance) {
    injectPromoActionsInteractor(instance, promoActionsInteractorProvider.get());
    injectAuthRepo(instance, authRepoProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPassengerViewModelMapper(instance, passengerViewModelMapperProvider.get());
  }
}
