/*
 * Phone field focus listener: each change posts a keyboard show for the field. On focus loss it
 * first asks LuckySheetDialog to validate the phone, and then the hint is repositioned from the
 * field's focus and text.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.view.View
import com.evvotia.common.databinding.BottomsheetLuckyBinding
import com.evvotia.common.utils.Utils

class LuckySheetDialogPhoneFocusListener(
    private val binding: BottomsheetLuckyBinding,
    private val dialog: LuckySheetDialog
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.tietPhone.post {
            Utils.showKeyboard(binding.tietPhone)
        }

        if (!hasFocus) dialog.validatePhone()

        dialog.updateHintPosition(
            binding.tilPhone, binding.tietPhone,
            binding.tietPhone.hasFocus(),
            binding.tietPhone.text?.isNotEmpty() == true
        )
    }
}
