/*
 * Three kinds of place a location can be: airport, station, city.
 */
package com.evvotia.mticketing.view.mvp

enum class UfsLocationType {
    AIRPORT,
    STATION,
    CITY
}
