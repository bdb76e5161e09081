/*
 * State model for the filters screen; it adds no state.
 */
package com.evvotia.common.view.stages.filters.activity

import com.evvotia.common.mvp.BaseStateModel

class FiltersActivityStateModel : BaseStateModel()
{

}
