/*
 * Implements the empty feedback interface, taking feedback and additional-data repositories
 * through its constructor.
 */
package com.evvotia.common.model.interactor.corporate

import com.evvotia.common.domain.models.fromhessiantorefactor.AdditionalData
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.feedback.FeedbackRepository

class FeedbackInteractorImpl(
    private val feedbackRepository: FeedbackRepository,
	private val additionalDataRepository: AdditionalDataRepository
) : FeedbackInteractor {
	/**
	 * Asks the repository again on every call, and this class keeps no copy of the result.
	 */
	private fun data(): AdditionalData = additionalDataRepository.getAdditionalData()
}
