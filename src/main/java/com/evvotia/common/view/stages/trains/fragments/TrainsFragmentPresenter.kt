/*
 * Drives the train list screen for one route segment. It reads the stored search criteria and
 * passenger info, runs the train search as a chain of Resource stages, and keeps several
 * per-segment lists in TrainsViewModel. These are the base list, the full list kept while a
 * deep-link train filter is active, the normal-filtered list, the fast-filtered list and the
 * sorted list. visibleTrainList picks the most specific of them. Each result callback moves the
 * work along: filtered list, then fast filters, then sorting, then the minimum price cache. Only
 * the command factory and analytics come through the constructor, and the other dependencies must
 * be set through setters before the screen resumes, because many calls dereference them with `!!`.
 */
package com.evvotia.common.view.stages.trains.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Pair
import com.evvotia.common.AB
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.StaticData
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.data.services.sorting.TrainListSortingService
import com.evvotia.common.data.storage.IsEditRoute
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.domain.models.FastFilterModel
import com.evvotia.common.domain.models.FastFilterType
import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.SearchDepthsModel
import com.evvotia.common.domain.models.to50.PassagesInfoModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchResultModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.common.model.common.FastFilterCacheService
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.trains.TrainsRepository
import com.evvotia.common.model.repository.wagons.WagonsRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.AboutTrainNavigationUnit
import com.evvotia.common.view.navigation.DLTrainListNavigationUnit
import com.evvotia.common.view.navigation.FiltersNavigationUnit
import com.evvotia.common.view.navigation.TrainsNavigationUnit
import com.evvotia.common.view.navigation.WagonsNavigationUnit
import com.evvotia.common.view.stages.filters.viewmodel.FiltersViewModel
import com.evvotia.common.view.stages.search.departure.viewmodel.MinPricesViewModel
import com.evvotia.common.view.stages.trains.viewmodel.SortTrainsViewModel
import com.evvotia.common.view.stages.trains.viewmodel.TrainsViewModel
import com.evvotia.common.view.utils.PreferenceUtils
import com.evvotia.common.view.utils.WagonOrderByTypesComparator
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.LocalDate
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Every per-segment read and write is keyed by stateModel.currentSegmentId. getSegmentId()
 * rewrites that id from navigation data each time it is called. Segment 0 selects the "There"
 * sorting flags and passenger rules, and any other id selects the "Back" ones.
 */
@SuppressLint("LogNotTimber")
class TrainsFragmentPresenter(private val commandFactory: CommandFactory,
                              private val analyticsService: AnalyticsService) :
        BasePresenter<BaseStateModel, TrainsViewModel>() {

    /**
     * Read only when a train is clicked without a specific wagon: its addServicePreorder value, or
     * false when the repository is unset, becomes the pre-booking flag of the wagon request.
     */
    internal var clientSettingsRepository: ClientSettingsRepository? = null
    /**
     * Obtained once when the presenter is built. getMinPrice, updateMinPriceForDirection and
     * updateMinPriceOnDate write the no-codes flag and per-date minimum prices into it.
     */
    private val minPricesViewModel: MinPricesViewModel = MinPricesViewModel.getInstance()
    /**
     * Dereferenced with `!!` in newTrainList, onTrainClickedWagons and the min-price cache update,
     * so it must be set before any search or train click.
     */
    private var schedulersProvider: SchedulersProvider? = null
    private var preferenceInteractor: PreferenceInteractor? = null
    /**
     * Holds the chosen sorting type and the five selection flags for each direction; every sorting
     * method dereferences it with `!!`.
     */
    private var sortingModel: SortTrainsViewModel? = null

    /**
     * The running search chain of newTrainList. It is disposed before a new search starts and
     * after each terminal result, so at most one search writes to the view model at a time.
     */
    private var trainListDisposable: Disposable? = null
    /**
     * The running wagon request of onTrainClickedWagons. It is cut when the user cancels, when the
     * request ends, or when the screen is destroyed.
     */
    private var trainWagonsDisposable: Disposable? = null
    /**
     * Set by updateUserInfo and cleared by its own callbacks once a Success, Failure or error
     * arrives.
     */
    var userInfoDisposable: Disposable? = null
    /**
     * Assigned inside the user-info success callback, so it is only non-null while a profile read
     * started from updateUserInfo is in flight.
     */
    var getProfileInfoDisposable: Disposable? = null
    var originDisposable: Disposable? = null
    var destinationDisposable: Disposable? = null
    private var minPriceDisposable: Disposable? = null
    /**
     * An RxJava 1 subscription, unlike the other fields, so it is cut with unsubscribe(). onResume
     * replaces it on every visit that does not come back from the filters screen.
     */
    private var simpleCriteriaSubscription: Subscription? = null

    /**
     * Supplies userSearchParamsService in onFirstCreate, where the stored criteria of the segment
     * are copied into the view model; when it is unset that copy is skipped.
     */
    internal var trainsRepository: TrainsRepository? = null
    private var wagonsRepository: WagonsRepository? = null
    private var userInteractor: UserInteractor? = null
    private var minPricesInteractor: MinPricesInteractor? = null

    /**
     * Disposes the disposable.
     */
    private fun disposeTrainListDisposable() {
        // Every dispose helper follows this pattern. It disposes only a live subscription, then
        // always nulls the field, so repeated calls do nothing and the next subscription can take
        // the slot.
        trainListDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            // The field is nulled even when the chain had already ended by itself, so onDestroy
            // never holds a finished chain.
            trainListDisposable = null
        }
    }

    /**
     * Disposes the disposable.
     */
    private fun disposeTrainWagonsDisposable() {
        trainWagonsDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            // Nulling here lets onTrainClickedWagons assign a new request without an old one
            // lingering.
            trainWagonsDisposable = null
        }
    }

    /**
     * Disposes the disposable.
     */
    private fun disposeUserInfoDisposable() {
        userInfoDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            // Called from inside the subscriber's own callbacks, so the subscription ends itself
            // after its first terminal result.
            userInfoDisposable = null
        }
    }

    /**
     * Disposes the disposable.
     */
    private fun disposeProfileInfoDisposable() {
        getProfileInfoDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            getProfileInfoDisposable = null
        }
    }

    /**
     * Disposes the disposable.
     */
    private fun disposeOriginDisposable() {
        originDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            originDisposable = null
        }
    }

    /**
     * Disposes the disposable.
     */
    private fun disposeDestinationDisposable() {
        destinationDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            destinationDisposable = null
        }
    }

    /**
     * Disposes the disposable.
     */
    private fun disposeMinPriceDisposable() {
        minPriceDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            minPriceDisposable = null
        }
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        // Called first for its side effect: it writes the segment id into stateModel before any
        // view-model call below reads currentSegmentId.
        getSegmentId()
        val navigationData = navigation?.getData(TrainsNavigationUnit())
        // Navigation data is present when the screen is opened as a normal train list step.
        // Without it the screen is treated as a deep-link entry, and initPromoDl reads its data
        // instead.
        if (navigationData != null) {
            viewModel.setDefaults(stateModel.currentSegmentId)
            // The filter model is taken from the filters screen's shared instance for this
            // segment, so filters already chosen there apply to the first search.
            viewModel.filterModel = FiltersViewModel.instance.getFilterModelForSegment(stateModel.currentSegmentId)
            viewModel.searchDepths = SearchDepthsModel()
            viewModel.isErrorOnRoute = navigationData.isErrorOnRoute
        } else {
            viewModel.setDefaults(stateModel.currentSegmentId)
            initPromoDl()
        }
        // Both calls start asynchronous loads. Their results land in the view model later,
        // independently of the train search that onResume starts.
        updateUserInfo()
        getDepth()
        viewModel.isInProgress = false
        // The selection is cleared in the view model only; a fast filter cached in
        // FastFilterCacheService for this segment stays and can be reapplied after the first
        // search.
        viewModel.selectedFastFilter = null
        viewModel.fastFilterModel = FastFilterModel()
        // getSegmentId() is called again here, which re-reads the navigation data; the stored
        // criteria are copied only when the repository and its service return a value.
        trainsRepository?.userSearchParamsService?.getTrainSearchParams(getSegmentId())?.let {
            viewModel.setTrainSearchCriteriaModel(getSegmentId(), it)
        }
    }

    override fun getSegmentId(): Int {
        // Returns the currentSegment of the navigation data, or super.getSegmentId() when the data
        // or its currentSegment is null. The result is also stored, so every caller of this method
        // re-syncs stateModel.
        stateModel.currentSegmentId = navigation?.getData(TrainsNavigationUnit())
                ?.currentSegment.defaultValueIfNull(super.getSegmentId())
        return stateModel.currentSegmentId
    }

    fun getSegmentCount(): Int {
        return commandFactory.userSearchParamsService.getSegmentsCount()
    }

    /**
     * The user info and profile subscriptions dispose themselves on a terminal result, so only the
     * search criteria, train list and wagon subscriptions are cut here.
     */
    override fun onDestroy() {
        // The train list and wagon chains are disposed here. Any callback already queued on the
        // main thread is dropped along with them.
        simpleCriteriaSubscription?.unsubscribe()
        simpleCriteriaSubscription = null
        disposeTrainListDisposable()
        disposeTrainWagonsDisposable()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // These two flags are set on every resume, even when the reload below is skipped.
        viewModel.updateCalendar = true
        viewModel.isToolButtonsEnabled = true
        // Safe to repeat on each resume, because initPromoDl returns early once isFromDeeplink is
        // set for the current deep link.
        initPromoDl()
        // onResult has already refreshed the lists after the filters screen closed. Skipping the
        // reload once keeps the filtered result, and clearing the flag lets the next resume reload
        // normally.
        if (viewModel.fromFilters) {
            viewModel.fromFilters = false
            return
        }
        val simpleCriteria = commandFactory.searchParamsCommand.allSimpleSearchParamsObservable
        val passagesSearchInfo = commandFactory.userSearchParamsCommand50.passagesInfoObservable
        // Any earlier combined stream is cut before a new one starts, so two criteria streams
        // never both trigger searches.
        simpleCriteriaSubscription?.unsubscribe()
        // combineLatest emits once both sources have emitted, and again whenever either one
        // changes. Each emission runs OnGetSimpleSearchCriteriaSuccsess, which starts a new search
        // through newTrainList.
        simpleCriteriaSubscription = Observable.combineLatest(simpleCriteria, passagesSearchInfo) { t1: List<SimpleTrainSearchCriteriaModel>,
                                                                       t2: Array<PassagesInfoModel>? -> Pair(t1, t2) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OnGetSimpleSearchCriteriaSuccsess(), OnGetSimpleSearchCriteriaError())
    }

    /**
     * The setters below are the only way these dependencies get in. Call all of them after
     * construction and before onFirstCreate or onResume, since later code dereferences several
     * with `!!`.
     */
    fun setTrainsRepository(trainsRepository: TrainsRepository?) {
        this.trainsRepository = trainsRepository
    }

    fun setWagonsRepository(wagonsRepository: WagonsRepository?) {
        this.wagonsRepository = wagonsRepository
    }

    fun setUserInteractor(userInteractor: UserInteractor?) {
        this.userInteractor = userInteractor
    }

    fun setMinPriceInteractor(minPricesInteractor: MinPricesInteractor?) {
        this.minPricesInteractor = minPricesInteractor
    }

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider?) {
        this.schedulersProvider = schedulersProvider
    }

    fun setPreferenceInteractor(preferenceInteractor: PreferenceInteractor?) {
        this.preferenceInteractor = preferenceInteractor
    }

    fun setSortingViewModel(sortingViewModel: SortTrainsViewModel?) {
        this.sortingModel = sortingViewModel
    }

    fun setClientSettingsRepository(clientSettingsRepository: ClientSettingsRepository?) {
        this.clientSettingsRepository = clientSettingsRepository
    }

    fun enableTaps() {
        viewModel.isToolButtonsEnabled = true
    }

    fun resetFilterModel() {
        // The list is emptied in place before being replaced with null, so any other holder of the
        // same list object also sees it empty.
        viewModel.getFullTrainsList(stateModel.currentSegmentId)?.clear()
        viewModel.setErrorMsgForSegment(getSegmentId(), null)
        viewModel.setFullTrainsList(stateModel.currentSegmentId, null)
        // With filterModel null, the reload passes null to getFilterModelFlowable as the current
        // model, and visibleTrainList ignores any stale filtered list.
        viewModel.filterModel = null
        viewModel.setFiltredTrainsList(stateModel.currentSegmentId, null)
        // The reload is not forced, so the alpha progress overlay shows instead of the
        // pull-to-refresh indicator.
        newTrainList(viewModel.getSelectedDate(stateModel.currentSegmentId), false, viewModel.passCnt)
        viewModel.enableFilter = true
        viewModel.isListRefreshed = true
        viewModel.scrollToTop = true
    }

    private fun storeSelectedFastFilter(ff: FastFilterType) {
        // The cache is keyed by segment id, so each direction of a round trip keeps its own fast
        // filter choice.
        FastFilterCacheService.put(stateModel.currentSegmentId, ff)
    }

    private fun getSelectedFastFilter(): FastFilterType? {
        return FastFilterCacheService.get(stateModel.currentSegmentId)
    }

    /**
     * Undoes a fast filter. Both derived lists are dropped, so visibleTrainList falls back to the
     * base list. The normal filter is then run again on that base list, and the result is
     * re-sorted and its minimum price recomputed.
     */
    private fun clearSelectedFastFilter() {
        FastFilterCacheService.remove(stateModel.currentSegmentId)
        viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, null)
        viewModel.scrollToTop = true
        // The filtered list is emptied in place before being nulled, matching the other clearing
        // paths.
        viewModel.getFiltredTrainsList(stateModel.currentSegmentId)?.clear()
        viewModel.setFiltredTrainsList(stateModel.currentSegmentId, null)
        // At this point the fast and filtered lists are both null, so this filters the base train
        // list. The result arrives later through SendFilteredTrainsCallback.
        applyNormalFilter(visibleTrainList, viewModel.filterModel)
        sortTrains()
        updateMinPriceForDirection()
        viewModel.isListRefreshed = true
    }

    /**
     * While a deep-link train filter is active, the base list holds only the matching trains and
     * the full list holds everything the search returned. This getter returns the full list in
     * that case and the base list otherwise.
     */
    val fullTrainList: List<TrainTripModel>?
        get() {
            if (viewModel.trainFilterFromDeepLink != null
                && !viewModel.getTrainsList(stateModel.currentSegmentId).isNullOrEmpty()) {
                return viewModel.getFullTrainsList(stateModel.currentSegmentId)
            }
            return viewModel.getTrainsList(stateModel.currentSegmentId)
        }
    /**
     * Checked in this order: the fast-filtered list, used only while a fast filter is cached for
     * the segment; then the filtered list, used only while a filter model exists; then the base
     * list. For example, a cached fast filter whose list is still null falls through to the
     * filtered list.
     */
    private val visibleTrainList: List<TrainTripModel>?
        get() = if (FastFilterCacheService.get(stateModel.currentSegmentId) != null
            && viewModel.getFastFiltredTrainsList(stateModel.currentSegmentId) != null) {
            viewModel.getFastFiltredTrainsList(stateModel.currentSegmentId)
        } else if (viewModel.filterModel != null
            && viewModel.getFiltredTrainsList(stateModel.currentSegmentId) != null) {
            viewModel.getFiltredTrainsList(stateModel.currentSegmentId)
        } else {
            viewModel.getTrainsList(stateModel.currentSegmentId)
        }

    fun applyFastFilter(type: FastFilterType?, selected: Boolean) {
        if (selected) {
            // The fast list is nulled before visibleTrainList is read. That makes the source the
            // filtered or base list, so a new fast filter replaces the previous one instead of
            // stacking on it.
            viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, null)
            val visibleTrains = visibleTrainList
            if (type != null && visibleTrains != null) {
                // The result arrives in OnGetFastFilteredTrainsSuccess. The search result's
                // fromCache flag, false when absent, decides there whether the list scrolls to the
                // top.
                commandFactory.filtersCommand.getFastFilteredTrainList(
                    visibleTrains, type,
                    OnGetFastFilteredTrainsSuccess(viewModel.getTrainSearchResultModel(getSegmentId())
                        ?.fromCache
                        .defaultValueIfNull()),
                    OnGetFastFilteredTrainsError())
            }
            if (type != null) {
                // The choice is cached at once, even though the filtered result arrives later.
                // updateFastFilters can then reapply it after the next search.
                storeSelectedFastFilter(type)
                val quickFilterData: HashMap<String, Any> = hashMapOf()
                // Each fast filter type is turned into a fixed analytics label under the key
                // "quickFilterType" before the click is tracked.
                when (type) {
                    FastFilterType.SAPSAN -> quickFilterData["quickFilterType"] = "sapsan"
                    FastFilterType.LASTOCHKA -> quickFilterData["quickFilterType"] = "lastochka"
                    FastFilterType.PET_TRANSPORTATION -> quickFilterData["quickFilterType"] = "pet_transportation"
                    FastFilterType.MEALS -> quickFilterData["quickFilterType"] = "extrafood"
                    FastFilterType.BAGGAGE -> quickFilterData["quickFilterType"] = "baggage"
                    FastFilterType.GRANTED_REFUND -> quickFilterData["quickFilterType"] = "grantedrefund"
                    FastFilterType.SPEED -> quickFilterData["quickFilterType"] = "highspeed"
                    FastFilterType.WITH_ANIMALS -> quickFilterData["quickFilterType"] = "withanimal"
                    FastFilterType.KIDS_ZONE -> quickFilterData["quickFilterType"] = "childrensarea"
                    FastFilterType.WITH_FEED -> quickFilterData["quickFilterType"] = "withfood"
                    FastFilterType.FIRM -> quickFilterData["quickFilterType"] = "company"
                }
                app.trainAnalyticsService.trackFilterClick(type, quickFilterData)
            }
        } else {
            // Deselecting any fast filter clears the single cached choice for the segment,
            // whichever type was passed.
            clearSelectedFastFilter()
        }
    }

    /**
     * Starts a search for the current segment and date. The results go through the deep-link
     * filter, the filter model and the normal filter, in that order. isForceUpdate only picks
     * which progress indicator shows. passCnt is stored with the search parameters, while the
     * search itself reads the stored criteria.
     */
    fun newTrainList(date: Date?, isForceUpdate: Boolean, passCnt: Int) {
        // No locale is given, so month and weekday names come from the default locale. For
        // example, a Tuesday the 5th of March in an English locale becomes "5 march, tue" after
        // lowercasing.
        val format = SimpleDateFormat("d MMMM, EE")
        // UTC is used so the shown day matches a date stored as UTC midnight, whatever the device
        // time zone.
        format.timeZone = TimeZone.getTimeZone("UTC")
        viewModel.setDateStr(stateModel.currentSegmentId, format.format(date).lowercase(Locale.ROOT))
        // The view model's city codes are passed both as deep-link codes and as normal codes. The
        // parameters are stored even when the device is offline.
        storeSearchParams(viewModel.getCityFromCode(stateModel.currentSegmentId),
            viewModel.getCityToCode(stateModel.currentSegmentId),
            viewModel.getCityFromCode(stateModel.currentSegmentId),
            viewModel.getCityToCode(stateModel.currentSegmentId),
            viewModel.getCityFrom(stateModel.currentSegmentId),
            viewModel.getCityTo(stateModel.currentSegmentId), date, passCnt)
        // When offline, setOfflineError runs and the current list and progress flags stay as they
        // were.
        if (app.networkHelper.isConnected("TrainsFragmentPresenter")) {
            disposeTrainListDisposable()
            viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, null)
            // A one-slot holder. The first stage fills it and later stages read it. Any Success in
            // a later stage comes from the first stage's Success path, which fills the slot before
            // invoking the flat-map function, so the `!!` reads there hold.
            val criteria = arrayOfNulls<SimpleTrainSearchCriteriaModel>(1)
            if (!isForceUpdate) viewModel.showAlphaProgress = true else viewModel.isRefreshing = true
            // Each stage forwards Loading and Failure re-typed and unchanged. Only a Success moves
            // on to the next stage, and a Success with null data becomes an InternalException
            // failure naming the missing type.
            trainListDisposable = commandFactory.searchParamsCommand.getSimpleSearchParamsFlowable(stateModel.currentSegmentId, IsEditRoute.isEditRoute)
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<List<TrainSearchResultModel>>().toFlowable()
                        is Resource.Failure -> Resource.Failure<List<TrainSearchResultModel>>(it.exception).toFlowable()
                        is Resource.Success -> {
                            val searchCriteria = it.data
                            if (searchCriteria != null) {
                                criteria[0] = searchCriteria
                                NewTrainListFlatMapFunction(date, this@TrainsFragmentPresenter, criteria, passCnt, isForceUpdate).invoke(it)
                            } else {
                                Resource.Failure<List<TrainSearchResultModel>>(MTException.InternalException(SimpleTrainSearchCriteriaModel::class.java.canonicalName + " is null")).toFlowable()
                            }
                        }
                    }
                }
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<FilterModel>().toFlowable()
                        is Resource.Failure -> Resource.Failure<FilterModel>(it.exception).toFlowable()
                        is Resource.Success -> {
                            val trainList: List<TrainSearchResultModel>? = it.data
                            if (trainList != null) {
                                viewModel.doNotShowCities = false
                                viewModel.showAlphaProgress = false
                                viewModel.isRefreshing = false
                                viewModel.isInProgress = false
                                // Only the first element of the result list is used, both for the
                                // stored result model and for the trains.
                                viewModel.setTrainSearchResultModel(stateModel.currentSegmentId, trainList[0])
                                // Also updates the full list and may drop the deep-link filter;
                                // see getFiltredTrainListByDeepLinkFilter.
                                val filteredListByDeeplink = getFiltredTrainListByDeepLinkFilter(trainList[0].trainList)
                                // The old list is read before it is replaced, so the size check
                                // below compares the previous and the new result.
                                val trainsList = viewModel.getTrainsList(stateModel.currentSegmentId)
                                // Only a size change can trigger a scroll. For example, 12 trains
                                // before and 15 now scrolls to the top when the data came from the
                                // network, and not when it came from the cache.
                                if (trainsList != null && trainsList.size != trainList[0].trainList.size) {
                                    viewModel.scrollToTop = trainList[0].fromCache == false
                                }
                                viewModel.setTrainsList(stateModel.currentSegmentId, filteredListByDeeplink?.toMutableList())
                                viewModel.showAlphaProgress = false
                                viewModel.isRefreshing = false
                                viewModel.isInProgress = false
                                viewModel.setErrorMsgForSegment(getSegmentId(), null)
                                val hasTrains = !filteredListByDeeplink.isNullOrEmpty()
                                // Sort, filter and train taps stay disabled when the
                                // deep-link-filtered list is empty.
                                viewModel.isToolButtonsEnabled = hasTrains
                                viewModel.enableFilter = hasTrains
                                // The requested date is written into the criteria, so the
                                // parameters stored on success carry the date that was actually
                                // searched.
                                criteria[0]!!.startDate = date
                                // The filter model is built from the unfiltered search result
                                // together with the current model, so its options cover every
                                // returned train and not only the deep-link matches.
                                commandFactory.filtersCommand.getFilterModelFlowable(trainList[0].trainList, viewModel.filterModel)
                            } else {
                                Resource.Failure<FilterModel>(MTException.InternalException(List::class.java.canonicalName + " is null")).toFlowable()
                            }
                        }
                    }
                }
                .observeOn(schedulersProvider!!.ui())
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                        is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
                        is Resource.Success -> {
                            val filterModel = it.data
                            if (filterModel != null) {
                                viewModel.filterModel = filterModel
                                // Filters the base list, which after a deep link holds only the
                                // matching trains. The outcome arrives asynchronously in
                                // SendFilteredTrainsCallback, and this stage emits an empty
                                // Success at once.
                                applyNormalFilter(viewModel.getTrainsList(stateModel.currentSegmentId), filterModel,
                                    viewModel.getTrainSearchResultModel(getSegmentId())?.fromCache.defaultValueIfNull())
                                Resource.Success<Void>().toFlowable()
                            } else {
                                Resource.Failure<Void>(MTException.InternalException(FilterModel::class.java.canonicalName + " is null")).toFlowable()
                            }
                        }
                    }
                }
                .subscribe({
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            viewModel.showAlphaProgress = false
                            viewModel.isRefreshing = false
                            viewModel.isInProgress = false
                            // Recomputes which fast filters are available and reapplies the cached
                            // selection if it is still offered.
                            updateFastFilters(false, true)
                            // Unlike storeSearchParams, this store passes the real edit-route flag
                            // together with the criteria filled in during the first stage.
                            commandFactory.userSearchParamsService.storeTrainSearchParams(criteria[0]!!,
                                stateModel.currentSegmentId, IsEditRoute.isEditRoute)
                            updateMinPriceForDirection()
                            // A known back-segment start date marks the search as a round trip for
                            // analytics.
                            if (viewModel.backSegmentStartDate != null) {
                                analyticsService.trackAppMetricaEvent(R.string.ansearchroundtrip)
                            } else {
                                analyticsService.trackAppMetricaEvent(R.string.ansearch)
                            }
                            disposeTrainListDisposable()
                        }
                        is Resource.Failure -> {
                            onSearchTrainError(it.exception)
                            disposeTrainListDisposable()
                        }
                    }
                }, {
                    viewModel.showAlphaProgress = false
                    viewModel.isRefreshing = false
                    viewModel.isInProgress = false
                    updateFastFilters(true)
                    clearSelectedFastFilter()
                    ThrowableHelper.logError(it!!, false)
                    disposeTrainListDisposable()
                })
        } else {
            setOfflineError()
            return
        }
    }

    /**
     * Handles a failed search. It drops the result and every list for the segment, turns off fast
     * filters and tool buttons, and picks an error message by exception type.
     */
    private fun onSearchTrainError(throwable: MTException) {
        viewModel.showAlphaProgress = false
        viewModel.isRefreshing = false
        viewModel.isInProgress = false
        viewModel.setTrainSearchResultModel(stateModel.currentSegmentId, null)
        viewModel.getTrainsList(stateModel.currentSegmentId)?.clear()
        viewModel.setTrainsList(stateModel.currentSegmentId, null)
        viewModel.getFullTrainsList(stateModel.currentSegmentId)?.clear()
        // The full list is set to an empty list here, while other clearing paths set it to null.
        viewModel.setFullTrainsList(stateModel.currentSegmentId, ArrayList())
        updateFastFilters(true)
        clearSelectedFastFilter()
        viewModel.isToolButtonsEnabled = false
        viewModel.enableFilter = false
        // A StationAdjustmentException sets no error message. An HttpException shows its server
        // message when one is present. Any other exception shows its cause's message, or the
        // cause's localized message when that is null, and shows nothing when there is no cause.
        if (throwable !is MTException.StationAdjustmentException) {
            if (throwable is MTException.HttpException) {
                throwable.serverMessage?.let {
                    viewModel.setErrorMsgForSegment(getSegmentId(), it)
                }
            } else {
                throwable.cause?.let { cause ->
                    viewModel.setErrorMsgStringForSegment(getSegmentId(),
                        cause.message.defaultValueIfNull(cause.localizedMessage.defaultValueIfNull()))
                    ThrowableHelper.logError(cause, false)
                }
            }
        }
        // Fetches the simple search parameters again only to send a search-error analytics event
        // with the cause's localized message. A failure of that fetch is only printed.
        commandFactory.searchParamsCommand.getSimpleSearchParams(stateModel.currentSegmentId,
            IsEditRoute.isEditRoute, {
                analyticsService.trackAppMetricaEvent_StringError(R.string.ansearcherror,
                    throwable.cause?.localizedMessage)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Keeps each train whose displayTrainNumber or name equals a deep-link filter string. A train
     * matching two strings is added twice. For example, filters ["123A"] with trains 123A and 456B
     * return [123A] and save both trains as the full list. When nothing matches, or no filters are
     * set, the deep-link filter is dropped and every train is returned.
     */
    private fun getFiltredTrainListByDeepLinkFilter(trainsToFilter: List<TrainTripModel>?): List<TrainTripModel>? {
        if (stateModel != null && trainsToFilter != null) {
            val tmpFiltredList: MutableList<TrainTripModel> = ArrayList()
            val deepLinkFilters = viewModel.trainFilterFromDeepLink
            if (deepLinkFilters != null && deepLinkFilters.size > 0) {
                for (afterFilterItem in trainsToFilter) {
                    for (deeplinkFilterItem in deepLinkFilters) {
                        if (afterFilterItem.displayTrainNumber != deeplinkFilterItem
                            && afterFilterItem.name != deeplinkFilterItem) {
                            continue
                        }
                        tmpFiltredList.add(afterFilterItem)
                    }
                }
            }
            // No match means the deep link named trains that are not in this result, so the screen
            // falls back to showing all trains.
            if (tmpFiltredList.isEmpty()) {
                viewModel.getFullTrainsList(stateModel.currentSegmentId)?.clear()
                viewModel.setFullTrainsList(stateModel.currentSegmentId, null)
                viewModel.trainFilterFromDeepLink = null
                // newTrainList sets the trains list again with this method's return value right
                // after the call.
                viewModel.setTrainsList(stateModel.currentSegmentId, trainsToFilter.toMutableList())
                tmpFiltredList.addAll(trainsToFilter)
            } else {
                // The unfiltered result is kept so fullTrainList, showFullTrainList and onResult
                // can restore every train later.
                viewModel.setFullTrainsList(stateModel.currentSegmentId, trainsToFilter.toMutableList())
            }
            return tmpFiltredList
        }
        return trainsToFilter
    }

    private fun sortTrainList() {
        // A copy of the visible list is sorted with the segment's sorting type, and the result
        // arrives in OnTrainListSortingSuccess.
        commandFactory.trainListSortingCommand.getSortedTrainList(
            OnTrainListSortingSuccess(),
            OnTrainListSortingError(),
            visibleTrainList?.toList(),
            sortingModel!!.getSortingTypeForSegment(stateModel.currentSegmentId))
    }

    /**
     * Rebuilds the fast filter options. clearFilters passes null, which produces a model with
     * nothing offered. With changed normal filters the visible list is used, otherwise the base
     * list. Afterwards it either reapplies the cached fast filter or just re-sorts.
     */
    fun updateFastFilters(clearFilters: Boolean, applySelectedFastFilter: Boolean = false) {
        val visibleTrains: List<TrainTripModel>? = when {
            clearFilters -> null
            viewModel.filterModel != null -> when {
                viewModel.filterModel!!.changedFiltersCnt > 0 -> {
                    visibleTrainList
                }
                else -> {
                    viewModel.getTrainsList(stateModel.currentSegmentId)
                }
            }
            else -> viewModel.getTrainsList(stateModel.currentSegmentId)
        }
        commandFactory.filtersCommand.getFastFilterModel(visibleTrains, {
            viewModel.fastFilterModel = it
            var selectedFastFilter = getSelectedFastFilter()
            // A cached filter that the new model no longer offers is dropped from the view model,
            // and its list is nulled. The cache entry itself stays.
            if (!isSelectedFastFilterInFastFilterModel(it, selectedFastFilter)) {
                viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, null)
                selectedFastFilter = null
            }
            viewModel.selectedFastFilter = selectedFastFilter
            if (applySelectedFastFilter && selectedFastFilter != null) {
                // Reapplying the filter leads to sorting through OnGetFastFilteredTrainsSuccess,
                // so sortTrains is called directly only in the other branch.
                applyFastFilter(selectedFastFilter, true)
            } else {
                sortTrains()
            }
        }, { it?.let { e -> ThrowableHelper.logError(e, true) } })
    }

    /**
     * Returns the model's flag for the selected type. It returns false when either argument is
     * null, so a missing model always drops the selection.
     */
    private fun isSelectedFastFilterInFastFilterModel(fastFilterModel: FastFilterModel?, selectedFastFilter: FastFilterType?): Boolean {
        if (fastFilterModel == null || selectedFastFilter == null) return false
        return when (selectedFastFilter) {
            FastFilterType.SAPSAN -> fastFilterModel.sapsan
            FastFilterType.LASTOCHKA -> fastFilterModel.lastochka
            FastFilterType.PET_TRANSPORTATION -> fastFilterModel.petTransportation
            FastFilterType.MEALS -> fastFilterModel.meals
            FastFilterType.BAGGAGE -> fastFilterModel.baggage
            FastFilterType.GRANTED_REFUND -> fastFilterModel.grantedRefund
            FastFilterType.SPEED -> fastFilterModel.speed
            FastFilterType.WITH_ANIMALS -> fastFilterModel.withAnimals
            FastFilterType.KIDS_ZONE -> fastFilterModel.kidsZone
            FastFilterType.WITH_FEED -> fastFilterModel.withFeed
            FastFilterType.FIRM -> fastFilterModel.firm
        }
    }

    private fun applyNormalFilter(trainsList: List<TrainTripModel>?, filterModel: FilterModel?, isFromCache: Boolean = false) {
        // When the list or the model is null, nothing happens and no callback runs.
        if (trainsList != null && filterModel != null) {
            commandFactory.filtersCommand.getFilteredTrainList(trainsList, filterModel,
                commandFactory.userSearchParamsService,
                getSegmentId(), SendFilteredTrainsCallback(isFromCache),
                OnGetFilteredTrainsError())
        }
    }

    //region Sorting methods
    fun sortTrains() {
        // When no sorting type has been chosen for the segment, the list keeps its filtered order
        // and no sort callback runs.
        if (sortingModel!!.getSortingTypeForSegment(stateModel.currentSegmentId) != null) {
            sortTrainList()
        }
    }

    /**
     * Each sort entry point follows the same steps. It sets exactly one of the five selection
     * flags for the direction, with segment 0 for "There" and any other id for "Back". It then
     * closes the dialog only for user choices, stores the type, tracks the event and sorts.
     */
    fun onSortByDepartureClick(byUser: Boolean) {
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
        // Programmatic calls leave the dialog flag untouched, so they can run without closing a
        // dialog the user opened.
        if (byUser) {
            viewModel.showTrainListSortingDialog = false
        }
        // Sorting buttons are re-enabled here because onSortClicked disabled them when it opened
        // the dialog.
        viewModel.isToolButtonsEnabled = true
        sortingModel!!.setSortingTypeForSegment(stateModel.currentSegmentId, TrainListSortingService.SortingType.DEPARTURE)
        analyticsService.trackAppMetricaEvent(R.string.ansorttrains)
        sortTrainList()
    }

    /**
     * Same steps as onSortByDepartureClick, selecting the arrival flag and sorting type.
     */
    fun onSortByArrivalClick(byUser: Boolean) {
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
            viewModel.showTrainListSortingDialog = false
        }
        viewModel.isToolButtonsEnabled = true
        sortingModel!!.setSortingTypeForSegment(stateModel.currentSegmentId, TrainListSortingService.SortingType.ARRIVAL)
        analyticsService.trackAppMetricaEvent(R.string.ansorttrains)
        sortTrainList()
    }

    /**
     * Same steps as onSortByDepartureClick, selecting the travel time flag and sorting type.
     */
    fun onSortByTravelTimeClick(byUser: Boolean) {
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
            viewModel.showTrainListSortingDialog = false
        }
        viewModel.isToolButtonsEnabled = true
        sortingModel!!.setSortingTypeForSegment(stateModel.currentSegmentId, TrainListSortingService.SortingType.TRAVEL_TIME)
        analyticsService.trackAppMetricaEvent(R.string.ansorttrains)
        sortTrainList()
    }

    /**
     * Same steps as onSortByDepartureClick, selecting the price flag and sorting type.
     */
    fun onSortByPriceClick(byUser: Boolean) {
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
            viewModel.showTrainListSortingDialog = false
        }

        viewModel.isToolButtonsEnabled = true
        sortingModel!!.setSortingTypeForSegment(stateModel.currentSegmentId, TrainListSortingService.SortingType.PRICE)
        analyticsService.trackAppMetricaEvent(R.string.ansorttrains)
        sortTrainList()
    }

    /**
     * Same steps as onSortByDepartureClick, selecting the rating flag and sorting type.
     */
    fun onSortByRatingClick(byUser: Boolean) {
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
            viewModel.showTrainListSortingDialog = false
        }

        viewModel.isToolButtonsEnabled = true
        sortingModel!!.setSortingTypeForSegment(stateModel.currentSegmentId, TrainListSortingService.SortingType.RATING)
        analyticsService.trackAppMetricaEvent(R.string.ansorttrains)
        sortTrainList()
    }

    fun onTrainListSortingDialogCancelled() {
        // Only reacts while the dialog is open, so buttons disabled for other reasons are not
        // re-enabled by a stray cancel.
        if (viewModel.showTrainListSortingDialog) {
            viewModel.showTrainListSortingDialog = false
            viewModel.isToolButtonsEnabled = true
        }
    }
    //endregion

    fun showFullTrainList() {
        // Drops the deep-link filter and the derived lists and puts the saved full list back as
        // the base list. fullTrainList then returns that same base list, because the deep-link
        // filter is now null.
        viewModel.getFiltredTrainsList(stateModel.currentSegmentId)?.clear()
        viewModel.trainFilterFromDeepLink = null
        viewModel.setFiltredTrainsList(stateModel.currentSegmentId, null)
        viewModel.setSortedTrainList(stateModel.currentSegmentId, null)
        viewModel.setTrainsList(stateModel.currentSegmentId, viewModel.getFullTrainsList(stateModel.currentSegmentId))
        viewModel.isListRefreshed = true
        updateFastFilters(false)
        sortTrains()
    }

    fun onShowNoRegDialogRequest() {
        // Each dialog request clears any snackbar and isListRefreshed before raising its flag, as
        // the train and sort entry points do.
        dismissSnackbar()
        viewModel.isListRefreshed = false
        viewModel.showNoRegDialog = true
    }

    fun onHideNoRegDialogRequest() {
        viewModel.showNoRegDialog = false
    }

    fun onShowSpecSaleDialogRequest() {
        dismissSnackbar()
        viewModel.isListRefreshed = false
        viewModel.showSpecSaleDialog = true
    }

    fun onHideSpecSaleDialogRequest() {
        viewModel.showSpecSaleDialog = false
    }

    fun onRefresh() {
        // Forced, so the pull-to-refresh indicator shows instead of the alpha overlay.
        newTrainList(viewModel.getSelectedDate(stateModel.currentSegmentId), true, viewModel.passCnt)
    }

    fun onSearchWagonsCancelled() {
        // Clearing isInProgress lets onTrainClicked start a new wagon request.
        viewModel.isInProgress = false
        disposeTrainWagonsDisposable()
    }

    fun discardChanges() {
        // In edit-route mode the service is told that the segment change was cancelled before the
        // screen closes.
        if (IsEditRoute.isEditRoute) {
            commandFactory.userSearchParamsService.segmentChangeCanceled(stateModel.currentSegmentId)
        }
        navigation?.close()
    }

    /**
     * Called from onResult when no filter is changed. It drops the filtered, fast and sorted
     * lists, re-runs the filter model on the base list, and sorts when the sorted list is still
     * empty after that call returns.
     */
    fun filterForLucky() {
        viewModel.setFiltredTrainsList(stateModel.currentSegmentId, null)
        viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, null)
        viewModel.setSortedTrainList(stateModel.currentSegmentId, null)
        val filterModel = viewModel.filterModel
        if (filterModel != null) {
            applyNormalFilter(viewModel.getTrainsList(stateModel.currentSegmentId), filterModel)
        }
        if (viewModel.getSortedTrainList(stateModel.currentSegmentId).isNullOrEmpty()) {
            sortTrains()
        }
    }

    /**
     * Requests the wagons of the clicked train. A wagon type is sent only when
     * isNewWagonsScreenEnabled() is false and a wagon was tapped; otherwise null is sent. The
     * pre-booking flag comes from the tapped wagon, or from client settings when no wagon was
     * tapped.
     */
    private fun onTrainClickedWagons(train: TrainTripModel, wagon: WagonModel?) {
        val wagonsRepository = this.wagonsRepository!!
        trainWagonsDisposable = wagonsRepository.trainWagons(stateModel.currentSegmentId,
            train, if (!AB.isNewWagonsScreenEnabled() && wagon != null) wagon.type else null,
            viewModel.passCnt, IsEditRoute.isEditRoute, false,
            if (wagon == null) clientSettingsRepository?.addServicePreorder ?: false else wagon.isPreBooking)
            .subscribeOn(schedulersProvider!!.io())
            .observeOn(schedulersProvider!!.ui())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Failure -> {
                        viewModel.isSeatsProgress = false
                        viewModel.isToolButtonsEnabled = true
                        // Tool buttons are re-enabled before the error is shown.
                        // onSearchWagonError then clears progress and disposes the request.
                        onSearchWagonError(resource.exception)
                    }
                    is Resource.Success -> {
                        viewModel.isSeatsProgress = false
                        resource.data?.let {
                            // Both the response train and the tapped list train are passed on: the
                            // first is shown, the second supplies the wagon order.
                            onSearchWagonsSuccess(it, train, wagon?.type, wagon?.isPreBooking ?: false)
                        }
                        disposeTrainWagonsDisposable()
                    }
                }
            }, { ThrowableHelper.logError(it, true) })
    }

    /**
     * Orders the response train's wagons, then stores it as the selected train and opens the
     * wagons screen. On the older screen with a chosen type, the order list holds just that type.
     * Otherwise it holds the list train's wagon types in their list order, so trainFromList must
     * be non-null on that path.
     */
    internal fun onSearchWagonsSuccess(train: TrainTripModel, trainFromList: TrainTripModel?, selectedWagonType: WagonModel.Type?, isPreBooking: Boolean) {
        viewModel.isInProgress = false
        val wagonTypes: MutableList<WagonModel.Type?> = mutableListOf()
        if (!AB.isNewWagonsScreenEnabled() && selectedWagonType != null) {
            wagonTypes.add(selectedWagonType)
        } else {
            trainFromList!!.wagons.forEach { wagonTypes.add(it.type) }
        }
        // Sorts in place, so the wagon list of the train object passed in is changed.
        train.wagons.sortWith(WagonOrderByTypesComparator(wagonTypes))
        // The wagons screen opens only after the selected train has been stored. A store failure
        // sets the error and tracks it instead.
        commandFactory.userSearchParamsCommand50.storeSelectedTrain(
            { selected ->
                navigation?.let { nav ->
                    val unit = WagonsNavigationUnit()
                    unit.setNavigationData(selected, stateModel.currentSegmentId,
                        selectedWagonType, wagonTypes, viewModel.isErrorOnRoute,
                        false, null, isPreBooking)
                    nav.open(unit)
                }
            }, {
                setError(it!!)
                app.trainAnalyticsService.trackError(viewModel.error)
            }, train, stateModel.currentSegmentId, IsEditRoute.isEditRoute)
    }

    internal fun onSearchWagonError(e: MTException) {
        // An HttpException shows its server message only when one is present. Any other exception
        // shows its cause, and nothing when there is no cause.
        when (e) {
            is MTException.HttpException -> {
                e.serverMessage?.let {
                    setError(it.message)
                    app.trainAnalyticsService.trackError(viewModel.error)
                }
            }
            else -> {
                e.cause?.let {
                    setError(it)
                    app.trainAnalyticsService.trackError(viewModel.error)
                }
            }
        }
        viewModel.isInProgress = false
        // Pushes the state model to the view so the error and the cleared progress flag appear.
        sendStateModel()
        disposeTrainWagonsDisposable()
    }

    private fun getDepth() {
        // Fills the two search depth fields in place. The SearchDepthsModel assigned in
        // onFirstCreate must already exist when the result arrives.
        autoDispose(commandFactory.departureDateRepository.getSettingsForLucky().subscribe({ result ->
            viewModel.searchDepths.searchDepth = result.searchDepth
            viewModel.searchDepths.searchDepthFull = result.searchDepthFull
        }, {
            ThrowableHelper.logError(it, true)
        }))
    }

    /**
     * Applies a deep-link train list entry once per deep link. When no deep-link data exists the
     * guard flag is reset, so a later deep link is applied again.
     */
    private fun initPromoDl() {
        val trainListData = navigation?.getData(DLTrainListNavigationUnit())
        if (trainListData != null) {
            viewModel.doNotShowCities = isFromWebLink
            // The flag is set before any work, so later resumes with the same navigation data
            // return here.
            if (viewModel.isFromDeeplink) {
                return
            }
            viewModel.isFromDeeplink = true
            // The first deep-link date becomes the selected date and its display string, using the
            // same UTC format as newTrainList.
            if (trainListData.date.isNotEmpty()) {
                viewModel.setSelectedDate(stateModel.currentSegmentId, trainListData.date[0])
                val formatter = SimpleDateFormat("d MMMM, EE")
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                viewModel.setDateStr(stateModel.currentSegmentId,
                        formatter.format(viewModel.getSelectedDate(stateModel.currentSegmentId)).lowercase(Locale.ROOT))
            }
            viewModel.departurePromoRanges = trainListData.departureRanges
            val trainFilter = trainListData.trainFilter
            if (trainFilter != null) {
                // The cast requires the deep-link data to hold a mutable list at runtime; onResult
                // clears it in place.
                viewModel.trainFilterFromDeepLink = trainFilter as MutableList<String>
            }
            // On this path fromCity and toCity are city codes. Names are looked up for both, and
            // the view model is filled only after both lookups have emitted, because combineLatest
            // waits for each source.
            if (!trainListData.fromPromo && !trainListData.fromLucky) {
                Observable.combineLatest(getCityObservable(trainListData.fromCity),
                        getCityObservable(trainListData.toCity)) { from: CityModel, to: CityModel -> Pair(from, to) }
                    .subscribe({
                        it?.let { cities ->
                            viewModel.setCityFrom(stateModel.currentSegmentId, cities.first.name)
                            viewModel.setCityFromCode(stateModel.currentSegmentId, trainListData.fromCity)
                            viewModel.setCityTo(stateModel.currentSegmentId, cities.second.name)
                            viewModel.setCityToCode(stateModel.currentSegmentId, trainListData.toCity)
                            // The deep-link codes are stored as both deep-link and normal codes,
                            // with one passenger.
                            storeSearchParams(trainListData.fromCity, trainListData.toCity,
                                    trainListData.fromCity, trainListData.toCity, cities.first.name,
                                    cities.second.name, trainListData.date[0], 1)
                        }
                    }, { it?.printStackTrace() })
            } else {
                // On the promo or lucky path fromCity and toCity are shown as names, and the codes
                // come from the separate code fields.
                viewModel.setCityFrom(stateModel.currentSegmentId, trainListData.fromCity)
                viewModel.setCityTo(stateModel.currentSegmentId, trainListData.toCity)
                // The codes are copied only when both are present and neither equals "0".
                // Otherwise the view model keeps its earlier codes.
                if (trainListData.fromCityCode != null && trainListData.toCityCode != null
                    && trainListData.fromCityCode!!.compareTo("0") != 0 && trainListData.toCityCode!!.compareTo("0") != 0) {
                    viewModel.setCityFromCode(stateModel.currentSegmentId, trainListData.fromCityCode)
                    viewModel.setCityToCode(stateModel.currentSegmentId, trainListData.toCityCode)
                }
                getMinPrice()
                storeSearchParams(trainListData.fromCityCode, trainListData.toCityCode,
                        trainListData.fromCityCode, trainListData.toCityCode, trainListData.fromCity,
                        trainListData.toCity, trainListData.date[0], trainListData.adults)
                // The lucky id is kept in shared static data for use outside this presenter.
                StaticData.luckyId = trainListData.luckyId
            }
            getMinPrice()
        } else {
            viewModel.isFromDeeplink = false
        }
    }

    private fun getMinPrice() {
        // Prices are marked as unavailable when the segment has no criteria model or its criteria
        // lack either city code; otherwise the minimum price for the selected date is recomputed.
        minPricesViewModel.setNoCodesForPrices(viewModel.getTrainSearchCriteriaModel(stateModel.currentSegmentId) == null
                || viewModel.getTrainSearchCriteriaModel(stateModel.currentSegmentId)?.startCityCode == null
                || viewModel.getTrainSearchCriteriaModel(stateModel.currentSegmentId)?.endCityCode == null)
        if (!minPricesViewModel.getNoCodesForPrices()) {
            updateMinPriceOnDate(viewModel.getTrainSearchCriteriaModel(stateModel.currentSegmentId)?.startCityCode,
                    viewModel.getTrainSearchCriteriaModel(stateModel.currentSegmentId)?.endCityCode)
        }
    }

    /**
     * The second argument is passed as true on every lookup made from this presenter.
     */
    private fun getCityObservable(cityCode: String?): Observable<CityModel> {
        return commandFactory.searchCitiesCommand.searchCityByIdObservable_R(cityCode, true)
    }

    /**
     * Stores search params to user settings.
     * @param dlStartCityCode departure city code from the deep link
     * @param dlEndCityCode arrival city code from the deep link
     * @param startCityCode departure city code for startCity
     * @param endCityCode arrival city code for endCity
     * @param startCity departure city in result search
     * @param endCity arrival city in result search
     * @param startDate date of departure on startCity
     * @param passCnt passengers count
     */
    private fun storeSearchParams(dlStartCityCode: String?, dlEndCityCode: String?,
                                  startCityCode: String?, endCityCode: String?,
                                  startCity: String?, endCity: String?, startDate: Date?, passCnt: Int) {
        // Builds a criteria model from the arguments and stores it for the segment. The edit-route
        // flag is always false here, unlike the store after a successful search.
        val model = SimpleTrainSearchCriteriaModel().apply {
            this.dlStartCityCode = dlStartCityCode
            this.dlEndCityCode = dlEndCityCode
            this.startCityCode = startCityCode
            this.endCityCode = endCityCode
            this.startCity = startCity
            this.endCity = endCity
            this.startDate = startDate
            this.adultCount = passCnt
        }
        commandFactory.userSearchParamsService.storeTrainSearchParams(model, stateModel.currentSegmentId, false)
    }

    fun onSortClicked() {
        // With changed normal filters the visible list is checked, otherwise fullTrainList, so the
        // dialog opens only when the list the user can see has trains.
        val trainsToSort: List<TrainTripModel>? = when {
            viewModel.filterModel != null && viewModel.filterModel!!.changedFiltersCnt > 0 -> visibleTrainList
            else -> fullTrainList
        }
        if (!trainsToSort.isNullOrEmpty() && !viewModel.showTrainListSortingDialog
            && viewModel.isToolButtonsEnabled) {
            // Buttons stay disabled until a sort choice or a cancel re-enables them.
            viewModel.isToolButtonsEnabled = false
            viewModel.isListRefreshed = false
            viewModel.showTrainListSortingDialog = true
        }
    }

    /**
     * Opens the wagons of a tapped train. Taps are ignored while tool buttons are disabled. VIP
     * wagons are refused when VIP is turned off, and a request already in progress blocks another.
     */
    fun onTrainClicked(train: TrainTripModel?, wagon: WagonModel?) {
        if (viewModel.isToolButtonsEnabled && train != null) {
            dismissSnackbar()
            viewModel.isListRefreshed = false
            // A tapped wagon with any status other than NON_VIP is refused when VIP is turned off
            // in preferences.
            if (wagon != null && wagon.vip != WagonModel.VipStatus.NON_VIP && !PreferenceUtils.isVipEnabled()) {
                setError(MTicketingApplication.INSTANCE.getString(R.string.trains_list_error_vip_wagon))
                app.trainAnalyticsService.trackError(viewModel.error)
                return
            }
            if (wagon == null) {
                // The flag starts true, so a train with no wagons at all is treated like a train
                // with only VIP wagons and is refused when VIP is off.
                var hasOnlyVipWagons = true
                for (wagonModel in train.wagons) {
                    if (wagonModel.vip == WagonModel.VipStatus.NON_VIP) {
                        hasOnlyVipWagons = false
                        break
                    }
                }
                if (hasOnlyVipWagons && !PreferenceUtils.isVipEnabled()) {
                    setError(MTicketingApplication.INSTANCE.getString(R.string.trains_list_error_vip_wagon))
                    app.trainAnalyticsService.trackError(viewModel.error)
                    return
                }
            }
            if (!viewModel.isInProgress) {
                viewModel.isToolButtonsEnabled = false
                if (app.networkHelper.isConnected("TrainsFragmentPresenter")) {
                    viewModel.isSeatsProgress = true
                    viewModel.isInProgress = true
                    // Buttons are re-enabled right after being disabled. The isInProgress flag is
                    // what blocks a second request until the wagons load or are cancelled.
                    viewModel.isToolButtonsEnabled = true
                    viewModel.setSelectedTrain(stateModel.currentSegmentId, train)
                    // The wagon request starts only after the search criteria result has been
                    // fetched; a failure of that fetch is only printed.
                    commandFactory.searchParamsCommand.getSimpleSearchCriteriaResultModel(
                        stateModel.currentSegmentId, IsEditRoute.isEditRoute,
                        { onTrainClickedWagons(train, wagon) }, { it.printStackTrace() })
                } else {
                    viewModel.isSeatsProgress = false
                    viewModel.isInProgress = false
                    viewModel.isToolButtonsEnabled = true
                    setOfflineError()
                }
                // The click is tracked whether the device is online or offline, but not when a
                // request was already in progress.
                app.trainAnalyticsService.trackTrainClick(viewModel.getSelectedTrain(getSegmentId()),
                    getSegmentId(), commandFactory.userSearchParamsService.getSegmentsCount())
            }
        }
    }

    /**
     * Opens the train details screen when navigation exists; the analytics event is sent in either
     * case.
     */
    fun onAboutTrainClicked(trainModel: TrainTripModel) {
        dismissSnackbar()
        navigation?.let { nav ->
            val unit = AboutTrainNavigationUnit()
            unit.setData(trainModel)
            nav.open(unit)
        }
        app.trainAnalyticsService.trackTrainInfoClick(trainModel)
    }

    fun onNormalFiltersClicked() {
        val trainsList: List<TrainTripModel>? = viewModel.getTrainsList(stateModel.currentSegmentId)
        // With no trains, the filters screen opens only when filters are already changed, so the
        // user can relax them.
        if (trainsList.isNullOrEmpty()) {
            if (viewModel.filterModel == null) {
                return
            }
            if (viewModel.filterModel!!.changedFiltersCnt == 0) {
                return
            }
        }
        if (viewModel.isToolButtonsEnabled) {
            viewModel.isToolButtonsEnabled = false
            viewModel.isListRefreshed = false
            fastFiltredTrainsOpenNormalFilters()
        }
        // Tracked even when the tool buttons are disabled and nothing opens.
        app.trainAnalyticsService.trackFiltersClick()
    }

    /**
     * Opens the filters screen. With a cached fast filter, that filter is first applied to the
     * full list, so the screen gets the fast subset of all trains rather than of the
     * normal-filtered list.
     */
    private fun fastFiltredTrainsOpenNormalFilters() {
        val selectedFastFilter = getSelectedFastFilter()
        if (selectedFastFilter != null && fullTrainList != null) {
            commandFactory.filtersCommand.getFastFilteredTrainList(fullTrainList!!, selectedFastFilter,
                OnGetFastFilteredTrainsOpenFiltersSuccess(),
                OnGetFastFilteredTrainsError())
        } else {
            // Without a cached fast filter, the current fast list, usually null, is passed along
            // unchanged.
            navigation?.open(FiltersNavigationUnit(FiltersNavigationUnit.FiltersNavigationData(
                fullTrainList?.toList(),
                viewModel.getFastFiltredTrainsList(stateModel.currentSegmentId), viewModel.filterModel,
                stateModel.currentSegmentId)))
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onResult(requestCode, resultCode, data)
        // Only a filters screen result is handled here; other results get just the base class
        // handling.
        val filtersResult = navigation?.getResult(FiltersNavigationUnit(null), requestCode, resultCode, data)
        filtersResult?.let { result ->
            analyticsService.trackAppMetricaEvent(R.string.anfiltertrains)
            // Returning from filters ends the deep-link view: the saved full list becomes the base
            // list again and the deep-link filter is cleared in place and dropped.
            if (viewModel.trainFilterFromDeepLink != null) {
                if (!viewModel.getFullTrainsList(stateModel.currentSegmentId).isNullOrEmpty()) {
                    viewModel.getTrainsList(stateModel.currentSegmentId)?.clear()
                    viewModel.setTrainsList(stateModel.currentSegmentId, viewModel.getFullTrainsList(stateModel.currentSegmentId)!!.toMutableList())
                    viewModel.getFullTrainsList(stateModel.currentSegmentId)!!.clear()
                    viewModel.setFullTrainsList(stateModel.currentSegmentId, null)
                    viewModel.trainFilterFromDeepLink?.clear()
                    viewModel.trainFilterFromDeepLink = null
                    viewModel.scrollToTop = true
                }
            }
            viewModel.filterModel = result.filterModel
            // With changed filters the screen's own result list becomes the filtered list; with
            // none changed, filterForLucky filters the base list again.
            if (result.filterModel.changedFiltersCnt > 0) {
                viewModel.setFiltredTrainsList(stateModel.currentSegmentId, result.trainList)
            } else {
                filterForLucky()
            }
            if (!viewModel.getFiltredTrainsList(stateModel.currentSegmentId).isNullOrEmpty()) {
                viewModel.setErrorMsgForSegment(getSegmentId(), null)
                viewModel.enableFilter = true
                viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, null)
                val trainsList = viewModel.getTrainsList(stateModel.currentSegmentId)
                if (trainsList != null && viewModel.getFiltredTrainsList(stateModel.currentSegmentId) != null
                    && viewModel.getFiltredTrainsList(stateModel.currentSegmentId)!!.size != trainsList.size) {
                    viewModel.scrollToTop = true
                }
            } else {
                // When the filtered list is empty but a fast filter is selected, the screen's
                // result list is kept as the fast list instead.
                if (viewModel.selectedFastFilter != null) {
                    viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, result.trainList)
                } else {
                    viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, null)
                }
                // An empty visible list shows the empty-trains message and disables the filter
                // button.
                if (visibleTrainList.isNullOrEmpty()) {
                    viewModel.setErrorMsgStringForSegment(getSegmentId(), app.resources.getString(R.string.empty_trains_error_1))
                    viewModel.enableFilter = false
                }
            }
            updateFastFilters(false)
            sortTrains()
            updateMinPriceForDirection()
            // Tells the onResume that follows to skip its reload, so this result is not
            // overwritten by a new search.
            viewModel.fromFilters = true
            viewModel.isListRefreshed = true
        }
    }

    /**
     * False when no deep-link data exists or its fromWebLink value is null.
     */
    val isFromWebLink: Boolean
        get() = navigation?.getData(DLTrainListNavigationUnit())?.fromWebLink.defaultValueIfNull()

    /**
     * Updates user info and then reloads the profile info
     */
    private fun updateUserInfo() {
        // Refreshes the user info, and on success reads the profile into the view model. Loading
        // is ignored. Every terminal result, including errors, disposes the subscription, and
        // nothing happens when no interactor is set.
        userInfoDisposable = userInteractor?.updateMeInfo()
            ?.observeOn(app.schedulersProvider.ui())
            ?.subscribeOn(app.schedulersProvider.io())
            ?.subscribe({
                when (it) {
                    is Resource.Success -> {
                        getProfileInfo()
                        disposeUserInfoDisposable()
                    }
                    is Resource.Failure -> {
                        disposeUserInfoDisposable()
                    }
                    else -> {
                    }
                }
            }, {
                disposeUserInfoDisposable()
                ThrowableHelper.logError(it!!, true)
            })
    }

    /**
     * Gets profile info
     */
    private fun getProfileInfo() {
        // Copies the profile name, contacts and both agreement flags into the view model, each
        // with its default value when null, then disposes on the first terminal result.
        getProfileInfoDisposable = userInteractor?.getMeInfoLiveData()
            ?.observeOn(app.schedulersProvider.ui())
            ?.subscribeOn(app.schedulersProvider.io())
            ?.subscribe({
                when (it) {
                    is Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        it.data?.let { data ->
                            viewModel.name = data.firstName.defaultValueIfNull()
                            viewModel.email = data.email.defaultValueIfNull()
                            viewModel.phone = data.phone.defaultValueIfNull()
                            viewModel.pdAgreement = data.agreementForBuying.defaultValueIfNull()
                            viewModel.adAgreement = data.agreementForAds.defaultValueIfNull()
                        }
                        disposeProfileInfoDisposable()
                    }

                    is Resource.Failure -> {
                        disposeProfileInfoDisposable()
                    }
                }
            }, {
                disposeProfileInfoDisposable()
                ThrowableHelper.logError(it!!, true)
            })
    }

    /**
     * Prefers the minimum-price station codes when both are non-empty. Otherwise it falls back to
     * the segment's criteria codes. When the criteria lack a code, prices are marked as
     * unavailable, and with no criteria nothing changes.
     */
    private fun updateMinPriceForDirection() {
        val minPriceFrom = viewModel.minPriceStationCodeFrom
        val minPriceTo = viewModel.minPriceStationCodeTo

        if (!minPriceFrom.isNullOrEmpty() && !minPriceTo.isNullOrEmpty()) {
            updateMinPriceOnDate(viewModel.minPriceStationCodeFrom,
                viewModel.minPriceStationCodeTo)
        } else {
            viewModel.getTrainSearchCriteriaModel(stateModel.currentSegmentId)?.let {
                if (it.startCityCode != null && it.endCityCode != null) {
                    updateMinPriceOnDate(it.startCityCode, it.endCityCode)
                } else {
                    minPricesViewModel.setNoCodesForPrices(true)
                }
            }
        }
    }

    private fun updateMinPriceOnDate(startCityCode: String?, endCityCode: String?) {
        // Null or empty codes skip the update entirely.
        if (startCityCode != null && endCityCode != null && startCityCode.isNotEmpty() && endCityCode.isNotEmpty()) {
            // Runs on io. It reuses the stored entry for the selected date, or creates one with
            // that date, then sets its price to the lowest price in the visible list. For example,
            // visible trains priced 3500 and 2100 give 2100. A null price yields null, and nothing
            // is cached.
            Observable.fromCallable {
                var before = minPricesViewModel.getMinPriceOnDate(viewModel.getSelectedDate(stateModel.currentSegmentId))
                if (before == null) {
                    before = DatePriceDomainEntity()
                    before.date = LocalDate(viewModel.getSelectedDate(stateModel.currentSegmentId))
                }
                // When the entry already exists, its price is set in place on that object.
                before.price = getTrainsMinPrice()
                if (before.price == null) {
                    return@fromCallable null
                } else {
                    return@fromCallable before
                }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ entity ->
                    disposeMinPriceDisposable()
                    entity?.let {
                        // The entry is merged into the min-prices view model first, and the value
                        // it returns is written to the direction cache. The `!!` requires both the
                        // interactor and that return value to be non-null.
                        autoDispose(minPricesInteractor!!.updateMinPriceForDirectionCache(startCityCode,
                            endCityCode, minPricesViewModel.updateMinPrice(it, false, true)!!)
                            .observeOn(schedulersProvider!!.ui())
                            .subscribeOn(schedulersProvider!!.io())
                            .subscribe({
                            }, {
                                ThrowableHelper.logError(it, true)
                            }))
                    }
                }, {
                    disposeMinPriceDisposable()
                    it?.let { e -> ThrowableHelper.logError(e, true) }
                })
        }
    }

    /**
     * Computed over visibleTrainList, so the price reflects the active filters. It is null when
     * there is no list.
     */
    private fun getTrainsMinPrice(): Double? {
        val trainsList = visibleTrainList
        if (trainsList != null) {
            return commandFactory.trainListSortingService.getMinPriceForTrainList(trainsList)
        }
        return null
    }

    inner class OnTrainListSortingError : Action1<Throwable?> {
        /**
         * Marks the list refreshed even on failure, then sends the error to the view through
         * sendStateModel.
         */
        override fun call(throwable: Throwable?) {
            viewModel.isListRefreshed = true
            setError(throwable!!)
            app.trainAnalyticsService.trackError(viewModel.error)
            sendStateModel()
        }
    }

    /**
     * Handles each combined emission of criteria and passenger info. It copies the current
     * segment's cities, codes and date into the view model and derives the passenger count. It
     * then always starts a non-forced search for the selected date.
     */
    inner class OnGetSimpleSearchCriteriaSuccsess : Action1<Pair<List<SimpleTrainSearchCriteriaModel>, Array<PassagesInfoModel>?>> {
        override fun call(result: Pair<List<SimpleTrainSearchCriteriaModel>, Array<PassagesInfoModel>?>) {
            val simpleSearchParams = result.first
            val passagesInfo = result.second
            // A segment index outside the criteria list skips this copy, and the search below uses
            // whatever date is already selected.
            if (stateModel.currentSegmentId < simpleSearchParams.size) {
                viewModel.toSegmentStartDate = simpleSearchParams[0].startDate
                // With exactly two segments, the second segment's start date also becomes the
                // selected date of segment 1.
                if (simpleSearchParams.size == 2) {
                    viewModel.backSegmentStartDate = simpleSearchParams[1].startDate
                    viewModel.setSelectedDate(1, viewModel.backSegmentStartDate)
                }
                val model = simpleSearchParams[stateModel.currentSegmentId]
                viewModel.setCityFrom(stateModel.currentSegmentId, model.startCity)
                viewModel.setCityTo(stateModel.currentSegmentId, model.endCity)
                viewModel.setCityFromCode(stateModel.currentSegmentId, model.startCityCode)
                viewModel.setCityToCode(stateModel.currentSegmentId, model.endCityCode)
                val format = SimpleDateFormat("d MMMM, EE")
                format.timeZone = TimeZone.getTimeZone("UTC")
                viewModel.setDateStr(stateModel.currentSegmentId, format.format(model.startDate).lowercase(Locale.ROOT))
                viewModel.setSelectedDate(stateModel.currentSegmentId, model.startDate)
                getMinPrice()
            }
            // Passenger info is used only for segments other than 0; segment 0 always searches
            // with one passenger. For example, segment 1 with a non-search entry of 3 passages
            // gives passCnt 3, and an empty entry gives 1.
            if (passagesInfo != null && passagesInfo.isNotEmpty()
                    && stateModel.currentSegmentId != 0) {
                val passages = passagesInfo[0]
                if (!passages.isPassagesSearch) {
                    viewModel.passCnt = if (passages.passages.size != 0) {
                        passages.passages.size
                    } else {
                        1
                    }
                } else {
                    viewModel.passCnt = if (passages.passageSearchModel.passengersCount != 0) {
                        passages.passageSearchModel.passengersCount
                    } else {
                        1
                    }
                }
            } else {
                viewModel.passCnt = 1
            }
            newTrainList(viewModel.getSelectedDate(stateModel.currentSegmentId), false, viewModel.passCnt)
            app.trainAnalyticsService.trackTrainListView(viewModel, stateModel)
        }
    }

    inner class OnGetSimpleSearchCriteriaError : Action1<Throwable?> {
        /**
         * The error leaves the screen without cities or a date and with one passenger, and no
         * search is started.
         */
        override fun call(throwable: Throwable?) {
            setError(throwable!!)
            app.trainAnalyticsService.trackError(viewModel.error)
            viewModel.setCityFrom(stateModel.currentSegmentId, null)
            viewModel.setCityTo(stateModel.currentSegmentId, null)
            viewModel.setDateStr(stateModel.currentSegmentId, null)
            viewModel.passCnt = 1
        }
    }

    /**
     * Receives the normally filtered list. A non-empty list is stored, the scroll decision is
     * made, and fast filters are updated with the cached selection reapplied. An empty list shows
     * the empty-trains message and clears the fast filters.
     */
    inner class SendFilteredTrainsCallback(val isFromCache: Boolean = false) : Action1<List<TrainTripModel>> {
        override fun call(list: List<TrainTripModel>) {
            if (list != null && list.isNotEmpty()) {
                // The cast requires the delivered list to be mutable at runtime.
                viewModel.setFiltredTrainsList(stateModel.currentSegmentId, list as MutableList<TrainTripModel>)
                if (viewModel.getTrainsList(stateModel.currentSegmentId) != null) {
                    val size = viewModel.getFiltredTrainsList(stateModel.currentSegmentId)!!.size
                    // Trains without wagons are left out of the comparison. For example, 10 trains
                    // with 2 lacking wagons give 8; a filtered size of 8 keeps the scroll
                    // position, while 5 scrolls to the top unless the data came from the cache.
                    val sizeWithoutArchiveTickets = viewModel.getTrainsList(stateModel.currentSegmentId)!!.filter {
                        !it.wagons.isNullOrEmpty()
                    }
                    if (size != sizeWithoutArchiveTickets.size) {
                        viewModel.scrollToTop = !isFromCache
                    }
                } else {
                    viewModel.scrollToTop = !isFromCache
                }
                viewModel.setErrorMsgForSegment(getSegmentId(), null)
                updateFastFilters(false, true)
            } else {
                viewModel.setFiltredTrainsList(stateModel.currentSegmentId, null)
                viewModel.scrollToTop = false
                viewModel.setErrorMsgStringForSegment(getSegmentId(), app.resources.getString(R.string.empty_trains_error_1))
                // Passing true computes fast filters from null, so no fast filter stays offered
                // while the filtered list is empty.
                updateFastFilters(true)
            }
        }
    }

    inner class OnGetFilteredTrainsError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            setError(throwable)
            app.trainAnalyticsService.trackError(viewModel.error)
            // After a filter error, fast filters are cleared just as for an empty filtered result.
            updateFastFilters(true)
        }
    }

    /**
     * Opens the filters screen with the full list and its fast-filtered subset; an empty subset is
     * passed as null.
     */
    inner class OnGetFastFilteredTrainsOpenFiltersSuccess : Action1<List<TrainTripModel>> {
        override fun call(list: List<TrainTripModel>) {
            if (list.isNotEmpty()) {
                navigation?.open(FiltersNavigationUnit(FiltersNavigationUnit.FiltersNavigationData(
                    fullTrainList, list, viewModel.filterModel, stateModel.currentSegmentId)
                ))
            } else {
                navigation?.open(FiltersNavigationUnit(FiltersNavigationUnit.FiltersNavigationData(
                    fullTrainList, null, viewModel.filterModel, stateModel.currentSegmentId)
                ))
            }
        }
    }

    /**
     * Stores a sorted result only when it differs from the stored one, and only then scrolls to
     * the top. The lists count as equal when they have the same size, are non-empty and hold equal
     * trains at each position. For example, [A, B] against [A, B] changes nothing, while [B, A] is
     * stored. indexOf compares a repeated train at its first position.
     */
    inner class OnTrainListSortingSuccess : Action1<List<TrainTripModel>?> {
        override fun call(list: List<TrainTripModel>?) {
            val sortedTrainList = viewModel.getSortedTrainList(stateModel.currentSegmentId)
            var trainsListIsEqualSortedOne = false
            if (sortedTrainList != null && list != null && sortedTrainList.size == list.size) {
                trainsListIsEqualSortedOne = sortedTrainList.isNotEmpty()
                for (train in sortedTrainList) {
                    if (train != list[sortedTrainList.indexOf(train)]) {
                        trainsListIsEqualSortedOne = false
                        break
                    }
                }
            }
            if (!trainsListIsEqualSortedOne) {
                viewModel.setSortedTrainList(stateModel.currentSegmentId, list?.toMutableList())
                viewModel.scrollToTop = true
            }
            // Set in every case, so the view redraws even when the order did not change.
            viewModel.isListRefreshed = true
        }
    }

    inner class OnGetFastFilteredTrainsSuccess(val isFromCache: Boolean = false) : Action1<List<TrainTripModel>> {
        override fun call(list: List<TrainTripModel>) {
            // An empty result changes nothing, so the fast list nulled in applyFastFilter stays
            // null and visibleTrainList falls back to the filtered or base list.
            if (list.size > 0) {
                if (viewModel.getFastFiltredTrainsList(stateModel.currentSegmentId) != null) {
                    // Scrolls when the size changed or there was no earlier fast list, unless the
                    // data came from the cache.
                    if (viewModel.getFastFiltredTrainsList(stateModel.currentSegmentId)!!.size != list.size) {
                        viewModel.scrollToTop = !isFromCache
                    }
                } else {
                    viewModel.scrollToTop = !isFromCache
                }
                viewModel.setFastFiltredTrainsList(stateModel.currentSegmentId, list.toMutableList())
                sortTrains()
                updateMinPriceForDirection()
            }
        }
    }

    inner class OnGetFastFilteredTrainsError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            setError(throwable)
            app.trainAnalyticsService.trackError(viewModel.error)
            // On a fast filter error the current visible list is still sorted, so the sort order
            // stays applied.
            sortTrains()
        }
    }
}
