/*
 * Drives a transfer-stations screen by loading the current search date into the view model,
 * running a forced train search for the view model's route, turning failures into view-model state
 * or errors, and opening a transfer train list. Work is subscribed on the io scheduler and results
 * are observed on the ui scheduler, so every view-model write happens on the main thread. When a
 * search fails with server code 15061, a newly mapped route replaces viewModel.transferRouteModel,
 * and the next updateTransferStations call reads its from and to cities as the search criteria.
 */
package com.evvotia.common.view.stages.transfer.fragments

import android.annotation.SuppressLint
import com.evvotia.common.data.services.mappers.TransferRouteMapper
import com.evvotia.common.domain.models.TransferStationModel
import com.evvotia.common.domain.models.to50.SegmentSearchCriteriaModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchCriteriaModel
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.repository.trains.TrainsRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.utils.RxJavaAdapter
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.TransferTrainsNavigationUnit
import com.evvotia.common.view.stages.transfer.viewmodel.TransferStationsViewModel
import io.reactivex.disposables.Disposable
import java.util.Date

class TransferStationsFragmentPresenter(val trainsRepository: TrainsRepository) : BasePresenter<BaseStateModel, TransferStationsViewModel>() {

    /**
     * Holds the subscription of the latest updateTransferStations call; disposeTrainSearch clears
     * it after a stream error.
     */
    private var mSearchTrainsDisposable: Disposable? = null

    override fun onResume() {
        super.onResume()
        // The date is reloaded from the search params each time the screen resumes, not only once.
        updateSearchDate()
    }

    /**
     * Only a still-active subscription is disposed, and the reference is then dropped, so a second
     * call does nothing.
     */
    private fun disposeTrainSearch() {
        if (mSearchTrainsDisposable != null) {
            if (!mSearchTrainsDisposable!!.isDisposed) mSearchTrainsDisposable!!.dispose()
            mSearchTrainsDisposable = null
        }
    }

    /**
     * Built anew on each read from the current view model: one segment with viewModel.date and the
     * route's from and to; with no route assigned yet, both cities are null.
     */
    private val trainSearchModel: TrainSearchCriteriaModel
        private get() {
            val trainSearchModel = TrainSearchCriteriaModel()
            val segments: MutableList<SegmentSearchCriteriaModel> = ArrayList()
            val segment = SegmentSearchCriteriaModel()
            segment.startDate = viewModel.date
            segment.startCity = viewModel.transferRouteModel?.from
            segment.endCity = viewModel.transferRouteModel?.to
            segments.add(segment)
            trainSearchModel.segments = segments
            return trainSearchModel
        }

    /**
     * The view model's departure promo ranges are passed along with the caller's arguments; if
     * none were assigned, null is passed on.
     */
    fun openTransferTrainsList(from: String, to: String, transferStationModel: TransferStationModel, date: Date) {
        navigation?.open(TransferTrainsNavigationUnit().also {
            it.setNavigationData(from, to, transferStationModel, date, this.viewModel.departurePromoRanges)
        })
    }

    @SuppressLint("CheckResult")
    fun updateSearchDate() {
        // Each call subscribes again and keeps no Disposable. Only the first criteria entry
        // counts: with two entries, the date comes from the first, and a null or empty list leaves
        // viewModel.date unchanged.
        val searchParamsObservable = RxJavaAdapter.toV2Observable(app.commandFactory.searchParamsCommand.allSimpleSearchParamsObservable)
            .subscribeOn(app.schedulersProvider.io())
            .observeOn(app.schedulersProvider.ui())
        searchParamsObservable.subscribe({ searchParams: List<SimpleTrainSearchCriteriaModel>? ->
            if (searchParams != null && searchParams.isNotEmpty() && searchParams[0] != null) {
                viewModel.date = searchParams[0].startDate
            }
        }) { throwable: Throwable? ->
            if (throwable != null) {
                // Errors here are both reported through setError and logged.
                setError(throwable)
                ThrowableHelper.logError(throwable, true)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun updateTransferStations() {
        // Criteria are read once here, so view-model changes during the request do not alter it.
        val criteria = trainSearchModel
        val res = app.resources
        val trainsObservable = trainsRepository.trainList(criteria, 1, isForceRefresh = true, res = res)
            .subscribeOn(app.schedulersProvider.io())
            .observeOn(app.schedulersProvider.ui())
        // Loading turns progress on, while Success and Failure turn it off, and only Failure
        // changes anything else.
        mSearchTrainsDisposable = trainsObservable
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Success -> {
                        viewModel.isProgress = false
                    }
                    is Resource.Failure -> {
                        viewModel.isProgress = false
                        val exception = resource.exception
                        // HTTP failures report the server message when there is one and otherwise
                        // the exception's own message; every reported error is followed by
                        // sendStateModel.
                        if (exception is MTException.HttpException) {
                            val serverMessage = exception.serverMessage
                            if (serverMessage != null) {
                                val code = serverMessage.code
                                // Code 15061: the server message carries a transfer route
                                if (code != null && code == 15061) viewModel.transferRouteModel = TransferRouteMapper().mapTransferRoute(serverMessage, viewModel.date) else {
                                    setError(serverMessage.message)
                                    sendStateModel()
                                }
                            } else {
                                setError(exception.message)
                                sendStateModel()
                            }
                        } else {
                            // Other failures are reported only through their cause, so a failure
                            // without a cause ends with progress off and no error shown.
                            val cause = exception.cause
                            if (cause != null) {
                                setError(cause)
                                sendStateModel()
                            }
                        }
                    }
                    is Resource.Loading -> viewModel.isProgress = true
                }
            }, { throwable ->
                ThrowableHelper.logError(throwable, true)
                // A stream error, unlike a Failure resource, is only logged and not shown, and it
                // ends the subscription.
                viewModel.isProgress = false
                disposeTrainSearch()
            })
    }
}
