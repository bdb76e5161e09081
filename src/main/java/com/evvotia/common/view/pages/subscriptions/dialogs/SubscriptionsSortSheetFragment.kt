/*
 * Shows two sort options, colours them to mark the current choice, and on a tap hands the choice
 * to the caller and closes the sheet. The view model and the callback are plain fields, so
 * setViewModel and setSort must run before the view is created. onCreateView reads the view model
 * once and does not follow later changes. On Samsung devices with Android 8.1 or later, the
 * dialog's navigation bar is made white.
 */
package com.evvotia.common.view.pages.subscriptions.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.R
import com.evvotia.common.databinding.SortSubscriptionsSheetBinding
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.view.pages.subscriptions.viewmodel.SubscriptionsViewModel

/**
 * Bottom sheet for choosing the subscription sort. The sort callback receives true for departure
 * date and false for creation time; the current choice is read from the view model.
 */
class SubscriptionsSortSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: SortSubscriptionsSheetBinding

    /**
     * While this is null, the check in onCreateView is false, and creation time is shown as the
     * current sort.
     */
    private var viewModel: SubscriptionsViewModel? = null

    /**
     * While this is null, a tap on either option only closes the sheet.
     */
    private var sort: ((Boolean) -> Unit)? = null

    fun setViewModel(viewModel: SubscriptionsViewModel) {
        this.viewModel = viewModel
    }

    fun setSort(sort: (Boolean) -> Unit) {
        this.sort = sort
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because that runs before onCreateDialog builds the dialog
        // from it.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Both checks must hold: Android 8.1 (O_MR1) or newer, and a manufacturer string that
            // contains "samsung" in any case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                if (Build.MANUFACTURER.contains("samsung", ignoreCase = true)) {
                    setWhiteNavigationBar()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SortSubscriptionsSheetBinding.inflate(inflater, container, false)
        // dialog is null when the fragment is used as a plain fragment, and then nothing is set.
        dialog?.setCanceledOnTouchOutside(true)

        // The current sort is shown in the active colour.
        if (viewModel?.sortByDeparture == true) {
            binding.tvSortByCreationTime.setTextColor(resources.getColor(R.color.main_color_b))
            binding.tvSortByDepartureDate.setTextColor(resources.getColor(R.color.main_color_active))
        } else {
            binding.tvSortByCreationTime.setTextColor(resources.getColor(R.color.main_color_active))
            binding.tvSortByDepartureDate.setTextColor(resources.getColor(R.color.main_color_b))
        }

        binding.llSortingTypeCreationTime.setOnClickListener {
            sort?.invoke(false)
            // The callback runs before dismiss, so the caller gets the choice even though the
            // sheet then closes.
            dismiss()
        }

        binding.llSortingTypeDepartureDate.setOnClickListener {
            sort?.invoke(true)
            dismiss()
        }

        return binding.root
    }
}
