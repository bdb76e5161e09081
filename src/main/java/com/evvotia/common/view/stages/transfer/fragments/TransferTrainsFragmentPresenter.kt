/*
 * Drives a screen that lists two-train routes with a transfer, loads them into
 * TransferTrainsViewModel, and lets the user sort them or open the wagons of a route. On first
 * creation the presenter reads the origin, destination, date and transfer station from the view
 * model and calls getTransferTrains. That call turns each Resource state from the trains
 * repository into progress, error and route fields. Each sort handler sets one selection flag,
 * closes the sorting dialog and returns a sorted copy of viewModel.transferRoutes. wagonListOpen
 * keeps its subscription in trainWagonsDisposable so onSearchWagonsCancelled can stop it; on
 * success the wagons are reordered and the wagons screen opens.
 */
package com.evvotia.common.view.stages.transfer.fragments

import com.evvotia.common.data.storage.IsEditRoute
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.TransferTrainsModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.trains.TrainsRepository
import com.evvotia.common.model.repository.wagons.WagonsRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.AboutTransferTrainsNavigationUnit
import com.evvotia.common.view.navigation.WagonsNavigationUnit
import com.evvotia.common.view.stages.transfer.viewmodel.TransferTrainsViewModel
import com.evvotia.common.view.utils.WagonOrderByTypesComparator

import io.reactivex.disposables.Disposable

import java.util.Collections
import java.util.Date

class TransferTrainsFragmentPresenter(
    private val schedulersProvider: SchedulersProvider,
    private val trainsRepository: TrainsRepository,
    private val wagonsRepository: WagonsRepository,
    internal val errorHandler: ErrorHandler,
    private val clientSettingsRepository: ClientSettingsRepository,
) : BasePresenter<BaseStateModel, TransferTrainsViewModel>() {

    /**
     * Holds the wagons request started by wagonListOpen so that it can be cancelled; route-list
     * subscriptions are not kept here.
     */
    private var trainWagonsDisposable: Disposable? = null

    /**
     * Disposes the stored request if it is still active and clears the field. It does nothing when
     * no request is stored.
     */
    private fun disposeTrainWagonsDisposable() {
        trainWagonsDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            trainWagonsDisposable = null
        }
    }

    /**
     * Orders the loaded wagons using the wagon types of the route's first train, then opens the
     * wagons screen. The route's trains list must be non-null and non-empty, or the index access
     * throws. For example, if the first train's wagons have types [A, B, A], then wagonTypes is
     * [A, B, A], with duplicates and order kept.
     */
    private fun onSearchWagonsSuccess(trainResult: TrainTripModel, transferTrainsModel: TransferTrainsModel) {
        val wagonTypes: ArrayList<WagonModel.Type?> = arrayListOf()
        val firstTransferTrain = transferTrainsModel.trains!![0]
        for (model in firstTransferTrain.wagons)
            wagonTypes.add(model.type)
        val wagons = trainResult.wagons
        // Collections.sort reorders the list in place, so wagons must be a mutable list.
        Collections.sort(wagons, WagonOrderByTypesComparator(wagonTypes))
        trainResult.wagons = wagons
        // When navigation is null, the wagons are still reordered on trainResult, but no screen
        // opens.
        navigation?.let { nav ->
            val unit = WagonsNavigationUnit().apply {
                setNavigationData(
                    trainResult,
                    stateModel.currentSegmentId,
                    null,
                    wagonTypes,
                    false,
                    true,
                    transferTrainsModel,
                    false
                )
            }
            nav.open(unit)
        }
    }

    /**
     * Either isSwipe or isForce forces a refresh, while isSwipe alone decides which loading
     * indicator is shown. For example, isSwipe=false and isForce=true refreshes the data but shows
     * the full progress indicator.
     */
    fun getTransferTrains(
        from: String,
        to: String,
        date: Date,
        transfer: String,
        isSwipe: Boolean = false,
        isForce: Boolean
    ) {
        // The repository call runs on the io scheduler, and every Resource is handled on the ui
        // scheduler so that view model writes happen on the UI thread.
        trainsRepository.trainTransferList(
            from = from,
            to = to,
            date = date,
            transfer = transfer,
            isForceRefresh = isSwipe || isForce
        )
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            // A swipe refresh shows the pull-to-refresh indicator instead of the
                            // full-screen progress.
                            if (isSwipe)
                                viewModel.isSwipeRefreshing = true
                            else
                                viewModel.isProgress = true
                            viewModel.errorText = null
                            viewModel.isError = false
                        }
                        is Resource.Success -> {
                            // Both indicators are cleared, whichever one was shown.
                            viewModel.isProgress = false
                            viewModel.isSwipeRefreshing = false
                            viewModel.errorText = null
                            viewModel.isError = false
                            // If the resource carries no data, the route list becomes null.
                            viewModel.transferRoutes = resource.data?.transferTrainsModelList
                            viewModel.selectedDate = date
                        }
                        is Resource.Failure -> {
                            viewModel.isProgress = false
                            viewModel.isSwipeRefreshing = false
                            viewModel.isError = true
                            // The date is stored even on failure, so the screen keeps the day that
                            // was asked for.
                            viewModel.selectedDate = date

                            // For HTTP errors, the server's message text goes straight into
                            // errorText and may be null. Any other exception is turned into text
                            // by errorHandler and passed to setError.
                            when (resource.exception) {
                                is MTException.HttpException -> viewModel.errorText =
                                    resource.exception.serverMessage?.message
                                else -> setError(errorHandler.getStringFromException(resource.exception))
                            }
                        }
                    }
                },
                { e ->
                    ThrowableHelper.logError(e, true)
                    // Errors raised by the stream itself, rather than Failure resources, are
                    // logged and then reported through setError.
                    setError(e)
                }
            )
    }

    /**
     * Dismisses any snackbar that is showing before the info screen for the given trains opens.
     */
    fun onAboutTrainsClick(trains: List<TrainTripModel>) {
        dismissSnackbar()
        navigation?.let { nav ->
            val unit = AboutTransferTrainsNavigationUnit().apply {
                setData(trains)
            }
            nav.open(unit)
        }
    }

    /**
     * The from, to, date and transfer station name must all be set on the view model before first
     * creation, or the non-null assertions throw.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        getTransferTrains(
            from = viewModel.from!!,
            to = viewModel.to!!,
            date = viewModel.date!!,
            transfer = viewModel.transferStationModel!!.name!!,
            isForce = false
        )
    }

    /**
     * Clears the wagon progress flag and disposes the pending request, so a late success can no
     * longer navigate.
     */
    fun onSearchWagonsCancelled() {
        viewModel.wagonsInProgress = false
        disposeTrainWagonsDisposable()
    }

    /**
     * Each onSortBy handler sets exactly one of the five selection flags and closes the dialog.
     * Because those flags are later read in order by the flag-based sortTrainList, keeping only
     * one flag true matters.
     */
    fun onSortByArrivalTimeClick(): List<TransferTrainsModel> {
        viewModel.apply {
            isDepartureSortingSelected = false
            isArrivalSortingSelected = true
            isTravelTimeSortingSelected = false
            isPriceSortingSelected = false
            isTransferTimeSortingSelected = false
            showTransferTrainListSortingDialog = false
        }
        return sortTrainList(SortingType.ARRIVAL, viewModel.transferRoutes)
    }

    /**
     * Sorts by the first train's start date.
     */
    fun onSortByDepartureClick(): List<TransferTrainsModel> {
        viewModel.apply {
            isDepartureSortingSelected = true
            isArrivalSortingSelected = false
            isTravelTimeSortingSelected = false
            isPriceSortingSelected = false
            isTransferTimeSortingSelected = false
            showTransferTrainListSortingDialog = false
        }
        return sortTrainList(SortingType.DEPARTURE, viewModel.transferRoutes)
    }

    /**
     * Sorts by the route's minimum price.
     */
    fun onSortByPriceClick(): List<TransferTrainsModel> {
        viewModel.apply {
            isDepartureSortingSelected = false
            isArrivalSortingSelected = false
            isTravelTimeSortingSelected = false
            isPriceSortingSelected = true
            isTransferTimeSortingSelected = false
            showTransferTrainListSortingDialog = false
        }
        return sortTrainList(SortingType.PRICE, viewModel.transferRoutes)
    }

    /**
     * Sorts by the transfer time in seconds.
     */
    fun onSortByTransferTimeClick(): List<TransferTrainsModel> {
        viewModel.apply {
            isDepartureSortingSelected = false
            isArrivalSortingSelected = false
            isTravelTimeSortingSelected = false
            isPriceSortingSelected = false
            isTransferTimeSortingSelected = true
            showTransferTrainListSortingDialog = false
        }
        return sortTrainList(SortingType.TRANSFER_TIME, viewModel.transferRoutes)
    }

    /**
     * Sets the travel-time flag and sorts by total trip time in seconds.
     */
    fun onSortByTripTimeClick(): List<TransferTrainsModel> {
        viewModel.apply {
            isDepartureSortingSelected = false
            isArrivalSortingSelected = false
            isTravelTimeSortingSelected = true
            isPriceSortingSelected = false
            isTransferTimeSortingSelected = false
            showTransferTrainListSortingDialog = false
        }
        return sortTrainList(SortingType.TRAVEL_TIME, viewModel.transferRoutes)
    }

    /**
     * Only opens the dialog; the sort handlers close it.
     */
    fun onSortClicked() {
        if (!viewModel.showTransferTrainListSortingDialog)
            viewModel.showTransferTrainListSortingDialog = true
    }

    fun setToolButtonEnabled(routes: List<TransferTrainsModel>?) {
        // Buttons are enabled only when at least two routes exist. For example, one route gives
        // false and two routes give true.
        viewModel.isToolButtonsEnabled = routes != null && routes.isNotEmpty() && routes.size >= 2
    }

    /**
     * Returns a new sorted list and leaves the input unchanged. sortedBy is stable and places null
     * keys first. A null sortingType gives an empty list. Arrival sorting reads trains[1], so any
     * route with fewer than two trains throws. For example, routes arriving at 14:00, 12:00 and
     * 16:00 come back as 12:00, 14:00, 16:00.
     */
    fun sortTrainList(
        sortingType: SortingType?,
        routes: List<TransferTrainsModel>?
    ): List<TransferTrainsModel> {
        if (routes.isNullOrEmpty()) return emptyList()
        return when (sortingType) {
            SortingType.DEPARTURE -> routes.sortedBy { it.trains?.get(0)?.startDate }
            SortingType.ARRIVAL -> routes.sortedBy { it.trains?.get(1)?.endDate }
            SortingType.TRAVEL_TIME -> routes.sortedBy { it.tripTimeSeconds }
            SortingType.PRICE -> routes.sortedBy { it.minPrice }
            SortingType.TRANSFER_TIME -> routes.sortedBy { it.transferTimeSeconds }
            else -> emptyList()
        }
    }

    /**
     * Requests the wagons of the route's first train, passing IsEditRoute.isEditRoute together
     * with its negation. The Disposable is stored so the request can be cancelled.
     */
    fun wagonListOpen(transferTrainsModel: TransferTrainsModel) {
        trainWagonsDisposable = wagonsRepository.trainWagons(
            stateModel.currentSegmentId,
            transferTrainsModel.trains!![0],
            null,
            1,
            IsEditRoute.isEditRoute,
            !IsEditRoute.isEditRoute,
            false
        ).subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { resource: Resource<TrainTripModel?> ->
                    when (resource) {
                        is Resource.Loading -> {
                            // Loading only raises the wagons progress flag.
                            viewModel.wagonsInProgress = true
                        }
                        is Resource.Success -> {
                            viewModel.wagonsInProgress = false
                            // A Success with null data makes the non-null assertion throw.
                            onSearchWagonsSuccess(resource.data!!, transferTrainsModel)
                        }
                        is Resource.Failure -> {
                            viewModel.wagonsInProgress = false
                            // A Failure clears the progress flag and reports the exception through
                            // setError.
                            setError(resource.exception)
                        }
                    }
                },
                { e ->
                    ThrowableHelper.logError(e, true)
                }
            )
    }


    /**
     * The flag-based overload checks the flags in a fixed order, and the first true flag wins.
     * When no flag is set it falls back to departure order, whereas the enum overload returns an
     * empty list for a null type.
     */
    fun sortTrainList(
        isDepartureSortingSelected: Boolean,
        isArrivalSortingSelected: Boolean,
        isTravelTimeSortingSelected: Boolean,
        isPriceSortingSelected: Boolean,
        isTransferTimeSortingSelected: Boolean,
        routes: List<TransferTrainsModel>?
    ): List<TransferTrainsModel> {
        if (routes.isNullOrEmpty()) return emptyList()
        return when {
            isDepartureSortingSelected -> routes.sortedBy { it.trains?.get(0)?.startDate }
            isArrivalSortingSelected -> routes.sortedBy { it.trains?.get(1)?.endDate }
            isTravelTimeSortingSelected -> routes.sortedBy { it.tripTimeSeconds }
            isPriceSortingSelected -> routes.sortedBy { it.minPrice }
            isTransferTimeSortingSelected -> routes.sortedBy { it.transferTimeSeconds }
            else -> routes.sortedBy { it.trains?.get(0)?.startDate }
        }
    }

    /**
     * Names the sort criteria that the enum-based sortTrainList accepts.
     */
    enum class SortingType {
        DEPARTURE,
        ARRIVAL,
        TRAVEL_TIME,
        PRICE,
        TRANSFER_TIME,
    }
}
