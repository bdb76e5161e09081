/*
 * Binds the base state and view models for the train route activity.
 */
package com.evvotia.mticketing.view.stages.trainroute.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel

class TrainRouteActivityPresenter : BasePresenter<BaseStateModel, BaseViewModel>()
