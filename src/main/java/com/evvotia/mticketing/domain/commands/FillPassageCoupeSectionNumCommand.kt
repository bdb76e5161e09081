/*
 * Assigns coupe and section numbers to a passage. PassageFillCoupeNumService picks a pair from the
 * wagon's available coupes, the wagon type and the passage id. The pair is written into the given
 * PassageModel, and that same object is then emitted.
 */
package com.evvotia.mticketing.domain.commands

import com.evvotia.mticketing.data.services.common.PassageFillCoupeNumService
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.domain.models.to50.WagonModel

import rx.Observable

class FillPassageCoupeSectionNumCommand(private val passageFillCoupeNumService: PassageFillCoupeNumService){

    fun setPassageCoupeNumObservable(passageModel: PassageModel, wagon: WagonModel): Observable<PassageModel> {
        // The lookup runs only when availableCoupes is non-null and the type is null or one of the
        // four listed types. Otherwise the passage is emitted unchanged.
        return if (wagon.availableCoupes != null && (wagon.type == null || (wagon.type == WagonModel.Type.RESERVED || wagon.type == WagonModel.Type.COUPE ||
                        wagon.type == WagonModel.Type.LUX || wagon.type == WagonModel.Type.SOFT))) {
            // fromCallable defers the lookup until subscription, and it mutates the caller's
            // PassageModel in place.
            Observable.fromCallable {
                val coupeSectionPair =
                    passageFillCoupeNumService.getCoupeSectionPair(wagon.availableCoupes!!, wagon.type,
                        passageModel.passageId.toInt())
                passageModel.coupeNum = coupeSectionPair.first
                passageModel.sectionNum = coupeSectionPair.second
                passageModel
            }
        } else {
            Observable.just(passageModel)
        }
    }
}
