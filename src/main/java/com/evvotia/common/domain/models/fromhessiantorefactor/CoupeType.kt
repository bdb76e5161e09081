package com.evvotia.common.domain.models.fromhessiantorefactor

/**
 * тип купе
 */
enum class CoupeType(val symbol: String) {
    /**
     * Each symbol is a one-letter abbreviation of the comment beside it.
     */
    MIXED("с"),   // "смешанное"
    MALE("м"),     // "для мужчин"
    FEMALE("ж");   // "для женщин"
}
