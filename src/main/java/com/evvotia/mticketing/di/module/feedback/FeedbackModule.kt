/*
 * Supplies the feedback interactor by pairing a feedback repository with an additional-data
 * repository.
 */
package com.evvotia.mticketing.di.module.feedback

import com.evvotia.mticketing.model.interactor.corporate.FeedbackInteractor
import com.evvotia.mticketing.model.interactor.corporate.FeedbackInteractorImpl
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository

class FeedbackModule {

    fun provideFeedbackInteractor(
        feedbackRepository: FeedbackRepository,
        additionalDataRepository: AdditionalDataRepository
    ): FeedbackInteractor {
        // Returns the implementation behind its interface type, so callers depend only on
        // FeedbackInteractor and the implementation can be swapped here.
        return FeedbackInteractorImpl(feedbackRepository, additionalDataRepository)
    }
}
