/*
 * Mutable payment-screen state: progress starts true, fragment readiness false, and insurance ids
 * null.
 */
package com.evvotia.common.view.stages.payment.activity

import com.evvotia.common.mvp.BaseStateModel

class PaymentActivityStateModel : BaseStateModel() {
    var isInProgress = true

    var isReadyToAddFragment = false

    var bookedInsuranceIds: List<Int?>? = null
}
