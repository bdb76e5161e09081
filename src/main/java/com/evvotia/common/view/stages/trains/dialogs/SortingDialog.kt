/*
 * Shows a bottom sheet that offers five ways to sort a list of trains and highlights the sort that
 * is already active. The companion factory reads that active sort from a SortTrainsViewModel,
 * choosing the outbound or the return set of flags by segment id. It stores the choice in plain
 * fields, which onCreateView passes to setSelectedStates. Taps on a row are only forwarded to
 * sortingDialogClickListener, and any dismissal calls onTrainListDialogCancel.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.view.stages.trains.fragments.TrainsListFragment
import com.evvotia.common.view.stages.trains.viewmodel.SortTrainsViewModel

class SortingDialog : BottomSheetDialogFragment() {

	companion object {

		/**
		 * Build the dialog only through this factory, because onCreateView reads the five flags
		 * and expects them to be set already.
		 */
		fun newInstance(
			sortingDialogClickListener: TrainsListFragment.SortingDialogClickListener,
			onTrainListDialogCancel: (() -> Unit)?,
			sortingModel: SortTrainsViewModel,
			currentSegmentId: Int
		) = SortingDialog().apply {
			this.sortingDialogClickListener = sortingDialogClickListener
			this.onTrainListDialogCancel = onTrainListDialogCancel
			this.sortingModel = sortingModel
			// Segment 0 reads the isThere... flags and every other id reads the isBack... flags.
			// For example, 1 or even -1 shows the return sort.
			if (currentSegmentId == 0) {
				this.departureSortingSelected = sortingModel.isThereDepartureSortingSelected()
				this.arrivalSortingSelected = sortingModel.isThereArrivalSortingSelected()
				this.travelTimeSortingSelected = sortingModel.isThereTravelTimeSortingSelected()
				this.priceSortingSelected = sortingModel.isTherePriceSortingSelected()
				this.ratingSortingSelected = sortingModel.isThereRatingSortingSelected()
			} else {
				this.departureSortingSelected = sortingModel.isBackDepartureSortingSelected()
				this.arrivalSortingSelected = sortingModel.isBackArrivalSortingSelected()
				this.travelTimeSortingSelected = sortingModel.isBackTravelTimeSortingSelected()
				this.priceSortingSelected = sortingModel.isBackPriceSortingSelected()
				this.ratingSortingSelected = sortingModel.isBackRatingSortingSelected()
			}
		}
	}

	/**
	 * This is lateinit and assigned only in newInstance, so reading it on an instance built
	 * another way throws UninitializedPropertyAccessException.
	 */
	lateinit var sortingModel: SortTrainsViewModel

	/**
	 * These are copied once from the model when the dialog is built, so a later change in the
	 * model does not show until a new dialog is made.
	 */
	var departureSortingSelected = false
	var arrivalSortingSelected = false
	var travelTimeSortingSelected = false
	var priceSortingSelected = false
	var ratingSortingSelected = false

	/**
	 * These are bound in onCreateView and stay null before it runs, so the safe calls make
	 * setSelectedStates a no-op on an instance with no view yet.
	 */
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
	 * Both colors are fetched when the fragment object is constructed. setSelectedStates
	 * dereferences them with !!, so a null color throws as soon as any of its branches runs.
	 */
	private val selectedColor: Int? = MTicketingApplication.getInstance().resourceManager.getColor(R.color.main_color_active)
	private val defaultColor: Int? = MTicketingApplication.getInstance().resourceManager.getColor(R.color.main_color_b)

	/**
	 * A null listener makes the row taps do nothing. The dialog neither dismisses itself nor
	 * recolors the rows on a tap.
	 */
	var sortingDialogClickListener: TrainsListFragment.SortingDialogClickListener? = null

	/**
	 * This is invoked from onDismiss on every dismissal, whether a row was tapped or the sheet was
	 * swiped away.
	 */
	var onTrainListDialogCancel: (() -> Unit)? = null

	/**
	 * It declares one callback per sortable row, in the same five categories as the flags.
	 */
	interface OnSortingDialogClickListener {
		fun onPriceClick()
		fun onTravelTimeClick()
		fun onDepartureClick()
		fun onArrivalClick()
		fun onRatingClick()
	}

	/**
	 * It supplies the rounded-top bottom sheet style in place of the default theme.
	 */
	override fun getTheme(): Int {
		return R.style.RoundedTopBottomSheetDialogTheme
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view : View = inflater.inflate(R.layout.bottom_sheet_sort_trains, container, false)
		// The non-null casts throw if the layout lacks an id, because findViewById then returns
		// null.
		llSortingTypePrice = view.findViewById<View>(R.id.llSortingTypePrice) as LinearLayout
		llSortingTypeTravelTime = view.findViewById<View>(R.id.llSortingTypeTravelTime) as LinearLayout
		llSortingTypeDepartureTime = view.findViewById<View>(R.id.llSortingTypeDepartureTime) as LinearLayout
		llSortingTypeArrivalTime = view.findViewById<View>(R.id.llSortingTypeArrivalTime) as LinearLayout
		llSortingTypeRating = view.findViewById<View>(R.id.llSortingTypeRating) as LinearLayout

		tvSortByPrice = view.findViewById<View>(R.id.tvSortByPrice) as TextView
		tvSortByTravelTime = view.findViewById<View>(R.id.tvSortByTravelTime) as TextView
		tvSortByDepartureTime = view.findViewById<View>(R.id.tvSortByDepartureTime) as TextView
		tvSortByArrivalTime = view.findViewById<View>(R.id.tvSortByArrivalTime) as TextView
		tvSortByRating = view.findViewById<View>(R.id.tvSortByRating) as TextView


		// Each row forwards its tap to the matching callback, so the caller decides how to sort
		// and whether to close the sheet.
		llSortingTypePrice?.setOnClickListener {
			sortingDialogClickListener?.onPriceClick()
		}
		llSortingTypeTravelTime?.setOnClickListener{
			sortingDialogClickListener?.onTravelTimeClick()
		}
		llSortingTypeDepartureTime?.setOnClickListener{
			sortingDialogClickListener?.onDepartureClick()
		}
		llSortingTypeArrivalTime?.setOnClickListener{
			sortingDialogClickListener?.onArrivalClick()
		}
		llSortingTypeRating?.setOnClickListener{
			sortingDialogClickListener?.onRatingClick()
		}

		// The colors are applied here rather than in the factory because the TextViews exist only
		// after inflation.
		setSelectedStates(departureSortingSelected, arrivalSortingSelected, travelTimeSortingSelected, priceSortingSelected, ratingSortingSelected)

		return view
	}

	override fun onDismiss(dialog: DialogInterface) {
		// The callback runs before super.onDismiss, so it sees the dialog before the base class
		// finishes closing it.
		onTrainListDialogCancel?.invoke()

		super.onDismiss(dialog)
	}

	override fun onPause() {
		super.onPause()
		// Focus is moved to the sheet's root view, if one exists, once the dialog stops being in
		// the foreground.
		view?.requestFocus()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
	}

	// Highlights the first selected sorting type; the others get the default color.
	fun setSelectedStates(
			departureSortingSelected: Boolean,
			arrivalSortingSelected: Boolean,
			travelTimeSortingSelected: Boolean,
			priceSortingSelected: Boolean,
			ratingSortingSelected: Boolean
	) {
		// The branches are checked in a fixed order: departure, arrival, travel time, price,
		// rating. If both arrival and price are true, only arrival is highlighted. If all five are
		// false, no branch runs and each label keeps its color from the layout.
		when {
			departureSortingSelected -> {
				tvSortByDepartureTime?.setTextColor(selectedColor!!)
				tvSortByArrivalTime?.setTextColor(defaultColor!!)
				tvSortByTravelTime?.setTextColor(defaultColor!!)
				tvSortByPrice?.setTextColor(defaultColor!!)
				tvSortByRating?.setTextColor(defaultColor!!)
			}
			arrivalSortingSelected -> {
				tvSortByDepartureTime?.setTextColor(defaultColor!!)
				tvSortByArrivalTime?.setTextColor(selectedColor!!)
				tvSortByTravelTime?.setTextColor(defaultColor!!)
				tvSortByPrice?.setTextColor(defaultColor!!)
				tvSortByRating?.setTextColor(defaultColor!!)
			}
			travelTimeSortingSelected-> {
				tvSortByDepartureTime?.setTextColor(defaultColor!!)
				tvSortByArrivalTime?.setTextColor(defaultColor!!)
				tvSortByTravelTime?.setTextColor(selectedColor!!)
				tvSortByPrice?.setTextColor(defaultColor!!)
				tvSortByRating?.setTextColor(defaultColor!!)
			}
			priceSortingSelected -> {
				tvSortByDepartureTime?.setTextColor(defaultColor!!)
				tvSortByArrivalTime?.setTextColor(defaultColor!!)
				tvSortByTravelTime?.setTextColor(defaultColor!!)
				tvSortByPrice?.setTextColor(selectedColor!!)
				tvSortByRating?.setTextColor(defaultColor!!)
			}
			ratingSortingSelected -> {
				tvSortByDepartureTime?.setTextColor(defaultColor!!)
				tvSortByArrivalTime?.setTextColor(defaultColor!!)
				tvSortByTravelTime?.setTextColor(defaultColor!!)
				tvSortByPrice?.setTextColor(defaultColor!!)
				tvSortByRating?.setTextColor(selectedColor!!)
			}
		}
	}
}
