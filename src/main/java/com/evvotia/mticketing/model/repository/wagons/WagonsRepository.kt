/*
 * Supplies the wagon list for a chosen train segment, serving it from WagonCacheService when
 * possible and otherwise fetching it from the API. trainWagons first records the selected train,
 * then reads the segment's search parameters from UserSearchParamsService. Those parameters,
 * together with the train and wagon type, form the cache key. A fetched list is mapped into
 * passenger and baggage wagons, written to the cache and the per-segment store, and returned
 * inside a TrainTripModel. clearCacheBecauseOfEditRoute removes the entry under the same key.
 */
package com.evvotia.mticketing.model.repository.wagons

import com.evvotia.mticketing.api18.model.AvailableWagons
import com.evvotia.mticketing.data.services.AvailableWagonsMapper
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService
import com.evvotia.mticketing.domain.models.to50.BaggageWagonModel
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.domain.models.to50.WagonModelsContainer
import com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.WagonCacheService
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.view.utils.UfsServerTimezone

import io.reactivex.Flowable

import java.util.Calendar

import org.joda.time.LocalDate

class WagonsRepository(
    val apiService: ApiService,
    val userSearchParamsService: UserSearchParamsService,
    val authorizationRepository: AuthorizationRepository,
    val reauthorizationService: ReauthorizationService
) {

    /**
     * isForce bypasses the cache read. passCnt is sent to the API and stored in the container but
     * is not part of the cache key, so a cached list is reused whatever the passenger count.
     */
    fun trainWagons(
        segmentId: Int, train: TrainTripModel, wagonType: WagonModel.Type?, passCnt: Int, isEditRoute: Boolean, isForce: Boolean
    ): Flowable<Resource<TrainTripModel>> {
        // The selected train is stored even when the search params later turn out to be missing
        // and the call fails.
        storeTrainSearchCriteriaModel(train, segmentId, isEditRoute)
        val trainSearchParamsModel =
            userSearchParamsService.getTrainSearchParams(segmentId, isEditRoute)
        return if (trainSearchParamsModel != null) {
            if (!isForce) {
                // The cache key is built from the start city, end city and start date of the
                // search params, plus the train number, the train's start and end dates and the
                // wagon type. A hit returns a single Success without any auth or network call.
                val wagonModels = getCashedWagonList(trainSearchParamsModel, train, wagonType)
                if (wagonModels != null) {
                    return Resource.Success(TrainTripModel(
                        train,
                        wagonModels.wagonModels,
                        wagonModels.baggageWagonModels
                    )).toFlowable()
                }
            }
            // Auth state only decides the token. A Failure from authInfo still fetches wagons with
            // a null token, and Loading is passed through.
            authorizationRepository.authInfo.flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<TrainTripModel>().toFlowable()
                    is Resource.Success -> getTrainWagonsFlowable(
                        segmentId,
                        trainSearchParamsModel,
                        train,
                        wagonType,
                        passCnt,
                        (it.data as AuthorityDataEntity?)?.token
                    )
                    is Resource.Failure -> getTrainWagonsFlowable(
                        segmentId,
                        trainSearchParamsModel,
                        train,
                        wagonType,
                        passCnt,
                        null
                    )
                }
            }
        } else {
            // Without search params no cache key can be built, so the call fails at once with an
            // internal exception.
            Resource.Failure<TrainTripModel>(
                MTException.InternalException("Отсутствуют параметры поиска вагонов")
            ).toFlowable()
        }
    }

    fun clearCacheBecauseOfEditRoute(simpleTrainSearchCriteriaModel : SimpleTrainSearchCriteriaModel?, train: TrainTripModel?, wagonType: WagonModel.Type?) {
        // Missing criteria or train make this a no-op; otherwise the key matches
        // getCashedWagonList, and a null startCity or endCity throws at the !! assertions.
        if (simpleTrainSearchCriteriaModel == null || train == null) return
        WagonCacheService.remove (
            simpleTrainSearchCriteriaModel.startCity!!,
            simpleTrainSearchCriteriaModel.endCity!!,
            LocalDate(simpleTrainSearchCriteriaModel.startDate),
            train.displayTrainNumber,
            train.startDate,
            train.endDate,
            wagonType?.toString()
        )
    }

    private fun getTrainWagonsFlowable(
        segmentId: Int,
        simpleTrainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?,
        train: TrainTripModel, wagonType: WagonModel.Type?, passCnt: Int, token: String?
    ): Flowable<Resource<TrainTripModel>> =
        apiService.trainWagons(train, wagonType, passCnt, token).flatMap {
            when(it) {
                is Resource.Loading -> Resource.Loading<TrainTripModel>().toFlowable()
                is Resource.Failure -> Resource.Failure<TrainTripModel>(it.exception).toFlowable()
                is Resource.Success -> {
                    val wagonList = it.data
                    if (wagonList == null) {
                        Resource.Failure<TrainTripModel>(
                            MTException.InternalException(AvailableWagons::class.java.canonicalName + " is null")
                        ).toFlowable()
                    } else {
                        // The pair's first element holds the passenger wagons and its second the
                        // baggage wagons, matching the order passed to TrainTripModel.
                        val wagonListPair = AvailableWagonsMapper.map(wagonList as AvailableWagons, train.displayTrainNumber)
                        // Storing happens inside the flatMap before Success is emitted, so the
                        // cache and segment store are already filled when subscribers see the
                        // result.
                        storeWagonsList(simpleTrainSearchCriteriaModel, wagonListPair, train, wagonType, passCnt, segmentId)
                        Resource.Success(TrainTripModel(
                            train,
                            wagonListPair.first,
                            wagonListPair.second
                        )).toFlowable()
                    }
                }
            }
        }

    private fun storeWagonsList(
        simpleTrainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?,
        wagonModels: Pair<List<WagonModel>, List<BaggageWagonModel>>,
        train: TrainTripModel,
        wagonType: WagonModel.Type?,
        passCnt: Int,
        segmentId: Int
    ) {
        // The container stamps the fetch time as epoch milliseconds from a calendar in
        // UfsServerTimezone, together with the train, its endpoints, the wagon type and passCnt;
        // the last two arguments are fixed at -1.
        val wagonModelsContainer = WagonModelsContainer(
            wagonModels.first, wagonModels.second,
            Calendar.getInstance(UfsServerTimezone()).timeInMillis,
            train,
            train.startCity,
            train.endCity,
            wagonType,
            passCnt,
            -1, -1
        )
        // The cache write is skipped when the criteria are null, but the per-segment store below
        // is written in every case.
        putCachedWagonList(
            simpleTrainSearchCriteriaModel,
            train, wagonType, wagonModelsContainer
        )
        userSearchParamsService.storeCurrentSegmentWagonList(wagonModelsContainer, segmentId)
    }

    private fun putCachedWagonList(
        simpleTrainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?,
        train: TrainTripModel, wagonType: WagonModel.Type?,
        wagonModelsMultiTypeContainer: WagonModelsContainer
    ) {
        simpleTrainSearchCriteriaModel?.let {
            // The key fields and their order match get and remove, so entries written here are
            // found by both.
            WagonCacheService.put(
                it.startCity!!, it.endCity!!, LocalDate(it.startDate), train.displayTrainNumber,
                train.startDate, train.endDate, wagonType?.toString(), wagonModelsMultiTypeContainer
            )
        }
    }

    private fun getCashedWagonList(
        simpleTrainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?,
        train: TrainTripModel?, wagonType: WagonModel.Type?
    ) =
        if ((simpleTrainSearchCriteriaModel == null) || (train == null)) null
        else {
            WagonCacheService.get(
                simpleTrainSearchCriteriaModel.startCity!!,
                simpleTrainSearchCriteriaModel.endCity!!,
                LocalDate(simpleTrainSearchCriteriaModel.startDate),
                train.displayTrainNumber, train.startDate, train.endDate, wagonType?.toString()
            )
        }

    private fun storeTrainSearchCriteriaModel(train: TrainTripModel, segmentId: Int, isEditRoute: Boolean) =
        userSearchParamsService.storeSelectedTrain(train, segmentId, isEditRoute)

}
