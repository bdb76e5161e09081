/*
 * Mutable risk record whose three fields all start as null.
 */
package com.evvotia.common.entity.insurance.ui

class InsurancePolicyRiskItem_NEW {
    var description: String? = null
    var sumInsured: Double? = null
    var type: String? = null
}
