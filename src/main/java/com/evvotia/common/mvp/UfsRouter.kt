/*
 * Forwards open and close calls to the attached Navigation; while navigationHolder is null, both
 * calls do nothing.
 */
package com.evvotia.common.mvp

import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit

class UfsRouter {
    var navigationHolder: Navigation? = null

    fun open(unit: NavigationUnit<*>) {
        navigationHolder?.open(unit)
    }

    fun close() {
        navigationHolder?.close()
    }
}
