/*
 * State model for the direction host screen, with no fields.
 */
package com.evvotia.mticketing.view.views.directions.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class DirectionActivityStateModel: BaseStateModel()
