/*
 * Presenter for the direction host screen, adding nothing to BasePresenter.
 */
package com.evvotia.mticketing.view.views.directions.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel

class DirectionActivityPresenter: BasePresenter<DirectionActivityStateModel, BaseViewModel>()
