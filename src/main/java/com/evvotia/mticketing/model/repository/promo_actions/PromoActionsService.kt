package com.evvotia.mticketing.model.repository.promo_actions

import kotlin.coroutines.Continuation

import vc.h_2
import vc.l0_2
import vc.m1_2
import vc.z0_2

/**
 * Service for promo actions
 */
class PromoActionsService(
    private val promoActionsRepository: PromoActionsRepository
) {

    /**
     * This returns without using promoActionsRepository, so no promo actions are read or stored
     * here.
     */
    fun updatePromoActions() {
        // Launches a coroutine with an empty body
        h_2.b(m1_2.a, z0_2.c(), null, { _: l0_2, _: Continuation<Unit> -> Unit }, 2, null)
    }

}
