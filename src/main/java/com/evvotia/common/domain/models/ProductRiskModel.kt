/*
 * Serializable pair of an optional insured sum and a description; toString prints null when
 * sumInsured is absent.
 */
package com.evvotia.common.domain.models

import java.io.Serializable

data class ProductRiskModel(
        val sumInsured: Double?,
        val description: String
) : Serializable {

    override fun toString(): String {
        return "ProductRiskModel{" +
                "sumInsured=" + sumInsured +
                ",description=" + description +
                '}'
    }

}
