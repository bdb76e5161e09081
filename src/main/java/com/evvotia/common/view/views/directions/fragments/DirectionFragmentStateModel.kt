/*
 * Holds the screen state for choosing a departure or arrival city: search text, several city
 * lists, the nearest city, a progress flag and which direction was requested.
 */
package com.evvotia.common.view.views.directions.fragments

import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.mvp.BaseStateModel

class DirectionFragmentStateModel: BaseStateModel() {

    var emptyText: String? = null
    var popularCities: List<CityModel>? = null
    var cities: List<CityModel>? = null
    var historyCities: List<CityModel>? = null
    var searchText: String? = null
    var nearestCity: CityModel? = null
    var nearestCities: List<CityModel>? = null
    var progress = false
    /**
     * Starts null until a direction, From or To, is requested.
     */
    var directionRequested: Direction? = null
    var showDirection = false

    /**
     * тип: прибытие или отправление
     */
    enum class Direction {
        From,
        To
    }
}
