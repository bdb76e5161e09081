/*
 * Base presenter that turns failures into screen error state and holds the lifecycle and
 * navigation handling shared by every screen. It writes to two inherited objects: the view model,
 * whose LiveData-backed fields include error and showErrorDialog, and the state model, whose flags
 * include webError, showOfflineError and manualDismissSnack. After writing, it calls
 * sendStateModel to push the changes out. Errors arrive through the setError overloads or from
 * persisted storage in checkErrorsStorage, and the dialog callbacks clear the same flags again.
 * Subscriptions passed to autoDispose live until onDestroy, and navigation is cached and refreshed
 * whenever setNavigation replaces it.
 */
package com.evvotia.mticketing.view.mvp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.data.services.userdata.UserDataServiceException
import com.evvotia.mticketing.data.services.web.UfsWebException
import com.evvotia.mticketing.data.services.web.UfsWebRuntimeException
import com.evvotia.mticketing.data.services.web.WebServiceException
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.data.storage.prefs.ErrorsStorege
import com.evvotia.mticketing.model.repository.events.EventStreamerRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.base.MvpPresenter
import com.evvotia.mticketing.view.mvp.base.MvpView
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit
import com.evvotia.mticketing.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import logging.Logger

/**
 * SM and VM are the state model and view model types that every handler below mutates before
 * calling sendStateModel.
 */
open class BasePresenter<SM: BaseStateModel, VM: BaseViewModel>: MvpPresenter<SM, VM>() {

    /**
     * True between onPause and onResume.
     */
    private var isViewPaused: Boolean = false

    private var view: MvpView<*>? = null
    /**
     * Read once from the application at construction. It may be null, in which case saveEvent and
     * saveLifeCycleEvent do nothing.
     */
    val eventStreamerRepository: EventStreamerRepository? =
        MTicketingApplication.getInstance().eventStreamerRepository

    /**
     * Holds every subscription handed to autoDispose so that all of them can be disposed together
     * in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Read from the base class at construction, when it may still be null; the navigation getter
     * retries lazily.
     */
    private var cachedNavigation: Navigation? = getMvpNavigation()

    val app: MTicketingApplication = MTicketingApplication.INSTANCE
    val appContext: Context
        get() = MTicketingApplication.INSTANCE

    /**
     * Lazy accessor: while nothing is cached, it asks the base class again, so a navigation
     * attached after construction is still picked up. A non-null value is kept until setNavigation
     * replaces it.
     */
    val navigation: Navigation?
        get() {
            if (cachedNavigation == null) {
                cachedNavigation = getMvpNavigation()
            }
            return cachedNavigation
        }

    override fun onCreate() {}

    override fun onFirstCreate() {}

    /**
     * Rebuilds the state model from the bundle with UtilsViewState and attaches it. A null bundle
     * or a null deserialization result leaves the current state model in place.
     */
    override fun onRestore(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            (UtilsViewState().deserializeState(savedInstanceState) as SM?).let {
                if (it != null) {
                    attachStateModel(it)
                }
            }
        }
    }

    /**
     * Defaults to true when no state model is attached.
     */
    val isManualDismissSnack: Boolean
        get() = stateModel?.manualDismissSnack ?: true

    /**
     * Moves one persisted error into the view model. It returns early, without sending state, if
     * the view model already holds an error. Otherwise a stored non-empty error is copied, the
     * storage is reset to an empty string so the error appears only once, and the dialog is
     * flagged for manual dismissal.
     */
    fun checkErrorsStorage() {
        if (MTicketingApplication.INSTANCE != null) {
            if (viewModel.error.isNotEmpty()) {
                return
            }
            if (!ErrorsStorege(MTicketingApplication.INSTANCE).getError().isNullOrEmpty()) {
                viewModel.error = ErrorsStorege(MTicketingApplication.INSTANCE).getError()
                ErrorsStorege(MTicketingApplication.INSTANCE).setError("")
                stateModel.manualDismissSnack = true
                viewModel.showErrorDialog = true
            }
            // Sent whether or not a stored error was found.
            sendStateModel()
        }
    }

    open fun onBackPressed() {
        navigation?.close()
    }

    override fun onDestroy() {
        // Disposes every subscription registered through autoDispose. In RxJava, a
        // CompositeDisposable that is already disposed also disposes anything added to it later,
        // immediately.
        compositeDisposable.dispose()
    }

    override fun onResume() {
        isViewPaused = false
        // Re-sends state on resume so the view redraws whatever changed while it was paused.
        sendStateModel()
    }

    override fun onPause() {
        isViewPaused = true
    }

    fun autoDispose(vararg disposable: Disposable) {
        compositeDisposable.addAll(*disposable)
    }

    fun setSnackbarShown() {
        stateModel.isSnackBarShown = true
        sendStateModel()
    }

    fun setSnackbarHidden() {
        stateModel.isSnackBarShown = false
        sendStateModel()
    }

    fun dismissSnackbar() {
        // Only sets the LiveData flag; unlike the snackbar setters above, it does not call
        // sendStateModel.
        viewModel.dismissSnackbar = true
    }

    /**
     * Copies the base class segment id into the state model and returns that stored value.
     */
    override fun getSegmentId(): Int {
        stateModel.currentSegmentId = super.getSegmentId()
        return stateModel.currentSegmentId
    }

    fun setToast(text: String) {
        viewModel.setToast(text)
    }

    /**
     * Opens authorization at most once. If the shared AuthorizationViewModel already reports the
     * dialog as shown, the call does nothing. Otherwise it starts AuthorizationCommonActivity from
     * the navigation's activity, skipping this step when there is none. It then records each
     * origin flag that is true and stores the callbacks. Finally it marks the dialog as shown,
     * which blocks repeat calls until that flag is reset.
     */
    fun showAuthorization(
        fromDrawer: Boolean = true,
        fromOrders: Boolean = false,
        fromOrderDetails: Boolean = false,
        fromPassengers: Boolean = false,
        fromPromo: Boolean = false,
        fromPassengersInteractor: Boolean = false,
        fromSearch: Boolean = false,
        closeAndContinue: Boolean = false,
        doAfterAuthorization: (() -> Unit)? = null,
        doOnDismissAuthorization: (() -> Unit)? = null
    ) {
        with(AuthorizationViewModel.instance) {
            if (showAuthorizationDialog) return
            setBottomSheetActive(true)
            navigation?.activity?.let {
                Intent(it, AuthorizationCommonActivity::class.java)
                    .run {
                        it.startActivity(this)
                    }
            }
            if (fromDrawer) {
                setFromDrawer()
            }
            if (fromOrders) {
                setFromOrders()
            }
            if (fromOrderDetails) {
                setFromOrderDetails()
            }
            if (fromPassengers) {
                setFromPassengers()
            }
            if (fromPromo) {
                setFromPromo()
            }
            if (fromPassengersInteractor) {
                setFromPassengersInteractor()
            }
            if (fromSearch) {
                setFromSearch()
            }
            if (closeAndContinue) {
                justClose()
            }
            doAfterAuthorization?.let {
                setDoAfterAuthorization(it)
            }
            doOnDismissAuthorization?.let {
                setDoOnDismissAuthorization(it)
            }
            // Set last, after all origin flags and callbacks are stored.
            showAuthorizationDialog = true

        }
    }

    /**
     * Opens this app's details page in system settings; the package URI selects the app. Because
     * the start comes from the application context rather than an activity, FLAG_ACTIVITY_NEW_TASK
     * is required.
     */
    fun showEnableGPSPermissionsInAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).run {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.fromParts("package", app.packageName, null)
            app.startActivity(this)
        }
    }

    /**
     * Does nothing when no activity is given.
     */
    fun showLocationSettings(activity: Activity?) {
        if (activity != null) {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * Clears manualDismissSnack and the dialog flag but keeps the error text, whereas the server
     * and alert dismiss handlers also empty it.
     */
    fun onConnectionErrorDialogDismiss() {
        stateModel.manualDismissSnack = false
        viewModel.showErrorDialog = false
        sendStateModel()
    }

    fun onServerErrorDialogDismiss() {
        viewModel.showErrorDialog = false
        viewModel.error = ""
        sendStateModel()
    }

    /**
     * Navigates to search without clearing the error dialog flags.
     */
    fun onServerErrorDialogOk() {
        navigation?.open(SearchNavigationUnit())
    }

    fun onOfflineErrorDialogDismiss() {
        stateModel.showOfflineError = false
        sendStateModel()
    }

    fun onAlertDialogDismiss() {
        viewModel.showErrorDialog = false
        viewModel.error = ""
        sendStateModel()
    }

    fun setOfflineError() {
        stateModel.showOfflineError = true
        sendStateModel()
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * A null argument empties the error and hides the dialog; any non-null string, even an empty
     * one, shows the dialog.
     */
    fun setError(errorString: String?) {
        viewModel.error = errorString ?: ""
        if (errorString == null) {
            stateModel.webError = false
            viewModel.showErrorDialog = false
        } else {
            stateModel.webError = false
            viewModel.showErrorDialog = true
        }
        sendStateModel()
    }

    /**
     * Maps a throwable to an error message and shows the error dialog. The exception is
     * UserDataServiceException, which resets navigation to search with a cleared stack and returns
     * without showing anything. The throwable is logged first without forcing; the generic branch
     * logs it a second time with forceToLog.
     */
    fun setError(t: Throwable) {
        ThrowableHelper.logError(t, forceToLog = false)

        when (t) {
            is MTException.PassengerExistsException -> {
                stateModel.webError = false
                viewModel.error = t.msg
            }
            is UserDataServiceException -> {
                navigation?.open(SearchNavigationUnit().apply {
                    clearStack = true
                })
                return
            }
            is WebServiceException -> {
                // The cause decides the path. For example, WebServiceException(cause =
                // IOException(cause = UnknownHostException)) takes the offline path, because
                // isOfflineThrowable looks at the cause's own cause.
                if (t.cause != null) {
                    // UnknownHostException: для этого исключения показываем ошибку оффлайна
                    if (isOfflineThrowable(t.cause!!)) {
                        // setOfflineError already sends state; the shared tail below still sets
                        // showErrorDialog and sends again.
                        setOfflineError()
                    } else {
                        // Ufs web causes always get the fixed fallback message. Other causes show
                        // their localized message, or the fallback when that message is null.
                        viewModel.error = if (!isUfsWebThrowable(t.cause!!)) t.cause?.localizedMessage ?: "Сервис временно не доступен" else "Сервис временно не доступен"
                        stateModel.webError = true
                    }
                } else {
                    viewModel.error = t.localizedMessage ?: "Сервис временно не доступен"
                    stateModel.webError = true
                }
            }
            is TimeoutException -> {
                // Timeouts leave webError at whatever value the state model already had.
                viewModel.error = t.localizedMessage ?: "Сервис временно не доступен"
            }
            else -> {
                // Any MTException except InternalException shows its own message. Everything else,
                // InternalException included, gets the generic load-failure text.
                if (MTException::class.java.isInstance(t) && !MTException.InternalException::class.java.isInstance(
                        t
                    )) {
                    viewModel.error = t.localizedMessage ?: "Сервис временно не доступен"
                } else {
                    viewModel.error = "При загрузке данных произошла ошибка. Повторите запрос позднее. Если ошибка повторяется, пожалуйста, сообщите нам через раздел \"Помощь\"."
                }
                stateModel.webError = false
                ThrowableHelper.logError(t, forceToLog = true)
            }
        }
        // Reached by every branch except the UserDataServiceException early return.
        viewModel.showErrorDialog = true
        sendStateModel()
    }

    /**
     * Handles only offline and HTTP errors; any other MTException subtype changes nothing and
     * sends no state. An HTTP error without a server message sends state but shows no dialog.
     */
    fun setError(error: MTException) {
        when(error) {
            is MTException.OfflineException -> {
                stateModel.showOfflineError = true
                sendStateModel()
            }
            is MTException.HttpException -> {
                error.serverMessage?.let {
                    stateModel.webError = false
                    viewModel.error = it.message.defaultValueIfNull()
                    viewModel.showErrorDialog = true
                }
                sendStateModel()
            }
        }
    }

    fun logInternalException(message: String?) {
        Logger.log("Internal error: %s", message)
    }

    /**
     * Replaces the base class navigation and refreshes the cache so the getter returns the new
     * value, including null.
     */
    fun setNavigation(navigation: Navigation?) {
        setMvpNavigation(navigation)
        cachedNavigation = getMvpNavigation()
    }

    /**
     * Tests the cause of the argument for UnknownHostException, not the argument itself.
     */
    private fun isOfflineThrowable(throwable: Throwable): Boolean =
            throwable.cause != null && UnknownHostException::class.java.isInstance(throwable.cause)

    /**
     * True when the throwable is an instance of either Ufs web exception class, subclasses
     * included.
     */
    private fun isUfsWebThrowable(throwable: Throwable): Boolean {
        val throwablesShouldBeChecked = arrayOf(UfsWebException::class.java, UfsWebRuntimeException::class.java)
        for (currentThrowable in throwablesShouldBeChecked) {
            if (currentThrowable.isInstance(throwable)) return true
        }
        return false
    }


    override fun getView(): MvpView<*>? {
        return view
    }

    fun saveEvent(eventName: String, paramName: String, paramVal: String) {
        // Payload is formatted as "name : value", for example "screen : search".
        eventStreamerRepository?.saveEventPayload(eventName, "${paramName} : ${paramVal}")
    }

    fun saveLifeCycleEvent(paramName: String, paramVal: String) {
        // Same payload format as saveEvent, filed under the LIFE_CYCLE event name.
        eventStreamerRepository?.saveEventPayload(eventName = EventStreamerRepository.LIFE_CYCLE, payloadParams = "${paramName} : ${paramVal}")
    }
}
