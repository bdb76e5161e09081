/*
 * Drives a screen that lists the wagons of a chosen train for one trip segment, grouped first by
 * wagon type and then by a service-class label. onFirstCreate reads the train and its inputs from
 * the wagons navigation data and builds the grouped map. It then starts the passenger-count load
 * and refreshWagons. refreshWagons chains the search-criteria stream and the selected-train
 * stream, and ends in refreshTrainWagons, whose result rebuilds the same map. All results go into
 * shared WagonsViewModel fields, such as tkoWagons, isRefreshing and the dialog flags, that the
 * view reads. The repository and schedulers provider are injected through setters and must be set
 * before loading starts, because the loading code dereferences them with !!.
 */
package com.evvotia.mticketing.view.stages.wagons.fragments

import android.view.View

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.data.storage.IsEditRoute
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.InfoHeaderViewModel
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonInfoViewModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.navigation.SelectSeatsNavigationUnit
import com.evvotia.mticketing.view.navigation.WagonsNavigationUnit
import com.evvotia.mticketing.view.stages.wagons.viewmodel.WagonsViewModel
import com.evvotia.mticketing.view.utils.WagonOrderByTypesComparator

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

import rx.functions.Action1

/**
 * commandFactory supplies the search, selection and wagon-info commands. analyticsService records
 * which wagon-selection event fired.
 */
class WagonsListFragmentPresenter(private val commandFactory: CommandFactory, private val analyticsService: AnalyticsService) :
    BasePresenter<WagonsListFragmentStateModel, WagonsViewModel>() {
    /**
     * These are null until their setters run. loadPassCnt, refreshWagons and refreshTrainWagons
     * dereference them with !!, so a load started before the setters throws NullPointerException.
     */
    private var wagonsRepository: WagonsRepository? = null
    private var schedulersProvider: SchedulersProvider? = null
    private var preferenceInteractor: PreferenceInteractor? = null

    /**
     * There is one subscription per request kind, so each can be cancelled on its own.
     * disposeRefreshWagonsDisposable clears the first two together, and disposeLoadPassDisposable
     * clears the third.
     */
    private var refreshWagonsDisposable: Disposable? = null
    private var trainWagonsDisposable: Disposable? = null
    private var loadPassDisposable: Disposable? = null

    /**
     * These are the preferences file name and boolean key read by getSchemeCodeVisibility. prefs
     * is created on that method's first call and reused afterwards.
     */
    private val PREFS_SCHEME_CODE_VISIBILITY = "SCHEME_CODE_VISIBILITY"
    private val SHOW_SCHEME_CODE_KEY = "SHOW_SCHEME_CODE_KEY"
    private var prefs: UfsInPreferencesDataStorage? = null

    fun setWagonsRepository(wagonsRepository: WagonsRepository?) {
        this.wagonsRepository = wagonsRepository
    }

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider?) {
        this.schedulersProvider = schedulersProvider
    }

    fun setPreferenceInteractor(preferenceInteractor: PreferenceInteractor?) {
        this.preferenceInteractor = preferenceInteractor
    }

    /**
     * Takes currentSegment from the wagons navigation data and falls back to the base presenter's
     * value when navigation or its data is null. The chosen value is cached in the state model
     * before it is returned.
     */
    override fun getSegmentId(): Int {
        stateModel.currentSegmentId =
            navigation?.getData(WagonsNavigationUnit())?.currentSegment.defaultValueIfNull(super.getSegmentId())

        return stateModel.currentSegmentId
    }

    /**
     * The order matters: the segment id is cached first, the view model is reset to defaults, and
     * then loadData fills it from navigation and starts the requests.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        getSegmentId()

        viewModel.setDefaults()
        loadData()
    }

    /**
     * Clears the grouped data and cancels the refresh and wagon-fetch requests before the base
     * teardown. System.gc() only asks the runtime for a collection, and the runtime may ignore it.
     */
    override fun onDestroy() {
        viewModel.sortedWagonTypes.clear()
        viewModel.tkoWagons?.clear()
        disposeRefreshWagonsDisposable()

        System.gc()

        super.onDestroy()
    }

    /**
     * Reloads only when no refresh is running and tkoWagons is null or empty, for example after a
     * failed load or after onDestroy cleared the map.
     */
    override fun onResume() {
        super.onResume()
        if (!viewModel.isRefreshing && (viewModel.tkoWagons == null || viewModel.tkoWagons?.isEmpty() == true)) {
            loadData()
        }
    }

    /**
     * A null wagon or a NON_VIP wagon may proceed. Any other VIP status shows an error and stores
     * nothing.
     */
    fun onWagonClick(wagon: WagonModel?) {
        if (wagon == null || wagon.vip == WagonModel.VipStatus.NON_VIP) {
            // Fires one event for a single-segment search. Otherwise it fires the outward or the
            // return event, depending on whether currentSegment is 0.
            if (getSegmentCount() == 1)
                analyticsService.trackFireBaseEvent(R.string.anselectcar)
            else if (viewModel.currentSegment == 0)
                analyticsService.trackFireBaseEvent(R.string.anselectcarthere)
            else
                analyticsService.trackFireBaseEvent(R.string.anselectcarreturn)
            // Stores the choice for the current segment. On success, OnStoreWagonSuccess opens
            // seat selection; on error, OnStoreWagonError shows the error.
            commandFactory.userSearchParamsCommand50.storeSelectedWagon(
                OnStoreWagonSuccess(), OnStoreWagonError(), wagon,
                viewModel.currentSegment, IsEditRoute.isEditRoute
            )
        } else {
            setError(appContext.getString(R.string.trains_list_error_vip_wagon))
        }
    }

    /**
     * The view model is filled only when both the navigation unit and its train exist. The
     * passenger-count and refresh requests start in either case.
     */
    private fun loadData() {
        val wagonsNavigationUnit = navigation?.getData(WagonsNavigationUnit())
        val trainTrip = wagonsNavigationUnit?.train

        if (wagonsNavigationUnit != null && trainTrip != null) {
            // The navigation inputs are copied before grouping, because createViewModel sorts by
            // sortedWagonTypes and names the segment from currentSegment.
            viewModel.selectedWagonType = wagonsNavigationUnit.selectedWagonType
            viewModel.currentSegment = wagonsNavigationUnit.currentSegment
            viewModel.sortedWagonTypes = wagonsNavigationUnit.sortedWagonTypes
            viewModel.fromWidget = wagonsNavigationUnit.fromWidget
            viewModel.train = trainTrip

            createViewModel(trainTrip)
        }

        // Both requests start here without waiting for each other. refreshTrainWagons reads
        // viewModel.passCnt at the moment it runs, so it uses whatever count has been set by then.
        loadPassCnt()
        refreshWagons(false)
    }

    /**
     * Derives how many passengers the wagon request should ask for. The subscription disposes
     * itself after the first Success, Failure or error, so only one result is ever applied.
     */
    private fun loadPassCnt() {
        loadPassDisposable = commandFactory.userSearchParamsCommand50
            .passagesInfoFlowable
            .subscribeOn(schedulersProvider!!.io())
            .observeOn(schedulersProvider!!.ui())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // Nothing
                    }
                    is Resource.Success -> {
                        // The outward segment (0) or missing passage data gives 1. Otherwise the
                        // first entry decides. For example, segment 1 with passengersCount 3 gives
                        // 3, and passengersCount 0 gives 1.
                        if (resource.data.isNullOrEmpty() || viewModel.currentSegment == 0) {
                            viewModel.passCnt = 1
                        } else {
                            // Only the first passage info entry is consulted. If that entry is
                            // null, passCnt keeps its earlier value.
                            val passagesInfo = resource.data[0]
                            passagesInfo?.let {
                                it.getPassageSearchModel()?.let { searchModel ->
                                    viewModel.passCnt = if (searchModel.passengersCount != 0) searchModel.passengersCount else 1
                                } ?: run {
                                    // Reached only when the search model is null. The count
                                    // becomes the size of passages, or 1 when that list is null.
                                    viewModel.passCnt = passagesInfo.passages?.size.defaultValueIfNull(1)
                                }
                            }
                        }
                        disposeLoadPassDisposable()
                    }
                    is Resource.Failure -> {
                        disposeLoadPassDisposable()
                    }
                }
            }, { error ->
                disposeLoadPassDisposable()

                ThrowableHelper.logError(error, true)
            })
    }

    /**
     * Builds a map of wagon type to class label to wagons. LinkedHashMap keeps insertion order, so
     * after the sort with WagonOrderByTypesComparator, types and labels appear in the sorted
     * order. A null or empty wagon list sets showNoData and leaves tkoWagons as it was, but the
     * header is rebuilt in both cases.
     */
    private fun createViewModel(trainTrip: TrainTripModel) {
        if (trainTrip.wagons.isNullOrEmpty()) {
            viewModel.showNoData = true
        } else {
            viewModel.showNoData = false

            // Collections.sort reorders this list in place, and this list is the trip's own wagons
            // list.
            val wagonModels = trainTrip.wagons ?: arrayListOf()
            Collections.sort(wagonModels, WagonOrderByTypesComparator(viewModel.sortedWagonTypes))

            val result = LinkedHashMap<WagonModel.Type, LinkedHashMap<String, MutableList<WagonModel>>>()

            for (wagonModel in wagonModels) {
                // The label is serviceClass, followed by interServiceClass in parentheses only
                // when that value is 1/1 or 1/2. For example, serviceClass 2A with 1/2 gives
                // 2A(1/2), and with any other value it gives just 2A.
                val type = "${wagonModel.serviceClass}${if ("1/1" == wagonModel.interServiceClass || "1/2" == wagonModel.interServiceClass) "(" + wagonModel.interServiceClass + ")" else ""}"

                val classTypeToWagons = result[wagonModel.type]
                if (classTypeToWagons != null) {
                    if (classTypeToWagons.containsKey(type)) {
                        // Each addition re-sorts the group by seats in descending order, so within
                        // a class label the wagon with the most seats comes first.
                        classTypeToWagons[type]?.add(wagonModel)

                        classTypeToWagons[type]?.let {
                            if (it.size > 1) it.sortByDescending { wagonModel -> wagonModel.seats }
                        }
                    } else {
                        classTypeToWagons[type] = ArrayList<WagonModel>().apply {
                            add(wagonModel)
                        }
                    }
                } else {
                    result[wagonModel.type] = LinkedHashMap<String, MutableList<WagonModel>>().apply {
                        put(type, ArrayList<WagonModel>().apply {
                            add(wagonModel)
                        })
                    }
                }
            }
            // The map is replaced only when the input list was not empty.
            viewModel.tkoWagons = result
        }

        // The header holds both cities in city case, the segment label, and the formatted train
        // number, name and date with every dot removed.
        viewModel.infoHeaderViewModel = InfoHeaderViewModel(
            MvpStringFormatter.formatCityCase(trainTrip.startCity),
            MvpStringFormatter.formatCityCase(trainTrip.endCity),
            getSegmentName(commandFactory.userSearchParamsService.segmentsCount),
            MvpStringFormatter.formatTrainNumberNameDateTime(MTicketingApplication.INSTANCE.resources, trainTrip).toString().replace(".", "")
        )
    }

    /**
     * Returns an empty string for a single-segment search. With two or more segments, segment 0
     * gets the outward label and any other segment gets the return label.
     */
    private fun getSegmentName(segmentCount: Int): String {
        val resources = MTicketingApplication.INSTANCE.resources
        return if (segmentCount > 1) {
            when (viewModel.currentSegment == 0) {
                true -> resources.getString(R.string.segment_name_there_bkt)
                else -> resources.getString(R.string.segment_name_back_bkt)
            }
        } else ""
    }

    /**
     * isForce sets isRefreshing and is passed on to the repository. Any earlier refresh chain and
     * wagon fetch are cancelled before a new one starts.
     */
    fun refreshWagons(isForce: Boolean) {
        viewModel.isRefreshing = isForce
        disposeRefreshWagonsDisposable()
        // Only a forced refresh checks connectivity. A non-forced call goes ahead offline and
        // relies on what the streams return.
        if (isForce && !Utils.isOnline(MTicketingApplication.INSTANCE)) {
            viewModel.isRefreshing = false
            setOfflineError()
        } else {
            // The chain runs search criteria, then the selected train for the same segment, then
            // stores the train. Loading and Failure pass through each step retyped to
            // TrainTripModel, and a Success with null data becomes an InternalException failure.
            refreshWagonsDisposable = commandFactory.searchParamsCommand.getSimpleSearchParamsFlowable(viewModel.currentSegment, IsEditRoute.isEditRoute)
                .subscribeOn(schedulersProvider!!.ui())
                .flatMap {
                    when (it) {
                        is Resource.Loading -> {
                            Resource.Loading<TrainTripModel>().toFlowable()
                        }
                        is Resource.Failure -> {
                            Resource.Failure<TrainTripModel>(it.exception).toFlowable()
                        }
                        is Resource.Success -> {
                            it.data?.let {
                                // The criteria are saved before the train request is made, so the
                                // view model holds them for later reads.
                                viewModel.simpleTrainSearchCriteriaModel = it
                                commandFactory.userSearchParamsCommand50.getSelectedTrainFlowable(viewModel.currentSegment, IsEditRoute.isEditRoute)
                            } ?: run {
                                Resource.Failure<TrainTripModel>(
                                    MTException.InternalException(
                                        SimpleTrainSearchCriteriaModel::class.java.canonicalName + " is null"
                                    )
                                ).toFlowable()
                            }
                        }
                    }
                }
                .subscribeOn(schedulersProvider!!.ui())
                .flatMap { trainResource ->
                    when (trainResource) {
                        is Resource.Loading -> {
                            Resource.Loading<TrainTripModel>().toFlowable()
                        }
                        is Resource.Failure -> {
                            Resource.Failure<TrainTripModel>(trainResource.exception).toFlowable()
                        }
                        is Resource.Success -> {
                            trainResource.data?.let {
                                // Sets viewModel.train, which refreshTrainWagons reads with !!
                                // once this chain succeeds.
                                viewModel.train = it
                                Resource.Success(it).toFlowable()
                            } ?: run {
                                Resource.Failure<TrainTripModel>(
                                    MTException.InternalException(
                                        TrainTripModel::class.java.canonicalName + " is null"
                                    )
                                ).toFlowable()
                            }
                        }
                    }
                }
                .subscribeOn(schedulersProvider!!.io()).observeOn(schedulersProvider!!.ui())
                .subscribe(
                    { resource ->
                        when (resource) {
                            is Resource.Success -> refreshTrainWagons(isForce)
                            is Resource.Failure -> onSearchWagonsError(resource.exception)
                            is Resource.Loading -> {
                            }
                        }
                    },
                    {
                        // Errors raised by the stream itself come here. Failure resources go to
                        // onSearchWagonsError instead.
                        setError(it)
                    }
                )
        }
    }

    private fun refreshTrainWagons(isForce: Boolean) {
        // Kept in its own field, and disposeRefreshWagonsDisposable also cancels this request.
        // viewModel.train must already be set by the chain in refreshWagons.
        trainWagonsDisposable?.dispose()
        // The arguments come from the view model: the segment, the train set by refreshWagons, the
        // wagon type from navigation, and passCnt from loadPassCnt.
        trainWagonsDisposable = wagonsRepository!!.trainWagons(
            viewModel.currentSegment, viewModel.train!!,
            viewModel.selectedWagonType, viewModel.passCnt, IsEditRoute.isEditRoute, isForce
        )
            .subscribeOn(schedulersProvider!!.io())
            .observeOn(schedulersProvider!!.ui())
            .subscribe(
                { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            onSearchWagonsSuccess(resource.data)
                        }
                        is Resource.Failure -> {
                            onSearchWagonsError(resource.exception)
                        }
                        is Resource.Loading -> {
                            // NOTHING
                        }
                    }
                },
                { error ->
                    viewModel.isRefreshing = false
                    setError(error)
                    ThrowableHelper.logError(error, true)
                }
            )
    }

    /**
     * For HTTP failures, shows only the server message, or nothing when there is none. For other
     * failures, shows and logs the cause, or does nothing when the cause is null. isRefreshing is
     * cleared in every case.
     */
    private fun onSearchWagonsError(error: MTException) {
        viewModel.isRefreshing = false

        if (error is MTException.HttpException) {
            val serverError = error.serverMessage
            if (serverError != null) {
                setError(serverError.message)
            }
        } else {
            error.cause?.let {
                setError(it)
                ThrowableHelper.logError(it, true)
            }
        }
    }

    /**
     * Rebuilds the grouped map from the fresh trip and ends the refresh. A null trip changes
     * nothing.
     */
    private fun onSearchWagonsSuccess(trainTrip: TrainTripModel?) {
        trainTrip?.let {
            createViewModel(trainTrip)
            viewModel.isRefreshing = false
        }
    }

    /**
     * The dialog flags are plain view-model state, and the view shows or hides its dialogs from
     * them.
     */
    fun onTariffHelpClicked() {
        viewModel.showTariffHelpDialog = true
    }

    /**
     * If wagonInfoViewModel is still set, closing the tariff help shows the wagon info dialog
     * again.
     */
    fun onTariffHelpDialogDismissed() {
        viewModel.showTariffHelpDialog = false
        if (viewModel.wagonInfoViewModel != null) {
            viewModel.showWagonInfo = true
        }
    }

    fun onShowNoRegDialogRequest() {
        viewModel.showNoRegDialog = true
    }

    fun onHideNoRegDialogRequest() {
        viewModel.showNoRegDialog = false
    }

    fun onShowSpecSaleDialogRequest() {
        viewModel.showSpecSaleDialog = true
    }

    fun onHideSpecSaleDialogRequest() {
        viewModel.showSpecSaleDialog = false
    }

    /**
     * Builds the wagon info model through a command. Success stores the model and shows it;
     * failure shows the error and clears the model.
     */
    fun onWagonInfoClick(wagon: WagonModel?) {
        commandFactory.wagonInfoViewModelCommand50.createWagonInfoViewModel(
            OnWagonInfoViewModelSuccess(), OnWagonInfoViewModelError(),
            appContext.resources, wagon
        )
    }

    /**
     * Clearing the model stops onTariffHelpDialogDismissed from showing the info dialog again.
     */
    fun onWagonInfoDismiss() {
        viewModel.wagonInfoViewModel = null
        viewModel.showWagonInfo = false
    }


    /**
     * Opens seat selection with the stored wagon and the current segment. Nothing opens when
     * navigation is null.
     */
    inner class OnStoreWagonSuccess : Action1<WagonModel> {
        override fun call(wagonModel: WagonModel?) {
            navigation?.let {
                val navigationUnit = SelectSeatsNavigationUnit().apply {
                    this.setNavigationData(wagonModel, viewModel.currentSegment)
                }
                it.open(navigationUnit)
            }
        }
    }

    inner class OnStoreWagonError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            // The throwable is dereferenced with !!, so a null argument throws here instead of
            // showing an error.
            setError(throwable!!)
        }
    }

    inner class OnWagonInfoViewModelSuccess : Action1<WagonInfoViewModel> {
        override fun call(waginInfoViewModel: WagonInfoViewModel?) {
            // The model is set before the flag, so the view finds data when it reacts to
            // showWagonInfo.
            viewModel.wagonInfoViewModel = waginInfoViewModel
            viewModel.showWagonInfo = true
        }
    }

    inner class OnWagonInfoViewModelError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            setError(throwable!!)
            viewModel.wagonInfoViewModel = null
        }
    }

    /**
     * Returns the number of trip segments from the shared search params service. onWagonClick uses
     * it to pick an analytics event, and createViewModel uses the same service to pick the header
     * label.
     */
    fun getSegmentCount(): Int {
        return commandFactory.userSearchParamsService.segmentsCount
    }

    /**
     * Returns View.VISIBLE only when the stored flag is true. A missing key reads as false and
     * gives View.GONE.
     */
    fun getSchemeCodeVisibility(): Int {
        if (null == prefs) {
            prefs = UfsInPreferencesDataStorage(PREFS_SCHEME_CODE_VISIBILITY, MTicketingApplication.INSTANCE)
        }

        val result = if (prefs?.getBoolean(SHOW_SCHEME_CODE_KEY, false) == true) {
            View.VISIBLE
        } else View.GONE

        return result
    }

    /**
     * Disposes the subscription only if it is not yet disposed, then nulls the field. A later call
     * with the field already null does nothing.
     */
    private fun disposeLoadPassDisposable() {
        loadPassDisposable?.let {
            if (!it.isDisposed) it.dispose()
            loadPassDisposable = null
        }
    }

    /**
     * Cancels the wagon fetch and the refresh chain together, so refreshWagons and onDestroy stop
     * both pending wagon requests.
     */
    private fun disposeRefreshWagonsDisposable() {
        trainWagonsDisposable?.dispose()
        trainWagonsDisposable = null
        refreshWagonsDisposable?.let {
            if (!it.isDisposed) it.dispose()
            refreshWagonsDisposable = null
        }
    }
}
