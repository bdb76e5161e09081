/*
 * Drives the train details screen: on first creation it loads the train passed through navigation
 * into the view model, opens the reviews screen on request, and on a route request fetches the
 * train's stops from the API and opens the route screen with them. The route request is held in a
 * single disposable. That disposable is cancelled before each new request and again after each
 * success or failure result. The view model's progress flag is raised while the request runs.
 */
package com.evvotia.mticketing.view.stages.trains.activity

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.services.mappers.TrainRouteMapper
import com.evvotia.mticketing.data.services.web.WebServiceException
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.navigation.AboutTrainNavigationUnit
import com.evvotia.mticketing.view.navigation.TrainReviewNavigationUnit
import com.evvotia.mticketing.view.navigation.TrainRouteNavigationUnit
import com.evvotia.mticketing.view.stages.trains.viewmodel.AboutTrainViewModel
import io.reactivex.disposables.Disposable
import java.util.Calendar

class AboutTrainPresenter : BasePresenter<BaseStateModel?, AboutTrainViewModel?>() {

    /**
     * These fields are set from outside after construction; apiService and schedulersProvider are
     * force-unwrapped in onTrainRouteClick, so both must be assigned before a route is requested.
     */
    var apiService: ApiService? = null

    var schedulersProvider: SchedulersProvider? = null

    var lastAuthorizedStorage: LastAuthorizedStorage? = null

    var additionalDataRepository: AdditionalDataRepository? = null

    /**
     * Holds the route request currently running, or null when there is none.
     */
    private var getTrainRouteDisposable: Disposable? = null

    /**
     * Clears the progress flag before passing the error on, so progress is not left on while the
     * error is shown.
     */
    private fun onTrainRouteError(throwable: Throwable?) {
        viewModel!!.isInProgress = false
        setError(throwable)
    }

    public override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel!!.setDefaults()
        val navigation = navigation
        if (navigation != null) {
            // Reads the train handed over by whoever opened this screen; with no navigation or no
            // data the view model keeps its defaults.
            val data = navigation.getData(AboutTrainNavigationUnit())
            if (data != null) {
                viewModel!!.setTrainModel(data.trainModel)
            }
        }
    }

    /**
     * Can be called any number of times: it disposes only a subscription that is still live and
     * always clears the field.
     */
    fun disposeGetTrainRouteDisposable() {
        if (getTrainRouteDisposable != null) {
            if (!getTrainRouteDisposable!!.isDisposed) {
                getTrainRouteDisposable!!.dispose()
            }
        }
        getTrainRouteDisposable = null
    }

    fun onTrainReviewsClick(train: TrainTripModel) {
        val nav = navigation
        if (nav != null) {
            val unit = TrainReviewNavigationUnit()
            unit.setNavigationData(train)
            nav.open(unit)
        }
    }

    fun onTrainRouteClick(train: TrainTripModel) {
        if (Utils.isOnline(MTicketingApplication.getInstance())) {
            viewModel!!.isInProgress = true
            // Falls back to -1 when there is no storage or no stored customer id.
            val customerId = if (lastAuthorizedStorage != null) (lastAuthorizedStorage
                ?.customerId ?: -1L) else -1L
            val calendar = Calendar.getInstance()
            calendar.time = train.startDate
            // Cancels any earlier route request, so a repeated tap leaves just one request that
            // can open the route screen.
            disposeGetTrainRouteDisposable()
            // Calendar.MONTH counts from zero, hence the +1: a train starting on 5 March gives
            // MONTH 2, so the API gets month 3 and day 5, with the start time sent separately as
            // formatted by MvpStringFormatter.time.
            getTrainRouteDisposable =
                apiService!!.getTrainRoute(calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DAY_OF_MONTH],
                    train.name,
                    train.codeFrom,
                    MvpStringFormatter.time(train.startDate),
                    customerId)
                    .subscribeOn(schedulersProvider!!.io())
                    .observeOn(schedulersProvider!!.ui())
                    .subscribe(
                        { resourceTrainRouteStations ->
                            if (resourceTrainRouteStations is Resource.Loading) {
                            } else if (resourceTrainRouteStations is Resource.Success) {
                                // Loading results are ignored; on success the stations are mapped
                                // together with the train into a stopping-station list that is
                                // handed to the route screen.
                                viewModel!!.isInProgress = false
                                val nav = navigation
                                if (nav != null) {
                                    val stoppingStationList = TrainRouteMapper()
                                        .mapTrainRouteStationsList(
                                            resourceTrainRouteStations.data, train
                                        )
                                    val unit = TrainRouteNavigationUnit()
                                    unit.setNavigationData(train, null, stoppingStationList)
                                    nav.open(unit)
                                }
                                // The request has delivered its result, so the subscription is
                                // released and the field reset.
                                disposeGetTrainRouteDisposable()
                            } else if (resourceTrainRouteStations is Resource.Failure) {
                                // Only an HttpException is turned into a WebServiceException
                                // carrying its message and shown as an error; any other failure
                                // just clears the progress flag.
                                viewModel!!.isInProgress = false
                                val ex = (resourceTrainRouteStations as Resource.Failure).exception
                                if (ex is MTException.HttpException) {
                                    val msg = ex.message
                                    onTrainRouteError(WebServiceException(msg!!))
                                }
                                disposeGetTrainRouteDisposable()
                            }
                        }
                    ) { throwable ->
                        if (throwable != null) {
                            // Errors raised by the stream itself are only logged here, and the
                            // progress flag is left as it is.
                            ThrowableHelper.logError(throwable, true)
                        }
                    }
            // The subscription is also handed to disposeOnDestroyWith together with this
            // presenter, in addition to the explicit disposals above.
            getTrainRouteDisposable?.disposeOnDestroyWith(this)
        } else {
            // Without a connection no request is made, and the offline error is shown instead.
            viewModel!!.isInProgress = false
            setOfflineError()
        }
    }
}
