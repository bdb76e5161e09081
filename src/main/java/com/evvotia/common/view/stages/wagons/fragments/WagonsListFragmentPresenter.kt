/*
 * Presenter for the wagon list screen. It takes the chosen train from WagonsNavigationUnit, sorts
 * and groups its wagons into view-model maps, refreshes the train and then its wagons, and routes
 * wagon clicks to seat selection or preorder. Data flows through loadData, then createViewModel
 * (which calls fillMap and getTypeWagons), then loadPassCnt and refreshWagons. A successful
 * refresh calls refreshTrainWagons, and its success runs createViewModel again. The presenter
 * shares state through viewModel fields such as currentSegment, passCnt and train, and through two
 * disposables. The injected repository and schedulersProvider fields are force-unwrapped, so they
 * must be assigned before onFirstCreate starts loading.
 */
package com.evvotia.common.view.stages.wagons.fragments

import android.view.View
import com.evvotia.common.AB
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.services.common.WagonAnalyticsService
import com.evvotia.common.data.storage.IsEditRoute
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonInfoViewModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.wagons.WagonsRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.PreorderNavigationUnit
import com.evvotia.common.view.navigation.SelectSeatsNavigationUnit
import com.evvotia.common.view.navigation.WagonsNavigationUnit
import com.evvotia.common.view.stages.wagons.filter.WagonsFilterService
import com.evvotia.common.view.stages.wagons.viewmodel.WagonsViewModel
import com.evvotia.common.view.utils.PreferenceUtils
import com.evvotia.common.view.utils.WagonOrderByTypesComparator
import io.reactivex.disposables.Disposable
import java.util.Collections
import rx.functions.Action1

/**
 * Both constructor dependencies are used directly. commandFactory supplies the search-parameter,
 * selected-train, wagon-store and wagon-info commands, and analyticsService records wagon and
 * wagon-info clicks.
 */
class WagonsListFragmentPresenter(private val commandFactory: CommandFactory, private val analyticsService: WagonAnalyticsService) : BasePresenter<WagonsListFragmentStateModel, WagonsViewModel>() {

    // region private fields
    private var loadPassDisposable: Disposable? = null
    /**
     * This one field holds the subscription from refreshWagons and later the one from
     * refreshTrainWagons. Each method disposes it before reassigning it. Because
     * refreshTrainWagons runs inside refreshWagons' subscriber, it cancels that outer chain, so
     * only the repository subscription stays alive.
     */
    private var refreshWagonsDisposable: Disposable? = null

    /**
     * The count is read from userSearchParamsService on every access and is not cached.
     * getSegmentName and trackWagonSelected both depend on it.
     */
    val segmentCount: Int
        get() = commandFactory.userSearchParamsService.getSegmentsCount()

    /**
     * The segment comes from the navigation data's currentSegment. When there is no navigation or
     * no data, defaultValueIfNull combines it with super.getSegmentId(). As a side effect the
     * result is written to stateModel.currentSegmentId, so each call refreshes that field.
     */
    override fun getSegmentId(): Int {
        val segmentId = navigation?.getData(WagonsNavigationUnit())?.currentSegment
        stateModel.currentSegmentId = segmentId.defaultValueIfNull(super.getSegmentId())
        return stateModel.currentSegmentId
    }

    /**
     * The result is a View visibility constant: VISIBLE when schemes are enabled in preferences,
     * otherwise GONE, so the hidden view takes no layout space.
     */
    fun getSchemeCodeVisibility(): Int {
        return (if (PreferenceUtils.isSchemesEnabled()) View.VISIBLE else View.GONE)
    }

    /**
     * refreshTrainWagons unwraps this repository with !!, so it must be set before any refresh
     * succeeds.
     */
    var wagonsRepository: WagonsRepository? = null

    /**
     * loadPassCnt, refreshWagons and refreshTrainWagons all unwrap the io and ui schedulers from
     * this provider with !!.
     */
    var schedulersProvider: SchedulersProvider? = null

    var preferenceInteractor: PreferenceInteractor? = null

    var clientSettingsRepository: ClientSettingsRepository? = null

    // region lifecycle
    override fun onDestroy() {
        // Clearing the grouped map here makes the onResume check treat the data as empty.
        viewModel.sortedWagonTypes.clear()
        viewModel.tkoWagons?.clear()
        // Disposing the refresh chain stops late network results from writing into the view model
        // after destroy.
        disposeRefreshWagonsDisposable()

        super.onDestroy()
    }

    override fun onFirstCreate() {
        super.onFirstCreate()

        // The call is made only for its side effect of storing the segment id in stateModel.
        getSegmentId()
        // Defaults must be applied before loadData, because loadData and createViewModel overwrite
        // the fields they set.
        viewModel.setDefaults()

        loadData()
    }

    override fun onResume() {
        super.onResume()

        // A null tkoWagons counts as empty through the elvis fallback. A reload happens only when
        // no refresh is running and no grouped wagons exist, for example after a load that
        // produced no wagons.
        if (!viewModel.isRefreshing && (viewModel.tkoWagons == null || viewModel.tkoWagons?.isEmpty() ?: true)) {
            loadData()
        }
    }

    fun onTariffHelpClicked() {
        // Only a flag is set; the view reacts to it by showing the dialog.
        viewModel.showTariffHelpDialog = true
    }

    fun onTariffHelpDialogDismissed() {
        viewModel.showTariffHelpDialog = false
        // The wagon-info dialog is reopened after the tariff help closes, but only if its view
        // model was kept. onWagonInfoDismiss and the info error handler null it to prevent that.
        if (viewModel.wagonInfoViewModel != null) {
            viewModel.showWagonInfo = true
        }
    }

    fun onWagonInfoDismiss() {
        // Nulling the model keeps a later tariff-help dismissal from reopening this dialog.
        viewModel.wagonInfoViewModel = null
        viewModel.showWagonInfo = false
    }
    // endregion

    // region helpers
    private fun createViewModel(train: TrainTripModel) {

        // When there are no wagons, showNoData is set and the grouped maps keep their previous
        // values, but the header below is still built.
        if (train.wagons.isNullOrEmpty()) {
            viewModel.showNoData = true
        } else {
            viewModel.showNoData = false
            // This sorts train.wagons in place. fillMap and getTypeWagons fill LinkedHashMaps, so
            // their key order follows this type order.
            Collections.sort(train.wagons, WagonOrderByTypesComparator(viewModel.sortedWagonTypes))
            val tkoWagonsView = LinkedHashMap<WagonModel.Type, LinkedHashMap<String, MutableList<WagonModel>>>()
            fillMap(train.wagons, tkoWagonsView)
            viewModel.tkoWagons = tkoWagonsView

            // The flat per-type map is only needed by the new wagons screen.
            if (AB.isNewWagonsScreenEnabled()) {
                viewModel.typeWagons = LinkedHashMap(getTypeWagons(viewModel.tkoWagons))
                if (viewModel.filteredWagons != null) {
                    // Filtered items are recomputed only when a filtered result already exists.
                    // typeWagons was assigned just above, so the !! cannot fail.
                    viewModel.filteredWagons = WagonsFilterService.getFilteredItems(viewModel.typeWagons!!, viewModel.filters)
                }
            }
        }

        // create info viewmodel
        val infoHeaderViewModel = InfoHeaderViewModel(
                MvpStringFormatter.formatCityCase(train.startCity),
                MvpStringFormatter.formatCityCase(train.endCity),
                getSegmentName(segmentCount), MvpStringFormatter.formatTrainNumberNameDateTime(MTicketingApplication.INSTANCE.resources, train)
                .toString().replace(".", "")
        )
        // The header's train text has every "." removed by the replace call above.
        viewModel.infoHeaderViewModel = infoHeaderViewModel
    }

    private fun disposeLoadPassDisposable() {
        // Both the null check and the isDisposed check make repeated calls harmless. The field is
        // reset to null afterwards.
        loadPassDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        loadPassDisposable = null
    }

    /**
     * This is called before each new refresh subscription and on destroy, so at most one refresh
     * chain is active.
     */
    private fun disposeRefreshWagonsDisposable() {
        refreshWagonsDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        refreshWagonsDisposable = null
    }

    /**
     * The wagons are grouped as type, then service class, then a list of wagons. For example,
     * A(type X, "2K"), B(X, "2K") and C(Y, "1B") become {X: {"2K": [A, B]}, Y: {"1B": [C]}}.
     */
    private fun fillMap(wagonSorModels: MutableList<WagonModel>, tkoWagons: LinkedHashMap<WagonModel.Type, LinkedHashMap<String, MutableList<WagonModel>>>) {
        for (wagonSortModel in wagonSorModels) {
            val currentServiceClass = getServiceClass(wagonSortModel)
            val wagonsSortedByType = tkoWagons[wagonSortModel.type]

            if (wagonsSortedByType != null) {
                val prevTypeMap = wagonsSortedByType
                // A class list is always created holding one wagon, so its first element is
                // non-null whenever the key exists.
                if (prevTypeMap.containsKey(currentServiceClass) && prevTypeMap[currentServiceClass]?.get(0) != null) {

                    //existing wagon type, wagons: add wagon to existing service class list
                    if (!wagonSortModel.isPreBooking) {
                        // When a class already has a list, a pre-booking wagon is not added. Its
                        // loop iteration just continues. As a result, all pre-booking wagons of
                        // one type sharing the "none" class collapse into the first one.
                        prevTypeMap[currentServiceClass]?.add(wagonSortModel)

                        prevTypeMap[currentServiceClass]?.let { list ->
                            if (list.size > 1) {
                                // After each addition the list is re-sorted by seats in descending
                                // order, so the wagon with the most seats comes first.
                                list.sortByDescending { it.seats }
                            }
                        }
                    }

                    continue
                }

                //no wagon type, wagons: create new list of wagons with current service class
                val list: MutableList<WagonModel> = mutableListOf()
                list.add(wagonSortModel)
                // A new service class under an existing type is appended after that type's earlier
                // classes.
                prevTypeMap[currentServiceClass] = list

                continue
            }

            //no wagon type: create service class map and put current wagon to list of wagons
            val serviceClassMap = LinkedHashMap<String, MutableList<WagonModel>>()
            val list: MutableList<WagonModel> = mutableListOf()
            list.add(wagonSortModel)
            serviceClassMap[currentServiceClass] = list
            // A null type produces a null lookup above and reaches this line, where type!! throws.
            tkoWagons[wagonSortModel.type!!] = serviceClassMap

        }
    }

    /**
     * For a sedentary wagon the count is defAll. For other types it is down plus downSide, with
     * missing values counted as 0, so down 4 and downSide 2 give 6.
     */
    private fun getDownPlacesCnt(wagon: WagonModel): Int {
        return if (wagon.type == WagonModel.Type.SEDENTARY) {
            wagon.detailStages?.defAll ?: 0
        } else {
            (wagon.detailStages?.down ?: 0) + (wagon.detailStages?.downSide ?: 0)
        }
    }

    /**
     * The interServiceClass is appended in parentheses only when it is exactly "1/1" or "1/2". For
     * example, "2E" with "1/2" gives "2E(1/2)". A null serviceClass is rendered by the string
     * template as "null".
     */
    private fun getFullServiceClass(wagon: WagonModel): String {
        val serviceClass = wagon.serviceClass

        val interServiceClass = when {
            wagon.interServiceClass?.compareTo("1/1") == 0 -> "(" + wagon.interServiceClass + ")"
            wagon.interServiceClass?.compareTo("1/2") == 0 -> "(" + wagon.interServiceClass + ")"
            else -> ""
        }

        return "$serviceClass$interServiceClass"
    }

    private fun getSegmentName(segmentCount: Int): String {
        val resources = MTicketingApplication.INSTANCE.resources
        var segment = ""
        // A single segment gives an empty name. With more segments, segment 0 picks the
        // before-transfer or "there" string, and any other segment picks the after-transfer or
        // "back" string.
        if (segmentCount > 1) {
            if (viewModel.currentSegment == 0) {
                segment = if (viewModel.isTransfer) {
                    resources.getString(R.string.transfer_wagons_before_transfer)
                } else {
                    resources.getString(R.string.segment_name_there_bkt)
                }
            } else {
                if (viewModel.isTransfer) {
                    segment = resources.getString(R.string.transfer_wagons_after_transfer)
                } else {
                    segment = resources.getString(R.string.segment_name_back_bkt)
                }
            }
        }
        return segment
    }

    /**
     * Normal wagons use the full class. A pre-booking wagon keeps it only if it is sedentary with
     * a non-null serviceClass; otherwise it is grouped under "none".
     */
    private fun getServiceClass(wagon: WagonModel): String {
        return if (!wagon.isPreBooking) {
            getFullServiceClass(wagon)
        } else {
            if (wagon.serviceClass != null && wagon.type == WagonModel.Type.SEDENTARY) {
                getFullServiceClass(wagon)
            } else {
                "none"
            }
        }

    }

    /**
     * The service-class level is flattened, so each type maps to one list built in class order. A
     * type key is added even when all its lists are empty.
     */
    private fun getTypeWagons(tkoWagons: LinkedHashMap<WagonModel.Type, LinkedHashMap<String, MutableList<WagonModel>>>?): LinkedHashMap<WagonModel.Type, MutableList<WagonModel>> {
        val typeWagons = LinkedHashMap<WagonModel.Type, MutableList<WagonModel>>()
        tkoWagons?.forEach { wagonTypeMap ->
            // put wagon type as Key to TypeWagons
            typeWagons.put(wagonTypeMap.key, mutableListOf())

            // put all wagons from wagon type map to TypeWagons List
            wagonTypeMap.value.forEach { wagonServiceClassList ->
                if (!wagonServiceClassList.value.isNullOrEmpty()) {
                    typeWagons[wagonTypeMap.key]?.addAll(wagonServiceClassList.value)
                }
            }
            // sort wagons by down places count in wagon
            typeWagons[wagonTypeMap.key]?.let { wagonsOfType ->
                if (!wagonsOfType.isNullOrEmpty()) {
                    // sortedByDescending is stable, so wagons with equal down-place counts keep
                    // their service-class order.
                    typeWagons[wagonTypeMap.key] = wagonsOfType.sortedByDescending {
                        getDownPlacesCnt(it)
                    }.toMutableList()
                }
            }
        }
        return typeWagons
    }

    private fun loadPassCnt() {
        // On the first Success or Failure the presenter disposes its own subscription, so only one
        // result is used. Loading keeps the subscription open. refreshTrainWagons reads passCnt
        // whenever it runs.
        loadPassDisposable = commandFactory.userSearchParamsCommand50.passagesInfoFlowable
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe({ resources ->
                    when (resources) {
                        is Resource.Success -> {
                            var availableSeatCount = 1
                            val result = resources.data
                            // passCnt is 1 when the data is null or empty, or when the current
                            // segment is 0.
                            if (result == null || result.isEmpty() || viewModel.currentSegment == 0) {
                                viewModel.passCnt = 1
                            } else {
                                val passesInfoModel = result[0]
                                passesInfoModel?.let {
                                    when {
                                        it.passageSearchModel == null -> {
                                            // Without a search model, the count is the number of
                                            // passages, or 1 when passages is null.
                                            viewModel.passCnt = it.passages?.size.defaultValueIfNull(1)
                                        }
                                        it.passageSearchModel?.passengersCount == 0 -> {
                                            // A passengersCount of 0 maps to the initial value of
                                            // 1. Any other count is used as-is, so 3 gives passCnt
                                            // 3.
                                            viewModel.passCnt = availableSeatCount
                                        }
                                        else -> {
                                            availableSeatCount = it.passageSearchModel?.passengersCount ?: availableSeatCount
                                            viewModel.passCnt = availableSeatCount
                                        }
                                    }
                                }
                            }
                            disposeLoadPassDisposable()
                        }
                        is Resource.Failure -> {
                            disposeLoadPassDisposable()
                        }
                        else -> {}
                    }

                }, { error ->
                    disposeLoadPassDisposable()
                    // The error is logged after disposal, and the screen shows no error for it.
                    ThrowableHelper.logError(error, true)
                })

    }

    private fun loadData() {
        // The navigation train is copied into the view model and rendered at once, before any
        // network call. With no navigation train, only the pass count load and refresh below run.
        val data = navigation?.getData(WagonsNavigationUnit())
        data?.let { navigationModel ->
            navigationModel.train?.let { train ->
                viewModel.selectedWagonType = navigationModel.selectedWagonType
                viewModel.currentSegment = navigationModel.currentSegment
                viewModel.sortedWagonTypes = navigationModel.sortedWagonTypes
                viewModel.isFromWidget = navigationModel.fromWidget
                viewModel.train = train
                viewModel.isTransfer = navigationModel.isTransfer
                viewModel.transferTrainsModel = navigationModel.transferTrainsModel
                viewModel.isPreBooking = navigationModel.isPreBooking
                createViewModel(train)
            }
        }

        loadPassCnt()

        // The refresh is non-forced, so there is no spinner and no offline check.
        refreshWagons(false)
    }

    private fun onSearchWagonsError(throwable: MTException) {
        viewModel.isRefreshing = false
        // An HTTP error with a server message shows that message and returns. An HTTP error
        // without one shows nothing beyond clearing the spinner.
        if (throwable is MTException.HttpException) {
            throwable.serverMessage?.let {
                setError(it.message)
                return
            }
        } else {
            // Other errors show and log their cause only when it is present.
            throwable.cause?.let {
                setError(it)
                ThrowableHelper.logError(it, true)
            }

        }
    }

    private fun onSearchWagonsSuccess(train: TrainTripModel?) {
        // A null train leaves both the view model and isRefreshing unchanged.
        train?.let {
            createViewModel(train)
            viewModel.isRefreshing = false
        }
    }

    private fun refreshTrainWagons(isForce: Boolean) {
        val refreshWagonsFlowable = wagonsRepository!!.trainWagons(
                viewModel.currentSegment,
                viewModel.train!!,
                if (AB.isNewWagonsScreenEnabled()) {
                    // The new screen requests all wagon types, while the old one restricts the
                    // request to the selected type.
                    null
                } else {
                    viewModel.selectedWagonType
                },
                viewModel.passCnt,
                IsEditRoute.isEditRoute,
                isForce,
                viewModel.isPreBooking)

        // Disposing here also cancels the refreshWagons chain whose subscriber is calling this
        // method.
        disposeRefreshWagonsDisposable()
        refreshWagonsDisposable = refreshWagonsFlowable
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe({ resource ->
                    when (resource) {
                        is Resource.Success -> {
                            onSearchWagonsSuccess(resource.data)
                        }
                        is Resource.Failure -> {
                            onSearchWagonsError(resource.exception)
                            // trackError reads viewModel.error, which onSearchWagonsError has just
                            // set, so these two lines must stay in this order.
                            app.wagonAnalyticsService.trackError(viewModel.error)
                        }
                        else -> {

                        }
                    }
                }, { error ->
                    disposeRefreshWagonsDisposable()

                    // A stream error clears the spinner and is shown and logged.
                    viewModel.isRefreshing = false
                    setError(error)
                    ThrowableHelper.logError(error, true)
                })
    }

    private fun putSelectedWagonFirst(wagonModel: WagonModel, typeWagons: MutableList<WagonModel>?) {
        // The wagon is removed by equality and reinserted at index 0. If it was absent, it is
        // simply added at the front. The list belongs to the view model, so the screen's order
        // changes as well.
        typeWagons?.remove(wagonModel)
        typeWagons?.add(0, wagonModel)
    }

    private fun trackWagonSelected(wagon: WagonModel?) {
        // getSegmentId also rewrites stateModel.currentSegmentId on each call.
        analyticsService.trackWagonClick(wagon, viewModel.train, getSegmentId(), segmentCount)
    }
    // endregion

    // region public methods
    fun refreshWagons(isForce: Boolean) {
        // Only a forced refresh shows the spinner.
        viewModel.isRefreshing = isForce

        disposeRefreshWagonsDisposable()

        // The connection check applies only to forced refreshes; a background refresh goes ahead
        // offline.
        if (isForce && !app.networkHelper.isConnected("WagonsListFragmentPresenter")) {
            viewModel.isRefreshing = false
            setOfflineError()
            return
        }

        // The chain loads the simple search criteria, then the selected train for the same
        // segment, and turns Loading and Failure into the outer Resource type.
        val refreshWagonsFlowable = commandFactory.searchParamsCommand
                .getSimpleSearchParamsFlowable(viewModel.currentSegment, IsEditRoute.isEditRoute)
                .subscribeOn(schedulersProvider!!.ui())
                .flatMap<Resource<TrainTripModel>> {
                    when (it) {
                        is Resource.Loading -> toFlowable(Resource.Loading())
                        is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
                        is Resource.Success -> {
                            val simpleParams = it.data
                            // A null payload inside Success is reported as an InternalException
                            // that names the model class.
                            if (simpleParams == null) {
                                toFlowable(Resource.Failure(MTException.InternalException(SimpleTrainSearchCriteriaModel::class.java.canonicalName + " is null")))
                            } else {
                                // The criteria are stored as a side effect before the
                                // selected-train flowable is requested.
                                viewModel.simpleTrainSearchCriteriaModel = simpleParams
                                commandFactory.userSearchParamsCommand50.getSelectedTrainFlowable(
                                        viewModel.currentSegment, IsEditRoute.isEditRoute)
                            }

                        }
                    }
                }.subscribeOn(schedulersProvider!!.ui())
                .flatMap<Resource<TrainTripModel>> {
                    when (it) {
                        is Resource.Loading -> toFlowable(Resource.Loading())
                        is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
                        is Resource.Success -> {
                            val train = it.data
                            if (train == null) {
                                toFlowable(Resource.Failure(MTException.InternalException(TrainTripModel::class.java.canonicalName + " is null")))
                            } else {
                                // The train is stored before the wagon load, because
                                // refreshTrainWagons reads viewModel.train with !!.
                                viewModel.train = train
                                toFlowable<TrainTripModel>(Resource.Success(train))
                            }

                        }
                    }
                }.subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
        refreshWagonsDisposable = refreshWagonsFlowable
                .subscribe({ resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // Each Success starts a wagon load. That load disposes this
                            // subscription, so later train emissions are not processed.
                            refreshTrainWagons(isForce)
                        }
                        is Resource.Failure -> {
                            setError(resource.exception)
                            // setError runs first so trackError sees the new error.
                            app.wagonAnalyticsService.trackError(viewModel.error)
                        }
                        else -> {
                        }
                    }
                }, { throwable ->
                    setError(throwable)
                    app.wagonAnalyticsService.trackError(viewModel.error)
                })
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

    fun onWagonClick(wagon: WagonModel?) {
        // The wagon is stored when it is null, non-VIP, or VIP wagons are enabled. Otherwise a VIP
        // error message is shown and nothing is stored.
        if (wagon == null || wagon.vip == WagonModel.VipStatus.NON_VIP || PreferenceUtils.isVipEnabled()) {
            commandFactory.userSearchParamsCommand50.storeSelectedWagon(
                    OnStoreWagonSuccess(),
                    OnStoreWagonError(),
                    wagon,
                    viewModel.currentSegment,
                    IsEditRoute.isEditRoute)

            // The click is tracked right after the store request, without waiting for its result.
            trackWagonSelected(wagon)
        } else {
            setError(appContext.getString(R.string.trains_list_error_vip_wagon))
        }
    }

    fun onWagonInfoClick(wagon: WagonModel?) {
        // The result arrives through the inner action classes, which set or clear
        // wagonInfoViewModel.
        commandFactory.wagonInfoViewModelCommand50.createWagonInfoViewModel(
                OnWagonInfoViewModelSuccess(),
                OnWagonInfoViewModelError(),
                appContext.resources,
                wagon)

        analyticsService.trackWagonInfoClick(wagon)
    }
    // endregion

    // region Rx.Actions
    inner class OnStoreWagonError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            // A null throwable makes !! throw.
            setError(throwable!!)
        }
    }

    inner class OnStoreWagonSuccess : Action1<WagonModel> {
        /**
         * A non-null, non-pre-booking wagon opens seat selection. A null or pre-booking wagon
         * opens preorder.
         */
        override fun call(wagon: WagonModel?) {
            navigation?.let { router ->
                if (wagon != null && !wagon.isPreBooking) {
                    val unit = SelectSeatsNavigationUnit()

                    // A non-empty filtered map is used first; otherwise the unfiltered per-type
                    // map supplies the wagons of the clicked type.
                    val wagonsForView: MutableList<WagonModel>? = if (!viewModel.filteredWagons.isNullOrEmpty()) {
                        viewModel.filteredWagons?.get(wagon.type) as MutableList<WagonModel>?
                    } else {
                        viewModel.typeWagons?.get(wagon.type) as MutableList<WagonModel>?
                    }
                    // The clicked wagon is moved to the front of the list handed to seat
                    // selection.
                    putSelectedWagonFirst(wagon, wagonsForView)

                    unit.setNavigationData(viewModel.train, wagon, viewModel.currentSegment, viewModel.isTransfer, viewModel.transferTrainsModel, wagonsForView, viewModel.isPreBooking)
                    router.open(unit)
                } else {
                    navigation?.let { preorderRouter ->
                        val unit = PreorderNavigationUnit()
                        unit.setNavigationData(viewModel.train, wagon)
                        preorderRouter.open(unit)
                    }
                }
            }
        }
    }

    inner class OnWagonInfoViewModelError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            // Clearing the model keeps the tariff-help dismissal from reopening wagon info.
            setError(throwable!!)
            viewModel.wagonInfoViewModel = null
        }
    }

    inner class OnWagonInfoViewModelSuccess : Action1<WagonInfoViewModel> {
        override fun call(waginInfoViewModel: WagonInfoViewModel?) {
            // Both fields are set together, so a later tariff-help dismissal can restore this
            // dialog.
            viewModel.wagonInfoViewModel = waginInfoViewModel
            viewModel.showWagonInfo = true
        }
    }
    // endregion

}
