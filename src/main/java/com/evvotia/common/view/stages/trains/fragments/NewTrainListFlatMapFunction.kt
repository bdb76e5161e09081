/*
 * Maps the outcome of loading simple search criteria to a Publisher of train search results, in
 * the shape a flatMap step expects. Loading and Failure are rewrapped with the new data type. A
 * Success with data is merged with the presenter's stored result for the current segment into a
 * one-segment TrainSearchCriteriaModel, which is sent to trainsRepository.trainList. Along the way
 * it writes warnings, and possibly a segment error, into the presenter's view model and stores the
 * dated criteria at index 0 of the caller's array, so the caller must pass an array with at least
 * one slot.
 */
package com.evvotia.common.view.stages.trains.fragments

import com.evvotia.common.data.storage.IsEditRoute
import com.evvotia.common.domain.models.to50.SegmentSearchCriteriaModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchResultModel
import com.evvotia.common.model.common.ErrorMessage
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable

import java.util.Date

import kotlin.jvm.internal.Lambda

import org.reactivestreams.Publisher

// Builds the search criteria for the current segment from the loaded simple criteria and requests the train list
class NewTrainListFlatMapFunction(
    private val date: Date?,
    private val presenter: TrainsFragmentPresenter,
    private val simpleTrainSearchCriteriaModel: Array<SimpleTrainSearchCriteriaModel?>,
    private val passCnt: Int,
    private val isForceUpdate: Boolean
) : Lambda<Publisher<out Resource<List<TrainSearchResultModel>>>>(1),
    (Resource<SimpleTrainSearchCriteriaModel>) -> Publisher<out Resource<List<TrainSearchResultModel>>> {

    /**
     * Loading and Failure pass through with only the result type changed; only Success leads to a
     * train list request.
     */
    override fun invoke(resource: Resource<SimpleTrainSearchCriteriaModel>): Publisher<out Resource<List<TrainSearchResultModel>>> = when (resource) {
        is Resource.Loading -> Resource.Loading<List<TrainSearchResultModel>>().toFlowable()
        is Resource.Failure -> Resource.Failure<List<TrainSearchResultModel>>(resource.exception).toFlowable()
        is Resource.Success -> {
            // data is nullable even for Success, which the check below handles.
            val tscm = resource.data
            // Success without data becomes an InternalException failure, and no request is made.
            if (tscm == null) {
                val ex =
                    MTException.InternalException(SimpleTrainSearchCriteriaModel::class.java.canonicalName + " is null")
                // Wrapped by toFlowable, like the other non-success branches.
                Resource.Failure<List<TrainSearchResultModel>>(ex).toFlowable()
            } else {
                // The loaded criteria take the chosen date before they are stored at index 0
                // below.
                tscm.startDate = date

                val trainSearchCriteriaModel = TrainSearchCriteriaModel()

                // Each call builds a fresh criteria object holding a single segment.
                val segmentList = mutableListOf<SegmentSearchCriteriaModel>()

                val segment = SegmentSearchCriteriaModel()

                // A stored result for the current segment, if present, supplies the warnings and
                // the route.
                val trainSearchResultModel = presenter.viewModel
                    .getTrainSearchResultModel(presenter.stateModel.currentSegmentId)
                // Warnings are replaced on every call; without a stored result they become null,
                // clearing earlier ones.
                presenter.viewModel.warnings = trainSearchResultModel?.warnings

                // If there are warnings but no trains, the first warning becomes the error message
                // for the current segment.
                if (!presenter.viewModel.warnings.isNullOrEmpty()) {
                    // Example: a stored result with two warnings and a null or empty trainList
                    // records the code and message of warnings[0]; if trains exist, nothing is
                    // recorded.
                    if (trainSearchResultModel?.trainList.isNullOrEmpty()) {
                        presenter.viewModel
                            .setErrorMsgForSegment(
                                presenter.stateModel.currentSegmentId, ErrorMessage(
                                    presenter.viewModel.warnings?.get(0)?.code,
                                    presenter.viewModel.warnings?.get(0)?.message
                                )
                            )
                    }
                }

                // Cities and codes from the stored result win; the loaded criteria are used only
                // when there is none.
                if (trainSearchResultModel != null) {
                    // The stored result's from, to, codeFrom and codeTo map onto the segment's
                    // start and end fields.
                    segment.startCity = trainSearchResultModel.from
                    segment.endCity = trainSearchResultModel.to
                    segment.startCityCode = trainSearchResultModel.codeFrom
                    segment.endCityCode = trainSearchResultModel.codeTo
                } else {
                    segment.startCity = tscm.startCity
                    segment.endCity = tscm.endCity
                    segment.startCityCode = tscm.startCityCode
                    segment.endCityCode = tscm.endCityCode
                }
                // The segment and tscm get the same date, which may be null.
                segment.startDate = date
                segmentList.add(segment)

                // The grouping type always comes from the loaded criteria, even when the cities
                // come from the stored result.
                trainSearchCriteriaModel.resultGroupingType = tscm.resultGroupingType
                // segments is set to the one-element list built above.
                trainSearchCriteriaModel.segments = segmentList
                // Timezones are set only when both ends are known; otherwise the field keeps its
                // default.
                if (tscm.timezoneFrom != null && tscm.timezoneTo != null) {
                    // The !! assertions hold because of the null checks on the line above.
                    val tzFrom = tscm.timezoneFrom!!
                    val tzTo = tscm.timezoneTo!!
                    // Order matters: index 0 is the departure timezone and index 1 the arrival
                    // one.
                    trainSearchCriteriaModel.timezones = arrayOf(tzFrom, tzTo)
                }
                // This writes into the caller's array, so the caller can read the dated criteria
                // afterwards.
                simpleTrainSearchCriteriaModel[0] = tscm

                // addServicePreorder falls back to false when the settings repository is null.
                presenter.trainsRepository!!.trainList(
                    trainSearchCriteriaModel,
                    passCnt,
                    presenter.stateModel.currentSegmentId,
                    isForceUpdate,
                    IsEditRoute.isEditRoute,
                    false,
                    presenter.clientSettingsRepository?.addServicePreorder
                        ?: false,
                    presenter.app.resources
                )
            }
        }
    }

}
