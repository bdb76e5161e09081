/*
 * Runs the launch screen: it supplies the presenter and view model, shows a progress bar driven by
 * the view model, and on each resume hands startup to the presenter. A task root first refreshes
 * cities and then routes, while a non-root routes at once. Routing takes a deep link from the
 * intent data or, failing that, builds one from push extras, accepts only three schemes, and
 * passes each intent's link to the presenter once. Without a link, a task root opens the default
 * search after two seconds and a non-root continues a purchase. Five quick logo taps open a system
 * info screen.
 */
package com.evvotia.mticketing.view.stages.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import com.evvotia.mticketing.AB
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.deeplink.DeepLinkService
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractorImpl
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.advice.AdviceRepository
import com.evvotia.mticketing.model.repository.cities.CitiesRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.navigation.SysInfoAboutNavigationUnit
import com.evvotia.mticketing.view.stages.splash.viewmodel.SplashViewModel

import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection

class SplashActivity : BaseActivity() {

    lateinit var schedulersProvider: SchedulersProvider
    lateinit var userInteractor: UserInteractorImpl
    lateinit var authorizationInteractor: AuthorizationInteractorImpl
    lateinit var deepLinkService: DeepLinkService
    lateinit var promoActionsRepository: PromoActionsRepository
    lateinit var clientSettingsRepository: ClientSettingsRepository
    lateinit var additionalDataRepository: AdditionalDataRepository
    lateinit var preferenceInteractor: PreferenceInteractor
    lateinit var citiesRepository: CitiesRepository
    lateinit var orderCachedRepository: OrderCachedRepository
    lateinit var adviceRepository: AdviceRepository

    private var logoClicksCount = 0
    private val tapHandler = Handler()

    /**
     * Cleared when a link is handed to the presenter and set again by onNewIntent, so repeated
     * onResume calls do not dispatch the same link twice.
     */
    var needToHandleDeepLink = true

    /**
     * Both casts throw ClassCastException if presenter or viewModel is not the splash type.
     */
    private fun initViewModel() {
        ((presenter as SplashActivityPresenter).viewModel as SplashViewModel).isProgressLiveData()
            .observe(this) { isProgress: Boolean ->
                onProgress(isProgress)
            }
    }

    /**
     * A link that was already handled is ignored; only the no-link branch acts on every call.
     */
    private fun handleDeepLinks() {
        val uri = deepLink
        if (uri != null) {
            if (needToHandleDeepLink) {
                needToHandleDeepLink = false

                (presenter as SplashActivityPresenter).handleDeepLink(uri, isTaskRoot)

            }
        } else {
            if (isTaskRoot) {
                Handler(Looper.getMainLooper()).postDelayed({ (presenter as SplashActivityPresenter).openDefaultSearch() }, 2000)
            } else {
                (presenter as SplashActivityPresenter).continueBuy()
            }
        }
    }

    /**
     * Recomputed on every read from the current intent, so it reflects an intent swapped in by
     * onNewIntent.
     */
    private val deepLink: Uri?
        get() {
            var uri = intent.data
            // Without intent data, build the link from the push notification extras
            if (uri == null && intent.extras != null) {
                val uriBuilder = StringBuilder("rzdticketapp://e-ticket/")
                val paramsBuilder = StringBuilder("?")
                val bundle = intent.extras as Bundle
                var hasScreenKey = false
                for (key in bundle.keySet()) {
                    if (key == "scr") {
                        hasScreenKey = true
                        uriBuilder.append(intent.getStringExtra(key))
                    }
                    paramsBuilder.append(key)
                    paramsBuilder.append("_pushparam")
                    paramsBuilder.append("=")
                    // The raw extra is stringified with toString, so non-string values are written
                    // in their toString form and a null value becomes "null".
                    val value = bundle[key]
                    paramsBuilder.append(value.toString())
                    paramsBuilder.append("&")
                }
                // Without an scr key the extras are ignored and no link is built.
                if (hasScreenKey) {
                    uriBuilder.append(paramsBuilder.toString())
                    uri = Uri.parse(uriBuilder.toString())
                }
            }
            // Any other scheme yields null, which handleDeepLinks treats the same as having no
            // link.
            if (uri != null && (uri.scheme == "rzdticketapp" || uri.scheme == "https" || uri.scheme == "busticketapp")) return uri
            return null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        MTicketingApplication.INSTANCE.isAppRunning = true
    }

    override fun onCreateStateModel(): BaseStateModel = BaseStateModel()

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new link replaces the one read at start and is handled on the coming onResume.
        setIntent(intent)
        needToHandleDeepLink = true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        AB.fetchAndActivate(this)
        findViewById<ImageView>(R.id.ivLogo).setOnClickListener { onLogoClicked() }

        initViewModel()
    }

    // Five quick taps on the logo open the system info screen
    fun onLogoClicked() {
        // Each tap cancels the pending reset, so taps less than 300 ms apart keep counting; for
        // example, taps at 0, 200, 400, 600 and 800 ms reach five, while a 300 ms pause sets the
        // count back to zero.
        tapHandler.removeCallbacksAndMessages(null)
        if (++logoClicksCount >= 5) {
            logoClicksCount = 0
            val nav = (presenter as SplashActivityPresenter).getNavigation()
            // If navigation is null, the fifth tap resets the count without opening anything.
            nav?.open(SysInfoAboutNavigationUnit())
        } else {
            tapHandler.postDelayed({ logoClicksCount = 0 }, 300)
        }
    }

    /**
     * Startup goes through the presenter's onPostCreate with isTaskRoot and a callback that
     * records push analytics and then routes.
     */
    override fun onResume() {
        super.onResume()
        (presenter as SplashActivityPresenter).onPostCreate({
            (presenter as SplashActivityPresenter).checkifPushSendAnal(intent)
            if (isTaskRoot) {
                checkCities()
            } else handleDeepLinks()
        }, isTaskRoot)
    }

    /**
     * Refreshes cities on the io scheduler and routes on the ui scheduler. A Success, a Failure
     * and a thrown error each lead to handleDeepLinks, so a failed refresh still moves on; any
     * other Resource state that is emitted does not route.
     */
    private fun checkCities() {
        citiesRepository.updateCities()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                if (it is Resource.Success) {
                    handleDeepLinks()
                }

                if (it is Resource.Failure) {
                    handleDeepLinks()
                }
            }, { ThrowableHelper.logError(it, true); handleDeepLinks() })

    }

    fun onProgress(isProgress: Boolean) {
        findViewById<ProgressBar>(R.id.progressView)
            .visibility = if (isProgress) View.VISIBLE else View.GONE
    }

    /**
     * Reads the lateinit fields, so it must run after injection in onCreate, or an
     * UninitializedPropertyAccessException is thrown.
     */
    override fun onCreatePresenter(): SplashActivityPresenter {
        val commandFactory = app.commandFactory
        val analyticsService = app.analyticsService
        return SplashActivityPresenter(
            commandFactory,
            analyticsService,
            schedulersProvider,
            userInteractor,
            authorizationInteractor,
            deepLinkService,
            promoActionsRepository,
            clientSettingsRepository,
            additionalDataRepository,
            citiesRepository,
            adviceRepository)
    }

    /**
     * A ViewModelProvider scoped to this activity returns the same SplashViewModel across
     * configuration changes.
     */
    override fun onCreateViewModel(): SplashViewModel {
        return ViewModelProvider(this).get(SplashViewModel::class.java)
    }

}
