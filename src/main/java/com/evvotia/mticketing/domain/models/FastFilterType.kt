/*
 * Kinds of quick filter, one for each flag in FastFilterModel.
 */
package com.evvotia.mticketing.domain.models

enum class FastFilterType {
    PET_TRANSPORTATION,
    MEALS,
    BAGGAGE,
    GRANTED_REFUND,
    SPEED,
    WITH_ANIMALS,
    KIDS_ZONE,
    WITH_FEED,
    FIRM,
}
