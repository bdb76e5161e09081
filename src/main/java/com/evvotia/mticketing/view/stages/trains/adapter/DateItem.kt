/*
 * Immutable holder pairing a Long date with a price and an integer type.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

class DateItem(
        val date: Long,
        val price: Double,
        val type: Int
)
