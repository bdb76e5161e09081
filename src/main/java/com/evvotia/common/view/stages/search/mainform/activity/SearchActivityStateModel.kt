/*
 * State model for the search activity, with nothing beyond BaseStateModel.
 */
package com.evvotia.common.view.stages.search.mainform.activity

import com.evvotia.common.mvp.BaseStateModel

class SearchActivityStateModel : BaseStateModel()
