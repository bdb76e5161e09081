/*
 * Emits each Long of the given list in order, then completes; an empty list completes at once.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import rx.Observable

object PromoCodeListToObservable : (List<Long>) -> Observable<out Long> {
    override fun invoke(p1:List<Long>): Observable<out Long> {
        return Observable.from(p1)
    }

}
