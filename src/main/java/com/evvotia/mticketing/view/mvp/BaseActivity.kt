/*
 * Base activity for MVP screens. Subclasses supply the presenter, state model and view model;
 * views are re-bound with ButterKnife each time content is set. Error, toast and snackbar signals
 * from the view model's LiveData become dialogs, snackbars and a popup toast, and each dismissal
 * is routed back to a presenter callback. When an error is flagged, showError picks a snackbar or
 * a dialog from the state model's isUseSnackBarInsteadDialog. The class also handles storage and
 * location permission results, keeping a pending callback for storage and setting GPS view model
 * flags for location. Because initViewModel runs in onPostCreate, the presenter and its view model
 * must exist by then.
 */
package com.evvotia.mticketing.view.mvp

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

import androidx.annotation.CallSuper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.appcompat.app.AlertDialog

import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.material.snackbar.Snackbar
import com.evvotia.mticketing.AppStateService
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.ProgressDialogHelper
import com.evvotia.mticketing.view.dialogs.ServerErrorDialog
import com.evvotia.mticketing.view.mvp.base.MvpAppCompatActivity
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.common.GpsViewModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.mticketing.view.stages.payment.activity.PaymentSuccessActivity
import com.evvotia.mticketing.view.stages.search.viewmodel.SearchViewModel
import com.evvotia.mticketing.view.views.fast_buy_widget.FastBuyWidgetProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Locale

abstract class BaseActivity<P : BasePresenter<SM, VM>, SM : BaseStateModel, VM: BaseViewModel> : MvpAppCompatActivity<P, SM, VM>() {

    companion object {
        /**
         * Each dialog is looked up by its tag in the fragment manager before a new one is created,
         * so one tag never has two copies added.
         */
        private const val SERVER_ERROR_DIALOG_TAG = "SERVER_ERROR_DIALOG_TAG"
        private const val CONNECTION_ERROR_DIALOG_TAG = "CONNECTION_ERROR_DIALOG_TAG"
        private const val OFFLINE_ERROR_DIALOG_TAG = "OFFLINE_ERROR_DIALOG_TAG"
    }

    /**
     * ProgressDialogHelper gets the same tag to show and to hide, so the hide call finds the
     * dialog the show call added.
     */
    val LOADER_TAG = "LOADER_TAG"

    /**
     * Stored only when the storage permission has to be requested, and run from
     * onRequestPermissionsResult only on a grant. A second request before the result replaces the
     * first callback. After a denial the callback is never run and stays stored.
     */
    private var invokeOnStoregePermissions: (() -> Unit)? = null

    /**
     * Request codes matched in onRequestPermissionsResult. A location permission request must use
     * 115 to reach the location branch there.
     */
    private val REQUEST_LOCATION = 115
    private val REQUEST_STORAGE = 116

    /**
     * Replaced by every setContentView and addContentView overload and released in onDestroy.
     */
    private var unbinder: Unbinder? = null

    /**
     * The snackbar on screen, if any. While it is shown, showSnackbar ignores new texts.
     */
    private var sb: Snackbar? = null

    /**
     * Non-null while a popup toast is visible. showToast returns early during that time, so toasts
     * arriving within the 2500 ms display are dropped.
     */
    var popupWindow : PopupWindow? = null

    /**
     * Holds the subscriptions given to autoDispose until onDestroy disposes them all at once.
     */
    private val compositeDisposable = CompositeDisposable()

    val gpsViewModel : GpsViewModel = GpsViewModel.getInstance()

    val app = MTicketingApplication.INSTANCE

    abstract fun onCreatePresenter(): P

    abstract fun onCreateStateModel(): SM

    abstract fun onCreateViewModel(): VM

    /**
     * The connection and offline dialogs come from the same factory method and differ only in the
     * dismiss callback, so the presenter can tell which case was closed.
     */
    private fun createConnectionErrorDialog(): BaseDialog {
        return app.dialogFactory.createConnectionErrorDialog(resources) { onConnectionErrorDialogDismiss() }
    }

    private fun createOfflineErrorDialog(): BaseDialog {
        return app.dialogFactory.createConnectionErrorDialog(resources) { onOfflineErrorDialogDismiss() }
    }

    /**
     * The OK listener is passed only when newSearchAllowed is true. With null,
     * onServerErrorDialogOk can't be reached from this dialog. The error text is set on the dialog
     * after it is built.
     */
    private fun createServerErrorDialog(errorText: String, newSearchAllowed: Boolean): ServerErrorDialog {
        return app.dialogFactory.createServerErrorDialog(resources,
            if (newSearchAllowed) BaseDialog.BaseDialogButtonClickListener { onServerErrorDialogOk() } else null
        ) { onServerErrorDialogDismiss() }
            .also { it.errorText = errorText }
    }

    /**
     * The snackbar is indefinite, so it stays until it is tapped or dismissed in code. On
     * dismissal the listener runs first and then the presenter is told the snackbar is hidden.
     * Returns null if the window has no root view, and callers then show nothing.
     */
    private fun createSnackbar(text: String, listener: SnackBarDismissListener): Snackbar? {
        val rootView = window.decorView.rootView
        return if (rootView != null) {
            Snackbar.make(rootView, text, Snackbar.LENGTH_INDEFINITE)
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        listener.onDismiss()
                        presenter.setSnackbarHidden()

                    }

                    override fun onShown(sb: Snackbar?) {
                        super.onShown(sb)
                        presenter.setSnackbarShown()
                    }
                })
                .also { snackbar ->
                    val sbView = snackbar.view

                    val textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text) as TextView

                    // On API 26 and above the font comes from resources; on older versions the
                    // same style is loaded from the assets path.
                    textView.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        resources.getFont(R.font.font_400)
                    } else {
                        Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
                    }
                    // The cap is high enough that long error texts are not cut short.
                    textView.maxLines = 99
                    textView.setTextColor(
                        ContextCompat.getColor(context, R.color.snackbar_text_color)
                    )
                    sbView.setOnClickListener {
                        snackbar.dismiss()
                    }

                    sbView.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.snackbar_background_color)
                    )
                }
        } else {
            null
        }
    }


    /**
     * Rebinding after every content change keeps ButterKnife fields pointing at the views
     * currently in the window.
     */
    override fun addContentView(view: View, params: ViewGroup.LayoutParams) {
        super.addContentView(view, params)

        unbinder = ButterKnife.bind(this)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    fun autoDispose(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * If the permission is already granted, func runs at once. Otherwise it runs later from
     * onRequestPermissionsResult, but only if the first grant result is a grant.
     */
    fun checkStoregePermissions(func: (() -> Unit)?) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            func?.invoke()
        } else {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_STORAGE)

            invokeOnStoregePermissions = func
        }
    }

    /**
     * Clears the authorization process for every activity except the authorization and payment
     * success screens. It is called both on create and on destroy.
     */
    fun cleanAuth() {
        if (this !is AuthorizationCommonActivity && this !is PaymentSuccessActivity) {
            AuthorizationViewModel.getInstance().clearAuthProcess()
        }
    }

    /**
     * Does nothing while the presenter's isManualDismissSnack is set. The view model's
     * dismissSnackbar flag is reset only when a snackbar was really shown. Dismissing fires the
     * snackbar callback, which calls the listener and setSnackbarHidden.
     */
    fun dismissSnackbar() {
        if (presenter.isManualDismissSnack) {
            return
        }
        if (sb?.isShown == true) {
            sb?.dismiss()
            sb = null
            presenter.viewModel.dismissSnackbar = false
        }
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * The observer is added only when the repository has none, so repeated calls don't stack
     * observers. Each non-null location is wrapped and stored on the GPS view model.
     */
    fun getDeviceLocation() {
        gpsViewModel.enableLocationServices()

        gpsViewModel.locationRepository?.let {
            if(!it.hasObservers()) {
                it.observe(this, Observer { location ->
                    location?.let {
                        gpsViewModel.location = UfsLocation(location)
                    }
                })
            }
        }
    }

    /**
     * The result goes to the presenter first and then to every fragment of the activity's fragment
     * manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onResult(requestCode, resultCode, data)
        activity?.let {
            (it as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach {fragment ->
                if(fragment !== null) fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * If the fragment in R.id.content implements OnBackPressedListener, it takes the whole back
     * press and super is not called.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content)

        if(fragment!=null && fragment is OnBackPressedListener) {
            (fragment as OnBackPressedListener).onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Auth clean-up and the default locale are set before super.onCreate, so the setup done there
     * already runs with them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        cleanAuth()
        System.gc()
        forceRussianLocale()

        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit)
    }

    /**
     * After dispose the composite stays disposed, so in RxJava any later autoDispose call disposes
     * the added subscription immediately.
     */
    override fun onDestroy() {
        unbinder?.unbind()
        unbinder = null

        compositeDisposable.dispose()
        cleanAuth()
        System.gc()
        super.onDestroy()
    }

    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun forceRussianLocale(){
        // Locale.setDefault changes the default locale for the whole process, not only this
        // activity.
        val locale = Locale("ru")
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        baseContext.createConfigurationContext(configuration)
    }

    open fun onLocationChanged(location: UfsLocation?) {}

    override fun onPause() {
        // The foreground flag is cleared before super, and the fast-buy widget is refreshed after
        // it.
        AppStateService.appInForeground = false
        super.onPause()
        FastBuyWidgetProvider.refreshBroadcast(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs after super.onPostCreate, so the LiveData observers are tied to this activity's
        // lifecycle from creation on.
        initViewModel()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragment = supportFragmentManager.findFragmentById(R.id.content) as BaseFragment?
        when (requestCode) {
            REQUEST_STORAGE -> {
                // Only the first result is checked, because checkStoregePermissions requests a
                // single permission.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    invokeOnStoregePermissions?.invoke()
                }
            }
            REQUEST_LOCATION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With the permission granted but location services off, the flags ask the UI
                    // to prompt for enabling GPS. With them on, location updates start right away.
                    if(!(gpsViewModel.locationRepository?.isLocationEnabled(this)).defaultValueIfNull()) {
                        SearchViewModel.getInstance().gpsIconResource =
                            R.drawable.ic_geolocation_available_off_dark
                        gpsViewModel.showGPSPerms = false
                        gpsViewModel.showEnableGPS = true
                        gpsViewModel.locationInProgress = true
                    } else {
                        SearchViewModel.getInstance().gpsIconResource =
                            R.drawable.ic_geolocation_available_on_dark
                        getDeviceLocation()
                    }

                } else {
                    // Permission denied permanently: the user has to enable it in the settings
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (if (permissions.isNotEmpty()) !shouldShowRequestPermissionRationale(permissions[0]) else true)) {
                        gpsViewModel.showEnableGpsPermissionsInSettings = true
                    }
                    // Marks the current fragment as lacking the permission, in both the permanent
                    // and the ordinary denial case.
                    fragment?.checkPermissionsAllowed = false
                }
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        // The foreground flag is set before super.onResume.
        AppStateService.appInForeground = true
        super.onResume()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        unbinder = ButterKnife.bind(this)
    }

    fun showConnectionErrorSnackbar() {
        showSnackbar(getString(R.string.connection_error_dialog_text), object : SnackBarDismissListener {
            override fun onDismiss() {
                onConnectionErrorDialogDismiss()
            }
        })
    }

    fun showError() {
        // The state model decides between a snackbar and a dialog; both paths read the error text
        // from the presenter's view model.
        if (presenter.stateModel.isUseSnackBarInsteadDialog) {
            showErrorSnackbar(presenter.stateModel)
        } else {
            showErrorDialog(presenter.stateModel)
        }
    }

    fun showErrorAlert(errorMessage: String){
        AlertDialog.Builder(context)
            .setMessage(errorMessage)
            .setPositiveButton(R.string.dialog_ok, null)
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * When showing, text must be non-null; when hiding, delay must be non-null, or the !! throws.
     * Hiding is always posted to the main looper, so even a delay of 0 hides after the current
     * message, and only then is the listener called.
     */
    open fun showLoader(isShow: Boolean, text: String?, delay: Long?, listener: LoaderHideListener?){
        val fragmentManager = supportFragmentManager
        if(isShow) {
            ProgressDialogHelper.showProgress(text!!, fragmentManager, false, LOADER_TAG)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                ProgressDialogHelper.hideProgress(fragmentManager, LOADER_TAG)
                listener?.onHideLoader()
            }, delay!!)}
    }

    private fun showConnectionErrorDialog() {
        // The existing dialog is reused if the tag finds one. executePendingTransactions makes the
        // add take effect at once, so an immediate second call finds it already added and does not
        // show it again.
        var dialog = activity
            .supportFragmentManager
            .findFragmentByTag(CONNECTION_ERROR_DIALOG_TAG) as BaseDialog?

        if (dialog == null) {
            dialog = createConnectionErrorDialog()
        }

        if (!dialog.isAdded) {
            dialog.show(
                activity.supportFragmentManager, CONNECTION_ERROR_DIALOG_TAG)

            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showErrorDialog(stateModel: BaseStateModel) {
        // TextUtils.isEmpty treats null and "" alike. Any non-empty error text gives the server
        // dialog; otherwise the connection dialog is shown.
        if (!TextUtils.isEmpty(presenter.viewModel.error)) {
            showServerErrorDialog(presenter.viewModel.error, stateModel.newSearchAllowed)
        } else {
            showConnectionErrorDialog()
        }
    }

    private fun showErrorSnackbar(stateModel: BaseStateModel) {
        // Error text takes priority. With no text and showOfflineError false, no snackbar is
        // shown.
        if (!TextUtils.isEmpty(presenter.viewModel.error)) {
            showSnackbar(presenter.viewModel.error)
        } else if(stateModel.showOfflineError) {
            presenter.viewModel.showErrorDialog = false
            showConnectionErrorSnackbar()
        }
    }

    fun showOfflineError(stateModel: BaseStateModel) {
        // The snackbar path clears showOfflineError so later state changes don't show it again.
        // The dialog path leaves the flag set and relies on the tag lookup to avoid duplicates.
        if (stateModel.showOfflineError) {
            if (stateModel.isUseSnackBarInsteadDialog) {
                stateModel.showOfflineError = false
                showOfflineErrorSnackbar()
            } else {
                showOfflineErrorDialog()
            }
        }
    }

    interface LoaderHideListener {
        fun onHideLoader()
    }

    private fun showOfflineErrorDialog() {
       // Same lookup, reuse and immediate-commit steps as the connection dialog, under the offline
       // tag.
       var dialog = activity.supportFragmentManager.findFragmentByTag(OFFLINE_ERROR_DIALOG_TAG) as BaseDialog?

        if (dialog == null) {
            dialog = createOfflineErrorDialog()
        }

        if (!dialog.isAdded) {
            dialog.show(
                activity.supportFragmentManager, OFFLINE_ERROR_DIALOG_TAG)

            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showOfflineErrorSnackbar() {
        showSnackbar(getString(R.string.connection_error_dialog_text), object : SnackBarDismissListener {
            override fun onDismiss() {
                onOfflineErrorDialogDismiss()
            }
        })
    }

    private fun showServerErrorDialog(errorString: String, newSearchAllowed: Boolean) {
        // The error text and button choice apply only when a new dialog is created; a dialog
        // already found by the tag keeps its own.
        var dialog = activity
            .supportFragmentManager
            .findFragmentByTag(SERVER_ERROR_DIALOG_TAG) as BaseDialog?

        if (dialog == null) {
            dialog = createServerErrorDialog(errorString, newSearchAllowed)
        }

        if (!dialog.isAdded) {
            dialog.show(
                activity.supportFragmentManager, SERVER_ERROR_DIALOG_TAG)

            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    fun showSnackbar(text: String, listener: SnackBarDismissListener) {
        // A second message while one is shown is dropped, not queued.
        if (sb?.isShown == true) return

        sb = createSnackbar(text, listener)

        sb?.show()
    }

    /**
     * Null or empty messages are ignored. The popup is shown in a post so the content height is
     * measured first. The bottom offset is a fifth of that height, so 1500 px gives 300 px. It is
     * dismissed after 2500 ms, which also clears the guard.
     */
    fun showToast(message: String?) {
        if (popupWindow != null) return
        if ((message ?: "").isEmpty()) return
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_toast_layout, null)

        val tv = view.findViewById(R.id.toast_text) as TextView
        tv.text = message
        view.animation = AnimationUtils.loadAnimation(this, R.anim.toast_blink_in)
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        this.popupWindow = popupWindow
        window?.let { window ->
            val cl = window.decorView?.findViewById<View>(android.R.id.content)
            cl?.let { cl ->
                cl.post {
                    popupWindow.showAtLocation(cl, Gravity.BOTTOM, 0, cl.height/5)
                    val time: Long = 2500
                    // Hide the toast after the display time
                    Handler(Looper.getMainLooper()).postDelayed({
                        view.animation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
                        popupWindow.dismiss()
                        this.popupWindow = null
                    }, time)

                }
            }
        }
    }

    /**
     * Overrides must call super so the presenter gets the new state model and the offline error
     * check runs on every state change.
     */
    @CallSuper
    override fun onStateChanged(sm: SM) {
        (this.presenter).attachStateModel(sm)
        showOfflineError(sm)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        unbinder = ButterKnife.bind(this)
    }

    /**
     * A null presenter is ignored and super.setPresenter is not called. Otherwise a Navigation is
     * created if missing and pointed at this activity before the presenter is attached.
     */
    override fun setPresenter(presenter: P?) {
        presenter?.let{
            if(it.navigation == null) {
                it.navigation = Navigation()
            }
            it.navigation!!.activity = activity

            super.setPresenter(presenter)
        }
    }

    interface SnackBarDismissListener {
        fun onDismiss()
    }

    private fun initViewModel() {
        // Registers this activity as the GPS location repository, which getDeviceLocation and the
        // permission result then use.
        gpsViewModel.locationRepository = this
        gpsViewModel.locationLiveData.observe(this, Observer { location ->
            onLocationChanged(location)
        })

        val viewModel = presenter.viewModel as VM
        // The flag is set back to false after the error is shown.
        viewModel.showErrorDialogLiveData.observe(this, Observer { showErrorDialog ->
            if (showErrorDialog) {
                showError()
                viewModel.showErrorDialog = false
            }
        })
        viewModel.toastLiveData.observe(this, Observer { showToastText -> showToast(showToastText) })
        // Only an explicit true dismisses. False and null are ignored.
        viewModel.dismissSnackbarLiveData.observe(this, Observer { dismiss ->  if (dismiss == true) {
            dismissSnackbar()
        } })
    }


    /**
     * These four methods forward dialog and snackbar outcomes to the matching presenter callbacks.
     */
    private fun onConnectionErrorDialogDismiss() {
        this.presenter.onConnectionErrorDialogDismiss()
    }

    private fun onOfflineErrorDialogDismiss() {
        this.presenter.onOfflineErrorDialogDismiss()
    }

    private fun onServerErrorDialogDismiss() {
        this.presenter.onServerErrorDialogDismiss()
    }

    private fun onServerErrorDialogOk() {
        this.presenter.onServerErrorDialogOk()
    }

    /**
     * Dismissing a snackbar shown this way is reported to the presenter as a connection-error
     * dismissal.
     */
    fun showSnackbar(text: String) {
        showSnackbar(text, object : SnackBarDismissListener {
            override fun onDismiss() {
                onConnectionErrorDialogDismiss()
            }
        })
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)

        unbinder = ButterKnife.bind(this)
    }
}
