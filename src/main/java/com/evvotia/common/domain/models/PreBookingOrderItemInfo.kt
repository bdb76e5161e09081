/*
 * Holds mutable booking preferences and status for one order item. Every field starts null and is
 * set by callers. The two nested enums pair each constant with a string in value.
 */
package com.evvotia.common.domain.models

/**
 * Всё что касается ЖД.
 *
 */
class PreBookingOrderItemInfo() {

    var numberOfUp: Int? = null
    var numberOfDown: Int? = null
    var placeRequirement: PlaceRequirementOrderItemEnum? = null
    var placeDemands: String? = null
    var isBedding: Boolean? = null
    var gender: Int? = null

    var status: StatusOrderItemEnum? = null
    var diapason: String? = null
    var storey: Int? = null

    enum class PlaceRequirementOrderItemEnum(val value: String) {
        NOPREFERENCES("NoPreferences"),
        INONEKUPE("InOneKupe"),
        NOTSIDEPLACES("NotSidePlaces"),
        INONECOMPARTMENT("InOneCompartment");
    }

    /**
     * Each value string is spelled differently from its constant name, so any conversion must
     * compare against value rather than name.
     */
    enum class StatusOrderItemEnum(val value: String) {
        ERROR("Error"),
        BOOKING("Booking"),
        ACTIVE("Active"),
        PAYMENT("Payment"),
        DONE("Done"),
        REFUND("Refund"),
        AUTOREFUND("AutoRefund"),
        NOTPAYMENT("NotPayment");
    }

}
