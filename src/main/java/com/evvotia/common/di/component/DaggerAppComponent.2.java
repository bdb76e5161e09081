package com.evvotia.common.di.component;

import U5.b_2;
import U5.f_2;
import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.data.storage.UfsAgreementStorage_Factory;
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.common.di.module.common.AppModule;
import com.evvotia.common.di.module.common.AppModule_ProvideAgeTypeCalculationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideAllowedAppDialogHelperFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideAnalyticServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideDialogFactoryFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideEmailValidationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideErrorHandlerFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePassengerSortingServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePassengerSynchronizationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePassengerViewModelMapperFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePassengersHelperFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePassengersValidationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePasswordValidationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvidePhoneValidationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideReauthorizationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideRegistrationValidationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideResourceManagerFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideUfsParamsPrefStorageFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideUfsValidationServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideUserLogOutServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideUserSearchParamsServiceFactory;
import com.evvotia.common.di.module.common.GsonModule;
import com.evvotia.common.di.module.common.GsonModule_ProvideGsonFactory;
import com.evvotia.common.di.module.common.NetworkModule;
import com.evvotia.common.di.module.common.RepositoryModule;
import com.evvotia.common.di.module.common.RepositoryModule_AdviceRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_AllowedAppRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_AuthorizationRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_BaggageRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_BookingRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_CitiesRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_EventStreamerRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_FeedbackRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_InsuranceRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_LuckyRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_MealsRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_MinPricesRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_PassengerRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_PromoActionsRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_StationsRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_TrainRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_UserRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_WagonsRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_WeatherRepositoryFactory;
import com.evvotia.common.di.module.common.RoomModule;
import com.evvotia.common.di.module.common.RoomModule_GetAdviceDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetAdviceShowDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetCitiesDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetInsuranceDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetPassengersDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetPromoActionsDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_GetUserDaoFactory;
import com.evvotia.common.di.module.common.StorageModule;
import com.evvotia.common.di.module.common.StorageModule_ProvideAdviceShowStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideAdviceStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideAllowedAppVersionsStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideAuthSuggestionStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideBuyStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideInsuranceStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideLastSyncPassengerStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvidePassengerStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUfsInPreferencesDataStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUfsPassengerListStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUserStorageFactory;
import com.evvotia.common.model.common.BusStandProvider_Factory;
import com.evvotia.common.model.common.MailProvider_Factory;

// The nested AppComponentImpl wires up repository, storage, service and DAO providers.
public final class DaggerAppComponent {

  public static final class AppComponentImpl implements AppComponent {

    /**
     * The provider fields are not final because they are assigned across initialize4, initialize5
     * and initialize6, and later methods read fields set by earlier ones. Java passes a field's
     * current value, so a field read before its assignment is still null, and the factory is built
     * with null.
     */
    f_2 additionalDataRepositoryProvider;

    f_2 adviceRepositoryProvider;

    f_2 allowedAppRepositoryProvider;

    f_2 authorizationRepositoryProvider;

    f_2 baggageRepositoryProvider;

    f_2 bindContextProvider;

    f_2 bookingRepositoryProvider;

    f_2 busStandProvider;

    f_2 citiesRepositoryProvider;

    f_2 clientSettingsRepositoryProvider;

    f_2 eventStreamerRepositoryProvider;

    f_2 feedbackRepositoryProvider;

    f_2 getAdviceDaoProvider;

    f_2 getAdviceShowDaoProvider;

    f_2 getCitiesDaoProvider;

    f_2 getInsuranceDaoProvider;

    f_2 getPassengersDaoProvider;

    f_2 getPromoActionsDaoProvider;

    f_2 getUserDaoProvider;

    f_2 insuranceRepositoryProvider;

    f_2 luckyRepositoryProvider;

    f_2 mailProvider;

    f_2 mealsRepositoryProvider;

    f_2 minPricesRepositoryProvider;

    f_2 orderRepositoryProvider;

    f_2 passengerRepositoryProvider;

    f_2 promoActionsRepositoryProvider;

    f_2 provideAdviceServiceProvider;

    f_2 provideAdviceShowStorageProvider;

    f_2 provideAdviceStorageProvider;

    f_2 provideAgeTypeCalculationServiceProvider;

    f_2 provideAllowedAppDialogHelperProvider;

    f_2 provideAllowedAppVersionsStorageProvider;

    f_2 provideAnalyticServiceProvider;

    f_2 provideApi18ServiceProvider;

    f_2 provideAuthSuggestionStorageProvider;

    f_2 provideAuthorizationStorageProvider;

    f_2 provideBuyStorageProvider;

    f_2 provideConfigProvider;

    f_2 provideDialogFactoryProvider;

    f_2 provideEmailValidationServiceProvider;

    f_2 provideErrorHandlerProvider;

    f_2 provideGsonProvider;

    f_2 provideInsuranceStorageProvider;

    f_2 provideLastAuthorizedStorageProvider;

    f_2 provideLastSyncOrdersStorageProvider;

    f_2 provideLastSyncPassengerStorageProvider;

    f_2 providePassengerSortingServiceProvider;

    f_2 providePassengerStorageProvider;

    f_2 providePassengerSynchronizationServiceProvider;

    f_2 providePassengerViewModelMapperProvider;

    f_2 providePassengersHelperProvider;

    f_2 providePassengersValidationServiceProvider;

    f_2 providePasswordValidationServiceProvider;

    f_2 providePhoneValidationServiceProvider;

    f_2 provideReauthorizationServiceProvider;

    f_2 provideRegistrationValidationServiceProvider;

    f_2 provideResourceManagerProvider;

    f_2 provideRoomProvider;

    f_2 provideSchedulersProvider;

    f_2 provideUfsInPreferencesDataStorageProvider;

    f_2 provideUfsParamsPrefStorageProvider;

    f_2 provideUfsPassengerListStorageProvider;

    f_2 provideUfsStationStorageProvider;

    f_2 provideUfsUserContactsStorageProvider;

    f_2 provideUfsValidationServiceProvider;

    f_2 provideUserLogOutServiceProvider;

    f_2 provideUserSearchParamsServiceProvider;

    f_2 provideUserStorageProvider;

    f_2 seedInstanceProvider;

    f_2 stationsRepositoryProvider;

    f_2 trainRepositoryProvider;

    f_2 ufsAgreementStorageProvider;

    f_2 userContactsStorageCacheProvider;

    f_2 userRepositoryProvider;

    f_2 wagonsRepositoryProvider;

    f_2 weatherRepositoryProvider;

    private void initialize4(
        AppModule appModuleParam,
        GsonModule gsonModuleParam,
        RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam,
        StorageModule storageModuleParam,
        RoomModule roomModuleParam,
        AuthorizationInteractorModule authorizationInteractorModuleParam,
        MTicketingApplication ticketingApplicationParam) {

      // This assignment must stay ahead of the reauthorization service, the event streamer and the
      // passenger repository below. All three read this field, and moving it after them would hand
      // them its earlier value.
      this.authorizationRepositoryProvider =
          b_2.b(
              RepositoryModule_AuthorizationRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideAuthorizationStorageProvider,
                  provideLastSyncOrdersStorageProvider,
                  provideUfsUserContactsStorageProvider,
                  userContactsStorageCacheProvider,
                  orderRepositoryProvider));

      // The user DAO field is assigned inside the argument list, so the field and the user storage
      // factory hold one and the same wrapped DAO provider. It must precede the logout service,
      // which reads the user storage.
      this.provideUserStorageProvider =
          b_2.b(
              StorageModule_ProvideUserStorageFactory.create(
                  storageModuleParam,
                  getUserDaoProvider =
                      b_2.b(
                          RoomModule_GetUserDaoFactory.create(
                              roomModuleParam, provideRoomProvider))));

      // As with the user DAO, the passengers DAO is assigned in place and shared with the
      // passenger storage. That storage is read by both the logout service and the passenger
      // repository further down.
      this.providePassengerStorageProvider =
          b_2.b(
              StorageModule_ProvidePassengerStorageFactory.create(
                  storageModuleParam,
                  getPassengersDaoProvider =
                      b_2.b(
                          RoomModule_GetPassengersDaoFactory.create(
                              roomModuleParam, provideRoomProvider))));

      // The buy storage needs only the storage module, but it must be set before the logout
      // service reads it.
      this.provideBuyStorageProvider =
          b_2.b(
              StorageModule_ProvideBuyStorageFactory.create(storageModuleParam));

      // The logout service takes the user, passenger and buy storages assigned just above, so it
      // must stay after them.
      this.provideUserLogOutServiceProvider =
          b_2.b(
              AppModule_ProvideUserLogOutServiceFactory.create(
                  appModuleParam,
                  provideUserStorageProvider,
                  provideAuthorizationStorageProvider,
                  providePassengerStorageProvider,
                  provideLastAuthorizedStorageProvider,
                  provideUfsUserContactsStorageProvider,
                  provideBuyStorageProvider,
                  orderRepositoryProvider));

      // This depends on the authorization repository and the logout service assigned above. Many
      // later repositories read it, both here and in initialize5 and initialize6: event streamer,
      // passenger, wagons, stations, train, insurance, booking, lucky, baggage and meals. It must
      // stay after its two inputs and before all of those.
      this.provideReauthorizationServiceProvider =
          b_2.b(
              AppModule_ProvideReauthorizationServiceFactory.create(
                  appModuleParam,
                  authorizationRepositoryProvider,
                  additionalDataRepositoryProvider,
                  provideSchedulersProvider,
                  provideUserLogOutServiceProvider));

      this.eventStreamerRepositoryProvider =
          b_2.b(
              RepositoryModule_EventStreamerRepositoryFactory.create(
                  repositoryModuleParam,
                  provideSchedulersProvider,
                  provideApi18ServiceProvider,
                  clientSettingsRepositoryProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      this.provideEmailValidationServiceProvider =
          b_2.b(
              AppModule_ProvideEmailValidationServiceFactory.create(appModuleParam));

      this.providePasswordValidationServiceProvider =
          b_2.b(
              AppModule_ProvidePasswordValidationServiceFactory.create(appModuleParam));

      // The mail provider is built from its own factory without any module. It must exist before
      // the user repository, which takes it as an argument.
      this.mailProvider = b_2.b(MailProvider_Factory.create());

      this.userRepositoryProvider =
          b_2.b(
              RepositoryModule_UserRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideLastAuthorizedStorageProvider,
                  provideUserStorageProvider,
                  provideUfsUserContactsStorageProvider,
                  mailProvider));

      // This must be set before the passenger repository, which reads it.
      this.provideLastSyncPassengerStorageProvider =
          b_2.b(
              StorageModule_ProvideLastSyncPassengerStorageFactory.create(
                  storageModuleParam, bindContextProvider));

      // This must be set before the passenger repository, which reads it.
      this.providePassengerSynchronizationServiceProvider =
          b_2.b(
              AppModule_ProvidePassengerSynchronizationServiceFactory.create(appModuleParam));

      // The passenger repository needs the passenger storage, the sync storage, the
      // synchronization service, reauthorization and authorization, all assigned earlier in this
      // method.
      this.passengerRepositoryProvider =
          b_2.b(
              RepositoryModule_PassengerRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideSchedulersProvider,
                  providePassengerStorageProvider,
                  provideLastSyncPassengerStorageProvider,
                  provideReauthorizationServiceProvider,
                  providePassengerSynchronizationServiceProvider,
                  authorizationRepositoryProvider));

      this.provideUfsPassengerListStorageProvider =
          b_2.b(
              StorageModule_ProvideUfsPassengerListStorageFactory.create(
                  storageModuleParam, bindContextProvider));

      // The helper reads the passenger repository, so it must stay below it.
      this.providePassengersHelperProvider =
          b_2.b(
              AppModule_ProvidePassengersHelperFactory.create(
                  appModuleParam, passengerRepositoryProvider));

      // The resource manager is read by the allowed-app dialog helper here. In initialize5 it is
      // also read by the error handler and by phone validation.
      this.provideResourceManagerProvider =
          b_2.b(
              AppModule_ProvideResourceManagerFactory.create(appModuleParam, bindContextProvider));

      // The allowed-app versions storage is assigned in place, so the field and the repository
      // share one instance.
      this.allowedAppRepositoryProvider =
          b_2.b(
              RepositoryModule_AllowedAppRepositoryFactory.create(
                  repositoryModuleParam,
                  provideAllowedAppVersionsStorageProvider =
                      b_2.b(
                          StorageModule_ProvideAllowedAppVersionsStorageFactory.create(
                              storageModuleParam))));

      this.provideAllowedAppDialogHelperProvider =
          b_2.b(
              AppModule_ProvideAllowedAppDialogHelperFactory.create(
                  appModuleParam,
                  provideSchedulersProvider,
                  allowedAppRepositoryProvider,
                  provideResourceManagerProvider));

      // The advice DAO is assigned in place and shared with the advice storage. The advice
      // repository in initialize5 reads that storage.
      this.provideAdviceStorageProvider =
          b_2.b(
              StorageModule_ProvideAdviceStorageFactory.create(
                  storageModuleParam,
                  getAdviceDaoProvider =
                      b_2.b(
                          RoomModule_GetAdviceDaoFactory.create(roomModuleParam, provideRoomProvider))));

      // This DAO provider is assigned last here but is first read at the top of initialize5 by the
      // advice-show storage. initialize4 must therefore run before initialize5. If the order were
      // swapped, that storage factory would receive a null field.
      this.getAdviceShowDaoProvider =
          b_2.b(
              RoomModule_GetAdviceShowDaoFactory.create(roomModuleParam, provideRoomProvider));

    }

    /**
     * This takes the same parameter list as initialize4 and reads fields set there. These include
     * the authorization repository, reauthorization, email validation, the resource manager and
     * both advice storages' inputs.
     */
    private void initialize5(
        AppModule appModuleParam,
        GsonModule gsonModuleParam,
        RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam,
        StorageModule storageModuleParam,
        RoomModule roomModuleParam,
        AuthorizationInteractorModule authorizationInteractorModuleParam,
        MTicketingApplication ticketingApplicationParam) {

      // This reads the advice-show DAO provider assigned at the end of initialize4.
      this.provideAdviceShowStorageProvider =
          b_2.b(
              StorageModule_ProvideAdviceShowStorageFactory.create(
                  storageModuleParam, getAdviceShowDaoProvider));

      // Both advice storages must already be assigned: the advice storage in initialize4 and the
      // advice-show storage just above.
      this.adviceRepositoryProvider =
          b_2.b(
              RepositoryModule_AdviceRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideAdviceStorageProvider,
                  provideAdviceShowStorageProvider,
                  provideAdviceServiceProvider));

      // This must be set before the search-params service, which reads it together with Gson.
      this.provideUfsInPreferencesDataStorageProvider =
          b_2.b(
              StorageModule_ProvideUfsInPreferencesDataStorageFactory.create(
                  storageModuleParam, bindContextProvider));

      // This must be set before the search-params service, which reads it together with the
      // preferences storage.
      this.provideGsonProvider =
          b_2.b(GsonModule_ProvideGsonFactory.create(gsonModuleParam));

      // The search-params service is read by the wagons, train, insurance and booking repositories
      // below, so it must come first.
      this.provideUserSearchParamsServiceProvider =
          b_2.b(
              AppModule_ProvideUserSearchParamsServiceFactory.create(
                  appModuleParam,
                  provideUfsInPreferencesDataStorageProvider,
                  provideGsonProvider));

      // The cities DAO is assigned in place and shared with the cities repository.
      this.citiesRepositoryProvider =
          b_2.b(
              RepositoryModule_CitiesRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  getCitiesDaoProvider =
                      b_2.b(
                          RoomModule_GetCitiesDaoFactory.create(roomModuleParam, provideRoomProvider))));

      this.wagonsRepositoryProvider =
          b_2.b(
              RepositoryModule_WagonsRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideUserSearchParamsServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      this.stationsRepositoryProvider =
          b_2.b(
              RepositoryModule_StationsRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // This reads email validation, which was assigned in initialize4.
      this.provideRegistrationValidationServiceProvider =
          b_2.b(
              AppModule_ProvideRegistrationValidationServiceFactory.create(
                  appModuleParam, provideEmailValidationServiceProvider));

      // This, together with the two services after it, must precede the view-model mapper that
      // takes all three.
      this.provideAgeTypeCalculationServiceProvider =
          b_2.b(
              AppModule_ProvideAgeTypeCalculationServiceFactory.create(appModuleParam));

      this.providePassengersValidationServiceProvider =
          b_2.b(
              AppModule_ProvidePassengersValidationServiceFactory.create(appModuleParam));

      this.providePassengerSortingServiceProvider =
          b_2.b(
              AppModule_ProvidePassengerSortingServiceFactory.create(appModuleParam));

      this.providePassengerViewModelMapperProvider =
          b_2.b(
              AppModule_ProvidePassengerViewModelMapperFactory.create(
                  appModuleParam,
                  provideAgeTypeCalculationServiceProvider,
                  providePassengersValidationServiceProvider,
                  providePassengerSortingServiceProvider));

      this.provideAuthSuggestionStorageProvider =
          b_2.b(
              StorageModule_ProvideAuthSuggestionStorageFactory.create(
                  storageModuleParam, bindContextProvider));

      this.provideUfsValidationServiceProvider =
          b_2.b(
              AppModule_ProvideUfsValidationServiceFactory.create(appModuleParam, bindContextProvider));

      // The error handler reads the resource manager set in initialize4.
      this.provideErrorHandlerProvider =
          b_2.b(
              AppModule_ProvideErrorHandlerFactory.create(appModuleParam, provideResourceManagerProvider));

      this.trainRepositoryProvider =
          b_2.b(
              RepositoryModule_TrainRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideUfsStationStorageProvider,
                  provideUserSearchParamsServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // The insurance DAO is assigned in place. The insurance storage must exist before the
      // insurance repository.
      this.provideInsuranceStorageProvider =
          b_2.b(
              StorageModule_ProvideInsuranceStorageFactory.create(
                  storageModuleParam,
                  getInsuranceDaoProvider =
                      b_2.b(
                          RoomModule_GetInsuranceDaoFactory.create(roomModuleParam, provideRoomProvider))));

      // The insurance repository must be assigned before the booking repository, which takes it as
      // an argument.
      this.insuranceRepositoryProvider =
          b_2.b(
              RepositoryModule_InsuranceRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideInsuranceStorageProvider,
                  provideUserSearchParamsServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // The agreement storage factory is the only provider in these methods not passed through
      // b_2.b. The local variable ensures the field and the booking repository receive the very
      // same factory object.
      UfsAgreementStorage_Factory agreementStorageFactory =
          UfsAgreementStorage_Factory.create(bindContextProvider);
      this.ufsAgreementStorageProvider = agreementStorageFactory;

      // The booking repository comes last among the repositories here because it needs the
      // insurance repository and the agreement factory built just above. It also needs the
      // authorization and reauthorization providers from initialize4.
      this.bookingRepositoryProvider =
          b_2.b(
              RepositoryModule_BookingRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideUfsStationStorageProvider,
                  provideUserSearchParamsServiceProvider,
                  provideUfsUserContactsStorageProvider,
                  agreementStorageFactory,
                  userContactsStorageCacheProvider,
                  insuranceRepositoryProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // This reads the resource manager assigned in initialize4.
      this.providePhoneValidationServiceProvider =
          b_2.b(
              AppModule_ProvidePhoneValidationServiceFactory.create(
                  appModuleParam, provideResourceManagerProvider));

      // The promo-actions DAO provider is assigned at the end of initialize5 and read at the start
      // of initialize6 by the promo-actions repository. initialize5 must therefore complete before
      // initialize6 begins.
      this.getPromoActionsDaoProvider =
          b_2.b(
              RoomModule_GetPromoActionsDaoFactory.create(roomModuleParam, provideRoomProvider));

    }

    /**
     * initialize6 reads fields set earlier: the promo-actions DAO from initialize5, and
     * authorization and reauthorization from initialize4.
     */
    private void initialize6(
        AppModule appModuleParam,
        GsonModule gsonModuleParam,
        RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam,
        StorageModule storageModuleParam,
        RoomModule roomModuleParam,
        AuthorizationInteractorModule authorizationInteractorModuleParam,
        MTicketingApplication ticketingApplicationParam) {

      this.promoActionsRepositoryProvider =
          b_2.b(
              RepositoryModule_PromoActionsRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  getPromoActionsDaoProvider));

      this.weatherRepositoryProvider =
          b_2.b(
              RepositoryModule_WeatherRepositoryFactory.create(
                  repositoryModuleParam, provideApi18ServiceProvider));

      this.luckyRepositoryProvider =
          b_2.b(
              RepositoryModule_LuckyRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      // This must be set before the analytic service, which takes it along with the bound context.
      this.provideUfsParamsPrefStorageProvider =
          b_2.b(
              AppModule_ProvideUfsParamsPrefStorageFactory.create(appModuleParam, bindContextProvider));

      this.provideAnalyticServiceProvider =
          b_2.b(
              AppModule_ProvideAnalyticServiceFactory.create(
                  appModuleParam, bindContextProvider, provideUfsParamsPrefStorageProvider));

      this.minPricesRepositoryProvider =
          b_2.b(
              RepositoryModule_MinPricesRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  provideLastAuthorizedStorageProvider));

      // The bus stand provider is built from the config provider alone, with no module argument.
      this.busStandProvider =
          b_2.b(BusStandProvider_Factory.create(provideConfigProvider));

      this.baggageRepositoryProvider =
          b_2.b(
              RepositoryModule_BaggageRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      this.mealsRepositoryProvider =
          b_2.b(
              RepositoryModule_MealsRepositoryFactory.create(
                  repositoryModuleParam,
                  provideApi18ServiceProvider,
                  authorizationRepositoryProvider,
                  provideReauthorizationServiceProvider));

      this.feedbackRepositoryProvider =
          b_2.b(
              RepositoryModule_FeedbackRepositoryFactory.create(
                  repositoryModuleParam, provideApi18ServiceProvider));

      // The dialog factory takes the seed instance provider rather than the bound context.
      this.provideDialogFactoryProvider =
          b_2.b(
              AppModule_ProvideDialogFactoryFactory.create(appModuleParam, seedInstanceProvider));

    }

  }
}
