/*
 * Drives a train list screen for one route segment, which is chosen by
 * stateModel.currentSegmentId. It reads the stored search criteria, runs the train search through
 * a chained Flowable, and keeps several per-segment lists in the view model: full, trains,
 * normal-filtered, fast-filtered and sorted. getVisibleTrainList decides which of these lists the
 * user sees. The presenter also applies deep-link train-number filters, sorts, updates cached
 * minimum prices, sends analytics and opens the wagons, filters and about screens. The selected
 * fast filter is kept per segment in FastFilterCacheService. The repositories, schedulers, sorting
 * model and min-price interactor arrive through setters and are dereferenced with !!, so they must
 * be set before a search or sort starts.
 */
package com.evvotia.mticketing.view.stages.trains.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.Pair
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.data.services.sorting.TrainListSortingService
import com.evvotia.mticketing.data.services.web.StationAdjustmentException
import com.evvotia.mticketing.data.services.web.WebServiceException
import com.evvotia.mticketing.data.storage.IsEditRoute
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.CityModel
import com.evvotia.mticketing.domain.models.FastFilterModel
import com.evvotia.mticketing.domain.models.FastFilterType
import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.SearchDepthsModel
import com.evvotia.mticketing.domain.models.to50.PassagesInfoModel
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.mticketing.domain.models.to50.TrainSearchResultModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.mticketing.model.common.FastFilterCacheService
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractor
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor
import com.evvotia.mticketing.model.repository.trains.TrainsRepository
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.navigation.AboutTrainNavigationUnit
import com.evvotia.mticketing.view.navigation.DLTrainListNavigationUnit
import com.evvotia.mticketing.view.navigation.FiltersNavigationUnit
import com.evvotia.mticketing.view.navigation.TrainsNavigationUnit
import com.evvotia.mticketing.view.navigation.WagonsNavigationUnit
import com.evvotia.mticketing.view.stages.filters.viewmodel.FiltersViewModel
import com.evvotia.mticketing.view.stages.search.departure.viewmodel.MinPricesViewModel
import com.evvotia.mticketing.view.stages.trains.viewmodel.SortTrainsViewModel
import com.evvotia.mticketing.view.stages.trains.viewmodel.TrainsViewModel
import com.evvotia.mticketing.view.utils.WagonOrderByTypesComparator
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import org.joda.time.LocalDate
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * The presenter for TrainsFragment
 */
@SuppressLint("LogNotTimber")
class TrainsFragmentPresenter(private val commandFactory: CommandFactory, private val analyticsService: AnalyticsService) : BasePresenter<BaseStateModel, TrainsViewModel>() {

    /**
     * Per-segment sorting selection. Every sort handler and sortTrains dereference it with !!, so
     * setSortingViewModel must run first.
     */
    private var sortingModel: SortTrainsViewModel? = null
    /**
     * Shared singleton that holds cached minimum prices per date and the flag for missing station
     * codes.
     */
    private val minPricesViewModel: MinPricesViewModel = MinPricesViewModel.getInstance()
    /**
     * Supplies updateMinPriceForDirectionCache and is dereferenced with !! inside
     * updateMinPriceOnDate.
     */
    private var minPricesInteractor: MinPricesInteractor? = null
    private var preferenceInteractor: PreferenceInteractor? = null
    /**
     * Runs the actual train search inside newTrainList and must be set before the first search.
     */
    private var trainsRepository: TrainsRepository? = null
    /**
     * Loads the wagons of a clicked train in onTrainClicked.
     */
    private var wagonsRepository: WagonsRepository? = null
    /**
     * Provides the io/ui schedulers for the Flowable chains. The rx1 chains use Schedulers.io and
     * AndroidSchedulers directly instead.
     */
    private var schedulersProvider: SchedulersProvider? = null

    /**
     * Disposed at the start of each newTrainList, so only the latest search can write results into
     * the view model.
     */
    private var trainListDisposable: Disposable? = null // Сам поиск рейсов
    /**
     * Kept so that onSearchWagonsCancelled and onSearchWagonError can stop a pending wagon
     * request.
     */
    private var trainWagonsDisposable: Disposable? = null // Запрос на вагоны
    private var minPriceDisposable: Disposable? = null
    /**
     * RxJava 1 subscription to the combined search params and passenger info. It is replaced on
     * each qualifying onResume.
     */
    private var searchCriteriaSubscription: Subscription? = null

    ////////////////////////////////////////////////////////////////////////
    // Lifecycle of the presenter
    ////////////////////////////////////////////////////////////////////////
    override fun onDestroy() {
        // Stops the search, the wagon request and the params subscription before base cleanup, so
        // that late callbacks do not write into a destroyed screen's state.
        disposeTrainListDisposable()
        disposeTrainWagonsDisposable()
        searchCriteriaSubscription?.unsubscribe()
        searchCriteriaSubscription = null
        System.gc()
        super.onDestroy()
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        // Writes the segment id into stateModel. setDefaults and the filter choice below read that
        // id, so this call must come first.
        getSegmentId()
        val data = navigation?.getData(TrainsNavigationUnit())
        if (data != null) {
            with(viewModel) {
                setDefaults(stateModel.currentSegmentId)
                // Segment 0 and the fallback id -1 take the outbound filter model. Every other
                // segment id takes the return-trip filter model.
                if (stateModel.currentSegmentId == 0 || stateModel.currentSegmentId == -1) {
                    filterModel = FiltersViewModel.getInstance().filterThereModel
                } else {
                    filterModel = FiltersViewModel.getInstance().filterBackModel
                }
                searchDepths = SearchDepthsModel()
                // Remembers the route error flag from navigation. onSearchWagonsSuccess later
                // passes it on to the wagons screen.
                isErrorOnRoute = data.isErrorOnRoute()
            }
        } else {
            with(viewModel) {
                setDefaults(stateModel.currentSegmentId)
                // With no train navigation data, the screen may have been opened from a deep link,
                // so the deep-link data is processed right away.
                initPromoDl()
            }
        }
        // Loads the search depth settings asynchronously into viewModel.getSearchDepths().
        getDepth()
        with(viewModel) {
            setInProgress(false)
            setSelectedFastFilter(null)
            // A fresh empty FastFilterModel, with no selected fast filter, is the starting state
            // until updateFastFilters fills it from real results.
            fastFilterModel = FastFilterModel()
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Lifecycle of the presented
    /////////////////////////////////////////////////////////////////////////////
    override fun onResume() {
        super.onResume()
        // Lets the calendar refresh and unlocks the toolbar on each return to the screen.
        viewModel.isUpdateCalendar = true
        viewModel.setToolButtonsEnabled(true)
        // Called again on each resume. The isFromDeeplink flag inside keeps the deep-link data
        // from being applied twice in a row.
        initPromoDl()
        // Returning from the filters screen: onResult has already refreshed the lists, so the flag
        // is consumed and no new search is started.
        if (viewModel.fromFilters) {
            viewModel.setFromFilters(false)
        } else if (IsEditRoute.isEditRoute() || getVisibleTrainList() == null) {
            // The previous subscription is cancelled first; otherwise two subscriptions would each
            // start a search per emission.
            searchCriteriaSubscription?.unsubscribe()
            // combineLatest emits once both sources have a value, and again on every later change
            // of either. Each emission reaches OnGetSimpleSearchCriteriaSuccsess, which starts
            // newTrainList.
            searchCriteriaSubscription = Observable.combineLatest(
                    commandFactory.searchParamsCommand.allSimpleSearchParamsObservable,
                    commandFactory.userSearchParamsCommand50.passagesInfoObservable,
                    Func2<List<SimpleTrainSearchCriteriaModel>, Array<PassagesInfoModel>, Pair<List<SimpleTrainSearchCriteriaModel>, Array<PassagesInfoModel>>> { models, models2 -> Pair(models, models2) })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OnGetSimpleSearchCriteriaSuccsess(), OnGetSimpleSearchCriteriaError())
        }
    }

    override fun getSegmentId(): Int {
        val stateModel = stateModel
        val navigation = navigation
        val data = navigation?.getData(TrainsNavigationUnit())
        // Takes the segment from navigation data when present. When the data or its currentSegment
        // is null, it falls back to the base class segment id, and the result is stored for all
        // later calls.
        stateModel.currentSegmentId = data?.currentSegment.defaultValueIfNull(super.getSegmentId())
        return stateModel.currentSegmentId
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onResult(requestCode, resultCode, data)
        // Only a result from the filters screen yields data here. Any other request leaves
        // resultData null and is ignored.
        val resultData = navigation?.getResult(FiltersNavigationUnit(null), requestCode, resultCode, data)
        if (resultData != null) {
            analyticsService.trackFireBaseEvent(R.string.anfiltertrains)
            // When a deep-link train-number filter is active and the unrestricted list was saved,
            // that full list is restored as the trains list and the deep-link filter is dropped,
            // so the filter screen's result covers all trains.
            if (viewModel.trainFilterFromDeepLink != null
                    && viewModel.getFullTrainsList(stateModel.currentSegmentId) != null
                    && !viewModel.getFullTrainsList(stateModel.currentSegmentId)!!.isEmpty()) {
                viewModel.getTrainsList(stateModel.currentSegmentId)?.clear()
                with(viewModel) {
                    // The full list is copied into a new ArrayList because the original list
                    // object is cleared on the next line.
                    setTrainsList(stateModel.currentSegmentId, ArrayList(getFullTrainsList(stateModel.currentSegmentId)!!))
                    getFullTrainsList(stateModel.currentSegmentId)!!.clear()
                    setFullTrainsList(stateModel.currentSegmentId, null)
                    trainFilterFromDeepLink?.clear()
                    trainFilterFromDeepLink = null
                    setScrollToTop(true)
                }
            }
            // A filtered list is kept only when the filter screen changed at least one criterion.
            // With zero changes the plain trains list stays visible.
            if (resultData.filterModel.getChangedFiltersCnt() > 0) {
                viewModel.setFiltredTrainsList(stateModel.currentSegmentId, resultData.trainList)
            } else {
                viewModel.setFiltredTrainsList(stateModel.currentSegmentId, null)
            }

            viewModel.filterModel = resultData.filterModel
            // A non-empty filtered list supersedes any fast-filtered list, which is dropped so
            // that getVisibleTrainList falls through to the filtered one.
            if (viewModel.getFiltredTrainsList(stateModel.currentSegmentId) != null
                    && !viewModel.getFiltredTrainsList(stateModel.currentSegmentId)!!.isEmpty()) {
                viewModel.setErrorMsg(null)
                viewModel.setEnableFilter(true)
                viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, null)
                if (viewModel.filterModel!!.getChangedFiltersCnt() == 0) {
                    viewModel.setFiltredTrainsList(stateModel.currentSegmentId, null)
                }
                val trainModels = viewModel.getTrainsList(stateModel.currentSegmentId)
                if (trainModels != null && viewModel.getFiltredTrainsList(stateModel.currentSegmentId) != null) {
                    // Scrolls to the top when filtering changed the train count, for example 20
                    // trains narrowed to 5.
                    if (viewModel.getFiltredTrainsList(stateModel.currentSegmentId)!!.size != trainModels.size) {
                        viewModel.setScrollToTop(true)
                    }
                }
            } else {
                // With no usable filtered list, the filter screen's list becomes the fast-filtered
                // list, but only while a fast filter is selected.
                if (viewModel.getSelectedFastFilter() != null) {
                    viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, resultData.trainList)
                } else {
                    viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, null)
                }
                val visibleTrainList = getVisibleTrainList()
                // Nothing left to show: the empty-result message appears and the filter button is
                // disabled.
                if (visibleTrainList == null || visibleTrainList.isEmpty()) {
                    viewModel.setErrorMsg(MTicketingApplication.getInstance().getString(R.string.empty_trains_error_1))
                    viewModel.setEnableFilter(false)
                }
            }
            // Recomputes fast filter availability, re-sorts and refreshes the min price for the
            // new visible list. fromFilters then makes the next onResume skip its reload.
            updateFastFilters(false)
            sortTrains()
            updateMinPriceForDirection()
            viewModel.setFromFilters(true)
            viewModel.setListRefreshed(true)
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Initiators
    /////////////////////////////////////////////////////////////////////////////
    private fun initPromoDl() {
        // Applies deep-link list parameters once. isFromDeeplink blocks reprocessing while
        // deep-link data is still present, and it is reset to false when no such data exists.
        val navigationUnit = navigation
        val trainListData: DLTrainListNavigationUnit.TrainListData? = navigationUnit?.getData(DLTrainListNavigationUnit())

        if (trainListData != null && !viewModel.isFromDeeplink) {

            viewModel.isFromDeeplink = true

            // Only the first date of the deep link is used, both for the selected date and for the
            // stored search params.
            if (trainListData.date.isNotEmpty()) {
                viewModel.setSelectedDate(stateModel.currentSegmentId, trainListData.date[0])
                // Pattern "d MMMM, EE" in UTC, lowercased with the root locale. With an English
                // default locale, a date prints as "5 March, Fri" and is stored as "5 march, fri".
                val inputComeOut = SimpleDateFormat("d MMMM, EE")
                inputComeOut.timeZone = TimeZone.getTimeZone("UTC")
                val date = inputComeOut.format(viewModel.getSelectedDate(stateModel.currentSegmentId))
                viewModel.setDateStr(stateModel.currentSegmentId, date.toLowerCase(Locale.ROOT))
            }

            viewModel.setDeparturePromoRanges(trainListData.departureRanges)
            // The deep-link train numbers later restrict search results in
            // getFiltredTrainListByDeepLinkFilter.
            trainListData.trainFilter?.let { viewModel.setTrainFilterFromDeepLink(it as MutableList<String>) }
            // Promo links carry city names and codes directly. The codes are applied only when
            // both are non-null and neither equals "0".
            if (trainListData.fromPromo) {
                viewModel.setCityFrom(stateModel.currentSegmentId,  trainListData.fromCity)
                viewModel.setCityTo(stateModel.currentSegmentId,  trainListData.toCity)
                if (trainListData.fromCityCode != null && trainListData.toCityCode != null && trainListData.fromCityCode!!.compareTo("0") != 0 && trainListData.toCityCode!!.compareTo("0") != 0) {
                    viewModel.setCityFromCode(stateModel.currentSegmentId,  trainListData.fromCityCode)
                    viewModel.setCityToCode(stateModel.currentSegmentId,  trainListData.toCityCode)
                }
                getMinPrice()
                // The same codes go into both the dl-prefixed and the regular code fields, with
                // one passenger, so the next search uses the deep-link route.
                storeSearchParams(
                        trainListData.fromCityCode,
                        trainListData.toCityCode,
                        trainListData.fromCityCode,
                        trainListData.toCityCode,
                        trainListData.fromCity,
                        trainListData.toCity,
                        trainListData.date[0],
                        1
                )
            } else {
                // Non-promo links carry city ids in fromCity/toCity. Both are resolved to
                // CityModel, the resolved names are shown, the raw ids are stored as codes, and a
                // failure is only printed.
                Observable.combineLatest(getCityObservable(trainListData.fromCity), getCityObservable(trainListData.toCity))
                { d1, d2 -> Pair(d1, d2) }
                        .subscribe({ citiesPair ->
                            if (citiesPair != null) {
                                viewModel.setCityFrom(stateModel.currentSegmentId, citiesPair.first!!.name)
                                viewModel.setCityFromCode(stateModel.currentSegmentId,  trainListData.fromCity)
                                viewModel.setCityTo(stateModel.currentSegmentId, citiesPair.second!!.name)
                                viewModel.setCityToCode(stateModel.currentSegmentId,  trainListData.toCity)
                                storeSearchParams(
                                        trainListData.fromCity,
                                        trainListData.toCity,
                                        trainListData.fromCity,
                                        trainListData.toCity,
                                        citiesPair.first!!.name,
                                        citiesPair.second!!.name,
                                        trainListData.date[0],
                                        1
                                )
                            }
                        }, { fail -> fail?.printStackTrace() })
            }
            // Starts the station-code lookup for min prices once the city names are set.
            getMinPrice()
        } else {
            viewModel.isFromDeeplink = false
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // EventHandlers
    /////////////////////////////////////////////////////////////////////////////
    private fun getCityObservable(cityName: String): Observable<CityModel> {
        // The second argument is passed through unchanged to the city search command.
        return commandFactory.searchCitiesCommand.searchCityByIdObservable_R(cityName, true)
    }


    fun onRefresh() {
        // A forced update shows the pull-to-refresh indicator instead of the alpha progress
        // overlay and keeps the current passenger count.
        newTrainList(viewModel.getSelectedDate(stateModel.currentSegmentId), true, viewModel.getPassCnt())
    }

    fun onNormalFiltersClicked() {
        val trainsList = viewModel.getTrainsList(stateModel.currentSegmentId)
        // An empty list blocks the click unless the user already has changed filters, which lets
        // them reopen the screen to undo a filter that emptied the list.
        if (trainsList == null || trainsList.isEmpty()) {
            if (viewModel.filterModel == null || viewModel.filterModel!!.getChangedFiltersCnt() == 0) {
                return
            }
        }

        if (viewModel.isToolButtonsEnabled) {

            // The toolbar is locked before opening, so a double tap cannot open the filters screen
            // twice.
            viewModel.setToolButtonsEnabled(false)
            viewModel.setListRefreshed(false)
            fastFiltredTrainsOpenNormalFilters()
        }
    }

    private fun applyNormalFilter(trainModels: List<TrainTripModel>?, filterModel: FilterModel?) {
        if (trainModels != null && filterModel != null) {
            // Filtering is asynchronous. The result goes to SendFilteredTrainsCallback, and errors
            // go to OnGetFilteredTrainsError.
            commandFactory.filtersCommand.getFilteredTrainList(trainModels, filterModel, SendFilteredTrainsCallback(), OnGetFilteredTrainsError())

        }
    }

    fun showFullTrainList() {
        // Clears the normal filter, the deep-link filter and the sorted lists, then restores the
        // trains list from the saved full list. Fast filters and sorting are recomputed against
        // it.
        viewModel.getFiltredTrainsList(stateModel.currentSegmentId)?.clear()
        viewModel.trainFilterFromDeepLink?.clear()
        viewModel.trainFilterFromDeepLink = null
        viewModel.setFiltredTrainsList(stateModel.currentSegmentId, null)
        viewModel.setSortedTrainList(stateModel.currentSegmentId, null)
        viewModel.setTrainsList(stateModel.currentSegmentId, viewModel.getFullTrainsList(stateModel.currentSegmentId))
        viewModel.setListRefreshed(true)
        updateFastFilters(false)
        sortTrains()
    }

    /**
     * WAGONS LIST Событие при нажатии на рейс
     */
    fun onTrainClicked(selectedTrain: TrainTripModel?, selectedWagonType: WagonModel?) {
        if (viewModel.isToolButtonsEnabled && selectedTrain != null) {
            dismissSnackbar()
            viewModel.setListRefreshed(false)
            // Picks the analytics event: a one-segment trip, the outbound segment 0, or any other
            // segment as the return trip.
            if (getSegmentCount() == 1) {
                analyticsService.trackFireBaseEvent(R.string.anselecttrain)
            } else if (stateModel.currentSegmentId == 0) {
                analyticsService.trackFireBaseEvent(R.string.anselecttrainthere)
            } else {
                analyticsService.trackFireBaseEvent(R.string.anselecttrainreturn)
            }

            // A train can only be chosen if it has at least one non-VIP wagon
            if (selectedWagonType != null && selectedWagonType.vip !== WagonModel.VipStatus.NON_VIP) {
                setError(MTicketingApplication.INSTANCE.getString(R.string.trains_list_error_vip_wagon))
                return
            } else if (selectedWagonType == null && !selectedTrain.getWagons().any { it.vip === WagonModel.VipStatus.NON_VIP }) {
                setError(MTicketingApplication.INSTANCE.getString(R.string.trains_list_error_vip_wagon))
                return
            }

            // Blocks a second wagon request while one is already running.
            if (viewModel.isInProgress) {
                return
            }

            viewModel.setToolButtonsEnabled(false)
            if (Utils.isOnline(MTicketingApplication.getInstance())) {
                viewModel.setSeatsProgress(true)
                viewModel.setInProgress(true)
                // The toolbar is unlocked again at once. The inProgress flag set above is what
                // prevents repeated requests.
                viewModel.setToolButtonsEnabled(true)
                viewModel.setSelectedTrain(stateModel.currentSegmentId, selectedTrain)
                // The wagon request starts only after the segment's search criteria resolve. A
                // criteria failure is shown through setError.
                commandFactory.searchParamsCommand
                        .getSimpleSearchCriteriaResultModel(stateModel.currentSegmentId, IsEditRoute.isEditRoute(), { sm: SimpleTrainSearchCriteriaModel ->
                            val trainWagonsFlowable = wagonsRepository!!.trainWagons(stateModel.currentSegmentId, selectedTrain, selectedWagonType?.type, viewModel.getPassCnt(), IsEditRoute.isEditRoute(), false)
                                    .subscribeOn(schedulersProvider!!.io())
                                    .observeOn(schedulersProvider!!.ui())

                            // Kept so the request can be cancelled. Loading items are ignored,
                            // Success sorts the wagons and navigates, and Failure shows the error.
                            trainWagonsDisposable = trainWagonsFlowable
                                    .subscribe(
                                { resource ->
                                    when (resource) {
                                        is Resource.Loading -> {
                                        }
                                        is Resource.Success -> onSearchWagonsSuccess(resource.data!!, selectedTrain, selectedWagonType?.type)
                                        is Resource.Failure -> onSearchWagonError(resource.exception)
                                    }
                                },
                                { failure ->
                                    ThrowableHelper.logError(failure, true)
                                })
                        }, { e: Throwable -> setError(e) })
            } else {
                // Offline: all progress and lock flags are cleared before the offline error is
                // shown, so the screen stays usable.
                viewModel.setSeatsProgress(false)
                viewModel.setInProgress(false)
                viewModel.setToolButtonsEnabled(true)
                setOfflineError()
            }
        }
    }

    fun onAboutTrainClicked(trainModel: TrainTripModel) {
        dismissSnackbar()
        val navigation = navigation

        if (navigation != null) {
            val navigationUnit = AboutTrainNavigationUnit()
            navigationUnit.setData(trainModel)
            navigation.open(navigationUnit)
        }
    }

    fun discardChanges() {
        if (IsEditRoute.isEditRoute()) {
            // While editing an existing route, the segment change is rolled back before the screen
            // closes.
            commandFactory.userSearchParamsService.segmentChangeCanceled(stateModel.currentSegmentId)
        }
        navigation?.close()
    }

    fun resetFilterModel() {
        // Drops every filter state. Because filterModel is null, the next search builds a fresh
        // filter model from its results.
        if (viewModel.getFullTrainsList(stateModel.currentSegmentId) != null) {
            viewModel.getFullTrainsList(stateModel.currentSegmentId)!!.clear()
        }
        viewModel.setErrorMsg(null)
        viewModel.setFullTrainsList(stateModel.currentSegmentId, null)
        viewModel.filterModel = null
        viewModel.setFiltredTrainsList(stateModel.currentSegmentId, null)
        // A non-forced reload with the current date and passenger count.
        newTrainList(viewModel.getSelectedDate(stateModel.currentSegmentId), false, viewModel.getPassCnt())
        viewModel.setEnableFilter(true)
        viewModel.setListRefreshed(true)
        viewModel.setScrollToTop(true)
    }

    fun onTrainListSortingDialogCancelled() {
        // Acts only while the dialog is shown, and then restores the toolbar that onSortClicked
        // locked.
        if (viewModel.getShowTrainListSortingDialog()) {
            viewModel.setShowTrainListSortingDialog(false)
            viewModel.setToolButtonsEnabled(true)
        }
    }

    fun onSortByDepartureClick(byUser: Boolean) {
        // Segment 0 uses the "There" flags and every other segment uses the "Back" flags. Exactly
        // one flag per set ends up true.
        if (stateModel.currentSegmentId == 0) {
            sortingModel!!.setThereDepartureSortingSelected(true)
            sortingModel!!.setThereArrivalSortingSelected(false)
            sortingModel!!.setThereTravelTimeSortingSelected(false)
            sortingModel!!.setTherePriceSortingSelected(false)
            sortingModel!!.setThereRatingSortingSelected(false)
        } else {
            sortingModel!!.setBackDepartureSortingSelected(true)
            sortingModel!!.setBackArrivalSortingSelected(false)
            sortingModel!!.setBackTravelTimeSortingSelected(false)
            sortingModel!!.setBackPriceSortingSelected(false)
            sortingModel!!.setBackRatingSortingSelected(false)
        }

        // The dialog is hidden only for a user choice. Programmatic calls pass false and leave the
        // dialog state alone.
        if (byUser) {
            viewModel.setShowTrainListSortingDialog(false)
        }

        viewModel.setToolButtonsEnabled(true)
        // The stored sorting type is what sortTrains and the search chain read later to re-sort
        // new results.
        sortingModel!!.setSortingTypeForSegment(stateModel.currentSegmentId, TrainListSortingService.SortingType.DEPARTURE)

        analyticsService.trackFireBaseEvent(R.string.ansorttrains)

        sortTrainList()
    }

    fun onSortByArrivalClick(byUser: Boolean) {
        // Same pattern as departure sorting, with the arrival flag set for the current segment.
        if (stateModel.currentSegmentId == 0) {
            sortingModel!!.setThereDepartureSortingSelected(false)
            sortingModel!!.setThereArrivalSortingSelected(true)
            sortingModel!!.setThereTravelTimeSortingSelected(false)
            sortingModel!!.setTherePriceSortingSelected(false)
            sortingModel!!.setThereRatingSortingSelected(false)
        } else {
            sortingModel!!.setBackDepartureSortingSelected(false)
            sortingModel!!.setBackArrivalSortingSelected(true)
            sortingModel!!.setBackTravelTimeSortingSelected(false)
            sortingModel!!.setBackPriceSortingSelected(false)
            sortingModel!!.setBackRatingSortingSelected(false)
        }

        if (byUser) {
            viewModel.setShowTrainListSortingDialog(false)
        }

        viewModel.setToolButtonsEnabled(true)
        sortingModel!!.setSortingTypeForSegment(stateModel.currentSegmentId, TrainListSortingService.SortingType.ARRIVAL)

        analyticsService.trackFireBaseEvent(R.string.ansorttrains)

        sortTrainList()
    }

    fun onSortByTravelTimeClick(byUser: Boolean) {
        // Same pattern as departure sorting, with the travel time flag set for the current
        // segment.
        if (stateModel.currentSegmentId == 0) {
            sortingModel!!.setThereDepartureSortingSelected(false)
            sortingModel!!.setThereArrivalSortingSelected(false)
            sortingModel!!.setThereTravelTimeSortingSelected(true)
            sortingModel!!.setTherePriceSortingSelected(false)
            sortingModel!!.setThereRatingSortingSelected(false)
        } else {
            sortingModel!!.setBackDepartureSortingSelected(false)
            sortingModel!!.setBackArrivalSortingSelected(false)
            sortingModel!!.setBackTravelTimeSortingSelected(true)
            sortingModel!!.setBackPriceSortingSelected(false)
            sortingModel!!.setBackRatingSortingSelected(false)
        }

        if (byUser) {
            viewModel.setShowTrainListSortingDialog(false)
        }

        viewModel.setToolButtonsEnabled(true)
        sortingModel!!.setSortingTypeForSegment(stateModel.currentSegmentId, TrainListSortingService.SortingType.TRAVEL_TIME)

        analyticsService.trackFireBaseEvent(R.string.ansorttrains)

        sortTrainList()
    }

    fun onSortByPriceClick(byUser: Boolean) {
        // Same pattern as departure sorting, with the price flag set for the current segment.
        if (stateModel.currentSegmentId == 0) {
            sortingModel!!.setThereDepartureSortingSelected(false)
            sortingModel!!.setThereArrivalSortingSelected(false)
            sortingModel!!.setThereTravelTimeSortingSelected(false)
            sortingModel!!.setTherePriceSortingSelected(true)
            sortingModel!!.setThereRatingSortingSelected(false)
        } else {
            sortingModel!!.setBackDepartureSortingSelected(false)
            sortingModel!!.setBackArrivalSortingSelected(false)
            sortingModel!!.setBackTravelTimeSortingSelected(false)
            sortingModel!!.setBackPriceSortingSelected(true)
            sortingModel!!.setBackRatingSortingSelected(false)
        }

        if (byUser) {
            viewModel.setShowTrainListSortingDialog(false)
        }

        viewModel.setToolButtonsEnabled(true)
        sortingModel!!.setSortingTypeForSegment(stateModel.currentSegmentId, TrainListSortingService.SortingType.PRICE)

        analyticsService.trackFireBaseEvent(R.string.ansorttrains)

        sortTrainList()
    }

    fun onSortByRatingClick(byUser: Boolean) {
        // Same pattern as departure sorting, with the rating flag set for the current segment.
        if (stateModel.currentSegmentId == 0) {
            sortingModel!!.setThereDepartureSortingSelected(false)
            sortingModel!!.setThereArrivalSortingSelected(false)
            sortingModel!!.setThereTravelTimeSortingSelected(false)
            sortingModel!!.setTherePriceSortingSelected(false)
            sortingModel!!.setThereRatingSortingSelected(true)
        } else {
            sortingModel!!.setBackDepartureSortingSelected(false)
            sortingModel!!.setBackArrivalSortingSelected(false)
            sortingModel!!.setBackTravelTimeSortingSelected(false)
            sortingModel!!.setBackPriceSortingSelected(false)
            sortingModel!!.setBackRatingSortingSelected(true)
        }

        if (byUser) {
            viewModel.setShowTrainListSortingDialog(false)
        }

        viewModel.setToolButtonsEnabled(true)
        sortingModel!!.setSortingTypeForSegment(stateModel.currentSegmentId, TrainListSortingService.SortingType.RATING)

        analyticsService.trackFireBaseEvent(R.string.ansorttrains)

        sortTrainList()
    }

    fun onSearchWagonsCancelled() {
        // Clears progress and disposes the wagon request, so a late response cannot navigate to
        // the wagons screen.
        viewModel.setInProgress(false)
        disposeTrainWagonsDisposable()
    }

    fun onSortClicked() {
        var trainModels: List<TrainTripModel>? = null

        // Same list choice as in updateFastFilters: the visible list when filters are changed,
        // otherwise the full list. An empty list means there is nothing to sort, so the dialog
        // stays closed.
        if (viewModel.filterModel != null) {
            if (viewModel.filterModel!!.getChangedFiltersCnt() > 0) {
                trainModels = getVisibleTrainList()
            } else {
                trainModels = getFullTrainList()
            }

        } else {
            trainModels = getFullTrainList()
        }

        if (trainModels == null || trainModels.isEmpty()) {
            return
        }
        // Opens the dialog only once, and only while the toolbar is unlocked, then locks the
        // toolbar until a choice or cancel.
        if (!viewModel.getShowTrainListSortingDialog() && viewModel.isToolButtonsEnabled) {
            viewModel.setToolButtonsEnabled(false)
            viewModel.setListRefreshed(false)
            viewModel.setShowTrainListSortingDialog(true)
        }
    }

    fun onShowSpecSaleDialogRequest() {
        dismissSnackbar()
        viewModel.setListRefreshed(false)
        viewModel.setShowSpecSaleDialog(true)
    }

    fun onHideSpecSaleDialogRequest() {
        viewModel.setShowSpecSaleDialog(false)
    }

    fun onShowNoRegDialogRequest() {
        dismissSnackbar()
        viewModel.setListRefreshed(false)
        viewModel.setShowNoRegDialog(true)
    }

    fun onHideNoRegDialogRequest() {
        viewModel.setShowNoRegDialog(false)
    }

    fun newTrainList(selectedDate: Date?, isForceUpdate: Boolean, passCnt: Int) {
        // Same "d MMMM, EE" UTC lowercase date label as in initPromoDl.
        val inputComeOut = SimpleDateFormat("d MMMM, EE")
        inputComeOut.timeZone = TimeZone.getTimeZone("UTC")
        val date = inputComeOut.format(selectedDate)
        viewModel.setDateStr(stateModel.currentSegmentId, date.toLowerCase(Locale.ROOT))

        // The params are stored before the online check, so the chosen date and cities persist
        // even when the search cannot run.
        storeSearchParams(
                viewModel.getCityFromCode(stateModel.currentSegmentId),
                viewModel.getCityToCode(stateModel.currentSegmentId),
                viewModel.getCityFromCode(stateModel.currentSegmentId),
                viewModel.getCityToCode(stateModel.currentSegmentId),
                viewModel.getCityFrom(stateModel.currentSegmentId),
                viewModel.getCityTo(stateModel.currentSegmentId),
                selectedDate,
                passCnt
        )

        if (!Utils.isOnline(MTicketingApplication.INSTANCE)) {
            setOfflineError()
            return
        }

        // Cancels any running search, so that results of an older date cannot overwrite the new
        // one.
        disposeTrainListDisposable()
        viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, null)
        var searchCriteria: SimpleTrainSearchCriteriaModel? = null
        // A normal search shows the alpha overlay, and a forced one shows the refresh indicator.
        // Both are switched off when results or errors arrive.
        if (!isForceUpdate) {
            viewModel.setShowAlphaProgress(true)
        } else {
            viewModel.setRefreshing(true)
        }

        val searchParamsFlowable = commandFactory.searchParamsCommand
                .getSimpleSearchParamsFlowable(stateModel.currentSegmentId, IsEditRoute.isEditRoute())

        // Stage one turns the criteria resource into a search. Loading and Failure are re-typed
        // and passed on, so they reach the subscriber unchanged.
        val internalSearchFlowable = searchParamsFlowable.flatMap { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading<List<TrainSearchResultModel>>().toFlowable()
                is Resource.Failure -> Resource.Failure<List<TrainSearchResultModel>>(resource.exception).toFlowable()
                is Resource.Success -> {
                    val criteria = resource.data
                    if (criteria == null) {
                        // Null criteria become an InternalException failure named after the
                        // criteria class.
                        Resource.Failure<List<TrainSearchResultModel>>(MTException.InternalException(SimpleTrainSearchCriteriaModel::class.java.canonicalName + " is null")).toFlowable()
                    } else {
                        // The criteria is kept to be stored once the search result is received
                        searchCriteria = criteria
                        // Only a Success with criteria reaches the repository, with the chosen
                        // date, passenger count and force flag.
                        trainsRepository!!.searchTrains(stateModel.currentSegmentId, criteria, selectedDate, passCnt, isForceUpdate)
                    }
                }
            }
        }

        // Stage two runs on the UI thread because it writes the view model. Only the first result
        // element, resValue[0], is used.
        val mappedInternalSearchFlowable = internalSearchFlowable.subscribeOn(schedulersProvider!!.io()).observeOn(schedulersProvider!!.ui()).flatMap { resource ->
            val x: Flowable<Resource<FilterModel>> = when (resource) {
                is Resource.Loading -> Resource.Loading<FilterModel>().toFlowable()
                is Resource.Failure -> Resource.Failure<FilterModel>(resource.exception).toFlowable()
                is Resource.Success -> {
                    if (resource.data == null) {
                        Resource.Failure<FilterModel>(MTException.InternalException(List::class.java.canonicalName + " is null")).toFlowable()
                    } else {
                        val resValue = resource.data as List<TrainSearchResultModel>
                        viewModel.setShowAlphaProgress(false)
                        viewModel.setRefreshing(false)
                        viewModel.setInProgress(false)
                        viewModel.setTrainSearchResultModel(stateModel.currentSegmentId, resValue[0])
                        // Applies the deep-link train-number filter. It may return the full list
                        // when no number matched.
                        val listTrip = getFiltredTrainListByDeepLinkFilter(resValue[0].trainList)

                        val oldTrainModels = viewModel.getTrainsList(stateModel.currentSegmentId)
                        // Scrolls to the top when the count changed, for example from 12 trains to
                        // 15. The size compared is that of the unfiltered result.
                        if (oldTrainModels != null && oldTrainModels.size != resValue[0].trainList.size) {
                            viewModel.setScrollToTop(true)
                        }
                        viewModel.setTrainsList(stateModel.currentSegmentId, listTrip)
                        viewModel.setShowAlphaProgress(false)
                        viewModel.setRefreshing(false)
                        viewModel.setInProgress(false)
                        viewModel.setErrorMsg(null)
                        // The toolbar and the filter button are enabled only when at least one
                        // train is shown.
                        val hasTrainRides = !listTrip.isNullOrEmpty()
                        viewModel.setToolButtonsEnabled(hasTrainRides)
                        viewModel.setEnableFilter(hasTrainRides)

                        // Stamps the searched date on the criteria captured in stage one. The
                        // criteria are stored in stage three.
                        searchCriteria!!.startDate = selectedDate
                        viewModel.setListRefreshed(true)
                        // The filter model is built from the unfiltered result together with the
                        // current filter model, so that filter ranges cover every found train.
                        commandFactory.filtersCommand.getFilterModelFlowable(resValue[0].trainList, viewModel.filterModel)
                    }
                }
            }
            x
        }.observeOn(schedulersProvider!!.ui()).flatMap { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                is Resource.Failure -> Resource.Failure<Void>(resource.exception).toFlowable()
                is Resource.Success -> {
                    if (resource.data == null) {
                        Resource.Failure<Void>(MTException.InternalException(FilterModel::class.java.canonicalName + " is null")).toFlowable()
                    } else {
                        val filterModel = resource.data as FilterModel?
                        if (filterModel != null) {
                            viewModel.filterModel = filterModel
                        }
                        if (viewModel.filterModel != null) {
                            applyNormalFilter(viewModel.getTrainsList(stateModel.currentSegmentId), viewModel.filterModel)
                        }
                        updateFastFilters(false, true)
                        // Re-sorting runs only when the user picked a sorting type for this
                        // segment.
                        if (sortingModel!!.getSortingTypeForSegment(stateModel.currentSegmentId) != null) {
                            sortTrainList()
                        }
                        commandFactory.userSearchParamsService.storeTrainSearchParams(searchCriteria!!, stateModel.currentSegmentId, IsEditRoute.isEditRoute())
                        updateMinPriceForDirection()
                        // A back-segment start date marks a round trip in analytics.
                        if (viewModel.getBackSegmentStartDate()!= null) {
                            analyticsService.trackFireBaseEvent(R.string.ansearchroundtrip)
                        } else {
                            analyticsService.trackFireBaseEvent(R.string.ansearch)
                        }
                        viewModel.setListRefreshed(true)
                        // Successful work ends here, so this stage emits nothing more on success.
                        Flowable.empty<Resource<Void>>()
                    }
                }
            }
        }
        // Loading and Failure items from any stage arrive here. Each terminal branch disposes the
        // chain, so the next search starts clean.
        trainListDisposable = mappedInternalSearchFlowable
                .subscribe({ resource: Resource<*> ->
                    when (resource) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            viewModel.setShowAlphaProgress(false)
                            viewModel.setRefreshing(false)
                            viewModel.setInProgress(false)
                            viewModel.getFullTrainsList(stateModel.currentSegmentId)?.clear()
                            viewModel.setFullTrainsList(stateModel.currentSegmentId, ArrayList())
                            disposeTrainListDisposable()
                        }
                        is Resource.Failure -> {
                            // A failure from any stage empties the list, shows the message, resets
                            // fast filter availability and drops the selected fast filter.
                            viewModel.setShowAlphaProgress(false)
                            viewModel.setRefreshing(false)
                            viewModel.setInProgress(false)
                            onSearchTrainError(resource.exception)
                            updateFastFilters(true)
                            clearSelectedFastFilter()
                            disposeTrainListDisposable()
                        }
                    }
                }, {
                    // Unexpected errors are only logged, not shown. Progress indicators and fast
                    // filters are still reset.
                    viewModel.setShowAlphaProgress(false)
                    viewModel.setRefreshing(false)
                    viewModel.setInProgress(false)
                    updateFastFilters(true)
                    clearSelectedFastFilter()
                    ThrowableHelper.logError(it, false)
                    disposeTrainListDisposable()
                })
    }

    private fun fastFiltredTrainsOpenNormalFilters() {
        // With a fast filter selected, the fast-filtered list is computed first, and the filters
        // screen opens from OnGetFastFilteredTrainsOpenFiltersSuccess. Otherwise the screen opens
        // at once with the current lists.
        val fastFilterModel = getSelectedFastFilter()
        if (fastFilterModel != null && getFullTrainList() != null) {
            commandFactory.filtersCommand.getFastFilteredTrainList(getFullTrainList()!!, fastFilterModel, OnGetFastFilteredTrainsOpenFiltersSuccess(), OnGetFastFilteredTrainsError())
        } else {
            val navigation = navigation
            if (navigation != null) {
                navigation.open(FiltersNavigationUnit(FiltersNavigationUnit.FiltersNavigationData(getFullTrainList(), viewModel.getFastFiltredTrainsList(stateModel.currentSegmentId), viewModel.filterModel, stateModel.currentSegmentId)))
            }
        }
    }

    fun getFullTrainList(): List<TrainTripModel>? {
        // While a deep-link filter is active and the saved full list is non-empty, that
        // unrestricted list is returned. For example, with 2 of 15 trains shown, this returns all
        // 15.
        if (viewModel.trainFilterFromDeepLink != null && viewModel.getFullTrainsList(stateModel.currentSegmentId) != null) {
            val listSize = viewModel.getFullTrainsList(stateModel.currentSegmentId)?.size.defaultValueIfNull()
            if (listSize > 0) {
                return viewModel.getFullTrainsList(stateModel.currentSegmentId)
            }
        }
        return viewModel.getTrainsList(stateModel.currentSegmentId)
    }

    private fun onSearchWagonsSuccess(trainModels: TrainTripModel, selectedTrain: TrainTripModel, selectedWagonType: WagonModel.Type?) {
        viewModel.setInProgress(false)
        val wagonTypes = ArrayList<WagonModel.Type>()
        // The type order for sorting is either the clicked wagon type alone or every wagon type of
        // the clicked train in its listed order.
        if (selectedWagonType == null) {
            for (wagon in selectedTrain.getWagons()) {
                wagonTypes.add(wagon.type)
            }
        } else {
            wagonTypes.add(selectedWagonType)
        }
        val newWagons = trainModels.getWagons()
        // Sorts the wagons of the freshly loaded train by that order. The sorted list is written
        // back before the train is stored.
        Collections.sort(newWagons, WagonOrderByTypesComparator(wagonTypes))
        trainModels.setWagons(newWagons)
        // The train is stored for the segment first. Navigation to the wagons screen happens only
        // in the store callback, with the stored train.
        commandFactory
                .userSearchParamsCommand50.storeSelectedTrain(
                        { storedTrain: TrainTripModel ->
                            val navigation = navigation
                            if (navigation != null) {
                                val navigationUnit = WagonsNavigationUnit()
                                navigationUnit.setNavigationData(
                                        storedTrain,
                                        stateModel.currentSegmentId,
                                        selectedWagonType, wagonTypes,
                                        viewModel.isErrorOnRoute
                                )
                                navigation.open(navigationUnit)
                            }
                        },
                        { e: Throwable -> setError(e) },
                        trainModels,
                        stateModel.currentSegmentId,
                        IsEditRoute.isEditRoute()
                )
    }

    private fun onSearchWagonError(e: MTException) {
        // HTTP errors show the server message when there is one. Other errors show their cause.
        // With neither, no message is set, but progress is still cleared.
        if (e is MTException.HttpException) {
            val serverMessage = e.serverMessage
            if (serverMessage != null) {
                setError(serverMessage.message)
            }
        } else {
            val cause = e.cause
            if (cause != null) {
                setError(cause)
            }
        }
        viewModel.setInProgress(false)
        sendStateModel()
        disposeTrainWagonsDisposable()
    }

    private fun clearSelectedFastFilter() {
        // Drops the cached fast filter and both filtered lists. The normal filter is then
        // reapplied asynchronously to the now-visible list, which at that point is the trains
        // list.
        FastFilterCacheService.remove(stateModel.currentSegmentId)
        viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, null)
        viewModel.setScrollToTop(true)
        val filtredTrainsList = viewModel.getFiltredTrainsList(stateModel.currentSegmentId)
        filtredTrainsList?.clear()
        viewModel.setFiltredTrainsList(stateModel.currentSegmentId, null)
        applyNormalFilter(getVisibleTrainList(), viewModel.filterModel)
        sortTrains()
        updateMinPriceForDirection()
        viewModel.setListRefreshed(true)
    }

    private fun getDepth() {
        // The settings subscription is tied to the presenter's lifetime through autoDispose.
        // Errors are only printed.
        val disposable = commandFactory.departureDateRepository.settings
                .subscribe({ model ->
                    viewModel.getSearchDepths().searchDepth = model.searchDepth
                    viewModel.getSearchDepths().searchDepthFull = model.searchDepthFull
                }, { t -> t.printStackTrace() })

        autoDispose(disposable)
    }

    /**
     * Narrows the results to the deep-link train numbers. With no filter, or no match, the
     * deep-link filter is dropped and every train is returned.
     */
    private fun getFiltredTrainListByDeepLinkFilter(trainsToFilter: List<TrainTripModel>?): List<TrainTripModel>? {
        val result: MutableList<TrainTripModel>
        if (stateModel != null && trainsToFilter != null) {
            // Reuses the current trains list object as the result buffer. Clearing it also empties
            // the list the view model currently holds.
            result = viewModel.getTrainsList(stateModel.currentSegmentId) ?: ArrayList()
            result.clear()
            val trainFilter = viewModel.trainFilterFromDeepLink
            if (trainFilter != null && trainFilter.size > 0) {
                // A train is added once per matching filter entry, so a number repeated in the
                // filter adds the same train twice.
                for (trainModel in trainsToFilter) {
                    for (numStr in trainFilter) {
                        if (trainModel.getDisplayTrainNumber() == numStr) {
                            result.add(trainModel)
                        }
                    }
                }
            }
            // No match: the whole input is shown, and the deep-link filter and the saved full list
            // are discarded through the post* setters.
            if (result.isEmpty()) {
                viewModel.getFullTrainsList(stateModel.currentSegmentId)?.clear()
                viewModel.postFullTrainsList(stateModel.currentSegmentId, null)
                result.addAll(trainsToFilter)
                viewModel.trainFilterFromDeepLink?.clear()
                viewModel.postTrainFilterFromDeepLink(null)
                viewModel.postTrainsList(stateModel.currentSegmentId, result)
            } else {
                // At least one match: the unfiltered input is saved as the full list, so
                // getFullTrainList and showFullTrainList can restore all trains. For example, 2
                // matches out of 15 keeps all 15.
                viewModel.postFullTrainsList(stateModel.currentSegmentId, trainsToFilter)
            }
            return result
        }
        // Without a trains list there is nothing to filter, so the input is returned as is.
        return trainsToFilter
    }

    private fun getSelectedFastFilter(): FastFilterType? {
        // The selection lives outside the view model, keyed by segment id.
        return FastFilterCacheService.get(stateModel.currentSegmentId)
    }

    private fun getMinPrice() {

        val searchCitiesCommand = commandFactory.searchCitiesCommand
        // Resolves both city names to station codes. The min-price view model is flagged when
        // either code is missing or the lookup fails. Nothing happens while either city name is
        // null.
        if (viewModel.getCityFrom(stateModel.currentSegmentId) != null && viewModel.getCityTo(stateModel.currentSegmentId) != null) {
            Observable.combineLatest(
                    searchCitiesCommand.searchCitiesForCheckMultiStation_observable(viewModel.getCityFrom(stateModel.currentSegmentId), true),
                    searchCitiesCommand.searchCitiesForCheckMultiStation_observable(viewModel.getCityTo(stateModel.currentSegmentId), true)
            ) { d1, d2 -> Pair(d1.stationCode, d2.stationCode) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { stationCodes ->
                                minPricesViewModel.setNoCodesForPrices(stationCodes == null || stationCodes.first == null || stationCodes.second == null)
                            },
                            {
                                if (it != null)
                                    ThrowableHelper.logError(it, true)
                                minPricesViewModel.setNoCodesForPrices(true)
                            }
                    )
        }

    }

    private fun updateMinPriceForDirection() {

        // Uses the station codes cached in the view model when both are non-empty, which skips a
        // city lookup on every refresh.
        if (viewModel.getMinPriceStationCodeFrom() != null
                && viewModel.getMinPriceStationCodeFrom()!!.isNotEmpty()
                && viewModel.getMinPriceStationCodeTo() != null
                && viewModel.getMinPriceStationCodeTo()!!.isNotEmpty()) {
            updateMinPriceOnDate(
                    viewModel.getMinPriceStationCodeFrom(),
                    viewModel.getMinPriceStationCodeTo()
            )
        } else {

            val searchCitiesCommand = commandFactory.searchCitiesCommand
            // Otherwise it resolves both cities, caches the codes for later calls and then updates
            // the price. A missing code ends the update silently.
            if (viewModel.getCityFrom(stateModel.currentSegmentId) != null && viewModel.getCityTo(stateModel.currentSegmentId) != null) {
                Observable.combineLatest(
                        searchCitiesCommand.searchCitiesForCheckMultiStation_observable(viewModel.getCityFrom(stateModel.currentSegmentId), true),
                        searchCitiesCommand.searchCitiesForCheckMultiStation_observable(viewModel.getCityTo(stateModel.currentSegmentId), true)
                ) { d1, d2 -> Pair(d1.stationCode, d2.stationCode) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { stationCodes ->
                                    if (stationCodes != null && stationCodes.first != null && stationCodes.second != null) {
                                        viewModel.setMinPriceStationCodeFrom(stationCodes.first.toString())
                                        viewModel.setMinPriceStationCodeTo(stationCodes.second.toString())
                                        updateMinPriceOnDate(
                                                stationCodes.first.toString(),
                                                stationCodes.second.toString()
                                        )
                                    }
                                },
                                {
                                    if (it != null)
                                        ThrowableHelper.logError(it, true)
                                }
                        )
            }
        }
    }

    private fun updateMinPriceOnDate(fromCode: String?, toCode: String?) {
        if (fromCode != null
                && toCode != null
                && fromCode.isNotEmpty()
                && toCode.isNotEmpty()) {
            // Runs on the io scheduler. It takes the cached entry for the selected date, or
            // creates one for that date, and fills in the lowest price of the visible trains.
            Observable.fromCallable<DatePriceDomainEntity?> {
                var datePriceEntity = minPricesViewModel.getMinPriceOnDate(viewModel.getSelectedDate(stateModel.currentSegmentId))

                if (datePriceEntity == null) {
                    datePriceEntity = DatePriceDomainEntity()
                    datePriceEntity.setDate(LocalDate(viewModel.getSelectedDate(stateModel.currentSegmentId)))
                }

                datePriceEntity.setPrice(getTrainsMinPrice())
                // No visible trains means no price, and the entry then becomes null.
                when (datePriceEntity.getPrice()) {
                    null -> datePriceEntity = null
                }
                datePriceEntity
            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(
                            { datePriceEntity ->
                                disposeMinPrice()

                                // Writes the updated price into the direction cache for the
                                // from/to codes. The resulting resource is ignored apart from
                                // error logging.
                                autoDispose(minPricesInteractor!!
                                        .updateMinPriceForDirectionCache(fromCode, toCode, minPricesViewModel.updateMinPrice(datePriceEntity, false, true)!!)
                                        .observeOn(schedulersProvider!!.ui())
                                        .subscribeOn(schedulersProvider!!.io())
                                        .subscribe(
                                                { listResource ->
                                                    when (listResource) {
                                                        is Resource.Success<*> -> {
                                                        }
                                                        else -> {
                                                        }
                                                    }
                                                }, {
                                                    if (it != null)
                                                        ThrowableHelper.logError(it, true)
                                                }
                                        )
                                )
                            },
                            {
                                disposeMinPrice()
                                if (it != null)
                                    ThrowableHelper.logError(it, true)
                            }
                    )
        }
    }

    // <editor-fold desc="Sorting">

    private fun sortTrainList() {
        // Sorts the visible list by this segment's sorting type. The result becomes the sorted
        // list in OnTrainListSortingSuccess.
        commandFactory
                .trainListSortingCommand
                .getSortedTrainList(
                        OnTrainListSortingSuccess(),
                        OnTrainListSortingError(),
                        getVisibleTrainList(),
                        sortingModel!!.getSortingTypeForSegment(stateModel.currentSegmentId)
                )
    }

    fun sortTrains() {
        // No sorting type selected means the list keeps its current order.
        if (sortingModel!!.getSortingTypeForSegment(stateModel.currentSegmentId) != null) {
            sortTrainList()
        }
    }

    private fun getVisibleTrainList() : List<TrainTripModel>? {
        // Priority order: fast-filtered (when a fast filter is cached and its list exists), then
        // normal-filtered (when a filter model and its list exist), then the plain trains list.
        return if (FastFilterCacheService.get(stateModel.currentSegmentId) != null && viewModel.getFastFiltredTrainsList(stateModel.currentSegmentId) != null) viewModel.getFastFiltredTrainsList(stateModel.currentSegmentId)
        else if (viewModel.filterModel != null && viewModel.getFiltredTrainsList(stateModel.currentSegmentId) != null) viewModel.getFiltredTrainsList(stateModel.currentSegmentId)
        else viewModel.getTrainsList(stateModel.currentSegmentId)

    }

    // </editor-fold>

    // <editor-fold desc="Filters">
    fun getSegmentCount() : Int {
        // Total number of route segments in the stored search params. A value of 1 means a one-way
        // trip.
        return commandFactory.userSearchParamsService.getSegmentsCount()
    }

    private fun isSelectedFastFilterInFastFilterModel(fastFilterModel: FastFilterModel?, selectedFastFilterType: FastFilterType?): Boolean {
        // Tells whether the selected fast filter is still offered by the recomputed model. False
        // on any null, so a filter that the new results do not support gets dropped.
        return if (fastFilterModel != null && selectedFastFilterType != null) {
            when (selectedFastFilterType) {
                FastFilterType.PET_TRANSPORTATION -> fastFilterModel.getPetTransportation()
                FastFilterType.MEALS -> fastFilterModel.getMeals()
                FastFilterType.BAGGAGE -> fastFilterModel.getBaggage()
                FastFilterType.GRANTED_REFUND -> fastFilterModel.getGrantedRefund()
                FastFilterType.SPEED -> fastFilterModel.getSpeed()
                FastFilterType.WITH_ANIMALS -> fastFilterModel.getWithAnimals()
                FastFilterType.KIDS_ZONE -> fastFilterModel.getKidsZone()
                FastFilterType.WITH_FEED -> fastFilterModel.getWithFeed()
                FastFilterType.FIRM -> fastFilterModel.getFirm()
            }
        } else {
            false
        }
    }

    /**
     * clearFilters passes a null list, so the fast filter model is built with no trains.
     */
    fun updateFastFilters(clearFilters: Boolean, applySelectedFastFilter: Boolean = false) {
        var filteredTrainVisibleList: List<TrainTripModel>? = null

        if (!clearFilters) {
            // The list choice matches onSortClicked: the visible list when the user changed
            // filters, otherwise the full list.
            if (viewModel.filterModel != null) {
                if (viewModel.filterModel!!.getChangedFiltersCnt() > 0) {
                    filteredTrainVisibleList = getVisibleTrainList()
                } else {
                    filteredTrainVisibleList = getFullTrainList()
                }

            } else {
                filteredTrainVisibleList = getFullTrainList()
            }
        }

        commandFactory
                .filtersCommand
                .getFastFilterModel(filteredTrainVisibleList,
                        { fastFilterModel: FastFilterModel ->

                            viewModel.setFastFilterModel(fastFilterModel)

                            var selectedFastFilter: FastFilterType? = getSelectedFastFilter()

                            // Keeps the selection only if the new model still offers it. For
                            // example, a MEALS selection survives only while getMeals() is true.
                            selectedFastFilter = if (isSelectedFastFilterInFastFilterModel(fastFilterModel, selectedFastFilter)) {
                                selectedFastFilter
                            } else {
                                null
                            }

                            viewModel.setSelectedFastFilter(selectedFastFilter)


                            // The search and normal-filter paths pass true, so a surviving
                            // selection is reapplied to the new list.
                            if (applySelectedFastFilter && selectedFastFilter != null) {
                                applyFastFilter(selectedFastFilter, true)
                            }
                        },
                        { e ->
                            if (e != null) {
                                ThrowableHelper.logError(e, true)
                            }
                        })
    }

    fun applyFastFilter(fastFilterType: FastFilterType?, added: Boolean) {
        if (added) {
            // The fast-filtered list is cleared first, so the visible list falls back to the
            // normal-filtered list or the trains list, and the new fast filter is not stacked on
            // the old one.
            viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, null)
            val trainModels = getVisibleTrainList()

            if (fastFilterType !== null) {
                if (trainModels != null) {
                    commandFactory.filtersCommand.getFastFilteredTrainList(trainModels, fastFilterType, OnGetFastFilteredTrainsSuccess(), OnGetFastFilteredTrainsError())
                }

                // The selection is stored at once, before the asynchronous filtering result
                // arrives.
                storeSelectedFastFilter(fastFilterType)

                val map = HashMap<String, String>();
                // Maps the type to an analytics value. MEALS reaches the empty branch, so its
                // event is sent with an empty map.
                when (fastFilterType) {
                    FastFilterType.PET_TRANSPORTATION -> map.put("quickFilterType", "pet_transportation")
                    FastFilterType.BAGGAGE -> map.put("quickFilterType", "baggage")
                    FastFilterType.GRANTED_REFUND -> map.put("quickFilterType", "grantedrefund")
                    FastFilterType.SPEED -> map.put("quickFilterType", "highspeed")
                    FastFilterType.WITH_ANIMALS -> map.put("quickFilterType", "withanimal")
                    FastFilterType.KIDS_ZONE -> map.put("quickFilterType", "childrensarea")
                    FastFilterType.WITH_FEED -> map.put("quickFilterType", "withfood")
                    FastFilterType.FIRM -> map.put("quickFilterType", "company")
                    else -> {
                    }
                }
                MTicketingApplication.INSTANCE.trackFirebaseEvent(MTicketingApplication.getInstance().getString(R.string.anquickfilter), map);
            }
        } else {
            // Removing the fast filter restores the normal-filtered view.
            clearSelectedFastFilter()
        }
    }

    private fun storeSelectedFastFilter(fastFilter: FastFilterType?) {
        // The value is keyed by segment, so the outbound and return segments keep separate
        // selections.
        FastFilterCacheService.put(stateModel.currentSegmentId, fastFilter)
    }

    // </editor-fold>

    // <editor-fold desc="tracking">

    fun trackAppMetrica() {
        val map = HashMap<String, String>();
        map.put("content_type", "ЖД");
        // The value is "from-to", built from the current segment's city names.
        map.put("contect_list", viewModel.getCityFrom(stateModel.currentSegmentId) + "-" + viewModel.getCityTo(stateModel.currentSegmentId))
        analyticsService.trackAppMetrica("list_view", map);
    }

    fun trackAppsFlyerList() {
        val map = HashMap<String, String>();
        map.put("af_content_type", "ЖД");
        map.put("af_contect_list", viewModel.getCityFrom(stateModel.currentSegmentId) + "-" + viewModel.getCityTo(stateModel.currentSegmentId))
        analyticsService.trackAppsFlyer("af_list_view", map);
    }

    fun enableTaps() {
        viewModel.setToolButtonsEnabled(true)
    }

    // </editor-fold>

    private fun storeSearchParams(dlStartCityCode: String?, dlEndCityCode: String?, startCityCode: String?, endCityCode: String?, startCity: String?, endCity: String?, startDate: Date?, passCnt: Int) {
        // Builds the criteria for the current segment and always stores them with the edit flag
        // false, whatever the route editing state is.
        val updateSearchParams = SimpleTrainSearchCriteriaModel()
        updateSearchParams.dlStartCityCode = dlStartCityCode
        updateSearchParams.dlEndCityCode = dlEndCityCode
        updateSearchParams.startCityCode = startCityCode
        updateSearchParams.endCityCode = endCityCode
        updateSearchParams.startCity = startCity
        updateSearchParams.endCity = endCity
        updateSearchParams.startDate = startDate
        updateSearchParams.adultCount = passCnt
        commandFactory.userSearchParamsService.storeTrainSearchParams(updateSearchParams, stateModel.currentSegmentId, false)
    }

    // <editor-fold desc="Dispose">

    private fun disposeTrainListDisposable() {
        // The reference is cleared after disposal, so a later call is a no-op and a new search can
        // assign a new disposable.
        if (trainListDisposable != null) {
            if (!trainListDisposable!!.isDisposed) {
                trainListDisposable!!.dispose()
            }
            trainListDisposable = null
        }
    }

    private fun disposeTrainWagonsDisposable() {
        if (trainWagonsDisposable != null) {
            if (!trainWagonsDisposable!!.isDisposed) {
                trainWagonsDisposable!!.dispose()
            }
            trainWagonsDisposable = null
        }
    }

    private fun disposeMinPrice() {
        // Read into a local value so that the check and the dispose act on the same reference.
        val tempDisposable = minPriceDisposable
        if (tempDisposable != null) {
            if (!tempDisposable.isDisposed) {
                tempDisposable.dispose()
            }
        }
        minPriceDisposable = null
    }

    // </editor-fold>

    private fun onSearchTrainError(throwable: MTException) {

        viewModel.setShowAlphaProgress(false)
        viewModel.setRefreshing(false)
        viewModel.setInProgress(false)
        // The old list object is emptied and the trains list set to null, so no stale trains stay
        // visible after a failed search.
        var trainModels: MutableList<TrainTripModel>? = viewModel.getTrainsList(stateModel.currentSegmentId)
        trainModels?.clear()
        trainModels = null
        viewModel.setTrainsList(stateModel.currentSegmentId, trainModels)
        updateFastFilters(false)
        viewModel.setToolButtonsEnabled(false)
        viewModel.setEnableFilter(false)

        // Station adjustment failures set no message. HTTP failures append the alternative
        // departure dates after an HTML "<br>" when they exist, for example "message.<br>dates".
        if (throwable !is MTException.StationAdjustmentException) {
            if (throwable is MTException.HttpException) {
                val serverMessage = throwable.serverMessage
                if (serverMessage != null) {
                    viewModel.setErrorMsg(
                            if (!TextUtils.isEmpty(serverMessage.altDepartureDates)) {
                                serverMessage.message + ".<br>" + serverMessage.altDepartureDates
                            } else {
                                serverMessage.message
                            }
                    )
                }
            } else {
                val cause = throwable.cause
                if (cause != null) {
                    viewModel.setErrorMsg(cause.message)
                    ThrowableHelper.logError(cause, false)
                }
            }
        }

        // Analytics are sent only after the segment's criteria load. A web-package
        // StationAdjustmentException counts as a normal search event, and other errors send their
        // cause's message.
        commandFactory.searchParamsCommand.getSimpleSearchParams(stateModel
                .currentSegmentId, IsEditRoute.isEditRoute(), { criteria: SimpleTrainSearchCriteriaModel? ->
            val cause = throwable.cause
            if ((throwable as Any) is StationAdjustmentException) {
                if (viewModel
                                .getBackSegmentStartDate() != null
                ) {
                    analyticsService.trackFireBaseEvent(R.string.ansearchroundtrip)
                } else {
                    analyticsService.trackFireBaseEvent(R.string.ansearch)
                }
            } else if ((throwable as Any) is WebServiceException && cause != null) {
                analyticsService
                        .trackFireBaseEvent_StringError(R.string.ansearcherror, cause.localizedMessage)
            } else {
                analyticsService
                        .trackFireBaseEvent_StringError(R.string.ansearcherror, throwable.cause?.localizedMessage)
            }
        }
        ) { exception: Throwable -> exception.printStackTrace() }
    }

    private fun getTrainsMinPrice(): Double? {
        var resp: Double? = null
        val trains = getVisibleTrainList()
        if (trains != null) {
            // Null when nothing is visible. updateMinPriceOnDate then drops the price entry.
            resp = commandFactory.getTrainListSortingService().getMinPriceForTrainList(trains)
        }
        return resp
    }

    fun setPreferenceInteractor(preferenceInteractor: PreferenceInteractor?) {
        // Injection setter. Nothing else in this class reads the value.
        this.preferenceInteractor = preferenceInteractor
    }

    fun setMinPriceInteractor(minPricesInteractor: MinPricesInteractor?) {
        this.minPricesInteractor = minPricesInteractor
    }

    /**
     * These setters must be called before the related features run, because the fields are
     * dereferenced with !!.
     */
    fun setSortingViewModel(sortingModel: SortTrainsViewModel?) {
        this.sortingModel = sortingModel
    }

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider?) {
        this.schedulersProvider = schedulersProvider
    }

    fun setTrainsRepository(trainsRepository: TrainsRepository?) {
        this.trainsRepository = trainsRepository
    }

    fun setWagonsRepository(wagonsRepository: WagonsRepository?) {
        this.wagonsRepository = wagonsRepository
    }

    inner class SendFilteredTrainsCallback : Action1<List<out TrainTripModel>?> {
        /**
         * An empty filter result leaves no filtered list, shows the empty-result message and
         * rebuilds fast filters from a null list.
         */
        override fun call(trainModels: List<TrainTripModel>?) {
            if (trainModels == null || trainModels.isEmpty()) {
                viewModel.setFiltredTrainsList(stateModel.currentSegmentId, null)
                viewModel.setScrollToTop(false)
                viewModel.setErrorMsg(MTicketingApplication.getInstance().getString(R.string.empty_trains_error_1))
                updateFastFilters(true)
                return
            } else {
                // Scrolls to the top when the filter changed the count, or when there is no trains
                // list to compare with. The selected fast filter is then reapplied.
                viewModel.setFiltredTrainsList(stateModel.currentSegmentId, trainModels as MutableList<TrainTripModel>)
                if (viewModel.getTrainsList(stateModel.currentSegmentId) != null) {
                    if (viewModel.getFiltredTrainsList(stateModel.currentSegmentId)!!.size != viewModel.getTrainsList(stateModel.currentSegmentId)!!.size) {
                        viewModel.setScrollToTop(true)
                    }
                } else {
                    viewModel.setScrollToTop(true)
                }
                viewModel.setErrorMsg(null)
                updateFastFilters(false, true)
            }
        }
    }

    inner class OnGetFilteredTrainsError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            // Shows the filtering error. The previous filtered list is left unchanged.
            setError(throwable)
        }
    }

    inner class OnGetFastFilteredTrainsError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            this@TrainsFragmentPresenter.setError(throwable)
        }
    }

    inner class OnGetFastFilteredTrainsSuccess : Action1<List<TrainTripModel>> {
        override fun call(trainModels: List<TrainTripModel>) {
            // An empty fast-filter result is ignored. The fast-filtered list stays null after
            // applyFastFilter, so all visible trains remain on screen.
            if (trainModels.size > 0) {
                if (viewModel.getFastFiltredTrainsList(stateModel.currentSegmentId) != null) {
                    if (viewModel.getFastFiltredTrainsList(stateModel.currentSegmentId)!!.size != trainModels.size) {
                        viewModel.setScrollToTop(true)
                    }
                } else {
                    viewModel.setScrollToTop(true)
                }
                // Re-sorts and refreshes the min price for the new fast-filtered list.
                viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, trainModels)
                sortTrains()
                updateMinPriceForDirection()
                viewModel.setListRefreshed(true)
            }
        }
    }

    inner class OnGetFastFilteredTrainsOpenFiltersSuccess : Action1<List<TrainTripModel>> {
        override fun call(trainModels: List<TrainTripModel>) {

            // An empty fast-filtered list is passed as null, so the filters screen gets the full
            // list without fast-filter narrowing.
            if (!trainModels.isEmpty()) {
                val navigation = navigation
                if (navigation != null) {
                    navigation.open(FiltersNavigationUnit(FiltersNavigationUnit.FiltersNavigationData(this@TrainsFragmentPresenter.getFullTrainList(), trainModels, viewModel.filterModel, stateModel.currentSegmentId)))
                }
            } else {
                val navigation = navigation
                if (navigation != null) {
                    navigation.open(FiltersNavigationUnit(FiltersNavigationUnit.FiltersNavigationData(this@TrainsFragmentPresenter.getFullTrainList(), null, viewModel.filterModel, stateModel.currentSegmentId)))
                }
            }
        }
    }

    inner class OnTrainListSortingSuccess : Action1<List<TrainTripModel>> {
        override fun call(trainModels: List<TrainTripModel>?) {
            // The sorted list is stored per segment, and the view scrolls to the top to show its
            // first entry.
            viewModel.setSortedTrainList(stateModel.currentSegmentId, trainModels)
            viewModel.setScrollToTop(true)
            viewModel.setListRefreshed(true)
        }
    }

    inner class OnTrainListSortingError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            setError(throwable)
            // Errors are pushed to the view through sendStateModel right away.
            sendStateModel()
        }
    }

    inner class OnGetSimpleSearchCriteriaSuccsess : Action1<Pair<List<SimpleTrainSearchCriteriaModel>, Array<PassagesInfoModel>>> {
        override fun call(searchParams: Pair<List<SimpleTrainSearchCriteriaModel>, Array<PassagesInfoModel>>) {
            val searchParamsList = searchParams.first
            val passInfo = searchParams.second

            // The guard skips the setup when the stored params have fewer segments than the
            // current id. The search below still runs with the existing values.
            if (stateModel.currentSegmentId < searchParamsList.size) {
                // Element 0 is always the outbound segment. A second element supplies the return
                // date and is preselected for segment 1.
                viewModel.setToSegmentStartDate(searchParamsList[0].startDate)

                if (searchParamsList.size == 2) {
                    viewModel.setBackSegmentStartDate(searchParamsList[1].startDate)
                    viewModel.setSelectedDate(1, viewModel.getBackSegmentStartDate())
                }

                val model = searchParamsList[stateModel.currentSegmentId]
                viewModel.setCityFrom(stateModel.currentSegmentId, model.startCity)
                viewModel.setCityTo(stateModel.currentSegmentId, model.endCity)
                viewModel.setCityFromCode(stateModel.currentSegmentId, model.startCityCode)
                viewModel.setCityToCode(stateModel.currentSegmentId, model.endCityCode)

                val inputComeOut = SimpleDateFormat("d MMMM, EE")
                inputComeOut.timeZone = TimeZone.getTimeZone("UTC")
                viewModel.setDateStr(stateModel.currentSegmentId, inputComeOut.format(model.startDate).toLowerCase(Locale.ROOT))
                viewModel.setSelectedDate(stateModel.currentSegmentId, model.startDate)

                getMinPrice()
            }
            // The passenger count comes from passInfo[0] only for non-zero segments, and zero
            // counts become 1. For example, three passages give 3, while segment 0 always uses 1.
            if (passInfo != null && passInfo.isNotEmpty() && stateModel.currentSegmentId != 0) {
                val thisSegmentPassengerInfo = passInfo[0]
                if (!thisSegmentPassengerInfo.isPassagesSearch) {
                    viewModel.setPassCnt(if (thisSegmentPassengerInfo.passages.size != 0) thisSegmentPassengerInfo.passages.size else 1)
                } else {
                    viewModel.setPassCnt(if (thisSegmentPassengerInfo.passageSearchModel.passengersCount != 0) thisSegmentPassengerInfo.passageSearchModel.passengersCount else 1)
                }
            } else {
                viewModel.setPassCnt(1)
            }

            // Every params emission starts a new, non-forced search for the selected date.
            newTrainList(viewModel.getSelectedDate(stateModel.currentSegmentId), false, viewModel.getPassCnt())

            trackAppsFlyerList()
            trackAppMetrica()

        }
    }

    inner class OnGetSimpleSearchCriteriaError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            // On failure, the cities and the date label are cleared and the passenger count is
            // reset to 1.
            setError(throwable)
            viewModel.setCityFrom(stateModel.currentSegmentId, null)
            viewModel.setCityTo(stateModel.currentSegmentId, null)
            viewModel.setDateStr(stateModel.currentSegmentId, null)
            viewModel.setPassCnt(1)
        }
    }
}
