/*
 * Fills eight dependency fields of a ReturnTicketsActivity from eight providers that one injector
 * keeps. create only stores the providers and fetches nothing from them. Each later injectMembers
 * call asks every provider for a value once and hands it to the matching static setter. Each
 * setter assigns a single field, so it can also be called on its own with a ready value. The
 * setters write the activity's fields directly, so those fields must be visible from this package.
 */
package com.evvotia.common.view.pages.return_tickets.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.mvp.DialogFactory;
import com.evvotia.common.mvp.common.ResourceManager;

public final class ReturnTicketsActivity_MembersInjector implements MembersInjector {
  /**
   * The providers are stored in constructor order, and injectMembers reads them in the same order.
   */
  private final Provider orderCachedInteractorProvider;

  /**
   * Despite its name, this field holds the Provider of the schedulers, not the SchedulersProvider
   * value that ends up in the activity's field of the same name.
   */
  private final Provider schedulersProvider;

  private final Provider resourceManagerProvider;

  private final Provider errorHandlerProvider;

  private final Provider stationStorageProvider;

  private final Provider authorizationRepositoryProvider;

  private final Provider additionalDataRepositoryProvider;

  private final Provider dialogFactoryProvider;

  /**
   * Private, so create is the only way to build one. Arguments are stored without a null check, so
   * a null provider shows up only later, as a NullPointerException when injectMembers calls get on
   * it.
   */
  private ReturnTicketsActivity_MembersInjector(
      Provider orderCachedInteractorProvider,
      Provider schedulersProvider,
      Provider resourceManagerProvider,
      Provider errorHandlerProvider,
      Provider stationStorageProvider,
      Provider authorizationRepositoryProvider,
      Provider additionalDataRepositoryProvider,
      Provider dialogFactoryProvider) {
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.stationStorageProvider = stationStorageProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  /**
   * All eight parameters share the raw Provider type, so passing two in swapped order still
   * compiles. If the two values differ in type, the mistake shows up only at injection, as a
   * ClassCastException on the cast in injectMembers.
   */
  public static MembersInjector create(
      Provider orderCachedInteractorProvider,
      Provider schedulersProvider,
      Provider resourceManagerProvider,
      Provider errorHandlerProvider,
      Provider stationStorageProvider,
      Provider authorizationRepositoryProvider,
      Provider additionalDataRepositoryProvider,
      Provider dialogFactoryProvider) {
    return new ReturnTicketsActivity_MembersInjector(orderCachedInteractorProvider, schedulersProvider, resourceManagerProvider, errorHandlerProvider, stationStorageProvider, authorizationRepositoryProvider, additionalDataRepositoryProvider, dialogFactoryProvider);
  }

  /**
   * Static, so a value can be set without building an injector. Each call overwrites whatever the
   * field held before.
   */
  public static void injectOrderCachedInteractor(ReturnTicketsActivity instance,
      OrderCachedInteractor orderCachedInteractor) {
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

  public static void injectAdditionalDataRepository(ReturnTicketsActivity instance,
      AdditionalDataRepository additionalDataRepository) {
    instance.additionalDataRepository = additionalDataRepository;
  }

  public static void injectDialogFactory(ReturnTicketsActivity instance,
      DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  /**
   * Entry point for callers that hold only an Object. A target of another type fails the cast with
   * ClassCastException. A null target passes the cast, but the first provider is still read before
   * the first field write fails with NullPointerException.
   */
  @Override
  public void injectMembers(Object target) {
    injectMembers((ReturnTicketsActivity)target);
  }

  /**
   * Each call reads every provider again, top to bottom. If one get throws, the fields above it
   * keep their new values and the ones below keep their old ones. Each result is cast from Object
   * to the field's type, so a provider that yields the wrong type fails here.
   */
  public void injectMembers(ReturnTicketsActivity instance) {
    injectOrderCachedInteractor(instance, (OrderCachedInteractor)orderCachedInteractorProvider.get());
    injectSchedulersProvider(instance, (SchedulersProvider)schedulersProvider.get());
    injectResourceManager(instance, (ResourceManager)resourceManagerProvider.get());
    injectErrorHandler(instance, (ErrorHandler)errorHandlerProvider.get());
    injectStationStorage(instance, (StationStorage)stationStorageProvider.get());
    injectAuthorizationRepository(instance, (AuthorizationRepository)authorizationRepositoryProvider.get());
    injectAdditionalDataRepository(instance, (AdditionalDataRepository)additionalDataRepositoryProvider.get());
    injectDialogFactory(instance, (DialogFactory)dialogFactoryProvider.get());
  }
}
