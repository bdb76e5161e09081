/*
 * Shows a rounded bottom-sheet dialog that lists SBP bank apps in a four-column grid. Callers
 * supply the bank list, link and payment listener through setSbpData and setSbpCallbacks before
 * the dialog is created. onCreateDialog reads those values once, when it builds the adapter.
 * Swiping the sheet to hidden dismisses the dialog. Every dismissal runs through onDismiss, which
 * reports a cancelled payment to the listener.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.R
import com.evvotia.common.databinding.DialogSbpChooserBinding
import com.evvotia.common.utils.sbp.SbpBank
import com.evvotia.common.view.stages.bookingconfirmation.adapters.SbpAppAdapter
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment

class SbpChooserSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    private lateinit var binding: DialogSbpChooserBinding
    private lateinit var mBehavior: BottomSheetBehavior<*>

    private var onDismissListener: OnClickListener? = null
    private var onDismissListener1: (() -> Unit)? = null

    private var sbpayListener: BookingConfirmationFragment.StartSBPayListener? = null

    var sbpApps: List<SbpBank> = listOf()

    var sbpLink: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        binding = DialogSbpChooserBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The content's parent is the sheet container that setContentView just created, so this
        // lookup must come after setContentView.
        mBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {
            }

            override fun onStateChanged(view: View, newState: Int) {
                // Dismissing here makes a swipe-away close the dialog, so onDismiss runs and the
                // cancellation is reported.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss()
                }
            }
        })

        binding.rvSbpChooser.layoutManager =
            GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
        // The list is filled only once, from the values present now. Calling setSbpData after this
        // point does not refresh the grid.
        getAdapter()?.setSbpItems(sbpApps, sbpLink)

        return dialog
    }

    /**
     * The listener hears onCancelPay before the base class finishes dismissing. Nothing is sent if
     * no callbacks were set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        sbpayListener?.onCancelPay()
        super.onDismiss(dialog)
    }

    /**
     * Creates the adapter only when none is attached and passes it the listener current at that
     * moment. binding must already be inflated, so this can only run from onCreateDialog onward.
     */
    private fun getAdapter(): SbpAppAdapter? {
        if (binding.rvSbpChooser.adapter == null) {
            binding.rvSbpChooser.adapter = SbpAppAdapter(sbpayListener)
        }
        return binding.rvSbpChooser.adapter as SbpAppAdapter?
    }

    fun setDismissListener(listener: OnClickListener) {
        onDismissListener = listener
    }

    fun setDismissListener1(listener: (() -> Unit)?) {
        onDismissListener1 = listener
    }

    fun setSbpCallbacks(listener: BookingConfirmationFragment.StartSBPayListener) {
        sbpayListener = listener
    }

    /**
     * Takes effect only if called before the dialog is created.
     */
    fun setSbpData(apps: List<SbpBank>, link: String) {
        sbpApps = apps
        sbpLink = link
    }
}
