/*
 * Implements the empty lucky interface, taking a meals repository and a schedulers provider
 * through its constructor.
 */
package com.evvotia.common.model.interactor.lucky

import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.meals.MealsRepository

class LuckyInteractorImpl(
	private val mealsRepository: MealsRepository,
	private val schedulersProvider: SchedulersProvider
) : LuckyInteractor
