/*
 * Models one cell of a calendar list. Each cell holds a date, flags that mark it as a group header
 * or a hint, the month it belongs to, and a mutable price text with a minimum-price flag. Every
 * constructor starts with an empty price and with isDivider and isMinPrice set to false.
 */
package com.evvotia.common.view.stages.search.adapter

import org.joda.time.DateTime

class CalendarItem {

    val dateTime: DateTime
    val isGroup: Boolean
    val isHint: Boolean
    val isDivider: Boolean
    val monthGroup: DateTime
    var price: String

    var isMinPrice: Boolean

    constructor(dateTime: DateTime, isGroup: Boolean) {
        this.dateTime = dateTime
        this.price = ""
        this.isGroup = isGroup
        this.monthGroup = dateTime
        this.isHint = false
        this.isDivider = false
        this.isMinPrice = false
    }

    /**
     * Only this constructor takes monthGroup separately; the others set it to dateTime itself.
     */
    constructor(dateTime: DateTime, monthGroup: DateTime) {
        this.dateTime = dateTime
        this.price = ""
        this.isGroup = false
        this.monthGroup = monthGroup
        this.isHint = false
        this.isDivider = false
        this.isMinPrice = false
    }

    constructor(dateTime: DateTime) {
        this.dateTime = dateTime
        this.price = ""
        this.isGroup = false
        this.monthGroup = dateTime
        this.isHint = false
        this.isDivider = false
        this.isMinPrice = false
    }

    constructor(isHint: Boolean) {// for hint only
        // The current time only fills the non-null date; a hint cell does not rely on it.
        this.dateTime = DateTime.now()
        this.price = ""
        this.isGroup = false
        this.monthGroup = dateTime
        this.isHint = isHint
        this.isDivider = false
        this.isMinPrice = false
    }
}
