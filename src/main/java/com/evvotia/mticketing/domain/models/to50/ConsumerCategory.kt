/*
 * Three passenger categories that can be looked up by their exact constant names.
 */
package com.evvotia.mticketing.domain.models.to50

enum class ConsumerCategory {
    ADULT,
    CHILD,
    INFANT;

    companion object {
        /**
         * valueOf is case-sensitive, so "adult" throws IllegalArgumentException.
         */
        fun getFromName(name: String): ConsumerCategory {
            return valueOf(name)
        }
    }

}
