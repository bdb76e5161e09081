/*
 * Holds the tickets screen's transient state: the chosen link type, two per-tab scroll offsets,
 * the outbound and return transaction ids, and the back-to-search flag.
 */
package com.evvotia.mticketing.view.pages.tickets.activity

import com.evvotia.mticketing.domain.models.fromhessiantorefactor.TrainOrderLinkType
import com.evvotia.mticketing.view.mvp.BaseStateModel

class TicketsActivityStateModel : BaseStateModel() {
    var linkType: TrainOrderLinkType? = null
    val scrollPos = IntArray(2) { 0 }
    var transactionIdTuda: String? = null
    var transactionIdObratno: String? = null
    var backToSearch: Boolean = false
}
