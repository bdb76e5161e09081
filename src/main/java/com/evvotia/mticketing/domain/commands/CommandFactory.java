/*
 * Central construction point for command objects: the constructor receives every shared service,
 * storage, repository and scheduler provider once, and most getters build a new command on each
 * call that wraps only the shared instances it needs. Because the same instances go into many
 * commands, anything one command keeps in a shared service is seen by the others. This matters
 * most for the search-params service, which the booking, cleanup, search and passenger commands
 * all use. A few getters hand out the shared services themselves instead of a command, and the
 * test case id getter and setter just delegate to the web service.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.FiltersService;
import com.evvotia.mticketing.data.services.TimerService;
import com.evvotia.mticketing.data.services.common.AgreementService;
import com.evvotia.mticketing.data.services.common.GetCarSchemeInfoService;
import com.evvotia.mticketing.data.services.common.PassageFillCoupeNumService;
import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.mticketing.data.services.common.to50.WagonSeatsRangeService;
import com.evvotia.mticketing.data.services.mappers.BookingConfirmationViewModelMapper;
import com.evvotia.mticketing.data.services.mappers.to50.WagonInfoViewModelMapper;
import com.evvotia.mticketing.data.services.passengers.DocumentTypeService;
import com.evvotia.mticketing.data.services.passengers.to50.PassageTypeCalculationService;
import com.evvotia.mticketing.data.services.sorting.TrainListSortingService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.services.validation.to50.ISeatsValidationService;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.data.services.web.WebService;
import com.evvotia.mticketing.data.storage.LastDirectionsStorage;
import com.evvotia.mticketing.data.storage.PassengersListStorage;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.data.storage.UfsStationNameStorage;
import com.evvotia.mticketing.data.storage.UserContactsStorage;
import com.evvotia.mticketing.domain.commands.to50.AgeTypeCalculationCommand;
import com.evvotia.mticketing.domain.commands.to50.GetWagonInfoViewModelCommand;
import com.evvotia.mticketing.domain.commands.to50.LoadDataForPassengersCommand;
import com.evvotia.mticketing.domain.commands.to50.PassageUpdateCommand;
import com.evvotia.mticketing.domain.commands.to50.UserDataModelCommand;
import com.evvotia.mticketing.domain.commands.to50.UserSearchParamsCommand;
import com.evvotia.mticketing.domain.commands.to50.ValidateSeatsNumberCommand;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.mticketing.model.repository.DepartureDateRepository;
import com.evvotia.mticketing.model.repository.cities.CitiesRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;

public class CommandFactory {
    /**
     * The only field with public access; this same storage instance is also handed to every
     * SearchCitiesCommand this factory builds.
     */
    public final LastDirectionsStorage lastDirectionsStorage;
    /**
     * Used by the location and transaction-status commands, and holds the test case id that this
     * factory reads and writes.
     */
    private final WebService webService;
    private final StationStorage stationStorage;
    /**
     * Shared by most commands built here, so state stored through one command is what the others
     * read; cleanData is called on it once in the constructor.
     */
    private final UserSearchParamsService userSearchParamsService;
    private final UserContactsStorage userContactsStorage;
    private final PassengersListStorage passengersListStorage;
    private final DocumentTypeService getDocumentTypeService;
    private final FiltersService filtersService;
    private final BookingConfirmationViewModelMapper bookingConfirmationViewModelMapper;
    private final TrainListSortingService trainListSortingService;
    private final GetCarSchemeInfoService mGetCarSchemeInfoService;
    private final TimerService timerService;
    private final UfsStationNameStorage ufsStationNameStorage;
    private final UfsUuidStorage uuidStorage;

    //50to
    private final WagonInfoViewModelMapper wagonInfoViewModelMapper50;
    /**
     * One validation instance shared by the passenger-saving, seat-number and passage-update
     * commands, and also exposed directly by getValidationService.
     */
    private final ValidationService validationService50;
    private final ISeatsValidationService mSeatsValidationService50;
    /**
     * Shared by the seats-parameters command and the seat-number validation command, so both work
     * against the same range service instance.
     */
    private final WagonSeatsRangeService wagonSeatsRangeService50;
    private final PassageTypeCalculationService passageTypeCalculationService50;
    private final AgeTypeCalculationService ageTypeCalculationService50;
    private final PassageFillCoupeNumService passageFillCoupeNumService;
    private final AgreementService agreementService;
    private final CitiesRepository citiesRepository;
    private final ClientSettingsRepository clientSettingsRepository;
    /**
     * Used only by the departure-date repository that getDepartureDateRepository builds.
     */
    private final SchedulersProvider schedulersProvider;


    /**
     * No argument is null-checked: a null search-params service fails right here at the cleanData
     * call, and any other null fails only once a command that uses it runs.
     */
    public CommandFactory(WebService webService,
                          StationStorage stationStorage,
                          UserSearchParamsService userSearchParamsService,
                          UserContactsStorage userContactsStorage,
                          PassengersListStorage passengersListStorage,
                          DocumentTypeService getDocumentTypeService,
                          FiltersService filtersService,
                          BookingConfirmationViewModelMapper bookingConfirmationViewModelMapper,
                          TrainListSortingService trainListSortingService,
                          TimerService timerService,
                          GetCarSchemeInfoService getCarSchemeInfoService,
                          UfsStationNameStorage ufsStationNameStorage,
                          UfsUuidStorage uuidStorage,
                          LastDirectionsStorage lastDirectionsStorage,
                          WagonInfoViewModelMapper wagonInfoViewModelMapper50,
                          ValidationService validationService50,
                          ISeatsValidationService mSeatsValidationService50,
                          WagonSeatsRangeService wagonSeatsRangeService50,
                          PassageTypeCalculationService passageTypeCalculationService50,
                          AgeTypeCalculationService ageTypeCalculationService50,
                          PassageFillCoupeNumService passageFillCoupeNumService,
                          AgreementService agreementService,
                          CitiesRepository citiesRepository,
                          ClientSettingsRepository clientSettingsRepository,
                          SchedulersProvider schedulersProvider) {
        this.webService = webService;
        this.stationStorage = stationStorage;
        this.userSearchParamsService = userSearchParamsService;
        this.userContactsStorage = userContactsStorage;
        this.passengersListStorage = passengersListStorage;
        this.getDocumentTypeService = getDocumentTypeService;
        this.filtersService = filtersService;
        this.bookingConfirmationViewModelMapper = bookingConfirmationViewModelMapper;
        this.trainListSortingService = trainListSortingService;
        this.mGetCarSchemeInfoService = getCarSchemeInfoService;
        this.timerService = timerService;

        this.ufsStationNameStorage = ufsStationNameStorage;
        this.uuidStorage = uuidStorage;
        this.lastDirectionsStorage = lastDirectionsStorage;
        this.wagonInfoViewModelMapper50 = wagonInfoViewModelMapper50;
        this.validationService50 = validationService50;
        this.mSeatsValidationService50 = mSeatsValidationService50;
        this.wagonSeatsRangeService50 = wagonSeatsRangeService50;
        this.passageTypeCalculationService50 = passageTypeCalculationService50;
        this.ageTypeCalculationService50 = ageTypeCalculationService50;
        this.passageFillCoupeNumService = passageFillCoupeNumService;
        this.agreementService = agreementService;

        // Runs during construction, so whatever cleanData resets in the shared search-params
        // service is reset before any command from this factory uses it. Building a second factory
        // around the same service instance resets it again, including for commands already handed
        // out.
        userSearchParamsService.cleanData();
        this.citiesRepository = citiesRepository;
        this.clientSettingsRepository = clientSettingsRepository;
        this.schedulersProvider = schedulersProvider;
    }
    //region UFS part
    //region General part

    public AgeTypeCalculationCommand getAgeTypeCalculationCommand50() {
        // Each call returns a fresh command, so a caller that needs the same command object again
        // must keep the reference itself.
        return new AgeTypeCalculationCommand(ageTypeCalculationService50);
    }

    public AgreementService getAgreementService() {
        return agreementService;
    }

    /**
     * Combines the shared search-params service with the confirmation mapper and the station
     * storage.
     */
    public GetBookingConfirmationViewModelCommand getBookingConfirmationViewModelCommand() {
        return new GetBookingConfirmationViewModelCommand(
                userSearchParamsService, bookingConfirmationViewModelMapper, stationStorage);
    }

    public GetBookingOrderIdCommand getBookingOrderIdCommand() {
        return new GetBookingOrderIdCommand(userSearchParamsService);
    }

    public BookingResultCommand getBookingResultCommand() {
        return new BookingResultCommand(userSearchParamsService);
    }


    public GetCarSchemeInfoCommand getCarSchemeInfoCommand() {
        return new GetCarSchemeInfoCommand(mGetCarSchemeInfoService);
    }

    /**
     * All the cleanup commands below wrap the same search-params service, so whatever any one of
     * them changes there is visible to every other command built by this factory.
     */
    public CleanupCacheCommand getCleanupCache() {
        return new CleanupCacheCommand(userSearchParamsService);
    }

    public CleanupInsuranceBookingCommand getCleanupInsuranceBookingCommand() {
        return new CleanupInsuranceBookingCommand(userSearchParamsService);
    }

    public CleanupInsurancePricingCommand getCleanupInsurancePricingCommand() {
        return new CleanupInsurancePricingCommand(userSearchParamsService);
    }

    public CleanupOrderBookingCommand getCleanupOrderBookingCommand() {
        return new CleanupOrderBookingCommand(userSearchParamsService);
    }

    public CleanupPassagesSelectionCommand getCleanupPassagesSelectionCommand() {
        return new CleanupPassagesSelectionCommand(userSearchParamsService);
    }

    public CleanupPassengersSelectionCommand getCleanupPassengersSelectionCommand() {
        return new CleanupPassengersSelectionCommand(userSearchParamsService);
    }

    public CleanupTrainSearchCommand getCleanupTrainSearchCommand() {
        return new CleanupTrainSearchCommand(userSearchParamsService);
    }

    public CleanupTrainSelectionCommand getCleanupTrainSelectionCommand() {
        return new CleanupTrainSelectionCommand(userSearchParamsService);
    }
    public CleanupWagonSelectionCommand getCleanupWagonSelectionCommand() {
        return new CleanupWagonSelectionCommand(userSearchParamsService);
    }
    public GetCountriesCommand getCountriesCommand() {
        return new GetCountriesCommand(stationStorage);
    }

    /**
     * Gives the payment-init loader both the shared search-params state and the stored user
     * contacts.
     */
    public LoadDataForInitPaymentCommand getDataForInitPaymentCommand() {
        return new LoadDataForInitPaymentCommand(userSearchParamsService, userContactsStorage);
    }

    /**
     * Receives only the passage type calculation service and no access to the search-params
     * service.
     */
    public LoadDataForPassengersCommand getDataForPassengersCommand50() {
        return new LoadDataForPassengersCommand(passageTypeCalculationService50);
    }

    /**
     * Unlike the fixed fields, the repository is created anew on each call, so two callers never
     * share a DepartureDateRepository through this factory. Both still share the same client
     * settings repository and scheduler provider.
     */
    public DepartureDateRepository getDepartureDateRepository() {
        return new DepartureDateRepository(clientSettingsRepository, this.schedulersProvider);
    }

    public GetDocumentTypeCommand getDocumentTypeCommand() {
        return new GetDocumentTypeCommand(getDocumentTypeService);
    }

    public FillPassageCoupeSectionNumCommand getFillPassageCoupeSectionNumCommand() {
        return new FillPassageCoupeSectionNumCommand(passageFillCoupeNumService);
    }

    public FiltersCommand getFiltersCommand() {
        return new FiltersCommand(filtersService);
    }

    public PassengersListCommand getPassengersListCommand() {
        return new PassengersListCommand(passengersListStorage);
    }

    public SaveClientPassengersCommand getSaveClientPassengersCommand() {
        return new SaveClientPassengersCommand(userSearchParamsService, userContactsStorage, validationService50);
    }

    public SaveInsurancePricingCommand getSaveInsurancePricingCommand() {
        return new SaveInsurancePricingCommand(userSearchParamsService);
    }

    public SearchCitiesCommand getSearchCitiesCommand() {
        // The only command that receives the last-directions storage and the cities repository.
        return new SearchCitiesCommand(stationStorage, lastDirectionsStorage, citiesRepository);
    }

    public GetSearchParamsCommand getSearchParamsCommand() {
        return new GetSearchParamsCommand(userSearchParamsService);
    }

    /**
     * Pairs the seats validation service with the wagon seats range service;
     * getValidateSeatNumbersCommand50 shares the range service but pairs it with the general
     * validation service instead.
     */
    public GetSeatsParametersCommand getSeatsParametersCommand() {
        return new GetSeatsParametersCommand(userSearchParamsService, mSeatsValidationService50, wagonSeatsRangeService50);
    }

    public SendLocationCommand getSendLocationCommand() {
        return new SendLocationCommand(webService);
    }

    public GetStationHistoryCommand getStationHistoryCommand() {
        return new GetStationHistoryCommand(ufsStationNameStorage);
    }

    /**
     * Like the other service getters here, returns the very instance the commands hold, so changes
     * made through it are seen by them.
     */
    public StationStorage getStationStorage() {
        return stationStorage;
    }

    public StationsDirectionTypeCommand getStationsDirectionTypeCommand() {
        // The one command here built with no arguments, because it takes no shared dependency.
        return new StationsDirectionTypeCommand();
    }

    /**
     * Delegates to the web service, so the value is whatever was last set there.
     */
    public String getTestCaseId() {
        return webService.getTestCaseId();
    }

    public TimerCommand getTimerCommand() {
        return new TimerCommand(timerService);
    }

    public TrainListSortingCommand getTrainListSortingCommand() {
        return new TrainListSortingCommand(trainListSortingService);
    }

    public TrainListSortingService getTrainListSortingService() {
        return trainListSortingService;
    }

    public CheckTransactionsStatusCommand getTransactionInfoCommand() {
        // Built from the web service together with the shared search-params service and the
        // contacts storage.
        return new CheckTransactionsStatusCommand(webService, userSearchParamsService, userContactsStorage);
    }

    public UserDataModelCommand getUserDataModelCommand50() {
        return new UserDataModelCommand(userSearchParamsService, userContactsStorage);
    }

    public UserSearchParamsCommand getUserSearchParamsCommand50() {
        return new UserSearchParamsCommand(userSearchParamsService, getDocumentTypeService);
    }

    public UserSearchParamsService getUserSearchParamsService() {
        return userSearchParamsService;
    }

    public GetUuidCommand getUuidCommand() {
        return new GetUuidCommand(uuidStorage);
    }

    public ValidateSeatsNumberCommand getValidateSeatNumbersCommand50() {
        return new ValidateSeatsNumberCommand(validationService50, wagonSeatsRangeService50);
    }

    /**
     * Despite the getter name, builds a PassageUpdateCommand from the validation service, the
     * passengers list storage and the seats validation service.
     */
    public PassageUpdateCommand getValidationCommand50() {
        return new PassageUpdateCommand(validationService50, passengersListStorage, mSeatsValidationService50);
    }

    public ValidationService getValidationService() {
        return validationService50;
    }

    public GetWagonInfoViewModelCommand getWagonInfoViewModelCommand50() {
        return new GetWagonInfoViewModelCommand(wagonInfoViewModelMapper50);
    }

    /**
     * Stores the id on the web service rather than in this factory; getTestCaseId reads it back
     * from there.
     */
    public void setTestCaseId(String testCaseId) {
        webService.setTestCaseId(testCaseId);
    }
    //endregion
    //endregion
}
