/*
 * Declares MealsInteractor as an interface with no members, so it imposes no contract on
 * implementers.
 */
package com.evvotia.mticketing.model.interactor.meals

interface MealsInteractor {
}
