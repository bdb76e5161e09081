/*
 * Injects fifteen dependencies into a PassengersFragment for Dagger. create stores one Provider
 * per dependency; injectMembers then calls get on each provider once and passes the result to a
 * static inject method, which assigns the matching fragment field directly. Since these are direct
 * field writes from this package, the fragment's target fields cannot be private, and their types
 * must accept what the providers yield, for example UserInteractorImpl itself. No inject method
 * checks for null, so a null from a provider is stored as is.
 */
package com.evvotia.common.view.stages.passengers.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.interactor.tariff.TariffInteractor;
import com.evvotia.common.model.interactor.user.UserInteractorImpl;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.booking.BookingRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.trains.TrainsRepository;
import com.evvotia.common.model.repository.wagons.WagonsRepository;
import com.evvotia.common.mvp.common.ResourceManager;

public final class PassengersFragment_MembersInjector implements MembersInjector<PassengersFragment> {
  /**
   * The fifteen provider fields are final and set once in the constructor. Each is read again on
   * every injectMembers call, so whether the fragment receives a shared or a fresh instance
   * depends on how each binding is provided, not on this class.
   */
  private final Provider<UserInteractorImpl> userInteractorProvider;

  private final Provider<PassengerInteractor> passengerInteractorProvider;

  /**
   * Holds a Provider of the SchedulersProvider type; unlike the other fields, its name carries no
   * extra Provider suffix.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContactsStorageCache> userContactsStorageCacheProvider;

  private final Provider<TariffInteractor> tariffInteractorProvider;

  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<TrainsRepository> trainsRepositoryProvider;

  private final Provider<WagonsRepository> wagonsRepositoryProvider;

  private final Provider<InsuranceRepository> insuranceRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

  /**
   * Private, so callers must go through create; each argument is stored unchanged in the field of
   * the same name.
   */
  private PassengersFragment_MembersInjector(
      Provider<UserInteractorImpl> userInteractorProvider,
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContactsStorageCache> userContactsStorageCacheProvider,
      Provider<TariffInteractor> tariffInteractorProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<TrainsRepository> trainsRepositoryProvider,
      Provider<WagonsRepository> wagonsRepositoryProvider,
      Provider<InsuranceRepository> insuranceRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<OrderCachedInteractor> orderCachedInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.passengerInteractorProvider = passengerInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContactsStorageCacheProvider = userContactsStorageCacheProvider;
    this.tariffInteractorProvider = tariffInteractorProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.trainsRepositoryProvider = trainsRepositoryProvider;
    this.wagonsRepositoryProvider = wagonsRepositoryProvider;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
  }

  /**
   * Takes the providers in the same order the constructor expects. Because every parameter has a
   * different Provider type argument, passing two of them swapped fails to compile rather than
   * wiring the wrong field.
   */
  public static MembersInjector<PassengersFragment> create(
      Provider<UserInteractorImpl> userInteractorProvider,
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContactsStorageCache> userContactsStorageCacheProvider,
      Provider<TariffInteractor> tariffInteractorProvider,
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<TrainsRepository> trainsRepositoryProvider,
      Provider<WagonsRepository> wagonsRepositoryProvider,
      Provider<InsuranceRepository> insuranceRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<OrderCachedInteractor> orderCachedInteractorProvider) {
    // Passes all fifteen providers positionally to the private constructor, keeping the parameter
    // order unchanged.
    return new PassengersFragment_MembersInjector(userInteractorProvider, passengerInteractorProvider, schedulersProvider, errorHandlerProvider, resourceManagerProvider, userContactsStorageCacheProvider, tariffInteractorProvider, clientSettingsRepositoryProvider, additionalDataRepositoryProvider, authorizationRepositoryProvider, trainsRepositoryProvider, wagonsRepositoryProvider, insuranceRepositoryProvider, bookingRepositoryProvider, orderCachedInteractorProvider);
  }

  /**
   * Each static inject method sets exactly one fragment field and nothing else, so it can be
   * called alone with an already obtained value, for example to replace a single dependency after
   * injectMembers has run.
   */
  public static void injectAdditionalDataRepository(PassengersFragment instance,
      AdditionalDataRepository additionalDataRepository) {
    instance.additionalDataRepository = additionalDataRepository;
  }

  public static void injectAuthorizationRepository(PassengersFragment instance,
      AuthorizationRepository authorizationRepository) {
    instance.authorizationRepository = authorizationRepository;
  }

  public static void injectBookingRepository(PassengersFragment instance,
      BookingRepository bookingRepository) {
    instance.bookingRepository = bookingRepository;
  }

  public static void injectClientSettingsRepository(PassengersFragment instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  /**
   * Overwrites whatever the field already held, with no check on the new value.
   */
  public static void injectErrorHandler(PassengersFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectInsuranceRepository(PassengersFragment instance,
      InsuranceRepository insuranceRepository) {
    instance.insuranceRepository = insuranceRepository;
  }

  public static void injectOrderCachedInteractor(PassengersFragment instance,
      OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectPassengerInteractor(PassengersFragment instance,
      PassengerInteractor passengerInteractor) {
    instance.passengerInteractor = passengerInteractor;
  }

  public static void injectResourceManager(PassengersFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  /**
   * The parameter shares its name with this injector's schedulersProvider field, but this method
   * writes the fragment's field, not the injector's.
   */
  public static void injectSchedulersProvider(PassengersFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectTariffInteractor(PassengersFragment instance,
      TariffInteractor tariffInteractor) {
    instance.tariffInteractor = tariffInteractor;
  }

  public static void injectTrainsRepository(PassengersFragment instance,
      TrainsRepository trainsRepository) {
    instance.trainsRepository = trainsRepository;
  }

  public static void injectUserContactsStorageCache(PassengersFragment instance,
      UserContactsStorageCache userContactsStorageCache) {
    instance.userContactsStorageCache = userContactsStorageCache;
  }

  /**
   * Takes the UserInteractorImpl type itself, so the fragment field must be declared as that type
   * or one of its supertypes.
   */
  public static void injectUserInteractor(PassengersFragment instance,
      UserInteractorImpl userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectWagonsRepository(PassengersFragment instance,
      WagonsRepository wagonsRepository) {
    instance.wagonsRepository = wagonsRepository;
  }

  /**
   * Runs the fifteen assignments in a fixed order, with one get per provider. If any get throws,
   * the fields set earlier keep their new values and the rest keep what they held before, leaving
   * the fragment partly injected.
   */
  @Override
  public void injectMembers(PassengersFragment instance) {
    // The call order follows the order in which the provider fields are declared, not the
    // alphabetical order of the static inject methods.
    injectUserInteractor(instance, userInteractorProvider.get());
    injectPassengerInteractor(instance, passengerInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectUserContactsStorageCache(instance, userContactsStorageCacheProvider.get());
    injectTariffInteractor(instance, tariffInteractorProvider.get());
    injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
    injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
    injectAuthorizationRepository(instance, authorizationRepositoryProvider.get());
    injectTrainsRepository(instance, trainsRepositoryProvider.get());
    injectWagonsRepository(instance, wagonsRepositoryProvider.get());
    injectInsuranceRepository(instance, insuranceRepositoryProvider.get());
    injectBookingRepository(instance, bookingRepositoryProvider.get());
    // This is the last assignment; all fifteen fields have been set from their providers only once
    // injectMembers returns.
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
  }
}
