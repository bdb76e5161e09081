/*
 * Declares one handler method that takes an optional URI and a callback receiving navigation
 * units.
 */
package com.evvotia.mticketing.model.common.deeplink

import android.net.Uri

import com.evvotia.mticketing.view.mvp.base.NavigationUnit

interface DeepLink {
    fun handle(uri: Uri?, navUnit: ((NavigationUnit<*>) -> Unit))
}
