/*
 * Presenter for the new-passenger screen that adds nothing to BasePresenter.
 */
package com.evvotia.common.view.stages.passengers.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel

class NewPassengerActivityPresenter : BasePresenter<NewPassengerActivityStateModel, BaseViewModel>()
