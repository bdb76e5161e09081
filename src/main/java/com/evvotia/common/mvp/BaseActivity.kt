/*
 * Provides the shared screen behaviour for activities bound to a presenter, its state model and
 * its view model. On creation it clears the authorization process (except on the authorization and
 * payment-success screens), sets a Russian default locale and logs a screen event. After creation
 * it observes GPS location and the view model's error, toast and snackbar-dismiss streams. Errors
 * are shown either as a snackbar or as a tag-reused dialog, chosen by the state model's
 * isUseSnackBarInsteadDialog. Dismissals are routed back to the presenter. Storage and location
 * permission results are resolved here, with the storage callback parked in
 * invokeOnStoregePermissions until the system answers.
 */
package com.evvotia.common.mvp

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar
import com.evvotia.common.AppStateService
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.livedata.VpnStatusLiveData
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.databinding.CustomToastLayoutBinding
import com.evvotia.common.mvp.base.MvpAppCompatActivity
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.common.GpsViewModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.ProgressDialogHelper
import com.evvotia.common.view.dialogs.ServerErrorDialog
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.stages.payment.activity.PaymentSuccessActivity
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Locale

/**
 * P is the presenter, SM the state model and VM the view model; the error and snackbar logic below
 * reads presenter.viewModel and presenter.stateModel rather than keeping copies.
 */
abstract class BaseActivity<P : BasePresenter<SM, VM>, SM : BaseStateModel, VM : BaseViewModel> :
    MvpAppCompatActivity<P, SM, VM>() {

    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult, where
     * only the storage and location codes have branches.
     */
    private val REQUEST_LOCATION = 115
    private val REQUEST_STORAGE = 116
    private val REQUEST_POST_NOTIFICATIONS = 117

    /**
     * Callback given to checkStoregePermissions while the system permission prompt is open; it
     * runs only when the storage result reports a grant, and a later request overwrites it.
     */
    private var invokeOnStoregePermissions: (() -> Unit)? = null

    //region Variable
    val gpsViewModel: GpsViewModel = GpsViewModel.getInstance()
    /**
     * Read from the application when the activity object is constructed, before onCreate runs.
     */
    val analyticsService: AnalyticsService = MTicketingApplication.getInstance().analyticsService

    val app: MTicketingApplication = MTicketingApplication.INSTANCE
    /**
     * Holds subscriptions registered through autoDispose; it is disposed in onDestroy, and RxJava
     * disposes anything added to an already disposed CompositeDisposable at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Non-null while a custom toast is on screen; showToast returns early until the 2500 ms timer
     * sets it back to null.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Last snackbar created; showSnackbar refuses to replace it while it is shown, and
     * dismissSnackbar clears it.
     */
    private var sb: Snackbar? = null
    //endregion

    //region ContextWrapper
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Auth cleanup and the locale switch run before super.onCreate, so they take effect ahead
        // of the framework and subclass creation work.
        cleanAuth()
        forceRussianLocale()
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit)
        // The event name is the concrete subclass's simple name, so each screen subclass reports
        // under its own class name.
        analyticsService.trackAppMetrica(
            "Screen", mapOf(
                "name" to javaClass.simpleName
            )
        )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate of the subclass has finished, so observers are attached once the
        // presenter and its view model are available.
        initViewModel()
    }

    override fun onResume() {
        // The foreground flag is raised before super.onResume and lowered before super.onPause, so
        // it changes before any lifecycle observers run.
        AppStateService.setAppInForeground(true)
        super.onResume()
    }

    override fun onPause() {
        AppStateService.setAppInForeground(false)
        super.onPause()
    }

    override fun onDestroy() {
        // Subscriptions are dropped first so none of them reacts to the auth cleanup that follows.
        compositeDisposable.dispose()
        cleanAuth()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter sees the result first; then each fragment directly in
        // supportFragmentManager gets it, while their child fragments are not reached by this
        // loop.
        presenter.onResult(requestCode, resultCode, data)
        val currentActivity = activity
        if (currentActivity is FragmentActivity) {
            // forward the result to every attached fragment
            for (fragment in currentActivity.supportFragmentManager.fragments) {
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    //endregion

    override fun onError(throwable: Throwable) {
        // Prints the trace locally and also reports an error event tagged with the subclass name.
        throwable.printStackTrace()
        presenter.sendShowErrorEvent(
            this::class.simpleName.toString(),
            "onError:" + throwable.stackTrace
        )
    }

    //region Lifecycle

    override fun onStateChanged(sm: SM) {
        // The new state model is attached before showOfflineError reads its showOfflineError flag.
        presenter.attachStateModel(sm)
        showOfflineError(sm)
    }

    override fun setPresenter(presenter: P?) {
        // A null presenter is ignored entirely, including the call to super.
        if (presenter != null) {
            // A Navigation is created only when the presenter has none, but its activity is
            // re-pointed to this activity on every call.
            if (presenter.getNavigation() == null) {
                val navigation = Navigation()
                presenter.setNavigation(navigation)
            }
            presenter.getNavigation()!!.setActivity(activity)
            super.setPresenter(presenter)
        }
    }
    //endregion

    fun autoDispose(disposable: Disposable) {
        // Ties the subscription's lifetime to this activity; it is disposed in onDestroy.
        compositeDisposable.add(disposable)
    }

    //region Custom Error Methods
    private fun showErrorDialog(stateModel: BaseStateModel) {
        // TextUtils.isEmpty treats null and "" alike, so any non-empty view-model error text
        // yields the server dialog and everything else yields the generic connection dialog.
        if (!TextUtils.isEmpty(presenter.viewModel.error)) showServerErrorDialog(
            presenter.viewModel.error.orEmpty(),
            stateModel.newSearchAllowed
        )
        else showConnectionErrorDialog()
    }

    private fun showErrorSnackbar(stateModel: BaseStateModel) {
        // Error text takes priority; the offline branch runs only when no text is present, and
        // when neither applies nothing is shown or reported.
        if (!TextUtils.isEmpty(presenter.viewModel.error)) {
            showSnackbar(presenter.viewModel.error.orEmpty())
            presenter.sendShowErrorEvent(
                this::class.simpleName.toString(),
                "showErrorSnackbar : " + presenter.viewModel.error
            )
        } else if (stateModel.showOfflineError) {
            // Clears the view model's dialog flag before showing the connection snackbar.
            presenter.viewModel.showErrorDialog = false
            showConnectionErrorSnackbar()
            presenter.sendShowErrorEvent(
                this::class.simpleName.toString(),
                "showErrorSnackbar : offlineError"
            )
        }
    }

    fun showSnackbar(text: String) {
        // The one-argument form routes the dismissal to the connection-error handler on the
        // presenter.
        showSnackbar(text, object : SnackBarDismissListener {
            override fun onDismiss() {
                onConnectionErrorDialogDismiss()
            }
        })
    }

    fun showSnackbar(text: String, listener: SnackBarDismissListener) {
        val current = sb
        // While a snackbar is visible, new text is dropped rather than queued, so only the first
        // message of a burst appears.
        if (current != null && current.isShown) return
        // May yield null when no parent view is found, in which case nothing is shown and sb
        // becomes null.
        val snackbar = createSnackbar(text, listener)
        sb = snackbar
        snackbar?.show()
    }

    open fun showLoader(
        isShow: Boolean,
        text: String?,
        delay: Long?,
        listener: LoaderHideListener?
    ) {
        // Showing needs a non-null text and hiding needs a non-null delay, because both are
        // unwrapped with !!; both paths use the same "LOADER_TAG" so the hide finds the dialog
        // that was shown.
        val fragmentManager: FragmentManager = supportFragmentManager
        if (isShow) {
            ProgressDialogHelper.showProgress(text!!, fragmentManager, false, "LOADER_TAG")
        } else {
            // The hide is posted to the main looper after delay milliseconds, for example 0 hides
            // on the next loop pass; the listener fires only after hideProgress.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable {
                ProgressDialogHelper.hideProgress(
                    fragmentManager, "LOADER_TAG"
                )
                listener?.onHideLoader()
            }, delay!!)
        }
    }

    interface SnackBarDismissListener {
        fun onDismiss()
    }

    interface LoaderHideListener {
        fun onHideLoader()
    }

    fun showOfflineError(stateModel: BaseStateModel) {
        // With the snackbar style the flag is cleared so later state changes do not repeat it; the
        // dialog style leaves it set and relies on the tag lookup to avoid a second dialog.
        if (stateModel.showOfflineError) {

            if (stateModel.isUseSnackBarInsteadDialog) {
                stateModel.showOfflineError = false
                showOfflineErrorSnackbar()
            } else {
                showOfflineErrorDialog()
            }

            // The error event is sent for both presentation styles.
            presenter.sendShowErrorEvent(
                this::class.simpleName.toString(),
                "showOfflineError"
            )
        }
    }

    private fun showOfflineErrorSnackbar() {
        // The VPN warning flag selects the VPN-specific connection text.
        val text: String = if (VpnStatusLiveData.getInstance().vpnWarn) {
            getString(R.string.connection_error_vpn_dialog_text)
        } else {
            getString(R.string.connection_error_dialog_text)
        }

        showSnackbar(text, object : SnackBarDismissListener {
            override fun onDismiss() {
                onOfflineErrorDialogDismiss()
            }
        })
    }
    //endregion

    //region Snackbar
    private fun createSnackbar(text: String, listener: SnackBarDismissListener): Snackbar? {
        // A coordinator_layout in the current layout is preferred so the snackbar attaches to it;
        // otherwise the window's root decor view is used.
        val parentLayout = findViewById<CoordinatorLayout>(
            R.id.coordinator_layout
        ) ?: window.decorView.rootView
        return parentLayout?.let {
            Snackbar.make(
                it, text, Snackbar.LENGTH_INDEFINITE
            ).addCallback(object : Snackbar.Callback() {
                // On dismissal the caller's listener runs first, then the presenter is told the
                // snackbar is hidden, pairing with setSnackbarShown in onShown.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    listener.onDismiss()
                    presenter.setSnackbarHidden()
                }

                override fun onShown(snackbar: Snackbar?) {
                    super.onShown(snackbar)
                    presenter.setSnackbarShown()
                }
            }).apply {
                //  Text
                val textView = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
                // Font resources need API 26 (O); older devices load the font from assets.
                val typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    resources.getFont(R.font.font_400)
                } else {
                    Typeface.createFromAsset(this@BaseActivity.context.assets, "fonts/Roboto-Regular.ttf")
                }
                textView.typeface = typeface
                // Allows long server messages to wrap instead of being cut to the snackbar's
                // default line limit.
                textView.maxLines = 99
                val textColor = ContextCompat.getColor(this@BaseActivity.context, R.color.snackbar_text_color)
                textView.setTextColor(textColor)

                //  Action
                view.setOnClickListener { dismiss() }

                //  Background
                val color =
                    ContextCompat.getColor(this@BaseActivity.context, R.color.snackbar_background_color)
                // Tapping the snackbar dismisses it, which is the main way an indefinite snackbar
                // goes away apart from dismissSnackbar.
                view.setBackgroundColor(color)
            }
        }
    }
    //endregion

    // region Locale
    private fun forceRussianLocale() {
        val locale = Locale("ru")
        // Changes the process-wide default Locale, affecting default-locale formatting everywhere
        // in the app.
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        baseContext.createConfigurationContext(config)
    }
    // endregion

    //region checkPermissions
    fun checkStoregePermissions(func: (() -> Unit)?) {
        // If storage access is already granted the callback runs synchronously; otherwise the
        // request is sent and the callback is stored for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_STORAGE
            )
            invokeOnStoregePermissions = func
        } else {
            func?.invoke()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The cast gives null when R.id.content holds no fragment; the result is used only in the
        // location-denied branch.
        val frg = supportFragmentManager.findFragmentById(R.id.content) as BaseFragment<*, *, *>?
        when (requestCode) {
            REQUEST_STORAGE -> {
                // An empty grantResults array means the request was interrupted, which is treated
                // the same as a denial.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    invokeOnStoregePermissions?.invoke()
                }
            }

            REQUEST_LOCATION -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //Permission has been granted
                    if (!gpsViewModel.locationRepository?.isLocationEnabled(this)
                            .defaultValueIfNull()
                    ) {
                        // Permission is granted but location services are off: the "off" icon is
                        // shown, the permission prompt is hidden and the enable-GPS prompt is
                        // requested.
                        SearchViewModel.instance
                            .gpsIconResource =
                                R.drawable.ic_geolocation_available_off_dark
                        gpsViewModel.setShowGPSPerms(false)
                        gpsViewModel.setShowEnableGPS(true)
                        gpsViewModel.setLocationInProgress(true)
                    } else {
                        // Permission is granted and location is on: the "on" icon is shown and
                        // location updates start.
                        SearchViewModel.instance
                            .gpsIconResource =
                                R.drawable.ic_geolocation_available_on_dark
                        getDeviceLocation()
                    }
                } else {
                    //permission is denied, the next request will be aked for permissions rationale and preferences
                    if (permissions.isEmpty() || !shouldShowRequestPermissionRationale(
                            permissions[0]
                        )
                    ) {
                        // When no rationale may be shown, or the permissions array is empty, the
                        // user is pointed to the system settings.
                        gpsViewModel.setShowEnableGpsPermissionsInSettings(true)
                    }
                    // Tells the current content fragment not to start another permission check.
                    frg?.setCheckPermissionsAllowed(false)
                }
            }
        }
    }
    //endregion

    //region Methods
    override fun getContext(): Context {
        // The activity serves as its own context for the dialogs, toasts and alerts below.
        return this
    }

    fun cleanAuth() {
        // Runs on both create and destroy, so opening or closing any other screen clears the
        // authorization process, while the two excluded screens keep it.
        if (this !is AuthorizationCommonActivity && this !is PaymentSuccessActivity) {
            AuthorizationViewModel.getInstance().clearAuthProcess()
        }
    }
    //endregion

    private fun onConnectionErrorDialogDismiss() {
        // These forwarders turn dialog and snackbar dismissals into presenter calls.
        presenter.onConnectionErrorDialogDismiss()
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

    private fun createConnectionErrorDialog(): BaseDialog {
        // The connection and offline dialogs come from the same factory method and differ only in
        // their dismiss handler and the tag used to show them.
        return app.getDialogFactory().createConnectionErrorDialog(resources) { dialog ->
            this.onConnectionErrorDialogDismiss()
        }
    }

    private fun createOfflineErrorDialog(): BaseDialog {
        return app.getDialogFactory().createConnectionErrorDialog(resources) { dialog ->
            this.onOfflineErrorDialogDismiss()
        }
    }

    private fun createServerErrorDialog(
        error: String,
        newSearchAllowed: Boolean
    ): ServerErrorDialog {
        // An OK-button listener is supplied only when a new search is allowed; otherwise null is
        // passed.
        val dialog =
            app.getDialogFactory().createServerErrorDialog(resources,
                if (newSearchAllowed) BaseDialog.BaseDialogButtonClickListener { onServerErrorDialogOk() } else null
            ) { serverErrorDialog ->
                this.onServerErrorDialogDismiss()
            }
        dialog.setErrorText(error)
        return dialog
    }

    private fun showConnectionErrorDialog() {
        // A dialog already registered under the tag is reused instead of creating a duplicate.
        var dialog = activity.supportFragmentManager.findFragmentByTag(
            CONNECTION_ERROR_DIALOG_TAG
        ) as BaseDialog?

        if (dialog == null) {
            dialog = createConnectionErrorDialog()
        }

        // executePendingTransactions commits the show at once, so an immediately following call
        // finds the dialog by tag and isAdded is true.
        if (!dialog.isAdded) {
            dialog.show(activity.supportFragmentManager, CONNECTION_ERROR_DIALOG_TAG)
            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showOfflineErrorDialog() {
        var dialog =
            activity.supportFragmentManager.findFragmentByTag(OFFLINE_ERROR_DIALOG_TAG) as BaseDialog?

        if (dialog == null) {
            dialog = createOfflineErrorDialog()
        }

        if (!dialog.isAdded) {
            dialog.show(activity.supportFragmentManager, OFFLINE_ERROR_DIALOG_TAG)
            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    fun showConnectionErrorSnackbar() {
        // Uses the same text selection as the offline snackbar, but its dismissal goes to the
        // connection-error handler.
        val text: String = if (VpnStatusLiveData.getInstance().vpnWarn) {
            getString(R.string.connection_error_vpn_dialog_text)
        } else {
            getString(R.string.connection_error_dialog_text)
        }

        showSnackbar(text, object : SnackBarDismissListener {
            override fun onDismiss() {
                onConnectionErrorDialogDismiss()
            }
        })
    }

    private fun showServerErrorDialog(errorString: String, newSearchAllowed: Boolean) {
        var dialog = activity.supportFragmentManager.findFragmentByTag(
            SERVER_ERROR_DIALOG_TAG
        ) as BaseDialog?

        if (dialog == null) {
            // The error text is applied only when a new dialog is created; an existing dialog
            // found by tag keeps the text it was built with.
            dialog = createServerErrorDialog(errorString, newSearchAllowed)
        }

        if (!dialog.isAdded) {
            dialog.show(activity.supportFragmentManager, SERVER_ERROR_DIALOG_TAG)
            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(
            R.id.content
        )
        // A fragment in R.id.content that implements OnBackPressedListener takes over the back
        // press completely, and the default behaviour is skipped.
        if (fragment != null && fragment is OnBackPressedListener) {
            fragment.onBackPressed()
            return
        }
        super.onBackPressed()
    }

    private fun initViewModel() {
        // Observers below use this activity as lifecycle owner, so they stop when it is destroyed.
        gpsViewModel.setLocationRepository(this)

        // обработчик геопозиции
        gpsViewModel.getLocationLiveData().observe(this) {
            onLocationChanged(it)
        }

        val viewModel = presenter.viewModel

        // обновление состояния ошибки
        viewModel.showErrorDialogLiveData.observe(this) {
            // After the error is shown, the showErrorDialog flag on the view model is reset to
            // false.
            if (it) {
                showError()
                viewModel.showErrorDialog = false
            }
        }

        // обновление состояния тоста
        viewModel.toastLiveData.observe(this) {
            showToast(it)
        }

        // обновление состояния снакбара
        viewModel.dismissSnackbarLiveData.observe(this) {
            // The comparison with true also treats a null value as no dismissal.
            if (it == true) dismissSnackbar()
        }
    }

    /**
     * При опросе координат устройства.
     * @param location локация.
     */
    open fun onLocationChanged(location: UfsLocation?) {
    }

    fun getDeviceLocation() {
        // Location services are enabled before the repository is observed.
        gpsViewModel.enableLocationServices()
        val locationLiveData = gpsViewModel.locationRepository
        locationLiveData?.let {
            // дополнительная проверка, что обсервер можно добавлять
            if (locationLiveData.hasObservers()) return

            locationLiveData.observe(this) { location ->

                location?.let {
                    // A fix is stored only when latitude or longitude differs from the stored
                    // location, so two identical fixes in a row update it once.
                    if (it.latitude != gpsViewModel.location?.lat || it.longitude != gpsViewModel.location?.lon) {
                        gpsViewModel.setLocation(UfsLocation(it))
                    }
                }
            }
        }
    }

    fun showToast(message: String?) {
        // Returns early while a toast is on screen, or when the message is null or empty.
        if (popupWindow != null) return
        if (message == null || message.isEmpty()) return
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = CustomToastLayoutBinding.inflate(inflater)
        binding.toastText.text = message
        binding.root.animation = AnimationUtils.loadAnimation(this, R.anim.toast_blink_in)

        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popupWindow = popup

        window?.let { win ->
            win.decorView.findViewById<View>(android.R.id.content)?.also { v ->
                v.post {
                    // Posted so the content view has been measured; the offset is a fifth of its
                    // height, for example 400 px above the bottom for a 2000 px tall view.
                    popup.showAtLocation(v, Gravity.BOTTOM, 0, v.height / 5)
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // After 2500 ms the fade-out animation is assigned, the popup is
                            // dismissed and the slot is freed for the next toast.
                            binding.root.animation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
                            popup.dismiss()
                            popupWindow = null
                        }, 2500L)
                }
            }

        }
    }

    fun showError() {
        // The state model's flag selects the snackbar path or the dialog path for the same error.
        if (presenter.stateModel.isUseSnackBarInsteadDialog) {
            showErrorSnackbar(presenter.stateModel)
        } else {
            showErrorDialog(presenter.stateModel)
        }
    }

    fun showErrorAlert(errorMessage: String) {
        // The dialog cannot be cancelled by back or outside taps; its only button is OK, with no
        // handler.
        AlertDialog.Builder(context).setMessage(errorMessage)
            .setPositiveButton(R.string.dialog_ok, null).setCancelable(false).create().show()
    }

    /**
     * Закрытие Snackbar.
     */
    fun dismissSnackbar() {
        //  Убрано Снекбары убираем вручную
        if (presenter.isManualDismissSnack()) return

        // Only a visible snackbar is dismissed; only then are sb and the view model's
        // dismissSnackbar flag cleared.
        val current = sb
        if (current != null && current.isShown) {
            sb?.dismiss()
            sb = null
            presenter.viewModel.dismissSnackbar = false
        }
    }

    companion object {
        /**
         * Tags let each error dialog be found again in the fragment manager, so at most one of
         * each is added.
         */
        private const val SERVER_ERROR_DIALOG_TAG = "SERVER_ERROR_DIALOG_TAG"
        private const val CONNECTION_ERROR_DIALOG_TAG = "CONNECTION_ERROR_DIALOG_TAG"
        private const val OFFLINE_ERROR_DIALOG_TAG = "OFFLINE_ERROR_DIALOG_TAG"
    }
}
