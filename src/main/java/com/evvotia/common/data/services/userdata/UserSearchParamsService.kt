/*
 * Declares the store for a user's progress through a train booking: search criteria, train lists,
 * chosen trains and wagons, passengers, passages, linen, insurance and booking results. Per-route
 * data is addressed by a segmentId that defaults to 0, often together with an isEditRoute flag.
 * Each cleanDataFor… method clears one stage, and only the train search, train selection, wagon
 * selection and passages stages take a segmentId. A storeSelectedTrain call that omits isEditRoute
 * resolves to the two-parameter overload, because Kotlin prefers the candidate that leaves fewer
 * defaults unfilled.
 */
package com.evvotia.common.data.services.userdata

import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.InsuranceBookingModel
import com.evvotia.common.domain.models.PassengerPassage
import com.evvotia.common.domain.models.SeatsParams
import com.evvotia.common.domain.models.to50.AdditionalServices
import com.evvotia.common.domain.models.to50.CashedWagonModelsContainer
import com.evvotia.common.domain.models.to50.PassagesInfoModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchResultModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.domain.models.to50.WagonModelsContainer
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.entity.passenger.domain.Passenger

interface  UserSearchParamsService {

    fun storeSegmentsCount(count: Int)
    fun getSegmentsCount(): Int

    /**
     * Unlike the other store methods, this one returns a SimpleTrainSearchCriteriaModel; it and
     * getTrainSearchParams default to segment 0 with isEditRoute false.
     */
    fun storeTrainSearchParams(model: SimpleTrainSearchCriteriaModel, segmentId: Int = 0, isEditRoute: Boolean = false): SimpleTrainSearchCriteriaModel
    fun getTrainSearchParams(segmentId: Int = 0, isEditRoute: Boolean = false): SimpleTrainSearchCriteriaModel?
    fun getAllTrainSearchParams(): Array<SimpleTrainSearchCriteriaModel>

    fun cleanData()
    fun segmentChangeCanceled(segmentId: Int)
    fun segmentComplete(segmentId: Int)

    fun storePassagesInfo50(
        passagesInfoModel: PassagesInfoModel,
        segmentId: Int,
        isEditRoute: Boolean = false
    )
    /**
     * isEditRoute has no default here, unlike storePassagesInfo50, so every read must pass it.
     */
    fun getPassagesInfo50(segmentId: Int, isEditRoute: Boolean): PassagesInfoModel?
    fun getAllPassagesInfo(): Array<PassagesInfoModel>

    fun cleanDataForTrainSearch(segmentId: Int = 0)
    fun cleanDataForTrainSelection(segmentId: Int = 0)
    fun cleanDataForWagonSelection(segmentId: Int = 0)
    fun cleanDataForPassengersSelection()
    fun cleanDataForPassengersSelection1()
    fun cleanDataForPassagesSelection(segmentId: Int = 0)
    fun cleanDataForLinenSelection()
    fun cleanDataForInsuranceSelection()
    fun cleanDataForInsurancePricing()
    fun cleanDataForInsuranceBooking()
    fun cleanDataForOrderBooking()

    /**
     * Storing selected train
     * One per chosen route (segment)
     * @param train selected train
     * @param segmentId the ordinal number of route (segment) to order
     */
    fun storeSelectedTrain(train: TrainTripModel, segmentId: Int = 0)
    fun getSelectedTrain(segmentId: Int = 0): TrainTripModel?

    fun storeSelectedTrain(train: TrainTripModel, segmentId: Int = 0, isEditRoute: Boolean = false)

    fun storeSelectedWagon(wagon: WagonModel, segmentId: Int = 0, isEditRoute: Boolean = false)

    /**
     * Wagon lists are kept per segment with no isEditRoute flag, unlike the selected wagon.
     */
    fun storeCurrentSegmentWagonList(wagonModelsContainer: WagonModelsContainer, segmentId: Int)
    fun getCurrentSegmentWagonList(segmentId: Int): WagonModelsContainer?
    fun storePassengersPassages(passengerPassages: List<PassengerPassage>)
    fun getPassengerPassages(): List<PassengerPassage>?

    fun storePassengers(passengers: List<Passenger>)
    fun getPassengers(): List<Passenger>?
    fun getSelectedTrainTrip(segmentId: Int = 0, isEditRoute: Boolean = false): TrainTripModel?
    fun getSelectedWagons(): Array<WagonModel>

    /**
     * Accepts null, yet getLinenSelection returns a non-null Boolean, so an implementation must
     * turn a stored null, or nothing stored, into true or false.
     */
    fun storeLinenSelection(selected: Boolean?)
    fun getLinenSelection(): Boolean

    /**
     * Pairs with storeSegmentsTrainList, which takes segmentId first and also requires
     * isEditRoute.
     */
    fun getSegmentTrainListById(segmentId: Int, isEditRoute: Boolean): TrainSearchResultModel?
    fun getAllSegmentTrainList(): Array<TrainSearchResultModel>
    fun storeSegmentsTrainList(segmentId: Int, trainSearchResultModel: TrainSearchResultModel, isEditRoute: Boolean)
    fun isRouteBack(): Boolean
    fun setRouteBack(back: Boolean)
    fun getSelectedTrainTrips(): Array<TrainTripModel>
    /**
     * isEditRoute has no default after a defaulted segmentId, so relying on segment 0 needs a
     * named argument, e.g. getSelectedWagon(isEditRoute = true).
     */
    fun getSelectedWagon(segmentId: Int = 0, isEditRoute: Boolean): WagonModel?

    fun storeInsurancePricing(insuranceProduct: List<InsuranceProductUiEntity>)
    fun getInsurancePricing(): List<InsuranceProductUiEntity>?

    fun storeInsuranceBooking(insuranceBooking: List<List<InsuranceBookingModel>>)
    fun getInsuranceBooking(): List<List<InsuranceBookingModel>>?

    fun storeInsuranceSelection(insuranceSelection: Boolean?)
    /**
     * As with linen, storeInsuranceSelection accepts null while this getter cannot return it.
     */
    fun getInsuranceSelection(): Boolean

    /**
     * Takes com.evvotia.common.domain.models.PassagesInfoModel, written out in full because the
     * imported to50 PassagesInfoModel used by storePassagesInfo50 has the same simple name.
     */
    fun storePassagesInfo(passagesInfoModel: com.evvotia.common.domain.models.PassagesInfoModel, segmentId: Int = 0)
    fun getPassagesInfo(segmentId: Int = 0): com.evvotia.common.domain.models.PassagesInfoModel?

    fun cleanSearchParams(segmentId: Int)
    fun cleanDataBySegmentId(segmentId: Int)

    fun getBookingResult(): List<BookingResultModel>
    fun storeBookingResult(bookingResult: List<BookingResultModel>)

    /**
     * Nullable, whereas getAdditionalServices and getBookingResult have non-null return types.
     */
    fun getCashedWagonModels(): CashedWagonModelsContainer?
    fun storeCashedWagonModels(cashedWagonModelsContainer: CashedWagonModelsContainer)

    fun getAdditionalServices(): AdditionalServices
    fun storeAdditionalServices(additionalServices: AdditionalServices)

    fun updateGenderOption(genderOption: SeatsParams.GenderOption, segmentId: Int = 0)

}
