/*
 * Subclasses BaseStateModel without adding any fields or methods of its own.
 */
package com.evvotia.common.view.stages.seats.fragments

import com.evvotia.common.mvp.BaseStateModel

class SelectSeatsParametersFragmentStateModel : BaseStateModel() {


}
