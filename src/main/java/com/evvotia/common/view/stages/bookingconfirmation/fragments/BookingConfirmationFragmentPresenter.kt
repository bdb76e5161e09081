/*
 * Drives the booking confirmation screen: it loads a held booking into view state, offers extra
 * services, runs a countdown until the hold lapses, and starts payment by card or SBP.
 * onFirstCreate chains client settings, booking results, view-model mapping, the seat-change check
 * and the service checks into onViewModelSuccess, which fills the view model and starts the timer.
 * onNextClick then selects payment data, cancels unwanted insurance and books newly checked
 * insurance. It hands off through prepareForInitPayment and a data-loading callback to
 * initPayment. Long-running operations keep their disposables in fields that are cleared once a
 * terminal result arrives. Repositories, interactors and the scheduler provider come through
 * setters and must be set before these flows run.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import android.os.Bundle
import android.util.Log

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.StaticData
import com.evvotia.common.data.services.TimerService
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.data.services.mappers.InsuranceBookingMapper
import com.evvotia.common.data.services.mappers.PaymentCallbackRedirectionInfoMapper
import com.evvotia.common.data.services.mappers.PaymentDataMapper
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.BookingConfirmationPassengersViewModel
import com.evvotia.common.domain.models.BookingConfirmationViewModel
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.PaymentDataModel
import com.evvotia.common.domain.models.TicketModel
import com.evvotia.common.domain.models.to50.AdditionalServices
import com.evvotia.common.domain.models.to50.BaggageWagonModel
import com.evvotia.common.domain.models.to50.BookingConfirmationPriceModel
import com.evvotia.common.domain.models.to50.ServiceAmountsModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.UserDataModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.common.entity.insurance.domain.InsurancePoliciesOpResultDomainEntity
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.payment.PaymentInteractor
import com.evvotia.common.model.mapper.promocode.PromoCodeMapper
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.booking.BookingRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.common.FlowableCreate
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.utils.sbp.SBPBanks
import com.evvotia.common.view.navigation.BookingConfirmationNavigationUnit
import com.evvotia.common.view.navigation.PageContactsNavigationUnit
import com.evvotia.common.view.navigation.PageHelpNavigationUnit
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.common.view.stages.payment.service.DataForAnalytics

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import java.util.Locale

/**
 * The two type arguments are the state model (dialog flags, timer values, the loaded
 * BookingConfirmationViewModel) and the screen view model (insurance, payment, progress fields).
 * Methods write to both and push changes to the view with sendStateModel. commandFactory is public
 * and supplies most of the services used here.
 */
class BookingConfirmationFragmentPresenter(val commandFactory: CommandFactory, private val analyticsService: AnalyticsService) :
    BasePresenter<BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>() {

    /**
     * Resolved from the application singleton when the presenter is constructed, so the
     * application must already be initialised; it is used only by the promo-code checkout in
     * OnGetOrderGuidSuccsess.
     */
    private val apiService: ApiService = MTicketingApplication.getInstance().apiService

    /**
     * These six dependencies arrive through the setter methods near the end of the class, not the
     * constructor. Every use dereferences them with !!, so a flow started before its setter ran
     * throws NullPointerException.
     */
    private var schedulersProvider: SchedulersProvider? = null
    private var bookingRepository: BookingRepository? = null
    private var authorizationRepository: AuthorizationRepository? = null
    private var clientSettingsRepository: ClientSettingsRepository? = null
    private var orderCachedInteractor: OrderCachedInteractor? = null
    private var paymentInteractor: PaymentInteractor? = null
    /**
     * Each disposable tracks one in-flight operation. bookInsurance and onNextClick return early
     * while their field holds an undisposed value, and the matching dispose method nulls the field
     * after a terminal Success or Failure, which lets the next call through.
     */
    private var bookInsuranceDisposable: Disposable? = null
    private var initPaymentDisposable: Disposable? = null
    private var nextClickDisposable: Disposable? = null
    private var authorizationDisposable: Disposable? = null
    private var prepareBookingDisposable: Disposable? = null

    /**
     * An RxJava 1 subscription, unlike the RxJava 2 disposables above; pauseTimer unsubscribes it,
     * and startTimer and resumeTimer assign a new one.
     */
    private var timerSubscription: Subscription? = null

    /**
     * Books the insurance products the user checked that are not yet booked, then continues to
     * payment with insurance included. Called from onNextClick after unwanted insurance has been
     * cancelled and the booking results saved.
     */
    private fun bookInsurance(
        checkedInsurances: List<InsuranceProductUiEntity>,
        orderid: Long,
        paymentType: PaymentDataModel.Type,
    ) {
        // A second call while a booking request is still pending is ignored, so the same products
        // are not sent twice.
        if (bookInsuranceDisposable != null && !bookInsuranceDisposable!!.isDisposed) {
            return
        }
        val insuranceIds = checkedInsurances.map { it.id.toLong() }
        // orderid is the order GUID of the first booking result, passed in by onNextClick.
        val insuranceObservable = orderCachedInteractor!!.bookInsuranceProducts(insuranceIds, orderid)
            .subscribeOn(schedulersProvider!!.io())
            .observeOn(schedulersProvider!!.ui())
        // Only Success and Failure end the subscription; Loading emissions match neither branch
        // and keep the disposable live, so the guard above stays closed until a terminal result.
        bookInsuranceDisposable = insuranceObservable
            .subscribe({ res ->
                if (res is Resource.Success) {
                    val data = res.data
                    // A Success whose payload has no success list is handled as a booking failure,
                    // not as an empty success.
                    if (data?.success != null) {
                        getViewModel().showInsuranceBookingError = false
                        // The booked policies are stored in mapped form, and the screen's
                        // insurance list is replaced by what ConfFuncs.onInsuranceBookingSuccess
                        // returns for the same response; the cast requires that result to be a
                        // mutable list.
                        commandFactory.userSearchParamsService.storeInsuranceBooking(
                            InsuranceBookingMapper().mapApi7List(
                                data.success
                            )
                        )
                        viewModel.insurance = ConfFuncs.onInsuranceBookingSuccess(
                                data.success,
                                viewModel.insurance!!
                            ) as MutableList<InsuranceProductUiEntity>
                        // The second argument is true only for SBP_PAY; every other type, card
                        // included, takes the card branch in initPayment.
                        prepareForInitPayment(true, paymentType == PaymentDataModel.Type.SBP_PAY)
                    } else {
                        getViewModel().showInsuranceBookingError = true
                        getViewModel().isFromPaymentWithError = true
                        // Recording these IDs makes getInsuranceProductIdToCancel return them on
                        // the next Next click, so they are passed to cancelInsuranceProducts
                        // before payment is tried again. isFromPaymentWithError marks this attempt
                        // as failed.
                        viewModel.insuranceIdsNeedToCancel = checkedInsurances.map { it.id.toLong() }
                        // The current time in StaticData.userTimeZone, formatted by
                        // DateTime.toString in ISO-8601 with its offset, is passed as the third
                        // trackPayment argument.
                        ConfFuncs.trackPayment(
                            null,
                            segmentCount,
                            DateTime(
                                System.currentTimeMillis(),
                                DateTimeZone.forTimeZone(StaticData.userTimeZone)
                            ).toString(),
                            null
                        )
                    }
                    disposeBookInsuranceDisposable()
                } else if (res is Resource.Failure) {
                    getViewModel().showInsuranceBookingError = true
                    getViewModel().isFromPaymentWithError = true
                    viewModel.insuranceIdsNeedToCancel = checkedInsurances.map { it.id.toLong() }
                    disposeBookInsuranceDisposable()
                }
            }) { throwable -> ThrowableHelper.logError(throwable, true); disposeBookInsuranceDisposable() }
    }

    /**
     * Converts raw booking results into the screen model through a command.
     * stateModel.trainsSupportRegistration, isTransfer and isPreBooking are read at call time; on
     * the first load this runs before checkAvailableServices has called setTrainRegistration.
     */
    private fun bookingViewModelMap(bookingResultModel: List<BookingResultModel>): Flowable<Resource<BookingConfirmationViewModel>> {

        return commandFactory.bookingConfirmationViewModelCommand
            .getBookingConfirmationViewModelFlowable(
                bookingResultModel,
                app.resources,
                stateModel.trainsSupportRegistration,
                viewModel.isTransfer,
                viewModel.isPreBooking
            )
    }

    /**
     * Returns a chain that cancels the given insurance products and then saves the booking
     * results. When there is nothing to cancel, or no model to take the order GUID from, it only
     * saves them.
     */
    private fun cancelBookInsuranceFlowable(
        productID: List<Long>?,
        bookingResultModel: BookingResultModel?,
        brms: List<BookingResultModel>
    ): Flowable<Resource<List<BookingResultModel>>> {
        // A null ID list and an empty one are treated the same: nothing to cancel.
        return if (productID == null || productID.isEmpty()) {
            commandFactory.bookingResultCommand.saveResultFlowable(brms)
        } else if (bookingResultModel == null) {
            commandFactory.bookingResultCommand.saveResultFlowable(brms)
        } else {
            // Cancellation runs before results are saved. Its outcome never blocks the chain:
            // Success clears the IDs left by a failed booking and updates the insurance list, and
            // Failure still saves the results so payment can proceed.
            orderCachedInteractor!!
                .cancelInsuranceProducts(
                    productID,
                    bookingResultModel.orderGUID.toLong()
                )
                .observeOn(schedulersProvider!!.ui())
                .flatMap { res ->
                    when (res) {
                        is Resource.Loading -> {
                            // Loading from the cancellation is passed on retyped, so downstream
                            // sees Loading and the results are neither saved nor acted on yet.
                            Resource.Loading<List<BookingResultModel>>().toFlowable()
                        }
                        is Resource.Success<InsurancePoliciesOpResultDomainEntity> -> {
                            viewModel.insuranceIdsNeedToCancel = null
                            res.data?.success?.let { successList ->
                                viewModel.insurance = ConfFuncs.onCancelInsuranceBookingSuccess(
                                        successList,
                                        viewModel.insurance
                                    ) as MutableList<InsuranceProductUiEntity>?
                            }
                            commandFactory.bookingResultCommand.saveResultFlowable(brms)
                        }
                        is Resource.Failure -> {
                            commandFactory.bookingResultCommand.saveResultFlowable(brms)
                        }
                        else -> {
                            // Any Resource subtype other than the three handled ones throws here,
                            // and the exception ends the chain through onError.
                            throw NoWhenBranchMatchedException()
                        }

                    }
                }
        }
    }

    /**
     * Queries the authorization state once and stores it in viewModel.isAuthorized, which
     * isInsuranceAndGVSelectedByConditionsOrTime reads. onFirstCreate starts it alongside the
     * booking chain, and nothing waits for its answer.
     */
    private fun checkAuthorization() {
        val authorizationObservable =
            authorizationRepository!!
                .isAuthorized().subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
        authorizationDisposable =
            authorizationObservable.subscribe(
                { response: Resource<Boolean?>? ->
                    if (response is Resource.Success<Boolean?>) {
                        // A Success without data keeps the previous isAuthorized value, while a
                        // Failure sets it to false.
                        if (response.data != null) {
                            viewModel.isAuthorized = response.data!!
                        }
                        disposeAuthorizationDisposable()
                    } else if (response is Resource.Failure) {
                        viewModel.isAuthorized = false
                        disposeAuthorizationDisposable()
                    }
                }
            ) { throwable ->
                if (throwable == null) {
                    return@subscribe
                }
                ThrowableHelper.logError(throwable, true)
                disposeAuthorizationDisposable()
            }
    }

    /**
     * Adds to each passenger the meal and baggage options that the wagons offer, records which
     * trains support e-registration, and sets up the guaranteed fee refund offer. In these helpers
     * index 0 of the wagon and train arrays feeds the There fields and index 1 the Back fields.
     * bvm is changed in place and always emitted as Success.
     */
    private fun checkAvailableServices(bvm: BookingConfirmationViewModel): Flowable<Resource<BookingConfirmationViewModel>> {
        // The wagon and train arrays come from the stored user data model, not from bvm.
        val trains = commandFactory.userDataModelCommand50.getUserDataModel()
        setTrainRegistration(trains.wagonModel)

        val modelsOptional: List<BookingConfirmationPassengersViewModel?>? =
            bvm.passengersViewModelList

        // Turns false as soon as any passenger in either direction has the ADULTNONREFUNDABLE
        // tariff, compared ignoring case, and that then removes the guaranteed refund offer in
        // setGrantedFeeRefund. Example: two passengers, the second with "adultnonrefundable" as
        // tariffCategoryObratno, gives false.
        var isAdultTicket = true
        if (modelsOptional != null) {
            for (model in modelsOptional) {
                // Null entries are skipped entirely and take no part in the tariff check.
                if (model == null) {
                    continue
                }
                if (model.tariffCategoryTuda != null &&
                    TicketModel.Category.ADULTNONREFUNDABLE.name
                        .compareTo(model.tariffCategoryTuda!!, true) == 0
                ) {
                    isAdultTicket = false
                } else if (
                    model.tariffCategoryObratno != null &&
                    TicketModel.Category.ADULTNONREFUNDABLE.name
                        .compareTo(model.tariffCategoryObratno!!, true) == 0
                ) {
                    isAdultTicket = false
                }
                // The tariff check above runs for every passenger, but meal and baggage options
                // are added only for passengers with allowBaggage.
                if (!model.allowBaggage) {
                    continue
                }
                if (isAdditionalMealsThereAvailable(trains.wagonModel)) {
                    // Meals(true) only marks the option available; nothing here sets it back, so
                    // when the wagon lacks the service the model keeps whatever meals value it
                    // already had.
                    model.mealsThere = BookingConfirmationPassengersViewModel.Meals(true)
                }
                if (isAdditionalMealsBackAvailable(trains.wagonModel)) {
                    model.mealsBack = BookingConfirmationPassengersViewModel.Meals(true)
                }
                val baggageWagonsThere = getBaggageWagonsThere(trains.trainModel)
                // && binds tighter than ||, so this reads: extra hand luggage, or (baggage room
                // service and at least one baggage wagon), or pet transport. Example: baggage room
                // offered with no baggage wagons and neither other service gives false, and
                // baggageThere stays unset.
                if (isExtraHandBaggageThereAvailable(trains.wagonModel) ||
                    isBaggageInRoomThereAvailable(trains.wagonModel) &&
                    baggageWagonsThere != null && baggageWagonsThere.size > 0 ||
                    isPetTransportationAvailableThere(trains.wagonModel)
                ) {
                    // The first five arguments repeat the checks above; the remaining seven are
                    // passed as null here.
                    model.baggageThere = BookingConfirmationPassengersViewModel.Baggage(
                        isExtraHandBaggageThereAvailable(trains.wagonModel),
                        isBaggageInRoomThereAvailable(trains.wagonModel),
                        baggageWagonsThere,
                        isLongHandyBaggageAvailableThere(trains.wagonModel),
                        isPetTransportationAvailableThere(trains.wagonModel),
                        null, null, null, null, null, null, null
                    )
                }
                // The same rule as the There block, using index 1. With a single wagon every Back
                // helper returns false and getBaggageWagonsBack returns null, so baggageBack is
                // not set.
                val baggageWagonsBack = getBaggageWagonsBack(trains.trainModel)
                if (isExtraHandBaggageBackAvailable(trains.wagonModel) ||
                    isBaggageInRoomBackAvailable(trains.wagonModel) &&
                    baggageWagonsBack != null && baggageWagonsBack.size > 0 ||
                    isPetTransportationAvailableBack(trains.wagonModel)
                ) {
                    model.baggageBack = BookingConfirmationPassengersViewModel.Baggage(
                        isExtraHandBaggageBackAvailable(trains.wagonModel),
                        isBaggageInRoomBackAvailable(trains.wagonModel),
                        baggageWagonsBack,
                        isLongHandyBaggageAvailableBack(trains.wagonModel),
                        isPetTransportationAvailableBack(trains.wagonModel),
                        null, null, null, null, null, null, null
                    )
                }
            }
        }

        // isAdultTicket decides whether any offer is built; the selection flag from bvm is passed
        // on as the buy argument.
        setGrantedFeeRefund(
            trains.wagonModel,
            isAdultTicket,
            bvm.isGuaranteedFeeRefundServiceSelected
        )
        return Resource.Success(bvm).toFlowable()
    }

    /**
     * Compares the seats in bvm with the stored passage info. When ConfFuncs reports a change with
     * a message, it sets the flags for the seats-replaced dialog. It emits bvm unchanged in every
     * case, and the flags reach the view with the sendStateModel call in onViewModelSuccess.
     */
    private fun checkSeatsChanged(bvm: BookingConfirmationViewModel): Flowable<Resource<BookingConfirmationViewModel>> {
        return FlowableCreate { emitter ->

            val allPassagesInfo =
                commandFactory.userSearchParamsService.getAllPassagesInfo()
            // With no stored passage info there is nothing to compare, so no dialog is raised.
            if (allPassagesInfo.isNotEmpty()) {

                val resultOfCheckingChangedSeats =
                    ConfFuncs.isSeatsChanged(bvm, allPassagesInfo, viewModel.isTransfer)

                // first must not be null, since !! throws on null, and a change reported without
                // message text raises no dialog.
                if (resultOfCheckingChangedSeats.first!! && resultOfCheckingChangedSeats.second != null) {
                    stateModel.isShowSeatsReplacedDialog = true
                    stateModel.seatsReplacedDialogText = resultOfCheckingChangedSeats.second
                }
            }
            emitter.onNext(Resource.Success(bvm))
        }
    }

    private fun disposeAuthorizationDisposable() {
        if (authorizationDisposable != null) {
            if (!authorizationDisposable!!.isDisposed) authorizationDisposable!!.dispose()
            authorizationDisposable = null
        }
    }

    /**
     * The Back train sits at index 1, so at least two entries are needed; a null element at that
     * index throws through !!.
     */
    private fun getBaggageWagonsBack(trains: Array<out TrainTripModel?>?): List<BaggageWagonModel>? {
        return if (trains != null && trains.size > 1) {
            (trains[1]!!.baggageWagons)
        } else {
            null
        }
    }

    /**
     * Same as getBaggageWagonsBack but for index 0; a null or empty array gives null.
     */
    private fun getBaggageWagonsThere(trains: Array<out TrainTripModel?>?): List<BaggageWagonModel>? {
        return if (trains != null && trains.isNotEmpty()) {
            (trains[0]!!.baggageWagons)
        } else {
            null
        }
    }

    /**
     * Picks the insurance product IDs to cancel before payment. It returns null when there is no
     * insurance list. IDs left by a failed bookInsurance take priority. Otherwise it returns
     * products already booked that the user has since unselected. Example: A booked and selected,
     * B booked and unselected, C not booked gives [B].
     */
    private fun getInsuranceProductIdToCancel(): List<Long>? {
        val insurances = viewModel.insurance

        return when {
            insurances == null -> null
            viewModel.insuranceIdsNeedToCancel != null -> viewModel.insuranceIdsNeedToCancel

            else -> insurances
                .filter { it.isBooked && !it.isSelected }
                .map { it.id.toLong() }
        }
    }

    /**
     * Starts payment for the first booking result. On success it shows the card form in a bottom
     * sheet or stores the SBP link; on failure it records analytics and shows the error. It is
     * called only through OnUserDataLoadSuccessForInitPayment, and a null userDataModel throws
     * through !!.
     */
    private fun initPayment(
        userDataModel: UserDataModel?,
        includeInsurance: Boolean,
        isSbp: Boolean,
    ) {
        // A null booking result list makes this a no-op: no payment is started and no error is
        // shown.
        userDataModel!!.getBookingResultModel()?.get(0)?.let { model ->
            if (app.networkHelper.isConnected("BookingConfirmationFragmentPresenter")) {
                val paymentData = model.paymentData
                // This changes the payment data object on the booking model itself, so the
                // insurance flag stays set on it after this call.
                paymentData.isAddInsurance = includeInsurance
                // The scenario and order ID come from the first booking result; the user's
                // additional services are mapped together with the payment data.
                val maybeInitPaymentResponse = paymentInteractor!!
                    .paymentInitWithAuthorization(
                        viewModel.getPreBookingScenario(model.segmentService),
                        userDataModel.getBookingResultModel()!![0].orderId.toLong(),
                        PaymentDataMapper.mapPaymentDataModel(
                            paymentData,
                            null,
                            userDataModel.additionalServices
                        )
                    )
                initPaymentDisposable = maybeInitPaymentResponse
                    .subscribeOn(schedulersProvider!!.io())
                    .observeOn(schedulersProvider!!.ui())
                    .subscribe(
                        { response ->
                            if (response is Resource.Success) {
                                // Pair(false, false) hides the small progress indicator that
                                // onNextClick or cancelInsurance turned on.
                                viewModel.smallProgress = Pair(false, false)
                                viewModel.isFromPaymentWithError = false
                                val data = response.data
                                if (data != null) {
                                    // The SBP branch reports whether a QR link came back and
                                    // stores the link even when it is null or empty; the card
                                    // branch stores the booking model together with the redirect
                                    // form.
                                    if (isSbp) {
                                        val sbpLink =
                                            PaymentCallbackRedirectionInfoMapper.mapSbpLink(data)

                                        stateModel.viewModel?.let { it ->
                                            if (!sbpLink.isNullOrEmpty())
                                                app.eventStreamerRepository.sendSBPQRReceivedEventPayload(
                                                    "orderId:${it.orderId}, QRExists"
                                                )
                                            else
                                                app.eventStreamerRepository.sendSBPQRReceivedEventPayload(
                                                    "orderId:${it.orderId}, QREmpty"
                                                )
                                        }

                                        viewModel.sbpLink = sbpLink
                                    } else {
                                        val paymentRedirectModel =
                                            PaymentCallbackRedirectionInfoMapper
                                                .map(data)
                                        viewModel.bottomsheetPayment = Pair(
                                                model,
                                                paymentRedirectModel.form
                                            )
                                    }
                                }
                                disposeInitPaymentDisposable()
                            } else if (response is Resource.Failure) {
                                // The failure time goes into the third trackPayment argument for
                                // card payments and the fourth for SBP.
                                val failDate = DateTime(
                                    System.currentTimeMillis(),
                                    DateTimeZone.forTimeZone(StaticData.userTimeZone)
                                ).toString()
                                ConfFuncs.trackPayment(
                                    null,
                                    segmentCount,
                                    if (isSbp) null else failDate,
                                    if (isSbp) failDate else null
                                )
                                viewModel.smallProgress = Pair(false, false)
                                viewModel.isFromPaymentWithError = true
                                if (isSbp) {
                                    stateModel.viewModel?.let {
                                        app.eventStreamerRepository.sendSBPQRReceiveServerErrorEventPayload(
                                            "orderId:${it.orderId}"
                                        )
                                    }
                                }
                                // An HTTP error clears the bottom sheet and shows the server's
                                // message when the response carried one, otherwise the exception's
                                // own message. An offline error shows the offline message, and any
                                // other failure only resets the progress and error flag.
                                if (response.exception is MTException.HttpException) {
                                    val exception: MTException = response.exception
                                    viewModel.bottomsheetPayment = null
                                    val err = exception as MTException.HttpException
                                    val serverMessage = err.serverMessage
                                    if (serverMessage != null) {
                                        setError(serverMessage.message)
                                    } else setError(err.message)
                                } else if (response.exception is MTException.OfflineException) {
                                    setOfflineError()
                                }
                                disposeNextClickDisposable()
                            }
                        }
                    ) { throwable ->
                        val failDate = DateTime(
                            System.currentTimeMillis(),
                            DateTimeZone.forTimeZone(StaticData.userTimeZone)
                        ).toString()
                        ConfFuncs.trackPayment(null, segmentCount, null, failDate)
                        viewModel.smallProgress = Pair(false, false)
                        viewModel.isFromPaymentWithError = true
                        setError(throwable)
                        disposeInitPaymentDisposable()
                    }
            } else {
                setOfflineError()
            }
        }
    }

    /**
     * The Meals, BaggageInRoom, ExtraHandBaggage and PetTransportation helpers share one shape:
     * the Back variant needs at least two wagons and reads index 1, the There variant reads index
     * 0. They return false for a null array, an array that is too short or null services, and
     * throw through !! when the wagon at that index is null.
     */
    private fun isAdditionalMealsBackAvailable(wagonModel: Array<out WagonModel?>?): Boolean {
        return (wagonModel != null &&
                wagonModel.size > 1 &&
                wagonModel[1]!!.services != null &&
                wagonModel[1]!!.services!!.contains(WagonModel.Service.MEALS))
    }

    private fun isAdditionalMealsThereAvailable(wagonModel: Array<out WagonModel?>?): Boolean {
        return (wagonModel != null &&
                wagonModel.isNotEmpty() &&
                wagonModel[0]!!.services != null &&
                wagonModel[0]!!.services!!.contains(WagonModel.Service.MEALS))
    }

    private fun isBaggageInRoomBackAvailable(wagonModel: Array<out WagonModel?>?): Boolean {
        return (wagonModel != null &&
                wagonModel.size > 1 &&
                wagonModel[1]!!.services != null &&
                wagonModel[1]!!.services!!.contains(WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM))
    }

    private fun isBaggageInRoomThereAvailable(wagonModel: Array<out WagonModel?>?): Boolean {
        return (wagonModel != null &&
                wagonModel.isNotEmpty() &&
                wagonModel[0]!!.services != null &&
                wagonModel[0]!!.services!!.contains(WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM))
    }

    private fun isExtraHandBaggageBackAvailable(wagonModel: Array<out WagonModel?>?): Boolean {
        return (wagonModel != null &&
                wagonModel.size > 1 &&
                wagonModel[1]!!.services != null &&
                wagonModel[1]!!.services!!.contains(WagonModel.Service.EXTRA_HAND_LUGGAGE))
    }

    private fun isExtraHandBaggageThereAvailable(wagonModel: Array<out WagonModel?>?): Boolean {
        return (wagonModel != null &&
                wagonModel.isNotEmpty() &&
                wagonModel[0]!!.services != null &&
                wagonModel[0]!!.services!!.contains(WagonModel.Service.EXTRA_HAND_LUGGAGE))
    }

    /**
     * Decides whether insurance and the guaranteed refund start preselected. With the
     * addRefundServiceWithInsurance setting off, the answer is only the time-based availability
     * from the settings repository. With it on, one of several conditions is enough: an authorized
     * user, two or more passengers, only infant or child passengers, or trip details that pass
     * isInsuranceSelected or isInsuranceSelectedForTwoSegments.
     */
    private fun isInsuranceAndGVSelectedByConditionsOrTime(): Boolean {
        return if (!clientSettingsRepository!!.addRefundServiceWithInsurance) {
            // The whole || chain after else belongs to the else branch. The elvis operator binds
            // tighter than ||, so a null passenger list counts as false for the all-children test,
            // while an empty list passes it because all over no elements is true. Example: one
            // adult, not authorized, leaves the answer to the two trip-detail checks.
            clientSettingsRepository!!.isAdditionalServicesAvailableByTime()
        } else viewModel.isAuthorized
                || (
                (viewModel as BookingConfirmation_ViewModel).passengersViewModels?.size
                    ?: 0
                ) >= 2 || (
                ((viewModel as BookingConfirmation_ViewModel).passengersViewModels
                    ?.all { x ->
                        x.ageType == Passenger.AgeType.INFANT || x.ageType == Passenger.AgeType.CHILD
                    }
                    ?: false
                        || isInsuranceSelected()
                        || isInsuranceSelectedForTwoSegments())
                )
    }

    /**
     * True only when every trip detail has a serviceClass starting with "1", an owner containing
     * the listed substring, and a brand equal, ignoring case, to one of the two listed names. The
     * first failing segment returns false at once. A null list gives false and an empty list gives
     * true.
     */
    private fun isInsuranceSelected(): Boolean {
        val tripDetails = (viewModel as BookingConfirmation_ViewModel).tripDetailsViewModels
        if (tripDetails != null) {
            for (tripDetail in tripDetails) {
                if (tripDetail.serviceClass == null || !tripDetail.serviceClass!!.startsWith("1")) return false
                val ownerName = tripDetail.owner
                if (ownerName == null || !ownerName.contains("ДОСС")) return false
                val brandName = tripDetail.brand
                if (brandName?.lowercase(Locale.ROOT) != "сапсан" && brandName?.lowercase(Locale.ROOT) != "ласточка"
                ) return false
            }
            return true
        }
        return false
    }

    /**
     * Applies only to exactly two trip details. Each segment must pass one of the continue checks:
     * the owner and brand pair as in isInsuranceSelected, without its serviceClass condition, or
     * an owner or brand that, upper-cased, contains one of the listed substrings. A segment that
     * passes none of them returns false.
     */
    private fun isInsuranceSelectedForTwoSegments(): Boolean {
        val tripDetails = (viewModel as BookingConfirmation_ViewModel).tripDetailsViewModels
        if (tripDetails != null && tripDetails.size == 2) {
            if (tripDetails.isNotEmpty()) {
                for (tripDetailsViewModel in tripDetails) {
                    if (tripDetailsViewModel.owner != null && tripDetailsViewModel.owner!!.contains("ДОСС") &&
                        (tripDetailsViewModel.brand?.lowercase(Locale.ROOT) == "сапсан" || tripDetailsViewModel.brand?.lowercase(Locale.ROOT) == "ласточка")
                    ) continue
                    if (tripDetailsViewModel.owner?.uppercase(Locale.ROOT)?.contains("ГРАНД") == true) continue
                    if (tripDetailsViewModel.owner?.uppercase(Locale.ROOT)?.contains("\u0413\u0420\u0410\u041d\u0414T") == true) continue
                    if (tripDetailsViewModel.brand?.uppercase(Locale.ROOT)?.contains("ГРАНД") == true) continue
                    if (tripDetailsViewModel.brand?.uppercase(Locale.ROOT)?.contains("\u0413\u0420\u0410\u041d\u0414T") == true) continue
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Long hand baggage depends only on the wagon type, COUPE or LUX at index 1 here and index 0
     * in the There variant, not on the services list.
     */
    private fun isLongHandyBaggageAvailableBack(wagonModel: Array<out WagonModel?>?): Boolean {
        return wagonModel != null &&
                wagonModel.size > 1 && (wagonModel[1]!!.type == WagonModel.Type.COUPE ||
                wagonModel[1]!!.type == WagonModel.Type.LUX)
    }

    private fun isLongHandyBaggageAvailableThere(wagonModel: Array<out WagonModel?>?): Boolean {
        return wagonModel != null &&
                wagonModel.isNotEmpty() && (wagonModel[0]!!.type == WagonModel.Type.COUPE ||
                wagonModel[0]!!.type == WagonModel.Type.LUX)
    }

    private fun isPetTransportationAvailableBack(wagonModel: Array<out WagonModel?>?): Boolean {
        return (wagonModel != null &&
                wagonModel.size > 1 &&
                wagonModel[1]!!.services != null &&
                wagonModel[1]!!.services!!.contains(WagonModel.Service.PET_TRANSPORTATION))
    }

    private fun isPetTransportationAvailableThere(wagonModel: Array<out WagonModel?>?): Boolean {
        return (wagonModel != null &&
                wagonModel.isNotEmpty() &&
                wagonModel[0]!!.services != null &&
                wagonModel[0]!!.services!!.contains(WagonModel.Service.PET_TRANSPORTATION))
    }

    /**
     * Leaves the screen, optionally cancelling the held order first. Navigation happens at once;
     * the cancel request runs in the background and its errors are dropped by the empty error
     * handler.
     */
    fun onBookingCancelProceed(
        doCancelBooking: Boolean = true,
        openSearch: Boolean = false
    ) {
        if (doCancelBooking) {
            // Under ONLY_TICKET_PRE_BOOKING no cancel request is made and the timer is not paused.
            if (viewModel.getPreBookingScenario(
                    viewModel.bookingConfirmationViewModel?.segmentService
                ) != Scenario.ONLY_TICKET_PRE_BOOKING
            ) {
                pauseTimer()

                // Only the first order ID is cancelled; a null or empty ID list skips the request,
                // though the timer has already been paused.
                val bookingOrderId = commandFactory.bookingOrderIdCommand.bookingOrderId
                if (bookingOrderId != null && bookingOrderId.size > 0) {
                    orderCachedInteractor!!.cancelBookOrder(
                            viewModel.getPreBookingScenario(
                                viewModel.bookingConfirmationViewModel?.segmentService
                            ),
                            bookingOrderId[0].toLong()
                        )
                        .subscribeOn(schedulersProvider!!.io())
                        .observeOn(schedulersProvider!!.ui())
                        .subscribe({ response ->
                            if (response is Resource.Success<*>) {
                                pauseTimer()
                            }
                        }, { })
                }
            }
        }
        // openSearch goes through ConfFuncs to the search screen; otherwise this screen is closed.
        if (openSearch) {
            ConfFuncs.openSearch(navigation)
        } else {
            navigation?.close()
        }
    }

    /**
     * While the transaction status check is in progress, meaning the first element of the pair is
     * true, Back is ignored; otherwise the cancel confirmation dialog is shown. The first element
     * must not be null.
     */
    override fun onBackPressed() {
        if (!viewModel.transactionStatusProgress.first!!) {
            viewModel.showBookingCancelDialog = true
        }
    }

    fun onBookingCancelClose() {
        viewModel.showBookingCancelDialog = false
    }

    /**
     * Reads the navigation flags, starts the authorization check, then builds the screen model.
     * Without a prepay order ID the full chain runs; with one, the available-services and
     * insurance steps are left out.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()

        // Without navigation data the transfer, prebooking and prepay fields keep their current
        // values, and the chain is chosen from those values.
        val navigationData = navigation?.getData(BookingConfirmationNavigationUnit())
        if (navigationData != null) {
            viewModel.isTransfer = navigationData.isTransfer
            viewModel.isPreBooking = navigationData.isPreBooking
            viewModel.prePayOrderId = navigationData.prepayOrderId
        }
        checkAuthorization()

        // Each flatMap below follows one rule: Loading and Failure are passed on retyped, so the
        // subscriber sees them as they came, and a Success with null data becomes a Failure
        // carrying an InternalException that names the missing type.
        if (viewModel.prePayOrderId == null) {
            prepareBookingDisposable = clientSettingsRepository!!.getClientSettings()
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<List<BookingResultModel>>().toFlowable()
                        is Resource.Failure -> Resource.Failure<List<BookingResultModel>>(it.exception).toFlowable()
                        is Resource.Success -> {
                            // The refundServiceWithInsurance setting is matched by name ignoring
                            // case, and its value counts as true only for "1". If the name occurs
                            // more than once the last entry wins, and if it is absent the state
                            // flag keeps its value.
                            it.data?.let { clientSettingsItems ->
                                clientSettingsItems.forEach { clientSettingsItem ->
                                    if (clientSettingsItem.name.compareTo(
                                            "refundServiceWithInsurance",
                                            true
                                        ) == 0
                                    ) {
                                        stateModel.refundServiceWithInsurance =
                                            clientSettingsItem.value.compareTo("1", true) == 0
                                    }
                                }
                                // The booking results are requested only after the settings
                                // arrive, so the flag above is set before the view model is built.
                                bookingRepository!!.getBookingResult()
                            }
                                ?: Resource.Failure<List<BookingResultModel>>(
                                    MTException.InternalException(
                                        "${List::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()
                        }
                    }
                }
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<BookingConfirmationViewModel>().toFlowable()
                        is Resource.Failure -> Resource.Failure<BookingConfirmationViewModel>(it.exception).toFlowable()
                        is Resource.Success -> {
                            it.data?.let { bookingResultModels -> bookingViewModelMap(bookingResultModels) }
                                ?: Resource.Failure<BookingConfirmationViewModel>(
                                    MTException.InternalException(
                                        "${List::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()
                        }
                    }
                }
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<BookingConfirmationViewModel>().toFlowable()
                        is Resource.Failure -> Resource.Failure<BookingConfirmationViewModel>(it.exception).toFlowable()
                        is Resource.Success -> {
                            it.data?.let { bookingConfirmationViewModel ->
                                checkSeatsChanged(
                                    bookingConfirmationViewModel
                                )
                            }
                                ?: Resource.Failure<BookingConfirmationViewModel>(
                                    MTException.InternalException(
                                        "${BookingConfirmationViewModel::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()
                        }
                    }
                }
                .observeOn(schedulersProvider!!.ui())
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<BookingConfirmationViewModel>().toFlowable()
                        is Resource.Failure -> Resource.Failure<BookingConfirmationViewModel>(it.exception).toFlowable()
                        is Resource.Success -> {
                            it.data?.let { bookingConfirmationViewModel ->
                                checkAvailableServices(
                                    bookingConfirmationViewModel
                                )
                            }
                                ?: Resource.Failure<BookingConfirmationViewModel>(
                                    MTException.InternalException(
                                        "${BookingConfirmationViewModel::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()
                        }
                    }
                }
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<BookingConfirmationViewModel>().toFlowable()
                        is Resource.Failure -> Resource.Failure<BookingConfirmationViewModel>(it.exception).toFlowable()
                        is Resource.Success -> {
                            it.data?.let { bookingConfirmationViewModel ->
                                getInsuranceMap(
                                    bookingConfirmationViewModel
                                )
                            }
                                ?: Resource.Failure<BookingConfirmationViewModel>(
                                    MTException.InternalException(
                                        "${BookingConfirmationViewModel::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()
                        }
                    }
                }
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe(
                    {
                        // A Loading result matches neither branch and keeps the chain subscribed
                        // until a terminal Success or Failure.
                        if (it is Resource.Success) {
                            it.data?.let(this::onViewModelSuccess)
                            disposePrepareBookingDisposable()
                        } else if (it is Resource.Failure) {
                            // The cause of a Failure is reported, or a general error when it has none.
                            onViewModelError(it.exception.cause ?: Throwable("Неизвестная ошибка"))
                            disposePrepareBookingDisposable()
                        }
                    }
                ) { throwable ->
                    if (throwable != null) {
                        // Unlike a Failure result, a stream error also pushes the state to the
                        // view and is logged.
                        setError(throwable)
                        sendStateModel()
                        ThrowableHelper.logError(throwable, true)
                    }
                    disposePrepareBookingDisposable()
                }
        } else if (viewModel.prePayOrderId != null) {
            // Same steps as the chain above up to checkSeatsChanged. The prepay path calls neither
            // checkAvailableServices nor getInsuranceMap, so baggage, meals, e-registration flags,
            // the refund offer and insurance pricing are not prepared here.
            prepareBookingDisposable = clientSettingsRepository!!.getClientSettings()
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<List<BookingResultModel>>().toFlowable()
                        is Resource.Failure -> Resource.Failure<List<BookingResultModel>>(it.exception).toFlowable()
                        is Resource.Success -> {
                            it.data?.let { clientSettingsItems ->
                                clientSettingsItems.forEach { clientSettingsItem ->
                                    if (clientSettingsItem.name.compareTo(
                                            "refundServiceWithInsurance",
                                            true
                                        ) == 0
                                    ) {
                                        stateModel.refundServiceWithInsurance =
                                            clientSettingsItem.value.compareTo("1", true) == 0
                                    }
                                }
                                bookingRepository!!.getBookingResult()
                            }
                                ?: Resource.Failure<List<BookingResultModel>>(
                                    MTException.InternalException(
                                        "${List::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()
                        }
                    }
                }
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<BookingConfirmationViewModel>().toFlowable()
                        is Resource.Failure -> Resource.Failure<BookingConfirmationViewModel>(it.exception).toFlowable()
                        is Resource.Success -> {
                            it.data?.let { bookingResultModels -> bookingViewModelMap(bookingResultModels) }
                                ?: Resource.Failure<BookingConfirmationViewModel>(
                                    MTException.InternalException(
                                        "${List::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()
                        }
                    }
                }
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<BookingConfirmationViewModel>().toFlowable()
                        is Resource.Failure -> Resource.Failure<BookingConfirmationViewModel>(it.exception).toFlowable()
                        is Resource.Success -> {
                            it.data?.let { bookingConfirmationViewModel ->
                                checkSeatsChanged(
                                    bookingConfirmationViewModel
                                )
                            }
                                ?: Resource.Failure<BookingConfirmationViewModel>(
                                    MTException.InternalException(
                                        "${BookingConfirmationViewModel::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()
                        }
                    }
                }
                .observeOn(schedulersProvider!!.ui())
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe(
                    {
                        if (it is Resource.Success) {
                            it.data?.let(this::onViewModelSuccess)
                            disposePrepareBookingDisposable()
                        } else if (it is Resource.Failure) {
                            onViewModelError(it.exception.cause ?: Throwable("Неизвестная ошибка"))
                            disposePrepareBookingDisposable()
                        }
                    }
                ) { throwable ->
                    if (throwable != null) {
                        setError(throwable)
                        sendStateModel()
                        ThrowableHelper.logError(throwable, true)
                    }
                    disposePrepareBookingDisposable()
                }
        } else {
            navigation!!.close()
        }
    }

    /**
     * Logs under the tag AndroidRuntime with the full stack trace, then passes the error to
     * setError.
     */
    private fun onViewModelError(throwable: Throwable) {
        Log.e("AndroidRuntime", throwable.localizedMessage, throwable)
        setError(throwable)
    }

    /**
     * Copies the loaded model into the view model and state model, decides whether insurance and
     * the refund start preselected, and sets the SBP button. It fixes the time limit on first load
     * and starts the countdown. A single sendStateModel at the end delivers all of these changes
     * together.
     */
    private fun onViewModelSuccess(vm: BookingConfirmationViewModel) {

        viewModel.tripDetailsViewModels = vm.tripDetailsViewModelList
        viewModel.passengersViewModels = vm.passengersViewModelList

        // Only the first insurance product is preselected, by the same rule that drives the refund
        // preselection.
        if (viewModel.insurance?.isNotEmpty() == true)
            viewModel.insurance?.get(0)?.isSelected = isInsuranceAndGVSelectedByConditionsOrTime()

        // Takes the destination city of the first trip detail, with defaultValueIfNull standing in
        // for null.
        StaticData.destinationCity =
            viewModel.tripDetailsViewModels?.get(0)?.cityTo.defaultValueIfNull()
        viewModel.clientContacts = Pair(vm.clientEmail, vm.clientPhone)
        // promoPrice is built from three groups: the order amounts, the There amounts and the Back
        // amounts.
        viewModel.promoPrice = BookingConfirmationPriceModel(
            ServiceAmountsModel().copy(vm.orderAmounts),
            ServiceAmountsModel().copy(vm.thereAmounts),
            ServiceAmountsModel().copy(vm.backAmounts)
        )
        stateModel.viewModel = vm
        viewModel.bookingConfirmationViewModel = vm
        // The SBP button stays only when the server enabled it and at least one SBP banking app is
        // installed, and each outcome sends its own analytics event. When the server did not
        // enable it, no event is sent.
        if (stateModel.viewModel!!.showSBPPayButton) {
            stateModel.viewModel!!.showSBPPayButton = SBPBanks.isSbpAppsExists().isNotEmpty()
            if (stateModel.viewModel!!.showSBPPayButton)
                analyticsService.trackAppMetricaEvent_StringError(R.string.anPresenceSBPay, null)
            else analyticsService.trackAppMetricaEvent_StringError(R.string.anNoButtonSBPay, null)
        }
        // The refund block runs when the server already marked the service selected or the
        // preselection rule holds, but the selected flag itself comes from the rule alone.
        // Example: server-selected with the rule false gives grantedRefundSelected false, with the
        // price still computed.
        if (vm.isGuaranteedFeeRefundServiceSelected || isInsuranceAndGVSelectedByConditionsOrTime()) {
            viewModel.grantedRefund?.let { grantedRefund ->
                grantedRefund.grantedRefundSelected =
                    isInsuranceAndGVSelectedByConditionsOrTime()
                grantedRefund.grantedRefundPrice = ConfFuncs.getGarantyOfReturnPrice(
                    viewModel,
                    grantedRefund.grantedRefundFee,
                    grantedRefund.isForBothSegments
                )
                viewModel.grantedRefund = grantedRefund
                // Stores the selection through userSearchParamsService, where
                // getAdditionalServices reads it back.
                storeAdditionalServices(grantedRefund)

            }
        }
        // -1 marks a limit not yet set, so later calls keep the first limit. Example: secondsLeft
        // 900 gives 900000 ms.
        if (stateModel.timeLimit == -1L) {
            stateModel.timeLimit = vm.secondsLeft * 1000
        }

        startTimer()
        sendStateModel()
    }

    /**
     * Chooses the payment data entry for the requested type on the first booking result, then
     * fills in promo code and price. The same list is returned, with only its first element
     * changed.
     */
    private fun prepareBookingResultModels(
        paymentType: PaymentDataModel.Type?,
        bookingResultModels: List<BookingResultModel>
    ): List<BookingResultModel> {
        // An empty list throws IndexOutOfBoundsException here.
        bookingResultModels[0]?.let { model ->
            var pType = paymentType
            // Without a type the card entry is used.
            if (pType == null) {
                pType = PaymentDataModel.Type.CREDITCARD
            }
            model.paymentDataList?.let {
                for (paymentDataModel in it) {
                    // Enum entries are compared by identity, which for enums is the same as ==. If
                    // no entry matches, the model keeps the payment data it already had.
                    if (paymentDataModel.type === pType) {
                        model.paymentData = paymentDataModel
                        break
                    }
                }
            }
            // Throws WebServiceException when no payment data ended up on the model; in
            // onNextClick the exception reaches the error handler, which shows it.
            putPaymentData(model, false)
        }
        return bookingResultModels
    }

    /**
     * Fills the payment data with the checked promo code and, unless noPrice is true, with the
     * booking price converted to Float. cancelInsurance passes true, so the stored price is kept
     * there.
     */
    private fun putPaymentData(bookingResultModel: BookingResultModel, noPrice: Boolean) {

        if (bookingResultModel.paymentData == null) {
            throw WebServiceException("Оплата временно не доступна")
        }

        bookingResultModel.paymentData.promoCode =
            PromoCodeMapper.mapToHessian(viewModel.promoCodeChecked)
        if (!noPrice) {
            bookingResultModel.paymentData.price =
                bookingResultModel.price.toFloat()
        }
    }

    /**
     * Builds the guaranteed refund offer from the wagons' refund fees. The offer is dropped when
     * enabled is false or when no wagon has a positive fee; a null wagon array leaves
     * viewModel.grantedRefund as it was.
     */
    private fun setGrantedFeeRefund(
        wagonModel: Array<out WagonModel?>?,
        enabled: Boolean,
        buy: Boolean
    ) {
        if (!enabled) {
            viewModel.grantedRefund = null
            return
        }
        wagonModel?.let { wagons ->
            val grantedRefund = UfsGrantedRefund(
                buy,
                false,
                false,
                0.0,
                0.0
            )
            for (i in wagons.indices) {
                val wagon = wagons[i]
                if (wagon != null) {
                    // A later wagon with a positive fee overwrites the fee of an earlier one.
                    // Example: fees 150.0 and 200.0 give fee 200.0 with both There and Back flags
                    // set; fees null and 200.0 give 200.0 with only Back. Indices above 1 change
                    // the fee but set no flag.
                    if (wagon.refundServiceFee != null && wagon.refundServiceFee!! > 0) {
                        grantedRefund.grantedRefundFee = wagon.refundServiceFee!!
                        when (i) {
                            0 -> grantedRefund.grantedRefundThere = true
                            1 -> grantedRefund.grantedRefundBack = true
                        }
                    }
                }
            }
            if (grantedRefund.grantedRefundFee > 0) {
                viewModel.grantedRefund = grantedRefund
            } else {
                viewModel.grantedRefund = null
            }
        }
    }

    /**
     * Holds one flag per wagon, copied from isERegistrationSupported, with null wagons left false;
     * a null array throws through !!.
     */
    private fun setTrainRegistration(wagons: Array<out WagonModel?>?) {
        stateModel.trainsSupportRegistration = BooleanArray(wagons!!.size)
        for (i in wagons.indices) {
            wagons[i]?.let { wagon ->
                stateModel.trainsSupportRegistration[i] = wagon.isERegistrationSupported
            }
        }
    }

    /**
     * Starts the countdown from stateModel.timerStart with stateModel.timeLimit. TimerSubscriber
     * turns each tick into minutes and seconds and shows the expiry dialog on completion.
     */
    private fun startTimer() {
        if (stateModel.timerStart == 0L) { // Начинаем сначала
            stateModel.timerStart = System.currentTimeMillis()
        } // Иначе продолжаем
        timerSubscription = commandFactory.getTimerCommand()
            .getTimerSubscription(
                stateModel.timerStart,
                stateModel.timeLimit,
                TimerSubscriber()
            )
    }

    /**
     * Cancels every product in the insurance list, booked or not. It refreshes the first booking
     * result's payment data without touching its price, saves the results, and when doNext is true
     * continues to card payment.
     */
    fun cancelInsurance(doNext: Boolean) {
        val insuranceIDs = mutableListOf<Long>()
        viewModel.insurance?.let { insurance ->
            for (uiEntity in insurance) {
                insuranceIDs.add(uiEntity.id.toLong())
            }
        }
        // The small progress indicator is turned on only when there is something to cancel.
        if (insuranceIDs.isNotEmpty()) {
            viewModel.smallProgress = Pair(true, false)
        }
        // Uses RxJava 1 observables and the RxJava 1 schedulers directly, not schedulersProvider.
        commandFactory.bookingResultCommand.resultObservable
            .flatMap { bookingResultModels ->
                val bookingResultModel = bookingResultModels[0]
                bookingResultModel?.let { model ->
                    val type = model.paymentData.type
                    model.paymentDataList?.let {
                        for (paymentDataModel in it) {
                            if (paymentDataModel.type === type) {
                                model.paymentData = paymentDataModel
                                break
                            }
                        }
                    }
                    putPaymentData(model, true)
                    // The cancel request runs on its own subscription with empty handlers. The
                    // chain does not wait for it, and its outcome never reaches the subscriber
                    // below.
                    orderCachedInteractor!!
                        .cancelInsuranceProducts(
                            insuranceIDs,
                            model.orderGUID.toLong()
                        )
                        .subscribeOn(schedulersProvider!!.io())
                        .observeOn(schedulersProvider!!.ui())
                        .subscribe({ }, { })
                }
                // The results are saved after putPaymentData has written the promo code into them.
                commandFactory.bookingResultCommand.saveResultObservable(
                    bookingResultModels
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ o ->
                if (doNext) onNextClick(PaymentDataModel.Type.CREDITCARD)
            }) { throwable ->
                viewModel.smallProgress = Pair(false, false)
                setError(throwable)
            }
    }

    /**
     * The four dispose methods share this pattern: dispose if still live, then set the field to
     * null so the matching guard lets the next call through. When the field is already null they
     * do nothing.
     */
    fun disposeBookInsuranceDisposable() {
        bookInsuranceDisposable?.let {
            if (!it.isDisposed) it.dispose()
            bookInsuranceDisposable = null
        }
    }

    fun disposeInitPaymentDisposable() {
        initPaymentDisposable?.let {
            if (!it.isDisposed) it.dispose()
            initPaymentDisposable = null
        }
    }

    fun disposeNextClickDisposable() {
        nextClickDisposable?.let {
            if (!it.isDisposed) it.dispose()
            nextClickDisposable = null
        }
    }

    fun disposePrepareBookingDisposable() {
        prepareBookingDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            prepareBookingDisposable = null
        }
    }

    /**
     * Reads the additional services that storeAdditionalServices writes.
     */
    fun getAdditionalServices(): AdditionalServices = commandFactory.userSearchParamsService.getAdditionalServices()

    fun getAnalyticsService(): AnalyticsService {
        return analyticsService
    }

    /**
     * For a normal booking, loads the stored insurance pricing into viewModel.insurance; for a
     * prebooking, leaves insurance untouched. In both cases the model is emitted unchanged.
     */
    fun getInsuranceMap(bookingConfirmationViewModel: BookingConfirmationViewModel): Flowable<Resource<BookingConfirmationViewModel>> {
        if (!viewModel.isPreBooking) {
            return FlowableCreate { emitter ->
                viewModel.insurance = commandFactory.userSearchParamsService.getInsurancePricing() as MutableList<InsuranceProductUiEntity>
                emitter.onNext(
                    Resource.Success(bookingConfirmationViewModel)
                )
            }
        } else return Resource.Success(
            bookingConfirmationViewModel
        ).toFlowable()
    }

    /**
     * Reading this property has a side effect: each read subscribes again, takes the first order
     * GUID and checks out stateModel.promoCode. Stream errors, including first() on an empty GUID
     * collection, go to OnCheckPromoError.
     */
    val orderGuidAndCheckoutPromocode: Unit
        get() {
            commandFactory.bookingOrderIdCommand.bookingOrderGUIDObservable
                .flatMap { orderGuid -> Observable.just(orderGuid.first()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnGetOrderGuidSuccsess(), OnCheckPromoError())
        }

    /**
     * Computed on every read from the stored search parameters.
     */
    val segmentCount: Int
        get() = commandFactory.userSearchParamsService.getSegmentsCount()

    fun onHelpClicked() {
        stateModel.showHelpDialog = true
        sendStateModel()
    }

    fun onHelpClosed() {
        stateModel.showHelpDialog = false
        sendStateModel()
    }

    /**
     * Opens the contacts page without clearing the pages above it, passing both Data flags as
     * true.
     */
    fun onHelpFromPaymentClicked() {
        navigation?.apply {
            val unit = PageContactsNavigationUnit()
            unit.setClearTop(false)

            unit.setNavigationData(PageContactsNavigationUnit.Data(
                true,
                true
            ))

            open(unit)
        }
    }

    /**
     * Stores the chosen product so the terms dialog can show that product's conditions.
     */
    fun onInsuranceConditionsClicked(product: InsuranceProductUiEntity?) {
        viewModel.openInsuranceTermsProduct = product
        viewModel.showInsuranceTermsDialog = true
        sendStateModel()
    }

    /**
     * Handles the pay tap. It is ignored while an earlier attempt is pending and shows the offline
     * error without a connection. It picks the payment data, cancels insurance the user no longer
     * wants and saves the results. It then either books newly checked insurance, which moves on to
     * payment itself, or goes straight to payment without insurance.
     */
    fun onNextClick(paymentType: PaymentDataModel.Type) {
        if (nextClickDisposable != null && !nextClickDisposable!!.isDisposed) {
            return
        }

        if (app.networkHelper.isConnected("BookingConfirmationFragmentPresenter")) {
            app.bookingConfirmationAnalyticsService.trackNextClick()
            stateModel.nextClicked = true
            if (paymentType === PaymentDataModel.Type.CREDITCARD) {
                // A card payment opens the bottom sheet at once with a "Loading" placeholder,
                // which initPayment replaces with the form on success; other types show the small
                // progress indicator instead.
                viewModel.bottomsheetPayment = Pair(null, "Loading")
            } else {
                viewModel.smallProgress = Pair(true, true)
            }
            nextClickDisposable = commandFactory.bookingResultCommand.resultFlowable
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<List<BookingResultModel>>().toFlowable()
                        is Resource.Failure -> Resource.Failure<List<BookingResultModel>>(it.exception).toFlowable()
                        is Resource.Success -> {
                            // An empty result list throws inside prepareBookingResultModels and
                            // ends the chain through the error handler.
                            it.data?.let { bookingResultModels ->
                                val preparedModels = prepareBookingResultModels(paymentType, bookingResultModels)
                                cancelBookInsuranceFlowable(
                                    getInsuranceProductIdToCancel(),
                                    preparedModels[0],
                                    preparedModels
                                )
                            }
                                ?: Resource.Failure<List<BookingResultModel>>(
                                    MTException.InternalException(
                                        "${List::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()
                        }
                    }
                }
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe(
                    {
                        if (it is Resource.Success) {
                            // Connectivity is checked again before payment starts; without it the
                            // offline error is shown and nothing more happens.
                            if (app.networkHelper.isConnected("BookingConfirmationFragmentPresenter")) {

                                // These are products the user checked that are not booked yet.
                                // With none, payment starts without insurance; otherwise
                                // bookInsurance books them for the first result's order GUID and
                                // then starts payment with insurance.
                                val insurancesForCancel =
                                    viewModel.checkedNotBookedInsurance

                                if (insurancesForCancel == null || insurancesForCancel.isEmpty()) {
                                    prepareForInitPayment(
                                        false, paymentType === PaymentDataModel.Type.SBP_PAY
                                    )
                                } else {
                                    val res = it.data
                                    res?.let { result ->
                                        result[0]?.let { model ->
                                            bookInsurance(
                                                insurancesForCancel,
                                                model.orderGUID.toLong(),
                                                paymentType
                                            )
                                        }
                                    }
                                }
                            } else setOfflineError()
                            disposeNextClickDisposable()
                        } else if (it is Resource.Failure) {
                            // A Failure from reading or saving the results still starts payment,
                            // without insurance.
                            prepareForInitPayment(
                                false, paymentType === PaymentDataModel.Type.SBP_PAY
                            )
                            disposeNextClickDisposable()
                        }
                    }
                ) {
                    if (it == null) {
                        return@subscribe
                    }
                    setError(it)
                    ThrowableHelper.logError(it, true)
                    disposeNextClickDisposable()
                }
        } else setOfflineError()
    }

    fun onOfertaClicked() {
        stateModel.showOfertaDialog = true
        stateModel.showOnce = true
        sendStateModel()
    }

    fun onOfertaClosed() {
        stateModel.showOfertaDialog = false
        stateModel.showOnce = true
        sendStateModel()
    }

    fun onOrderPriceClicked() {
        stateModel.showPriceDetails = true
        sendStateModel()
    }

    fun onPreorderClicked() {
        if (navigation != null) {
            val data = PageHelpNavigationUnit()
            data.setNavigationData(
                PageHelpNavigationUnit.Data(true, 18))
            navigation!!.open(data)
        }
    }

    /**
     * The timer is restarted only when there is saved state; startTimer keeps a non-zero
     * stateModel.timerStart, so the countdown continues instead of starting over.
     */
    override fun onRestore(data: Bundle?) {
        super.onRestore(data)
        if (null != data) {
            startTimer()
        }
    }

    /**
     * Applies the dialog flags passed through navigation, then restarts the countdown if time
     * remains.
     */
    override fun onResume() {
        super.onResume()
        val data = navigation?.getData(BookingConfirmationNavigationUnit())
        data?.let {
            viewModel.showTransactionInfoErrorDialog = it.showTransactionInfoErrorDialog
            viewModel.showUnsuccessPaymentDialog = it.showUnsuccesfullDialog
            // The payment error dialog is only switched on here, never off, together with the
            // resource ID from the navigation data.
            if (it.showPaymentErrorDialog) viewModel.showPaymentErrorDialog = Pair(
                    true,
                    it.paymentErrorResId
                )
        }
        resumeTimer()
    }

    /**
     * Uses the defaults of onBookingCancelProceed: cancel the order unless the scenario is
     * ONLY_TICKET_PRE_BOOKING, then close the screen.
     */
    fun onTimeExpired() {
        onBookingCancelProceed()
    }

    /**
     * Stops the ticks without touching timerStart or timeLimit, so resumeTimer can continue toward
     * the same deadline.
     */
    fun pauseTimer() {
        timerSubscription?.unsubscribe()
    }


    /**
     * Records the analytics flags, then asks a command to load the user data needed for payment.
     * On success OnUserDataLoadSuccessForInitPayment calls initPayment, and on error
     * OnUserDataLoadError shows the error.
     */
    fun prepareForInitPayment(includeInsurance: Boolean, sbp: Boolean) {
        if (includeInsurance) {
            app.analyticsService.trackAppMetrica(
                MTicketingApplication.INSTANCE.resources.getString(R.string.an_insurance_pay),
                null
            )
        }
        // DataForAnalytics.gv is updated only when a refund offer exists; otherwise it keeps its
        // last value.
        viewModel.grantedRefund?.let { grantedRefund ->
            DataForAnalytics.gv = grantedRefund.grantedRefundSelected
        }
        DataForAnalytics.insurance = includeInsurance
        commandFactory.getDataForInitPaymentCommand().loadDataForInitPayment(
            OnUserDataLoadSuccessForInitPayment(
                includeInsurance,
                sbp
            ),
            OnUserDataLoadError(),
            includeInsurance
        )
    }

    /**
     * Restarts the countdown after a pause, using timerStart and timeLimit from stateModel.
     * Example: start 1,000,000 ms, limit 900,000 ms and now 1,500,000 ms leave 400,000 ms, so it
     * restarts; at 2,000,000 ms the difference is negative and no new subscription is made.
     */
    fun resumeTimer() {
        with(stateModel) {
            // Nothing happens before startTimer has assigned a subscription.
            if (timerSubscription != null) {
                if (timerStart + timeLimit - System.currentTimeMillis() > 0) {
                    if (!timerSubscription!!.isUnsubscribed) {
                        timerSubscription!!.unsubscribe()
                    }
                    timerSubscription = commandFactory.getTimerCommand()
                        .getTimerSubscription(
                            timerStart,
                            timeLimit,
                            TimerSubscriber()
                        )
                }
            }
        }
    }

    /**
     * The setters below supply the dependencies that are used with !! throughout; each accepts
     * null, which then shows up as a NullPointerException at first use.
     */
    fun setAuthorizationRepository(authorizationRepository: AuthorizationRepository?) {
        this.authorizationRepository = authorizationRepository
    }

    fun setBookingRepository(bookingRepository: BookingRepository?) {
        this.bookingRepository = bookingRepository
    }

    fun setClientSettingsRepository(clientSettingsRepository: ClientSettingsRepository?) {
        this.clientSettingsRepository = clientSettingsRepository
    }

    fun setOrderInteractor(orderInteractor: OrderCachedInteractor?) {
        orderCachedInteractor = orderInteractor
    }

    fun setPaymentInteractor(paymentInteractor: PaymentInteractor?) {
        this.paymentInteractor = paymentInteractor
    }

    fun setSchedulersProvider(provider: SchedulersProvider?) {
        schedulersProvider = provider
    }

    /**
     * Sets viewModel.showKidsTransportstionWithPlace. Only passengers whose documentTypeEnum is
     * "BIRTH_CERTIFICATE" count. Either tariff field matching one of the three listed categories,
     * ignoring case, sets the flag and stops the loop. Example: that document with the second
     * listed value in lower case as tariffCategoryObratno gives true; the same tariff on another
     * document type is skipped.
     */
    fun showKidsTransportationByTariff(passengerssViewModels: List<BookingConfirmationPassengersViewModel>) {
        var showKidsTransportationWithPlace = false
        for (passengersViewModel in passengerssViewModels) {
            if (passengersViewModel.documentTypeEnum != "BIRTH_CERTIFICATE") continue
            if (passengersViewModel.tariffCategoryTuda != null &&
                passengersViewModel.tariffCategoryTuda!!.compareTo("ДЕТ", true) == 0
            ) {
                showKidsTransportationWithPlace = true
                break
            }
            if (passengersViewModel.tariffCategoryTuda != null &&
                passengersViewModel.tariffCategoryTuda!!.compareTo("ДЕТ17", true) == 0
            ) {
                showKidsTransportationWithPlace = true
                break
            }
            if (passengersViewModel.tariffCategoryTuda != null &&
                passengersViewModel.tariffCategoryTuda!!.compareTo("ЮНИОР", true) == 0
            ) {
                showKidsTransportationWithPlace = true
                break
            }
            if (passengersViewModel.tariffCategoryObratno != null &&
                passengersViewModel.tariffCategoryObratno!!.compareTo("ДЕТ", true) == 0
            ) {
                showKidsTransportationWithPlace = true
                break
            }
            if (passengersViewModel.tariffCategoryObratno != null &&
                passengersViewModel.tariffCategoryObratno!!.compareTo("ДЕТ17", true) == 0
            ) {
                showKidsTransportationWithPlace = true
                break
            }
            if (passengersViewModel.tariffCategoryObratno != null &&
                passengersViewModel.tariffCategoryObratno!!.compareTo("ЮНИОР", true) == 0
            ) {
                showKidsTransportationWithPlace = true
                break
            }
        }
        viewModel.showKidsTransportstionWithPlace = showKidsTransportationWithPlace
    }

    /**
     * Does nothing for a null refund; otherwise it stores only the selected flag.
     */
    fun storeAdditionalServices(grantedRefund: UfsGrantedRefund?) {
        grantedRefund?.let {
            commandFactory.userSearchParamsService.storeAdditionalServices(
                AdditionalServices(
                    it.grantedRefundSelected
                )
            )
        }
    }

    /**
     * Handles a failed promo-code checkout: it tracks the error, shows a message, hides the alpha
     * progress and clears the checked promo code before pushing the state.
     */
    inner class OnCheckPromoError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            analyticsService.trackAppMetricaEvent_StringError(R.string.anapplypromocodeerror, null)
            // Only the message of the cause is read; an error without a cause, or with a null or
            // empty message, gets the default promo error text.
            val errorMessage = throwable.cause?.message
            if (null == errorMessage || errorMessage.isEmpty()) {
                (viewModel as BookingConfirmation_ViewModel).showPromoError = app.getString(R.string.promo_def_error)
                viewModel.showAlphaProgress = false
                viewModel.promoCodeChecked = null
                sendStateModel()
            } else {
                (viewModel as BookingConfirmation_ViewModel).showPromoError = errorMessage
                viewModel.showAlphaProgress = false
                viewModel.promoCodeChecked = null
                sendStateModel()
            }
        }

    }

    /**
     * Receives remaining-time ticks from the timer command. Completion zeroes the display, shows
     * the time-expired dialog and disposes the transaction status disposable through ConfFuncs.
     */
    inner class TimerSubscriber : Subscriber<Long?>() {
        override fun onCompleted() {
            viewModel.timerMinutesLeft = 0
            viewModel.timerSecondsLeft = 0
            stateModel.showTimeExpiredDialog = true
            ConfFuncs.disposeTransactionStatusDisposable()
            viewModel.timerState = TimerService.TimerState.STOPPED
            sendStateModel()
        }

        /**
         * An error zeroes the display and stops the timer state, but unlike completion it does not
         * show the expiry dialog.
         */
        override fun onError(throwable: Throwable) {
            viewModel.timerMinutesLeft = 0
            viewModel.timerSecondsLeft = 0
            viewModel.timerState = TimerService.TimerState.STOPPED
            setError(throwable)
        }

        /**
         * Remaining milliseconds are split into minutes and seconds, e.g. 125000 ms becomes 2 min
         * 5 s. A limit already past (an order opened after it lapsed) shows as zero.
         */
        override fun onNext(t: Long?) {
            t?.let {
                val seconds = it.coerceAtLeast(0) / 1000
                viewModel.timerMinutesLeft = (seconds / 60).toInt()
                viewModel.timerSecondsLeft = seconds.toInt() % 60
                viewModel.timerState = TimerService.TimerState.RUNNING
            }
        }
    }

    /**
     * Checks out the promo code for the given order GUID. The response goes to
     * OrderGuidSuccessResourceHandler and the state is pushed afterwards; errors are only logged.
     * A null GUID throws through !!.
     */
    inner class OnGetOrderGuidSuccsess :
        Action1<Long?> {

        override fun call(orderGuid: Long?) {
            apiService.checkoutPromocode(
                orderGuid!!,
                stateModel.promoCode
            ).subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe({ res ->
                    OrderGuidSuccessResourceHandler(this@BookingConfirmationFragmentPresenter).invoke(res)
                    sendStateModel()
                }) { throwable ->
                    ThrowableHelper.logError(throwable, true)
                }
        }

    }

    /**
     * Shows the load error and hides the small progress indicator; a null throwable throws through
     * !!.
     */
    inner class OnUserDataLoadError : Action1<Throwable?> {
        override fun call(throwable: Throwable?) {
            setError(throwable!!)
            viewModel.smallProgress = Pair(false, false)
        }
    }

    /**
     * Carries the insurance and SBP choices across the asynchronous user data load to initPayment.
     */
    inner class OnUserDataLoadSuccessForInitPayment(
        private val includeInsurance: Boolean,
        private val isSbp: Boolean,
    ) : Action1<UserDataModel?> {

        override fun call(userDataModel: UserDataModel?) {
            // The guaranteed refund counts as chosen only when additional services say so; a null
            // model or null services count as false for analytics, although initPayment still
            // requires a non-null model.
            val gv = userDataModel?.additionalServices?.garantyOfRefund == true
            ConfFuncs.trackPaymentMethod(
                isSbp,
                segmentCount,
                gv
            )
            initPayment(
                userDataModel,
                includeInsurance,
                isSbp
            )
        }
    }

    companion object {
        private val TAG = BookingConfirmationFragment::class.java.simpleName
    }
}
