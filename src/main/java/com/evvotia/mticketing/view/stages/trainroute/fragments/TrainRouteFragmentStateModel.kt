/*
 * Declares no state beyond what BaseStateModel provides.
 */
package com.evvotia.mticketing.view.stages.trainroute.fragments

import com.evvotia.mticketing.view.mvp.BaseStateModel

class TrainRouteFragmentStateModel : BaseStateModel() {

}
