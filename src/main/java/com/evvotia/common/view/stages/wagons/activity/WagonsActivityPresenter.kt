/*
 * Adds nothing to BasePresenter; it only fixes the state and view model types.
 */
package com.evvotia.common.view.stages.wagons.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel

class WagonsActivityPresenter: BasePresenter<WagonsActivityStateModel, BaseViewModel>()
