/*
 * Holds display data for one trip segment of a booking confirmation: train, stations, cities,
 * dates, times, wagon and service class, mostly as nullable strings. Because it is Serializable,
 * every AdditionalInfo and TicketViewModel placed in its lists must also be serializable for an
 * instance to be written out.
 */
package com.evvotia.common.domain.models

import com.evvotia.common.model.data.AdditionalInfo
import java.io.Serializable

class BookingConfirmationTripDetailsViewModel : Serializable {

    var segmentId: Int = 0

    var trainName: String? = null
    var trainDescription: String? = null

    var stationFrom: String? = null
    var stationTo: String? = null

    var brand: String? = null

    var cityFrom: String? = null
    var cityTo: String? = null

    var owner: String? = null

    var serviceClass: String? = null
    var seatsCount: Int? = null
    var seatsDescription: String? = null

    var isTransfer = false
    var isPreBooking = false
    var twoStorey = false

    var dateStart: String? = null
    var timeStart: String? = null

    var dateEnd: String? = null
    var timeEnd: String? = null
    var tripTime: String? = null

    var wagonType: String? = null
    var wagonDescription: String? = null

    /**
     * Starts as an empty list rather than null, so items can be added without a null check.
     */
    var additionalInfo: MutableList<AdditionalInfo> = ArrayList()

    var tickets: MutableList<TicketViewModel> = ArrayList()
}
