/*
 * Fills a passage's coupe and section numbers from its wagon's available coupes. This happens only
 * when the wagon type is null or one of RESERVED, COUPE, LUX or SOFT. In every other case the
 * passage is emitted unchanged. The lookup is deferred until the returned Observable is
 * subscribed.
 */
package com.evvotia.common.domain.commands

import com.evvotia.common.data.services.common.PassageFillCoupeNumService
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.WagonModel

import rx.Observable

class FillPassageCoupeSectionNumCommand (private val passageFillCoupeNumService: PassageFillCoupeNumService) {

    fun setPassageCoupeNumObservable(passageModel: PassageModel, wagon: WagonModel): Observable<PassageModel> {
        // A null availableCoupes always skips the lookup, and that is what lets the later non-null
        // assertion hold. A null type is treated as eligible.
        if (wagon.availableCoupes != null && (wagon.type == null
                    || wagon.type == WagonModel.Type.RESERVED || wagon.type == WagonModel.Type.COUPE
                    || wagon.type == WagonModel.Type.LUX || wagon.type == WagonModel.Type.SOFT)) {

            return Observable.fromCallable {
                val coupeSectionNumModel: Pair<Int, Int> = passageFillCoupeNumService.getCoupeSectionPair(wagon.availableCoupes!!,
                                                                                                           wagon.type, passageModel.passageId.toInt())
                // The passage is changed in place and then emitted, so the caller's own instance
                // also carries the new numbers.
                passageModel.coupeNum = coupeSectionNumModel.first
                passageModel.sectionNum = coupeSectionNumModel.second
                passageModel
            }

        } else {
            return Observable.just(passageModel)
        }
    }
}
