/*
 * Declares the reads and writes for the state of a multi-segment train booking flow. This covers
 * search criteria, found trains, the chosen train and wagon, passages, passengers, extra services,
 * insurance, linen and booking results. Most segment-scoped methods take a segmentId that defaults
 * to 0, and many also take an isEditRoute flag, so single-segment callers can leave both out. The
 * getAll and plural getSelected methods return arrays across segments. A set of clean methods is
 * split by flow stage, and some of them take a segment.
 */
package com.evvotia.mticketing.data.services.userdata

import com.evvotia.mticketing.domain.models.BookingResultModel
import com.evvotia.mticketing.domain.models.InsuranceBookingModel
import com.evvotia.mticketing.domain.models.PassengerPassage
import com.evvotia.mticketing.domain.models.SeatsParams
import com.evvotia.mticketing.domain.models.to50.AdditionalServices
import com.evvotia.mticketing.domain.models.to50.CashedWagonModelsContainer
import com.evvotia.mticketing.domain.models.to50.PassagesInfoModel
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.mticketing.domain.models.to50.TrainSearchResultModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.domain.models.to50.WagonModelsContainer
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.entity.passenger.domain.Passenger

interface UserSearchParamsService {

    /**
     * With defaults, the call targets segment 0 with isEditRoute false.
     */
    fun storeTrainSearchParams(
        model: SimpleTrainSearchCriteriaModel,
        segmentId: Int = 0,
        isEditRoute: Boolean = false,
    ): SimpleTrainSearchCriteriaModel

    /**
     * The result is nullable, so callers must handle a segment with no stored criteria.
     */
    fun getTrainSearchParams(
        segmentId: Int = 0,
        isEditRoute: Boolean = false,
    ): SimpleTrainSearchCriteriaModel?

    fun updateGenderOption(
        genderOption: SeatsParams.GenderOption,
        segmentId: Int = 0,
    )

    /**
     * Возвращает количество участков
     */
    fun getSegmentsCount(): Int

    /**
     * Сохраняет список поездов для сегмента маршрута.
     */
    fun storeSegmentsTrainList(
        segmentId: Int,
        trainSearchResultModel: TrainSearchResultModel,
        isEditRoute: Boolean,
    )

    /**
     * Unlike the search-params methods, isEditRoute has no default here, so every caller passes it
     * explicitly.
     */
    fun getSegmentTrainListById(
        segmentId: Int,
        isEditRoute: Boolean,
    ): TrainSearchResultModel?

    fun storeSegmentsCount(count: Int)

    /**
     * Возвращает список всех параметров поиска по всем участкам запроса к 5.0
     */
    fun getAllTrainSearchParams(): Array<SimpleTrainSearchCriteriaModel>

    /**
     * Возвращает список всех поездов по участкам запроса к 5.0
     */
    fun getAllSegmentTrainList(): Array<TrainSearchResultModel>

    /**
     * Возвращает список всех пассажирских данных по всем участкам запроса к 5.0
     */
    fun getAllPassagesInfo(): Array<PassagesInfoModel>

    /**
     * segmentId has a default, but the required isEditRoute comes after it, so using segment 0
     * needs a named argument such as getSelectedWagon(isEditRoute = true).
     */
    fun getSelectedWagon(
        segmentId: Int = 0,
        isEditRoute: Boolean,
    ): WagonModel?

    fun storeSelectedWagon(
        wagon: WagonModel,
        segmentId: Int = 0,
        isEditRoute: Boolean = false,
    )

    /**
     * Returns the same type as getSelectedTrain, which has no isEditRoute parameter.
     */
    fun getSelectedTrainTrip(
        segmentId: Int = 0,
        isEditRoute: Boolean = false,
    ): TrainTripModel?

    fun getSelectedTrain(segmentId: Int = 0): TrainTripModel?

    fun storeSelectedTrain(
        train: TrainTripModel,
        segmentId: Int = 0,
    )

    /**
     * A call without isEditRoute matches both storeSelectedTrain overloads. Kotlin then picks the
     * two-parameter one because it leaves no default unfilled, so this overload runs only when
     * isEditRoute is passed.
     */
    fun storeSelectedTrain(
        train: TrainTripModel,
        segmentId: Int = 0,
        isEditRoute: Boolean = false,
    )

    fun getSelectedWagons(): Array<WagonModel>

    fun getSelectedTrainTrips(): Array<TrainTripModel>

    fun getPassagesInfo50(
        segmentId: Int,
        isEditRoute: Boolean,
    ): PassagesInfoModel?

    fun getPassagesInfo(segmentId: Int = 0): com.evvotia.mticketing.domain.models.PassagesInfoModel?

    fun storePassagesInfo50(
        passagesInfoModel: PassagesInfoModel,
        segmentId: Int,
        isEditRoute: Boolean = false,
    )

    /**
     * Takes the older domain PassagesInfoModel. It is written fully qualified to avoid clashing
     * with the imported to50 type used by storePassagesInfo50.
     */
    fun storePassagesInfo(
        passagesInfoModel: com.evvotia.mticketing.domain.models.PassagesInfoModel,
        segmentId: Int = 0,
    )

    /**
     * Nullable, while storePassengers takes a non-null list.
     */
    fun getPassengers(): List<Passenger>?

    fun storePassengers(passengers: List<Passenger>)

    fun getAdditionalServices(): AdditionalServices

    fun storeAdditionalServices(additionalServices: AdditionalServices)

    fun getBookingResult(): List<BookingResultModel>

    fun storeBookingResult(bookingResult: List<BookingResultModel>)

    fun getInsuranceBooking(): List<List<InsuranceBookingModel>>

    fun storeInsuranceBooking(insuranceBooking: List<List<InsuranceBookingModel>>)

    fun cleanDataBySegmentId(segmentId: Int)

    fun segmentComplete(segmentId: Int)

    fun segmentChangeCanceled(segmentId: Int)

    fun getCurrentSegmentWagonList(segmentId: Int): WagonModelsContainer?

    fun storeCurrentSegmentWagonList(
        wagonModelsContainer: WagonModelsContainer,
        segmentId: Int,
    )

    fun getCashedWagonModels(): CashedWagonModelsContainer?

    fun storeCashedWagonModels(cashedWagonModelsContainer: CashedWagonModelsContainer)

    /**
     * Returns a non-null Boolean, while storeInsuranceSelection accepts null, so the
     * implementation decides what a stored null reads back as. The linen pair has the same shape.
     */
    fun getInsuranceSelection(): Boolean

    fun storeInsuranceSelection(insuranceSelection: Boolean?)

    fun cleanSearchParams(segmentId: Int)

    fun cleanData()

    /**
     * The segment-scoped clean methods default to segment 0.
     */
    fun cleanDataForWagonSelection(segmentId: Int = 0)

    fun cleanDataForOrderBooking()

    fun getInsurancePricing(): List<InsuranceProductUiEntity>

    fun storeInsurancePricing(insuranceProduct: List<InsuranceProductUiEntity>)

    fun getLinenSelection(): Boolean

    fun storeLinenSelection(selected: Boolean?)

    fun getPassengerPassages(): List<PassengerPassage>

    fun storePassengersPassages(passengerPassages: List<PassengerPassage>)

    fun cleanDataForTrainSelection(segmentId: Int = 0)

    fun cleanDataForPassengersSelection()

    fun isRouteBack(): Boolean

    fun setRouteBack(back: Boolean)

    fun cleanDataForTrainSearch(segmentId: Int = 0)

    fun cleanDataForPassagesSelection(segmentId: Int = 0)

    fun cleanDataForInsuranceSelection()

    fun cleanDataForLinenSelection()

    fun cleanDataForInsuranceBooking()

    fun cleanDataForInsurancePricing()

    fun cleanDataForPassengersSelection1()
}
