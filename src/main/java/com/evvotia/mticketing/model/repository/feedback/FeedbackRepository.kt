/*
 * Posts a feedback message with two agreement flags and turns the response into its text. Loading
 * passes through unchanged, and Failure keeps the original exception. A Success with null data
 * becomes a Failure.
 */
package com.evvotia.mticketing.model.repository.feedback

import com.evvotia.mticketing.api18.model.FeedBackMessage
import com.evvotia.mticketing.api18.model.ResponseMessage
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable

import io.reactivex.Flowable

class FeedbackRepository(private val apiService: ApiService)  {
    /**
     * Both agreement flags default to false when the caller omits them.
     */
    fun sendFeedback(adsAgreement : Boolean = false,
                     personalAgreement : Boolean = false,
                     message: FeedBackMessage
    ) : Flowable<Resource<String>> {
        return apiService.postFeedback(adsAgreement, personalAgreement,message)
                .flatMap {
                    when(it) {
                        is Resource.Loading -> Resource.Loading<String>().toFlowable()
                        is Resource.Success ->
                            if (it.data == null) {
                                // The exception message is the canonical class name of
                                // ResponseMessage followed by " is null".
                                Resource.Failure<String>(MTException.InternalException(ResponseMessage::class.java.canonicalName + " is null")).toFlowable()
                            } else {
                                // The data was checked for null in the branch just above, so only
                                // its text is passed on.
                                Resource.Success<String>(it.data!!.text).toFlowable()
                            }
                        is Resource.Failure -> Resource.Failure<String>(it.exception).toFlowable()
                    }
                }
    }
}
