/*
 * Shows a bottom sheet with the details of a two-leg train route that has one transfer, built from
 * a TransferTrainsModel whose trains list holds the first leg at index 0 and the second at index
 * 1. newInstance stores the model and a callback in fields. onCreateView fills the city, date and
 * transfer texts and posts setBehaviourState so that the sheet expands once it is attached.
 * onViewCreated then fills the wagon lists of both legs. The buy button hands the model back
 * through the callback.
 */
package com.evvotia.common.view.stages.transfer.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetTransferDetailsBinding
import com.evvotia.common.domain.models.to50.TransferTrainsModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.stages.transfer.adapters.WagonTypeListAdapter
import java.util.Date

class TransferRouteDetailsDialog : BottomSheetDialogFragment() {

    companion object {
        const val ROUTE_DETAILS_DIALOG = "ROUTE_DETAILS_DIALOG"

        /**
         * The model and callback are assigned to fields directly. If trainsModel is null when the
         * view is created, the dialog dismisses itself.
         */
        fun newInstance(trainsModel: TransferTrainsModel, wagonListOpen: (TransferTrainsModel) -> Unit) =
            TransferRouteDetailsDialog().apply {
                this.trainsModel = trainsModel
                this.wagonListOpen = wagonListOpen
            }
    }

    //region Resources
    private val resources = MTicketingApplication.getInstance().resources
    private val screenHeight = MTicketingApplication.INSTANCE.resources.displayMetrics.heightPixels
    /**
     * Five sixths of the screen height, using integer division; for example 1920 - 1920/6 = 1920 -
     * 320 = 1600 pixels.
     */
    private val defaultHeight = screenHeight - (screenHeight / 6)
    //endregion

    //region Variables
    private lateinit var binding: BottomsheetTransferDetailsBinding
    /**
     * Stays null until setBehaviourState finds the behavior, so until then the scroll listener has
     * no effect.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var firstAdapter: WagonTypeListAdapter
    private lateinit var secondAdapter: WagonTypeListAdapter

    private var trainsModel: TransferTrainsModel? = null
    private var wagonListOpen: ((TransferTrainsModel) -> Unit)? = null
    //endregion

    //region Controllers
    private fun initRecyclerViews() {
        binding.rvFirstTrainWagons.layoutManager = LinearLayoutManager(requireContext())
        firstAdapter = WagonTypeListAdapter(requireContext())
        binding.rvFirstTrainWagons.adapter = firstAdapter
        // Requires trains to hold at least two entries; with fewer, or with trains null, this
        // throws. Index 0 is the first leg and index 1 is the second.
        firstAdapter.items = trainsModel!!.trains!![0].wagons

        binding.rvSecondTrainWagons.layoutManager = LinearLayoutManager(requireContext())
        secondAdapter = WagonTypeListAdapter(requireContext())
        binding.rvSecondTrainWagons.adapter = secondAdapter
        secondAdapter.items = trainsModel!!.trains!![1].wagons
    }

    /**
     * Joins the formatted date, the local-time label, the divider and the clock time, separated by
     * single spaces.
     */
    private fun makeDateString(date: Date): String =
        MvpStringFormatter.formatTransferRouteDate(date) + " " +
            resources.getString(R.string.transfer_local_time) + " " +
            resources.getString(R.string.transfer_stations_transfer_time_divider) + " " +
            MvpStringFormatter.time(date)

    /**
     * Does nothing while view.parent is null, as it is inside onCreateView, which is why the call
     * is posted. Both branches set the peek height to defaultHeight and differ only in the view
     * height. The cast of the parent's layout params to CoordinatorLayout.LayoutParams throws if
     * the parent uses another type.
     */
    private fun setBehaviourState(isWrapContentHeight: Boolean = false) {
        val parent = view?.parent
        (parent as? View)?.let { bs ->
            val layoutParams = bs.layoutParams as CoordinatorLayout.LayoutParams
            bottomSheetBehavior = layoutParams.behavior as BottomSheetBehavior<*>?
            bottomSheetBehavior?.let { b ->
                if (isWrapContentHeight) {
                    b.peekHeight = defaultHeight
                    view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    b.peekHeight = defaultHeight
                    view?.layoutParams?.height = defaultHeight
                }
                b.isFitToContents = true
                b.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
    //endregion

    //region Lifecycle
    override fun getTheme() = R.style.RoundedTopBottomSheetDialogTheme

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetTransferDetailsBinding.inflate(inflater, container, false)

        // Returns the inflated root even after dismiss() because onCreateView must return a
        // non-null View. onViewCreated repeats the null check before touching the lists.
        if (trainsModel == null || context == null) {
            dismiss()
            return binding.root
        }

        binding.tvClose.setOnClickListener { dismiss() }

        val startStation = trainsModel!!.trains!![0].startCity!!
        val endStation = trainsModel!!.trains!![1].endCity!!
        // The transfer city is taken as the start city of the second leg, not the end city of the
        // first.
        val transferCity = trainsModel!!.trains!![1].startCity!!

        val startDate = trainsModel!!.trains!![0].startDate!!
        val endDate = trainsModel!!.trains!![1].endDate!!

        val endFirstDate = trainsModel!!.trains!![0].endDate!!
        val startSecondDate = trainsModel!!.trains!![1].startDate!!

        // The value passed to transformDateDayHourMinute is transferTimeSeconds converted to Int.
        val minutes = trainsModel!!.transferTimeSeconds.toInt()

        binding.tvCityFrom.text = MvpStringFormatter.formatCityCase(startStation)
        binding.tvCityTo.text = MvpStringFormatter.formatCityCase(endStation)
        binding.tvCityTransfer.text = MvpStringFormatter.formatCityCase(transferCity)
        binding.tvTransferFrom.text = MvpStringFormatter.formatCityCase(transferCity)

        binding.tvFromTo.text = MvpStringFormatter.formatCityCase(startStation) + " \u2192 " +
            MvpStringFormatter.formatCityCase(transferCity) + " \u2192 " +
            MvpStringFormatter.formatCityCase(endStation)

        binding.tvDate.text = makeDateString(startDate)
        binding.tvDateTimeFrom.text = makeDateString(startDate)
        // Arrival of the first leg at the transfer city.
        binding.tvDateTimeTransferStart.text = makeDateString(endFirstDate)
        // Departure of the second leg from the transfer city.
        binding.tvDateTimeTransferEnd.text = makeDateString(startSecondDate)
        binding.tvDateTimeTo.text = makeDateString(endDate)

        binding.tvTransferCityText.text = resources.getString(R.string.transfer_city_text) + " " +
            MvpStringFormatter.formatCityCase(transferCity) + " " +
            resources.getString(R.string.transfer_stations_transfer_time_divider) + " " +
            MvpStringFormatter.transformDateDayHourMinute(minutes)

        // Only invokes the callback and does not dismiss the sheet; the callback decides what
        // happens next.
        binding.btnBuyTicket.setOnClickListener {
            trainsModel?.let {
                wagonListOpen?.invoke(it)
            }
        }

        binding.svContent.viewTreeObserver.addOnScrollChangedListener {
            // Проверяем положение scrollView, и управляем функцией пролистывания BottomSheet у BottomSheetBehavior
            bottomSheetBehavior?.isDraggable = binding.svContent.scrollY == 0
        }

        // Когда BS будет отображаться установить поведение
        binding.root.post {
            // false - контент занимает все пространство
            // true - контент занимает место соответствующее своему размеру
            setBehaviourState(true)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards the !! accesses in initRecyclerViews for the case where onCreateView dismissed
        // the dialog because the model was missing.
        if (trainsModel != null) {
            initRecyclerViews()
        }
    }
    //endregion
}
