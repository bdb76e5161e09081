/*
 * Contract for handlers that act on a possibly null URI, given a navigation callback.
 */
package com.evvotia.common.model.common.deeplink

import android.net.Uri
import com.evvotia.common.mvp.base.NavigationUnit

interface DeepLink {
    fun handle(uri: Uri?, navUnit: (NavigationUnit<*>) -> Unit)
}
