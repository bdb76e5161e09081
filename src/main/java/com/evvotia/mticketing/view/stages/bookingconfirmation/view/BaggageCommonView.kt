/*
 * Shows the booking confirmation section for four add-ons (hand baggage, baggage-room luggage, pet
 * transport and meals), each row with a check mark, a delete icon and a delete spinner. initView
 * must run first, because it is the only place that looks up the child views by id; any other
 * method before it throws UninitializedPropertyAccessException. setIvCheckVisibility shows check
 * marks from issued tickets, and setIvDeleteVisibility shows delete icons when a preorder or
 * ticket exists. The two setProgressState methods swap a row's delete icon for its spinner and
 * disable the row while a cancel runs; the spinner state also blocks setIvDeleteVisibility from
 * re-showing that icon.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.Baggage
import com.evvotia.mticketing.api18.model.BaggagePreorderItem
import com.evvotia.mticketing.api18.model.BaggageTicket
import com.evvotia.mticketing.api18.model.MealsPreorder
import com.evvotia.mticketing.api18.model.MealsTickets

class BaggageCommonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

        /**
         * Row containers are kept as fields so the cancel-progress methods can disable and
         * re-enable them after initView.
         */
        private lateinit var clHandyBaggage: ConstraintLayout
        private lateinit var clSpecBaggage: ConstraintLayout
        private lateinit var clPetTransportation: ConstraintLayout
        private lateinit var clMeals: ConstraintLayout

        /**
         * Public, but only set in initView, which always overwrites its text with the same string
         * resource.
         */
        lateinit var tvHandyButtonDescription: TextView

        /**
         * The delete icons are public, so code outside this class can reach them; inside it they
         * only get visibility changes and, in setIvDeleteVisibility, empty click listeners.
         */
        lateinit var ivDeleteHandyBaggage: ImageView
        private lateinit var deleteHandyProgress: ProgressBar

        lateinit var ivDeleteSpecBaggage: ImageView
        private lateinit var deleteSpecProgress: ProgressBar

        lateinit var ivDeletePetTransportation: ImageView
        private lateinit var deletePetTransportationProgress: ProgressBar

        lateinit var ivDeleteMeals: ImageView
        private lateinit var deleteMealsProgress: ProgressBar

        /**
         * ivNextMeals and nextMealsProgress are set only in initView (arrow shown, spinner
         * hidden); no method here changes them later.
         */
        lateinit var ivNextMeals: ImageView
        lateinit var nextMealsProgress: ProgressBar

        /**
         * Check marks are private and, after initView hides them, only setIvCheckVisibility
         * changes them.
         */
        private lateinit var ivCheckHandyBaggage: ImageView
        private lateinit var ivCheckSpecBaggage: ImageView
        private lateinit var ivCheckPetTransportation: ImageView
        private lateinit var ivCheckMeals: ImageView

        /**
         * Each has flag shows or hides its row and wires the matching open callback to a click on
         * the whole row; the remaining lookups reset every icon and spinner to a fixed start
         * state. A repeat call repeats this reset, which also hides any delete spinner that is
         * still showing.
         */
        fun initView(
            hasHandyBaggage: Boolean,
            hasSpecBaggage: Boolean,
            hasPetTransportation: Boolean,
            hasMeals: Boolean,
            openHandyBaggage: () -> Unit,
            openSpecBaggage: () -> Unit,
            openPetTransportation: () -> Unit,
            openMeals: () -> Unit
        ) {
            clHandyBaggage = findViewById(R.id.clHandyBaggage)
            // A hidden row gets a null listener, so a callback wired by an earlier call with the
            // flag true stops firing.
            if (hasHandyBaggage) {
                clHandyBaggage.visibility = View.VISIBLE
                clHandyBaggage.setOnClickListener { openHandyBaggage.invoke() }
            } else {
                clHandyBaggage.visibility = View.GONE
                clHandyBaggage.setOnClickListener(null)
            }

            clSpecBaggage = findViewById(R.id.clSpecBaggage)
            if (hasSpecBaggage) {
                clSpecBaggage.visibility = View.VISIBLE
                clSpecBaggage.setOnClickListener { openSpecBaggage.invoke() }
            } else {
                clSpecBaggage.visibility = View.GONE
                clSpecBaggage.setOnClickListener(null)
            }

            clPetTransportation = findViewById(R.id.clPetTransportation)
            if (hasPetTransportation) {
                clPetTransportation.visibility = View.VISIBLE
                clPetTransportation.setOnClickListener { openPetTransportation.invoke() }
            } else {
                clPetTransportation.visibility = View.GONE
                clPetTransportation.setOnClickListener(null)
            }

            clMeals = findViewById(R.id.clMeals)
            if (hasMeals) {
                clMeals.visibility = View.VISIBLE
                clMeals.setOnClickListener { openMeals.invoke() }
            } else {
                clMeals.visibility = View.GONE
                clMeals.setOnClickListener(null)
            }

            tvHandyButtonDescription = findViewById(R.id.tvHandyButtonDescription)
            tvHandyButtonDescription.text =
                resources.getString(R.string.baggage_common_handybtn_description_text)

            ivDeleteHandyBaggage = findViewById(R.id.ivDeleteHandyBaggage)
            // Delete icons and spinners start hidden; setIvDeleteVisibility decides later which
            // icons appear.
            ivDeleteHandyBaggage.visibility = View.GONE

            deleteHandyProgress = findViewById(R.id.deleteHandyProgress)
            deleteHandyProgress.visibility = View.GONE

            ivDeleteSpecBaggage = findViewById(R.id.ivDeleteSpecBaggage)
            ivDeleteSpecBaggage.visibility = View.GONE

            deleteSpecProgress = findViewById(R.id.deleteSpecProgress)
            deleteSpecProgress.visibility = View.GONE

            ivDeletePetTransportation = findViewById(R.id.ivDeletePetTransportation)
            ivDeletePetTransportation.visibility = View.GONE

            deletePetTransportationProgress = findViewById(R.id.deletePetTransportationProgress)
            deletePetTransportationProgress.visibility = View.GONE

            ivDeleteMeals = findViewById(R.id.ivDeleteMeals)
            ivDeleteMeals.visibility = View.GONE

            deleteMealsProgress = findViewById(R.id.deleteMealsProgress)
            deleteMealsProgress.visibility = View.GONE

            ivNextMeals = findViewById(R.id.ivNextMeals)
            ivNextMeals.visibility = View.VISIBLE

            nextMealsProgress = findViewById(R.id.nextMealsProgress)
            nextMealsProgress.visibility = View.GONE

            ivCheckHandyBaggage = findViewById(R.id.ivCheckHandyBaggage)
            ivCheckHandyBaggage.visibility = View.GONE

            ivCheckSpecBaggage = findViewById(R.id.ivCheckSpecBaggage)
            ivCheckSpecBaggage.visibility = View.GONE

            ivCheckPetTransportation = findViewById(R.id.ivCheckPetTransportation)
            ivCheckPetTransportation.visibility = View.GONE

            ivCheckMeals = findViewById(R.id.ivCheckMeals)
            ivCheckMeals.visibility = View.GONE
        }

        /**
         * A null ticket list counts as empty. For example, tickets holding only a
         * PET_TRANSPORTATION entry show just the pet check mark and hide the hand and spec ones.
         */
        fun setIvCheckVisibility(
            baggageTickets: List<BaggageTicket>?,
            mealsTickets: MealsTickets?
        ) {
            // firstOrNull with a null check acts as "any ticket of this type"; a null list
            // short-circuits to null, so the mark is hidden.
            if (baggageTickets?.firstOrNull { it.baggage.baggageType == Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE } != null) {
                ivCheckHandyBaggage.visibility = View.VISIBLE
            } else {
                ivCheckHandyBaggage.visibility = View.GONE
            }

            if (baggageTickets?.firstOrNull { it.baggage.baggageType == Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM } != null) {
                ivCheckSpecBaggage.visibility = View.VISIBLE
            } else {
                ivCheckSpecBaggage.visibility = View.GONE
            }

            if (baggageTickets?.firstOrNull { it.baggage.baggageType == Baggage.BaggageTypeEnum.PET_TRANSPORTATION } != null) {
                ivCheckPetTransportation.visibility = View.VISIBLE
            } else {
                ivCheckPetTransportation.visibility = View.GONE
            }

            // Unlike setIvDeleteVisibility, the meals mark depends only on the object being
            // non-null, even when its inner ticket list is empty.
            if (mealsTickets == null) {
                ivCheckMeals.visibility = View.GONE
            } else {
                ivCheckMeals.visibility = View.VISIBLE
            }
        }

        /**
         * Each row's delete icon is shown when either a preorder for it is passed or a ticket of
         * its type exists, and is hidden when neither applies.
         */
        fun setIvDeleteVisibility(
            handyPreorder: BaggagePreorderItem?,
            specPreorder: BaggagePreorderItem?,
            petPreorder: BaggagePreorderItem?,
            mealsPreorder: MealsPreorder?,
            baggageTickets: List<BaggageTicket>?,
            mealsTickets: MealsTickets?
        ) {

            if (handyPreorder != null || baggageTickets?.firstOrNull { it.baggage.baggageType == Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE } != null) {
                // While the row's cancel spinner is visible the icon is left hidden, so a refresh
                // mid-cancel doesn't show icon and spinner together.
                if (deleteHandyProgress.visibility != View.VISIBLE) {
                    ivDeleteHandyBaggage.visibility = View.VISIBLE
                }
            } else {
                // This branch hides the icon whatever the spinner state is; the spinner itself is
                // left untouched.
                ivDeleteHandyBaggage.visibility = View.GONE
                // The previous click handler is replaced by a no-op, so a later re-show of the
                // icon does nothing on click until a new handler is set.
                ivDeleteHandyBaggage.setOnClickListener { }
            }

            if (specPreorder != null || baggageTickets?.firstOrNull { it.baggage.baggageType == Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM } != null) {
                if (deleteSpecProgress.visibility != View.VISIBLE) {
                    ivDeleteSpecBaggage.visibility = View.VISIBLE
                }
            } else {
                ivDeleteSpecBaggage.visibility = View.GONE
                ivDeleteSpecBaggage.setOnClickListener { }
            }

            if (petPreorder != null || baggageTickets?.firstOrNull { it.baggage.baggageType == Baggage.BaggageTypeEnum.PET_TRANSPORTATION } != null) {
                if (deletePetTransportationProgress.visibility != View.VISIBLE) {
                    ivDeletePetTransportation.visibility = View.VISIBLE
                }
            } else {
                ivDeletePetTransportation.visibility = View.GONE
                ivDeletePetTransportation.setOnClickListener { }
            }

            // A meals preorder counts only when its item list is non-null and non-empty, and a
            // meals ticket only when its inner list is non-empty. For example, a preorder with an
            // empty list and null tickets gives false for both, so the icon is hidden.
            val hasMealPreorder = mealsPreorder?.mealItems != null
                    && mealsPreorder.mealItems!!.isNotEmpty()
            val hasMealsTicket = mealsTickets?.mealsTickets?.isNotEmpty() == true
            if (hasMealPreorder || hasMealsTicket) {
                if (deleteMealsProgress.visibility != View.VISIBLE) {
                    ivDeleteMeals.visibility = View.VISIBLE
                }
            } else {
                ivDeleteMeals.visibility = View.GONE
                ivDeleteMeals.setOnClickListener { }
            }
        }

        fun setProgressStateForCancelBaggage(
            progress: Boolean,
            baggageType: Baggage.BaggageTypeEnum
        ) {
            // Only the three baggage types have rows here; any other enum value reaches the empty
            // else and changes nothing.
            when (baggageType) {
                Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE -> {
                    // With progress true the spinner shows, the icon hides and the row is
                    // disabled. With false the icon is set VISIBLE unconditionally, even if
                    // nothing is left to delete; only setIvDeleteVisibility hides it again.
                    deleteHandyProgress.visibility = if (progress) View.VISIBLE else View.GONE
                    ivDeleteHandyBaggage.visibility = if (progress) View.GONE else View.VISIBLE
                    // A disabled row still receives touches but does not call its click listener,
                    // so the open callback can't start while the cancel is running.
                    clHandyBaggage.isEnabled = !progress
                }
                Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM -> {
                    deleteSpecProgress.visibility = if (progress) View.VISIBLE else View.GONE
                    ivDeleteSpecBaggage.visibility = if (progress) View.GONE else View.VISIBLE
                    clSpecBaggage.isEnabled = !progress
                }
                Baggage.BaggageTypeEnum.PET_TRANSPORTATION -> {
                    deletePetTransportationProgress.visibility =
                        if (progress) View.VISIBLE else View.GONE
                    ivDeletePetTransportation.visibility =
                        if (progress) View.GONE else View.VISIBLE
                    clPetTransportation.isEnabled = !progress
                }
                else -> {
                }
            }
        }

        /**
         * Same swap as the baggage rows, applied to the meals row; false likewise re-shows the
         * delete icon without checking whether any meal remains.
         */
        fun setProgressStateForCancelMeal(progress: Boolean) {
            deleteMealsProgress.visibility = if (progress) View.VISIBLE else View.GONE
            ivDeleteMeals.visibility = if (progress) View.GONE else View.VISIBLE
            clMeals.isEnabled = !progress
        }
    }
