/*
 * Limits this number to digits and dashes, on top of DocNumberChangedListener, and never touches
 * digCnt or digitPart. prevWasDash persists across calls, so the result for a dash depends on the
 * character checked before it.
 */
package com.evvotia.common.view.stages.passengers.textwatchers

import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentPresenter
import com.evvotia.common.view.utils.StringUtils

class ReturnCisChangedListener(
    fragment: NewPassengerFragment,
    presenter: NewPassengerFragmentPresenter,
    binding: FragmentNewPassengerBinding
) : DocNumberChangedListener(fragment, presenter, binding) {

  var prevWasDash = false

  override fun isCharAllowed(c: Char, index: Int): Boolean {
    // A dash returns false at index 0 or straight after an accepted dash. For example, "12-3" all
    // passes, but in "12--" the second dash is refused. Any other character, even a refused one,
    // clears prevWasDash.
    if (c == '-') {
      if (index==0)
        return false
      if (prevWasDash)
        return false
      prevWasDash = true
    } else prevWasDash = false
    return StringUtils.isDigit(c.toString()) || c.toString() == "-"
  }
}
