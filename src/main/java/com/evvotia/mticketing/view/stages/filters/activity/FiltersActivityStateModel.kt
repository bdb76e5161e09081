/*
 * State model for the filters activity. It adds no state to BaseStateModel.
 */
package com.evvotia.mticketing.view.stages.filters.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class FiltersActivityStateModel : BaseStateModel()
