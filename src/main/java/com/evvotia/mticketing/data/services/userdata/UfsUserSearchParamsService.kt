/*
 * Keeps the selections made step by step (train search, trains, wagons, passages, passengers,
 * linen, booking, insurance, extra services) as Gson JSON strings in DataStorage, keyed by Stage
 * name, with the segment number appended for per-segment steps. Several per-segment steps have a
 * committed key and a TEMP key: the store methods taking isEditRoute write only TEMP when it is
 * true, the matching getters read TEMP in that case, and segmentComplete copies TEMP onto the
 * committed keys. Writes turn failures into UserDataServiceException, while reads log failures and
 * return null. The clean methods delete a stage and every Stage declared after it, so enum order
 * is the dependency order.
 */
package com.evvotia.mticketing.data.services.userdata

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvotia.mticketing.data.storage.DataStorage
import com.evvotia.mticketing.data.storage.IsEditRoute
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
import com.evvotia.mticketing.utils.ThrowableHelper
import java.io.Serializable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.evvotia.mticketing.domain.models.PassagesInfoModel as DomainPassagesInfoModel

/**
 * All state lives in dataStorage; the only fields are the storage and the Gson instance, so every
 * read goes back to storage.
 */
internal class UfsUserSearchParamsService(
    private val dataStorage: DataStorage,
    private val gson: Gson,
) : UserSearchParamsService {
    /**
     * Declaration order is load-bearing: getNextStages compares ordinals, so each clear routine
     * deletes the given stage and everything declared after it, and moving an entry changes what
     * every clean method removes. Names are also the storage keys, so renaming one leaves data
     * already saved under the old key.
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
        STORAGE_ADDITIONAL_SERVICES,
    }

    /**
     * These keys are not Stage values, and the clear routines walk only Stage values, so the
     * segment count and the route-back flag survive every clean.
     */
    enum class SegmentKeys {
        SEGMENT_ID,
        SEGMENT_COUNTS,
        ROUTE_BACK
    }

    /**
     * Inclusive of the given stage, e.g. STORAGE_PASSENGERS (ordinal 13) yields the seven stages
     * from PASSENGERS through ADDITIONAL_SERVICES.
     */
    private fun getNextStages(currentStage: Stage): List<Stage> {
        val allStages = Stage.values()
        val result = arrayListOf<Stage>()

        allStages.forEach { stage ->
            if (stage.ordinal >= currentStage.ordinal) result.add(stage)
        }

        return result
    }

    /**
     * Only stages strictly before the given one; for STORAGE_TRAIN_SEARCH (ordinal 0) the list is
     * empty.
     */
    private fun getPreviousStages(currentStage: Stage): List<Stage> {
        val allStages = Stage.values()
        val result = arrayListOf<Stage>()

        allStages.forEach { stage ->
            if (stage.ordinal < currentStage.ordinal) result.add(stage)
        }

        return result
    }

    /**
     * Wraps the list in a Serializable class so it meets the Serializable bound of store and get,
     * which a plain List type does not.
     */
    class PassengersContainer : Serializable {

        var passengers: List<Passenger>? = null
    }

    /**
     * Same wrapping as PassengersContainer, for the passage list.
     */
    class PassengerPassagesContainer : Serializable {

        var passengerPassages: List<PassengerPassage>? = null
    }

    /**
     * Reads the bare stage-name key and parses it with the TypeToken's full generic type, so list
     * elements become model objects rather than Gson's default maps. A missing key returns null at
     * once; any read or parse failure is logged and also yields null, so a caller cannot tell a
     * missing entry from a corrupt one.
     */
    private fun <T : Serializable> get(stage: Stage, token: TypeToken<T>): T? {
        try {
            val json = dataStorage.get(stage.toString()) ?: return null
            return gson.fromJson(json, token.type)
        } catch (exception: UserDataServiceException) {
            ThrowableHelper.logError(exception, true)
        } catch (exception: Exception) {
            ThrowableHelper.logError(exception, true)
        }

        return null
    }

    /**
     * Unsuffixed read by raw Class. The cast to T is unchecked because of erasure, so a mismatch
     * between clazz and the caller's T only fails later where the value is used.
     */
    private fun <T : Serializable> get(stage: Stage, clazz: Class<*>): T? {
        try {
            val json = dataStorage.get(stage.toString()) ?: return null
            return gson.fromJson(json, clazz) as T
        } catch (exception: UserDataServiceException) {
            ThrowableHelper.logError(exception, true)
        } catch (exception: Exception) {
            ThrowableHelper.logError(exception, true)
        }

        return null
    }

    /**
     * Per-segment read: the key is the stage name followed by segmentId, e.g. STORAGE_WAGON with
     * segment 2 reads "STORAGE_WAGON2". Two-argument calls resolve to the overload above, which
     * has no default parameter, so they read the bare name and never segment 0.
     */
    private fun <T : Serializable> get(stage: Stage, clazz: Class<*>, segmentId: Int = 0): T? {
        try {
            val json = dataStorage.get(stage.toString() + segmentId) ?: return null
            val result: T
            result = gson.fromJson(json, clazz) as T
            return result
        } catch (exception: UserDataServiceException) {
            ThrowableHelper.logError(exception, true)
        } catch (exception: Exception) {
            ThrowableHelper.logError(exception, true)
        }
        return null
    }

    @Throws(UserDataServiceException::class)
    private fun validatePreviousStorageItems(newStage: Stage, segmentId: Int = 0) {
        // Earlier stages are not checked.
    }

    /**
     * True when the list is null or empty, or as soon as any listed stage has an entry. The four
     * stages named in the when are checked under their segment-suffixed key; every other stage is
     * checked under its bare name.
     */
    private fun storageHasItems(stages: List<Stage>?, segmentId: Int): Boolean {
        stages ?: return true
        if (stages.isEmpty()) return true

        stages.forEach { stage ->
            val hasStageItem = when (stage) {
                Stage.STORAGE_TRAIN_SEARCH -> dataStorage.has(stage.toString() + segmentId)
                Stage.STORAGE_TRAIN -> dataStorage.has(stage.toString() + segmentId)
                Stage.STORAGE_WAGON -> dataStorage.has(stage.toString() + segmentId)
                Stage.STORAGE_PASSAGES_INFO -> dataStorage.has(stage.toString() + segmentId)
                else -> dataStorage.has(stage.toString())
            }
            if (hasStageItem) return true
        }

        return false
    }

    /**
     * Serializes with Gson and overwrites the bare stage-name key. Errors reach the caller as
     * UserDataServiceException; one that already has that type is rethrown unchanged rather than
     * wrapped again.
     */
    private fun <T : Serializable?> store(stage: Stage, obj: T) {
        try {
            validatePreviousStorageItems(stage)
            val json = gson.toJson(obj)
            dataStorage.save(stage.toString(), json)
        } catch (exception: UserDataServiceException) {
            throw exception
        } catch (exception: Exception) {
            throw UserDataServiceException(exception)
        }
    }

    /**
     * Same as the store above, but keyed by stage name plus segmentId, e.g. STORAGE_TRAIN for
     * segment 1 is saved as "STORAGE_TRAIN1"; two-argument calls pick the unsuffixed overload.
     */
    private fun <T : Serializable?> store(stage: Stage, obj: T, segmentId: Int = 0) {
        try {
            validatePreviousStorageItems(stage, segmentId)
            val json = gson.toJson(obj)
            dataStorage.save(stage.toString() + segmentId, json)
        } catch (exception: UserDataServiceException) {
            throw exception
        } catch (exception: Exception) {
            throw UserDataServiceException(exception)
        }
    }

    /**
     * Deletes the segment-suffixed key of the stage and of each later stage, leaving out at most
     * two stages. When skipStage is passed, skipStage2 is read with !! and so must be passed as
     * well.
     */
    private fun clearNextStages(
        stage: Stage, skipStage: Stage? = null, skipStage2: Stage? = null, segmentId: Int = 0
    ) {
        getNextStages(stage).forEach { next ->

            val shouldSkip = skipStage != null &&
                    (skipStage.toString() == next.toString() || skipStage2!!.toString() == next.toString())

            if (!shouldSkip) {
                dataStorage.delete(next.toString() + segmentId)
            }
        }
    }

    /**
     * Calls that pass no segmentId resolve here, so only bare stage-name keys are deleted and
     * suffixed per-segment entries stay. Unlike the suffixed form, a null skipStage2 is accepted.
     */
    private fun clearNextStages(stage: Stage, skipStage: Stage? = null, skipStage2: Stage? = null) {
        getNextStages(stage).forEach { next ->

            val shouldSkip = skipStage != null &&
                    (skipStage.toString() == next.toString() || (skipStage2 != null && skipStage2.toString() == next.toString()))

            if (!shouldSkip) {
                dataStorage.delete(next.toString())
            }
        }
    }

    /**
     * Saved as plain decimal text, not JSON, and parsed back by getSegmentsCount.
     */
    override fun storeSegmentsCount(count: Int) {
        dataStorage.save(SegmentKeys.SEGMENT_COUNTS.toString(), count.toString())
    }

    /**
     * A missing key gives 0, and a stored value that is not an integer throws
     * NumberFormatException. This count sizes every getAll array, so segment ids are taken to run
     * from 0 to count minus one.
     */
    override fun getSegmentsCount(): Int {
        val countAsString = dataStorage.get(SegmentKeys.SEGMENT_COUNTS.toString()) ?: "0"
        return countAsString.toInt()
    }

    /**
     * Outside edit mode both the committed and TEMP keys get the model; in edit mode only TEMP
     * changes until segmentComplete copies it over.
     */
    override fun storePassagesInfo50(
        passagesInfoModel: PassagesInfoModel, segmentId: Int, isEditRoute: Boolean,
    ) {
        if (!isEditRoute) store(Stage.STORAGE_PASSAGES_INFO, passagesInfoModel, segmentId)
        store(Stage.STORAGE_PASSAGES_INFO_TEMP, passagesInfoModel, segmentId)
    }

    /**
     * Reads the committed STORAGE_PASSAGES_INFO entry as the domain class, while
     * storePassagesInfo50 writes the same key with the to50 class; Gson fills whichever class is
     * requested. With nothing stored this does nothing, and the TEMP copy is never updated.
     */
    override fun updateGenderOption(genderOption: SeatsParams.GenderOption, segmentId: Int) {
        val model = get<DomainPassagesInfoModel>(
            Stage.STORAGE_PASSAGES_INFO, DomainPassagesInfoModel::class.java, segmentId
        )

        model?.let {
            val passageInfo = model.apply { this.genderOption = genderOption }
            storePassagesInfo(passageInfo, segmentId)
        }
    }

    override fun storePassagesInfo(passagesInfoModel: DomainPassagesInfoModel, segmentId: Int) {
        store(Stage.STORAGE_PASSAGES_INFO, passagesInfoModel, segmentId)
    }

    override fun getPassagesInfo(segmentId: Int): DomainPassagesInfoModel? {
        return get<DomainPassagesInfoModel>(Stage.STORAGE_PASSAGES_INFO, DomainPassagesInfoModel::class.java, segmentId)
    }
    /**
     * isEditRoute selects TEMP, which is where storePassagesInfo50 wrote during an edit.
     */
    override fun getPassagesInfo50(segmentId: Int, isEditRoute: Boolean): PassagesInfoModel? {
        val stage =
            if (isEditRoute) Stage.STORAGE_PASSAGES_INFO_TEMP else Stage.STORAGE_PASSAGES_INFO
        return get<PassagesInfoModel>(stage, PassagesInfoModel::class.java, segmentId)
    }

    /**
     * One element per segment id from 0 to getSegmentsCount() minus one, reading the global edit
     * flag for each element; segments with nothing stored appear as null, and a count of 0 gives
     * an empty array.
     */
    override fun getAllPassagesInfo(): Array<PassagesInfoModel?> =
        let {
            Array(getSegmentsCount()) {
                getPassagesInfo50(it, IsEditRoute.isEditRoute())
            }
        }

    override fun storePassengersPassages(passengerPassages: List<PassengerPassage>) {
        val container = PassengerPassagesContainer()
        container.passengerPassages = passengerPassages
        store(Stage.STORAGE_PASSENGER_PASSAGES, container)
    }

    /**
     * Never null: a missing or unreadable container, or one with a null list, yields a new empty
     * list.
     */
    override fun getPassengerPassages(): List<PassengerPassage> {
        val container = get<PassengerPassagesContainer>(
            Stage.STORAGE_PASSENGER_PASSAGES, PassengerPassagesContainer::class.java
        )

        val result = container?.passengerPassages
        return result ?: arrayListOf()
    }

    override fun storePassengers(passengers: List<Passenger>) {
        val container = PassengersContainer()
        container.passengers = passengers
        store(Stage.STORAGE_PASSENGERS, container)
    }

    /**
     * Unlike getPassengerPassages, this returns null when nothing is stored.
     */
    override fun getPassengers(): List<Passenger>? {
        val container = get<PassengersContainer>(Stage.STORAGE_PASSENGERS, PassengersContainer::class.java) ?: return null

        return container.passengers
    }

    /**
     * selected must not be null; the !! throws before store is entered, so that error is not
     * wrapped. The value is kept as the JSON string "true" or "false".
     */
    override fun storeLinenSelection(selected: Boolean?) {
        store(Stage.STORAGE_LINEN_SELECTION, selected!!.toString())
    }

    /**
     * Parses the stored text back; a missing key, or any text other than true (case ignored),
     * gives false.
     */
    override fun getLinenSelection(): Boolean = let {
        val result = get<String>(Stage.STORAGE_LINEN_SELECTION, String::class.java)
        result?.toBoolean() ?: false
    }

    override fun storeSelectedTrain(train: TrainTripModel, segmentId: Int, isEditRoute: Boolean) {
        if (!isEditRoute) store(Stage.STORAGE_TRAIN, train, segmentId)
        store(Stage.STORAGE_TRAIN_TEMP, train, segmentId)
    }

    /**
     * Writes only the committed key, whatever the edit state, and leaves TEMP as it was.
     */
    override fun storeSelectedTrain(train: TrainTripModel, segmentId: Int) {
        store(Stage.STORAGE_TRAIN, train, segmentId)
    }

    override fun getSelectedTrainTrip(segmentId: Int, isEditRoute: Boolean): TrainTripModel? {
        val stage = if (isEditRoute) Stage.STORAGE_TRAIN_TEMP else Stage.STORAGE_TRAIN
        return get<TrainTripModel>(stage, TrainTripModel::class.java, segmentId)
    }

    override fun getSelectedTrain(segmentId: Int): TrainTripModel? {
        return get<TrainTripModel>(Stage.STORAGE_TRAIN, TrainTripModel::class.java, segmentId)
    }

    /**
     * The array index is the segment id; each element follows the current global edit flag.
     */
    override fun getSelectedTrainTrips(): Array<TrainTripModel?> {
        val segmentsCount = getSegmentsCount()
        return Array(segmentsCount) { getSelectedTrainTrip(it, IsEditRoute.isEditRoute()) }
    }

    override fun storeSelectedWagon(wagon: WagonModel, segmentId: Int, isEditRoute: Boolean) {
        if (!isEditRoute) store(Stage.STORAGE_WAGON, wagon, segmentId)
        store(Stage.STORAGE_WAGON_TEMP, wagon, segmentId)
    }

    override fun getSelectedWagon(segmentId: Int, isEditRoute: Boolean): WagonModel? {
        val stage = if (isEditRoute) Stage.STORAGE_WAGON_TEMP else Stage.STORAGE_WAGON
        return get<WagonModel>(stage, WagonModel::class.java, segmentId)
    }

    override fun getSelectedWagons(): Array<WagonModel?> {
        val segmentsCount = getSegmentsCount()
        return Array(segmentsCount) { getSelectedWagon(it, IsEditRoute.isEditRoute()) }
    }

    /**
     * This stage has no TEMP key, so edit mode and segmentComplete do not touch it.
     */
    override fun storeCurrentSegmentWagonList(wagonModelsContainer: WagonModelsContainer, segmentId: Int) {
        store(Stage.STORAGE_WAGON_SEARCH_MODELS, wagonModelsContainer, segmentId)
    }

    override fun getCurrentSegmentWagonList(segmentId: Int): WagonModelsContainer? {
        return get<WagonModelsContainer>(Stage.STORAGE_WAGON_SEARCH_MODELS, WagonModelsContainer::class.java, segmentId)
    }

    /**
     * Kept under one bare key shared by all segments.
     */
    override fun storeCashedWagonModels(cashedWagonModelsContainer: CashedWagonModelsContainer) {
        store(Stage.STORAGE_CACHED_WAGON_MODELS, cashedWagonModelsContainer)
    }

    override fun getCashedWagonModels(): CashedWagonModelsContainer? {
        return get<CashedWagonModelsContainer>(Stage.STORAGE_CACHED_WAGON_MODELS, CashedWagonModelsContainer::class.java)
    }

    override fun storeSegmentsTrainList(
        segmentId: Int, trainSearchResultModel: TrainSearchResultModel, isEditRoute: Boolean,
    ) {
        if (!isEditRoute) store(Stage.STORAGE_TRAIN_SEARCH_MODELS, trainSearchResultModel, segmentId)
        store(Stage.STORAGE_TRAIN_SEARCH_MODELS_TEMP, trainSearchResultModel, segmentId)
    }

    override fun getSegmentTrainListById(segmentId: Int, isEditRoute: Boolean): TrainSearchResultModel? {
        val stage = if (isEditRoute) Stage.STORAGE_TRAIN_SEARCH_MODELS_TEMP else Stage.STORAGE_TRAIN_SEARCH_MODELS
        return get<TrainSearchResultModel>(stage, TrainSearchResultModel::class.java, segmentId)
    }

    /**
     * Commits an edit for one segment by copying each TEMP entry (train, wagon, passages info,
     * search criteria, search results) onto its committed key. A TEMP entry that is missing or
     * unreadable leaves its committed value as it was. If a store throws partway through, the
     * copies made before it remain.
     */
    override fun segmentComplete(segmentId: Int) {
        val savedTrain = get<TrainTripModel>(Stage.STORAGE_TRAIN_TEMP, TrainTripModel::class.java, segmentId)
        val savedWagon = get<WagonModel>(Stage.STORAGE_WAGON_TEMP, WagonModel::class.java, segmentId)
        val savedPassages =
            get<PassagesInfoModel>(Stage.STORAGE_PASSAGES_INFO_TEMP, PassagesInfoModel::class.java, segmentId)
        val trainSearchParams = get<SimpleTrainSearchCriteriaModel>(
            Stage.STORAGE_TRAIN_SEARCH_TEMP, SimpleTrainSearchCriteriaModel::class.java, segmentId
        )
        val wagonSearchModel = get<TrainSearchResultModel>(
            Stage.STORAGE_TRAIN_SEARCH_MODELS_TEMP, TrainSearchResultModel::class.java, segmentId
        )

        if (savedTrain != null) store(Stage.STORAGE_TRAIN, savedTrain, segmentId)
        if (savedWagon != null) store(Stage.STORAGE_WAGON, savedWagon, segmentId)
        if (savedPassages != null) store(Stage.STORAGE_PASSAGES_INFO, savedPassages, segmentId)
        if (trainSearchParams != null) store(Stage.STORAGE_TRAIN_SEARCH, trainSearchParams, segmentId)
        if (wagonSearchModel != null) store(Stage.STORAGE_TRAIN_SEARCH_MODELS, wagonSearchModel, segmentId)
    }

    /**
     * Reverts only the train search results: the committed value is copied back over TEMP. Other
     * TEMP entries keep their edited values, and if there is no committed result nothing changes.
     */
    override fun segmentChangeCanceled(segmentId: Int) {
        get<TrainSearchResultModel>(
            Stage.STORAGE_TRAIN_SEARCH_MODELS, TrainSearchResultModel::class.java, segmentId
        )?.let {
            store(Stage.STORAGE_TRAIN_SEARCH_MODELS_TEMP, it, segmentId)
        }
    }


    /**
     * Returns its argument unchanged, so callers can keep using it after storing.
     */
    override fun storeTrainSearchParams(
        searchModel: SimpleTrainSearchCriteriaModel, segmentId: Int, isEditRoute: Boolean,
    ): SimpleTrainSearchCriteriaModel {
        if (!isEditRoute) store(Stage.STORAGE_TRAIN_SEARCH, searchModel, segmentId)
        store(Stage.STORAGE_TRAIN_SEARCH_TEMP, searchModel, segmentId)

        return searchModel
    }

    override fun getTrainSearchParams(segmentId: Int, isEditRoute: Boolean): SimpleTrainSearchCriteriaModel? {
        val stage = if (isEditRoute) Stage.STORAGE_TRAIN_SEARCH_TEMP else Stage.STORAGE_TRAIN_SEARCH
        return get<SimpleTrainSearchCriteriaModel>(stage, SimpleTrainSearchCriteriaModel::class.java, segmentId)
    }

    /**
     * getTrainSearchParams is called without an edit flag, so the flag takes the default declared
     * on UserSearchParamsService.
     */
    override fun getAllTrainSearchParams(): Array<SimpleTrainSearchCriteriaModel?> {
        val segmentsCount = getSegmentsCount()
        return Array(segmentsCount) { getTrainSearchParams(it) }
    }

    /**
     * Always reads the committed search results, whatever the global edit flag says.
     */
    override fun getAllSegmentTrainList(): Array<TrainSearchResultModel?> {
        val segmentsCount = getSegmentsCount()
        return Array(segmentsCount) { getSegmentTrainListById(it, false) }
    }

    /**
     * Deletes segment-suffixed keys from STORAGE_TRAIN onward except passenger passages and
     * passengers; for segment 1 that runs from "STORAGE_TRAIN1" to "STORAGE_ADDITIONAL_SERVICES1",
     * and bare-named entries stay.
     */
    override fun cleanDataForTrainSearch(segmentId: Int) {
        clearNextStages(
            Stage.STORAGE_TRAIN, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS, segmentId
        )
    }

    override fun cleanDataForTrainSelection(segmentId: Int) {
        clearNextStages(
            Stage.STORAGE_TRAIN, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS, segmentId
        )
    }

    /**
     * Deletes bare-named keys from STORAGE_PASSAGES_INFO onward, keeping passenger passages and
     * passengers.
     */
    override fun cleanDataForPassagesSelection(segmentId: Int) {
        clearNextStages(
            Stage.STORAGE_PASSAGES_INFO, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS
        )
    }

    /**
     * Nothing is skipped, so the passenger list is deleted along with the passages and every later
     * stage.
     */
    override fun cleanDataForPassengersSelection1() {
        clearNextStages(Stage.STORAGE_PASSENGER_PASSAGES)
    }

    /**
     * The start stage is also a skip stage, so passengers survive and only LINEN_SELECTION through
     * ADDITIONAL_SERVICES (six bare keys) are deleted.
     */
    override fun cleanDataForPassengersSelection() {
        clearNextStages(Stage.STORAGE_PASSENGERS, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS)
    }

    /**
     * Both skip stages lie before LINEN_SELECTION and so never match; the same six bare keys as
     * cleanDataForPassengersSelection are deleted.
     */
    override fun cleanDataForLinenSelection() {
        clearNextStages(Stage.STORAGE_LINEN_SELECTION, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS)
    }

    /**
     * Clears from STORAGE_WAGON onward twice, once on bare keys and once on keys suffixed with
     * segmentId, because the two forms are separate entries in dataStorage.
     */
    override fun cleanDataForWagonSelection(segmentId: Int) {
        clearNextStages(Stage.STORAGE_WAGON, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS)
        clearNextStages(Stage.STORAGE_WAGON, Stage.STORAGE_PASSENGER_PASSAGES, Stage.STORAGE_PASSENGERS, segmentId)
    }


    /**
     * Deletes only the committed search criteria of one segment; the TEMP copy stays. The delete
     * runs on the io scheduler after this method returns, so a read right after the call may still
     * find the entry, and failures are only logged.
     */
    override fun cleanSearchParams(segmentId: Int) {
        Observable.fromCallable<Void?> {
            dataStorage.delete(Stage.STORAGE_TRAIN_SEARCH.toString() + segmentId)
            null
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CleanSearchParamsSuccess, CleanSearchParamsError())
    }

    /**
     * Asynchronously deletes every Stage key suffixed with segmentId, with nothing skipped; bare
     * keys and SegmentKeys values remain.
     */
    override fun cleanDataBySegmentId(segmentId: Int) {
        Observable.fromCallable<Void?> {
            clearNextStages(Stage.STORAGE_TRAIN_SEARCH, segmentId = segmentId)
            null
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CleanDataBySegmentIdSuccess, CleanDataBySegmentIdError())
    }

    /**
     * Asynchronously deletes every bare Stage key; suffixed per-segment entries and SegmentKeys
     * values remain.
     */
    override fun cleanData() {
        Observable.fromCallable<Void?> {
            clearNextStages(Stage.STORAGE_TRAIN_SEARCH)
            null
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CleanDataSuccess, CleanDataError())
    }

    /**
     * Only a java.util.ArrayList is written, since that type meets store's Serializable bound; any
     * other List implementation is dropped without error, and the previous entry stays.
     */
    override fun storeBookingResult(bookingResult: List<BookingResultModel>) {
        if (bookingResult is ArrayList<BookingResultModel>) {
            store(Stage.STORAGE_BOOKING_RESULT, bookingResult)
        }
    }

    /**
     * The TypeToken keeps the element type, so Gson builds BookingResultModel objects; a missing
     * or unreadable entry gives an empty list.
     */
    override fun getBookingResult(): List<BookingResultModel> {
        return get(Stage.STORAGE_BOOKING_RESULT, BookingResultTypeToken()) ?: emptyList()
    }

    override fun storeInsurancePricing(insuranceProduct: List<InsuranceProductUiEntity>) {
        if (insuranceProduct is ArrayList) store(Stage.STORAGE_INSURANCE_PRICING, insuranceProduct)
    }

    /**
     * Pricing must already be stored and parsable; otherwise get returns null and the !! throws
     * NullPointerException.
     */
    override fun getInsurancePricing(): List<InsuranceProductUiEntity> {
        return get(Stage.STORAGE_INSURANCE_PRICING, InsurancePricingTypeToken())!!
    }

    override fun storeInsuranceSelection(insuranceSelection: Boolean?) {
        store(Stage.STORAGE_INSURANCE_SELECTION, insuranceSelection!!.toString())
    }

    /**
     * Defaults to true when nothing is stored, whereas getLinenSelection defaults to false.
     */
    override fun getInsuranceSelection(): Boolean {
        val selection = get<String>(Stage.STORAGE_INSURANCE_SELECTION, String::class.java)
        return selection?.toBoolean() ?: true
    }

    /**
     * Only the outer list is checked for ArrayList; getInsuranceBooking reads it back through the
     * nested TypeToken.
     */
    override fun storeInsuranceBooking(insuranceBooking: List<List<InsuranceBookingModel>>) {
        if (insuranceBooking is ArrayList) store(Stage.STORAGE_INSURANCE_BOOKING, insuranceBooking)
    }

    /**
     * Same precondition as getInsurancePricing: a missing or unreadable entry makes the !! throw.
     */
    override fun getInsuranceBooking(): List<List<InsuranceBookingModel>> {
        return get(Stage.STORAGE_INSURANCE_BOOKING, InsuranceBookingTypeToken())!!
    }

    /**
     * Saved as JSON true or false under a SegmentKeys name, so no clear routine removes it.
     */
    override fun setRouteBack(back: Boolean) {
        val json = gson.toJson(back)
        dataStorage.save(SegmentKeys.ROUTE_BACK.toString(), json)
    }

    /**
     * A missing key gives a null string, which Gson parses to null, so the result falls back to
     * false.
     */
    override fun isRouteBack(): Boolean {
        val json = dataStorage.get(SegmentKeys.ROUTE_BACK.toString())
        val result = gson.fromJson(json, Boolean::class.java)
        return result ?: false
    }

    /**
     * Deletes the bare INSURANCE_SELECTION, INSURANCE_BOOKING and ADDITIONAL_SERVICES keys.
     */
    override fun cleanDataForInsuranceSelection() {
        clearNextStages(Stage.STORAGE_INSURANCE_SELECTION)
    }

    /**
     * Deletes the four bare keys from INSURANCE_PRICING through ADDITIONAL_SERVICES.
     */
    override fun cleanDataForInsurancePricing() {
        clearNextStages(Stage.STORAGE_INSURANCE_PRICING)
    }

    /**
     * Deletes the bare INSURANCE_BOOKING and ADDITIONAL_SERVICES keys.
     */
    override fun cleanDataForInsuranceBooking() {
        clearNextStages(Stage.STORAGE_INSURANCE_BOOKING)
    }

    /**
     * Deletes the booking result, the three insurance stages and additional services, all under
     * bare keys.
     */
    override fun cleanDataForOrderBooking() {
        clearNextStages(Stage.STORAGE_BOOKING_RESULT)
    }

    override fun storeAdditionalServices(additionalServices: AdditionalServices) {
        store(Stage.STORAGE_ADDITIONAL_SERVICES, additionalServices)
    }

    /**
     * A missing or unreadable entry yields a new AdditionalServices() rather than null; that
     * default is not saved.
     */
    override fun getAdditionalServices(): AdditionalServices = let {
        get<AdditionalServices>(Stage.STORAGE_ADDITIONAL_SERVICES, AdditionalServices::class.java) ?: AdditionalServices()
    }

}
