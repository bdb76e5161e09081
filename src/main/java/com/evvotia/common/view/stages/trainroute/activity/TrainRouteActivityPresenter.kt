package com.evvotia.common.view.stages.trainroute.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel

/**
 * Adds nothing to BasePresenter.
 */
class TrainRouteActivityPresenter : BasePresenter<BaseStateModel, BaseViewModel>()
