package com.evvotia.mticketing.model.repository.promo_actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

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
        GlobalScope.launch(Dispatchers.Default) {}
    }

}
