/*
 * Shows a list of AdditionalInfo entries in a bottom sheet dialog with rounded top corners.
 * Callers pass the list through setAdditionalInfo, and onCreateDialog reads it once to fill the
 * sheet. onCreateDialog inflates the layout, adds one row per entry through showAdditionalInfo,
 * and registers a sheet callback that dismisses the dialog once the sheet is swiped hidden. A
 * dots-only row is placed wherever the entry type changes. The keyboard is hidden both when the
 * sheet hides and, posted to the main looper, on dismiss.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.R
import com.evvotia.common.databinding.AdditionalInfoTextBinding
import com.evvotia.common.databinding.DialogAdditionalInfoBinding
import com.evvotia.common.model.data.AdditionalInfo
import com.evvotia.common.utils.Utils

class AdditionalInfoSheetFragment : BottomSheetDialogFragment() {

    var additionalInfoList: List<AdditionalInfo>? = null
    private lateinit var binding: DialogAdditionalInfoBinding
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var onDismissListener: View.OnClickListener? = null

    /**
     * Builds one row for an entry. The caption appears as a subtitle only when it is non-empty and
     * the type is not FROM_SRV. FROM_SRV entries show srvDot instead.
     */
    private fun getAdditionalInfoView(additionalInfo: AdditionalInfo): View {
        val binding = AdditionalInfoTextBinding.inflate(layoutInflater)

        binding.dots.visibility = View.GONE

        if (additionalInfo.caption.isNotEmpty() && additionalInfo.type != AdditionalInfo.FROM_SRV) {
            binding.additionalInfoSubTitle.visibility = View.VISIBLE
            binding.additionalInfoSubTitle.text = additionalInfo.caption
        } else {
            binding.additionalInfoSubTitle.visibility = View.GONE
            binding.additionalInfoSubTitle.text = ""
        }

        binding.additionalInfoText.text = additionalInfo.info
        binding.srvDot.visibility =
            if (additionalInfo.type == AdditionalInfo.FROM_SRV) View.VISIBLE else View.GONE

        return binding.root
    }

    /**
     * Inflates the same row layout with only the dots visible, so it serves as a separator between
     * type groups.
     */
    private fun getDotsView(): View {
        val binding = AdditionalInfoTextBinding.inflate(layoutInflater)
        binding.dots.visibility = View.VISIBLE
        binding.additionalInfoSubTitle.visibility = View.GONE
        binding.additionalInfoText.visibility = View.GONE

        return binding.root
    }

    private fun showAdditionalInfo(binding: DialogAdditionalInfoBinding) {
        additionalInfoList?.takeIf { it.isNotEmpty() }?.let {
            // Clears earlier rows so that building the list a second time does not add duplicates.
            binding.llInfoContainer.removeAllViews()

            // -1 marks that no entry has been seen yet. The first entry takes over its type, so no
            // separator comes before it. For types A, A, B, A the rows are A, A, dots, B, dots, A.
            var typeCurr = -1

            additionalInfoList?.forEach {
                if (typeCurr == -1)
                    typeCurr = it.type
                // A separator is inserted whenever the info type changes
                if (typeCurr != it.type) {
                    typeCurr = it.type
                    binding.llInfoContainer.addView(getDotsView())
                }

                binding.llInfoContainer.addView(getAdditionalInfoView(it))
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val bottomSheetDialog = dialog as BottomSheetDialog

        binding = DialogAdditionalInfoBinding.inflate(layoutInflater)

        showAdditionalInfo(binding)

        bottomSheetDialog.setContentView(binding.root)

        // Resizes the window for the keyboard and keeps the keyboard hidden when the sheet opens.
        dialog.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                .or(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        )

        // The parent only exists after setContentView has run. That parent is the sheet container
        // whose BottomSheetBehavior is read here.
        val parent = binding.root.parent as View

        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        mBehavior = bottomSheetBehavior

        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Only the hidden state is handled; every other state is ignored.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        Utils.hideKeyboard(activity)
                        bottomSheetDialog.dismiss()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        return bottomSheetDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posting hides the keyboard on a later pass of the main looper, after super.onDismiss has
        // run.
        Handler(Looper.getMainLooper()).post {
            Utils.hideKeyboard(activity)
        }
        super.onDismiss(dialog)
    }

    /**
     * Replaces the list. The sheet shows it only when onCreateDialog next runs.
     */
    fun setAdditionalInfo(additionalInfoIt: List<AdditionalInfo>) {
        additionalInfoList = additionalInfoIt
    }

    fun setDismissListener(onDismissListener: View.OnClickListener) {
        this.onDismissListener = onDismissListener
    }


}
