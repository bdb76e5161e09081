/*
 * Searches train timetables for a route of one or two segments, caches the results and trims them
 * so that a connection between the segments stays possible. trainList is the entry point. It first
 * saves the search criteria per segment in userSearchParamsService. It then serves the timetables
 * from TrainCacheService when every segment is cached, and otherwise fetches the auth token and
 * calls the API through getTrainsFlowable. Fresh API results are mapped, written to
 * TrainCacheService and userSearchParamsService by storeTrainList, and passed through
 * filterTrainListForAvailability before they are emitted. The stored per-segment search params and
 * the global IsEditRoute flag are shared state that the filtering step reads back.
 */
package com.evvotia.mticketing.model.repository.trains

import android.annotation.SuppressLint
import android.content.res.Resources

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.AvailableTrains
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.services.common.to50.TrainsService
import com.evvotia.mticketing.data.services.mappers.to50.TrainSearchResultModelMapper
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService
import com.evvotia.mticketing.data.storage.IsEditRoute
import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.mticketing.domain.models.to50.TrainSearchCriteriaModel
import com.evvotia.mticketing.domain.models.to50.TrainSearchResultModel
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.TrainCacheService
import com.evvotia.mticketing.model.common.WagonCacheService
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

import io.reactivex.Flowable

import java.util.Date

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Holds no state of its own; all caching goes through the TrainCacheService and WagonCacheService
 * objects and the injected userSearchParamsService.
 */
class TrainsRepository(
    val apiService: ApiService,
    val stationStorage: StationStorage,
    val userSearchParamsService: UserSearchParamsService,
    val authorizationRepository: AuthorizationRepository,
    val reauthorizationService: ReauthorizationService
) {
    /**
     * Changes the result only when the stored route has exactly two segments; for any other count
     * it returns Success with the list untouched. With a segment id, it trims that segment's
     * single timetable against the other segment. Without one, it checks the two timetables
     * against each other. A Failure carrying the departure_before_arrival_trains text means no
     * connecting train is left. The list passed in is modified in place.
     */
    private fun filterTrainListForAvailability(
        res: Resources,
        trainSearchResultModelsList: MutableList<TrainSearchResultModel>,
        passCnt: Int,
        currentSegmentId : Int = -1
    ): Resource<List<TrainSearchResultModel>>{
        // The global edit-route flag decides which stored copy of the segment params and selected
        // trains is read below.
        val isEditRoute =  IsEditRoute.isEditRoute
        val trainsService = TrainsService(userSearchParamsService)
        val segmentsCount = userSearchParamsService.segmentsCount
        if (segmentsCount == 2) {
            if (currentSegmentId != -1) {
                // для первого сегмента оставляем только поезда, прибывающие до отправления второго сегмента
                if (currentSegmentId == 0 && trainSearchResultModelsList.size == 1) {
                    // Declared outside the try so that the search params, if read before
                    // getSelectedTrainTrip throws, are still usable for the fallback below.
                    var trainSearchParams: SimpleTrainSearchCriteriaModel? = null
                    val secondTrainTrip = try {
                        trainSearchParams = userSearchParamsService.getTrainSearchParams(1,isEditRoute)
                        val trainTrip = userSearchParamsService.getSelectedTrainTrip(1,isEditRoute)
                        trainTrip
                    } catch (e: Exception) {
                        null
                    }

                    // The limit for segment 0 arrivals is chosen in this order: the departure of
                    // the train already chosen for segment 1, then the maximum start date that
                    // trainsService computes for segment 1, then the segment 1 search date itself.
                    // If all three are null, nothing is filtered.
                    val maxStartDate = if (secondTrainTrip != null) secondTrainTrip.startDate
                        else trainSearchParams?.let {
                            trainsService.getMaxStartDateBySegmentId(
                                segmentId = 1,
                                startCityName = it.startCity,
                                endCityName = it.endCity,
                                cityFrom = it.startCityCode,
                                cityTo = it.endCityCode,
                                currentDate = DateTime(it.startDate)
                        )
                    } ?: trainSearchParams?.startDate
                    maxStartDate?.let { nonnullableMaxStartDate ->
                        val trainSearchResultModels = trainSearchResultModelsList[0]
                        // The list is emptied and the trimmed model re-added, so the caller's own
                        // list object ends up with the filtered result.
                        trainSearchResultModelsList.clear()
                        // before() is strict, so a train arriving at 10:00 is dropped when the
                        // second train leaves at 10:00.
                        val trains = trainSearchResultModels.trainList.filter { trainTripModel ->
                            trainTripModel.endDate.before(nonnullableMaxStartDate)
                        }.toMutableList()
                        trainSearchResultModels.trainList.clear()
                        trainSearchResultModels.trainList = trains
                        // On an empty result the list stays cleared, because the model is not
                        // re-added before returning the Failure.
                        if (trains.size == 0) {
                            return Resource.Failure(
                                MTException.ServiceException(
                                    Throwable(
                                        res.getString(R.string.departure_before_arrival_trains)
                                    )
                                )
                            )
                        } else {
                            trainSearchResultModelsList.add(trainSearchResultModels)
                        }
                    }
                }

                // Segment 1 keeps only trains departing strictly after the arrival of the train
                // chosen for segment 0. If none is chosen, or the lookup throws, the list is left
                // as it is.
                if (currentSegmentId == 1 && trainSearchResultModelsList.size == 1) {
                    val minEndDate = try {
                        val trainTrip = userSearchParamsService.getSelectedTrainTrip(0,isEditRoute)
                        trainTrip
                    } catch (e: Exception) {
                        null
                    }
                    minEndDate?.endDate?.let { nonnullableMinEndDate ->
                        val trainSearchResultModels = trainSearchResultModelsList[0]
                        trainSearchResultModelsList.clear()
                        val trains = trainSearchResultModels.trainList.filter { trainTripModel ->
                            trainTripModel.startDate.after(nonnullableMinEndDate)
                        }.toMutableList()
                        trainSearchResultModels.trainList.clear()
                        trainSearchResultModels.trainList = trains

                        // Only this branch compares the cached passenger count with passCnt; on a
                        // mismatch it resets lastUpdate to 0L.
                        if (trainSearchResultModels.adultCount != passCnt) {
                            trainSearchResultModels.lastUpdate = 0L
                        }
                        if (trains.size == 0) {
                            return Resource.Failure(
                                MTException.ServiceException(
                                    Throwable(
                                        res.getString(R.string.departure_before_arrival_trains)
                                    )
                                )
                            )
                        } else {
                            trainSearchResultModelsList.add(trainSearchResultModels)
                        }
                    }
                }
            } else {
                // если самое раннее прибытие первого сегмента позже самого позднего отправления второго, возвращаем ошибку
                if (segmentsCount == trainSearchResultModelsList.size) {
                    // Runs only when both timetables are present. If either the earliest arrival
                    // or the latest departure is null, no check is made. Equal times pass, because
                    // after() is strict.
                    trainsService.getMinEndDateFromTrainList(
                        trainTripModelsList = trainSearchResultModelsList[0].trainList
                    )?.also { minEndDate ->
                        trainsService.getMaxStartDateFromTrainList(
                            trainTripModelsList = trainSearchResultModelsList[1].trainList
                        )?.also { maxStartDate ->
                            if (minEndDate.after(maxStartDate)) {
                                return Resource.Failure(
                                    MTException.ServiceException(
                                        Throwable(
                                            res.getString(R.string.departure_before_arrival_trains)
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        return Resource.Success(trainSearchResultModelsList)
    }
    /**
     * Passes Loading and Failure emissions of the API call straight through. A Success without
     * data becomes an InternalException.
     */
    private fun getTrainsFlowable(
        trainSearchCriteriaModel: TrainSearchCriteriaModel,
        segmentId: Int,
        passCnt: Int,
        token: String?,
        res : Resources
    ): Flowable<Resource<List<TrainSearchResultModel>>> = apiService.trainList(trainSearchCriteriaModel,passCnt,token)
        .flatMap {
            when (it) {
                is Resource.Loading -> toFlowable(Resource.Loading())
                is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
                is Resource.Success -> {
                    val availableTrains = it.data ?: return@flatMap toFlowable(
                        Resource.Failure(
                            MTException.InternalException(
                                "${AvailableTrains::class.java.canonicalName} is null"
                            )
                        )
                    )
                    val trainSearchResultModelsList = arrayListOf<TrainSearchResultModel>()
                    // When the response has no routes, the list stays empty. It then passes the
                    // filter as an empty Success, because the per-segment branches need exactly
                    // one element.
                    availableTrains.availableRoutes?.also { routes ->
                        val galleries = availableTrains.galleries
                        (0 until routes.size).map { i ->
                            trainSearchResultModelsList
                                .add(TrainSearchResultModelMapper.map(stationStorage, routes[i], galleries))
                        }
                    }
                    // Network results are stored with isForceRefresh, so they overwrite any cached
                    // entry and also clear the wagon cache. Storing happens before filtering.
                    storeTrainList(trainSearchResultModelsList, segmentId, isForceRefresh = true, passCnt = passCnt)
                    toFlowable(filterTrainListForAvailability(res,trainSearchResultModelsList, passCnt,segmentId))
                }
            }
        }
    /**
     * Looks up each segment under the single segmentId given, not under the segment's own index.
     * Segments missing a start city, end city or date, and cache misses, are skipped, so the
     * result can be shorter than the segment list. A null criteria model or null segments gives an
     * empty list.
     */
    private fun getCachedTrainList(
        trainSearchCriteriaModel: TrainSearchCriteriaModel?,
        segmentId: Int
    ): List<TrainSearchResultModel> {
        val trainSearchResultModels = arrayListOf<TrainSearchResultModel>()
        trainSearchCriteriaModel?.segments?.also { segments ->
            segments.forEach { it ->
                val startCity = it.startCity
                val endCity = it.endCity
                val startCityCode = it.startCityCode
                val endCityCode = it.endCityCode
                val startDate = it.startDate

                if (startCity != null && endCity != null && startDate != null) {
                    TrainCacheService.get(
                        startCity = startCity,
                        endCity = endCity,
                        startCityCode = startCityCode,
                        endCityCode = endCityCode,
                        date = DateTime(startDate,DateTimeZone.forID("UTC")),
                        segmentId = segmentId
                    )?. also {
                        trainSearchResultModels.add(it)
                    }
                }
            }
        }
        return trainSearchResultModels
    }
    /**
     * When more than one timetable is given, each one is stored under its list index. A single
     * timetable is stored under segmentId, or under 0 when segmentId is -1. For example, two
     * timetables with segmentId 1 are stored as segments 0 and 1.
     */
    private fun storeTrainList(
        trainSearchResultModelsList: List<TrainSearchResultModel>,
        segmentId: Int = -1,
        isForceRefresh: Boolean = false,
        newDate: Date? = null,
        isEditRoute : Boolean = false,
        passCnt: Int = 1
    ) {
        var currentSegmentId = if (segmentId != -1) segmentId else 0
        (0 until trainSearchResultModelsList.size).map {i ->
            val trainSearchResultModels = trainSearchResultModelsList[i]
            if(trainSearchResultModelsList.size > 1){
                // для двух расписаний segmentId < 2
                currentSegmentId = i.toLong().toInt()
            }
            trainSearchResultModels.adultCount = passCnt
            // The stored search params for the segment must already exist. Without them the
            // timetable is not cached, but it is still saved to userSearchParamsService below.
            val trainSearchCriteriaModel = userSearchParamsService.getTrainSearchParams(currentSegmentId,false)
            trainSearchCriteriaModel?.let {
                val from = trainSearchResultModels.from
                val to = trainSearchResultModels.to
                val codeFrom = trainSearchResultModels.codeFrom
                val codeTo = trainSearchResultModels.codeTo
                // An explicit newDate overrides the segment's search date as the cache key. Keys
                // always use the UTC zone, matching getCachedTrainList and
                // clearCacheBecauseOfEditRoute.
                val date: Date? = newDate ?: it.startDate
                if (isForceRefresh) {
                    TrainCacheService.put(
                        startCity = from,
                        endCity = to,
                        startCityCode = codeFrom,
                        endCityCode = codeTo,
                        date = DateTime(date, DateTimeZone.forID("UTC")),
                        trainSearchResultModels = trainSearchResultModels,
                        segmentId = currentSegmentId
                    )
                    // при принудительном обновлении списка поездов очищаем кэш с вагонами
                    WagonCacheService.clear()
                } else {
                    // Without a forced refresh, an existing cache entry is kept and only a missing
                    // one is written.
                    if (TrainCacheService.get(
                            startCity = from,
                            endCity = to,
                            startCityCode = codeFrom,
                            endCityCode = codeTo,
                            date = DateTime(date, DateTimeZone.forID("UTC")),
                            segmentId = currentSegmentId
                        ) == null) {
                        TrainCacheService.put(
                            startCity = from,
                            endCity = to,
                            startCityCode = codeFrom,
                            endCityCode = codeTo,
                            date = DateTime(date, DateTimeZone.forID("UTC")),
                            trainSearchResultModels = trainSearchResultModels,
                            segmentId = currentSegmentId
                        )
                    }
                }
            }
            userSearchParamsService.storeSegmentsTrainList(currentSegmentId,trainSearchResultModels,isEditRoute)
        }
    }
    /**
     * Last directions are saved only for the whole route (-1) or for the first segment. Each
     * segment is copied into its own simple params model, carrying passCnt and the route's
     * grouping type.
     */
    private fun storeTrainSearchCriteriaModel(trainSearchCriteriaModel:TrainSearchCriteriaModel, passCnt: Int, currentSegmentId: Int, isEditRoute : Boolean) {
        if (currentSegmentId == -1 || currentSegmentId == 0) {
            MTicketingApplication.instance.commandFactory.lastDirectionsStorage
                .saveLastDirections(trainSearchCriteriaModel)
        }
        trainSearchCriteriaModel.segments?.also {segments ->
            segments.forEach {segmentTrainList->
                val simpleTrainSearchCriteriaModel =SimpleTrainSearchCriteriaModel().also {
                    it.startCity = segmentTrainList.startCity
                    it.endCity = segmentTrainList.endCity
                    it.startCityCode = segmentTrainList.startCityCode
                    it.endCityCode = segmentTrainList.endCityCode
                    it.dlStartCityCode = segmentTrainList.dlStartCityCode
                    it.dlEndCityCode = segmentTrainList.dlEndCityCode
                    it.startDate = segmentTrainList.startDate
                    it.adultCount = passCnt
                    it.resultGroupingType = trainSearchCriteriaModel.resultGroupingType
                }
                // With -1, each segment uses its own position in the list. Otherwise every segment
                // is stored under currentSegmentId.
                val segmentId = if(currentSegmentId == -1 ) segments.indexOf(segmentTrainList ) else currentSegmentId
                // A non-null timezones list needs at least two elements. Segment 0 uses them as
                // from/to, and any other segment uses them swapped, as the return leg.
                trainSearchCriteriaModel.timezones?.also { timezones ->
                    if(segmentId == 0){
                        if(timezones[0] != null)simpleTrainSearchCriteriaModel.timezoneFrom = trainSearchCriteriaModel.timezones?.get(0)
                        if(timezones[1] != null)simpleTrainSearchCriteriaModel.timezoneTo = trainSearchCriteriaModel.timezones?.get(1)
                    }else{
                        if(timezones[1] != null)simpleTrainSearchCriteriaModel.timezoneFrom = trainSearchCriteriaModel.timezones?.get(1)
                        if(timezones[0] != null)simpleTrainSearchCriteriaModel.timezoneTo = trainSearchCriteriaModel.timezones?.get(0)
                    }
                }
                userSearchParamsService.storeTrainSearchParams(simpleTrainSearchCriteriaModel,segmentId,isEditRoute)
            }
        }
    }
    /**
     * Removes the cached timetable matching the given params, using the same UTC-date key that the
     * cache writes use. Null params do nothing, but a null start or end city throws on the !!
     * operator.
     */
    fun clearCacheBecauseOfEditRoute(simpleTrainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?, segmentId: Int){
        simpleTrainSearchCriteriaModel?.let {
            val startCity = it.startCity
            val endCity = it.endCity
            val startCityCode = it.startCityCode
            val endCityCode = it.endCityCode
            val startDate = it.startDate
            TrainCacheService.remove(
                startCity = startCity!!,
                endCity = endCity!!,
                startCityCode = startCityCode,
                endCityCode = endCityCode,
                date = DateTime(startDate,DateTimeZone.forID("UTC")),
                segmentId = segmentId
            )
        }
    }
    @SuppressLint("LogNotTimber")
    fun trainList(
        trainSearchCriteriaModel: TrainSearchCriteriaModel,
        passCnt: Int,
        segmentId: Int = -1,
        isForceRefresh: Boolean = false,
        isEditRoute : Boolean = false,
        res : Resources
    ): Flowable<Resource<List<TrainSearchResultModel>>> {
        // Runs before any storeTrainList call, because storeTrainList only caches a timetable when
        // the params saved here can be read back.
        storeTrainSearchCriteriaModel(trainSearchCriteriaModel,passCnt,segmentId, isEditRoute)
        if (!isForceRefresh) {
            val trainSearchResultModels = getCachedTrainList(trainSearchCriteriaModel,segmentId)
            // The cache is used only when the number of cached timetables equals the number of
            // requested segments; otherwise the whole route is fetched again.
            if (trainSearchResultModels.size == trainSearchCriteriaModel.segments?.size.defaultValueIfNull()) {
                // из кэша отдаём только когда закэшированы расписания по всем сегментам
                return toFlowable(filterTrainListForAvailability(res,trainSearchResultModels.toMutableList(), passCnt, segmentId))
            }
        }
        // A failed auth lookup does not stop the search; the API is then called without a token.
        return authorizationRepository.getAuthInfo().flatMap {
            when (it) {
                is Resource.Success -> getTrainsFlowable(
                    trainSearchCriteriaModel = trainSearchCriteriaModel,
                    segmentId = segmentId,
                    passCnt = passCnt,
                    token = it.data?.token,
                    res = res
                )

                is Resource.Failure -> getTrainsFlowable(
                    trainSearchCriteriaModel = trainSearchCriteriaModel,
                    segmentId = segmentId,
                    passCnt = passCnt,
                    token = null,
                    res = res
                )
                is Resource.Loading -> toFlowable(Resource.Loading())
            }
        }
    }
}
