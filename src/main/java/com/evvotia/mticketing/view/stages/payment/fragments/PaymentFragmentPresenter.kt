/*
 * Drives the payment screen: it loads the user's booking data, asks the payment interactor to
 * initialise payment, and puts the returned redirection form into the state model for the web view
 * to show. It then passes each page the web view loads to a URL processor from the factory. The
 * processors report back through the callback overrides, because init registers this presenter as
 * both callbacks. Success starts a transaction status check whose result picks the next screen;
 * cancellation and errors cancel the booking or open the confirmation or passenger screens with
 * error data. Every change goes into the shared state model and reaches the view through
 * sendStateModel, and the three setters must run before the load callbacks or any cancellation use
 * the lateinit fields.
 */
package com.evvotia.mticketing.view.stages.payment.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.StaticData
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.data.services.mappers.PaymentCallbackRedirectionInfoMapper
import com.evvotia.mticketing.data.services.mappers.PaymentDataMapper
import com.evvotia.mticketing.data.services.web.WebServiceException
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel
import com.evvotia.mticketing.domain.models.to50.UserDataModel
import com.evvotia.mticketing.domain.processors.PaymentUrlProcessor
import com.evvotia.mticketing.domain.processors.PaymentUrlProcessorCallback
import com.evvotia.mticketing.domain.processors.PaymentUrlProcessorCancelCallback
import com.evvotia.mticketing.domain.processors.PaymentUrlProcessorFactory
import com.evvotia.mticketing.domain.processors.TestUrlProcessor
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractor
import com.evvotia.mticketing.model.repository.events.EventStreamerRepository
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.navigation.BookingConfirmationNavigationUnit
import com.evvotia.mticketing.view.navigation.PassengerPassagesNavigationUnit
import com.evvotia.mticketing.view.navigation.PaymentInProgressNavigationUnit
import com.evvotia.mticketing.view.navigation.PaymentNavigationUnit
import com.evvotia.mticketing.view.navigation.PaymentReturnedNavigationUnit
import com.evvotia.mticketing.view.navigation.PaymentSuccessNavigationUnit
import com.evvotia.mticketing.view.navigation.PaymentUnConfirmedNavigationUnit
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.ConfFuncs
import com.evvotia.mticketing.view.stages.search.viewmodel.SearchViewModel

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeoutException

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import rx.Subscription
import rx.functions.Action1

/**
 * Implements both URL-processor callback interfaces, so outcomes found in web view URLs arrive in
 * the override methods under ActionsFromModel and in onPaymentSuccess.
 */
class PaymentFragmentPresenter(
    private val commandFactory: CommandFactory,
    private val paymentUrlProcessorFactory: PaymentUrlProcessorFactory,
    private val analyticsService: AnalyticsService
) : BasePresenter<PaymentFragmentStateModel, BaseViewModel>(), PaymentUrlProcessorCallback,
    PaymentUrlProcessorCancelCallback {

    companion object {
        /**
         * Milliseconds (2 seconds) to wait before hiding page progress after a page finishes, and
         * before re-enabling back after the keyboard hides.
         */
        private const val HIDE_WEBPAGE_PROGRESS_DELAY: Long = 2000
    }

    /**
     * These three are lateinit and are filled only through the setters; reading one before its
     * setter ran throws UninitializedPropertyAccessException.
     */
    private lateinit var orderCachedInteractor: OrderCachedInteractor
    private lateinit var paymentInteractor: PaymentInteractor
    private lateinit var schedulersProvider: SchedulersProvider
    /**
     * Holds only the latest cancellation request; each cancelBooking call overwrites it.
     */
    private var cancelBookingDisposable: Disposable? = null
    /**
     * Starts at 0, is taken from navigation data, then replaced by the first booking result in
     * setTransactionDetails; the status checks, booking cancellation and the unconfirmed and
     * in-progress screens all read it.
     */
    private var orderId: Long = 0
    private var orderGUID: Long = 0
    private var transactionId: String? = null
    /**
     * Passed on to the unconfirmed and in-progress screens; stays null if neither navigation data
     * nor a booking result supplies it.
     */
    private var aggregatorName: String? = null
    /**
     * Keeps the running status check so unsubscribeStatus can stop it; the no-timeout retry
     * replaces it.
     */
    private var statusSubscription: Subscription? = null
    /**
     * Set from the view; when non-null it is copied as Longs into insuranceIdsNeedToCancel on
     * every confirmation-screen exit, so [3, 7] becomes [3L, 7L]; when null that field is left
     * unset.
     */
    private var bookedInsuranceIds: List<Int>? = null
    /**
     * Snapshot taken in onFirstCreate for the result screens, while getSegmentCount reads the live
     * value for tracking.
     */
    private var segmentCount: Int = 0
    /**
     * Ensures a URL goes through its processor at most once across page start and page finish: a
     * URL handled on start is skipped on finish. Entries are only ever added.
     */
    private val processedUrls = mutableSetOf<String>()
    /**
     * The no-argument Handler binds to the creating thread's looper; its pending hide is cleared
     * on each page start and on payment success.
     */
    private val hideProgressHandler = Handler()
    /**
     * Lets onHideKeyboard act only after a show, so repeated hide events schedule at most one back
     * re-enable.
     */
    var keyboardIsShown: Boolean = false

    init {
        // The same instance serves as the result callback and the cancel callback.
        paymentUrlProcessorFactory.init(this, this)
    }

    //region HooksAndOverridden

    override fun onFirstCreate() {
        super.onFirstCreate()

        // Reset so a re-created screen does not start with the in-progress overlay left over from
        // earlier.
        stateModel.paymentInProgress = false

        // With no navigation data the order fields stay 0 or null until setTransactionDetails
        // fills them from the loaded booking.
        navigation?.getData(PaymentNavigationUnit())?.let { navigationData ->
            orderId = navigationData.orderId
            orderGUID = navigationData.orderGUID
            transactionId = navigationData.transactionId
            aggregatorName = navigationData.aggregatorName
            stateModel.addInsurance = navigationData.addInsurance
            stateModel.redirectionForm = navigationData.redirectionForm
        }

        // The page-loading flag stays on until a finished page's delayed hide or an error clears
        // it.
        stateModel.paymentPageLoadingInProgress = true
        sendStateModel()
        segmentCount = commandFactory.userSearchParamsService.segmentsCount

        // Needs addInsurance from the navigation data read above; success continues in
        // OnUserDataLoadSuccess and failure in OnUserDataLoadError.
        commandFactory.getDataForInitPaymentCommand().loadDataForInitPayment(
            OnUserDataLoadSuccess(),
            OnUserDataLoadError(),
            stateModel.addInsurance
        )

        sendStateModel()
    }

    //endregion

    //region ActionsFromView

    fun onFormShown() {
        stateModel.isFormShown = true
        sendStateModel()
    }

    /**
     * Cancellation runs in the background, so navigation back to the passenger screen does not
     * wait for it.
     */
    fun onBookingCancelProceed() {
        cancelBooking()

        navigation?.let { nav ->
            nav.open(PassengerPassagesNavigationUnit().apply { backNavigation = true })
        }
    }

    /**
     * Sends the user to the confirmation screen flagged as coming from a failed payment, with the
     * booked insurance to cancel, then closes this screen.
     */
    fun onCertErrorProceed() {
        navigation?.let { nav ->
            nav.open(BookingConfirmationNavigationUnit().apply {
                navigationData = BookingConfirmationNavigationUnit.BookingConfirmationData().apply {
                    bookedInsuranceIds?.let { bookedInsuranceIds ->
                        insuranceIdsNeedToCancel = ArrayList()
                        insuranceIdsNeedToCancel?.addAll(bookedInsuranceIds.map { it.toLong() })
                    }
                    fromPaymentWithError = true
                }
                backNavigation = true
            })

            nav.close()
        }
    }

    fun onWebError(throwable: Throwable?) {
        // The event is saved only when a throwable exists; the failed-purchase tracking and the
        // navigation below run in every case.
        if (throwable != null) {
            app.eventStreamerRepository.savePaymentEventPayload(
                EventStreamerRepository.PAYMENT_WEB_FAIL, "NO_URL : ${throwable.printStackTrace()}"
            )
        }

        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))

        // show the error on the confirmation page, then close this page
        navigation?.let { nav ->
            nav.open(BookingConfirmationNavigationUnit().apply {
                navigationData = BookingConfirmationNavigationUnit.BookingConfirmationData().apply {
                    // Hands the error to the confirmation screen so it can show it there.
                    this.throwableError = throwable
                    bookedInsuranceIds?.let { bookedInsuranceIds ->
                        insuranceIdsNeedToCancel = ArrayList()
                        insuranceIdsNeedToCancel?.addAll(bookedInsuranceIds.map { it.toLong() })
                    }
                    fromPaymentWithError = true
                }
                backNavigation = true
            })
            nav.close()
        }
    }

    /**
     * Final timeout: the result is unknown, so the user goes to the unconfirmed screen with the
     * current order id.
     */
    fun onTransactionInfoTimeout() {
        stateModel.paymentInProgress = false
        stateModel.isLoadingTransactionInfo = false
        openPaymentUnConfirmed()
    }

    /**
     * First timeout: retries once through checkTransactionsStatusNoTimeout, whose callbacks are
     * the "2" classes. A second timeout there opens the unconfirmed screen, and when offline it
     * opens at once. Clearing isLoadingTransactionInfo here lets onWebViewPageFinished handle
     * pages again.
     */
    fun onTransactionInfoTimeoutFirst() {
        stateModel.paymentInProgress = false
        stateModel.isLoadingTransactionInfo = false

        if (Utils.isOnline(MTicketingApplication.INSTANCE)) {
            statusSubscription = commandFactory.getTransactionInfoCommand()
                .checkTransactionsStatusNoTimeout(
                    OnTransactionInfoSuccess2(),
                    OnTransactionInfoError2(),
                    MTicketingApplication.INSTANCE,
                    orderId
                )
        } else {
            onTransactionInfoTimeout()
        }
    }

    override fun onPaymentSuccess() {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase))

        // Back is blocked and isLoadingTransactionInfo set, so onWebViewPageFinished ignores
        // further pages while the status is fetched.
        stateModel.backEnabled = false
        stateModel.isLoadingTransactionInfo = true
        stateModel.paymentInProgress = true
        sendStateModel()

        // Drops any pending delayed hide, which would otherwise turn back and progress off during
        // the status check.
        hideProgressHandler.removeCallbacksAndMessages(null)

        // Offline skips the request and goes straight to the unconfirmed screen.
        if (Utils.isOnline(MTicketingApplication.INSTANCE)) {
            statusSubscription = commandFactory.getTransactionInfoCommand().checkTransactionsStatus(
                OnTransactionInfoSuccess(),
                OnTransactionInfoError(),
                MTicketingApplication.INSTANCE,
                orderId
            )

        } else {
            onTransactionInfoTimeout()
        }
    }

    fun onWebViewPageStarted(url: String) {
        stateModel.paymentInProgress = true

        // A new page is loading, so a hide scheduled for the previous page must not fire.
        hideProgressHandler.removeCallbacksAndMessages(null)

        if (!processedUrls.contains(url)) {
            // The processor is looked up per URL. A true result is logged as an invalid result
            // code for TestUrlProcessor and as a redirect for any other processor, and the URL is
            // marked as handled either way.
            if (getUrlProcessor(url).processUrl(url)) {
                app.eventStreamerRepository.savePaymentEventPayload(
                    if (getUrlProcessor(url) is TestUrlProcessor) {
                        EventStreamerRepository.PAYMENT_INVALID_RESULT_CODE
                    } else {
                        EventStreamerRepository.PAYMENT_REDIRECTS
                    }, url
                )
            }
            processedUrls.add(url)
        }

        sendStateModel()
    }

    fun onWebViewPageFinished(url: String) {
        // Once a successful payment has started the status check, finished pages neither reach
        // processors nor schedule a hide.
        if (stateModel.isLoadingTransactionInfo) {
            return
        }

        if (!processedUrls.contains(url)) {
            getUrlProcessor(url).processUrl(url)
            processedUrls.add(url)
        }

        hideProgressHandler.postDelayed({
            // Checked again because a payment success can start the status check during the
            // 2-second wait.
            if (stateModel.isLoadingTransactionInfo) {
                return@postDelayed
            }

            // With a certificate error the page-loading flag stays on, while back is still
            // re-enabled.
            if (!stateModel.certError) {
                stateModel.paymentPageLoadingInProgress = false
            }
            stateModel.paymentInProgress = false
            stateModel.backEnabled = true
            sendStateModel()
        }, HIDE_WEBPAGE_PROGRESS_DELAY)
    }

    fun onWebViewError() {
        analyticsService.trackFireBaseEvent(R.string.anCancelBookingByPaymentFormError)
    }

    // contact pages are opened outside the payment web view
    fun onWebViewShouldOverrideUrl(context: Context?, url: String): Boolean {
        // For a non-null context and a non-empty URL containing "kontakty", the result of
        // openWebPage is returned: true when an outside app took the URL. Every other URL gets the
        // processor's isStopUrl answer.
        return if (context != null && !TextUtils.isEmpty(url) && url.contains("kontakty")) {
            openWebPage(context, url)
        } else getUrlProcessor(url).isStopUrl(url)
    }

    fun setBookedInsuranceIds(insuranceIds: List<Int>?) {
        this.bookedInsuranceIds = insuranceIds
    }

    //endregion

    //region ActionsFromModel

    override fun onPaymentCancelled() {
        // Cancels the booking, asks the view to clear the web view, and returns to the passenger
        // screen with the cancelled notice; this screen is not closed here.
        cancelBooking()
        stateModel.clearWebView = true
        sendStateModel()

        navigation?.let { nav ->
            nav.open(PassengerPassagesNavigationUnit().apply {
                backNavigation = true
                navigationData =
                        PassengerPassagesNavigationUnit.PassengerData().apply { showPaymentCanceled = true }
            })
        }
    }

    /**
     * Builds the same confirmation data as onPaymentErrorToConfirmation: an error dialog with the
     * given string resource, the insurance to cancel and the failed-payment flag.
     */
    override fun onPaymentErrorNoMoney(errorMessageRes: Int) {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))

        navigation?.let { nav ->
            nav.open(BookingConfirmationNavigationUnit().apply {
                navigationData = BookingConfirmationNavigationUnit.BookingConfirmationData().apply {
                    showPaymentErrorDialog = true
                    paymentErrorResId = errorMessageRes

                    bookedInsuranceIds?.let { bookedInsuranceIds ->
                        insuranceIdsNeedToCancel = ArrayList()
                        insuranceIdsNeedToCancel?.addAll(bookedInsuranceIds.map { it.toLong() })
                    }
                    fromPaymentWithError = true
                }
                backNavigation = true
            })
            nav.close()
        }
    }

    override fun onPaymentErrorToConfirmation(
        errorMessageRes: Int
    ) {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))

        navigation?.let { nav ->
            nav.open(BookingConfirmationNavigationUnit().apply {
                navigationData = BookingConfirmationNavigationUnit.BookingConfirmationData().apply {
                    showPaymentErrorDialog = true
                    paymentErrorResId = errorMessageRes

                    bookedInsuranceIds?.let { bookedInsuranceIds ->
                        insuranceIdsNeedToCancel = ArrayList()
                        insuranceIdsNeedToCancel?.addAll(bookedInsuranceIds.map { it.toLong() })
                    }

                    fromPaymentWithError = true
                }
                backNavigation = true
            })

            nav.close()
        }
    }

    /**
     * Unlike the confirmation paths, this one cancels the booking itself and opens the passenger
     * screen with the error dialog, without closing this screen.
     */
    override fun onPaymentErrorToPassengerPassages(errorMessageRes: Int) {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))

        cancelBooking()

        navigation?.let { nav ->
            nav.open(PassengerPassagesNavigationUnit().apply {
                navigationData = PassengerPassagesNavigationUnit.PassengerData().apply {
                    showPaymentErrorDialog = true
                    paymentErrorResId = errorMessageRes
                }
                backNavigation = true
            })
        }
    }

    //endregion

    //region Functions

    fun getSegmentCount(): Int {
        // Reads the current value, which can differ from the segmentCount snapshot taken in
        // onFirstCreate.
        return commandFactory.userSearchParamsService.segmentsCount
    }

    private fun getUrlProcessor(url: String): PaymentUrlProcessor =
        paymentUrlProcessorFactory.getPaymentUrlProcessor(url)

    private fun paymentInit(userDataModel: UserDataModel) {
        stateModel.userData = userDataModel

        // Only the first booking result is used to start payment.
        userDataModel.bookingResultModel?.let { bookingResultModel ->
            if (bookingResultModel.get(0) != null) {
                val bookingResult = bookingResultModel[0]
                val paymentData = bookingResult.paymentData
                // Copies the insurance choice into the payment data before it is mapped into the
                // request.
                paymentData.addInsurance = stateModel.addInsurance
                // Offline is reported through onWebError with a timeout wrapped in
                // WebServiceException with code -1, before any request is made.
                if (!Utils.isOnline(app)) {
                    stateModel.paymentPageLoadingInProgress = false
                    stateModel.paymentInProgress = false
                    sendStateModel()
                    onWebError(
                        WebServiceException(
                            TimeoutException(
                                app.getString(R.string.connection_error_dialog_text)
                            ), -1
                        )
                    )
                    return
                }
                // The request runs on the io scheduler and its result is handled on the ui
                // scheduler; the subscription goes through autoDispose.
                autoDispose(
                    paymentInteractor.paymentInitWithAuthorization(
                        userDataModel.bookingResultModel!![0].orderId.toLong(),
                        PaymentDataMapper.mapPaymentDataModel(paymentData, null, userDataModel.additionalServices)
                    )
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.ui())
                        .subscribe({ pairResource ->
                            when (pairResource) {
                                is Resource.Loading -> {
                                    // Loading emissions change nothing; only Success and Failure
                                    // update the screen.
                                    return@subscribe
                                }
                                is Resource.Success<String?> -> {
                                    // The returned string is mapped to redirection info, and its
                                    // form becomes the content for the web view. The form is also
                                    // logged as a redirect event, and the page-loading flag stays
                                    // on until a loaded page's delayed hide.
                                    stateModel.redirectionForm =
                                        PaymentCallbackRedirectionInfoMapper.map(pairResource.data!!).form
                                    app.eventStreamerRepository.savePaymentEventPayload(
                                        EventStreamerRepository.PAYMENT_REDIRECTS,
                                        stateModel.redirectionForm
                                    )
                                    stateModel.paymentInProgress = false
                                    sendStateModel()
                                }
                                is Resource.Failure -> {
                                    // Failure is tracked with no status and the current time in
                                    // the user's time zone.
                                    ConfFuncs.trackPayment(
                                        null, getSegmentCount(),
                                        DateTime(
                                            System.currentTimeMillis(),
                                            DateTimeZone.forTimeZone(StaticData.userTimeZone)
                                        ).toString(),
                                        null
                                    )

                                    stateModel.paymentPageLoadingInProgress = false
                                    stateModel.paymentInProgress = false
                                    sendStateModel()
                                    // An HTTP failure passes the server's message, with the
                                    // generic connection text as the default value; any other
                                    // failure uses the generic text.
                                    if (pairResource.exception is MTException.HttpException) {
                                        val serverMessage =
                                            (pairResource.exception as MTException.HttpException).serverMessage
                                        val message = serverMessage?.message
                                        onWebError(
                                            WebServiceException(
                                                TimeoutException(
                                                    defaultValueIfNull(
                                                        message,
                                                        app.getString(R.string.connection_error_dialog_text)
                                                    )
                                                ), -1
                                            )
                                        )
                                    } else {
                                        onWebError(
                                            WebServiceException(
                                                TimeoutException(
                                                    app.getString(
                                                        R.string.connection_error_dialog_text
                                                    )
                                                ), -1
                                            )
                                        )
                                    }
                                }
                            }
                        }) { throwable ->
                            ConfFuncs.trackPayment(
                                null, getSegmentCount(),
                                DateTime(
                                    System.currentTimeMillis(),
                                    DateTimeZone.forTimeZone(StaticData.userTimeZone)
                                ).toString(), null
                            )
                            // Stream errors, as opposed to Failure resources, reach onWebError
                            // with the original throwable.
                            stateModel.paymentPageLoadingInProgress = false
                            stateModel.paymentInProgress = false
                            sendStateModel()
                            onWebError(throwable)
                        }
                )
            }
        }
    }

    fun onHideKeyboard() {
        if (!keyboardIsShown) return
        keyboardIsShown = false
        // Uses its own main-looper Handler, so clearing hideProgressHandler does not cancel this
        // re-enable.
        Handler(Looper.getMainLooper()).postDelayed({
            stateModel.backEnabled = true
            sendStateModel()
        }, HIDE_WEBPAGE_PROGRESS_DELAY)

    }

    fun onShowKeyboard(keyboardHeight: Int) {
        if (!keyboardIsShown) keyboardIsShown = true
        // Back stays blocked for as long as the keyboard is up.
        stateModel.backEnabled = false
        sendStateModel()
    }

    private fun setTransactionDetails(userDataModel: UserDataModel) {
        val bookingResultModelList = userDataModel.bookingResultModel
        // Values from the first booking result override the ones taken from navigation data in
        // onFirstCreate.
        if (bookingResultModelList != null && bookingResultModelList.get(0) != null) {
            val bookingResultModel = bookingResultModelList[0]
            orderId = bookingResultModel.orderId.toLong()
            orderGUID = bookingResultModel.orderGUID.toLong()
            transactionId = bookingResultModel.transactionId
            aggregatorName = bookingResultModel.paymentData.aggregatorId
        }
    }

    private fun openPaymentSuccess(transactionStatus: TransactionStatusModel) {
        navigation?.let { nav ->
            nav.open(PaymentSuccessNavigationUnit().apply {
                // A null discounted fee is passed as 0.0.
                navigationData = PaymentSuccessNavigationUnit.FeeData(
                    (transactionStatus.discountedCommissionFee ?: 0.0).toDouble(),
                    segmentCount
                )
            })
        }
    }

    private fun setTransactionStatus(transactionStatus: TransactionStatusModel) {
        // Picks the next screen from the status: SUCCESSFUL tracks and opens success, UNSUCCESSFUL
        // the confirmation dialog, UNCONFIRMED and IN_PROGRESS their screens, and RETURNED tracks
        // a purchase and opens the returned screen. Any other status opens nothing, yet the flags
        // below are still reset.
        if (transactionStatus.status == TransactionStatusModel.Status.SUCCESSFUL) {
            ConfFuncs.trackPayment(transactionStatus.status, getSegmentCount(), null, null)
            openPaymentSuccess(transactionStatus)
        } else if (transactionStatus.status == TransactionStatusModel.Status.UNSUCCESSFUL) {
            onTransactionUnsuccessfulStatus()
        } else if (transactionStatus.status == TransactionStatusModel.Status.UNCONFIRMED) {
            openPaymentUnConfirmed()
        } else if (transactionStatus.status == TransactionStatusModel.Status.IN_PROGRESS) {
            openPaymentInProgress()
        } else if (transactionStatus.status == TransactionStatusModel.Status.RETURNED) {
            ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase))
            openPaymentReturned()
        }

        stateModel.isLoadingTransactionInfo = false
        stateModel.paymentInProgress = false
        sendStateModel()
    }

    /**
     * Returns to the confirmation screen with the unsuccessful-payment dialog, the insurance to
     * cancel and the failed-payment flag, then closes this screen.
     */
    fun onTransactionUnsuccessfulStatus() {
        navigation?.let { nav ->
            nav.open(BookingConfirmationNavigationUnit().apply {
                navigationData = BookingConfirmationNavigationUnit.BookingConfirmationData().apply {
                    showUnsuccesfullDialog = true

                    bookedInsuranceIds?.let { bookedInsuranceIds ->
                        insuranceIdsNeedToCancel = ArrayList()

                        insuranceIdsNeedToCancel?.addAll(bookedInsuranceIds.map { it.toLong() })
                    }

                    fromPaymentWithError = true
                    showUnsuccesfullDialog = true
                }
                backNavigation = true
            })
            nav.close()
        }
    }

    private fun openPaymentUnConfirmed() {
        navigation?.let { nav ->
            nav.open(PaymentUnConfirmedNavigationUnit().apply {
                // Carries the order id and aggregator so the next screen can keep following this
                // transaction.
                navigationData = PaymentUnConfirmedNavigationUnit.Data(orderId, aggregatorName, segmentCount)
            })
        }
    }

    private fun openPaymentInProgress() {
        navigation?.let { nav ->
            nav.open(PaymentInProgressNavigationUnit().apply {
                navigationData = PaymentInProgressNavigationUnit.Data(orderId, aggregatorName, segmentCount)
            })
        }
    }

    private fun openPaymentReturned() {
        navigation?.let { nav ->
            nav.open(PaymentReturnedNavigationUnit().apply {
                navigationData = PaymentReturnedNavigationUnit.Data(segmentCount)
            })
        }
    }

    private fun cancelBooking() {
        // Cancels on the io scheduler and keeps the disposable; the caller does not wait for the
        // result.
        cancelBookingDisposable = orderCachedInteractor.cancelBookOrder(orderId)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            ?.subscribe(
                { OnCancelBookingSuccess() },
                { OnCancelBookingError() }
            )
    }

    private fun disposeCancelBooking() {
        // Disposes only a subscription that exists and is still active.
        if (cancelBookingDisposable != null && !cancelBookingDisposable!!.isDisposed) {
            cancelBookingDisposable!!.dispose()
        }
    }

    private fun updateOrders() {
        // Clears the cached nearest trip on the shared search view model, then refreshes orders in
        // the background and ignores the result.
        SearchViewModel.getInstance().nearestTripOrder = null
        orderCachedInteractor
            .updateOrders_paginated()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe()
    }

    // ----- Setters -----
    fun setOrderInteractor(orderCachedInteractor: OrderCachedInteractor) {
        this.orderCachedInteractor = orderCachedInteractor
    }

    fun setPaymentInteractor(paymentInteractor: PaymentInteractor) {
        this.paymentInteractor = paymentInteractor
    }

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider) {
        this.schedulersProvider = schedulersProvider
    }

    fun openWebPage(context: Context, url: String?): Boolean {
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI;
        // false is then returned and nothing is started.
        val webpage = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        return if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    }

    fun unsubscribeStatus() {
        // Stops a running status check so its callbacks no longer reach this presenter.
        statusSubscription?.let { subscription ->
            if (!subscription.isUnsubscribed) {
                subscription.unsubscribe()
            }
        }
    }

    //endregion

    //region Inner classes

    inner class OnUserDataLoadSuccess : Action1<UserDataModel> {
        override fun call(userDataModel: UserDataModel) {
            // Order details are stored first, so later status checks and cancellation use the
            // loaded booking's order id.
            setTransactionDetails(userDataModel)
            // A null refund-guarantee value is tracked as false.
            val isGuaranteeApplied = userDataModel.additionalServices.garantyOfRefund ?: false

            ConfFuncs.trackPaymentMethod(false, getSegmentCount(), isGuaranteeApplied)

            paymentInit(userDataModel)
        }
    }

    inner class OnUserDataLoadError : Action1<Throwable?> {
        override fun call(throwable: Throwable?) {
            if (throwable != null) {
                setError(throwable)
            }
            // Every load failure ends on the confirmation screen with the generic connection
            // error, whatever the throwable was.
            stateModel.paymentPageLoadingInProgress = false
            stateModel.paymentInProgress = false
            sendStateModel()
            onWebError(WebServiceException(TimeoutException(app.getString(R.string.connection_error_dialog_text)), -1))
        }
    }

    inner class OnTransactionInfoSuccess : Action1<TransactionStatusModel> {
        override fun call(transactionStatusModel: TransactionStatusModel) {
            // Transaction info reaches the view before setTransactionStatus navigates, and the
            // order list is refreshed afterwards.
            stateModel.transactionInfo = transactionStatusModel.transactionInfos
            sendStateModel()
            setTransactionStatus(transactionStatusModel)
            updateOrders()
        }
    }

    /**
     * Same handling as OnTransactionInfoSuccess; it receives the result of the no-timeout retry.
     */
    inner class OnTransactionInfoSuccess2 : Action1<TransactionStatusModel> {
        override fun call(transactionStatusModel: TransactionStatusModel) {
            stateModel.transactionInfo = transactionStatusModel.transactionInfos
            sendStateModel()

            setTransactionStatus(transactionStatusModel)
            updateOrders()
        }
    }

    inner class OnTransactionInfoError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            ConfFuncs.trackPayment(
                null, getSegmentCount(),
                DateTime(
                    System.currentTimeMillis(),
                    DateTimeZone.forTimeZone(StaticData.userTimeZone)
                ).toString(), null
            )
            // A timeout on the first check leads to one retry. Other errors keep the user on the
            // page with back enabled.
            if (throwable is TimeoutException) {
                onTransactionInfoTimeoutFirst()
            } else {
                setError(throwable)
                stateModel.isLoadingTransactionInfo = false
                stateModel.backEnabled = true
                stateModel.paymentInProgress = false
                sendStateModel()
            }
        }
    }

    /**
     * Handles errors of the retry: a timeout now opens the unconfirmed screen.
     * isLoadingTransactionInfo was already cleared before the retry.
     */
    inner class OnTransactionInfoError2 : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            if (throwable is TimeoutException) {
                onTransactionInfoTimeout()
            } else {
                setError(throwable)
                stateModel.backEnabled = true
                stateModel.paymentInProgress = false
                sendStateModel()
            }
        }
    }

    /**
     * When its call runs, it disposes the stored cancellation subscription.
     */
    inner class OnCancelBookingSuccess : Action1<Void> {
        override fun call(aVoid: Void?) {
            disposeCancelBooking()
        }
    }

    inner class OnCancelBookingError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            throwable.message?.let {
                disposeCancelBooking()
            }
        }
    }

    //endregion
}
