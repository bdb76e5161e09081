/*
 * Hands a coupe type chosen in the seat scheme to the fragment's presenter, which updates the
 * passage selection.
 */
package com.evvotia.common.view.stages.seats.fragments

import com.evvotia.common.domain.models.to50.PassageModel

private class CoupeTypeSelectionAction(private val fragment: SelectSeatsSchemeNewFragment) : (PassageModel.Type) -> Unit {

    override fun invoke(type: PassageModel.Type) {
        fragment.presenter.updatePassageSelectionWithCoupeType(type)
        type.name
    }
}
