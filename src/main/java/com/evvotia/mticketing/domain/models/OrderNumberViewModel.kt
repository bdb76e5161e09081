/*
 * Mutable, serializable row for an order number, with route ends, date-time strings and a
 * selection flag.
 */
package com.evvotia.mticketing.domain.models

import java.io.Serializable

class OrderNumberViewModel : Serializable {
    var isSelected: Boolean = false
    var orderNumber: String = ""
    var departureDateTime: String = ""
    var arrivalDateTime: String = ""
    var from: String = ""
    var to: String = ""
}
