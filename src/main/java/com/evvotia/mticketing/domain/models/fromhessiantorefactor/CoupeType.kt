/*
 * Lists compartment gender types, each tied to a one-letter symbol.
 */
package com.evvotia.mticketing.domain.models.fromhessiantorefactor

enum class CoupeType(val symbol: String) {
    MIXED("с"),
    MALE("м"),
    FEMALE("ж")
}
