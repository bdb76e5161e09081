/*
 * A latitude and longitude pair that can be copied from an Android Location, and is Serializable
 * so it can travel as an extra.
 */
package com.evvotia.common.mvp

import android.location.Location
import java.io.Serializable

/**
 * A point in degrees: latitude and longitude of the device or of a station.
 */
class UfsLocation(var lat: Double, var lon: Double) : Serializable {

    constructor(location: Location) : this(location.latitude, location.longitude)

    companion object {
        private const val serialVersionUID = 1L
    }
}
