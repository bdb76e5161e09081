/*
 * Base presenter that turns errors, snackbar actions and dialog dismissals into changes on the
 * shared state model and view model, then pushes them to the view with sendStateModel. The
 * setError overloads sort a failure into one of several cases and set the error text and the
 * dialog, web or offline flags. The dismiss handlers reset those flags. Navigation is copied
 * lazily from mvpNavigation and is used to open the search screen, the authorization activity and
 * the store update dialog. Subscriptions passed to autoDispose live until onDestroy, which
 * disposes them all at once.
 */
package com.evvotia.common.mvp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.MarketsUtils
import com.evvotia.common.R
import com.evvotia.common.data.services.userdata.UserDataServiceException
import com.evvotia.common.data.services.web.UfsWebException
import com.evvotia.common.data.services.web.UfsWebRuntimeException
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.data.storage.prefs.ErrorsStorege
import com.evvotia.common.model.repository.events.EventStreamerRepository
import com.evvotia.common.mvp.base.MvpPresenter
import com.evvotia.common.mvp.base.MvpView
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Subclasses supply their own state model and view model types and inherit all error and
 * navigation handling.
 */
open class BasePresenter<SM : BaseStateModel, VM : BaseViewModel> : MvpPresenter<SM, VM>() {
    fun dismissSnackbar() {
        viewModel.dismissSnackbar = true
    }

    fun isManualDismissSnack(): Boolean {
        // Falls back to true when there is no state model yet, so callers then treat the snackbar
        // as manually dismissed.
        return stateModel?.manualDismissSnack ?: true
    }

    fun setSnackbarShown() {
        // The flag is stored in the state model and pushed right away, so the view learns of it in
        // the same call.
        stateModel.isSnackBarShown = true
        sendStateModel()
    }

    fun setSnackbarHidden() {
        stateModel.isSnackBarShown = false
        sendStateModel()
    }

    private var view: MvpView<*>? = null

    val appContext: Context
        get() = MTicketingApplication.INSTANCE

    /**
     * Read once when the presenter is built; when it is null, saveEvent and sendShowErrorEvent do
     * nothing.
     */
    val eventStreamerRepository: EventStreamerRepository? = MTicketingApplication.getInstance().eventStreamerRepository

    private val ALT_APP_UPDATE_DIALOG_TAG = "ALT_APP_UPDATE_DIALOG_TAG"

    /**
     * Collects every subscription handed to autoDispose, until onDestroy disposes them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The getter fills the field from mvpNavigation on first use, and the setter writes both, so
     * the two stay the same object.
     */
    var navigation: Navigation? = mvpNavigation
        // Read through getNavigation/setNavigation from Java; these names keep the JVM methods apart.
        @JvmName("navigationValue") get() = field ?: mvpNavigation.also { field = it }
        @JvmName("navigationValue") set(value) {
            mvpNavigation = value
            field = value
        }
    val app: MTicketingApplication = MTicketingApplication.INSTANCE

    fun getNavigation(): Navigation? {
        if (navigation == null)
            navigation = mvpNavigation
        return navigation
    }

    open fun onBackPressed() {
        getNavigation()?.close()
    }

    /**
     * If this is called after onDestroy, RxJava's CompositeDisposable disposes the new items at
     * once instead of keeping them.
     */
    fun autoDispose(vararg disposable: Disposable) {
        compositeDisposable.addAll(*disposable)
    }


    /**
     * Copies the base segment id into the state model on every call, so the state always holds the
     * latest value.
     */
    override fun getSegmentId(): Int {
        stateModel.currentSegmentId = super.getSegmentId()
        return stateModel.currentSegmentId
    }


    fun setNavigation(navigation: Navigation?) {
        mvpNavigation = navigation
        this.navigation = mvpNavigation
    }

    fun logInternalException(message: String?) {
        StringBuilder().apply {
            append("Internal error: ")
            append(message)
        }
    }

    fun saveEvent(eventName: String, paramName: String, paramVal: String) {
        // Payload is "name : value"; for example saveEvent("buy", "id", "7") stores "id : 7".
        eventStreamerRepository?.saveEventPayload(eventName, "$paramName : $paramVal")
    }

    fun sendShowErrorEvent(paramName: String, paramVal: String) {
        eventStreamerRepository?.sendShowErrorEvent("$paramName : $paramVal")
    }


    /**
     * Set by onPause and cleared by onResume.
     */
    private var isViewPaused = false

    override fun onCreate() {}

    override fun onFirstCreate() {}

    override fun onRestore(savedInstanceState: Bundle?) {}

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onPause() {
        isViewPaused = true
    }

    override fun onResume() {
        isViewPaused = false
        // Resends the whole state on resume, so the view gets changes made while it was paused.
        sendStateModel()
    }

    override fun onDestroy() {
        // Once disposed, the composite cannot hold new subscriptions.
        compositeDisposable.dispose()
    }

    override fun getView(): MvpView<*>? {
        return view
    }

    fun onServerErrorDialogDismiss() {
        viewModel.showErrorDialog = false
        viewModel.error = ""
        sendStateModel()
    }

    fun onConnectionErrorDialogDismiss() {
        // Unlike the server and alert dismissals, this keeps viewModel.error and also turns off
        // manualDismissSnack.
        stateModel.manualDismissSnack = false
        viewModel.showErrorDialog = false
        sendStateModel()
    }

    fun onAlertDialogDismiss() {
        viewModel.showErrorDialog = false
        viewModel.error = ""
        sendStateModel()
    }

    fun onOfflineErrorDialogDismiss() {
        stateModel.showOfflineError = false
        sendStateModel()
    }

    fun onServerErrorDialogOk() {
        // Opens search without clearing the back stack, unlike the UserDataServiceException branch
        // of setError.
        getNavigation()?.open(SearchNavigationUnit())
    }

    /**
     * Null hides the dialog with empty text, and any non-null text shows it; webError ends up
     * false either way.
     */
    fun setError(errorString: String?) {
        viewModel.error = errorString ?: ""
        if (errorString === null) {
            stateModel.webError = false
            viewModel.showErrorDialog = false
        } else {
            stateModel.webError = false
            viewModel.showErrorDialog = true
        }
        sendStateModel()
    }

    fun setError(error: MTException) {
        // For HTTP errors, the fields change only when a server message exists, but the state is
        // sent either way. MTException types other than HTTP and offline change nothing.
        if (error is MTException.HttpException) {
            error.serverMessage?.let {
                stateModel.webError = false
                viewModel.error = defaultValueIfNull(it.message)
                viewModel.showErrorDialog = true
            }
            sendStateModel()
        } else if (error is MTException.OfflineException) {
            stateModel.showOfflineError = true
            sendStateModel()
        }
    }

    fun setError(t: Throwable) {
        ThrowableHelper.logError(t, false)
        // Branch order matters because PassengerExistsException is an MTException and would
        // otherwise land in the general MTException branch. This branch and the
        // UserDataServiceException branch return early; every other branch falls through to show
        // the dialog.
        when {
            t is MTException.PassengerExistsException -> {
                stateModel.webError = false
                viewModel.error = t.msg
                viewModel.showErrorDialog = true
                sendStateModel()
                return
            }
            t is UserDataServiceException -> {
                // Goes back to search with a cleared stack and shows no error dialog.
                getNavigation()?.open(SearchNavigationUnit().apply {
                    setClearStack(true)
                })
                return
            }
            t is WebServiceException -> {
                // In the offline case, setOfflineError sends state, and the code below then still
                // shows the dialog with viewModel.error left unchanged.
                t.cause?.let { cause ->
                    if (isOfflineThrowable(cause)) {
                        setOfflineError()
                    } else {
                        // UFS web exceptions always get the fixed text; other causes use their own
                        // localized message when they have one.
                        viewModel.error = if (isUfsWebThrowable(cause)) {
                            "Сервис временно не доступен"
                        } else {
                            cause.localizedMessage ?: "Сервис временно не доступен"
                        }
                        stateModel.webError = true
                    }
                } ?: run {
                    viewModel.error =
                        t.localizedMessage ?: "Сервис временно не доступен"
                    stateModel.webError = true
                }
            }
            // Timeouts set only the text and leave webError as it was.
            t is TimeoutException -> {
                viewModel.error =
                    t.localizedMessage ?: "Сервис временно не доступен"
            }
            // InternalException is kept out of this branch, so it gets the generic message in the
            // else branch below.
            t is MTException && t !is MTException.InternalException -> {
                viewModel.error =
                    t.localizedMessage ?: "Сервис временно не доступен"
                stateModel.webError = false
                ThrowableHelper.logError(t, true)
            }
            else -> {
                viewModel.error =
                    "При загрузке данных произошла ошибка. Повторите запрос позднее. Если ошибка повторяется, пожалуйста, сообщите нам через раздел \"Помощь\"."
                stateModel.webError = false
                ThrowableHelper.logError(t, true)
            }
        }
        viewModel.showErrorDialog = true
        sendStateModel()
    }

    fun setToast(text: String) {
        viewModel.toast = text
    }

    fun checkErrorsStorage() {
        // Runs only when no error text is already set. A stored error is read, shown, and then
        // overwritten with "" so it appears just once. The state is sent even when nothing was
        // stored.
        if (MTicketingApplication.INSTANCE != null && (viewModel.error.isNullOrEmpty())) {
            val error = ErrorsStorege(MTicketingApplication.INSTANCE).getError()
            if (!error.isNullOrEmpty()) {
                viewModel.error = ErrorsStorege(MTicketingApplication.INSTANCE).getError()
                ErrorsStorege(MTicketingApplication.INSTANCE).setError("")
                stateModel.manualDismissSnack = true
                viewModel.showErrorDialog = true
            }
            sendStateModel()
        }
    }

    fun showAuthorization(
        fromDrawer: Boolean = true,
        fromOrders: Boolean = false,
        fromOrderDetails: Boolean = false,
        fromSubscriptions: Boolean = false,
        fromPassengers: Boolean = false,
        fromPromo: Boolean = false,
        fromPassengersInteractor: Boolean = false,
        fromSearch: Boolean = false,
        closeAndContinue: Boolean = false,
        doAfterAuthorization: (() -> Unit)? = null,
        doOnDismissAuthorization: (() -> Unit)? = null
    ) {
        // Shared singleton, so the flags set below are visible to AuthorizationCommonActivity.
        val viewModel = AuthorizationViewModel.getInstance()
        // Guard against launching a second authorization screen while the flag set at the end is
        // still true.
        if (viewModel.getShowAuthorizationDialog()) return
        viewModel.setBottomSheetActive(true)
        getNavigation()?.activity?.also { activity ->
            activity.startActivity(Intent(activity, AuthorizationCommonActivity::class.java))
        }
        // Only the default fromDrawer = true applies when a caller passes no flags.
        if (fromDrawer) {
            viewModel.setFromDrawer()
        }
        if (fromOrders) {
            viewModel.setFromOrders()
        }
        if (fromOrderDetails) {
            viewModel.setFromOrderDetails()
        }
        if (fromSubscriptions) {
            viewModel.setFromSubscriptions()
        }
        if (fromPassengers) {
            viewModel.setFromPassengers()
        }
        if (fromPromo) {
            viewModel.setFromPromo()
        }
        if (fromPassengersInteractor) {
            viewModel.setFromPassengersInteractor()
        }
        if (fromSearch) {
            viewModel.setFromSearch()
        }
        if (closeAndContinue) {
            viewModel.justClose()
        }
        if (doAfterAuthorization != null) {
            viewModel.setDoAfterAuthorization(doAfterAuthorization)
        }
        if (doOnDismissAuthorization != null) {
            viewModel.setDoOnDismissAuthorization(doOnDismissAuthorization)
        }
        // Set last; this is the flag the guard at the top checks.
        viewModel.setShowAuthorizationDialog(true)
    }

    fun showEnableGPSPermissionsInAppSettings() {
        // Opens this app's system details page. FLAG_ACTIVITY_NEW_TASK is needed because the
        // activity is started from the application context, not from an activity.
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.fromParts("package", app.packageName, null)
        }
        this.app.startActivity(intent)
    }

    fun showLocationSettings(activity: Activity?) {
        // Does nothing when the activity is null.
        activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun setOfflineError() {
        stateModel.showOfflineError = true
        sendStateModel()
    }

    fun showAltStoreUpdater() {
        getNavigation()?.activity?.let { activity ->
            val dialog = activity.supportFragmentManager.findFragmentByTag(ALT_APP_UPDATE_DIALOG_TAG)
            // Looks up the dialog by tag first, so a second call does not stack a duplicate
            // dialog.
            if (dialog !is BaseDialog) {
                // Each store button opens its store and then hides the dialog; the dismiss
                // listener only hides it.
                createAltAppUpdateDialog(
                    { MarketsUtils.startHuaweiStore(activity); hideAltAppUpdateDialog() },
                    { MarketsUtils.startRuStore(activity); hideAltAppUpdateDialog() },
                    { hideAltAppUpdateDialog() },
                    app.resourceManager.getString(R.string.alt_app_update_message)
                ).show(activity.supportFragmentManager, ALT_APP_UPDATE_DIALOG_TAG)
            }
        }
    }

    private fun createAltAppUpdateDialog(
        positiveButtonListener: BaseDialog.BaseDialogButtonClickListener,
        negativeButtonListener: BaseDialog.BaseDialogButtonClickListener,
        dismissListener: BaseDialog.BaseDialogDismissListener,
        message: String
    ): BaseDialog {
        return BaseDialog.createDialogWithCentralVerticalButtons().apply {
            setTitle(app.resourceManager.getString(R.string.dialog_app_outdated_title))
            setContentText(message)
            setTitleDrawable(R.drawable.img_attention)
            setPositiveButton(
                true,
                app.resourceManager.getString(R.string.alt_app_update_huawei),
                positiveButtonListener
            )
            setNegativeButton(
                true,
                app.resourceManager.getString(R.string.alt_app_update_rustore),
                negativeButtonListener
            )
            setDismissListener(dismissListener)
        }
    }

    private fun hideAltAppUpdateDialog() {
        getNavigation()?.activity?.let { activity ->
            val dialog = activity.supportFragmentManager.findFragmentByTag(ALT_APP_UPDATE_DIALOG_TAG)
            (dialog as? BaseDialog)?.dismissAllowingStateLoss()
        }
    }

    private fun isUfsWebThrowable(throwable: Throwable): Boolean {
        val classes = arrayOf(
            UfsWebException::class.java,
            UfsWebRuntimeException::class.java
        )
        // Uses isInstance, so subclasses of either type also match.
        return classes.any { cls -> cls.isInstance(throwable) }
    }

    // Offline when the wrapped cause is a failed host lookup
    private fun isOfflineThrowable(throwable: Throwable): Boolean {
        // The check reads throwable.cause, so for a cause c it checks c.cause; for example, a
        // WebServiceException wrapping IOException(UnknownHostException) counts as offline.
        return UnknownHostException::class.java.isInstance(throwable.cause)
    }
}
