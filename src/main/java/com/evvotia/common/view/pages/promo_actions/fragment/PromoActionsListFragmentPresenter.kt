/*
 * Runs the promo actions list screen. It loads the actions from the network or from the cache,
 * along with the user profile and the authorization state, and writes the results into the shared
 * PromoActionsViewModel and the presenter's state model. onFirstCreate must run first, because it
 * assigns the lateinit viewModel and then calls init and a non-forced refreshPromoActions. Each Rx
 * chain works on the io scheduler, delivers on the ui scheduler and, except the save chain in
 * enablePromoInProfile, is tied to the presenter's destruction. enablePromoInProfile sets the
 * ads-agreement flag by reading, saving, updating and then re-reading the profile.
 */
package com.evvotia.common.view.pages.promo_actions.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import com.evvotia.common.R
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.promoactions.PromoActionsInteractor
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.mapper.user.UserMapper
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.mvp.common.doOnSuccess
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.PagePromoActionsNavigationUnit
import com.evvotia.common.view.pages.promo_actions.viewmodel.PromoActionsViewModel
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel
import io.reactivex.disposables.Disposable

/**
 * schedulersProvider and userInteractor are public constructor properties, while the other
 * dependencies stay private.
 */
class PromoActionsListFragmentPresenter(
        private val promoActionsInteractor: PromoActionsInteractor,
        val schedulersProvider: SchedulersProvider,
        private val resourceManager: ResourceManager,
        val userInteractor: UserInteractor,
        private val authRepo: AuthorizationRepository
) : BasePresenter<PromoActionsListFragmentStateModel, BaseViewModel>() {

    /**
     * disposePublisher disposes this subscription and clears it; onPause calls disposePublisher.
     */
    private var subscriptionToSyncPublisher: Disposable? = null

    /**
     * Assigned in onFirstCreate from PromoActionsViewModel.getInstance(), so every method that
     * reads it depends on onFirstCreate having run first.
     */
    lateinit var viewModel: PromoActionsViewModel

    /**
     * Отписаться от синхронизации
     */
    fun disposePublisher() {
        // Clearing the field after disposing makes any later call skip this block, so calling it
        // several times is harmless.
        if (subscriptionToSyncPublisher != null && !subscriptionToSyncPublisher?.isDisposed!!) {
            subscriptionToSyncPublisher?.dispose()
            subscriptionToSyncPublisher = null
        }
    }

    @SuppressLint("CheckResult")
    fun enablePromoInProfile(agreementAds: Boolean = false) {
        // When offline, the method shows the offline error and returns without reading or saving
        // the profile, so the requested agreement value is dropped.
        val isConnected = app.networkHelper.isConnected("PromoActionsListFragmentPresenter")
        if (!isConnected) {
            setOfflineError()
            return
        }

        // agreementAds defaults to false, so a call with no argument saves the agreement as
        // withdrawn.
        val flowable = userInteractor.getMeInfo()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())

        flowable.subscribe({
            // Loading emissions are ignored, and a Success whose data is null does nothing, so the
            // loader is left as it is.
            if (it !is Resource.Loading)
                if (it is Resource.Success) {
                    if (it.data != null) {
                        // The freshly read user is stored first, so the copy below starts from
                        // server data rather than from what the view model held before.
                        viewModel.setUser(it.data)
                        viewModel.getUser()?.let { user ->
                            viewModel.setUser(user.copy(agreementForAds = agreementAds))
                            // getUser is read again here because the view model now holds the copy
                            // with agreementForAds changed, and that copy is what gets mapped and
                            // saved.
                            val userDomain = UserMapper.mapFromUIToDomain(viewModel.getUser()!!)
                            userInteractor.putMeInfo(userDomain)
                                    .subscribeOn(schedulersProvider.io())
                                    .observeOn(schedulersProvider.ui())
                                    .subscribe { putResult ->
                                        when (putResult) {
                                            is Resource.Loading -> {
                                                // The loader is raised only while the save is
                                                // loading; it is lowered by a failed save, update or
                                                // re-read, or by the re-read after a successful update.
                                                viewModel.setShowLoader(true)
                                            }
                                            is Resource.Success -> {
                                                // после сохранения обновляем профиль и перечитываем данные пользователя
                                                userInteractor.updateMeInfo().doOnSuccess {
                                                    // After a successful update, the profile is read
                                                    // again so the view model shows what the server
                                                    // holds. For example, with agreementAds = true the
                                                    // re-read Success stores a user whose flag is true
                                                    // and then hides the loader.
                                                    userInteractor.getMeInfo()
                                                            .observeOn(schedulersProvider.ui())
                                                            .subscribeOn(schedulersProvider.io())
                                                            .subscribe(
                                                                    { meInfo ->
                                                                        when (meInfo) {
                                                                            is Resource.Loading -> {
                                                                            }
                                                                            is Resource.Success -> {
                                                                                viewModel.setUser(meInfo.data)
                                                                                viewModel.setShowLoader(false)
                                                                            }
                                                                            is Resource.Failure -> {
                                                                                viewModel.setShowLoader(false)
                                                                            }
                                                                        }
                                                                    },
                                                                    { error ->
                                                                        ThrowableHelper.logError(error, true)
                                                                        viewModel.setShowLoader(false)
                                                                    })
                                                }
                                                        .observeOn(schedulersProvider.ui())
                                                        .subscribeOn(schedulersProvider.io())
                                                        .subscribe({ if (it is Resource.Failure) viewModel.setShowLoader(false) }, { error ->
                                                            ThrowableHelper.logError(error, true)
                                                            viewModel.setShowLoader(false)
                                                        })
                                            }
                                            is Resource.Failure -> {
                                                viewModel.setShowLoader(false)
                                            }
                                        }
                                    }
                        }
                    }
                } else if (it is Resource.Failure) {
                    // A failed first read hides the loader, and nothing is saved.
                    viewModel.setShowLoader(false)
                }
        }, {
            // An error in the first read is only logged; the loader state is not changed.
            ThrowableHelper.logError(it, true)
        }).disposeOnDestroyWith(this)

    }


    @SuppressLint("CheckResult")
    fun getPromoActionsFromCache() {
        // The progress flag is raised before subscribing, and every outcome below, including the
        // error callback, lowers it again.
        viewModel.setInProgress(true)
        val flowable = promoActionsInteractor.getCachedPromoActionsList()
                .doOnSubscribe {
                    // doOnSubscribe sits before subscribeOn, so it runs on the io thread; posting
                    // to the main looper keeps the state-model change on the main thread.
                    Handler(Looper.getMainLooper()).post {
                        stateModel.showBkGnd = true
                        sendStateModel()
                    }
                }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())

        flowable.subscribe(
                {
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            viewModel.setPromoActions(it.data)
                            if(it.data != null) {
                                // The cities are cleared and then set again from each action in
                                // list order, so cities from an earlier load do not stay; actions
                                // whose cities are null add nothing.
                                viewModel.clearCities()
                                viewModel.getPromoActions()?.forEach { action ->
                                    action.cities?.let { list->
                                        viewModel.setCities(list)
                                    }
                                }
                            }
                            viewModel.setInProgress(false)
                        }
                        is Resource.Failure -> {
                            // Only the cause of the failure's exception is reported; a failure
                            // with no cause shows no error but still ends the progress state.
                            val throwable = it.exception?.cause
                            throwable?.let { error ->
                                setError(error)
                            }
                            viewModel.setInProgress(false)
                        }
                    }
                    // This runs for every emission, Loading included, and sends a copy of the
                    // state with isNeedUpdateList set.
                    sendStateModel(stateModel.copy(isNeedUpdateList = true))
                },
                {
                    setError(it)
                    viewModel.setInProgress(false)
                }).disposeOnDestroyWith(this)
    }

    fun hideSuggestion() {
        // Unlike the load paths, this sets the flag on the current state model itself before
        // sending it.
        stateModel.isNeedUpdateList = true
        sendStateModel()
    }

    fun init() {
        // init runs on first creation and again on every resume, so the authorization state and
        // the user are re-read each time, and each call adds new subscriptions that last until
        // destroy.
        authRepo
            .isAuthorized()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe {
                when (it) {
                    is Resource.Success -> {
                        // The Success data is cast straight to Boolean and taken as the
                        // authorization flag.
                        stateModel.isAuthorized = it.data as Boolean
                    }
                    is Resource.Failure -> {
                        stateModel.isAuthorized = false
                    }
                    else -> {}
                }
                // The state is sent on every emission, including Loading, which leaves
                // isAuthorized unchanged.
                sendStateModel()
            }
            .disposeOnDestroyWith(this)


        val flowable = userInteractor.getMeInfo()
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())

        flowable.subscribe(
            {
                if (it !is Resource.Loading) {
                    when (it) {
                        is Resource.Success -> {
                            viewModel.setUser(it.data)
                        }
                        is Resource.Failure -> {
                            // A failed read clears the user in the view model instead of keeping
                            // the previous profile.
                            viewModel.setUser(null)
                        }
                        else -> {}
                    }
                }
            },
            {
                ThrowableHelper.logError(it, true)})
        .disposeOnDestroyWith(this)
    }

    @SuppressLint("CheckResult")
    fun refreshPromoActions(isForce: Boolean = false) {
        val isConnected = app.networkHelper.isConnected("PromoActionsListFragmentPresenter")
        if (!isConnected) {
            // When offline, the list falls back to the cache: progress is lowered here,
            // getPromoActionsFromCache raises it again until the cache answers, and then the
            // offline error is shown.
            viewModel.setInProgress(false)
            getPromoActionsFromCache()
            setOfflineError()
            return
        }
        // Progress is raised only for a non-forced refresh that is not already in progress. With
        // isForce = true the flag is left as it is, and the forced flag is also passed to the
        // interactor.
        if (!viewModel.getInProgress()  && !isForce)
            viewModel.setInProgress(true)
        val flowable = promoActionsInteractor.getSortedPromoActionsList(isForce)
            .doOnSubscribe {
                Handler(Looper.getMainLooper()).post {
                    stateModel.showBkGnd = true
                    sendStateModel()
                }
            }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())

        flowable.subscribe(
            {
                when (it) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        viewModel.setPromoActions(it.data)
                        // The loaded list is also given to the SearchViewModel singleton; the
                        // cache path does not do this.
                        SearchViewModel.instance.promoActions = it.data
                        if(it.data != null) {
                            viewModel.clearCities()
                            viewModel.getPromoActions()?.forEach { action ->
                                action.cities?.let { list->
                                    viewModel.setCities(list)
                                }
                            }
                        }
                        viewModel.setInProgress(false)
                    }
                    is Resource.Failure -> {
                        // As in the cache path, only the exception's cause is passed to setError.
                        it.exception.cause?.let { error ->
                            setError(error)
                        }
                        viewModel.setInProgress(false)
                    }
                }
                sendStateModel(stateModel.copy(isNeedUpdateList = true))
            },
            {
                setError(it)
                viewModel.setInProgress(false)
            })
            .disposeOnDestroyWith(this)
    }

    fun setFonFromMenu(fonFromMenu: Boolean){
        // This only stores the flag; callers send the state themselves, as initTitle does.
        stateModel.fonFromMenu = fonFromMenu
    }

    fun initTitle(resources: Resources) {
        // The title comes from resourceManager, not from the resources argument; the menu flag is
        // set before a single state send.
        val title = resourceManager.getString(R.string.promo_actions_list_title)
        viewModel.setTitle(title)
        setFonFromMenu(true)
        sendStateModel()
    }

    /**
     * При первом создании
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel = PromoActionsViewModel.getInstance()
        if (stateModel != null) {
            // When navigation data for PagePromoActionsNavigationUnit is present, fromDrawer is
            // false; otherwise the screen is treated as opened from the drawer. The background is
            // hidden in both cases.
            val agencyListNavigationUnit = navigation?.getData(PagePromoActionsNavigationUnit())
            if (agencyListNavigationUnit != null) {
                stateModel.showBkGnd = false
                stateModel.fromDrawer = false
            } else {
                stateModel.showBkGnd = false
                stateModel.fromDrawer = true
            }
        }
        // init and the refresh both use viewModel, so they must come after it is assigned above.
        init()
        refreshPromoActions(false)
    }

    override fun onPause() {
        super.onPause()
        // The subscription is released on pause, while the others stay alive until destroy.
        disposePublisher()
    }

    /**
     * При возврате
     */
    override fun onResume() {
        super.onResume()
        // On resume only the authorization state and the user are reloaded; the promo actions list
        // is not refreshed here.
        init()
    }
}
