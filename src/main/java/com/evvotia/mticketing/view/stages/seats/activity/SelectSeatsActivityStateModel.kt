/*
 * Carries no state of its own beyond what BaseStateModel provides.
 */
package com.evvotia.mticketing.view.stages.seats.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class SelectSeatsActivityStateModel : BaseStateModel()
