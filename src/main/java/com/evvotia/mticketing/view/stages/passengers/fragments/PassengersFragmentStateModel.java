/*
 * Holds the state of the passenger and contact step of an order as public mutable fields with no
 * logic. Several String arrays carry display values such as cities, stations, dates and numbers
 * side by side, and nothing here ties their lengths to selectedTrains or selectedWagons. Error and
 * dialog flags sit beside the data they describe, so any holder can read or change them directly.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments;

import com.evvotia.mticketing.domain.models.PassengerPassage;
import com.evvotia.mticketing.domain.models.SeatsParams;
import com.evvotia.mticketing.domain.models.StationTimezone;
import com.evvotia.mticketing.domain.models.to50.PassageModel;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.entity.tariff.domain.TariffDomainEntity;
import com.evvotia.mticketing.model.common.MTException;
import com.evvotia.mticketing.view.mvp.BaseStateModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

public class PassengersFragmentStateModel extends BaseStateModel {
    public boolean isAuthorized = false;
    public boolean isSyncInProgress;
    public boolean isSyncFailed;

    public TrainTripModel[] selectedTrains;
    public WagonModel[] selectedWagons;

    public String contactEmail;
    public String contactPhone;
    public String emailError;
    public String phoneError;

    /**
     * Starts as an empty list, not null, so it can be iterated before anything is added.
     */
    public List<PassengerPassage> passengerPassages = new ArrayList<>();

    public StationTimezone[] timezone;

    public String[] orderIDs;
    public String[] cityFrom;
    public String[] cityTo;
    public String[] stationFrom;
    public String[] stationTo;
    public String[] departureStation;
    public String[] arrivalStation;
    public String[] departureDate;
    public String[] arrivalDate;
    public String[] travelTime;
    public String[] departureTime;
    public String[] arrivalTime;
    public String[] trainNumber;
    public String[] wagonNumber;
    public String[] seatNumbers;

    public List<String> coupeTypeNameList;

    public int selectedCoupeSpinnerPosition;

    /**
     * The default holds a single false entry, so index 0 reads without error before real values
     * are stored.
     */
    public boolean[] beddingSelectionAllowed = {false}; // Разрешена ли выдача постельки во всех вагонах - список
    public boolean beddingSelected = true;

    public int selectedPassagePosition;

    public Date[] departureDates; // Даты отправления

    /**
     * Starts as an empty set, so a type added twice is kept once.
     */
    public HashSet<PassageModel.Type> requiredPassageTypes = new HashSet<>(); //Обязательные типы в заказе пассажира

    public boolean showCoupeTypeSpinner = false;

    public boolean isCoupeTypeSpinnerEnabled;

    public boolean showCoupeTypeSpinnerError;

    public Throwable bookingError = null;

    public MTException bookingErrorMT = null;

    public int positionOfPassage;

    public boolean bookingCanceled;


    public boolean checkNextButton = false;

    /**
     * Starts at -1, below any valid segment index, alongside showErrorInSegment set to false.
     */
    public int bookingSegmentError = -1;

    public boolean showErrorInSegment = false;

    public boolean notAllPassengersFill = false;

    public boolean emailIncorrect = false;
    public boolean phoneIncorrect = false;
    public boolean stopOnBookingError;

    /**
     * The kotlin Pair holds two tariff lists reached through getFirst and getSecond; the field
     * starts null.
     */
    public Pair<List<TariffDomainEntity>, List<TariffDomainEntity>> tariffsForSelectedPassage;
    public PassengerPassage passageForTariffChangeDialog;
    public boolean needAllowBookingAgree = false;
    public boolean showPaymentErrorDialog;
    public int paymentErrorResId;
    public boolean showNeedBookingAgreeDialog;

    public boolean hideErrors = false;
    /**
     * The array has two slots of boxed Boolean, and both start null rather than false, so unboxing
     * an unset slot throws NullPointerException.
     */
    public Boolean[] isShowNonRefundTariffs= new Boolean[2];

    public boolean allowScrollToEmpty = false;

    public List<SeatsParams.GenderOption> availableGenderOptions;

    public boolean canEditEmail;
    public boolean canEditPhone;
    public boolean[] trainsSupportRegistration;
}
