/*
 * Draws a booking-confirmation block of four add-on rows: hand baggage, baggage-room luggage, pet
 * transportation and meals. Each row has a check mark, a delete icon and a delete spinner.
 * initView must run first, since every other method works through the binding it stores. The check
 * and delete setters derive icon state from tickets and preorders. The progress setters lock rows
 * during book or cancel requests and swap a delete icon for its spinner, and setIvDeleteVisibility
 * reads that spinner state so a running cancel stays visible.
 */
package com.evvotia.common.view.stages.bookingconfirmation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvotia.common.R
import com.evvotia.common.api18.model.Baggage
import com.evvotia.common.api18.model.BaggagePreorderItem
import com.evvotia.common.api18.model.BaggageTicket
import com.evvotia.common.api18.model.MealsPreorder
import com.evvotia.common.api18.model.MealsTickets
import com.evvotia.common.databinding.DialogBaggageCommonViewBinding

class BaggageCommonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in initView; the view never inflates this layout itself, so calling any setter
     * before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : DialogBaggageCommonViewBinding

    /**
     * Each has* flag either shows its row and wires the matching callback, or hides it and clears
     * the listener, so a repeated call with a flag now false leaves no stale callback. All check
     * marks, delete icons and spinners are then reset to hidden whatever their previous state, so
     * the check and delete setters have to be called again to restore them.
     */
    fun initView(binding: DialogBaggageCommonViewBinding,
                 hasHandyBaggage: Boolean,
                 hasSpecBaggage: Boolean,
                 hasPetTransportation: Boolean,
                 hasMeals: Boolean,
                 openHandyBaggage: () -> Unit,
                 openSpecBaggage: () -> Unit,
                 openPetTransportation: () -> Unit,
                 openMeals: () -> Unit
    ) {

        this.binding = binding

        if (hasHandyBaggage) {
            binding.clHandyBaggage.visibility = VISIBLE
            binding.clHandyBaggage.setOnClickListener {
                openHandyBaggage()
            }
        } else {
            binding.clHandyBaggage.visibility = GONE
            binding.clHandyBaggage.setOnClickListener(null)
        }

        if (hasSpecBaggage) {
            binding.clSpecBaggage.visibility = VISIBLE
            binding.clSpecBaggage.setOnClickListener {
                openSpecBaggage()
            }
        } else {
            binding.clSpecBaggage.visibility = GONE
            binding.clSpecBaggage.setOnClickListener(null)
        }

        if (hasPetTransportation) {
            binding.clPetTransportation.visibility = VISIBLE
            binding.clPetTransportation.setOnClickListener {
                openPetTransportation()
            }
        } else {
            binding.clPetTransportation.visibility = GONE
            binding.clPetTransportation.setOnClickListener(null)
        }

        if (hasMeals) {
            binding.clMeals.visibility = VISIBLE
            binding.clMeals.setOnClickListener {
                openMeals()
            }
        } else {
            binding.clMeals.visibility = GONE
            binding.clMeals.setOnClickListener(null)
        }

        binding.tvHandyButtonDescription.text = resources.getString(R.string.baggage_common_handybtn_description_text)

        binding.ivDeleteHandyBaggage.visibility = GONE
        binding.deleteHandyProgress.visibility = GONE

        binding.ivDeleteSpecBaggage.visibility = GONE
        binding.deleteSpecProgress.visibility = GONE

        binding.ivDeletePetTransportation.visibility = GONE
        binding.deletePetTransportationProgress.visibility = GONE

        binding.ivDeleteMeals.visibility = GONE
        binding.deleteMealsProgress.visibility = GONE

        // Only the meals row gets its next arrow reset here; nextMealsProgress is hidden here and
        // not touched by any other method of this class.
        binding.ivNextMeals.visibility = VISIBLE
        binding.nextMealsProgress.visibility = GONE

        binding.ivCheckHandyBaggage.visibility = GONE
        binding.ivCheckSpecBaggage.visibility = GONE
        binding.ivCheckPetTransportation.visibility = GONE
        binding.ivCheckMeals.visibility = GONE
    }

    /**
     * Check marks follow confirmed tickets only, never preorders. A baggage row is checked when at
     * least one ticket has its type, and a null list hides all three baggage checks.
     */
    fun setIvCheckVisibility(baggageTickets: List<BaggageTicket>?,
                             mealsTickets: MealsTickets?) {
        binding.apply {
            val handyBaggageTickets = baggageTickets?.firstOrNull() { it.baggage.baggageType == Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE }
            if (handyBaggageTickets != null) ivCheckHandyBaggage.visibility = VISIBLE
            else ivCheckHandyBaggage.visibility = GONE

            val specBaggageTickets = baggageTickets?.firstOrNull() { it.baggage.baggageType == Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM }
            if (specBaggageTickets != null) ivCheckSpecBaggage.visibility = VISIBLE
            else ivCheckSpecBaggage.visibility = GONE

            val petTransportationTickets = baggageTickets?.firstOrNull() { it.baggage.baggageType == Baggage.BaggageTypeEnum.PET_TRANSPORTATION }
            if (petTransportationTickets != null) ivCheckPetTransportation.visibility = VISIBLE
            else ivCheckPetTransportation.visibility = GONE

            // Meals is checked whenever the MealsTickets object exists, even if its inner list is
            // empty, unlike the emptiness test used for the delete icon.
            if (mealsTickets == null) ivCheckMeals.visibility = GONE
            else ivCheckMeals.visibility = VISIBLE
        }
    }

    /**
     * A delete icon is shown when either a preorder or a matching ticket exists. Example:
     * handyPreorder null but a ticket of type EXTRA_HAND_LUGGAGE present gives a visible icon,
     * unless deleteHandyProgress is showing, in which case the icon stays hidden. This method
     * never attaches a delete action; it only replaces the listener with an empty lambda when
     * hiding.
     */
    fun setIvDeleteVisibility(handyPreorder: BaggagePreorderItem?,
                              specPreorder: BaggagePreorderItem?,
                              petPreorder: BaggagePreorderItem?,
                              mealsPreorder: MealsPreorder?,
                              baggageTickets: List<BaggageTicket>?,
                              mealsTickets: MealsTickets?) {
        binding.apply {
            if (handyPreorder == null && baggageTickets?.find { it.baggage.baggageType == Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE } == null) {
                ivDeleteHandyBaggage.visibility = GONE
                ivDeleteHandyBaggage.setOnClickListener {}
            } else if (deleteHandyProgress.visibility != VISIBLE) ivDeleteHandyBaggage.visibility = VISIBLE

            if (specPreorder == null && baggageTickets?.find { it.baggage.baggageType == Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM } == null) {
                ivDeleteSpecBaggage.visibility = GONE
                ivDeleteSpecBaggage.setOnClickListener {  }
            } else if (deleteSpecProgress.visibility != VISIBLE) ivDeleteSpecBaggage.visibility = VISIBLE

            if (petPreorder == null && baggageTickets?.find { it.baggage.baggageType == Baggage.BaggageTypeEnum.PET_TRANSPORTATION } == null) {
                ivDeletePetTransportation.visibility = GONE
                ivDeletePetTransportation.setOnClickListener {  }
            } else if (deletePetTransportationProgress.visibility != VISIBLE) ivDeletePetTransportation.visibility = VISIBLE

            // Meals are tested by list emptiness, not by null objects. Example: a preorder with an
            // empty mealItems list and null mealsTickets hides the icon.
            if (mealsPreorder?.mealItems.isNullOrEmpty() && mealsTickets?.mealsTickets.isNullOrEmpty()) {
                ivDeleteMeals.visibility = GONE
                ivDeleteMeals.setOnClickListener {  }
            } else if (deleteMealsProgress.visibility != VISIBLE) ivDeleteMeals.visibility = VISIBLE
        }
    }

    /**
     * Changes enabled state only, not visibility. Passing false re-enables all four rows and
     * delete icons, including a row that a cancel setter had locked.
     */
    fun setProgressStateForBookBaggage(progress: Boolean) {
        binding.apply {
            ivDeleteHandyBaggage.isEnabled = !progress
            clHandyBaggage.isEnabled = !progress
            ivDeleteSpecBaggage.isEnabled = !progress
            clSpecBaggage.isEnabled = !progress
            ivDeletePetTransportation.isEnabled = !progress
            clPetTransportation.isEnabled = !progress
            ivDeleteMeals.isEnabled = !progress
            clMeals.isEnabled = !progress
        }
    }

    /**
     * For one baggage type, swaps the delete icon for its spinner and locks only that row. With
     * progress false the icon is set VISIBLE unconditionally, so it stays until
     * setIvDeleteVisibility hides it once the item is gone.
     */
    fun setProgressStateForCancelBaggage(progress: Boolean, baggageType: Baggage.BaggageTypeEnum) {
        binding.apply {
            when (baggageType) {
                Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE -> {
                    deleteHandyProgress.visibility = if (progress) VISIBLE else GONE
                    ivDeleteHandyBaggage.visibility = if (progress) GONE else VISIBLE
                    clHandyBaggage.isEnabled = !progress
                }
                Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM -> {
                    deleteSpecProgress.visibility = if (progress) VISIBLE else GONE
                    ivDeleteSpecBaggage.visibility = if (progress) GONE else VISIBLE
                    clSpecBaggage.isEnabled = !progress
                }
                Baggage.BaggageTypeEnum.PET_TRANSPORTATION -> {
                    deletePetTransportationProgress.visibility = if (progress) VISIBLE else GONE
                    ivDeletePetTransportation.visibility = if (progress) GONE else VISIBLE
                    clPetTransportation.isEnabled = !progress
                }
                else -> {}
            }
        }
    }

    /**
     * Same icon-to-spinner swap and row lock as the baggage cancel, for the meals row; with
     * progress false the delete icon is again made VISIBLE unconditionally.
     */
    fun setProgressStateForCancelMeal(progress: Boolean) {
        binding.apply {
            deleteMealsProgress.visibility = if (progress) VISIBLE else GONE
            ivDeleteMeals.visibility = if (progress) GONE else VISIBLE
            clMeals.isEnabled = !progress
        }
    }
}
