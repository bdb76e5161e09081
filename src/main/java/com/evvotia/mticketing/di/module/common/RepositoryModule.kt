/*
 * Declares how Dagger builds each repository in the app as one shared instance per component,
 * mostly by forwarding injected services, storages and DAOs into the repository constructors.
 * Dagger matches each method parameter by type, so the order of a parameter list is free, but each
 * constructor call must follow that repository's own constructor, and in several methods the two
 * orders differ. Some repositories feed others: AuthorizationRepository goes into most network
 * repositories, ClientSettingsRepository is built from TariffRepository, PreferenceRepository and
 * AdditionalDataRepository, and EventStreamerRepository sits on top of both. Dagger works out the
 * build order from these edges, so no call order is managed by hand, and a dependency cycle among
 * them would be rejected when the graph is generated.
 */
package com.evvotia.mticketing.di.module.common

import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService
import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.data.storage.UfsAgreementStorage
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage
import com.evvotia.mticketing.model.common.MailProvider
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.db.AdviceShowStorage
import com.evvotia.mticketing.model.data.storage.db.AdviceStorage
import com.evvotia.mticketing.model.data.storage.db.AuthorizationStorage
import com.evvotia.mticketing.model.data.storage.db.InsuranceStorage
import com.evvotia.mticketing.model.data.storage.db.OrderCachedStorage
import com.evvotia.mticketing.model.data.storage.db.PassengerStorage
import com.evvotia.mticketing.model.data.storage.db.UserStorage
import com.evvotia.mticketing.model.data.storage.db.dao.CitiesDao
import com.evvotia.mticketing.model.data.storage.db.dao.PromoActionsDao
import com.evvotia.mticketing.model.data.storage.memory.AllowedAppVersionsStorage
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache
import com.evvotia.mticketing.model.data.storage.prefs.ConfigStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncOrdersStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage
import com.evvotia.mticketing.model.interactor.advice.AdviceService
import com.evvotia.mticketing.model.interactor.common.EmailValidationService
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.interactor.passenger.PassengerSynchronizationService
import com.evvotia.mticketing.model.interactor.weather.WeatherService
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.advice.AdviceRepository
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.baggage.BaggageRepository
import com.evvotia.mticketing.model.repository.booking.BookingRepository
import com.evvotia.mticketing.model.repository.cities.CitiesRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.model.repository.events.EventStreamerRepository
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository
import com.evvotia.mticketing.model.repository.meals.MealsRepository
import com.evvotia.mticketing.model.repository.min_prices.MinPricesRepository
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.mticketing.model.repository.tariff.TariffRepository
import com.evvotia.mticketing.model.repository.trains.TrainsRepository
import com.evvotia.mticketing.model.repository.user.UserRepository
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository
import com.evvotia.mticketing.model.repository.weather.WeatherRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {
    /**
     * TariffRepository takes no inputs, so Dagger can build it as soon as anything asks for it,
     * for example while creating ClientSettingsRepository.
     */
    @Provides
    @Singleton
    fun provideTariffRepository(): TariffRepository {
        return TariffRepository()
    }

    /**
     * Dagger binds by return type and ignores method names, so mixed naming such as
     * citiesRepository and provideTariffRepository is harmless, but only one method in the graph
     * may return CitiesRepository.
     */
    @Provides
    @Singleton
    fun citiesRepository(apiService: ApiService, citiesDao: CitiesDao): CitiesRepository =
        CitiesRepository(apiService, citiesDao)


    @Provides
    @Singleton
    fun allowedAppRepository(allowedAppVersionsStorage: AllowedAppVersionsStorage): AllowedAppRepository =
        AllowedAppRepository(allowedAppVersionsStorage)

    /**
     * Two of its inputs are repositories from this module, ClientSettingsRepository and
     * AuthorizationRepository, so the first request for EventStreamerRepository makes Dagger build
     * those first, and through ClientSettingsRepository also TariffRepository,
     * PreferenceRepository and AdditionalDataRepository.
     */
    @Provides
    @Singleton
    fun eventStreamerRepository(
        schedulersProvider: SchedulersProvider,
        apiService: ApiService,
        clientSettingsRepository: ClientSettingsRepository,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService
    ): EventStreamerRepository = EventStreamerRepository(
        schedulersProvider,
        apiService,
        clientSettingsRepository,
        authorizationRepository,
        reauthorizationService
    )

    @Provides
    @Singleton
    fun weatherRepository(apiService: ApiService): WeatherRepository = WeatherRepository(apiService)

    /**
     * The parameters list apiService before userStorage, while the constructor takes userStorage
     * first; reordering the parameters is harmless, but the call must keep UserRepository's
     * constructor order.
     */
    @Provides
    @Singleton
    fun userRepository(
        apiService: ApiService,
        lastAuthorizedStorage: LastAuthorizedStorage,
        userStorage: UserStorage,
        ufsUserContactsStorage: UfsUserContactsStorage,
        mailProvider: MailProvider
    ): UserRepository =
        UserRepository(userStorage, apiService, lastAuthorizedStorage, ufsUserContactsStorage, mailProvider)

    @Provides
    @Singleton
    fun minPricesRepository(
        apiService: ApiService,
        lastAuthorizedStorage: LastAuthorizedStorage
    ): MinPricesRepository =
        MinPricesRepository(apiService, lastAuthorizedStorage)

    /**
     * The method is named orderRepository but binds OrderCachedRepository; its
     * LastSyncOrdersStorage is the same binding that AuthorizationRepository receives further
     * down.
     */
    @Provides
    @Singleton
    fun orderRepository(
        apiService: ApiService,
        orderCachedStorage: OrderCachedStorage,
        lastSyncOrdersStorage: LastSyncOrdersStorage
    ): OrderCachedRepository =
        OrderCachedRepository(apiService, orderCachedStorage, lastSyncOrdersStorage)

    /**
     * AdviceService is also injected into ClientSettingsRepository, so both repositories receive
     * it from the same binding.
     */
    @Provides
    @Singleton
    fun adviceRepository(
        apiService: ApiService,
        adviceStorage: AdviceStorage,
        adviceShowStorage: AdviceShowStorage,
        adviceService: AdviceService
    ): AdviceRepository =
        AdviceRepository(apiService, adviceStorage, adviceShowStorage, adviceService)

    @Provides
    @Singleton
    fun feedbackRepository(apiService: ApiService): FeedbackRepository = FeedbackRepository(apiService)

    /**
     * PromoActionsDao comes from RoomModule, where DAO methods are unscoped, so this singleton
     * keeps the DAO object obtained when it was created.
     */
    @Provides
    @Singleton
    fun promoActionsRepository(
        apiService: ApiService,
        promoActionsDao: PromoActionsDao
    ): PromoActionsRepository = PromoActionsRepository(apiService, promoActionsDao)

    /**
     * The parameter name appSettingsDataStorage does not match its type
     * UfsInPreferencesDataStorage; only the type decides what Dagger injects.
     */
    @Provides
    @Singleton
    fun preferenceRepository(
        appSettingsDataStorage: UfsInPreferencesDataStorage
    ): PreferenceRepository = PreferenceRepository(appSettingsDataStorage)

    /**
     * schedulersProvider is second in the parameter list but third in the constructor call, so a
     * new argument has to be placed by the constructor's signature, not by this list.
     */
    @Provides
    @Singleton
    fun passengerRepository(
        apiService: ApiService,
        schedulersProvider: SchedulersProvider,
        passengerStorage: PassengerStorage,
        lastSyncPassengerStorage: LastSyncPassengerStorage,
        reauthorizationService: ReauthorizationService,
        passengerSynchronizationService: PassengerSynchronizationService,
        authorizationRepository: AuthorizationRepository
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
     * TrainsRepository, WagonsRepository, InsuranceRepository, MealsRepository and
     * BaggageRepository each receive the same AuthorizationRepository singleton together with
     * ReauthorizationService, so they all work against one AuthorizationRepository instance.
     */
    @Provides
    @Singleton
    fun trainRepository(
        apiService: ApiService,
        stationStorage: StationStorage,
        userSearchParamsService: UserSearchParamsService,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService
    ): TrainsRepository =
        TrainsRepository(
            apiService,
            stationStorage,
            userSearchParamsService,
            authorizationRepository,
            reauthorizationService
        )

    @Provides
    @Singleton
    fun wagonsRepository(
        apiService: ApiService,
        userSearchParamsService: UserSearchParamsService,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService
    ): WagonsRepository =
        WagonsRepository(
            apiService,
            userSearchParamsService,
            authorizationRepository,
            reauthorizationService
        )

    /**
     * This one InsuranceRepository instance is also passed into BookingRepository, so both hold
     * the same object rather than separate copies.
     */
    @Provides
    @Singleton
    fun insuranceRepository(
        apiService: ApiService,
        insuranceStorage: InsuranceStorage,
        userSearchParamsService: UserSearchParamsService,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService
    ): InsuranceRepository =
        InsuranceRepository(
            apiService,
            insuranceStorage,
            userSearchParamsService,
            authorizationRepository,
            reauthorizationService
        )

    @Provides
    @Singleton
    fun mealsRepository(
        apiService: ApiService,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService
    ): MealsRepository =
        MealsRepository(apiService, authorizationRepository, reauthorizationService)

    @Provides
    @Singleton
    fun baggageRepository(
        apiService: ApiService,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService
    ): BaggageRepository =
        BaggageRepository(apiService, authorizationRepository, reauthorizationService)

    /**
     * The parameter list puts agreementStorage before userContactsStorageCache, while the
     * constructor call passes userContactsStorageCache first; because the two types differ, a
     * wrong order fails to compile instead of silently swapping values.
     */
    @Provides
    @Singleton
    fun bookingRepository(
        apiService: ApiService,
        stationStorage: StationStorage,
        userSearchParamsService: UserSearchParamsService,
        userContactsStorage: UfsUserContactsStorage,
        agreementStorage: UfsAgreementStorage,
        userContactsStorageCache: UserContactsStorageCache,
        insuranceRepository: InsuranceRepository,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService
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
     * Three inputs are repositories from this module, so Dagger constructs TariffRepository,
     * PreferenceRepository and AdditionalDataRepository before this one, and the finished instance
     * is then reused by EventStreamerRepository.
     */
    @Provides
    @Singleton
    fun clientSettingsRepository(
        tariffRepository: TariffRepository,
        emailValidationService: EmailValidationService,
        weatherService: WeatherService,
        adviceService: AdviceService,
        preferenceRepository: PreferenceRepository,
        apiService: ApiService,
        additionalDataRepository: AdditionalDataRepository
    ): ClientSettingsRepository = ClientSettingsRepository(
        tariffRepository,
        emailValidationService,
        weatherService,
        adviceService,
        preferenceRepository,
        apiService,
        additionalDataRepository
    )

    /**
     * The repository that the most other providers here take as input; it receives the same
     * UfsUserContactsStorage and UserContactsStorageCache bindings as BookingRepository and the
     * same LastSyncOrdersStorage as OrderCachedRepository.
     */
    @Provides
    @Singleton
    fun authorizationRepository(
        apiService: ApiService,
        authorizationStorage: AuthorizationStorage,
        lastSyncOrdersStorage: LastSyncOrdersStorage,
        userContactsStorage: UfsUserContactsStorage,
        userContactsStorageCache: UserContactsStorageCache
    ): AuthorizationRepository {
        // The constructor takes authorizationStorage before apiService, the reverse of the
        // parameter list.
        return AuthorizationRepository(
            authorizationStorage,
            apiService,
            lastSyncOrdersStorage,
            userContactsStorage,
            userContactsStorageCache
        )
    }

    /**
     * The constructor takes configStorage before ufsUuidStorage, the reverse of the parameter
     * order above.
     */
    @Provides
    @Singleton
    fun additionalDataRepository(
        ufsUuidStorage: UfsUuidStorage,
        configStorage: ConfigStorage
    ): AdditionalDataRepository =
        AdditionalDataRepository(configStorage, ufsUuidStorage)
}
