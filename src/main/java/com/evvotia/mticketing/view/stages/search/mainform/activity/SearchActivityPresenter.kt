/*
 * Search activity presenter: pairs SearchActivityStateModel with BaseViewModel and adds nothing to
 * BasePresenter.
 */
package com.evvotia.mticketing.view.stages.search.mainform.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel

class SearchActivityPresenter : BasePresenter<SearchActivityStateModel, BaseViewModel>() {
}
