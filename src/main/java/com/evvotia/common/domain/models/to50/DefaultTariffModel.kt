/*
 * Immutable, serializable pairing of a category with a tariff code, defaulting to ADULT and 0.
 */
package com.evvotia.common.domain.models.to50

import java.io.Serializable

data class DefaultTariffModel(
    val consumerCategory: ConsumerCategory = ConsumerCategory.ADULT,
    val tariffCode: Int = 0
) : Serializable
