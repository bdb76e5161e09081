/*
 * Presenter for the search activity; it only binds BasePresenter to its state and view-model
 * types.
 */
package com.evvotia.common.view.stages.search.mainform.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel

class SearchActivityPresenter : BasePresenter<SearchActivityStateModel, BaseViewModel>()
