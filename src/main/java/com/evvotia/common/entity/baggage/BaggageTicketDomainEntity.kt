/*
 * Describes a baggage ticket that links a passenger ticket blank id to its baggage, amount, fee
 * and status, with every field nullable.
 */
package com.evvotia.common.entity.baggage

/**
 * Багажный бланк
 */
data class BaggageTicketDomainEntity(
        val id: Long?,

        val passengerTicketBlankId: Long?,

        val baggage: BaggageDomainEntity?,
        val amount: Double?,    // сумма по багажу
        val fee: Double?,   // сборы
        val status: StatusEnum?
) {
    /**
     * Each constant's value differs from its name only in letter case, for example RETURNEDPLACE
     * has "ReturnedPlace", so valueOf on a value string would not match.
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
        /**
         * Забронирован
         */
        BOOKED("Booked"),
        CONFIRMED("Confirmed"),
        RETURNEDONCLAIM("ReturnedOnClaim"),
        TRIPWASINTERRUPTED("TripWasInterrupted"),
        TRIPWASINTERRUPTEDANDRESUMEDAFTER("TripWasInterruptedAndResumedAfter"),
        /**
         * NOVALUE is a status of its own, distinct from a null status field.
         */
        NOVALUE("NoValue"),
        FATALERROR("FatalError")
    }
}
