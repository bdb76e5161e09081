/*
 * Serializable, mutable holder for one trip segment shown on a booking confirmation: route
 * endpoints, dates and times, train, wagon and seat text, tickets and extra info. Every field
 * starts as null, 0 or false until a caller fills it.
 */
package com.evvotia.mticketing.domain.models

import com.evvotia.mticketing.model.data.AdditionalInfo

import java.io.Serializable

class BookingConfirmationTripDetailsViewModel : Serializable {
    var tickets: List<TicketViewModel>? = null
    var segmentId = 0
    var cityFrom: String? = null
    var stationFrom: String? = null
    var dateStart: String? = null
    var timeStart: String? = null
    var cityTo: String? = null
    var stationTo: String? = null
    var dateEnd: String? = null
    var timeEnd: String? = null
    var tripTime: String? = null
    var additionalInfo: MutableList<AdditionalInfo>? = null
    var wagonDescription: String? = null
    var trainDescription: String? = null
    var seatsDescription: String? = null
    var brand: String? = null
    var twoStorey = false

    /**
     * Empties the list in place rather than replacing it, so any other holder of the same list
     * also sees it empty. A null list stays null.
     */
    fun clearAdditionalInfo() {
        if (additionalInfo != null) {
            additionalInfo!!.clear()
        }
    }
}
