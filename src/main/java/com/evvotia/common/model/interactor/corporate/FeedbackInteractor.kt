/*
 * Marker interface for feedback logic, with no members declared.
 */
package com.evvotia.common.model.interactor.corporate

interface FeedbackInteractor
