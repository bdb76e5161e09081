/*
 * Shows a bottom sheet with five sort options for a train list, highlights the active one and
 * passes taps on to a listener. newInstance stores the listener, the cancel callback and the model
 * on the instance. It then copies one of two sets of selection flags from the model, chosen by
 * segment id. onCreateView binds the rows and labels, wires each row's click to the matching
 * listener method and colors the labels from those flags. Dismissal runs the cancel callback
 * before the fragment's own dismiss handling.
 */
package com.evvotia.mticketing.view.stages.trains.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.stages.trains.fragments.TrainsListFragment
import com.evvotia.mticketing.view.stages.trains.viewmodel.SortTrainsViewModel

class SortingDialog : BottomSheetDialogFragment() {

    /**
     * Receives every row tap; when null, taps do nothing.
     */
    var sortingDialogClickListener: TrainsListFragment.SortingDialogClickListener? = null
    lateinit var sortingModel: SortTrainsViewModel
    /**
     * These five flags are read once in onCreateView; when several are true, only the first in the
     * order departure, arrival, travel time, price, rating is highlighted.
     */
    var departureSortingSelected: Boolean = false
    var arrivalSortingSelected: Boolean = false
    var travelTimeSortingSelected: Boolean = false
    var priceSortingSelected: Boolean = false
    var ratingSortingSelected: Boolean = false
    /**
     * Invoked from onDismiss, so it runs however the sheet is closed.
     */
    var onTrainListDialogCancel: (() -> Unit)? = null
    var llSortingTypePrice: LinearLayout? = null
    var llSortingTypeTravelTime: LinearLayout? = null
    var llSortingTypeDepartureTime: LinearLayout? = null
    var llSortingTypeArrivalTime: LinearLayout? = null
    var llSortingTypeRating: LinearLayout? = null
    var tvSortByPrice: TextView? = null
    var tvSortByTravelTime: TextView? = null
    var tvSortByDepartureTime: TextView? = null
    var tvSortByArrivalTime: TextView? = null
    var tvSortByRating: TextView? = null
    /**
     * Both colors are resolved when the dialog object is constructed and are force-unwrapped in
     * setSelectedStates.
     */
    private val selectedColor: Int? =
        MTicketingApplication.getInstance().resourceManager.getColor(R.color.main_color_active)
    private val defaultColor: Int? =
        MTicketingApplication.getInstance().resourceManager.getColor(R.color.main_color_b)

    companion object {

        // Populates the instance's fields directly instead of passing them in a Bundle.
        fun newInstance(
            sortingDialogClickListener: TrainsListFragment.SortingDialogClickListener,
            onTrainListDialogCancel:
            (() -> Unit)?,
            sortingModel: SortTrainsViewModel, currentSegmentId: Int
        ): SortingDialog {
            val sortingDialog = SortingDialog()
            sortingDialog.sortingDialogClickListener = sortingDialogClickListener
            sortingDialog.onTrainListDialogCancel = onTrainListDialogCancel
            sortingDialog.sortingModel = sortingModel
            // Segment 0 reads the model's "There" flags; any other id, for example 1, reads the
            // "Back" flags.
            if (currentSegmentId == 0) {
                sortingDialog.departureSortingSelected =
                    sortingModel.isThereDepartureSortingSelected()
                sortingDialog.arrivalSortingSelected = sortingModel.isThereArrivalSortingSelected()
                sortingDialog.travelTimeSortingSelected =
                    sortingModel.isThereTravelTimeSortingSelected()
                sortingDialog.priceSortingSelected = sortingModel.isTherePriceSortingSelected()
                sortingDialog.ratingSortingSelected = sortingModel.isThereRatingSortingSelected()
            } else {
                sortingDialog.departureSortingSelected = sortingModel.isBackDepartureSortingSelected()
                sortingDialog.arrivalSortingSelected = sortingModel.isBackArrivalSortingSelected()
                sortingDialog.travelTimeSortingSelected = sortingModel.isBackTravelTimeSortingSelected()
                sortingDialog.priceSortingSelected = sortingModel.isBackPriceSortingSelected()
                sortingDialog.ratingSortingSelected = sortingModel.isBackRatingSortingSelected()
            }

            return sortingDialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val v = inflater.inflate(R.layout.bottom_sheet_sort_trains, container, false)
        // Each cast throws if the layout lacks the id or the view has a different type, so the
        // layout and these lookups must stay in sync.
        llSortingTypePrice = v.findViewById<View>(R.id.llSortingTypePrice) as LinearLayout
        llSortingTypeTravelTime = v.findViewById<View>(R.id.llSortingTypeTravelTime) as LinearLayout
        llSortingTypeDepartureTime = v.findViewById<View>(R.id.llSortingTypeDepartureTime) as LinearLayout
        llSortingTypeArrivalTime = v.findViewById<View>(R.id.llSortingTypeArrivalTime) as LinearLayout
        llSortingTypeRating = v.findViewById<View>(R.id.llSortingTypeRating) as LinearLayout
        tvSortByPrice = v.findViewById<View>(R.id.tvSortByPrice) as TextView
        tvSortByTravelTime = v.findViewById<View>(R.id.tvSortByTravelTime) as TextView
        tvSortByDepartureTime = v.findViewById<View>(R.id.tvSortByDepartureTime) as TextView
        tvSortByArrivalTime = v.findViewById<View>(R.id.tvSortByArrivalTime) as TextView
        tvSortByRating = v.findViewById<View>(R.id.tvSortByRating) as TextView

        // A click only notifies the listener; the dialog does not change its own flags or label
        // colors here.
        llSortingTypePrice?.setOnClickListener { sortingDialogClickListener?.onPriceClick() }
        llSortingTypeTravelTime?.setOnClickListener { sortingDialogClickListener?.onTravelTimeClick() }
        llSortingTypeDepartureTime?.setOnClickListener { sortingDialogClickListener?.onDepartureClick() }
        llSortingTypeArrivalTime?.setOnClickListener { sortingDialogClickListener?.onArrivalClick() }
        llSortingTypeRating?.setOnClickListener { sortingDialogClickListener?.onRatingClick() }

        // Must run after the labels are bound; before that, every safe call in setSelectedStates
        // is skipped and nothing is colored.
        setSelectedStates(
            departureSortingSelected, arrivalSortingSelected, travelTimeSortingSelected, priceSortingSelected,
            ratingSortingSelected
        )
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The callback runs before super, so it fires while the fragment is still attached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onTrainListDialogCancel?.invoke()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Moves focus to the sheet's root view when the fragment pauses.
        view!!.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Colors exactly one label with the selected color and the rest with the default, using an
     * if-else chain where the first true flag wins. For example, with arrival and price both true,
     * arrival is highlighted and price gets the default color. If all five flags are false, no
     * label is touched and each keeps its layout color. The method can also be called later to
     * refresh the highlight, because it reads only its arguments.
     */
    fun setSelectedStates(
        departureSortingSelected: Boolean,
        arrivalSortingSelected: Boolean,
        travelTimeSortingSelected: Boolean,
        priceSortingSelected: Boolean,
        ratingSortingSelected: Boolean
    ) {
        if (departureSortingSelected) {
            tvSortByDepartureTime?.setTextColor(selectedColor!!)
            tvSortByArrivalTime?.setTextColor(defaultColor!!)
            tvSortByTravelTime?.setTextColor(defaultColor!!)
            tvSortByPrice?.setTextColor(defaultColor!!)
            tvSortByRating?.setTextColor(defaultColor!!)

        } else if (arrivalSortingSelected) {
            tvSortByDepartureTime?.setTextColor(defaultColor!!)
            tvSortByArrivalTime?.setTextColor(selectedColor!!)
            tvSortByTravelTime?.setTextColor(defaultColor!!)
            tvSortByPrice?.setTextColor(defaultColor!!)
            tvSortByRating?.setTextColor(defaultColor!!)

        } else if (travelTimeSortingSelected) {
            tvSortByDepartureTime?.setTextColor(defaultColor!!)
            tvSortByArrivalTime?.setTextColor(defaultColor!!)
            tvSortByTravelTime?.setTextColor(selectedColor!!)
            tvSortByPrice?.setTextColor(defaultColor!!)
            tvSortByRating?.setTextColor(defaultColor!!)

        } else if (priceSortingSelected) {
            tvSortByDepartureTime?.setTextColor(defaultColor!!)
            tvSortByArrivalTime?.setTextColor(defaultColor!!)
            tvSortByTravelTime?.setTextColor(defaultColor!!)
            tvSortByPrice?.setTextColor(selectedColor!!)
            tvSortByRating?.setTextColor(defaultColor!!)

        } else if (ratingSortingSelected) {
            tvSortByDepartureTime?.setTextColor(defaultColor!!)
            tvSortByArrivalTime?.setTextColor(defaultColor!!)
            tvSortByTravelTime?.setTextColor(defaultColor!!)
            tvSortByPrice?.setTextColor(defaultColor!!)
            tvSortByRating?.setTextColor(selectedColor!!)
        }
    }

    /**
     * Declares one callback per sort row: price, travel time, departure, arrival and rating.
     */
    interface OnSortingDialogClickListener {
        fun onPriceClick()
        fun onTravelTimeClick()
        fun onDepartureClick()
        fun onArrivalClick()
        fun onRatingClick()
    }
}
