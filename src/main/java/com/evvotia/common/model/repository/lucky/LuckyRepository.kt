/*
 * Wraps the lucky-request endpoints of ApiService (list by status, create, update, delete and link
 * to an order) as Flowable streams of Resource. Each method first subscribes to getAuthInfoNoError
 * and flatMaps every auth emission it gets. Loading is re-emitted as Loading of the method's
 * result type. Success calls the endpoint with the token, which is null if the success carries no
 * data. Failure calls the same endpoint with a null token. The whole chain is then passed through
 * reauthorizationService.handle, and the class holds no state beyond its three injected
 * dependencies.
 */
package com.evvotia.common.model.repository.lucky

import com.evvotia.common.api18.model.LuckyRequest
import com.evvotia.common.api18.model.LuckyRequestBody
import com.evvotia.common.api18.model.LuckyRequestLink
import com.evvotia.common.api18.model.LuckyRequests
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.repository.authorization.AuthorizationRepository

import io.reactivex.Flowable

class LuckyRepository(
    private val apiService: ApiService,
    private val authorizationRepository: AuthorizationRepository,
    private val reauthorizationService: ReauthorizationService
) {

    /**
     * Sends status.value as the status. Because of flatMap, a Loading from the auth stream reaches
     * the caller before the API result from a later Success.
     */
    fun getLucky(status: LuckyRequest.LuckyRequestStatusEnum): Flowable<Resource<LuckyRequests>> {
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfoNoError().flatMap {
                // A failed auth lookup does not end the stream here; the request still goes out
                // with no token.
                when (it) {
                    is Resource.Loading<*> -> Resource.Loading<LuckyRequests>().toFlowable()
                    is Resource.Success -> apiService.getTrainsLucky(
                        status.value,
                        it.data?.token
                    )
                    is Resource.Failure<*> -> apiService.getTrainsLucky(status.value, null)
                }
            }
        )
    }

    /**
     * Posts requestBody unchanged, with the same token selection as getLucky.
     */
    fun postLucky(requestBody: LuckyRequestBody): Flowable<Resource<Void>> {
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfoNoError().flatMap {
                when (it) {
                    is Resource.Loading<*> -> Resource.Loading<Void>().toFlowable()
                    is Resource.Success -> apiService.postTrainsLucky(
                        requestBody,
                        it.data?.token
                    )
                    is Resource.Failure<*> -> apiService.postTrainsLucky(requestBody, null)
                }
            }
        )
    }

    /**
     * The arguments are reordered for patchTrainsLucky: luckyId first, then status and
     * mailingFrequencyType.
     */
    fun updateLucky(
        status: String,
        luckyId: Long,
        mailingFrequencyType: String
    ): Flowable<Resource<Void>> {
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfoNoError().flatMap {
                when (it) {
                    is Resource.Loading<*> -> Resource.Loading<Void>().toFlowable()
                    is Resource.Success -> apiService.patchTrainsLucky(
                        luckyId,
                        status,
                        mailingFrequencyType,
                        it.data?.token
                    )
                    is Resource.Failure<*> -> apiService.patchTrainsLucky(
                        luckyId,
                        status,
                        mailingFrequencyType,
                        null
                    )
                }
            }
        )
    }

    /**
     * Deletes by id, with the same token selection as the other calls.
     */
    fun deleteLucky(luckyId: Long): Flowable<Resource<Void>> {
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfoNoError().flatMap {
                when (it) {
                    is Resource.Loading<*> -> Resource.Loading<Void>().toFlowable()
                    is Resource.Success -> apiService.deleteTrainsLucky(
                        luckyId,
                        it.data?.token
                    )
                    is Resource.Failure<*> -> apiService.deleteTrainsLucky(luckyId, null)
                }
            }
        )
    }

    fun trainsLuckyLink(
        luckyId: Long,
        luckyOrderId: Long
    ): Flowable<Resource<Void>> {
        // Builds the link before subscribing, so every auth emission that reaches an API call
        // sends this same object.
        val requestLink = LuckyRequestLink()
        requestLink.luckyRequestId = luckyId.toInt()
        requestLink.orderId = luckyOrderId
        // The notification method is always MOBILE_PUSH; callers cannot choose another.
        requestLink.notificationSendingMethodType = LuckyRequestLink.NotificationSendingMethodTypeEnum.MOBILE_PUSH

        return reauthorizationService.handle(
            authorizationRepository.getAuthInfoNoError().flatMap {
                // The same three-way branch as the other methods; only the endpoint and its
                // payload differ.
                when (it) {
                    is Resource.Loading<*> -> Resource.Loading<Void>().toFlowable()
                    is Resource.Success -> apiService.postTrainsLuckyLink(
                        requestLink,
                        it.data?.token
                    )
                    is Resource.Failure<*> -> apiService.postTrainsLuckyLink(requestLink, null)
                }
            }
        )
    }
}
