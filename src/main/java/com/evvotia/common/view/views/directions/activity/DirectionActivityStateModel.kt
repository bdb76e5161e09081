/*
 * Empty state model for the directions activity; adds nothing to BaseStateModel.
 */
package com.evvotia.common.view.views.directions.activity

import com.evvotia.common.mvp.BaseStateModel

class DirectionActivityStateModel: BaseStateModel()
