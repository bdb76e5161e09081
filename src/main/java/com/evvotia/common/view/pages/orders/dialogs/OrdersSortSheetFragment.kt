/*
 * Shows a bottom sheet that offers two ways to sort orders: by creation time or by departure date.
 * When the view is built, it asks app.ordersRepository whether departure sorting is on for
 * Scenario.ONLY_TICKET and colours the two labels to mark the current choice. Tapping a row passes
 * false (creation time) or true (departure date) to the sort callback and then dismisses the
 * sheet. The caller must assign sort before a tap for the tap to have any effect.
 */
package com.evvotia.common.view.pages.orders.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.SortOrdersSheetBinding
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.utils.Utils

class OrdersSortSheetFragment : BottomSheetDialogFragment() {
    private val app = MTicketingApplication.INSTANCE

    private var onDismissListener: View.OnClickListener? = null

    fun setDismissListener(onDismissListener: View.OnClickListener) {
        this.onDismissListener = onDismissListener
    }

    private lateinit var binding: SortOrdersSheetBinding

    var sort: ((Boolean) -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // O_MR1 is API 27. setWhiteNavigationBar is applied only from that level up, and only
            // when the manufacturer name contains samsung in any letter case.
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
        binding = SortOrdersSheetBinding.inflate(inflater, container, false)

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        dialog?.setCanceledOnTouchOutside(true)

        // The active colour marks the current sort. Departure-date sorting gives main_color_active
        // to the departure label and main_color_b to the creation label; otherwise the colours are
        // reversed. The state is always read for ONLY_TICKET.
        if (app.ordersRepository.isSortByDeparture(Scenario.ONLY_TICKET)) {
            binding.tvSortByCreationTime.setTextColor(resources.getColor(R.color.main_color_b))
            binding.tvSortByDepartureDate.setTextColor(resources.getColor(R.color.main_color_active))
        } else {
            binding.tvSortByCreationTime.setTextColor(resources.getColor(R.color.main_color_active))
            binding.tvSortByDepartureDate.setTextColor(resources.getColor(R.color.main_color_b))
        }

        binding.llSortingTypeCreationTime.setOnClickListener {
            sort?.let { it(false) }
            dismiss()
        }

        binding.llSortingTypeDepartureDate.setOnClickListener {
            sort?.let { it(true) }
            dismiss()
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posting to the main looper makes hiding the keyboard run after the dismissal now in
        // progress.
        Handler(Looper.getMainLooper()).post { Utils.hideKeyboard(activity) }

        super.onDismiss(dialog)
    }
}
