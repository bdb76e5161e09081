/*
 * Serializable holder for one optional refund-guarantee flag, where null means it was never set.
 */
package com.evvotia.mticketing.domain.models.to50

import java.io.Serializable

class AdditionalServices
constructor(var garantyOfRefund: Boolean? = null):
    Serializable
