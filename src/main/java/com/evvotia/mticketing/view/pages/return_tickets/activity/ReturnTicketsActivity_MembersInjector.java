/*
 * Fills the dependency fields of a ReturnTicketsActivity through Dagger's MembersInjector
 * contract. The constructor and create only store nine Providers and do not resolve them. Only
 * injectMembers calls get() on each Provider, in a fixed order, and hands each result to a
 * matching static inject method that assigns one field on the target. The injector's only state is
 * the final Provider references, so one instance can fill any number of activities, and each
 * activity receives whatever its Providers return at that moment. The static setters can also be
 * called on their own to set a single field without a Provider.
 */
package com.evvotia.mticketing.view.pages.return_tickets.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.view.mvp.DialogFactory;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

public final class ReturnTicketsActivity_MembersInjector implements MembersInjector<ReturnTicketsActivity> {
  /**
   * Each Provider field is resolved lazily, once per injectMembers call. Whether two activities
   * share one instance therefore depends on the Provider's own scoping, not on this class.
   */
  private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<StationStorage> stationStorageProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  public ReturnTicketsActivity_MembersInjector(
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<StationStorage> stationStorageProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    // Only references are stored. A null Provider is accepted here and fails later with a
    // NullPointerException when injectMembers calls get() on it.
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.stationStorageProvider = stationStorageProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static MembersInjector<ReturnTicketsActivity> create(
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<StationStorage> stationStorageProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    // Arguments pass unchanged to the constructor. Every parameter has a distinct Provider type,
    // so passing two of them in swapped order fails to compile rather than filling the wrong
    // field.
    return new ReturnTicketsActivity_MembersInjector(
        orderCachedInteractorProvider,
        schedulersProvider,
        resourceManagerProvider,
        errorHandlerProvider,
        stationStorageProvider,
        authorizationRepositoryProvider,
        analyticsServiceProvider,
        additionalDataRepositoryProvider,
        dialogFactoryProvider);
  }

  @Override
  public void injectMembers(ReturnTicketsActivity instance) {
    // Steps run top to bottom with no rollback. If, for example, the ErrorHandler Provider throws
    // on get(), the order interactor, schedulers provider and resource manager are already set,
    // while station storage and the later four fields keep their previous values. A null instance
    // fails with a NullPointerException in the first setter, after the first get() has already
    // run.
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectStationStorage(instance, stationStorageProvider.get());
    injectAuthorizationRepository(instance, authorizationRepositoryProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
  }

  public static void injectOrderCachedInteractor(ReturnTicketsActivity instance,
      OrderCachedInteractor orderCachedInteractor) {
    // The value is written straight into the field, so the field must be visible from this
    // package. There is no null check, so a null value leaves the field null.
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectSchedulersProvider(ReturnTicketsActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectResourceManager(ReturnTicketsActivity instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectErrorHandler(ReturnTicketsActivity instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectStationStorage(ReturnTicketsActivity instance,
      StationStorage stationStorage) {
    instance.stationStorage = stationStorage;
  }

  public static void injectAuthorizationRepository(ReturnTicketsActivity instance,
      AuthorizationRepository authorizationRepository) {
    instance.authorizationRepository = authorizationRepository;
  }

  public static void injectAnalyticsService(ReturnTicketsActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectAdditionalDataRepository(ReturnTicketsActivity instance,
      AdditionalDataRepository additionalDataRepository) {
    instance.additionalDataRepository = additionalDataRepository;
  }

  public static void injectDialogFactory(ReturnTicketsActivity instance,
      DialogFactory dialogFactory) {
    // Like the other setters, this overwrites any value the field already holds, so calling it
    // after injectMembers replaces the injected DialogFactory.
    instance.dialogFactory = dialogFactory;
  }
}
