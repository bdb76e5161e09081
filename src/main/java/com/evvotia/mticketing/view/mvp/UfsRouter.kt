/*
 * Forwards close and open to the current navigationHolder; either call does nothing while none is
 * set.
 */
package com.evvotia.mticketing.view.mvp

import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit

class UfsRouter {
    var navigationHolder: Navigation? = null

    fun close() {
        navigationHolder?.close()
    }

    fun open(unit: NavigationUnit<*>) {
        navigationHolder?.open(unit)
    }
}
