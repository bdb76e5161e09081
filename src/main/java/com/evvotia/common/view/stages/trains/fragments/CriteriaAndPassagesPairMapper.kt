/*
 * Binary function object that combines a list of simple train search criteria with an array of
 * passage info models. Extending Lambda with arity 2 and implementing the function type lets it be
 * passed wherever a two-argument combiner is expected.
 */
package com.evvotia.common.view.stages.trains.fragments

import android.util.Pair

import com.evvotia.common.domain.models.to50.PassagesInfoModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel

import kotlin.jvm.internal.Lambda

internal object CriteriaAndPassagesPairMapper :
    Lambda<Pair<List<SimpleTrainSearchCriteriaModel>, Array<PassagesInfoModel>>>(2),
    (List<SimpleTrainSearchCriteriaModel>, Array<PassagesInfoModel>) -> Pair<List<SimpleTrainSearchCriteriaModel>, Array<PassagesInfoModel>> {

    /**
     * Packs the loaded criteria list and the passenger info array into one Pair, so both reach the
     * next step together.
     */
    override fun invoke(
        list: List<SimpleTrainSearchCriteriaModel>,
        models: Array<PassagesInfoModel>
    ): Pair<List<SimpleTrainSearchCriteriaModel>, Array<PassagesInfoModel>> = Pair(list, models)

}
