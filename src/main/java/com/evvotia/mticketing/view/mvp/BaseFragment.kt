/*
 * Base class for the app's MVP fragments: it binds views, passes lifecycle events to the
 * presenter, and turns view-model LiveData into error dialogs, snackbars and toasts. Errors flow
 * from the presenter's state model and view model into showError or showOfflineError. Those pick a
 * snackbar or a dialog that is looked up by tag in the activity's fragment manager, so one
 * instance is reused. A shared GpsViewModel singleton drives the location-permission and
 * enable-GPS dialogs, and their "already asked" flags are kept in SharedPreferences so they
 * survive restarts. RxJava 1 and RxJava 2 handles registered by subclasses are released in
 * onDestroy.
 */
package com.evvotia.mticketing.view.mvp

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.evvotia.mticketing.AppStateService
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.ProgressDialogHelper
import com.evvotia.mticketing.view.dialogs.ServerErrorDialog
import com.evvotia.mticketing.view.mvp.base.MvpFragment
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.common.GpsViewModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.BookingConfirmationFragmentStateModel
import com.evvotia.mticketing.view.stages.search.mainform.fragments.SearchFragment
import com.evvotia.mticketing.view.stages.search.viewmodel.SearchViewModel
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideoAnnotationHandler
import com.evvotia.mticketing.view.views.directions.fragments.DirectionFragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Subclasses supply a presenter bound to the same state model and view model types, so
 * getPresenter can cast its result to P without more checks.
 */
abstract class BaseFragment<P : BasePresenter<SM, VM>, SM : BaseStateModel, VM : BaseViewModel>
    : MvpFragment<P, SM, VM>() {

    /**
     * Holds RxJava 1 subscriptions added through compose; it is cleared in onDestroy, which leaves
     * it usable afterwards.
     */
    private val compositeSubscription = CompositeSubscription()

    /**
     * Holds RxJava 2 disposables added through autoDispose; it is disposed in onDestroy, and an
     * RxJava 2 CompositeDisposable disposes anything added to it after that at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set in onViewCreated and released and nulled in onDestroy.
     */
    private var unbinder: Unbinder? = null

    /**
     * Null until setMvpId is called.
     */
    private var mvpId: String? = null

    val app: MTicketingApplication = MTicketingApplication.getInstance()

    /**
     * These three fields keep the last dialog shown for each GPS prompt, so later dismissals (app
     * update, settings click) can reach them; each is refreshed from the child fragment manager
     * when the dialog is shown.
     */
    private var GPSPermissionsDialog: BaseDialog? = null
    private var enableGPSDialog: BaseDialog? = null
    private var enableGPSInSettingsDialog: BaseDialog? = null

    /**
     * A single instance shared by every fragment, so a flag cleared by one fragment is also
     * cleared for the others observing it.
     */
    val gpsViewModel: GpsViewModel = GpsViewModel.getInstance()

    /**
     * Request code for the location permission request; onRequestPermissionsResult ignores any
     * other code.
     */
    private val REQUEST_LOCATION = 115

    /**
     * The snackbar most recently created by showSnackbar; both dismiss methods null it after
     * dismissing it.
     */
    private var sb: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound first, so subclasses can use the bound fields from the observers
        // registered below.
        unbinder = ButterKnife.bind(this, view)

        // A failure of the record-video check is only logged, so view setup still continues.
        try {
            ForbiddenForRecordVideoAnnotationHandler().handle(this)
        } catch (e: Exception) {
            Log.e(this::class.java.simpleName, "Unable to check @ForbiddenForRecordVideo", e)
        }

        // The two callbacks let the fragment close its GPS dialogs before the app-update dialog
        // shows and check GPS again once it is gone.
        app.allowedAppDialogHelper.subscribe(activity, fragmentManager,
            { performBeforeShowAppUpdateDialog() },
            { performAfterShowAppUpdateDialog() }
        )

        // Run last because initViewModel needs viewLifecycleOwner, which exists only once the view
        // has been created.
        initViewModel(presenter.viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results go to the presenter after the framework has handled them.
        presenter.onResult(requestCode, resultCode, data)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStateChanged(stateModel: SM) {
        // requireActivity inside showOfflineError throws IllegalStateException when the fragment
        // is detached; catching it lets late state updates arrive without crashing.
        try {
            showOfflineError(stateModel)
        } catch (e: IllegalStateException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        System.gc()
        super.onCreate(savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The presenter gets the saved bundle only after view state has been restored, so it can
        // override restored widget values.
        presenter.onRestore(savedInstanceState)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): P {
        return super.getPresenter() as P
    }

    /**
     * A null presenter is ignored completely. When the fragment is attached, the presenter's
     * Navigation is created if missing and pointed at the host activity, which must be a
     * BaseActivity or the cast throws. When the fragment is not attached, the presenter is still
     * set but its navigation is left unchanged.
     */
    override fun setPresenter(presenter: P?) {
        if (presenter != null) {
            if (isAdded) {
                val activity = requireActivity() as BaseActivity<*, *, *>
                var navigation = presenter.navigation
                if (navigation == null) {
                    navigation = Navigation()
                }
                navigation.activity = activity
                presenter.navigation = navigation
            }

            super.setPresenter(presenter)
        }
    }

    override fun setMvpId(mvpId: String) {
        this.mvpId = mvpId
    }

    override fun getMvpId(): String? {
        return mvpId
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onError(t: Throwable) {
        t.printStackTrace()
        Log.e(BaseFragment::class.java.simpleName, "onError: " + t.message, t)
    }

    override fun onPause() {
        // PreloadFragment does not change the foreground flag, so showing the preloader is not
        // counted as leaving or entering the app.
        if (this !is PreloadFragment) {
            AppStateService.setAppInForeground(false)
        }

        // Only the server-error and connection-error dialogs are closed here; pauseDialog removes
        // their listeners first, so closing them does not report a user dismissal to the
        // presenter.
        pauseDialog(SERVER_ERROR_DIALOG_TAG)
        pauseDialog(CONNECTION_ERROR_DIALOG_TAG)
        presenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        // The foreground flag is set before super.onResume, and the GPS check and stored-error
        // check run after it, when the fragment is fully resumed.
        if (this !is PreloadFragment) {
            AppStateService.setAppInForeground(true)
        }
        super.onResume()
        checkGps()
        presenter.checkErrorsStorage()
    }

    private fun pauseDialog(tag: String) {
        // Does nothing when no dialog with the tag exists. The dismiss listener is cleared before
        // dismiss, so presenter callbacks such as onServerErrorDialogDismiss do not fire.
        val dialog = requireActivity().supportFragmentManager
            .findFragmentByTag(tag) as BaseDialog?
        if (dialog != null) {
            dialog.setDismissListener(null)

            if (dialog.isAdded) {
                dialog.dismiss()
            }
        }
    }

    private fun initViewModel(viewModel: BaseViewModel) {
        // The location repository gets a context before anything observes location, because
        // several GPS checks below call through locationRepository.
        gpsViewModel.setLocationRepository(requireContext())
        gpsViewModel.locationLiveData.observe(viewLifecycleOwner) { location ->
            this.onLocationChanged(location)
        }

        if (viewModel.showErrorDialogLiveData.hasObservers()) {
            viewModel.showErrorDialogLiveData.removeObservers(requireActivity())
        }
        // When the flag becomes true, it is only reset on the view model; the dialog itself is
        // shown through errorLiveData.
        viewModel.showErrorDialogLiveData.observe(viewLifecycleOwner) { showErrorDialog ->
            if (showErrorDialog) {
                viewModel.showErrorDialog = false
            }
        }

        // A non-empty error string routes to showError, which chooses between a snackbar and a
        // dialog; null or empty strings are ignored.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { errorString ->
            if (!errorString.isNullOrEmpty()) {
                this.showError()
                viewModel.showErrorDialog = false
            }
        }

        if (viewModel.toastLiveData.hasObservers()) {
            viewModel.toastLiveData.removeObservers(requireActivity())
        }
        viewModel.toastLiveData.observe(viewLifecycleOwner) { toastText ->
            this.showToast(toastText)
        }

        viewModel.dismissSnackbarLiveData.observe(viewLifecycleOwner) {
            if (it == true) dismissSnackbar()
        }

        // The flag is reset before the dialog is shown, because LiveData hands its latest value to
        // each new observer and would otherwise reopen the dialog every time the view is
        // recreated.
        gpsViewModel.showEnableGpsPermissionsInSettingsLiveData.observe(viewLifecycleOwner) { show ->
            if (!show) return@observe

            gpsViewModel.setShowEnableGpsPermissionsInSettings(false)
            showEnableGPSPermissionsInSettingsDialog()
        }
        // The emitted value is ignored here; showEnableGPSDialog checks gpsViewModel.showEnableGPS
        // itself. Only SearchFragment and DirectionFragment react.
        gpsViewModel.showEnableGPSLiveData.observe(viewLifecycleOwner) {
            if (this is SearchFragment
                || this is DirectionFragment
            ) {
                showEnableGPSDialog()
            }
        }
        // Only SearchFragment shows the permission prompt, even though every fragment observes the
        // shared flag.
        gpsViewModel.showGPSPermsLiveData.observe(viewLifecycleOwner) {
            if (this is SearchFragment) {
                showGPSPermissionsDialog()
            }
        }
    }

    /**
     * By default a location update only makes the presenter push its current state model to the
     * view again; subclasses override it to use the location.
     */
    open fun onLocationChanged(location: UfsLocation?) {
        presenter.sendStateModel()
    }

    fun onGpsStopped(state: Int, error: String?) {
        // The error must be non-null: a null error throws NullPointerException before any state is
        // sent.
        error!!
        presenter.sendStateModel()
    }

    override fun onDestroy() {
        // Unbinding here instead of in onDestroyView means the bound view references stay in place
        // until the fragment itself is destroyed.
        if (unbinder != null) {
            unbinder!!.unbind()
            unbinder = null
        }
        clearSubscriptions()
        System.gc()
        super.onDestroy()
    }

    override fun onStop() {
        // Closes the snackbar even when the state model asks for manual dismissal, so it does not
        // outlive a stopped screen.
        dismissSnackbarOnDestroy()
        super.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_LOCATION) {
            // Only the first result is read, which is fine location because it is requested first.
            // An empty array, as from a cancelled request, counts as a denial and turns off future
            // permission prompts.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted but location services are off, so the enable-GPS prompt
                // and a location-in-progress state are flagged and the view is refreshed.
                if (!gpsViewModel.locationRepository?.isLocationEnabled(requireActivity()).defaultValueIfNull()) {
                    val presenter = presenter
                    gpsViewModel.setShowEnableGPS(true)
                    gpsViewModel.setLocationInProgress(true)
                    presenter.sendStateModel()
                }
                // After a grant, the GPS-settings prompt is allowed again, which lets checkGps
                // request permission prompts next time.
                setCheckGPSSettingsAllowed(true)
            } else {
                setCheckPermissionsAllowed(false)
            }
        }
    }

    /**
     * Updates the GPS icon according to location permissions and location services state,
     * and marks the permissions dialog to be shown when it is allowed.
     */
    fun checkGps() {
        // The preloader never touches GPS state. Without Google Play services the method returns
        // early, so the icon stays as it was and no state is sent.
        if (this is PreloadFragment)
            return

        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(MTicketingApplication.getInstance())
        if (result != ConnectionResult.SUCCESS) {
            return
        }

        // The permission branch runs only on Android 6.0 or later when neither fine nor coarse
        // location is granted. A prompt is requested only if both stored flags allow it, and only
        // when the app's own explanation dialog has not been shown. For example, with both flags
        // true and the explanation not yet shown, setShowGPSPerms(true) is called, and with
        // location services on the icon becomes available_off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && needGpsPermissions()) {
            if (isCheckPermissionsAllowed() && isCheckGPSSettingsAllowed()) {
                val showGPSPerms = !isUfsPermissionsWasShown()
                gpsViewModel.setShowGPSPerms(showGPSPerms)
            }

            // While permissions are missing, the icon is never "on": it is disabled when location
            // services are off or prompts are turned off, and otherwise shows as available but
            // off.
            if (!gpsViewModel.locationRepository?.isLocationEnabled(requireActivity()).defaultValueIfNull()) {
                SearchViewModel.getInstance().setGpsIconResource(R.drawable.ic_geolocation_disabled_dark)
            } else {
                SearchViewModel.getInstance().setGpsIconResource(
                    if (!isCheckPermissionsAllowed()) {
                        R.drawable.ic_geolocation_disabled_dark
                    } else {
                        R.drawable.ic_geolocation_available_off_dark
                    }
                )
            }
        } else {
            // Permissions are already held here, or the device is older than Android 6.0. The icon
            // shows "on" only when location services are enabled; otherwise it follows the stored
            // permission flag.
            if (!gpsViewModel.locationRepository?.isLocationEnabled(requireActivity()).defaultValueIfNull()) {
                SearchViewModel.getInstance().setGpsIconResource(
                    if (!isCheckPermissionsAllowed()) {
                        R.drawable.ic_geolocation_disabled_dark
                    } else {
                        R.drawable.ic_geolocation_available_off_dark
                    }
                )
            } else {
                SearchViewModel.getInstance().setGpsIconResource(
                    R.drawable.ic_geolocation_available_on_dark
                )
            }
        }
        // Always called at the end when Play services are available, so the view picks up the new
        // icon.
        presenter.sendStateModel()
    }

    private fun sendLocation(location: UfsLocation?) {
        // Nothing is sent for a null location, without a command factory, while offline, or before
        // the repository's send interval has passed.
        if (location == null) {
            return
        }

        val commandFactory = app.commandFactory ?: return
        if (!Utils.isOnline(context) || !gpsViewModel.locationRepository?.sendTimeIsOver().defaultValueIfNull()) {
            return
        }

        // The send time is recorded before the request starts, so a failed request still waits out
        // the full interval before the next attempt.
        gpsViewModel.locationRepository?.setLastSendTime()
        // The nearest city is looked up first; the location is reported under that city's name,
        // and nothing is sent when no city comes back. Errors from the send step are only logged.
        commandFactory.searchCitiesCommand.searchNearestCity_R(
            { searchCityParams ->
                if (searchCityParams == null) {
                    return@searchNearestCity_R
                }

                commandFactory.sendLocationCommand.sendLocation(
                    searchCityParams.name,
                    location,
                    {},
                    { Log.e("111", it.toString()) }
                )
            },
            {},
            location.lat,
            location.lon,
            50
        )
    }

    fun needGpsPermissions(): Boolean {
        // Returns true only when both fine and coarse location are denied, so holding either one
        // counts as enough.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    }

    /* AlertDialog start */
    private fun showAlertDialog(errorString: String) {
        // An existing dialog is reused and gets the new text even when it is already visible.
        // executePendingTransactions commits the show at once, so a second call right after finds
        // the dialog by tag instead of adding a duplicate.
        var dialog = requireActivity().supportFragmentManager
            .findFragmentByTag(ALERT_DIALOG_TAG) as BaseDialog?

        if (dialog == null) {
            dialog = createAlertDialog()
        }

        dialog.setContentText(errorString)

        if (!dialog.isAdded) {
            dialog.show(requireActivity().supportFragmentManager, ALERT_DIALOG_TAG)
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
    }

    private fun createAlertDialog(): BaseDialog {
        // Dismissing the dialog is reported to the presenter through onAlertDialogDismiss.
        return app.dialogFactory.createAlertDialog(resources) { onAlertDialogDismiss() }
    }

    private fun onAlertDialogDismiss() {
        presenter.onAlertDialogDismiss()
    }
    /* AlertDialog end */

    /* Server error dialog start */
    private fun showServerErrorDialog(errorString: String, newSearchAllowed: Boolean) {
        // newSearchAllowed only matters when the dialog is created, so an existing dialog keeps
        // the button setup it was created with and only its text is updated.
        var dialog = requireActivity().supportFragmentManager
            .findFragmentByTag(SERVER_ERROR_DIALOG_TAG) as ServerErrorDialog?
        if (dialog == null) {
            dialog = createServerErrorDialog(newSearchAllowed)
        }
        dialog.setErrorText(errorString)

        if (!dialog.isAdded) {
            dialog.show(requireActivity().supportFragmentManager, SERVER_ERROR_DIALOG_TAG)
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
    }

    private fun createServerErrorDialog(newSearchAllowed: Boolean): ServerErrorDialog {
        // When a new search is not allowed, a null button listener is passed to the dialog
        // factory.
        var newSearchListener: BaseDialog.BaseDialogButtonClickListener? = null
        if (newSearchAllowed) {
            newSearchListener = BaseDialog.BaseDialogButtonClickListener { onServerErrorDialogOk() }
        }
        return app.dialogFactory
            .createServerErrorDialog(resources, newSearchListener) { onServerErrorDialogDismiss() }
    }

    private fun onServerErrorDialogDismiss() {
        presenter.onServerErrorDialogDismiss()
    }

    private fun onServerErrorDialogOk() {
        presenter.onServerErrorDialogOk()
    }
    /* Server error dialog end */

    /* Connection error dialog start */
    private fun showConnectionErrorDialog() {
        // No text is set, so the dialog shows whatever text the factory gives it; it is reused by
        // tag in the same way as the alert dialog.
        var dialog = requireActivity().supportFragmentManager
            .findFragmentByTag(CONNECTION_ERROR_DIALOG_TAG) as BaseDialog?
        if (dialog == null) {
            dialog = createConnectionErrorDialog()
        }

        if (!dialog.isAdded) {
            dialog.show(requireActivity().supportFragmentManager, CONNECTION_ERROR_DIALOG_TAG)
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showConnectionErrorSnackbar() {
        // Closing the snackbar follows the same presenter path as closing the dialog, then calls
        // the subclass hook onDismissSnackBar.
        val text = getString(R.string.connection_error_dialog_text)
        showSnackbar(text, object : SnackBarDismissListener {
            override fun onDismiss() {
                onConnectionErrorDialogDismiss()

                onDismissSnackBar()
            }
        })
    }

    /**
     * Hook for subclasses, called whenever a snackbar created here is dismissed; it does nothing
     * by default.
     */
    open fun onDismissSnackBar() {
        // stub
    }

    private fun createConnectionErrorDialog(): BaseDialog {
        return app.dialogFactory.createConnectionErrorDialog(resources) { onConnectionErrorDialogDismiss() }
    }

    private fun onConnectionErrorDialogDismiss() {
        presenter.onConnectionErrorDialogDismiss()
        // Clearing the view model's error means a later showError finds no message and does not
        // show it again.
        presenter.viewModel.error = ""
    }
    /* Connection error dialog end */

    /* Request offline interaction error dialog start */
    private fun showOfflineErrorDialog() {
        // Uses the same factory dialog as the connection error but a separate tag and dismiss
        // path, so the two can be open at the same time and report different presenter events.
        var dialog = requireActivity().supportFragmentManager
            .findFragmentByTag(OFFLINE_ERROR_DIALOG_TAG) as BaseDialog?
        if (dialog == null) {
            dialog = createOfflineErrorDialog()
        }

        if (!dialog.isAdded) {
            dialog.show(requireActivity().supportFragmentManager, OFFLINE_ERROR_DIALOG_TAG)
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showOfflineErrorSnackbar() {
        // Shares the connection-error text; only the dismissal route differs.
        val text = getString(R.string.connection_error_dialog_text)
        showSnackbar(text, object : SnackBarDismissListener {
            override fun onDismiss() {
                onOfflineErrorDialogDismiss()

                onDismissSnackBar()
            }
        })
    }

    private fun createOfflineErrorDialog(): BaseDialog {
        return app.dialogFactory.createConnectionErrorDialog(resources) { onOfflineErrorDialogDismiss() }
    }

    private fun onOfflineErrorDialogDismiss() {
        presenter.onOfflineErrorDialogDismiss()
    }

    /**
     * Returns the stored flag that allows requesting location permissions.
     * Returns **true** when the fragment has no context.
     */
    fun isCheckPermissionsAllowed(): Boolean {
        // The stored default is false, so permission prompts stay off until something writes true;
        // showGPSPermissionsDialog does that.
        var allowed = true
        if (context == null) {
            return allowed
        }
        // The same preference file also holds UFS_PERMISSIONS_SHOWN.
        val sPref = requireContext().getSharedPreferences("GPS_REQUEST_PERMISSIONS", Context.MODE_PRIVATE)
        if (sPref != null) {
            allowed = sPref.getBoolean("REQUEST_ALLOWED", false)
        }
        return allowed
    }

    /**
     * Stores the flag that allows requesting location permissions.
     *
     * @param isAllowed -- allowance.
     */
    fun setCheckPermissionsAllowed(isAllowed: Boolean) {
        // Without a context the value is silently not stored.
        if (context == null) {
            return
        }
        val sPref = requireContext().getSharedPreferences("GPS_REQUEST_PERMISSIONS", Context.MODE_PRIVATE)
        if (sPref != null) {
            val ed = sPref.edit()
            if (ed != null) {
                ed.putBoolean("REQUEST_ALLOWED", isAllowed).apply()
                ed.commit()
            }
        }
    }

    /**
     * Returns true if the time type changer popup still needs to be shown.
     */
    fun needToShowTimeTypeChanger(): Boolean {
        // The stored default is true, so the popup is requested until timeTypeChangerWasShown
        // records false.
        var isShow = true
        if (context == null) {
            return isShow
        }
        val sPref = requireContext().getSharedPreferences("TIME_TYPE_POPUP", Context.MODE_PRIVATE)
        if (sPref != null) {
            isShow = sPref.getBoolean("TIME_TYPE_POPUP_NEED_TO_SHOW", true)
        }
        return isShow
    }

    /**
     * Set the show time type changer popup value. False if the popup has been shown.
     */
    fun timeTypeChangerWasShown() {
        // Records false under TIME_TYPE_POPUP_NEED_TO_SHOW; without a context nothing is stored.
        if (context == null) {
            return
        }
        val sPref = requireContext().getSharedPreferences("TIME_TYPE_POPUP", Context.MODE_PRIVATE)
        if (sPref != null) {
            val ed = sPref.edit()
            if (ed != null) {
                ed.putBoolean("TIME_TYPE_POPUP_NEED_TO_SHOW", false).apply()
                ed.commit()
            }
        }
    }

    fun dismissSnackbar() {
        // A state model that sets manualDismissSnack blocks this automatic dismissal. Once a
        // visible snackbar is closed, the view model's isDismissSnackbar is reset.
        val dismissSnackBar = presenter.stateModel.manualDismissSnack
        if (dismissSnackBar) {
            return
        }
        if (sb != null && sb!!.isShown) {
            sb!!.dismiss()
            sb = null
            presenter.viewModel.isDismissSnackbar = false
        }
    }

    fun dismissSnackbarOnDestroy() {
        // Unlike dismissSnackbar, this ignores manualDismissSnack and leaves the view model
        // untouched.
        if (sb != null && sb!!.isShown) {
            sb!!.dismiss()
            sb = null
        }
    }

    fun showOfflineError(stateModel: BaseStateModel) {
        // The full-screen preloader is closed first so the error is not hidden behind it. A
        // booking confirmation also has its progress stopped.
        if (stateModel.showOfflineError) {
            if (stateModel is BookingConfirmationFragmentStateModel) {
                stateModel.isInProgress = false
            }
            val dismissSnackBar = stateModel.isUseSnackBarInsteadDialog()
            app.preloadController.dismissFullScreenDialog(requireActivity().supportFragmentManager)
            // Snackbar mode clears showOfflineError so the next state does not show it again.
            // Dialog mode leaves the flag set and relies on the isAdded check to avoid showing a
            // second dialog.
            if (dismissSnackBar) {
                stateModel.showOfflineError = false
                showOfflineErrorSnackbar()
            } else {
                showOfflineErrorDialog()
            }
        }
    }

    fun showError() {
        app.preloadController.dismissFullScreenDialog(requireActivity().supportFragmentManager)
        // The choice between snackbar and dialog comes from the presenter's current state model,
        // not from the value LiveData delivered.
        if (presenter.stateModel.isUseSnackBarInsteadDialog()) {
            showErrorSnackbar(presenter.stateModel)
        } else {
            showErrorDialog(presenter.stateModel)
        }
    }

    private fun showErrorDialog(stateModel: BaseStateModel) {
        // A non-empty error message wins: webError picks the server-error dialog, otherwise the
        // plain alert. With no message, the connection dialog appears only when the offline flag
        // is set, and otherwise nothing is shown.
        if (!TextUtils.isEmpty(presenter.viewModel.error)) {
            if (stateModel.webError) {
                showServerErrorDialog(presenter.viewModel.error, stateModel.newSearchAllowed)
            } else {
                showAlertDialog(presenter.viewModel.error)
            }
        } else {
            if (stateModel.showOfflineError) {
                showConnectionErrorDialog()
            }
        }
    }

    private fun showErrorSnackbar(stateModel: BaseStateModel) {
        // In snackbar mode webError is ignored, and any message is shown as plain snackbar text.
        if (!TextUtils.isEmpty(presenter.viewModel.error)) {
            showSnackbar(presenter.viewModel.error)
        } else if (stateModel.showOfflineError) {
            presenter.viewModel.showErrorDialog = false
            showConnectionErrorSnackbar()
        }
    }

    fun clearSubscriptions() {
        // Subscriptions are cleared, which keeps the container usable, but disposables are
        // disposed for good.
        compositeSubscription.clear()
        compositeDisposable.dispose()
    }

    fun compose(subscription: Subscription?) {
        compositeSubscription.add(subscription)
    }

    fun autoDispose(disposable: Disposable?) {
        // A null disposable throws NullPointerException here.
        compositeDisposable.add(disposable!!)
    }

    fun showToast(toastText: String?) {
        // Null or empty text shows nothing. A visible preloader is closed first so the toast is
        // not shown under it.
        if (!toastText.isNullOrEmpty()) {
            if (app.preloadController.isPreloaderShown(requireActivity().supportFragmentManager)) {
                app.preloadController.dismissFullScreenDialog(requireActivity().supportFragmentManager)
            }
            val toast = Toast.makeText(context, toastText, Toast.LENGTH_LONG)
            (toast.view as LinearLayout?)?.run {
                if (childCount > 0) (getChildAt(0) as TextView?)?.gravity = Gravity.CENTER
            }
            toast.show()
        }
    }

    private fun createClickableLink(ssb: SpannableStringBuilder, url: URLSpan, urlProcessor: ((String) -> Unit)?) {
        // The clickable and underline spans copy the URL span's range and flags. The URL span is
        // then removed so LinkMovementMethod calls urlProcessor with the URL instead of opening
        // it; with a null processor the click does nothing.
        val start = ssb.getSpanStart(url)
        val end = ssb.getSpanEnd(url)
        val flags = ssb.getSpanFlags(url)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                urlProcessor?.invoke(url.url)
            }
        }
        ssb.setSpan(clickable, start, end, flags)
        val underline = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        ssb.setSpan(underline, start, end, flags)
        ssb.removeSpan(url)
    }

    fun setTextViewHTML(text: TextView?, msg: String, urlProcessor: ((String) -> Unit)?) {
        val sequence: CharSequence?

        sequence = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(msg)
        }

        // A null view or an empty parse leaves the view unchanged. For example, msg "<a
        // href='x'>Pay</a>" becomes the text "Pay" with one link, and tapping it calls
        // urlProcessor("x").
        if (text != null && sequence != null && sequence.isNotEmpty()) {
            val strBuilder = SpannableStringBuilder(sequence)
            val urls: Array<URLSpan> = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)

            for (span in urls) createClickableLink(strBuilder, span, urlProcessor)
            text.text = strBuilder
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun showLoader(isShow: Boolean, text: String?, delay: Long?, listener: LoaderHideListener?) {
        // Showing needs a non-null text and hiding needs a non-null delay, or the !! throws.
        // Hiding and the listener run on the main thread after the delay, for example 0 means the
        // next main-loop pass.
        if (isShow) {
            ProgressDialogHelper.showProgress(text!!, childFragmentManager, false, LOADER_TAG)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                ProgressDialogHelper.hideProgress(childFragmentManager, LOADER_TAG)
                listener?.onHideLoader()
            }, delay!!)
        }
    }

    /**
     * Called after the loader has been hidden by showLoader.
     */
    interface LoaderHideListener {
        fun onHideLoader()
    }

    private fun showEnableGPSDialog() {
        // The permission prompt takes precedence: while showGPSPerms is pending, the enable-GPS
        // dialog waits. The flag is cleared before showing, so repeated LiveData deliveries do not
        // reopen the dialog.
        if (!gpsViewModel.showEnableGPS || gpsViewModel.showGPSPerms) {
            return
        }
        gpsViewModel.setShowEnableGPS(false)
        enableGPSDialog = childFragmentManager.findFragmentByTag(ENABLE_GPS_DIALOG_TAG) as BaseDialog?
        if (enableGPSDialog == null) {
            enableGPSDialog = createEnableGPSDialog()
        }

        if (!enableGPSDialog!!.isAdded) {
            enableGPSDialog!!.show(childFragmentManager, ENABLE_GPS_DIALOG_TAG)
            childFragmentManager.executePendingTransactions()
        }

        // Runs even when the dialog was already shown, turning off the GPS-settings check that
        // gates checkGps prompts.
        setCheckGPSSettingsAllowed(false)
    }

    private fun createEnableGPSDialog(): BaseDialog {
        // The first callback opens location settings, then closes the dialog and refreshes the
        // view if it is still attached; the last callback is the dismiss handler.
        return app.dialogFactory.createEnableGPSDialog(
            resources,
            { dialog ->
                run {
                    onEnableGPSOkClick()
                    if (dialog?.isAdded == true) {
                        dialog.dismiss()
                        presenter.sendStateModel()
                    }
                }
            },
            {},
            {},
            { onEnableGPSDismiss() })
    }

    private fun onEnableGPSOkClick() {
        // Opening location settings also closes the in-settings dialog, if it is showing, so the
        // two prompts are not left open together.
        presenter.showLocationSettings(activity)
        if (enableGPSInSettingsDialog != null && enableGPSInSettingsDialog!!.isAdded) {
            enableGPSInSettingsDialog!!.dismiss()
        }
    }

    private fun onEnableGPSDismiss() {
        // Shared by both enable-GPS dialogs, so dismissing either one clears the in-settings flag.
        gpsViewModel.setShowEnableGpsPermissionsInSettings(false)
    }

    private fun showEnableGPSPermissionsInSettingsDialog() {
        // Reused by tag like the other dialogs; unlike showEnableGPSDialog, it does not check or
        // clear any flag here, since the observer already reset it.
        enableGPSInSettingsDialog =
            childFragmentManager.findFragmentByTag(ENABLE_GPS_IN_SETTINGS_DIALOG_TAG) as BaseDialog?

        if (enableGPSInSettingsDialog == null) {
            enableGPSInSettingsDialog = createEnableGPSPermissionsInSettingsDialog()
        }

        if (!enableGPSInSettingsDialog!!.isAdded) {
            enableGPSInSettingsDialog!!.show(childFragmentManager, ENABLE_GPS_IN_SETTINGS_DIALOG_TAG)
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun createEnableGPSPermissionsInSettingsDialog(): BaseDialog {
        // Same layout as createEnableGPSDialog, but the first callback opens the app's permission
        // settings instead of location settings.
        return app.dialogFactory.createEnableGPSInSettingsDialog(
            resources,
            { dialog ->
                run {
                    onEnableGPSPermissionsInAppSettingsOkClick()
                    if (dialog?.isAdded == true) {
                        dialog.dismiss()
                        presenter.sendStateModel()
                    }
                }
            },
            {},
            {},
            { onEnableGPSDismiss() })
    }

    private fun onEnableGPSPermissionsInAppSettingsOkClick() {
        // Asks the presenter to open the app's permission settings, then closes this dialog if it
        // is still attached.
        presenter.showEnableGPSPermissionsInAppSettings()
        if (enableGPSInSettingsDialog != null && enableGPSInSettingsDialog!!.isAdded) {
            enableGPSInSettingsDialog!!.dismiss()
        }
    }

    private fun showGPSPermissionsDialog() {
        // Permission prompts are turned on first. The first time, the app's own explanation dialog
        // is shown; after that, since the flag was just set to true, the system permission request
        // is made directly.
        if (gpsViewModel.showGPSPerms) {
            setCheckPermissionsAllowed(true)
            if (!isUfsPermissionsWasShown()) {
                gpsViewModel.setShowGPSPerms(false)
                GPSPermissionsDialog = childFragmentManager.findFragmentByTag(GPS_PERMISSIONS_DIALOG_TAG) as BaseDialog?
                if (GPSPermissionsDialog == null) {
                    GPSPermissionsDialog = createGPSPermissionsDialog()
                }

                if (!GPSPermissionsDialog!!.isAdded) {
                    GPSPermissionsDialog!!.show(childFragmentManager, GPS_PERMISSIONS_DIALOG_TAG)
                    childFragmentManager.executePendingTransactions()
                }
            } else if (isCheckPermissionsAllowed()) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION
                )
            }
        }
    }

    private fun createGPSPermissionsDialog(): BaseDialog {
        // The first callback requests fine and coarse location, marks the explanation as shown and
        // closes the dialog. The last callback turns off both permission and GPS-settings prompts
        // and cancels any pending enable-GPS dialog.
        return app.dialogFactory.createGPSPermissionsDialog(
            resources,
            { dialog ->
                run {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION
                    )
                    setUfsPermissionsWasShown(true)
                    dialog!!.dismiss()
                }
            },
            {},
            {},
            {
                setCheckPermissionsAllowed(false)
                setCheckGPSSettingsAllowed(false)
                setUfsPermissionsWasShown(true)

                gpsViewModel.setShowEnableGPS(false)
            })
    }

    /**
     * JvmOverloads gives Java callers a one-argument version that uses the default listener, which
     * only calls onDismissSnackBar.
     */
    @JvmOverloads
    fun showSnackbar(
        text: String,
        listener: SnackBarDismissListener = object : SnackBarDismissListener {
            override fun onDismiss() {
                onDismissSnackBar()
            }
        }
    ) {
        // sb is replaced on every call; when the fragment has no view, it becomes null and nothing
        // is shown.
        sb = createSnackbar(text, listener)
        if (sb != null && !sb!!.isShown) {
            sb!!.show()
        }
    }

    private fun createSnackbar(text: String, dismissListener: SnackBarDismissListener?): Snackbar? {
        var snackbar: Snackbar? = null
        if (view != null) {
            // The indefinite length keeps the snackbar up until it is tapped or dismissed in code.
            // The callback fires on every dismissal, including those from dismissSnackbar.
            snackbar = Snackbar.make(
                requireView(), text, Snackbar.LENGTH_INDEFINITE
            )
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    dismissListener?.onDismiss()
                }
            })
            val snackbarView = snackbar.view
            val tv = snackbarView.findViewById<TextView>(com.jakewharton.rxbinding2.support.design.R.id.snackbar_text)
            val tf: Typeface
            // From Android 8.0 the font comes from resources; earlier versions load it from
            // assets.
            if (Build.VERSION.SDK_INT >= 26) {
                tf = resources.getFont(R.font.font_400)
            } else {
                tf = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Regular.ttf")
            }
            tv.typeface = tf
            // A high line limit lets long server messages show in full.
            tv.maxLines = 99
            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.snackbar_text_color))
            snackbarView.setOnClickListener { snackbar!!.dismiss() }
            snackbarView.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.snackbar_background_color)
            )
        }
        return snackbar
    }

    /**
     * Implemented by callers that need to react when a snackbar from showSnackbar is dismissed.
     */
    interface SnackBarDismissListener {
        fun onDismiss()
    }

    /**
     * Dismiss listeners are removed first, so the app-update dialog hiding these prompts does not
     * write the declined-prompt flags. Subclasses overriding this should call super to keep that
     * behaviour.
     */
    open fun performBeforeShowAppUpdateDialog() {
        if (enableGPSDialog != null && enableGPSDialog!!.isAdded) {
            enableGPSDialog!!.setDismissListener(null) // detach the listener so this dismiss doesn't trigger it
            enableGPSDialog!!.dismiss()
        }

        if (GPSPermissionsDialog != null && GPSPermissionsDialog!!.isAdded) {
            GPSPermissionsDialog!!.setDismissListener(null) // detach the listener so this dismiss doesn't trigger it

            GPSPermissionsDialog!!.dismiss()
        }
    }

    open fun performAfterShowAppUpdateDialog() {
        // Runs checkGps again so GPS prompts and the icon return after the update dialog closes.
        checkGps()
    }

    /**
     * Returns true if the app's own location permissions dialog has already been shown. It is saved in shared preferences.
     * Returns **true** when the fragment has no context.
     */
    fun isUfsPermissionsWasShown(): Boolean {
        // The stored default is false, so the explanation dialog is shown until
        // setUfsPermissionsWasShown(true) is called.
        var alertWasShown = true
        if (context == null) {
            return alertWasShown
        }
        val sPref = requireContext().getSharedPreferences("GPS_REQUEST_PERMISSIONS", Context.MODE_PRIVATE)
        if (sPref != null) {
            alertWasShown = sPref.getBoolean("UFS_PERMISSIONS_SHOWN", false)
        }
        return alertWasShown
    }

    fun setUfsPermissionsWasShown(alertWasShown: Boolean) {
        // Stored in the same file as REQUEST_ALLOWED; without a context nothing is stored.
        if (context == null) {
            return
        }
        val sPref = requireContext().getSharedPreferences("GPS_REQUEST_PERMISSIONS", Context.MODE_PRIVATE)
        if (sPref != null) {
            val ed = sPref.edit()
            if (ed != null) {
                ed.putBoolean("UFS_PERMISSIONS_SHOWN", alertWasShown).apply()
                ed.commit()
            }
        }
    }

    /**
     * Returns the stored flag that allows asking for GPS settings. It is saved in shared preferences.
     * Returns **true** when the fragment has no context.
     */
    fun isCheckGPSSettingsAllowed(): Boolean {
        // The stored default is false and the flag lives in its own file;
        // onRequestPermissionsResult sets it back to true after a grant.
        var allowed = true
        if (context == null) {
            return allowed
        }
        val sPref = requireContext().getSharedPreferences("GPS_REQUEST_GPS_SETTINGS", Context.MODE_PRIVATE)
        if (sPref != null) {
            allowed = sPref.getBoolean("REQUEST_GPS_SETTINGS_ALLOWED", false)
        }
        return allowed
    }

    fun setCheckGPSSettingsAllowed(isAllowed: Boolean) {
        // Without a context nothing is stored; showEnableGPSDialog and the permissions dialog's
        // dismiss handler write false here.
        if (context == null) {
            return
        }
        val sPref = requireContext().getSharedPreferences("GPS_REQUEST_GPS_SETTINGS", Context.MODE_PRIVATE)
        if (sPref != null) {
            val ed = sPref.edit()
            if (ed != null) {
                ed.putBoolean("REQUEST_GPS_SETTINGS_ALLOWED", isAllowed).apply()
                ed.commit()
            }
        }
    }

    /**
     * Error-dialog tags are looked up in the activity's fragment manager, while the GPS and loader
     * tags belong to this fragment's child fragment manager. Each tag must stay unique so lookups
     * find the right dialog.
     */
    companion object {
        private const val ALERT_DIALOG_TAG = "ALERT_DIALOG_TAG"
        private const val SERVER_ERROR_DIALOG_TAG = "SERVER_ERROR_DIALOG_TAG"
        private const val CONNECTION_ERROR_DIALOG_TAG = "CONNECTION_ERROR_DIALOG_TAG"
        private const val OFFLINE_ERROR_DIALOG_TAG = "OFFLINE_ERROR_DIALOG_TAG"
        const val LOADER_TAG = "LOADER_TAG"
        private const val GPS_PERMISSIONS_DIALOG_TAG = "GPS_PERMISSIONS_DIALOG_TAG"

        private const val ENABLE_GPS_DIALOG_TAG = "ENABLE_GPS_DIALOG_TAG"
        private const val ENABLE_GPS_IN_SETTINGS_DIALOG_TAG = "ENABLE_GPS_IN_SETTINGS_DIALOG_TAG"
    }
}
