/*
 * Loads train search results for ordinary and transfer routes, serving them from in-memory caches
 * when possible and otherwise from ApiService with the current auth token. The public trainList
 * and trainTransferList first write the search criteria into UserSearchParamsService, then check
 * TrainCacheService or TransferTrainCacheService, and only on a miss chain getAuthInfo into the
 * API request. Train results from the API are mapped, written to the cache and to the user's
 * stored segment lists, and then checked so that in a two-segment trip the first leg arrives
 * before the second departs. Every outcome is wrapped as a Resource Loading, Success or Failure.
 */
package com.evvotia.common.model.repository.trains

import android.annotation.SuppressLint
import android.content.res.Resources

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.AvailableComplexRoutes
import com.evvotia.common.api18.model.AvailableTrains
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.services.common.to50.TrainsService
import com.evvotia.common.data.services.mappers.to50.TrainSearchResultModelMapper
import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.data.storage.IsEditRoute
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchResultModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.TransferRouteTrainsModel
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.common.TrainCacheService
import com.evvotia.common.model.common.TransferTrainCacheService
import com.evvotia.common.model.common.WagonCacheService
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.mvp.common.defaultValueIfNull

import io.reactivex.Flowable

import java.util.Date

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Holds no mutable fields of its own; all state lives in the shared cache objects, the IsEditRoute
 * flag and userSearchParamsService, so the order in which criteria are stored and read matters.
 */
class TrainsRepository(
        val apiService: ApiService,
        val stationStorage: StationStorage,
        val userSearchParamsService: UserSearchParamsService,
        val authorizationRepository: AuthorizationRepository,
        val reauthorizationService: ReauthorizationService
) {

    /**
     * Acts only when the user has exactly two segments; otherwise the list comes back unchanged as
     * Success. With a segmentId of 0 or 1 it filters the single result in place against the other
     * leg. With -1 and two results it only checks that the earliest arrival of leg 0 is not after
     * the latest departure of leg 1. A Failure carries the departure_before_arrival_trains
     * message.
     */
    private fun filterTrainListForAvailability(res: Resources, trainSearchResultModelsList: MutableList<TrainSearchResultModel>,
                                               currentSegmentId: Int = -1): Resource<List<TrainSearchResultModel>> {
        // A global flag that selects whether the edit-route copies of the stored params and trips
        // are read.
        val isEditRoute = IsEditRoute.isEditRoute
        val trainsService = TrainsService(userSearchParamsService)
        val userSegmentsCount = userSearchParamsService.getSegmentsCount()
        if (userSegmentsCount == 2) {
            if (currentSegmentId != -1) {
                when (currentSegmentId) {
                    // Leg 0 is limited by leg 1. The limit is the selected leg 1 trip's start in
                    // edit mode, else the maximum start date trainsService derives from leg 1's
                    // params, else leg 1's own start date.
                    0 -> {
                        if (trainSearchResultModelsList.size == 1) {
                            var date: Date?
                            var selectedTrip: TrainTripModel? = null
                            var simpleParams: SimpleTrainSearchCriteriaModel? = null
                            // An exception in either call leaves selectedTrip null, even if the
                            // first call had already succeeded; simpleParams stays null only if
                            // its own call failed.
                            try {
                                // Outside edit mode no trip is looked up, so the limit always
                                // comes from the params.
                                if (isEditRoute)
                                    selectedTrip = userSearchParamsService.getSelectedTrainTrip(1, true)
                                simpleParams = userSearchParamsService.getTrainSearchParams(1, isEditRoute)
                            } catch (ignore: Exception) {
                                selectedTrip = null
                            }
                            if (selectedTrip != null) {
                                date = selectedTrip.startDate
                            } else if (simpleParams != null) {
                                date = trainsService.getMaxStartDateBySegmentId(1, simpleParams.startCity,
                                        simpleParams.endCity, simpleParams.startCityCode, simpleParams.endCityCode,
                                        DateTime(simpleParams.startDate), simpleParams.adultCount)
                                if (date == null)
                                    date = simpleParams.startDate
                            } else
                                date = null
                            // With no limit date, the list is left as it was.
                            date?.let {
                                val trainSearchResultModel = trainSearchResultModelsList[0]
                                // The list is emptied and later refilled with the same model, so
                                // on success it still holds exactly one entry. Example: limit
                                // 18:00; a train arriving 17:30 is kept, one arriving at 18:00 is
                                // dropped because before is strict.
                                trainSearchResultModelsList.clear()
                                val trainsList = trainSearchResultModel.trainList
                                val availableTrains = trainsList.filter {
                                    it.endDate.before(date)
                                }
                                // filter built a new list, so clearing the model's old list does
                                // not empty availableTrains.
                                trainsList.clear()
                                trainSearchResultModel.setTrainList(availableTrains)
                                // On this Failure the caller's list is left empty and the model
                                // already holds the empty train list.
                                if (availableTrains.isEmpty())
                                    return Resource.Failure(MTException.ServiceException(Throwable(
                                            res.getString(R.string.departure_before_arrival_trains))))
                                trainSearchResultModelsList.add(trainSearchResultModel)
                            }
                        }
                    }
                    // Leg 1 is limited by the arrival time of the trip already chosen for leg 0.
                    // Example: leg 0 arrives 10:00; a 10:00 departure is dropped and 10:05 is
                    // kept. If no trip is stored or the lookup throws, nothing is filtered.
                    1 -> {
                        if (trainSearchResultModelsList.size == 1) {
                            var selectedTrip: TrainTripModel? = null
                            try {
                                selectedTrip = userSearchParamsService.getSelectedTrainTrip(0, isEditRoute)
                            } catch (ignore: Exception) {
                            }
                            val startDateSecond = selectedTrip?.endDate
                            startDateSecond?.let {
                                val trainSearchResultModel = trainSearchResultModelsList[0]
                                trainSearchResultModelsList.clear()
                                val trainsList = trainSearchResultModel.trainList
                                val availableTrains = trainsList.filter {
                                    it.startDate.after(startDateSecond)
                                }
                                trainsList.clear()
                                trainSearchResultModel.setTrainList(availableTrains)
                                if (availableTrains.isEmpty())
                                    return Resource.Failure(MTException.ServiceException(Throwable(
                                            res.getString(R.string.departure_before_arrival_trains))))
                                trainSearchResultModelsList.add(trainSearchResultModel)
                            }
                        }
                    }
                }
            } else {
                // Both legs must be present. Example: earliest leg 0 arrival 12:00, latest leg 1
                // departure 11:00 gives Failure; if either date is null, the check is skipped and
                // the lists pass.
                if (userSegmentsCount == trainSearchResultModelsList.size) {
                    val maxStartDateFirst = trainsService.getMinEndDateFromTrainList(trainSearchResultModelsList[0].trainList)
                    val maxStartDateSecond = trainsService.getMaxStartDateFromTrainList(trainSearchResultModelsList[1].trainList)

                    if (maxStartDateFirst != null && maxStartDateSecond != null)
                        if (maxStartDateFirst.after(maxStartDateSecond))
                            return Resource.Failure(MTException.ServiceException(Throwable(
                                    res.getString(R.string.departure_before_arrival_trains))))
                }
            }
        }
        return Resource.Success(trainSearchResultModelsList)
    }

    /**
     * Looks up each segment in TrainCacheService, keyed by cities, codes, the UTC start date, the
     * position and the passenger count. Segments missing a city or a date, and cache misses, are
     * skipped, so a result shorter than the segment list tells trainList that the cache is
     * incomplete.
     */
    private fun getCachedTrainList(trainSearchCriteriaModel: TrainSearchCriteriaModel?,
                                   segmentId: Int, passCnt: Int): List<TrainSearchResultModel> {
        val trainSearchResultModelsList = mutableListOf<TrainSearchResultModel>()
        trainSearchCriteriaModel?.segments?.let { segments ->
            segments.forEach { segment ->
                val from = segment.startCity
                val to = segment.endCity
                val codeFrom = segment.startCityCode
                val codeTo = segment.endCityCode
                val date = segment.startDate
                // With -1 each segment uses its own index (indexOf finds the first matching
                // segment); with an explicit id, every segment is looked up under that same id.
                val segmentPosition = if (segmentId == -1) {
                    trainSearchCriteriaModel.segments!!.indexOf(segment)
                } else {
                    segmentId
                }

                from?.let { notNullFrom ->
                    to?.let { notNullTo ->
                        date?.let { notNullDate ->
                            val trainSearchResultModel = TrainCacheService.get(notNullFrom, notNullTo, codeFrom, codeTo,
                                    DateTime(notNullDate, DateTimeZone.forID("UTC")), segmentPosition, passCnt)
                            trainSearchResultModel?.let {
                                // The flag is set on the cached object itself, not on a copy made
                                // here.
                                it.fromCache = true
                                trainSearchResultModelsList.add(it)
                            }
                        }
                    }
                }
            }
        }
        return trainSearchResultModelsList
    }

    /**
     * The key uses the whole route and the transfer point rather than a segment position, matching
     * what storeTransferTrainList puts.
     */
    private fun getCachedTransferTrainList(from: String, to: String, date: Date, transfer: String): TransferRouteTrainsModel? {
        return TransferTrainCacheService.get(from, to, DateTime(date, DateTimeZone.forID("UTC")),
                transfer)
    }

    /**
     * Retypes Loading and Failure from the API unchanged. A Success with null data becomes an
     * InternalException Failure. Otherwise each available route is mapped, in order, into one
     * result model, then stored and filtered.
     */
    private fun getTrainsFlowable(trainSearchCriteriaModel: TrainSearchCriteriaModel, segmentId: Int,
                                  passCnt: Int, token: String?, isFirstSearch: Boolean,
                                  includePreBooking: Boolean, res: Resources): Flowable<Resource<List<TrainSearchResultModel>>> =
            apiService.trainList(trainSearchCriteriaModel, passCnt, token, isFirstSearch, includePreBooking)
                    .flatMap computresTransform@{ trainListRes ->
                        when (trainListRes) {
                            is Resource.Loading -> {
                                return@computresTransform Resource.Loading<List<TrainSearchResultModel>>().toFlowable()
                            }
                            is Resource.Failure -> {
                                return@computresTransform Resource.Failure<List<TrainSearchResultModel>>(trainListRes.exception).toFlowable()
                            }
                            is Resource.Success -> {
                                if (trainListRes.data == null) {
                                    return@computresTransform Resource.Failure<List<TrainSearchResultModel>>(
                                            MTException.InternalException(
                                                    "${AvailableTrains::class.java.canonicalName} is null"
                                            )
                                    ).toFlowable()
                                }
                                val trainSearchResultModelsList = mutableListOf<TrainSearchResultModel>()
                                val availableTrains = trainListRes.data
                                val availableRoutes = availableTrains.availableRoutes
                                // Null routes yield an empty list that is still stored and
                                // filtered; with segmentId -1 this passes as an empty Success.
                                if (availableRoutes != null) {
                                    val trainGalleries = availableTrains.galleries
                                    for (i in availableRoutes.indices) {
                                        trainSearchResultModelsList.add(
                                                TrainSearchResultModelMapper.map(stationStorage,
                                                        availableRoutes[i], trainGalleries))
                                    }
                                }
                                // Storing happens before filtering, so the API result reaches the
                                // cache and the stored segment lists even when the availability
                                // check then returns Failure.
                                storeTrainList(trainSearchResultModelsList, segmentId, isForceRefresh = true, passCnt = passCnt)
                                return@computresTransform filterTrainListForAvailability(res, trainSearchResultModelsList, segmentId).toFlowable()
                            }
                        }
                    }

    /**
     * Same Resource handling as getTrainsFlowable, but the single mapped transfer route is cached
     * and returned without any availability filtering.
     */
    private fun getTransferTrainsFlowable(from: String, to: String, date: Date, transfer: String,
                                          token: String?): Flowable<Resource<TransferRouteTrainsModel>> =
            apiService.trainTransferList(from, to, date, transfer, token)
                    .flatMap computresTransform@{ trainListRes ->
                        when (trainListRes) {
                            is Resource.Loading -> {
                                return@computresTransform Resource.Loading<TransferRouteTrainsModel>().toFlowable()
                            }
                            is Resource.Failure -> {
                                return@computresTransform Resource.Failure<TransferRouteTrainsModel>(trainListRes.exception).toFlowable()
                            }
                            is Resource.Success -> {
                                if (trainListRes.data == null) {
                                    return@computresTransform Resource.Failure<TransferRouteTrainsModel>(
                                            MTException.InternalException(
                                                    "${AvailableComplexRoutes::class.java.canonicalName} is null"
                                            )
                                    ).toFlowable()
                                }
                                val transferTrainsModel = TrainSearchResultModelMapper.mapTransferRoute(stationStorage,
                                        trainListRes.data)
                                storeTransferTrainList(date, transfer, transferTrainsModel, true)
                                return@computresTransform Resource.Success(transferTrainsModel).toFlowable()
                            }
                        }
                    }

    /**
     * Assigns each model a segment: -1 becomes 0, and when there is more than one model the
     * model's index is used instead of the given id. Example: segmentId 1 with two models stores
     * them as 0 and 1; one model with segmentId 1 stores it as 1. The cache date comes from the
     * stored non-edit params, so criteria must already be stored.
     */
    private fun storeTrainList(trainSearchResultModelsList: List<TrainSearchResultModel>, segmentId: Int = -1,
                               isForceRefresh: Boolean = false, newDate: Date? = null, isEditRoute: Boolean = false,
                               passCnt: Int = 1) {
        var tempSegmentId = segmentId
        if (tempSegmentId == -1) {
            tempSegmentId = 0
        }
        for (i in trainSearchResultModelsList.indices) {
            val trainSearchResultModel = trainSearchResultModelsList[i]
            if (trainSearchResultModelsList.size > 1) {
                tempSegmentId = i
            }
            // The passenger count is written into the model before it is cached or stored.
            trainSearchResultModel.setAdultCount(passCnt)
            val trainSearchCriteriaModel = userSearchParamsService.getTrainSearchParams(tempSegmentId, false)
            // Without stored params for this segment the cache is not touched, but the model is
            // still stored for the segment below.
            trainSearchCriteriaModel?.let {
                val from = trainSearchResultModel.from
                val to = trainSearchResultModel.to
                val codeFrom = trainSearchResultModel.codeFrom
                val codeTo = trainSearchResultModel.codeTo
                // newDate, when given, replaces the stored start date as the cache key date.
                val date = newDate ?: trainSearchCriteriaModel.startDate
                // A forced refresh overwrites the entry and empties WagonCacheService; otherwise
                // an existing entry is kept and the new model is only added when the key is
                // absent. from and to must be non-null here or the !! throws.
                if (isForceRefresh) {
                    TrainCacheService.put(from!!, to!!, codeFrom, codeTo,
                            DateTime(date, DateTimeZone.forID("UTC")),
                            trainSearchResultModel, tempSegmentId, passCnt)
                    WagonCacheService.clear()
                } else {
                    val trainSearchCacheModel = TrainCacheService.get(from!!, to!!, codeFrom, codeTo,
                            DateTime(date, DateTimeZone.forID("UTC")), tempSegmentId, passCnt)
                    if (trainSearchCacheModel == null) {
                        TrainCacheService.put(from, to, codeFrom, codeTo,
                                DateTime(date, DateTimeZone.forID("UTC")),
                                trainSearchResultModel, tempSegmentId, passCnt)
                    }
                }
            }

            userSearchParamsService.storeSegmentsTrainList(tempSegmentId, trainSearchResultModel, isEditRoute)
        }
    }


    /**
     * Saves the criteria as the last directions only for the first or the whole route, then stores
     * one SimpleTrainSearchCriteriaModel per segment, copying the cities, codes, date, the
     * passenger count and the grouping type. The segment ids follow the same -1 rule as
     * getCachedTrainList, so later reads line up with these writes.
     */
    private fun storeTrainSearchCriteriaModel(trainSearchCriteriaModel: TrainSearchCriteriaModel, passCnt: Int,
                                              segmentId: Int, isEditRoute: Boolean) {
        if (segmentId == -1 || segmentId == 0) {
            MTicketingApplication.getInstance().commandFactory.lastDirectionsStorage.saveLastDirections(
                    trainSearchCriteriaModel)
        }
        val segments = trainSearchCriteriaModel.segments
        segments?.forEach { segment ->

            val trainSearchParams = SimpleTrainSearchCriteriaModel().apply {
                startCity = segment.startCity
                endCity = segment.endCity
                startCityCode = segment.startCityCode
                endCityCode = segment.endCityCode
                dlStartCityCode = segment.dlStartCityCode
                dlEndCityCode = segment.dlEndCityCode
                startDate = segment.startDate
                adultCount = passCnt
                resultGroupingType = trainSearchCriteriaModel.resultGroupingType
            }

            val tempSegmentId = if (segmentId == -1) {
                segments.indexOf(segment)
            } else {
                segmentId
            }

            // Segment 0 takes timezones[0] as its origin zone and timezones[1] as its destination;
            // any other segment gets them swapped. Example: zones A and B give A to B for segment
            // 0 and B to A for segment 1. Reading index 1 expects at least two entries.
            if (trainSearchCriteriaModel.timezones != null) {
                if (tempSegmentId == 0) {
                    if (trainSearchCriteriaModel.timezones?.get(0) != null) {
                        trainSearchParams.timezoneFrom = trainSearchCriteriaModel.timezones?.get(0)
                    }
                    if (trainSearchCriteriaModel.timezones?.get(1) != null) {
                        trainSearchParams.timezoneTo = trainSearchCriteriaModel.timezones?.get(1)
                    }
                } else {
                    if (trainSearchCriteriaModel.timezones?.get(1) != null) {
                        trainSearchParams.timezoneFrom = trainSearchCriteriaModel.timezones?.get(1)
                    }
                    if (trainSearchCriteriaModel.timezones?.get(0) != null) {
                        trainSearchParams.timezoneTo = trainSearchCriteriaModel.timezones?.get(0)
                    }
                }
            }

            userSearchParamsService.storeTrainSearchParams(trainSearchParams, tempSegmentId, isEditRoute)
        }
    }

    private fun storeTransferTrainList(date: Date, transfer: String,
                                       transferTrainModelList: TransferRouteTrainsModel, isForceRefresh: Boolean = false) {
        if (isForceRefresh) {
            TransferTrainCacheService.put(transferTrainModelList.from!!, transferTrainModelList.to!!,
                    DateTime(date, DateTimeZone.forID("UTC")),
                    transfer,
                    transferTrainModelList)
            WagonCacheService.clear()
        } else {
            val transferTrainSearchModel = TransferTrainCacheService.get(transferTrainModelList.from!!,
                    transferTrainModelList.to!!, DateTime(date, DateTimeZone.forID("UTC")), transfer)
            if (transferTrainSearchModel == null) {
                TransferTrainCacheService.put(transferTrainModelList.from!!,
                        transferTrainModelList.to!!, DateTime(date, DateTimeZone.forID("UTC")),
                        transfer, transferTrainModelList)
            }
        }
    }

    /**
     * Removes one TrainCacheService entry built from the given params and segment, so the next
     * trainList for that leg goes to the API. Null params do nothing; from and to must be
     * non-null.
     */
    fun clearCacheBecauseOfEditRoute(simpleTrainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?, segmentId: Int) {
        simpleTrainSearchCriteriaModel?.let {
            val from = it.startCity
            val to = it.endCity
            val codeFrom = it.startCityCode
            val codeTo = it.endCityCode
            val date = it.startDate
            val passCnt = it.adultCount
            TrainCacheService.remove(from!!, to!!, codeFrom, codeTo, DateTime(date, DateTimeZone.forID("UTC")), segmentId, passCnt)
        }
    }

    /**
     * Criteria are stored first because the cache write and the availability filter read them
     * back. The cache is used only when it returns one result per segment, and cached data is
     * still filtered.
     */
    @SuppressLint("LogNotTimber")
    fun trainList(
            trainSearchCriteriaModel: TrainSearchCriteriaModel, passCnt: Int, segmentId: Int = -1,
            isForceRefresh: Boolean = false, isEditRoute: Boolean = false, isFirstSearch: Boolean = false,
            includePreBooking: Boolean = false, res: Resources
    ): Flowable<Resource<List<TrainSearchResultModel>>> {
        storeTrainSearchCriteriaModel(trainSearchCriteriaModel, passCnt, segmentId, isEditRoute)
        if (!isForceRefresh) {
            val cachedTrainList = getCachedTrainList(trainSearchCriteriaModel, segmentId, passCnt)
            if (cachedTrainList.size == trainSearchCriteriaModel.segments?.size.defaultValueIfNull()) {
                return filterTrainListForAvailability(res, cachedTrainList.toMutableList(), segmentId).toFlowable()
            }
        }
        // An auth Loading is forwarded as Loading. A Success supplies its token, which may be
        // null. Any other result still performs the request, only without a token.
        return authorizationRepository.getAuthInfo()
                .flatMap { authRes ->
                    if (authRes is Resource.Loading) {
                        return@flatMap Resource.Loading<List<TrainSearchResultModel>>().toFlowable()
                    }
                    return@flatMap if (authRes is Resource.Success) {
                        val authorityDataEntity = authRes.data
                        getTrainsFlowable(trainSearchCriteriaModel, segmentId, passCnt, authorityDataEntity?.token, isFirstSearch, includePreBooking, res)
                    } else {
                        getTrainsFlowable(trainSearchCriteriaModel, segmentId, passCnt, null, isFirstSearch, includePreBooking, res)
                    }
                }
    }

    /**
     * Splits the route at the transfer point into two stored legs, returns a cached transfer
     * result unless a refresh is forced, and otherwise requests it with the current token in the
     * same way as trainList.
     */
    fun trainTransferList(from: String, to: String, date: Date, transfer: String, isForceRefresh: Boolean):
            Flowable<Resource<TransferRouteTrainsModel>> {
        // Always stored with isEditRoute false, so transfer searches only write the non-edit
        // params.
        storeTrainSearchCriteriaModel(false, from, to, date, transfer)

        if (!isForceRefresh) {
            val cachedTransfer = getCachedTransferTrainList(from, to, date, transfer)
            if (cachedTransfer != null) {
                return Resource.Success(cachedTransfer).toFlowable()
            }
        }

        return authorizationRepository.getAuthInfo().flatMap { authRes ->
            if (authRes is Resource.Loading) {
                return@flatMap Resource.Loading<TransferRouteTrainsModel>().toFlowable()
            }
            return@flatMap if (authRes is Resource.Success) {
                val authorityDataEntity = authRes.data
                getTransferTrainsFlowable(from, to, date, transfer, authorityDataEntity?.token)
            } else {
                getTransferTrainsFlowable(from, to, date, transfer, null)
            }
        }
    }

    /**
     * Leg 0 runs from the origin to the transfer point and carries the date; leg 1 runs from the
     * transfer point to the destination and is stored without a date, codes or passenger count.
     */
    private fun storeTrainSearchCriteriaModel(isEditRoute: Boolean, from: String, to: String, date: Date, transfer: String) {
        val simpleTrainSearchCriteriaModel1 = SimpleTrainSearchCriteriaModel().apply {
            startCity = from
            endCity = transfer
            startDate = date
        }
        userSearchParamsService.storeTrainSearchParams(simpleTrainSearchCriteriaModel1, 0, isEditRoute)

        val simpleTrainSearchCriteriaModel2 = SimpleTrainSearchCriteriaModel().apply {
            startCity = transfer
            endCity = to
        }
        userSearchParamsService.storeTrainSearchParams(simpleTrainSearchCriteriaModel2, 1, isEditRoute)

    }
}
