/*
 * Decides where the app goes when the splash screen starts, and runs the startup loading before
 * the splash closes. onPostCreate runs first. When this activity is the task root, it initialises
 * local data and may first call app init on the server. loadData then starts several background
 * refreshes and calls the finish callback. handleDeepLink picks a target screen by matching the
 * link's scheme and then substrings of the whole link string. Every route opens a navigation unit
 * and closes the splash, or only closes the splash. Most unmatched cases fall back to the default
 * search, or just close when the splash is not the task root.
 */
package com.evvotia.mticketing.view.stages.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import com.evvotia.mticketing.AB
import com.evvotia.mticketing.StaticData
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.deeplink.DeepLinkService
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.SessionIdRepository
import com.evvotia.mticketing.model.repository.advice.AdviceRepository
import com.evvotia.mticketing.model.repository.cities.CitiesRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.sbp.SBPBanks
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.navigation.DLPassengersNavigationUnit
import com.evvotia.mticketing.view.navigation.DLSearchNavigationUnit
import com.evvotia.mticketing.view.navigation.DLTrainListNavigationUnit
import com.evvotia.mticketing.view.navigation.OnBoardingNavigationUnit
import com.evvotia.mticketing.view.navigation.PageOrdersNavigationUnit
import com.evvotia.mticketing.view.navigation.PagePromoActionDetailsNavigationUnit
import com.evvotia.mticketing.view.navigation.PagePromoActionsNavigationUnit
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit
import com.evvotia.mticketing.view.preloader.services.PreloaderViews
import com.evvotia.mticketing.view.stages.splash.viewmodel.SplashViewModel
import com.evvotia.mticketing.view.utils.OnBoardCheckVersionUtils
import java.util.Date
import rx.functions.Action1

/**
 * The presenter holds two different deep-link types. The injected dlService handles only the
 * order-details link. A separate data-services DeepLinkService is built from commandFactory for
 * each incoming link to parse its query parameters.
 */
class SplashActivityPresenter(
  private val commandFactory: CommandFactory,
  private val analyticsService: AnalyticsService,
  private val schedulersProvider: SchedulersProvider,
  private val userInteractor: UserInteractor,
  private val authorizationInteractor: AuthorizationInteractorImpl,
  private val dlService: DeepLinkService,
  private val promoActionsRepository: PromoActionsRepository,
  private val clientSettingsRepository: ClientSettingsRepository,
  private val additionalDataRepository: AdditionalDataRepository,
  private val citiesRepository: CitiesRepository,
  private val adviceRepository: AdviceRepository)
  : BasePresenter<BaseStateModel, SplashViewModel>() {

  fun sendAnal() = analyticsService.trackAppsFlyer("af_opened_from_push_notification", null)

  /**
   * Only the presence of the open_from_push extra matters, not its value. A null intent or one
   * without extras sends nothing.
   */
  fun checkifPushSendAnal(intent: Intent?): Unit {
    if (intent != null) {
      val myBoolean = intent.extras
      if (myBoolean != null && myBoolean.containsKey("open_from_push")) {
        sendAnal()
      }

    }
  }

  @SuppressLint("CheckResult")
  private fun getAdvices() {
    // The repository call gets true, and the result is ignored. Errors are only logged, so advice
    // loading never blocks or fails the splash.
    adviceRepository.updateAdvices(true)
      .observeOn(schedulersProvider.ui())
      .subscribeOn(schedulersProvider.io())
      .subscribe({
      },
        {
          ThrowableHelper.logError(it, true)
        }
      )
  }

  fun clearPromoActions() {
    // Runs the deletion on the io scheduler. It starts during onPostCreate before any promo deep
    // link is routed.
    promoActionsRepository.deleteActions()
      .subscribeOn(schedulersProvider.io())
      .observeOn(schedulersProvider.ui())
      .subscribe({
      }, {

      })
  }

  private fun getAuthInfo() {
    autoDispose(authorizationInteractor.authorizationInfo
      .observeOn(schedulersProvider.ui())
      .subscribeOn(schedulersProvider.io())
      .subscribe({ response ->
        when (response) {
          is Resource.Success -> {
          }
          is Resource.Failure -> {
          }
          is Resource.Loading -> {
          }
        }
      }, {
        it.printStackTrace()
      }))
  }

  /**
   * Only calls close() on the navigation, without opening anything. This is the fallback when the
   * splash is not the task root, so whatever screen was already below it stays in front.
   */
  fun continueBuy() {
    navigation?.close()
  }

  fun openDefaultSearch() {
    // Only the first value of the pair is used here. Calling isNeedShowOnBoard can also write the
    // stored onboarding version, so the onboarding is recorded as shown at the moment this decides
    // to open it.
    navigation?.run {
      val needShowOnBoard = isNeedShowOnBoard(AB.isOnboardingEnabled())
        .first
      val activity = if (needShowOnBoard) OnBoardingNavigationUnit() else SearchNavigationUnit()
      open(activity)
      close()
    }
  }

  fun openBusSearch() {
    navigation?.run {
      // setShowBus is applied to a fresh SearchNavigationUnit before opening, so the search screen
      // starts in its bus mode rather than the default one.
      val unit = SearchNavigationUnit().apply {
        setShowBus()
      }
      open(unit)
      close()
    }
  }

  /**
   * Returns (need onboarding, show full onboarding). When onboarding is disabled the result is
   * (false, true), and no preferences are read or written.
   */
  fun isNeedShowOnBoard(isOnboardingEnabled: Boolean): Pair<Boolean, Boolean> {
    if (!isOnboardingEnabled) {
      return Pair(false, true)
    }
    val sp = app.getSharedPreferences(ON_BOARD_SPREF_NAME, Context.MODE_PRIVATE)
    // A missing key reads as an empty string. That value goes unchanged into both
    // OnBoardCheckVersionUtils checks, which decide from it and the version literal.
    val versionStorage = sp.getString(ON_BOARDING_APP_VERSION_SHOWED_SP_KEY, "")
    val isNeedShowOnBoard = OnBoardCheckVersionUtils.isNeedShowOnBoard(versionStorage!!, "38.0.9505")
    // The second value is computed only when onboarding is needed, otherwise it is true. In the
    // needed case the literal version is saved with apply(), so a later call with the same stored
    // value takes the decision from that saved value.
    val isShowFull = if (isNeedShowOnBoard) {
      OnBoardCheckVersionUtils.showFullOnboard(versionStorage, "38.0.9505").also {
        sp.edit()
          .putString(ON_BOARDING_APP_VERSION_SHOWED_SP_KEY, "38.0.9505")
          .apply()
      }
    } else true

    return Pair(isNeedShowOnBoard, isShowFull)
  }

  private fun processPromoPush(deepLinkService: com.evvotia.mticketing.data.services.common.DeepLinkService,
                               deepLink: Uri,
                               noError: Boolean) {
    // The alias is parsed from the link by the per-link service. An empty or null alias opens the
    // promo list, and any other value opens the details page for that alias.
    val alias = deepLinkService.get_promo_push_alias(deepLink)

    if (TextUtils.isEmpty(alias)) {
      navigation?.run {
        open(PagePromoActionsNavigationUnit().apply { promoActionsNavigationData = PagePromoActionsNavigationUnit.PromoActionsNavigationData() })
        close()
      }
    } else {
      navigation?.run {
        open(PagePromoActionDetailsNavigationUnit().apply {
          promoActionDetailsNavigationData = PagePromoActionDetailsNavigationUnit.PromoActionDetailsNavigationData().apply {
            this.alias = alias!!
            // noError is true when called from app-scheme promo links and false when called from
            // https links.
            this.noError = noError
          }
        })
        close()
      }
    }

  }

  fun handleDeepLink(deepLink: Uri?, isTaskRoot: Boolean = true) {
    // A null link or a link with no scheme skips all routing and goes straight to the final
    // fallback at the bottom.
    val scheme = deepLink?.scheme

    if (deepLink != null && scheme != null) {
      when (scheme) {
        DL_SCHEME -> {
          // Built fresh for each link. The referrer read here is passed on to the search and
          // train-list screens.
          val deepLinkService = com.evvotia.mticketing.data.services.common.DeepLinkService(commandFactory, deepLink)
          val referrer = deepLinkService.getReferrer_param(deepLink)

          if (deepLink.toString().contains(DL_ORDERS)) {
            navigation?.run {
              open(PageOrdersNavigationUnit(false, true))
              close()
            }
          } else if (deepLink.toString().contains("://e-ticket/orderDetails")) {
            // Unlike the other branches this does not close the splash itself. It passes the link
            // to the injected service with a callback that opens whatever unit that service
            // produces.
            navigation?.let { navigationIt ->
              dlService.handle("://e-ticket/orderDetails", deepLink) { unit -> navigationIt.open(unit) }
            }
          } else if (deepLink.toString().contains(DL_PASSENGERS)) {
            navigation?.run {
              val unit = DLPassengersNavigationUnit().apply {
                navigationData = DLPassengersNavigationUnit.PassengersData().apply {
                  // The referrer is read again from the same link, so it matches the value read
                  // above.
                  this.referrer = deepLinkService.getReferrer_param(deepLink)
                }
              }
              open(unit)
              close()
            }
          } else if (deepLink.toString().contains(DL_TRAINS)) {
            val filter = deepLinkService.getTrainListFilter_param(deepLink)
            val dateList = deepLinkService.getDate_param(deepLink)
            // A missing date falls back to the current moment, because TrainListValidationOnNext
            // needs a non-null Date. The search-only branch below passes its date through as it
            // is, and it may be null.
            val date = dateList ?: Date()
            val adultCount = deepLinkService.getAdult_param(deepLink)
            val childCount = deepLinkService.getChildren_param(deepLink)
            val babyCount = deepLinkService.getBaby_param(deepLink)
            val departurePlace = deepLinkService.getFromCity_param(deepLink)
            val destinationPlace = deepLinkService.getToCity_param(deepLink)

            // A two-step check. When the callback gets true, the parameters go to train-list
            // validation, which opens the train list. When it gets false, they go to search
            // validation, which opens the search screen instead. Every error callback falls back
            // to default search or closes, depending on isTaskRoot.
            deepLinkService.isTrainListParamValid(departurePlace, destinationPlace, adultCount, childCount, babyCount, {
              // The Boolean from the callback is unwrapped with !!, so the service is expected
              // never to pass null here.
              if (it!!) {
                deepLinkService.validateTrainListParam(departurePlace, destinationPlace, adultCount, childCount, babyCount, TrainListValidationOnNext(navigation, filter, date, referrer),
                  {
                    if (isTaskRoot) {
                      openDefaultSearch()
                    } else {
                      continueBuy()
                    }
                  })
              } else {
                deepLinkService.validateSearchParam(departurePlace, destinationPlace, adultCount, childCount, babyCount, SearchValidationOnNext(navigation, date, referrer),
                  {
                    if (isTaskRoot) {
                      openDefaultSearch()
                    } else {
                      continueBuy()
                    }
                  })
              }
            }, {
              if (isTaskRoot) {
                openDefaultSearch()
              } else {
                continueBuy()
              }
            })

          } else if (deepLink.toString().contains(DL_SEARCH) || deepLink.toString().contains(DL_SEARCH_PUSH)) {
            val departurePlace = deepLinkService.getFromCity_param(deepLink)
            val destinationPlace = deepLinkService.getToCity_param(deepLink)
            val dateList = deepLinkService.getDate_param(deepLink)
            deepLinkService.validateSearchParam(departurePlace, destinationPlace, deepLinkService.getAdult_param(deepLink), deepLinkService.getChildren_param(deepLink), deepLinkService.getBaby_param(deepLink),
              SearchValidationOnNext(navigation, dateList, referrer), {
                if (isTaskRoot) {
                  openDefaultSearch()
                } else {
                  continueBuy()
                }
              })
          } else if (deepLink.toString().contains(DL_PROMO_PUSH) || deepLink.toString().contains("PROMO_ACTION") || deepLink.toString().contains("PROMO_ACTIONS")) {
            processPromoPush(deepLinkService, deepLink, true)
          } else if (deepLink.toString().contains(DL_SBPAY_TRANSACTION_STATUS)) {
            continueBuy()
          } else {
            if (isTaskRoot) {
              openDefaultSearch()
            } else {
              continueBuy()
            }
          }
        }

        DL_SCHEME_BUS -> {
          // Inside this branch deepLink is already non-null, so the empty default is never used. A
          // bus-scheme link without the e-search path opens nothing and does not close the splash.
          val nonUrl = deepLink?.toString() ?: ""
          if (nonUrl.contains(DL_BUS)) {
            openBusSearch()
          }
        }

        // Only the exact scheme https is routed here. An http link falls to the else branch and
        // takes the default fallback.
        UNILINK_SCHEME -> {
          val deepLinkService = com.evvotia.mticketing.data.services.common.DeepLinkService(commandFactory, deepLink)

          // Routing uses substring matches, so branch order decides the target: this host prefix
          // also appears in the www /akcii and /profile/orders links, which are therefore excluded
          // here.
          if (deepLink.toString().contains(UNILINK_SEARCH) && !deepLink.toString().contains(UNILINK_PROMO) && !deepLink.toString().contains(UNILINK_ORDERS)) {
            if (isTaskRoot) {
              openDefaultSearch()
            } else {
              continueBuy()
            }
          } else if (deepLink.toString().contains(UNILINK_PROMO) || deepLink.toString().contains(UNILINK_PROMO_NO_WWW) || deepLink.toString().contains(UNILINK_PROMO_TRAVEL)
            || deepLink.toString().contains(UNILINK_PROMO_ONELINK) || deepLink.toString().contains(UNILINK_PROMO_WWW_TRAVEL) || deepLink.toString().contains(UNILINK_PROMO_DEBUG)
            || deepLink.toString().contains(UNILINK_PROMO_BETA_HOTFIX) || deepLink.toString().contains(UNILINK_PROMO_BETA_TEST)) {
            processPromoPush(deepLinkService, deepLink, false)
          } else if (deepLink.toString().contains(UNILINK_ORDERS) || deepLink.toString().contains(UNILINK_ORDERS_DEBUG) || deepLink.toString().contains(UNILINK_ORDERS_BETA_HOTFIX)
            || deepLink.toString().contains(UNILINK_ORDERS_NO_WWW) || deepLink.toString().contains(UNILINK_ORDERS_BETA_TEST)) {
            deepLinkService.get_LK_Token_param(deepLink)
            navigation?.run {
              open(PageOrdersNavigationUnit(false, true))
              close()
            }
          } else {
            if (isTaskRoot) {
              openDefaultSearch()
            } else {
              continueBuy()
            }
          }
        }

        else -> {
          if (isTaskRoot) {
            openDefaultSearch()
          } else {
            continueBuy()
          }
        }
      }
    } else if (isTaskRoot) {
      openDefaultSearch()
    } else {
      continueBuy()
    }
  }

  private fun updateProfileInfo() {
    // Refreshes the current user's info in the background. Failures only print a stack trace, and
    // the subscription is tied to the presenter through autoDispose.
    autoDispose(userInteractor
      .updateMeInfo()
      .observeOn(schedulersProvider.ui())
      .subscribeOn(schedulersProvider.io())
      .subscribe({}, {
        it.printStackTrace()
      }))
  }

  fun getStaticFileUrl() {
    autoDispose(clientSettingsRepository.serverInfo
      .subscribeOn(schedulersProvider.io())
      .observeOn(schedulersProvider.ui())
      .subscribe({
        // Success with null data and any Failure both set an empty URL. A Loading emission leaves
        // the previous value of StaticData.staticFilesUrl unchanged.
        if (it is Resource.Success) StaticData.staticFilesUrl = it.data?.staticFilesUrl ?: ""
        if (it is Resource.Failure) StaticData.staticFilesUrl = ""
      },
        {
          ThrowableHelper.logError(it, true)
        }))
  }

  /**
   * The refreshes are all started asynchronously and none of them is awaited. finishSplash
   * therefore runs at once, while those requests may still be in flight.
   */
  private fun loadData(finishSplash: () -> Unit) {
    getStaticFileUrl()
    getAdvices()
    updateProfileInfo()
    getAuthInfo()
    app.syncPassengers(0L)
    SBPBanks.isSbpAppsExists()
    finishSplash.invoke()
  }


  /**
   * When the splash is not the task root, the callback runs at once and no startup work is done.
   * As the task root, local data is initialised first. App init on the server is requested only
   * when no session UUID is stored yet. Only its Success leads on to loadData and the callback,
   * and Failure or an error shows the offline error instead.
   */
  fun onPostCreate(function: () -> Unit, isTaskRoot: Boolean = true) {
    if (isTaskRoot) {
      PreloaderViews.initLayersDrawables()
      clearPromoActions()
      citiesRepository.initCitiesDB()

      if (SessionIdRepository.sessionUUID.isNullOrEmpty()) {
        clientSettingsRepository.appInit()
          .subscribeOn(schedulersProvider.io())
          .observeOn(schedulersProvider.ui())
          .subscribe({ it ->

            when (it) {
              is Resource.Loading -> {
              }
              is Resource.Success -> {
                loadData(function)
              }
              is Resource.Failure -> {
                it.exception.cause?.printStackTrace()
                setOfflineError()
              }
            }

          }, {
            it.printStackTrace()
            setOfflineError()
          }).disposeOnDestroyWith(this@SplashActivityPresenter)
      } else {
        loadData(function)
      }
    } else {
      function.invoke()
    }
  }


  /**
   * Used as the success action of search validation. It writes the date and referrer into the
   * validated data before opening the search screen. data.date must already hold at least one
   * element, because index 0 is overwritten.
   */
  inner class SearchValidationOnNext(private val navigation: Navigation?, private val date: Date?, private val referrer: String?) : Action1<DLSearchNavigationUnit.DLSearchData> {

    override fun call(data: DLSearchNavigationUnit.DLSearchData) {
      val unit = DLSearchNavigationUnit()
      data.date[0] = date
      data.referrer = referrer
      unit.navigationData = data
      navigation?.run {
        open(unit)
        close()
      }
    }
  }

  /**
   * Same pattern as SearchValidationOnNext for the train list. In addition, the parsed train
   * filter is copied onto the data, and the date here is always non-null.
   */
  inner class TrainListValidationOnNext(private val navigation: Navigation?, private val trainFilter: List<String>?, private val date: Date, private val referrer: String?) : Action1<DLTrainListNavigationUnit.TrainListData> {

    override fun call(data: DLTrainListNavigationUnit.TrainListData) {
      val unit = DLTrainListNavigationUnit()
      data.trainFilter = trainFilter
      data.date[0] = date
      data.referrer = referrer
      unit.navigationData = data
      navigation?.run {
        open(unit)
        close()
      }
    }
  }

  /**
   * Scheme constants are compared for equality with Uri.scheme. The path constants start with
   * "://" and are matched with contains() against the whole link, so a constant that contains
   * another one relies on the order of the checks in handleDeepLink.
   */
  companion object {
    private const val SPLASH_DISPLAY_TIME_MS = 4000L
    const val UNILINK_SCHEME = "https"
    private const val UNILINK_SEARCH = "://www.ticketshop.example"
    private const val UNILINK_ORDERS = "://www.ticketshop.example/profile/orders"
    private const val UNILINK_ORDERS_BETA_HOTFIX = "://beta-hotfix.ticketshop.example/profile/orders"
    private const val UNILINK_ORDERS_BETA_TEST = "://beta-test.ticketshop.example/profile/orders"
    private const val UNILINK_PROMO = "://www.ticketshop.example/akcii"
    private const val UNILINK_PROMO_NO_WWW = "://ticketshop.example/akcii"
    private const val UNILINK_ORDERS_NO_WWW = "://ticketshop.example/profile/orders"
    private const val UNILINK_ORDERS_DEBUG = "://beta-develop.ticketshop.example/profile/orders"
    private const val UNILINK_PROMO_DEBUG = "://beta-develop.ticketshop.example/akcii"
    private const val UNILINK_PROMO_BETA_HOTFIX = "://beta-hotfix.ticketshop.example/akcii"
    private const val UNILINK_PROMO_BETA_TEST = "://beta-test.ticketshop.example/akcii"
    private const val UNILINK_PROMO_TRAVEL = "://tickettravel.example/akcii"
    private const val UNILINK_PROMO_WWW_TRAVEL = "://www.tickettravel.example/akcii"
    private const val UNILINK_PROMO_ONELINK = "://ticketshop-link.example/akcii"
    const val DL_SCHEME = "rzdticketapp"
    const val DL_SCHEME_BUS = "busticketapp"
    private const val DL_SEARCH = "://e-ticket/destinationselect"
    private const val DL_SEARCH_PUSH = "://e-ticket/search"
    private const val DL_PASSENGERS = "://e-ticket/passengers"
    private const val DL_TRAINS = "://e-ticket/trainList"
    private const val DL_ORDERS = "://e-ticket/orders"
    private const val DL_PROMO_PUSH = "://e-ticket/promo_actions"
    private const val DL_SBPAY_TRANSACTION_STATUS = "://e-ticket/get-transaction-status"
    private const val DL_BUS = "://e-search"
    /**
     * Name of the private SharedPreferences file and the key that holds the onboarding version
     * already shown, both used only by isNeedShowOnBoard.
     */
    private const val ON_BOARD_SPREF_NAME = "onboard"
    private const val ON_BOARDING_APP_VERSION_SHOWED_SP_KEY = "sp:onboarding_app_version"
  }
}
