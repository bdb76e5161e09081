/*
 * Accepts up to two characters passing StringUtils.isCyrillicCharactersOnly, then up to seven
 * digits; cyrCnt and digCnt count each kind during a scan.
 */
package com.evvotia.common.view.stages.passengers.textwatchers

import android.text.Editable

import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentPresenter
import com.evvotia.common.view.utils.StringUtils

class MilitaryNumberChangedListener(
    fragment: NewPassengerFragment,
    presenter: NewPassengerFragmentPresenter,
    binding: FragmentNewPassengerBinding
) : DocNumberChangedListener(fragment, presenter, binding) {
    private var cyrCnt = 0

    override fun afterTextChanged(s: Editable) {
        // Reset before super scans, because the base afterTextChanged resets only digCnt.
        cyrCnt = 0

        super.afterTextChanged(s)
    }

    /**
     * Digits need two Cyrillic letters before them, and a Cyrillic letter after them fails because
     * cyrCnt is already 2; e.g. "АБ1234567" passes, while "А1" fails at index 1.
     */
    override fun isCharAllowed(c: Char, i: Int): Boolean {
        return if (StringUtils.isCyrillicCharactersOnly(c.toString())) {
            if (cyrCnt < 2) {
                cyrCnt++
                true
            }
            else false
        }
        else if (cyrCnt >= 2 && StringUtils.isDigit(c.toString())) {
            if (digCnt < 7) {
                digCnt++
                true
            }
            else false
        }
        else false
    }
}
