/*
 * Drives the booking confirmation screen, from loading the booked order up to starting payment. On
 * first creation a single reactive chain runs in order: client settings, booking result, view
 * model mapping, seat-change check, per-passenger service options, insurance pricing. The result
 * fills viewModel and stateModel and starts the countdown timer. A next click picks payment data
 * by type and cancels insurance that was booked but is no longer selected. It then books the newly
 * checked insurance and hands off to prepareForInitPayment, which goes to SBP, bottom-sheet or
 * default payment. The repositories, interactors and schedulers come in through setters and are
 * dereferenced with !!, so they must be set before onFirstCreate or any click handler runs.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import com.evvotia.mticketing.AB
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.StaticData
import com.evvotia.mticketing.api18.model.PromoCode
import com.evvotia.mticketing.data.services.TimerService
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.data.services.mappers.InsuranceBookingMapper
import com.evvotia.mticketing.data.services.mappers.PaymentCallbackRedirectionInfoMapper
import com.evvotia.mticketing.data.services.mappers.PaymentDataMapper
import com.evvotia.mticketing.data.services.web.UfsWebRuntimeException
import com.evvotia.mticketing.data.services.web.WebServiceException
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.BookingConfirmationPassengersViewModel
import com.evvotia.mticketing.domain.models.BookingConfirmationViewModel
import com.evvotia.mticketing.domain.models.BookingResultModel
import com.evvotia.mticketing.domain.models.PaymentDataModel
import com.evvotia.mticketing.domain.models.PaymentRedirectionInfo
import com.evvotia.mticketing.domain.models.TicketModel
import com.evvotia.mticketing.domain.models.to50.AdditionalServices
import com.evvotia.mticketing.domain.models.to50.BaggageWagonModel
import com.evvotia.mticketing.domain.models.to50.BookingConfirmationPriceModel
import com.evvotia.mticketing.domain.models.to50.PassagesInfoModel
import com.evvotia.mticketing.domain.models.to50.ServiceAmountsModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.UserDataModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.mticketing.entity.insurance.domain.InsurancePoliciesOpResultDomainEntity
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractor
import com.evvotia.mticketing.model.mapper.promocode.PromoCodeMapper
import com.evvotia.mticketing.model.repository.booking.BookingRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.model.repository.events.EventStreamerRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.utils.sbp.SBPBanks
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import com.evvotia.mticketing.view.navigation.BookingConfirmationNavigationUnit
import com.evvotia.mticketing.view.navigation.PaymentNavigationUnit
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.mticketing.view.stages.payment.service.DataForAnalytics
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.HashMap

/**
 * Presenter state is split between stateModel (dialogs, progress and timer bookkeeping, pushed
 * with sendStateModel) and viewModel (screen data); nearly every method writes one or both, and
 * most server calls go through commandFactory or the injected interactors.
 */
class BookingConfirmationFragmentPresenter(
    private val commandFactory: CommandFactory,
    val analyticsService: AnalyticsService
) : BasePresenter<BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>() {

    /**
     * Holds the live countdown; startTimer and resumeTimer replace it and pauseTimer unsubscribes
     * it, while timerStart and timeLimit in stateModel keep the deadline across replacements.
     */
    private var timerSubscription: Subscription? = null

    /**
     * A non-null, undisposed value means a next-click chain is still running, and onNextClick
     * returns early so repeated taps do not start a second chain; disposeNextClickDisposable
     * resets it to null.
     */
    private var nextClickDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Kept so initPaymentResource and initPaymentError can dispose the payment-init call once it
     * reports back.
     */
    private var initPaymentDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Acts as a re-entry guard in bookInsurance: while a booking request is pending, further calls
     * return without sending another one.
     */
    private var bookInsuranceDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Null until the matching setter runs; the code dereferences these with !!, so a missing
     * setter shows up as a NullPointerException at first use.
     */
    private var bookingRepository: BookingRepository? = null
    private var clientSettingsRepository: ClientSettingsRepository? = null
    private var orderCachedInteractor: OrderCachedInteractor? = null
    private var paymentInteractor: PaymentInteractor? = null
    private var schedulersProvider: SchedulersProvider? = null

    /**
     * Read from userSearchParamsService on every access rather than cached, so it reflects
     * whatever storeAdditionalServices last saved.
     */
    val additionalServices: AdditionalServices
        get() = commandFactory.userSearchParamsService.additionalServices

    /**
     * Passed to every ConfFuncs.trackPayment and trackPaymentMethod call made by this presenter.
     */
    val segmentCount: Int
        get() = commandFactory.userSearchParamsService.segmentsCount

    fun setBookingRepository(bookingRepository: BookingRepository?) {
        this.bookingRepository = bookingRepository
    }

    fun setClientSettingsRepository(clientSettingsRepository: ClientSettingsRepository?) {
        this.clientSettingsRepository = clientSettingsRepository
    }

    fun setOrderInteractor(orderCachedInteractor: OrderCachedInteractor?) {
        this.orderCachedInteractor = orderCachedInteractor
    }

    fun setPaymentInteractor(paymentInteractor: PaymentInteractor?) {
        this.paymentInteractor = paymentInteractor
    }

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider?) {
        this.schedulersProvider = schedulersProvider
    }

    /**
     * Receives the remaining time in milliseconds from the subscription built by
     * commandFactory.timerCommand and mirrors it into viewModel.
     */
    inner class TimerSubscriber : Subscriber<Long>() {

        /**
         * Completion means the deadline passed: the time fields are zeroed and the expiry dialog
         * is flagged. The transaction status check is cancelled before the state is pushed, so the
         * dialog is shown with no status polling still active.
         */
        override fun onCompleted() {
            viewModel.timerMinutesLeft = 0
            viewModel.timerSecondsLeft = 0
            stateModel.showTimeExpiredDialog = true
            ConfFuncs.cancelCheckTransactionStatus()
            viewModel.timerState = TimerService.TimerState.STOPPED
            sendStateModel()
        }

        /**
         * Unlike completion, an error does not flag the expiry dialog; it only stops the timer
         * display and routes the throwable to setError.
         */
        override fun onError(e: Throwable) {
            viewModel.timerMinutesLeft = 0
            viewModel.timerSecondsLeft = 0
            viewModel.timerState = TimerService.TimerState.STOPPED
            setError(e)
        }

        /**
         * Splits milliseconds into whole minutes and leftover seconds, e.g. 125000 ms gives
         * seconds 125, minutes 2 and timerSecondsLeft 5; a null tick changes nothing.
         */
        override fun onNext(timeLeft: Long?) {
            timeLeft?.apply {
                val seconds = timeLeft / 1000
                val minutes = seconds / 60
                viewModel.timerMinutesLeft = minutes.toInt()
                viewModel.timerSecondsLeft = (seconds % 60).toInt()
                viewModel.timerState = TimerService.TimerState.RUNNING
            }

        }
    }

    /**
     * Last stage of the onFirstCreate chain: copies the stored insurance pricing into
     * viewModel.insurance through an unchecked cast to MutableList, then passes the incoming model
     * on unchanged as Success.
     */
    fun getInsuranceMap(bookingConfirmationViewModel: BookingConfirmationViewModel) : Flowable<Resource<BookingConfirmationViewModel>>{
        return FlowableCreate { emitter ->
            viewModel.insurance = commandFactory.userSearchParamsService.insurancePricing as MutableList<InsuranceProductUiEntity>
            emitter.onNext(Resource.Success(bookingConfirmationViewModel))
        }
    }

    /**
     * Second stage of the onFirstCreate chain; passes app resources and the current
     * stateModel.trainsSupportRegistration array to the mapping command, which returns the view
     * model as a Flowable of Resource.
     */
    private fun bookingViewModelMap(bookingResultModel: List<BookingResultModel>) : Flowable<Resource<BookingConfirmationViewModel>>{
        return commandFactory.bookingConfirmationViewModelCommand.getBookingConfirmationViewModelFlowable(
            bookingResultModel,
            app.resources,
            stateModel.trainsSupportRegistration)
    }

    /**
     * Compares the booked view model with the stored passage info; when there are no stored
     * passages the check is skipped and the model passes straight through.
     */
    private fun checkSeatsChanged(bookingConfirmationViewModel : BookingConfirmationViewModel): Flowable<Resource<BookingConfirmationViewModel>>{
        return FlowableCreate { emitter ->
            val passages : Array<PassagesInfoModel> = commandFactory.userSearchParamsService.allPassagesInfo
            if(passages.isNotEmpty()) {
                // The pair holds a changed flag and dialog text; the dialog is flagged only when
                // both say so, and pair.first must not be null because it is read with !!.
                val pair = ConfFuncs.isSeatsChanged(bookingConfirmationViewModel, passages)
                if (pair.first!! && pair.second != null){
                    stateModel.showSeatsReplacedDialog = true
                    stateModel.seatsReplacedDialogText = pair.second!!
                }
            }
            emitter.onNext(Resource.Success(bookingConfirmationViewModel))
        }
    }

    /**
     * Works out, per passenger and per direction, which extra services can be offered. Index 0 of
     * the wagon and train arrays stands for the outbound trip and index 1 for the return trip. The
     * passenger entries are mutated in place.
     */
    private fun checkAvailableServices(bookingConfirmationViewModel : BookingConfirmationViewModel): Flowable<Resource<BookingConfirmationViewModel>>{
        val userDataModel =  commandFactory.userDataModelCommand50.getUserDataModel()

        // Fills stateModel.trainsSupportRegistration from the same wagon array before the
        // passenger loop; it throws if the wagon array is null.
        setTrainRegistration(userDataModel.wagonModel)

        // Starts true and turns false as soon as any passenger has a non-refundable tariff in
        // either direction; the tariff name is compared ignoring case.
        var needToCheckGV = true
        bookingConfirmationViewModel.passengersViewModelList?.let {
            for ( pvm in bookingConfirmationViewModel.passengersViewModelList!!){
                // a non-refundable tariff in either direction rules out the refund guarantee
                if (pvm != null) {
                    if (pvm.tariffCategoryTuda != null &&
                        TicketModel.Category.ADULTNONREFUNDABLE.getName().compareTo(pvm.tariffCategoryTuda!!, true) == 0) {
                        needToCheckGV = false
                    } else if (pvm.tariffCategoryObratno != null &&
                        TicketModel.Category.ADULTNONREFUNDABLE.getName().compareTo(pvm.tariffCategoryObratno!!, true) == 0) {
                        needToCheckGV = false
                    }
                }

                // Meals are offered per direction whenever that direction's wagon lists the MEALS
                // service; passengers not allowed baggage can still get meals.
                pvm?.let {
                    if(isAdditionalMealsThereAvailable(userDataModel.wagonModel)){
                        pvm.mealsThere = BookingConfirmationPassengersViewModel.Meals(true)
                    }
                    if(isAdditionalMealsBackAvailable(userDataModel.wagonModel)){
                        pvm.mealsBack = BookingConfirmationPassengersViewModel.Meals(true)
                    }
                    // Baggage options are built only for passengers with allowBaggage; otherwise
                    // baggageThere and baggageBack keep whatever value they had.
                    if(pvm.allowBaggage) {
                        val baggageWagonModels = getBaggageWagonsThere(userDataModel.trainModel)
                        // An outbound baggage entry is created when any of three hold: extra hand
                        // luggage is offered, pet transport is offered, or the baggage-room
                        // service is listed and the first trip has at least one baggage wagon. The
                        // room service alone with an empty wagon list is not enough.
                        if ((isExtraHandBaggageThereAvailable(userDataModel.wagonModel)) ||
                            (isBaggageInRoomThereAvailable(userDataModel.wagonModel) && baggageWagonModels != null && baggageWagonModels.size > 0)
                            || isPetTransportationAvailableThere(userDataModel.wagonModel)) {

                            // The first five arguments carry the availability flags and the
                            // baggage wagons; the trailing nulls fill the remaining constructor
                            // parameters.
                            pvm.baggageThere = BookingConfirmationPassengersViewModel.Baggage(
                                isExtraHandBaggageThereAvailable(userDataModel.wagonModel),
                                isBaggageInRoomThereAvailable(userDataModel.wagonModel),
                                baggageWagonModels,
                                isLongHandyBaggageAvailableThere(userDataModel.wagonModel),
                                isPetTransportationAvailableThere(userDataModel.wagonModel),
                                null, null, null, null, null, null, null
                            )
                        }
                        // Same rule for the return trip, using index 1 of the wagon and train
                        // arrays.
                        val baggageWagonModelsBack = getBaggageWagonsBack(userDataModel.trainModel)

                        if ((isExtraHandBaggageBackAvailable(userDataModel.wagonModel)) ||
                            (isBaggageInRoomBackAvailable(userDataModel.wagonModel) && baggageWagonModelsBack != null && baggageWagonModelsBack.size > 0)
                            || isPetTransportationAvailableBack(userDataModel.wagonModel)) {
                            pvm.baggageBack = BookingConfirmationPassengersViewModel.Baggage(
                                isExtraHandBaggageBackAvailable(userDataModel.wagonModel),
                                isBaggageInRoomBackAvailable(userDataModel.wagonModel),
                                baggageWagonModelsBack,
                                isLongHandyBaggageAvailableBack(userDataModel.wagonModel),
                                isPetTransportationAvailableBack(userDataModel.wagonModel),
                                null, null, null, null, null, null, null
                            )
                        }
                    }
                }
            }
        }

        // Runs after the loop so needToCheckGV reflects every passenger; the view model's own
        // selection flag is passed as the default selection.
        setGrantedFeeRefund(userDataModel.wagonModel,  needToCheckGV,bookingConfirmationViewModel.isGuaranteedFeeRefundServiceSelected)

        // Returns the same mutated instance, already wrapped as Success, so the chain moves on to
        // getInsuranceMap.
        return Resource.Success(bookingConfirmationViewModel).toFlowable()
    }

    /**
     * Метод проверки доступности дополнительной выгодной позиции
     */
    private fun  setGrantedFeeRefund(wagonModels:  Array<out WagonModel?>?, checkAllow : Boolean, selectedByDefault : Boolean){
        // A non-refundable tariff anywhere removes the offer entirely, whatever the wagons say.
        if(!checkAllow){
            viewModel.grantedRefund = null
            return
        }
        // With a null wagon array viewModel.grantedRefund is left as it was rather than cleared.
        if(wagonModels!= null){

            var grant = UfsGrantedRefund(selectedByDefault, false, false, 0.0, 0.0)

            val len = wagonModels.count()
            for (i in 0 until len){
                val wagonModel = wagonModels[i]
                if (wagonModel != null) {
                    val refundServiceFee  = wagonModel.refundServiceFee
                    // Each wagon with a positive fee overwrites the fee and sets the direction
                    // flag for index 0 or 1. For fees [150.0, 200.0] the fee ends up 200.0 with
                    // both flags set. A wagon at index 2 or beyond changes only the fee.
                    if (refundServiceFee != null && refundServiceFee > 0) {
                        grant.grantedRefundFee= refundServiceFee
                        if (i == 0) grant.grantedRefundThere = true
                        else if(i == 1) grant.grantedRefundBack = true
                    }
                }
            }
            // No wagon with a positive fee means no offer, so the field is cleared.
            if(grant.grantedRefundFee>0) {
                viewModel.grantedRefund = grant
            } else {
                viewModel.grantedRefund = null
            }
        }
    }

    /**
     * One slot per wagon, in wagon order; slots for null wagons keep the BooleanArray default of
     * false.
     */
    private fun  setTrainRegistration(wagonModels:  Array<out WagonModel?>?){
        stateModel.trainsSupportRegistration = BooleanArray(wagonModels!!.size)
        wagonModels.forEachIndexed { index, wagonModelItem ->
            if(wagonModelItem != null) {
                stateModel.trainsSupportRegistration?.set( index, wagonModelItem.isERegistrationSupported)
            }
        }
    }

    /**
     * Reads only the return wagon at index 1. A wagon with null services counts as not offering
     * meals, and the entry at that index must not be null because it is read with !!.
     */
    private fun isAdditionalMealsBackAvailable(wagonModels:  Array<out WagonModel?>?) : Boolean{
        if(wagonModels!= null && wagonModels.size > 1){
            wagonModels[1]!!.services?.let {
                return wagonModels[1]!!.services!!.contains(WagonModel.Service.MEALS)
            }
        }
        return false
    }

    /**
     * Outbound version of the meals check, reading wagon index 0 under the same rules.
     */
    private fun isAdditionalMealsThereAvailable(wagonModels:  Array<out WagonModel?>?) : Boolean{
        if(wagonModels!= null && wagonModels.isNotEmpty()){
            wagonModels[0]!!.services?.let {
                return wagonModels[0]!!.services!!.contains(WagonModel.Service.MEALS)
            }
        }

        return false
    }

    /**
     * Return-trip check for the baggage-room service on wagon index 1; null services give false.
     */
    private fun isBaggageInRoomBackAvailable(wagonModels:  Array<out WagonModel?>?) : Boolean{
        if(wagonModels!= null && wagonModels.size > 1){
            wagonModels[1]!!.services?.let {
                return wagonModels[1]!!.services!!.contains(WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM)
            }
        }

        return false
    }

    /**
     * Long hand baggage depends on the wagon type, not on its service list: only COUPE and LUX
     * return-trip wagons qualify.
     */
    private fun isLongHandyBaggageAvailableBack(wagonModels:  Array<out WagonModel?>?) : Boolean{
        if(wagonModels != null && wagonModels.size > 1 &&
            (wagonModels[1]!!.type == WagonModel.Type.COUPE || wagonModels[1]!!.type == WagonModel.Type.LUX)) return true
        return false
    }

    /**
     * Outbound check for the baggage-room service on wagon index 0.
     */
    private fun isBaggageInRoomThereAvailable(wagonModels:  Array<out WagonModel?>?) : Boolean{
        if(wagonModels!= null && wagonModels.isNotEmpty()){
            wagonModels[0]!!.services?.let {
                return wagonModels[0]!!.services!!.contains(WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM)
            }
        }
        return false
    }

    /**
     * Outbound counterpart of the type rule: a COUPE or LUX wagon at index 0 allows long hand
     * baggage.
     */
    private fun isLongHandyBaggageAvailableThere(wagonModels:  Array<out WagonModel?>?) : Boolean{
        if(wagonModels != null && wagonModels.isNotEmpty() &&
            (wagonModels[0]!!.type == WagonModel.Type.COUPE || wagonModels[0]!!.type == WagonModel.Type.LUX))
            return true
        return false
    }

    /**
     * Returns the baggage wagons of the first train trip, or null when there is no trip;
     * checkAvailableServices treats null and empty alike.
     */
    private fun getBaggageWagonsThere(trains:  Array<out TrainTripModel?>?) : List<BaggageWagonModel>?{
        return if (trains != null && trains.isNotEmpty()){
            trains[0]!!.baggageWagons
        }
        else null
    }

    /**
     * Return-trip baggage wagons from train index 1, or null for a one-way trip.
     */
    private fun getBaggageWagonsBack(trains:  Array<out TrainTripModel?>?) : List<BaggageWagonModel>?{
        return if (trains != null && trains.size > 1){
            trains[1]!!.baggageWagons
        }
        else null
    }

    /**
     * Return-trip check for the extra hand luggage service; null services give false.
     */
    private fun isExtraHandBaggageBackAvailable(wagonModels:  Array<out WagonModel?>?) : Boolean{
        if(wagonModels!= null && wagonModels.size > 1){
            wagonModels[1]!!.services?.let {
                return wagonModels[1]!!.services!!.contains(WagonModel.Service.EXTRA_HAND_LUGGAGE)
            }
        }

        return false
    }

    /**
     * Outbound check for the extra hand luggage service on wagon index 0.
     */
    private fun isExtraHandBaggageThereAvailable(wagonModels:  Array<out WagonModel?>?) : Boolean{
        if(wagonModels!= null && wagonModels.isNotEmpty()){
            wagonModels[0]!!.services?.let {
                return wagonModels[0]!!.services!!.contains(WagonModel.Service.EXTRA_HAND_LUGGAGE)
            }
        }

        return false
    }

    /**
     * Outbound check for pet transport; it alone is enough to create a baggage entry for the
     * passenger.
     */
    private fun isPetTransportationAvailableThere(wagonModels:  Array<out WagonModel?>?) : Boolean{
        if(wagonModels!= null && wagonModels.isNotEmpty()){
            wagonModels[0]!!.services?.let {
                return wagonModels[0]!!.services!!.contains(WagonModel.Service.PET_TRANSPORTATION)
            }
        }
        return false
    }

    /**
     * Return-trip check for pet transport on wagon index 1.
     */
    private fun isPetTransportationAvailableBack(wagonModels:  Array<out WagonModel?>?) : Boolean{
        if(wagonModels!= null && wagonModels.size > 1){
            wagonModels[1]!!.services?.let {
                return wagonModels[1]!!.services!!.contains(WagonModel.Service.PET_TRANSPORTATION)
            }
        }
        return false
    }

    /**
     * Reading this property starts work: it flattens the order GUID collection into single Long
     * values and sends each one to OnGetOrderGuidSuccsess. A collection with several GUIDs
     * therefore starts one promo checkout per GUID, and an error goes to OnCheckPromoError.
     */
    val orderGuidAndCheckoutPromocode: Unit
        get() {
            commandFactory.bookingOrderIdCommand.getBookingOrderGUIDObservable()
                .flatMap {
                    val  source: Observable<Long> = Observable.from(it)
                    return@flatMap source
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnGetOrderGuidSuccsess(), OnCheckPromoError())
        }

    /**
     * Assigned once in the init block from the application instance.
     */
    private val apiService: ApiService

    /**
     * Runs the whole load pipeline once. Each flatMap forwards Loading and Failure as new
     * resources and only transforms Success; a Success with null data becomes an InternalException
     * Failure, so a failure at any stage reaches the subscriber without running later stages.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()

        clientSettingsRepository!!.getClientSettings().flatMap { resource ->
            when(resource){
                is Resource.Loading -> Resource.Loading<Any>().toFlowable()
                is Resource.Failure -> Resource.Failure<Any>(resource.exception).toFlowable()
                is Resource.Success -> {
                    // Only a setting named refundServiceWithInsurance, matched ignoring case, is
                    // read; its flag is true only for the value "1", and the other settings are
                    // ignored.
                    resource.data?.let {
                        it.forEach { item ->
                            item.name.compareTo("refundServiceWithInsurance",true).let {
                                if(it == 0){
                                    stateModel.refundServiceWithInsurance = item.value.compareTo("1",true) == 0
                                }
                            }
                        }
                        return@flatMap bookingRepository!!.getBookingResult()
                    }
                    return@flatMap Resource.Failure<Any>(MTException.InternalException(
                        "${List::class.java.canonicalName} is null")).toFlowable()
                }
            }
        }.flatMap { resource ->
            return@flatMap when(resource){
                is Resource.Loading -> Resource.Loading<Any>().toFlowable()
                is Resource.Failure -> Resource.Failure<Any>(resource.exception).toFlowable()
                is Resource.Success -> {
                    return@flatMap resource.data?.let {
                        return@let bookingViewModelMap(it)
                    } ?: Resource.Failure<Any>(MTException.InternalException(
                        "${List::class.java.canonicalName} is null")).toFlowable()

                }
            }
        }.flatMap{ resource ->
            return@flatMap when(resource){
                is Resource.Loading -> Resource.Loading<Any>().toFlowable()
                is Resource.Failure -> Resource.Failure<Any>(resource.exception).toFlowable()
                is Resource.Success -> {
                    return@flatMap resource.data?.let {
                        return@let checkSeatsChanged(it)
                    } ?: Resource.Failure<Any>(MTException.InternalException(
                        "${BookingConfirmationViewModel::class.java.canonicalName} is null")).toFlowable()
                }
            }
        }.observeOn(schedulersProvider!!.ui())
            .flatMap{ resource ->
                return@flatMap when(resource){
                    is Resource.Loading -> Resource.Loading<Any>().toFlowable()
                    is Resource.Failure -> Resource.Failure<Any>(resource.exception).toFlowable()
                    is Resource.Success -> {
                        return@flatMap resource.data?.let {
                            return@let checkAvailableServices(it)
                        } ?: Resource.Failure<Any>(MTException.InternalException(
                            "${BookingConfirmationViewModel::class.java.canonicalName} is null")).toFlowable()
                    }
                }
            }.flatMap{ resource ->
                return@flatMap when(resource){
                    is Resource.Loading -> Resource.Loading<Any>().toFlowable()
                    is Resource.Failure -> Resource.Failure<Any>(resource.exception).toFlowable()
                    is Resource.Success -> {
                        return@flatMap resource.data?.let {
                            return@let getInsuranceMap(it)
                        } ?: Resource.Failure<Any>(MTException.InternalException(
                            "${BookingConfirmationViewModel::class.java.canonicalName} is null")).toFlowable()
                    }
                }
            }
            .subscribeOn(schedulersProvider!!.io())
            .observeOn(schedulersProvider!!.ui())
            .subscribe({ result ->
                when (result) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // A Success with null data is dropped without any state change, so the
                        // progress flag stays on.
                        result.data?.apply {
                            onViewModelSuccess(this)
                        }
                    }
                    is Resource.Failure -> {
                        // The exception's cause is passed on to onViewModelError, or a general error when it has none.
                        onViewModelError(result.exception.cause ?: Throwable("Неизвестная ошибка"))
                    }
                }
        }, {
            // Reached only for errors thrown inside the stream, as opposed to Failure resources;
            // the error is shown and the state pushed before logging.
            it?.apply {
                setError(this)
                sendStateModel()
                ThrowableHelper.logError(it, true)
            }
        })

    }

    /**
     * Without navigation nothing opens and no state changes; the insurance ids are handed to the
     * payment screen as given.
     */
    private fun openDefaultPayment(includeInsurance : Boolean, ids : List<Int>?){
        if (navigation != null){
            navigation!!.open(PaymentNavigationUnit().apply {
                addInsurance = includeInsurance
                bookedInsuranceIds = ids
            })
        }
    }

    /**
     * Only the first booking result is used. When the result list is null, its first entry is
     * null, or the device is offline, no request is made. Payment data is mutated so addInsurance
     * matches the caller's choice, and the outcome goes to initPaymentResource or
     * initPaymentError.
     */
    private fun initPayment(userDataModel: UserDataModel,includeInsurance: Boolean, isSbp: Boolean) {
        if(userDataModel.bookingResultModel != null){
            userDataModel.bookingResultModel!![0]?.apply {
                if(Utils.isOnline(app)) {
                    val paymentData = paymentData
                    paymentData.addInsurance = includeInsurance
                    initPaymentDisposable = paymentInteractor!!.paymentInitWithAuthorization(
                        userDataModel.bookingResultModel!![0].orderId.toLong(),
                        PaymentDataMapper.mapPaymentDataModel(
                            paymentData,
                            null,
                            userDataModel.additionalServices
                        )
                    )
                        .subscribeOn(schedulersProvider!!.io())
                        .observeOn(schedulersProvider!!.ui())
                        .subscribe(
                            {
                                initPaymentResource(this@BookingConfirmationFragmentPresenter, isSbp, this, it)

                            },
                            {
                                initPaymentError(this@BookingConfirmationFragmentPresenter, it)
                            }
                        )
                } else{
                    setOfflineError()
                }
            }
        }
    }

    /**
     * Handles an error thrown by the init stream: the timestamp is built in the user's time zone
     * and passed as the fourth tracking argument. All payment-init flags are cleared before the
     * error is shown.
     */
    private fun initPaymentError(
        presenter: BookingConfirmationFragmentPresenter,
        it: Throwable
    ) {
        val time = DateTime(System.currentTimeMillis(), DateTimeZone.forTimeZone(StaticData.getUserTimeZone())).toString()
        ConfFuncs.trackPayment(null,
            presenter.segmentCount, null,time
        )
        presenter.stateModel.isInProgress = false
        presenter.stateModel.paymentInit = false
        presenter.stateModel.paymentInitForSBP = false
        presenter.stateModel.paymentInitForBottomSheet = false
        presenter.sendStateModel()
        presenter.viewModel.isSmallProgress = false
        presenter.viewModel.fromPaymentWithError = true
        presenter.setError(it)
        presenter.disposeInitPaymentDisposable()
    }

    /**
     * Success clears every progress and init flag. For SBP the response string becomes
     * viewModel.sbpLink. Otherwise it is parsed into redirection info whose form is both shown in
     * the bottom sheet paired with the booking and saved as a payment-redirect event.
     */
    private fun initPaymentResource(
        presenter: BookingConfirmationFragmentPresenter,
        isSbp: Boolean,
        bookingResultModel: BookingResultModel,
        it: Resource<String>
    ) {
        when(it){
            is Resource.Loading -> { }
            is Resource.Success -> {
                presenter.stateModel.isInProgress = false
                presenter.stateModel.paymentInit = false
                presenter.stateModel.paymentInitForSBP = false
                presenter.stateModel.paymentInitForBottomSheet = false
                presenter.sendStateModel()
                presenter.viewModel.isSmallProgress = false
                presenter.viewModel.fromPaymentWithError = false
                it.data?.let {
                    if(isSbp) {
                        presenter.viewModel.sbpLink = PaymentCallbackRedirectionInfoMapper.mapSbpLink((it as String))
                    } else {
                        val info: PaymentRedirectionInfo = PaymentCallbackRedirectionInfoMapper.map((it as String))
                        presenter.viewModel.bottomsheetPayment = Pair(bookingResultModel, info.form)
                        presenter.app.eventStreamerRepository.savePaymentEventPayload(
                            EventStreamerRepository.PAYMENT_REDIRECTS,
                            info.form)
                    }
                }
                presenter.disposeInitPaymentDisposable()
            }
            is Resource.Failure -> {
                // On failure the time goes into the third tracking argument for card flows and the
                // fourth for SBP, so the two kinds are tracked apart.
                val time = DateTime(System.currentTimeMillis(), DateTimeZone.forTimeZone(StaticData.getUserTimeZone())).toString()
                ConfFuncs.trackPayment(null,
                    presenter.segmentCount, if(isSbp) null else time, if(!isSbp) null else time
                )
                presenter.stateModel.isInProgress = false
                presenter.stateModel.paymentInit = false
                presenter.stateModel.paymentInitForSBP = false
                presenter.stateModel.paymentInitForBottomSheet = false
                presenter.sendStateModel()
                presenter.viewModel.isSmallProgress = false
                presenter.viewModel.fromPaymentWithError = true
                // HTTP errors prefer the server's message text; offline errors get the offline
                // message. Other exception types set no error text here.
                if(it.exception is MTException.HttpException) {
                    val ex = it.exception
                    if(AB.isBottomSheetPayment()){
                        presenter.viewModel.bottomsheetPayment = null
                    }
                    if ((ex as MTException.HttpException).serverMessage != null) {
                        presenter.setError((ex).serverMessage!!.message)
                    } else {
                        presenter.setError((ex).message)
                    }
                } else if(it.exception is MTException.OfflineException){
                    presenter.setOfflineError()
                }
                presenter.disposeNextClickDisposable()
            }
        }
    }


    /**
     * Cancels every insurance product held in viewModel.insurance, not only booked ones, and
     * progress is shown only when there is at least one. The server cancellation runs as its own
     * nested subscription inside flatMap, so the outer chain moves on to saving the booking result
     * without waiting for it.
     */
    fun cancelInsurance(doNext : Boolean){
        val insuranceToCancel : MutableList<Long> = mutableListOf()

        viewModel.insurance?.map { it.id.toLong() }?.let {
            insuranceToCancel.addAll(it)
        }

        if(insuranceToCancel.isNotEmpty()) {
            stateModel.paymentInit = false
            viewModel.isSmallProgress = true
            sendStateModel()
        }

        commandFactory.bookingResultCommand.
        getResultObservable().flatMap { bookingResultModels ->
            val bookingResultModel = bookingResultModels[0]
            bookingResultModel?.let {
                // Re-picks the entry from paymentDataList whose type matches the current payment
                // data, then writes only the promo code (noPrice true) before saving.
                val paymentDataType = it.paymentData.type
                it.paymentDataList?.let { paymentDataList ->
                    for (pd in paymentDataList) {
                        if (pd.type == paymentDataType) {
                            it.paymentData = pd
                            break
                        }
                    }
                }
                putPaymentData(it, true)
                orderCachedInteractor!!.cancelInsuranceProducts(
                    insuranceToCancel,it.orderGUID.toLong()
                )
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe({ insuranceResultDomain ->
                    when(insuranceResultDomain){
                        is Resource.Loading -> {}
                        is Resource.Success -> {
                            // Rebuilds the list from the products the server reports as cancelled,
                            // each copied as unselected and unbooked with its own policies list.
                            // Products missing from the response drop out of viewModel.insurance.
                            insuranceResultDomain.data?.apply{
                                if(this.success != null){
                                    val insurance = mutableListOf<InsuranceProductUiEntity>()
                                    this.success!!.forEach { apiEntity ->
                                        viewModel.insurance!!.forEach { uiEntity ->
                                            if(uiEntity.id == apiEntity.id){
                                                val newEntity = uiEntity.copy(isSelected = false, isBooked = false)
                                                newEntity.policies = mutableListOf()
                                                newEntity.policies!!.addAll(uiEntity.policies!!)
                                                insurance.add(newEntity)
                                            }
                                        }
                                    }
                                    viewModel.insurance = insurance
                                }
                            }
                            commandFactory.bookingResultCommand.saveResultFlowable(bookingResultModels)
                        }
                        is Resource.Failure -> {}
                    }
                },{ thr->
                    ThrowableHelper.logError(thr, true)
                })
            }
            commandFactory.bookingResultCommand.saveResultObservable(bookingResultModels)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // With doNext the flow continues to payment without insurance, choosing SBP when the
            // saved first result's payment type is SBP_PAY. Otherwise every item is deselected in
            // place with its policies kept, and the pricing is saved back.
            if(doNext){
                prepareForInitPayment(false, it?.get(0)?.paymentData?.type == PaymentDataModel.Type.SBP_PAY)
            }
            else if (viewModel.insurance != null) {
                viewModel.insurance?.apply {
                    for (i in 0.until(this.size)) {
                        val item = this[i]
                        this.removeAt(i)
                        val newItem = item.copy(isSelected = false)
                        newItem.policies = item.policies
                        viewModel.insurance?.add(i, newItem)
                    }
                }
                viewModel.setNeedClearInsuranceView(true)
                commandFactory.saveInsurancePricingCommand.savePricing(viewModel.insurance, {
                    viewModel.insurance = it
                }, {
                    setError(it)
                })
                sendStateModel()
                viewModel.bottomsheetPayment = null
            }
            // Runs on both branches, so progress is always turned off once the save completes.
            stateModel.isInProgress = false
            sendStateModel()
            viewModel.isSmallProgress = false
        }, {
            stateModel.isInProgress = false
            viewModel.isSmallProgress = false
            setError(it)
        })
    }

    /**
     * Books the checked products against the order and then goes on to payment with insurance
     * included. It does nothing while an earlier booking call is still pending.
     */
    private fun bookInsurance(checkedInsurances : List<InsuranceProductUiEntity>,
                              orderId : Long, paymentType: PaymentDataModel.Type) {

        val bookInsuranceDisposable = bookInsuranceDisposable
        if(bookInsuranceDisposable != null && !bookInsuranceDisposable.isDisposed) return
        this.bookInsuranceDisposable = orderCachedInteractor!!.bookInsuranceProducts(
            checkedInsurances.map { it.id.toLong() }, orderId
        )
            .subscribeOn(schedulersProvider!!.io())
            .observeOn(schedulersProvider!!.ui())
            .subscribe({ insuranceResultDomain ->
                when(insuranceResultDomain){
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // Booking counts as successful only when the result has a non-null success
                        // list. The bookings are then stored and viewModel.insurance is updated
                        // from it before payment starts with includeInsurance true.
                        val data = insuranceResultDomain.data as InsurancePoliciesOpResultDomainEntity?
                        if(data?.success != null){
                            viewModel.showInsuranceBookingError = false
                            commandFactory.userSearchParamsService.storeInsuranceBooking(
                                    InsuranceBookingMapper().mapApi7List(data.success!!))
                            viewModel.insurance = ConfFuncs.onInsuranceBookingSuccess(data.success!!, viewModel.insurance!!)
                            prepareForInitPayment(true, paymentType == PaymentDataModel.Type.SBP_PAY)
                        }
                        else{
                            // On a failed booking the product ids are kept in
                            // insuranceIdsNeedToCancel, and the next onNextClick cancels exactly
                            // those ids through getInsuranceProductIdToCancel.
                            viewModel.showInsuranceBookingError = true
                            viewModel.fromPaymentWithError = true
                            viewModel.insuranceIdsNeedToCancel = checkedInsurances.map { it.id.toLong() }
                            val timeNow = DateTime(System.currentTimeMillis(), DateTimeZone.forTimeZone(StaticData.getUserTimeZone())).toString()
                            ConfFuncs.trackPayment(null,
                                segmentCount, timeNow, null
                            )
                        }
                        disposeBookInsuranceDisposable()
                    }
                    is Resource.Failure -> {
                        viewModel.showInsuranceBookingError = true
                        viewModel.fromPaymentWithError = true
                        viewModel.insuranceIdsNeedToCancel = checkedInsurances.map { it.id.toLong() }
                        disposeBookInsuranceDisposable()
                    }
                }
            },{
                // An error thrown by the stream is only logged; no error flags are set, but the
                // guard is still released.
                ThrowableHelper.logError(it, true)
                disposeBookInsuranceDisposable()
            })
    }

    /**
     * Copies trip, passenger and contact data into viewModel and seeds the promo price model from
     * copies of the order, outbound and return amounts, so later discount changes do not alter the
     * amounts in vm.
     */
    private fun onViewModelSuccess(vm: BookingConfirmationViewModel) {

        viewModel.tripDetailsViewModels = vm.tripDetailsViewModelList
        viewModel.passengersViewModels = vm.passengersViewModelList
        viewModel.clientContacts = Pair(vm.clientEmail, vm.clientPhone)

        viewModel.setPromoPrice(
            BookingConfirmationPriceModel(
                ServiceAmountsModel().copy(vm.orderAmounts),
                ServiceAmountsModel().copy(vm.thereAmounts),
                ServiceAmountsModel().copy(vm.backAmounts))
        )

        stateModel.viewModel = vm
        viewModel.bookingConfirmationViewModel = vm

        // The SBP button stays visible only when the view model asked for it and SBPBanks finds at
        // least one matching app; either outcome is sent to analytics.
        if(stateModel.viewModel.showSBPPayButton){
            stateModel.viewModel.showSBPPayButton = !SBPBanks.isSbpAppsExists().isEmpty()
            if (stateModel.viewModel.showSBPPayButton) {
                analyticsService.trackFireBaseEvent_StringError(R.string.anPresenceSBPay, null)
            } else {
                analyticsService.trackFireBaseEvent_StringError(R.string.anNoButtonSBPay, null)

            }
        }

        stateModel.isInProgress = false

        // When the refund service is preselected, its price is computed from the fee and segment
        // coverage and stored as additional services right away.
        if(vm.isGuaranteedFeeRefundServiceSelected) {
            viewModel.grantedRefund?.let{
                it.grantedRefundPrice = ConfFuncs.getGarantyOfReturnPrice(viewModel,it.grantedRefundFee, it.isForBothSegments)
                viewModel.grantedRefund = it
                storeAdditionalServices(it)
            }
        }

        // A timeLimit of -1 marks "not yet set"; it is then taken from the server's remaining
        // seconds, e.g. 900 seconds gives 900000 ms. A value kept in stateModel from earlier is
        // not overwritten.
        if(stateModel.timeLimit == -1L)
            stateModel.timeLimit = vm.secondsLeft.toLong() * 1000
        startTimer()
        sendStateModel()
    }

    /**
     * Logs under the fixed tag "AndroidRuntime" with the full throwable, then shows the error and
     * ends progress.
     */
    private fun onViewModelError(throwable: Throwable) {
        Log.e("AndroidRuntime", throwable.localizedMessage, throwable)
        setError(throwable)
        stateModel.isInProgress = false
        sendStateModel()
    }

    /**
     * Applies dialog flags handed back through navigation data, e.g. after returning from payment;
     * the payment error dialog carries its message resource id alongside the flag.
     */
    override fun onResume() {
        super.onResume()
        navigation?.getData(BookingConfirmationNavigationUnit())?.apply {
            viewModel.showTransactionInfoErrorDialog = showTransactionInfoErrorDialog
            viewModel.showUnsuccessPaymentDialog = showUnsuccesfullDialog
            if(showPaymentErrorDialog){
                viewModel.showPaymentErrorDialog = Pair(true, paymentErrorResId)
            }
        }
        // Rebuilds the timer subscription, which pauseTimer may have ended while the screen was
        // away.
        resumeTimer()
    }

    /**
     * The timer is restarted only when restoring from a saved bundle; startTimer keeps the saved
     * timerStart, so the countdown continues from the original deadline.
     */
    override fun onRestore(savedInstanceState: Bundle?) {
        super.onRestore(savedInstanceState)
        savedInstanceState?.apply {
            startTimer()
        }
    }

    /**
     * While a request or transaction status check is in progress, back presses are ignored rather
     * than offering cancellation.
     */
    override fun onBackPressed() {
        if (!stateModel.isInProgress && !viewModel.transactionStatusProgress) {
            viewModel.showBookingCancelDialog = true
        }
    }

    fun onBookingCancelClose() {
        viewModel.showBookingCancelDialog = false
    }

    /**
     * Stops the timer, asks the server to cancel the first booked order id, and closes the screen
     * at once without waiting for the answer. An empty or null id list skips the server call but
     * still closes.
     */
    fun onBookingCancelProceed() {
        pauseTimer()

        commandFactory.bookingOrderIdCommand.getBookingOrderId()?.apply {
            if(this.size > 0) {
                orderCachedInteractor!!.cancelBookOrder(this[0].toLong())
                    .subscribeOn(schedulersProvider!!.io())
                    .observeOn(schedulersProvider!!.ui())
                    .subscribe({
                        when (it) {
                            is Resource.Loading -> {
                            }
                            is Resource.Success -> {
                                pauseTimer()
                            }

                            is Resource.Failure -> {
                                StringBuilder().append("OnCancelBookingError::call: ")
                                    .append(it.exception)
                            }
                        }
                    },{
                        ThrowableHelper.logError(it, true)
                    })
            }
        }

        navigation?.close()
    }

    fun onHelpClicked() {
        stateModel.showHelpDialog = true
        sendStateModel()
    }
    fun onOfertaClicked() {
        stateModel.showOfertaDialog = true
        stateModel.showOnce = true
        sendStateModel()
    }

    fun onOrderPriceClicked() {
        stateModel.showPriceDetails = true
        sendStateModel()
    }

    fun onOfertaClosed() {
        stateModel.showOfertaDialog = false
        stateModel.showOnce = true
        sendStateModel()
    }

    fun onHelpClosed() {
        stateModel.showHelpDialog = false
        sendStateModel()
    }


    fun onInsuranceConditionsClicked(product: InsuranceProductUiEntity) {
        viewModel.openInsuranceTermsProduct = product
        viewModel.showInsuranceTermsDialog = true
        sendStateModel()
    }

    /**
     * Expiry takes the same path as a user-confirmed cancellation.
     */
    fun onTimeExpired() {
        onBookingCancelProceed()
    }

    @SuppressLint("CheckResult")
    fun onNextClick(paymentType: PaymentDataModel.Type) {

        if(nextClickDisposable != null && !nextClickDisposable!!.isDisposed) return

        if(Utils.isOnline(app)) {
            trackAppsFlyer()
            trackAppsMetrica()
            stateModel.nextClicked = true
            if (paymentType == PaymentDataModel.Type.CREDITCARD) {
                if (AB.isBottomSheetPayment()) {
                    viewModel.bottomsheetPayment = Pair(null, "Loading")
                } else {
                    stateModel.isInProgress = true
                    sendStateModel()
                }
            } else {
                stateModel.isInProgress = true
                sendStateModel()
            }

            // The chain prepares payment data for the chosen type and cancels insurance that
            // should no longer be booked, then saves the booking results; the subscriber decides
            // the next step.
            nextClickDisposable = commandFactory.bookingResultCommand.getResultFlowable()
                .flatMap { resource ->
                    return@flatMap when (resource) {
                        is Resource.Loading -> Resource.Loading<Any>().toFlowable()
                        is Resource.Failure -> Resource.Failure<Any>(resource.exception).toFlowable()
                        is Resource.Success -> {
                            return@flatMap resource.data?.let {
                                val bookingResultModels = prepareBookingResultModels(
                                    paymentType,
                                    it
                                )
                                cancelBookInsuranceFlowable(
                                    getInsuranceProductIdToCancel(),
                                    bookingResultModels[0],
                                    bookingResultModels
                                )
                            }
                                ?: Resource.Failure<Any>(MTException.InternalException(
                                    "${List::class.java.canonicalName} is null")).toFlowable()
                        }
                    }
                }
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe({
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            // If checkedNotBookedInsurance holds items, they are booked against
                            // the first result's order GUID; if it is empty, payment starts
                            // without insurance; if it is null, nothing further happens.
                            if (Utils.isOnline(app)) {
                                viewModel.checkedNotBookedInsurance?.let { checkedInsurance ->
                                    if (checkedInsurance.isNotEmpty()) {
                                        (it.data as List<BookingResultModel>?)?.get(0)?.let { bookingResultModel ->
                                            bookInsurance(checkedInsurance, bookingResultModel.orderGUID.toLong(), paymentType )
                                        }
                                    } else {
                                        prepareForInitPayment(false,  paymentType == PaymentDataModel.Type.SBP_PAY)
                                    }
                                }
                            } else {
                                setOfflineError()
                            }
                            disposeNextClickDisposable()
                        }

                        is Resource.Failure -> {
                            // A failed save or cancel step still moves on to payment without
                            // insurance.
                            prepareForInitPayment(false,  paymentType == PaymentDataModel.Type.SBP_PAY)
                            disposeNextClickDisposable()
                        }
                    }
                },
                    {
                        it?.apply {
                            this@BookingConfirmationFragmentPresenter.setError(this)
                            ThrowableHelper.logError(it, true)
                            disposeNextClickDisposable()
                        }
                    })
        } else{
            setOfflineError()
        }
    }

    /**
     * With no ids to cancel, or no first booking result, the results are saved directly. Otherwise
     * the cancel request runs first and the results are saved whether it succeeded or failed.
     */
    private fun cancelBookInsuranceFlowable(
        cancelIDs: List<Long>?,
        firstBookingResultModel : BookingResultModel?,
        brms: List<BookingResultModel>) : Flowable<Resource<List<BookingResultModel>>>{
        if(cancelIDs == null || cancelIDs.isEmpty())
            return commandFactory.bookingResultCommand.saveResultFlowable(brms)
        if (firstBookingResultModel == null)
            return commandFactory.bookingResultCommand.saveResultFlowable(brms)
        return   orderCachedInteractor!!.cancelInsuranceProducts(
            cancelIDs,firstBookingResultModel.orderGUID.toLong())
                .observeOn(schedulersProvider!!.ui()).
                flatMap{
                    return@flatMap when(it){
                        is Resource.Loading -> Resource.Loading<List<BookingResultModel>>().toFlowable()
                        is Resource.Success -> {
                            // Success clears the pending-cancel ids from a failed booking and
                            // updates viewModel.insurance from the cancelled products when the
                            // server returns a success list.
                            viewModel.insuranceIdsNeedToCancel = null
                            it.data?.also {
                                it.success?.also {
                                    viewModel.insurance = ConfFuncs.onCancelInsuranceBookingSuccess(it, viewModel.insurance)
                                }
                            }
                            commandFactory.bookingResultCommand.saveResultFlowable(brms)
                        }
                        is Resource.Failure -> {
                            commandFactory.bookingResultCommand.saveResultFlowable(brms)
                        }
                    }
                }
    }


    /**
     * A null payment type falls back to CREDITCARD. The first matching entry in paymentDataList
     * becomes the active payment data; with no match the current one stays. The list is mutated in
     * place and returned as the same instance, and it must not be empty.
     */
    private fun prepareBookingResultModels(
        paymentType:  PaymentDataModel.Type?,
        bookingResultModel: List<BookingResultModel>) : List<BookingResultModel>{

        bookingResultModel[0]?.also { model ->
            val t = paymentType ?: PaymentDataModel.Type.CREDITCARD
            val paymentData=  model.paymentDataList
            paymentData?.also {
                for(pd in paymentData){
                    if(pd.type == t) {
                        model.paymentData = pd
                        break
                    }
                }
            }
            putPaymentData(model, false)
        }
        return bookingResultModel
    }

    /**
     * Returns null when there is no insurance list. Ids left over from a failed booking take
     * priority; otherwise it returns products booked earlier but now unselected. For items A
     * (booked, selected), B (booked, unselected) and C (not booked), the result is [B].
     */
    private fun getInsuranceProductIdToCancel() : List<Long>? {
        return viewModel.insurance?.let {
            if(viewModel.insuranceIdsNeedToCancel != null) return viewModel.insuranceIdsNeedToCancel
            return it.filter { it.isBooked && !it.isSelected }.map { it.id.toLong() }.toMutableList()
        }
    }

    /**
     * Writes the checked promo code and, unless noPrice is set, the booking price onto the payment
     * data; missing payment data raises WebServiceException.
     */
    private fun putPaymentData(bookingResultModel: BookingResultModel, noPrice : Boolean){
        bookingResultModel.paymentData?.apply {
            setPromoCode(PromoCodeMapper.mapToHessian(viewModel.promoCodeChecked))
            if (!noPrice)
                setPrice(bookingResultModel.price.toFloat())
        } ?: throw WebServiceException(UfsWebRuntimeException())
    }

    @SuppressLint("CheckResult")
    fun prepareForInitPayment(includeInsurance : Boolean, sbp: Boolean){
        if (includeInsurance) {
            val insuranceResId = AB.getInsurancePayResId()
            if(insuranceResId != null) {
                MTicketingApplication.INSTANCE.trackFirebaseEvent(
                    MTicketingApplication.INSTANCE.resources.getString(insuranceResId),
                    null )
            }
        }

        viewModel.grantedRefund?.also{
            DataForAnalytics.setGv(it.grantedRefundSelected)
        }
        DataForAnalytics.setInsurance(includeInsurance)

        // The SBP route marks paymentInitForSBP and shows the small progress indicator; the
        // bottom-sheet route sets only its own flag.
        if(sbp){
            stateModel.apply {
                paymentInit = false
                paymentInitForSBP = true
                paymentInitForBottomSheet = false
                isInProgress = false
            }
            sendStateModel()
            viewModel.isSmallProgress = true
            commandFactory.dataForInitPaymentCommand.loadDataForInitPayment(
                OnUserDataLoadSuccessForInitPayment(includeInsurance, true),
                OnUserDataLoadError(), includeInsurance
            )
        } else if(AB.isBottomSheetPayment()){
            stateModel.apply {
                paymentInit = false
                paymentInitForSBP = false
                paymentInitForBottomSheet = true
                isInProgress = false
            }
            sendStateModel()
            commandFactory.dataForInitPaymentCommand.loadDataForInitPayment(
                OnUserDataLoadSuccessForInitPayment(includeInsurance, false),
                OnUserDataLoadError(), includeInsurance
            )
        } else{
            // The default screen receives the ids of all checked insurance, or null when there is
            // none.
            openDefaultPayment(includeInsurance, viewModel.checkedInsurance?.map { it.id })
        }
    }

    /**
     * Result of load data for init payment success
     */
    inner class OnUserDataLoadSuccessForInitPayment(private val includeInsurance: Boolean,
                                                    private val isSbp : Boolean) : Action1<UserDataModel> {
        /**
         * Tracks the payment method together with whether the refund service was chosen, where a
         * null model counts as not chosen; initPayment then needs a non-null model because of !!.
         */
        override fun call(userDataModel: UserDataModel?) {
            ConfFuncs.trackPaymentMethod(isSbp,
                segmentCount, userDataModel?.let{return@let it.additionalServices.garantyOfRefund == true } ?: false )
            initPayment(userDataModel!!, includeInsurance, isSbp)
        }
    }

    /**
     * Result of load data for init payment error
     */
    inner class OnUserDataLoadError : Action1<Throwable> {
        /**
         * Clears every payment-init flag and both progress indicators so the screen becomes usable
         * again after the error is shown.
         */
        override fun call(throwable: Throwable) {
            setError(throwable)
            stateModel.paymentInit = false
            stateModel.paymentInitForSBP = false
            stateModel.paymentInitForBottomSheet = false
            stateModel.isInProgress = false
            sendStateModel()
            viewModel.isSmallProgress = false
        }
    }

    /**
     * timerStart is set only while it is still 0, so restarts after restore or resume keep the
     * original deadline. With start T and limit 900000 ms, the countdown ends at T + 900000
     * however often it is rebuilt.
     */
    private fun startTimer() {
        if(stateModel.timerStart == 0L)
            stateModel.timerStart = System.currentTimeMillis()
        timerSubscription = commandFactory.timerCommand.getTimerSubscription(
            stateModel.timerStart, stateModel.timeLimit, TimerSubscriber()
        )
    }

    /**
     * Only unsubscribes; timerStart and timeLimit stay, so the time keeps running out while
     * paused.
     */
    fun pauseTimer() {
        timerSubscription?.unsubscribe()
    }

    /**
     * Resubscribes only when a subscription existed before and time remains. With start 1000000,
     * limit 900000 and now 1500000, 400000 ms remain and a new subscriber is attached; after the
     * deadline nothing is rebuilt.
     */
    fun resumeTimer() {

        if ( timerSubscription != null &&
            (stateModel.timerStart + stateModel.timeLimit) - System.currentTimeMillis() > 0){

            if (!timerSubscription!!.isUnsubscribed) {
                timerSubscription?.unsubscribe()
            }
            timerSubscription = commandFactory.timerCommand.getTimerSubscription(
                stateModel.timerStart, stateModel.timeLimit, TimerSubscriber())
        }
    }

    /**
     * Disposes if still active and always resets to null, which is what lets the guard in
     * onNextClick pass again.
     */
    fun disposeNextClickDisposable(){
        if(nextClickDisposable != null) {
            if (!nextClickDisposable!!.isDisposed) {
                nextClickDisposable!!.dispose()
            }
            nextClickDisposable = null
        }
    }
    /**
     * Same pattern for the payment-init call; called from both its result and error handlers.
     */
    fun disposeInitPaymentDisposable(){
        if(initPaymentDisposable != null) {
            if (!initPaymentDisposable!!.isDisposed) {
                initPaymentDisposable!!.dispose()
            }
            initPaymentDisposable = null
        }
    }

    /**
     * Resets the bookInsurance guard so a later booking attempt can proceed.
     */
    fun disposeBookInsuranceDisposable(){
        if(bookInsuranceDisposable != null) {
            if (!bookInsuranceDisposable!!.isDisposed) {
                bookInsuranceDisposable!!.dispose()
            }
            bookInsuranceDisposable = null
        }
    }

    /**
     * Checks the promo code from stateModel against the given order GUID; s must not be null.
     */
    inner class OnGetOrderGuidSuccsess : Action1<Long?> {
        override fun call(s: Long?) {
            apiService
                .checkoutPromocode(s!!, stateModel.promoCode)
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe(Consumer<Resource<PromoCode>> { promoCodeResource ->
                    if (promoCodeResource is Resource.Success) {
                        // On success the error text is cleared and the discount amount is applied
                        // to the price model; amountOfDiscount must be non-null because it is read
                        // with !!.
                        viewModel.setShowPromoError("")
                        viewModel.isShowAlphaProgress = false
                        viewModel.promoCodeChecked = PromoCodeMapper.mapFromApi(promoCodeResource.data, stateModel.promoCode)
                        viewModel.setDiscountInPriceModel(viewModel.promoCodeChecked!!.amountOfDiscount!!)
                        viewModel.isPromoApplyed = true
                        sendStateModel()
                        analyticsService.trackFireBaseEvent_StringError(R.string.anapplypromocode, null)
                    } else if (promoCodeResource is Resource.Failure) {
                        analyticsService.trackFireBaseEvent_StringError(R.string.anapplypromocodeerror, null)
                        // HTTP errors show the server message, or the exception message when there
                        // is none. Other errors show the default text only when their cause has no
                        // usable message, and in any case the promo is removed and the discount
                        // cleared.
                        if (promoCodeResource.exception is MTException.HttpException) {
                            val serverMessage = ((promoCodeResource.exception) as MTException.HttpException).serverMessage
                            if (serverMessage != null) {
                                viewModel.setShowPromoError(serverMessage.message!!)
                            } else {
                                viewModel.setShowPromoError((promoCodeResource.exception).message!!)
                            }
                        } else if (promoCodeResource.exception.cause == null || promoCodeResource.exception.cause!!.message == null || promoCodeResource.exception.cause!!.message!!.isEmpty()) {
                            viewModel.setShowPromoError(app!!.getString(R.string.promo_def_error))
                        }
                        viewModel.isShowAlphaProgress = false
                        viewModel.promoCodeChecked = null
                        viewModel.clearDiscountInPriceModel()
                        viewModel.isPromoApplyed = false
                    }
                }, Consumer { throwable -> ThrowableHelper.logError(throwable, true) })
        }
    }

    /**
     * Handles errors from the order GUID stream: a non-empty cause message is shown as is,
     * otherwise the default promo error text is used.
     */
    inner class OnCheckPromoError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            analyticsService.trackFireBaseEvent_StringError(R.string.anapplypromocodeerror, null)
            if (throwable.cause != null && throwable.cause!!.message != null && throwable.cause!!.message!!.isNotEmpty()) {
                viewModel.setShowPromoError(throwable.cause!!.message!!)
                viewModel.isShowAlphaProgress = false
                viewModel.promoCodeChecked = null
                sendStateModel()
            } else {
                viewModel.setShowPromoError(app!!.getString(R.string.promo_def_error))
                viewModel.isShowAlphaProgress = false
                viewModel.promoCodeChecked = null
                sendStateModel()
            }
        }
    }

    /**
     * Sends a fixed add-payment-info event with a single success flag, fired on each online pay
     * click.
     */
    private fun trackAppsFlyer() {
        val eventValue: MutableMap<String, Any> = HashMap()
        eventValue["af_success"] = true
        analyticsService.trackAppsFlyer("af_add_payment_info", eventValue)
    }

    /**
     * Same event, sent to the second analytics service under its own key names.
     */
    private fun trackAppsMetrica() {
        val eventValue: MutableMap<String, Any> = HashMap()
        eventValue["success"] = true
        analyticsService.trackAppMetrica("add_payment_info", eventValue)
    }

    /**
     * A null value is ignored; only the selected flag of the refund offer is stored as additional
     * services, and the additionalServices getter reads it back.
     */
    fun storeAdditionalServices(grantedRefund: UfsGrantedRefund?) {
        if (grantedRefund != null) {
            commandFactory.userSearchParamsService.storeAdditionalServices(
                AdditionalServices(grantedRefund.grantedRefundSelected)
            )
        }
    }

    companion object {
        /**
         * Derived from the fragment class name, not from this presenter.
         */
        private val TAG = BookingConfirmationFragment::class.java.simpleName
    }

    init {
        // Runs at construction, so the application instance must already exist when the presenter
        // is created.
        apiService = MTicketingApplication.getInstance().apiService
    }
}
