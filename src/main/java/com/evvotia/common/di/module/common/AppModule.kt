/*
 * Wires the app-wide graph. It turns the application into the Context, Resources and resource
 * manager, builds the error handler and logger on top of them, and exposes factories the
 * application already holds. It also constructs the validation, passenger, user-search, deep-link,
 * analytics, reauthorization and log-out services from repositories and storages. No method is
 * scoped, so every injection of a type runs its provider again; only the Context, Resources,
 * dialog factory and command factory come back as objects held elsewhere. Dagger resolves chains
 * such as ResourceManager to ErrorHandler to MTLogger, or UserLogOutService into
 * ReauthorizationService, from the parameter types.
 */
package com.evvotia.common.di.module.common

import android.content.Context
import android.content.res.Resources

import com.google.gson.Gson
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService
import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper
import com.evvotia.common.data.services.passengers.PassengerSortingService
import com.evvotia.common.data.services.passengers.to50.PassengersValidationService
import com.evvotia.common.data.services.userdata.UfsUserSearchParamsService
import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.data.services.validation.to50.UfsValidationService
import com.evvotia.common.data.services.validation.to50.ValidationService
import com.evvotia.common.data.storage.DataStorage
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.data.storage.UfsUserContactsStorage
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.model.common.ApiRequestHandler
import com.evvotia.common.model.common.AppSchedulersProvider
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.PassengersHelper
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.deeplink.DeepLinkService
import com.evvotia.common.model.data.storage.common.BuyStorage
import com.evvotia.common.model.data.storage.db.AuthorizationStorage
import com.evvotia.common.model.data.storage.db.PassengerStorage
import com.evvotia.common.model.data.storage.db.UserStorage
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.interactor.advice.AdviceService
import com.evvotia.common.model.interactor.common.EmailValidationService
import com.evvotia.common.model.interactor.common.PasswordValidationService
import com.evvotia.common.model.interactor.common.PhoneValidationService
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService
import com.evvotia.common.model.interactor.registration.RegistrationValidationService
import com.evvotia.common.model.interactor.user.UserLogOutService
import com.evvotia.common.model.interactor.user.UserLogOutServiceImpl
import com.evvotia.common.model.interactor.weather.WeatherService
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.orders.OrdersRepository
import com.evvotia.common.model.repository.passenger.PassengerRepository
import com.evvotia.common.mvp.DialogFactory
import com.evvotia.common.mvp.common.AndroidResourceManager
import com.evvotia.common.mvp.common.MTLogger
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.NetworkHelper
import com.evvotia.common.view.dialogs.AllowedAppDialogHelper
import com.evvotia.common.view.views.SnackbarHelper
import dagger.Module
import dagger.Provides

@Module
class AppModule {

    /**
     * Always wraps the application, because bindContext binds Context in this module to
     * MTicketingApplication.
     */
    @Provides
    fun provideResourceManager(context: Context): ResourceManager = AndroidResourceManager(context)

    /**
     * Each logger gets a new ErrorHandler, which in turn gets a new ResourceManager.
     */
    @Provides
    fun provideLogger(errorHandler: ErrorHandler): MTLogger {
        return MTLogger(errorHandler)
    }

    /**
     * ErrorHandler receives only a ResourceManager, and MTLogger depends on it, so changing this
     * signature affects logging too.
     */
    @Provides
    fun provideErrorHandler(resourceManager: ResourceManager): ErrorHandler {
        return ErrorHandler(resourceManager)
    }

    /**
     * Resources come from the application context, so they reflect the application's
     * configuration, not an activity's.
     */
    @Provides
    fun provideResources(context: Context): Resources {
        return context.resources
    }

    @Provides
    fun provideSnackbarHelper(resourceManager: ResourceManager): SnackbarHelper {
        return SnackbarHelper(resourceManager)
    }

    /**
     * Returns the instance held by the application, so every caller shares it even though the
     * method is unscoped.
     */
    @Provides
    fun provideDialogFactory(application: MTicketingApplication): DialogFactory {
        return application.dialogFactory
    }

    /**
     * Hands out whatever the application's commandFactory property returns, not a new object made
     * here.
     */
    @Provides
    fun provideCommandFactory(application: MTicketingApplication): CommandFactory {
        return application.commandFactory
    }

    /**
     * Every interactor and helper that asks for SchedulersProvider gets its own
     * AppSchedulersProvider.
     */
    @Provides
    fun provideSchedulers(): SchedulersProvider {
        return AppSchedulersProvider()
    }


    /**
     * With an expression body, the binding key is the inferred type ApiRequestHandler, so changing
     * the expression's type changes what Dagger can inject.
     */
    @Provides
    fun provideApiRequestHandler() = ApiRequestHandler()


    @Provides
    fun provideAgeTypeCalculationService() = AgeTypeCalculationService()

    @Provides
    fun providePassengersValidationService(): PassengersValidationService {
        return PassengersValidationService()
    }

    @Provides
    fun providePasswordValidationService(): PasswordValidationService {
        return PasswordValidationService()
    }


    @Provides
    fun provideEmailValidationService(): EmailValidationService {
        return EmailValidationService()
    }

    /**
     * Binds ValidationService to UfsValidationService, which receives the application context.
     */
    @Provides
    fun provideUfsValidationService(context: Context): ValidationService {
        return UfsValidationService(context)
    }

    /**
     * Every injection builds a new storage object under the same UFS_PARAMS name. AnalyticsService
     * and DeepLinkService each receive one built this way, so renaming it affects both.
     */
    @Provides
    fun provideUfsParamsPrefStorage(context: Context): UfsInPreferencesDataStorage {
        return UfsInPreferencesDataStorage("UFS_PARAMS", context)
    }

    /**
     * Context for the whole graph is the application itself, so code that needs an activity
     * context cannot get one from here.
     */
    @Provides
    fun bindContext(application: MTicketingApplication): Context {
        return application
    }

    @Provides
    fun providePassengerSortingService(): PassengerSortingService {
        return PassengerSortingService()
    }

    /**
     * The mapper receives three freshly built services from the no-argument providers above.
     */
    @Provides
    fun providePassengerViewModelMapper(ageTypeCalculationService: AgeTypeCalculationService,
                                        passengersValidationService: PassengersValidationService,
                                        passengerSortingService: PassengerSortingService): PassengerViewModelMapper {
        return PassengerViewModelMapper(ageTypeCalculationService, passengersValidationService, passengerSortingService)
    }

    @Provides
    fun providePassengersHelper(passengerRepository: PassengerRepository): PassengersHelper {
        return PassengersHelper(passengerRepository)
    }

    /**
     * Binds the UserSearchParamsService interface to UfsUserSearchParamsService, which needs a
     * DataStorage and a Gson from the graph.
     */
    @Provides
    fun provideUserSearchParamsService(dataStorage: DataStorage,
                                       gson: Gson): UserSearchParamsService {
        return UfsUserSearchParamsService(dataStorage, gson)
    }

    /**
     * Phone validation receives the resource manager, and through it the application context.
     */
    @Provides
    fun providePhoneValidationService(resourceManager: ResourceManager): PhoneValidationService {
        return PhoneValidationService(resourceManager)
    }

    /**
     * Depends on UserLogOutService from provideUserLogOutService below, so reauthorization gets
     * its own log-out service instance.
     */
    @Provides
    fun provideReauthorizationService(authorizationRepository: AuthorizationRepository,
                                      additionalDataRepository: AdditionalDataRepository,
                                      schedulersProvider: SchedulersProvider,
                                      userLogOutService: UserLogOutService): ReauthorizationService {
        return ReauthorizationService(authorizationRepository, additionalDataRepository, schedulersProvider, userLogOutService)
    }

    /**
     * Like AuthorityValidationService, registration validation is built on EmailValidationService
     * from provideEmailValidationService.
     */
    @Provides
    fun provideRegistrationValidationService(emailValidationService: EmailValidationService): RegistrationValidationService {
        return RegistrationValidationService(emailValidationService)
    }

    @Provides
    fun provideWeatherService(): WeatherService {
        return WeatherService()
    }


    @Provides
    fun provideAdviceService(): AdviceService {
        return AdviceService()
    }

    /**
     * The constructor takes ordersRepository before analyticsService, unlike the parameter order
     * here. The storage passed in is the UFS_PARAMS one.
     */
    @Provides
    fun provideDeepLinkService(analyticsService: AnalyticsService,
                               ordersRepository: OrdersRepository,
                               additionalDataRepository: AdditionalDataRepository,
                               ufsInPreferencesDataStorage: UfsInPreferencesDataStorage,
                               schedulersProvider: SchedulersProvider,
                               authorizationRepository: AuthorizationRepository): DeepLinkService {
        return DeepLinkService(ordersRepository, analyticsService, additionalDataRepository, ufsInPreferencesDataStorage, schedulersProvider, authorizationRepository)
    }

    @Provides
    fun provideNetworkHelper(context: Context): NetworkHelper {
        return NetworkHelper(context)
    }

    @Provides
    fun provideAllowedAppDialogHelper(schedulersProvider: SchedulersProvider,
                                      allowedAppRepository: AllowedAppRepository,
                                      resourceManager: ResourceManager): AllowedAppDialogHelper {
        return AllowedAppDialogHelper(schedulersProvider, allowedAppRepository, resourceManager)
    }

    /**
     * Analytics receives the application context and a new UFS_PARAMS storage.
     */
    @Provides
    fun provideAnalyticService(context: Context,
                               ufsInPreferencesDataStorage: UfsInPreferencesDataStorage): AnalyticsService {
        return AnalyticsService(context, ufsInPreferencesDataStorage)
    }

    @Provides
    fun providePassengerSynchronizationService(): PassengerSynchronizationService {
        return PassengerSynchronizationService()
    }

    /**
     * Binds the log-out interface to UserLogOutServiceImpl, which receives the user,
     * authorization, passenger, last-authorized, contacts and buy storages plus the orders
     * repository, in parameter order.
     */
    @Provides
    fun provideUserLogOutService(userStorage: UserStorage,
                                 authorizationStorage: AuthorizationStorage,
                                 passengerStorage: PassengerStorage,
                                 lastAuthorizedStorage: LastAuthorizedStorage,
                                 ufsUserContactsStorage: UfsUserContactsStorage,
                                 buyStorage: BuyStorage,
                                 ordersRepository: OrdersRepository): UserLogOutService {
        return UserLogOutServiceImpl(userStorage, authorizationStorage, passengerStorage, lastAuthorizedStorage, ufsUserContactsStorage, buyStorage, ordersRepository)
    }
}
