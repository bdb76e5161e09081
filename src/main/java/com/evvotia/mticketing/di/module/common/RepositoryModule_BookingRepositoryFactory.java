/*
 * Assembles a BookingRepository from nine dependencies, the most of any factory here: the API
 * service, station storage, saved search parameters, user contacts storage, agreement storage, the
 * in-memory contacts cache, the insurance repository, the authorization repository and the
 * reauthorization service. Each dependency sits behind its own Provider, captured once at
 * construction and shared by all later get() calls. get() resolves all nine and forwards them with
 * the module to the static bookingRepository. That method calls RepositoryModule.bookingRepository
 * and refuses a null result. create is the static route to the same constructor.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.data.storage.UfsAgreementStorage;
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage;
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.booking.BookingRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_BookingRepositoryFactory implements Factory<BookingRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<StationStorage> stationStorageProvider;

  private final Provider<UserSearchParamsService> userSearchParamsServiceProvider;

  private final Provider<UfsUserContactsStorage> userContactsStorageProvider;

  private final Provider<UfsAgreementStorage> agreementStorageProvider;

  private final Provider<UserContactsStorageCache> userContactsStorageCacheProvider;

  /**
   * InsuranceRepository and AuthorizationRepository are also products of this module, built by the
   * insurance and authorization factories. If those factories are passed in here, one
   * BookingRepository get() also triggers their construction, and the insurance one in turn
   * resolves its own authorization repository.
   */
  private final Provider<InsuranceRepository> insuranceRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  public RepositoryModule_BookingRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider, Provider<StationStorage> stationStorageProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<UfsUserContactsStorage> userContactsStorageProvider,
      Provider<UfsAgreementStorage> agreementStorageProvider,
      Provider<UserContactsStorageCache> userContactsStorageCacheProvider,
      Provider<InsuranceRepository> insuranceRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    // References are stored as given, without a null check. A missing provider only shows up when
    // get() dereferences it.
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.stationStorageProvider = stationStorageProvider;
    this.userSearchParamsServiceProvider = userSearchParamsServiceProvider;
    this.userContactsStorageProvider = userContactsStorageProvider;
    this.agreementStorageProvider = agreementStorageProvider;
    this.userContactsStorageCacheProvider = userContactsStorageCacheProvider;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
  }

  @Override
  public BookingRepository get() {
    // Providers are asked left to right: apiService first, then stationStorage, and so on. An
    // exception from any of them stops the call before the module method runs, and nothing from
    // the partly completed call is kept.
    return bookingRepository(module, apiServiceProvider.get(), stationStorageProvider.get(), userSearchParamsServiceProvider.get(), userContactsStorageProvider.get(), agreementStorageProvider.get(), userContactsStorageCacheProvider.get(), insuranceRepositoryProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
  }

  public static BookingRepository bookingRepository(RepositoryModule instance,
      ApiService apiService, StationStorage stationStorage,
      UserSearchParamsService userSearchParamsService,
      UfsUserContactsStorage userContactsStorage, UfsAgreementStorage agreementStorage,
      UserContactsStorageCache userContactsStorageCache, InsuranceRepository insuranceRepository,
      AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService) {
    // Static so that code already holding resolved instances can build the repository without
    // Providers. The null check still applies and throws NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNull(instance.bookingRepository(apiService, stationStorage, userSearchParamsService, userContactsStorage, agreementStorage, userContactsStorageCache, insuranceRepository, authorizationRepository, reauthorizationService));
  }

  public static RepositoryModule_BookingRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider, Provider<StationStorage> stationStorageProvider,
      Provider<UserSearchParamsService> userSearchParamsServiceProvider,
      Provider<UfsUserContactsStorage> userContactsStorageProvider,
      Provider<UfsAgreementStorage> agreementStorageProvider,
      Provider<UserContactsStorageCache> userContactsStorageCacheProvider,
      Provider<InsuranceRepository> insuranceRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    // Equivalent to calling the constructor; it adds no caching or validation.
    return new RepositoryModule_BookingRepositoryFactory(module, apiServiceProvider, stationStorageProvider, userSearchParamsServiceProvider, userContactsStorageProvider, agreementStorageProvider, userContactsStorageCacheProvider, insuranceRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
  }
}
