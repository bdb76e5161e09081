/*
 * Immutable, serializable pairing of a consumer category with a tariff code, defaulting to ADULT
 * and 0.
 */
package com.evvotia.mticketing.domain.models.to50

import java.io.Serializable

data class DefaultTariffModel
constructor(
    val consumerCategory: ConsumerCategory = ConsumerCategory.ADULT,
    val tariffCode: Int = 0
    ):Serializable
