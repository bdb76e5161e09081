/*
 * Runs the passenger step of a train booking. It keeps the passage list in
 * PassengersFragmentStateModel, fills it from stored passages, from the passenger list screen and
 * from the new-passenger screen, and picks a tariff for each filled passage. onResume wires the
 * data flow: a passenger sync subscription loads the user data model into OnUserDataLoadSuccess,
 * which sets contacts, registration and linen flags and restores stored passages. A combineLatest
 * of that user data with passengerPassagesSubject rebuilds the derived passenger data. Booking
 * runs in two steps that share bookingDisposable: onBookingClick saves contacts and passages, then
 * proceedToNextScreen runs the booking process, which onBookingCancel can turn into order
 * cancellation.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.services.common.to50.WagonLinenService;
import com.evvotia.mticketing.data.services.passengers.to50.PassengersValidationService;
import com.evvotia.mticketing.data.storage.IsEditRoute;
import com.evvotia.mticketing.domain.commands.CommandFactory;
import com.evvotia.mticketing.domain.commands.to50.LoadDataForPassengersCommand;
import com.evvotia.mticketing.domain.models.BookingResultModel;
import com.evvotia.mticketing.domain.models.LoyalityCard;
import com.evvotia.mticketing.domain.models.PassengerDocument;
import com.evvotia.mticketing.domain.models.PassengerPassage;
import com.evvotia.mticketing.domain.models.SeatsParams;
import com.evvotia.mticketing.domain.models.StationTimezone;
import com.evvotia.mticketing.domain.models.to50.ConsumerCategory;
import com.evvotia.mticketing.domain.models.to50.DefaultTariffModel;
import com.evvotia.mticketing.domain.models.to50.PassageModel;
import com.evvotia.mticketing.domain.models.to50.PassagesInfoModel;
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel;
import com.evvotia.mticketing.domain.models.to50.TrainSearchResultModel;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.UserDataModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;
import com.evvotia.mticketing.entity.tariff.domain.TariffDomainEntity;
import com.evvotia.mticketing.entity.user.ui.UserUIEntity;
import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.ErrorMessage;
import com.evvotia.mticketing.model.common.MTException;
import com.evvotia.mticketing.model.common.Resource;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor;
import com.evvotia.mticketing.model.interactor.tariff.TariffInteractor;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.booking.BookingRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.trains.TrainsRepository;
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository;
import com.evvotia.mticketing.utils.ThrowableHelper;
import com.evvotia.mticketing.utils.Utils;
import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;
import com.evvotia.mticketing.view.navigation.BookingConfirmationNavigationUnit;
import com.evvotia.mticketing.view.navigation.DialNavigationUnit;
import com.evvotia.mticketing.view.navigation.FromMenuNavigationUnit;
import com.evvotia.mticketing.view.navigation.NewPassengerNavigationUnit;
import com.evvotia.mticketing.view.navigation.PassengerPassagesNavigationUnit;
import com.evvotia.mticketing.view.navigation.PassengersListNavigationUnit;
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit;
import com.evvotia.mticketing.view.navigation.SendToNavigationUnit;
import com.evvotia.mticketing.view.navigation.TrainsNavigationUnit;
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersViewModel;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.joda.time.LocalDate;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;


@SuppressLint("LogNotTimber")
public class PassengersFragmentPresenter extends BasePresenter<PassengersFragmentStateModel, PassengersViewModel> {
    private static String TAG = "PassengersFragmentPresenter";
    private AuthorizationRepository authorizationRepository;
    /**
     * Holds whichever booking step is running: first the save started by onBookingClick, then the
     * booking process started by proceedToNextScreen, which replaces it. isBookingInProgress reads
     * it, and onResume skips its whole refresh while it is live.
     */
    private Disposable bookingDisposable;
    private BookingRepository bookingRepository;
    private final CommandFactory commandFactory;
    private ErrorHandler errorHandler;
    private InsuranceRepository insuranceRepository;
    private OrderCachedInteractor orderCachedInteractor;
    private final WagonLinenService wagonLinenService;
    private final AnalyticsService analyticsService;
    private PassengerInteractor passengerInteractor;
    private ResourceManager resourceManager;
    private SchedulersProvider schedulersProvider;
    /**
     * Subscription to the passenger sync publisher. onResume creates it and onPause disposes it,
     * so sync updates reach the screen only between those two calls.
     */
    private Disposable syncPassengersDisposable;
    private TariffInteractor tariffInteractor;
    private TrainsRepository trainsRepository;
    private UserContactsStorageCache userContactsStorageCache;
    private UserInteractor userInteractor;
    private WagonsRepository wagonsRepository;
    /**
     * Publishes the current passage list to the combineLatest built in onResume. Because of the
     * empty-list seed, that combination can emit as soon as the first user data model arrives,
     * without waiting for a passage update. Handlers call onNext after tariffs have been assigned,
     * so derived data is rebuilt from the tariffed list.
     */
    private final BehaviorSubject<List<PassengerPassage>> passengerPassagesSubject = BehaviorSubject.create(Collections.<PassengerPassage>emptyList());
    private Disposable saveClientPassengersDisposable = null;
    /**
     * Handle of the most recent cancelBooking request; it is disposed when that request finishes,
     * whether it succeeds or fails.
     */
    private Disposable cancelBookingDisposable = null;
    /**
     * Subscription to the combined user-data and passages stream; onResume replaces it each time
     * and onDestroy releases it.
     */
    private Subscription passengersDataSubscription = null;

    /**
     * Only the command factory, the linen service and the analytics service come through the
     * constructor. Every other collaborator is injected by a setter further down and stays null
     * until that setter is called.
     */
    public PassengersFragmentPresenter(CommandFactory commandFactory, WagonLinenService wagonLinenService, AnalyticsService analyticsService) {
        this.commandFactory = commandFactory;
        this.wagonLinenService = wagonLinenService;
        this.analyticsService = analyticsService;
    }

    /**
     * Hands the list screen the uid of every passenger already placed in a passage, skipping empty
     * passages. The screen therefore receives each uid in use, including the one in the selected
     * passage. An empty passage list adds nothing.
     */
    private void addSelectedPassengersIdToDisable(PassengersFragmentStateModel stateModel, PassengersListNavigationUnit passengersListNavigationUnit) {
        Iterator<PassengerPassage> it = stateModel.passengerPassages.iterator();
        while (true) {
            Iterator<PassengerPassage> it2 = it;
            if (it2.hasNext()) {
                PassengerPassage next = it2.next();
                if (next.passenger != null) {
                    passengersListNavigationUnit.addSelectedPassengerUid(next.passenger.getUid());
                }
                it = it2;
            } else {
                return;
            }
        }
    }

    /**
     * Opens the dialer with the feedback phone number from resources. Nothing happens when no
     * navigation is attached.
     */
    private void callToUfs() {
        if (getNavigation() != null) {
            getNavigation().open(new DialNavigationUnit(MTicketingApplication.INSTANCE.getResources().getString(R.string.feedback_phone_number)));
        }
    }

    /**
     * Cancels one order by id, subscribing on the io scheduler and observing on the ui scheduler.
     * The result is not inspected, and an error is only logged. Both outcomes dispose the handle.
     * It is called once for each cached order id when a booking finishes after the user has
     * cancelled it.
     */
    private void cancelBooking(long orderId) {
        this.cancelBookingDisposable = this.orderCachedInteractor.cancelBookOrder(orderId).subscribeOn(this.schedulersProvider.io()).observeOn(this.schedulersProvider.ui()).subscribe(resource -> {
            disposeCancelBooking();
        }, throwable -> {
            ThrowableHelper.INSTANCE.logError(throwable, true);
            disposeCancelBooking();
        });
    }

    /**
     * Chooses the passage's loyalty card against the card types accepted by the selected wagons.
     * It gathers every accepted type and keeps the passenger's own card only when that card's type
     * is among them. Traced: if selectedLoyalityCard already equals that kept card, the selection
     * ends up null; otherwise it becomes the kept card, or null when the type is not accepted. The
     * passenger, the passenger's card and every selected wagon must be non-null; callers check the
     * card before calling.
     */
    private void checkLoyalityCard(PassengerPassage passengerPassage) {
        HashSet<WagonModel.LoyalityType> hashSet = new HashSet<>();
        WagonModel[] wagonModelArr = ((PassengersFragmentStateModel) getStateModel()).selectedWagons;
        int length = wagonModelArr.length;
        for (int i = 0; i < length; i++) {
            List<WagonModel.LoyalityType> loyaltyCardTypes = wagonModelArr[i].getLoyaltyCardTypes();
            if (loyaltyCardTypes != null) {
                hashSet.addAll(loyaltyCardTypes);
            }
        }
        ArrayList arrayList = new ArrayList();
        if (hashSet.contains(passengerPassage.passenger.getLoyalityCard().getCardType())) {
            arrayList.add(passengerPassage.passenger.getLoyalityCard());
        }
        boolean z = false;
        if (arrayList.contains(passengerPassage.selectedLoyalityCard)) {
            passengerPassage.selectedLoyalityCard = null;
            z = true;
        } else {
            passengerPassage.selectedLoyalityCard = null;
        }
        if (!z) {
            passengerPassage.selectedLoyalityCard = arrayList.size() > 0 ? (LoyalityCard) arrayList.get(0) : null;
        }
    }

    /**
     * Applies the same selection rule as checkLoyalityCard with more tolerance. Null wagons and
     * wagons without card types are skipped, and a passenger without a card leaves the selection
     * null instead of failing.
     */
    private void checkLoyalityCards(PassengerPassage passengerPassage) {
        HashSet hashSet = new HashSet();
        for (WagonModel wagonModel: ((PassengersFragmentStateModel) getStateModel()).selectedWagons) {
            if (!(wagonModel == null|| wagonModel.getLoyaltyCardTypes() == null)) {
                hashSet.addAll(wagonModel.getLoyaltyCardTypes());
            }
        }
        ArrayList arrayList = new ArrayList();

        LoyalityCard loyalityCard = passengerPassage.passenger.getLoyalityCard();
        if (loyalityCard != null && hashSet.contains(loyalityCard.getCardType())) {
            arrayList.add(loyalityCard);
        }

        boolean z = false;
        if (arrayList.contains(passengerPassage.selectedLoyalityCard)) {
            passengerPassage.selectedLoyalityCard = null;
            z = true;
        } else {
            passengerPassage.selectedLoyalityCard = null;
        }
        if (!z) {
            passengerPassage.selectedLoyalityCard = arrayList.size() > 0 ? (LoyalityCard) arrayList.get(0) : null;
        }
    }

    /**
     * Acts only when the booking has exactly one passage and that passage is still empty. In that
     * case it requests a passenger through getSinglePassenger, and OnGetSinglePassengerSuccess
     * fills the passage. With zero passages, several passages or a filled passage, nothing
     * happens.
     */
    private void checkSinglePassenger() {
        PassengerPassage passengerPassage;
        PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();
        if (stateModel != null && stateModel.passengerPassages != null && stateModel.passengerPassages.size() == 1 && (passengerPassage = stateModel.passengerPassages.get(0)) != null && passengerPassage.passenger == null) {
            getSinglePassengerViewModelList(passengerPassage.ageType);
        }
    }

    /**
     * Disposes the current booking step and clears the field. Afterwards isBookingInProgress
     * returns false and onResume refreshes the screen again.
     */
    private void disposeBookingDisposable() {
        if (this.bookingDisposable != null) {
            if (!this.bookingDisposable.isDisposed()) {
                this.bookingDisposable.dispose();
            }
            this.bookingDisposable = null;
        }
    }

    /**
     * Unlike the other dispose helpers, this one keeps the reference after disposing; it is
     * overwritten on the next cancelBooking call.
     */
    private void disposeCancelBooking() {
        if (this.cancelBookingDisposable != null && !this.cancelBookingDisposable.isDisposed()) {
            this.cancelBookingDisposable.dispose();
        }
    }

    private void disposeSaveClientPassengersDisposable() {
        if (this.saveClientPassengersDisposable != null) {
            if (!this.saveClientPassengersDisposable.isDisposed()) {
                this.saveClientPassengersDisposable.dispose();
            }
            this.saveClientPassengersDisposable = null;
        }
    }

    /**
     * Picks one segment's tariff from the available list by the passenger's age on the departure
     * day; localDate is the birth date and localDate2 the departure date. The search order is: the
     * tariff whose code matches the one already chosen; otherwise any tariff whose age window
     * contains the departure day; otherwise code 1. A null list gives null, and so does a list
     * where no step finds anything.
     */
    private TariffDomainEntity findTariffByAge(TariffDomainEntity tariffDomainEntity, List<TariffDomainEntity> list, LocalDate localDate, LocalDate localDate2, boolean z) {
        if (list == null) {
            return null;
        }
        TariffDomainEntity tariffDomainEntity2 = null;
        if (tariffDomainEntity != null) {
            for (TariffDomainEntity next : list) {
                if (next.getCode() == tariffDomainEntity.getCode()) {
                    tariffDomainEntity2 = next;
                    break;
                }
            }
        }
        // Tariff codes accepted for additional passengers
        HashSet hashSet = new HashSet(Arrays.asList(new Integer[]{3, 8, 10, 12, 15, 16}));
        // Age window test: birth date plus ageFrom years must fall on or before departure, and
        // birth date plus ageTo years on or after it. An enabled flag makes that bound inclusive;
        // a disabled flag makes it strict. A null bound is not checked, and a tariff with neither
        // bound never matches. Example: with ageFrom 5 and ageTo 10 both enabled, a passenger
        // whose tenth birthday is the departure day matches. With ageTo disabled the same
        // passenger does not, because isAfter on equal dates is false. The enabled flags must be
        // non-null whenever their bound is set.
        if (tariffDomainEntity2 == null) {
            for (TariffDomainEntity next2 : list) {
                boolean matches;
                if (next2.getAgeFrom() != null && next2.getAgeTo() != null) {
                    if (next2.getAgeFromEnabled().booleanValue() && next2.getAgeToEnabled().booleanValue()) {
                        matches = (localDate.plusYears(next2.getAgeFrom().intValue()).isBefore(localDate2) || localDate.plusYears(next2.getAgeFrom().intValue()).isEqual(localDate2)) && (localDate.plusYears(next2.getAgeTo().intValue()).isAfter(localDate2) || localDate.plusYears(next2.getAgeTo().intValue()).isEqual(localDate2)) && (!z || hashSet.contains(Integer.valueOf(next2.getCode())));
                    } else if (next2.getAgeFromEnabled().booleanValue() && !next2.getAgeToEnabled().booleanValue()) {
                        matches = (localDate.plusYears(next2.getAgeFrom().intValue()).isBefore(localDate2) || localDate.plusYears(next2.getAgeFrom().intValue()).isEqual(localDate2)) && localDate.plusYears(next2.getAgeTo().intValue()).isAfter(localDate2) && (!z || hashSet.contains(Integer.valueOf(next2.getCode())));
                    } else if (!next2.getAgeFromEnabled().booleanValue() && next2.getAgeToEnabled().booleanValue()) {
                        matches = localDate.plusYears(next2.getAgeFrom().intValue()).isBefore(localDate2) && (localDate.plusYears(next2.getAgeTo().intValue()).isAfter(localDate2) || localDate.plusYears(next2.getAgeTo().intValue()).isEqual(localDate2)) && (!z || hashSet.contains(Integer.valueOf(next2.getCode())));
                    } else {
                        matches = localDate.plusYears(next2.getAgeFrom().intValue()).isBefore(localDate2) && localDate.plusYears(next2.getAgeTo().intValue()).isAfter(localDate2) && (!z || hashSet.contains(Integer.valueOf(next2.getCode())));
                    }
                } else if (next2.getAgeFrom() != null && next2.getAgeTo() == null) {
                    if (next2.getAgeFromEnabled().booleanValue()) {
                        matches = (localDate.plusYears(next2.getAgeFrom().intValue()).isBefore(localDate2) || localDate.plusYears(next2.getAgeFrom().intValue()).isEqual(localDate2)) && (!z || hashSet.contains(Integer.valueOf(next2.getCode())));
                    } else {
                        matches = localDate.plusYears(next2.getAgeFrom().intValue()).isBefore(localDate2) && (!z || hashSet.contains(Integer.valueOf(next2.getCode())));
                    }
                } else if (next2.getAgeFrom() == null && next2.getAgeTo() != null) {
                    if (next2.getAgeToEnabled().booleanValue()) {
                        matches = (localDate.plusYears(next2.getAgeTo().intValue()).isAfter(localDate2) || localDate.plusYears(next2.getAgeTo().intValue()).isEqual(localDate2)) && (!z || hashSet.contains(Integer.valueOf(next2.getCode())));
                    } else {
                        matches = localDate.plusYears(next2.getAgeTo().intValue()).isAfter(localDate2) && (!z || hashSet.contains(Integer.valueOf(next2.getCode())));
                    }
                } else {
                    matches = false;
                }
                // There is no break: a later matching tariff overwrites an earlier one, so list
                // order decides between overlapping age windows.
                if (matches) {
                    tariffDomainEntity2 = next2;
                }
            }
        }
        // Fall back to the tariff with code 1
        if (tariffDomainEntity2 == null) {
            for (TariffDomainEntity next3 : list) {
                if (next3.getCode() == 1) {
                    tariffDomainEntity2 = next3;
                    break;
                }
            }
        }
        return tariffDomainEntity2;
    }

    /**
     * Looks up a tariff in three steps: the code of the tariff already on the passage, then the
     * segment's default code i, then code 1. The first step that finds a tariff wins; null comes
     * back when the list is null or none of the three codes is present. Example: if the current
     * code is absent and code i is present, the code-i tariff is returned even though code 1 also
     * exists.
     */
    private TariffDomainEntity findTariffByCode(TariffDomainEntity tariffDomainEntity, List<TariffDomainEntity> list, int i) {
        TariffDomainEntity tariffDomainEntity2;
        if (list == null) {
            return null;
        }
        if (tariffDomainEntity != null) {
            tariffDomainEntity2 = null;
            for (TariffDomainEntity next : list) {
                if (next.getCode() == tariffDomainEntity.getCode()) {
                    tariffDomainEntity2 = next;
                    break;
                }
            }
        } else {
            tariffDomainEntity2 = null;
        }
        if (tariffDomainEntity2 == null) {
            for (TariffDomainEntity next2 : list) {
                if (next2.getCode() == i) {
                    tariffDomainEntity2 = next2;
                    break;
                }
            }
        }
        if (tariffDomainEntity2 == null) {
            for (TariffDomainEntity next3 : list) {
                if (next3.getCode() == 1) {
                    tariffDomainEntity2 = next3;
                    break;
                }
            }
        }
        return tariffDomainEntity2;
    }

    /**
     * Finds the tariff lists for this passage under the passenger's birth date, which is the key
     * used to read getAvailableTariffs results, and then assigns tariffs. An empty passage, a
     * passenger without a birth date, or a birth date missing from the map leaves the passage's
     * tariffs unchanged.
     */
    private void findTariffForPassage(PassengerPassage passengerPassage, Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>> map) {
        Pair<List<TariffDomainEntity>, List<TariffDomainEntity>> pair;
        if (passengerPassage.passenger != null && passengerPassage.passenger.getBirthDate() != null && (pair = map.get(LocalDate.fromDateFields(passengerPassage.passenger.getBirthDate()))) != null) {
            findTariffForPassage(passengerPassage, pair);
        }
    }

    /**
     * Applies the map lookup to each passage in list order; the list itself is not reordered or
     * resized.
     */
    private void findTariffForPassages(List<PassengerPassage> list, Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>> map) {
        for (PassengerPassage passengerPassage : list) {
            findTariffForPassage(passengerPassage, map);
        }
    }

    /**
     * Wraps one passage in a one-element list, so the tariff request carries only that passage's
     * birth date.
     */
    private Flowable<Resource<Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>>> getAvailableTariffs(PassengerPassage passengerPassage) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(passengerPassage);
        return getAvailableTariffs(arrayList);
    }

    /**
     * Gives the linen value sent with the save request: true when no selected wagon allows a linen
     * choice, otherwise the user's beddingSelected switch. Example: allowed flags [false, false]
     * give true whatever the switch says; [true, false] with the switch off gives false.
     * beddingSelectionAllowed is filled by setBeddingSelectionOptions when user data loads.
     */
    private boolean getBeddingSelectionValue() {
        boolean z = false;
        for (boolean z2 : ((PassengersFragmentStateModel) getStateModel()).beddingSelectionAllowed) {
            if (z2) {
                z = true;
            }
        }
        return !z || ((PassengersFragmentStateModel) getStateModel()).beddingSelected;
    }

    /**
     * Runs only once trains, wagons and the passage's age type are known; the age type serves only
     * as part of this guard. The result goes to OnGetSinglePassengerSuccess or to
     * OnGetSinglePassengerError.
     */
    private void getSinglePassengerViewModelList(Passenger.AgeType ageType) {
        PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();
        if (stateModel.selectedTrains != null && stateModel.selectedWagons != null && ageType != null) {
            autoDispose(this.passengerInteractor.getSinglePassenger().subscribe(new OnGetSinglePassengerSuccess(), new OnGetSinglePassengerError()));
        }
    }

    /**
     * Callers combine this check with isPassengerHasMilitaryDoc to decide which passages must not
     * keep a selected loyalty card.
     */
    private boolean isPassageTypeIsInfant(PassengerPassage passengerPassage) {
        return passengerPassage != null && passengerPassage.ageType == Passenger.AgeType.INFANT;
    }

    /**
     * A passage counts here when its passenger's document type is MILITARY_DOCUMENT. A filled
     * passage must have a non-null document, because getType is called on it.
     */
    private boolean isPassengerHasMilitaryDoc(PassengerPassage passengerPassage) {
        if (passengerPassage == null || passengerPassage.passenger == null || passengerPassage.passenger.getDocument().getType() != PassengerDocument.Type.MILITARY_DOCUMENT) {
            return false;
        }
        return true;
    }

    /**
     * Handles a failed save from onBookingClick. It always sets stopOnBookingError, but after a
     * cancel it changes nothing else. Otherwise it stores the exception and stops the progress
     * state. A UserNotAuthorizedException leads to logout. HTTP errors that carry a server message
     * are reported to analytics, and the failing segment is recorded. Finally the email and phone
     * field errors are recomputed and the state is sent. mTException must be non-null, because
     * getCause is called on it without a check.
     */
    private void onBookingFailure(MTException mTException) {
        ((PassengersFragmentStateModel) getStateModel()).stopOnBookingError = true;
        if (!((PassengersFragmentStateModel) getStateModel()).bookingCanceled) {
            ((PassengersFragmentStateModel) getStateModel()).bookingErrorMT = mTException;
            ( getViewModel()).setInProgress(false);
            if (mTException != null) {
                new StringBuilder().append("throwable.getClass().getName() == ").append(mTException.getClass().getName());
            }
            if (mTException.getCause() != null) {
                new StringBuilder().append("throwable.getCause().getClass().getName() == ").append(mTException.getCause().getClass().getName());
            }
            if (mTException instanceof MTException.UserNotAuthorizedException) {
                needAuthorization();
            } else if (mTException instanceof MTException.HttpException) {
                MTException.HttpException httpException = (MTException.HttpException) mTException;
                ErrorMessage serverMessage = httpException.getServerMessage();
                if (serverMessage != null) {
                    HashMap hashMap = new HashMap();
                    // The analytics event is tagged by trip shape: one segment, or any other
                    // count, which is reported as two segments.
                    if (getSegmentCount() == 1) {
                        hashMap.put("BookingSingleSegment", "true");
                    } else {
                        hashMap.put("BookingTwoSegment", "true");
                    }
                    hashMap.put("ErrorBooking", "true");
                    analyticsService.trackFireBaseEvent(R.string.anbooking, hashMap, httpException.getCode() + " " + serverMessage.getMessage());
                    ((PassengersFragmentStateModel) getStateModel()).bookingSegmentError = serverMessage.getSegmentIndex() == null ? -1 : serverMessage.getSegmentIndex().intValue();
                    ((PassengersFragmentStateModel) getStateModel()).showErrorInSegment = (serverMessage.getSegmentIndex() == null || serverMessage.getSegmentIndex().intValue() == -1) ? false : true;
                }
            }
            // A not-all-passages validation error sends the state early. Here the contact checks
            // below still run and send the state again, unlike the matching branch in
            // proceedToNextScreen, which returns.
            if ((((PassengersFragmentStateModel) getStateModel()).bookingErrorMT instanceof MTException.ValidationServiceException) && ((MTException.ValidationServiceException) ((PassengersFragmentStateModel) getStateModel()).bookingErrorMT).getERROR_NOT_ALL_PASSAGES_FILL()) {
                sendStateModel();
            }
            // Field errors are computed from the current contacts, not from the exception. An
            // empty email gets the required-field message, and any other invalid email gets the
            // correct-email message.
            String error = commandFactory.getValidationCommand50().getEmailValidationError(((PassengersFragmentStateModel) getStateModel()).contactEmail);
            if (error != null && !error.isEmpty()) {
                if (TextUtils.isEmpty(((PassengersFragmentStateModel) getStateModel()).contactEmail)) {
                    ((PassengersFragmentStateModel) getStateModel()).emailError = MTicketingApplication.INSTANCE.getString(R.string.passenger_field_required);
                } else {
                    ((PassengersFragmentStateModel) getStateModel()).emailError = MTicketingApplication.INSTANCE.getString(R.string.passenger_correct_email_required_new);
                }
            }
            String error2 = commandFactory.getValidationCommand50().getPhoneValidationError(((PassengersFragmentStateModel) getStateModel()).contactPhone);
            if (error2 != null && !error2.isEmpty()) {
                // A phone that is only '+' counts as empty and gets the required-field message;
                // any other invalid phone gets the correct-phone message.
                if (TextUtils.isEmpty(((PassengersFragmentStateModel) getStateModel()).contactPhone) || ((PassengersFragmentStateModel) getStateModel()).contactPhone.equals("+")) {
                    ((PassengersFragmentStateModel) getStateModel()).phoneError = MTicketingApplication.INSTANCE.getString(R.string.passenger_field_required);
                } else {
                    ((PassengersFragmentStateModel) getStateModel()).phoneError = MTicketingApplication.INSTANCE.getString(R.string.passenger_correct_phone_required);
                }
            }
            sendStateModel();
        }
    }

    /**
     * Clears both booking errors and sends the state before starting logout. The authorization
     * screen opens immediately, without waiting for the asynchronous logout to finish.
     */
    private void needAuthorization() {
        ((PassengersFragmentStateModel) getStateModel()).bookingError = null;
        ((PassengersFragmentStateModel) getStateModel()).bookingErrorMT = null;
        sendStateModel();
        logOut();
        showAuthorization(false, false, false, false, false, true, false, false, null, null);
    }

    /**
     * After logout succeeds and a 500 ms delay passes, this clears the saved and in-state contact
     * email and phone and the booking errors, then ends the progress state. A logout error is only
     * logged, and the contacts stay as they were.
     */
    private void logOut(){
        autoDispose(userInteractor.logOut().delay(500, TimeUnit.MILLISECONDS).subscribe(
                resource -> {
                    commandFactory.getSaveClientPassengersCommand().saveClientPhone(null);
                    commandFactory.getSaveClientPassengersCommand().saveClientEmail(null);
                    ((PassengersFragmentStateModel) getStateModel()).contactEmail = null;
                    ((PassengersFragmentStateModel) getStateModel()).contactPhone = "";
                    ((PassengersFragmentStateModel) getStateModel()).bookingError = null;
                    ((PassengersFragmentStateModel) getStateModel()).bookingErrorMT = null;
                    sendStateModel();
                    ( getViewModel()).setInProgress(false);
                },e -> {
                    ThrowableHelper.INSTANCE.logError(e, true);
                }));
    }

    /**
     * Second booking step, reached from onBookingClick when every train supports registration, or
     * from onNoRegDialogConfirmed. The view model's in-progress flag prevents a second run while
     * one is going. bookingCanceled is reset so that a fresh run is not treated as cancelled.
     * takeLast(1) lets only the final resource through, so the handler sees a Loading resource
     * only if the stream ends on one.
     */
    private void proceedToNextScreen(boolean isPreBooking) {
        if (!(getViewModel()).isInProgress()) {
            ( getViewModel()).setInProgress(true);
            ((PassengersFragmentStateModel) getStateModel()).bookingCanceled = false;
            sendStateModel();
            disposeBookingDisposable();
            // The callback given to doBookingProcess receives the user data and reports both
            // add-to-cart analytics events, using the first passages info entry. Its return value
            // is null.
            this.bookingDisposable = this.bookingRepository.doBookingProcess(isPreBooking, userDataModel -> {
                trackAppsFlyer(userDataModel.getPassagesInfoModel()[0]);
                trackAppMetrica(userDataModel.getPassagesInfoModel()[0]);
                return null;
            }).takeLast(1).subscribeOn(this.schedulersProvider.io()).observeOn(this.schedulersProvider.ui()).subscribe(resource -> {
                if (resource instanceof Resource.Loading) {
                    return;
                }
                if (resource instanceof Resource.Success) {
                    new StringBuilder().append("OnSaveBookingResultSuccess ").append(((Resource.Success<List<BookingResultModel>>) resource).getData().toString());
                    ((PassengersFragmentStateModel) getStateModel()).stopOnBookingError = false;
                    sendStateModel();
                    // The user cancelled while the request ran, but the booking still succeeded.
                    // Instead of opening confirmation, every cached order id is passed to
                    // cancelBooking inside the flatMap body.
                    if (((PassengersFragmentStateModel) getStateModel()).bookingCanceled) {
                        this.commandFactory.getBookingOrderIdCommand().getBookingOrderIdObservable().flatMap(new Func1<List<Long>, Observable<Void>>(){
                            @Override
                            public Observable<Void> call(List<Long> list) {
                                for (Long cachedLong : list) {
                                    cancelBooking(cachedLong);
                                }
                                return null;
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                new StringBuilder().append("OnCancelBookingError::call: ").append(throwable.getMessage());
                            }
                        });
                    } else {
                        ( getViewModel()).setOpenBookingConfirmation(true);
                        // Success without a cancel sets the confirmation flag, records the trip
                        // shape in analytics, and copies order ids and dates index by index from
                        // the booking results. Each date is taken from the result's train end
                        // date. A null data list leaves the previous ids and dates in place.
                        HashMap hashMap = new HashMap();
                        if (getSegmentCount() == 1) {
                            hashMap.put("BookingSingleSegment", "true");
                        } else {
                            hashMap.put("BookingTwoSegment", "true");
                        }
                        analyticsService.trackFireBaseEvent(R.string.anbooking, hashMap, (String) null);
                        if (((Resource.Success<List<BookingResultModel>>) resource).getData() != null) {
                            ((PassengersFragmentStateModel) getStateModel()).orderIDs = new String[((Resource.Success<List<BookingResultModel>>) resource).getData().size()];
                            ((PassengersFragmentStateModel) getStateModel()).departureDates = new Date[((Resource.Success<List<BookingResultModel>>) resource).getData().size()];
                            int i = 0;
                            for (BookingResultModel next : ((Resource.Success<List<BookingResultModel>>) resource).getData()) {
                                ((PassengersFragmentStateModel) getStateModel()).orderIDs[i] = String.valueOf(next.orderId);
                                ((PassengersFragmentStateModel) getStateModel()).departureDates[i] = next.train.getEndDate();
                                i++;
                            }
                        }
                        ( getViewModel()).setInProgress(false);
                        disposeBookingDisposable();
                    }
                } else if (resource instanceof Resource.Failure) {
                    ((PassengersFragmentStateModel) getStateModel()).bookingErrorMT =((Resource.Failure<List<BookingResultModel>>) resource).getException();
                    ((PassengersFragmentStateModel) getStateModel()).stopOnBookingError = true;
                    // The failure branch follows onBookingFailure: after a cancel the exception is
                    // stored and stopOnBookingError is set, but nothing is shown. The analytics
                    // text here uses the server message's own code instead of the HTTP code.
                    if (!((PassengersFragmentStateModel) getStateModel()).bookingCanceled) {
                        ( getViewModel()).setInProgress(false);
                        if (((PassengersFragmentStateModel) getStateModel()).bookingErrorMT != null) {
                            new StringBuilder().append("throwable.getClass().getName() == ").append(((PassengersFragmentStateModel) getStateModel()).bookingErrorMT.getClass().getName());
                        }
                        if (((PassengersFragmentStateModel) getStateModel()).bookingErrorMT.getCause() != null) {
                            new StringBuilder().append("throwable.getCause().getClass().getName() == ").append(((PassengersFragmentStateModel) getStateModel()).bookingErrorMT.getCause().getClass().getName());
                        }
                        if (((PassengersFragmentStateModel) getStateModel()).bookingErrorMT instanceof MTException.UserNotAuthorizedException) {
                            needAuthorization();
                        } else if (((PassengersFragmentStateModel) getStateModel()).bookingErrorMT instanceof MTException.HttpException && ((MTException.HttpException) ((PassengersFragmentStateModel) getStateModel()).bookingErrorMT).getServerMessage() != null) {
                            ErrorMessage serverMessage = ((MTException.HttpException) ((PassengersFragmentStateModel) getStateModel()).bookingErrorMT).getServerMessage();
                            HashMap hashMap2 = new HashMap();
                            if (getSegmentCount() == 1) {
                                hashMap2.put("BookingSingleSegment", "true");
                            } else {
                                hashMap2.put("BookingTwoSegment", "true");
                            }
                            hashMap2.put("ErrorBooking", "true");
                            String message = serverMessage.getMessage();
                            analyticsService.trackFireBaseEvent(R.string.anbooking, hashMap2, serverMessage.getCode() + " " + message);
                            ((PassengersFragmentStateModel) getStateModel()).bookingSegmentError = serverMessage.getSegmentIndex() == null ? -1 : serverMessage.getSegmentIndex().intValue();
                            ((PassengersFragmentStateModel) getStateModel()).showErrorInSegment = (serverMessage.getSegmentIndex() == null || serverMessage.getSegmentIndex().intValue() == -1) ? false : true;
                        }
                        // Returns right after sending the state and skips the contact field checks
                        // below.
                        if ((((PassengersFragmentStateModel) getStateModel()).bookingErrorMT instanceof MTException.ValidationServiceException) && ((MTException.ValidationServiceException) ((PassengersFragmentStateModel) getStateModel()).bookingErrorMT).getERROR_NOT_ALL_PASSAGES_FILL()) {
                            sendStateModel();
                            return;
                        }
                        String error = commandFactory.getValidationCommand50().getEmailValidationError(((PassengersFragmentStateModel) getStateModel()).contactEmail);
                        if (error != null && !error.isEmpty()) {
                            if (TextUtils.isEmpty(((PassengersFragmentStateModel) getStateModel()).contactEmail)) {
                                ((PassengersFragmentStateModel) getStateModel()).emailError = MTicketingApplication.INSTANCE.getString(R.string.passenger_field_required);
                            } else {
                                ((PassengersFragmentStateModel) getStateModel()).emailError = MTicketingApplication.INSTANCE.getString(R.string.passenger_correct_email_required_new);
                            }
                        }
                        String error2 = commandFactory.getValidationCommand50().getPhoneValidationError(((PassengersFragmentStateModel) getStateModel()).contactPhone);
                        if (error2 != null && !error2.isEmpty()) {
                            if (TextUtils.isEmpty(((PassengersFragmentStateModel) getStateModel()).contactPhone) || ((PassengersFragmentStateModel) getStateModel()).contactPhone.equals("+")) {
                                ((PassengersFragmentStateModel) getStateModel()).phoneError = MTicketingApplication.INSTANCE.getString(R.string.passenger_field_required);
                            } else {
                                ((PassengersFragmentStateModel) getStateModel()).phoneError = MTicketingApplication.INSTANCE.getString(R.string.passenger_correct_phone_required);
                            }
                        }
                        sendStateModel();
                    }
                    // Every failure ends the booking handle, whether or not the booking was
                    // cancelled.
                    disposeBookingDisposable();
                }
            }, throwable -> disposeBookingDisposable());
        }
    }

    /**
     * Applies the result of the new-passenger screen. The result is treated as a removal or fill
     * when it has no passenger or when its edit position is outside the list, and as an edit
     * otherwise. Both paths finish by clearing disallowed loyalty cards and refetching tariffs for
     * the whole list. Nothing happens when the data, the validation service or the passage list is
     * null.
     */
    private void processNewPassengerNavigationData(NewPassengerNavigationUnit.NavigationData navigationData, PassengersValidationService passengersValidationService) {
        PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();
        if (navigationData != null && passengersValidationService != null && stateModel.passengerPassages != null) {
            // Removal or fill path, working on the selected passage. If that passage holds a
            // passenger, every passage holding a passenger with the same id is emptied and loses
            // its loyalty card. Example: selected position 1 holds id 7, and id 7 also sits at
            // position 3, so both are emptied. If the selected passage is empty, it receives the
            // result's passenger, which may be null. A selected position outside the list does
            // nothing.
            if (navigationData.passenger == null || navigationData.editPassagePosition < 0 || navigationData.editPassagePosition >= stateModel.passengerPassages.size()) {
                if (stateModel.selectedPassagePosition >= 0 && stateModel.selectedPassagePosition < stateModel.passengerPassages.size()) {
                    Passenger passenger = stateModel.passengerPassages.get(stateModel.selectedPassagePosition).passenger;
                    if (passenger != null) {
                        int id = passenger.getId();
                        for (PassengerPassage next : stateModel.passengerPassages) {
                            if (next.passenger != null && next.passenger.getId() == id) {
                                next.passenger = null;
                                next.selectedLoyalityCard = null;
                            }
                        }
                    } else {
                        PassengerPassage passengerPassage = stateModel.passengerPassages.get(stateModel.selectedPassagePosition);
                        if (passengerPassage != null) {
                            passengerPassage.passenger = navigationData.passenger;
                            passengerPassage.selectedLoyalityCard = null;
                            stateModel.passengerPassages.set(stateModel.selectedPassagePosition, passengerPassage);
                        }
                    }
                }
            } else {
                // Edit path: a new list is built rather than editing in place, so additional
                // passages whose passenger ended up null can be left out. validatePassenger runs
                // once per passage because its result depends on that passage's additional flag.
                // The validated passenger goes into the selected position and into any other
                // passage holding the same pid.
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < stateModel.passengerPassages.size(); i++) {
                    PassengerPassage passengerPassage2 = stateModel.passengerPassages.get(i);
                    Passenger validatePassenger = passengersValidationService.validatePassenger(stateModel, navigationData.passenger, getViewModel().getAdditionalPassengerInfantAge(), (getViewModel()).isMkl(), passengerPassage2.isAdditionalPass);
                    long pid = navigationData.passenger.getPid();
                    if (i != ((PassengersFragmentStateModel) getStateModel()).selectedPassagePosition) {
                        if (passengerPassage2.passenger != null && passengerPassage2.passenger.getPid() == pid) {
                            passengerPassage2.passenger = validatePassenger;
                        }
                    } else {
                        passengerPassage2.passenger = validatePassenger;
                    }
                    if (!passengerPassage2.isAdditionalPass || passengerPassage2.passenger != null) {
                        arrayList.add(passengerPassage2);
                    }
                }
                stateModel.passengerPassages = arrayList;
                (getViewModel()).setPassengerPassagesData(stateModel.passengerPassages);
                sendStateModel();
            }
            // Passengers with a military document and infant passages never keep a selected
            // loyalty card.
            for (PassengerPassage next2 : stateModel.passengerPassages) {
                if (isPassengerHasMilitaryDoc(next2) || isPassageTypeIsInfant(next2)) {
                    next2.selectedLoyalityCard = null;
                }
            }
            // Success and failure of the tariff request end the same way: the list is published to
            // the subject, stored, checked for a lone empty passage, and sent. Failure only adds
            // the error message and skips tariff assignment.
            autoDispose(getAvailableTariffs(stateModel.passengerPassages).subscribe(resource -> {
                if (resource instanceof Resource.Success) {
                    findTariffForPassages(stateModel.passengerPassages, (Map) ((Resource.Success) resource).getData());
                    passengerPassagesSubject.onNext(stateModel.passengerPassages);
                    storePassengerPassages(false);
                    checkSinglePassenger();
                    sendStateModel();
                }
                if (resource instanceof Resource.Failure) {
                    setError(errorHandler.getStringFromException(((Resource.Failure) resource).getException()));
                    passengerPassagesSubject.onNext(stateModel.passengerPassages);
                    storePassengerPassages(false);
                    checkSinglePassenger();
                    sendStateModel();
                }
            }, Throwable::printStackTrace));
        }
    }

    /**
     * Takes over the passage list returned by the passenger list screen. hideErrors is raised when
     * the returned list differs from the current one in size, or at any position, including a null
     * on either side; an identical list leaves the flag as it was. Example: two current passages
     * and three returned raise it. The returned list is adopted whole, loyalty selections are
     * cleared or rechecked, the list is stored, and tariffs are refetched. A non-empty error
     * string from the screen is shown even when no list came back.
     */
    private void processPassengerListNavigationData(PassengersListNavigationUnit.NavigationData navigationData, PassengersFragmentStateModel passengersFragmentStateModel) {
        if (navigationData != null && passengersFragmentStateModel != null) {
            if (navigationData.getPassengerPassages() != null) {
                if (passengersFragmentStateModel.passengerPassages.size() != navigationData.getPassengerPassages().size()) {
                    passengersFragmentStateModel.hideErrors = true;
                } else {
                    for (int i = 0; i < passengersFragmentStateModel.passengerPassages.size(); i++) {
                        PassengerPassage passengerPassage = passengersFragmentStateModel.passengerPassages.get(i);
                        PassengerPassage passengerPassage2 = (PassengerPassage) navigationData.getPassengerPassages().get(i);
                        if (passengerPassage == null || passengerPassage2 == null) {
                            passengersFragmentStateModel.hideErrors = true;
                        } else if (!passengerPassage.equals(passengerPassage2)) {
                            passengersFragmentStateModel.hideErrors = true;
                        }
                    }
                }
                passengersFragmentStateModel.passengerPassages = navigationData.getPassengerPassages();
                (getViewModel()).setPassengerPassagesData(passengersFragmentStateModel.passengerPassages);
                ((PassengersFragmentStateModel) getStateModel()).allowScrollToEmpty = true;
                Iterator<PassengerPassage> it = passengersFragmentStateModel.passengerPassages.iterator();
                while (it.hasNext()) {
                    PassengerPassage next = it.next();
                    // Cards are cleared for military and infant passages first; checkLoyalityCards
                    // still runs afterwards for any passenger who has a card.
                    if (isPassengerHasMilitaryDoc(next) || isPassageTypeIsInfant(next)) {
                        next.selectedLoyalityCard = null;
                    }
                    if (next.passenger != null && next.passenger.getLoyalityCard() != null) {
                        checkLoyalityCards(next);
                    }
                }
                // The list is stored right away and again when tariffs arrive, so the adopted list
                // reaches storage without waiting for the tariff request.
                storePassengerPassages(false);
                sendStateModel();
                autoDispose(getAvailableTariffs(passengersFragmentStateModel.passengerPassages).subscribe(resource -> {
                    if (resource instanceof Resource.Success) {
                        findTariffForPassages(passengersFragmentStateModel.passengerPassages, (Map) ((Resource.Success) resource).getData());
                        passengerPassagesSubject.onNext(passengersFragmentStateModel.passengerPassages);
                        storePassengerPassages(false);
                        sendStateModel();
                    }
                    if (resource instanceof Resource.Failure) {
                        setError(errorHandler.getStringFromException(((Resource.Failure) resource).getException()));
                        passengerPassagesSubject.onNext(passengersFragmentStateModel.passengerPassages);
                        storePassengerPassages(false);
                        sendStateModel();
                    }
                }, Throwable::printStackTrace));
            }
            if (!TextUtils.isEmpty(navigationData.getError())) {
                setError(navigationData.getError());
            }
        }
    }

    /**
     * Used when a screen returns without an intent. Each filled passage reloads its passenger by
     * id, and the revalidated copy replaces the old one, keeping the passage's additional flag. A
     * load error is logged and leaves that passage unchanged. The state is sent once, after the
     * loop has subscribed to every load.
     */
    private void refreshPassengersFromDb(final PassengersValidationService passengersValidationService) {
        PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();
        if (!(passengersValidationService == null || stateModel == null || stateModel.passengerPassages == null)) {
            for (int i = 0; i < stateModel.passengerPassages.size(); i++) {
                final PassengerPassage passengerPassage = stateModel.passengerPassages.get(i);
                if (!(passengerPassage == null || passengerPassage.passenger == null)) {
                    this.commandFactory.getPassengersListCommand().getPassengerByIdObservable(passengerPassage.passenger.getId()).subscribe(new Action1<Passenger>() {
                        public void call(Passenger passenger) {
                            passengerPassage.passenger = passengersValidationService.validatePassenger(PassengersFragmentPresenter.this.getStateModel(), passenger, PassengersFragmentPresenter.this.getViewModel().getAdditionalPassengerInfantAge(), (PassengersFragmentPresenter.this.getViewModel()).isMkl(), passengerPassage.isAdditionalPass);
                        }
                    }, new Action1<Throwable>() {
                        public void call(Throwable th) {
                            ThrowableHelper.INSTANCE.logError(th, true);
                        }
                    });
                }
            }
            sendStateModel();
        }
    }

    /**
     * Opens a send-to screen with the feedback address and subject from resources, if navigation
     * is attached.
     */
    private void sendMessageToUfs() {
        if (getNavigation() != null) {
            getNavigation().open(new SendToNavigationUnit(MTicketingApplication.INSTANCE.getResources().getString(R.string.feedback_email_address), MTicketingApplication.INSTANCE.getResources().getString(R.string.feedback_email_subject)));
        }
    }

    private void setBeddingSelectionOptions() {
        setBeddingSelectionOptions(null);
    }

    private void setClientContacts() {
        setClientContacts(null, null);
    }

    private void setPassengerPassages() {
        setPassengerPassages((SimpleTrainSearchCriteriaModel[]) null);
    }

    /**
     * Copies the derived passenger data into the state. For each segment it adds the passage type
     * for the segment's gender option and decides whether non-refundable tariffs are shown. That
     * value is true if any passage of the segment is non-refundable and null when the segment's
     * passages list is empty. When the segment has no passages list at all, it is the wagon's own
     * flag, or false when no wagon exists at that index. isShowNonRefundTariffs must already be
     * long enough for every segment index.
     */
    private void setPassengersDataModel(LoadDataForPassengersCommand.PassengersDataModel passengersDataModel) {
        ((PassengersFragmentStateModel) getStateModel()).availableGenderOptions = passengersDataModel.availableGenderOptions;
        ((PassengersFragmentStateModel) getStateModel()).coupeTypeNameList = passengersDataModel.coupeTypeNameList;
        if (passengersDataModel.userDataModel.getPassagesInfoModel() != null) {
            ((PassengersFragmentStateModel) getStateModel()).requiredPassageTypes = new HashSet<>();
            for (int i = 0; i < passengersDataModel.userDataModel.getPassagesInfoModel().length; i++) {
                PassagesInfoModel passagesInfoModel = passengersDataModel.userDataModel.getPassagesInfoModel()[i];
                if (passagesInfoModel != null) {
                    SeatsParams.GenderOption genderOption = passagesInfoModel.getGenderOption();
                    ((PassengersFragmentStateModel) getStateModel()).requiredPassageTypes.add(PassageModel.Type.fromGenderOption(genderOption));
                    if (passagesInfoModel.getPassages() != null) {
                        Boolean bool = null;
                        for (PassageModel passageModel : passagesInfoModel.getPassages()) {
                            // Once a passage reports true the value stays true; until then each
                            // passage overwrites it. Example: [false, true, false] gives true, and
                            // [false, false] gives false.
                            if (bool == null || !bool.booleanValue()) {
                                bool = passageModel.isNonRefundable();
                            }
                        }
                        ((PassengersFragmentStateModel) getStateModel()).isShowNonRefundTariffs[i] = bool;
                    } else {
                        WagonModel[] wagonModel = passengersDataModel.userDataModel.getWagonModel();
                        if (wagonModel == null || wagonModel.length <= i) {
                            ((PassengersFragmentStateModel) getStateModel()).isShowNonRefundTariffs[i] = Boolean.FALSE;
                        } else {
                            ((PassengersFragmentStateModel) getStateModel()).isShowNonRefundTariffs[i] = wagonModel[i].isHasNonRefundableTariff();
                        }
                    }
                }
            }
        }
        ((PassengersFragmentStateModel) getStateModel()).isCoupeTypeSpinnerEnabled = passengersDataModel.isPassageSpinnerEnabled;
        ((PassengersFragmentStateModel) getStateModel()).showCoupeTypeSpinner = passengersDataModel.showPassageSpinner;
        // When the spinner is shown and the selected position is inside the label list, the
        // spinner error flag is set if the selected label equals the not-chosen message.
        if (((PassengersFragmentStateModel) getStateModel()).showCoupeTypeSpinner && ((PassengersFragmentStateModel) getStateModel()).coupeTypeNameList != null && ((PassengersFragmentStateModel) getStateModel()).coupeTypeNameList.size() > ((PassengersFragmentStateModel) getStateModel()).selectedCoupeSpinnerPosition) {
            showCoupeTypeSpinnerError(passengersDataModel.coupeTypeNameList.get(((PassengersFragmentStateModel) getStateModel()).selectedCoupeSpinnerPosition), MTicketingApplication.INSTANCE.getString(R.string.coupe_type_not_choosen));
        }
    }

    /**
     * Stores one registration flag per wagon; a null wagon keeps the default false. onBookingClick
     * requires every flag to be true to skip the no-registration dialog.
     */
    private void setTrainRegistration(TrainTripModel[] trainTripModelArr, WagonModel[] wagonModelArr) {
        ((PassengersFragmentStateModel) getStateModel()).trainsSupportRegistration = new boolean[wagonModelArr.length];
        for (int i = 0; i < wagonModelArr.length; i++) {
            if (wagonModelArr[i] != null) {
                ((PassengersFragmentStateModel) getStateModel()).trainsSupportRegistration[i] = wagonModelArr[i].isERegistrationSupported();
            }
        }
    }

    /**
     * Reports an add-to-cart event for the first train and wagon. It sends a fixed content type
     * and currency, the wagon display type, the train number, the passage count, and a price. The
     * price is the sum of the two ints stored in the price preferences, each defaulting to 0,
     * formatted with spaces stripped. Fields whose source is missing are left out, and a null
     * state model sends nothing.
     */
    private void trackAppMetrica(PassagesInfoModel passagesInfoModel) {
        PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();
        if (stateModel != null) {
            TrainTripModel trainTripModel = stateModel.selectedTrains != null && stateModel.selectedTrains.length > 0 ? stateModel.selectedTrains[0] : null;
            WagonModel wagonModel = stateModel.selectedWagons != null && stateModel.selectedWagons.length > 0 ? stateModel.selectedWagons[0] : null;
            HashMap hashMap = new HashMap();
            hashMap.put("content_type", "ЖД");
            hashMap.put("currency", "RUB");
            if (wagonModel != null) {
                hashMap.put("class", wagonModel.getDisplayType());
            }
            SharedPreferences sharedPreferences = MTicketingApplication.INSTANCE.getSharedPreferences("PRICE_BY_SEAT_PARAMS", 0);
            if (sharedPreferences != null) {
                int i = sharedPreferences.getInt("PRICE_TUDA", 0) + 0 + sharedPreferences.getInt("PRICE_OBRATNO", 0);
                hashMap.put("price", MvpStringFormatter.INSTANCE.priceInt(i).replace(" ", ""));
            }
            if (trainTripModel != null) {
                hashMap.put("content_id", trainTripModel.getDisplayTrainNumber());
            }
            if (stateModel.passengerPassages != null) {
                hashMap.put("quanity", stateModel.passengerPassages.size());
            }
            analyticsService.trackAppMetrica("add_to_cart", hashMap);
        }
    }

    /**
     * Sends the same event data as trackAppMetrica to the second tracker, under its own prefixed
     * keys.
     */
    private void trackAppsFlyer(PassagesInfoModel passagesInfoModel) {
        PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();
        if (stateModel != null) {
            TrainTripModel trainTripModel = stateModel.selectedTrains != null && stateModel.selectedTrains.length > 0 ? stateModel.selectedTrains[0] : null;
            WagonModel wagonModel = stateModel.selectedWagons != null && stateModel.selectedWagons.length > 0 ? stateModel.selectedWagons[0] : null;
            HashMap hashMap = new HashMap();
            hashMap.put("af_content_type", "ЖД");
            hashMap.put("af_currency", "RUB");
            if (wagonModel != null) {
                hashMap.put("af_class", wagonModel.getDisplayType());
            }
            SharedPreferences sharedPreferences = MTicketingApplication.INSTANCE.getSharedPreferences("PRICE_BY_SEAT_PARAMS", 0);
            if (sharedPreferences != null) {
                int i = sharedPreferences.getInt("PRICE_TUDA", 0) + 0 + sharedPreferences.getInt("PRICE_OBRATNO", 0);
                hashMap.put("af_price", MvpStringFormatter.INSTANCE.priceInt(i).replace(" ", ""));
            }
            if (trainTripModel != null) {
                hashMap.put("af_content_id", trainTripModel.getDisplayTrainNumber());
            }
            if (stateModel.passengerPassages != null) {
                hashMap.put("af_quanity", stateModel.passengerPassages.size());
            }
            analyticsService.trackAppsFlyer("af_add_to_cart", hashMap);
        }
    }

    /**
     * Builds a copy of the current passages with one extra infant passage appended. The new
     * passage is additional, uses one tariff for all segments, has no loyalty card and takes the
     * view model's isMkl value. The state list itself is not changed.
     * openPassengerListFragmentForAdditionalPass sends this copy with the new last passage
     * selected.
     */
    public List<PassengerPassage> addFreePassenger() {
        PassengerPassage passengerPassage = new PassengerPassage(Passenger.AgeType.INFANT);
        passengerPassage.useLoyalityCard = false;
        passengerPassage.isOneTariffForAllSegments = true;
        passengerPassage.isAdditionalPass = true;
        passengerPassage.isMkl = (getViewModel()).isMkl();
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(((PassengersFragmentStateModel) getStateModel()).passengerPassages);
        arrayList.add(passengerPassage);
        return arrayList;
    }

    /**
     * Setting -1 means no segment is marked as failed, the same value used when the server gives
     * no segment index.
     */
    public void clearSegmentError() {
        ((PassengersFragmentStateModel) getStateModel()).bookingSegmentError = -1;
    }

    /**
     * Removes the passage at i; i must be a valid index. The state is sent before the view model
     * receives the shortened list.
     */
    public void deleteAdditionalPassengerPassage(int i) {
        ((PassengersFragmentStateModel) getStateModel()).passengerPassages.remove(i);
        sendStateModel();
        (getViewModel()).setPassengerPassagesData(((PassengersFragmentStateModel) getStateModel()).passengerPassages);
    }

    /**
     * An additional passage is removed entirely, while a regular passage only loses its passenger,
     * so the passage count from the search stays the same. Storage is forced with true because the
     * list may now have no filled passage, which storePassengerPassages(false) would skip.
     * Out-of-range positions do nothing.
     */
    public void deletePassengerPassage(int i) {
        if (i < 0 || i >= ((PassengersFragmentStateModel) getStateModel()).passengerPassages.size()) {
            return;
        }
        if (((PassengersFragmentStateModel) getStateModel()).passengerPassages.get(i).isAdditionalPass) {
            ((PassengersFragmentStateModel) getStateModel()).passengerPassages.remove(i);
        } else {
            ((PassengersFragmentStateModel) getStateModel()).passengerPassages.get(i).passenger = null;
        }
        storePassengerPassages(true);
        ((PassengersFragmentStateModel) getStateModel()).allowScrollToEmpty = true;
        sendStateModel();
        (getViewModel()).setPassengerPassagesData(((PassengersFragmentStateModel) getStateModel()).passengerPassages);
    }

    /**
     * Opens train selection to edit segment i. Caches are cleared only when i is the segment that
     * failed booking. In that case, editing segment 0 of a multi-segment trip clears both
     * segments' train and wagon caches, and any other case clears segment i alone. Example: error
     * in segment 1 of two and edit 1 clears only segment 1; edit 0 with no recorded error clears
     * nothing. The trains screen receives i and whether it is the failed segment.
     */
    public void editSegmentWithId(int i) {
        analyticsService.trackFireBaseEvent_StringError(R.string.aneditorder, null);
        boolean z = ((PassengersFragmentStateModel) getStateModel()).bookingSegmentError == i;
        if (z) {
            if (i != 0 || commandFactory.getUserSearchParamsService().getSegmentsCount() <= 1) {
                SimpleTrainSearchCriteriaModel trainSearchParams = commandFactory.getUserSearchParamsService().getTrainSearchParams(i, true);
                trainsRepository.clearCacheBecauseOfEditRoute(trainSearchParams, i);
                wagonsRepository.clearCacheBecauseOfEditRoute(trainSearchParams, ((PassengersFragmentStateModel) getStateModel()).selectedTrains[i], ((PassengersFragmentStateModel) getStateModel()).selectedWagons[i].getType());
            } else {
                SimpleTrainSearchCriteriaModel trainSearchParams2 = commandFactory.getUserSearchParamsService().getTrainSearchParams(0, false);
                trainsRepository.clearCacheBecauseOfEditRoute(trainSearchParams2, 0);
                wagonsRepository.clearCacheBecauseOfEditRoute(trainSearchParams2, ((PassengersFragmentStateModel) getStateModel()).selectedTrains[0], ((PassengersFragmentStateModel) getStateModel()).selectedWagons[0].getType());
                SimpleTrainSearchCriteriaModel trainSearchParams3 = commandFactory.getUserSearchParamsService().getTrainSearchParams(1, false);
                trainsRepository.clearCacheBecauseOfEditRoute(trainSearchParams3, 1);
                wagonsRepository.clearCacheBecauseOfEditRoute(trainSearchParams3, ((PassengersFragmentStateModel) getStateModel()).selectedTrains[1], ((PassengersFragmentStateModel) getStateModel()).selectedWagons[1].getType());
            }
        }
        // The edit-route flag is set whether or not caches were cleared.
        IsEditRoute.INSTANCE.setEditRoute(Boolean.TRUE);
        if (getNavigation() != null) {
            TrainsNavigationUnit trainsNavigationUnit = new TrainsNavigationUnit(true);
            trainsNavigationUnit.setNavigationData(i, z);
            getNavigation().open(trainsNavigationUnit);
        }
    }

    public CommandFactory getCommandFactory() {
        return this.commandFactory;
    }

    /**
     * The segment count comes from the stored search parameters, not from the selected wagons.
     */
    public int getSegmentCount() {
        return this.commandFactory.getUserSearchParamsService().getSegmentsCount();
    }

    /**
     * Maps the selected compartment label to a passage type by exact text match. An unrecognised
     * or null label gives ENTIRE, and a missing label list gives null.
     * selectedCoupeSpinnerPosition must be inside the list.
     */
    public PassageModel.Type getTypeFromSelection() {
        if (((PassengersFragmentStateModel) getStateModel()).coupeTypeNameList != null) {
            String str = ((PassengersFragmentStateModel) getStateModel()).coupeTypeNameList.get(((PassengersFragmentStateModel) getStateModel()).selectedCoupeSpinnerPosition);
            if (str != null) {
                switch (str) {
                    case "Женский":
                        return PassageModel.Type.FEMALE;
                    case "Мужской":
                        return PassageModel.Type.MALE;
                    case "Не выбрано":
                        return PassageModel.Type.ENTIRE;
                    case "Смешанный":
                        return PassageModel.Type.MIXED;
                    default:
                        break;
                }
            }
            return PassageModel.Type.ENTIRE;
        }
        return null;
    }

    /**
     * Fetches the current user. When a user is found, the booking and advertising agreements are
     * copied from it into the view model and the state is sent. A failure clears the cached user,
     * which makes onResume fetch again. Stream errors are only logged.
     */
    public void getUserInfo() {
        autoDispose(userInteractor.getMeInfo().subscribe(
                resource -> {
                    if (resource instanceof Resource.Success) {
                        UserUIEntity user = ((Resource.Success<UserUIEntity>) resource).getData();
                        (getViewModel()).user = user;
                        if (user != null) {
                            getViewModel().setAllowBooking(user.getAgreementForBuying());
                            getViewModel().setAllowSpam(user.getAgreementForAds());
                            sendStateModel();
                        }
                    } else if (resource instanceof Resource.Failure) {
                        (getViewModel()).user = null;
                    }
                    new StringBuilder().append(getClass().getName()).append(" ").append(resource.toString());
                },e -> {
                    ThrowableHelper.INSTANCE.logError(e, true);
                }));
    }

    /**
     * True from the moment onBookingClick starts saving until disposeBookingDisposable runs.
     * onResume uses it to leave the screen untouched while a booking runs.
     */
    public boolean isBookingInProgress() {
        return this.bookingDisposable != null && !this.bookingDisposable.isDisposed();
    }

    public void onAdditionalPassengerPassageClick() {
        openPassengerListFragmentForAdditionalPass(false);
    }

    /**
     * Both agreement flags are sent together, so the spam flag is re-sent unchanged. On error,
     * setError reports it and the view model keeps the new value.
     */
    public void onAllowBookingChanged(boolean allowBooking) {
        getViewModel().setAllowBooking(allowBooking);
        commandFactory.getAgreementService().putAgreement((getViewModel()).isAllowBooking(), (getViewModel()).isAllowSpam()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            public void call(Boolean bool) {
                sendStateModel();
            }
        }, new Action1<Throwable>() {
            public void call(Throwable th) {
                setError(th);
            }
        });
    }

    /**
     * Saves the alerts agreement on its own. The view model keeps the new value even if the call
     * fails.
     */
    public void onAllowGrafikAlertChanged(boolean allowGrafikAlerts) {
        getViewModel().setAllowGrafikAlerts(allowGrafikAlerts);
        commandFactory.getAgreementService().putAgreementGrafikAlerts((getViewModel()).isAllowGrafikAlerts()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            public void call(Boolean bool) {
                sendStateModel();
            }
        }, new Action1<Throwable>() {
            public void call(Throwable th) {
                setError(th);
            }
        });
    }

    /**
     * The change is tracked in analytics before both agreement flags are sent.
     */
    public void onAllowSpamChanged(boolean allowSpam) {
        getViewModel().setAllowSpam(allowSpam);
        analyticsService.trackFireBaseEvent_StringError(R.string.anadvertisingagreebooking, null);
        commandFactory.getAgreementService().putAgreement((getViewModel()).isAllowBooking(), (getViewModel()).isAllowSpam()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            public void call(Boolean bool) {
                sendStateModel();
            }
        }, new Action1<Throwable>() {
            public void call(Throwable th) {
                setError(th);
            }
        });
    }

    public void onBeddingSwitchChanged(boolean isChecked) {
        ((PassengersFragmentStateModel) getStateModel()).beddingSelected = isChecked;
        sendStateModel();
    }

    /**
     * Marks the running booking as cancelled instead of disposing it. When proceedToNextScreen
     * later gets success it cancels every cached order; a failure is stored but not shown. Errors
     * are cleared and the progress state ends immediately.
     */
    public void onBookingCancel() {
        ((PassengersFragmentStateModel) getStateModel()).stopOnBookingError = false;
        ((PassengersFragmentStateModel) getStateModel()).bookingCanceled = true;
        ((PassengersFragmentStateModel) getStateModel()).bookingError = null;
        ((PassengersFragmentStateModel) getStateModel()).bookingErrorMT = null;
        sendStateModel();
        (getViewModel()).setInProgress(false);
    }

    /**
     * First booking step. With a connection, it saves the contacts, passages, linen value and
     * booking agreement. On success it continues to proceedToNextScreen only if every selected
     * train supports registration; otherwise it shows the no-registration dialog. Example: flags
     * [true, false] show the dialog, and an empty flag array proceeds. Offline, only the offline
     * error is set.
     */
    public void onBookingClick() {
        if (Utils.isOnline(MTicketingApplication.INSTANCE)) {
            ((PassengersFragmentStateModel) getStateModel()).hideErrors = false;
            sendStateModel();
            this.bookingDisposable = this.commandFactory.getSaveClientPassengersCommand().saveClientPassengersInfoFlowable(((PassengersFragmentStateModel) getStateModel()).contactEmail, ((PassengersFragmentStateModel) getStateModel()).contactPhone, ((PassengersFragmentStateModel) getStateModel()).passengerPassages, getBeddingSelectionValue(), getViewModel().isAllowBooking()).subscribeOn(this.schedulersProvider.io()).observeOn(this.schedulersProvider.ui()).subscribe(resource -> {
                if (resource instanceof Resource.Loading) {
                    return;
                }
                if (resource instanceof Resource.Success) {
                    boolean z = true; // Default to true
                    for (int i = 0; i < ((PassengersFragmentStateModel) getStateModel()).trainsSupportRegistration.length; i++) {
                        if (!((PassengersFragmentStateModel) getStateModel()).trainsSupportRegistration[i]) {
                            z = false;
                            break;
                        }
                    }
                    if (z) {
                        proceedToNextScreen(false);
                    } else {
                        getViewModel().setShowNoRegDialog(true);
                    }
                } else if (resource instanceof Resource.Failure) {
                    onBookingFailure(((Resource.Failure) resource).getException());
                    disposeSaveClientPassengersDisposable();
                }
            }, throwable -> {
                disposeSaveClientPassengersDisposable();
            });
        } else {
            setOfflineError();
        }
    }

    public void onCoupeTypeSelected(int i) {
    }

    /**
     * Ends the combined passenger data stream. The sync subscription is disposed earlier, in
     * onPause.
     */
    @Override
    public void onDestroy() {
        if (this.passengersDataSubscription != null) {
            this.passengersDataSubscription.unsubscribe();
            this.passengersDataSubscription = null;
        }
        System.gc();
        super.onDestroy();
    }

    /**
     * Runs once per presenter. Passages passed in by navigation replace the state list only when
     * there is at least one; otherwise the state keeps its own list. The authorization flag is
     * filled asynchronously. Linen defaults to selected, which is the value
     * getBeddingSelectionValue returns whenever a wagon allows the choice.
     */
    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        if (getNavigation() != null) {
            PassengerPassagesNavigationUnit.PassengerData passengerData = (PassengerPassagesNavigationUnit.PassengerData)getNavigation().getData(new PassengerPassagesNavigationUnit());
            if (passengerData.passengerPassageList != null && passengerData.passengerPassageList.size() > 0) {
                ((PassengersFragmentStateModel) getStateModel()).passengerPassages = passengerData.passengerPassageList;
                (getViewModel()).setPassengerPassagesData(((PassengersFragmentStateModel) getStateModel()).passengerPassages);
                ((PassengersFragmentStateModel) getStateModel()).allowScrollToEmpty = true;
            }
        }
        getViewModel().initPassengersAges();
        getUserInfo();
        autoDispose(this.authorizationRepository.isAuthorized().subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(resource -> {
                    if (resource instanceof Resource.Success) {
                        ((PassengersFragmentStateModel) getStateModel()).isAuthorized = ((Resource.Success<Boolean>) resource).getData();
                    }
                }, Throwable::printStackTrace));
        ((PassengersFragmentStateModel) getStateModel()).beddingSelected = true;
        (getViewModel()).setAllowGrafikAlerts(MTicketingApplication.getInstance().getCommandFactory().getAgreementService().getAgreementGrafikAlerts());
        sendStateModel();
    }

    public void onNewSearchClose() {
        (getViewModel()).setShowConfirmationNewSearchDialog(false);
    }

    /**
     * Clears the stored search data and opens the search screen with a cleared back stack. Both
     * callbacks of the clear call ignore their input, and the screen opens without waiting for the
     * clear to finish.
     */
    public void onNewSearchProceed() {
        commandFactory.getUserSearchParamsCommand50().clearDataForSearch(new Action1<Void>() {
            public void call(Void voidR) {
            }
        }, new Action1<Throwable>() {
            public void call(Throwable th) {
            }
        });
        if (getNavigation() != null) {
            FromMenuNavigationUnit<SearchNavigationUnit.NavigationData> fromMenuNavigationUnit = new SearchNavigationUnit();
            fromMenuNavigationUnit.setClearStack(true);
            getNavigation().open(fromMenuNavigationUnit);
        }
    }

    public void onNoRegDialogCancelled() {
        ( getViewModel()).setShowNoRegDialog(false);
        sendStateModel();
    }

    /**
     * Confirming the dialog continues the booking even though a train does not support
     * registration.
     */
    public void onNoRegDialogConfirmed() {
        ( getViewModel()).setShowNoRegDialog(false);
        sendStateModel();
        proceedToNextScreen(false);
    }

    /**
     * Opens the new-passenger screen in edit mode for the passage at i. The result comes back
     * through onResult to processNewPassengerNavigationData, which uses editPassagePosition
     * together with the stored selectedPassagePosition. The passage must already hold a passenger.
     */
    public void onPassageEditClick(PassengerPassage passengerPassage, int i) {
        if (passengerPassage != null) {
            ((PassengersFragmentStateModel) getStateModel()).selectedPassagePosition = i;
            if (getNavigation() != null) {
                NewPassengerNavigationUnit newPassengerNavigationUnit = new NewPassengerNavigationUnit();
                NewPassengerNavigationUnit.NavigationData navigationData = new NewPassengerNavigationUnit.NavigationData();
                navigationData.editPassagePosition = i;
                navigationData.passengerId = passengerPassage.passenger.getId();
                navigationData.passenger = passengerPassage.passenger;
                navigationData.mode = NewPassengerNavigationUnit.Mode.EDIT_PASSENGER;
                navigationData.requiredAgeType = passengerPassage.ageType;
                newPassengerNavigationUnit.setNavigationData(navigationData);
                getNavigation().open(newPassengerNavigationUnit);
            }
        }
    }

    /**
     * Remembers which passage the list screen should fill; processPassengerListNavigationData
     * later takes the whole list back.
     */
    public void onPassengerPassageClick(int i) {
        ((PassengersFragmentStateModel) getStateModel()).selectedPassagePosition = i;
        ((PassengersFragmentStateModel) getStateModel()).allowScrollToEmpty = true;
        openPassengerListFragment(false);
    }

    /**
     * Sync updates stop while the screen is paused; onResume subscribes again.
     */
    @Override
    public void onPause() {
        if (this.syncPassengersDisposable != null && !this.syncPassengersDisposable.isDisposed()) {
            this.syncPassengersDisposable.dispose();
            this.syncPassengersDisposable = null;
        }
        super.onPause();
    }

    public void onPaymentCancelDismiss() {
        ( getViewModel()).setShowPaymentCancelDialog(false);
    }

    public void onPaymentErrorDismiss() {
        ((PassengersFragmentStateModel) getStateModel()).showPaymentErrorDialog = false;
        sendStateModel();
    }

    public void onPaymentErrorOkClick() {
        if (getNavigation() != null) {
            getNavigation().open(new SearchNavigationUnit());
        }
    }

    @Override
    public void onRestore(Bundle bundle) {
        super.onRestore(bundle);
    }

    /**
     * Receives results from the passenger screens. With an intent, both processors run, and each
     * does nothing when its getResult gives null data. Without an intent, passengers are reloaded
     * by id instead. In every case checkNextButton is set, the list is stored and the state is
     * sent.
     */
    @Override
    public void onResult(int request, int result, Intent intent) {
        super.onResult(request, result, intent);
        PassengersValidationService passengersValidationService = new PassengersValidationService();
        if (intent != null) {
            if (getNavigation() != null) {
                processNewPassengerNavigationData(getNavigation().getResult(new NewPassengerNavigationUnit(), request, result, intent), passengersValidationService);
                processPassengerListNavigationData(getNavigation().getResult(new PassengersListNavigationUnit(), request, result, intent), (PassengersFragmentStateModel) getStateModel());
            }
        } else {
            refreshPassengersFromDb(passengersValidationService);
        }
        ((PassengersFragmentStateModel) getStateModel()).checkNextButton = true;
        storePassengerPassages(false);
        sendStateModel();
    }

    /**
     * Rebuilds everything the screen shows, unless a booking is in progress. It refreshes user
     * info and agreements, subscribes to the passenger sync publisher, and combines user data with
     * passengerPassagesSubject into derived passenger data. It also listens for selected trains
     * and wagons and loads the train list for the segment labels. When no user is cached,
     * getUserInfo runs twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isBookingInProgress()) {
            (getViewModel()).initPassengersAges();
            // With a user already cached, only the agreement flags are refreshed from storage.
            if ((getViewModel()).user == null) {
                getUserInfo();
            } else {
                commandFactory.getAgreementService().getAgreement().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<androidx.core.util.Pair<Boolean, Boolean>>() {
                    public void call(androidx.core.util.Pair<Boolean, Boolean> agreement) {
                        (getViewModel()).setAllowBooking(agreement.first.booleanValue());
                        (getViewModel()).setAllowSpam(agreement.second.booleanValue());
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable th) {
                        setError(th);
                    }
                });
            }

            getUserInfo();
            final Observable<UserDataModel> userDataModelObservable = this.commandFactory.getUserDataModelCommand50().getUserDataModelObservable();
            // Any earlier sync subscription is dropped first, so only one is active.
            if (!(this.syncPassengersDisposable == null || this.syncPassengersDisposable.isDisposed())) {
                this.syncPassengersDisposable.dispose();
                this.syncPassengersDisposable = null;
            }
            this.syncPassengersDisposable = this.passengerInteractor.subscribeToSyncPublisher().subscribeOn(this.schedulersProvider.io()).observeOn(this.schedulersProvider.ui()).subscribe(new Consumer<Resource<Void>>() {

                @Override
                public void accept(Resource<Void> voidResource) throws Exception {
                    // Loading switches the screen into the syncing state only once; further
                    // Loading resources while already syncing change nothing.
                    if ((voidResource instanceof Resource.Loading) && !((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).isSyncInProgress) {
                        ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).allowScrollToEmpty = false;
                        ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).isSyncInProgress = true;
                        ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).isSyncFailed = false;
                        PassengersFragmentPresenter.this.sendStateModel();
                    }
                    boolean isSuccess = voidResource instanceof Resource.Success;
                    if (isSuccess) {
                        ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).isSyncInProgress = false;
                        ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).isSyncFailed = false;
                        PassengersFragmentPresenter.this.sendStateModel();
                    }
                    boolean isFailure = voidResource instanceof Resource.Failure;
                    // isSyncInProgress is read before it is cleared, so a failure during a visible
                    // sync can be told apart. That case sets isSyncFailed and reports through
                    // setError; otherwise the message only goes to the view model. A
                    // UserNotAuthorizedException, matched by exact class, shows no message.
                    if (isFailure) {
                        boolean isSyncInProgress = ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).isSyncInProgress;
                        ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).isSyncInProgress = false;
                        Throwable error = ((Resource.Failure<Void>) voidResource).getException();
                        if (error.getClass() != MTException.UserNotAuthorizedException.class) {
                            String stringFromException = errorHandler.getStringFromException(error);
                            ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).hideErrors = false;
                            if (isSyncInProgress) {
                                ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).isSyncFailed = true;
                                PassengersFragmentPresenter.this.setError(stringFromException);
                            } else {
                                getViewModel().setError(stringFromException);
                                sendStateModel();
                            }
                        } else {
                            sendStateModel();
                        }

                    }
                    // Only a finished sync loads user data. Each finished sync starts a new load
                    // through OnUserDataLoadSuccess, which restores the stored passages again.
                    if (isSuccess || isFailure) {
                        userDataModelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OnUserDataLoadSuccess(), new OnUserDataLoadError());
                    }
                }
            }, new Consumer<Throwable>() {

                // A stream error still loads user data, so the screen is filled from what is
                // stored.
                @Override
                public void accept(Throwable th) throws Exception {
                    ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).isSyncInProgress = false;
                    ThrowableHelper.INSTANCE.logError(th, true);
                    userDataModelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OnUserDataLoadSuccess(), new OnUserDataLoadError());
                }
            });
            if (this.passengersDataSubscription != null) {
                this.passengersDataSubscription.unsubscribe();
            }
            // combineLatest recomputes the derived data whenever either the user data or the
            // published passage list changes. Because the subject is seeded, the first user data
            // is enough for it to emit.
            this.passengersDataSubscription = Observable.combineLatest(userDataModelObservable, this.passengerPassagesSubject, new Func2<UserDataModel, List<PassengerPassage>, LoadDataForPassengersCommand.PassengersDataModel>() {

                @Override
                public LoadDataForPassengersCommand.PassengersDataModel call(UserDataModel userDataModel, List<PassengerPassage> t1) {
                    return PassengersFragmentPresenter.this.commandFactory.getDataForPassengersCommand50().getPassengerData(MTicketingApplication.INSTANCE.getResources(), userDataModel, t1);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OnPassengersDataLoadSuccess(), new OnPassengersDataLoadError());
            this.commandFactory.getUserSearchParamsCommand50().getSelectedTrainsAndWagonsObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<android.util.Pair<TrainTripModel[], WagonModel[]>>() {
                public void call(android.util.Pair<TrainTripModel[], WagonModel[]> pair) {
                    // A new train selection raises hideErrors when trains were already set. City
                    // names are stored per segment and stay null for a null train.
                    if (pair.first != null) {
                        if (((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).selectedTrains != null) {
                            ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).hideErrors = true;
                        }
                        ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).selectedTrains = (TrainTripModel[]) pair.first;
                        ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).cityFrom = new String[((TrainTripModel[]) pair.first).length];
                        ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).cityTo = new String[((TrainTripModel[]) pair.first).length];
                        for (int i = 0; i < ((TrainTripModel[]) pair.first).length; i++) {
                            TrainTripModel trainTripModel = ((TrainTripModel[]) pair.first)[i];
                            if (trainTripModel != null) {
                                ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).cityFrom[i] = trainTripModel.getStartCity();
                                ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).cityTo[i] = trainTripModel.getEndCity();
                            }
                        }
                        PassengersFragmentPresenter.this.sendStateModel();
                    }
                    ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).selectedWagons = pair.second;
                    // Non-null wagons also raise hideErrors. The passages info then decides, per
                    // segment, the required passage types, the non-refundable flag, and how many
                    // adult passages the list is rebuilt to.
                    if (((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).selectedWagons != null) {
                        ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).hideErrors = true;
                    }
                    PassengersFragmentPresenter.this.commandFactory.getUserSearchParamsCommand50().getPassagesInfo(passagesInfoModelArr -> {
                        ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).requiredPassageTypes = new HashSet<>();
                        for (int i = 0; i < passagesInfoModelArr.length; i++) {
                            PassagesInfoModel passagesInfoModel = passagesInfoModelArr[i];
                            if (passagesInfoModel != null) {
                                SeatsParams.GenderOption genderOption = passagesInfoModel.getGenderOption();
                                ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).requiredPassageTypes.add(PassageModel.Type.fromGenderOption(genderOption));
                                if (passagesInfoModel.getPassages() != null) {
                                    Boolean bool = null;
                                    for (PassageModel passageModel : passagesInfoModel.getPassages()) {
                                        if (bool == null || !bool.booleanValue()) {
                                            bool = passageModel.isNonRefundable();
                                        }
                                    }
                                    ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).isShowNonRefundTariffs[i] = bool;
                                } else {
                                    ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).isShowNonRefundTariffs[i] = ((PassengersFragmentStateModel) PassengersFragmentPresenter.this.getStateModel()).selectedWagons[i].isHasNonRefundableTariff();
                                }
                                // Without a passage search, the count is the number of passages;
                                // with one, it is the search model's passengers count. With two
                                // segments this runs twice, and the second count wins. Example:
                                // count 2, three additional passages and an allowance of 1 give
                                // two empty adult passages followed by the first additional one.
                                if (!passagesInfoModel.isPassagesSearch()) {
                                    PassengersFragmentPresenter.this.setPassengerPassages(passagesInfoModel.getPassages().size());
                                } else {
                                    PassengersFragmentPresenter.this.setPassengerPassages(passagesInfoModel.getPassageSearchModel().passengersCount);
                                }
                                PassengersFragmentPresenter.this.sendStateModel();
                            }
                        }
                    }, th -> {
                        ThrowableHelper.INSTANCE.logError(th, true);
                        PassengersFragmentPresenter.this.sendStateModel();
                    });
                    getViewModel().setSelectedWagonsData((WagonModel[]) pair.second);
                    (getViewModel()).setAdditionalPassengerVisibility((getViewModel()).isAdditionalPassengerButtonVisible());
                }
            }, new Action1<Throwable>() {
                public void call(Throwable th) {
                    ThrowableHelper.INSTANCE.logError(th, true);
                }
            });
            // The train list only acts as a trigger here: a non-null result starts the simple
            // search criteria load that fills the departure and arrival labels.
            this.commandFactory.getSearchParamsCommand().getAllTrainSearchResultModelParams(new OnGetTrainListSuccess(), new OnGetTrainListError());
        }
    }

    public void onSelectTariffDialogDismissed() {
        (getViewModel()).setShowSelectTariffDialog(false);
    }

    public void onShowADAgreementClicked() {
        (getViewModel()).setShowADAgreementDialog(true);
    }

    public void onShowADAgreementDialogCancelled() {
        (getViewModel()).setShowADAgreementDialog(false);
    }

    public void onShowNeedBookingAgreeDialogCancelled() {
        ((PassengersFragmentStateModel) getStateModel()).showNeedBookingAgreeDialog = false;
        sendStateModel();
    }

    public void onShowPDAgreementClicked() {
        (getViewModel()).setShowPDAgreementDialog(true);
    }

    public void onShowPDAgreementDialogCancelled() {
        (getViewModel()).setShowPDAgreementDialog(false);
    }

    public void onShowPDPoliticClicked() {
        (getViewModel()).setShowPDPoliticDialog(true);
    }

    public void onTransactionInfoErrorDialogDismiss() {
        (getViewModel()).setShowTransactionInfoErrorDialog(false);
    }

    public void onTransactionInfoTimeoutCallClicked() {
        (getViewModel()).setShowTransactionInfoTimeoutDialog(false);
        callToUfs();
    }

    public void onTransactionInfoTimeoutDismiss() {
        (getViewModel()).setShowTransactionInfoTimeoutDialog(false);
    }

    public void onTransactionInfoTimeoutSendMessageClicked() {
        (getViewModel()).setShowTransactionInfoTimeoutDialog(false);
        sendMessageToUfs();
    }

    public void openBookingConfirmation() {
        if (getNavigation() != null) {
            getNavigation().open(new BookingConfirmationNavigationUnit());
        }
    }

    /**
     * Opens an empty new-passenger form that requires the selected passage's age type;
     * selectedPassagePosition must point inside the list.
     */
    public void openNewPassageActivity() {
        if (getNavigation() != null) {
            NewPassengerNavigationUnit newPassengerNavigationUnit = new NewPassengerNavigationUnit();
            NewPassengerNavigationUnit.NavigationData navigationData = new NewPassengerNavigationUnit.NavigationData();
            navigationData.mode = NewPassengerNavigationUnit.Mode.NEW_PASSENGER;
            navigationData.requiredAgeType = ((PassengersFragmentStateModel) getStateModel()).passengerPassages.get(((PassengersFragmentStateModel) getStateModel()).selectedPassagePosition).ageType;
            newPassengerNavigationUnit.setNavigationData(navigationData);
            getNavigation().open(newPassengerNavigationUnit);
        }
    }

    /**
     * Opens the passenger list with the whole passage list, the selected position, the required
     * passage types and the infant and child age values from the view model. requiredPassageTypes
     * must be non-null. Nothing opens for a negative position or a position beyond the list size.
     * The uids of passengers already placed are passed on, and proxy is forwarded unchanged.
     */
    public void openPassengerListFragment(boolean proxy) {
        if (getNavigation() != null) {
            PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel)getStateModel();
            PassengersListNavigationUnit passengersListNavigationUnit = new PassengersListNavigationUnit();
            passengersListNavigationUnit.setNavigationData(stateModel.passengerPassages, stateModel.selectedPassagePosition, new ArrayList<>(stateModel.requiredPassageTypes), getViewModel().getAdditionalPassengerInfantAge(), (getViewModel()).getAdditionalPassengerChildAge());
            passengersListNavigationUnit.setProxy(proxy);
            if (stateModel.selectedPassagePosition > 0 && stateModel.passengerPassages.size() < stateModel.selectedPassagePosition) {
                return;
            }
            if (stateModel.selectedPassagePosition < 0) {
                return;
            }
            PassengerPassage passengerPassage = stateModel.passengerPassages.get(stateModel.selectedPassagePosition);
            if (passengerPassage != null) {
                passengersListNavigationUnit.setIsAdditionalPassenger(passengerPassage.isAdditionalPass);
            }
            addSelectedPassengersIdToDisable(stateModel, passengersListNavigationUnit);
            getNavigation().open(passengersListNavigationUnit);
        }
    }

    /**
     * Works like openPassengerListFragment, but on the copy from addFreePassenger, with its new
     * last passage selected and the screen marked as additional. The state list gains that passage
     * only if the screen returns it.
     */
    public void openPassengerListFragmentForAdditionalPass(boolean proxy) {
        if (getNavigation() != null) {
            PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();
            PassengersListNavigationUnit passengersListNavigationUnit = new PassengersListNavigationUnit();
            List<PassengerPassage> addFreePassenger = addFreePassenger();
            passengersListNavigationUnit.setNavigationData(addFreePassenger, addFreePassenger.size() - 1, new ArrayList<>(stateModel.requiredPassageTypes), getViewModel().getAdditionalPassengerInfantAge(), (getViewModel()).getAdditionalPassengerChildAge());
            passengersListNavigationUnit.setProxy(proxy);
            passengersListNavigationUnit.setIsAdditionalPassenger(true);
            addSelectedPassengersIdToDisable(stateModel, passengersListNavigationUnit);
            getNavigation().open(passengersListNavigationUnit);
        }
    }

    /**
     * Forces a sync. Its progress reaches the screen through the sync subscription made in
     * onResume.
     */
    public void refreshPassengers() {
        this.passengerInteractor.synchronizePassengers(true);
    }

    /**
     * Saves the email through the command factory; the state's contactEmail and emailError are not
     * touched here.
     */
    public void saveAndValidateEmail(String str) {
        commandFactory.getSaveClientPassengersCommand().saveClientEmail(str);
    }

    public void savePhone(String str) {
        ((PassengersFragmentStateModel) getStateModel()).contactPhone = str;
        commandFactory.getSaveClientPassengersCommand().saveClientPhone(str);
    }

    /**
     * The collaborators set by the setters below are used by the lifecycle callbacks, so they must
     * be set before onFirstCreate and onResume run.
     */
    public void setAuthorizationRepository(AuthorizationRepository authorizationRepository) {
        this.authorizationRepository = authorizationRepository;
    }

    /**
     * Shows a plain-text booking error in the error dialog: both stored booking errors are cleared
     * first, webError is raised and the progress state ends.
     */
    public void setBookingError(String str) {
        getViewModel().setInProgress(false);
        ((PassengersFragmentStateModel) getStateModel()).bookingError = null;
        ((PassengersFragmentStateModel) getStateModel()).bookingErrorMT = null;
        getViewModel().setError(str);
        ((PassengersFragmentStateModel) getStateModel()).webError = true;
        ( getViewModel()).setShowErrorDialog(true);
        sendStateModel();
    }

    /**
     * Resets every validation flag, then sets them again from a ValidationServiceException.
     * Missing passages produce the passage error message, and a missing booking agreement opens
     * its dialog. Any other exception turns on the next-button check and is shown through
     * setError. Null only resets the flags.
     */
    public void setBookingErrorMT(MTException mTException) {
        ( getViewModel()).setInProgress(false);
        ((PassengersFragmentStateModel) getStateModel()).bookingErrorMT = null;
        ((PassengersFragmentStateModel) getStateModel()).notAllPassengersFill = false;
        ((PassengersFragmentStateModel) getStateModel()).emailIncorrect = false;
        ((PassengersFragmentStateModel) getStateModel()).phoneIncorrect = false;
        ((PassengersFragmentStateModel) getStateModel()).needAllowBookingAgree = false;
        if (mTException != null) {
            if (mTException instanceof MTException.ValidationServiceException) {
                MTException.ValidationServiceException validationServiceException = (MTException.ValidationServiceException) mTException;
                StringBuilder sb = new StringBuilder();
                ((PassengersFragmentStateModel) getStateModel()).notAllPassengersFill = validationServiceException.getERROR_NOT_ALL_PASSAGES_FILL();
                ((PassengersFragmentStateModel) getStateModel()).emailIncorrect = validationServiceException.getERROR_MAIL_INCORRECT();
                ((PassengersFragmentStateModel) getStateModel()).phoneIncorrect = validationServiceException.getERROR_PHONE_INCORRECT();
                ((PassengersFragmentStateModel) getStateModel()).needAllowBookingAgree = validationServiceException.getERROR_NEED_ALLOW_BOOKING_AGREE();
                if (((PassengersFragmentStateModel) getStateModel()).notAllPassengersFill) {
                    if (sb.length() > 0) {
                        sb.append("\n\n");
                    }
                    sb.append(MTicketingApplication.INSTANCE.getString(R.string.passenger_info_passage_error));
                }
                if (((PassengersFragmentStateModel) getStateModel()).needAllowBookingAgree) {
                    ((PassengersFragmentStateModel) getStateModel()).showNeedBookingAgreeDialog = true;
                    sendStateModel();
                }
                if (sb.length() > 0) {
                    setError(sb.toString());
                    return;
                }
                return;
            }
            ((PassengersFragmentStateModel) getStateModel()).checkNextButton = true;
            setError(mTException);
        }
    }

    public void setBookingRepository(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void setInsuranceRepository(InsuranceRepository insuranceRepository) {
        this.insuranceRepository = insuranceRepository;
    }

    public void setOrderInteractor(OrderCachedInteractor orderCachedInteractor) {
        this.orderCachedInteractor = orderCachedInteractor;
    }

    public void setPassengerInteractor(PassengerInteractor passengerInteractor) {
        this.passengerInteractor = passengerInteractor;
    }

    public void setResourceManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void setSchedulersProvider(SchedulersProvider schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    public void setTariffInteractor(TariffInteractor tariffInteractor) {
        this.tariffInteractor = tariffInteractor;
    }

    public void setTrainsRepository(TrainsRepository trainsRepository) {
        this.trainsRepository = trainsRepository;
    }

    public void setUserContactsStorageCache(UserContactsStorageCache userContactsStorageCache) {
        this.userContactsStorageCache = userContactsStorageCache;
    }

    public void setUserInteractor(UserInteractor userInteractor) {
        this.userInteractor = userInteractor;
    }

    public void setWagonsRepository(WagonsRepository wagonsRepository) {
        this.wagonsRepository = wagonsRepository;
    }

    public void showConfirmationNewSearchDialog() {
        (getViewModel()).setShowConfirmationNewSearchDialog(true);
        analyticsService.trackFireBaseEvent_StringError(R.string.annewsearch, null);
    }

    public void showConnectionErrorDialog() {
        (getViewModel()).setShowErrorDialog(true);
        sendStateModel();
    }

    /**
     * The flag is true only when the compartment label equals the given error message text.
     */
    public void showCoupeTypeSpinnerError(String coupeTypeName, String spinnerErrorMessage) {
        ((PassengersFragmentStateModel) getStateModel()).showCoupeTypeSpinnerError = spinnerErrorMessage.equals(coupeTypeName);
        sendStateModel();
    }

    public void showError(Throwable th) {
        setError(th);
    }

    public void showPaymentDialog() {
        (getViewModel()).setShowPaymentCancelDialog(true);
    }

    /**
     * Stores the message resource id that the payment error dialog displays.
     */
    public void showPaymentErrorDialog(int i) {
        ((PassengersFragmentStateModel) getStateModel()).showPaymentErrorDialog = true;
        ((PassengersFragmentStateModel) getStateModel()).paymentErrorResId = i;
        sendStateModel();
    }

    /**
     * Fetches tariffs for one passage and opens the tariff dialog with the lists stored under the
     * passenger's birth date. It also remembers the passage and its position for
     * updatePassageWithTariffs. The passage must hold a passenger; a passenger without a birth
     * date opens nothing, and a failed fetch shows the error.
     */
    public void showSelectTariffDialog(PassengerPassage passengerPassage, int passagePosition, boolean isBackDirection) {
        Passenger passenger = passengerPassage.passenger;
        if (passenger.getBirthDate() != null) {
            autoDispose(getAvailableTariffs(passengerPassage).subscribe(resource -> {
                if (resource instanceof Resource.Success) {
                    ((PassengersFragmentStateModel) getStateModel()).passageForTariffChangeDialog = passengerPassage;
                    ((PassengersFragmentStateModel) getStateModel()).positionOfPassage = passagePosition;
                    Map data = (Map) ((Resource.Success) resource).getData();
                    LocalDate birthDate = LocalDate.fromDateFields(passenger.getBirthDate());
                    ((PassengersFragmentStateModel) getStateModel()).tariffsForSelectedPassage = (Pair) data.get(birthDate);
                    sendStateModel();
                    getViewModel().setShowSelectTariffDialogForBackDirection(isBackDirection);
                    getViewModel().setShowSelectTariffDialog(true);
                }
                if (resource instanceof Resource.Failure) {
                    setError(errorHandler.getStringFromException(((Resource.Failure) resource).getException()));
                }
            }, Throwable::printStackTrace));
        }
    }

    public void showTransactionInfoErrorDialog() {
        (getViewModel()).setShowTransactionInfoErrorDialog(true);
    }

    public void showTransactionInfoTimeoutDialog() {
        (getViewModel()).setShowTransactionInfoTimeoutDialog(true);
    }

    /**
     * With false, storage is skipped when no passage holds a passenger, so an all-empty list does
     * not replace what is stored. With true, the list is stored regardless, which
     * deletePassengerPassage needs. Storage errors are only logged.
     */
    public void storePassengerPassages(Boolean bool) {
        boolean z = bool.booleanValue();
        if (!z) {
            boolean z2 = false;
            for (PassengerPassage passengerPassage : ((PassengersFragmentStateModel) getStateModel()).passengerPassages) {
                if (passengerPassage.passenger != null) {
                    z2 = true;
                }
            }
            if (!z2) {
                return;
            }
        }
        commandFactory.getUserSearchParamsCommand50().storePassengerPassages(((PassengersFragmentStateModel) getStateModel()).passengerPassages, new Action1<Void>() {
            public void call(Void voidR) {
            }
        }, new Action1<Throwable>() {
            public void call(Throwable th) {
                ThrowableHelper.INSTANCE.logError(th, true);
            }
        });
    }

    /**
     * Sets the tariff pair chosen in the dialog for passage i, first element for the first segment
     * and second for the second, then stores the list.
     */
    public void updatePassageWithTariffs(int i, Pair<TariffDomainEntity, TariffDomainEntity> pair) {
        ((PassengersFragmentStateModel) getStateModel()).passengerPassages.get(i).tariffs = pair;
        storePassengerPassages(false);
        sendStateModel();
    }

    /**
     * Null, empty or '+' input leaves phoneError untouched. Otherwise phoneError becomes null for
     * a valid phone and str for an invalid one. The current phoneError is returned in every case.
     * Example: setClientContacts passes an empty str, so an invalid stored phone leaves an
     * empty-string error.
     */
    public String validatePhone(String phone, String str) {
        if (phone != null && !phone.isEmpty() && !phone.equals("+")) {
            String phoneValidationError = commandFactory.getValidationCommand50().getPhoneValidationError(phone);
            if (phoneValidationError == null || phoneValidationError.isEmpty()) {
                ((PassengersFragmentStateModel) getStateModel()).phoneError = null;
            } else {
                ((PassengersFragmentStateModel) getStateModel()).phoneError = str;
            }
        }
        return ((PassengersFragmentStateModel) getStateModel()).phoneError;
    }

    /**
     * Stores one linen flag per wagon, false for null wagons. Null input leaves the existing
     * flags, which is what the no-argument overload used after a user-data error produces.
     */
    private void setBeddingSelectionOptions(WagonModel[] wagonModelArr) {
        if (wagonModelArr != null) {
            PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();
            ((PassengersFragmentStateModel) getStateModel()).beddingSelectionAllowed = new boolean[wagonModelArr.length];
            for (int i = 0; i < wagonModelArr.length; i++) {
                stateModel.beddingSelectionAllowed[i] = wagonModelArr[i] != null && this.wagonLinenService.isLinenSelectionAllowed(wagonModelArr[i]);
            }
        }
    }

    /**
     * A phone without '+' is trimmed and gets '+' prefixed; for example "123 " becomes "+123". The
     * state's email and phone become empty strings for empty input, but savePhone then writes the
     * possibly prefixed phone back into contactPhone, so a null phone ends up null. Both values
     * are also saved through the command factory, and the view model is told user data has loaded.
     */
    private void setClientContacts(String email, String phone) {
        if (!(phone == null || phone.contains("+"))) {
            phone = "+" + phone.trim();
        }
        PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();
        stateModel.canEditEmail = true;
        stateModel.canEditPhone = true;
        stateModel.contactEmail = TextUtils.isEmpty(email) ? "" : email;
        stateModel.contactPhone = TextUtils.isEmpty(phone) ? "" : phone;
        saveAndValidateEmail(email);
        validatePhone(phone, "");
        savePhone(phone);
        ( getViewModel()).setUserDataLoaded(true);
    }

    /**
     * Rebuilds the passages from the first segment's criteria: adults, then children, then
     * infants, each as an empty passage. The earlier additional passages follow, up to a total of
     * 8. Example: 3 adults and 1 child leave room for 4, so of 6 additional passages the first 4
     * stay. Null criteria leave the list empty, additional passages included; OnUserDataLoadError
     * uses that form.
     */
    private void setPassengerPassages(SimpleTrainSearchCriteriaModel[] simpleTrainSearchCriteriaModelArr) {
        PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();
        ArrayList arrayList = new ArrayList();
        for (PassengerPassage next : stateModel.passengerPassages) {
            if (next.isAdditionalPass) {
                arrayList.add(next);
            }
        }
        stateModel.passengerPassages.clear();
        if (simpleTrainSearchCriteriaModelArr == null) {
            return;
        }
        for (int i = 0; i < simpleTrainSearchCriteriaModelArr[0].getAdultCount(); i++) {
            stateModel.passengerPassages.add(new PassengerPassage(Passenger.AgeType.ADULT));
            (getViewModel()).setPassengerPassagesData(stateModel.passengerPassages);
        }
        for (int i2 = 0; i2 < simpleTrainSearchCriteriaModelArr[0].getChildCount(); i2++) {
            stateModel.passengerPassages.add(new PassengerPassage(Passenger.AgeType.CHILD));
            (getViewModel()).setPassengerPassagesData(stateModel.passengerPassages);
        }
        for (int i3 = 0; i3 < simpleTrainSearchCriteriaModelArr[0].getInfantCount(); i3++) {
            stateModel.passengerPassages.add(new PassengerPassage(Passenger.AgeType.INFANT));
            (getViewModel()).setPassengerPassagesData(stateModel.passengerPassages);
        }
        int intValue = 8 - stateModel.passengerPassages.size();
        int size = arrayList.size();
        if (size >= 0 && arrayList.size() < intValue) {
            intValue = arrayList.size();
        }
        stateModel.passengerPassages.addAll(arrayList.subList(0, intValue));
        arrayList.clear();
        (getViewModel()).setPassengerPassagesData(stateModel.passengerPassages);
    }

    /**
     * Requests tariffs for the given passages. It sends one birth date per passage in list order
     * (null for empty passages), the first segment's start date and tariffs and, with more than
     * one wagon, the second segment's as well. The non-refund flags go along per segment. The work
     * subscribes on io and results arrive on ui. Trains and wagons must both be selected, with a
     * train for each wagon index read.
     */
    private Flowable<Resource<Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>>> getAvailableTariffs(List<PassengerPassage> list) {
        Pair pair;
        Pair pair2;
        TrainTripModel[] trainTripModelArr = ((PassengersFragmentStateModel) getStateModel()).selectedTrains;
        WagonModel[] wagonModelArr = ((PassengersFragmentStateModel) getStateModel()).selectedWagons;
        Boolean[] boolArr = ((PassengersFragmentStateModel) getStateModel()).isShowNonRefundTariffs;
        Date[] dateArr = new Date[list.size()];
        // A single wagon means a one-segment trip; any other count reads indices 0 and 1 only.
        if (wagonModelArr.length == 1) {
            pair = new Pair<>(trainTripModelArr[0].getStartDate(), null);
            pair2 = new Pair<>(wagonModelArr[0].getAvailableTariffs(), null);
        } else {
            pair = new Pair<>(trainTripModelArr[0].getStartDate(), trainTripModelArr[1].getStartDate());
            pair2 = new Pair<>(wagonModelArr[0].getAvailableTariffs(), wagonModelArr[1].getAvailableTariffs());
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).passenger != null) {
                dateArr[i] = list.get(i).passenger.getBirthDate();
            } else {
                dateArr[i] = null;
            }
        }
        return this.tariffInteractor.getAvailableTariffs(dateArr, pair, pair2, boolArr).observeOn(this.schedulersProvider.ui()).subscribeOn(this.schedulersProvider.io());
    }

    /**
     * Assigns one tariff per segment. For each segment, every default tariff whose consumer
     * category equals the passage's age type is looked up by code, and the last such default wins.
     * If that yields nothing, findTariffByAge applies the age rules against that segment's
     * departure date. The age fallback needs a passenger with a birth date.
     */
    private void findTariffForPassage(PassengerPassage passengerPassage, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>> pair) {
        List<TariffDomainEntity> first = pair.getFirst();
        List<TariffDomainEntity> second = pair.getSecond();
        WagonModel[] wagonModelArr = ((PassengersFragmentStateModel) getStateModel()).selectedWagons;
        TariffDomainEntity firstTariff = null;
        TariffDomainEntity secondTariff = null;
        for (DefaultTariffModel next : wagonModelArr[0].getDefaultTariffs()) {
            if (next.getConsumerCategory() == ConsumerCategory.ADULT && passengerPassage.ageType == Passenger.AgeType.ADULT
                    || next.getConsumerCategory() == ConsumerCategory.CHILD && passengerPassage.ageType == Passenger.AgeType.CHILD
                    || next.getConsumerCategory() == ConsumerCategory.INFANT && passengerPassage.ageType == Passenger.AgeType.INFANT) {
                firstTariff = findTariffByCode(passengerPassage.tariffs == null ? null : passengerPassage.tariffs.getFirst(), first, next.getTariffCode());
            }
        }
        // The first segment's age fallback runs only when trains are known, and it uses the first
        // train's start date as the reference day.
        if (firstTariff == null && ((PassengersFragmentStateModel) getStateModel()).selectedTrains != null && ((PassengersFragmentStateModel) getStateModel()).selectedTrains.length > 0) {
            firstTariff = findTariffByAge(passengerPassage.tariffs == null ? null : passengerPassage.tariffs.getFirst(), first, LocalDate.fromDateFields(passengerPassage.passenger.getBirthDate()), LocalDate.fromDateFields(((PassengersFragmentStateModel) getStateModel()).selectedTrains[0].getStartDate()), passengerPassage.isAdditionalPass);
        }
        if (wagonModelArr.length > 1) {
            secondTariff = null;
            for (DefaultTariffModel next2 : ((PassengersFragmentStateModel) getStateModel()).selectedWagons[1].getDefaultTariffs()) {
                if (next2.getConsumerCategory() == ConsumerCategory.ADULT && passengerPassage.ageType == Passenger.AgeType.ADULT
                        || next2.getConsumerCategory() == ConsumerCategory.CHILD && passengerPassage.ageType == Passenger.AgeType.CHILD
                        || next2.getConsumerCategory() == ConsumerCategory.INFANT && passengerPassage.ageType == Passenger.AgeType.INFANT) {
                    secondTariff = findTariffByCode(passengerPassage.tariffs == null ? null : passengerPassage.tariffs.getSecond(), second, next2.getTariffCode());
                }
            }
            if (secondTariff == null && ((PassengersFragmentStateModel) getStateModel()).selectedTrains != null && ((PassengersFragmentStateModel) getStateModel()).selectedTrains.length > 1) {
                secondTariff = findTariffByAge(passengerPassage.tariffs == null ? null : passengerPassage.tariffs.getSecond(), second, LocalDate.fromDateFields(passengerPassage.passenger.getBirthDate()), LocalDate.fromDateFields(((PassengersFragmentStateModel) getStateModel()).selectedTrains[1].getStartDate()), passengerPassage.isAdditionalPass);
            }
        }
        // One tariff for all segments applies on single-wagon trips and on multi-wagon trips whose
        // second segment found nothing; in that case the first tariff is copied into the second
        // slot. Example: two wagons with a null second lookup give (A, A) and true; a single wagon
        // gives (A, null) and true.
        passengerPassage.isOneTariffForAllSegments = wagonModelArr.length > 1 && secondTariff == null || wagonModelArr.length == 1;
        passengerPassage.tariffs = new Pair<>(firstTariff, wagonModelArr.length > 1 && secondTariff == null ? firstTariff : secondTariff);
    }

    /**
     * Performs the same rebuild as the criteria form, but with i adult passages. The view model's
     * getAvailableAdditionalCnt caps how many earlier additional passages are kept, in their
     * previous order.
     */
    private void setPassengerPassages(int i) {
        PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();
        ArrayList arrayList = new ArrayList();

        for (PassengerPassage next: stateModel.passengerPassages) {
            if (next.isAdditionalPass) {
                arrayList.add(next);
            }
        }
        stateModel.passengerPassages.clear();
        for (int i2 = 0; i2 < i; i2++) {
            stateModel.passengerPassages.add(new PassengerPassage(Passenger.AgeType.ADULT));
            getViewModel().setPassengerPassagesData(stateModel.passengerPassages);
        }
        int availableAdditionalCnt = getViewModel().getAvailableAdditionalCnt();
        int size = arrayList.size();
        if (size >= 0 && arrayList.size() < availableAdditionalCnt) {
            availableAdditionalCnt = arrayList.size();
        }
        stateModel.passengerPassages.addAll(arrayList.subList(0, availableAdditionalCnt));
        arrayList.clear();
        (getViewModel()).setPassengerPassagesData(stateModel.passengerPassages);
    }

    public class OnGetSimpleSearchCriteriaError implements Action1<Throwable> {
        private OnGetSimpleSearchCriteriaError() {
        }

        /**
         * Clears the segment labels after a failed criteria load; travelTime and timezone keep
         * their previous values.
         */
        public void call(Throwable th) {
            ThrowableHelper.INSTANCE.logError(th, true);
            ((PassengersFragmentStateModel) getStateModel()).departureDate = null;
            ((PassengersFragmentStateModel) getStateModel()).departureTime = null;
            ((PassengersFragmentStateModel) getStateModel()).arrivalDate = null;
            ((PassengersFragmentStateModel) getStateModel()).arrivalTime = null;
            ((PassengersFragmentStateModel) getStateModel()).departureStation = null;
            ((PassengersFragmentStateModel) getStateModel()).arrivalStation = null;
            ((PassengersFragmentStateModel) getStateModel()).trainNumber = null;
            ((PassengersFragmentStateModel) getStateModel()).wagonNumber = null;
            ((PassengersFragmentStateModel) getStateModel()).seatNumbers = null;
            PassengersFragmentPresenter.this.sendStateModel();
        }
    }

    public class OnGetSimpleSearchCriteriaSuccess implements Action1<List<SimpleTrainSearchCriteriaModel>> {
        private OnGetSimpleSearchCriteriaSuccess() {
        }

        /**
         * Sizes every label array to the number of segments, then fills segment i from three
         * separate asynchronous loads. i2 is a per-iteration copy, so each callback writes to its
         * own index. Each callback sends the state itself, so labels appear as they arrive.
         */
        public void call(List<SimpleTrainSearchCriteriaModel> list) {
            ((PassengersFragmentStateModel) getStateModel()).departureDate = new String[list.size()];
            ((PassengersFragmentStateModel) getStateModel()).departureTime = new String[list.size()];
            ((PassengersFragmentStateModel) getStateModel()).arrivalDate = new String[list.size()];
            ((PassengersFragmentStateModel) getStateModel()).arrivalTime = new String[list.size()];
            ((PassengersFragmentStateModel) getStateModel()).travelTime = new String[list.size()];
            ((PassengersFragmentStateModel) getStateModel()).departureStation = new String[list.size()];
            ((PassengersFragmentStateModel) getStateModel()).arrivalStation = new String[list.size()];
            ((PassengersFragmentStateModel) getStateModel()).trainNumber = new String[list.size()];
            ((PassengersFragmentStateModel) getStateModel()).wagonNumber = new String[list.size()];
            ((PassengersFragmentStateModel) getStateModel()).seatNumbers = new String[list.size()];
            ((PassengersFragmentStateModel) getStateModel()).timezone = new StationTimezone[list.size()];
            int i = 0;
            while (i < list.size()) {
                SimpleTrainSearchCriteriaModel simpleTrainSearchCriteriaModel = list.get(i);
                ((PassengersFragmentStateModel) getStateModel()).timezone[i] = simpleTrainSearchCriteriaModel.getTimezoneFrom();
                int i2 = i;
                // This callback replaces selectedTrains with the loaded array on every call; index
                // i2 must exist in that array.
                commandFactory.getUserSearchParamsCommand50().getSelectedTrains(new Action1<TrainTripModel[]>() {
                    public void call(TrainTripModel[] trainTripModelArr) {
                        ((PassengersFragmentStateModel) getStateModel()).selectedTrains = trainTripModelArr;
                        Date startDate = ((PassengersFragmentStateModel) getStateModel()).selectedTrains[i2].getStartDate();
                        Date endDate = ((PassengersFragmentStateModel) getStateModel()).selectedTrains[i2].getEndDate();
                        ((PassengersFragmentStateModel) getStateModel()).departureDate[i2] = MvpStringFormatter.INSTANCE.trainDateNoTz(MTicketingApplication.INSTANCE.getResources(), startDate);
                        ((PassengersFragmentStateModel) getStateModel()).arrivalDate[i2] = MvpStringFormatter.INSTANCE.trainDateNoTz(MTicketingApplication.INSTANCE.getResources(), endDate);
                        ((PassengersFragmentStateModel) getStateModel()).departureTime[i2] = MvpStringFormatter.INSTANCE.time(startDate);
                        ((PassengersFragmentStateModel) getStateModel()).arrivalTime[i2] = MvpStringFormatter.INSTANCE.time(endDate);
                        ((PassengersFragmentStateModel) getStateModel()).travelTime[i2] = MvpStringFormatter.INSTANCE.trainTripTime(resourceManager.getString(R.string.day_short), resourceManager.getString(R.string.hour_short), resourceManager.getString(R.string.minute_short), ((PassengersFragmentStateModel) getStateModel()).selectedTrains[i2].getDuration(), true);
                        ((PassengersFragmentStateModel) getStateModel()).departureStation[i2] = MvpStringFormatter.INSTANCE.formatCityCase(((PassengersFragmentStateModel) getStateModel()).selectedTrains[i2].getStationFrom());
                        ((PassengersFragmentStateModel) getStateModel()).arrivalStation[i2] = MvpStringFormatter.INSTANCE.formatCityCase(((PassengersFragmentStateModel) getStateModel()).selectedTrains[i2].getStationTo());
                        ((PassengersFragmentStateModel) getStateModel()).trainNumber[i2] = ((PassengersFragmentStateModel) getStateModel()).selectedTrains[i2].getDisplayTrainNumber();
                        sendStateModel();
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable th) {
                        ThrowableHelper.INSTANCE.logError(th, true);
                    }
                });
                PassengersFragmentPresenter.this.commandFactory.getUserSearchParamsCommand50().getSelectedWagons(new Action1<WagonModel[]>() {
                    public void call(WagonModel[] wagonModelArr) {
                        // selectedWagons is taken from this load only when none is set yet, so
                        // wagons already delivered by the selection stream in onResume take
                        // precedence.
                        if (((PassengersFragmentStateModel) getStateModel()).selectedWagons == null) {
                            ((PassengersFragmentStateModel) getStateModel()).selectedWagons = wagonModelArr;
                        }
                        ((PassengersFragmentStateModel) getStateModel()).wagonNumber[i2] = ((PassengersFragmentStateModel) getStateModel()).selectedWagons[i2].getNumber();
                        sendStateModel();
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable th) {
                        ThrowableHelper.INSTANCE.logError(th, true);
                    }
                });
                PassengersFragmentPresenter.this.commandFactory.getUserSearchParamsCommand50().getPassagesInfo(passagesInfoModelArr -> {
                    ((PassengersFragmentStateModel) getStateModel()).seatNumbers[i2] = MvpStringFormatter.INSTANCE.getSeatsString(passagesInfoModelArr, i2);
                    sendStateModel();
                }, th -> {
                    ThrowableHelper.INSTANCE.logError(th, true);
                });
                i = i2 + 1;
            }
        }
    }

    public class OnPassengersDataLoadError implements Action1<Throwable> {
        private OnPassengersDataLoadError() {
        }

        /**
         * Reports the derived-data error and still turns on the next-button check, sending the
         * state before and after.
         */
        public void call(Throwable th) {
            setError(th);
            sendStateModel();
            ((PassengersFragmentStateModel) getStateModel()).checkNextButton = true;
            sendStateModel();
        }
    }

    public class OnPassengersDataLoadSuccess implements Action1<LoadDataForPassengersCommand.PassengersDataModel> {
        private OnPassengersDataLoadSuccess() {
        }

        /**
         * Applies the derived data to the state and turns on the next-button check.
         */
        public void call(LoadDataForPassengersCommand.PassengersDataModel passengersDataModel) {
            PassengersFragmentPresenter.this.setPassengersDataModel(passengersDataModel);
            PassengersFragmentPresenter.this.onCoupeTypeSelected(((PassengersFragmentStateModel) getStateModel()).selectedCoupeSpinnerPosition);
            ((PassengersFragmentStateModel) getStateModel()).checkNextButton = true;
            PassengersFragmentPresenter.this.sendStateModel();
        }
    }

    public class OnLoadCoupeTypeError implements Action1<Throwable> {
        private OnLoadCoupeTypeError() {
        }

        public void call(Throwable th) {
            setError(th);
            ((PassengersFragmentStateModel) getStateModel()).checkNextButton = true;
            PassengersFragmentPresenter.this.sendStateModel();
        }
    }

    public class OnLoadCoupeTypeSuccess implements Action1<PassageModel.Type> {
        private OnLoadCoupeTypeSuccess() {
        }

        public void call(PassageModel.Type type) {
        }
    }

    public class OnUserDataLoadError implements Action1<Throwable> {
        private OnUserDataLoadError() {
        }

        /**
         * Without user data, the passages are reset to an empty list and the contacts to empty
         * values. Linen flags stay as they were because the null overload changes nothing.
         */
        public void call(Throwable th) {
            setPassengerPassages();
            setClientContacts();
            setBeddingSelectionOptions();
            setError(th);
            PassengersFragmentPresenter.this.sendStateModel();
        }
    }

    public class OnRestoreError implements Action1<Throwable> {
        private OnRestoreError() {
        }

        public void call(Throwable th) {
            Log.e("111", getClass().getName() + " " + th);
            ((PassengersFragmentStateModel) getStateModel()).checkNextButton = true;
            PassengersFragmentPresenter.this.sendStateModel();
        }
    }

    public class OnGetSinglePassengerError implements Consumer<Throwable> {
        private OnGetSinglePassengerError() {
        }

        public void accept(Throwable th) {
            setError(th);
            ((PassengersFragmentStateModel) getStateModel()).checkNextButton = true;
            PassengersFragmentPresenter.this.sendStateModel();
        }
    }

    public class OnGetSinglePassengerSuccess implements Consumer<Resource<Passenger>> {
        private OnGetSinglePassengerSuccess() {
        }

        /**
         * Fills the only passage with the returned passenger after validating it as a
         * non-additional passage. A non-success resource or a null passenger changes nothing, not
         * even the next-button flag. If the list no longer has exactly one passage, or validation
         * returns null, only checkNextButton is set. Otherwise the loyalty card is resolved and
         * tariffs are fetched before the state is sent.
         */
        public void accept(Resource<Passenger> passengerResource) {
            if (!(passengerResource instanceof Resource.Success)) {
                return;
            }
            Passenger passenger = (Passenger) ((Resource.Success<Passenger>)passengerResource).getData();
            if (passenger == null) {
                return;
            }
            Passenger validatePassenger = new PassengersValidationService().validatePassenger(((PassengersFragmentStateModel) getStateModel()), passenger, getViewModel().getAdditionalPassengerInfantAge(), (getViewModel()).isMkl(), false);
            PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();
            if (stateModel.passengerPassages != null && stateModel.passengerPassages.size() == 1) {
                PassengerPassage passengerPassage = stateModel.passengerPassages.get(0);
                passengerPassage.passenger = validatePassenger;
                if (validatePassenger != null) {
                    if (validatePassenger.getLoyalityCard() != null) {
                        checkLoyalityCard(passengerPassage);
                    } else {
                        passengerPassage.selectedLoyalityCard = null;
                    }
                    autoDispose(getAvailableTariffs(passengerPassage).subscribe(resource -> {
                        if (resource instanceof Resource.Success) {
                            findTariffForPassage(passengerPassage, (Map) ((Resource.Success) resource).getData());
                            passengerPassagesSubject.onNext(stateModel.passengerPassages);
                            storePassengerPassages(false);
                            ((PassengersFragmentStateModel) getStateModel()).checkNextButton = true;
                            sendStateModel();
                        }
                        if (resource instanceof Resource.Failure) {
                            setError(errorHandler.getStringFromException(((Resource.Failure) resource).getException()));
                            passengerPassagesSubject.onNext(stateModel.passengerPassages);
                            storePassengerPassages(false);
                            ((PassengersFragmentStateModel) getStateModel()).checkNextButton = true;
                            sendStateModel();
                        }
                    }, Throwable::printStackTrace));
                    return;
                }
            }
            ((PassengersFragmentStateModel) getStateModel()).checkNextButton = true;
            sendStateModel();
        }
    }

    public class OnPassengersRestoreSuccess implements Action1<List<PassengerPassage>> {
        private OnPassengersRestoreSuccess() {
        }

        /**
         * Merges passages restored from storage into the current list. Each restored passenger is
         * revalidated and then replaced by the saved passenger with the same pid from the
         * passenger list. When no saved passenger has that pid, the passenger is set to null, so
         * passengers missing from the list drop out. Only after that are the restored passages
         * slotted in and tariffed.
         */
        public void call(List<PassengerPassage> list) {
            final PassengersFragmentStateModel stateModel = (PassengersFragmentStateModel) getStateModel();

            if (stateModel != null && list != null && list.size() > 0) {
                if (stateModel.passengerPassages != null) {
                    PassengersFragmentPresenter.this.autoDispose(PassengersFragmentPresenter.this.passengerInteractor.getPassengersList().subscribe(new Consumer<Resource<List<Passenger>>>() {
                        @Override
                        public void accept(Resource<List<Passenger>> resource) {
                            if (!(resource instanceof Resource.Success)) {
                                return;
                            }
                            List<Passenger> passengers = ((Resource.Success<List<Passenger>>) resource).getData();
                            PassengersValidationService passengersValidationService = new PassengersValidationService();
                            for (PassengerPassage next : list) {
                                if (next != null) {
                                    next.passenger = passengersValidationService.validatePassenger(stateModel, next.passenger, PassengersFragmentPresenter.this.getViewModel().getAdditionalPassengerInfantAge(), (PassengersFragmentPresenter.this.getViewModel().isMkl()), next.isAdditionalPass);
                                    boolean z = false;
                                    for (Passenger next2 : passengers) {
                                        if (next.passenger != null && next.passenger.getPid() == next2.getPid()) {
                                            z = true;
                                            next.passenger = passengersValidationService.validatePassenger(stateModel, next2, PassengersFragmentPresenter.this.getViewModel().getAdditionalPassengerInfantAge(), (PassengersFragmentPresenter.this.getViewModel().isMkl()), next.isAdditionalPass);
                                            if (next.passenger != null) {
                                                if (next.passenger.getLoyalityCard() != null) {
                                                    checkLoyalityCard(next);
                                                } else {
                                                    next.selectedLoyalityCard = null;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    if (!z) {
                                        next.passenger = null;
                                    }
                                }
                            }
                            // Put restored passages in place of the current ones with the same age type
                            for (int i = 0; i < stateModel.passengerPassages.size(); i++) {
                                PassengerPassage passengerPassage = stateModel.passengerPassages.get(i);
                                if (passengerPassage != null) {
                                    Iterator<PassengerPassage> it2 = list.iterator();
                                    while (it2.hasNext()) {
                                        PassengerPassage passengerPassage2 = it2.next();
                                        if (passengerPassage.ageType.equals(passengerPassage2.ageType)) {
                                            stateModel.passengerPassages.remove(i);
                                            stateModel.passengerPassages.add(i, passengerPassage2);
                                            list.remove(passengerPassage2);
                                            break;
                                        }
                                    }
                                }
                            }
                            (getViewModel()).setPassengerPassagesData(stateModel.passengerPassages);
                            sendStateModel();
                            PassengersFragmentPresenter.this.autoDispose(PassengersFragmentPresenter.this.getAvailableTariffs(stateModel.passengerPassages).subscribe(tariffsResource -> {
                                if (tariffsResource instanceof Resource.Success) {
                                    findTariffForPassages(stateModel.passengerPassages, (Map) ((Resource.Success) tariffsResource).getData());
                                    passengerPassagesSubject.onNext(stateModel.passengerPassages);
                                    storePassengerPassages(false);
                                    // An empty single passage left after the restore falls back to
                                    // checkSinglePassenger.
                                    if (stateModel.passengerPassages.size() == 1 && stateModel.passengerPassages.get(0).passenger == null) {
                                        checkSinglePassenger();
                                    }
                                    sendStateModel();
                                }
                                if (tariffsResource instanceof Resource.Failure) {
                                    setError(errorHandler.getStringFromException(((Resource.Failure) tariffsResource).getException()));
                                    passengerPassagesSubject.onNext(stateModel.passengerPassages);
                                    storePassengerPassages(false);
                                    if (stateModel.passengerPassages.size() == 1 && stateModel.passengerPassages.get(0).passenger == null) {
                                        checkSinglePassenger();
                                    }
                                    sendStateModel();
                                }
                            }, Throwable::printStackTrace));
                        }
                    }, throwable -> PassengersFragmentPresenter.this.setError(throwable)));
                } else {
                    // With no current list, the restored list is adopted as is, without
                    // revalidation or tariff lookup.
                    stateModel.passengerPassages = list;
                    (getViewModel()).setPassengerPassagesData(stateModel.passengerPassages);
                }
                // This publish and send happen at once, before the asynchronous merge above
                // finishes; the merge publishes again when tariffs arrive.
                PassengersFragmentPresenter.this.passengerPassagesSubject.onNext(stateModel.passengerPassages);
                PassengersFragmentPresenter.this.sendStateModel();
            } else {
                // Nothing was restored, so a lone empty passage may still be filled through
                // checkSinglePassenger.
                PassengersFragmentPresenter.this.checkSinglePassenger();
            }
            ((PassengersFragmentStateModel) getStateModel()).checkNextButton = true;
            PassengersFragmentPresenter.this.sendStateModel();
            PassengersFragmentPresenter.this.checkSinglePassenger();
        }
    }

    public class OnUserDataLoadSuccess implements Action1<UserDataModel> {
        private OnUserDataLoadSuccess() {
        }

        @SuppressLint("CheckResult")
        public void call(UserDataModel userDataModel) {
            PassengersFragmentPresenter.this.setTrainRegistration(userDataModel.getTrainModel(), userDataModel.getWagonModel());
            PassengersFragmentPresenter.this.setClientContacts(userDataModel.getClientEmail(), userDataModel.getClientPhone());
            PassengersFragmentPresenter.this.setBeddingSelectionOptions(userDataModel.getWagonModel());
            PassengersFragmentPresenter.this.commandFactory.getUserSearchParamsCommand50().getPassengerPassages(new OnPassengersRestoreSuccess(), new OnRestoreError());
            PassengersFragmentPresenter.this.sendStateModel();
        }
    }

    public class OnSaveBookingResultSuccess implements Action1<List<BookingResultModel>> {
        private OnSaveBookingResultSuccess() {
        }

        /**
         * Handles a booking result list under the same cancel and confirmation rules as the
         * success branch of proceedToNextScreen. The list must be non-null, because its size and
         * elements are read directly.
         */
        public void call(List<BookingResultModel> list) {
            new StringBuilder().append("OnSaveBookingResultSuccess ").append(list.toString());
            ((PassengersFragmentStateModel) getStateModel()).stopOnBookingError = false;
            sendStateModel();
            if (((PassengersFragmentStateModel) getStateModel()).bookingCanceled) {
                commandFactory.getBookingOrderIdCommand().getBookingOrderIdObservable().flatMap(new Func1<List<Long>, Observable<Void>>() {
                    public Observable<Void> call(List<Long> list) {
                        for (Long next : list) {
                            cancelBooking(next);
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
                    public void call(Void voidR) {
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable th) {
                        String tag = TAG;
                        new StringBuilder().append("OnCancelBookingError::call: ").append(th.getMessage());
                    }
                });
                return;
            }
            ( getViewModel()).setOpenBookingConfirmation(true);
            HashMap hashMap = new HashMap();
            if (getSegmentCount() == 1) {
                hashMap.put("BookingSingleSegment", "true");
            } else {
                hashMap.put("BookingTwoSegment", "true");
            }
            analyticsService.trackFireBaseEvent(R.string.anbooking, hashMap, (String) null);
            ((PassengersFragmentStateModel) getStateModel()).orderIDs = new String[list.size()];
            ((PassengersFragmentStateModel) getStateModel()).departureDates = new Date[list.size()];
            int i = 0;
            for (BookingResultModel next : list) {
                ((PassengersFragmentStateModel) getStateModel()).orderIDs[i] = String.valueOf(next.orderId);
                ((PassengersFragmentStateModel) getStateModel()).departureDates[i] = next.train.getEndDate();
                i++;
            }
            ( getViewModel()).setInProgress(false);
        }
    }

    public class OnEmptyPassengerListSuccess implements Consumer<Boolean> {
        private OnEmptyPassengerListSuccess() {
        }

        public void accept(Boolean bool) throws Exception {
            bool.booleanValue();
        }
    }

    public class OnCheckPassengerExistsError implements Action1<Throwable> {
        private OnCheckPassengerExistsError() {
        }

        public void call(Throwable th) {
        }
    }

    public class OnCheckPassengerExists implements Action1<Boolean> {
        private OnCheckPassengerExists() {
        }

        public void call(Boolean bool) {
        }
    }


    public class OnGetTrainListError implements Action1<Throwable> {
        private OnGetTrainListError() {
        }

        /**
         * A failed train list load clears the city names and shows the error.
         */
        public void call(Throwable th) {
            ((PassengersFragmentStateModel) getStateModel()).cityFrom = null;
            ((PassengersFragmentStateModel) getStateModel()).cityTo = null;
            setError(th);
            sendStateModel();
        }
    }

    public class OnGetTrainListSuccess implements Action1<TrainSearchResultModel[]> {
        private OnGetTrainListSuccess() {
        }

        /**
         * A null train list does nothing; any other result starts the criteria load that fills the
         * segment labels.
         */
        public void call(TrainSearchResultModel[] trainSearchResultModelArr) {
            if (trainSearchResultModelArr != null) {
                commandFactory.getSearchParamsCommand().getAllSimpleSearchCriteriaResultModel(new OnGetSimpleSearchCriteriaSuccess(), new OnGetSimpleSearchCriteriaError());
            }
        }
    }
}
