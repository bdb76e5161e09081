/*
 * Shows a rounded bottom sheet that lists AdditionalInfo entries, one inflated row per entry, with
 * a dots separator row inserted wherever the entry type changes. The list must be set before the
 * dialog is created, because onCreateDialog reads it once to build the content. Hiding the sheet
 * by dragging dismisses the dialog and hides the keyboard. Every dismissal also posts a keyboard
 * hide to the main thread.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.data.AdditionalInfo
import com.evvotia.mticketing.utils.Utils

@SuppressLint("RestrictedApi")
class AdditionalInfoSheetFragment : BottomSheetDialogFragment() {
    private var mBehavior: BottomSheetBehavior<*>? = null

    private var onDismissListener: View.OnClickListener? = null

    /**
     * Builds one content row. The caption subtitle appears only when the caption is non-empty and
     * the type is not FROM_SRV. FROM_SRV rows show the srvDot marker instead.
     */
    private fun getAdditionalInfoView(additionalInfo: AdditionalInfo): View {
        val view = View.inflate(context, R.layout.additional_info_text, null)
        view.findViewById<TextView>(R.id.dots).visibility = View.GONE
        if (!additionalInfo.caption.isNullOrEmpty() && additionalInfo.type != AdditionalInfo.FROM_SRV) {
            view.findViewById<TextView>(R.id.additional_info_sub_title).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.additional_info_sub_title).text =
                additionalInfo.caption
        } else {
            view.findViewById<TextView>(R.id.additional_info_sub_title).visibility = View.GONE
            view.findViewById<TextView>(R.id.additional_info_sub_title).text = ""
        }
        view.findViewById<TextView>(R.id.additional_info_text).text =
            additionalInfo.info

        if (additionalInfo.type == AdditionalInfo.FROM_SRV) {
            view.findViewById<TextView>(R.id.srvDot).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.srvDot).visibility = View.GONE
        }
        return view
    }

    /**
     * Separator row built from the same layout, with only the dots view visible.
     */
    private fun getDotsView(): View {
        val view = View.inflate(context, R.layout.additional_info_text, null)
        view.findViewById<TextView>(R.id.dots).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.additional_info_sub_title).visibility = View.GONE
        view.findViewById<TextView>(R.id.additional_info_text).visibility = View.GONE
        return view
    }

    /**
     * Fills ll_info_container from additionalInfoList. On a null or empty list it returns before
     * touching the container, so the layout stays as inflated.
     */
    private fun showAdditionalInfo(v: View) {
        if (additionalInfoList == null || additionalInfoList!!.isEmpty()) {
            return
        }

        // Clears any children the layout itself defines, so the container holds only the rows
        // built here.
        v.findViewById<LinearLayout>(R.id.ll_info_container).removeAllViews()
        // -1 means no type has been seen yet. Types in order A, A, B, A give rows A, A, dots, B,
        // dots, A. The list is not grouped, so every change of type adds a separator.
        var separated = -1
        additionalInfoList?.let {
            for (additionalInfo in it) {
                if (separated == -1) {
                    separated = additionalInfo.type
                }
                if (separated != additionalInfo.type) {
                    separated = additionalInfo.type
                    v.findViewById<LinearLayout>(R.id.ll_info_container).addView(getDotsView())
                }
                v.findViewById<LinearLayout>(R.id.ll_info_container).addView(
                    getAdditionalInfoView(
                        additionalInfo
                    )
                )
            }
        }
    }


    /**
     * Read only when the dialog is created. Assigning it after that does not redraw the sheet.
     */
    var additionalInfoList: List<AdditionalInfo>? = null


    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }


    /**
     * Content is built and set before the behavior is looked up. v.parent is the sheet container
     * that setContentView wraps v in, so the lookup must come after setContentView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //setup dialog
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val v = View.inflate(context, R.layout.dialog_additional_info, null)
        showAdditionalInfo(v)
        dialog.setContentView(v)
        //keyboard should push layout up
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        //setup bsb
        val parent = v.parent as View
        // BottomSheetBehavior.from throws if the parent has no BottomSheetBehavior in its
        // CoordinatorLayout params.
        mBehavior = BottomSheetBehavior.from(parent)

        mBehavior!!.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dismisses the dialog once the sheet is swiped fully hidden, so the dialog closes
                // with the sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    Utils.hideKeyboard(activity)
                    dialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Nothing to do on slide
            }
        })

        return dialog
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted to the main looper so the keyboard is hidden after the current dismissal work has
        // run.
        Handler(Looper.getMainLooper()).post {
            Utils.hideKeyboard(activity)
        }
        super.onDismiss(dialog)
    }

    /**
     * Same effect as assigning additionalInfoList. Call it before the dialog is shown.
     */
    fun setAdditionalInfo(additionalInfoIt: List<AdditionalInfo>) {
        this.additionalInfoList = additionalInfoIt
    }

    fun setDismissListener(onDismissListener: View.OnClickListener) {
        this.onDismissListener = onDismissListener
    }


}
