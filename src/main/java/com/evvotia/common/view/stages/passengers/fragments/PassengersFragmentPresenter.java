/*
 * Drives the passenger-entry step of a train booking: it fills a PassengersFragmentStateModel and
 * a PassengersViewModel from navigation data, stored search parameters, the selected trains and
 * wagons, the signed-in user and their saved passengers, then runs the booking. On resume it
 * subscribes to passenger sync. When sync finishes, user data loads and the stored passenger
 * passages are restored, checked against the saved passenger list, and given tariffs, which are
 * matched per passage by default code or by age. Results from the passenger list and new-passenger
 * screens come back through onResult and rewrite passengerPassages in the same way. Booking first
 * saves contacts and passengers, then runs the booking process and either opens confirmation or
 * maps the error onto fields and flags. Collaborators come through setters that onFirstCreate and
 * onResume already use, so the setters must be called before the presenter is first created.
 */
package com.evvotia.common.view.stages.passengers.fragments;


import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.R;
import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.data.services.common.to50.WagonLinenService;
import com.evvotia.common.data.services.passengers.to50.PassengersValidationService;
import com.evvotia.common.data.storage.IsEditRoute;
import com.evvotia.common.domain.commands.CommandFactory;
import com.evvotia.common.domain.commands.to50.LoadDataForPassengersCommand;
import com.evvotia.common.domain.models.BookingResultModel;
import com.evvotia.common.domain.models.LoyalityCard;
import com.evvotia.common.domain.models.PassengerDocument;
import com.evvotia.common.domain.models.PassengerPassage;
import com.evvotia.common.domain.models.SeatsParams;
import com.evvotia.common.domain.models.StationTimezone;
import com.evvotia.common.domain.models.TransferStationModel;
import com.evvotia.common.domain.models.to50.ConsumerCategory;
import com.evvotia.common.domain.models.to50.DefaultTariffModel;
import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.domain.models.to50.PassagesInfoModel;
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel;
import com.evvotia.common.domain.models.to50.TrainSearchResultModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.UserDataModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.entity.passenger.domain.Passenger;
import com.evvotia.common.entity.tariff.domain.TariffDomainEntity;
import com.evvotia.common.entity.user.ui.UserUIEntity;
import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.ErrorMessage;
import com.evvotia.common.model.common.MTException;
import com.evvotia.common.model.common.Resource;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.interactor.tariff.TariffInteractor;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.booking.BookingRepository;
import com.evvotia.common.model.repository.orders.Scenario;
import com.evvotia.common.model.repository.trains.TrainsRepository;
import com.evvotia.common.model.repository.wagons.WagonsRepository;
import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.MvpStringFormatter;
import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.utils.ThrowableHelper;
import com.evvotia.common.view.navigation.BookingConfirmationNavigationUnit;
import com.evvotia.common.view.navigation.DialNavigationUnit;
import com.evvotia.common.view.navigation.FromMenuNavigationUnit;
import com.evvotia.common.view.navigation.NewPassengerNavigationUnit;
import com.evvotia.common.view.navigation.PassengerPassagesNavigationUnit;
import com.evvotia.common.view.navigation.PassengersListNavigationUnit;
import com.evvotia.common.view.navigation.SearchNavigationUnit;
import com.evvotia.common.view.navigation.SendToNavigationUnit;
import com.evvotia.common.view.navigation.TrainsNavigationUnit;
import com.evvotia.common.view.navigation.TransferTrainsNavigationUnit;
import com.evvotia.common.view.stages.passengers.viewmodel.PassengersViewModel;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.joda.time.LocalDate;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Screen state is split between the state model, which is pushed to the view by sendStateModel,
 * and the view model, whose setters update the view. Most asynchronous results are observed on the
 * main thread, so the callbacks below mutate both without locking. Several callbacks send state
 * more than once; each send shows the view the values set so far.
 */
@SuppressLint("LogNotTimber")
public class PassengersFragmentPresenter extends BasePresenter<PassengersFragmentStateModel, PassengersViewModel> {

    private static String TAG = "PassengersFragmentPresenter";

    /**
     * Subscription to the passenger sync publisher. onResume creates it and disposes any earlier
     * one first. onPause disposes it, so sync banners only update while the screen is resumed.
     */
    private Disposable syncPassengersDisposable;
    /**
     * RxJava 1 subscription to the combineLatest of user data and passengerPassagesSubject. It is
     * replaced on each onResume and unsubscribed in onDestroy, not in onPause, so passenger data
     * keeps rebuilding while the screen is paused.
     */
    private Subscription passengersDataSubscription;
    /**
     * Holds whichever booking stream is current: the save-contacts-and-passengers flow from
     * onBookingClick, or the booking process from proceedToNextScreen. isBookingInProgress reads
     * it, and onResume stops early while it is live.
     */
    private Disposable bookingDisposable;
    private Disposable cancelBookingDisposable = null;
    private Disposable saveClientPassengersDisposable = null;

    /**
     * Application singleton, used here for passengersAnalyticsService and for resource strings.
     */
    private final MTicketingApplication app = MTicketingApplication.INSTANCE;
    /**
     * Gives access to the search-parameter, passenger-data, validation, agreement and
     * save-contacts commands that most methods below use.
     */
    private final CommandFactory commandFactory;
    /**
     * The fields from here to errorHandler stay null until their setters run. Methods that use
     * them must not be called before injection.
     */
    private UserInteractor userInteractor;
    private BookingRepository bookingRepository;
    private OrderCachedInteractor orderCachedInteractor;
    private PassengerInteractor passengerInteractor;
    private TariffInteractor tariffInteractor;
    private TrainsRepository trainsRepository;
    private WagonsRepository wagonsRepository;
    private SchedulersProvider schedulersProvider;
    private AuthorizationRepository authorizationRepository;
    private ErrorHandler errorHandler;
    /**
     * Decides for each wagon whether the user may choose bedding. setBeddingSelectionOptions reads
     * it.
     */
    private final WagonLinenService wagonLinenService;
    private final AnalyticsService analyticsService;

    //passenger passages
    private final BehaviorSubject<List<PassengerPassage>> passengerPassagesSubject = BehaviorSubject.create(Collections.emptyList());

    /**
     * Success callback of the cancel chain in onBookingResult. There is nothing to update once the
     * cancel requests have been issued.
     */
    private static void onCancelBookingIdsDone(Void aVoid) {
    }

    /**
     * Only these three collaborators come through the constructor. The rest arrive through the
     * setters further down.
     */
    public PassengersFragmentPresenter(CommandFactory commandFactory, WagonLinenService wagonLinenService, AnalyticsService analyticsService) {
        this.commandFactory = commandFactory;
        this.wagonLinenService = wagonLinenService;
        this.analyticsService = analyticsService;

    }

    /**
     * Used by the logOut callback to reach the save-contacts command.
     */
    public CommandFactory getCommandFactory() {
        return commandFactory;
    }

    /**
     * Supplies the short day, hour and minute labels for travel-time strings in
     * onSelectedTrainsLoaded. It must be set before segment data arrives.
     */
    private ResourceManager resourceManager;

    /**
     * -------------------------------------------
     * USER DATA
     * -------------------------------------------
     */

    public void getUserInfo() {
        // Loads the current user through autoDispose; no schedulers are applied here. On Success
        // the user is stored on the view model, and a non-null user also copies its booking and
        // advertising agreement flags and sends state. On Failure the stored user is cleared, so
        // the next onResume takes the getUserInfo branch again. A stream error is only logged.
        autoDispose(
                userInteractor.getMeInfo().subscribe(new Consumer<Resource<UserUIEntity>>() {
                    @Override
                    public void accept(Resource<UserUIEntity> result) throws Exception {
                        if (result instanceof Resource.Success) {
                            UserUIEntity user = ((Resource.Success<UserUIEntity>) result).getData();
                            getViewModel().user = user;
                            // A Success that carries a null user still overwrites the stored user
                            // with null. In that case the agreement flags are left as they were.
                            if (null != user) {
                                getViewModel().setAllowBooking(user.getAgreementForBuying());
                                getViewModel().setAllowSpam(user.getAgreementForAds());
                                sendStateModel();
                            }
                        } else if (result instanceof Resource.Failure) {
                            getViewModel().user = null;
                        }

                        new StringBuilder().append(getClass().getName()).append(" ").append(result.toString());
                    }
                }, PassengersFragmentPresenter::onUserInfoError));
    }

    /**
     * Error callback for getMeInfo. Nothing on screen changes.
     */
    private static void onUserInfoError(Throwable throwable) throws Exception {
        ThrowableHelper.INSTANCE.logError(throwable, true);
    }


    /**
     * Order matters here. setDefaults runs first so that navigation data can override it.
     * initPassengersAges runs after the passages from navigation are in place. The authorization
     * check stores only a Success value into isAuthorized. The graphic-alerts agreement is read
     * synchronously through the application's own command factory.
     */
    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        getViewModel().setDefaults();
        getDataFromNavigation();

        getViewModel().initPassengersAges();
        getUserInfo();
        autoDispose(authorizationRepository.isAuthorized()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(this::onAuthorizationResult, Throwable::printStackTrace));


        // Bedding defaults to on. getBeddingSelectionValue returns false only when at least one
        // segment allows bedding and the user has turned the switch off.
        getStateModel().beddingSelected = true;
        getViewModel().setAllowGrafikAlerts(
                MTicketingApplication.getInstance().getCommandFactory().getAgreementService().getAgreementGrafikAlerts()
        );
        sendStateModel();
    }


    /**
     * Each resume re-reads navigation data, refreshes agreements or the user, re-subscribes to
     * sync and passenger data, and starts the train, wagon and segment loads. Apart from the sync
     * and combineLatest subscriptions, none of these subscriptions is stored, so they run to
     * completion on their own.
     */
    @Override
    public void onResume() {
        super.onResume();

        // While the save or booking flow is live, reloading is skipped. Otherwise navigation data
        // and stored passages could overwrite the state that the running booking depends on.
        if (isBookingInProgress())
            return;

        getDataFromNavigation();
        getViewModel().initPassengersAges();
        //вытягиваем инфу по пользователю, если её ещё нет
        if (null == getViewModel().user)
            getUserInfo();
        else
            commandFactory.getAgreementService().getAgreement()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAgreementLoaded, this::onAgreementError);

        // Runs on every resume whatever the branch above chose. A resume with no known user
        // therefore requests user info twice.
        getUserInfo();


        // The same observable is handed to the sync callbacks and to combineLatest. User data, and
        // with it the restore of stored passages, is only loaded after sync reports Success or
        // Failure, or after the sync stream errors.
        final Observable<UserDataModel> userDataModelObservable = commandFactory.getUserDataModelCommand50().getUserDataModelObservable();
        // Drops the subscription from an earlier resume, so only one sync subscription delivers
        // results.
        if (syncPassengersDisposable != null && !syncPassengersDisposable.isDisposed()) {
            syncPassengersDisposable.dispose();
            syncPassengersDisposable = null;
        }

        syncPassengersDisposable = passengerInteractor.subscribeToSyncPublisher().subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())
                .subscribe(result -> {
                            onSyncResult(userDataModelObservable, result);

                        }
                        , throwable -> {
                            onSyncError(userDataModelObservable, throwable);
                        });


        // combineLatest first emits once user data arrives, because passengerPassagesSubject
        // already holds an empty list. After that it recomputes on every
        // passengerPassagesSubject.onNext. The subject never completes, so the subscription of an
        // earlier onResume is dropped first.
        if (passengersDataSubscription != null) {
            passengersDataSubscription.unsubscribe();
        }
        // buildPassengerData runs on an io thread for each combined emission. The resulting model
        // is applied on the main thread by OnPassengersDataLoadSuccess.
        passengersDataSubscription = Observable.combineLatest(userDataModelObservable, passengerPassagesSubject,
                        (user, passengerPassages) -> buildPassengerData(user, passengerPassages))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnPassengersDataLoadSuccess(), new OnPassengersDataLoadError());

        // Delivers the selected trains and wagons. onSelectedTrainsAndWagons then fills the
        // cities, stores the wagons and requests passages info, which rebuilds the passage slots.
        commandFactory.getUserSearchParamsCommand50().getSelectedTrainsAndWagonsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSelectedTrainsAndWagons, PassengersFragmentPresenter::onSelectedTrainsAndWagonsError);

        // Starts the chain that fills per-segment dates, times, stations and numbers: train list,
        // then simple search criteria, then three requests for each segment.
        commandFactory.getSearchParamsCommand().getAllTrainSearchResultModelParams(
                new OnGetTrainListSuccess(),
                new OnGetTrainListError());

    }

    /**
     * Logs only. The previous trains and wagons stay in the state model.
     */
    private static void onSelectedTrainsAndWagonsError(Throwable throwable) {
        ThrowableHelper.INSTANCE.logError(throwable, true);
    }

    /**
     * Maps sync states onto banner flags. Loading shows progress only if it is not already shown.
     * Success hides both progress and the failure banner. Failure hides progress. An unauthorized
     * error only resends state. Any other error becomes a failure banner if progress was visible,
     * or a plain error on the view model if not. Success and Failure then load user data, so
     * passages are restored whether or not sync worked.
     */
    private void onSyncResult(Observable<UserDataModel> userDataModelObservable, Resource result) throws Exception {
        if (result instanceof Resource.Loading) {
            //если синхронизация не в процессе - показать
            if (getStateModel().isSyncInProgress == false) {
                // Auto-scroll to an empty passage slot is turned off while a sync is running.
                getStateModel().allowScrollToEmpty = false;
                getStateModel().isSyncInProgress = true;
                getStateModel().isSyncFailed = false;
                sendStateModel();
            }
        }

        if (result instanceof Resource.Success) {
            //если синхронизация в процессе - скрыть
            getStateModel().isSyncInProgress = false;
            getStateModel().isSyncFailed = false;
            sendStateModel();
        }

        if (result instanceof Resource.Failure) {
            //если синхронизация в процессе скрыть и показать сообщение виде плашки
            final boolean isSyncWasInProgress = getStateModel().isSyncInProgress;
            getStateModel().isSyncInProgress = false;
            MTException throwable = ((Resource.Failure) result).getException();


            // The class is compared exactly, so only an exception whose class is exactly
            // UserNotAuthorizedException is kept silent. A subclass would still be shown as an
            // error.
            if (throwable.getClass() != MTException.UserNotAuthorizedException.class) {
                String errorMessage = errorHandler.getStringFromException(throwable);

                // Clears any earlier suppression so that the message is visible.
                getStateModel().hideErrors = false;

                if (isSyncWasInProgress) {
                    getStateModel().isSyncFailed = true;
                    setError(errorMessage);
                } else {
                    getViewModel().setError(errorMessage);
                    app.passengersAnalyticsService.trackError(getViewModel().getError());
                    sendStateModel();
                }
            } else {
                sendStateModel();
            }
        }


        // Loading never triggers a user data load. Only a finished sync does.
        if (result instanceof Resource.Success || result instanceof Resource.Failure) {
            userDataModelObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OnUserDataLoadSuccess(), new OnUserDataLoadError());
        }
    }

    /**
     * Handles a stream error, not a Failure resource. The error ends the sync subscription, so no
     * further sync states arrive until the next onResume subscribes again. Progress is cleared
     * without sending state, and user data is still loaded so that passages can be restored.
     */
    private void onSyncError(Observable<UserDataModel> userDataModelObservable, Throwable throwable) throws Exception {
        //если ошибка - просто скрыть прогресс и вернуться к обычному состоянию
        getStateModel().isSyncInProgress = false;

        ThrowableHelper.INSTANCE.logError(throwable, true);

        userDataModelObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnUserDataLoadSuccess(), new OnUserDataLoadError());
    }

    /**
     * -------------------------------------------
     * ЗАПОЛНЕНИЕ ДАННЫХ
     * -------------------------------------------
     */

    private void setTrainRegistration(TrainTripModel[] trainTripModel, WagonModel[] wagonsModel) {
        // One flag per wagon index. A null wagon leaves its flag false. In
        // onSaveClientPassengersResult any false flag sends the user to the no-registration dialog
        // instead of straight into booking.
        getStateModel().trainsSupportRegistration = new boolean[wagonsModel.length];

        for (int i = 0; i < wagonsModel.length; i++) {
            final WagonModel wagonModel = wagonsModel[i];

            if (wagonModel == null) continue;
            getStateModel().trainsSupportRegistration[i] = wagonModel.isERegistrationSupported();
        }
    }

    /**
     * Takes a fresh validation service for each call. A null document type always yields false.
     */
    public boolean isLoyalityAllowed(PassengerDocument.Type type) {
        if (null == type)
            return false;
        PassengersValidationService passengersValidationService = new PassengersValidationService();
        return passengersValidationService.isLoyalityAllowed(type);
    }

    /**
     * With no wagons, the current beddingSelectionAllowed array is left unchanged.
     */
    private void setBeddingSelectionOptions() {
        setBeddingSelectionOptions(null);
    }

    /**
     * Replaces the flags with one entry per wagon. A null wagon counts as not allowing bedding. A
     * null array leaves the previous flags in place.
     */
    private void setBeddingSelectionOptions(WagonModel[] wagonModel) {
        if (wagonModel != null) {
            final PassengersFragmentStateModel stateModel = getStateModel();
            getStateModel().beddingSelectionAllowed = new boolean[wagonModel.length];

            for (int i = 0; i < wagonModel.length; i++) {
                final WagonModel wagonModelItem = wagonModel[i];
                stateModel.beddingSelectionAllowed[i] = wagonModelItem != null && wagonLinenService.isLinenSelectionAllowed(wagonModelItem);
            }
        }
    }

    /**
     * The flag is set when the selected coupe name equals the "not chosen" message, meaning the
     * spinner still shows its placeholder. Example: with the placeholder selected the flag becomes
     * true, and with a real coupe type it becomes false. State is sent either way.
     */
    public void showCoupeTypeSpinnerError(String coupeTypeName, String spinnerErrorMessage) {
        getStateModel().showCoupeTypeSpinnerError = spinnerErrorMessage.equals(coupeTypeName);
        sendStateModel();
    }

    /**
     * Copies gender options and coupe names from the built model. For each non-null passages-info
     * entry it adds the passage type derived from the gender option to requiredPassageTypes and
     * sets that segment's non-refundable flag. isShowNonRefundTariffs is written by index but
     * never created here, so it must already hold an entry for every segment.
     */
    private void setPassengersDataModel(LoadDataForPassengersCommand.PassengersDataModel data) {
        getStateModel().availableGenderOptions = data.availableGenderOptions;
        getStateModel().coupeTypeNameList = data.coupeTypeNameList;

        if (data.userDataModel.getPassagesInfoModel() != null) {
            getStateModel().requiredPassageTypes = new HashSet<>();
            for (int i = 0; i < data.userDataModel.getPassagesInfoModel().length; i++) {
                PassagesInfoModel model = data.userDataModel.getPassagesInfoModel()[i];
                if (model != null) {
                    SeatsParams.GenderOption option = model.getGenderOption();
                    getStateModel().requiredPassageTypes.add(PassageModel.Type.fromGenderOption(option));

                    if (null != model.getPassages()) {
                        // Once any passage is non-refundable the value stays true, because later
                        // passages are only read while it is null or false. Example: passages
                        // false, true, false give false, then true, then no further change, so the
                        // result is true. An empty passage list leaves null in the array.
                        Boolean hasNonRefundable = null;
                        for (PassageModel passageModel : model.getPassages()) {
                            if (null == hasNonRefundable || !hasNonRefundable)
                                hasNonRefundable = passageModel.isNonRefundable();
                        }

                        getStateModel().isShowNonRefundTariffs[i] = hasNonRefundable;
                    } else {
                        // Without a passage list, the segment's flag comes from the wagon's own
                        // non-refundable tariff marker.
                        WagonModel[] wagonModel = data.userDataModel.getWagonModel();
                        if (wagonModel != null && wagonModel.length >= i) {
                            getStateModel().isShowNonRefundTariffs[i] = wagonModel[i].isHasNonRefundableTariff();
                        } else {
                            getStateModel().isShowNonRefundTariffs[i] = false;
                        }
                    }


                }
            }
        }

        // Whether the coupe type spinner is enabled and shown comes straight from the built model.
        getStateModel().isCoupeTypeSpinnerEnabled = data.isPassageSpinnerEnabled;
        getStateModel().showCoupeTypeSpinner = data.showPassageSpinner;

        // The placeholder check runs only when the spinner is shown and the saved spinner position
        // is a valid index into the name list.
        if (getStateModel().showCoupeTypeSpinner && data.coupeTypeNameList != null
                && data.coupeTypeNameList.size() > getStateModel().selectedCoupeSpinnerPosition) {
            showCoupeTypeSpinnerError(
                    data.coupeTypeNameList.get(getStateModel().selectedCoupeSpinnerPosition),
                    MTicketingApplication.INSTANCE.getString(R.string.coupe_type_not_choosen)
            );
        }
    }

    /**
     * Receives every emission of the combineLatest built in onResume, so it runs again after each
     * tariff update. It applies the model and asks the view to re-check the Next button.
     */
    public class OnPassengersDataLoadSuccess implements Action1<LoadDataForPassengersCommand.PassengersDataModel> {

        private OnPassengersDataLoadSuccess() {
        }

        @Override
        public void call(LoadDataForPassengersCommand.PassengersDataModel passengersDataModel) {
            setPassengersDataModel(passengersDataModel);
            getStateModel().checkNextButton = true;
            sendStateModel();
        }
    }

    /**
     * An error ends the combineLatest subscription, so passenger data stops rebuilding until the
     * next onResume subscribes again. State is sent once with the error and once more with the
     * Next-button check.
     */
    public class OnPassengersDataLoadError implements Action1<Throwable> {

        private OnPassengersDataLoadError() {
        }

        @Override
        public void call(Throwable throwable) {
            setError(throwable);
            app.passengersAnalyticsService.trackError(getViewModel().getError());
            sendStateModel();
            getStateModel().checkNextButton = true;
            sendStateModel();
        }
    }

    /**
     * A null result is ignored, and the segment strings keep their earlier values. A non-null
     * result, even an empty array, goes on to load the per-segment search criteria.
     */
    public class OnGetTrainListSuccess implements Action1<TrainSearchResultModel[]> {

        private OnGetTrainListSuccess() {
        }

        @Override
        public void call(TrainSearchResultModel[] trainSearchResultModels) {
            if (trainSearchResultModels != null) {
                commandFactory.getSearchParamsCommand().getAllSimpleSearchCriteriaResultModel(
                        new OnGetSimpleSearchCriteriaSuccess(),
                        new OnGetSimpleSearchCriteriaError()
                );
            }
        }
    }

    /**
     * Clears the city names and shows the error.
     */
    public class OnGetTrainListError implements Action1<Throwable> {

        private OnGetTrainListError() {
        }

        @Override
        public void call(Throwable throwable) {
            getStateModel().cityFrom = null;
            getStateModel().cityTo = null;
            setError(throwable);
            app.passengersAnalyticsService.trackError(getViewModel().getError());
            sendStateModel();
        }
    }


    /**
     * Allocates every display array to the segment count before any per-segment callback writes
     * into it. Each segment then makes three independent requests. Their callbacks write only
     * their own index, so they may finish in any order.
     */
    public class OnGetSimpleSearchCriteriaSuccess implements Action1<List<SimpleTrainSearchCriteriaModel>> {

        private OnGetSimpleSearchCriteriaSuccess() {
        }

        @Override
        public void call(final List<SimpleTrainSearchCriteriaModel> modelList) {
            getStateModel().departureDate = new String[modelList.size()];
            getStateModel().departureTime = new String[modelList.size()];
            getStateModel().arrivalDate = new String[modelList.size()];
            getStateModel().arrivalTime = new String[modelList.size()];
            getStateModel().travelTime = new String[modelList.size()];
            getStateModel().departureStation = new String[modelList.size()];
            getStateModel().arrivalStation = new String[modelList.size()];
            getStateModel().trainNumber = new String[modelList.size()];
            getStateModel().wagonNumber = new String[modelList.size()];
            getStateModel().seatNumbers = new String[modelList.size()];
            getStateModel().timezone = new StationTimezone[modelList.size()];
            for (int segmentIndex = 0; segmentIndex < modelList.size(); segmentIndex++) {
                final SimpleTrainSearchCriteriaModel simpleTrainSearchCriteriaModel = modelList.get(segmentIndex);
                getStateModel().timezone[segmentIndex] = simpleTrainSearchCriteriaModel.getTimezoneFrom();
                // Copied into a final local so that the lambdas below capture this segment's
                // index, not the loop variable.
                final int segment = segmentIndex;
                commandFactory.getUserSearchParamsCommand50().getSelectedTrains(selectedTrains -> onSelectedTrainsLoaded(segment, selectedTrains), throwable -> onSelectedTrainsError(throwable));
                commandFactory.getUserSearchParamsCommand50().getSelectedWagons(wagonModels -> onSelectedWagonsLoaded(segment, wagonModels), throwable -> onSelectedWagonsError(throwable));

                commandFactory.getUserSearchParamsCommand50().getPassagesInfo(model -> onPassagesInfoForSeats(segment, model), throwable -> onPassagesInfoForSeatsError(throwable));
            }
        }


        /**
         * The callback receives all selected trains. It replaces selectedTrains with them and
         * fills only the strings for this segment. The array must have an entry at segmentIndex.
         */
        private void onSelectedTrainsLoaded(int segmentIndex, TrainTripModel[] trainTripModels) {
            getStateModel().selectedTrains = trainTripModels;
            final Date startDate = getStateModel().selectedTrains[segmentIndex].getStartDate();
            final Date endDate = getStateModel().selectedTrains[segmentIndex].getEndDate();
            getStateModel().departureDate[segmentIndex] = MvpStringFormatter.INSTANCE.trainDateNoTz(MTicketingApplication.INSTANCE.getResources(), startDate);
            getStateModel().arrivalDate[segmentIndex] = MvpStringFormatter.INSTANCE.trainDateNoTz(MTicketingApplication.INSTANCE.getResources(), endDate);
            getStateModel().departureTime[segmentIndex] = MvpStringFormatter.INSTANCE.time(startDate);
            getStateModel().arrivalTime[segmentIndex] = MvpStringFormatter.INSTANCE.time(endDate);
            // The duration is formatted with the short day, hour and minute labels from
            // resourceManager, which must therefore already be set.
            getStateModel().travelTime[segmentIndex] = MvpStringFormatter.INSTANCE.trainTripTime(
                    resourceManager.getString(R.string.day_short),
                    resourceManager.getString(R.string.hour_short),
                    resourceManager.getString(R.string.minute_short),
                    getStateModel().selectedTrains[segmentIndex].getDuration(),
                    true
            );
            getStateModel().departureStation[segmentIndex] = MvpStringFormatter.INSTANCE.formatCityCase(getStateModel().selectedTrains[segmentIndex].getStationFrom());
            getStateModel().arrivalStation[segmentIndex] = MvpStringFormatter.INSTANCE.formatCityCase(getStateModel().selectedTrains[segmentIndex].getStationTo());
            getStateModel().trainNumber[segmentIndex] = getStateModel().selectedTrains[segmentIndex].getDisplayTrainNumber();
            sendStateModel();
        }


        /**
         * selectedWagons is only taken from this callback when nothing has set it yet, so wagons
         * from onSelectedTrainsAndWagons win. Pre-booking and the wagon type are always read from
         * the first wagon, whichever segment triggered the call.
         */
        private void onSelectedWagonsLoaded(int segmentIndex, WagonModel[] wagonModels) {
            if (getStateModel().selectedWagons == null)
                getStateModel().selectedWagons = wagonModels;
            getStateModel().wagonNumber[segmentIndex] = getStateModel().selectedWagons[segmentIndex].getNumber();
            getStateModel().isPreBooking = getStateModel().selectedWagons[0].isPreBooking();
            getStateModel().wagonType = getStateModel().selectedWagons[0].getDisplayType();
            sendStateModel();
        }

        private void onSelectedWagonsError(Throwable t) {
            ThrowableHelper.INSTANCE.logError(t, true);
        }

        /**
         * Reads selectedWagons[0], so selectedWagons must already be set by
         * onSelectedTrainsAndWagons or onSelectedWagonsLoaded when this runs.
         */
        private void onPassagesInfoForSeats(int segmentIndex, PassagesInfoModel[] model) {
            getStateModel().seatNumbers[segmentIndex] = MvpStringFormatter.INSTANCE.getSeatsString(model, segmentIndex);
            getStateModel().passagesCount = getPassagesCount(model, getStateModel().selectedWagons[0].isPreBooking());
            sendStateModel();
        }

        private void onPassagesInfoForSeatsError(Throwable throwable) {
            ThrowableHelper.INSTANCE.logError(throwable, true);
        }

        private void onSelectedTrainsError(Throwable throwable) {
            ThrowableHelper.INSTANCE.logError(throwable, true);
        }

        /**
         * Only pre-booking counts passengers. The count comes from the first segment's passage
         * search model. Every other case yields 0.
         */
        private Integer getPassagesCount(PassagesInfoModel[] model, Boolean isPreBooking) {
            if (isPreBooking) {
                return model[0].getPassageSearchModel().getPassengersCount();
            } else
                return 0;
        }


    }

    public class OnLoadCoupeTypeSuccess implements Action1<PassageModel.Type> {

        private OnLoadCoupeTypeSuccess() {
        }

        @Override
        public void call(PassageModel.Type aType) {
        }
    }

    /**
     * Shows the error and asks the view to re-check the Next button.
     */
    public class OnLoadCoupeTypeError implements Action1<Throwable> {

        private OnLoadCoupeTypeError() {
        }

        @Override
        public void call(Throwable throwable) {
            setError(throwable);
            app.passengersAnalyticsService.trackError(getViewModel().getError());
            getStateModel().checkNextButton = true;
            sendStateModel();
        }
    }

    /**
     * Clears the segment strings so the view shows none. travelTime and timezone are not cleared
     * here and keep their earlier values.
     */
    public class OnGetSimpleSearchCriteriaError implements Action1<Throwable> {

        private OnGetSimpleSearchCriteriaError() {
        }

        @Override
        public void call(Throwable throwable) {
            ThrowableHelper.INSTANCE.logError(throwable, true);
            getStateModel().departureDate = null;
            getStateModel().departureTime = null;
            getStateModel().arrivalDate = null;
            getStateModel().arrivalTime = null;
            getStateModel().departureStation = null;
            getStateModel().arrivalStation = null;
            getStateModel().trainNumber = null;
            getStateModel().wagonNumber = null;
            getStateModel().seatNumbers = null;
            sendStateModel();
        }

    }

    /**
     * The navigation data is expected to be non-null whenever navigation exists. Passages from
     * navigation replace the state list only when the list is non-empty, so an empty list keeps
     * the current passages. The transfer flag, pre-booking flag and transfer model are always
     * overwritten.
     */
    private void getDataFromNavigation() {
        if (getNavigation() != null) {
            PassengerPassagesNavigationUnit navigationUnit = new PassengerPassagesNavigationUnit();
            PassengerPassagesNavigationUnit.PassengerData data = getNavigation().getData(navigationUnit);

            if (data.getPassengerPassageList() != null && !data.getPassengerPassageList().isEmpty()) {
                getStateModel().passengerPassages = data.getPassengerPassageList();
                getViewModel().setPassengerPassagesData(getStateModel().passengerPassages);
                getStateModel().allowScrollToEmpty = true;
            }
            getViewModel().setTransfer(data.isTransfer());
            getViewModel().setPreBooking(data.isPreBooking());
            getViewModel().setTransferTrainsModel(data.getTransferTrainsModel());

        }
    }


    /**
     * Called with null, the overload below collects the additional passes, clears the list, and
     * returns before re-adding them. The list ends up empty and the view model is not updated.
     */
    private void setPassengerPassages() {
        setPassengerPassages(null);
    }

    /**
     * Rebuilds empty slots from the first segment's adult, child and infant counts, in that order.
     * It then appends the additional passes that were set aside, up to the total limit. The list
     * instance is cleared in place, so anything holding a reference to it sees the new content.
     */
    private void setPassengerPassages(SimpleTrainSearchCriteriaModel[] searchCriteriaModels) {
        PassengersFragmentStateModel stateModel = getStateModel();

        List<PassengerPassage> additionalPassengers = new ArrayList<>();

        for (PassengerPassage passage : stateModel.passengerPassages)
            if (passage.isAdditionalPass) additionalPassengers.add(passage);

        stateModel.passengerPassages.clear();

        if (searchCriteriaModels == null) return;

        //adult passengers
        for (int j = 0; j < searchCriteriaModels[0].getAdultCount(); j++) {
            stateModel.passengerPassages.add(new PassengerPassage(Passenger.AgeType.ADULT));
            getViewModel().setPassengerPassagesData(stateModel.passengerPassages);
        }

        //children passengers
        for (int j = 0; j < searchCriteriaModels[0].getChildCount(); j++) {
            stateModel.passengerPassages.add(new PassengerPassage(Passenger.AgeType.CHILD));
            getViewModel().setPassengerPassagesData(stateModel.passengerPassages);
        }

        //infants
        for (int j = 0; j < searchCriteriaModels[0].getInfantCount(); j++) {
            stateModel.passengerPassages.add(new PassengerPassage(Passenger.AgeType.INFANT));
            getViewModel().setPassengerPassagesData(stateModel.passengerPassages);
        }


        // at most 8 passages in total
        int availableAdditionalCnt = 8 - stateModel.passengerPassages.size();

        if (additionalPassengers.size() >= 0 && additionalPassengers.size() < availableAdditionalCnt)
            availableAdditionalCnt = additionalPassengers.size();

        // Example: 2 adults and 1 child leave 8 − 3 = 5 free places. If 7 additional passes were
        // set aside, the first 5 come back in their old order and 2 are dropped. If only 2 were
        // set aside, both come back.
        stateModel.passengerPassages.addAll(additionalPassengers.subList(0, availableAdditionalCnt));

        additionalPassengers.clear();

        getViewModel().setPassengerPassagesData(stateModel.passengerPassages);
    }

    /**
     * Builds the given number of empty ADULT slots, whatever age types the old slots had, so any
     * passengers already chosen in them are dropped. Additional passes come back up to the view
     * model's limit instead of the fixed 8. Example: limit 3 with 5 additional passes set aside
     * keeps the first 3.
     */
    private void setPassengerPassages(int searchCriteriaModels) {
        PassengersFragmentStateModel stateModel = getStateModel();

        List<PassengerPassage> additionalPassengers = new ArrayList<>();

        for (PassengerPassage passage : stateModel.passengerPassages)
            if (passage.isAdditionalPass) additionalPassengers.add(passage);

        stateModel.passengerPassages.clear();

        //adult passengers
        for (int j = 0; j < searchCriteriaModels; j++) {
            stateModel.passengerPassages.add(new PassengerPassage(Passenger.AgeType.ADULT));
            getViewModel().setPassengerPassagesData(stateModel.passengerPassages);
        }

        int availableAdditionalCnt = getViewModel().getAvailableAdditionalCnt();

        if (additionalPassengers.size() >= 0 && additionalPassengers.size() < availableAdditionalCnt)
            availableAdditionalCnt = additionalPassengers.size();

        stateModel.passengerPassages.addAll(additionalPassengers.subList(0, availableAdditionalCnt));
        additionalPassengers.clear();

        getViewModel().setPassengerPassagesData(stateModel.passengerPassages);
    }




    /**
     * Used when user data fails. Contacts become empty and go through the same save path.
     */
    private void setClientContacts() {
        setClientContacts(null, null);
    }

    /**
     * A phone without "+" is trimmed and prefixed with one. Example: "123" becomes "+123", and an
     * empty string becomes "+". "+" counts as non-empty for the view but is skipped by
     * validatePhone. validatePhone gets an empty message, and savePhone then resets the phone
     * error to "" in any case. The email is saved and its error cleared.
     */
    private void setClientContacts(String email, String phone) {
        if (phone != null && !phone.contains("+")) phone = "+" + phone.trim();
        getViewModel().setContactEmail(TextUtils.isEmpty(email) ? "" : email);
        getViewModel().setContactPhone(TextUtils.isEmpty(phone) ? "" : phone);
        saveAndValidateEmail(email);
        validatePhone(phone, "");
        savePhone(phone);
        getViewModel().setUserDataLoaded(true);

    }

    /**
     * -------------------------------------------
     * БРОНИРОВАНИЕ И ОПЛАТА
     * -------------------------------------------
     */



    private void onSaveClientPassengersResult(Resource result) throws Exception {
        // Success books straight away only when every wagon supports e-registration; an empty flag
        // array counts as supported. Otherwise the no-registration dialog appears, and
        // onNoRegDialogConfirmed continues the booking. Failure goes through onBookingFailure. The
        // second argument to proceedToNextScreen is always false here.
        if (result instanceof Resource.Success) {
            boolean registrationSupported = true;

            for (int i = 0; i < getStateModel().trainsSupportRegistration.length; i++) {
                if (getStateModel().trainsSupportRegistration[i] == false) {
                    registrationSupported = false;
                    break;
                }
            }

            if (registrationSupported) {
                proceedToNextScreen(getPreBookingParam(getStateModel().isPreBooking), false);
            } else {
                getViewModel().setShowNoRegDialog(true);
            }
        }

        if (result instanceof Resource.Failure) {
            MTException t = ((Resource.Failure) result).getException();
            onBookingFailure((MTException) t);
            disposeSaveClientPassengersDisposable();
        }
    }

    /**
     * A stream error only releases the save disposable. No message is shown.
     */
    private void onSaveClientPassengersError(Throwable throwable) throws Exception {
        disposeSaveClientPassengersDisposable();
    }

    /**
     * Disposes and clears the field. A second call finds null and does nothing.
     */
    private void disposeSaveClientPassengersDisposable() {
        if (null != saveClientPassengersDisposable) {
            if (!saveClientPassengersDisposable.isDisposed()) {
                saveClientPassengersDisposable.dispose();
            }
            saveClientPassengersDisposable = null;
        }
    }

    /**
     * True from the moment onBookingClick or proceedToNextScreen stores a subscription until it is
     * disposed. onResume checks it so that a screen returning mid-booking is not reloaded.
     */
    public boolean isBookingInProgress() {
        return null != bookingDisposable && !bookingDisposable.isDisposed();
    }

    /**
     * Метод получает сценарий: только предварительное бронирование или только билет
     */
    private Scenario getPreBookingParam(Boolean isPreBooking) {
        // The Boolean is unboxed, so isPreBooking must not be null. Pre-booking yields the
        // pre-booking-only scenario, and anything else yields the ticket-only scenario.
        if (isPreBooking)
            return Scenario.ONLY_PRE_BOOKING;
        else
            return Scenario.ONLY_TICKET;
    }


    /**
     * Only Success updates isAuthorized. A Failure keeps the previous value, and no state is sent.
     */
    private void onAuthorizationResult(Resource result) throws Exception {
        if (result instanceof Resource.Success) {
            getStateModel().isAuthorized = ((Resource.Success<Boolean>) result).getData();
        }
    }

    /**
     * The first element of the pair is the booking agreement and the second is the advertising
     * agreement. The view model is updated without sending state.
     */
    private void onAgreementLoaded(androidx.core.util.Pair agreementPair) {
        getViewModel().setAllowBooking((Boolean) agreementPair.first);
        getViewModel().setAllowSpam((Boolean) agreementPair.second);
    }

    /**
     * The error is shown and tracked, but the agreement flags keep their earlier values.
     */
    private void onAgreementError(Throwable throwable) {
        setError(throwable);
        app.passengersAnalyticsService.trackError(getViewModel().getError());

    }

    /**
     * After this call isBookingInProgress returns false, which lets onResume reload again.
     */
    private void disposeBookingDisposable() {
        if (null != bookingDisposable) {
            if (!bookingDisposable.isDisposed()) {
                bookingDisposable.dispose();
            }
            bookingDisposable = null;
        }
    }

    /**
     * takeLast(1) means only the final resource of the booking process arrives here. If the user
     * cancelled while the process was running, a successful booking is undone by cancelling every
     * stored order id. Otherwise confirmation opens, and the order ids and dates are stored for
     * tracking. A Failure stores the error even after a cancel, but shows messages only when not
     * cancelled.
     */
    private void onBookingResult(Scenario scenario, Resource result) throws Exception {
        if (result instanceof Resource.Success) {
            new StringBuilder().append("OnSaveBookingResultSuccess ").append(((Resource.Success<List<BookingResultModel>>) result).getData().toString());
            getStateModel().stopOnBookingError = false;
            sendStateModel();
            if (getStateModel().bookingCanceled) {
                commandFactory.getBookingOrderIdCommand().getBookingOrderIdObservable()
                        .flatMap(orderMap -> cancelBookingsOf(scenario, orderMap))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> onCancelBookingIdsDone(aVoid), throwable -> onCancelBookingIdsError(throwable));
            } else {
                getViewModel().setOpenBookingConfirmation(true);
                HashMap<String, Object> params = new HashMap<>();
                // Any count other than 1 is reported as the two-segment event.
                if (getSegmentCount() == 1) {
                    params.put("BookingSingleSegment", "true");
                } else {
                    params.put("BookingTwoSegment", "true");
                }
                analyticsService.trackAppMetricaEvent(R.string.anbooking, params, null);


                Resource.Success<List<BookingResultModel>> success = (Resource.Success<List<BookingResultModel>>) result;
                if (success.getData() != null) {
                    // Both arrays are sized to the number of results, and i fills them in step.
                    // Each stored departure date is taken from the result's train end date.
                    getStateModel().orderIDs = new String[success.getData().size()];
                    getStateModel().departureDates = new Date[success.getData().size()];
                    int i = 0;
                    for (BookingResultModel bookingResult : success.getData()) {
                        getStateModel().orderIDs[i] = String.valueOf(bookingResult.orderId);
                        getStateModel().departureDates[i] = bookingResult.train.getEndDate();
                        i++;
                    }

                    app.passengersAnalyticsService.trackBookinhOperation(success.getData(), getStateModel(), getSegmentCount());
                }
                // Only the non-cancelled success path resets progress and releases the disposable
                // here. The cancel branch leaves both as they are.
                getViewModel().setInProgress(false);
                disposeBookingDisposable();
            }
        }


        if (result instanceof Resource.Failure) {
            Resource.Failure error = (Resource.Failure) result;
            getStateModel().bookingErrorMT = error.getException();
            getStateModel().stopOnBookingError = true;

            // After a cancel the error is only recorded. No field errors or dialogs are set, and
            // the method goes on to release the disposable.
            if (!getStateModel().bookingCanceled) {
                //если запрос не был отменен
                getViewModel().setInProgress(false);

                if (getStateModel().bookingErrorMT != null)
                    new StringBuilder().append("throwable.getClass().getName() == ").append(getStateModel().bookingErrorMT.getClass().getName());

                if (getStateModel().bookingErrorMT.getCause() != null)
                    new StringBuilder().append("throwable.getCause().getClass().getName() == ").append(getStateModel().bookingErrorMT.getCause().getClass().getName());

                // An authorization failure clears the error, logs out and opens authorization
                // instead of showing a message.
                if ((getStateModel().bookingErrorMT instanceof MTException.UserNotAuthorizedException)) {
                    needAuthorization();
                } else if (getStateModel().bookingErrorMT instanceof MTException.HttpException) {
                    //todo сообщать пользователю сообщение c кодом
                    MTException.HttpException e = (MTException.HttpException) (getStateModel().bookingErrorMT);
                    ErrorMessage errorMessage = e.getServerMessage();
                    if (errorMessage != null) {
                        HashMap<String, Object> params = new HashMap<>();
                        if (getSegmentCount() == 1) {
                            params.put("BookingSingleSegment", "true");
                        } else {
                            params.put("BookingTwoSegment", "true");
                        }
                        params.put("ErrorBooking", "true");
                        analyticsService.trackAppMetricaEvent(R.string.anbooking, params, errorMessage.getCode() + " " + errorMessage.getMessage());
                        // A null segment index becomes -1. The per-segment error is shown only for
                        // a real index. Example: index 1 gives bookingSegmentError 1 and
                        // showErrorInSegment true, and editSegmentWithId(1) will then clear that
                        // segment's caches. An index of -1 gives false.
                        getStateModel().bookingSegmentError = errorMessage.getSegmentIndex() == null ? -1 : errorMessage.getSegmentIndex();
                        getStateModel().showErrorInSegment = errorMessage.getSegmentIndex() != null && errorMessage.getSegmentIndex() != -1;
                    } else {
                        // Without a server message, the exception's own message is shown as the
                        // error.
                        setError(e.getMessage());
                    }
                    sendStateModel();
                    return;
                } else if (getStateModel().bookingErrorMT instanceof MTException.ValidationServiceException) {
                    // When not all passages are filled, only state is sent. The view builds its
                    // message from the state flags instead of from field errors.
                    if (((MTException.ValidationServiceException) getStateModel().bookingErrorMT).getERROR_NOT_ALL_PASSAGES_FILL()) {
                        sendStateModel();
                        return;
                    }
                }
                // Otherwise the contacts are re-validated. An empty email gets the "required"
                // text, and a non-empty invalid one gets the "correct email" text. A phone that is
                // empty or only "+" counts as missing.
                String emailError = commandFactory.getValidationCommand50().getEmailValidationError(getViewModel().getContactEmail());
                if (!(emailError == null || emailError.isEmpty())) {
                    if (TextUtils.isEmpty(getViewModel().getContactEmail())) {
                        getViewModel().setEmailError(MTicketingApplication.INSTANCE.getString(R.string.passenger_field_required));
                    } else
                        getViewModel().setEmailError(MTicketingApplication.INSTANCE.getString(R.string.passenger_correct_email_required_new));
                }

                String phoneError = commandFactory.getValidationCommand50().getPhoneValidationError(getViewModel().getContactPhone());
                if (!(phoneError == null || phoneError.isEmpty())) {
                    if (TextUtils.isEmpty(getViewModel().getContactPhone()) || getViewModel().getContactPhone().equals("+"))
                        getViewModel().setPhoneError(MTicketingApplication.INSTANCE.getString(R.string.passenger_field_required));
                    else
                        getViewModel().setPhoneError(MTicketingApplication.INSTANCE.getString(R.string.passenger_correct_phone_required));
                }
                sendStateModel();
            }
            // Reached after every failure branch except the HTTP and not-all-filled branches,
            // which return early.
            disposeBookingDisposable();
        }
    }

    /**
     * Issues a separate cancel request for each order id. The individual requests are not tracked.
     */
    private Observable<Void> cancelBookingsOf(Scenario scenario, List<Long> orderIds) {
        for (Long orderId : orderIds) {
            cancelBooking(scenario, orderId);
        }
        return null;
    }

    /**
     * Cancels one order on the io scheduler and handles the result on the UI scheduler. Both the
     * result and the error only release cancelBookingDisposable.
     */
    private void cancelBooking(Scenario scenario, long orderId) {
        orderCachedInteractor.cancelBookOrder(scenario, orderId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(resource -> onCancelBookingResult(resource), throwable -> onCancelBookingError(throwable));
    }

    private void onCancelBookingResult(Resource result) throws Exception {
        disposeCancelBooking();
    }

    private void onCancelBookingError(Throwable throwable) throws Exception {
        ThrowableHelper.INSTANCE.logError(throwable, true);
        disposeCancelBooking();
    }

    /**
     * Unlike the other dispose helpers, this one does not reset the field to null.
     */
    private void disposeCancelBooking() {
        if (cancelBookingDisposable != null && !cancelBookingDisposable.isDisposed()) {
            cancelBookingDisposable.dispose();
        }
    }

    /**
     * Handles a stream error, as opposed to a Failure resource, from the booking process. Progress
     * always stops. The error is shown only if the user had not cancelled.
     */
    private void onBookingDoneError(Throwable throwable) throws Exception {
        getViewModel().setInProgress(false);
        if (!getStateModel().bookingCanceled) {
            setError(throwable);
            app.passengersAnalyticsService.trackError(getViewModel().getError());
        }
        sendStateModel();
        disposeBookingDisposable();
    }

    /**
     * Runs after a new-passenger or edit result. On Success every passage is matched against the
     * tariffs keyed by birth date. On Failure the old tariffs stay. Both paths publish the list to
     * rebuild passenger data, store it if any passenger is chosen, and check whether a lone empty
     * slot can be filled automatically.
     */
    private void onNewPassengerTariffsLoaded(PassengersFragmentStateModel stateModel, Resource resource)
            throws Exception {
        if (resource instanceof Resource.Success) {
            Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>> data =
                    ((Resource.Success<Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>>) resource).getData();
            findTariffForPassages(stateModel.passengerPassages, data);
            passengerPassagesSubject.onNext(stateModel.passengerPassages);
            storePassengerPassages(false);
            checkSinglePassenger();
            sendStateModel();
        }

        if (resource instanceof Resource.Failure) {
            MTException e = ((Resource.Failure) resource).getException();
            setError(errorHandler.getStringFromException(e));
            app.passengersAnalyticsService.trackError(getViewModel().getError());
            passengerPassagesSubject.onNext(stateModel.passengerPassages);
            storePassengerPassages(false);
            checkSinglePassenger();
            sendStateModel();
        }
    }

    /**
     * Auto-fill applies only when there is exactly one passage and it has no passenger yet. Any
     * other list is left alone.
     */
    private void checkSinglePassenger() {
        PassengersFragmentStateModel stateModel = getStateModel();

        if (stateModel == null) {
            return;
        }

        List<PassengerPassage> passengerPassages = stateModel.passengerPassages;
        if (passengerPassages != null && stateModel.passengerPassages.size() == 1) {
            PassengerPassage passage = (stateModel.passengerPassages.get(0));
            if (null != passage && passage.passenger == null)
                getSinglePassengerViewModelList(passage.ageType);
        }
    }

    /**
     * The single-passenger request is only made once trains and wagons are known. The age type is
     * only checked for null.
     */
    private void getSinglePassengerViewModelList(Passenger.AgeType ageType) {
        PassengersFragmentStateModel stateModel = getStateModel();
        if (stateModel.selectedTrains != null && stateModel.selectedWagons != null && ageType != null) {
            autoDispose(passengerInteractor.getSinglePassenger()
                    .subscribe(new OnGetSinglePassengerSuccess(), new OnGetSinglePassengerError()));
        }
    }

    /**
     * Collects the loyalty card types that any selected wagon accepts. The passenger's card
     * becomes available if its type is among them. If the current selection already equals the
     * available card, the selection is cleared; otherwise the available card, or null, is
     * selected. The passenger's card must be non-null and every wagon non-null; callers check the
     * card.
     */
    private void checkLoyalityCard(PassengerPassage passage) {
        Set<WagonModel.LoyalityType> loyaltyTypes = new HashSet<>();
        for (WagonModel wagonModel : getStateModel().selectedWagons) {
            List<WagonModel.LoyalityType> loyaltyCardTypes = wagonModel.getLoyaltyCardTypes();
            if (loyaltyCardTypes != null) {
                loyaltyTypes.addAll(loyaltyCardTypes);
            }
        }
        List<LoyalityCard> availableCards = new ArrayList<>();
        if (loyaltyTypes.contains(passage.passenger.getLoyalityCard().getCardType())) {
            availableCards.add(passage.passenger.getLoyalityCard());
        }
        // Example: a card of an accepted type with nothing selected becomes selected. Calling
        // again with that same card selected clears the selection.
        if (availableCards.contains(passage.selectedLoyalityCard)) {
            passage.selectedLoyalityCard = null;
        } else {
            passage.selectedLoyalityCard = availableCards.size() > 0 ? availableCards.get(0) : null;
        }
    }

    /**
     * Same selection rule as checkLoyalityCard, but null wagons and a null card are tolerated. A
     * passenger without a card ends with the selection cleared, or left null.
     */
    private void checkLoyalityCards(PassengerPassage passage) {
        Set<WagonModel.LoyalityType> loyaltyTypes = new HashSet<>();
        for (WagonModel wagonModel : getStateModel().selectedWagons) {
            if (wagonModel != null && wagonModel.getLoyaltyCardTypes() != null) {
                loyaltyTypes.addAll(wagonModel.getLoyaltyCardTypes());
            }
        }
        List<LoyalityCard> availableCards = new ArrayList<>();
        LoyalityCard loyalityCard = passage.passenger.getLoyalityCard();
        if (loyalityCard != null && loyaltyTypes.contains(loyalityCard.getCardType())) {
            availableCards.add(loyalityCard);
        }
        if (availableCards.contains(passage.selectedLoyalityCard)) {
            passage.selectedLoyalityCard = null;
        } else {
            passage.selectedLoyalityCard = availableCards.size() > 0 ? availableCards.get(0) : null;
        }
    }

    /**
     * Runs after the passenger list screen returns. It follows the same steps as the new-passenger
     * path but skips the single-passenger check.
     */
    private void onPassengerListTariffsLoaded(PassengersFragmentStateModel stateModel, Resource resource)
            throws Exception {
        if (resource instanceof Resource.Success) {
            Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>> data =
                    ((Resource.Success<Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>>) resource).getData();
            findTariffForPassages(stateModel.passengerPassages, data);
            passengerPassagesSubject.onNext(stateModel.passengerPassages);
            storePassengerPassages(false);
            sendStateModel();
        }

        if (resource instanceof Resource.Failure) {
            MTException e = ((Resource.Failure) resource).getException();
            setError(errorHandler.getStringFromException(e));
            app.passengersAnalyticsService.trackError(getViewModel().getError());
            passengerPassagesSubject.onNext(stateModel.passengerPassages);
            storePassengerPassages(false);
            sendStateModel();
        }
    }

    /**
     * Replaces the passage's passenger with whatever the validation service returns for the fresh
     * database copy. The callback sends no state itself.
     */
    private void onPassengerFromDbLoaded(PassengerPassage passage, PassengersValidationService passengersList, Passenger responsePassenger) {
        passage.passenger = passengersList.validatePassenger(
                getStateModel(),
                responsePassenger,
                getViewModel().getAdditionalPassengerInfantAge(),
                getViewModel().isMkl(),
                passage.isAdditionalPass);
    }

    /**
     * Logs only. The passage keeps its earlier passenger.
     */
    private static void onPassengerFromDbError(Throwable throwable) {
        ThrowableHelper.INSTANCE.logError(throwable, true);
    }

    /**
     * Runs on the io thread inside combineLatest, once for every new pair of user data and passage
     * list.
     */
    private LoadDataForPassengersCommand.PassengersDataModel buildPassengerData(UserDataModel user, List<PassengerPassage> passengerPassages) {
        return commandFactory.getDataForPassengersCommand50()
                .getPassengerData(
                        MTicketingApplication.INSTANCE.getResources(),
                        user,
                        passengerPassages);
    }


    /**
     * For each non-null segment this recomputes required passage types and the non-refundable
     * flag, then rebuilds the slots. The count is the number of passages chosen, or, for a passage
     * search, the searched passenger count. With two segments the list is rebuilt twice, and the
     * last segment decides. The fallback reads selectedWagons[i], which onSelectedTrainsAndWagons
     * sets just before requesting this.
     */
    private void onPassagesInfoLoaded(PassagesInfoModel[] model) {
        getStateModel().requiredPassageTypes = new HashSet<>();
        for (int i = 0; i < model.length; i++) {
            final PassagesInfoModel passagesInfoModel = model[i];
            if (passagesInfoModel != null) {
                SeatsParams.GenderOption genderOption = passagesInfoModel.getGenderOption();
                getStateModel().requiredPassageTypes.add(PassageModel.Type.fromGenderOption(genderOption));

                if (null != passagesInfoModel.getPassages()) {
                    Boolean hasNonRefundable = null;
                    for (PassageModel passageModel : passagesInfoModel.getPassages()) {
                        if (null == hasNonRefundable || !hasNonRefundable)
                            hasNonRefundable = passageModel.isNonRefundable();
                    }
                    getStateModel().isShowNonRefundTariffs[i] = hasNonRefundable;
                } else {
                    getStateModel().isShowNonRefundTariffs[i] = getStateModel().selectedWagons[i].isHasNonRefundableTariff();
                }

                // Example: 3 passages chosen in the wagon give 3 empty ADULT slots. A passage
                // search for 2 passengers gives 2.
                if (!passagesInfoModel.isPassagesSearch()) {
                    setPassengerPassages(passagesInfoModel.getPassages().size());
                } else
                    setPassengerPassages(passagesInfoModel.getPassageSearchModel().getPassengersCount());
                sendStateModel();
            }
        }

    }

    /**
     * Logs and resends state. The current slots stay as they are.
     */
    private void onPassagesInfoError(Throwable error) {
        ThrowableHelper.INSTANCE.logError(error, true);
        sendStateModel();
    }

    private static void onCancelBookingIdsError(Throwable throwable) {
        new StringBuilder().append("OnCancelBookingError::call: ").append(throwable.getMessage());
    }

    //region EventsListeners

    private void onSelectedTrainsAndWagons(android.util.Pair<TrainTripModel[], WagonModel[]> selectedTrainsAndWagons) {
        // A null train array keeps the earlier trains and cities. A new array after an earlier one
        // sets hideErrors, so errors tied to the old choice are hidden. Wagons are replaced even
        // by null. Passages info is requested only after the wagons are stored, because its
        // handler can read selectedWagons.
        if (selectedTrainsAndWagons.first != null) {
            if (getStateModel().selectedTrains != null)
                getStateModel().hideErrors = true;

            getStateModel().selectedTrains = selectedTrainsAndWagons.first;
            getStateModel().cityFrom = new String[selectedTrainsAndWagons.first.length];
            getStateModel().cityTo = new String[selectedTrainsAndWagons.first.length];
            for (int i = 0; i < selectedTrainsAndWagons.first.length; i++) {
                final TrainTripModel trainTripModel = selectedTrainsAndWagons.first[i];
                if (trainTripModel != null) {
                    getStateModel().cityFrom[i] = trainTripModel.getStartCity();
                    getStateModel().cityTo[i] = trainTripModel.getEndCity();
                }
            }
            sendStateModel();
        }
        getStateModel().selectedWagons = selectedTrainsAndWagons.second;

        if (getStateModel().selectedWagons != null)
            getStateModel().hideErrors = true;

        // Its result rebuilds the passage slots through onPassagesInfoLoaded. The passengers
        // restored later are then merged into these slots by age type.
        commandFactory.getUserSearchParamsCommand50().getPassagesInfo(
                model -> onPassagesInfoLoaded(model),
                throwable -> onPassagesInfoError(throwable));


        // The view model also gets the wagons, and from them decides whether the
        // add-additional-passenger button is visible.
        getViewModel().setSelectedWagonsData(selectedTrainsAndWagons.second);
        getViewModel().setAdditionalPassengerVisibility(getViewModel().isAdditionalPassengerButtonVisible());
    }

    public class OnCheckPassengerExists implements Action1<Boolean> {

        private OnCheckPassengerExists() {
        }

        @Override
        public void call(Boolean aBoolean) {
            //nothing to do
        }
    }

    public class OnCheckPassengerExistsError implements Action1<Throwable> {

        private OnCheckPassengerExistsError() {
        }

        @Override
        public void call(Throwable throwable) {
            //nothing to do
        }
    }
    //endregion

    //subscribers

    public class OnPassengersRestoreSuccess implements Action1<List<PassengerPassage>> {

        private OnPassengersRestoreSuccess() {
        }

        /**
         * Merges passages restored from storage into the current slots. When both lists exist, it
         * loads the saved passenger list, revalidates each restored passenger, and drops any whose
         * pid is no longer in that list. Restored passages then replace slots of the same age
         * type, and tariffs are loaded for the merged list. With no current list, the restored one
         * is adopted as is. An empty or missing restore only tries auto-fill.
         */
        @Override
        public void call(final List<PassengerPassage> restoredPassengerPassages) {
            PassengersFragmentStateModel stateModel = getStateModel();

            if (stateModel != null && restoredPassengerPassages != null && restoredPassengerPassages.size() > 0) {

                if (stateModel.passengerPassages != null) {

                    // Every restored passage is revalidated first. It is then looked up by pid in
                    // the saved list, and a match is validated again from the saved copy and gets
                    // its loyalty selection checked. Without a match the passenger is removed from
                    // the passage, so passengers deleted elsewhere do not come back.
                    Disposable getUserUSDisposable = passengerInteractor
                            .getPassengersList()
                            .subscribe(new Consumer<Resource<List<Passenger>>>() {
                                @Override
                                public void accept(Resource<List<Passenger>> resource) {

                                    if (resource instanceof Resource.Success) {
                                        List<Passenger> response = ((Resource.Success<List<Passenger>>) resource).getData();
                                        PassengersValidationService passengersService = new PassengersValidationService();

                                        for (PassengerPassage passage : restoredPassengerPassages) {
                                            if (null != passage) {
                                                passage.passenger = passengersService.validatePassenger(
                                                        stateModel,
                                                        passage.passenger,
                                                        getViewModel().getAdditionalPassengerInfantAge(),
                                                        getViewModel().isMkl(),
                                                        passage.isAdditionalPass);
                                                boolean isFound = false;
                                                for (Passenger p : response) {
                                                    if (passage.passenger != null && passage.passenger.getPid() == p.getPid()) {
                                                        passage.passenger = passengersService.validatePassenger(stateModel, p, getViewModel().getAdditionalPassengerInfantAge(), getViewModel().isMkl(), passage.isAdditionalPass);
                                                        if (passage.passenger != null) {
                                                            if (passage.passenger.getLoyalityCard() != null)
                                                                checkLoyalityCard(passage);
                                                            else
                                                                passage.selectedLoyalityCard = null;
                                                        }

                                                        isFound = true;
                                                        break;
                                                    }
                                                }
                                                if (!isFound) {
                                                    passage.passenger = null;
                                                }
                                            }
                                        }


                                        // Each state slot takes the first restored passage with
                                        // the same age type. That restored passage is then
                                        // removed, so it is used only once. Example: slots ADULT,
                                        // ADULT, CHILD with restored a (ADULT) and c (CHILD)
                                        // become a, ADULT, c. Restored passages whose age type
                                        // matches no slot are dropped. The list passed in is
                                        // changed too.
                                        for (int i = 0; i < stateModel.passengerPassages.size(); i++) {
                                            PassengerPassage stateModelPassage = stateModel.passengerPassages.get(i);
                                            //если в стейте и в восстановленных есть пассажиры с одинаковым ageType
                                            if (null != stateModelPassage) {
                                                for (PassengerPassage restoredPassage : restoredPassengerPassages) {
                                                    if (stateModelPassage.ageType.equals(restoredPassage.ageType)) {
                                                        //то в стейте сохраняется восстановленный пассажир
                                                        stateModel.passengerPassages.remove(i);
                                                        stateModel.passengerPassages.add(i, restoredPassage);
                                                        restoredPassengerPassages.remove(restoredPassage);
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                        getViewModel().setPassengerPassagesData(stateModel.passengerPassages);
                                        sendStateModel();

                                        // Tariffs are fetched for the merged list. Success matches
                                        // them by birth date, and Failure keeps the old ones. Both
                                        // publish the list, store it and try auto-fill for a lone
                                        // empty slot.
                                        autoDispose(getAvailableTariffs(stateModel.passengerPassages).subscribe(
                                                tariffsResource -> {
                                                    if (tariffsResource instanceof Resource.Success) {
                                                        Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>
                                                                data = ((Resource.Success<
                                                                Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>
                                                                >) tariffsResource).getData();

                                                        findTariffForPassages(stateModel.passengerPassages, data);
                                                        passengerPassagesSubject.onNext(stateModel.passengerPassages);
                                                        storePassengerPassages(false);
                                                        if (stateModel.passengerPassages.size() == 1 && stateModel.passengerPassages.get(0).passenger == null)
                                                            checkSinglePassenger();
                                                        sendStateModel();
                                                    }

                                                    if (tariffsResource instanceof Resource.Failure) {
                                                        MTException e = ((Resource.Failure) tariffsResource).getException();
                                                        setError(errorHandler.getStringFromException(e));
                                                        app.passengersAnalyticsService.trackError(getViewModel().getError());

                                                        passengerPassagesSubject.onNext(stateModel.passengerPassages);
                                                        storePassengerPassages(false);
                                                        if (stateModel.passengerPassages.size() == 1 && stateModel.passengerPassages.get(0).passenger == null)
                                                            checkSinglePassenger();
                                                        sendStateModel();
                                                    }
                                                }
                                                , Throwable::printStackTrace));
                                    }
                                }
                            }, throwable -> onPassengersListError(throwable));
                    autoDispose(getUserUSDisposable);
                } else {
                    // No validation or tariff lookup is done in this branch.
                    stateModel.passengerPassages = restoredPassengerPassages;
                    getViewModel().setPassengerPassagesData(stateModel.passengerPassages);
                }

                // Publishes the current list right away. The tariff callbacks above publish again
                // once the merge has finished.
                passengerPassagesSubject.onNext(stateModel.passengerPassages);
                sendStateModel();
            } else {
                checkSinglePassenger();
            }

            getStateModel().checkNextButton = true;
            sendStateModel();

            checkSinglePassenger();
        }

        /**
         * Errors while loading the saved passenger list are shown and tracked. The restored
         * passages are not applied.
         */
        private void onPassengersListError(Throwable throwable) throws Exception {
            setError(throwable);
            app.passengersAnalyticsService.trackError(getViewModel().getError());
        }
    }

    /**
     * The restore failed. The slots stay as they were, and the Next button is checked again.
     */
    public class OnRestoreError implements Action1<Throwable> {

        private OnRestoreError() {
        }

        @Override
        public void call(Throwable throwable) {
            Log.e("111", getClass().getName() + " " + throwable);
            getStateModel().checkNextButton = true;
            sendStateModel();
        }
    }

    /**
     * With no user data, the slot list is emptied, contacts are cleared, bedding flags keep their
     * earlier values, and the error is shown.
     */
    public class OnUserDataLoadError implements Action1<Throwable> {

        private OnUserDataLoadError() {
        }

        @Override
        public void call(Throwable throwable) {
            setPassengerPassages();
            setClientContacts();
            setBeddingSelectionOptions();

            setError(throwable);
            app.passengersAnalyticsService.trackError(getViewModel().getError());
            sendStateModel();
        }
    }

    public class OnUserDataLoadSuccess implements Action1<UserDataModel> {

        private OnUserDataLoadSuccess() {
        }

        /**
         * Order: registration flags, contacts and bedding flags come from the loaded data before
         * the stored passages are restored asynchronously. Restored passengers are therefore
         * validated against wagons and contacts that are already current.
         */
        @SuppressLint("CheckResult")
        @Override
        public void call(UserDataModel userDataModel) {
            setTrainRegistration(userDataModel.getTrainModel(), userDataModel.getWagonModel());
            setClientContacts(userDataModel.getClientEmail(), userDataModel.getClientPhone());

            setBeddingSelectionOptions(userDataModel.getWagonModel());

            commandFactory.getUserSearchParamsCommand50().getPassengerPassages(
                    new OnPassengersRestoreSuccess(),
                    new OnRestoreError());

            sendStateModel();

        }
    }

    /**
     * Fills a lone empty slot with the user's single saved passenger, validated as a
     * non-additional passenger. The result is used only if there is still exactly one slot. A
     * passenger that survives validation gets its loyalty selection checked and its tariffs
     * loaded, and the tariff callbacks send state. Otherwise the method just asks for the
     * Next-button check.
     */
    public class OnGetSinglePassengerSuccess implements Consumer<Resource<Passenger>> {

        private OnGetSinglePassengerSuccess() {
        }

        @Override
        public void accept(Resource<Passenger> result) throws Exception {

            // Loading and Failure are ignored, and the Next button is not re-checked for them.
            if (!(result instanceof Resource.Success))
                return;

            Passenger responsePassenger = ((Resource.Success<Passenger>) result).getData();
            if (responsePassenger == null) {
                return;
            }

            //перепроверить паспорта
            PassengersValidationService passengersService = new PassengersValidationService();
            Passenger validatedPassenger = passengersService.validatePassenger(getStateModel(), responsePassenger, getViewModel().getAdditionalPassengerInfantAge(), getViewModel().isMkl(), false);

            PassengersFragmentStateModel stateModel = getStateModel();
            if (stateModel.passengerPassages != null && stateModel.passengerPassages.size() == 1) {
                PassengerPassage passage = stateModel.passengerPassages.get(0);
                passage.passenger = validatedPassenger;

                if (null != passage.passenger) {
                    if (null != passage.passenger.getLoyalityCard())
                        checkLoyalityCard(passage);
                    else
                        passage.selectedLoyalityCard = null;

                    // The return below skips the trailing send, because both tariff callbacks send
                    // state themselves.
                    autoDispose(getAvailableTariffs(passage).subscribe(
                            resource -> {
                                if (resource instanceof Resource.Success) {
                                    Map<LocalDate,
                                            Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>
                                            > data = ((Resource.Success<
                                            Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>>) resource).getData();

                                    findTariffForPassage(passage, data);
                                    passengerPassagesSubject.onNext(stateModel.passengerPassages);
                                    storePassengerPassages(false);
                                    getStateModel().checkNextButton = true;
                                    sendStateModel();
                                }

                                if (resource instanceof Resource.Failure) {
                                    MTException e = ((Resource.Failure) resource).getException();
                                    setError(errorHandler.getStringFromException(e));
                                    app.passengersAnalyticsService.trackError(getViewModel().getError());

                                    passengerPassagesSubject.onNext(stateModel.passengerPassages);
                                    storePassengerPassages(false);
                                    getStateModel().checkNextButton = true;
                                    sendStateModel();
                                }
                            }
                            , Throwable::printStackTrace));
                    return;
                }
            }
            getStateModel().checkNextButton = true;
            sendStateModel();
        }
    }

    /**
     * Shows the error and still lets the Next button be re-checked.
     */
    public class OnGetSinglePassengerError implements Consumer<Throwable> {

        private OnGetSinglePassengerError() {
        }

        @Override
        public void accept(Throwable throwable) {
            setError(throwable);
            app.passengersAnalyticsService.trackError(getViewModel().getError());
            getStateModel().checkNextButton = true;
            sendStateModel();
        }
    }

                                     /*   gets*/

    private Flowable<Resource<Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>>>
    getAvailableTariffs(PassengerPassage passage) {
        // Wraps one passage in a list. The map that comes back is keyed by that passenger's birth
        // date.
        List<PassengerPassage> list = new ArrayList<>();
        list.add(passage);
        return getAvailableTariffs(list);
    }

    /**
     * Builds the lookup from the selected trains and wagons, which must be set, with at least as
     * many trains as wagons. Exactly one wagon means one segment and null second values. Otherwise
     * only the first two segments are used. Birth dates line up by index with the passages, and
     * empty slots send null. The result map is keyed by birth date.
     */
    private Flowable<Resource<Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>>>
    getAvailableTariffs(List<PassengerPassage> passengerPassages) {
        Pair<Date, Date> dates;
        Pair<Integer[], Integer[]> tariffCodes;

        TrainTripModel[] trains = getStateModel().selectedTrains;
        WagonModel[] wagons = getStateModel().selectedWagons;
        Boolean[] isShowNonRefundTariffs = getStateModel().isShowNonRefundTariffs;

        Date[] birthdates = new Date[passengerPassages.size()];


        // Example: two wagons give departure dates for train 0 and train 1 and tariff codes for
        // both wagons. Three wagons still use only the first two.
        if (wagons.length == 1) {
            dates = new Pair<>(trains[0].getStartDate(), null);
            tariffCodes = new Pair<>(wagons[0].getAvailableTariffs(), null);
        } else {
            dates = new Pair<>(trains[0].getStartDate(), trains[1].getStartDate());
            tariffCodes = new Pair<>(wagons[0].getAvailableTariffs(), wagons[1].getAvailableTariffs());
        }

        for (int i = 0; i < passengerPassages.size(); i++) {
            if (passengerPassages.get(i).passenger != null) {
                birthdates[i] = passengerPassages.get(i).passenger.getBirthDate();
            } else {
                birthdates[i] = null;
            }

        }

        // Callbacks are delivered on the UI scheduler, and the work is subscribed on io.
        return tariffInteractor.getAvailableTariffs(birthdates, dates, tariffCodes, isShowNonRefundTariffs)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io());
    }

    /**
     * Matches every passage against the same tariff map, one by one.
     */
    private void findTariffForPassages(List<PassengerPassage> passengerPassages,
                                       Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>> resource) {
        for (PassengerPassage pass : passengerPassages) {
            findTariffForPassage(pass, resource);
        }
    }

    /**
     * Passages without a passenger or birth date are left alone, and so are birth dates missing
     * from the map. The key is the birth date's calendar fields as a LocalDate.
     */
    private void findTariffForPassage(PassengerPassage pass, Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>> resource) {
        if (pass.passenger != null && pass.passenger.getBirthDate() != null) {
            LocalDate date = LocalDate.fromDateFields(pass.passenger.getBirthDate());
            Pair<List<TariffDomainEntity>, List<TariffDomainEntity>> tariffs = resource.get(date);
            if (null != tariffs)
                findTariffForPassage(pass, tariffs);
        }
    }

    /**
     * For each segment the default tariffs of that segment's wagon whose consumer category matches
     * the passage age type are looked up by code. The loop does not break, so the last matching
     * default wins. If nothing is found, the age rules are tried against that segment's departure
     * date. The passenger must have a birth date; the caller checks this.
     */
    private void findTariffForPassage(PassengerPassage pass, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>> tariffs) {
        List<TariffDomainEntity> firstTariffs = tariffs.getFirst();
        List<TariffDomainEntity> secondTariffs = tariffs.getSecond();

        WagonModel[] selectedWagons = getStateModel().selectedWagons;
        // Both names refer to the same array.
        WagonModel[] allWagons = getStateModel().selectedWagons;

        TariffDomainEntity firstTariff = null;
        TariffDomainEntity secondTariff = null;

        for (DefaultTariffModel defaultTariffModel : allWagons[0].getDefaultTariffs()) {
            if (defaultTariffModel.getConsumerCategory() == ConsumerCategory.ADULT
                    && pass.ageType == Passenger.AgeType.ADULT
                    || defaultTariffModel.getConsumerCategory() == ConsumerCategory.CHILD
                    && pass.ageType == Passenger.AgeType.CHILD
                    || defaultTariffModel.getConsumerCategory() == ConsumerCategory.INFANT
                    && pass.ageType == Passenger.AgeType.INFANT) {
                // The passage's current first-segment tariff is tried before the default code, so
                // an earlier choice survives while it is still offered.
                firstTariff = findTariffByCode(pass.tariffs == null ? null : pass.tariffs.getFirst(), firstTariffs, defaultTariffModel.getTariffCode());
            }
        }

        // The age fallback measures age on the first train's departure date.
        if (firstTariff == null && getStateModel().selectedTrains != null && getStateModel().selectedTrains.length > 0)
            firstTariff = findTariffByAge(pass.tariffs == null ? null : pass.tariffs.getFirst(), firstTariffs,
                    LocalDate.fromDateFields(pass.passenger.getBirthDate()),
                    LocalDate.fromDateFields(getStateModel().selectedTrains[0].getStartDate()),
                    pass.isAdditionalPass
            );

        //если вагонов больше одного
        if (selectedWagons.length > 1) {
            // The second segment repeats the same lookup against the second wagon's defaults, the
            // secondTariffs list and the second train's start date.
            for (DefaultTariffModel defaultTariffModel : getStateModel().selectedWagons[1].getDefaultTariffs()) {
                if (defaultTariffModel.getConsumerCategory() == ConsumerCategory.ADULT
                        && pass.ageType == Passenger.AgeType.ADULT
                        || defaultTariffModel.getConsumerCategory() == ConsumerCategory.CHILD
                        && pass.ageType == Passenger.AgeType.CHILD
                        || defaultTariffModel.getConsumerCategory() == ConsumerCategory.INFANT
                        && pass.ageType == Passenger.AgeType.INFANT) {
                    secondTariff = findTariffByCode(pass.tariffs == null ? null : pass.tariffs.getSecond(), secondTariffs, defaultTariffModel.getTariffCode());

                }
            }

            if (secondTariff == null && getStateModel().selectedTrains != null && getStateModel().selectedTrains.length > 1)
                secondTariff = findTariffByAge(pass.tariffs == null ? null : pass.tariffs.getSecond(), secondTariffs, LocalDate.fromDateFields(pass.passenger.getBirthDate()), LocalDate.fromDateFields(getStateModel().selectedTrains[1].getStartDate())
                        , pass.isAdditionalPass
                );
        }

        // Example: two wagons with a second tariff found give false and the pair (first, second).
        // Two wagons with no second tariff give true and (first, first). One wagon gives true and
        // (first, null).
        pass.isOneTariffForAllSegments = (selectedWagons.length > 1 && secondTariff == null) || selectedWagons.length == 1;
        pass.tariffs = new Pair<>(firstTariff, (selectedWagons.length > 1 && secondTariff == null) ? firstTariff : secondTariff);
    }

    /**
     * Precedence: the current tariff's code, then the default code, then code 1. A null list
     * yields null. Example: codes 1, 5 and 7 with current 7 and default 5 give 7. With no current
     * tariff and default 9 they give 1. Codes 5 alone with default 9 give null.
     */
    private TariffDomainEntity findTariffByCode(TariffDomainEntity currentTariff, List<TariffDomainEntity> tariffs, int code) {
        TariffDomainEntity tariff = null;
        if (null == tariffs)
            return null;
        if (currentTariff != null) {
            for (TariffDomainEntity t : tariffs) {
                if (t.getCode() == currentTariff.getCode()) {
                    tariff = t;
                    break;
                }
            }
        }

        if (tariff == null) {
            for (TariffDomainEntity t : tariffs) {
                if (t.getCode() == code) {
                    tariff = t;
                    break;
                }
            }
        }

        if (tariff == null) {
            for (TariffDomainEntity t : tariffs) {
                if (t.getCode() == 1) {
                    tariff = t;
                    break;
                }
            }
        }

        return tariff;
    }

    /**
     * Tries the current tariff's code first. It then scans every tariff without breaking, so the
     * last one whose age range fits wins. A bound is inclusive when its Enabled flag is set and
     * exclusive otherwise. Additional passes only accept codes from the set below. Code 1 is the
     * last fallback.
     */
    private TariffDomainEntity findTariffByAge(TariffDomainEntity currentTariff, List<TariffDomainEntity> tariffs,
                                               LocalDate birthDate, LocalDate departureDate, boolean addPass) {
        TariffDomainEntity tariff = null;
        if (null == tariffs)
            return null;

        if (currentTariff != null) {
            for (TariffDomainEntity t : tariffs) {
                if (t.getCode() == currentTariff.getCode()) {
                    tariff = t;
                    break;
                }
            }
        }

        // tariff codes an additional passenger may get
        List<Integer> tariffNotChild = Arrays.asList(3, 8, 10, 12, 15, 16);
        Set<Integer> setTariffNotChild = new HashSet<>(tariffNotChild);

        if (tariff == null) {

            for (TariffDomainEntity t : tariffs) {
                if (t.getAgeFrom() != null && t.getAgeTo() != null) { // both not null

                    if (t.getAgeFromEnabled() && t.getAgeToEnabled()) {
                        // Both bounds are inclusive. Example: a passenger who turns exactly
                        // ageFrom on the departure day matches, and so does one who turns exactly
                        // ageTo on that day.
                        if (
                                (birthDate.plusYears(t.getAgeFrom()).isBefore(departureDate) || birthDate.plusYears(t.getAgeFrom()).isEqual(departureDate))
                                        && (birthDate.plusYears(t.getAgeTo()).isAfter(departureDate) || birthDate.plusYears(t.getAgeTo()).isEqual(departureDate))
                                        && (!addPass || setTariffNotChild.contains(t.getCode()))
                        ) {
                            tariff = t;
                        }
                    } else if (t.getAgeFromEnabled() && !t.getAgeToEnabled()) {
                        // Inclusive lower bound and exclusive upper bound. Reaching ageTo exactly
                        // on the departure day no longer matches.
                        if (
                                (birthDate.plusYears(t.getAgeFrom()).isBefore(departureDate) || birthDate.plusYears(t.getAgeFrom()).isEqual(departureDate))
                                        && (birthDate.plusYears(t.getAgeTo()).isAfter(departureDate))
                                        && (!addPass || setTariffNotChild.contains(t.getCode()))) {
                            tariff = t;
                        }
                    } else if (!t.getAgeFromEnabled() && t.getAgeToEnabled()) {
                        if (
                                (birthDate.plusYears(t.getAgeFrom()).isBefore(departureDate))
                                        && (birthDate.plusYears(t.getAgeTo()).isAfter(departureDate) || birthDate.plusYears(t.getAgeTo()).isEqual(departureDate))
                                        && (!addPass || setTariffNotChild.contains(t.getCode()))) {
                            tariff = t;
                        }
                    } else {
                        //no "from" and "to"
                        if (
                                (birthDate.plusYears(t.getAgeFrom()).isBefore(departureDate))
                                        && (birthDate.plusYears(t.getAgeTo()).isAfter(departureDate))
                                        && (!addPass || setTariffNotChild.contains(t.getCode()))) {
                            tariff = t;
                        }
                    }

                } else if (t.getAgeFrom() != null && t.getAgeTo() == null) {

                    if (t.getAgeFromEnabled()) {
                        if (
                                (birthDate.plusYears(t.getAgeFrom()).isBefore(departureDate) || birthDate.plusYears(t.getAgeFrom()).isEqual(departureDate))
                                        && (!addPass || setTariffNotChild.contains(t.getCode()))) {
                            tariff = t;
                        }
                    } else {
                        if (
                                (birthDate.plusYears(t.getAgeFrom()).isBefore(departureDate))
                                        && (!addPass || setTariffNotChild.contains(t.getCode()))) {
                            tariff = t;
                        }
                    }

                } else if (t.getAgeFrom() == null && t.getAgeTo() != null) {
                    if (t.getAgeToEnabled()) {
                        if (
                                (birthDate.plusYears(t.getAgeTo()).isAfter(departureDate) || birthDate.plusYears(t.getAgeTo()).isEqual(departureDate))
                                        && (!addPass || setTariffNotChild.contains(t.getCode()))) {
                            tariff = t;
                        }
                    } else {
                        if (
                                (birthDate.plusYears(t.getAgeTo()).isAfter(departureDate))
                                        && (!addPass || setTariffNotChild.contains(t.getCode()))) {
                            tariff = t;
                        }
                    }
                }
            }
        }


        // No range matched, so the tariff with code 1 is used if the list has one. Otherwise the
        // result is null.
        if (tariff == null) {
            for (TariffDomainEntity t : tariffs) {
                if (t.getCode() == 1) {
                    tariff = t;
                    break;
                }
            }
        }

        return tariff;
    }

    /**
     * onFirstCreate reads this repository, so it must be injected before the presenter is first
     * created.
     */
    public void setAuthorizationRepository(AuthorizationRepository authorizationRepository) {
        this.authorizationRepository = authorizationRepository;
    }

    public void setTariffInteractor(TariffInteractor tariffInteractor) {
        this.tariffInteractor = tariffInteractor;
    }


    public void setErrorHandler(ErrorHandler mapHandler) {
        this.errorHandler = mapHandler;
    }

    public void setUserInteractor(UserInteractor userInteractor) {
        this.userInteractor = userInteractor;
    }

    public void setOrderInteractor(OrderCachedInteractor orderCachedInteractor) {
        this.orderCachedInteractor = orderCachedInteractor;
    }

    public void setBookingRepository(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }

    public void setPassengerInteractor(PassengerInteractor passengerInteractor) {
        this.passengerInteractor = passengerInteractor;
    }

    public void setTrainsRepository(TrainsRepository trainsRepository) {
        this.trainsRepository = trainsRepository;
    }

    public void setWagonsRepository(WagonsRepository wagonsRepository) {
        this.wagonsRepository = wagonsRepository;
    }

    /**
     * onFirstCreate, onResume and the booking flows read the schedulers, so they must be injected
     * first.
     */
    public void setSchedulersProvider(SchedulersProvider schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    public void setResourceManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * When this segment failed booking, its cached train and wagon searches are cleared. For
     * segment 0 of a multi-segment trip, both segments are cleared. The edit-route flag is then
     * set globally. A transfer trip goes back to the transfer trains screen; any other trip goes
     * to the trains screen for the segment, with the error flag.
     */
    public void editSegmentWithId(int segmentId) {
        analyticsService.trackAppMetricaEvent_StringError(R.string.aneditorder, null);
        boolean showErrorInSegment = getStateModel().bookingSegmentError == segmentId;

        if (showErrorInSegment) {
            // Both segments' search params are read with false here. The single-segment branch
            // passes true.
            if (segmentId == 0 && commandFactory.getUserSearchParamsService().getSegmentsCount() > 1) {
                SimpleTrainSearchCriteriaModel segment = commandFactory.getUserSearchParamsService().getTrainSearchParams(0, false);

                trainsRepository.clearCacheBecauseOfEditRoute(segment, 0);

                wagonsRepository.clearCacheBecauseOfEditRoute(segment, getStateModel().selectedTrains[0], getStateModel().selectedWagons[0].getType());

                SimpleTrainSearchCriteriaModel segment2 = commandFactory.getUserSearchParamsService().getTrainSearchParams(1, false);

                trainsRepository.clearCacheBecauseOfEditRoute(segment2, 1);

                wagonsRepository.clearCacheBecauseOfEditRoute(segment2, getStateModel().selectedTrains[1], getStateModel().selectedWagons[1].getType());
            } else {
                SimpleTrainSearchCriteriaModel segment = commandFactory.getUserSearchParamsService().getTrainSearchParams(segmentId, true);

                trainsRepository.clearCacheBecauseOfEditRoute(segment, segmentId);

                wagonsRepository.clearCacheBecauseOfEditRoute(segment, getStateModel().selectedTrains[segmentId], getStateModel().selectedWagons[segmentId].getType());
            }
        }

        // Set before navigating, so the next screen can tell it was opened to edit the route.
        IsEditRoute.INSTANCE.setEditRoute(true);


        if (getNavigation() != null) {
            if (getViewModel().isTransfer()) {
                TransferTrainsNavigationUnit transferTrainsNavigationUnit = new TransferTrainsNavigationUnit();
                if (null != getViewModel().getTransferTrainsModel() && null != getViewModel().getTransferTrainsModel().getTrains()) {
                    TransferStationModel station = new TransferStationModel();
                    station.setName(getViewModel().getTransferTrainsModel().getTrains().get(0).getEndCity());
                    // Needs two cities, because the destination comes from segment 1. The transfer
                    // station is the first transfer train's end city, and the date is that train's
                    // start.
                    transferTrainsNavigationUnit.setNavigationData(MvpStringFormatter.INSTANCE.formatCityCase(getStateModel().cityFrom[0]),
                            MvpStringFormatter.INSTANCE.formatCityCase(getStateModel().cityTo[1]),
                            station,
                            getViewModel().getTransferTrainsModel().getTrains().get(0).getStartDate(), null);
                }
                getNavigation().open(transferTrainsNavigationUnit);

            } else {
                TrainsNavigationUnit trainsNavigationUnit = new TrainsNavigationUnit(true);
                trainsNavigationUnit.setNavigationData(segmentId, showErrorInSegment);
                getNavigation().open(trainsNavigationUnit);
            }
        }

    }

    /**
     * Confirmation gets the transfer and pre-booking flags. Orders were already stored during
     * booking.
     */
    public void openBookingConfirmation() {
        if (getNavigation() != null) {
            BookingConfirmationNavigationUnit navigationUnit = new BookingConfirmationNavigationUnit();
            BookingConfirmationNavigationUnit.BookingConfirmationData data = new BookingConfirmationNavigationUnit.BookingConfirmationData();
            data.setTransfer(getViewModel().isTransfer());
            data.setPreBooking(getStateModel().isPreBooking);
            navigationUnit.setNavigationData(data);
            getNavigation().open(navigationUnit);
        }
    }

    /**
     * Read from the search-params service on each call, not cached.
     */
    public int getSegmentCount() {
        return commandFactory.getUserSearchParamsService().getSegmentsCount();
    }

    /**
     * Remembers which slot was tapped, so the result can be applied to it later.
     */
    public void onPassengerPassageClick(int passagePosition) {
        getStateModel().selectedPassagePosition = passagePosition;
        getStateModel().allowScrollToEmpty = true;
        openPassengerListFragment(false);
    }

    /**
     * Opens the list with an extra infant slot appended for the additional passenger, and tracks
     * the click.
     */
    public void onAdditionalPassengerPassageClick() {
        openPassengerListFragmentForAdditionalPass(false);
        app.passengersAnalyticsService.trackAddChildClick();
    }

    /**
     * The passage's passenger must be non-null, because its id is read. The editor gets the slot
     * position, the passenger and the age type that slot requires.
     */
    public void onPassageEditClick(PassengerPassage passengerPassage, int selectedPosition) {
        if (passengerPassage == null) return;

        getStateModel().selectedPassagePosition = selectedPosition;
        if (getNavigation() != null) {
            NewPassengerNavigationUnit navigationUnit = new NewPassengerNavigationUnit();
            NewPassengerNavigationUnit.NavigationData navigationData = new NewPassengerNavigationUnit.NavigationData();
            navigationData.editPassagePosition = selectedPosition;
            navigationData.passengerId = passengerPassage.passenger.getId();
            navigationData.passenger = passengerPassage.passenger;
            navigationData.mode = NewPassengerNavigationUnit.Mode.EDIT_PASSENGER;
            navigationData.requiredAgeType = passengerPassage.ageType;
            navigationUnit.setNavigationData(navigationData);
            getNavigation().open(navigationUnit);
        }

    }


    public void onPaymentErrorOkClick() {
        if (getNavigation() != null) {
            SearchNavigationUnit searchNavigationUnit = new SearchNavigationUnit();
            getNavigation().open(searchNavigationUnit);
        }
    }

    /**
     * Without force, an empty set of choices is not stored, so a list with no chosen passengers
     * never overwrites stored data. deletePassengerPassage forces storing, so removing the last
     * chosen passenger is still saved. Example: two slots with no passengers return early, and one
     * chosen passenger is enough to store.
     */
    public void storePassengerPassages(Boolean forceStore) {
        if (!forceStore) {
            boolean isAnyPassengerChosen = false;
            for (PassengerPassage passage : getStateModel().passengerPassages)
                if (passage.passenger != null)
                    isAnyPassengerChosen = true;
            if (!isAnyPassengerChosen) return;
        }
        commandFactory.getUserSearchParamsCommand50().storePassengerPassages(
                getStateModel().passengerPassages,
                new Action1<Void>() {
                    @Override
                    public void call(final Void result) {
                        //do nothing
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ThrowableHelper.INSTANCE.logError(throwable, true);
                    }
                }
        );
    }

    /**
     * -------------------------------------------
     * VIEW HELPER
     * -------------------------------------------
     */

    public void showKidsTransportationByTariff() {

        // Checks non-additional passages whose passenger uses a birth certificate and whose
        // first-segment tariff code is 2 or 17. One such passage is enough to set the flag, and
        // the loop stops there.
        Boolean isShow = false;

        if (getStateModel().passengerPassages != null && getStateModel().passengerPassages.size() != 0) {
            for (PassengerPassage passage : getStateModel().passengerPassages) {
                if (null != passage && null != passage.passenger &&
                        passage.passenger.getDocument().getType() == PassengerDocument.Type.BIRTH_CERTIFICATE
                        && !passage.isAdditionalPass) {
                    if (passage.tariffs != null) {
                        if (passage.tariffs.getFirst() != null && (passage.tariffs.getFirst().getCode() == 2 ||
                                passage.tariffs.getFirst().getCode() == 17)) {
                            isShow = true;
                            break;
                        }
                    }
                }
            }
        }

        getViewModel().setShowKidsTransportstionWithPlace(isShow);
    }

    /**
     * Phones that are empty or only "+" are not checked, and the current error stays. A valid
     * phone clears the error, and an invalid one gets the given message. The view model's error is
     * returned either way.
     */
    public String validatePhone(String phone, String phoneError) {
        if (phone != null && !phone.isEmpty() && !phone.equals("+")) {
            String phoneValidationError = commandFactory.getValidationCommand50().getPhoneValidationError(phone);
            if ((phoneValidationError == null || phoneValidationError.isEmpty())) {
                getViewModel().setPhoneError(null);
            } else
                getViewModel().setPhoneError(phoneError);
        }
        return getViewModel().getPhoneError();
    }

    /**
     * -------------------------------------------
     * VIEW PROCESSING (RESULTS)
     * -------------------------------------------
     */

    public void onBookingCancel() {
        // Marks the running booking as cancelled. A success that arrives later cancels the orders
        // it created, and a later failure is recorded without messages.
        getStateModel().stopOnBookingError = false;
        getStateModel().bookingCanceled = true;
        getStateModel().bookingErrorMT = null;
        sendStateModel();
        getViewModel().setInProgress(false);
    }

    /**
     * Shows a booking error string from outside this presenter in the error dialog, marks it as a
     * web error, and clears any stored booking exception.
     */
    public void setBookingError(String error) {
        getViewModel().setInProgress(false);
        getStateModel().bookingErrorMT = null;
        getViewModel().setError(error);
        app.passengersAnalyticsService.trackError(getViewModel().getError());
        getStateModel().webError = true;
        getViewModel().setShowErrorDialog(true);
        sendStateModel();
    }

    /**
     * Resets progress and every validation flag first, so a null exception only clears them. A
     * validation exception sets the four flags. Only the not-all-filled case adds text to the
     * error, and the agreement case opens its dialog. Any other exception becomes a general error
     * and asks for the Next-button check.
     */
    public void setBookingErrorMT(MTException exception) {
        getViewModel().setInProgress(false);
        getStateModel().bookingErrorMT = null;
        getStateModel().notAllPassengersFill = false;
        getStateModel().emailIncorrect = false;
        getStateModel().phoneIncorrect = false;
        getStateModel().needAllowBookingAgree = false;
        if (exception == null) return;

        if (exception instanceof MTException.ValidationServiceException) {
            MTException.ValidationServiceException validationException = (MTException.ValidationServiceException) exception;
            StringBuilder errorText = new StringBuilder();
            getStateModel().notAllPassengersFill = validationException.getERROR_NOT_ALL_PASSAGES_FILL();
            getStateModel().emailIncorrect = validationException.getERROR_MAIL_INCORRECT();
            getStateModel().phoneIncorrect = validationException.getERROR_PHONE_INCORRECT();
            getStateModel().needAllowBookingAgree = validationException.getERROR_NEED_ALLOW_BOOKING_AGREE();
            if (getStateModel().notAllPassengersFill) {
                if (errorText.length() > 0) {
                    errorText.append("\n\n");
                }
                errorText.append(MTicketingApplication.INSTANCE.getString(R.string.passenger_info_passage_error));
            }
            if (getStateModel().needAllowBookingAgree) {
                getViewModel().setShowNeedBookingAgreeDialog(true);
                sendStateModel();
            }
            if (errorText.length() > 0) {
                setError(errorText.toString());
                app.passengersAnalyticsService.trackError(getViewModel().getError());
            }
        } else {
            getStateModel().checkNextButton = true;
            setError(exception);
            app.passengersAnalyticsService.trackError(getViewModel().getError());
        }
    }

    /**
     * Opens the error dialog without changing the error text.
     */
    public void showConnectionErrorDialog() {
        getViewModel().setShowErrorDialog(true);
        sendStateModel();
    }

    /**
     * Shows and tracks the error without sending state; a later send shows it.
     */
    public void showError(Throwable throwable) {
        setError(throwable);
        app.passengersAnalyticsService.trackError(getViewModel().getError());
    }

    private boolean getBeddingSelectionValue() {
        // Постельное бельё выключено, только если его можно выбрать хотя бы на одном сегменте,
        // а пользователь отключил переключатель.
        for (boolean isBeddingSelectionAllowed : getStateModel().beddingSelectionAllowed) {
            // Example: allowed flags false, true with the switch off give false. Flags false,
            // false give true whatever the switch says.
            if (isBeddingSelectionAllowed) {
                if (!getStateModel().beddingSelected) {
                    return false;
                }
                break;
            }
        }

        return true;
    }

    /**
     * The analytics event fires only when the first wagon has a bedding price.
     */
    public void onBeddingSwitchChanged(boolean isChecked) {
        PassengersFragmentStateModel stateModel = getStateModel();
        stateModel.beddingSelected = isChecked;
        sendStateModel();
        if (stateModel.selectedWagons != null && stateModel.selectedWagons[0] != null && stateModel.selectedWagons[0].getBeddingPrice() != null)
            app.passengersAnalyticsService.trackBeddingSwitchChanged(isChecked, stateModel.selectedWagons[0].getBeddingPrice());
    }

    public void onPaymentCancelDismiss() {
        getViewModel().setShowPaymentCancelDialog(false);
    }

    public void onTransactionInfoErrorDialogDismiss() {
        getViewModel().setShowTransactionInfoErrorDialog(false);
    }

    public void onShowPDPoliticClicked() {
        getViewModel().setShowPDPoliticDialog(true);
    }

    public void onShowPDAgreementClicked() {
        getViewModel().setShowPDAgreementDialog(true);
    }

    public void onPaymentErrorDismiss() {
        getStateModel().showPaymentErrorDialog = false;
        sendStateModel();
    }

    /**
     * The resource id stored here is the message the dialog shows.
     */
    public void showPaymentErrorDialog(int paymentErrorResId) {
        getStateModel().showPaymentErrorDialog = true;
        getStateModel().paymentErrorResId = paymentErrorResId;
        sendStateModel();
    }

    public void showPaymentDialog() {
        getViewModel().setShowPaymentCancelDialog(true);
    }

    public void showTransactionInfoErrorDialog() {
        getViewModel().setShowTransactionInfoErrorDialog(true);
    }

    public void showTransactionInfoTimeoutDialog() {
        getViewModel().setShowTransactionInfoTimeoutDialog(true);
    }

    public void onTransactionInfoTimeoutDismiss() {
        getViewModel().setShowTransactionInfoTimeoutDialog(false);
    }

    /**
     * Closes the timeout dialog and opens the dialer with the feedback number from resources.
     */
    public void onTransactionInfoTimeoutCallClicked() {
        getViewModel().setShowTransactionInfoTimeoutDialog(false);
        callToUfs();
    }

    /**
     * Closes the timeout dialog and opens a message to the feedback address with the subject from
     * resources.
     */
    public void onTransactionInfoTimeoutSendMessageClicked() {
        getViewModel().setShowTransactionInfoTimeoutDialog(false);
        sendMessageToUfs();
    }

    private void callToUfs() {
        if (getNavigation() != null) {
            DialNavigationUnit dialNavigationUnit = new DialNavigationUnit(
                    MTicketingApplication.INSTANCE.getResources().getString(R.string.feedback_phone_number));
            getNavigation().open(dialNavigationUnit);
        }
    }

    private void sendMessageToUfs() {
        if (getNavigation() != null) {
            SendToNavigationUnit sendToNavigationUnit = new SendToNavigationUnit(
                    MTicketingApplication.INSTANCE.getResources().getString(R.string.feedback_email_address),
                    MTicketingApplication.INSTANCE.getResources().getString(R.string.feedback_email_subject)
            );
            getNavigation().open(sendToNavigationUnit);
        }
    }

    /**
     * Asks for confirmation before leaving, and tracks the request.
     */
    public void showConfirmationNewSearchDialog() {
        getViewModel().setShowConfirmationNewSearchDialog(true);
        app.passengersAnalyticsService.trackNewSearch();
    }

    public void onNewSearchClose() {
        getViewModel().setShowConfirmationNewSearchDialog(false);
    }

    /**
     * The stored search data is cleared without waiting for the result. The search screen opens
     * right away with the back stack cleared.
     */
    public void onNewSearchProceed() {
        commandFactory.getUserSearchParamsCommand50().clearDataForSearch(
                new Action1<Void>() {
                    @Override
                    public void call(Void result) {
                        //do nothing
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        //do nothing
                    }
                });
        if (getNavigation() != null) {
            FromMenuNavigationUnit<SearchNavigationUnit.NavigationData> searchNavigationUnit = new SearchNavigationUnit();
            searchNavigationUnit.setClearStack(true);
            getNavigation().open(searchNavigationUnit);
        }
    }


    /**
     * putAgreement always takes both flags, so the advertising flag is sent too, with its current
     * value. A successful save resends state, and a failure shows an error.
     */
    public void onAllowBookingChanged(boolean allowBooking) {
        getViewModel().setAllowBooking(allowBooking);

        commandFactory.getAgreementService().putAgreement(getViewModel().isAllowBooking(), getViewModel().isAllowSpam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAllowBookingSaved, this::onAllowBookingSaveError);
        app.passengersAnalyticsService.trackAllowBookingChanged(allowBooking);
    }


    private void onAllowBookingSaved(Boolean aBoolean) {
        sendStateModel();
    }

    private void onAllowBookingSaveError(Throwable throwable) {
        setError(throwable);
        app.passengersAnalyticsService.trackError(getViewModel().getError());
    }


    /**
     * Like onAllowBookingChanged, it sends both flags together. A failed save sets the error but
     * does not track it.
     */
    public void onAllowSpamChanged(boolean allowSpam) {
        getViewModel().setAllowSpam(allowSpam);

        analyticsService.trackAppMetricaEvent_StringError(R.string.anadvertisingagreebooking, null);

        commandFactory.getAgreementService().putAgreement(getViewModel().isAllowBooking(), getViewModel().isAllowSpam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAllowSpamSaved, this::onAllowSpamSaveError);
        app.passengersAnalyticsService.trackAllowSpamChanged(allowSpam);
    }

    private void onAllowSpamSaved(Boolean aBoolean) {
        sendStateModel();
    }

    private void onAllowSpamSaveError(Throwable throwable) {
        setError(throwable);
    }


    /**
     * -----------------------------------------------------
     * PASSENGERS
     * -----------------------------------------------------
     */

    public void openPassengerListFragment(boolean proxy) {
        // The navigation data is built before the checks. A negative selected position opens
        // nothing, and so does a position greater than the list size. Otherwise the list screen
        // learns whether the slot is an additional pass and which passengers are already chosen.
        if (getNavigation() != null) {
            PassengersFragmentStateModel stateModel = getStateModel();
            PassengersListNavigationUnit listNavigationUnit = new PassengersListNavigationUnit();
            listNavigationUnit.setNavigationData(
                    stateModel.passengerPassages,
                    stateModel.selectedPassagePosition,
                    new ArrayList<>(stateModel.requiredPassageTypes),
                    getViewModel().getAdditionalPassengerInfantAge(),
                    getViewModel().getAdditionalPassengerChildAge());
            listNavigationUnit.setProxy(proxy);
            if (stateModel.selectedPassagePosition > 0 &&
                    stateModel.passengerPassages.size() < stateModel.selectedPassagePosition)
                return;

            if (stateModel.selectedPassagePosition >= 0) {
                PassengerPassage passage = stateModel.passengerPassages.get(stateModel.selectedPassagePosition);
                if (passage != null)
                    listNavigationUnit.setIsAdditionalPassenger(passage.isAdditionalPass);
            } else {
                return;
            }
            // Passengers chosen in other slots are passed on, so the list can disable them.
            addSelectedPassengersIdToDisable(stateModel, listNavigationUnit);


            getNavigation().open(listNavigationUnit);
        }
    }

    /**
     * Returns a copy of the slots with a new additional infant slot at the end. It has no loyalty
     * card and one tariff for all segments. The state list itself changes only when the list
     * screen returns.
     */
    public List<PassengerPassage> addFreePassenger() {
        PassengerPassage passage = new PassengerPassage(Passenger.AgeType.INFANT);
        passage.useLoyalityCard = false;
        passage.isOneTariffForAllSegments = true;
        passage.isAdditionalPass = true;
        passage.isMkl = getViewModel().isMkl();

        List<PassengerPassage> passagesWithFreePassenger = new ArrayList<PassengerPassage>();
        passagesWithFreePassenger.addAll(getStateModel().passengerPassages);
        passagesWithFreePassenger.add(passage);
        return passagesWithFreePassenger;
    }

    public void openPassengerListFragmentForAdditionalPass(boolean proxy) {
        if (getNavigation() != null) {
            PassengersFragmentStateModel stateModel = getStateModel();

            PassengersListNavigationUnit listNavigationUnit = new PassengersListNavigationUnit();

            List<PassengerPassage> passagesWithFreePassenger = addFreePassenger();

            // The new slot is the last index, so the list screen edits it.
            listNavigationUnit.setNavigationData(
                    passagesWithFreePassenger,
                    passagesWithFreePassenger.size() - 1,
                    new ArrayList<>(stateModel.requiredPassageTypes),
                    getViewModel().getAdditionalPassengerInfantAge(),
                    getViewModel().getAdditionalPassengerChildAge());
            listNavigationUnit.setProxy(proxy);
            listNavigationUnit.setIsAdditionalPassenger(true);
            addSelectedPassengersIdToDisable(stateModel, listNavigationUnit);
            getNavigation().open(listNavigationUnit);

        }
    }

    /**
     * Passengers are marked by uid. Empty slots add nothing.
     */
    private void addSelectedPassengersIdToDisable(PassengersFragmentStateModel stateModel, PassengersListNavigationUnit listNavigationUnit) {
        for (PassengerPassage passage : stateModel.passengerPassages)
            if (passage.passenger != null) listNavigationUnit.addSelectedPassengerUid(passage.passenger.getUid());
    }

    /**
     * Removes the slot and refreshes the view. Unlike deletePassengerPassage, it does not store
     * the list.
     */
    public void deleteAdditionalPassengerPassage(int passagePosition) {
        getStateModel().passengerPassages.remove(passagePosition);
        sendStateModel();
        getViewModel().setPassengerPassagesData(getStateModel().passengerPassages);
    }

    /**
     * Positions outside the list are ignored. An additional pass is removed completely. A regular
     * slot keeps its age type and only loses its passenger, so the seat count stays the same.
     */
    public void deletePassengerPassage(int passagePosition) {
        if (passagePosition < 0 || passagePosition >= getStateModel().passengerPassages.size()) return;

        if (getStateModel().passengerPassages.get(passagePosition).isAdditionalPass) {
            getStateModel().passengerPassages.remove(passagePosition);
        } else {
            getStateModel().passengerPassages.get(passagePosition).passenger = null;
        }
        storePassengerPassages(true);
        getStateModel().allowScrollToEmpty = true;
        sendStateModel();
        getViewModel().setPassengerPassagesData(getStateModel().passengerPassages);
    }

    public void onShowADAgreementDialogCancelled() {
        getViewModel().setShowADAgreementDialog(false);
    }

    public void onShowPDAgreementDialogCancelled() {
        getViewModel().setShowPDAgreementDialog(false);
    }

    public void onShowNeedBookingAgreeDialogCancelled() {
        getViewModel().setShowNeedBookingAgreeDialog(false);
    }

    public void onShowADAgreementClicked() {
        getViewModel().setShowADAgreementDialog(true);
    }


    /**
     * -----------------------------------------------------
     * Passengers (new)
     * -----------------------------------------------------
     */

    public void savePhone(String phone) {

        // Updates the view only when the phone changed, always clears the phone error, then saves
        // the phone through the command. A null phone is also saved, as logOut does.
        if (phone != null && !phone.equals(getViewModel().getContactPhone()))
            getViewModel().setContactPhone(phone);

        getViewModel().setPhoneError("");

        commandFactory.getSaveClientPassengersCommand().saveClientPhone(phone);
    }

    /**
     * Saves the email and clears its error. Field errors are set later by the booking failure
     * handling.
     */
    public void saveAndValidateEmail(String email) {
        commandFactory.getSaveClientPassengersCommand().saveClientEmail(email);
        getViewModel().setEmailError("");
    }

    /**
     * The sync that follows is shown through the sync publisher that onSyncResult handles.
     */
    public void refreshPassengers() {
        passengerInteractor.synchronizePassengers(true);
    }


    /**
     * Closing the dialog does not book.
     */
    public void onNoRegDialogCancelled() {
        getViewModel().setShowNoRegDialog(false);
        sendStateModel();
    }

    /**
     * Without a connection only the offline error is shown. Otherwise errors are unhidden, and the
     * contacts, passages, bedding choice and booking agreement are saved.
     * onSaveClientPassengersResult decides whether booking goes ahead.
     */
    public void onBookingClick() {
        if (getApp().getNetworkHelper().isConnected("PassengersFragmentPresenter")) {
            getStateModel().hideErrors = false;
            sendStateModel();
            bookingDisposable = commandFactory.getSaveClientPassengersCommand()
                    .saveClientPassengersInfoFlowable(
                            getViewModel().getContactEmail(),
                            getViewModel().getContactPhone(),
                            getStateModel().passengerPassages,
                            getBeddingSelectionValue(),
                            getViewModel().isAllowBooking()
                    )
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe(
                            resource -> onSaveClientPassengersResult(resource),
                            throwable -> onSaveClientPassengersError(throwable)
                    );
        } else {
            setOfflineError();
        }

    }

    /**
     * While progress is shown, further calls are ignored, which blocks double bookings. The cancel
     * flag is reset for the new attempt. The previous stream is disposed before the new one is
     * stored, so isBookingInProgress tracks only this attempt.
     */
    private void proceedToNextScreen(final Scenario scenario, boolean isPreBooking) {
        if (getViewModel().isInProgress()) return;
        getViewModel().setInProgress(true);

        getStateModel().bookingCanceled = false;
        sendStateModel();

        disposeBookingDisposable();
        bookingDisposable = bookingRepository
                .doBookingProcess(scenario, isPreBooking, getViewModel().isTransfer())
                .takeLast(1)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(
                        result -> onBookingResult(scenario, result),
                        throwable -> onBookingDoneError(throwable)
                );
    }

    /**
     * -1 means no segment has a booking error.
     */
    public void clearSegmentError() {
        getStateModel().bookingSegmentError = -1;
    }

    @Override
    public void onPause() {

        // Only sync stops on pause. Passenger data keeps its subscription until the next resume or
        // destroy.
        if (null != syncPassengersDisposable && !syncPassengersDisposable.isDisposed()) {
            syncPassengersDisposable.dispose();
            syncPassengersDisposable = null;
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The sync disposable was already released by onPause. This releases the combineLatest
        // subscription.
        if (passengersDataSubscription != null) {
            passengersDataSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    /**
     * Infant slots never keep a loyalty card.
     */
    private boolean isPassageTypeIsInfant(PassengerPassage passage) {
        return passage != null && (passage.ageType == Passenger.AgeType.INFANT);
    }


    /**
     * Passengers with either military document type never keep a loyalty card. Empty slots return
     * false.
     */
    private boolean isPassengerHasMilitaryDoc(PassengerPassage passage) {
        boolean hasMilitaryDoc = false;
        if (passage != null && passage.passenger != null) {
            if (passage.passenger.getDocument().getType() == PassengerDocument.Type.MILITARY_DOCUMENT ||
                    passage.passenger.getDocument().getType() == PassengerDocument.Type.MILITARY_CARD)
                hasMilitaryDoc = true;
        }
        return hasMilitaryDoc;
    }


    private void onBookingFailure(MTException throwable) {
        // Handles a Failure from the save flow. The error is stored only when the user has not
        // cancelled. It follows the same mapping as onBookingResult, but the HTTP and
        // not-all-filled branches do not return early, so contact field errors are also checked.
        // The analytics event uses the exception's code instead of the server message's code.
        getStateModel().stopOnBookingError = true;

        if (!getStateModel().bookingCanceled) {
            //если запрос не был отменен

            getStateModel().bookingErrorMT = throwable;
            getViewModel().setInProgress(false);

            if (getStateModel().bookingErrorMT != null)
                new StringBuilder().append("throwable.getClass().getName() == ").append(getStateModel().bookingErrorMT.getClass().getName());

            if (getStateModel().bookingErrorMT.getCause() != null)
                new StringBuilder().append("throwable.getCause().getClass().getName() == ").append(getStateModel().bookingErrorMT.getCause().getClass().getName());

            if ((getStateModel().bookingErrorMT instanceof MTException.UserNotAuthorizedException)) {
                needAuthorization();
            } else if (getStateModel().bookingErrorMT instanceof MTException.HttpException) {
                //todo сообщать пользователю сообщение c кодом
                MTException.HttpException e = (MTException.HttpException) (getStateModel().bookingErrorMT);
                ErrorMessage errorMessage = e.getServerMessage();
                if (errorMessage != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    if (getSegmentCount() == 1) {
                        params.put("BookingSingleSegment", "true");
                    } else {
                        params.put("BookingTwoSegment", "true");
                    }
                    params.put("ErrorBooking", "true");
                    analyticsService.trackAppMetricaEvent(R.string.anbooking, params, e.getCode() + " " + errorMessage.getMessage());

                    getStateModel().bookingSegmentError = errorMessage.getSegmentIndex() == null ? -1 : errorMessage.getSegmentIndex();
                    getStateModel().showErrorInSegment = errorMessage.getSegmentIndex() != null && errorMessage.getSegmentIndex() != -1;
                }
            }
            if (getStateModel().bookingErrorMT instanceof MTException.ValidationServiceException
                    && ((MTException.ValidationServiceException) getStateModel().bookingErrorMT).getERROR_NOT_ALL_PASSAGES_FILL()) {
                sendStateModel();
            }
            String emailError = commandFactory.getValidationCommand50().getEmailValidationError(getViewModel().getContactEmail());
            if (!(emailError == null || emailError.isEmpty())) {
                if (TextUtils.isEmpty(getViewModel().getContactEmail())) {
                    getViewModel().setEmailError(MTicketingApplication.INSTANCE.getString(R.string.passenger_field_required));
                } else
                    getViewModel().setEmailError(MTicketingApplication.INSTANCE.getString(R.string.passenger_correct_email_required_new));
            }

            String phoneError = commandFactory.getValidationCommand50().getPhoneValidationError(getViewModel().getContactPhone());
            if (!(phoneError == null || phoneError.isEmpty())) {
                if (TextUtils.isEmpty(getViewModel().getContactPhone()) || getViewModel().getContactPhone().equals("+"))
                    getViewModel().setPhoneError(MTicketingApplication.INSTANCE.getString(R.string.passenger_field_required));
                else
                    getViewModel().setPhoneError(MTicketingApplication.INSTANCE.getString(R.string.passenger_correct_phone_required));
            }
            sendStateModel();
        }


    }

    /**
     * Clears the booking error so that no message shows, logs out, and then opens authorization
     * with the given flags.
     */
    private void needAuthorization() {
        getStateModel().bookingErrorMT = null;
        sendStateModel();
        logOut();
        showAuthorization(false, false, false, false, false, false, true, false, false, null, null);
    }

    /**
     * The logout result arrives after a 500 ms delay. Any result then clears the saved and
     * displayed contacts and the booking error, and stops progress. An error is only logged.
     */
    private void logOut() {
        autoDispose(
                userInteractor.logOut().delay(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Resource<Void>>() {
                            @Override
                            public void accept(Resource<Void> result) throws Exception {
                                getCommandFactory().getSaveClientPassengersCommand().saveClientPhone(null);
                                getCommandFactory().getSaveClientPassengersCommand().saveClientEmail(null);
                                getViewModel().setContactEmail(null);
                                getViewModel().setContactPhone(null);
                                getStateModel().bookingErrorMT = null;
                                sendStateModel();
                                getViewModel().setInProgress(false);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ThrowableHelper.INSTANCE.logError(throwable, true);
                            }
                        }
                )
        );
    }

    /**
     * The user accepts booking without e-registration, so booking continues with the same scenario
     * as the direct path.
     */
    public void onNoRegDialogConfirmed() {
        getViewModel().setShowNoRegDialog(false);
        sendStateModel();
        proceedToNextScreen(getPreBookingParam(getStateModel().isPreBooking), false);
    }

    /**
     * Stores the pair chosen in the tariff dialog on that slot and persists it, provided a
     * passenger is chosen somewhere.
     */
    public void updatePassageWithTariffs(int passagePosition, Pair<TariffDomainEntity, TariffDomainEntity> tariffs) {
        getStateModel().passengerPassages.get(passagePosition).tariffs = tariffs;
        storePassengerPassages(false);
        sendStateModel();
    }

    /**
     * The passage must have a passenger, and nothing happens without a birth date. On Success the
     * dialog gets the passage, its position and the tariff pair keyed by that birth date, which
     * may be null if missing. On Failure only the error is shown.
     */
    public void showSelectTariffDialog(PassengerPassage pass, int passagePosition, boolean isBackDirection) {
        Passenger passenger = pass.passenger;
        if (passenger.getBirthDate() != null) {

            autoDispose(getAvailableTariffs(pass).subscribe(
                            resource -> {
                                if (resource instanceof Resource.Success) {
                                    getStateModel().passageForTariffChangeDialog = pass;
                                    getStateModel().positionOfPassage = passagePosition;
                                    Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>> data = ((Resource.Success<Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>>) resource).getData();
                                    LocalDate date = LocalDate.fromDateFields(passenger.getBirthDate());
                                    getStateModel().tariffsForSelectedPassage = data.get(date);
                                    sendStateModel();
                                    getViewModel().setShowSelectTariffDialogForBackDirection(isBackDirection);
                                    getViewModel().setShowSelectTariffDialog(true);
                                }

                                if (resource instanceof Resource.Failure) {
                                    MTException e = ((Resource.Failure) resource).getException();
                                    setError(errorHandler.getStringFromException(e));
                                    app.passengersAnalyticsService.trackError(getViewModel().getError());

                                }
                            }
                            , Throwable::printStackTrace));
        }
    }

    /**
     * Only hides the dialog. The passage keeps its tariffs.
     */
    public void onSelectTariffDialogDismissed() {
        getViewModel().setShowSelectTariffDialog(false);
    }

    /**
     * The new passenger must fit the age type of the selected slot, so selectedPassagePosition
     * must be a valid index.
     */
    public void openNewPassageActivity() {
        if (getNavigation() != null) {
            NewPassengerNavigationUnit navigationUnit = new NewPassengerNavigationUnit();
            NewPassengerNavigationUnit.NavigationData navigationData = new NewPassengerNavigationUnit.NavigationData();
            navigationData.mode = NewPassengerNavigationUnit.Mode.NEW_PASSENGER;
            navigationData.requiredAgeType = getStateModel().passengerPassages
                    .get(getStateModel().selectedPassagePosition).ageType;
            navigationUnit.setNavigationData(navigationData);
            getNavigation().open(navigationUnit);
        }
    }

    @Override
    public void onResult(int request, int result, Intent data) {
        // With an intent, both result parsers run, because either child screen may have returned;
        // each ignores data that is not its own. Without an intent, the chosen passengers are
        // reloaded from the database. Every path then asks for the Next-button check and stores
        // the list.
        super.onResult(request, result, data);

        //if no intent - just refresh data from db
        PassengersValidationService passengersService = new PassengersValidationService();

        if (null != data) {
            if (getNavigation() != null) {
                NewPassengerNavigationUnit navigationUnit = new NewPassengerNavigationUnit();
                NewPassengerNavigationUnit.NavigationData navigationData =
                        getNavigation().getResult(navigationUnit, request, result, data);

                processNewPassengerNavigationData(navigationData, passengersService);

                PassengersListNavigationUnit listNavigationUnit = new PassengersListNavigationUnit();
                PassengersListNavigationUnit.NavigationData navigationDataList = getNavigation().getResult(listNavigationUnit, request, result, data);

                processPassengerListNavigationData(navigationDataList, getStateModel());
            }

        } else {
            refreshPassengersFromDb(passengersService);
        }

        getStateModel().checkNextButton = true;
        storePassengerPassages(false);
        sendStateModel();
    }

    /**
     * Any difference from the current slots sets hideErrors; a different size or any changed or
     * null entry is enough. The returned list then becomes the state list. Loyalty selections are
     * cleared for infants and military documents and re-checked where a card exists. The list is
     * stored and tariffs are fetched. An error from the list screen is shown even when no passages
     * came back.
     */
    private void processPassengerListNavigationData(PassengersListNavigationUnit.NavigationData navigationDataList, PassengersFragmentStateModel stateModel) {

        if (navigationDataList == null) return;
        if (stateModel == null) return;

        if (navigationDataList.getPassengerPassages() != null) {
            if (stateModel.passengerPassages.size() == navigationDataList.getPassengerPassages().size())
                for (int i = 0; i < stateModel.passengerPassages.size(); i++) {
                    final PassengerPassage passage = stateModel.passengerPassages.get(i);
                    final PassengerPassage userPassage = (PassengerPassage) navigationDataList.getPassengerPassages().get(i);

                    if (passage == null || userPassage == null)
                        stateModel.hideErrors = true;
                    else if (!passage.equals(userPassage))
                        stateModel.hideErrors = true;
                }
            else
                stateModel.hideErrors = true;

            stateModel.passengerPassages = navigationDataList.getPassengerPassages();

            ((PassengersViewModel) getViewModel()).setPassengerPassagesData(stateModel.passengerPassages);

            getStateModel().allowScrollToEmpty = true;

            for (PassengerPassage passage : stateModel.passengerPassages) {
                if (isPassengerHasMilitaryDoc(passage) || isPassageTypeIsInfant(passage)) {
                    if (passage != null) {
                        passage.selectedLoyalityCard = null;
                    }
                }

                if (passage != null && passage.passenger != null) {
                    if (passage.passenger.getLoyalityCard() != null)
                        checkLoyalityCards(passage);
                }

            }

            storePassengerPassages(false);
            sendStateModel();

            autoDispose(getAvailableTariffs(stateModel.passengerPassages).subscribe(
                            resource -> onPassengerListTariffsLoaded(stateModel, resource),
                            Throwable::printStackTrace));

        }

        if (!TextUtils.isEmpty(navigationDataList.getError())) {
            setError(navigationDataList.getError());
            app.passengersAnalyticsService.trackError(getViewModel().getError());
        }
    }

    /**
     * Update mode applies when a passenger came back with an edit position inside the list. Every
     * slot holding that pid, plus the selected slot, gets a freshly validated copy, and additional
     * passes left empty are dropped. Otherwise a filled selected slot has its passenger cleared
     * from every slot with the same id. An empty selected slot receives the returned passenger.
     * Tariffs are then reloaded.
     */
    private void processNewPassengerNavigationData(NewPassengerNavigationUnit.NavigationData navigationData, PassengersValidationService passengersService) {

        PassengersFragmentStateModel stateModel = getStateModel();

        if (navigationData == null) return;
        if (passengersService == null) return;
        if (stateModel == null) return;
        if (stateModel.passengerPassages == null) return;

        boolean updateMode = false;

        if (navigationData.passenger != null) {
            if (
                    navigationData.editPassagePosition >= 0 &&
                            navigationData.editPassagePosition < stateModel.passengerPassages.size())
                updateMode = true;
        }

        List<PassengerPassage> updatedStateModelPassengerPassages = new ArrayList<>();
        if (updateMode) {
            for (int i = 0; i < stateModel.passengerPassages.size(); i++) {
                final PassengerPassage passage = stateModel.passengerPassages.get(i);

                Passenger newPassenger = passengersService.validatePassenger(
                        stateModel,
                        navigationData.passenger,
                        getViewModel().getAdditionalPassengerInfantAge(),
                        getViewModel().isMkl(),
                        passage.isAdditionalPass);

                // Update mode matches passengers by pid. The clearing branch below matches by id.
                long pid = navigationData.passenger.getPid();

                if (i != stateModel.selectedPassagePosition) {
                    if (passage.passenger != null && passage.passenger.getPid() == pid) {
                        passage.passenger = newPassenger;
                    }
                } else {
                    passage.passenger = newPassenger;
                }

                // Example: an additional pass whose edited passenger fails validation ends with no
                // passenger and is left out of the new list. A regular slot stays, even when
                // empty.
                if (passage.isAdditionalPass && passage.passenger == null)
                    continue;

                updatedStateModelPassengerPassages.add(passage);
            }
            stateModel.passengerPassages = updatedStateModelPassengerPassages;
            ((PassengersViewModel) getViewModel()).setPassengerPassagesData(stateModel.passengerPassages);
            sendStateModel();
        }


        if (!updateMode && getStateModel().selectedPassagePosition >= 0 &&
                getStateModel().selectedPassagePosition < stateModel.passengerPassages.size()) {

            if (stateModel.passengerPassages.get(stateModel.selectedPassagePosition).passenger != null) {
                int passengerId = stateModel.passengerPassages.get(stateModel.selectedPassagePosition).passenger.getId();
                for (PassengerPassage passage : stateModel.passengerPassages) {
                    if (passage.passenger != null && passage.passenger.getId() == passengerId) {
                        passage.passenger = null;
                        passage.selectedLoyalityCard = null;
                    }
                }
            } else {
                PassengerPassage passage = stateModel.passengerPassages.get(getStateModel().selectedPassagePosition);
                if (passage != null) {
                    passage.passenger = navigationData.passenger;
                    passage.selectedLoyalityCard = null;
                    stateModel.passengerPassages.set(getStateModel().selectedPassagePosition, passage);
                }
            }
        }

        for (PassengerPassage passage : stateModel.passengerPassages) {
            if (isPassengerHasMilitaryDoc(passage) || isPassageTypeIsInfant(passage)) {
                if (passage != null) {
                    passage.selectedLoyalityCard = null;
                }
            }
        }


        autoDispose(
                getAvailableTariffs(stateModel.passengerPassages).subscribe(
                        resource -> {
                            onNewPassengerTariffsLoaded(stateModel, resource);
                        },
                        Throwable::printStackTrace));
    }

    /**
     * Each chosen passenger is reloaded by id and revalidated in its callback, which sends no
     * state itself. Empty or null slots are skipped.
     */
    private void refreshPassengersFromDb(PassengersValidationService passengersService) {
        PassengersFragmentStateModel stateModel = getStateModel();


        if (passengersService == null) return;
        if (stateModel == null) return;

        if (stateModel.passengerPassages == null) return;

        for (int i = 0; i < stateModel.passengerPassages.size(); i++) {
            PassengerPassage passage = stateModel.passengerPassages.get(i);

            if (passage == null) continue;

            if (passage.passenger == null) continue;
            commandFactory.getPassengersListCommand().getPassengerByIdObservable(passage.passenger.getId())
                    .subscribe(
                            responsePassenger -> onPassengerFromDbLoaded(passage, passengersService, responsePassenger),
                            throwable -> onPassengerFromDbError(throwable));
        }
        sendStateModel();
    }

}
