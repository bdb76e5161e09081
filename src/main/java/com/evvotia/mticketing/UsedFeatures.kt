/*
 * Fixed list of AppInstallMeta feature values, holding only DETAILED_PRICE.
 */
package com.evvotia.mticketing

import com.evvotia.mticketing.api18.model.AppInstallMeta

object UsedFeatures {

    val features = listOf(
            AppInstallMeta.FeaturesEnum.DETAILED_PRICE
    )
}
