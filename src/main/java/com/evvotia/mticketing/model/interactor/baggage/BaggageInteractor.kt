package com.evvotia.mticketing.model.interactor.baggage

/**
 * Contract for baggage operations; it declares no members to implement.
 */
interface BaggageInteractor {

}
