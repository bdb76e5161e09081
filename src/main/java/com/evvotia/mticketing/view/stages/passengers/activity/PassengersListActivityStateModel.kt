/*
 * Empty state model for the passengers list activity, inheriting everything from BaseStateModel.
 */
package com.evvotia.mticketing.view.stages.passengers.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class PassengersListActivityStateModel : BaseStateModel()
