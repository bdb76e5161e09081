/*
 * Accepts only characters passing StringUtils.isDigit, and at most 12 of them.
 */
package com.evvotia.common.view.stages.passengers.textwatchers

import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentPresenter
import com.evvotia.common.view.utils.StringUtils

class MedBirthCertNumberChangedListener(
    fragment: NewPassengerFragment,
    presenter: NewPassengerFragmentPresenter,
    binding: FragmentNewPassengerBinding
) : DocNumberChangedListener(fragment, presenter, binding) {
    
    override fun isCharAllowed(c: Char, i: Int): Boolean {
        return if (StringUtils.isDigit(c.toString())) {
            // Example: the 13th digit finds digCnt at 12 and is rejected, which rolls the edit
            // back.
            if (digCnt < 12) {
                digCnt++
                true
            }
            else false
        }
        else false
    }
}
