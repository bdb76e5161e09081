/*
 * Enumerates three scenarios, each carrying a string identical to its constant name.
 */
package com.evvotia.common.model.repository.orders

enum class  Scenario(val scenarioString:String){
    ONLY_TICKET ("ONLY_TICKET"),
    ONLY_PRE_BOOKING("ONLY_PRE_BOOKING"),
    ONLY_TICKET_PRE_BOOKING("ONLY_TICKET_PRE_BOOKING")
}
