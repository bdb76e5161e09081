/*
 * State model type for the new-passenger screen, with nothing added.
 */
package com.evvotia.common.view.stages.passengers.activity

import com.evvotia.common.mvp.BaseStateModel

class NewPassengerActivityStateModel : BaseStateModel()
