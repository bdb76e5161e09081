package com.evvotia.common.view.stages.bookingconfirmation.fragments

import preload.PreloadFragment
import injection.FragmentInjector
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.evvotia.common.AppStateService
import com.evvotia.common.R
import com.evvotia.common.StaticData
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.databinding.FragmentBookingConfirmationBinding
import com.evvotia.common.domain.models.to50.BookingResultModel
import com.evvotia.common.domain.models.to50.TransactionStatusModel
import com.evvotia.common.model.repository.baggage.BaggageRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BookingConfirmationTripDetailsListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class BookingConfirmationFragment :
    BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(),
    OnBackPressedListener, PreloadFragment.DialogResultListener  {

    @Inject
    var baggageRepository: BaggageRepository? = null

    private val promoWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            presenter.afterTextChanged()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            presenter.beforeTextChanged()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onTextChanged()
        }

    }

    private lateinit var binding: FragmentBookingConfirmationBinding
    var paymentBottomSheet: PaymentBottomSheet? = null
        private set
    private var timeExpiredDialog: BaseDialog? = null
    var tripDetailsAdapter: BookingConfirmationTripDetailsListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are already set when base-class
        // creation runs; the baggage price cache is cleared every time this fragment is created.
        FragmentInjector.inject(this)
        baggageRepository?.clearCachedPrices()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookingConfirmationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)

        ToolbarBinder().bind(activity as AppCompatActivity, R.id.toolbar, "", true)
        binding.toolbar.toolbarTitle0.text = getString(R.string.booking_confirmation_title)

        binding.bookingConfirmationPriceInfo.setOnClickListener {
            it.context.startActivity(
                ConfFuncs.getIntentWithBackStack(
                    it.context,
                    presenter.getResultModel().isTriggeredByExchange
                )
            )
        }
        binding.bookingConfirmationPromo.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> presenter.onFocusChanged() }
        binding.bookingConfirmationPromo.addTextChangedListener (promoWatcher)
        // Focus is cleared after the listeners are attached, so the promo field does not start
        // focused.
        binding.bookingConfirmationPromo.clearFocus()
    }

    override fun onStart() {
        super.onStart()
        app.preloadController.attach(requireActivity().supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // Restores the payment sheet loader after resume only while a status check is in progress.
        // The second element of transactionStatusProgress is passed as isSbpTransaction.
        if (ConfFuncs.isTransactionStatusInProgress && presenter.viewModel.transactionStatusProgress.first) {
            if (paymentBottomSheet == null) {
                // A sheet rebuilt here has no booking model and "Loading" as its URL argument.
                showPaymentBottomSheet(null, "Loading", presenter.viewModel.transactionStatusProgress.second)
            } else {
                paymentBottomSheet?.showTransactionStatusLoader(presenter.viewModel.transactionStatusProgress.first)
            }
        }
        // A status that arrived while the app was in the background is applied here, then cleared
        // so it is handled only once.
        val transactionStatusFromBackground = presenter.viewModel.transactionStatusFromBackground
        if (transactionStatusFromBackground != null) {
            doOnPaymentSuccess(transactionStatusFromBackground, presenter.segmentCount)
            presenter.viewModel.transactionStatusFromBackground = null
        }
        setPashalka()
        binding.bookingConfirmationContacts.invalidate()
        binding.bookingConfirmationContactsEmail.post {
            binding.bookingConfirmationContacts.requestLayout()
        }
        app.preloadController.attachListener(requireActivity().supportFragmentManager, this)
    }

    override fun onPause() {
        // The dialog is found by tag because the field may not reference the instance restored by
        // the fragment manager.
        timeExpiredDialog = childFragmentManager.findFragmentByTag(TIME_EXPIRED_DIALOG_TAG) as BaseDialog?
        if (timeExpiredDialog != null) {
            // The dismiss listener is cleared first so that dismissing on pause does not run its
            // reaction.
            timeExpiredDialog!!.setDismissListener(null)
            if (timeExpiredDialog!!.isAdded) {
                timeExpiredDialog!!.dismiss()
            }
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        app.preloadController.detach(requireActivity().supportFragmentManager)
    }

    private fun showPaymentBottomSheet(
        bookingResultModel: BookingResultModel?,
        paymentUrl: String,
        isSbpTransaction: Boolean
    ) {
        // An existing sheet is reused, but its listeners, booking model and references are
        // reassigned on every call.
        if (paymentBottomSheet == null) {
            paymentBottomSheet = PaymentBottomSheet.newInstance(
                bookingResultModel,
                paymentUrl,
                presenter.segmentCount,
                isSbpTransaction
            )
        }
        // Redirect is flagged only for the native flow and never for an SBP transaction.
        presenter.viewModel.isPaymentRedirect = ConfFuncs.isNative && !isSbpTransaction
        paymentBottomSheet?.let {
            it.listener = object : PaymentBottomSheet.Listener {
                override fun onDismiss() {
                    // Every dismissal drops the sheet reference and the stored result, and marks
                    // the QR pay result "FAILED", even after a successful payment.
                    paymentBottomSheet = null
                    presenter.viewModel.bottomSheetResult = null
                    presenter.viewModel.sberQrPayResult = "FAILED"
                    if (it.transactionPaymentResult?.status == TransactionStatusModel.Status.SUCCESSFUL) {
                        startTransactionWait()
                    }
                }

                override fun onTransactionResult(transactionStatusModel: TransactionStatusModel) {
                    if (transactionStatusModel.status == TransactionStatusModel.Status.SUCCESSFUL) {
                        presenter.sendOnPurchaseToFunc(bookingResultModel!!, transactionStatusModel)
                        startTransactionWait()
                    }
                }

            }
            val success: (paymentMethod: String) -> Unit = { paymentMethod ->
                ConfFuncs.trackOnPurchaseAppsflyer(bookingResultModel!!, paymentMethod)
            }
            it.setBookingModel(bookingResultModel, success)
            it.bookingConfirmationFragment = this
            it.presenter = presenter

            // Showing only when not yet added keeps the same sheet from being added twice.
            if (!it.isAdded) {
                it.show(childFragmentManager, PaymentBottomSheet.TAG)
            }
            // Results reported by the sheet are kept in the view model so they outlive this
            // fragment instance.
            it.transactionPaymentResultListener = {
                    paymentResult -> run {
                presenter.viewModel.bottomSheetResult = paymentResult
                }
            }
        }
    }

    private fun startTransactionWait() {
    }

    override fun onDismissed() {

    }

    override fun onPrimaryClick() {
    }

    override fun onSecondaryClick() {
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onBackPressed(traceMessage: String?): Boolean {
        presenter.onBackPressed(traceMessage)
        // Back handling is always delegated to the presenter. Returning false does not report it
        // as consumed.
        return false
    }

    fun onTransactionSuccess(transactionStatus: TransactionStatusModel) {
        // Progress flags and the sheet loader are reset before branching, so every status leaves
        // no loader running.
        presenter.viewModel.transactionStatusProgress = Pair(false, false)
        presenter.viewModel.postTransactionStatusProgress(false, progressSmallOnly = false)
        paymentBottomSheet?.showTransactionStatusLoader(false)
        val segmentsCount = presenter.segmentCount

        if (transactionStatus.status == TransactionStatusModel.Status.SUCCESSFUL) {
            // In the background the success handling is deferred to onResume. The early return
            // skips any further handling.
            if (AppStateService.isAppInForeground) {
                doOnPaymentSuccess(transactionStatus, segmentsCount)
            } else {
                presenter.viewModel.transactionStatusFromBackground = transactionStatus
                return
            }
        } else if (transactionStatus.status == TransactionStatusModel.Status.UNSUCCESSFUL) {
            ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
            // Callbacks are, in order: primary action, help, and the cancel-dialog action that
            // receives openSearch.
            paymentBottomSheet?.setPaymentStatus(
                transactionStatus.status!!,
                {
                    paymentBottomSheet?.dismiss()
                },
                {
                    presenter.onHelpFromPaymentClicked()
                },
                { openSearch ->
                    showBookingCancelDialog(true, false, !openSearch)
                }
            )
            // An event is sent only when the view model exists, e.g. "orderId:123,
            // status:UNSUCCESSFUL".
            val viewModel = presenter.stateModel.viewModel
            if (viewModel != null) {
                val sendPayload =
                    "orderId:${viewModel.orderId}, status:UNSUCCESSFUL"
                app.eventStreamerRepository.sendTransactionStatusEventPayload(sendPayload)
            }
        } else if (transactionStatus.status == TransactionStatusModel.Status.UNCONFIRMED) {
            paymentBottomSheet?.setPaymentStatus(
                transactionStatus.status!!,
                {
                    checkBottomsheetTransactionStatus()
                },
                {
                    presenter.onHelpFromPaymentClicked()
                },
                { presenter.onBookingCancelProceed(false, true) }
            )
            val viewModel = presenter.stateModel.viewModel
            if (viewModel != null) {
                val sendPayload =
                    "orderId:${viewModel.orderId}, status:UNCONFIRMED"
                app.eventStreamerRepository.sendTransactionStatusEventPayload(sendPayload)
            }
        } else if (transactionStatus.status == TransactionStatusModel.Status.IN_PROGRESS) {
            // The help callback is empty for IN_PROGRESS, so the help action does nothing in this
            // state.
            paymentBottomSheet?.setPaymentStatus(
                transactionStatus.status!!,
                {
                    checkBottomsheetTransactionStatus()
                },
                {
                },
                { presenter.onBookingCancelProceed(false, true) }
            )
            val viewModel = presenter.stateModel.viewModel
            if (viewModel != null) {
                val sendPayload =
                    "orderId:${viewModel.orderId}, status:IN_PROGRESS"
                app.eventStreamerRepository.sendTransactionStatusEventPayload(sendPayload)
            }
        } else if (transactionStatus.status == TransactionStatusModel.Status.RETURNED) {
            paymentBottomSheet?.setPaymentStatus(
                transactionStatus.status!!,
                {
                    presenter.onBookingCancelProceed(true, false)
                },
                {
                    presenter.onHelpFromPaymentClicked()
                },
                { presenter.onBookingCancelProceed(true, true) }
            )
            val viewModel = presenter.stateModel.viewModel
            if (viewModel != null) {
                val sendPayload =
                    "orderId:${viewModel.orderId}, status:RETURNED"
                app.eventStreamerRepository.sendTransactionStatusEventPayload(sendPayload)
            }
        }
    }

    fun onTransactionError(throwable: Throwable) {
        "${BookingConfirmationFragment::class.java.name} ${throwable.localizedMessage}"
        // The failure is tracked with the current time, shown in the user's time zone.
        ConfFuncs.trackPayment(null, presenter.segmentCount, null, DateTime(System.currentTimeMillis(), DateTimeZone.forTimeZone(StaticData.getUserTimeZone())).toString())
        presenter.viewModel.transactionStatusProgress = Pair(false, false)
        presenter.viewModel.smallProgress = Pair(false, false)
        paymentBottomSheet?.showTransactionStatusLoader(false)
        // Only timeouts and web-service errors show the UNCONFIRMED state with a retry check.
        // Other errors only hide the loader.
        if (throwable is TimeoutException || throwable is WebServiceException) {
            paymentBottomSheet?.setPaymentStatus(
                TransactionStatusModel.Status.UNCONFIRMED,
                { checkBottomsheetTransactionStatus() },
                { presenter.onHelpFromPaymentClicked() },
                { ConfFuncs.openSearch(presenter.navigation) }
            )
        }
    }

    /**
     * Обработка оплаты без ошибок
     */
    private fun doOnPaymentSuccess(
            transactionStatus: TransactionStatusModel,
            segmentsCount: Int
    ) {
        // The transaction status is parsed into the order models before purchase tracking, which
        // reads those same models.
        presenter.sendEvent20c2o8pc1(false)
        ConfFuncs.parseTransactionStatus(
                transactionStatus,
                presenter.stateModel.viewModel,
                presenter.stateModel.orderStatusModel,
                presenter.getResultModel(),
                presenter.promoCode(),
                presenter.isFlightsSelectedForTransfer
        )
        // The error tone signals that the food purchase inside an otherwise successful payment
        // failed.
        if (!transactionStatus.isFoodPurchaseSuccessfull) {
            app.castManager.playErrorTone()
        }
        ConfFuncs.trackOnPurchase(
                presenter.app,
                transactionStatus,
                segmentsCount,
                presenter.stateModel.orderStatusModel,
                presenter.stateModel.viewModel,
                presenter.getResultModel(),
                presenter.getRail2RailOrderStatusModel(),
                presenter.promoCode(),
                presenter.isFlightsSelectedForTransfer
        )
        // With no view model the template prints "orderId:null", yet the event is still sent.
        val sendPayload =
                "orderId:${presenter.stateModel.viewModel?.orderId}, status:SUCCESSFUL"
        app.eventStreamerRepository.sendTransactionStatusEventPayload(sendPayload)
    }

    companion object {
        /**
         * Tag used to look up the time-expired dialog in childFragmentManager on pause.
         */
        private val TIME_EXPIRED_DIALOG_TAG: String = "TIME_EXPIRED_DIALOG"
    }

}
