/*
 * Focus listener for the name field: each change, gained or lost, posts a keyboard show for the
 * field. It then asks LuckySheetDialog to place the hint using the field's live focus and whether
 * its text is non-empty.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.view.View
import com.evvotia.common.databinding.BottomsheetLuckyBinding
import com.evvotia.common.utils.Utils

class LuckySheetDialogNameFocusListener(
    private val binding: BottomsheetLuckyBinding,
    private val dialog: LuckySheetDialog
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.tietName.post {
            Utils.showKeyboard(binding.tietName)
        }

        dialog.updateHintPosition(
            binding.tilName, binding.tietName,
            binding.tietName.hasFocus(),
            binding.tietName.text?.isNotEmpty() == true
        )
    }
}
