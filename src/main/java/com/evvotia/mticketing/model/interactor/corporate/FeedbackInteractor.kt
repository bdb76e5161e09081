/*
 * Declares FeedbackInteractor, an interface that has no members.
 */
package com.evvotia.mticketing.model.interactor.corporate

interface FeedbackInteractor {
}
