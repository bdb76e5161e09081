/*
 * Splash screen state: loading flag, construction-fixed order-loader flag, optional deep link.
 */
package com.evvotia.common.view.stages.splash

import android.net.Uri
import com.evvotia.common.mvp.BaseStateModel

data class SplashActivityStateModel(var loading: Boolean = false, val showOrderLoader: Boolean = false, var deepLink: Uri? = null): BaseStateModel()
