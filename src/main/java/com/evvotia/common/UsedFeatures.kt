/*
 * A fixed three-item list of AppInstallMeta.FeaturesEnum values, in declaration order.
 */
package com.evvotia.common

import com.evvotia.common.api18.model.AppInstallMeta

object UsedFeatures {
    val features = listOf(
        AppInstallMeta.FeaturesEnum.DETAILED_PRICE,
        AppInstallMeta.FeaturesEnum.DOC_V2,
        AppInstallMeta.FeaturesEnum.MEALS
    )
}
