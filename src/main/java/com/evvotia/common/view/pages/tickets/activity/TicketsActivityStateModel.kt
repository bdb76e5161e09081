/*
 * Mutable state for the tickets screen: a back-to-search flag, a link type, two transaction ids
 * and a scroll position.
 */
package com.evvotia.common.view.pages.tickets.activity

import com.evvotia.common.domain.models.fromhessiantorefactor.TrainOrderLinkType
import com.evvotia.common.mvp.BaseStateModel

class TicketsActivityStateModel : BaseStateModel() {
    var backToSearch: Boolean = false
    var linkType: TrainOrderLinkType? = null
    var transactionIdTuda: String? = null
    var transactionIdObratno: String? = null

    /**
     * Two slots, both starting at zero; the array reference is fixed but its contents can change.
     */
    val scrollPos: IntArray

    init {
        scrollPos = IntArray(2)
        scrollPos[0] = 0
        scrollPos[1] = 0
    }
}
