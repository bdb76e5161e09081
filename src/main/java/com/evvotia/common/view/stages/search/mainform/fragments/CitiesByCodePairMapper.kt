/*
 * Combines two resolved cities into an android.util.Pair in (from, to) order, the pair type
 * CitiesByCodeApplier consumes.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import android.util.Pair

import com.evvotia.common.domain.models.CityModel

internal object CitiesByCodePairMapper: Function2<CityModel, CityModel, Pair<CityModel, CityModel>>{
    override fun invoke(cityFrom: CityModel, cityTo: CityModel): Pair<CityModel, CityModel> {
        return Pair(cityFrom, cityTo)
    }
}
