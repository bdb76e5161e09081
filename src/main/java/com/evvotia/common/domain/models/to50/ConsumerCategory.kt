/*
 * Three passenger categories, with a lookup by exact constant name.
 */
package com.evvotia.common.domain.models.to50

enum class ConsumerCategory {
    ADULT, CHILD, INFANT;

    companion object {
        fun getFromName(name: String): ConsumerCategory {
            // valueOf throws IllegalArgumentException for any name that does not match exactly,
            // case included.
            return valueOf(name)
        }
    }
}
