/*
 * Drives the splash screen: it runs startup loading, turns incoming links and push extras into
 * navigation, and decides whether onboarding should be shown. onPostCreate comes first; it may run
 * appInit, then loadData fires several background requests and immediately invokes the caller's
 * continuation. processDlSchemeIntentExtras turns push extras into a custom-scheme Uri whose query
 * keys end in _pushparam, and handleDeepLink reads those keys back to pick a route. Most routes
 * open one navigation unit and then close the splash through the navigation inherited from
 * BasePresenter, so nothing happens while navigation is null.
 */
package com.evvotia.common.view.stages.splash

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import com.evvotia.common.view.preloader.services.PreloaderViews
import com.evvotia.common.AppId
import com.evvotia.common.PreBookingPayFromMailBlocker
import com.evvotia.common.StaticData
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.deeplink.DeepLinkService
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.repository.SessionIdRepository
import com.evvotia.common.model.repository.advice.AdviceRepository
import com.evvotia.common.model.repository.cities.CitiesRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.utils.UfsNotifications
import com.evvotia.common.utils.sbp.SBPBanks
import com.evvotia.common.view.navigation.DLPassengersNavigationUnit
import com.evvotia.common.view.navigation.DLSearchNavigationUnit
import com.evvotia.common.view.navigation.DLTrainListNavigationUnit
import com.evvotia.common.view.navigation.PageHelpNavigationUnit
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.navigation.PagePassengersNavigationUnit
import com.evvotia.common.view.navigation.PagePromoActionDetailsNavigationUnit
import com.evvotia.common.view.navigation.PagePromoActionsNavigationUnit
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.navigation.SubsciptionsNavigationUnit
import com.evvotia.common.view.pages.orders.expanded_state_manager.ExpandedStateManager
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity
import com.evvotia.common.view.stages.splash.viewmodel.SplashViewModel
import com.evvotia.common.view.utils.OnBoardCheckVersionUtils
import rx.functions.Action1
import java.util.Date

/**
 * The injected repositories and interactors are only read or subscribed to. The results this
 * presenter keeps are StaticData.staticFilesUrl, the onboarding preference, and the screen it
 * navigates to.
 */
class SplashActivityPresenter(
    private val commandFactory: CommandFactory,
    private val schedulersProvider: SchedulersProvider,
    private val userInteractor: UserInteractor,
    private val authorizationInteractor: AuthorizationInteractorImpl,
    private val dlService: DeepLinkService,
    private val promoActionsRepository: PromoActionsRepository,
    private val clientSettingsRepository: ClientSettingsRepository,
    private val citiesRepository: CitiesRepository,
    private val adviceRepository: AdviceRepository
) : BasePresenter<BaseStateModel, SplashViewModel>() {

    /**
     * CheckResult is suppressed because the returned subscription is discarded. Unlike the other
     * requests here, it is not passed to disposeOnDestroyWith, so it is not tied to the
     * presenter's lifetime.
     */
    @SuppressLint("CheckResult")
    private fun getAdvices() {
        // The success callback is empty, so any effect comes from the repository call itself.
        // Failures are only logged.
        adviceRepository.updateAdvices(true)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({
            }, {
                ThrowableHelper.logError(it, true)
            })
    }

    /**
     * Requests authorization info for its side effects only. Every Resource outcome is ignored,
     * errors are printed, and the subscription ends when the presenter is destroyed.
     */
    private fun getAuthInfo() {
        authorizationInteractor
            .getAuthorizationInfo()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({
                when (it) {
                    is Resource.Success -> {
                    }
                    is Resource.Failure -> {
                    }
                    else -> {}
                }
            }, {
                it.printStackTrace()
            })
            .disposeOnDestroyWith(this)
    }

    /**
     * Starts each request without waiting for any of them, so func runs before their results
     * arrive. Nothing invoked after it may rely on static files URL, profile or auth data being
     * loaded yet.
     */
    private fun loadData(func: () -> Unit) {
        getStaticFileUrl()
        getAdvices()
        updateProfileInfo()
        getAuthInfo()
        app.syncPassengers(0)

        // An empty or null result from SBPBanks sends one analytics event tagged CheckOnAppStart.
        // It does not block startup.
        val apps = SBPBanks.isSbpAppsExists()
        if (apps.isNullOrEmpty()) app.eventStreamerRepository.sendSBPBanksNotFoundEventPayload("CheckOnAppStart")

        checkIfNotificationsEnabled()
        func.invoke()
    }

    /**
     * The default of true opens the search screen. False only closes the splash, via continueBuy.
     */
    private fun openDefaultSearchOrContinueBuy(isTaskRoot: Boolean = true) {
        if (isTaskRoot) {
            openDefaultSearch()
        } else {
            continueBuy()
        }
    }

    /**
     * Rebuilds a custom-scheme Uri from push extras. The scr extra is appended to the path, and
     * every extra, scr included, is added as key_pushparam=value. For example, scr=orders and
     * open_from_push=1 give a path ending in e-ticket/orders and the parameters
     * scr_pushparam=orders and open_from_push_pushparam=1, followed by a trailing &. Parameter
     * order follows the bundle's keySet. A null extra value is appended as the text null. Without
     * an scr key, or without extras at all, the result is null.
     */
    fun processDlSchemeIntentExtras(intent: Intent): Uri? {
        intent.extras?.let { extras ->
            val sb = StringBuilder("rzdticketapp://e-ticket/")
            val sb_params = StringBuilder("?")
            var deepLinkExists = false
            extras.keySet().forEach {
                if (it == "scr") {
                    sb.append(intent.getStringExtra(it))
                    deepLinkExists = true
                }
                // The _pushparam suffix is what handleDeepLink later queries as
                // open_from_push_pushparam and scr_pushparam.
                sb_params.append(it).append("_pushparam").append("=")
                val value = extras.get(it)
                "getDeepLink() $it = $value"
                sb_params.append(value.toString()).append("&")
            }
            if (deepLinkExists) return Uri.parse(sb.append(sb_params.toString()).toString())
        }
        return null
    }

    /**
     * Uses the data-layer DeepLinkService passed in by handleDeepLink, not the injected dlService.
     */
    private fun processPromoPush(deepLinkService: com.evvotia.common.data.services.common.DeepLinkService, deepLink: Uri?, showError: Boolean) {
        deepLinkService.get_promo_push_alias(deepLink).let {

            "ALIAS == $it"

            // An empty or null alias opens the promo action list. Otherwise the details screen
            // opens for that alias, and showError goes into noError.
            if (TextUtils.isEmpty(it)) {
                navigation?.apply {
                    open(PagePromoActionsNavigationUnit().apply {
                        promoActionsNavigationData = PagePromoActionsNavigationUnit.PromoActionsNavigationData().apply {
                        }
                    })
                    close()
                }
            } else {
                navigation?.apply {
                    open(PagePromoActionDetailsNavigationUnit().apply {
                        promoActionDetailsNavigationData = PagePromoActionDetailsNavigationUnit.PromoActionDetailsNavigationData().apply {
                            alias = it
                            noError = showError
                        }
                    })
                    close()
                }
            }
        }
    }

    /**
     * Refreshes the user's profile for its side effects. The result is ignored and errors are only
     * printed.
     */
    private fun updateProfileInfo() {
        userInteractor.updateMeInfo()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({
            }, {
                it.printStackTrace()
            })
            .disposeOnDestroyWith(this)
    }

    /**
     * Reports whether notifications are enabled for the whole app, as NotificationManagerCompat
     * sees it, to the event stream. Per-channel settings are not checked.
     */
    fun checkIfNotificationsEnabled() {
        val enabled = NotificationManagerCompat.from(app).areNotificationsEnabled()
        app.eventStreamerRepository.sendPushNotificationsEnabledEvent(enabled)
    }

    /**
     * Deletes stored promo actions in the background. Both success and error are swallowed, so a
     * failed delete leaves the old actions in place without any trace.
     */
    fun clearPromoActions() {
        promoActionsRepository.deleteActions()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ }, {})
    }

    /**
     * Closes the splash without opening anything. This is what the isTaskRoot == false branch of
     * openDefaultSearchOrContinueBuy relies on, and also the fallback for unmatched http links.
     */
    fun continueBuy() {
        navigation?.close()
    }

    /**
     * Stores the server's static files URL in the global StaticData. A Success with null data and
     * a Failure both store an empty string. A thrown error is only logged and leaves the previous
     * value untouched.
     */
    fun getStaticFileUrl() {
        clientSettingsRepository.getServerInfo()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                when (it) {
                    is Resource.Success -> StaticData.staticFilesUrl = it.data?.staticFilesUrl ?: ""
                    is Resource.Failure -> StaticData.staticFilesUrl = ""
                    else -> {}
                }
            }, {
                ThrowableHelper.logError(it, true)
            })
            .disposeOnDestroyWith(this)
    }

    /**
     * Routes by scheme first. A null Uri or a Uri without a scheme falls to the default search or
     * continueBuy, as does any scheme not listed.
     */
    fun handleDeepLink(deepLink: Uri?, isTaskRoot: Boolean = true) {
        "presenter.handleDeepLink() $deepLink"
        deepLink?.scheme?.also { schema ->
            when (schema) {

                DL_SCHEME_BUS -> {
                    // A bus-scheme link without the e-search path matches no branch and triggers
                    // no navigation.
                    if (deepLink.toString().contains(DL_BUS)) {
                        openBusSearch()
                    }
                }

                "rzdticketapp" -> {
                    // A data-layer DeepLinkService is built for this one link and parses its
                    // parameters. referrerParam is passed on to both validation callbacks.
                    val dl = com.evvotia.common.data.services.common.DeepLinkService(commandFactory, deepLink)
                    val referrerParam = dl.getReferrer_param(deepLink)

                    // A missing flag counts as "0", so openFromPush is true only for exactly "1",
                    // which processDlSchemeIntentExtras writes when the push extra open_from_push
                    // is 1.
                    val pushFlag = deepLink?.getQueryParameter("open_from_push_pushparam").defaultValueIfNull("0")
                    val openFromPush = (pushFlag == "1")

                    val screenFomPush = deepLink?.getQueryParameter("scr_pushparam").defaultValueIfNull()

                    "openFromPush = $openFromPush"
                    "screenFomPush = $screenFomPush"
                    // Branches are tested in order and the first match wins. All path checks are
                    // case-insensitive substring tests on the full Uri string.
                    when {

                        deepLink.toString().contains(DL_ORDERS, true) -> {
                            // A success-buy event is sent only for push-opened orders links whose
                            // screen is PAYMENT_SUCCESS. The orders page opens in every case.
                            if (openFromPush && screenFomPush == "PAYMENT_SUCCESS") {
                                app.eventStreamerRepository?.sendPushSuccessBuyEventPayload("orderId:" + UfsNotifications.getPayloadOrderId())
                            }
                            navigation?.apply {
                                open(PageOrdersNavigationUnit(false, true))
                                close()
                            }
                        }

                        deepLink.toString().contains("://e-ticket/orderDetails", true) -> {
                            navigation?.let { nav ->
                                dlService.handle("://e-ticket/orderDetails", deepLink) {
                                    nav.open(it)
                                }
                            }
                        }

                        deepLink.toString().contains(DL_PASSENGERS, true) -> navigation?.apply {
                            open(DLPassengersNavigationUnit().apply {
                                setNavigationData(DLPassengersNavigationUnit.PassengersData().apply {
                                    this.referrer = dl.getReferrer_param(deepLink)
                                })
                            })
                            close()
                        }

                        // A missing date becomes the current time. isTrainListParamValid chooses
                        // between two paths: true leads to the train list via
                        // TrainListValidationOnNext, and false leads to the search form via
                        // SearchValidationOnNext. Its trailing lambda and the trailing lambdas of
                        // both validations fall back to openDefaultSearchOrContinueBuy.
                        deepLink.toString().contains(DL_TRAINS, true) -> dl.apply {
                            val filter = getTrainListFilter_param(deepLink)
                            val date = getDate_param(deepLink) ?: Date()
                            val passengers = getAdult_param(deepLink)
                            val codeFrom = getFromCity_param(deepLink)
                            val codeTo = getToCity_param(deepLink)

                            isTrainListParamValid(codeFrom, codeTo, passengers, {
                                if (it) {
                                    validateTrainListParam(codeFrom, codeTo, passengers, TrainListValidationOnNext(navigation, filter, date, referrerParam), {
                                        openDefaultSearchOrContinueBuy(isTaskRoot)
                                    })
                                } else {
                                    validateSearchParam(codeFrom, codeTo, passengers, SearchValidationOnNext(navigation, date, referrerParam), {
                                        openDefaultSearchOrContinueBuy(isTaskRoot)
                                    })
                                }
                            }, {
                                openDefaultSearchOrContinueBuy(isTaskRoot)
                            })
                        }

                        // Reached by any link that is neither a destination-select nor a search
                        // link, unless it came from a push whose screen is MAIN_SCREEN. Those
                        // excluded cases end up in the final else branch.
                        !deepLink.toString().contains(DL_SEARCH, true)
                                && !deepLink.toString().contains(DL_SEARCH_PUSH, true)
                                && (!openFromPush || screenFomPush != "MAIN_SCREEN") -> {
                            // In the push check, && binds tighter than ||. A link therefore counts
                            // as non-promo when it was not opened from a push, or when its screen
                            // is neither PROMO_ACTIONS nor PROMO_ACTION.
                            if (!deepLink.toString().contains(DL_PROMO_PUSH, true) &&
                                !deepLink.toString().contains("PROMO_ACTION", true)

                                && (!openFromPush || screenFomPush != "PROMO_ACTIONS" && screenFomPush != "PROMO_ACTION")
                                && (!deepLink.toString().contains("PROMO_ACTIONS", true))
                            ) {

                                // A BROWSER push always opens search, even when isTaskRoot is
                                // false.
                                if (openFromPush && screenFomPush == "BROWSER") {
                                    app.eventStreamerRepository?.sendPushBrowserReceivedEvent()
                                    openDefaultSearch()
                                } else {
                                    // A transaction-status link only closes the splash, whatever
                                    // isTaskRoot is.
                                    if (deepLink.toString().contains(DL_SBPAY_TRANSACTION_STATUS, true)) {
                                        continueBuy()
                                    } else
                                        openDefaultSearchOrContinueBuy(isTaskRoot)
                                }

                            } else {
                                // Push-opened promo links send one of two events depending on the
                                // screen. Every promo link then goes to processPromoPush with
                                // showError set to true.
                                when {
                                    openFromPush && screenFomPush == "PROMO_ACTIONS" -> {
                                        app.eventStreamerRepository?.sendPushPromoActionsReceivedEvent()
                                    }
                                    openFromPush && screenFomPush == "PROMO_ACTION" -> {
                                        app.eventStreamerRepository?.sendPushPromoActionReceivedEvent()
                                    }
                                }
                                processPromoPush(dl, deepLink, true)
                            }
                        }

                        else -> {
                            // The final branch covers search links and MAIN_SCREEN pushes. Unlike
                            // the train-list branch, the date here may stay null and is passed on
                            // as null.
                            if (openFromPush) {
                                app.eventStreamerRepository?.sendPushMainScreenReceivedEvent()
                            }
                            dl.apply {
                                val codeFrom = getFromCity_param(deepLink)
                                val codeTo = getToCity_param(deepLink)
                                val date = getDate_param(deepLink)
                                val passengers = getAdult_param(deepLink)

                                validateSearchParam(codeFrom, codeTo, passengers, SearchValidationOnNext(navigation, date, referrerParam), {
                                    openDefaultSearchOrContinueBuy(isTaskRoot)
                                })
                            }
                        }

                    }
                }

                "http", "https" -> {
                    // The same first-match-wins rule applies here. The preorder entry comes before
                    // the train-sales path that contains it and is matched only while
                    // PreBookingPayFromMailBlocker.canOpenPrebookingMail is true; otherwise the link
                    // opens like the train-sales one.
                    when {
                        // UNILINK_PROMO, UNILINK_HELP and UNILINK_LUCKY hold only a path, so they
                        // match on any host. The first four entries include the host.
                        deepLink.toString().contains(UNILINK_SEARCH, true) -> openDefaultSearch()
                        deepLink.toString().contains(UNILINK_ORDERS, true) -> openOrders()
                        deepLink.toString().contains(UNILINK_PASSENGERS, true) -> openPassengers()
                        // The last path segment becomes the alias. For a link ending in /akcii the
                        // segment is akcii, which openPromoActions treats as the list page.
                        deepLink.toString().contains(UNILINK_PROMO, true) -> openPromoActions(deepLink?.lastPathSegment)
                        deepLink.toString().contains(UNILINK_BUY_PREORDER, true) && PreBookingPayFromMailBlocker.canOpenPrebookingMail -> {
                            openBuyPreorder(deepLink?.getQueryParameter("preOrderId"))
                        }
                        deepLink.toString().contains(UNILINK_TRAINS, true) -> openDefaultSearchOrContinueBuy(isTaskRoot)
                        deepLink.toString().contains(UNILINK_HELP, true) -> openHelp()
                        deepLink.toString().contains(UNILINK_LUCKY, true) -> openLucky()
                        else -> continueBuy()
                    }
                }

                else -> {
                    openDefaultSearchOrContinueBuy(isTaskRoot)
                }

            }
        } ?: openDefaultSearchOrContinueBuy(isTaskRoot)
    }

    /**
     * Первый параметр показывать ли онбординг вообще
     * второй параметр надо ли показать полный онбординг или только обновленные экраны
     */

    fun isNeedShowOnBoard(isOnboardingEnabled: Boolean): Pair<Boolean, Boolean> {
        // With onboarding disabled the result is (false, true), and the stored version is neither
        // read nor written.
        if (!isOnboardingEnabled) return Pair(false, true)

        val sp = app.getSharedPreferences(ON_BOARD_SPREF_NAME, Context.MODE_PRIVATE)
        // A missing preference reads as an empty string, which is what OnBoardCheckVersionUtils
        // receives on a first launch.
        val prevAppVersion = sp.getString(ON_BOARDING_APP_VERSION_SHOWED_SP_KEY, "")
        val needShow = OnBoardCheckVersionUtils.isNeedShowOnBoard(prevAppVersion!!, "47.0.10687")
        var fullOnBoard = true
        // When onboarding is due, the current version string is stored right away. A second call
        // in the same launch therefore compares against that stored value, so this should be
        // called once per decision. When not due, fullOnBoard stays true.
        if (needShow) {
            fullOnBoard = OnBoardCheckVersionUtils.showFullOnboard(prevAppVersion, "47.0.10687")
            sp.edit().putString(ON_BOARDING_APP_VERSION_SHOWED_SP_KEY, "47.0.10687").apply()
        }
        return Pair(needShow, fullOnBoard)
    }

    /**
     * When isTaskRoot is true, local state is reset and startup data loaded before function runs.
     * When false, only connectivity is checked and function is called without loadData.
     */
    fun onPostCreate(function: () -> Unit, isTaskRoot: Boolean = true) {
        if (isTaskRoot) {
            // Clears the stored expanded/collapsed state of order items at each task-root start.
            ExpandedStateManager(app).clearExpandedState()

            if (AppId.isMticketing()) PreloaderViews.initLayersDrawables(app)

            clearPromoActions()
            citiesRepository.initCitiesDB()

            // Without a session UUID, appInit must succeed before loadData runs. If it succeeds
            // while offline, or on Failure or an error, the callback is never invoked and the
            // offline error is shown instead.
            if (SessionIdRepository.getSessionUUID().isNullOrEmpty()) {
                clientSettingsRepository.appInit()
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe(
                        {
                            when (it) {
                                is Resource.Loading -> {

                                }
                                is Resource.Success -> {
                                    // Even after a successful appInit, being offline shows the
                                    // offline error and neither loadData nor function runs.
                                    if (app.networkHelper.isConnected("SplashActivity")) {
                                        loadData(function)
                                    } else {
                                        setOfflineError()
                                    }
                                }
                                is Resource.Failure -> {
                                    it.exception.cause?.printStackTrace()
                                    setOfflineError()
                                }
                            }
                        }, {
                            it.printStackTrace()
                            setOfflineError()
                        }
                    )
            } else {
                // A session UUID already exists, so appInit is skipped and only connectivity
                // decides between loadData and the offline error.
                app.networkHelper.let {
                    if (it.isConnected("SplashActivity")) {
                        loadData(function)
                    } else {
                        setOfflineError()
                    }
                }
            }
        } else {
            app.networkHelper.let {
                if (it.isConnected("SplashActivity")) {
                    function()
                } else {
                    setOfflineError()
                }
            }
        }
    }

    /**
     * Opens the search screen switched to bus mode, then closes the splash.
     */
    fun openBusSearch() {
        navigation?.apply {
            open(SearchNavigationUnit().apply {
                setShowBus()
            })
            close()
        }
    }

    /**
     * A null preorder id still opens the search unit, just without preorder data.
     */
    fun openBuyPreorder(buyPreOrderId: String?) {
        navigation?.apply {
            open(DLSearchNavigationUnit().apply {
                buyPreOrderId?.let {
                    setNavigationBuyPreorderData(it)
                }
            })
            close()
        }
    }

    fun openDefaultSearch() {
        navigation?.apply {
            open(SearchNavigationUnit())
            close()
        }
    }

    fun openHelp() {
        navigation?.apply {
            open(PageHelpNavigationUnit().apply {
                setNavigationData(PageHelpNavigationUnit.Data(true))
            })
            close()
        }
    }

    fun openLucky() {
        navigation?.apply {
            open(SubsciptionsNavigationUnit())
            close()
        }
    }

    fun openOrders() {
        navigation?.apply {
            open(PageOrdersNavigationUnit(false, true))
            close()
        }
    }

    /**
     * Builds a back stack of the splash's parent stack, then the search screen, then the
     * passengers list, so Back from passengers returns to search. The splash is not closed here,
     * and nothing happens while navigation is null.
     */
    fun openPassengers() {
        navigation?.let {
            val stackBuilder = TaskStackBuilder.create(it.activity)
            stackBuilder.addParentStack(SplashActivity::class.java)
            stackBuilder.addNextIntent(SearchNavigationUnit().getIntent(it))
            val intent = Intent(navigation!!.activity, PassengersListActivity::class.java)
            intent.putExtra("DRAWER_EXTRA_DATA", PagePassengersNavigationUnit.DrawerNavigationData())
            stackBuilder.addNextIntent(intent)
            stackBuilder.startActivities()
        }
    }

    /**
     * An empty alias, or one that is a substring of UNILINK_PROMO such as akcii, opens the list.
     * Any other alias opens that action's details. Unlike processPromoPush, noError is not set.
     */
    fun openPromoActions(alias: String?) {
        if (alias.isNullOrEmpty() || UNILINK_PROMO.contains(alias)) {
            navigation?.apply {
                open(PagePromoActionsNavigationUnit().apply {
                    promoActionsNavigationData = PagePromoActionsNavigationUnit.PromoActionsNavigationData().apply {
                    }
                })
                close()
            }
        } else {
            navigation?.apply {
                open(PagePromoActionDetailsNavigationUnit().apply {
                    promoActionDetailsNavigationData = PagePromoActionDetailsNavigationUnit.PromoActionDetailsNavigationData().apply {
                        this.alias = alias
                    }
                })
                close()
            }
        }
    }


    /**
     * Bound as the onNext of validateTrainListParam. The filter, date, referrer and navigation
     * captured at construction are written into the validated data before the train list opens.
     */
    inner class TrainListValidationOnNext(
        private val navigation: Navigation?,
        private val trainFilter: List<String>?,
        private val date: Date,
        private val referrer: String?
    ) : Action1<DLTrainListNavigationUnit.TrainListData> {
        override fun call(data: DLTrainListNavigationUnit.TrainListData) {
            val unit = DLTrainListNavigationUnit()
            data.apply {
                this.trainFilter = this@TrainListValidationOnNext.trainFilter
                // Only the first date slot is overwritten, and data is changed in place before it
                // becomes the unit's navigation data.
                this.date[0] = this@TrainListValidationOnNext.date
                this.referrer = this@TrainListValidationOnNext.referrer
                // fromWebLink is always true here, since this callback is only built from the
                // deep-link handler.
                this.fromWebLink = true
            }
            unit.setNavigationData(data)
            navigation?.apply {
                open(unit)
                close()
            }
        }
    }

    /**
     * Bound as the onNext of validateSearchParam. It copies the date, which may be null, and the
     * referrer into the validated data, then opens the search unit and closes the splash.
     */
    inner class SearchValidationOnNext(
        private val navigation: Navigation?,
        private val date: Date?,
        private val referrer: String?
    ) : Action1<DLSearchNavigationUnit.DLSearchData> {
        override fun call(data: DLSearchNavigationUnit.DLSearchData) {
            val unit = DLSearchNavigationUnit()
            data.apply {
                this.date[0] = this@SearchValidationOnNext.date
                this.referrer = this@SearchValidationOnNext.referrer
            }
            unit.setNavigationData(data)

            navigation?.apply {
                open(unit)
                close()
            }
        }
    }

    /**
     * All link constants are compared with case-insensitive contains, so a longer path that
     * includes one of them also matches. DL_SCHEME_BUS is the only public constant.
     */
    companion object {
        const val DL_SCHEME_BUS = "busticketapp"
        private const val DL_BUS = "://e-search"
        private const val DL_SBPAY_TRANSACTION_STATUS = "://e-ticket/get-transaction-status"

        private const val DL_SEARCH = "://e-ticket/destinationselect"
        private const val DL_SEARCH_PUSH = "://e-ticket/search"
        private const val DL_ORDERS = "://e-ticket/orders"
        private const val DL_TRAINS = "://e-ticket/trainList"
        private const val DL_PASSENGERS = "://e-ticket/passengers"
        private const val DL_PROMO_PUSH = "://e-ticket/promo_actions"
        private const val UNILINK_SEARCH = "://www.rail-booking.example/profile/activate"
        private const val UNILINK_ORDERS = "://www.rail-booking.example/profile/orders"
        private const val UNILINK_TRAINS = "://www.rail-booking.example/kupit-zhd-bilety"
        private const val UNILINK_PASSENGERS = "://www.rail-booking.example/profile/passengers"
        private const val UNILINK_PROMO = "/akcii"
        private const val UNILINK_HELP = "/help"
        private const val UNILINK_LUCKY = "/profile/lucky"
        /**
         * The preorderId query marker is part of the pattern, so a buy-ticket link without it does
         * not match this entry.
         */
        private const val UNILINK_BUY_PREORDER = "/kupit-zhd-bilety/rzhd/train/buyticket?preOrderId"
        /**
         * Preferences file and key where isNeedShowOnBoard stores the version for which onboarding
         * was last shown.
         */
        private const val ON_BOARD_SPREF_NAME = "onboard"
        private const val ON_BOARDING_APP_VERSION_SHOWED_SP_KEY = "sp:onboarding_app_version"
    }
}
