/*
 * Has no state of its own beyond BaseStateModel; obtained from the app's factory.
 */
package com.evvotia.common.view.stages.wagons.activity

import com.evvotia.common.mvp.BaseStateModel

class WagonsActivityStateModel: BaseStateModel()
