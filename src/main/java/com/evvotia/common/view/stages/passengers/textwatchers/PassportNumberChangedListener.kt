/*
 * Accepts spaces and at most ten digits for this number, on top of DocNumberChangedListener. Each
 * accepted digit raises digCnt and is appended to digitPart, and anything else returns false.
 */
package com.evvotia.common.view.stages.passengers.textwatchers

import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentPresenter
import com.evvotia.common.view.utils.StringUtils

class PassportNumberChangedListener(
    fragment: NewPassengerFragment,
    presenter: NewPassengerFragmentPresenter,
    binding: FragmentNewPassengerBinding
) : DocNumberChangedListener(fragment, presenter, binding) {

  override fun isCharAllowed(c: Char, index: Int): Boolean {
    if (c.toString() == " ") return true
    if (StringUtils.isDigit(c.toString())) {
      // With digCnt at 10, an eleventh digit returns false and digCnt stays at 10.
      if (digCnt >= 10) return false
      digCnt++
      digitPart += c
      return true
    }
    return false
  }
}
