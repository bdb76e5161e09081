/*
 * Splash screen that, on every resume, hands its presenter a routing callback: as task root it
 * first refreshes the city list, otherwise it routes at once. Routing takes a deep link from the
 * intent data or extras and passes it to the presenter once per delivered intent. With no link, a
 * root task opens the default search after two seconds, while a non-root one continues buying.
 * onNewIntent and handleDeepLinks share needToHandleDeepLink to keep each link single-use. Five
 * quick logo taps open the system info screen.
 */
package com.evvotia.common.view.stages.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import com.evvotia.common.AB
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.data.livedata.VpnStatusLiveData
import com.evvotia.common.databinding.ActivitySplashBinding
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.deeplink.DeepLinkService
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.model.interactor.user.UserInteractorImpl
import com.evvotia.common.model.repository.advice.AdviceRepository
import com.evvotia.common.model.repository.cities.CitiesRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.orders.OrdersRepository
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.SysInfoAboutNavigationUnit
import com.evvotia.common.view.stages.splash.viewmodel.SplashViewModel
import io.appmetrica.analytics.AppMetrica

class SplashActivity : BaseActivity<SplashActivityPresenter, BaseStateModel, SplashViewModel>() {

    /**
     * These lateinit fields are set by AndroidInjection.inject, which onCreate calls before
     * super.onCreate, so they are filled before the base class's creation logic runs.
     */
    lateinit var schedulersProvider: SchedulersProvider

    lateinit var userInteractor: UserInteractorImpl

    lateinit var authorizationInteractor: AuthorizationInteractorImpl

    lateinit var deepLinkService: DeepLinkService

    lateinit var promoActionsRepository: PromoActionsRepository

    lateinit var clientSettingsRepository: ClientSettingsRepository

    lateinit var ordersRepository: OrdersRepository

    lateinit var preferenceInteractor: PreferenceInteractor

    lateinit var citiesRepository: CitiesRepository

    lateinit var adviceRepository: AdviceRepository

    private lateinit var binding: ActivitySplashBinding

    /**
     * Starts true so the launching intent's link is handled. It is cleared when a link is passed
     * on, so later onResume calls skip that link.
     */
    var needToHandleDeepLink = true

    /**
     * Created without a looper argument, so it binds to the looper of the thread constructing the
     * activity.
     */
    private val tapHandler = Handler()

    /**
     * Counts logo taps that each come within 300 ms of the previous one; tapHandler resets it
     * otherwise.
     */
    private var logoClicksCount = 0

    /**
     * Chooses between forwarding a link, opening the default search, or continuing a purchase. A
     * link already handled for this intent yields no action at all rather than falling back.
     */
    private fun handleDeepLinks() {
        val uri = getDeepLink()
        uri?.let {
            if (needToHandleDeepLink) {
                needToHandleDeepLink = false
                getPresenter().handleDeepLink(it, isTaskRoot)
            }
        } ?: run {
            if (isTaskRoot) {
                val handler = Handler(Looper.getMainLooper())
                // The 2000 ms delay is posted to the main looper, so the default search opens on
                // the UI thread.
                handler.postDelayed({ getPresenter().openDefaultSearch() }, 2000)
            } else {
                getPresenter().continueBuy()
            }
        }
    }

    /**
     * A missing data URI is resolved from the intent extras; an rzdticketapp link too when the
     * extras name a screen, otherwise it is used as is, like http and https. Other schemes give null.
     */
    private fun getDeepLink(): Uri? {
        val uri = if (intent.data == null) {
            getPresenter().processDlSchemeIntentExtras(intent)
        } else {
            when (intent.data?.scheme) {
                "rzdticketapp" -> getPresenter().processDlSchemeIntentExtras(intent) ?: intent.data
                "busticketapp", "http", "https" -> intent.data
                else -> null
            }
        }
        // A second filter is needed because processDlSchemeIntentExtras may return a URI of any
        // scheme. For example, an extras-built URI with scheme "ftp" ends as null here, while
        // "https" passes.
        val scheme = uri?.scheme
        return when (scheme) {
            "busticketapp", "rzdticketapp", "http", "https" -> uri
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The bundle is null only on a fresh creation, so recreating the activity, for example
        // after rotation, does not report another app open.
        if (savedInstanceState == null) {
            AppMetrica.reportAppOpen(this)
        }
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MTicketingApplication.INSTANCE.isAppRunning = true
        initViewModel()
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    fun onLogoClicked() {
        // Each tap cancels the pending reset, so the count only grows while taps stay under 300 ms
        // apart. For example, taps at 0, 200, 400, 600 and 800 ms reach 5, reset the count and
        // open the info screen.
        tapHandler.removeCallbacksAndMessages(null)
        ++logoClicksCount
        if (logoClicksCount >= 5) {
            logoClicksCount = 0
            presenter.navigation?.open(SysInfoAboutNavigationUnit())
        } else {
            tapHandler.postDelayed({ logoClicksCount = 0 }, 300)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new link replaces the one read at start and is handled on the coming onResume.
        setIntent(intent)
        needToHandleDeepLink = true
        AppMetrica.reportAppOpen(intent)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        AB.fetchAndActivate(this)

        binding.ivSplashLogo.setOnClickListener { onLogoClicked() }
    }

    override fun onResume() {
        super.onResume()

        presenter.dismissSnackbar()
        // Runs on every resume, not just the first. Whether routing waits for the city refresh
        // depends on isTaskRoot.
        presenter.onPostCreate({
            if (isTaskRoot) {
                checkCities()
            } else {
                handleDeepLinks()
            }
        }, isTaskRoot)
    }

    override fun onCreatePresenter(): SplashActivityPresenter {
        return SplashActivityPresenter(
            app.commandFactory,
            schedulersProvider,
            userInteractor,
            authorizationInteractor,
            deepLinkService,
            promoActionsRepository,
            clientSettingsRepository,
            citiesRepository,
            adviceRepository
        )
    }

    override fun onCreateViewModel(): SplashViewModel {
        // Scoped to this activity, so the same SplashViewModel instance survives configuration
        // changes.
        return ViewModelProvider(this)[SplashViewModel::class.java]
    }

    private fun initViewModel() {
        // Observed with the activity as lifecycle owner, so updates arrive only while it is
        // active. Only a true value shows the offline error.
        VpnStatusLiveData.getInstance().vpnWarnLiveData.observe(this) { warn ->
            if (warn) {
                presenter.setOfflineError()
                showOfflineError(presenter.stateModel as BaseStateModel)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun checkCities() {
        // Success, Failure and a stream error all lead to handleDeepLinks, so a failed city update
        // never keeps the user on the splash. Any other resource emitted is ignored.
        citiesRepository.updateCities()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { resource ->
                    if (resource is Resource.Success) {
                        handleDeepLinks()
                    }
                    if (resource is Resource.Failure) {
                        handleDeepLinks()
                    }
                },
                { throwable ->
                    ThrowableHelper.logError(throwable, true)
                    handleDeepLinks()
                }
            )
    }
}
