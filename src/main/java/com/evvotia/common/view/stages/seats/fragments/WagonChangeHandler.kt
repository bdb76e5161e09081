/*
 * Reacts to a newly chosen wagon by refreshing the seat scheme screen in
 * SelectSeatsSchemeNewFragment. As a function object taking a nullable WagonModel, it can be
 * passed wherever a (WagonModel?) -> Unit callback is expected. After a guard that can skip the
 * whole update, it refreshes the selected seats text and the next button, draws the floor scheme
 * and seat status, and shows the direction and infant text. It then sets the visibility of the
 * child, pets, tariff and coupe legends from the wagon's passages.
 */
package com.evvotia.common.view.stages.seats.fragments

import android.view.View
import com.evvotia.common.AB
import com.evvotia.common.R
import com.evvotia.common.domain.models.fromhessiantorefactor.SeatLayoutEnum
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.view.stages.seats.service.SeatUtils
import com.evvotia.common.view.stages.seats.viewmodel.SeatsViewModel

/**
 * Floor paths, the selection, seatsInCoupe and the validation flag come from the viewModel passed
 * in; the direction type and age values are read through fragment.presenter.viewModel.
 */
class WagonChangeHandler(
    private val viewModel: SeatsViewModel,
    private val fragment: SelectSeatsSchemeNewFragment
) : (WagonModel?) -> Unit {
    /**
     * Every step writes to the fragment's views, so this must be invoked on the main thread.
     */
    override fun invoke(wagon: WagonModel?) {
        // Return early only when the wagon has no passages, seat validation has not succeeded and
        // no scheme file is set. A null wagon also counts as having no passages.
        if (wagon?.passages.isNullOrEmpty() && !viewModel.isSeatValidationSuccess) {
            if (viewModel.pathToCarSchemeSvgAssetFile.isNullOrEmpty()) return
        }

        // With a null wagon nothing below runs, so every view keeps its previous state.
        if (wagon != null) {
            // These two calls run for any non-null wagon, including one whose passage list is
            // empty.
            fragment.showSelectedSeatsText()
            fragment.setNextButtonTitle()


            val passages = wagon.passages
            // Floor and seat status are applied only when a passage list exists; an empty list
            // still gets through.
            if (passages != null) {
                fragment.applySelectedFloor(
                    viewModel.isFirstFloorSelected,
                    viewModel.pathToCarSchemeSvgAssetFile,
                    viewModel.pathToCarSecondFloorSchemeSvgAssetFile
                )
                // Seat status is computed from the wagon's passages together with the current
                // selection and seatsInCoupe.
                fragment.updateSeatsStatus(
                    passages, viewModel.selectedPassages, viewModel.seatsInCoupe
                )
            }
            // Direction is shown even when passages is null.
            fragment.showDirection(wagon.schemaReverse)

            // The infant text goes into tvLastText, built from the direction type and the two
            // additional passenger age values.
            SeatUtils.setSchemeInfantDescription(
                wagon,
                fragment.presenter.viewModel.trainDirectionType,
                fragment.binding.tvLastText,
                fragment.resources,
                fragment.presenter.viewModel.additionalPassengerInfantAge,
                fragment.presenter.viewModel.additionalPassengerChildAge,
                fragment.childFragmentManager
            )


            // The child hint is shown if at least one passage has a mother-with-baby or with-child
            // layout.
            val passageModelWithChild = wagon.passages?.firstOrNull {
                it.seatLayout == SeatLayoutEnum.MOTHER_WITH_BABY || it.seatLayout == SeatLayoutEnum.WITH_CHILD
            }
            // firstOrNull stops at the first match; with null passages it returns null, so the
            // hint is hidden.
            if (passageModelWithChild != null) {
                SeatUtils.setTextViewHTML(
                    fragment.binding.tvChildHint,
                    fragment.getString(R.string.child_places_warning),
                    fragment.presenter.viewModel.additionalPassengerInfantAge,
                    fragment.presenter.viewModel.additionalPassengerChildAge,
                    fragment.childFragmentManager
                )
                fragment.binding.llChildPlacesHint.visibility = View.VISIBLE
            } else {
                // GONE, not INVISIBLE, so the hidden hint takes no layout space.
                fragment.binding.llChildPlacesHint.visibility = View.GONE
            }

            // The pets hint follows the same rule, using the near-pets and with-pets layouts.
            val passageModelWithPets = wagon.passages?.firstOrNull {
                it.seatLayout == SeatLayoutEnum.NEAR_PETS_SEAT || it.seatLayout == SeatLayoutEnum.WITH_PETS
            }
            // Example: a wagon whose only special layout is WITH_PETS shows this hint and hides
            // the child hint.
            if (passageModelWithPets != null) {
                SeatUtils.setTextViewHTML(
                    fragment.binding.tvAnimalsHint,
                    fragment.getString(R.string.animals_places_warning),
                    fragment.presenter.viewModel.additionalPassengerInfantAge,
                    fragment.presenter.viewModel.additionalPassengerChildAge,
                    fragment.childFragmentManager
                )
                fragment.binding.llAnimalPlacesHint.visibility = View.VISIBLE
            } else {
                fragment.binding.llAnimalPlacesHint.visibility = View.GONE
            }

            // Both tariff legends can be visible at once when a wagon mixes refundable and
            // non-refundable passages. With null passages both are hidden.
            fragment.binding.ivFullTariff.visibility =
                if (wagon.passages?.any { !it.isNonRefundable } == true) View.VISIBLE
                else View.GONE
            // Icon and label use the same predicate, so each pair is always shown or hidden
            // together.
            fragment.binding.tvFullTariff.visibility =
                if (wagon.passages?.any { !it.isNonRefundable } == true) View.VISIBLE
                else View.GONE
            // If all passages are non-refundable, only this pair is shown; an empty list hides all
            // four, since any returns false.
            fragment.binding.ivNonReturnTariff.visibility =
                if (wagon.passages?.any { it.isNonRefundable } == true) View.VISIBLE
                else View.GONE
            fragment.binding.tvNonReturnTariff.visibility =
                if (wagon.passages?.any { it.isNonRefundable } == true) View.VISIBLE
                else View.GONE

            // The male, female and mixed coupe legends are updated only when this flag is on;
            // otherwise their visibility is left as it was.
            if (AB.isNewSeatsMaleFemaleScreenEnabled()) {
                fragment.apply {
                    // Example: a wagon with only FEMALE passages shows just the female badge and
                    // its text.
                    binding.tvMaleCoupe.visibility =
                        if (wagon.passages?.any { it.type == PassageModel.Type.MALE } == true) View.VISIBLE
                        else View.GONE
                    binding.tvMaleCoupeText.visibility =
                        if (wagon.passages?.any { it.type == PassageModel.Type.MALE } == true) View.VISIBLE
                        else View.GONE
                    binding.tvFemaleCoupe.visibility =
                        if (wagon.passages?.any { it.type == PassageModel.Type.FEMALE } == true) View.VISIBLE
                        else View.GONE
                    binding.tvFemaleCoupeText.visibility =
                        if (wagon.passages?.any { it.type == PassageModel.Type.FEMALE } == true) View.VISIBLE
                        else View.GONE
                    binding.tvMixedCoupe.visibility =
                        if (wagon.passages?.any { it.type == PassageModel.Type.MIXED } == true) View.VISIBLE
                        else View.GONE
                    binding.tvMixedCoupeText.visibility =
                        if (wagon.passages?.any { it.type == PassageModel.Type.MIXED } == true) View.VISIBLE
                        else View.GONE
                }
            }
        }
    }
}
