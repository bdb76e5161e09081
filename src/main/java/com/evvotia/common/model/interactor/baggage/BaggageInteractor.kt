/*
 * Declares an empty baggage interactor contract with no members.
 */
package com.evvotia.common.model.interactor.baggage

interface BaggageInteractor
