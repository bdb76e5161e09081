/*
 * Holds the departure-date screen's state as mutable fields, defaulting to zero, an empty date
 * array and false.
 */
package com.evvotia.mticketing.view.stages.search.departure.fragment

import com.evvotia.mticketing.view.mvp.BaseStateModel
import org.joda.time.DateTime

class DepartureDateFragmentStateModel : BaseStateModel(){
    var segmentId: Int = 0
    var initialDate: Array<DateTime> = arrayOf()
    var searchDepth: Int = 0
    var searchDepthFull: Int = 0
    var isDateHintShown: Boolean = false
}
