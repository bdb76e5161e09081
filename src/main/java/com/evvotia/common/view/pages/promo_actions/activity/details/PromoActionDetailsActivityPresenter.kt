/*
 * Drives a promo action details screen. On first creation it loads the action, either by alias
 * from navigation data or by numeric id from intent extras, and puts the action and its trains
 * into the view model. When a promo train is picked, processTrain turns the departure and arrival
 * stations into cities and saves them as the last search. It then either opens the general search
 * screen, or runs a train search and sends the result to the train list or the transfer stations
 * screen. Min prices for the direction load alongside into a shared MinPricesViewModel, and two
 * disposables keep both requests cancellable.
 */
package com.evvotia.common.view.pages.promo_actions.activity.details

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.services.mappers.TransferRouteMapper
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.domain.models.to50.SegmentSearchCriteriaModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchResultModel
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDomainEntity
import com.evvotia.common.model.common.ErrorMessage
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.prefs.ErrorsStorege
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.common.model.repository.trains.TrainsRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.DLSearchNavigationUnit
import com.evvotia.common.view.navigation.DLTrainListNavigationUnit
import com.evvotia.common.view.navigation.PagePromoActionDetailsNavigationUnit
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.navigation.TransferStationsNavigationUnit
import com.evvotia.common.view.pages.promo_actions.viewmodel.PromoActionDetailsViewModel
import com.evvotia.common.view.stages.search.departure.viewmodel.MinPricesViewModel
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.joda.time.LocalDate
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date

/**
 * The repositories, schedulers provider and interactor below are lateinit, so they must be
 * assigned before onFirstCreate triggers checkoutData; otherwise the first access throws
 * UninitializedPropertyAccessException.
 */
class PromoActionDetailsActivityPresenter(
    val commandFactory: CommandFactory,
) : BasePresenter<PromoActionDetailsActivityStateModel, PromoActionDetailsViewModel>() {

    /**
     * Intent extra key that holds the numeric action id, read only when no alias is present.
     */
    private val ACTION_ID = "ACTION_ID"

    /**
     * Intent extra key for the fromSearch flag, read in the same id-based branch.
     */
    private val FROM_SEARCH = "FROM_SEARCH"

    lateinit var promoActionsRepository: PromoActionsRepository

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var trainsRepository: TrainsRepository

    lateinit var clientSettingsRepository: ClientSettingsRepository

    lateinit var minPricesInteractor: MinPricesInteractor

    /**
     * Holds the train search subscription from processTrain so disposeTrainSearch can cancel it;
     * it is replaced on each new search.
     */
    var mSearchTrainsDisposable: Disposable?=null

    /**
     * Holds the min price subscription; disposeMinPrice clears it once a final result arrives.
     */
    private var minPriceDisposable: Disposable? = null

    /**
     * Safe to call repeatedly: it disposes only a live subscription and always resets the field to
     * null, so a second call does nothing.
     */
    fun disposeTrainSearch() {
        if (mSearchTrainsDisposable != null) {
            if (!mSearchTrainsDisposable!!.isDisposed) {
                mSearchTrainsDisposable!!.dispose()
            }
            mSearchTrainsDisposable = null
        }
    }


  /**
   * Set from the FROM_SEARCH extra only in the id-based branch of checkoutData; setFromSearch can
   * override it.
   */
  private var fromSearch = false

    /**
     * Station codes are sent as strings, for example Pair(2000000, 2004000) becomes "2000000" and
     * "2004000". Results are written into the MinPricesViewModel singleton, so any screen reading
     * that instance sees them.
     */
    fun getMinPriceForDirection(pairFromTo: Pair<Int, Int>) {
        val minPricesViewModel: MinPricesViewModel = MinPricesViewModel.getInstance()
        minPriceDisposable = minPricesInteractor.getMinPriceForDirection(
            pairFromTo.first.toString(),
           pairFromTo.second.toString()
        ).subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ result ->
                when (result) {
                    is Resource.Loading -> {
                        // Loading only toggles the progress flag; prices already shown are left
                        // untouched until a final result.
                        minPricesViewModel.setInProgress(true)
                    }
                    is Resource.Failure -> {
                        // On failure prices are cleared to null rather than kept, so a stale
                        // direction never shows.
                        minPricesViewModel.setInProgress(false)
                        minPricesViewModel.setMinPrices(null)
                        // Failure and Success are treated as final, and disposing here stops
                        // further emissions and drops the reference.
                        disposeMinPrice()
                    }
                    is Resource.Success -> {
                        minPricesViewModel.setMinPrices(result.data)
                        minPricesViewModel.setInProgress(false)
                        disposeMinPrice()
                    }
                }
            }, { ThrowableHelper.logError(it, true) })
    }

    /**
     * Loading runs only on the first creation, not on recreation, so the view model keeps the data
     * it already loaded.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()

        // Must run after navigation is attached, since both branches read their input from
        // navigation.
        checkoutData()
    }

    @SuppressLint("CheckResult")
    fun checkoutData() {

        // A non-empty alias in the navigation data takes priority over the intent's ACTION_ID.
        if (byAlias()) {
            // The preloader is set only in this alias branch; the id branch never sets it.
            getViewModel().showPreloader = true
            // Resolved aliases are never null here, because byAlias returned true only for a
            // non-empty alias.
            promoActionsRepository.getActionByAlias(getAlias() ?: "")
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({
                    // Loading returns early so intermediate emissions leave the view model
                    // unchanged.
                    when (it) {
                        is Resource.Loading -> return@subscribe
                        is Resource.Success -> {
                            getViewModel().promoActionDetails = it.data
                            // A missing trains list becomes an empty list, so the view always gets
                            // a non-null list.
                            getViewModel().promoActionTrains = getViewModel().promoActionDetails?.trains ?: emptyList()
                        }
                        is Resource.Failure -> {

                            // With noError set in the navigation data, no message is stored, but
                            // the screen still closes below.
                            if (!getNoError()) {
                                // For HTTP failures only status 404 stores a message; any other
                                // HTTP status stores nothing.
                                if (it.exception is MTException.HttpException) {
                                    if (it.exception.code == 404) {

                                        // The message is stored for the previous screen to read,
                                        // since this screen closes right after.
                                        setPromoErrorOnPrevScreen(
                                            "\u041a \u0441\u043e\u0436\u0430\u043b\u0435\u043d\u0438\u044e, \u0434\u0430\u043d\u043d\u0430\u044f \u0430\u043a\u0446\u0438\u044f \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u0430"
                                        )
                                    }
                                } else {

                                    // Non-HTTP failures store a different fixed message.
                                    setPromoErrorOnPrevScreen(
                                        "\u0421\u0435\u0440\u0432\u0438\u0441 \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u043e \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d"
                                    )
                                }
                            }

                            // Every failure closes the screen, whether or not a message was
                            // stored.
                            navigation?.close()
                        }
                    }
                }, {
                    ThrowableHelper.logError(it, true)
                })
        } else {
            // A missing extras bundle gives 0L.
            val actionId = defaultValueIfNull(navigation?.activity?.intent?.extras?.getLong(ACTION_ID), 0L)
            // Defaults to false when the extras or the key are absent.
            fromSearch = defaultValueIfNull(navigation?.activity?.intent?.extras?.getBoolean(FROM_SEARCH, false), false)

            // Only Success is handled here, so Loading and Failure leave the view model as it was.
            promoActionsRepository.getActionById(actionId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({
                    if (it is Resource.Success) {
                        getViewModel().promoActionDetails = it.data
                        getViewModel().promoActionTrains = getViewModel().promoActionDetails?.trains ?: emptyList()
                    }
                }, {
                    ThrowableHelper.logError(it, true)
                })
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either means the id path is used.
     */
    fun byAlias(): Boolean {
        return !TextUtils.isEmpty(getAlias())
    }

    /**
     * Reads the alias from the data attached to the promo details navigation unit; null when
     * navigation or data is absent.
     */
    fun getAlias(): String? {
        return navigation?.getData(PagePromoActionDetailsNavigationUnit())?.alias
    }

    fun getFromSearch(): Boolean {
        return fromSearch
    }

    /**
     * False unless the navigation data explicitly sets noError to true.
     */
    fun getNoError(): Boolean {
        return defaultValueIfNull(
            navigation?.getData(PagePromoActionDetailsNavigationUnit())?.noError,
            false
        )
    }

    fun setFromSearch(fromSearch: Boolean) {
        this.fromSearch = fromSearch
    }

    /**
     * Both subscriptions in this method are fire-and-forget except the train search, which is kept
     * in mSearchTrainsDisposable.
     */
    @SuppressLint("CheckResult")
    fun processTrain(promoActionTrain: PromoActionTrainDomainEntity, isActive: Boolean) {

        // Expands the top views before any navigation starts.
        getViewModel().collapseTopViews = false

        app.analyticsService.trackAppMetrica("AnBuyTicketSale", null)

        // If either station text is empty the method does nothing after the analytics event.
        if (!TextUtils.isEmpty(promoActionTrain.departureStation) &&
            !TextUtils.isEmpty(promoActionTrain.arrivalStation)
        ) {

            // Defaults to now and changes only when a future range start is found; it is used only
            // in the train list branch.
            var dateTime: DateTime? = DateTime.now()
            // ts is the start of today in local time, so a range ending earlier today still counts
            // as covering today.
            val ts = LocalDate().toDate().time
            var isExpired = true
            if (promoActionTrain.departureRanges != null) {
                // Stops at the first range that covers today or starts in the future
                for (range in promoActionTrain.departureRanges) {
                    // The outer condition is true when the range does not cover today: it starts
                    // after today or ended before it. A range covering today breaks at once with
                    // dateTime left as now. Example: a range starting tomorrow passes here, then
                    // sets dateTime to tomorrow.
                    if (range.from != null && range.from.millis > ts || range.to != null && range.to.millis < ts) {
                        // A range that ended in the past, or has no start, is skipped, and
                        // isExpired stays true unless a later range matches.
                        if (range.from == null || range.from.millis <= ts) {
                            continue
                        }
                        dateTime = range.from
                    }
                    // Reached for a range covering today or a range starting in the future; no
                    // ranges at all keeps isExpired true.
                    isExpired = false
                    break
                }
            }

            // An inactive action always takes the plain search path; an active one does so only
            // when no range covers today or later.
            if  ( if (isActive) isExpired else true) {
                val departureCities = commandFactory.searchCitiesCommand.searchCitiesObservable_R(promoActionTrain.departureStation, true)
                val arrivalCities = commandFactory.searchCitiesCommand.searchCitiesObservable_R(promoActionTrain.arrivalStation,true)
                // zipWith pairs the two lookup results so both city lists are available in one
                // callback.
                departureCities.zipWith(arrivalCities, { first, second -> Pair<List<CityModel>, List<CityModel>>(first, second) })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Uses the first match of each list and today's date as the saved search.
                        storeSearchParams(it?.first?.first(), it?.second?.first(), DateTime.now().toDate())
                        val spinnerNavigationModel = DLSearchNavigationUnit.DLSearchData()
                            .apply {
                                this.date[0] = DateTime.now().toDate()
                                // Display and code fields both get the station code, with 0 when
                                // no city is found, for example 0 becomes "0".
                                this.fromCity = (it?.first?.first()?.stationCode ?: 0).toString()
                                this.toCity = (it?.second?.first()?.stationCode ?: 0).toString()
                                this.fromCityCode = (it?.first?.first()?.stationCode ?: 0).toString()
                                this.toCityCode = (it?.second?.first()?.stationCode ?: 0).toString()
                            }

                        navigation?.open(DLSearchNavigationUnit().also {
                            it.setNavigationData(spinnerNavigationModel)
                        })
                        // This screen closes once the search screen is opened.
                        navigation?.close()
                    }, { ThrowableHelper.logError(it, true) })

            } else {
                // The start date is the chosen range start, or now when the loop kept the default.
                val spinnerNavigationModel = DLTrainListNavigationUnit.TrainListData()
                    .apply {
                        date[0] = dateTime?.toDate()
                            ?: DateTime.now().toDate()
                    }

                // The arrival lookup starts only inside the departure callback, so the two run one
                // after the other and the arrival lookup runs again for each departure emission.
                commandFactory.searchCitiesCommand.searchCitiesForCheckMultiStation_observable( promoActionTrain.departureStation, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ city ->
                        spinnerNavigationModel.fromCity = (city?.name ?: promoActionTrain.departureStation).toString()
                        // With no city found, the display name falls back to the raw station text
                        // and the code stays null.
                        spinnerNavigationModel.fromCityCode = city?.stationCode?.toString()

                        commandFactory.searchCitiesCommand.searchCitiesForCheckMultiStation_observable( promoActionTrain.arrivalStation, true)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ cityTo ->
                                spinnerNavigationModel.toCity = (cityTo?.name ?: promoActionTrain.arrivalStation).toString()
                                spinnerNavigationModel.toCityCode =  cityTo?.stationCode?.toString()
                                // fromPromo and the ranges travel with the navigation data to the
                                // train list screen.
                                spinnerNavigationModel.fromPromo = true
                                spinnerNavigationModel.departureRanges = promoActionTrain.departureRanges
                                // Saves the search with the promo date, not today, unlike the
                                // plain search path.
                                storeSearchParams(city, cityTo, spinnerNavigationModel.date[0])
                                // Min prices are fetched only when both lookups return a city.
                                if (city != null && cityTo != null) {
                                    getMinPriceForDirection(Pair(city.stationCode,cityTo.stationCode))
                                }

                                // Builds a single-segment criteria model from the same navigation
                                // data later passed to the train list.
                                val searchModel = getTrainSearchModel(spinnerNavigationModel)

                                // When offline, no request is made and an offline error is shown
                                // instead.
                                val isNetworkConnected = app.networkHelper.isConnected("PromoActionDetailsActivityPresenter")
                                if (isNetworkConnected) {
                                    // Searches for one passenger as a first search; preorder
                                    // inclusion follows the client setting.
                                    val disposable: Flowable<Resource<List<TrainSearchResultModel>>> = trainsRepository.trainList(
                                        trainSearchCriteriaModel = searchModel,
                                        passCnt = 1,
                                        isFirstSearch = true ,
                                        includePreBooking = clientSettingsRepository.addServicePreorder,
                                        res = app.resources

                                    )
                                        .subscribeOn(schedulersProvider.io())
                                        .observeOn(schedulersProvider.ui())

                                    // The resulting subscription is stored so disposeTrainSearch
                                    // can cancel it.
                                    mSearchTrainsDisposable = disposable.subscribe({ trainsListResource: Resource<List<TrainSearchResultModel>> ->

                                        if (trainsListResource is Resource.Loading) {
                                            // Loading only raises the progress flag; navigation
                                            // waits for a final result.
                                            getViewModel().trainsInProgress = true


                                        } else if (trainsListResource is Resource.Success) {
                                                getViewModel().trainsInProgress = false
                                            showTrainsList(spinnerNavigationModel)

                                        } else if (trainsListResource is Resource.Failure) {
                                            getViewModel().trainsInProgress = false

                                            if (trainsListResource.exception is MTException.HttpException) {
                                                val exception: MTException.HttpException =
                                                    trainsListResource.exception as MTException.HttpException
                                                if (exception.serverMessage != null) {
                                                    val code = exception.serverMessage.code

                                                    // Server codes 5501, 5004, 5064, 5060, 5058 and
                                                    // 15058 each still open the train list. Code 15061
                                                    // opens transfer stations. A null or any other code
                                                    // clears the search params and shows the server
                                                    // message.
                                                    if (code == null || code != 5501) {
                                                        if (code == null || code != 5004) {
                                                            if (code == null || code != 5064) {
                                                                if (code == null || code != 5060) {
                                                                    if (code == null || code != 5058) {
                                                                        if (code == null || code != 15058) {
                                                                            if (code == null || code != 15061) {
                                                                                commandFactory.cleanupTrainSearchCommand.cleanSearchParams()
                                                                                setError(exception.serverMessage.message)
                                                                                sendStateModel()


                                                                            } else {
                                                                                // Marks the saved search as two segments before
                                                                                // moving to transfer stations; the start date cannot
                                                                                // be null here because it was set from dateTime or
                                                                                // now.
                                                                                trainsRepository.userSearchParamsService.storeSegmentsCount(2)
                                                                                commandFactory.cleanupTrainSearchCommand.cleanSearchParams()
                                                                                showTransferStationsList(exception.serverMessage, spinnerNavigationModel.date[0]!!,
                                                                                    promoActionTrain)
                                                                            }
                                                                        } else {

                                                                            showTrainsList(spinnerNavigationModel)

                                                                        }
                                                                    } else {
                                                                            showTrainsList(spinnerNavigationModel)

                                                                    }
                                                                } else {
                                                                      showTrainsList(spinnerNavigationModel)
                                                                }
                                                            } else {
                                                                  showTrainsList(spinnerNavigationModel)
                                                            }
                                                        } else {

                                                            showTrainsList(spinnerNavigationModel)

                                                        }
                                                    } else {

                                                        showTrainsList(spinnerNavigationModel)

                                                    }
                                                } else {
                                                    // An HTTP failure without a server message shows the
                                                    // exception's own message.
                                                    commandFactory.cleanupTrainSearchCommand.cleanSearchParams()
                                                    setError(exception.message)
                                                    sendStateModel()
                                                }
                                            }else {
                                                // Non-HTTP failures show an error only when a cause
                                                // exists; with no cause nothing is shown.
                                                val cause = trainsListResource.exception.cause
                                                if (cause != null) {

                                                    setError(cause)
                                                    sendStateModel()

                                                }
                                            }
                                            // Runs after every Failure branch, so search params
                                            // are cleared even when the train list is opened.
                                            commandFactory.cleanupTrainSearchCommand.cleanSearchParams()
                                        }
                                    }) { throwable: Throwable ->
                                        ThrowableHelper.logError(throwable, true)
                                        // An error in the stream itself resets progress, clears
                                        // the search params and drops the subscription.
                                        getViewModel().trainsInProgress = false
                                        commandFactory.cleanupTrainSearchCommand.cleanSearchParams()
                                        disposeTrainSearch()
                                    }
                                } else {
                                    getViewModel().trainsInProgress = false
                                                setOfflineError()
                                }
                            },{ ThrowableHelper.logError(it, true) }
                            )

                    }, { ThrowableHelper.logError(it, true) })
            }
        }
    }

    /**
     * Example: a date of 10:00 tomorrow from city code "2000000" to "2004000" gives one segment
     * with those values; no return segment is added.
     */
    fun getTrainSearchModel(data: DLTrainListNavigationUnit.TrainListData): TrainSearchCriteriaModel {
        val model = TrainSearchCriteriaModel()
        val segmentList = ArrayList<SegmentSearchCriteriaModel>()

        val segment = SegmentSearchCriteriaModel()

        segment.startDate = data.date[0]
        segment.startCity = data.fromCity
        segment.startCityCode = data.fromCityCode
        segment.endCity = data.toCity
        segment.endCityCode = data.toCityCode
        segmentList.add(segment)
        model.segments = segmentList
        return model
    }


    private fun showTrainsList(data : DLTrainListNavigationUnit.TrainListData) {
      navigation?.open(DLTrainListNavigationUnit().also {
            it.setNavigationData(data)
        })
    }

    /**
     * The server error message and date are mapped to a transfer route; the departure ranges are
     * passed along with a false flag.
     */
    private fun showTransferStationsList(serverMessage: ErrorMessage, date: Date, trainSearchModel : PromoActionTrainDomainEntity) {
         navigation?.open(TransferStationsNavigationUnit().also {
            it.setNavigationData(
                TransferRouteMapper().mapTransferRoute(serverMessage, date),
                date, false, trainSearchModel.departureRanges
            )
        })
    }

    /**
     * adultCount is fixed at 1. A null city leaves the name null, but its code becomes the text
     * "null", because toString is called on a null value.
     */
    fun storeSearchParams(cityFrom: CityModel?, cityTo: CityModel?, selectedDate: Date?) {
        val model: SimpleTrainSearchCriteriaModel = SimpleTrainSearchCriteriaModel()
        model.startCity = cityFrom?.name
        model.endCity = cityTo?.name
        model.startCityCode = cityFrom?.stationCode.toString()
        model.endCityCode = cityTo?.stationCode.toString()
        model.startDate = selectedDate
        model.adultCount = 1
        commandFactory.userSearchParamsService.storeTrainSearchParams(model, 0, false)
    }


    /**
     * Returns false without side effects when the context is null or the promo text is null or
     * empty.
     */
    fun copyPromoToClipboard(
        context: Context?,
        promo: CharSequence?
    ): Boolean {
        if (null != context && !TextUtils.isEmpty(promo)) {

            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip uses the label "promocode"; only the text is copied.
            var clip = ClipData.newPlainText("promocode", promo)
            clipboard.setPrimaryClip(clip)
            val toast: String = context.getString(R.string.promo_copied)
            // The toast text comes from the promo_copied resource of the given context.
            setToast(toast)
            app.analyticsService.trackAppMetrica("AnCopyPromocode", null)

            return true
        } else {
            return false
        }
    }

    fun gotoSearch() {
      navigation?.open(SearchNavigationUnit())
    }

    /**
     * The message is stored through ErrorsStorege built on the application instance, not this
     * screen's context; nothing in this class reads it back.
     */
    fun setPromoErrorOnPrevScreen(errorMsg: String) {
        val storage = ErrorsStorege(MTicketingApplication.INSTANCE)
        storage.setError(errorMsg)
    }

    /**
     * Same pattern as disposeTrainSearch: idempotent, and the field is always null afterwards.
     */
    fun disposeMinPrice() {
        if (minPriceDisposable != null) {
            if (!minPriceDisposable!!.isDisposed) {
                minPriceDisposable!!.dispose()
            }
            minPriceDisposable = null
        }
    }
}
