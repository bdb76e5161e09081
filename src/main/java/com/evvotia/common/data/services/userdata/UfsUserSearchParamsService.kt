/*
 * Persists the state of a multi-step train booking as JSON strings in DataStorage, with one key
 * per Stage and, for per-segment data, one key per stage name plus segment index. Writes go
 * through store, which wraps failures in UserDataServiceException. Reads go through get, which
 * returns null for a missing key and logs and swallows parse errors. The isEditRoute store methods
 * fill both a main key and a TEMP key normally, but only the TEMP key during an edit, and
 * segmentComplete later copies TEMP into main. The declaration order of Stage drives the cleanData
 * methods, each of which deletes a stage and every stage declared after it.
 */
package com.evvotia.common.data.services.userdata

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvotia.common.data.storage.DataStorage
import com.evvotia.common.data.storage.IsEditRoute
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
import com.evvotia.common.utils.ThrowableHelper
import java.io.Serializable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class UfsUserSearchParamsService(
        private val dataStorage: DataStorage,
        private val gson: Gson
) : UserSearchParamsService {

    /**
     * Enum names are the storage keys, so renaming a constant orphans data already saved under the
     * old name. Declaration order defines the clearing cascade in getNextStages, so moving a
     * constant changes which data each cleanData method removes.
     */
    enum class Stage {
        STORAGE_TRAIN_SEARCH,
        STORAGE_TRAIN_SEARCH_TEMP,
        STORAGE_TRAIN_SEARCH_MODELS,
        STORAGE_TRAIN_SEARCH_MODELS_TEMP,
        STORAGE_TRAIN,
        STORAGE_TRAIN_TEMP,
        STORAGE_WAGON_SEARCH_MODELS,
        STORAGE_CACHED_WAGON_MODELS,
        STORAGE_WAGON,
        STORAGE_WAGON_TEMP,
        STORAGE_PASSAGES_INFO,
        STORAGE_PASSAGES_INFO_TEMP,
        STORAGE_PASSENGER_PASSAGES,
        STORAGE_PASSENGERS,
        STORAGE_LINEN_SELECTION,
        STORAGE_BOOKING_RESULT,
        STORAGE_INSURANCE_PRICING,
        STORAGE_INSURANCE_SELECTION,
        STORAGE_INSURANCE_BOOKING,
        STORAGE_ADDITIONAL_SERVICES

    }

    /**
     * These keys sit outside the Stage cascade, so clearNextStages never deletes the segment count
     * or the route-back flag.
     */
    enum class SegmentKeys {
        SEGMENT_ID,
        SEGMENT_COUNTS,
        ROUTE_BACK
    }

    /**
     * Writes under the bare stage name, e.g. STORAGE_PASSENGERS. A UserDataServiceException passes
     * through unchanged and any other Exception is wrapped in one, so callers only need to catch
     * that type.
     */
    private fun store(stage: Stage, value: Serializable) {
        try {
            validatePreviousStorageItems(stage)

            dataStorage.save(stage.toString(), gson.toJson(value))
        } catch (e: UserDataServiceException) {
            throw e
        } catch (e: Exception) {
            throw UserDataServiceException(e)
        }
    }

    /**
     * The key is the stage name with the segment index appended, e.g. STORAGE_TRAIN with segment 1
     * becomes STORAGE_TRAIN1. Kotlin binds calls that pass only stage and value to the overload
     * above, because it prefers candidates that need no defaults, so such calls never reach this
     * one with segment 0.
     */
    private fun store(stage: Stage, value: Serializable, segmentId: Int = 0) {
        try {
            validatePreviousStorageItems(stage, segmentId)

            dataStorage.save((stage.toString() + segmentId).toString(), gson.toJson(value))
        } catch (e: UserDataServiceException) {
            throw e
        } catch (e: Exception) {
            throw UserDataServiceException(e)
        }
    }

    private fun storageHasItems(stages: kotlin.collections.List<Stage>, segmentId: Int): Boolean {
        if (stages.isNullOrEmpty()) return true

        stages.forEach {
            when(it) {
                Stage.STORAGE_TRAIN_SEARCH -> { if (dataStorage.has((it.toString() + segmentId).toString())) return true }
                Stage.STORAGE_TRAIN -> { if (dataStorage.has((it.toString() + segmentId).toString())) return true }
                Stage.STORAGE_WAGON -> { if (dataStorage.has((it.toString() + segmentId).toString())) return true }
                Stage.STORAGE_PASSAGES_INFO -> { if (dataStorage.has((it.toString() + segmentId).toString())) return true }
                else -> { if (dataStorage.has(it.toString())) return true }
            }
        }

        return false
    }

    /**
     * Returns null when the key is absent, because the elvis returns before parsing, and also when
     * Gson throws, after logging the error. The cast to T is unchecked, so clazz must match T.
     */
    private fun <T> get(stage: Stage, clazz: Class<*>): T? where T : Serializable {
        return try {
            gson.fromJson(dataStorage[stage.toString()] ?: return null, clazz) as T
        } catch (e: UserDataServiceException) {
            ThrowableHelper.logError(e, true)
            null
        } catch (e: Exception) {
            ThrowableHelper.logError(e, true)
            null
        }
    }

    /**
     * Same lookup as above, but the key has segmentId appended. Overload resolution works as for
     * store: calls without a segmentId bind to the bare-key version.
     */
    private fun <T> get(stage: Stage, clazz: Class<*>, segmentId: Int = 0): T? where T : Serializable {
        return try {
            gson.fromJson(dataStorage[(stage.toString() + segmentId).toString()] ?: return null, clazz) as T
        } catch (e: UserDataServiceException) {
            ThrowableHelper.logError(e, true)
            null
        } catch (e: Exception) {
            ThrowableHelper.logError(e, true)
            null
        }
    }

    /**
     * Used for list results, where a Class object cannot carry the element type and Gson would
     * otherwise build generic maps instead of model objects.
     */
    private fun <T> get(stage: Stage, token: TypeToken<T>): T? where T : Serializable {
        return try {
            gson.fromJson(dataStorage[stage.toString()] ?: return null, token.type)
        } catch (e: UserDataServiceException) {
            ThrowableHelper.logError(e, true)
            null
        } catch (e: Exception) {
            ThrowableHelper.logError(e, true)
            null
        }
    }

    /**
     * Deletes the bare key of stage and of every later stage, except for up to two skipped stages.
     * skipStage1 is only checked when skipStage is non-null. Example: STORAGE_WAGON with skips
     * PASSENGER_PASSAGES and PASSENGERS deletes WAGON, WAGON_TEMP, PASSAGES_INFO and
     * PASSAGES_INFO_TEMP, then LINEN_SELECTION through ADDITIONAL_SERVICES.
     */
    private fun clearNextStages(stage: Stage, skipStage: Stage? = null, skipStage1: Stage? = null) {
        getNextStages(stage).forEach { nextStage ->
            val skipStages = skipStage?.let {
                var skip = (nextStage.toString() == skipStage.toString())
                if (!skip) skip = skipStage1?.let { (nextStage.toString() == skipStage1.toString()) } ?: false

                skip
            } ?: false

            if (!skipStages) {
                dataStorage.delete(nextStage.toString())
            }
        }
    }

    /**
     * Same cascade, but it deletes only keys suffixed with segmentId, so the bare keys and other
     * segments' entries are left in place.
     */
    private fun clearNextStages(stage: Stage, skipStage: Stage? = null, skipStage1: Stage? = null, segmentId: Int = 0) {
        getNextStages(stage).forEach { nextStage ->
            val skipStages = skipStage?.let {
                var skip = (nextStage.toString() == skipStage.toString())
                if (!skip) skip = skipStage1?.let { (nextStage.toString() == skipStage1.toString()) } ?: false

                skip
            } ?: false

            if (!skipStages) {
                dataStorage.delete((nextStage.toString() + segmentId).toString())
            }
        }
    }

    // Stage ordering is not enforced
    @Throws(UserDataServiceException::class)
    private fun validatePreviousStorageItems(newStage: Stage, segmentId: Int = 0) {
    }

    private fun getPreviousStages(stage: Stage): kotlin.collections.List<Stage> {
        return Stage.values().filter { it.ordinal < stage.ordinal }
    }

    /**
     * The filter uses >=, so the starting stage is included, which is why every clear also removes
     * the stage it starts from.
     */
    private fun getNextStages(stage: Stage): kotlin.collections.List<Stage> {
        return Stage.values().filter { it.ordinal >= stage.ordinal }
    }

    /**
     * Wraps the list in a Serializable object so store accepts it and Gson learns the element type
     * from the field's declaration.
     */
    class PassengerPassagesContainer : Serializable {
        var passengerPassages: List<PassengerPassage>? = null
    }

    /**
     * Serializable wrapper for the passenger list, built by storePassengers and unwrapped by
     * getPassengers.
     */
    class PassengersContainer : Serializable {
        var passengers: MutableList<Passenger>? = null
    }

    /**
     * Falls back to a fresh AdditionalServices when nothing is stored or parsing fails, so this
     * never returns null.
     */
    override fun getAdditionalServices() = get<AdditionalServices>(Stage.STORAGE_ADDITIONAL_SERVICES, AdditionalServices::class.java) ?: AdditionalServices()

    /**
     * Reads segments 0 until getSegmentsCount from the TEMP or main key, chosen by the global
     * IsEditRoute flag. A segment with nothing stored leaves a null slot even though the declared
     * element type is non-null. A count of 0 gives an empty array.
     */
    override fun getAllPassagesInfo():Array<PassagesInfoModel> {

        val segmentCount = getSegmentsCount()
        var result:Array<PassagesInfoModel?> = arrayOfNulls(segmentCount)
        (0..(segmentCount-1)).forEach {
            result[it] = getPassagesInfo50(it, IsEditRoute.isEditRoute)
        }

        return result as Array<PassagesInfoModel>
    }

    /**
     * Passes false, so this always reads the main search results, whatever the edit state.
     */
    override fun getAllSegmentTrainList():Array<TrainSearchResultModel> {

        val segmentCount = getSegmentsCount()
        var result:Array<TrainSearchResultModel?> = arrayOfNulls(segmentCount)
        (0..(segmentCount-1)).forEach {
            result[it] = getSegmentTrainListById(it, false)
        }

        return result as Array<TrainSearchResultModel>
    }

    override fun getAllTrainSearchParams():Array<SimpleTrainSearchCriteriaModel> {

        val segmentCount = getSegmentsCount()
        var result:Array<SimpleTrainSearchCriteriaModel?> = arrayOfNulls(segmentCount)
        (0..(segmentCount-1)).forEach {
            result[it] = getTrainSearchParams(it)
        }

        return result as Array<SimpleTrainSearchCriteriaModel>
    }

    /**
     * Returns an empty list when nothing is stored or parsing fails.
     */
    override fun getBookingResult(): List<BookingResultModel> = get<ArrayList<BookingResultModel>>(Stage.STORAGE_BOOKING_RESULT, object : TypeToken<ArrayList<BookingResultModel>>() {}) ?: emptyList()

    override fun getCashedWagonModels() = get<CashedWagonModelsContainer>(Stage.STORAGE_CACHED_WAGON_MODELS, CashedWagonModelsContainer::class.java)

    override fun getCurrentSegmentWagonList(segmentId: Int) = get<WagonModelsContainer>(Stage.STORAGE_WAGON_SEARCH_MODELS, WagonModelsContainer::class.java, segmentId)

    /**
     * The !! throws NullPointerException when nothing is stored or parsing failed, so
     * storeInsuranceBooking must have run first.
     */
    override fun getInsuranceBooking(): List<List<InsuranceBookingModel>> = get<ArrayList<ArrayList<InsuranceBookingModel>>>(Stage.STORAGE_INSURANCE_BOOKING, object : TypeToken<ArrayList<ArrayList<InsuranceBookingModel>>>() {})!!

    /**
     * Same precondition: the !! throws unless storeInsurancePricing has saved an ArrayList.
     */
    override fun getInsurancePricing(): MutableList<InsuranceProductUiEntity> = get<ArrayList<InsuranceProductUiEntity>>(Stage.STORAGE_INSURANCE_PRICING, object : TypeToken<ArrayList<InsuranceProductUiEntity>>() {})!!

    /**
     * The selection is saved as a JSON string, read back as a String and then parsed to Boolean. A
     * missing value defaults to true.
     */
    override fun getInsuranceSelection() = get<String>(Stage.STORAGE_INSURANCE_SELECTION, String::class.java)?.toBoolean() ?: true

    /**
     * Unlike the insurance selection, a missing value reads as false, because Kotlin's nullable
     * String toBoolean returns false for null.
     */
    override fun getLinenSelection() = get<String>(Stage.STORAGE_LINEN_SELECTION, String::class.java).toBoolean()

    /**
     * Reads the same STORAGE_PASSAGES_INFO key as getPassagesInfo50, but parses the JSON into the
     * other PassagesInfoModel class.
     */
    override fun getPassagesInfo(segmentId: Int) = get<com.evvotia.common.domain.models.PassagesInfoModel>(Stage.STORAGE_PASSAGES_INFO, com.evvotia.common.domain.models.PassagesInfoModel::class.java, segmentId)

    override fun getPassagesInfo50(segmentId: Int, isEditRoute: Boolean) = get<PassagesInfoModel>(if(isEditRoute) Stage.STORAGE_PASSAGES_INFO_TEMP else Stage.STORAGE_PASSAGES_INFO, PassagesInfoModel::class.java, segmentId)

    override fun getPassengerPassages(): List<PassengerPassage> = get<PassengerPassagesContainer>(Stage.STORAGE_PASSENGER_PASSAGES, PassengerPassagesContainer::class.java)?.passengerPassages ?: mutableListOf()

    override fun getPassengers() = get<PassengersContainer>(Stage.STORAGE_PASSENGERS, PassengersContainer::class.java)?.passengers

    override fun getSegmentTrainListById(segmentId: Int, isEditRoute: Boolean) = get<TrainSearchResultModel>(if(isEditRoute) Stage.STORAGE_TRAIN_SEARCH_MODELS_TEMP else Stage.STORAGE_TRAIN_SEARCH_MODELS, TrainSearchResultModel::class.java, segmentId)

    /**
     * The count is saved as a plain decimal string, not JSON (see storeSegmentsCount). A missing
     * value gives 0, and a non-numeric one throws NumberFormatException.
     */
    override fun getSegmentsCount() = dataStorage[SegmentKeys.SEGMENT_COUNTS.toString()]?.toInt() ?: 0

    /**
     * Always reads the main key. getSelectedTrainTrip can read the TEMP copy instead.
     */
    override fun getSelectedTrain(segmentId: Int) = get<TrainTripModel>(Stage.STORAGE_TRAIN, TrainTripModel::class.java, segmentId)

    override fun getSelectedTrainTrip(segmentId: Int, isEditRoute: Boolean): TrainTripModel? = get<TrainTripModel>(if(isEditRoute) Stage.STORAGE_TRAIN_TEMP else Stage.STORAGE_TRAIN, TrainTripModel::class.java, segmentId)

    /**
     * Like getAllPassagesInfo: the IsEditRoute flag picks TEMP or main, and missing segments leave
     * null slots.
     */
    override fun getSelectedTrainTrips():Array<TrainTripModel> {

        val segmentCount = getSegmentsCount()
        var result:Array<TrainTripModel?> = arrayOfNulls(segmentCount)
        (0..(segmentCount-1)).forEach{
            result[it] = getSelectedTrainTrip(it, IsEditRoute.isEditRoute)
        }

        return result as Array<TrainTripModel>
    }

    override fun getSelectedWagon(segmentId: Int, isEditRoute: Boolean): WagonModel? {
        if (!isEditRoute) {
            return get<WagonModel>(Stage.STORAGE_WAGON, WagonModel::class.java, segmentId)
        }
        else {
            return get<WagonModel>(Stage.STORAGE_WAGON_TEMP, WagonModel::class.java, segmentId)
        }
    }

    override fun getSelectedWagons():Array<WagonModel> {

        val segmentCount = getSegmentsCount()
        var result:Array<WagonModel?> = arrayOfNulls(segmentCount)
        (0..(segmentCount-1)).forEach {
            result[it] = getSelectedWagon(it, IsEditRoute.isEditRoute)
        }

        return result as Array<WagonModel>
    }

    override fun getTrainSearchParams(segmentId: Int, isEditRoute: Boolean) = get<SimpleTrainSearchCriteriaModel>(if(isEditRoute) Stage.STORAGE_TRAIN_SEARCH_TEMP else Stage.STORAGE_TRAIN_SEARCH, SimpleTrainSearchCriteriaModel::class.java, segmentId)

    /**
     * The value is JSON written by setRouteBack. Gson returns null for a missing (null) string,
     * which falls back to false.
     */
    override fun isRouteBack() = gson.fromJson(dataStorage[SegmentKeys.ROUTE_BACK.toString()], Boolean::class.javaPrimitiveType) ?: false

    /**
     * Overwrites the segment's TEMP search results with the main copy, discarding results fetched
     * during the edit. Only search results are restored, and nothing happens if the main copy is
     * missing.
     */
    override fun segmentChangeCanceled(segmentId: Int) {
        get<TrainSearchResultModel>(Stage.STORAGE_TRAIN_SEARCH_MODELS, TrainSearchResultModel::class.java, segmentId)?.let {
            store(Stage.STORAGE_TRAIN_SEARCH_MODELS_TEMP, it, segmentId)
        }
    }

    /**
     * Copies each of the segment's TEMP entries into its main key once an edit finishes. All five
     * are read before any is written. An entry missing from TEMP leaves its main value as it was.
     */
    override fun segmentComplete(segmentId: Int) {
        val trainTripModel = get<TrainTripModel>(Stage.STORAGE_TRAIN_TEMP, TrainTripModel::class.java, segmentId)
        val wagonModel = get<WagonModel>(Stage.STORAGE_WAGON_TEMP, WagonModel::class.java, segmentId)
        val passagesInfoModel = get<PassagesInfoModel>(Stage.STORAGE_PASSAGES_INFO_TEMP, PassagesInfoModel::class.java, segmentId)
        val simpleTrainSearchParams = get<SimpleTrainSearchCriteriaModel>(Stage.STORAGE_TRAIN_SEARCH_TEMP, SimpleTrainSearchCriteriaModel::class.java, segmentId)
        val trainSearchResultModel = get<TrainSearchResultModel>(Stage.STORAGE_TRAIN_SEARCH_MODELS_TEMP, TrainSearchResultModel::class.java, segmentId)

        trainTripModel?.let {
            store(Stage.STORAGE_TRAIN, trainTripModel, segmentId)
        }
        wagonModel?.let {
            store(Stage.STORAGE_WAGON, wagonModel, segmentId)
        }

        passagesInfoModel?.let {
            store(Stage.STORAGE_PASSAGES_INFO, passagesInfoModel, segmentId)
        }

        simpleTrainSearchParams?.let {
            store(Stage.STORAGE_TRAIN_SEARCH, simpleTrainSearchParams, segmentId)
        }

        trainSearchResultModel?.let {
            store(Stage.STORAGE_TRAIN_SEARCH_MODELS, trainSearchResultModel, segmentId)
        }
    }

    /**
     * The flag is saved as JSON and read back by isRouteBack.
     */
    override fun setRouteBack(back: Boolean) = dataStorage.save(SegmentKeys.ROUTE_BACK.toString(), gson.toJson(back))

    override fun storeAdditionalServices(additionalServices: AdditionalServices) = store(Stage.STORAGE_ADDITIONAL_SERVICES, additionalServices)

    /**
     * Only an ArrayList is stored, because store takes a Serializable and a List is not guaranteed
     * to be one. Any other List implementation is ignored without an error.
     */
    override fun storeBookingResult(bookingResult: List<BookingResultModel>) { if (bookingResult is ArrayList<BookingResultModel>) store(Stage.STORAGE_BOOKING_RESULT, bookingResult) }

    override fun storeCashedWagonModels(cashedWagonModelsContainer: CashedWagonModelsContainer) = store(Stage.STORAGE_CACHED_WAGON_MODELS, cashedWagonModelsContainer)

    override fun storeCurrentSegmentWagonList(wagonModelsContainer: WagonModelsContainer, segmentId: Int) = store(Stage.STORAGE_WAGON_SEARCH_MODELS, wagonModelsContainer, segmentId)

    /**
     * Same ArrayList-only rule as storeBookingResult. getInsuranceBooking throws if this never
     * stored anything.
     */
    override fun storeInsuranceBooking(insuranceBooking: List<List<InsuranceBookingModel>>) { if (insuranceBooking is ArrayList<List<InsuranceBookingModel>>) store(Stage.STORAGE_INSURANCE_BOOKING, insuranceBooking) }

    override fun storeInsurancePricing(insuranceProduct: List<InsuranceProductUiEntity>) { if (insuranceProduct is ArrayList<InsuranceProductUiEntity>) store(Stage.STORAGE_INSURANCE_PRICING, insuranceProduct) }

    /**
     * The !! throws on a null argument. The Boolean is stored in its string form, which
     * getInsuranceSelection parses back.
     */
    override fun storeInsuranceSelection(insuranceSelection: Boolean?) = store(Stage.STORAGE_INSURANCE_SELECTION, insuranceSelection!!.toString())

    override fun storeLinenSelection(selected: Boolean?) = store(Stage.STORAGE_LINEN_SELECTION, selected!!.toString())

    override fun storePassagesInfo(passagesInfoModel: com.evvotia.common.domain.models.PassagesInfoModel, segmentId: Int) = store(Stage.STORAGE_PASSAGES_INFO, passagesInfoModel, segmentId)

    /**
     * Outside an edit both keys get the model. During an edit only TEMP changes, so main keeps the
     * committed value until segmentComplete copies TEMP over it.
     */
    override fun storePassagesInfo50(passagesInfoModel: PassagesInfoModel, segmentId: Int, isEditRoute: Boolean) {
        if (!isEditRoute) {
            store(Stage.STORAGE_PASSAGES_INFO, passagesInfoModel, segmentId)
        }
        store(Stage.STORAGE_PASSAGES_INFO_TEMP, passagesInfoModel, segmentId)
    }

    /**
     * Copies the list into a mutable list inside the container, matching PassengersContainer's
     * field type.
     */
    override fun storePassengers(passengers: List<Passenger>) = store(Stage.STORAGE_PASSENGERS, PassengersContainer().apply { this.passengers = passengers.toMutableList() })

    override fun storePassengersPassages(passengerPassages: List<PassengerPassage>) = store(Stage.STORAGE_PASSENGER_PASSAGES, PassengerPassagesContainer().apply { this.passengerPassages = passengerPassages })

    /**
     * Stored as a plain string rather than JSON, which getSegmentsCount relies on when it calls
     * toInt.
     */
    override fun storeSegmentsCount(count: Int) = dataStorage.save(SegmentKeys.SEGMENT_COUNTS.toString(), count.toString())

    override fun storeSegmentsTrainList(
            segmentId: Int,
            trainSearchResultModel: TrainSearchResultModel,
            isEditRoute: Boolean
    ) {
        if (!isEditRoute) {
            store(Stage.STORAGE_TRAIN_SEARCH_MODELS, trainSearchResultModel, segmentId)
        }
        store(Stage.STORAGE_TRAIN_SEARCH_MODELS_TEMP, trainSearchResultModel, segmentId)
    }

    /**
     * This overload writes only the main key and leaves the TEMP copy unchanged.
     */
    override fun storeSelectedTrain(train: TrainTripModel, segmentId: Int) = store(Stage.STORAGE_TRAIN, train, segmentId)

    override fun storeSelectedTrain(train: TrainTripModel, segmentId: Int, isEditRoute: Boolean) {
        if (!isEditRoute) {
            store(Stage.STORAGE_TRAIN, train, segmentId)
        }
        store(Stage.STORAGE_TRAIN_TEMP, train, segmentId)
    }

    override fun storeSelectedWagon(wagon: WagonModel, segmentId: Int, isEditRoute:Boolean) {
        if (!isEditRoute) {
            store(Stage.STORAGE_WAGON, wagon, segmentId)
        }
        store(Stage.STORAGE_WAGON_TEMP, wagon, segmentId)
    }

    override fun storeTrainSearchParams(searchModel: SimpleTrainSearchCriteriaModel, segmentId: Int, isEditRoute:Boolean): SimpleTrainSearchCriteriaModel {
        if (!isEditRoute) {
            store(Stage.STORAGE_TRAIN_SEARCH, searchModel, segmentId)
        }
        store(Stage.STORAGE_TRAIN_SEARCH_TEMP, searchModel, segmentId)

        return searchModel
    }

    /**
     * Changes the gender option only when passage info exists for the segment. The modified object
     * is written back through storePassagesInfo under the same segmented key.
     */
    override fun updateGenderOption(genderOption: SeatsParams.GenderOption, segmentId:Int) {
        get<com.evvotia.common.domain.models.PassagesInfoModel>(Stage.STORAGE_PASSAGES_INFO, com.evvotia.common.domain.models.PassagesInfoModel::class.java, segmentId)?.apply {
            this.genderOption = genderOption
            storePassagesInfo(this, segmentId)
        }

    }

    /**
     * Runs on the IO scheduler and returns at once, so the keys may still exist when the caller
     * continues. Starting from STORAGE_TRAIN_SEARCH, the first Stage, removes the bare key of
     * every stage. Segment-suffixed keys and SegmentKeys entries are not touched. Errors are only
     * logged.
     */
    override fun cleanData() {
        Observable
                .fromCallable {
                    clearNextStages(Stage.STORAGE_TRAIN_SEARCH)
                    clearNextStages(Stage.STORAGE_TRAIN_SEARCH_TEMP)
                    null
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        Log.e("111", javaClass.getName() + " " + throwable)
                    }
                })
    }

    /**
     * Asynchronously deletes every stage's key for this segment. Bare keys and other segments'
     * keys remain.
     */
    override fun cleanDataBySegmentId(segmentId:Int) {
        Observable
                .fromCallable {
                    clearNextStages(Stage.STORAGE_TRAIN_SEARCH, null, null, segmentId)
                    null
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        Log.e("111", javaClass.getName() + " " + throwable)
                    }
                })
    }

    /**
     * Deletes STORAGE_INSURANCE_BOOKING and STORAGE_ADDITIONAL_SERVICES, the only stages from
     * there to the end.
     */
    override fun cleanDataForInsuranceBooking() = clearNextStages(Stage.STORAGE_INSURANCE_BOOKING)
    /**
     * Deletes insurance pricing, selection and booking, plus additional services.
     */
    override fun cleanDataForInsurancePricing() = clearNextStages(Stage.STORAGE_INSURANCE_PRICING)

    override fun cleanDataForInsuranceSelection() = clearNextStages(Stage.STORAGE_INSURANCE_SELECTION)

    override fun cleanDataForLinenSelection() = clearNextStages(Stage.STORAGE_LINEN_SELECTION, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS)

    /**
     * Deletes the booking result and every insurance and additional-services entry after it.
     */
    override fun cleanDataForOrderBooking() = clearNextStages(Stage.STORAGE_BOOKING_RESULT)

    override fun cleanDataForPassagesSelection(segmentId: Int) = clearNextStages(Stage.STORAGE_PASSAGES_INFO, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS)

    override fun cleanDataForPassengersSelection() = clearNextStages(Stage.STORAGE_PASSENGERS, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS)

    override fun cleanDataForPassengersSelection1() = clearNextStages(Stage.STORAGE_PASSENGER_PASSAGES)

    /**
     * Clears this segment's keys from STORAGE_TRAIN onward, keeping only STORAGE_PASSENGERS. The
     * segment's search params and search results come earlier in Stage, so they stay.
     */
    override fun cleanDataForTrainSearch(segmentId: Int) = clearNextStages(Stage.STORAGE_TRAIN, Stage.STORAGE_PASSENGERS, null, segmentId)

    /**
     * Same range as cleanDataForTrainSearch, but it also keeps STORAGE_PASSENGER_PASSAGES.
     */
    override fun cleanDataForTrainSelection(segmentId: Int) = clearNextStages(Stage.STORAGE_TRAIN, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS, segmentId)

    /**
     * Clears from STORAGE_WAGON onward in both the bare and the segmented key spaces, keeping the
     * two passenger stages in each.
     */
    override fun cleanDataForWagonSelection(segmentId: Int) {
        clearNextStages(Stage.STORAGE_WAGON, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS)
        clearNextStages(Stage.STORAGE_WAGON, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS, segmentId)
    }

    /**
     * Asynchronously removes only this segment's main search params. The TEMP copy and the search
     * results remain.
     */
    override fun cleanSearchParams(segmentId: Int) {
        Observable
                .fromCallable {
                    dataStorage.delete(Stage.STORAGE_TRAIN_SEARCH.toString() + segmentId)
                    null
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        Log.e("111", javaClass.getName() + " " + throwable)
                    }
                })
    }
}
