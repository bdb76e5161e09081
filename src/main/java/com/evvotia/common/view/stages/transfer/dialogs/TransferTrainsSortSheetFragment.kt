/*
 * A bottom sheet lets the user pick how the transfer train list is sorted and highlights the
 * current choice. newInstance hands it the screen's view model and two callbacks. onCreateView
 * maps five rows to SortingType values passed to the click callback, then setSelectedStates reads
 * the view model's flags to color the active label. Any dismissal runs the cancel callback before
 * the base class closes the sheet. The sheet does not change the sort flags itself, and it does
 * not close after a pick.
 */
package com.evvotia.common.view.stages.transfer.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.SortTransferTrainsSheetBinding
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.view.stages.transfer.fragments.TransferTrainsFragmentPresenter
import com.evvotia.common.view.stages.transfer.viewmodel.TransferTrainsViewModel

/**
 * The callbacks and the view model live in plain fields, not in the arguments Bundle, so only
 * newInstance sets them, and a sheet the system rebuilds without them closes in onCreate; the sort
 * button opens it again.
 */
class TransferTrainsSortSheetFragment : BottomSheetDialogFragment() {

    /**
     * Only newInstance sets this, and onCreate checks whether it is initialized to tell a sheet
     * built that way from one the system rebuilt.
     */
    lateinit var viewModel: TransferTrainsViewModel
    /**
     * Called with the tapped row's SortingType. When null, taps do nothing.
     */
    var sortingDialogClickListener: ((TransferTrainsFragmentPresenter.SortingType) -> Unit)? = null
    /**
     * Run from onDismiss. A rebuilt sheet has this as null, so the dismissal onCreate triggers
     * does not call it.
     */
    var onTrainListDialogCancel: (() -> Unit)? = null

    private lateinit var binding: SortTransferTrainsSheetBinding

    /**
     * Resolved once when the fragment is constructed. setSelectedStates unwraps it with !!, so a
     * null color throws there.
     */
    private val selectedColor: Int? = MTicketingApplication.getInstance().resourceManager.getColor(
        R.color.main_color_active
    )
    private val defaultColor: Int? = MTicketingApplication.getInstance().resourceManager.getColor(
        R.color.main_color_b
    )


    override fun getTheme(): Int = R.style.RoundedTopBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
        if (!::viewModel.isInitialized) {
            // Closed as onDismiss would: the screen's shared view model no longer asks for the sheet.
            ViewModelProvider(requireActivity())[TransferTrainsViewModel::class.java].showTransferTrainListSortingDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only on API 27 and above, and only when the manufacturer string contains "samsung" in
        // any letter case, does the dialog get the white navigation bar.
        if (Build.VERSION.SDK_INT >= 27) {
            val manufacturer: String = Build.MANUFACTURER
            if (manufacturer.contains("samsung", true)) {
                dialog.setWhiteNavigationBar()
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Resizes the window when a soft keyboard opens rather than leaving it to pan.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // A tap outside cancels the sheet, which ends in onDismiss and so in the cancel callback.
        dialog?.setCanceledOnTouchOutside(true)
        binding = SortTransferTrainsSheetBinding.inflate(inflater, container, false)
        // Each row only reports its type. It neither recolors the labels nor dismisses the sheet.
        binding.llSortingTypePrice.setOnClickListener {
            sortingDialogClickListener?.invoke(TransferTrainsFragmentPresenter.SortingType.PRICE)
        }
        binding.llSortingTypeTravelTime.setOnClickListener {
            sortingDialogClickListener?.invoke(TransferTrainsFragmentPresenter.SortingType.TRAVEL_TIME)
        }
        binding.llSortingTypeDepartureTime.setOnClickListener {
            sortingDialogClickListener?.invoke(TransferTrainsFragmentPresenter.SortingType.DEPARTURE)
        }
        binding.llSortingTypeArrivalTime.setOnClickListener {
            sortingDialogClickListener?.invoke(TransferTrainsFragmentPresenter.SortingType.ARRIVAL)
        }
        binding.llSortingTypeTransferTime.setOnClickListener {
            sortingDialogClickListener?.invoke(TransferTrainsFragmentPresenter.SortingType.TRANSFER_TIME)
        }
        // Colors are applied once per view creation. After a pick, they change only if
        // setSelectedStates is called again.
        setSelectedStates()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss, so the callback fires while the fragment is still attached.
        onTrainListDialogCancel?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * The when takes the first true flag in the order departure, arrival, travel time, price,
     * transfer. For example, if both arrival and price flags are true, only the arrival label is
     * highlighted. If no flag is true, no color is set and the labels keep their layout colors.
     */
    fun setSelectedStates() {
        when {
            viewModel.isDepartureSortingSelected -> {
                binding.tvSortByDepartureTime.setTextColor(selectedColor!!)
                binding.tvSortByArrivalTime.setTextColor(defaultColor!!)
                binding.tvSortByTravelTime.setTextColor(defaultColor)
                binding.tvSortByPrice.setTextColor(defaultColor)
                binding.tvSortByTransferTime.setTextColor(defaultColor)
            }
            viewModel.isArrivalSortingSelected -> {
                binding.tvSortByDepartureTime.setTextColor(defaultColor!!)
                binding.tvSortByArrivalTime.setTextColor(selectedColor!!)
                binding.tvSortByTravelTime.setTextColor(defaultColor)
                binding.tvSortByPrice.setTextColor(defaultColor)
                binding.tvSortByTransferTime.setTextColor(defaultColor)
            }
            viewModel.isTravelTimeSortingSelected -> {
                binding.tvSortByDepartureTime.setTextColor(defaultColor!!)
                binding.tvSortByArrivalTime.setTextColor(defaultColor)
                binding.tvSortByTravelTime.setTextColor(selectedColor!!)
                binding.tvSortByPrice.setTextColor(defaultColor)
                binding.tvSortByTransferTime.setTextColor(defaultColor)
            }
            viewModel.isPriceSortingSelected -> {
                binding.tvSortByDepartureTime.setTextColor(defaultColor!!)
                binding.tvSortByArrivalTime.setTextColor(defaultColor)
                binding.tvSortByTravelTime.setTextColor(defaultColor)
                binding.tvSortByPrice.setTextColor(selectedColor!!)
                binding.tvSortByTransferTime.setTextColor(defaultColor)
            }
            viewModel.isTransferTimeSortingSelected -> {
                binding.tvSortByDepartureTime.setTextColor(defaultColor!!)
                binding.tvSortByArrivalTime.setTextColor(defaultColor)
                binding.tvSortByTravelTime.setTextColor(defaultColor)
                binding.tvSortByPrice.setTextColor(defaultColor)
                binding.tvSortByTransferTime.setTextColor(selectedColor!!)
            }
        }
    }

    companion object {
        /**
         * The fields are assigned on the new instance through apply, before the caller shows it,
         * so they exist by the time onCreate checks viewModel.
         */
        fun newInstance(
            sortingDialogClickListener: ((TransferTrainsFragmentPresenter.SortingType) -> Unit)?,
            onTrainListDialogCancel: (() -> Unit)?,
            viewModel: TransferTrainsViewModel
        ): TransferTrainsSortSheetFragment {
            return TransferTrainsSortSheetFragment().apply {
                this.sortingDialogClickListener = sortingDialogClickListener
                this.onTrainListDialogCancel = onTrainListDialogCancel
                this.viewModel = viewModel
            }
        }
    }
}
