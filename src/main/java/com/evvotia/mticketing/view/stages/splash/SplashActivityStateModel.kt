/*
 * Carries splash screen state: loading and order-loader flags plus a pending deep link.
 */
package com.evvotia.mticketing.view.stages.splash

import android.net.Uri

import com.evvotia.mticketing.view.mvp.BaseStateModel

data class SplashActivityStateModel(
    var loading: Boolean = false,
    val showOrderLoader: Boolean = false,
    var deepLink: Uri? = null,
) : BaseStateModel()
