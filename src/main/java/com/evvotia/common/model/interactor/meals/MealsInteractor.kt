/*
 * Empty contract for meal operations that declares no methods.
 */
package com.evvotia.common.model.interactor.meals

interface MealsInteractor {
}
