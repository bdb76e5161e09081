/*
 * Serializable holder for one nullable Boolean flag that stays null until set.
 */
package com.evvotia.common.domain.models.to50

import java.io.Serializable

class AdditionalServices (
    var garantyOfRefund: Boolean? = null
) : Serializable
