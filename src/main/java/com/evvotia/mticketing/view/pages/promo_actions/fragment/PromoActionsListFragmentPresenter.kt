/*
 * Presenter for a promo actions list screen: it loads promo actions from the network, or from
 * cache when offline, into the shared PromoActionsViewModel, tracks whether the user is
 * authorized, and updates the user's ad agreement in their profile. onFirstCreate takes the view
 * model singleton, sets background and drawer flags from navigation data, then runs init and
 * refreshPromoActions. onResume runs init again and onPause calls disposePublisher. Rx work runs
 * on the io scheduler and results are applied on the ui scheduler. Screen flags travel through
 * stateModel and sendStateModel, while data goes into viewModel fields.
 */
package com.evvotia.mticketing.view.pages.promo_actions.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Handler
import android.os.Looper

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.promoactions.PromoActionsInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.model.mapper.user.UserMapper
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.mvp.common.doOnSuccess
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.navigation.PagePromoActionsNavigationUnit
import com.evvotia.mticketing.view.navigation.UserProfileNavigationUnit
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.mticketing.view.pages.promo_actions.viewmodel.PromoActionsViewModel
import com.evvotia.mticketing.view.stages.search.viewmodel.SearchViewModel

import io.reactivex.disposables.Disposable

/**
 * Each dependency is constructor-injected, and the outer Rx subscriptions are tied to the
 * presenter's lifetime through disposeOnDestroyWith.
 */
class PromoActionsListFragmentPresenter(
    private val promoActionsInteractor: PromoActionsInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val userInteractor: UserInteractor,
    private val authRepo: AuthorizationRepository
) : BasePresenter<PromoActionsListFragmentStateModel, BaseViewModel>() {

    /**
     * Assigned in onFirstCreate; calling any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PromoActionsViewModel

    private var subscriptionToSyncPublisher: Disposable? = null

    /**
     * Disposes and clears the reference only when it is not already disposed; an already-disposed
     * subscription stays referenced.
     */
    fun disposePublisher() {
        subscriptionToSyncPublisher?.let {
            if (!it.isDisposed) {
                it.dispose()
                subscriptionToSyncPublisher = null
            }
        }
    }

    @SuppressLint("CheckResult")
    fun enablePromoInProfile(agreementAds: Boolean = false) {
        // Connectivity is checked before any request; when offline, no user call is made and only
        // the offline error is shown.
        val isOnline = Utils.isOnline(MTicketingApplication.getInstance())
        if (isOnline) {

            // Four steps run in sequence: read the user, write it back with the new agreementAds,
            // refresh it on the server side via updateMeInfo, then read it again so viewModel.user
            // matches the stored state. Only this outer subscription is registered with
            // disposeOnDestroyWith.
            userInteractor.getMeInfo()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            // nop
                        }
                        is Resource.Success -> {
                            if (resource.data != null) {
                                viewModel.user = resource.data
                                if (viewModel.user != null) {
                                    // copy changes only agreementAds. The parameter defaults to
                                    // false, so calling enablePromoInProfile() with no argument
                                    // turns ads agreement off.
                                    viewModel.user = viewModel.user?.copy(agreementAds = agreementAds)
                                    userInteractor.putMeInfo(
                                        UserMapper.mapFromUIToDomain(viewModel.user!!)
                                    )
                                        .subscribeOn(schedulersProvider.io())
                                        .observeOn(schedulersProvider.ui())
                                        .subscribe({ resUpdate ->
                                            when (resUpdate) {
                                                is Resource.Loading -> {
                                                    // The loader is shown only when the write emits
                                                    // Loading; every later terminal branch below sets it
                                                    // back to false.
                                                    viewModel.showLoader = true
                                                }
                                                is Resource.Success -> {
                                                    userInteractor.updateMeInfo()
                                                        .doOnSuccess {
                                                            // The re-read runs inside the block passed to
                                                            // doOnSuccess, so it starts only after updateMeInfo
                                                            // succeeds, and its result replaces viewModel.user.
                                                            val usr =
                                                                userInteractor.getMeInfo()
                                                                    .observeOn(schedulersProvider.ui())
                                                                    .subscribeOn(schedulersProvider.io())
                                                            usr.subscribe({ resGet ->
                                                                when (resGet) {
                                                                    is Resource.Loading -> {
                                                                        // nop
                                                                    }
                                                                    is Resource.Success -> {
                                                                        viewModel.user = resGet.data
                                                                        viewModel.showLoader = false
                                                                    }
                                                                    is Resource.Failure -> {
                                                                        viewModel.showLoader = false
                                                                    }
                                                                }
                                                            },{
                                                               ThrowableHelper.logError(it,true)
                                                               viewModel.showLoader = false
                                                               // Errors from the re-read are logged, hide the
                                                               // loader and are reported through setError.
                                                               setError(it)
                                                            })
                                                        }.observeOn(schedulersProvider.ui())
                                                        .subscribeOn(schedulersProvider.io())
                                                        .subscribe({
                                                            // On success the loader is hidden by the inner
                                                            // re-read, so this subscriber only needs to hide it
                                                            // on Failure.
                                                            if (it is Resource.Failure) viewModel.showLoader = false
                                                        }, {
                                                            it.printStackTrace()
                                                            viewModel.showLoader = false
                                                            setError(it)
                                                        })
                                                }
                                                is Resource.Failure -> {
                                                    viewModel.showLoader = false
                                                }
                                            }
                                        })
                                }
                            }
                        }
                        is Resource.Failure -> {
                            viewModel.showLoader = false
                        }
                    }
                }, {
                    // Errors from the first user read are only logged; the loader flag is left
                    // unchanged here.
                    ThrowableHelper.logError(it,true)
                }).disposeOnDestroyWith(this)
        } else {
            setOfflineError()
        }
    }

    @SuppressLint("CheckResult")
    fun getPromoActionsFromCache() {
        // inProgress is raised before subscribing, and each terminal branch below lowers it again.
        viewModel.inProgress = true
        promoActionsInteractor.getCachedPromoActionsList()
            .doOnSubscribe {
                // doOnSubscribe sits above subscribeOn, so it runs on an io thread; posting to the
                // main looper keeps stateModel changes on the UI thread.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    stateModel.apply {
                        showBkGnd = true
                        sendStateModel()
                    }
                }
            }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // nop
                    }
                    is Resource.Success -> {

                        viewModel.promoActions = resource.data
                        if (resource.data != null) {
                            viewModel.clearCities()
                            // After clearCities, cities is assigned once for each entity whose
                            // cities list is non-null; how repeated assignments combine depends on
                            // the cities setter.
                            viewModel.promoActions?.forEach { entity ->
                                entity.cities?.let {
                                    viewModel.cities = it
                                }
                            }
                        }
                        viewModel.inProgress = false
                    }
                    is Resource.Failure -> {
                        // Only the exception's cause is reported, so a failure without a cause
                        // ends the load with no error shown.
                        resource.exception?.cause?.let {
                            setError(it)
                        }
                        viewModel.inProgress = false
                    }
                }
                // Runs after every emission, including Loading, so the list is asked to redraw
                // even before data arrives.
                stateModel.apply {
                    sendStateModel(
                        this.copy(
                            needUpdateList = true
                        )
                    )
                }

            }, { error ->
                setError(error)
                viewModel.inProgress = false
            }).disposeOnDestroyWith(this)
    }

    /**
     * Mutates stateModel in place and then resends it, instead of sending a copy.
     */
    fun hideSuggestion() {
        stateModel.apply {
            needUpdateList = true
            sendStateModel()
        }
    }

    /**
     * Starts two independent requests, authorization status and current user, whose results may
     * arrive in any order.
     */
    fun init() {
        authRepo.isAuthorized()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // A successful check copies the Boolean result into isAuthenticated; a
                        // Failure counts as not authenticated, and Loading changes nothing.
                        sendStateModel(stateModel.copy(isAuthenticated = resource.data as Boolean))
                    }
                    is Resource.Failure -> {
                        sendStateModel(stateModel.copy(isAuthenticated = false))
                    }
                }
            }.disposeOnDestroyWith(this)

        userInteractor.getMeInfo()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // nop
                    }
                    is Resource.Success -> {
                        viewModel.user = resource.data

                    }
                    is Resource.Failure -> {
                        // Clearing the user on failure stops a stale profile from the previous
                        // session from staying in the view model.
                        viewModel.user = null
                    }
                }
            }, {
                ThrowableHelper.logError(it,true)
            }).disposeOnDestroyWith(this)
    }

    fun initTitle(resources: Resources) {
        viewModel.title = resourceManager.getString(R.string.promo_actions_list_title)
        // The flag is set before sendStateModel so the same push carries both the title and
        // fonFromMenu.
        setFonFromMenu(true)
        sendStateModel()
    }

    /**
     * The view model must be assigned first, because init and refreshPromoActions both write to
     * it.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel = PromoActionsViewModel.getInstance()
        stateModel?.apply {
            val navData: PagePromoActionsNavigationUnit.PromoActionsNavigationData? =
                navigation?.getData(PagePromoActionsNavigationUnit())
            // Data from PagePromoActionsNavigationUnit means the screen was opened by navigation,
            // so fromDrawer is false; without it the screen counts as opened from the drawer. Both
            // branches start with showBkGnd false, and the load's doOnSubscribe turns it on.
            if (navData != null) {
                showBkGnd = false
                fromDrawer = false
            } else {
                showBkGnd = false
                fromDrawer = true
            }
        }
        init()
        refreshPromoActions()
    }

    override fun onPause() {
        super.onPause()
        disposePublisher()
    }

    override fun onResume() {
        super.onResume()

        // Re-running init on resume refreshes authorization and user data, for example after the
        // user signs in elsewhere.
        init()
    }

    @SuppressLint("CheckResult")
    fun refreshPromoActions(isForce: Boolean = false) {
        val isOnline = Utils.isOnline(MTicketingApplication.getInstance())
        if (isOnline) {
            // The flag is raised only for a non-forced refresh that is not already in progress; a
            // forced refresh leaves inProgress unchanged.
            if (!viewModel.inProgress) {
                if (!isForce) {
                    viewModel.inProgress = true
                }
            }

            // isForce goes straight to the interactor, which decides whether to bypass stored
            // data.
            promoActionsInteractor.getSortedPromoActionsList(isForce)
                .doOnSubscribe {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        stateModel.apply {
                            showBkGnd = true
                            sendStateModel()
                        }
                    }
                }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            // nop
                        }
                        is Resource.Success -> {
                            viewModel.promoActions = resource.data
                            // The same list is also published to the SearchViewModel singleton, so
                            // search sees the latest promo actions.
                            SearchViewModel.getInstance().promoActions = resource.data
                            if (resource.data != null) {
                                viewModel.clearCities()
                                viewModel.promoActions?.forEach { entity ->
                                    entity.cities?.let {
                                        viewModel.cities = it
                                    }
                                }
                            }
                            viewModel.inProgress = false
                        }
                        is Resource.Failure -> {
                            resource.exception?.cause?.let {
                                setError(it)
                            }
                            viewModel.inProgress = false
                        }
                    }
                    stateModel.apply {
                        sendStateModel(
                            this.copy(
                                needUpdateList = true
                            )
                        )
                    }

                }, { error ->
                    setError(error)
                    viewModel.inProgress = false
                }).disposeOnDestroyWith(this)
        } else {
            // Offline, the flag is reset before getPromoActionsFromCache raises it again, and
            // isForce is ignored. For example, refreshPromoActions(true) with no network still
            // shows cached data plus the offline error.
            viewModel.inProgress = false
            getPromoActionsFromCache()
            setOfflineError()
        }
    }

    /**
     * Only mutates stateModel without sending it, so callers must call sendStateModel afterwards,
     * as initTitle does.
     */
    fun setFonFromMenu(fonFromMenu: Boolean) {
        stateModel.apply {
            this.fonFromMenu = fonFromMenu
        }
    }

    @SuppressLint("CheckResult")
    fun showAuthOrProfile() {
        // This subscription has no error handler, unlike the user requests above.
        authRepo.isAuthorized()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Only an explicit false opens authorization; a null result goes to the
                        // profile branch.
                        if (resource.data == false) {
                            showAuthorization(false, false, false, false, true)
                        } else {
                            // An authorized user goes to the profile with fonFromMenu set to true,
                            // matching how this list is opened from the menu.
                            navigation?.open(UserProfileNavigationUnit().apply {
                                navigationData = UserProfileNavigationUnit
                                    .NavigationData(fonFromMenu = true)
                            })
                        }
                    }
                    is Resource.Failure -> {
                        // When the authorization check fails, the dialog is requested through the
                        // shared AuthorizationViewModel flag instead of navigating.
                        AuthorizationViewModel.getInstance().showAuthorizationDialog = true
                    }
                }
            }).disposeOnDestroyWith(this)
    }
}
