/*
 * Compares two passages by passageId converted to Int, ascending, so ids 3 and 10 give -7.
 */
package com.evvotia.common.view.stages.seats.fragments

import com.evvotia.common.domain.models.to50.PassageModel

internal val passageIdOrder: (PassageModel, PassageModel) -> Int =
    { o1: PassageModel, o2: PassageModel ->
        o1.passageId.toInt() - o2
            .passageId.toInt()
    }
