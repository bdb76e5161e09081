/*
 * Registers with Dagger how the app-wide services, validators, storages and helpers are created.
 * Each @Provides method is matched by its declared or inferred return type. None of the methods
 * has a scope annotation, so Dagger calls the method again for every injection point and each
 * consumer gets its own instance. The MTicketingApplication instance is the root. It is exposed as
 * Context, which feeds the resources, the resource manager, the preference storage, and the
 * network and validation helpers. ResourceManager in turn feeds ErrorHandler, and ErrorHandler
 * feeds MTLogger.
 */
package com.evvotia.mticketing.di.module.common

import android.content.Context

import com.google.gson.Gson
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService
import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper
import com.evvotia.mticketing.data.services.passengers.PassengerSortingService
import com.evvotia.mticketing.data.services.passengers.to50.PassengersValidationService
import com.evvotia.mticketing.data.services.userdata.UfsUserSearchParamsService
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService
import com.evvotia.mticketing.data.services.validation.to50.UfsValidationService
import com.evvotia.mticketing.data.services.validation.to50.ValidationService
import com.evvotia.mticketing.data.storage.DataStorage
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage
import com.evvotia.mticketing.model.common.ApiRequestHandler
import com.evvotia.mticketing.model.common.AppSchedulersProvider
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.PassengersHelper
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.deeplink.DeepLinkService
import com.evvotia.mticketing.model.data.storage.common.BuyStorage
import com.evvotia.mticketing.model.data.storage.db.AuthorizationStorage
import com.evvotia.mticketing.model.data.storage.db.OrderCachedStorage
import com.evvotia.mticketing.model.data.storage.db.PassengerStorage
import com.evvotia.mticketing.model.data.storage.db.UserStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.model.interactor.advice.AdviceService
import com.evvotia.mticketing.model.interactor.common.EmailValidationService
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService
import com.evvotia.mticketing.model.interactor.common.PhoneValidationService
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.interactor.passenger.PassengerSynchronizationService
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService
import com.evvotia.mticketing.model.interactor.user.UserLogOutService
import com.evvotia.mticketing.model.interactor.user.UserLogOutServiceImpl
import com.evvotia.mticketing.model.interactor.weather.WeatherService
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository
import com.evvotia.mticketing.utils.NetworkHelper
import com.evvotia.mticketing.view.dialogs.AllowedAppDialogHelper
import com.evvotia.mticketing.view.mvp.common.AndroidResourceManager
import com.evvotia.mticketing.view.mvp.common.MTLogger
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.views.SnackbarHelper

import dagger.Module
import dagger.Provides

/**
 * Types taken as parameters but not provided here, such as PassengerRepository, DataStorage, Gson,
 * the repositories and the db storages, need bindings in the same component, or Dagger fails at
 * compile time.
 */
@Module
class AppModule {

    /**
     * Exposes the application as plain Context, so every method here that takes Context receives
     * the application object, never an Activity.
     */
    @Provides
    fun bindContext(application: MTicketingApplication): Context = application

    @Provides
    fun provideApiRequestHandler() = ApiRequestHandler()

    @Provides
    fun provideAdviceService() = AdviceService()

    /**
     * The return type is inferred from context.resources, so this binds the platform Resources
     * type.
     */
    @Provides
    fun provideResources(context: Context) = context.resources

    /**
     * Declared as ResourceManager, so consumers must request the interface. Asking for
     * AndroidResourceManager directly finds no binding here.
     */
    @Provides
    fun provideResourceManager(context: Context): ResourceManager = AndroidResourceManager(context)

    @Provides
    fun provideSchedulers(): SchedulersProvider = AppSchedulersProvider()

    /**
     * The bound type is whatever type the application's commandFactory property has. The object is
     * read from the application instance rather than constructed here.
     */
    @Provides
    fun provideCommandFactory(application: MTicketingApplication) = application.commandFactory

    @Provides
    fun provideDialogFactory(application: MTicketingApplication) = application.dialogFactory

    @Provides
    fun provideSnackbarHelper(resourceManager: ResourceManager) = SnackbarHelper(resourceManager)

    /**
     * Every injection builds a new UfsInPreferencesDataStorage with the same name string.
     * AnalyticsService and DeepLinkService each get their own instance through this method.
     */
    @Provides
    fun provideUfsParamsPrefStorage(context: Context): UfsInPreferencesDataStorage {
        return UfsInPreferencesDataStorage("UFS_PARAMS", context)
    }

    @Provides
    fun provideAnalyticService(context: Context, ufsInPreferencesDataStorage: UfsInPreferencesDataStorage): AnalyticsService {
        return AnalyticsService(context, ufsInPreferencesDataStorage)
    }

    @Provides
    fun providePassengersHelper(passengerRepository: PassengerRepository) = PassengersHelper(passengerRepository)

    /**
     * ErrorHandler and MTLogger form a chain: each MTLogger injection builds a new ErrorHandler,
     * which in turn builds a new AndroidResourceManager.
     */
    @Provides
    fun provideErrorHandler(resourceManager: ResourceManager) = ErrorHandler(resourceManager)

    @Provides
    fun provideLogger(errorHandler: ErrorHandler) = MTLogger(errorHandler)

    @Provides
    fun providePassengerSynchronizationService() = PassengerSynchronizationService()

    /**
     * Dagger matches parameters by type, so their order here does not matter. The constructor
     * call, however, passes orderCachedRepository first and analyticsService second, and that
     * order must follow the constructor if either signature changes.
     */
    @Provides
    fun provideDeepLinkService(analyticsService: AnalyticsService, orderCachedRepository: OrderCachedRepository, additionalDataRepository: AdditionalDataRepository, ufsInPreferencesDataStorage: UfsInPreferencesDataStorage, schedulersProvider: SchedulersProvider, authorizationRepository: AuthorizationRepository) =
            DeepLinkService(orderCachedRepository, analyticsService, additionalDataRepository, ufsInPreferencesDataStorage, schedulersProvider, authorizationRepository)

    @Provides
    fun provideWeatherService() = WeatherService()

    @Provides
    fun provideAllowedAppDialogHelper(schedulersProvider: SchedulersProvider, allowedAppRepository: AllowedAppRepository, resourceManager: ResourceManager) =
            AllowedAppDialogHelper(schedulersProvider, allowedAppRepository, resourceManager)

    /**
     * The UserLogOutService parameter resolves to the UserLogOutServiceImpl built by
     * provideUserLogOutService below.
     */
    @Provides
    fun provideReauthorizationService(authorizationRepository: AuthorizationRepository, additionalDataRepository: AdditionalDataRepository, schedulersProvider: SchedulersProvider, userLogOutService: UserLogOutService) =
            ReauthorizationService(authorizationRepository, additionalDataRepository, schedulersProvider, userLogOutService)

    /**
     * Binds the interface to UfsUserSearchParamsService. DataStorage and Gson are not built in
     * this class.
     */
    @Provides
    fun provideUserSearchParamsService(dataStorage: DataStorage, gson: Gson): UserSearchParamsService {
        return UfsUserSearchParamsService(dataStorage, gson)
    }

    @Provides
    fun provideAgeTypeCalculationService() = AgeTypeCalculationService()

    @Provides
    fun providePassengersValidationService() = PassengersValidationService()

    @Provides
    fun providePassengerSortingService() = PassengerSortingService()

    /**
     * Each of the three services comes from the no-argument providers just above. Since none is
     * scoped, the mapper gets fresh instances that are not shared with other consumers.
     */
    @Provides
    fun providePassengerViewModelMapper(
            ageTypeCalculationService: AgeTypeCalculationService,
            passengersValidationService: PassengersValidationService,
            passengerSortingService: PassengerSortingService
    ) = PassengerViewModelMapper(ageTypeCalculationService, passengersValidationService, passengerSortingService)

    @Provides
    fun provideNetworkHelper(context: Context) = NetworkHelper(context)

    /**
     * Hands the seven storages to UserLogOutServiceImpl, which is exposed only as the
     * UserLogOutService interface.
     */
    @Provides
    fun provideUserLogOutService(userStorage: UserStorage,
                                 authorizationStorage: AuthorizationStorage,
                                 passengerStorage: PassengerStorage,
                                 lastAuthorizedStorage: LastAuthorizedStorage,
                                 ordersStorage: OrderCachedStorage,
                                 ufsUserContactsStorage: UfsUserContactsStorage,
                                 buyStorage: BuyStorage): UserLogOutService =
            UserLogOutServiceImpl(userStorage, authorizationStorage, passengerStorage, lastAuthorizedStorage, ordersStorage, ufsUserContactsStorage, buyStorage)

    @Provides
    fun providePhoneValidationService(resourceManager: ResourceManager): PhoneValidationService =
            PhoneValidationService(resourceManager)

    /**
     * Bound to the ValidationService interface. No binding exists for UfsValidationService itself,
     * so consumers must request ValidationService.
     */
    @Provides
    fun provideUfsValidationService(context: Context): ValidationService =
            UfsValidationService(context)

    @Provides
    fun provideEmailValidationService(): EmailValidationService = EmailValidationService()

    @Provides
    fun providePasswordValidationService(): PasswordValidationService = PasswordValidationService()

    /**
     * The EmailValidationService argument comes from provideEmailValidationService. Registration
     * validation therefore gets an instance separate from any other injection of that service.
     */
    @Provides
    fun provideRegistrationValidationService(emailValidationService: EmailValidationService): RegistrationValidationService {
        return RegistrationValidationService(emailValidationService)
    }
}
