/*
 * Presents one promo action: on first creation it loads the action's details and puts them and the
 * action's trains into the view model. The details come by alias when the navigation data carries
 * one, otherwise by the id in the launching intent. When the user picks a promo train,
 * processTrain resolves both station names to cities, saves them as the last search parameters,
 * then opens either a search screen or a train list, fetching min prices for the route in the
 * latter case. fromSearch is filled only by the id path of checkoutData, so processTrain reads
 * whatever that load left there.
 */
package com.evvotia.mticketing.view.pages.promo_actions.activity.details

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.CityModel
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionTrainDomainEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.prefs.ErrorsStorege
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractor
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.navigation.DLSearchNavigationUnit
import com.evvotia.mticketing.view.navigation.DLTrainListNavigationUnit
import com.evvotia.mticketing.view.navigation.PagePromoActionDetailsNavigationUnit
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit
import com.evvotia.mticketing.view.pages.promo_actions.viewmodel.PromoActionDetailsViewModel
import com.evvotia.mticketing.view.stages.search.departure.viewmodel.MinPricesViewModel
import com.evvotia.mticketing.view.stages.search.viewmodel.SearchViewModel

import io.reactivex.disposables.Disposable

import java.util.Date

import org.joda.time.DateTime
import org.joda.time.LocalDate

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds no screen state of its own beyond fromSearch and the min-price subscription; the
 * repositories and interactor are lateinit and must be injected before onFirstCreate runs.
 */
class PromoActionDetailsActivityPresenter(val commandFactory: CommandFactory) :
    BasePresenter<PromoActionDetailsActivityStateModel, PromoActionDetailsViewModel>() {
    /**
     * Keys of the launching intent's extras, read only on the id path of checkoutData.
     */
    private val ACTION_ID = "ACTION_ID"
    private val FROM_SEARCH = "FROM_SEARCH"

    lateinit var promoActionsRepository: PromoActionsRepository
    lateinit var schedulersProvider: SchedulersProvider

    lateinit var minPricesInteractor: MinPricesInteractor

    /**
     * Chooses, in processTrain's search branch, between opening a new search screen (false) and
     * flagging the existing SearchViewModel (true).
     */
    var fromSearch: Boolean = false
    private var minPriceDisposable: Disposable? = null

    /**
     * The action is loaded once per presenter, not on every view attach.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        checkoutData()
    }

    /**
     * Works only when both station names are non-empty, otherwise nothing but the tracking event
     * happens. An inactive action, or one whose ranges are all over, leads to a prefilled search
     * screen; otherwise to a train list dated at the first usable range.
     */
    fun processTrain(promoActionTrain: PromoActionTrainDomainEntity, isActive: Boolean) {
        viewModel.collapseTopViews = false
        MTicketingApplication.INSTANCE.trackFirebaseEvent("AnBuyTicketSale", null)
        if (!TextUtils.isEmpty(promoActionTrain.departureStation) && !TextUtils.isEmpty(promoActionTrain.arrivalStation)) {

            // Stays at now when the chosen range already covers today; only a range starting later
            // replaces it.
            var dateFrom: DateTime? = DateTime.now()
            // Midnight at the start of today in the default time zone, so a range ending earlier
            // today still counts as over.
            val todayMillis = LocalDate().toDate().time
            // Looks for a range that is current or still ahead; a range ahead moves the departure date
            var hasActualRange = false
            val departureRanges = promoActionTrain.departureRanges
            if (departureRanges != null) {
                for (range in departureRanges) {
                    // Parsed as (from after today) or (to before today), so true means the range
                    // does not cover today. Example with today = T: from = T+2d sets dateFrom to
                    // T+2d; to = T-1d with from null or past skips on; from null and to null falls
                    // through as current.
                    if (range.from != null && range.from.millis > todayMillis || (range.to != null && range.to.millis < todayMillis)) {
                        // A range not covering today with no later start is over, so the loop
                        // tries the next one.
                        if (range.from == null || range.from.millis <= todayMillis) {
                            continue
                        }
                        dateFrom = range.from
                    }
                    // Reached by a current range or one starting later; the first such range in
                    // list order wins.
                    hasActualRange = true
                    break
                }
            }
            // A null ranges list leaves hasActualRange false, so it is treated like an inactive
            // action.
            if (!isActive || !hasActualRange) {
                // Both lookups run together and the pair arrives once both have emitted; each side
                // is a list of cities.
                commandFactory.searchCitiesCommand.searchCitiesObservable_R(promoActionTrain.departureStation, true)
                    .zipWith(commandFactory.searchCitiesCommand.searchCitiesObservable_R(promoActionTrain.arrivalStation, true),
                        { t1, t2 -> Pair(t1, t2) })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Uses the first match of each list and today's date, not dateFrom, since
                        // this branch ignores the ranges.
                        storeSearchParams(it?.first?.first(), it?.second?.first(), DateTime.now().toDate())
                        if (!fromSearch) {
                            getNavigation()?.let { navigation ->
                                val unit = DLSearchNavigationUnit()
                                unit.setNavigationData(DLSearchNavigationUnit.DLSearchData().apply {
                                    date[0] = DateTime.now().toDate()
                                    // A missing match or code becomes "0" in the navigation data.
                                    fromCity = (it?.first?.first()?.stationCode ?: 0).toString()
                                    toCity = (it?.second?.first()?.stationCode ?: 0).toString()
                                    fromCityCode = (it?.first?.first()?.stationCode ?: 0).toString()
                                    toCityCode = (it?.second?.first()?.stationCode ?: 0).toString()
                                    fromPromo = true
                                })
                                navigation.open(unit)
                            }
                        } else {
                            SearchViewModel.getInstance().fromPromo = true
                        }
                        // The promo screen closes in both cases, so the user lands on the search
                        // screen.
                        getNavigation()?.close()
                    }, { throwable -> ThrowableHelper.logError(throwable, true) })

            } else {
                // The apply block fills the shared TrainListData across both nested callbacks;
                // inside them, this and the bare fields refer to it, not to the presenter.
                DLTrainListNavigationUnit.TrainListData().apply {
                    // Set before the lookups so storeSearchParams below can reuse date[0].
                    date[0] = dateFrom?.toDate() ?: DateTime.now().toDate()
                    // Lookups are chained, not zipped, so the arrival lookup starts only after the
                    // departure city is known.
                    commandFactory.searchCitiesCommand.searchCitiesForCheckMultiStation_observable(promoActionTrain.departureStation, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ cityModel ->
                            fromCity = (cityModel?.name ?: promoActionTrain.departureStation).toString()
                            fromCityCode = cityModel?.stationCode?.toString()
                            // A failure here is only logged, so no train list opens and no params
                            // are stored.
                            commandFactory.searchCitiesCommand.searchCitiesForCheckMultiStation_observable(promoActionTrain.arrivalStation, true)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ toCityModel ->
                                    toCity = (toCityModel?.name ?: promoActionTrain.arrivalStation).toString()
                                    toCityCode = toCityModel?.stationCode?.toString()
                                    fromPromo = true
                                    // Passes the raw ranges on so the train list can use them.
                                    this.departureRanges = promoActionTrain.departureRanges
                                    storeSearchParams(cityModel, toCityModel, date[0])
                                    // Min prices are fetched only when both lookups return a city.
                                    if (cityModel != null && toCityModel != null) {
                                        getMinPriceForDirection(Pair(cityModel.stationCode, toCityModel.stationCode))
                                    }
                                    getNavigation()?.let { navigation ->
                                        val unit = DLTrainListNavigationUnit()
                                        // Hands over the filled TrainListData itself.
                                        unit.setNavigationData(this)
                                        navigation.open(unit)
                                    }
                                }, { throwable -> ThrowableHelper.logError(throwable, true) })
                        }, { throwable -> ThrowableHelper.logError(throwable, true) })
                }
            }
        }
    }

    private fun cleanupSearchParams() {
        commandFactory.cleanupTrainSearchCommand.cleanSearchParams()
    }

    /**
     * Results go to the MinPricesViewModel singleton rather than this presenter's view model.
     */
    private fun getMinPriceForDirection(pairFromTo: Pair<Int, Int>) {
        val minPricesViewModel = MinPricesViewModel.getInstance()
        minPriceDisposable = minPricesInteractor.getMinPriceForDirection(pairFromTo.first.toString(), pairFromTo.second.toString())
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                // The subscription ends itself on Success or Failure; Loading keeps it alive and
                // shows progress.
                when (it) {
                    is Resource.Loading -> minPricesViewModel.inProgress = true
                    is Resource.Success -> {
                        minPricesViewModel.setMinPrices(it.data)
                        minPricesViewModel.inProgress = false
                        disposeMinPrice()
                    }
                    is Resource.Failure -> {
                        minPricesViewModel.inProgress = false
                        minPricesViewModel.setMinPrices(null)
                        disposeMinPrice()
                    }
                }
            },
                {
                    ThrowableHelper.logError(it, true)
                })
    }

    /**
     * Saves one adult, the two cities and the date as the user's train search parameters.
     */
    private fun storeSearchParams(cityFrom: CityModel?, cityTo: CityModel?, selectedDate: Date) {
        val searchCriteriaModel = SimpleTrainSearchCriteriaModel()
        searchCriteriaModel.startCity = cityFrom?.name
        searchCriteriaModel.endCity = cityTo?.name
        // A null city yields the string form of null, not an empty value.
        searchCriteriaModel.startCityCode = cityFrom?.stationCode.toString()
        searchCriteriaModel.endCityCode = cityTo?.stationCode.toString()
        searchCriteriaModel.startDate = selectedDate
        searchCriteriaModel.adultCount = 1

        commandFactory.userSearchParamsService.storeTrainSearchParams(searchCriteriaModel, 0, false)
    }

    @SuppressLint("CheckResult")
    fun checkoutData() {
        // The alias path reports failures to the previous screen and closes; the id path ignores
        // non-success results.
        if (byAlias()) {
            viewModel.showPreloader = true
            promoActionsRepository.getActionByAlias(alias ?: "")
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            getViewModel().promoActionDetails = it.data
                            getViewModel().promoActionTrains = getViewModel().promoActionDetails?.trains ?: emptyList()
                        }
                        is Resource.Failure -> {
                            // With noError set, failures close the screen silently.
                            if (!noError) {
                                // A 404 gives a not-found message, other HTTP codes give no
                                // message, and non-HTTP failures give a service-unavailable
                                // message.
                                if (it.exception is MTException.HttpException) {
                                    if ((it.exception as MTException.HttpException).code == 404) {
                                        setPromoErrorOnPrevScreen("К сожалению, данная акция не найдена")
                                    }
                                } else {
                                    setPromoErrorOnPrevScreen("Сервис временно недоступен")
                                }
                            }
                            // Runs for every failure, with or without a message.
                            getNavigation()?.close()
                        }
                    }
                }, {
                    ThrowableHelper.logError(it, true)
                })
        } else {
            // Missing extras fall back to id 0.
            val promoActionId = getNavigation()?.activity?.intent?.extras?.getLong(ACTION_ID).defaultValueIfNull(0L)
            fromSearch = getNavigation()?.activity?.intent?.extras?.getBoolean(FROM_SEARCH, false).defaultValueIfNull(false)
            promoActionsRepository.getActionById(promoActionId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({
                    when (it) {
                        is Resource.Success -> {
                            getViewModel().promoActionDetails = it.data
                            getViewModel().promoActionTrains = getViewModel().promoActionDetails?.trains ?: emptyList()
                        }
                        else -> {
                        }

                    }
                }, {
                    ThrowableHelper.logError(it, true)
                })

        }
    }

    /**
     * An empty alias counts as absent and sends checkoutData down the id path.
     */
    fun byAlias(): Boolean = !alias.isNullOrEmpty()

    /**
     * Returns true only when the text was copied, which also shows a toast and logs an event; a
     * null context or empty text does nothing and returns false.
     */
    fun copyPromoToClipboard(context: Context?, text: CharSequence?): Boolean {
        return if (context != null && !TextUtils.isEmpty(text)) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("promocode", text)
            clipboard.setPrimaryClip(clip)
            setToast(context.getString(R.string.promo_copied))
            MTicketingApplication.INSTANCE.trackFirebaseEvent("AnCopyPromocode", null)

            true
        } else {
            false
        }
    }

    /**
     * Read fresh from the navigation data on each access; null when there is no navigation.
     */
    val alias: String? get() = getNavigation()?.getData(PagePromoActionDetailsNavigationUnit())?.alias

    /**
     * Defaults to false, meaning errors are reported.
     */
    val noError: Boolean get() = getNavigation()?.getData(PagePromoActionDetailsNavigationUnit())?.noError.defaultValueIfNull(false)

    fun gotoSearch() {
        getNavigation()?.open(SearchNavigationUnit())
    }

    /**
     * Clears the reference so a later call is a no-op and a new request can store its own
     * disposable.
     */
    fun disposeMinPrice() {
        minPriceDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            minPriceDisposable = null
        }
    }

    /**
     * Written to app-level storage so the screen shown after this one closes can display it.
     */
    fun setPromoErrorOnPrevScreen(error: String) {
        ErrorsStorege(MTicketingApplication.INSTANCE).setError(error)
    }

}
