/*
 * Carries one train trip's display data for an order as mutable, mostly nullable text fields plus
 * its tickets and additional info; Java serialization of an instance fails at runtime unless every
 * held list element is serializable too.
 */
package com.evvotia.common.entity.order.ui

import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.model.data.AdditionalInfo
import java.io.Serializable

class TicketTrainViewModel : Serializable {
    var tickets: List<TicketViewModel>? = null
    var stationFrom: String? = null
    var dateStart: String? = null
    var dateEnd: String? = null
    var timeStart: String? = null
    var timeEnd: String? = null
    var stationTo: String? = null
    var cityFrom: String? = null
    var cityTo: String? = null
    var tripTime: String? = null
    var wagonDescription: String? = null
    var wagonDisplayType: String? = null
    var trainDescription: String? = null
    var brand: String? = null
    var twoStorey: Boolean = false
    var seatsDescription: String? = null
    var seatsCount: String? = null
    var additionalInfo: List<AdditionalInfo>? = null
    /**
     * Equals 86,400000 milliseconds, one day; the product is computed as Int, which it fits, then
     * widened to Long.
     */
    private val SUTKI = (24 * 3600 * 1000).toLong()
}
