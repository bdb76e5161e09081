/*
 * Holds the storages and services that the commands depend on and hands out command objects built
 * around them. Each get method that builds a command creates a fresh one on every call, but it
 * passes in the instances given to the constructor. State kept in those instances is therefore
 * shared by every command this factory makes, above all the UserSearchParamsService used by most
 * commands. Creating the factory clears that service's data. A few getters return the shared
 * services themselves instead of a command.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.FiltersService;
import com.evvotia.common.data.services.TimerService;
import com.evvotia.common.data.services.common.AgreementService;
import com.evvotia.common.data.services.common.GetCarSchemeInfoService;
import com.evvotia.common.data.services.common.PassageFillCoupeNumService;
import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.common.data.services.common.to50.WagonSeatsRangeService;
import com.evvotia.common.data.services.mappers.to50.WagonInfoViewModelMapper;
import com.evvotia.common.data.services.passengers.DocumentTypeService;
import com.evvotia.common.data.services.passengers.to50.PassageTypeCalculationService;
import com.evvotia.common.data.services.sorting.TrainListSortingService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.services.validation.to50.ISeatsValidationService;
import com.evvotia.common.data.services.validation.to50.ValidationService;
import com.evvotia.common.data.services.web.WebService;
import com.evvotia.common.data.storage.LastDirectionsStorage;
import com.evvotia.common.data.storage.PassengersListStorage;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.data.storage.UfsStationNameStorage;
import com.evvotia.common.data.storage.UserContactsStorage;
import com.evvotia.common.domain.commands.to50.AgeTypeCalculationCommand;
import com.evvotia.common.domain.commands.to50.GetWagonInfoViewModelCommand;
import com.evvotia.common.domain.commands.to50.LoadDataForPassengersCommand;
import com.evvotia.common.domain.commands.to50.PassageUpdateCommand;
import com.evvotia.common.domain.commands.to50.UserDataModelCommand;
import com.evvotia.common.domain.commands.to50.UserSearchParamsCommand;
import com.evvotia.common.domain.commands.to50.ValidateSeatsNumberCommand;
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.common.model.repository.DepartureDateRepository;
import com.evvotia.common.model.repository.cities.CitiesRepository;

public class CommandFactory {

    /**
     * Web client used by the location-sending command and for reading and setting the test case
     * id.
     */
    private final WebService webService;
    private final StationStorage stationStorage;
    /**
     * Shared search and booking state. It is handed to most commands below, so a write through one
     * command is visible to every other command holding it.
     */
    private final UserSearchParamsService userSearchParamsService;
    private final UserContactsStorage userContactsStorage;
    private final PassengersListStorage passengersListStorage;
    private final DocumentTypeService getDocumentTypeService;
    private final FiltersService  filtersService;
    private final TrainListSortingService trainListSortingService;
    private final GetCarSchemeInfoService mGetCarSchemeInfoService;
    private final TimerService timerService;
    private final UfsStationNameStorage  ufsStationNameStorage;
    private final UfsUuidStorage uuidStorage;

    /**
     * Unlike the other fields this one is public, so callers can reach the same last-directions
     * storage that getSearchCitiesCommand passes on.
     */
    public final LastDirectionsStorage lastDirectionsStorage;
    private final WagonInfoViewModelMapper wagonInfoViewModelMapper50;
    /**
     * One ValidationService instance is shared by getValidationService, the seat-number validation
     * command, the passage update command and the client passengers command.
     */
    private final ValidationService validationService50;
    private final ISeatsValidationService mSeatsValidationService50;
    private final WagonSeatsRangeService wagonSeatsRangeService50;
    private final PassageTypeCalculationService passageTypeCalculationService50;

    private final AgeTypeCalculationService ageTypeCalculationService50;
    private final PassageFillCoupeNumService passageFillCoupeNumService;
    private final AgreementService agreementService;
    private final CitiesRepository citiesRepository;

    /**
     * Parameter order differs from field order: timerService comes before
     * mGetCarSchemeInfoService, so positional callers must follow this list, not the fields.
     */
    public CommandFactory(WebService webService,
                          StationStorage stationStorage,
                          UserSearchParamsService userSearchParamsService,
                          UserContactsStorage userContactsStorage,
                          PassengersListStorage passengersListStorage,
                          DocumentTypeService getDocumentTypeService,
                          FiltersService filtersService,
                          TrainListSortingService trainListSortingService,
                          TimerService timerService,
                          GetCarSchemeInfoService mGetCarSchemeInfoService,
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
                          CitiesRepository citiesRepository) {

        this.webService = webService;
        this.stationStorage = stationStorage;
        this.userSearchParamsService = userSearchParamsService;
        this.userContactsStorage = userContactsStorage;
        this.passengersListStorage = passengersListStorage;
        this.getDocumentTypeService = getDocumentTypeService;
        this.filtersService = filtersService;
        this.trainListSortingService = trainListSortingService;
        this.mGetCarSchemeInfoService = mGetCarSchemeInfoService;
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

        // Clears all stored search data as soon as the factory is built, so a service that already
        // holds data from an earlier flow loses it here.
        userSearchParamsService.cleanData();

        this.citiesRepository = citiesRepository;
    }

    /**
     * Returns the same instance the commands hold, so changes made through it directly affect
     * every command this factory has created.
     */
    public UserSearchParamsService getUserSearchParamsService() {
        return userSearchParamsService;
    }

    public GetSearchParamsCommand getSearchParamsCommand() {
        return new GetSearchParamsCommand(userSearchParamsService);
    }

    public TimerCommand getTimerCommand() {
        return new TimerCommand(timerService);
    }

    /**
     * City search draws on three sources at once: the station storage, the recent-directions
     * storage and the cities repository.
     */
    public SearchCitiesCommand getSearchCitiesCommand() {
        return new SearchCitiesCommand(stationStorage, lastDirectionsStorage, citiesRepository);
    }

    public StationStorage getStationStorage() {
        return stationStorage;
    }

    /**
     * The test case id lives in webService. This getter and setTestCaseId only pass it through, so
     * the value is shared with SendLocationCommand, which holds the same webService.
     */
    public String getTestCaseId() {
        return webService.getTestCaseId();
    }

    public void setTestCaseId(String testCaseId) {
        webService.setTestCaseId(testCaseId);
    }

    /**
     * This command takes no dependencies, so a new one is simply constructed each time.
     */
    public StationsDirectionTypeCommand getStationsDirectionTypeCommand() {
        return new StationsDirectionTypeCommand();
    }

    /**
     * Returns a new DepartureDateRepository on every call and keeps no reference to it, so two
     * calls give two separate repositories.
     */
    public DepartureDateRepository getDepartureDateRepository() {
        return new DepartureDateRepository();
    }

    /**
     * Returns the shared sorting service, the same instance that getTrainListSortingCommand wraps.
     */
    public TrainListSortingService getTrainListSortingService() {
        return trainListSortingService;
    }

    public TrainListSortingCommand getTrainListSortingCommand() {
        return new TrainListSortingCommand(trainListSortingService);
    }

    public FiltersCommand getFiltersCommand() {
        return new FiltersCommand(filtersService);
    }

    public CleanupTrainSearchCommand getCleanupTrainSearchCommand() {
        return new CleanupTrainSearchCommand(userSearchParamsService);
    }

    public ValidationService getValidationService() {
        return validationService50;
    }

    public GetDocumentTypeCommand getDocumentTypeCommand() {
        return new GetDocumentTypeCommand(getDocumentTypeService);
    }

    public PassengersListCommand getPassengersListCommand() {
        return new PassengersListCommand(passengersListStorage);
    }

    /**
     * This command relies only on the passage type calculation service, not on the stored search
     * state.
     */
    public LoadDataForPassengersCommand getDataForPassengersCommand50() {
        return new LoadDataForPassengersCommand(passageTypeCalculationService50);
    }

    public SendLocationCommand getSendLocationCommand() {
        return new SendLocationCommand(webService);
    }

    public GetWagonInfoViewModelCommand getWagonInfoViewModelCommand50() {
        return new GetWagonInfoViewModelCommand(wagonInfoViewModelMapper50);
    }

    public GetCarSchemeInfoCommand getCarSchemeInfoCommand() {
        return new GetCarSchemeInfoCommand(mGetCarSchemeInfoService);
    }

    public CleanupPassagesSelectionCommand getCleanupPassagesSelectionCommand() {
        return new CleanupPassagesSelectionCommand(userSearchParamsService);
    }

    public CleanupWagonSelectionCommand getCleanupWagonSelectionCommand() {
        return new CleanupWagonSelectionCommand(userSearchParamsService);
    }

    /**
     * Combines the shared ValidationService with the wagon seat range service;
     * getSeatsParametersCommand receives the same range service.
     */
    public ValidateSeatsNumberCommand getValidateSeatNumbersCommand50() {
        return new ValidateSeatsNumberCommand(validationService50, wagonSeatsRangeService50);
    }

    public CleanupTrainSelectionCommand getCleanupTrainSelectionCommand() {
        return new CleanupTrainSelectionCommand(userSearchParamsService);
    }

    public CleanupPassengersSelectionCommand getCleanupPassengersSelectionCommand(){
        return new CleanupPassengersSelectionCommand(userSearchParamsService);
    }

    /**
     * Station history comes from the station name storage, which is separate from the
     * StationStorage used by city search and by the countries command.
     */
    public GetStationHistoryCommand getStationHistoryCommand() {
        return new GetStationHistoryCommand(ufsStationNameStorage);
    }

    /**
     * Returns a PassageUpdateCommand built from the shared ValidationService and the seats
     * validation service.
     */
    public PassageUpdateCommand getValidationCommand50() {
        return new PassageUpdateCommand(validationService50, mSeatsValidationService50);
    }

    public GetCountriesCommand getCountriesCommand() {
        return new GetCountriesCommand(stationStorage);
    }

    public AgreementService getAgreementService() {
        return agreementService;
    }

    /**
     * Reads search parameters from the shared UserSearchParamsService and pairs them with the
     * seats validation and seat range services.
     */
    public GetSeatsParametersCommand getSeatsParametersCommand() {
        return new GetSeatsParametersCommand(userSearchParamsService, mSeatsValidationService50, wagonSeatsRangeService50);
    }

    public CleanupInsuranceBookingCommand getCleanupInsuranceBookingCommand() {
        return new CleanupInsuranceBookingCommand(userSearchParamsService);
    }

    public GetUuidCommand getUuidCommand() {
        return new GetUuidCommand(uuidStorage);
    }

    /**
     * Named without the Command suffix, but like the others it returns a fresh CleanupCacheCommand
     * over the shared search state.
     */
    public CleanupCacheCommand getCleanupCache() {
        return new CleanupCacheCommand(userSearchParamsService);
    }

    /**
     * Payment initialisation draws on both the search state and the stored user contacts.
     */
    public LoadDataForInitPaymentCommand getDataForInitPaymentCommand() {
        return new LoadDataForInitPaymentCommand(userSearchParamsService, userContactsStorage);
    }

    public GetBookingOrderIdCommand getBookingOrderIdCommand() {
        return new GetBookingOrderIdCommand(userSearchParamsService);
    }

    public GetBookingConfirmationViewModelCommand getBookingConfirmationViewModelCommand() {
        return new GetBookingConfirmationViewModelCommand(stationStorage);
    }

    public SaveInsurancePricingCommand getSaveInsurancePricingCommand() {
        return new SaveInsurancePricingCommand(userSearchParamsService);
    }

    public AgeTypeCalculationCommand getAgeTypeCalculationCommand50() {
        return new AgeTypeCalculationCommand(ageTypeCalculationService50);
    }

    /**
     * Saving client passengers uses three collaborators: the search state, the user contacts
     * storage and the shared ValidationService.
     */
    public SaveClientPassengersCommand getSaveClientPassengersCommand() {
        return new SaveClientPassengersCommand(userSearchParamsService, userContactsStorage, validationService50);
    }

    public FillPassageCoupeSectionNumCommand getFillPassageCoupeSectionNumCommand() {
        return new FillPassageCoupeSectionNumCommand(passageFillCoupeNumService);
    }

    public CleanupInsurancePricingCommand getCleanupInsurancePricingCommand() {
        return new CleanupInsurancePricingCommand(userSearchParamsService);
    }

    public UserDataModelCommand getUserDataModelCommand50() {
        return new UserDataModelCommand(userSearchParamsService, userContactsStorage);
    }

    /**
     * BookingResultCommand and GetBookingOrderIdCommand read the booking result from the same
     * service instance, so the id lists reflect whatever was last stored through saveResult.
     */
    public BookingResultCommand getBookingResultCommand() {
        return new BookingResultCommand(userSearchParamsService);
    }

    public UserSearchParamsCommand getUserSearchParamsCommand50() {
        // Besides the search state, this command receives the document type service, the same
        // instance that getDocumentTypeCommand wraps.
        return new UserSearchParamsCommand(userSearchParamsService, getDocumentTypeService);
    }
    /**
     * Order-booking cleanup works on the same shared service instance as every other command from
     * this factory.
     */
    public CleanupOrderBookingCommand getCleanupOrderBookingCommand(){
        return new CleanupOrderBookingCommand(userSearchParamsService);
    }
}
