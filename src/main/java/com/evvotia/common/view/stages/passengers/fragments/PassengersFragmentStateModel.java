/*
 * Holds the state of the passenger-entry and booking screen as public fields that other code reads
 * and writes directly. The fields cover per-trip display strings, validation and error flags,
 * tariff and coupe-spinner selections, and sync progress. Most array and list fields start as
 * null, so code must assign them before indexing; the few that are pre-initialised are noted
 * below.
 */
package com.evvotia.common.view.stages.passengers.fragments;

import com.evvotia.common.domain.models.PassengerPassage;
import com.evvotia.common.domain.models.SeatsParams;
import com.evvotia.common.domain.models.StationTimezone;
import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.entity.tariff.domain.TariffDomainEntity;
import com.evvotia.common.model.common.MTException;
import com.evvotia.common.mvp.BaseStateModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

public class PassengersFragmentStateModel extends BaseStateModel {
    public boolean isAuthorized = false;
    public String[] departureStation;
    public String[] arrivalStation;
    public boolean[] trainsSupportRegistration;
    public String[] seatNumbers;
    public String[] wagonNumber;
    public String[] cityFrom;
    public String[] cityTo;
    public String[] orderIDs;
    public String[] stationFrom;
    public String[] stationTo;
    public String[] departureDate;
    public String[] arrivalDate;
    public String[] departureTime;
    public String[] arrivalTime;
    public String[] travelTime;
    public String[] trainNumber;
    public boolean showErrorInSegment = false;
    public boolean notAllPassengersFill = false;
    public boolean emailIncorrect = false;
    public boolean phoneIncorrect = false;
    public StationTimezone[] timezone;
    public Date[] departureDates;
    public boolean bookingCanceled;
    public boolean needAllowBookingAgree = false;
    /**
     * A Kotlin Pair holding two tariff lists; it stays null until assigned, so both the pair and
     * its parts need null handling.
     */
    public Pair<List<TariffDomainEntity>, List<TariffDomainEntity>> tariffsForSelectedPassage;
    public TrainTripModel[] selectedTrains;

    /**
     * Starts as an empty list rather than null, so callers can add to it or iterate it before
     * anything else is assigned.
     */
    public List<PassengerPassage> passengerPassages = new ArrayList<>();
    //allow bedding or not for trains
    public boolean[] beddingSelectionAllowed = new boolean[]{false};
    //checkbox of bedding
    public boolean beddingSelected = true;
    //required passage types
    public HashSet<PassageModel.Type> requiredPassageTypes = new HashSet<>();
    //coupe type spinner visible?
    public boolean showCoupeTypeSpinner = false;
    /**
     * Null until assigned, unlike passengerPassages; selectedCoupeSpinnerPosition below starts at
     * 0 regardless of whether this list exists.
     */
    public List<String> coupeTypeNameList;

    public int selectedCoupeSpinnerPosition;
    public boolean isCoupeTypeSpinnerEnabled;
    //spinner is not filled correctly
    public boolean showCoupeTypeSpinnerError;
    //error status of booking/unbooking process
    public MTException bookingErrorMT = null;
    //all data is filled to activate next button
    public boolean checkNextButton = false;
    //show payment error dialog
    public boolean showPaymentErrorDialog;
    public int paymentErrorResId;
    //show tariff change dialog
    public PassengerPassage passageForTariffChangeDialog;

    public WagonModel[] selectedWagons;
    public int selectedPassagePosition;
    /**
     * Starts as an empty string rather than null, so string methods can be called on it before
     * assignment.
     */
    public String wagonType = "";
    /**
     * passagesCount and isPreBooking are boxed types that start non-null, but a later null
     * assignment would make auto-unboxing throw NullPointerException.
     */
    public Integer passagesCount = 0;
    public Boolean isPreBooking = false;
    /**
     * Starts at -1, outside any array index, while the other int positions here default to 0.
     */
    public int bookingSegmentError = -1;

    public List<SeatsParams.GenderOption> availableGenderOptions;

    public boolean isSyncInProgress;
    public boolean isSyncFailed;

    public int positionOfPassage;
    public boolean stopOnBookingError;
    public boolean hideErrors = false;
    /**
     * Both Boolean elements start as null, not false, so unboxing either one before it is set
     * throws NullPointerException.
     */
    public Boolean[] isShowNonRefundTariffs = new Boolean[2];

    public boolean allowScrollToEmpty = false;
}
