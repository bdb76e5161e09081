/*
 * State model for the seat scheme fragment, with nothing added to its base.
 */
package com.evvotia.common.view.stages.seats.fragments

import com.evvotia.common.mvp.BaseStateModel

class SelectSeatsSchemeFragmentStateModel : BaseStateModel()
