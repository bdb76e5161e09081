/*
 * Wraps a PromoActionsRepository; updatePromoActions launches a coroutine on Dispatchers.Default
 * in GlobalScope, unbound to any lifecycle.
 */
package com.evvotia.common.model.repository.promo_actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PromoActionsService(
    private val promoActionsRepository: PromoActionsRepository
) {

    fun updatePromoActions(){
        GlobalScope.launch(Dispatchers.Default) {
        }
    }
}
