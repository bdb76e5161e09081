/*
 * Names the three kinds of location: airport, station and city.
 */
package com.evvotia.common.mvp

enum class UfsLocationType {
    AIRPORT, STATION, CITY
}
