/*
 * Holds no state; it only fills BaseFragment's state model type.
 */
package com.evvotia.common.view.stages.trainroute.fragments

import com.evvotia.common.mvp.BaseStateModel

class TrainRouteFragmentStateModel : BaseStateModel()
