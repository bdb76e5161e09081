/*
 * Runs the payment stage of a booking. On first creation it reads order data from navigation,
 * loads user data, starts the payment to get a redirection form, and then watches the URLs the web
 * view loads. Each URL goes to a processor from the factory, and processors report back through
 * the callback methods here: cancel, the error routes, or success. On success it checks the
 * transaction status, first with a timeout and then once more without one, and routes to the
 * matching result screen. View state is set through flags on the state model and pushed with
 * sendStateModel; the interactor and scheduler setters must run before the async load completes,
 * because those fields are lateinit.
 */
package com.evvotia.common.view.stages.payment.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.StaticData
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.data.services.mappers.PaymentCallbackRedirectionInfoMapper
import com.evvotia.common.data.services.mappers.PaymentDataMapper
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.PaymentDataModel
import com.evvotia.common.domain.models.to50.TransactionStatusModel
import com.evvotia.common.domain.models.to50.UserDataModel
import com.evvotia.common.domain.processors.PaymentUrlProcessor
import com.evvotia.common.domain.processors.PaymentUrlProcessorCallback
import com.evvotia.common.domain.processors.PaymentUrlProcessorCancelCallback
import com.evvotia.common.domain.processors.PaymentUrlProcessorFactory
import com.evvotia.common.domain.processors.TestUrlProcessor
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.payment.PaymentInteractor
import com.evvotia.common.model.repository.events.EventStreamerRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.navigation.BookingConfirmationNavigationUnit
import com.evvotia.common.view.navigation.PassengerPassagesNavigationUnit
import com.evvotia.common.view.navigation.PaymentInProgressNavigationUnit
import com.evvotia.common.view.navigation.PaymentNavigationUnit
import com.evvotia.common.view.navigation.PaymentReturnedNavigationUnit
import com.evvotia.common.view.navigation.PaymentSuccessNavigationUnit
import com.evvotia.common.view.navigation.PaymentUnConfirmedNavigationUnit
import com.evvotia.common.view.stages.bookingconfirmation.fragments.ConfFuncs
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel

import io.reactivex.disposables.Disposable

import java.util.HashSet
import java.util.concurrent.TimeoutException

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import rx.Subscription
import rx.functions.Action1

/**
 * Presenter for the payment web view. It also serves as the callback and the cancel callback for
 * every URL processor the factory creates.
 */
class PaymentFragmentPresenter(private val commandFactory: CommandFactory,
                               private val paymentUrlProcessorFactory: PaymentUrlProcessorFactory,
                               private val analyticsService: AnalyticsService) :
        BasePresenter<PaymentFragmentStateModel, BaseViewModel>(), PaymentUrlProcessorCallback, PaymentUrlProcessorCancelCallback {
    /**
     * Set through setPaymentInteractor. Reading it before that throws
     * UninitializedPropertyAccessException, which is also true of the other two lateinit fields
     * below.
     */
    private lateinit var paymentInteractor: PaymentInteractor
    private lateinit var orderCachedInteractor: OrderCachedInteractor
    private lateinit var schedulersProvider: SchedulersProvider
    /**
     * A copy taken once in onFirstCreate and passed into the result navigation units.
     * getSegmentCount reads the service again on each call.
     */
    private var segmentCount: Int = 0

    /**
     * Starts as 0, is filled from navigation data, and is overwritten by setTransactionDetails
     * once user data loads. cancelBooking and both status checks use it.
     */
    private var orderId: Long = 0L
    private var orderGUID: Long = 0L
    private var transactionId: String? = null
    private var aggregatorName: String? = null

    /**
     * Holds whichever status check is current. The no-timeout retry replaces the first one, and
     * unsubscribeStatus ends it.
     */
    private var statusSubscription: Subscription? = null
    /**
     * Makes each distinct URL reach its processor once, across both the page-started and
     * page-finished events. The set is never cleared, so a URL that is loaded again is not
     * processed again.
     */
    private val processedUrls = HashSet<String>()
    /**
     * When this is non-null, every route to booking confirmation converts it to Long ids for
     * insuranceIdsNeedToCancel; when it is null, that field is left unset.
     */
    private var bookedInsuranceIds: List<Int>? = null
    private var cancelBookingDisposable: Disposable? = null
    /**
     * Handler() with no argument binds to the looper of the thread that builds the presenter. Only
     * delayed page-finished callbacks are posted here, so removeCallbacksAndMessages(null) can
     * cancel them all.
     */
    private val hideProgressHandler = Handler()
    /**
     * Makes onHideKeyboard act only on a change from shown to hidden.
     */
    var  keyboardIsShown: Boolean = false

    @Suppress("unused")
    companion object {
        private val TAG = PaymentFragmentPresenter::class.java.simpleName

        /**
         * 2000 ms. Used both to hide the page progress after a page finishes and to re-enable back
         * after the keyboard hides.
         */
        private val HIDE_WEBPAGE_PROGRESS_DELAY = 2000L
    }

    init {
        // Runs at construction, so every processor the factory returns reports to this presenter
        // before any URL is processed.
        paymentUrlProcessorFactory.init(this, this)
    }

    fun getSegmentCount(): Int {
        return commandFactory.userSearchParamsService.segmentsCount
    }

    /**
     * Steps run in order: reset the progress flag, take the order data, mark the page as loading
     * and push that state, then start the user data load, whose callbacks drive the rest of the
     * flow.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()

        getStateModel().paymentInProgress = false

        navigation?.let {
            // If no PaymentNavigationUnit data is present, the order fields keep their defaults
            // until setTransactionDetails fills them from the loaded user data.
            it.getData(PaymentNavigationUnit())?.let {p->
                orderId = p.orderId
                orderGUID = p.orderGUID
                transactionId = p.transactionId
                aggregatorName = p.aggregatorName
                getStateModel().addInsurance = p.addInsurance
                getStateModel().redirectionForm = p.redirectionForm
            }
        }

        getStateModel().paymentPageLoadingInProgress = true
        sendStateModel()

        segmentCount = commandFactory.userSearchParamsService.segmentsCount

        val dataForInitPaymentCommand = commandFactory.dataForInitPaymentCommand

        // Success leads to setTransactionDetails and then paymentInit. Failure ends in onWebError
        // with a generic connection message.
        dataForInitPaymentCommand.loadDataForInitPayment(
                OnUserDataLoadSuccess(), OnUserDataLoadError(), getStateModel().addInsurance)
        sendStateModel()
    }

    /**
     * Cancels the booking on the server, clears the web view, and goes back to passenger passages
     * with the payment-cancelled flag set.
     */
    override fun onPaymentCancelled() {

        cancelBooking()

        getStateModel().clearWebView = true
        sendStateModel()

        navigation?.let {

            val passengerPassagesNavigationUnit = PassengerPassagesNavigationUnit()
            passengerPassagesNavigationUnit.setBackNavigation(true)
            val passengerData = PassengerPassagesNavigationUnit.PassengerData()
            passengerData.setShowPaymentCanceled(true)
            passengerPassagesNavigationUnit.setNavigationData(passengerData)

            it.open(passengerPassagesNavigationUnit)
        }
    }

    /**
     * Opens booking confirmation with an error dialog for errorMessageRes, keeping the booking.
     * Calling close after open removes the payment stage from the back stack.
     */
    override fun onPaymentErrorToConfirmation(errorMessageRes: Int) {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))

        navigation?.let {

            val bookingConfirmationNavigationUnit = BookingConfirmationNavigationUnit()
            val bookingConfUnit = BookingConfirmationNavigationUnit.BookingConfirmationData()

            bookingConfUnit.showPaymentErrorDialog = true
            bookingConfUnit.paymentErrorResId = errorMessageRes

            // Booked insurance ids are passed on so that the confirmation screen receives them as
            // ids to cancel.
            if (bookedInsuranceIds != null) {
                bookingConfUnit.insuranceIdsNeedToCancel = ArrayList()
                bookingConfUnit.insuranceIdsNeedToCancel?.addAll(bookedInsuranceIds!!.map { it.toLong() })
            }

            bookingConfUnit.setFromPaymentWithError(true)
            bookingConfirmationNavigationUnit.setNavigationData(bookingConfUnit)
            bookingConfirmationNavigationUnit.setBackNavigation(true)
            it.open(bookingConfirmationNavigationUnit)
            it.close() //close payment stage
        }
    }

    /**
     * Has the same body as onPaymentErrorToConfirmation. Only the processor callback that triggers
     * it differs.
     */
    override fun onPaymentErrorNoMoney(errorMessageRes: Int) {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))

        navigation?.let {

            val bookingConfirmationNavigationUnit = BookingConfirmationNavigationUnit()
            val bookingConfUnit = BookingConfirmationNavigationUnit.BookingConfirmationData()

            bookingConfUnit.showPaymentErrorDialog = true
            bookingConfUnit.paymentErrorResId = errorMessageRes

            if (bookedInsuranceIds != null) {
                bookingConfUnit.insuranceIdsNeedToCancel = ArrayList()
                bookingConfUnit.insuranceIdsNeedToCancel?.addAll(bookedInsuranceIds!!.map { it.toLong() })
            }

            bookingConfUnit.setFromPaymentWithError(true)
            bookingConfirmationNavigationUnit.setNavigationData(bookingConfUnit)
            bookingConfirmationNavigationUnit.setBackNavigation(true)
            it.open(bookingConfirmationNavigationUnit)
            it.close() //close payment stage
        }
    }

    /**
     * Unlike the confirmation routes, this route cancels the booking and returns to passenger
     * passages with the error dialog, and it does not close the payment stage.
     */
    override fun onPaymentErrorToPassengerPassages(errorMessageRes: Int) {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
        cancelBooking()


        navigation?.let {
            val passengerPassNavUnit = PassengerPassagesNavigationUnit()
            val passengerData = PassengerPassagesNavigationUnit.PassengerData()
            passengerData.setShowPaymentErrorDialog(true)
            passengerData.setPaymentErrorResId(errorMessageRes)
            passengerPassNavUnit.setNavigationData(passengerData)

            passengerPassNavUnit.setBackNavigation(true)
            it.open(passengerPassNavUnit)
        }
    }

    /**
     * Disables back and marks the transaction info as loading before the check starts, so the
     * delayed hide in onWebViewPageFinished exits early instead of re-enabling back.
     */
    override fun onPaymentSuccess() {
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase))
        getStateModel().backEnabled = false
        getStateModel().isLoadingTransactionInfo = true
        getStateModel().paymentInProgress = true
        sendStateModel()

        // A null token removes every pending callback and message on this handler, which drops any
        // queued progress hide.
        hideProgressHandler.removeCallbacksAndMessages(null)

        // When offline, the status check is skipped and the flow goes straight to the unconfirmed
        // screen.
        if (app.networkHelper.isConnected("PaymentFragmentPresenter")) {
            statusSubscription = commandFactory.transactionInfoCommand.checkTransactionsStatus(
                    OnTransactionInfoSuccess(),
                    OnTransactionInfoError(),
                    MTicketingApplication.INSTANCE,
                    orderId)
        } else {
            onTransactionInfoTimeout()
        }
    }

    private fun cancelBooking() {
        // The cancel request runs on the io scheduler and delivers on the ui scheduler. Each call
        // replaces the stored disposable.
        cancelBookingDisposable = orderCachedInteractor.cancelBookOrder(orderId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())?.subscribe(
                        { OnCancelBookingSuccess() },
                        { OnCancelBookingError() }
                )
    }

    private fun disposeCancelBooking() {
        // A null disposable makes the elvis yield true, so nothing happens; an already disposed
        // one is left as it is.
        if (!(cancelBookingDisposable?.isDisposed ?: true)) cancelBookingDisposable?.dispose()
    }

    /**
     * The factory picks a processor from the URL, so different URLs may be handled by different
     * processors.
     */
    private fun getUrlProcessor(url: String): PaymentUrlProcessor {
        return paymentUrlProcessorFactory.getPaymentUrlProcessor(url)
    }

    private fun openPaymentSuccess(transactionStatus: TransactionStatusModel) {
        navigation?.let {
            val unit = PaymentSuccessNavigationUnit()
            // A null discounted commission fee becomes 0.0 on the success screen.
            val data = PaymentSuccessNavigationUnit.FeeData(
                    transactionStatus.discountedCommissionFee ?.toDouble()?:0.0, segmentCount)
            unit.setNavigationData(data)
            it.open(unit)
        }
    }

    private fun openPaymentUnConfirmed() {
        navigation?.let {
            val unit = PaymentUnConfirmedNavigationUnit()
            unit.setNavigationData(PaymentUnConfirmedNavigationUnit.Data(orderId, aggregatorName, segmentCount))
            it.open(unit)
        }
    }

    private fun openPaymentInProgress() {
        navigation?.let {
            val unit = PaymentInProgressNavigationUnit()
            unit.setNavigationData(PaymentInProgressNavigationUnit.Data(orderId, aggregatorName, segmentCount))
            it.open(unit)
        }
    }

    private fun openPaymentReturned() {
        navigation?.let {
            val unit = PaymentReturnedNavigationUnit()
            val data = PaymentReturnedNavigationUnit.Data(segmentCount)
            unit.setNavigationData(data)
            it.open(unit)
        }
    }

    // Contact pages are opened outside the payment web view
    fun onWebViewShouldOverrideUrl(context: Context?, url: String): Boolean {
        // A null context, an empty URL, or a URL without that substring skips the external path.
        // The result then comes from the processor's isStopUrl. For a contact URL, the result is
        // whether an external activity could be started.
        return if (context != null && !TextUtils.isEmpty(url) && url.contains("kontakty")) {
            openWebPage(context, url)
        } else getUrlProcessor(url).isStopUrl(url)
    }

    fun openWebPage(context: Context, url: String): Boolean {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no activity can handle ACTION_VIEW for the URI, nothing starts and false is returned.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * Cancels any pending progress hide, because a new page is loading. Each URL not seen before
     * is given to its processor exactly once.
     */
    fun onWebViewPageStarted(url: String) {
        getStateModel().paymentInProgress = true
        hideProgressHandler.removeCallbacksAndMessages(null)

        if (!processedUrls.contains(url)) {
            if (getUrlProcessor(url).processUrl(url)) {
                // This event is logged only when processUrl returns true. A URL from
                // TestUrlProcessor is logged as an invalid result code; any other URL is logged as
                // a redirect.
                app.eventStreamerRepository.savePaymentEventPayload(if (getUrlProcessor(url) is TestUrlProcessor)
                    EventStreamerRepository.PAYMENT_INVALID_RESULT_CODE else EventStreamerRepository.PAYMENT_REDIRECTS
                    , url)
            }
            // The URL is recorded even when processUrl returns false, so page-finished will not
            // process it again.
            processedUrls.add(url)
        }
        sendStateModel()
    }

    fun onWebViewError() {
        analyticsService.trackFireBaseEvent(R.string.anCancelBookingByPaymentFormError)
    }

    fun onWebViewPageFinished(url: String) {
        // While the transaction status is being checked, finished pages are ignored entirely.
        if (getStateModel().isLoadingTransactionInfo) return
        // Usually page-started has already recorded the URL; this branch covers URLs that are
        // reported only on finish.
        if (!processedUrls.contains(url)) {
            getUrlProcessor(url).processUrl(url)
            processedUrls.add(url)
        }
        // Progress is hidden after 2000 ms rather than at once, and page-started or success
        // cancels it if another load begins first.
        hideProgressHandler.postDelayed({
            // Checked again when the callback runs, because success may have started during the
            // delay.
            if (getStateModel().isLoadingTransactionInfo) return@postDelayed
            // A certError of true keeps the page loading indicator; null or false clears it.
            if (getStateModel().certError != true) getStateModel().paymentPageLoadingInProgress = false
            getStateModel().paymentInProgress = false
            getStateModel().backEnabled = true
            sendStateModel()
        }, HIDE_WEBPAGE_PROGRESS_DELAY)
    }

    fun setOrderInteractor(orderCachedInteractor: OrderCachedInteractor) {
        this.orderCachedInteractor = orderCachedInteractor
    }

    fun setBookedInsuranceIds(insuranceIds: List<Int>?) {
        bookedInsuranceIds = insuranceIds
    }

    fun setPaymentInteractor(paymentInteractor: PaymentInteractor) {
        this.paymentInteractor = paymentInteractor
    }

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider) {
        this.schedulersProvider = schedulersProvider
    }

    /**
     * Same as the confirmation error route, but no error dialog is set. The booking is kept, and
     * insurance ids are still forwarded.
     */
    fun onCertErrorProceed() {
        navigation?.let {
            val bookingConfirmationNavigationUnit = BookingConfirmationNavigationUnit()
            val bookingConfUnit = BookingConfirmationNavigationUnit.BookingConfirmationData()

            if (bookedInsuranceIds != null) {
                bookingConfUnit.insuranceIdsNeedToCancel = ArrayList()
                bookingConfUnit.insuranceIdsNeedToCancel?.addAll(bookedInsuranceIds!!.map { it.toLong() })
            }
            bookingConfUnit.setFromPaymentWithError(true)
            bookingConfirmationNavigationUnit.setNavigationData(bookingConfUnit)
            bookingConfirmationNavigationUnit.setBackNavigation(true)
            it.open(bookingConfirmationNavigationUnit)
            it.close()
        }
    }

    /**
     * Cancels the booking and returns to passenger passages with back navigation only, with no
     * dialog data.
     */
    fun onBookingCancelProceed() {
        cancelBooking()
        navigation?.let {
            val passengerPassagesNavigationUnit = PassengerPassagesNavigationUnit()
            passengerPassagesNavigationUnit.setBackNavigation(true)
            it.open(passengerPassagesNavigationUnit)
        }
    }

    fun onFormShown() {
        getStateModel().isFormShown = true
        sendStateModel()
    }

    /**
     * Back is re-enabled 2000 ms after the keyboard hides. A new main-looper handler is used, so
     * the removeCallbacksAndMessages calls on hideProgressHandler do not cancel this re-enable.
     */
    fun onHideKeyboard(){
        if  (keyboardIsShown == false) return
        keyboardIsShown = false
        Handler(Looper.getMainLooper()).postDelayed({
            stateModel.backEnabled = true
            sendStateModel()
        }, HIDE_WEBPAGE_PROGRESS_DELAY)
    }

    /**
     * Back is disabled on every call, even when the keyboard was already marked as shown.
     */
    fun onShowKeyboard(keyboardHeight: Int){
        if (keyboardIsShown == false) keyboardIsShown = true

        stateModel.backEnabled = false
        sendStateModel()
    }

    /**
     * Result of the first, timed status check. It stores the transaction infos, routes by status,
     * and then refreshes the cached orders.
     */
    inner class OnTransactionInfoSuccess : Action1<TransactionStatusModel> {
        override fun call(transactionStatusModel: TransactionStatusModel) {
            getStateModel().transactionInfo = transactionStatusModel.transactionInfos
            sendStateModel()
            setTransactionStatus(transactionStatusModel)
            updateOrders()
        }
    }

    /**
     * Result of the no-timeout retry started by onTransactionInfoTimeoutFirst. Its handling
     * matches the first check.
     */
    inner class OnTransactionInfoSuccess2 : Action1<TransactionStatusModel> {
        override fun call(transactionStatusModel: TransactionStatusModel) {
            getStateModel().transactionInfo = transactionStatusModel.transactionInfos
            sendStateModel()
            setTransactionStatus(transactionStatusModel)
            updateOrders()
        }
    }

    inner class OnTransactionInfoError : Action1<Throwable> {
        override fun call(t: Throwable) {
            // Logs a payment with a null status and the current time, formatted as an ISO string
            // in StaticData.userTimeZone.
            ConfFuncs.trackPayment(null,
                    getSegmentCount(), DateTime(System.currentTimeMillis(), DateTimeZone.forTimeZone(StaticData.userTimeZone)).toString(), null)
            // A timeout gets one retry without a timeout. Any other error is stored in error, and
            // the loading, back and progress flags are reset.
            if (t is TimeoutException) {
                onTransactionInfoTimeoutFirst()
            } else {
                error = t
                getStateModel().isLoadingTransactionInfo = false
                getStateModel().backEnabled = true
                getStateModel().paymentInProgress = false
                sendStateModel()
            }
        }
    }

    inner class OnTransactionInfoError2 : Action1<Throwable> {
        override fun call(t: Throwable) {
            // A second timeout ends on the unconfirmed screen. isLoadingTransactionInfo was
            // already cleared when the retry started.
            if (t is TimeoutException) {
                onTransactionInfoTimeout()
            } else {
                error = t
                getStateModel().backEnabled = true
                getStateModel().paymentInProgress = false
                sendStateModel()
            }
        }
    }

    inner class OnUserDataLoadSuccess : Action1<UserDataModel> {
        override fun call(userData: UserDataModel) {
            setTransactionDetails(userData)

            // Null and false from getGarantyOfRefund both give false here.
            val isW2AB = userData.getAdditionalServices().getGarantyOfRefund() == true
            ConfFuncs.trackPaymentMethod(false, getSegmentCount(), isW2AB)

            paymentInit(userData)
        }
    }

    inner class OnUserDataLoadError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            throwable?.let {
                error        = it
            }
            getStateModel().paymentPageLoadingInProgress = false
            getStateModel().paymentInProgress = false
            sendStateModel()
            // Whatever the throwable was, navigation always uses a TimeoutException carrying the
            // generic connection message, with code -1.
            onWebError(WebServiceException(TimeoutException(getApp().getString(R.string.connection_error_dialog_text)), -1))
        }
    }

    inner class OnCancelBookingSuccess : Action1<Void> {
        override fun call(aVoid: Void?) {
            // Once the cancel request completes, the stored disposable is released.
            disposeCancelBooking()
        }
    }

    inner class OnCancelBookingError : Action1<Throwable> {
        override fun call(t: Throwable) {
            t.message?.let {
                disposeCancelBooking()
            }
        }
    }

    fun onWebError(throwable: Throwable?) {
        // Only a non-null throwable is logged, under PAYMENT_WEB_FAIL with a NO_URL prefix.
        throwable?.let { app.eventStreamerRepository.savePaymentEventPayload(EventStreamerRepository.PAYMENT_WEB_FAIL,
                "NO_URL : ${it.printStackTrace()}") }
        ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
        navigation?.let {
            val bookingConfirmationNavigationUnit = BookingConfirmationNavigationUnit()
            val bookingConfUnit = BookingConfirmationNavigationUnit.BookingConfirmationData()
            // The throwable goes to the confirmation screen along with the insurance ids, and the
            // payment stage is then closed.
            bookingConfUnit.setThrowableError(throwable)

            if (bookedInsuranceIds != null) {
                bookingConfUnit.insuranceIdsNeedToCancel = ArrayList()
                bookingConfUnit.insuranceIdsNeedToCancel?.addAll(bookedInsuranceIds!!.map { id -> id.toLong() })
            }

            bookingConfUnit.setFromPaymentWithError(true)

            bookingConfirmationNavigationUnit.setNavigationData(bookingConfUnit)
            bookingConfirmationNavigationUnit.setBackNavigation(true)
            it.open(bookingConfirmationNavigationUnit)
            it.close() //close payment stage
        }
    }

    fun unsubscribeStatus() {
        // Unsubscribes only when a subscription exists and is still active.
        if (!(statusSubscription?.isUnsubscribed ?: true)) statusSubscription?.unsubscribe()
    }

    fun onTransactionInfoTimeout() {
        // The flags are cleared without calling sendStateModel; the next step is navigation to the
        // unconfirmed screen.
        getStateModel().paymentInProgress = false
        getStateModel().isLoadingTransactionInfo = false
        openPaymentUnConfirmed()
    }

    /**
     * Second attempt after the first status check times out. When offline, it falls through to the
     * unconfirmed screen instead.
     */
    fun onTransactionInfoTimeoutFirst() {
        stateModel.paymentInProgress = false
        stateModel.isLoadingTransactionInfo = false

        if (app.networkHelper.isConnected("PaymentFragmentPresenter")) {
            statusSubscription = commandFactory.transactionInfoCommand.checkTransactionsStatusNoTimeout(
                    OnTransactionInfoSuccess2(),
                    OnTransactionInfoError2(),
                    MTicketingApplication.INSTANCE,
                    orderId)
        } else {
            onTransactionInfoTimeout()
        }
    }

    /**
     * Stores the user data first. Without a first booking result it returns with no change to the
     * loading flags.
     */
    private fun paymentInit(userDataModel: UserDataModel) {
        getStateModel().userData = userDataModel
        val bookingResultModel = userDataModel.bookingResultModel
        if (bookingResultModel == null || bookingResultModel.get(0) == null) {
            return
        }

        val paymentData: PaymentDataModel = bookingResultModel[0].paymentData
        // Copies the addInsurance choice from navigation into the payment data before mapping.
        paymentData.setAddInsurance(getStateModel().addInsurance)
        if (app.networkHelper.isConnected("PaymentFragmentPresenter")) {
            // Requests payment init for the first booking's order id. The result is observed on
            // the ui scheduler and released through autoDispose.
            autoDispose(paymentInteractor.paymentInitWithAuthorization(
                    userDataModel.bookingResultModel!![0].orderId?.toLong()!!,
                    PaymentDataMapper.mapPaymentDataModel(paymentData,
                            null,
                            userDataModel.getAdditionalServices()))
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({
                        // Loading emissions are ignored. Success stores the redirection form for
                        // the view and logs it as a redirect.
                        when (it) {
                            is Resource.Loading -> {}
                            is Resource.Success -> {
                                getStateModel().redirectionForm = PaymentCallbackRedirectionInfoMapper.map(it.data!!).form
                                getApp().eventStreamerRepository.savePaymentEventPayload(EventStreamerRepository.PAYMENT_REDIRECTS,
                                        getStateModel().redirectionForm)
                                getStateModel().paymentInProgress = false

                                sendStateModel()
                            }
                            is Resource.Failure -> {
                                ConfFuncs.trackPayment(null,
                                        getSegmentCount(), DateTime(System.currentTimeMillis(), DateTimeZone.forTimeZone(StaticData.userTimeZone)).toString(), null)
                                getStateModel().paymentPageLoadingInProgress = false
                                getStateModel().paymentInProgress = false
                                sendStateModel()
                                // serverMessageText is null unless the exception is an
                                // MTException.HttpException that carries a server message;
                                // otherwise the connection error text is passed to
                                // defaultValueIfNull.
                                val serverMessage =
                                        (it.exception as? MTException.HttpException)?.serverMessage
                                val serverMessageText = serverMessage?.message
                                val defaultMessage = app.getString(R.string.connection_error_dialog_text)
                                val message = serverMessageText.defaultValueIfNull(defaultMessage)
                                onWebError(WebServiceException(TimeoutException(message), -1))
                            }
                        }
                    }, {
                        // A stream error, as opposed to a Failure resource, is passed to
                        // onWebError unchanged.
                        ConfFuncs.trackPayment(null, getSegmentCount(),
                                DateTime(System.currentTimeMillis(), DateTimeZone.forTimeZone(StaticData.userTimeZone)).toString(), null)
                        getStateModel().paymentPageLoadingInProgress = false
                        getStateModel().paymentInProgress = false
                        sendStateModel()
                        onWebError(it)
                    }))

        } else {
            // When offline, no request is made and the generic connection error is shown.
            getStateModel().paymentPageLoadingInProgress = false
            getStateModel().paymentInProgress = false
            sendStateModel()
            onWebError(WebServiceException(TimeoutException(app.getString(R.string.connection_error_dialog_text)), -1))
        }
    }

    /**
     * Replaces the ids from navigation with those of the first booking result. The aggregator name
     * comes from that result's payment data.
     */
    private fun setTransactionDetails(userData: UserDataModel) {
        if (userData.bookingResultModel == null || userData.bookingResultModel!![0] == null) {
            return
        }

        orderId = userData.bookingResultModel!![0].orderId.toLong()
        orderGUID = userData.bookingResultModel!![0].orderGUID.toLong()
        transactionId = userData.bookingResultModel!![0].transactionId
        aggregatorName = userData.bookingResultModel!![0].paymentData.getAggregatorId()
    }

    private fun setTransactionStatus(transactionStatus: TransactionStatusModel) {
        // SUCCESSFUL and RETURNED are tracked and open their screens. UNSUCCESSFUL goes to booking
        // confirmation, and UNCONFIRMED and IN_PROGRESS open their screens. Any other status
        // navigates nowhere.
        if (transactionStatus.getStatus() == TransactionStatusModel.Status.SUCCESSFUL) {
            ConfFuncs.trackPayment(transactionStatus.getStatus(), getSegmentCount(), null, null)
            openPaymentSuccess(transactionStatus)
        } else if (transactionStatus.getStatus() == TransactionStatusModel.Status.UNSUCCESSFUL) {
            onTransactionUnsuccessfulStatus()
        } else if (transactionStatus.getStatus() == TransactionStatusModel.Status.UNCONFIRMED) {
            openPaymentUnConfirmed()
        } else if (transactionStatus.getStatus() == TransactionStatusModel.Status.IN_PROGRESS) {
            openPaymentInProgress()
        } else if (transactionStatus.getStatus() == TransactionStatusModel.Status.RETURNED) {
            ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase))
            openPaymentReturned()
        }
        // The flags are cleared after every status, including statuses that are not handled.
        getStateModel().isLoadingTransactionInfo = false
        getStateModel().paymentInProgress = false
        sendStateModel()
    }

    /**
     * Opens booking confirmation with the unsuccessful dialog, keeps the booking, forwards the
     * insurance ids, and closes the payment stage.
     */
    fun onTransactionUnsuccessfulStatus() {
        navigation?.let {
            val bookingConfirmationNavigationUnit = BookingConfirmationNavigationUnit()
            val bookingConfUnit = BookingConfirmationNavigationUnit.BookingConfirmationData()
            bookingConfUnit.setShowUnsuccesfullDialog(true)

            if (bookedInsuranceIds != null) {
                bookingConfUnit.setInsuranceIdsNeedToCancel(ArrayList())
                bookingConfUnit.getInsuranceIdsNeedToCancel()?.addAll(bookedInsuranceIds!!.map { id -> id.toLong() })

            }

            bookingConfUnit.setFromPaymentWithError(true)
            bookingConfUnit.setShowUnsuccesfullDialog(true)

            bookingConfirmationNavigationUnit.setNavigationData(bookingConfUnit)
            bookingConfirmationNavigationUnit.setBackNavigation(true)
            it.open(bookingConfirmationNavigationUnit)
            it.close() //close payment stage
        }
    }

    /**
     * Clears the nearest trip order on the shared SearchViewModel, then refreshes the cached
     * orders. The refresh work runs on io, its results arrive on ui, and no result handler is
     * attached.
     */
    private fun updateOrders() {
        val mInstance: SearchViewModel = com.evvotia.common.view.stages.search.viewmodel.SearchViewModel.Companion.getInstance()
        mInstance.setNearestTripOrder(null)
        orderCachedInteractor.updateOrders_paginated()
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe()
    }
}
