/*
 * Presenter for the filters activity. It adds nothing to BasePresenter and only binds the state
 * model and view model types.
 */
package com.evvotia.mticketing.view.stages.filters.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel

class FiltersActivityPresenter : BasePresenter<FiltersActivityStateModel, BaseViewModel>()
