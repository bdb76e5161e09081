/*
 * Success callback for cleanData; it receives a null Void and does nothing.
 */
package com.evvotia.mticketing.data.services.userdata

import rx.functions.Action1

internal object CleanDataSuccess : Action1<Void?> {
    override fun call(voidValue: Void?) {
        //success
    }

}
