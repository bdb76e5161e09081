/*
 * Shows a payment form in a bottom sheet WebView that the user cannot dismiss by dragging, tapping
 * outside or pressing back, and passes the result back to the booking flow. newInstance stores the
 * form markup and callbacks. onAttach builds a PaymentWebViewClient that reports page loads,
 * errors and progress here, and binds the PaymentUrlProcessorFactory so payment outcomes arrive
 * through the processor callbacks. setForm either shows a loader for an empty or "Loading" value
 * or loads the markup. Each finished page resizes the sheet through the shared actualWebHeight and
 * adds a keyboard listener once. Success dismisses the sheet and runs checkTransactionStatus.
 * Errors switch to an error panel whose buttons either end the booking or call reload.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.payment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.BottomsheetPaymentBinding
import com.evvotia.mticketing.domain.models.BookingResultModel
import com.evvotia.mticketing.domain.processors.PaymentUrlProcessorCallback
import com.evvotia.mticketing.domain.processors.PaymentUrlProcessorCancelCallback
import com.evvotia.mticketing.domain.processors.PaymentUrlProcessorFactory
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.common.setWhiteNavigationBar
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.ConfFuncs
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.ObservableWebView
import com.evvotia.mticketing.view.views.WebViewScrollListener

import java.util.concurrent.atomic.AtomicBoolean

import rx.Subscription

class PaymentBottomSheet : BottomSheetDialogFragment(), PaymentUrlProcessorCallback, PaymentUrlProcessorCancelCallback {
    private lateinit var binding: BottomsheetPaymentBinding
    private var cancelDialog: BaseDialog? = null
    private var checkTransactionStatus: (() -> Subscription)? = null
    private var doAfterDismiss: (() -> Unit)? = null
    private lateinit var webViewClient: PaymentWebViewClient
    private var orderId = 0L
    private var orderGUID = 0L
    private var reload: (() -> Unit)? = null
    private var viewModel: BookingConfirmation_ViewModel? = null
    private val paymentUrlFactory = PaymentUrlProcessorFactory()
    private val app = MTicketingApplication.INSTANCE
    private val screenHeight = app.resources.displayMetrics.heightPixels
    /**
     * Sheet height when it does not wrap content, five sixths of the screen: a 2400 px screen
     * gives 2400 - 400 = 2000.
     */
    private val defaultHeight = screenHeight - (screenHeight / 6)
    /**
     * Threshold and last known content height for onFinishPageLoad. setFormVisible resets it to
     * 100 on reload so the next page load resizes the sheet again.
     */
    private var actualWebHeight = 100
    private val webChromeClient = PaymentWebChromeClient()
    private var transactionId = ""
    private var aggregatorName = ""
    /**
     * Holds the HTML markup loaded into the WebView, or the "Loading" placeholder until the markup
     * is ready.
     */
    private var form = ""
    private var keyboardIsUp = false
    /**
     * Makes sure the keyboard listener is registered only once, however many pages finish loading.
     */
    private val formLoadOnce = AtomicBoolean(false)

    /**
     * Treats the keyboard as shown when the screen height minus the bottom of the visible frame is
     * more than 20% of the screen. For example, on a 2000 px screen with a visible bottom of 1200,
     * the difference is 800, which is above 400. keyboardIsUp makes this fire only when the state
     * changes, not on every layout pass.
     */
    private val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        view?.getWindowVisibleDisplayFrame(rect)
        val heightDiff: Int = screenHeight - rect.bottom

        if (heightDiff > screenHeight * 0.2) {
            if (!keyboardIsUp) {
                keyboardIsUp = true
                setSizeForKeyboard()
            }
        } else {
            if (keyboardIsUp) {
                keyboardIsUp = false
                setFullSize()
            }
        }
    }

    companion object {
        private const val PAYMENT_CANCEL_DIALOG_TAG = "PaymentCancelDialog"

        fun newInstance(
            viewModel: BookingConfirmation_ViewModel,
            bookingResultModel: BookingResultModel?,
            form: String,
            doAfterDismiss: () -> Unit,
            checkTransactionStatus: () -> Subscription,
            reload: () -> Unit
        ): PaymentBottomSheet {
            return PaymentBottomSheet().apply {
                this.viewModel = viewModel
                bookingResultModel?.let {
                    orderId = it.orderId
                    orderGUID = it.orderGUID
                    transactionId = it.transactionId
                    aggregatorName = it.paymentData.aggregatorId
                }
                this.form = form
                this.doAfterDismiss = doAfterDismiss
                this.checkTransactionStatus = checkTransactionStatus
                this.reload = reload
                // Registers this sheet as both the result and the cancel callback. onAttach
                // registers it again, so a fragment that the system recreates without newInstance
                // is still wired.
                paymentUrlFactory.init(this, this)
                // Together with the key and touch settings in onCreateView, this leaves the close
                // button and the processor callbacks as the only ways to close the sheet.
                isCancelable = false
            }
        }
    }

    /**
     * Blanks the page and drops its history, form data and cache, so an earlier payment page is
     * not shown or restored when a new form loads.
     */
    private fun clearView(webView: WebView) {
        webView.loadUrl("about:blank")
        webView.clearHistory()
        webView.clearFormData()
        webView.clearCache(true)
    }

    private fun createBookingCancelDialog(): BaseDialog {
        return app.getDialogFactory()
                .createBookingCancelDialog(resources, {
                    // Yes closes the dialog and ends the booking through onBookingCancelYes.
                    it!!.dismiss()
                    this.onBookingCancelYes()
                }, {
                    it!!.dismiss()
                    // No closes the dialog without reloading the form; passing false keeps
                    // onBookingCancelNo from resetting the WebView.
                    this.onBookingCancelNo(false)
                })
    }

    private fun doOnceOnFormLoad() {
        // getAndSet returns the previous value, so only the first caller sees false and adds the
        // listener.
        formLoadOnce.getAndSet(true).takeIf { !it }?.let {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        }
    }

    /**
     * Uses content shorter than defaultHeight as it is, and otherwise caps it at the screen
     * height. On a 2400 px screen, 1500 gives 1500 and 3000 gives 2400.
     */
    private fun getActualWebPageHeight(): Int {
        val webViewHeight = binding.paymentWebView.verticalContentSize
        return if (webViewHeight < defaultHeight) {
            webViewHeight
        } else {
            minOf(screenHeight, binding.paymentWebView.verticalContentSize)
        }
    }

    /**
     * Sets up the WebView for payment pages: JavaScript, DOM storage and third-party cookies are
     * on, caching is off, zoom is off, and the page is fitted to the view width. The clients are
     * attached only after webViewClient.init() resets them.
     */
    private fun initializeWebView(contentView: ObservableWebView?) {
        if (contentView != null) {
            clearView(contentView)
            webViewClient.init()
            contentView.webViewClient = webViewClient
            contentView.webChromeClient = webChromeClient
            contentView.settings.javaScriptEnabled = true
            CookieManager.getInstance().setAcceptThirdPartyCookies(contentView, true)
            contentView.settings.domStorageEnabled = true
            contentView.settings.databaseEnabled = true
            contentView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            contentView.settings.setSupportZoom(false)
            contentView.settings.builtInZoomControls = false
            contentView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            contentView.settings.loadWithOverviewMode = true
            contentView.settings.useWideViewPort = true
            contentView.visibility = View.VISIBLE
            contentView.setScrollListener(object : WebViewScrollListener {
                override fun onScrollDown() {}

                override fun onScroll(
                        l: Int,
                        t: Int,
                        oldl: Int,
                        oldt: Int
                ) {
                }

                override fun onScrollUp() {}

            })
            // Gives the WebView focus so its input fields can receive keyboard input.
            contentView.requestFocus()
        }
    }

    private fun is3DS(): Boolean {
        // webViewClient is lateinit and assigned only in onAttach, so it is checked before use.
        return if (!this::webViewClient.isInitialized) {
            false
        } else {
            webViewClient.is3DS()
        }
    }

    private fun onBookingCancelNo(reload: Boolean = true) {
        // Clears the reference so showBookingCancelDialog can open a new dialog later.
        cancelDialog = null
        // The keyboard is hidden in a posted task, after the current dialog event has finished.
        Handler(Looper.getMainLooper()).post {
            Utils.hideKeyboard(activity)
        }
        if (form.isEmpty() && form == "Loading") onBookingCancelYes() else if (reload) setFormVisible(false, reload = true)
    }

    private fun onBookingCancelYes() {
        cancelDialog = null
        // The listener is removed before dismissing, so layout changes during teardown no longer
        // resize the WebView.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        // Calling dismiss after the state has been saved would throw, so in that case the sheet is
        // left open.
        if (!isStateSaved) dismiss()
        doAfterDismiss?.invoke()
    }

    private fun onFinishPageLoad() {
        with(binding) {
            // Resizes only when the content is at least as tall as the last recorded height. A
            // page that shrinks keeps the larger size.
            if (paymentWebView.verticalContentSize >= actualWebHeight) {
                actualWebHeight = maxOf(actualWebHeight, getActualWebPageHeight())
                doOnceOnFormLoad()
                // Posted so the sheet is resized after the current layout pass has measured the
                // WebView.
                paymentWebView.post {
                    setBehaviourState(wrapContent = true, actualWebHeight)
                }
            }
        }
    }

    /**
     * Records the failure on the view model, marks the checked insurance products for cancellation
     * by their ids as Long, flags the return from payment as an error, logs the failed purchase
     * event, then dismisses.
     */
    private fun onWebError(throwable: Throwable) {
        viewModel?.apply {
            setThrowableError(throwable)
            checkedInsurance?.let {
                val insuranceIdsNeedToCancel = it.map { insuranceProductUiEntity ->
                    insuranceProductUiEntity.id.toLong()
                }
                setInsuranceIdsNeedToCancel(insuranceIdsNeedToCancel)
            }
            setFromPaymentWithError(true)
        }
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
        if (!isStateSaved) dismiss()
    }

    private fun setBehaviourState(
        wrapContent: Boolean = false,
        verticalContentSize: Int = 0
    ) {
        // The BottomSheetBehavior belongs to the parent of the sheet view inside the dialog's
        // CoordinatorLayout, not to the view itself.
        val parent = view?.parent
        val parentView: View? = parent as? View
        parentView?.let {
            val behavior = ((it.layoutParams) as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?

            behavior?.run {
                // With wrapContent, the peek and minimum heights follow the given content height
                // and the sheet wraps its content. Otherwise the sheet is fixed at defaultHeight.
                if (wrapContent) {
                    binding.paymentWebView.minimumHeight = verticalContentSize
                    peekHeight = verticalContentSize
                    view?.layoutParams?.height = WRAP_CONTENT
                } else {
                    binding.paymentWebView.minimumHeight = defaultHeight
                    peekHeight = defaultHeight
                    view?.layoutParams?.height = defaultHeight
                }
                isFitToContents = true
                state = BottomSheetBehavior.STATE_EXPANDED

                // Keep the sheet expanded when the user tries to drag it
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    // Dragging is turned straight back into the expanded state, so the sheet
                    // cannot be swiped away or collapsed.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING)
                            state = BottomSheetBehavior.STATE_EXPANDED
                    }
                })
            }
        }
    }

    private fun setFormVisible(
        visible: Boolean,
        reload: Boolean = false
    ) {
        binding.run {
            tvCaption.text = app.getString(R.string.bottomsheet_payment_caption)
            llPayment.visibility = View.VISIBLE
            clPaymentError.visibility = View.GONE

            // A reload keeps the WebView invisible until a new form arrives. INVISIBLE keeps its
            // space in the layout.
            val show = visible && !reload
            paymentWebView.visibility = if (show) View.VISIBLE else View.INVISIBLE
            if (reload) {
                actualWebHeight = 100
                // The reload lambda passed to newInstance is expected to supply a new form later
                // through setForm.
                this@PaymentBottomSheet.reload?.invoke()
            }
        }
    }

    /**
     * Restores the WebView after the keyboard hides. Content shorter than the screen, or a 3DS
     * page, gets a fixed actualWebHeight; otherwise the WebView wraps its content.
     */
    private fun setFullSize() {
        binding.run {
            paymentWebView.minimumHeight = actualWebHeight
            paymentWebView.layoutParams?.height =
                if (actualWebHeight < screenHeight || is3DS()) {
                    actualWebHeight
                } else {
                    WRAP_CONTENT
                }
        }
    }

    /**
     * Uses the measured height of llPayment, which SOFT_INPUT_ADJUST_RESIZE has shrunk to the
     * space above the keyboard, so the form fits while typing.
     */
    private fun setSizeForKeyboard() {
        binding.run {
            paymentWebView.minimumHeight = binding.llPayment.measuredHeight
            paymentWebView.layoutParams?.height = binding.llPayment.measuredHeight
        }
    }

    private fun showBookingCancelDialog() {
        // Ignores repeated taps while a cancel dialog is already open.
        if (cancelDialog != null) return
        cancelDialog =
                childFragmentManager.findFragmentByTag(PAYMENT_CANCEL_DIALOG_TAG) as BaseDialog?
        cancelDialog?.let {
            it.dismiss()
            cancelDialog = null
        }
        cancelDialog = createBookingCancelDialog()
        cancelDialog?.apply {
            if (!this.isAdded)
                try {
                    show(childFragmentManager, PAYMENT_CANCEL_DIALOG_TAG)
                } catch (ex: IllegalStateException) {
                    ex.printStackTrace()
                    ThrowableHelper.logError(ex, true)
                }
        }
    }

    private fun showLoader(show: Boolean) {
        binding.pbPageLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the WebView client here because it needs a Context. Its callbacks route page
        // finish, errors, page start and progress into this sheet.
        paymentUrlFactory.init(this, this)
        webViewClient = PaymentWebViewClient(
                context,
                paymentUrlFactory,
                onFinishPageLoad = {
                    onFinishPageLoad()
                },
                onError = { throwable, errorString ->
                    onWebError(throwable)
                    showError(errorString)
                },
                onStartPageLoading = {
                    UiUtils.hideSoftKeyboard(app, binding.root)
                },
                onProgress = { _, show ->
                    showLoader(show)
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // Samsung devices on API 27 and above get a white navigation bar for the sheet dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 &&
                Build.MANUFACTURER.contains("samsung", true)
        ) setWhiteNavigationBar(bottomSheetDialog)
        return bottomSheetDialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetPaymentBinding.inflate(inflater, container, false)

        dialog?.run {
            window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
            setCanceledOnTouchOutside(false)
            // Returning true for the back key consumes it, so back never closes the sheet.
            setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Runs doAfterDismiss on every dismissal, whatever the cause.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        doAfterDismiss?.invoke()
    }

    override fun onPause() {
        // Sends all queued events through the event streamer before the screen pauses.
        app.getEventStreamerRepository().sendAll()
        super.onPause()
    }

    override fun onPaymentCancelled() {
        if (!isStateSaved) dismiss()
    }

    /**
     * Shows a single try-again button. That button's handler, onBookingCancelNo, reloads the form.
     */
    override fun onPaymentErrorNoMoney(errorMessageResourceId: Int) {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
        showError(app.getString(errorMessageResourceId), true)
    }

    override fun onPaymentErrorToConfirmation(errorMessageResourceId: Int) {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
        showError(app.getString(errorMessageResourceId))
    }

    override fun onPaymentErrorToPassengerPassages(errorMessageResourceId: Int) {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
    }

    override fun onPaymentSuccess() {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase))
        // Clears the client's progress handler before dismissing; checkTransactionStatus then
        // starts the status check.
        webViewClient.clearProgressHandler()
        if (!isStateSaved) dismiss()
        checkTransactionStatus?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvClose.setOnClickListener { showBookingCancelDialog() }
        // Loads the form stored by newInstance once the views exist; binding is not ready before
        // this point.
        setForm(bookingResultModel = null, paymentUrl = form)
    }

    fun setForm(bookingResultModel: BookingResultModel?, paymentUrl: String) {
        // Posted so the behavior is set after the sheet view has been attached to its
        // CoordinatorLayout parent.
        view?.post {
            setBehaviourState()
        }
        // An empty value or "Loading" (in any letter case) means the form is not ready yet. The
        // WebView is hidden, blanked and replaced by the loader.
        if (paymentUrl.isEmpty() || paymentUrl.equals("Loading", true)) {
            setFormVisible(false, false)
            clearView(binding.paymentWebView)
            showLoader(true)
        } else {
            form = paymentUrl
            bookingResultModel?.let {
                orderId = it.orderId
                orderGUID = it.orderGUID
                transactionId = it.transactionId
                aggregatorName = it.paymentData.aggregatorId
            }
            initializeWebView(binding.paymentWebView)
            setFormVisible(true, false)
            showLoader(true)
            // The string is loaded as HTML content with no base URL; it is not navigated to as an
            // address.
            binding.paymentWebView.loadDataWithBaseURL(null, paymentUrl, "text/html", "utf-8", null)
        }
    }

    fun showError(paymentError: String?, oneButton: Boolean = false) {
        // An empty or null message hides the error panel without logging a failure event.
        if (paymentError.isNullOrEmpty()) {
            binding.tvPaymentError.text = ""
            binding.clPaymentError.visibility = View.GONE
        } else {
            ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
            with(binding) {
                tvCaption.text = app.resources.getString(R.string.bottomsheet_payment_error_caption)
                llPayment.visibility = View.GONE
                pbPageLoading.visibility = View.GONE

                tvPaymentError.text = paymentError
                // The two-button layout lets the user either end the booking with Yes or reload
                // the form with No. In the one-button layout only the reload path remains.
                if (!oneButton) {
                    btnYes.visibility = View.VISIBLE
                    btnYes.setOnClickListener { onBookingCancelYes() }
                    btnNo.setText(R.string.bottomsheet_payment_error_no)
                } else {
                    btnYes.visibility = View.GONE
                    btnYes.setOnClickListener(null)
                    btnNo.setText(R.string.bottomsheet_payment_error_try_again)
                }
                btnNo.setOnClickListener { onBookingCancelNo() }
                clPaymentError.visibility = View.VISIBLE
                // Resizes the sheet to the error panel's measured height so it no longer keeps the
                // WebView's size.
                setBehaviourState(wrapContent = true, binding.clPaymentError.measuredHeight)
            }
        }
    }

}
