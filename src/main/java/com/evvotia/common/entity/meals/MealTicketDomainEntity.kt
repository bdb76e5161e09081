/*
 * Immutable record of a meal bought on a passenger ticket blank, with its own amount and fee next
 * to the nested meal's; every field is nullable and has no default.
 */
package com.evvotia.common.entity.meals

data class MealTicketDomainEntity(
    val id: Long?,
    val passengerTicketBlankId: Long?,
    val meal: MealDomainEntity?,
    val amount: Double?,
    val fee: Double?,
    val status: StatusEnum?
) {
    /**
     * Value strings are PascalCase forms of the constant names, unlike MealTimeEnum, whose values
     * match the names exactly.
     */
    enum class StatusEnum(val value: String) {
        WITHOUTELECTRONICREGISTRATION("WithoutElectronicRegistration"),
        WITHELECTRONICREGISTRATION("WithElectronicRegistration"),
        PAYMENTWASNOTCONFIRMED("PaymentWasNotConfirmed"),
        NULLED("Nulled"),
        RETURNED("Returned"),
        RETURNEDPLACE("ReturnedPlace"),
        OFFLINEBLANK("OfflineBlank"),
        DELAYEDPAYMENT("DelayedPayment"),
        RETURNINPROGRESS("ReturnInProgress"),
        BOOKED("Booked"),
        CONFIRMED("Confirmed"),
        RETURNEDONCLAIM("ReturnedOnClaim"),
        TRIPWASINTERRUPTED("TripWasInterrupted"),
        TRIPWASINTERRUPTEDANDRESUMEDAFTER("TripWasInterruptedAndResumedAfter"),
        NOVALUE("NoValue"),
        FATALERROR("FatalError");
    }
}
