/*
 * Invoked with the phone text, but it checks the field's own text instead. When that text is
 * non-empty, it restores the hint text and main colour and clears the view model's phoneError;
 * empty text changes nothing.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.content.res.ColorStateList
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetLuckyBinding

internal class LuckySheetDialogPhoneListener(
    private val binding: BottomsheetLuckyBinding,
    private val dialog: LuckySheetDialog
) : (String) -> Unit {

    override fun invoke(it: String) {
        if (binding.tietPhone.text?.isNotEmpty() == true) {
            binding.tietPhone.hint = dialog.getString(R.string.passengers_mobile_phone_number)
            binding.tilPhone.setDefaultHintTextColor(ColorStateList.valueOf(dialog.resources.getColor(R.color.main_color_g)))
            dialog.viewModel?.phoneError = false
        }
    }
}
