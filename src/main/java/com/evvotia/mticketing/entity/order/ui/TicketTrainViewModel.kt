/*
 * Serializable mutable holder of display strings for one train trip, its wagon, seats, brand and
 * tickets; every field starts null or false and is filled by callers.
 */
package com.evvotia.mticketing.entity.order.ui

import com.evvotia.mticketing.domain.models.TicketViewModel
import java.io.Serializable

class TicketTrainViewModel : Serializable {

    /**
     * 86_400_000 equals 24 × 60 × 60 × 1000.
     */
    private val SUTKI = 86_400_000L

    var trainDescription: String? = null
    var cityFrom: String? = null
    var stationFrom: String? = null
    var cityTo: String? = null
    var stationTo: String? = null

    var dateStart: String? = null
    var timeStart: String? = null
    var dateEnd: String? = null
    var timeEnd: String? = null
    var tripTime: String? = null // длительность поездки

    var wagonDescription: String? = null
    var seatsDescription: String? = null

    var brand: String? = null
    var additionalInfo: List<String>? = null
    var tickets: List<TicketViewModel>? = null

    var twoStorey: Boolean = false

}
