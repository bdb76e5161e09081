/*
 * Mutable, serializable order row: number, departure and arrival time strings, endpoints, and a
 * selection flag.
 */
package com.evvotia.common.domain.models

import java.io.Serializable

class OrderNumberViewModel:Serializable {
    var orderNumber:String = ""
    var departureDateTime:String = ""
    var arrivalDateTime:String = ""
    var isSelected:Boolean = false
    var from:String = ""
    var to:String  = ""
}
