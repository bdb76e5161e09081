/*
 * Empty state model for the passengers list presenter, adding nothing to BaseStateModel.
 */
package com.evvotia.common.view.stages.passengers.activity

import com.evvotia.common.mvp.BaseStateModel

class PassengersListActivityStateModel : BaseStateModel()
