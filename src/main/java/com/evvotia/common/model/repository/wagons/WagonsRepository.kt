/*
 * Supplies the wagon list for a chosen train, serving it from the shared WagonCacheService when
 * possible and otherwise fetching it through ApiService. trainWagons records the selected train,
 * reads the segment's stored search criteria, checks the cache unless forced, then waits on auth
 * info and hands the token (or null after an auth failure) to getTrainWagonsFlowable. A successful
 * response is mapped into wagon and baggage lists, written to both the cache and the user search
 * params service, and emitted as a TrainTripModel. Cache get, put and remove build the same
 * seven-part key, so any change to one must be matched in the others.
 */
package com.evvotia.common.model.repository.wagons

import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.api18.model.AvailableWagons
import com.evvotia.common.data.services.AvailableWagonsMapper
import com.evvotia.common.domain.models.to50.BaggageWagonModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.domain.models.to50.WagonModelsContainer
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.WagonCacheService
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.view.utils.UfsServerTimezone

import io.reactivex.Flowable

import java.util.Calendar

import org.joda.time.LocalDate

/**
 * Holds no state of its own; the wagon cache is reached statically through WagonCacheService, so
 * every instance reads and writes the same entries.
 */
class WagonsRepository(
    val apiService: ApiService,
    val userSearchParamsService: UserSearchParamsService,
    val authorizationRepository: AuthorizationRepository,
    val reauthorizationService: ReauthorizationService
) {
    private fun storeTrainSearchCriteriaModel(
        train: TrainTripModel,
        segmentId: Int,
        isEditRoute: Boolean
    ) {
        // trainWagons calls this before reading the search criteria, so the train is recorded even
        // when the criteria turn out to be missing and the call fails.
        userSearchParamsService.storeSelectedTrain(train, segmentId, isEditRoute)
    }

    internal fun storeWagonsList(
        simpleTrainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?,
        wagonModels: Pair<List<WagonModel?>, List<BaggageWagonModel?>?>,
        train: TrainTripModel,
        wagonType: WagonModel.Type?,
        passCnt: Int,
        segmentId: Int
    ) {
        // Start and end cities come from the train rather than the search criteria, and the
        // timestamp is read from a calendar in UfsServerTimezone.
        val wagons = WagonModelsContainer(
            wagonModels.first,
            wagonModels.second,
            Calendar.getInstance(UfsServerTimezone()).timeInMillis,
            train,
            train.startCity,
            train.endCity,
            wagonType,
            passCnt,
            -1,
            -1
        )
        // When the criteria are null this put does nothing, but the segment wagon list below is
        // still stored.
        putCachedWagonList(
            simpleTrainSearchCriteriaModel,
            train,
            wagonType,
            wagons
        )
        // Stored per segment, independently of the route-keyed cache above.
        userSearchParamsService.storeCurrentSegmentWagonList(
            wagons,
            segmentId
        )
    }

    /**
     * Очищает кэш вагонов выбранного поезда, чтобы заново получить информацию по нему.
     */
    fun clearCacheBecauseOfEditRoute(
        simpleTrainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?,
        train: TrainTripModel?,
        wagonType: WagonModel.Type?
    ) {
        // If either argument is null, nothing is removed and no error is raised.
        if (simpleTrainSearchCriteriaModel != null && train != null) {
            WagonCacheService.remove(
                simpleTrainSearchCriteriaModel.startCity,
                simpleTrainSearchCriteriaModel.endCity,
                LocalDate(simpleTrainSearchCriteriaModel.startDate),
                train.displayTrainNumber,
                train.startDate,
                train.endDate,
                wagonType?.toString()
            )
        }
    }

    fun trainWagons(
        segmentId: Int,
        train: TrainTripModel,
        wagonType: WagonModel.Type?,
        passCnt: Int,
        isEditRoute: Boolean,
        isForce: Boolean,
        isPreBooking: Boolean
    ): Flowable<Resource<TrainTripModel>> {
        // Запоминаем текущий поезд
        storeTrainSearchCriteriaModel(train, segmentId, isEditRoute)

        // A null result ends in the Failure branch below without touching the cache or the
        // network.
        val simpleTrainSearchCriteriaModel =
            userSearchParamsService.getTrainSearchParams(segmentId, isEditRoute)
        if (simpleTrainSearchCriteriaModel != null) {
            // With isForce the cache read is skipped, but a successful fetch still overwrites the
            // cached entry.
            if (!isForce) {
                // Если есть данные по вагонам, просто возвращаем их
                val cachedWagons = getCashedWagonList(
                    simpleTrainSearchCriteriaModel,
                    train,
                    wagonType
                )
                // A cache hit emits a single Success with no preceding Loading and makes no auth
                // or network call.
                if (cachedWagons != null)
                    return Resource.Success(
                        TrainTripModel(
                            train,
                            cachedWagons.wagonModels,
                            cachedWagons.baggageWagonModels
                        )
                    ).toFlowable()
            }
            // Auth Loading is passed on as Loading, Success supplies its token (null if the data
            // is null), and Failure still performs the request without a token.
            return authorizationRepository.getAuthInfo().flatMap { authRes ->
                when (authRes) {
                    is Resource.Loading -> Resource.Loading<TrainTripModel>().toFlowable()
                    is Resource.Success -> {
                        getTrainWagonsFlowable(
                            segmentId,
                            simpleTrainSearchCriteriaModel,
                            train,
                            wagonType,
                            passCnt,
                            isPreBooking,
                            authRes.data?.token
                        )
                    }
                    is Resource.Failure -> {
                        getTrainWagonsFlowable(
                            segmentId,
                            simpleTrainSearchCriteriaModel,
                            train,
                            wagonType,
                            passCnt,
                            isPreBooking,
                            null
                        )
                    }
                }
            }
        } else {
            // Reported as a Flowable Failure rather than thrown, so subscribers handle it like any
            // other error.
            return Resource.Failure<TrainTripModel>(
                MTException.InternalException(
                    "Отсутствуют параметры поиска вагонов"
                )
            ).toFlowable()
        }
    }

    /**
     * Returns null when either argument is null or when the cache has no entry for the key.
     */
    private fun getCashedWagonList(
        simpleTrainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?,
        train: TrainTripModel?,
        wagonType: WagonModel.Type?
    ): WagonModelsContainer? {
        // The key is the criteria's start city, end city and start date as a LocalDate, then the
        // train's display number, start date and end date, then the wagon type as a string or null
        // for no type.
        return if (simpleTrainSearchCriteriaModel != null && train != null) {
            WagonCacheService.get(
                simpleTrainSearchCriteriaModel.startCity,
                simpleTrainSearchCriteriaModel.endCity,
                simpleTrainSearchCriteriaModel.startDate.let { LocalDate(it) },
                train.displayTrainNumber,
                train.startDate,
                train.endDate,
                wagonType?.toString()
            )
        } else
            null
    }

    private fun putCachedWagonList(
        simpleTrainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?,
        train: TrainTripModel,
        wagonType: WagonModel.Type?,
        wagons: WagonModelsContainer
    ) {
        // Silently skips caching when the criteria are null, so a later trainWagons call for the
        // same train will fetch again.
        if (simpleTrainSearchCriteriaModel != null)
            WagonCacheService.put(
                simpleTrainSearchCriteriaModel.startCity,
                simpleTrainSearchCriteriaModel.endCity,
                simpleTrainSearchCriteriaModel.startDate.let { LocalDate(it) },
                train.displayTrainNumber,
                train.startDate,
                train.endDate,
                wagonType?.toString(),
                wagons
            )
    }

    /**
     * simpleTrainSearchCriteriaModel is only forwarded to storeWagonsList; the request itself is
     * built from train, wagonType, passCnt, isPreBooking and token.
     */
    private fun getTrainWagonsFlowable(
        segmentId: Int,
        simpleTrainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?,
        train: TrainTripModel,
        wagonType: WagonModel.Type?,
        passCnt: Int,
        isPreBooking: Boolean,
        token: String?
    ): Flowable<Resource<TrainTripModel>> {
        return apiService
            .trainWagons(train, wagonType, passCnt, isPreBooking, token)
            .flatMap {
            // Each API state maps to the matching TrainTripModel state, keeping the original
            // exception on Failure.
            return@flatMap when (it) {
                is Resource.Loading -> Resource.Loading<TrainTripModel>().toFlowable()
                is Resource.Failure -> Resource.Failure<TrainTripModel>(it.exception).toFlowable()
                is Resource.Success -> {
                    // A Success carrying null data is turned into a Failure whose message names
                    // the AvailableWagons class.
                    if (it.data == null) {
                        Resource.Failure<TrainTripModel>(
                            MTException.InternalException(
                                AvailableWagons::class.java.canonicalName + " is null"
                            )
                        )
                            .toFlowable()
                    } else
                    {
                        // После запроса на получение вагонов надо положить список
                        // свободных мест, их категорий и результаты успешного запроса в кеш
                        val result = AvailableWagonsMapper.map(it.data, train.displayTrainNumber)
                        // Caching happens before Success is emitted, so a subscriber reacting to
                        // Success can already read the new entry from the cache.
                        storeWagonsList(
                            simpleTrainSearchCriteriaModel,
                            result,
                            train,
                            wagonType,
                            passCnt,
                            segmentId
                        )
                        // result.second is the baggage wagon list and may be null.
                        Resource.Success(TrainTripModel(train, result.first, result.second))
                            .toFlowable()
                    }
                }
            }
        }
    }
}
