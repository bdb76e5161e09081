/*
 * Shows a rounded bottom sheet with a four-column grid of SBP bank apps, built from the bank list,
 * payment link and pay listener handed in beforehand. The caller sets these through setSbpData and
 * setSbpCallbacks before the dialog is created, because onCreateDialog reads them only once.
 * Swiping the sheet to hidden dismisses the dialog, and any dismissal reports onCancelPay to the
 * same listener.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.mticketing.R
import com.evvotia.mticketing.utils.sbp.SbpBank
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.SbpAppAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment

class SbpChooserSheetFragment : BottomSheetDialogFragment() {
    private var rvSbpChooser: RecyclerView? = null

    private var onDismissListener: View.OnClickListener? = null
    private var onDismissListener1: (() -> Unit)? = null
    // Attaches a new adapter to the list on first access
    private val adapter: SbpAppAdapter? get() {
        // The adapter keeps the listener it was given here, so a listener set after this first
        // access never reaches it.
        if (rvSbpChooser?.adapter == null) rvSbpChooser?.adapter = SbpAppAdapter(sbpayListener)
        return rvSbpChooser?.adapter as SbpAppAdapter?
    }

    var sbpApps: List<SbpBank> = emptyList()
    var sbpLink: String = ""

    private var sbpayListener: BookingConfirmationFragment.StartSBPayListener? = null

    override fun getTheme(): Int     = R.style.RoundedTopBottomSheetDialogTheme


    private var mBehavior: BottomSheetBehavior<View>? = null



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.dialog_sbp_chooser, null)
        dialog.setContentView(contentView)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The behavior is taken from the content view's parent, which is the container the bottom
        // sheet moves.
        mBehavior = BottomSheetBehavior.from((contentView.parent as View))
        mBehavior!!.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when(newState){
                    // Dismissing here closes the dialog once the sheet is swiped fully down, so
                    // onDismiss runs and reports the cancel.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        dialog.dismiss()
                    }

                }
            }
        })

        rvSbpChooser = contentView.findViewById(R.id.rvSbpChooser)
        // Four columns, filled row by row top to bottom.
        rvSbpChooser?.layoutManager = GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false)
        // The list and link are copied into the adapter only here, so setSbpData after the dialog
        // exists does not change what is shown.
        adapter?.setSbpItems(sbpApps, sbpLink)
        return dialog
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, swipe-hide included, before the base class handles it.
        sbpayListener?.onCancelPay()
        super.onDismiss(dialog)
    }

    fun setDismissListener(onDismissListener: View.OnClickListener) {
        this.onDismissListener = onDismissListener
    }

    fun setDismissListener1(onDismissListener: (() -> Unit)?){
        this.onDismissListener1 = onDismissListener
    }

    fun setSbpCallbacks(sbpayListener: BookingConfirmationFragment.StartSBPayListener){
        this.sbpayListener = sbpayListener
    }

    fun setSbpData(sbpApps: List<SbpBank>, sbpLink: String) {
        this.sbpApps = sbpApps
        this.sbpLink = sbpLink
    }

}
