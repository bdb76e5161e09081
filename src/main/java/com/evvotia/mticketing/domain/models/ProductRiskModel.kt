/*
 * Serializable insurance risk entry: an optional insured sum and a description, compared by both
 * fields.
 */
package com.evvotia.mticketing.domain.models

import java.io.Serializable

data class ProductRiskModel(
        val sumInsured: Double?,
        val description: String
) : Serializable {

    override fun toString(): String {
        return "ProductRiskModel{sumInsured=$sumInsured,description=$description}"
    }
}
