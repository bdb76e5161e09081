/*
 * Holds this screen's state, including the current segment id, through BaseStateModel.
 */
package com.evvotia.common.view.stages.seats.activity

import com.evvotia.common.mvp.BaseStateModel

class SelectSeatsActivityStateModel: BaseStateModel()
