package com.evvotia.common.domain.models.fromhessiantorefactor

/**
 * способы расположения выбираемых мест
 */
enum class SeatLayoutEnum {
    /**
     * "не важно"
     */
    ANYHOW,

    /**
     * в одном купе
     */
    ONE_COMPARTMENT,

    /**
     * плацкарт, не боковые места
     */
    RESERVED_NOT_SIDE,

    /**
     * плацкарт, в одном отсеке
     */
    RESERVED_ONE_SECTION,

    /**
     * в одном отсеке
     */
    ONE_SECTION,

    /**
     * "в одном ряду"
     */
    SAME_ROW,

    /**
     * "у столика"
     */
    NEAR_TABLE,

    /**
     * "не у столика"
     */
    NOT_NEAR_TABLE,

    /**
     * откидное место
     */
    FOLDING_SEAT,

    /**
     * место с питомцами
     */
    WITH_PETS,

    /**
     * рядом с местом с питомцами
     */
    NEAR_PETS_SEAT,

    /**
     * место с ребёнком
     */
    WITH_CHILD,

    /**
     * место для матери с младенцем
     */
    MOTHER_WITH_BABY,

    /**
     * "по ходу поезда"
     */
    FORWARD,

    /**
     * "против хода поезда"
     */
    BACKWARD
}
