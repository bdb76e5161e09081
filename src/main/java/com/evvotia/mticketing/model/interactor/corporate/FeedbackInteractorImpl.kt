/*
 * Implements FeedbackInteractor with a feedback repository and an additional-data repository, both
 * passed through the constructor.
 */
package com.evvotia.mticketing.model.interactor.corporate

import com.evvotia.mticketing.domain.models.fromhessiantorefactor.AdditionalData
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository

class FeedbackInteractorImpl(
    private val feedbackRepository: FeedbackRepository,
    private val additionalDataRepository: AdditionalDataRepository
) : FeedbackInteractor {

    /**
     * Reads additionalData from the repository on every call without caching it, so each call gets
     * the repository's current value.
     */
    private fun data(): AdditionalData =
        additionalDataRepository.additionalData
}
