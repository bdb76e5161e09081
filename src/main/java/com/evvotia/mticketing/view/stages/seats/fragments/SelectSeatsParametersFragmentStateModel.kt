/*
 * Declares an empty subclass of BaseStateModel that adds nothing of its own.
 */
package com.evvotia.mticketing.view.stages.seats.fragments

import com.evvotia.mticketing.view.mvp.BaseStateModel

class SelectSeatsParametersFragmentStateModel : BaseStateModel() {
}
