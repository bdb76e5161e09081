/*
 * Creates the feedback interactor by passing a FeedbackRepository and an AdditionalDataRepository,
 * in that order, to FeedbackInteractorImpl. A new implementation is built on every call and
 * exposed only through the FeedbackInteractor interface.
 */
package com.evvotia.common.di.module.feedback

import com.evvotia.common.model.interactor.corporate.FeedbackInteractor
import com.evvotia.common.model.interactor.corporate.FeedbackInteractorImpl
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.feedback.FeedbackRepository

class FeedbackModule {

    fun provideFeedbackInteractor(
        feedbackRepository: FeedbackRepository,
        additionalDataRepository: AdditionalDataRepository
    ): FeedbackInteractor {
        return FeedbackInteractorImpl(feedbackRepository, additionalDataRepository)
    }
}
