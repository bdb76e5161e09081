/*
 * Empty state model subclass of BaseStateModel, adding no members.
 */
package com.evvotia.common.view.stages.wagons.fragments

import com.evvotia.common.mvp.BaseStateModel

class WagonsListFragmentStateModel() : BaseStateModel() {

}
