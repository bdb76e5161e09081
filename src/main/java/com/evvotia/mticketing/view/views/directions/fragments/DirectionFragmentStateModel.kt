/*
 * Mutable view state that the presenter fills and resends after each change: the search text,
 * flags, and four city lists.
 */
package com.evvotia.mticketing.view.views.directions.fragments

import com.evvotia.mticketing.domain.models.CityModel
import com.evvotia.mticketing.view.mvp.BaseStateModel

class DirectionFragmentStateModel : BaseStateModel() {
    var searchText: String? = null
    var emptyText: String? = null
    var progress: Boolean = false
    var showDirection: Boolean = false

    var cities: MutableList<CityModel>? = null
    var historyCities: List<CityModel>? = null
    var nearestCities: MutableList<CityModel>? = null
    var popularCities: MutableList<CityModel>? = null
    /**
     * Stays null until navigation data has been read.
     */
    var directionRequested: Direction? = null
    var nearestCity: CityModel? = null

    enum class Direction {
        From,
        To
    }
}
