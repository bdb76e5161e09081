/*
 * Lists the wagon-type filter choices, which are ALL plus each type that WagonTypesFilterModel
 * holds as a flag.
 */
package com.evvotia.common.domain.models

public enum class WagonTypesFilterType {
    ALL,
    COUPE,
    RESERVED,
    SEDENTARY,
    SOFT,
    LUX,
    COACH
}
