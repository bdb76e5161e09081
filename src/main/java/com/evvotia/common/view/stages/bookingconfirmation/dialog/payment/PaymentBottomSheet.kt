/*
 * Shows a payment form as HTML in a WebView inside a bottom sheet that cannot be cancelled, then
 * shows error or transaction-status panels in place of the form. newInstance stores the order
 * data, the form and the host callbacks in fields. onAttach builds the PaymentWebViewClient, and
 * onViewCreated passes the stored form to setForm, which either shows a loader or loads the HTML.
 * Finished page loads and keyboard changes resize the sheet through setBehaviourState, setFullSize
 * and setSizeForKeyboard. Processor callbacks turn payment outcomes into status panels. Every user
 * close goes through the cancel dialog and ends in closePaymentDialog, which runs doAfterDismiss.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog.payment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetPaymentBinding
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.to50.TransactionStatusModel
import com.evvotia.common.domain.processors.PaymentUrlProcessorCallback
import com.evvotia.common.domain.processors.PaymentUrlProcessorCancelCallback
import com.evvotia.common.domain.processors.PaymentUrlProcessorFactory
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.stages.bookingconfirmation.fragments.ConfFuncs
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.common.view.utils.UiUtils
import com.evvotia.common.view.views.ObservableWebView
import com.evvotia.common.view.views.WebViewScrollListener
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class PaymentBottomSheet : BottomSheetDialogFragment(), PaymentUrlProcessorCallback,
    PaymentUrlProcessorCancelCallback {

    private lateinit var binding: BottomsheetPaymentBinding
    /**
     * Holds the open cancel confirmation, so showBookingCancelDialog shows only one at a time.
     * Both cancel answers clear it.
     */
    private var cancelDialog: BaseDialog? = null
    /**
     * Host callback that onPaymentSuccess runs after it clears the web client's progress handler.
     */
    private var checkTransactionStatus: (() -> Unit)? = null
    /**
     * Host callback run from onDismiss and from closePaymentDialog.
     */
    private var doAfterDismiss: (() -> Unit)? = null
    /**
     * When true, setForm shows the transaction-status loader instead of the page loader. The close
     * button is also left alone while that loader runs, and setPaymentStatus drops the host close
     * handler.
     */
    private var isSbpTransaction = false
    /**
     * Remembers the last keyboard state, so the layout listener resizes only when the state
     * actually flips.
     */
    private var keyboardIsUp = false
    private var orderGUID: Long = 0
    private var orderId: Long = 0
    private var paymentUrlFactory = PaymentUrlProcessorFactory()
    /**
     * Host callback that setFormVisible runs when it is asked to reload, after actualWebHeight is
     * reset.
     */
    private var reload: (() -> Unit)? = null
    private var viewModel: BookingConfirmation_ViewModel? = null
    /**
     * Created in onAttach. is3DS and isCanClose check isInitialized, so they can be called before
     * attach.
     */
    private lateinit var webViewClient: PaymentWebViewClient

    private val app = MTicketingApplication.INSTANCE
    private val screenHeight = app.resources.displayMetrics.heightPixels
    /**
     * Five sixths of the screen. For example, a 1800 px screen gives 1800 - 300 = 1500 px, the
     * height used while page content is unknown.
     */
    private val defaultHeight = screenHeight - (screenHeight / 6)
    /**
     * Largest page height measured so far. onFinishPageLoad only raises it, and a reload resets it
     * to 100.
     */
    private var actualWebHeight = 100

    private var webChromeClient = PaymentWebChromeClient()
    private var transactionId = ""
    private var aggregatorName = ""
    /**
     * The HTML of the payment form, not a URL. An empty value or "Loading" means the form is not
     * available yet.
     */
    private var form = ""

    /**
     * Treats the keyboard as up when more than 20% of the screen is hidden below the visible
     * frame. For example, with a 2000 px screen and r.bottom = 1400, 600 > 400, so the WebView
     * shrinks to the payment container.
     */
    private val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        view?.getWindowVisibleDisplayFrame(r)

        if (screenHeight - r.bottom > screenHeight * 0.2) {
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

    /**
     * Ensures the keyboard listener is registered once per instance, even when several page loads
     * finish.
     */
    private val formLoadOnce = AtomicBoolean(false)

    /**
     * Resets the WebView before a new form is loaded or while only a placeholder is shown.
     * clearCache(true) also removes the disk cache.
     */
    private fun clearView(webView: WebView) {
        with(webView) {
            loadUrl("about:blank")
            clearHistory()
            clearFormData()
            clearCache(true)
        }
    }

    /**
     * Yes closes the sheet and reports the rejection. No only clears the dialog reference, because
     * reload is passed as false.
     */
    private fun createBookingCancelDialog(): BaseDialog {
        return app.dialogFactory.createBookingCancelDialog(resources,
            {
                it!!.dismiss()
                onBookingCancelYes()
            },
            {
                it!!.dismiss()
                onBookingCancelNo(false)
            })
    }

    /**
     * getAndSet returns the old value, so only the first call adds the listener.
     * closePaymentDialog removes it.
     */
    private fun doOnceOnFormLoad() {
        if (formLoadOnce.getAndSet(true).not()) {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        }
    }

    /**
     * Uses the content height as is below defaultHeight and caps it at the screen height above
     * that. For example, with a 1800 px screen, 900 stays 900 and 2100 becomes 1800.
     */
    private fun getActualWebPageHeight(): Int {
        val height = binding.paymentWebView.verticalContentSize
        return if (height < defaultHeight) height
        else minOf(screenHeight, binding.paymentWebView.verticalContentSize)
    }

    /**
     * Resets the view and the client state, then attaches both clients before the settings are
     * applied. setForm calls this before loadDataWithBaseURL, so every form starts from a clean
     * WebView.
     */
    private fun initializeWebView(contentView: ObservableWebView?) {
        contentView?.run {
            clearView(this)
            this@PaymentBottomSheet.webViewClient.init()
            setWebViewClient(this@PaymentBottomSheet.webViewClient)
            setWebChromeClient(this@PaymentBottomSheet.webChromeClient)

            // включить управление JavaScript
            settings.javaScriptEnabled = true

            // Lets pages inside this WebView set cookies for domains other than the page's own.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

            // включить DOM storage API. По-умолчанию не разрешено.
            settings.domStorageEnabled = true

            // включить Web базы данных API. По-умолчанию не включено.
            settings.databaseEnabled = true

            // не использовать кеш, всегда загружать данные из сети
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            // Отключаем масштабирование
            settings.apply {
                setSupportZoom(false)
                builtInZoomControls = false
            }

            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

            // Экран подстроится под размеры страницы
            settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
            }

            visibility = View.VISIBLE

            // An empty listener: scroll events are ignored here.
            scrollListener = object : WebViewScrollListener {
                override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {}
                override fun onScrollUp() {}
                override fun onScrollDown() {}
            }

            // Gives the WebView focus so form fields can take input without first being tapped.
            requestFocus()
        }

    }

    /**
     * Before onAttach, this is false. This decides which rejection event onBookingCancelYes sends
     * and whether setFullSize may use wrap-content.
     */
    private fun is3DS(): Boolean {
        if (!::webViewClient.isInitialized) return false
        return webViewClient.is3DS()
    }

    /**
     * Before onAttach, this is true, so the close button stays usable when no client exists yet.
     */
    private fun isCanClose(): Boolean {
        if (!::webViewClient.isInitialized) return true
        return webViewClient.isCanClose()
    }

    /**
     * The keyboard is hidden on a later main-thread pass, after the dialog has been dismissed.
     * With the default reload = true, the form is hidden and the host reload callback runs.
     * Status-panel buttons use this default.
     */
    private fun onBookingCancelNo(reload: Boolean = true) {
        cancelDialog = null
        Handler(Looper.getMainLooper()).post {
            Utils.hideKeyboard(activity)
        }
        if (form.isNotEmpty() || form.compareTo("Loading") != 0) {
            if (reload) setFormVisible(false, reload = true)
        } else onBookingCancelYes()
    }

    /**
     * Dismisses first and then sends the event. The event type depends on whether the client
     * reports a 3DS page.
     */
    private fun onBookingCancelYes() {
        cancelDialog = null
        closePaymentDialog()
        if (!is3DS()) app.eventStreamerRepository.sendCloseByRejectPaymentFormEvent(
            orderId.toString(), transactionId
        ) else app.eventStreamerRepository.sendCloseByReject3dsFormEvent(
            orderId.toString(), transactionId
        )
    }

    /**
     * Only acts when the new content is at least as tall as the stored height, so a shorter later
     * page never shrinks the sheet. The resize is posted to the WebView's queue so it runs after
     * the current layout pass.
     */
    private fun onFinishPageLoad() {
        if (binding.paymentWebView.verticalContentSize >= actualWebHeight) {
            actualWebHeight = maxOf(actualWebHeight, getActualWebPageHeight())
            doOnceOnFormLoad()
            binding.paymentWebView.post {
                setBehaviourState(
                    wrapContent = true,
                    verticalContentSize = actualWebHeight
                )
            }
        }
    }

    /**
     * Records the error in the shared view model for the host, including the ids of the checked
     * insurances to be cancelled. Dismissal is skipped after the state is saved, and an
     * IllegalStateException from dismiss is logged instead of thrown.
     */
    private fun onWebError(throwable: Throwable) {
        viewModel?.apply {
            throwableError = throwable
            checkedInsurance?.let { insuranceList ->
                insuranceIdsNeedToCancel = ArrayList<Long>().apply {
                    insuranceList.forEach { add(it.id.toLong()) }
                }
            }
            isFromPaymentWithError = true
        }

        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))

        try {
            if (!isStateSaved) dismiss()
        } catch (e: IllegalStateException) {
            ThrowableHelper.logError(e, true)
        }
    }

    /**
     * Finds the BottomSheetBehavior on the sheet's parent and sets either a wrap-content height at
     * the given size or the fixed defaultHeight. The sheet always ends expanded.
     */
    private fun setBehaviourState(wrapContent: Boolean = false, verticalContentSize: Int = 0) {
        (view?.parent as? View)?.let { parentView ->
            val behavior =
                (parentView.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
            behavior?.apply {
                if (wrapContent) {
                    binding.paymentWebView.minimumHeight = verticalContentSize
                    peekHeight = verticalContentSize
                    view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    binding.paymentWebView.minimumHeight = defaultHeight
                    peekHeight = defaultHeight
                    view?.layoutParams?.height = defaultHeight
                }
                isFitToContents = true
                state = BottomSheetBehavior.STATE_EXPANDED
                // A drag immediately puts the sheet back to expanded, so the user cannot drag it
                // down.
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        }
    }

    /**
     * Always brings back the payment container and hides the error panel. The WebView is shown
     * only when visible is true and no reload is asked. A reload keeps it invisible, resets the
     * measured height and runs the host reload.
     */
    private fun setFormVisible(visible: Boolean, reload: Boolean = false) {
        with(binding) {
            tvCaption.text = app.getString(R.string.bottomsheet_payment_caption)
            llPayment.visibility = View.VISIBLE
            clPaymentError.visibility = View.GONE
            paymentWebView.visibility =
                if (visible && !reload) View.VISIBLE else View.INVISIBLE
        }

        if (reload) {
            actualWebHeight = 100
            this.reload?.invoke()
        }
    }

    /**
     * Runs when the keyboard goes down. A page at least as tall as the screen wraps its content
     * unless it is a 3DS page; any other page gets the fixed measured height.
     */
    private fun setFullSize() {
        binding.paymentWebView.minimumHeight = actualWebHeight
        binding.paymentWebView.layoutParams?.apply {
            height =
                if (actualWebHeight >= screenHeight && !is3DS()) ViewGroup.LayoutParams.WRAP_CONTENT
                else actualWebHeight
        }
    }

    /**
     * Runs when the keyboard comes up. The WebView takes the current measured height of the
     * payment container, which shrinks under SOFT_INPUT_ADJUST_RESIZE.
     */
    private fun setSizeForKeyboard() {
        binding.paymentWebView.minimumHeight = binding.llPayment.measuredHeight
        binding.paymentWebView.layoutParams?.apply {
            height = binding.llPayment.measuredHeight
        }
    }

    /**
     * Returns early while a dialog is already open. A dialog found under the tag is dismissed and
     * replaced, so the callbacks shown always belong to this instance. Showing after the state is
     * saved throws IllegalStateException, which is logged.
     */
    private fun showBookingCancelDialog() {
        if (cancelDialog != null) return

        cancelDialog =
            childFragmentManager.findFragmentByTag(PAYMENT_CANCEL_DIALOG_TAG) as BaseDialog?
        if (cancelDialog != null) {
            cancelDialog!!.dismiss()
            cancelDialog = null
        }
        cancelDialog = createBookingCancelDialog()
        if (!cancelDialog!!.isAdded) {
            try {
                cancelDialog!!.show(childFragmentManager, PAYMENT_CANCEL_DIALOG_TAG)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                ThrowableHelper.logError(e, true)
            }
        }
    }

    /**
     * Removes the keyboard listener before dismissing so it no longer fires. doAfterDismiss runs
     * even when dismissal is skipped because the state is saved.
     */
    fun closePaymentDialog() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        if (!isStateSaved) dismiss()
        doAfterDismiss?.invoke()
    }

    /**
     * While the transaction loader is visible, the close button stays disabled whatever is passed
     * in.
     */
    fun enableClose(closable: Boolean = true) {
        if (binding.flTransactionLoader.visibility == View.VISIBLE) {
            binding.tvClose.isEnabled = false
        } else {
            binding.tvClose.isEnabled = closable
        }
    }

    override fun getTheme(): Int = R.style.RoundedTopBottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registers this sheet as both processor callbacks; newInstance also does this.
        paymentUrlFactory.init(this, this)
        with(context) {
            // The four lambdas handle page-load end, load error, keyboard hiding and loading
            // changes. While loading, close follows isCanClose and the page loader is shown; when
            // loading ends, close is enabled and the loader hidden.
            webViewClient = PaymentWebViewClient(this, paymentUrlFactory,
                { onFinishPageLoad() },
                { throwable, errorMessage ->
                    onWebError(throwable)
                    showPaymentStatus(paymentStatusText = errorMessage)
                },
                {
                    UiUtils.hideSoftKeyboard(app, binding.root)
                },
                { isEnabled ->
                    if (isEnabled) enableClose(isCanClose())
                    else enableClose(true)
                    showLoader(isEnabled)
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // On Samsung devices from API 27 (O_MR1), the dialog gets a white navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (Build.MANUFACTURER.contains("samsung", true)) dialog.setWhiteNavigationBar()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetPaymentBinding.inflate(inflater, container, false)

        dialog?.apply {
            // ADJUST_RESIZE shrinks the window for the keyboard, and the global layout listener
            // relies on that shrink to detect it.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setCanceledOnTouchOutside(false)
            // блокируем кнопку "назад"
            setOnKeyListener { _, keyCode, _ ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        doAfterDismiss?.invoke()
    }

    override fun onPause() {
        // Flushes queued analytics events before the sheet leaves the foreground.
        app.eventStreamerRepository.sendAll()
        super.onPause()
    }

    override fun onPaymentCancelled() {
        // Dismisses only when the state is not saved yet, since dismiss then throws.
        if (!isStateSaved) dismiss()
    }

    /**
     * Shows the error with only the try-again button. That button falls back to onBookingCancelNo,
     * which hides the form and runs the host reload.
     */
    override fun onPaymentErrorNoMoney(errorMessageResourceId: Int) {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
        webViewClient.isCanClose()
        val text = app.getString(errorMessageResourceId)
        val negativeBtnText = app.getString(R.string.bottomsheet_payment_error_try_again)
        showPaymentStatus(
            paymentStatusText = text,
            negativeBtnText = negativeBtnText,
            positiveBtnVisible = false,
            negativeBtnVisible = true
        )
    }

    override fun onPaymentErrorToConfirmation(errorMessageResourceId: Int) {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
        val text = app.getString(errorMessageResourceId)
        showPaymentStatus(paymentStatusText = text)
    }

    /**
     * Only records the failed purchase; no panel is shown here.
     */
    override fun onPaymentErrorToPassengerPassages(errorMessageResourceId: Int) {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
    }

    /**
     * Clears the web client's progress handler before the host checks the transaction status.
     */
    override fun onPaymentSuccess() {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase))
        webViewClient.clearProgressHandler()
        checkTransactionStatus?.invoke()
    }

    override fun onResume() {
        super.onResume()
        binding.clPaymentError.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvClose.setOnClickListener { showBookingCancelDialog() }
        // Loads the form passed to newInstance. A placeholder value only shows a loader until the
        // host calls setForm again.
        setForm(null, form)
    }

    /**
     * A host can call this again with the real HTML when it arrives. The sheet is first reset to
     * the default height on the view's queue.
     */
    fun setForm(bookingResultModel: BookingResultModel?, paymentUrl: String) {
        view?.post {
            setBehaviourState(wrapContent = false, verticalContentSize = 0)
        }

        // An empty value or "Loading" in any letter case means no form yet. The WebView is cleared
        // and a loader is shown, with the kind of loader chosen by isSbpTransaction.
        if (paymentUrl.isEmpty() || paymentUrl.compareTo("Loading", true) == 0) {
            setFormVisible(false)
            clearView(binding.paymentWebView)
            if (isSbpTransaction) showTransactionStatusLoader(true)
            else showLoader(true)
            return
        } else {
            form = paymentUrl
            // Order data from this call replaces what newInstance stored, and the ids are passed
            // to the web client for its reporting.
            bookingResultModel?.let {
                orderId = it.orderId.toLong()
                orderGUID = it.orderGUID.toLong()
                transactionId = it.transactionId
                aggregatorName = it.paymentData.aggregatorId
                webViewClient.setOrderId(orderId)
                webViewClient.setTransactionId(transactionId)
            }
            initializeWebView(binding.paymentWebView)

            setFormVisible(true)
            showLoader(true)

            // The string is loaded as HTML content with no base URL and no history URL.
            binding.paymentWebView.loadDataWithBaseURL(
                null, paymentUrl, "text/html", "utf-8", null
            )
        }
    }

    /**
     * Maps a transaction status to a status panel. A null button handler falls back to the cancel
     * handlers in showPaymentStatus. For isSbpTransaction the host close handler is dropped, so
     * the close button opens the cancel dialog. Statuses not listed leave the view unchanged.
     */
    fun setPaymentStatus(
        paymentStatus: TransactionStatusModel.Status,
        positiveFun: (() -> Unit)? = null,
        negativeFun: (() -> Unit)? = null,
        closeFun: ((Boolean) -> Unit)? = null
    ) {
        when (paymentStatus) {
            TransactionStatusModel.Status.UNSUCCESSFUL -> {
                val title = app.getString(R.string.status_unsuccess_payment_dialog_title)
                val message = app.getString(R.string.status_unsuccess_payment_dialog_content)
                val positiveBtnText = app.getString(R.string.status_unsuccess_try_again_btn_text)
                showPaymentStatus(
                    paymentCaptionText = title,
                    paymentStatusText = message,
                    positiveBtnText = positiveBtnText,
                    negativeBtnText = "",
                    positiveFun = positiveFun,
                    negativeFun = negativeFun,
                    closeFun = if (isSbpTransaction) null else closeFun,
                    imgResId = R.drawable.img_attention,
                    negativeBtnVisible = false,
                    isPaymentStatus = true
                )
            }

            TransactionStatusModel.Status.UNCONFIRMED -> {
                val title = app.getString(R.string.status_unconfirmed_payment_title)
                val message = app.getString(R.string.payment_unknown_text1)
                val positiveBtnText = app.getString(R.string.status_in_progress_refresh_btn_text)
                val negativeBtnText = app.getString(R.string.status_returned_negative_btn_text)
                showPaymentStatus(
                    paymentCaptionText = title,
                    paymentStatusText = message,
                    positiveBtnText = positiveBtnText,
                    negativeBtnText = negativeBtnText,
                    positiveFun = positiveFun,
                    negativeFun = negativeFun,
                    closeFun = if (isSbpTransaction) null else closeFun,
                    imgResId = R.drawable.img_attention,
                    isPaymentStatus = true
                )
            }

            // Shows only the refresh button. The empty negative text is not shown because
            // negativeBtnVisible is false.
            TransactionStatusModel.Status.IN_PROGRESS -> {
                val title = app.getString(R.string.payment_in_progress_text)
                val message = app.getString(R.string.status_in_progress_payment_content)
                val positiveBtnText = app.getString(R.string.status_in_progress_refresh_btn_text)
                showPaymentStatus(
                    paymentCaptionText = title,
                    paymentStatusText = message,
                    positiveBtnText = positiveBtnText,
                    negativeBtnText = "",
                    positiveFun = positiveFun,
                    negativeFun = negativeFun,
                    closeFun = if (isSbpTransaction) null else closeFun,
                    imgResId = R.drawable.img_attention,
                    negativeBtnVisible = false,
                    isPaymentStatus = true
                )
            }

            // Besides the panel, this records a failed purchase, and a second failure is recorded
            // in showPaymentStatus.
            TransactionStatusModel.Status.RETURNED -> {
                ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
                val title = app.getString(R.string.status_returned_payment_title)
                val message = app.getString(R.string.status_returned_payment_content)
                val positiveBtnText = app.getString(R.string.status_returned_positive_btn_text)
                val negativeBtnText = app.getString(R.string.status_returned_negative_btn_text)
                showPaymentStatus(
                    paymentCaptionText = title,
                    paymentStatusText = message,
                    positiveBtnText = positiveBtnText,
                    negativeBtnText = negativeBtnText,
                    positiveFun = positiveFun,
                    negativeFun = negativeFun,
                    closeFun = if (isSbpTransaction) null else closeFun,
                    imgResId = R.drawable.img_attention,
                    isPaymentStatus = true
                )
            }

            else -> {}
        }
    }

    fun showLoader(show: Boolean) {
        with(binding) {
            pbPageLoading.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * A null or empty text only hides the error panel. Otherwise the payment container is replaced
     * by a panel with a caption, HTML text and up to two buttons. isPaymentStatus switches to a
     * centred layout with an image and an underlined text-style negative button.
     */
    fun showPaymentStatus(
        paymentCaptionText: String = app.resources.getString(R.string.bottomsheet_payment_error_caption),
        paymentStatusText: String?,
        positiveBtnText: String = app.resources.getString(R.string.bottomsheet_payment_error_yes),
        negativeBtnText: String = app.resources.getString(R.string.bottomsheet_payment_error_no),
        positiveFun: (() -> Unit)? = null,
        negativeFun: (() -> Unit)? = null,
        closeFun: ((Boolean) -> Unit)? = null,
        imgResId: Int? = null,
        positiveBtnVisible: Boolean = true,
        negativeBtnVisible: Boolean = true,
        isPaymentStatus: Boolean = false
    ) {
        with(binding) {
            ivStatus.visibility = View.GONE

            if (paymentStatusText == null || paymentStatusText.isEmpty()) {
                tvPaymentError.text = ""
                clPaymentError.visibility = View.GONE
            } else {
                ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
                tvCaption.text = paymentCaptionText
                tvPaymentError.gravity = Gravity.LEFT
                btnNo.background = app.getDrawable(R.drawable.payment_error_no_button_style)
                btnNo.setTextColor(app.resources.getColorStateList(R.drawable.payment_error_button_no_text_style))
                // Clears the underline bit that the status layout may have set on an earlier call,
                // because the same buttons are reused.
                btnNo.paintFlags = btnNo.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()

                if (isPaymentStatus) {
                    ivStatus.visibility = View.VISIBLE
                    imgResId?.let {
                        ivStatus.setImageResource(imgResId)
                    }
                    tvPaymentError.gravity = Gravity.CENTER
                    btnNo.background = null
                    btnNo.setTextColor(app.resources.getColor(R.color.main_color_g))
                    btnNo.paintFlags = btnNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }

                tvPaymentError.text = Html.fromHtml(paymentStatusText)
                btnYes.text = positiveBtnText
                btnNo.text = negativeBtnText
                llPayment.visibility = View.GONE
                showLoader(false)

                btnNo.visibility = View.VISIBLE

                if (positiveBtnVisible) {
                    btnYes.visibility = View.VISIBLE
                    btnYes.setOnClickListener {
                        // invoke() returns Unit, which is never null, so the fallback runs only
                        // when no handler was given.
                        positiveFun?.invoke() ?: onBookingCancelYes()
                    }
                } else {
                    btnYes.visibility = View.GONE
                    btnYes.setOnClickListener(null)
                }

                if (negativeBtnVisible) {
                    btnNo.visibility = View.VISIBLE
                    btnNo.setOnClickListener {
                        negativeFun?.invoke() ?: onBookingCancelNo()
                    }
                } else {
                    btnNo.visibility = View.GONE
                    btnNo.setOnClickListener(null)
                }

                tvClose.setOnClickListener {
                    // Without a close handler, the close button opens the cancel confirmation.
                    closeFun?.invoke(isSbpTransaction) ?: showBookingCancelDialog()
                }

                clPaymentError.visibility = View.VISIBLE

                // Close is always enabled on a shown panel, unless the transaction loader is still
                // visible.
                enableClose(true)

                setBehaviourState(
                    wrapContent = true, verticalContentSize = clPaymentError.measuredHeight
                )
            }
            setBehaviourState(
                wrapContent = true, verticalContentSize = clPaymentError.measuredHeight
            )
        }
    }

    /**
     * Always hides the page loader. The close button is locked while this loader shows, except for
     * isSbpTransaction. A visible error panel becomes INVISIBLE and keeps its space; otherwise the
     * panel is GONE.
     */
    fun showTransactionStatusLoader(show: Boolean) {
        with(binding) {
            showLoader(false)

            if (isSbpTransaction.not()) {
                tvClose.isEnabled = !show
            }

            clPaymentError.visibility =
                if (clPaymentError.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            flTransactionLoader.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private const val PAYMENT_CANCEL_DIALOG_TAG = "PaymentCancelDialog"

        /**
         * All arguments go straight into fields rather than a Bundle. The order data is copied
         * only when a booking result is given. isCancelable = false blocks cancellation by the
         * framework, so the sheet closes only through its own code.
         */
        fun newInstance(
            viewModel: BookingConfirmation_ViewModel,
            bookingResultModel: BookingResultModel?,
            form: String,
            isSbpTransaction: Boolean = false,
            doAfterDismiss: () -> Unit,
            checkTransactionStatus: () -> Unit,
            reload: () -> Unit
        ): PaymentBottomSheet {
            val paymentBottomSheet = PaymentBottomSheet()

            paymentBottomSheet.viewModel = viewModel
            bookingResultModel?.let {
                paymentBottomSheet.orderId = it.orderId.toLong()
                paymentBottomSheet.orderGUID = it.orderGUID.toLong()
                paymentBottomSheet.transactionId = bookingResultModel.transactionId
                paymentBottomSheet.aggregatorName = bookingResultModel.paymentData.aggregatorId
            }
            paymentBottomSheet.form = form
            paymentBottomSheet.isSbpTransaction = isSbpTransaction
            paymentBottomSheet.doAfterDismiss = doAfterDismiss
            paymentBottomSheet.checkTransactionStatus = checkTransactionStatus
            paymentBottomSheet.reload = reload
            paymentBottomSheet.paymentUrlFactory.init(paymentBottomSheet, paymentBottomSheet)
            paymentBottomSheet.isCancelable = false
            return paymentBottomSheet
        }
    }
}
