/*
 * Routes each Resource state of a train search to the presenter. Loading shows a search progress
 * title, Success hands the result to showTrainList, and Failure stops progress and drops the
 * stations tied to stored city codes before branching on the exception type. Service errors and
 * HTTP errors become an on-screen error, a station-adjustment error opens a station chooser, some
 * server codes show an empty train list or a transfer-station list, and any other error reports
 * its cause. Every Failure path ends by disposing the search, and several send the state model and
 * log an analytics event.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import android.text.TextUtils

import com.evvotia.common.R
import com.evvotia.common.data.services.mappers.TransferRouteMapper
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.domain.models.to50.TrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchResultModel
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull

internal class SearchClickedResultCallback(
    private val searchPresenter: SearchFragmentPresenter,
    private val trainSearchCriteriaModel: TrainSearchCriteriaModel
) : (Resource<out List<TrainSearchResultModel>>) -> Unit {

    override fun invoke(res: Resource<out List<TrainSearchResultModel>>) {
        when (res) {
            is Resource.Loading -> {
                searchPresenter.viewModel.progressTitle = searchPresenter.app.getString(R.string.preloader_message_search_trains)
                searchPresenter.viewModel.isInProgress = true
            }

            is Resource.Success -> {
                // Success passes the whole Resource, not just its data, to showTrainList.
                searchPresenter.showTrainList(res)
            }

            is Resource.Failure -> {
                searchPresenter.viewModel.isInProgress = false

                //сбрасываем данные о станциях, если были ошибки из-за них
                if (searchPresenter.stateModel.originCityCode_A != null) {
                    searchPresenter.viewModel.originStation = null
                }
                if (searchPresenter.stateModel.destCityCode_A != null) {
                    searchPresenter.viewModel.destinationStation = null
                }
                // The codes are cleared only after the checks above, which read them, so they are
                // null in every branch below.
                searchPresenter.stateModel.originCityCode_A = null
                searchPresenter.stateModel.destCityCode_A = null

                // The exception type picks the branch; a ServiceException shows the message of its
                // cause, which may be null. UserNotAuthorizedException and TokenExpiredException
                // get nothing beyond the shared resets and the final dispose.
                if (res.exception is MTException.ServiceException) {
                    searchPresenter.cleanupSearchParams()
                    searchPresenter.setError(res.exception.cause?.message)
                    searchPresenter.sendStateModel()
                } else if (res.exception is MTException.UserNotAuthorizedException
                    || res.exception is MTException.TokenExpiredException
                ) {

                } else if (res.exception is MTException.StationAdjustmentException) {
                    // The chooser flag, whether the origin side is the one to adjust, and the
                    // candidate stations are stored before the state model is sent.
                    val e = res.exception as MTException.StationAdjustmentException
                    searchPresenter.stateModel.showStationAdjustmentChooser = true
                    searchPresenter.stateModel.isOriginStationAdjustment =
                        e.isOriginStationAdjustment
                    searchPresenter.stateModel.adjustmentStations = e.stations
                    searchPresenter.sendStateModel()

                    // A non-null second date marks a round trip: date [d1, d2] logs
                    // ansearchroundtrip, while [d1] or [d1, null] logs ansearch. The size check
                    // avoids an index error on a one-element list.
                    if (searchPresenter.stateModel.date.size > 1 && searchPresenter.stateModel.date[1] != null) {
                        searchPresenter.analyticsService.trackAppMetricaEvent(R.string.ansearchroundtrip)
                    } else {
                        searchPresenter.analyticsService.trackAppMetricaEvent(R.string.ansearch)
                    }
                } else if (res.exception is MTException.HttpException) {
                    // HTTP errors hide any earlier station chooser and then split on
                    // serverMessage: absent, one of the listed codes, 15061, or any other code.
                    searchPresenter.stateModel.showStationAdjustmentChooser = false
                    searchPresenter.stateModel.adjustmentStations = null
                    // With no server message, the exception's own message is shown and logged, and
                    // defaultValueIfNull stands in for a null message in the event.
                    if ((res.exception as MTException.HttpException).serverMessage == null) {
                        searchPresenter.cleanupSearchParams()
                        searchPresenter.setError((res.exception as MTException.HttpException).message)
                        searchPresenter.sendStateModel()

                        searchPresenter.analyticsService.trackAppMetricaEvent_StringError(
                            R.string.ansearcherror,
                            defaultValueIfNull((res.exception as MTException.HttpException).message)
                        )
                    } else if ((res.exception as MTException.HttpException).serverMessage != null && (
                                (res.exception as MTException.HttpException).serverMessage?.code == 5501
                                        || (res.exception as MTException.HttpException).serverMessage?.code == 5004
                                        || (res.exception as MTException.HttpException).serverMessage?.code == 5064
                                        || (res.exception as MTException.HttpException).serverMessage?.code == 5060
                                        || (res.exception as MTException.HttpException).serverMessage?.code == 5058
                                        || (res.exception as MTException.HttpException).serverMessage?.code == 15058
                                        )
                    ) {
                        // These server codes are not shown as an error; showTrainList gets null
                        // instead of a result.
                        searchPresenter.showTrainList(null)
                    } else if ((res.exception as MTException.HttpException).serverMessage != null && (res.exception as MTException.HttpException).serverMessage?.code == 15061) {
                        // For code 15061 the server message is mapped to a transfer route using
                        // the first date.
                        val model = TransferRouteMapper().mapTransferRoute((res.exception as MTException.HttpException).serverMessage!!, searchPresenter.stateModel.date[0])

                        // When there are transfer stations, two segments are stored, the search
                        // params and stored search data are cleared, and the transfer list is
                        // shown with both dates.
                        if (!model.transferStations.isNullOrEmpty()) {
                            searchPresenter.userSearchParamsService.storeSegmentsCount(2)

                            searchPresenter.cleanupSearchParams()
                            // Both callbacks of the clear call are empty, so its outcome does not
                            // change this flow.
                            searchPresenter.commandFactory.getUserSearchParamsCommand50().clearDataForSearch({
                                // On complete
                            }) {
                                // On error
                            }
                            // date[0] is asserted non-null here. date[1] is read before it is
                            // nulled below, so the transfer list still gets the second date.
                            searchPresenter.showTransferStationsList(model, searchPresenter.stateModel.date[0]!!, searchPresenter.stateModel.date[1])

                            searchPresenter.stateModel.date[1] = null
                        } else {
                            // With no transfer stations, the server message is shown, or a fixed
                            // fallback text when that message is null.
                            searchPresenter.setError(defaultValueIfNull((res.exception as MTException.HttpException).serverMessage?.message, "Прямого сообщения между указанными станциями не существует"))
                        }
                    } else {
                        // For any other code, the text is shown and logged only when segmentIndex,
                        // taken as 0 if null, points inside the criteria's segments.
                        searchPresenter.cleanupSearchParams()
                        var serviceText: String? = (res.exception as MTException.HttpException).serverMessage?.message

                        // For example, a null index with two segments uses segment 0, while an
                        // index of 2 with two segments skips both showing and logging.
                        val segment = defaultValueIfNull((res.exception as MTException.HttpException).serverMessage?.segmentIndex, 0)
                        val list = trainSearchCriteriaModel.segments

                        if (list != null && segment < list.size) {
                            val trainSearchSegmentCriteriaModel = list[segment]

                            // A non-empty altDepartureDates is appended after the message and a
                            // period: message M with dates D gives "M. D".
                            if (!TextUtils.isEmpty((res.exception as MTException.HttpException).serverMessage?.altDepartureDates)) {
                                serviceText = (res.exception as MTException.HttpException).serverMessage?.message + ". " + (res.exception as MTException.HttpException).serverMessage?.altDepartureDates
                            }

                            // Multi-segment searches put the text into the train_list_exception
                            // template together with that segment's start and end cities, each
                            // with its first letter capitalized.
                            if (list.size > 1)
                                serviceText = MvpStringFormatter.getTrainListException(searchPresenter.app.getString(R.string.train_list_exception),
                                    MvpStringFormatter.capitalizeFirstLetter(trainSearchSegmentCriteriaModel.startCity),
                                    MvpStringFormatter.capitalizeFirstLetter(trainSearchSegmentCriteriaModel.endCity),
                                    serviceText!!
                                )

                            searchPresenter.setError(serviceText)

                            searchPresenter.sendStateModel()

                            searchPresenter.analyticsService.trackAppMetricaEvent_StringError(
                                R.string.ansearcherror,
                                defaultValueIfNull(serviceText)
                            )
                        }
                    }
                } else {
                    // Any other exception also hides the station chooser, and its cause is shown,
                    // sent and logged only when the cause is non-null.
                    searchPresenter.stateModel.showStationAdjustmentChooser = false
                    searchPresenter.stateModel.adjustmentStations = null

                    res.exception.cause?.let { searchCriteriaException ->
                        searchPresenter.setError(searchCriteriaException)
                        searchPresenter.sendStateModel()

                        // A WebServiceException with a null localized message gives an empty
                        // string; other causes go through defaultValueIfNull.
                        val errMsg: String = if (searchCriteriaException is WebServiceException) {
                            searchCriteriaException.localizedMessage ?: ""
                        } else {
                            defaultValueIfNull(searchCriteriaException.localizedMessage)
                        }
                        searchPresenter.analyticsService.trackAppMetricaEvent_StringError(
                            R.string.ansearcherror,
                            errMsg
                        )
                    }
                }

                // This runs after every Failure branch, including the auth case that does nothing
                // else.
                searchPresenter.disposeTrainSearch()
            }

        }
    }

}
