/*
 * Watches the document-number field while a birth certificate number is typed, accepting a
 * Roman-numeral part, then up to two Cyrillic letters, then up to six digits. beforeTextChanged
 * splits the old text into those three runs. onTextChanged rescans the new text with
 * isCharAllowed, which rebuilds the current runs and counters as it accepts characters. On the
 * first refused character, onTextChanged writes a corrected text and cursor back into the field.
 * afterTextChanged reruns the check when allowCheckFormat is set, and two timer subscriptions
 * either delay showing an error or clear one that was shown.
 */
package com.evvotia.common.view.stages.passengers.textwatchers

import android.text.Editable

import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentPresenter
import com.evvotia.common.view.utils.RomanToDecimal
import com.evvotia.common.view.utils.StringUtils

import java.util.regex.Matcher
import java.util.regex.Pattern

import rx.Subscriber
import rx.Subscription

class BirthCertNumberChangedListener(fragment: NewPassengerFragment, presenter: NewPassengerFragmentPresenter,
                              binding: FragmentNewPassengerBinding, val commandFactory: CommandFactory)
    : DocNumberChangedListener(fragment, presenter, binding) {

    /**
     * Pending timer from restartTimerForError; its completion shows the validation error.
     */
    private var timerSubscription: Subscription? = null
    /**
     * Pending timer from restartTimerForTimellyError; its completion clears an error shown by
     * setDocNumValidationErrorTimelly.
     */
    private var timerSubscriptionTimellyError: Subscription? = null

    private val TIMER_FOR_ERROR_LIMIT = 2L


    /**
     * Leading Latin run of the text before the change, and the Roman part accepted so far in the
     * current scan.
     */
    private var romainPartBefore = ""
    private var romainPart = ""

    /**
     * Cyrillic run that follows the old Roman part, and the Cyrillic letters accepted in the
     * current scan; cyrPartBefore also gates Cyrillic and digit acceptance in isCharAllowed.
     */
    private var cyrPartBefore = ""
    private var cyrPart = ""

    private var digitPartBefore = ""

    /**
     * Проверяет, что символ целиком соответствует шаблону
     */
    private fun charMatches(ps: Pattern, s: Char): Boolean {
        // Matches the one-character string as a whole, so a pattern with a quantifier still tests
        // just this character against its set.
        val ms: Matcher = ps.matcher(s.toString())
        return ms.matches()
    }

    /**
     * Starts at index latCnt, right after the old Roman run; cyrCnt is set only when another
     * character ends the Cyrillic run, otherwise it keeps its earlier value.
     */
    private fun initCyrPartBefore(myString: CharSequence) {
        for (i in latCnt until myString.length) {
            val myChar = myString[i]
            if (StringUtils.isCyrillicCharacters(myString[i].toString())) {
                cyrPartBefore += myChar
            } else {
                cyrCnt = cyrPartBefore.length
                break
            }
        }
    }

    /**
     * Starts after the Roman and Cyrillic runs; digCnt is set only when a non-digit ends the run.
     */
    private fun initDigitPartBefore(myString: CharSequence) {
        for (i in (latCnt + cyrCnt) until myString.length) {
            val myChar = myString[i]
            if (StringUtils.isDigit(myString[i].toString())) {
                digitPartBefore += myChar
            } else {
                digCnt = digitPartBefore.length
                break
            }
        }
    }

    /**
     * Example: XII, then two Cyrillic letters, then 123 gives XII with latCnt 3, the Cyrillic pair
     * with cyrCnt 2, then 123.
     */
    private fun initRomainPartBefore(myString: CharSequence) {
        for (i in 0 until myString.length) {
            val myChar = myString[i]
            if (StringUtils.isLatCharacters(myString[i].toString())) {
                romainPartBefore += myChar
            } else {
                latCnt = romainPartBefore.length
                break
            }
        }
    }

    /**
     * The parts are cleared first because the init methods only append to them.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        txtBeforeChanged = s.toString()

        romainPartBefore = ""
        cyrPartBefore = ""
        digitPartBefore = ""

        initRomainPartBefore(s)
        initCyrPartBefore(s)
        initDigitPartBefore(s)
    }

    /**
     * Counters restart at zero because isCharAllowed rebuilds romainPart, cyrPart and digitPart
     * from index 0.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        var newString: String = ""
        romainPart = ""
        cyrPart = ""
        digitPart = ""
        latCnt = 0
        cyrCnt = 0
        digCnt = 0

        // count is the number of inserted characters; a pure deletion skips the scan and leaves
        // the check to afterTextChanged.
        if (count != 0) {

            // Stays false while every character is accepted, so afterTextChanged skips its own
            // check.
            allowCheckFormat = false
            var ch: Char?

            var errorPos: Int = 0
            for (i in s.indices) {
                ch = if (i - 1 >= 0) s[i - 1] else null
                // Each character is judged together with its predecessor; the first refusal
                // records errorPos and stops the scan.
                if (!isCharAllowed(ch, s[i])) {
                    allowCheckFormat = true
                    errorPos = i
                    break
                }
                // Each accepted character cancels a pending error-clearing timer and clears the
                // shown error.
                stopTimerSubscriptionTimelly()
                cleanDocNumValidationError()
            }
            if (allowCheckFormat) {
                var newStringPos: Int

                // Default cursor goes after the replaced span when the edit replaced text from the
                // start, otherwise to the start of the edit.
                if (start == 0 && before > 0) {
                    newStringPos = before
                } else {
                    newStringPos = start
                }
                // Error inside the old Roman part: the whole old value is restored. Error inside
                // the Cyrillic part: the new Roman part is kept with the old rest. Fewer accepted
                // characters than the old text: the old text comes back. As many or more: the old
                // text comes back and the format check is skipped.
                if (start + count < errorPos && errorPos <= romainPartBefore.length) {
                    newString = romainPartBefore + cyrPartBefore + digitPartBefore
                } else if (start + count < errorPos && errorPos > romainPart.length && errorPos <= romainPart.length + cyrPartBefore.length) {
                    newString = romainPart + cyrPartBefore + digitPartBefore
                    newStringPos = start + count
                } else if (latCnt + cyrCnt + digCnt < txtBeforeChanged.length) {
                    newStringPos = if (count == 1) {
                        start
                    } else {
                        if (count > before) {
                            start + before
                        } else {
                            start + count
                        }
                    }
                    newString = txtBeforeChanged
                } else if (latCnt + cyrCnt + digCnt >= txtBeforeChanged.length) {
                    allowCheckFormat = false
                    newString = txtBeforeChanged
                    if (start == 0 && before > 0 && count == before + 1) {
                        newStringPos = before
                    } else {
                        newStringPos = start
                    }
                }
                // setText below runs between removeDocumentTextChangedListeners and
                // setDocumentNumberFilters on the fragment.
                fragment.removeDocumentTextChangedListeners()
                if (!StringUtils.isBirthCertValid(newString)) {
                    setDocNumValidationErrorTimelly()
                } else
                if (s[errorPos] != ' ') {
                    if (!StringUtils.isBirthCertValid(newString)) {
                        setDocNumValidationErrorTimelly()
                    }
                }

                binding.tietDocumentNumber.setText(newString)
                val curPos: Int
                // Clamps the cursor to 0..newString.length, so position 9 in a 7-character text
                // becomes 7 and -1 becomes 0.
                curPos = if (newStringPos >= 0) {
                    if (newStringPos > newString.length)
                        newString.length
                    else
                        newStringPos
                } else
                    0
                binding.tietDocumentNumber.setSelection(curPos)
                fragment.setDocumentNumberFilters()
            }
        } else {
            allowCheckFormat = true
        }
    }

    override fun afterTextChanged(s: Editable) {
        // The presenter's error text is cleared on every change, before any new check.
        presenter.viewModel.documentNumberError = ""
        if (s.length == 0) {
            cleanDocNumValidationError()
        } else {
            // Skipped when onTextChanged accepted every inserted character, or restored the old
            // text in its last branch.
            if (!allowCheckFormat) {
                return
            }
            var ch: Char?
            for (i in 0 until s.length) {
                ch = if (i - 1 >= 0) s[i - 1] else null
                if (!isCharAllowed(ch, s[i])) {
                    setDocNumValidationErrorTimelly()
                    return
                }

                cleanDocNumValidationError()
            }
        }
    }

    /**
     * Set by onTextChanged and read by afterTextChanged of the same edit.
     */
    private var allowCheckFormat: Boolean = false

    /**
     * Counts of accepted Roman and Cyrillic characters; beforeTextChanged also uses them as start
     * offsets for its scans.
     */
    private var latCnt: Int = 0
    private var cyrCnt: Int = 0

    /**
     * The Roman check comes first, so a Roman letter after a Latin character is always tried as
     * part of the Roman run.
     */
    private fun isCharAllowed(prev: Char?, curr: Char): Boolean {

        // A Roman letter is taken only at the start or right after a Latin character: at most six,
        // with no sequence found by the pattern below, and only while romanToDecimal of the
        // extended part is 35 or less.
        if ((prev == null) || StringUtils.isLatCharacters(prev.toString())) {
            if (StringUtils.isLatCharacters(curr.toString()) &&
                    charMatches(Pattern.compile("^[xivXIV]+$"), curr)) {
                if (latCnt >= 6)
                    return false
                val newString: String
                newString = romainPart + curr
                val pattern: Pattern = Pattern.compile("^IX{2,}|VI{4,}|V{2,}|I{2,}X|I{2,}V|I{4,}|VX|IXI|IVI")
                val currIsNotValidMatcher: Matcher = pattern.matcher(newString.uppercase())
                if (currIsNotValidMatcher.find()) {
                    return false
                }
                var r = RomanToDecimal.romanToDecimal(newString.uppercase())
                if (r <= 35) {
                    latCnt += 1
                    romainPart += curr
                    return true
                }
                return false
            }
        }
        // Cyrillic letters need at least one accepted Roman character and must follow a Cyrillic
        // or Latin character; a third one is refused.
        if (latCnt in 1..6) {
            if (cyrPartBefore.length <= 2) {
                if (StringUtils.isCyrillicCharacters(curr.toString())) {
                    if (((prev == null) || StringUtils.isCyrillicCharacters(prev.toString())) ||
                            StringUtils.isLatCharacters(prev.toString())) {
                        if (charMatches(Pattern.compile("^[\u0430-\u044f\u0451\u0410-\u042f\u0401]+$"), curr)) {
                            if (cyrCnt >= 2) {
                                return false
                            }
                            cyrCnt += 1
                            cyrPart += curr
                            return true
                        }
                    }
                }
            }
        }
        // Example: XII, two Cyrillic letters and 123456 accept all eleven characters, and one more
        // digit is refused; a digit may also follow the Roman part directly.
        if (latCnt != 0) {
            if (cyrCnt <= 2 || cyrPartBefore.length <= 2) {
                if (StringUtils.isDigit(curr.toString())) {
                    if ((prev == null) || StringUtils.isCyrillicCharacters(prev.toString()) || StringUtils.isDigit(prev.toString()) ||
                            StringUtils.isLatCharacters(prev.toString())) {
                        if (charMatches(Pattern.compile("^[0-9]+$"), curr)) {
                            if (digCnt >= 6) {
                                return false
                            }
                            digCnt += 1
                            digitPart += curr
                            return true
                        }
                    }
                }
            }
        }
        // A one-character pattern matches only when the character is in its set, so just
        // characters outside Roman letters, Cyrillic letters and digits start the delayed error,
        // and only when the old text fails isBirthCertValid.
        if (charMatches(Pattern.compile("^[xivXIV]{0,6}+$"), curr)
                || charMatches(Pattern.compile("^[\u0430-\u044f\u0451\u0410-\u042f\u0401]{0,2}+$"), curr)
                || charMatches(Pattern.compile("^^[0-9]{0,6}+$"), curr)) {
        } else {
            if (!StringUtils.isBirthCertValid(txtBeforeChanged))
                restartTimerForError()
        }
        return false
    }

    private fun restartTimerForError() {
        // Cancels the pending delayed error first, so a new refusal restarts the wait instead of
        // adding a second timer.
        stopTimerSubscription()
        timerSubscription = commandFactory.getTimerCommand().getTimerSubscription(TIMER_FOR_ERROR_LIMIT, TimerSubscriber())
    }

    private fun restartTimerForTimellyError() {
        stopTimerSubscriptionTimelly()
        timerSubscriptionTimellyError = commandFactory.getTimerCommand().getTimerSubscription(TIMER_FOR_ERROR_LIMIT, TimerSubscriberTimellyError())
    }

    private fun setDocNumValidationErrorTimelly() {
        // Shows the error now and starts the timer whose completion clears it.
        setDocNumValidationError()
        restartTimerForTimellyError()
    }

    private fun stopTimerSubscription() {
        // Unsubscribing an active timer keeps its onCompleted from running.
        timerSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    private fun stopTimerSubscriptionTimelly() {
        timerSubscriptionTimellyError?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    /**
     * Only completion matters: it shows the error after the TIMER_FOR_ERROR_LIMIT wait; values are
     * ignored and errors are logged.
     */
    inner class TimerSubscriber : Subscriber<Long>() {
        override fun onCompleted() {
            setDocNumValidationError()
        }

        override fun onError(e: Throwable) {
            ThrowableHelper.logError(e, true)
        }

        override fun onNext(t: Long) {
        }
    }

    /**
     * Completion clears the error shown by setDocNumValidationErrorTimelly.
     */
    inner class TimerSubscriberTimellyError : Subscriber<Long>() {
        override fun onCompleted() {
            cleanDocNumValidationError()
        }

        override fun onError(e: Throwable) {
            ThrowableHelper.logError(e, true)
        }

        override fun onNext(t: Long) {
        }
    }
}
