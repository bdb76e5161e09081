/*
 * A bottom sheet with one switch and save and cancel buttons. The caller sets adsEnabled and a
 * save listener, then reads adsEnabled back inside that listener. The view is built in
 * onCreateDialog rather than onCreateView and is set as the dialog's content.
 */
package com.evvotia.common.view.pages.promo_actions.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.R
import com.evvotia.common.databinding.DialogEnableAdsBinding

/**
 * Asks the user to allow promotional mailings. The switch starts at adsEnabled; saving writes the
 * switch back to adsEnabled before the save listener runs.
 */
class EnableAdsSheetFragment : BottomSheetDialogFragment() {

    /**
     * Read by the caller in its save listener. Set it before the sheet is shown.
     */
    var adsEnabled: Boolean = false

    /**
     * Stays null until setSaveListener is called; saving without it only writes adsEnabled and
     * closes the sheet.
     */
    private var onSaveListener: (() -> Unit)? = null

    private lateinit var binding: DialogEnableAdsBinding

    fun setSaveListener(onSaveListener: () -> Unit) {
        this.onSaveListener = onSaveListener
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = DialogEnableAdsBinding.inflate(layoutInflater)

        // The switch reads adsEnabled only when the dialog is created, so a later change to the
        // field does not move it.
        binding.iWantSpamPromo.isChecked = adsEnabled
        // The whole row toggles the switch.
        binding.flIWantSpam.setOnClickListener {
            binding.iWantSpamPromo.isChecked = !binding.iWantSpamPromo.isChecked
        }
        binding.btnEnableAdsSave.setOnClickListener {
            adsEnabled = binding.iWantSpamPromo.isChecked
            onSaveListener?.invoke()
            dismiss()
        }
        // Cancel only dismisses, so adsEnabled keeps its value and no listener runs.
        binding.btnEnableAdsCancel.setOnClickListener { dismiss() }

        bottomSheetDialog.setContentView(binding.root)
        return bottomSheetDialog
    }
}
