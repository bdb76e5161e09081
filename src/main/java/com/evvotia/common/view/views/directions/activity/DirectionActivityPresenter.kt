/*
 * Ties BaseStateModel to DirectionViewModel and adds no members, so every behaviour comes from
 * BasePresenter.
 */
package com.evvotia.common.view.views.directions.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.views.directions.viewmodel.DirectionViewModel

class DirectionActivityPresenter : BasePresenter<BaseStateModel, DirectionViewModel>()
