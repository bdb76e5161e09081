/*
 * On each focus change of the email field, even on focus loss, posts a request to show the
 * keyboard. It then has LuckySheetDialog reposition the field's hint from its current focus and
 * whether it holds text.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.view.View
import com.evvotia.common.databinding.BottomsheetLuckyBinding
import com.evvotia.common.utils.Utils

class LuckySheetDialogEmailFocusListener(
    private val binding: BottomsheetLuckyBinding,
    private val dialog: LuckySheetDialog
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.actvEmail.post {
            Utils.showKeyboard(binding.actvEmail)
        }

        dialog.updateHintPosition(
            binding.tilEmail, binding.actvEmail,
            binding.actvEmail.hasFocus(),
            binding.actvEmail.text?.isNotEmpty() == true
        )
    }
}
