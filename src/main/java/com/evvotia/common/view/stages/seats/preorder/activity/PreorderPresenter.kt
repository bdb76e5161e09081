/*
 * Presenter for PreorderActivity that adds nothing to BasePresenter beyond fixing its state model
 * and view model types.
 */
package com.evvotia.common.view.stages.seats.preorder.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.stages.seats.preorder.viewmodel.PreorderViewModel

class PreorderPresenter : BasePresenter<BaseStateModel, PreorderViewModel>()
