/*
 * Presenter for the filters screen; it adds nothing to BasePresenter.
 */
package com.evvotia.common.view.stages.filters.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel

class FiltersActivityPresenter : BasePresenter<FiltersActivityStateModel, BaseViewModel>()
{

}
