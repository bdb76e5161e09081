/*
 * Holds one scenario paired with a flag, defaulting to ONLY_TICKET and false.
 */
package com.evvotia.common.view.pages.orders.expanded_state_manager

import com.evvotia.common.model.repository.orders.Scenario

import kotlin.Pair

class ExpandedState(
    val data: Pair<Scenario, Boolean> = Pair(Scenario.ONLY_TICKET, false)
)
