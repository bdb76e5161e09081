/*
 * Posts user feedback through ApiService and reshapes each emitted Resource of ResponseMessage
 * into a Resource of String that holds only the response text. Loading and failure states pass
 * through as new instances, while a success without a body becomes a failure.
 */
package com.evvotia.common.model.repository.feedback

import com.evvotia.common.api18.model.FeedBackMessage
import com.evvotia.common.api18.model.ResponseMessage
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable

import io.reactivex.Flowable

class FeedbackRepository(private val apiService: ApiService) {

    /**
     * Both consent flags default to false, so callers that omit them send feedback with both
     * agreements set to false.
     */
    fun sendFeedback(
        adsAgreement: Boolean = false,
        personalAgreement: Boolean = false,
        message: FeedBackMessage
    ): Flowable<Resource<String>> {
        return apiService.postFeedback(
            adsAgreement = adsAgreement,
            personalAgreement = personalAgreement,
            message = message
        ).flatMap { it: Resource<ResponseMessage> ->
            when (it) {
                is Resource.Loading -> {
                    toFlowable(Resource.Loading())
                }
                is Resource.Failure -> {
                    toFlowable(Resource.Failure(it.exception))
                }
                is Resource.Success -> {
                    val responseMessage: ResponseMessage? = it.data
                    // A success with null data is reported as an internal failure naming the
                    // ResponseMessage class, so a missing body reaches subscribers as an error
                    // rather than a success.
                    if (responseMessage == null) {
                        toFlowable(
                            Resource.Failure(
                                MTException.InternalException(
                                    "${ResponseMessage::class.java.canonicalName} is null"
                                )
                            )
                        )
                    } else {
                        // Only the text field of the response is passed on to subscribers.
                        toFlowable(Resource.Success(responseMessage.text))
                    }
                }
            }
        }
    }
}
