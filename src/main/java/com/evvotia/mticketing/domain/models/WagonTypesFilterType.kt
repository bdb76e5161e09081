package com.evvotia.mticketing.domain.models

/**
 * типы фильтров по типу вагона
 */
enum class WagonTypesFilterType {
    /**
     * ALL plus one entry per boolean flag of WagonTypesFilterModel; keep both in step.
     */
    ALL,
    COUPE,
    RESERVED,
    SEDENTARY,
    SOFT,
    LUX,
    COACH
}
