/*
 * Mutable payment-screen state: booked insurance ids (null until set), fragment readiness starting
 * false, progress starting true.
 */
package com.evvotia.mticketing.view.stages.payment.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class PaymentActivityStateModel : BaseStateModel() {
    var bookedInsuranceIds: List<Int>? = null // сюда приходит список "забренированных" страховок
    var isReadyToAddFragment: Boolean = false
    var isInProgress: Boolean = true
}
