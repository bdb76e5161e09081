/*
 * Fills fifteen dependencies into a PassengersFragment: interactors for users, passengers, tariffs
 * and cached orders, repositories for settings, extra data, authorization, trains, wagons,
 * insurance and booking, plus schedulers, error handling, resources and a contacts cache. create
 * builds the injector from fifteen Provider objects, and injectMembers pulls one value from each
 * with get() and passes it to a static inject method that writes the fragment field directly. Five
 * of these types also feed the NewPassengerFragment injector; whether both fragments get the same
 * instance depends on how each binding is scoped.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor;
import com.evvotia.mticketing.model.interactor.tariff.TariffInteractor;
import com.evvotia.mticketing.model.interactor.user.UserInteractorImpl;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.booking.BookingRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.trains.TrainsRepository;
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

public final class PassengersFragment_MembersInjector implements MembersInjector<PassengersFragment> {
  /**
   * The user dependency is typed as the concrete UserInteractorImpl, not an interface, so the
   * fragment's userInteractor field must accept that class.
   */
  private final Provider<UserInteractorImpl> userInteractorProvider;

  private final Provider<PassengerInteractor> passengerInteractorProvider;

  /**
   * This field is named schedulersProvider, the same as the fragment field it fills, so inside
   * this class the name means the Provider, while the static inject method's parameter of that
   * name is the SchedulersProvider value itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Each get() hands over whatever the bound Provider returns for the contacts cache; this class
   * keeps no copy of the value.
   */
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
   * Every Provider is stored unchanged and none is called here, so building the injector touches
   * no dependency; any failure from a Provider shows up only in injectMembers.
   */
  public PassengersFragment_MembersInjector(Provider<UserInteractorImpl> userInteractorProvider,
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
    // The fifteen arguments pass positionally in the constructor's order; each Provider has a
    // different type argument, so a swapped pair fails to compile instead of mixing up
    // dependencies.
    return new PassengersFragment_MembersInjector(userInteractorProvider, passengerInteractorProvider, schedulersProvider, errorHandlerProvider, resourceManagerProvider, userContactsStorageCacheProvider, tariffInteractorProvider, clientSettingsRepositoryProvider, additionalDataRepositoryProvider, authorizationRepositoryProvider, trainsRepositoryProvider, wagonsRepositoryProvider, insuranceRepositoryProvider, bookingRepositoryProvider, orderCachedInteractorProvider);
  }

  /**
   * The static inject methods are sorted by name and can set a single field with an explicit value
   * without any Provider; none checks for null.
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
   * Like the others, this writes straight to errorHandler, so the field must stay visible to this
   * package for the assignment to compile.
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
   * Here schedulersProvider is the plain SchedulersProvider argument, which shadows the Provider
   * field of the same name; being static, the method cannot reach that field anyway.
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

  public static void injectUserInteractor(PassengersFragment instance,
      UserInteractorImpl userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectWagonsRepository(PassengersFragment instance,
      WagonsRepository wagonsRepository) {
    instance.wagonsRepository = wagonsRepository;
  }

  /**
   * Adding a dependency means a new Provider field, matching constructor and create parameters, an
   * inject method and a line here; leaving out the line still compiles but leaves the field unset.
   */
  @Override
  public void injectMembers(PassengersFragment instance) {
    // Fields are set in the order of the constructor parameters rather than the name order of the
    // inject methods; each get() runs once per call, and one that throws leaves every later field,
    // down to orderCachedInteractor, unset.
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
    // Being last, this field stays unset whenever any earlier get() in the method throws.
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
  }
}
