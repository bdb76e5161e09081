/*
 * Checks each character typed into this document number, on top of DocNumberChangedListener.
 * Spaces return true. Digits return true until nine have been counted, and each accepted digit
 * raises the inherited digCnt and is appended to digitPart. Every other character returns false.
 */
package com.evvotia.common.view.stages.passengers.textwatchers

import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentPresenter
import com.evvotia.common.view.utils.StringUtils

class PassportForeignNumberChangedListener(
    fragment: NewPassengerFragment,
    presenter: NewPassengerFragmentPresenter,
    binding: FragmentNewPassengerBinding
) : DocNumberChangedListener(fragment, presenter, binding) {

  var prevWasDash = false

  override fun isCharAllowed(c: Char, index: Int): Boolean {
    if (c == '-') {
      if (index==0)
        return false

      if (prevWasDash)
        return false
      prevWasDash = true
    } else prevWasDash = false
    if (c.toString() == " ") return true
    if (StringUtils.isDigit(c.toString())) {
      // When digCnt is already 9, a tenth digit returns false and leaves digCnt and digitPart
      // unchanged.
      if (digCnt >= 9) return false
      digCnt++
      digitPart += c
      return true
    }
    return false
  }
}
