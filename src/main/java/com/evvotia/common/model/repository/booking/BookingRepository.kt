/*
 * Runs a train booking as reactive streams of Resource values (Loading, Failure, Success) and
 * turns server orders into lists of BookingResultModel. doBookingProcess collects contacts and
 * search choices into a UserDataModel and creates the booking payment info. It then fetches the
 * booked order, maps it, stores the list in UserSearchParamsService, and for ONLY_TICKET also
 * waits on insurance products. Every stage passes Loading and Failure through unchanged and turns
 * a Success with null data into a Failure carrying an InternalException. The authorized request
 * chains are wrapped by ReauthorizationService.handle.
 */
package com.evvotia.common.model.repository.booking

import android.util.Pair
import com.evvotia.common.api18.model.Order
import com.evvotia.common.api18.model.PaymentInfo
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.services.mappers.BookingResultMapper
import com.evvotia.common.data.services.mappers.CoupeTypeMapper
import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.data.storage.UfsAgreementStorage
import com.evvotia.common.data.storage.UfsUserContactsStorage
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.to50.UserDataModel
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.model.common.MTException.InternalException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.Resource.Failure
import com.evvotia.common.model.common.Resource.Loading
import com.evvotia.common.model.common.Resource.Success
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.insurance.InsuranceRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.model.repository.orders.Scenario.ONLY_TICKET
import com.evvotia.common.mvp.common.FlowableCreate
import com.evvotia.common.mvp.common.defaultValueIfNull
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.rxkotlin.zipWith

/**
 * Keeps no state of its own: the booking result lives in userSearchParamsService, and the contact
 * cache is written by prepareDataForBooking and read on later runs.
 */
class BookingRepository(
    val apiService: ApiService,
    val stationStorage: StationStorage,
    val userSearchParamsService: UserSearchParamsService,
    val userContactsStorage: UfsUserContactsStorage,
    val userContactsStorageCache: UserContactsStorageCache,
    val agreementStorage: UfsAgreementStorage,
    val insuranceRepository: InsuranceRepository,
    val authorizationRepository: AuthorizationRepository,
    val reauthorizationService: ReauthorizationService,
) {
    /**
     * Passes the token through unchanged; createReAuthBookingFlowable hands in null when the auth
     * lookup has failed.
     */
    private fun getCreateBookingPaymentInfoFlowable(
        scenario: Scenario,
        userData: UserDataModel,
        isTransfer: Boolean,
        token: String?): Flowable<Resource<Pair<Long, PaymentInfo>>> {
        return apiService.createBookingPaymentInfo(
            scenario,
            userData,
            isTransfer,
            token)
    }

    /**
     * An auth Failure does not end the booking: the same two requests still run, only with a null
     * token. An auth Success whose data is null also leads to a null token. The token chosen for
     * the payment-info call is reused for the booked-order call.
     */
    private fun createReAuthBookingFlowable(
        scenario: Scenario,
        userData: UserDataModel,
        isTransfer: Boolean): Flowable<Resource<List<BookingResultModel>>> {
        val resultFlowable = authorizationRepository!!.getAuthInfo()
            .flatMap{authorizationRes: Resource<AuthorityDataEntity?> ->
                when(authorizationRes){
                    is Success ->{
                        // The android.util.Pair from the server holds the order id in first and
                        // the PaymentInfo in second; both go on to fetch and map the booked order.
                        getCreateBookingPaymentInfoFlowable(scenario, userData, isTransfer, authorizationRes.data?.token).flatMap{bookingFlowableRes: Resource<Pair<Long, PaymentInfo>> ->
                            when(bookingFlowableRes){
                                is Loading -> { toFlowable(Loading()) }
                                is Failure -> { toFlowable(Failure(bookingFlowableRes.exception)) }
                                is Success -> {
                                    // A Success without a payload is reported as a Failure naming
                                    // the Pair class, so later stages never see a null pair.
                                    if(bookingFlowableRes.data == null) {
                                        toFlowable(Failure(InternalException(Pair::class.java.canonicalName + " is null")))
                                    } else {
                                        val result = bookingFlowableRes.data
                                        getCreateBookingResultModelFlowable(
                                            scenario,
                                            result.first,
                                            result.second,
                                            authorizationRes.data?.token
                                        )
                                    }
                                }
                            }
                        }
                    }
                    is Failure -> {
                        // Same chain as the Success branch, with no token for either request.
                        getCreateBookingPaymentInfoFlowable(scenario, userData,isTransfer,null)
                            .flatMap{bookingFlowableRes: Resource<Pair<Long, PaymentInfo>> ->
                                when(bookingFlowableRes){
                                    is Loading -> {toFlowable(Loading())}
                                    is Failure -> {toFlowable(Failure(bookingFlowableRes.exception))}
                                    is Success -> {
                                        if(bookingFlowableRes.data == null) {
                                            toFlowable(Failure(InternalException(Pair::class.java.canonicalName + " is null")))
                                        } else {
                                            val result = bookingFlowableRes.data
                                            getCreateBookingResultModelFlowable(scenario, result.first, result.second,null)
                                        }
                                    }
                                }
                            }
                    }
                    is Loading -> {toFlowable(Loading())}
                }
            }
        // The whole chain, starting at the auth lookup, is passed to
        // reauthorizationService.handle, and the Flowable it returns is the one callers get.
        return reauthorizationService!!.handle(resultFlowable)
    }

    /**
     * Public so that a booking whose order id is already known can be mapped again. A null orderId
     * fails at once with an InternalException and makes no request. A null paymentInfo is handed
     * to the mapper as it is.
     */
    fun getCreateBookingResultModelFlowable(
        scenario: Scenario,
        orderId: Long?,
        paymentInfo: PaymentInfo?,
        token: String?): Flowable<Resource<List<BookingResultModel>>> {
        if (orderId == null) {
            return toFlowable(Failure(InternalException()))
        }
        return apiService.getBookedOrderForPaymentInfo(scenario, orderId, token)
            .flatMap{bookedOrderRes: Resource<Order?> ->
                when(bookedOrderRes) {
                    is Loading -> {toFlowable(Loading())}
                    is Failure -> {toFlowable(Failure(bookedOrderRes.exception))}
                    is Success -> {
                        if (bookedOrderRes.data == null) {
                            toFlowable(Failure(InternalException(Order::class.java.canonicalName + " is null")))
                        } else {
                            val bookedOrder = bookedOrderRes.data
                            // A new mapper is built for each Success emission; the mapper reads
                            // station data from stationStorage.
                            val mapper = BookingResultMapper(CoupeTypeMapper())
                            val result = mapper.map(stationStorage!!, bookedOrder, paymentInfo)
                            toFlowable(Success(result))
                        }
                    }
                }
            }
    }

    /**
     * zipWith pairs the n-th order emission with the n-th payment-info emission. The order result
     * is checked first, so while it is Loading or Failure the paired payment-info result is
     * dropped. Unlike getCreateBookingResultModelFlowable, null data from either call is not
     * turned into a Failure; it goes into the mapper as null.
     */
    private fun getOrder_forBooking(
        scenario: Scenario,
        authorizationDataEntity: AuthorityDataEntity?,
        orderId: Long,
    ): Flowable<Resource<List<BookingResultModel>>> {
        return apiService!!.getOrder(scenario, authorizationDataEntity?.token, orderId)
            .zipWith(apiService.getPaymentInfoForBooking(scenario, orderId, authorizationDataEntity?.token))
            .flatMap{(orderRes: Resource<Order?>, paymentInfoRes: Resource<PaymentInfo?>) ->
                when(orderRes) {
                    is Loading -> { toFlowable(Loading()) }
                    is Failure -> { toFlowable(Failure(orderRes.exception)) }
                    is Success -> {
                        when(paymentInfoRes){
                            is Loading -> { toFlowable(Loading()) }
                            is Failure -> { toFlowable(Failure(paymentInfoRes.exception)) }
                            is Success -> {
                                // A kotlin.Pair, not the android.util.Pair imported at the top; it
                                // only groups the two payloads for the mapper call.
                                val bookedResult: kotlin.Pair<Order?, PaymentInfo?> = kotlin.Pair(orderRes.data, paymentInfoRes.data)
                                val mapper = BookingResultMapper(CoupeTypeMapper())
                                val mappedResult = mapper.map(stationStorage, bookedResult.first, bookedResult.second)
                                toFlowable(Success(mappedResult))
                            }
                        }
                    }
                }
            }
    }

    /**
     * Emits Loading, then one Success with the assembled model, then completes, all when a
     * subscriber arrives. It never emits a Failure itself. The cached email or phone is used only
     * when useCache is true and that cached value is not empty. Example: useCache true, cached
     * email "" and stored email "a@b" gives "a@b".
     */
    private fun prepareDataForBooking(useCache: Boolean): Flowable<Resource<UserDataModel?>> {
        return FlowableCreate { emitter: FlowableEmitter<Resource<UserDataModel?>> ->
            emitter.onNext(Loading())
            val userDataModel = UserDataModel()
            val clientEmail = if (useCache && userContactsStorageCache!!.email.isNotEmpty()) {
                userContactsStorageCache.email
            } else {
                userContactsStorage!!.email
            }
            val clientPhone = if (useCache && userContactsStorageCache!!.phone.isNotEmpty()) {
                userContactsStorageCache.phone
            } else {
                userContactsStorage!!.phone
            }
            // All trip, wagon, passenger, linen and additional-service choices come from
            // userSearchParamsService as it stands at subscription time.
            userDataModel.trainSearchModel = userSearchParamsService.getAllTrainSearchParams()
            userDataModel.trainModel = userSearchParamsService.getSelectedTrainTrips()
            userDataModel.wagonModel = userSearchParamsService.getSelectedWagons()
            userDataModel.passagesInfoModel = userSearchParamsService.getAllPassagesInfo()
            userDataModel.passengers = userSearchParamsService.getPassengers()
            userDataModel.linenSelection = userSearchParamsService.getLinenSelection()
            userDataModel.clientEmail = clientEmail
            userDataModel.clientPhone = clientPhone
            userDataModel.agreementForAds = agreementStorage!!.isAllowAgreementSpam()
            userDataModel.agreementForBuying = agreementStorage.isAllowAgreementBooking()
            userDataModel.additionalServices = userSearchParamsService.getAdditionalServices()
            // The chosen contacts are written back to the cache, with null stored as "". A later
            // run with useCache true therefore reuses them unless they are empty.
            userContactsStorageCache!!.email = defaultValueIfNull(userDataModel.clientEmail, "")
            userContactsStorageCache.phone = defaultValueIfNull(userDataModel.clientPhone, "")
            emitter.onNext(Success(userDataModel))
            emitter.onComplete()
        }
    }

    /**
     * Chains prepareDataForBooking, createReAuthBookingFlowable and, for ONLY_TICKET, the
     * insurance lookup. Only Success carries the booking list out. useCache picks cached or stored
     * contacts, and isTransfer goes to the payment-info request.
     */
    fun doBookingProcess(
        scenario: Scenario,
        useCache: Boolean,
        isTransfer: Boolean): Flowable<Resource<List<BookingResultModel>>> {
        return prepareDataForBooking(useCache)
            .flatMap{preparedData: Resource<UserDataModel?> ->
            when (preparedData) {
                is Loading -> {toFlowable(Loading())}
                is Failure -> {toFlowable(Failure(preparedData.exception))}
                is Success ->
                    if (preparedData.data== null) {
                        toFlowable(Failure(InternalException(UserDataModel::class.java.canonicalName + " is null")))
                    } else {
                        val userData = preparedData.data
                        createReAuthBookingFlowable(scenario, userData, isTransfer)
                    }
            }
        }
            .flatMap{bookingResultListRes: Resource<List<BookingResultModel>> ->
            when(bookingResultListRes) {
                is Loading -> { toFlowable(Loading()) }
                is Failure -> { toFlowable(Failure(bookingResultListRes.exception)) }
                is Success ->
                    if (bookingResultListRes.data == null) {
                        toFlowable(Failure(InternalException(List::class.java.canonicalName + " is null")))
                    } else {
                        val bookingResultList = bookingResultListRes.data
                        // Stored before the insurance step, so the list stays in
                        // userSearchParamsService for getBookingResult even if the insurance
                        // lookup then fails.
                        userSearchParamsService!!.storeBookingResult(bookingResultList)
                        if (scenario === ONLY_TICKET) {
                            // The insurance products are only awaited; the booking result list is passed on unchanged
                            return@flatMap insuranceRepository!!.getInsuranceProducts(bookingResultList.size == 1, bookingResultList[0].orderId)
                                .flatMap{insuranceProductsRes: Resource<List<InsuranceProductUiEntity?>?> ->
                                    when(insuranceProductsRes) {
                                        is Loading -> { toFlowable(Loading()) }
                                        is Failure -> { toFlowable(Failure(insuranceProductsRes.exception)) }
                                        is Success -> {
                                            // Only null insurance data makes this step fail; a
                                            // non-null list of any size, empty included, lets the
                                            // booking list through.
                                            if (insuranceProductsRes.data == null) {
                                                toFlowable(Failure(InternalException(List::class.java.canonicalName + " is null")))
                                            } else {
                                                toFlowable(Success(bookingResultList))
                                            }
                                        }
                                    }
                                }
                        }
                        // Scenarios other than ONLY_TICKET skip the insurance lookup and emit the
                        // stored list directly.
                        return@flatMap toFlowable(Success(bookingResultList))
                    }
            }
        }
    }

    /**
     * Emits one Success holding whatever userSearchParamsService returns, which is the list last
     * stored by doBookingProcess or storeBookingResult.
     */
    fun getBookingResult(): Flowable<Resource<List<BookingResultModel>>> {
        return FlowableCreate { emitter: FlowableEmitter<Resource<List<BookingResultModel>>> ->
            emitter.onNext(Success(userSearchParamsService!!.getBookingResult()))
        }
    }

    /**
     * Unlike the booking path, an auth Failure here ends the chain with that Failure, and no order
     * request is made. On auth Success the entity, which may be null, supplies the token for both
     * requests.
     */
    fun getOrderFlowable_forBooking(scenario: Scenario, orderId: Long): Flowable<Resource<List<BookingResultModel>>> {
        return authorizationRepository!!.getAuthInfo()
            .flatMap{authorizationRes: Resource<AuthorityDataEntity?> ->
                when(authorizationRes) {
                    is Loading -> {toFlowable(Loading())}
                    is Failure -> {toFlowable(Failure(authorizationRes.exception))}
                    is Success -> {getOrder_forBooking(scenario, authorizationRes.data, orderId)}
                }
            }
            .let {resultFlowable -> reauthorizationService!!.handle(resultFlowable)}
    }

    /**
     * Saves the list to userSearchParamsService when subscribed, then emits the same list back as
     * a Success.
     */
    fun storeBookingResult(bookingResultModel: List<BookingResultModel>): Flowable<Resource<List<BookingResultModel>>> {
        return FlowableCreate { emitter: FlowableEmitter<Resource<List<BookingResultModel>>> ->
            userSearchParamsService!!.storeBookingResult(bookingResultModel)
            emitter.onNext(Success(bookingResultModel))
        }
    }
}
