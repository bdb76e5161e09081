/*
 * Immutable list entry: epoch-millis day, a price and its view type.
 */
package com.evvotia.common.view.stages.trains.adapter

class DateItem (val date: Long, val price: Double, val type: Int)
