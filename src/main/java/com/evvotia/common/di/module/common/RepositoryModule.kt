/*
 * Supplies the app's repository objects to a Dagger graph. Each provider method builds one
 * repository from inputs that Dagger resolves by type, and the @Singleton scope keeps one instance
 * per component. Several repositories take other repositories as inputs, so Dagger orders
 * construction by those links rather than by where the methods sit in the class. OrdersRepository
 * is built before AuthorizationRepository, which ten repositories receive along with
 * ReauthorizationService. InsuranceRepository is built before BookingRepository, and
 * TariffRepository and PreferenceRepository before ClientSettingsRepository, which in turn feeds
 * EventStreamerRepository. Constructors are called positionally, and in several methods the
 * argument order differs from the parameter order.
 */
package com.evvotia.common.di.module.common

import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.data.storage.UfsAgreementStorage
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.data.storage.UfsUserContactsStorage
import com.evvotia.common.model.common.MailProvider
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.db.AdviceShowStorage
import com.evvotia.common.model.data.storage.db.AdviceStorage
import com.evvotia.common.model.data.storage.db.AuthorizationStorage
import com.evvotia.common.model.data.storage.db.InsuranceStorage
import com.evvotia.common.model.data.storage.db.PassengerStorage
import com.evvotia.common.model.data.storage.db.UserStorage
import com.evvotia.common.model.data.storage.db.dao.CitiesDao
import com.evvotia.common.model.data.storage.db.dao.PromoActionsDao
import com.evvotia.common.model.data.storage.memory.AllowedAppVersionsStorage
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache
import com.evvotia.common.model.data.storage.prefs.ConfigStorage
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.data.storage.prefs.LastSyncOrdersStorage
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage
import com.evvotia.common.model.interactor.advice.AdviceService
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService
import com.evvotia.common.model.interactor.weather.WeatherService
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.advice.AdviceRepository
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.baggage.BaggageRepository
import com.evvotia.common.model.repository.booking.BookingRepository
import com.evvotia.common.model.repository.cities.CitiesRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.events.EventStreamerRepository
import com.evvotia.common.model.repository.feedback.FeedbackRepository
import com.evvotia.common.model.repository.insurance.InsuranceRepository
import com.evvotia.common.model.repository.lucky.LuckyRepository
import com.evvotia.common.model.repository.meals.MealsRepository
import com.evvotia.common.model.repository.min_prices.MinPricesRepository
import com.evvotia.common.model.repository.orders.OrdersRepository
import com.evvotia.common.model.repository.passenger.PassengerRepository
import com.evvotia.common.model.repository.preference.PreferenceRepository
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.common.model.repository.stations.StationsRepository
import com.evvotia.common.model.repository.tariff.TariffRepository
import com.evvotia.common.model.repository.trains.TrainsRepository
import com.evvotia.common.model.repository.user.UserRepository
import com.evvotia.common.model.repository.wagons.WagonsRepository
import com.evvotia.common.model.repository.weather.WeatherRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Has no fields or state. Dagger calls each method the first time its type is requested and then
 * reuses the result for that component, so a method body runs at most once per component.
 */
@Module
class RepositoryModule {

    /**
     * Arguments are passed in the same order as the parameters. The same AdviceService type is
     * also requested by clientSettingsRepository.
     */
    @Singleton
    @Provides
    fun adviceRepository(
        apiService: ApiService,
        adviceStorage: AdviceStorage,
        adviceShowStorage: AdviceShowStorage,
        adviceService: AdviceService,
    ): AdviceRepository {
        return AdviceRepository(
            apiService,
            adviceStorage,
            adviceShowStorage,
            adviceService
        )
    }

    /**
     * The constructor receives configStorage first and ufsUuidStorage second, the reverse of the
     * parameter list. Any edit must keep the positional call in the constructor's order, not the
     * parameter order.
     */
    @Singleton
    @Provides
    fun additionalDataRepository(
        ufsUuidStorage: UfsUuidStorage,
        configStorage: ConfigStorage
    ): AdditionalDataRepository =
        AdditionalDataRepository(configStorage, ufsUuidStorage)

    /**
     * The PreferenceRepository built here is the singleton that clientSettingsRepository later
     * receives.
     */
    @Singleton
    @Provides
    fun preferenceRepository(
        appSettingsDataStorage: UfsInPreferencesDataStorage,
    ): PreferenceRepository =
        PreferenceRepository(appSettingsDataStorage)

    /**
     * Depends on no other repository, which is what allows authorizationRepository to take it as
     * an input. Giving OrdersRepository an AuthorizationRepository parameter would form a cycle
     * that Dagger rejects at compile time.
     */
    @Singleton
    @Provides
    fun orderRepository(
        apiService: ApiService,
        lastSyncOrdersStorage: LastSyncOrdersStorage,
        stationStorage: StationStorage
    ): OrdersRepository =
        OrdersRepository(
            apiService,
            lastSyncOrdersStorage,
            stationStorage
        )

    /**
     * The constructor takes passengerStorage before schedulersProvider, unlike the parameter
     * order. Because AuthorizationRepository is an input, building this repository forces
     * AuthorizationRepository, and through it OrdersRepository, to be created first.
     */
    @Singleton
    @Provides
    fun passengerRepository(
        apiService: ApiService,
        schedulersProvider: SchedulersProvider,
        passengerStorage: PassengerStorage,
        lastSyncPassengerStorage: LastSyncPassengerStorage,
        reauthorizationService: ReauthorizationService,
        passengerSynchronizationService: PassengerSynchronizationService,
        authorizationRepository: AuthorizationRepository,
    ): PassengerRepository =
        PassengerRepository(
            apiService,
            passengerStorage,
            schedulersProvider,
            lastSyncPassengerStorage,
            reauthorizationService,
            passengerSynchronizationService,
            authorizationRepository
        )

    /**
     * Trains, wagons and stations follow one pattern: ApiService first, then any local inputs,
     * then AuthorizationRepository and ReauthorizationService last. Here the arguments match the
     * parameter order.
     */
    @Singleton
    @Provides
    fun trainRepository(
        apiService: ApiService,
        stationStorage: StationStorage,
        userSearchParamsService: UserSearchParamsService,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService,
    ): TrainsRepository =
        TrainsRepository(apiService,stationStorage,userSearchParamsService,authorizationRepository,reauthorizationService)

    /**
     * Same as trainRepository but without StationStorage. Arguments are in parameter order.
     */
    @Singleton
    @Provides
    fun wagonsRepository(
        apiService: ApiService,
        userSearchParamsService: UserSearchParamsService,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService,
    ): WagonsRepository =
        WagonsRepository(apiService,userSearchParamsService,authorizationRepository,reauthorizationService)

    /**
     * Needs only the network service and the two authorization collaborators.
     */
    @Singleton
    @Provides
    fun stationsRepository(
        apiService: ApiService,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService,
    ): StationsRepository =
        StationsRepository(apiService,authorizationRepository,reauthorizationService)

    /**
     * userContactsStorageCache is passed before agreementStorage, the reverse of the parameter
     * order. InsuranceRepository is an input, so Dagger builds insuranceRepository, and with it
     * AuthorizationRepository, before this one.
     */
    @Singleton
    @Provides
    fun bookingRepository(
        apiService: ApiService,
        stationStorage: StationStorage,
        userSearchParamsService: UserSearchParamsService,
        userContactsStorage: UfsUserContactsStorage,
        agreementStorage: UfsAgreementStorage,
        userContactsStorageCache: UserContactsStorageCache,
        insuranceRepository: InsuranceRepository,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService,
    ): BookingRepository =
        BookingRepository(
            apiService,
            stationStorage,
            userSearchParamsService,
            userContactsStorage,
            userContactsStorageCache,
            agreementStorage,
            insuranceRepository,
            authorizationRepository,
            reauthorizationService
        )

    /**
     * Lucky, meals and baggage repositories receive the same three inputs in the same order.
     */
    @Singleton
    @Provides
    fun luckyRepository(
        apiService: ApiService,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService,
    ): LuckyRepository =
        LuckyRepository(apiService,authorizationRepository,reauthorizationService)

    /**
     * Same three inputs as luckyRepository.
     */
    @Singleton
    @Provides
    fun mealsRepository(
        apiService: ApiService,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService,
    ): MealsRepository =
        MealsRepository(apiService,authorizationRepository,reauthorizationService)

    /**
     * Same three inputs as luckyRepository.
     */
    @Singleton
    @Provides
    fun baggageRepository(
        apiService: ApiService,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService,
    ): BaggageRepository =
        BaggageRepository(apiService,authorizationRepository,reauthorizationService)

    /**
     * Needs OrdersRepository as well as the user-contacts storage and its cache, the same two
     * types bookingRepository requests. Its own inputs include no repository that depends on
     * AuthorizationRepository, which keeps the graph free of cycles.
     */
    @Singleton
    @Provides
    fun authorizationRepository(
        apiService: ApiService,
        authorizationStorage: AuthorizationStorage,
        lastSyncOrdersStorage: LastSyncOrdersStorage,
        userContactsStorage: UfsUserContactsStorage,
        userContactsStorageCache: UserContactsStorageCache,
        ordersRepository: OrdersRepository
    ): AuthorizationRepository {
          // The constructor takes authorizationStorage before apiService, unlike the parameter
          // order.
          return AuthorizationRepository(
            authorizationStorage,
            apiService,
            lastSyncOrdersStorage,
            userContactsStorage,
            userContactsStorageCache,
            ordersRepository
        )
    }

    /**
     * Scoped as a singleton, so bookingRepository and any other consumer in the component receive
     * this same InsuranceRepository instance. Arguments are in parameter order.
     */
    @Singleton
    @Provides
    fun insuranceRepository(
        apiService: ApiService,
        insuranceStorage: InsuranceStorage,
        userSearchParamsService: UserSearchParamsService,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService,
    ): InsuranceRepository =
        InsuranceRepository(apiService,insuranceStorage,userSearchParamsService,authorizationRepository,reauthorizationService)

    /**
     * Needs only ApiService.
     */
    @Singleton
    @Provides
    fun weatherRepository(
        apiService: ApiService,
    ): WeatherRepository =
        WeatherRepository(apiService)

    /**
     * Has no inputs. The singleton scope keeps one TariffRepository, and that instance is the one
     * clientSettingsRepository receives.
     */
    @Singleton
    @Provides
    fun provideTariffRepository(): TariffRepository =
        TariffRepository()

    /**
     * Combines two repositories with the weather and advice services and the network service.
     * Arguments are in parameter order.
     */
    @Singleton
    @Provides
    fun clientSettingsRepository(
        tariffRepository: TariffRepository,
        weatherService: WeatherService,
        adviceService: AdviceService,
        preferenceRepository: PreferenceRepository,
        apiService: ApiService,
    ): ClientSettingsRepository =
        ClientSettingsRepository(tariffRepository,weatherService,adviceService,preferenceRepository,apiService)

    /**
     * Depends on ClientSettingsRepository, so requesting it also brings TariffRepository and
     * PreferenceRepository into existence, along with the AuthorizationRepository chain.
     */
    @Singleton
    @Provides
    fun eventStreamerRepository(
        schedulersProvider: SchedulersProvider,
        apiService: ApiService,
        clientSettingsRepository: ClientSettingsRepository,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService,
    ): EventStreamerRepository =
        EventStreamerRepository(schedulersProvider,apiService,clientSettingsRepository,authorizationRepository,reauthorizationService)

    /**
     * LastAuthorizedStorage is also an input of userRepository.
     */
    @Singleton
    @Provides
    fun minPricesRepository(
        apiService: ApiService,
        lastAuthorizedStorage: LastAuthorizedStorage
    ): MinPricesRepository =
        MinPricesRepository(apiService,lastAuthorizedStorage)

    /**
     * CitiesDao comes from RoomModule.getCitiesDao, so building this repository requires
     * provideRoom to have built the AppDatabase.
     */
    @Singleton
    @Provides
    fun citiesRepository(
        apiService: ApiService,
        citiesDao: CitiesDao,
    ): CitiesRepository =
        CitiesRepository(apiService,citiesDao)

    /**
     * Takes a single storage input and no network service.
     */
    @Singleton
    @Provides
    fun allowedAppRepository(
        allowedAppVersionsStorage: AllowedAppVersionsStorage
    ): AllowedAppRepository =
        AllowedAppRepository(allowedAppVersionsStorage)

    /**
     * Needs only ApiService.
     */
    @Singleton
    @Provides
    fun feedbackRepository(
        apiService: ApiService
    ): FeedbackRepository =
        FeedbackRepository(apiService)

    /**
     * Like citiesRepository, this relies on RoomModule for its DAO, so the AppDatabase is built
     * first.
     */
    @Singleton
    @Provides
    fun promoActionsRepository(
        apiService: ApiService,
        promoActionsDao: PromoActionsDao
    ): PromoActionsRepository =
        PromoActionsRepository(apiService, promoActionsDao)

    /**
     * userStorage is passed first, ahead of apiService, unlike the parameter order. This is the
     * only provider in the module that takes MailProvider.
     */
    @Singleton
    @Provides
    fun userRepository(
        apiService: ApiService,
        lastAuthorizedStorage: LastAuthorizedStorage,
        userStorage: UserStorage,
        ufsUserContactsStorage: UfsUserContactsStorage,
        mailProvider: MailProvider,
    ): UserRepository =
        UserRepository(userStorage,apiService,lastAuthorizedStorage,ufsUserContactsStorage,mailProvider)

}
