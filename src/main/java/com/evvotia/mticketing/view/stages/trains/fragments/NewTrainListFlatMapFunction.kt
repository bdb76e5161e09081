/*
 * Turns one emission of a resource stream into the train-list stream for the current segment.
 * Loading and Failure pass through retyped to R, and a Success without data becomes a Failure. A
 * Success with data is read as a SimpleTrainSearchCriteriaModel and built into a one-segment
 * search criteria, which the presenter's trainsRepository turns into the resulting flowable. The
 * received model is also stored in the first slot of the shared array, so the caller can read the
 * last criteria used.
 */
package com.evvotia.mticketing.view.stages.trains.fragments

import com.evvotia.mticketing.data.storage.IsEditRoute
import com.evvotia.mticketing.domain.models.StationTimezone
import com.evvotia.mticketing.domain.models.to50.SegmentSearchCriteriaModel
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.mticketing.domain.models.to50.TrainSearchCriteriaModel
import com.evvotia.mticketing.domain.models.to50.TrainSearchResultModel
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.view.mvp.BaseStateModel

import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.ArrayList
import java.util.Date

import org.reactivestreams.Publisher

class NewTrainListFlatMapFunction<T, R>(
    private val date: Date?,
    private val presenter: TrainsFragmentPresenter,
    private val simpleTrainSearchCriteriaModels: Array<SimpleTrainSearchCriteriaModel?>,
    private val passCnt: Int,
    private val isForceUpdate: Boolean
) : Function<Resource<T>, Publisher<out Resource<R>>> {
    /**
     * The casts of the incoming data and of the repository's flowable are not checked against T
     * and R.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(`in`: Resource<T>): Publisher<out Resource<R>> {
        return when (`in`) {
            is Resource.Loading -> {
                Resource.Loading<R>().toFlowable()
            }
            is Resource.Failure -> {
                Resource.Failure<R>(`in`.exception).toFlowable()
            }
            is Resource.Success -> {
                // Null data is reported as a Failure naming the criteria class, not thrown.
                if (`in`.data == null) {
                    Resource.Failure<R>(
                        MTException.InternalException(
                            SimpleTrainSearchCriteriaModel::class.java.canonicalName + " is null"
                        )
                    ).toFlowable()
                } else {
                    val val50Model = `in`.data as SimpleTrainSearchCriteriaModel
                    // The date is written onto the received model as well, so the copy stored in
                    // the array carries it.
                    val50Model.setStartDate(date)
                    val criteria = TrainSearchCriteriaModel()
                    val segments: MutableList<SegmentSearchCriteriaModel?> = ArrayList<SegmentSearchCriteriaModel?>()
                    val segment = SegmentSearchCriteriaModel()
                    // City names and codes come from the earlier search result for the current
                    // segment when one exists, otherwise from the incoming criteria.
                    val trainSearchResultModel: TrainSearchResultModel? =
                        presenter.viewModel.getTrainSearchResultModel((presenter.stateModel as BaseStateModel).currentSegmentId)
                    if (trainSearchResultModel != null) {
                        segment.setStartCity(trainSearchResultModel.getFrom())
                        segment.setEndCity(trainSearchResultModel.getTo())
                        segment.setStartCityCode(trainSearchResultModel.getCodeFrom())
                        segment.setEndCityCode(trainSearchResultModel.getCodeTo())
                    } else {
                        segment.setStartCity(val50Model.getStartCity())
                        segment.setEndCity(val50Model.getEndCity())
                        segment.setStartCityCode(val50Model.getStartCityCode())
                        segment.setEndCityCode(val50Model.getEndCityCode())
                    }
                    segment.setStartDate(date)
                    segments.add(segment)
                    criteria.setResultGroupingType(val50Model.getResultGroupingType())
                    criteria.setSegments(segments)
                    // Timezones are set only when both are present, in from-then-to order.
                    if (val50Model.getTimezoneFrom() != null && val50Model.getTimezoneTo() != null) {
                        criteria.setTimezones(arrayOf<StationTimezone>(val50Model.getTimezoneFrom()!!, val50Model.getTimezoneTo()!!))
                    }
                    // Overwritten on every successful emission, so the array holds only the most
                    // recent model.
                    simpleTrainSearchCriteriaModels[0] = val50Model
                    // The edit-route flag is read at the moment each emission is handled.
                    presenter.trainsRepository!!.trainList(criteria, passCnt, (presenter.stateModel as BaseStateModel).currentSegmentId, isForceUpdate, IsEditRoute.isEditRoute(), presenter.app.resources) as Flowable<Resource<R>>
                }
            }
        }
    }
}
