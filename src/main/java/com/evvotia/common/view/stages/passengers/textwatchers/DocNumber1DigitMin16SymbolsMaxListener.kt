/*
 * Checks a document number one character at a time. Positions 0 to 14 take digits or characters
 * that pass isCyrLatCharactersAndDash, position 15 must be a digit if none came before, and later
 * positions are refused, so at most 16 characters pass. A dash is refused at position 0 and right
 * after another dash.
 */
package com.evvotia.common.view.stages.passengers.textwatchers

import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentPresenter
import com.evvotia.common.view.utils.StringUtils

abstract class DocNumber1DigitMin16SymbolsMaxListener(fragment: NewPassengerFragment, presenter: NewPassengerFragmentPresenter, binding: FragmentNewPassengerBinding)
        : DocNumberChangedListener(fragment, presenter, binding) {

    /**
     * Kept between calls, so a dash's result depends on the character checked just before it.
     */
    var prevWasDash: Boolean = false

    override fun isCharAllowed(character: Char, charPos: Int): Boolean {
        if (character == '-') {
            if (charPos == 0) {
                return false
            }
            if (prevWasDash) {
                return false
            }
            prevWasDash = true
        } else {
            prevWasDash = false
        }

        // digCnt is only raised here, for the position-15 rule: after 15 letters, a letter at
        // position 15 is refused and a digit is accepted.
        if (charPos < 15) {
            if (StringUtils.isDigit(character.toString())) {
                val newDigCnt: Int = digCnt + 1
                digCnt = newDigCnt
                return true
            } else if (StringUtils.isCyrLatCharactersAndDash(character.toString())) {
                return true
            }
        } else if (charPos == 15) {//check last character
            if (digCnt == 0) { //require at least 1 digit
                if (StringUtils.isDigit(character.toString())) {
                    val newDigCnt: Int = digCnt + 1
                    digCnt = newDigCnt
                    return true
                }
            } else {
                if (StringUtils.isDigit(character.toString()) || StringUtils.isCyrLatCharactersAndDash(character.toString())) {
                    //all cyrillic or Latin or digits allowed here
                    return true
                }
            }
        }
        return false
    }
}
