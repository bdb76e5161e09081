/*
 * Ascending comparator on passageId as Int: passage 12 sorts before passage 20, because the result
 * is -8.
 */
package com.evvotia.common.view.stages.seats.fragments

import com.evvotia.common.domain.models.to50.PassageModel

internal val passageIdOrderAb: (PassageModel, PassageModel) -> Int =
    { o1: PassageModel, o2: PassageModel ->
        o1.passageId.toInt() - o2
            .passageId.toInt()
    }
