/*
 * One entry of the search calendar list: a day row, a month group row or a hint row, each with a
 * price that starts empty and can be set later. isDivider is false in every constructor.
 */
package com.evvotia.mticketing.view.stages.search.adapter

import org.joda.time.DateTime

class CalendarItem {
    val dateTime: DateTime
    var price: String
    val isGroup: Boolean
    val monthGroup: DateTime
    val isHint: Boolean
    val isDivider: Boolean
    constructor(dateTime: DateTime, isGroup: Boolean) {
        this.dateTime = dateTime
        this.price = ""
        this.isGroup = isGroup
        monthGroup = dateTime
        isHint = false
        isDivider = false
    }
    /**
     * Only constructor whose monthGroup can differ from dateTime, tying a day row to its month.
     */
    constructor(dateTime: DateTime, monthGroup: DateTime) {
        this.dateTime = dateTime
        this.price = ""
        this.isGroup = false
        this.monthGroup = monthGroup
        isHint = false
        isDivider = false
    }
    constructor(dateTime: DateTime) {
        this.dateTime = dateTime
        this.price = ""
        isGroup = false
        monthGroup = dateTime
        isHint = false
        isDivider = false
    }
    /**
     * Hint rows carry no real date; both date fields take the current time so the non-null fields
     * are filled.
     */
    constructor(isHint: Boolean) {
        this.monthGroup = DateTime.now()
        this.dateTime = monthGroup
        this.price = ""
        this.isGroup = false
        this.isHint = isHint
        this.isDivider = false
    }
}
