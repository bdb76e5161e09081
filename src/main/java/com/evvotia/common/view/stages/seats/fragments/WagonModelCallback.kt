/*
 * Refreshes the seat-scheme screen each time a wagon model arrives: header texts, wagon number,
 * price range, floor scheme, seat states, direction and hint blocks. It reads the current floor,
 * the SVG paths, the selected passages and the coupe seats from the shared SeatsViewModel and
 * pushes them into the fragment's views. A null wagon changes nothing.
 */
package com.evvotia.common.view.stages.seats.fragments

import android.view.View
import com.evvotia.common.R
import com.evvotia.common.domain.models.fromhessiantorefactor.SeatLayoutEnum
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.stages.seats.service.SeatUtils
import com.evvotia.common.view.stages.seats.viewmodel.SeatsViewModel

class WagonModelCallback(
    private val seatsViewModel: SeatsViewModel,
    private val fragment: SelectSeatsSchemeFragment
): Function1<WagonModel?, Unit> {

    override fun invoke(wagonModel: WagonModel?) {
        // Returns early only when all three conditions hold: no passages, failed seat validation
        // and no scheme file path. If any one of them is present the screen still refreshes, for
        // example for a wagon without passages that has a path.
        if (wagonModel?.passages.isNullOrEmpty() && !seatsViewModel.isSeatValidationSuccess && seatsViewModel.pathToCarSchemeSvgAssetFile.isNullOrEmpty()) {
            return
        }

        wagonModel?.let {
            fragment.showSelectedSeatsText()
            fragment.setNextButtonTitle()
            fragment.binding.tvWagonNumber.text =
                MvpStringFormatter.seatsParamsWagonId(fragment.resources, it)
            fragment.showPriceRange(it.priceWithFee)
            // The floor selection and the seat states are applied only when the passage list is
            // non-null. An empty list still goes through.
            it.passages?.let { passages ->
                fragment.applySelectedFloor(
                    seatsViewModel.isFirstFloorSelected,
                    seatsViewModel.pathToCarSchemeSvgAssetFile,
                    seatsViewModel.pathToCarSecondFloorSchemeSvgAssetFile
                )
                fragment.updateSeatsStatus(
                    passages,
                    seatsViewModel.selectedPassages,
                    seatsViewModel.seatsInCoupe
                )
            }
            fragment.showDirection(it.schemaReverse)
            fragment.showPricesHelp()
            fragment.setSchemeInfantDescription(it)
            // Any passage with a mother-with-baby or with-child layout shows the child hint.
            // Otherwise the hint block is hidden, so a hint left from a previous wagon disappears.
            val mothersWithBabyPlaces = it.passages?.firstOrNull { passage ->
                passage.seatLayout == SeatLayoutEnum.MOTHER_WITH_BABY || passage.seatLayout == SeatLayoutEnum.WITH_CHILD
            }
            if (mothersWithBabyPlaces != null) {
                SeatUtils.setTextViewHTML(
                    fragment.binding.tvChildHint,
                    fragment.getString(R.string.child_places_warning),
                    fragment.presenter.viewModel.additionalPassengerInfantAge,
                    fragment.presenter.viewModel.additionalPassengerChildAge,
                    fragment.childFragmentManager
                )
                fragment.binding.llChildPlacesHint.visibility = View.VISIBLE
            } else {
                fragment.binding.llChildPlacesHint.visibility = View.GONE
            }
            // Works the same way for pet seats: one near-pets or with-pets passage is enough to
            // show the animal hint, which is filled with the same infant and child ages.
            val petsPlaces = it.passages?.firstOrNull { passage ->
                passage.seatLayout == SeatLayoutEnum.NEAR_PETS_SEAT || passage.seatLayout == SeatLayoutEnum.WITH_PETS
            }
            if (petsPlaces != null) {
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
        }
    }
}
