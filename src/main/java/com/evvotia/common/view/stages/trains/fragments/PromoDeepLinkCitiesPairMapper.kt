/*
 * Stateless singleton of arity 2 that joins two CityModel values. Extending Lambda and
 * implementing the function type lets it be passed anywhere a (CityModel, CityModel) -> Pair is
 * expected.
 */
package com.evvotia.common.view.stages.trains.fragments

import android.util.Pair

import com.evvotia.common.domain.models.CityModel

import kotlin.jvm.internal.Lambda

internal object PromoDeepLinkCitiesPairMapper : Lambda<Pair<CityModel, CityModel>>(2), (CityModel, CityModel) -> Pair<CityModel, CityModel> {

    override fun invoke(
        cityFrom: CityModel,
        cityTo: CityModel
    ): Pair<CityModel, CityModel> {
        // Packs the departure and arrival cities into one android.util.Pair, with from first and
        // to second.
        return Pair(cityFrom, cityTo)
    }

}
