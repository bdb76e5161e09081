/*
 * Injects five dependencies into a PassengersListFragment for Dagger, among them a
 * PassengerViewModelMapper, which the other two injectors here do not supply. create stores the
 * providers, and injectMembers calls get on each one once and writes the results straight into the
 * fragment's fields through the static inject methods. Because of these direct writes, those
 * fields cannot be private.
 */
package com.evvotia.common.view.stages.passengers.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper;
import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.mvp.common.ResourceManager;

public final class PassengersListFragment_MembersInjector implements MembersInjector<PassengersListFragment> {
  private final Provider<PassengerInteractor> passengerInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PassengerViewModelMapper> passengerViewModelMapperProvider;

  /**
   * Private; instances come only from create, which passes the five providers positionally in this
   * order.
   */
  private PassengersListFragment_MembersInjector(
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PassengerViewModelMapper> passengerViewModelMapperProvider) {
    this.passengerInteractorProvider = passengerInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.passengerViewModelMapperProvider = passengerViewModelMapperProvider;
  }

  public static MembersInjector<PassengersListFragment> create(
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PassengerViewModelMapper> passengerViewModelMapperProvider) {
    return new PassengersListFragment_MembersInjector(passengerInteractorProvider, schedulersProvider, resourceManagerProvider, errorHandlerProvider, passengerViewModelMapperProvider);
  }

  /**
   * Like every inject method here, assigns the given value directly, null included, and can be
   * called alone with an already obtained instance.
   */
  public static void injectErrorHandler(PassengersListFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPassengerInteractor(PassengersListFragment instance,
      PassengerInteractor passengerInteractor) {
    instance.passengerInteractor = passengerInteractor;
  }

  public static void injectPassengerViewModelMapper(PassengersListFragment instance,
      PassengerViewModelMapper passengerViewModelMapper) {
    instance.passengerViewModelMapper = passengerViewModelMapper;
  }

  public static void injectResourceManager(PassengersListFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  /**
   * Same name and pattern as in the other two injectors, but typed to PassengersListFragment, so
   * each fragment class needs its own injector.
   */
  public static void injectSchedulersProvider(PassengersListFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * Sets passenger interactor, schedulers, resource manager, error handler and mapper in that
   * order, with one get per provider. A get that throws leaves the fields before it assigned and
   * the later ones unchanged.
   */
  @Override
  public void injectMembers(PassengersListFragment instance) {
    injectPassengerInteractor(instance, passengerInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    // The mapper is assigned last, so it is not updated when any earlier get throws.
    injectPassengerViewModelMapper(instance, passengerViewModelMapperProvider.get());
  }
}
