/*
 * Presenter for a train's details screen: it opens the train's reviews, or fetches the train's
 * route and then opens a route screen with the mapped station list. Its collaborators arrive
 * through setters and must be set before a route click, since the API service and schedulers
 * provider are force-unwrapped there. A route request runs on the io scheduler and is observed on
 * the ui scheduler, while viewModel.isInProgress tracks it. At most one route request is held at a
 * time, and it is disposed when it finishes or when the presenter is destroyed.
 */
package com.evvotia.common.view.stages.trains.fragments

import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.services.mappers.TrainRouteMapper
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.TrainReviewNavigationUnit
import com.evvotia.common.view.navigation.TrainRouteNavigationUnit
import com.evvotia.common.view.stages.trains.viewmodel.AboutTrainViewModel

import io.reactivex.disposables.Disposable

import java.util.Calendar

class AboutTrainFragmentPresenter : BasePresenter<BaseStateModel, AboutTrainViewModel>() {

    private var apiService: ApiService? = null
    private var schedulersProvider: SchedulersProvider? = null
    private var lastAuthorizedStorage: LastAuthorizedStorage? = null

    /**
     * Subscription of the current route request, or null when none is held.
     */
    private var getTrainRouteDisposable: Disposable? = null

    fun setApiService(apiService: ApiService?) {
        this.apiService = apiService
    }

    fun setLastAuthorizedStorage(lastAuthorizedStorage: LastAuthorizedStorage?) {
        this.lastAuthorizedStorage = lastAuthorizedStorage
    }

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider?) {
        this.schedulersProvider = schedulersProvider
    }

    /**
     * Clears the progress flag before reporting the error.
     */
    private fun onTrainRouteError(throwable: Throwable) {
        viewModel.isInProgress = false
        setError(throwable)
    }

    /**
     * Disposes only if not already disposed, then nulls the field, so repeat calls do nothing.
     */
    fun disposeGetTrainRouteDisposable() {
        getTrainRouteDisposable?.let {
            if (!it.isDisposed) it.dispose()
            getTrainRouteDisposable = null
        }
    }

    /**
     * Opens reviews directly with the train as navigation data, with no network check.
     */
    fun onTrainReviewsClick(train: TrainTripModel) {
        navigation?.open(TrainReviewNavigationUnit().apply { setNavigationData(train) })
    }

    fun onTrainRouteClick(train: TrainTripModel) {
        if (app.networkHelper.isConnected("AboutTrainPresenter")) {
            viewModel.isInProgress = true
            // Falls back to -1 when the storage is unset or returns no customer id.
            val customerId = lastAuthorizedStorage?.customerId ?: -1L
            val departureDate = Calendar.getInstance().also {
                it.time = train.startDate
            }

            // Drops any earlier request before the field is replaced, so two quick taps cannot
            // both reach the success path and navigate.
            disposeGetTrainRouteDisposable()
            // Calendar.MONTH is zero-based, so the server gets a 1-based month; for example, a
            // March start gives MONTH 2 and sends 3.
            getTrainRouteDisposable = apiService!!.getTrainRoute(departureDate[Calendar.MONTH] + 1,
                    departureDate[Calendar.DAY_OF_MONTH],
                    train.name,
                    train.codeFrom,
                    MvpStringFormatter.time(train.startDate),
                    customerId)
                    .subscribeOn(schedulersProvider!!.io())
                    .observeOn(schedulersProvider!!.ui())
                    .subscribe({ resource ->
                        when (resource) {
                            is Resource.Loading -> {
                            }
                            is Resource.Success -> {
                                // Success clears progress, maps the response data against the
                                // train and opens the route screen; Loading does nothing because
                                // progress is already on.
                                viewModel.isInProgress = false
                                navigation?.open(TrainRouteNavigationUnit().apply {
                                    setNavigationData(
                                            train,
                                            null,
                                            TrainRouteMapper().
                                                    mapTrainRouteStationsList(resource.data, train)
                                    )
                                })
                                disposeGetTrainRouteDisposable()
                            }
                            is Resource.Failure -> {
                                viewModel.isInProgress = false
                                // For an HTTP failure, the error text comes from the exception
                                // message, else the server message, else the fixed fallback text.
                                if (resource.exception is MTException.HttpException)
                                    onTrainRouteError(WebServiceException((resource.exception as MTException.HttpException).message
                                            ?: (resource.exception as MTException.HttpException).serverMessage?.message
                                            ?: "Неизвестная ошибка"))
                                disposeGetTrainRouteDisposable()
                            }
                        }
                    }, { throwable -> ThrowableHelper.logError(throwable, true) })
            // Ties the request to the presenter's lifecycle, so destroying the presenter also
            // disposes an unfinished request.
            getTrainRouteDisposable?.disposeOnDestroyWith(this)
        } else {
            // When there is no connection, no request is made; the presenter clears progress and
            // reports the offline state.
            viewModel.isInProgress = false
            setOfflineError()
        }
    }

}
