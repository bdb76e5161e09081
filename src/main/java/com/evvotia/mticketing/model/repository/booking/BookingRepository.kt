/*
 * Builds a train booking from the user's saved search selections and contact details, creates the
 * order on the server, maps the booked order into booking results, saves them and then asks for
 * insurance products. Data moves from prepareDataForBooking, which assembles a UserDataModel, to
 * createReAuthBookingFlowable, which fetches auth info and creates the payment info and order. The
 * order is then fetched and mapped, and doBookingProcess stores the results and calls the
 * insurance repository. Each stage emits Resource values, and the chained flatMaps let only
 * Success move to the next stage while Loading and Failure are wrapped in the result type. Shared
 * state lives in userSearchParamsService and the contacts cache.
 */
package com.evvotia.mticketing.model.repository.booking

import android.util.Pair
import com.evvotia.mticketing.api18.model.Order
import com.evvotia.mticketing.api18.model.PaymentInfo
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.services.mappers.BookingResultMapper
import com.evvotia.mticketing.data.services.mappers.CoupeTypeMapper
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService
import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.data.storage.UfsAgreementStorage
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage
import com.evvotia.mticketing.domain.models.BookingResultModel
import com.evvotia.mticketing.domain.models.to50.UserDataModel
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import io.reactivex.Flowable

/**
 * Books orders and keeps the booking result in the user search parameters.
 */
class BookingRepository(
    val apiService:                  ApiService,

    val stationStorage:              StationStorage,

    val userSearchParamsService:     UserSearchParamsService,
    val userContactsStorage:         UfsUserContactsStorage,
    val userContactsStorageCache:    UserContactsStorageCache,
    val agreementStorage:            UfsAgreementStorage,

    val insuranceRepository:         InsuranceRepository,

    val authorizationRepository:     AuthorizationRepository,
    val reauthorizationService:      ReauthorizationService
) {

    /**
     * Fetches auth info first and uses its token for both server calls. When auth info fails, the
     * booking is still tried with a null token instead of ending with that failure. The combined
     * flow is passed through reauthorizationService.handle before it is returned.
     */
    private fun createReAuthBookingFlowable(userData: UserDataModel) : Flowable<Resource<List<BookingResultModel>>> {
        val authFlowable = authorizationRepository
            .getAuthInfo()
            .flatMap { resource ->
                when (resource) {
                    is Resource.Loading ->
                        Resource.Loading<List<BookingResultModel>>().toFlowable()
                    is Resource.Success ->
                        getCreateBookingPaymentInfoFlowable(userData, resource.data?.token)
                            .flatMap {
                                // On Success the pair carries the new order id in first and the
                                // payment info in second; both are passed on together with the
                                // same token.
                                when (it) {
                                    is Resource.Loading -> Resource.Loading<List<BookingResultModel>>().toFlowable()
                                    is Resource.Failure -> Resource.Failure<List<BookingResultModel>>(it.exception).toFlowable()
                                    is Resource.Success -> {
                                        // A Success holding no pair becomes an InternalException
                                        // whose message is the Pair class name plus " is null".
                                        if (it.data == null) {
                                            Resource.Failure<List<BookingResultModel>>(MTException.InternalException(Pair::class.java.canonicalName + " is null")).toFlowable()
                                        } else {
                                            getCreateBookingResultModelFlowable(it.data.first, it.data.second, resource.data?.token)
                                        }
                                    }
                                }
                            }
                    is Resource.Failure ->
                        getCreateBookingPaymentInfoFlowable(userData, null)
                            .flatMap {
                                // Same handling as the token branch, but the order fetch also gets
                                // a null token, so both calls run without authorization.
                                when (it) {
                                    is Resource.Loading -> Resource.Loading<List<BookingResultModel>>().toFlowable()
                                    is Resource.Failure -> Resource.Failure<List<BookingResultModel>>(it.exception).toFlowable()
                                    is Resource.Success -> {
                                        if (it.data == null) {
                                            Resource.Failure<List<BookingResultModel>>(MTException.InternalException(Pair::class.java.canonicalName + " is null")).toFlowable()
                                        } else {
                                            getCreateBookingResultModelFlowable(it.data.first, it.data.second, null)
                                        }
                                    }
                                }
                            }
                }
            }
        return reauthorizationService.handle(authFlowable)
    }

    private fun getCreateBookingPaymentInfoFlowable(userData: UserDataModel, token : String?) : Flowable<Resource<Pair<Long, PaymentInfo>>> {
        return apiService.createBookingPaymentInfo(userData, token)
    }

    /**
     * Turns a created order into booking results by loading the booked order by id and mapping it
     * together with the payment info and station data.
     */
    private fun getCreateBookingResultModelFlowable(orderId: Long?, paymentInfo: PaymentInfo, token : String?) : Flowable<Resource<List<BookingResultModel>>> {
        if (orderId != null) {
            return apiService
                .getBookedOrderForPaymentInfo(orderId, token)
                .flatMap {
                    // Loading and Failure from the order fetch are forwarded with the result type
                    // swapped, and only a non-null Order goes to the mapper.
                    when (it) {
                        is Resource.Loading ->
                            Resource.Loading<List<BookingResultModel>>().toFlowable()
                        is Resource.Failure ->
                            Resource.Failure(it.exception).toFlowable<List<BookingResultModel>>()
                        is Resource.Success -> {
                            if (it.data == null) {
                                Resource.Failure<List<BookingResultModel>>(MTException.InternalException(Order::class.java.canonicalName + " is null")).toFlowable()
                            } else {
                                // A new BookingResultMapper with a new CoupeTypeMapper is built on
                                // each Success, and stationStorage is passed in for the mapping.
                                Resource.Success(BookingResultMapper(CoupeTypeMapper()).map(stationStorage, it.data, paymentInfo)).toFlowable()
                            }
                        }
                    }
                }
        } else {
            // A null order id ends the flow with a message-less InternalException, and no order
            // request is sent.
            return Resource.Failure<List<BookingResultModel>>(MTException.InternalException()).toFlowable()
        }
    }

    /**
     * Reads all booking inputs synchronously when subscribed and emits Loading, then one Success
     * with the filled model, then completes.
     */
    private fun prepareDataForBooking(useCache: Boolean) : Flowable<Resource<UserDataModel>> {
        return FlowableCreate {
            it.onNext(Resource.Loading())

            val userDataModel = UserDataModel()

            // The cached email is used only when useCache is true and the cached value is
            // non-empty. For example, useCache true with a cached "" falls back to the stored
            // email, and useCache false always reads the stored one.
            val email = if (useCache && userContactsStorageCache.getEmail().isNotEmpty())
                userContactsStorageCache.getEmail()
            else
                userContactsStorage.getEmail()

            // The phone is chosen by the same rule as the email: a non-empty cached value wins
            // only when useCache is true.
            val phone = if (useCache && userContactsStorageCache.getPhone().isNotEmpty())
                userContactsStorageCache.getPhone()
            else
                userContactsStorage.getPhone()

            userDataModel.trainSearchModel    = userSearchParamsService.getAllTrainSearchParams()
            userDataModel.trainModel          = userSearchParamsService.getSelectedTrainTrips()
            userDataModel.wagonModel          = userSearchParamsService.getSelectedWagons()
            userDataModel.passagesInfoModel   = userSearchParamsService.getAllPassagesInfo()
            userDataModel.passengers          = userSearchParamsService.getPassengers()
            userDataModel.linenSelection = userSearchParamsService.getLinenSelection()
            userDataModel.clientEmail = email
            userDataModel.clientPhone = phone
            // Both agreement flags are read from agreementStorage at the time of booking, so
            // changes made later do not affect this request.
            userDataModel.agreementForAds = agreementStorage.isAllowAgreementSpam
            userDataModel.agreementForBuying = agreementStorage.isAllowAgreementBooking
            userDataModel.additionalServices  = userSearchParamsService.getAdditionalServices()

            /* keep the cache in sync with the chosen contacts */
            userContactsStorageCache.setEmail(defaultValueIfNull(userDataModel.clientEmail, ""))
            // A null contact is cached as "", which a later cached read treats as empty, so that
            // read falls back to persistent storage.
            userContactsStorageCache.setPhone(defaultValueIfNull(userDataModel.clientPhone, ""))

            it.onNext(Resource.Success(userDataModel))
            it.onComplete()
        }
    }

    /** Creates new order
     *
     *  1. Creates order
     *  2. Stores booking result
     *  3. Prepares insurance
     */
    fun doBookingProcess(useCache: Boolean, analytics: ((UserDataModel) -> Unit)?)
        : Flowable<Resource<List<BookingResultModel>>> {
        // Chains preparation, order creation, result storage and the insurance lookup, and the
        // first failing stage ends the flow with its exception.
        return prepareDataForBooking(useCache)
            .flatMap { resource ->
                when (resource) {
                    is Resource.Loading ->
                        Resource.Loading<List<BookingResultModel>>().toFlowable()
                    is Resource.Failure ->
                        Resource.Failure<List<BookingResultModel>>(resource.exception).toFlowable()
                    is Resource.Success -> {
                        if (resource.data == null) {
                            Resource.Failure<List<BookingResultModel>>(MTException.InternalException(UserDataModel::class.java.canonicalName + " is null")).toFlowable()
                        } else {
                            // The optional analytics callback receives the prepared model
                            // synchronously, before any booking request is made.
                            analytics?.invoke(resource.data)
                            createReAuthBookingFlowable(resource.data)
                        }
                    }
                }
            }
            .flatMap { resource ->
                when (resource) {
                    is Resource.Loading ->
                        Resource.Loading<List<BookingResultModel>>().toFlowable()
                    is Resource.Failure ->
                        Resource.Failure<List<BookingResultModel>>(resource.exception).toFlowable()
                    is Resource.Success -> {
                        // A Success holding no list becomes an InternalException, and nothing is
                        // stored.
                        if (resource.data == null) {
                            Resource.Failure<List<BookingResultModel>>(
                                    MTException.InternalException(
                                        List::class.java.canonicalName + " is null")).toFlowable()
                        } else {
                            // The results are stored before insurance is requested, so they stay
                            // saved even if the insurance call then fails.
                            userSearchParamsService.storeBookingResult(resource.data)

                            // The first argument is true only when exactly one booking result came
                            // back; the order id always comes from the first result.
                            insuranceRepository.getInsuranceProducts(
                                    resource.data.size == 1,
                                    resource.data[0].orderId.toLong()
                                ).flatMap {
                                     when (it) {
                                         is Resource.Loading ->
                                             Resource.Loading<List<BookingResultModel>>().toFlowable()
                                         is Resource.Failure ->
                                             Resource.Failure<List<BookingResultModel>>(it.exception).toFlowable()
                                         is Resource.Success -> {
                                             if (it.data == null) {
                                                 Resource.Failure<List<BookingResultModel>>(MTException.InternalException(List::class.java.canonicalName + " is null")).toFlowable()
                                             }
                                             else {
                                                 // The insurance data is only checked for null and
                                                 // then dropped, and the flow emits the booking
                                                 // results stored above.
                                                 Resource.Success(resource.data).toFlowable()
                                             }
                                         }
                                     }
                                 }
                        }
                    }
                }
            }
    }

    /**
     * Emits one Success with whatever booking result userSearchParamsService currently holds, with
     * no Loading before it.
     */
    fun getBookingResult() : Flowable<Resource<List<BookingResultModel>>> {
        return FlowableCreate {
            it.onNext(Resource.Success(userSearchParamsService.getBookingResult()))
        }
    }

    /**
     * The list is stored only when the flow is subscribed, and the same list is then sent back as
     * Success.
     */
    fun storeBookingResult(bookingResultModel: List<BookingResultModel>)
        : Flowable<Resource<List<BookingResultModel>>> {
        return FlowableCreate {
            userSearchParamsService.storeBookingResult(bookingResultModel)
            it.onNext(Resource.Success(bookingResultModel))
        }
    }
}
