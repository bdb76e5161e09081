/*
 * Success callback for cleanDataBySegmentId; it receives a null Void and does nothing.
 */
package com.evvotia.mticketing.data.services.userdata

import rx.functions.Action1

internal object CleanDataBySegmentIdSuccess : Action1<Void?> {
    override fun call(voidValue: Void?) {
        //success
    }

}
