/*
 * Base for the app's MVP screens: it binds a presenter to the host activity, listens to the
 * screen's view model and the shared GPS view model, and shows dialogs, snackbars, toasts and
 * loaders in response. Errors flow from the view model into showError, which uses the state model
 * to choose between a dialog and a snackbar and between the server, alert and connection variants.
 * Location permission prompts are steered by flags kept in SharedPreferences, so a choice the user
 * made persists across launches. The lifecycle sets the order: construction fetches the app
 * singletons, onViewCreated wires the observers, onResume re-checks GPS and stored errors, onPause
 * dismisses error dialogs, and onDestroy releases Rx subscriptions.
 */
package com.evvotia.common.mvp

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.evvotia.common.AppStateService
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.livedata.NetworkStatusLiveData
import com.evvotia.common.data.livedata.VpnStatusLiveData
import com.evvotia.common.data.services.web.FirebaseMessagingService
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.model.common.ConnectionModel
import com.evvotia.common.mvp.base.MvpFragment
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.common.GpsViewModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.ProgressDialogHelper
import com.evvotia.common.view.dialogs.ServerErrorDialog
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel
import com.evvotia.common.view.utils.ForbiddenForRecordVideoAnnotationHandler
import com.evvotia.common.view.views.directions.fragments.DirectionFragment
import com.evvotia.common.view.preloader.fragment.PreloadFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import java.io.IOException

/**
 * Generic over the presenter, its state model and its view model, so getPresenter,
 * presenter.stateModel and presenter.viewModel are typed for each subclass.
 */
abstract class BaseFragment<P : BasePresenter<SM, VM>, SM : BaseStateModel, VM : BaseViewModel> :
    MvpFragment<P, SM, VM>() {
    /**
     * Tags used to find an already shown dialog so it is reused rather than added twice. Error and
     * alert dialogs are looked up in the activity's supportFragmentManager; the GPS dialogs and
     * the loader use childFragmentManager.
     */
    companion object {
        private const val ALERT_DIALOG_TAG = "ALERT_DIALOG_TAG"
        private const val CONNECTION_ERROR_DIALOG_TAG = "CONNECTION_ERROR_DIALOG_TAG"
        const val LOADER_TAG = "LOADER_TAG"
        private const val OFFLINE_ERROR_DIALOG_TAG = "OFFLINE_ERROR_DIALOG_TAG"
        private const val SERVER_ERROR_DIALOG_TAG = "SERVER_ERROR_DIALOG_TAG"
        private const val ENABLE_GPS_DIALOG_TAG = "ENABLE_GPS_DIALOG_TAG"
        private const val GPS_PERMISSIONS_DIALOG_TAG = "GPS_PERMISSIONS_DIALOG_TAG"
        private const val ENABLE_GPS_IN_SETTINGS_DIALOG_TAG = "ENABLE_GPS_IN_SETTINGS_DIALOG_TAG"
    }

    /**
     * Last GPS dialogs this fragment showed, kept so onEnableGPSOkClick and
     * performBeforeShowAppUpdateDialog can dismiss them later.
     */
    private var gpsPermissionsDialog: BaseDialog? = null
    private var enableGPSDialog: BaseDialog? = null
    private var enableGPSInSettingsDialog: BaseDialog? = null

    private var mvpId: String? = null
    /**
     * Snackbar last created by showSnackbar; dismissSnackbar and dismissSnackbarOnDestroy set it
     * back to null after dismissing.
     */
    private var sb: Snackbar? = null
    /**
     * Request code passed to ActivityCompat.requestPermissions for coarse location and matched in
     * onRequestPermissionsResult.
     */
    private val requestLocation = 115
    private val requestPostNotifications = 117

    /**
     * On API levels above S_V2, POST_NOTIFICATIONS is a runtime permission. If it is already
     * granted, the FCM token is fetched at once; otherwise the launcher asks the user, and its
     * callback fetches the token only on a grant. Older devices skip the request and fetch the
     * token directly. Only onViewCreated calls this, and only for SearchFragment.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (
                ContextCompat.checkSelfPermission(app, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                receiveFCMandSend()
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            receiveFCMandSend()
        }
    }

    /**
     * RxJava 1 subscriptions from compose and RxJava 2 disposables from autoDispose are held here
     * until clearSubscriptions runs in onDestroy.
     */
    private val compositeSubscription = CompositeSubscription()
    private val compositeDisposable = CompositeDisposable()

    override fun getMvpId(): String? {
        return mvpId
    }

    override fun setMvpId(mvpId: String) {
        this.mvpId = mvpId
    }

    /**
     * Non-null view of the presenter; the !! throws if this is called before a presenter has been
     * attached.
     */
    override fun getPresenter(): P {
        return super.getPresenter()!!
    }

    /**
     * A null presenter is ignored, so the previous one stays. When the fragment is added, the
     * presenter's Navigation is reused or created and pointed at the host activity, which must be
     * a BaseActivity or the cast throws. When the fragment is not added, navigation is left
     * untouched and the presenter is stored as is.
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

    /**
     * A null argument throws at the !!, so callers must pass a real disposable.
     */
    fun autoDispose(disposable: Disposable?) {
        compositeDisposable.add(disposable!!)
    }

    /**
     * Picks the GPS icon for the search screen from two inputs, permission and device location,
     * and then pushes the state. It does nothing for PreloadFragment or when Play Services is
     * unavailable. For example, with permission granted, location off and the permission flag
     * allowed, the icon is ic_geolocation_available_off_dark. With permission granted and location
     * on, it is ic_geolocation_available_on_dark.
     */
    fun checkGps() {
        if (this is PreloadFragment) {
            return
        }
        val result = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(MTicketingApplication.getInstance())
        if (result == ConnectionResult.SUCCESS) {
            if (needGpsPermissions()) {
                // The permissions prompt is requested only while both stored flags allow it, and
                // only until setUfsPermissionsWasShown has recorded that the prompt was seen.
                if (isCheckPermissionsAllowed && isCheckGPSSettingsAllowed) {
                    gpsViewModel.showGPSPerms = !isUfsPermissionsWasShown()
                }
                if (!gpsViewModel.locationRepository?.isLocationEnabled(requireActivity()).defaultValueIfNull()) {
                    SearchViewModel.instance.gpsIconResource =
                        R.drawable.ic_geolocation_disabled_dark
                } else {
                    SearchViewModel.instance.gpsIconResource = if (isCheckPermissionsAllowed) {
                        R.drawable.ic_geolocation_available_off_dark
                    } else {
                        R.drawable.ic_geolocation_disabled_dark
                    }
                }
            } else {
                if (!gpsViewModel.locationRepository?.isLocationEnabled(requireActivity()).defaultValueIfNull()) {
                    SearchViewModel.instance.gpsIconResource =
                        if (isCheckPermissionsAllowed) {
                            R.drawable.ic_geolocation_available_off_dark
                        } else {
                            R.drawable.ic_geolocation_disabled_dark
                        }
                } else {
                    SearchViewModel.instance.gpsIconResource =
                        R.drawable.ic_geolocation_available_on_dark
                }
            }
            // Sends the state so the new gpsIconResource reaches the view.
            presenter.sendStateModel()
        }
    }

    /**
     * clear leaves the CompositeSubscription usable, but dispose marks the CompositeDisposable
     * disposed, so anything passed to autoDispose after this is disposed immediately.
     */
    fun clearSubscriptions() {
        compositeSubscription.clear()
        compositeDisposable.dispose()
    }

    fun compose(subscription: Subscription?) {
        compositeSubscription.add(subscription)
    }

    /**
     * Per-fragment instance created in init; initViewModel observes it to flush queued events once
     * the connection returns.
     */
    private val networkStatusLiveData: NetworkStatusLiveData
    /**
     * The dismiss callback routes to the presenter through onAlertDialogDismiss.
     */
    private fun createAlertDialog(): BaseDialog {
        return app.dialogFactory.createAlertDialog(
            resources
        ) { onAlertDialogDismiss() }
    }

    /**
     * Swaps a URLSpan for a ClickableSpan over the same range and with the same flags, and adds an
     * underline. A click hands the URL to urlProcessor instead of the default URL handling, which
     * is why the URLSpan is removed. With a null urlProcessor the link is underlined but clicking
     * it does nothing.
     */
    private fun createClickableLink(ssb: SpannableStringBuilder, urlSpan: URLSpan, urlProcessor: ((String) -> Unit)?) {
        val spanStart = ssb.getSpanStart(urlSpan)
        val spanEnd = ssb.getSpanEnd(urlSpan)
        val flags = ssb.getSpanFlags(urlSpan)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                urlProcessor?.invoke(urlSpan.url)
            }
        }
        ssb.setSpan(clickable, spanStart, spanEnd, flags)
        ssb.setSpan(object : UnderlineSpan() {}, spanStart, spanEnd, flags)
        ssb.removeSpan(urlSpan)
    }

    private fun createConnectionErrorDialog(): BaseDialog {
        return app.dialogFactory.createConnectionErrorDialog(
            resources
        ) { onConnectionErrorDialogDismiss() }
    }

    /**
     * The OK callback opens the system location settings through the presenter and then, if the
     * dialog is still added, dismisses it and resends the state. The last callback clears the
     * in-settings flag.
     */
    private fun createEnableGPSDialog(): BaseDialog {
        return app.dialogFactory.createEnableGPSDialog(
            resources,
            { dialog ->
                onEnableGPSOkClick()
                if (dialog != null && dialog.isAdded) {
                    dialog.dismiss()
                    presenter.sendStateModel()
                }
            },
            {},
            {},
            { onEnableGPSDismiss() }
        )
    }

    /**
     * Same shape as the enable-GPS dialog, but OK opens the app's permission settings through the
     * presenter.
     */
    private fun createEnableGPSPermissionsInSettingsDialog(): BaseDialog {
        return app.dialogFactory.createEnableGPSInSettingsDialog(
            resources,
            { dialog ->
                onEnableGPSPermissionsInAppSettingsOkClick()
                if (dialog != null && dialog.isAdded) {
                    dialog.dismiss()
                    presenter.sendStateModel()
                }
            },
            {},
            {},
            { onEnableGPSDismiss() }
        )
    }

    /**
     * OK requests coarse location with requestLocation and records the prompt as shown, so
     * checkGps stops raising it. The last callback turns both stored permission and settings flags
     * off, records the prompt as shown and suppresses the enable-GPS dialog, so a refusal here
     * stops further location prompting.
     */
    private fun createGPSPermissionsDialog(): BaseDialog {
        return app.dialogFactory.createGPSPermissionsDialog(
            resources,
            {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    requestLocation
                )
                setUfsPermissionsWasShown(true)
                it.dismiss()
            },
            {},
            {},
            {
                setCheckPermissionsAllowed(false)
                setCheckGPSSettingsAllowed(false)
                setUfsPermissionsWasShown(true)
                gpsViewModel.showEnableGPS = false
            }
        )
    }

    /**
     * Built with the same factory method as the connection error dialog, but its dismiss goes to
     * the presenter's offline handler, and it is shown under its own tag.
     */
    private fun createOfflineErrorDialog(): BaseDialog {
        return app.dialogFactory.createConnectionErrorDialog(
            resources
        ) { onOfflineErrorDialogDismiss() }
    }

    /**
     * An OK handler is attached only when a new search is allowed; otherwise null is passed and OK
     * gets no extra action from this class.
     */
    private fun createServerErrorDialog(isNewSearchAllowed: Boolean): ServerErrorDialog {
        var okButtonClickListener: BaseDialog.BaseDialogButtonClickListener? = null
        if (isNewSearchAllowed) {
            okButtonClickListener = BaseDialog.BaseDialogButtonClickListener { onServerErrorDialogOk() }
        }
        return app.dialogFactory.createServerErrorDialog(
            resources,
            okButtonClickListener
        ) { onServerErrorDialogDismiss() }
    }

    /**
     * Returns null when the fragment has no view. The snackbar is indefinite, so it stays until it
     * is tapped (which dismisses it) or dismissed in code. onDismissed forwards every dismissal,
     * whatever its cause, to the listener. The font comes from resources on API 26 and later and
     * from assets before that, and maxLines 99 lets long messages wrap instead of being cut.
     */
    private fun createSnackbar(text: String, dismissListener: SnackBarDismissListener): Snackbar? {
        if (view != null) {
            val snackbar = Snackbar.make(requireView(), text, Snackbar.LENGTH_INDEFINITE)
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    dismissListener.onDismiss()
                }
            })
            val snackbarView = snackbar.view
            val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
            val textFont: Typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resources.getFont(R.font.font_400)
            } else {
                Typeface.createFromAsset(
                    requireContext().assets,
                    "fonts/Roboto-Regular.ttf"
                )
            }
            textView.typeface = textFont
            textView.maxLines = 99
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.snackbar_text_color))
            snackbarView.setOnClickListener { snackbar.dismiss() }
            snackbarView.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.snackbar_background_color)
            )
            return snackbar
        }
        return null
    }

    /**
     * Application singleton, assigned in init when the fragment is constructed.
     */
    val app: MTicketingApplication
    val gpsViewModel: GpsViewModel
        /**
         * The JvmName keeps this generated getter from clashing on the JVM with the explicit
         * getGpsViewModel() below.
         */
        @JvmName("gpsViewModelValue") get
    /**
     * Called from onViewCreated. Every observer is bound to viewLifecycleOwner, so it is removed
     * when the view is destroyed and added again on the next onViewCreated.
     */
    private fun initViewModel(viewModel: BaseViewModel) {
        networkStatusLiveData.observe(viewLifecycleOwner) { value: ConnectionModel? ->
            if (value != null && value.isConnected) {
                // When the network comes back, queued events in the event streamer are sent.
                app.eventStreamerRepository.sendAll()
            }
        }
        gpsViewModel.setLocationRepository(requireContext())
        gpsViewModel.locationLiveData.observe(viewLifecycleOwner) { this.onLocationChanged(it) }

        // removeObservers only drops observers owned by the activity; this clears any registered
        // with the activity as owner before the view-scoped one is added.
        if (viewModel.showErrorDialogLiveData.hasObservers()) {
            viewModel.showErrorDialogLiveData.removeObservers(requireActivity())
        }

        viewModel.showErrorDialogLiveData.observe(viewLifecycleOwner) {
            // Resets the flag once it is seen true; a null value would throw at the !!.
            if (it!!) {
                viewModel.showErrorDialog = false
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            error?.let {
                // Only a non-empty error string triggers showError; null or empty values are
                // ignored.
                if (it.isNotEmpty()) {
                    showError()
                    viewModel.showErrorDialog = false
                }
            }
        }
        if (viewModel.toastLiveData.hasObservers()) {
            viewModel.toastLiveData.removeObservers(requireActivity())
        }
        viewModel.toastLiveData.observe(viewLifecycleOwner) { this.showToast(it) }

        viewModel.dismissSnackbarLiveData.observe(viewLifecycleOwner) { dismiss ->
            if (dismiss == true) {
                this.dismissSnackbar()
            }
        }
        gpsViewModel.showEnableGpsPermissionsInSettingsLiveData.observe(viewLifecycleOwner) {
            // Clears the flag before showing the dialog, so one true value produces one dialog.
            if (it!!) {
                gpsViewModel.showEnableGpsPermissionsInSettings = false
                showEnableGPSPermissionsInSettingsDialog()
            }
        }
        gpsViewModel.showEnableGPSLiveData.observe(viewLifecycleOwner) {
            // The emitted value is ignored, and showEnableGPSDialog checks the flags itself; only
            // SearchFragment and DirectionFragment react.
            if (this is SearchFragment || this is DirectionFragment) {
                showEnableGPSDialog()
            }
        }
        gpsViewModel.showGPSPermsLiveData.observe(viewLifecycleOwner) {
            // Only SearchFragment shows the permissions dialog; other screens ignore this stream.
            if (this is SearchFragment) {
                showGPSPermissionsDialog()
            }
        }
    }

    private fun onAlertDialogDismiss() {
        presenter.onAlertDialogDismiss()
    }

    /**
     * Clears the view model's error text so showErrorDialog does not show that error again. The
     * connection error snackbar calls this too.
     */
    internal fun onConnectionErrorDialogDismiss() {
        presenter.onConnectionErrorDialogDismiss()
        val vm = presenter.viewModel

        vm.error = ""
    }

    private fun onEnableGPSDismiss() {
        gpsViewModel.showEnableGpsPermissionsInSettings = false
    }

    /**
     * Opens the location settings and closes the app-settings dialog if it is showing, so the two
     * do not stack.
     */
    private fun onEnableGPSOkClick() {
        presenter.showLocationSettings(activity)
        if (enableGPSInSettingsDialog != null && enableGPSInSettingsDialog!!.isAdded) {
            enableGPSInSettingsDialog!!.dismiss()
        }
    }

    private fun onEnableGPSPermissionsInAppSettingsOkClick() {
        presenter.showEnableGPSPermissionsInAppSettings()
        if (enableGPSInSettingsDialog != null && enableGPSInSettingsDialog!!.isAdded) {
            enableGPSInSettingsDialog!!.dismiss()
        }
    }

    open fun onDismissSnackBar() {}
    /**
     * Logs the throwable and reports it to the presenter, tagged with the concrete subclass name.
     */
    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        Log.e(BaseFragment::class.java.simpleName, "onError: " + throwable.message, throwable)
        presenter.sendShowErrorEvent(this::class.simpleName.toString(), "onError:" + throwable.stackTrace)
    }

    fun onGpsStopped(state: Int, error: String?) {
        error!!
        presenter.sendStateModel()
    }

    /**
     * Subclasses that override this must call super to keep locations being sent to the server and
     * the state refreshed.
     */
    open fun onLocationChanged(location: UfsLocation?) {
        sendLocation(location)
        presenter.sendStateModel()
    }

    private fun onOfflineErrorDialogDismiss() {
        presenter.onOfflineErrorDialogDismiss()
    }

    private fun onServerErrorDialogDismiss() {
        presenter.onServerErrorDialogDismiss()
    }

    private fun onServerErrorDialogOk() {
        presenter.onServerErrorDialogOk()
    }

    /**
     * Marks the app as backgrounded unless this is PreloadFragment. The server and connection
     * error dialogs are dismissed without their dismiss listeners, so the presenter does not treat
     * a pause as the user closing them.
     */
    override fun onPause() {
        if (this !is PreloadFragment) {
            AppStateService.setAppInForeground(false)
        }
        pauseDialog(SERVER_ERROR_DIALOG_TAG)
        pauseDialog(CONNECTION_ERROR_DIALOG_TAG)
        presenter.onPause()
        super.onPause()
    }

    /**
     * Looks the dialog up by tag in the activity's fragment manager; the listener is cleared
     * before dismiss so no dismiss callback fires.
     */
    private fun pauseDialog(tag: String) {
        val dialog = requireActivity().supportFragmentManager.findFragmentByTag(tag) as BaseDialog?
        if (dialog != null) {
            dialog.setDismissListener(null)
            if (dialog.isAdded) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Firebase is initialised before the token is requested. The token arrives asynchronously in
     * receiveFCMandSendTask. Without Play Services, the Play Services error dialog is shown when
     * one exists for that result code.
     */
    private fun receiveFCMandSend() {
        val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app)
        if (resultCode == ConnectionResult.SUCCESS) {
            app.initFirebase()
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> receiveFCMandSendTask(task) }
            } catch (e: IOException) {
                ThrowableHelper.logError(e, true)
            }
        } else {
            GooglePlayServicesUtil.getErrorDialog(resultCode, requireActivity(), 10)?.show()
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. A denial does nothing.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                receiveFCMandSend()
            }
        }

    /**
     * The token is sent to the server only when the task succeeded; a failed task is dropped.
     */
    private fun receiveFCMandSendTask(task: Task<String>) {
        if (task.isSuccessful) {
            "FCM_Token ${task.result}"
            FirebaseMessagingService.sendRegistrationToServer(task.result)
        }
    }

    /**
     * Null locations are ignored. A send also needs a command factory and a connection, and is
     * throttled by the repository's send interval. The last send time is stored before the request
     * starts, so further location updates during the request do not trigger another send. The
     * nearest city is searched with the latitude, longitude and 50; a failed search does nothing.
     */
    private fun sendLocation(uhtLocation: UfsLocation?) {
        if (uhtLocation == null) {
            return
        }
        val commandFactory = app.commandFactory
        if (commandFactory != null && app.networkHelper.isConnected("BaseFragment")) {
            if (gpsViewModel.locationRepository?.sendTimeIsOver().defaultValueIfNull()) {
                gpsViewModel.locationRepository?.setLastSendTime()
                commandFactory.searchCitiesCommand.searchNearestCity_R(
                    { cityModel -> sendLocationSuccess(commandFactory, uhtLocation, cityModel) },
                    {},
                    uhtLocation.lat, uhtLocation.lon, 50
                )
            }
        }
    }

    /**
     * Sends the location tagged with the resolved city name; a null city sends nothing.
     */
    private fun sendLocationSuccess(
        commandFactory: CommandFactory,
        uhtLocation: UfsLocation?,
        cityModel: CityModel?
    ) {
        if (cityModel != null) {
            commandFactory.sendLocationCommand.sendLocation(cityModel.name,
                uhtLocation, {}) { throwable -> Log.e("111", throwable.toString()) }
        }
    }

    override fun onStop() {
        // Unlike dismissSnackbar, this ignores manualDismissSnack, so every open snackbar closes
        // when the fragment stops.
        dismissSnackbarOnDestroy()
        super.onStop()
    }

    /**
     * The order matters: the video-record annotation check (whose failures are only logged), the
     * app-update dialog hooks, the notification permission for SearchFragment, and then the
     * observers, which need viewLifecycleOwner to exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            ForbiddenForRecordVideoAnnotationHandler().handle(this)
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "Unable to check @ForbiddenForRecordVideo", e)
        }
        app.allowedAppDialogHelper.subscribe(
            activity,
            fragmentManager,
            { performBeforeShowAppUpdateDialog() },
            { performAfterShowAppUpdateDialog() }
        )
        if (this is SearchFragment) {
            askNotificationPermission()
        }
        initViewModel(presenter.viewModel)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The presenter restores its state after the views have restored theirs.
        presenter.onRestore(savedInstanceState)
    }

    /**
     * Reuses a dialog already under the tag and updates its text even when it is showing.
     * executePendingTransactions commits the show at once, so isAdded is true on the next call and
     * the dialog is not added twice.
     */
    private fun showAlertDialog(errorString: String) {
        var bd =
            requireActivity().supportFragmentManager.findFragmentByTag(ALERT_DIALOG_TAG) as BaseDialog?
        if (bd == null) {
            bd = createAlertDialog()
        }
        bd.setContentText(errorString)
        if (!bd.isAdded) {
            bd.show(requireActivity().supportFragmentManager, ALERT_DIALOG_TAG)
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showConnectionErrorDialog() {
        var bd =
            requireActivity().supportFragmentManager.findFragmentByTag(CONNECTION_ERROR_DIALOG_TAG) as BaseDialog?
        if (bd == null) {
            bd = createConnectionErrorDialog()
        }
        if (!bd.isAdded) {
            bd.show(requireActivity().supportFragmentManager, CONNECTION_ERROR_DIALOG_TAG)
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Uses the VPN-specific text while a VPN warning is active. Dismissal clears the error and
     * notifies subclasses through onDismissSnackBar.
     */
    private fun showConnectionErrorSnackbar() {
        val text: String = if (VpnStatusLiveData.getInstance().vpnWarn) {
            getString(R.string.connection_error_vpn_dialog_text)
        } else {
            getString(R.string.connection_error_dialog_text)
        }
        showSnackbar(
            text,
            object : SnackBarDismissListener {
                override fun onDismiss() {
                    onConnectionErrorDialogDismiss()
                    onDismissSnackBar()
                }
            }
        )
    }

    /**
     * Runs only when enabling GPS is requested and no permissions prompt is pending, so the
     * permission comes first. For example, showEnableGPS true and showGPSPerms false shows the
     * dialog, clears showEnableGPS and stores the GPS settings flag as false.
     */
    private fun showEnableGPSDialog() {
        if (gpsViewModel.showEnableGPS && !gpsViewModel.showGPSPerms) {
            gpsViewModel.showEnableGPS = false
            enableGPSDialog =
                childFragmentManager.findFragmentByTag(ENABLE_GPS_DIALOG_TAG) as BaseDialog?
            if (enableGPSDialog == null) {
                enableGPSDialog = createEnableGPSDialog()
            }
            if (!enableGPSDialog!!.isAdded) {
                enableGPSDialog!!.show(childFragmentManager, ENABLE_GPS_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
            setCheckGPSSettingsAllowed(false)
        }
    }

    private fun showEnableGPSPermissionsInSettingsDialog() {
        enableGPSInSettingsDialog =
            childFragmentManager.findFragmentByTag(ENABLE_GPS_IN_SETTINGS_DIALOG_TAG)
                    as BaseDialog?
        if (enableGPSInSettingsDialog == null) {
            enableGPSInSettingsDialog = createEnableGPSPermissionsInSettingsDialog()
        }
        if (!enableGPSInSettingsDialog!!.isAdded) {
            enableGPSInSettingsDialog!!.show(childFragmentManager, ENABLE_GPS_IN_SETTINGS_DIALOG_TAG)
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Hides the preloader first so the error is not hidden behind it, and then chooses a snackbar
     * or a dialog from the state model.
     */
    fun showError() {
        app.preloadController.hide(requireActivity().supportFragmentManager)
        val useSnackBarInsteadDialog = (presenter.stateModel as BaseStateModel).isUseSnackBarInsteadDialog()
        if (useSnackBarInsteadDialog) {
            showErrorSnackbar(presenter.stateModel as BaseStateModel)
        } else {
            showErrorDialog(presenter.stateModel as BaseStateModel)
        }
    }

    /**
     * Error text takes priority: a web error shows the server dialog and any other text shows an
     * alert. With no text, the connection dialog appears only when showOfflineError is set;
     * otherwise nothing is shown.
     */
    private fun showErrorDialog(stateModel: BaseStateModel) {
        if (!TextUtils.isEmpty(presenter.viewModel.error)) {
            if (stateModel.webError) {
                showServerErrorDialog(
                    presenter.viewModel.error,
                    stateModel.newSearchAllowed
                )
            } else {
                showAlertDialog(presenter.viewModel.error)
            }
        } else if (stateModel.showOfflineError) {
            showConnectionErrorDialog()
        }
    }

    /**
     * Snackbar counterpart of showErrorDialog; each path also reports the shown error to the
     * presenter.
     */
    private fun showErrorSnackbar(stateModel: BaseStateModel) {
        if (!TextUtils.isEmpty(presenter.viewModel.error)) {
            showSnackbar(presenter.viewModel.error)
            presenter.sendShowErrorEvent(this::class.simpleName.toString(), "showErrorSnackbar : "
                    + presenter.viewModel.error)
        } else if (stateModel.showOfflineError) {
            presenter.viewModel.showErrorDialog = false
            showConnectionErrorSnackbar()
            presenter.sendShowErrorEvent(this::class.simpleName.toString(), "showErrorSnackbar : "
                    + "offlineError")
        }
    }

    /**
     * Stores the permission flag as true first. The explanatory dialog is shown only the first
     * time; after it has been seen, the system permission request is made directly. For example,
     * showGPSPerms true with the prompt already recorded as shown skips the dialog and calls
     * requestPermissions.
     */
    private fun showGPSPermissionsDialog() {
        if (gpsViewModel.showGPSPerms) {
            setCheckPermissionsAllowed(true)
            if (!isUfsPermissionsWasShown()) {
                gpsViewModel.showGPSPerms = false
                gpsPermissionsDialog =
                    childFragmentManager.findFragmentByTag(GPS_PERMISSIONS_DIALOG_TAG) as BaseDialog?
                if (gpsPermissionsDialog == null) {
                    gpsPermissionsDialog = createGPSPermissionsDialog()
                }

                if (!gpsPermissionsDialog!!.isAdded) {
                    gpsPermissionsDialog!!.show(childFragmentManager, GPS_PERMISSIONS_DIALOG_TAG)
                    childFragmentManager.executePendingTransactions()
                }
            } else {
                if (isCheckPermissionsAllowed) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                        requestLocation
                    )
                }
            }
        }
    }

    private fun showOfflineErrorDialog() {
        var bd =
            requireActivity().supportFragmentManager.findFragmentByTag(OFFLINE_ERROR_DIALOG_TAG) as BaseDialog?
        if (bd == null) {
            bd = createOfflineErrorDialog()
        }

        if (!bd.isAdded) {
            bd.show(requireActivity().supportFragmentManager, OFFLINE_ERROR_DIALOG_TAG)
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showOfflineErrorSnackbar() {
        val text: String = if (VpnStatusLiveData.getInstance().vpnWarn) {
            getString(R.string.connection_error_vpn_dialog_text)
        } else {
            getString(R.string.connection_error_dialog_text)
        }
        showSnackbar(
            text,
            object : SnackBarDismissListener {
                override fun onDismiss() {
                    onOfflineErrorDialogDismiss()
                    onDismissSnackBar()
                }
            }
        )
    }

    /**
     * isNewSerchAllowed only applies when the dialog is created here; a dialog found by tag keeps
     * its existing OK handler and only gets new text.
     */
    private fun showServerErrorDialog(errorString: String, isNewSerchAllowed: Boolean) {
        var bd =
            requireActivity().supportFragmentManager.findFragmentByTag(SERVER_ERROR_DIALOG_TAG) as ServerErrorDialog?
        if (bd == null) {
            bd = createServerErrorDialog(isNewSerchAllowed)
        }
        bd.setErrorText(errorString)

        if (!bd.isAdded) {
            bd.show(requireActivity().supportFragmentManager, SERVER_ERROR_DIALOG_TAG)
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Does nothing while the state model asks for manual dismissal; otherwise it closes the
     * visible snackbar and resets the view model's dismiss flag.
     */
    fun dismissSnackbar() {
        if (presenter.stateModel.manualDismissSnack) {
            return
        }
        if (sb != null && sb!!.isShown) {
            sb!!.dismiss()
            sb = null
            presenter.viewModel.dismissSnackbar = false
        }
    }

    /**
     * Closes the snackbar without checking manualDismissSnack and without touching the view model.
     */
    fun dismissSnackbarOnDestroy() {
        if (sb != null && sb!!.isShown) {
            sb!!.dismiss()
            sb = null
        }
    }

    fun getGpsViewModel(): GpsViewModel {
        return gpsViewModel
    }

    fun getNetworkStatusLiveData(): NetworkStatusLiveData {
        return networkStatusLiveData
    }

    /**
     * Reads false when the key was never written, and true when the fragment has no context.
     */
    val isCheckGPSSettingsAllowed: Boolean
        get() {
            if (context != null) {
                val prefs: SharedPreferences? = requireContext().getSharedPreferences("GPS_REQUEST_GPS_SETTINGS", Context.MODE_PRIVATE)
                if (prefs != null) {
                    return prefs.getBoolean("REQUEST_GPS_SETTINGS_ALLOWED", false)
                }
            }
            return true
        }

    /**
     * Same default rule as isCheckGPSSettingsAllowed: false when unset, true when detached.
     */
    val isCheckPermissionsAllowed: Boolean
        get() {
            var permissionsAllowed = true
            if (context != null) {
                val prefs: SharedPreferences? = requireContext().getSharedPreferences("GPS_REQUEST_PERMISSIONS", Context.MODE_PRIVATE)
                if (prefs != null) {
                    permissionsAllowed = prefs.getBoolean("REQUEST_ALLOWED", false)
                }
            }
            return permissionsAllowed
        }

    /**
     * Returns true when detached, so callers treat the prompt as already shown and skip it.
     */
    fun isUfsPermissionsWasShown(): Boolean {
        if (context != null) {
            val prefs: SharedPreferences? = requireContext().getSharedPreferences("GPS_REQUEST_PERMISSIONS", Context.MODE_PRIVATE)
            if (prefs != null) {
                return prefs.getBoolean("UFS_PERMISSIONS_SHOWN", false)
            }
        }
        return true
    }

    /**
     * True while coarse location is not granted.
     */
    fun needGpsPermissions() = (PackageManager.PERMISSION_GRANTED
            ) != ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Defaults to true until timeTypeChangerWasShown stores false.
     */
    fun needToShowTimeTypeChanger(): Boolean {
        var needToShowTimeTypeChanger = true
        if (context != null) {
            val prefs: SharedPreferences? = requireContext().getSharedPreferences("TIME_TYPE_POPUP", Context.MODE_PRIVATE)
            if (prefs != null) {
                needToShowTimeTypeChanger = prefs.getBoolean("TIME_TYPE_POPUP_NEED_TO_SHOW", true)
            }
        }
        return needToShowTimeTypeChanger
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded to the presenter after the framework handles them.
        presenter.onResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Releases Rx work when the fragment is destroyed, not when its view is.
        clearSubscriptions()
        super.onDestroy()
    }

    /**
     * Only the location request code is handled. A grant with device location off sets the
     * enable-GPS flag, marks a location fetch in progress and pushes the state; any grant
     * re-enables the GPS settings flag. A denial, or an empty result from a cancelled request,
     * stores the permission flag as false, so checkGps stops prompting.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == requestLocation) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (gpsViewModel.locationRepository?.isLocationEnabled(requireActivity()).defaultValueIfNull()) {
                } else {
                    presenter.apply {
                        gpsViewModel.showEnableGPS = true
                        gpsViewModel.setLocationInProgress(true)
                        sendStateModel()
                    }
                }
                setCheckGPSSettingsAllowed(true)
            } else {
                setCheckPermissionsAllowed(false)
            }
        }
    }

    /**
     * Marks the app as foreground unless this is PreloadFragment, then re-checks GPS, since the
     * user may have changed settings while away, and asks the presenter to show stored errors.
     */
    override fun onResume() {
        if (this !is PreloadFragment) {
            AppStateService.setAppInForeground(true)
        }
        super.onResume()
        checkGps()
        presenter.checkErrorsStorage()
    }

    /**
     * Nothing is written while the fragment is detached; the flag lives in its own preferences
     * file.
     */
    fun setCheckGPSSettingsAllowed(allowed: Boolean) {
        if (context != null) {
            val prefs: SharedPreferences? = requireContext().getSharedPreferences("GPS_REQUEST_GPS_SETTINGS", Context.MODE_PRIVATE)
            if (prefs != null) {
                val editor: SharedPreferences.Editor? = prefs.edit()
                if (editor != null) {
                    editor.putBoolean("REQUEST_GPS_SETTINGS_ALLOWED", allowed).apply()
                    editor.commit()
                }
            }
        }
    }

    /**
     * Shares the GPS_REQUEST_PERMISSIONS file with the prompt-shown flag.
     */
    fun setCheckPermissionsAllowed(allowed: Boolean) {
        if (context != null) {
            val prefs: SharedPreferences? = requireContext().getSharedPreferences("GPS_REQUEST_PERMISSIONS", Context.MODE_PRIVATE)

            if (prefs != null) {
                val editor: SharedPreferences.Editor? = prefs.edit()
                if (editor != null) {
                    editor.putBoolean("REQUEST_ALLOWED", allowed).apply()
                    editor.commit()
                }
            }
        }
    }

    /**
     * Parses the HTML, in legacy mode on API 24 and later. A null view, a null result or empty
     * text leaves the TextView untouched. LinkMovementMethod is required for the ClickableSpans to
     * receive clicks.
     */
    fun setTextViewHTML(text: TextView?, msg: String, urlProcessor: ((String) -> Unit)?) {
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(msg)
        }
        if (text != null && sequence != null && sequence.isNotEmpty()) {
            val ssb = SpannableStringBuilder(sequence)
            val urls = ssb.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(ssb, span, urlProcessor)
            }
            text.text = ssb
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setUfsPermissionsWasShown(allowed: Boolean) {
        if (context != null) {
            val prefs: SharedPreferences? = requireContext().getSharedPreferences("GPS_REQUEST_PERMISSIONS", Context.MODE_PRIVATE)
            if (prefs != null) {
                val editor: SharedPreferences.Editor? = prefs.edit()
                if (editor != null) {
                    editor.putBoolean("UFS_PERMISSIONS_SHOWN", allowed).apply()
                    editor.commit()
                }
            }
        }
    }

    /**
     * Showing requires non-null text and hiding requires a non-null delay, or the !! throws. A
     * hide is posted on the main looper; with a delay of 0 it runs on the next loop pass, and the
     * listener is called after the loader is removed.
     */
    fun showLoader(isShow: Boolean, text: String?, delay: Long?, listener: LoaderHideListener?) {
        if (isShow) {
            ProgressDialogHelper.showProgress(text!!, childFragmentManager, false, LOADER_TAG)
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                ProgressDialogHelper.hideProgress(childFragmentManager, LOADER_TAG)
                listener?.onHideLoader()
            }, delay!!)
        }
    }

    /**
     * The snackbar path clears showOfflineError so a repeated state does not show it again. The
     * dialog path leaves the flag set and relies on the tag lookup to avoid a second dialog. Both
     * paths report the event to the presenter.
     */
    fun showOfflineError(stateModel: BaseStateModel) {
        if (stateModel.showOfflineError) {
            app.preloadController.hide(requireActivity().supportFragmentManager)
            val useSnackBarInsteadDialog = stateModel.isUseSnackBarInsteadDialog()
            if (useSnackBarInsteadDialog) {
                stateModel.showOfflineError = false
                showOfflineErrorSnackbar()
            } else {
                showOfflineErrorDialog()
            }
            presenter.sendShowErrorEvent(this::class.simpleName.toString(), "showOfflineError")
        }
    }

    /**
     * JvmOverloads gives Java callers a one-argument overload that uses the default listener. The
     * new snackbar replaces the sb reference without dismissing a previous one.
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
        sb = createSnackbar(text, listener)
        if (sb != null && !sb!!.isShown) {
            sb!!.show()
        }
    }

    /**
     * Null or empty text is ignored, and a visible preloader is hidden first. The text is centred
     * only when the toast exposes a view with children; on newer Android a plain text toast has no
     * view, so the default layout is kept.
     */
    fun showToast(toastText: String?) {
        if (toastText != null && toastText.isNotEmpty()) {
            val queue = app.preloadController
            val queueLength = queue.isShown(requireActivity().supportFragmentManager)
            if (queueLength) app.preloadController.hide(requireActivity().supportFragmentManager)

            val toast = Toast.makeText(context, toastText, Toast.LENGTH_LONG)
            val view: ViewGroup? = toast.view as LinearLayout?
            if (view != null && view.childCount > 0) {
                val toastTextView = view.getChildAt(0) as TextView?
                toastTextView?.apply {
                    this@apply.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                }
            }
            toast.show()
        }
    }

    /**
     * Stores false so needToShowTimeTypeChanger stops returning true; nothing is written while
     * detached.
     */
    fun timeTypeChangerWasShown() {
        if (context != null) {
            val prefs: SharedPreferences? = requireContext().getSharedPreferences("TIME_TYPE_POPUP", Context.MODE_PRIVATE)
            if (prefs != null) {
                val editor: SharedPreferences.Editor? = prefs.edit()
                if (editor != null) {
                    editor.putBoolean("TIME_TYPE_POPUP_NEED_TO_SHOW", false).apply()
                    editor.commit()
                }
            }
        }
    }

    interface LoaderHideListener {
        fun onHideLoader()
    }

    interface SnackBarDismissListener {
        fun onDismiss()
    }

    /**
     * IllegalStateException is swallowed, for example from requireActivity when detached or from
     * showing a dialog after state has been saved.
     */
    override fun onStateChanged(stateModel: SM) {
        try {
            showOfflineError(stateModel)
        } catch (e: IllegalStateException) {
            // ignored
        }
    }

    /**
     * After the app-update dialog closes, GPS is checked again so prompts dismissed beforehand can
     * return.
     */
    open fun performAfterShowAppUpdateDialog() {
        checkGps()
    }

    /**
     * Closes the GPS dialogs before the app-update dialog appears, clearing their listeners first
     * so their dismiss handlers do not change the stored flags.
     */
    open fun performBeforeShowAppUpdateDialog() {
        if (enableGPSDialog?.isAdded == true) {
            enableGPSDialog!!.setDismissListener(null)
            enableGPSDialog!!.dismiss()
        }
        if (gpsPermissionsDialog?.isAdded == true) {
            gpsPermissionsDialog!!.setDismissListener(null)
            gpsPermissionsDialog!!.dismiss()
        }
    }

    /**
     * Runs at construction, so app, the network LiveData and the shared GPS view model exist
     * before any lifecycle callback.
     */
    init {
        app = MTicketingApplication.getInstance()
        networkStatusLiveData = NetworkStatusLiveData(app)
        gpsViewModel = GpsViewModel.instance
    }
}
