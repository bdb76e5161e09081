/*
 * Forwards the coupe type picked for a gender coupe to the fragment's presenter, which updates the
 * passage selection.
 */
package com.evvotia.common.view.stages.seats.fragments

import com.evvotia.common.domain.models.to50.PassageModel

class GenderCoupeTypeCallback(
    private val fragment: SelectSeatsSchemeNewFragment
) : Function1<PassageModel.Type, Unit> {

    override fun invoke(t: PassageModel.Type) {
        fragment.presenter.updatePassageSelectionWithCoupeType(t)
        t.name
    }
}
