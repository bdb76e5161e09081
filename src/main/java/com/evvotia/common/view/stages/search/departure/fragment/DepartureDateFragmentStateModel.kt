/*
 * Mutable state for the departure date screen; the counters start at zero and initialDate starts
 * empty.
 */
package com.evvotia.common.view.stages.search.departure.fragment

import com.evvotia.common.mvp.BaseStateModel
import org.joda.time.DateTime

class DepartureDateFragmentStateModel : BaseStateModel() {
    var segmentId: Int = 0
    var searchDepth: Int = 0
    var searchDepthFull: Int = 0
    var isDateHintShown: Boolean= false

    var initialDate: Array<DateTime> = arrayOf()
}
