/*
 * Singleton Comparator that sorts PassageModel values by their passage id converted to Int, for
 * use with sortedWith or sort calls.
 */
package com.evvotia.common.view.stages.seats.fragments

import com.evvotia.common.domain.models.to50.PassageModel

internal object PassageOrder : Comparator<PassageModel> {
    /**
     * Orders by numeric passage id, ascending. For ids 3 and 10 it returns -7, so 3 sorts first.
     */
    override fun compare(passage1: PassageModel, passage2: PassageModel) = passage1.passageId.toInt() - passage2.passageId.toInt()
}
